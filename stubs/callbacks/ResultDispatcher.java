// Stand-in for a Pigeon reply handler; kind 14 (the only one built) answers a void callback.
package callbacks;

import app.bridge.ReplyCallback;

import java.util.List;

public final class ResultDispatcher {
    private final ReplyCallback result;
    private final String channelName;

    public ResultDispatcher(int kind, ReplyCallback result, String channelName) {
        this.result = result;
        this.channelName = channelName;
    }

    /** A list of more than one item is an error (code, message, details); no list means no connection. */
    public void reply(Object message) {
        if (!(message instanceof List)) {
            result.error("channel-error", "Unable to establish connection on channel: '" + channelName + "'.", "");
            return;
        }
        List<?> list = (List<?>) message;
        if (list.size() > 1) {
            result.error((String) list.get(0), (String) list.get(1), list.size() > 2 ? list.get(2) : null);
        } else {
            result.success();
        }
    }
}
