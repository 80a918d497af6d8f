// Stand-in for the messenger IPC client's connection: state, queued and pending requests; unbinding is logged.
package messaging;

import android.util.Log;
import android.util.SparseArray;

import java.util.ArrayDeque;
import java.util.concurrent.ScheduledExecutorService;

import support.IpcException;

public class MessengerConnection {
    /** 0 unbound, 1 connecting, 2 connected, 3 unbinding, 4 failed. */
    public int state;
    public binders.MessengerWrapper messenger;
    public final Client client;
    public final ArrayDeque<Request> queue = new ArrayDeque<>();
    public final SparseArray<Request> pendingRequests = new SparseArray<>();

    public MessengerConnection(Client client) {
        this.client = client;
    }

    /**
     * Fails requests in any state and unbinds nothing; MessengerIpcClient also unbinds the
     * service.
     */
    public synchronized void fail(int code, String message) {
        Log.d("MessengerIpcClient", "Disconnected (" + code + "): " + message);
        state = 4;
        IpcException e = new IpcException(message, null);
        for (Request request : queue) {
            request.fail(e);
        }
        queue.clear();
        for (int i = 0; i < pendingRequests.size(); i++) {
            pendingRequests.valueAt(i).fail(e);
        }
        pendingRequests.clear();
    }

    public synchronized void maybeUnbind() {
        if (state == 2 && queue.isEmpty() && pendingRequests.size() == 0) {
            Log.d("MessengerIpcClient", "Finished handling requests, unbinding");
            // Only the state changes here; MessengerIpcClient also unbinds the service.
            state = 3;
        }
    }

    /** The IPC client: its executor runs connection tasks and request timeouts. */
    public static final class Client {
        public final ScheduledExecutorService executor;

        public Client(ScheduledExecutorService executor) {
            this.executor = executor;
        }
    }
}
