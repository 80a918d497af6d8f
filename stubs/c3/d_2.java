// Stand-in for an R8-merged method-call handler; kind 17 answers the mouse-cursor channel, logging the cursor asked for.
package c3;

import S6.o_2;
import S6.p_2;
import S6.q_2;
import android.util.Log;

import java.util.Map;

public class d_2 implements p_2 {
    private final int kind;

    public d_2(Object owner, int kind) {
        this.kind = kind;
    }

    @Override
    public void onMethodCall(o_2 call, q_2 result) {
        if (kind != 17 || !"activateSystemCursor".equals(call.a)) {
            result.a();
            return;
        }
        try {
            // Only logs; Flutter's handler sets the pointer icon.
            Log.d("MouseCursorChannel", "activateSystemCursor: " + ((Map<?, ?>) call.b).get("kind"));
            result.c(true);
        } catch (RuntimeException e) {
            result.b(null, "error", e.toString());
        }
    }
}
