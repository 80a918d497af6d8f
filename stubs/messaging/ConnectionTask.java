// Stand-in for the messenger IPC client's connection task: it sends the queued requests and arms their timeouts.
package messaging;

import android.os.Message;
import android.os.RemoteException;

import java.util.concurrent.TimeUnit;

import app.bridge.TaskRunnable;

public class ConnectionTask implements Runnable {
    private final MessengerConnection connection;

    public ConnectionTask(MessengerConnection connection, int kind) {
        this.connection = connection;
    }

    @Override
    public void run() {
        while (true) {
            Request request;
            synchronized (connection) {
                if (connection.state != 2) {
                    return;
                }
                request = connection.queue.poll();
                if (request == null) {
                    connection.maybeUnbind();
                    return;
                }
                connection.pendingRequests.put(request.requestId, request);
                connection.client.executor.schedule(new TaskRunnable(26, connection, request), 30, TimeUnit.SECONDS);
            }
            Message message = Message.obtain();
            message.what = request.what;
            message.arg1 = request.requestId;
            // Data goes out as is, without replyTo; Play services' MessengerIpcClient sets replyTo
            // and wraps the data with the package name.
            message.setData(request.data);
            try {
                connection.messenger.send(message);
            } catch (RemoteException e) {
                connection.fail(2, e.getMessage());
            }
        }
    }
}
