// Stand-in for the channel settings kept by a ShellBridge.
package channels;

public final class ChannelOptions {
}
