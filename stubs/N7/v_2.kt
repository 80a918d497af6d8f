// Stand-in for kotlinx SafeCollector: hands each emitted value on to the wrapped collector.
package N7

import M7.i_2
import kotlin.coroutines.CoroutineContext

class v_2(private val collector: i_2, context: CoroutineContext) : i_2 {
    override suspend fun a(value: Any?) = collector.a(value)

    /** Nothing is held per collection here, so there is nothing to release. */
    fun releaseIntercepted() {
    }
}
