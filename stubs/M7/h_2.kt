// Stand-in for kotlinx Flow.
package M7

interface h_2 {
    suspend fun e(collector: i_2)
}
