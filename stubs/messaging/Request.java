// Stand-in for a messenger IPC request: its id, message code and data, and the failure it ended with.
package messaging;

import android.os.Bundle;
import android.util.Log;

import support.IpcException;

public class Request {
    public final int requestId;
    public final int what;
    public final Bundle data;
    public volatile IpcException failure;

    public Request(int requestId, int what, Bundle data) {
        this.requestId = requestId;
        this.what = what;
        this.data = data;
    }

    public void fail(IpcException e) {
        Log.d("MessengerIpcClient", "Failing " + requestId + ": " + e.getMessage());
        failure = e;
    }
}
