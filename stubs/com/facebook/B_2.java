// Stand-in for the Flutter ads plugin's ad instance manager: it holds the plugin's method channel.
package com.facebook;

public class B_2 {
    public final Object c;

    public B_2(channels.PlatformChannel channel) {
        c = channel;
    }
}
