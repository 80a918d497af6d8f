// Stand-in for Flutter's MethodChannel: decodes each call that its messenger delivers and hands it to the handler.
package S6;

import K6.b_2;

public class r_2 {
    private final b_2 messenger;
    private final String name;
    private final y_2 codec;

    /**
     * Unlike Flutter's MethodChannel, the task queue is ignored here.
     */
    public r_2(b_2 messenger, String name, y_2 codec, Object taskQueue) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
    }

    /** Sets the call handler; each call is answered through an R6.g_2. */
    public void b(p_2 handler) {
        messenger.setMessageHandler(name, (message, reply) -> handler.onMethodCall(codec.a(message), new R6.g_2(codec, reply)));
    }
}
