// Stand-in for a coroutine dispatcher, the type a suspended task is resumed on.
package jobs;

public abstract class DispatcherBase {
}
