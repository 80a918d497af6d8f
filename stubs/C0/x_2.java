// Stand-in for the session-event encoder lambda (kind 13): a SessionEvent to UTF-8 JSON bytes.
package C0;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

import P5.I_2;

public final class x_2 implements m3.Transformer {
    public x_2(Object target, int kind) {
    }

    @Override
    public byte[] apply(Object sessionEvent) {
        I_2 ev = (I_2) sessionEvent;
        try {
            JSONObject json = new JSONObject().put("event_type", ev.eventType)
                    .put("session_id", ev.sessionId).put("timestamp_us", ev.timestampUs);
            return json.toString().getBytes(StandardCharsets.UTF_8);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
