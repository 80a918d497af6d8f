// Stand-in for the ads broadcast-receiver registry: receivers held weakly with their filters, guarded by this.
package monitor;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;

import java.util.Map;
import java.util.WeakHashMap;

public class ReceiverMultiplexer {
    public final Map<BroadcastReceiver, IntentFilter> receivers = new WeakHashMap<>();
}
