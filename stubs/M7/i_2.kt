// Stand-in for kotlinx FlowCollector.
package M7

interface i_2 {
    /** Emits one value. */
    suspend fun a(value: Any?)
}
