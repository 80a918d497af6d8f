// Stand-in for a Flutter MethodChannel reply: keeps its answer and, on a channel, sends it encoded (null for notImplemented).
package R6;

import S6.q_2;
import S6.y_2;

import java.nio.ByteBuffer;
import java.util.function.Consumer;

public class g_2 implements q_2 {
    private final y_2 codec;
    private final Consumer<ByteBuffer> reply;
    /** "success", "error" or "notImplemented"; null until answered. */
    public String answer;
    /** The success result or the error details. */
    public Object value;
    public String code, message;

    public g_2() {
        this(null, null);
    }

    public g_2(y_2 codec, Consumer<ByteBuffer> reply) {
        this.codec = codec;
        this.reply = reply;
    }

    @Override
    public void a() {
        answer = "notImplemented";
        send(null);
    }

    @Override
    public void b(Object details, String code, String message) {
        answer = "error";
        value = details;
        this.code = code;
        this.message = message;
        if (reply != null) send(codec.d(code, message, details));
    }

    @Override
    public void c(Object result) {
        answer = "success";
        value = result;
        if (reply != null) send(codec.c(result));
    }

    private void send(ByteBuffer bytes) {
        if (reply != null) reply.accept(bytes);
    }
}
