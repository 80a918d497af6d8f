// Stand-in for Flutter's BinaryMessenger: records each message and hands it to the channel's handler; with none, the reply is null.
package messenger;

import java.nio.ByteBuffer;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

public class PigeonBinaryMessenger implements K6.b_2 {
    /** The last message sent on each channel. */
    public final Map<String, ByteBuffer> sent = new ConcurrentHashMap<>();
    /** Handlers by channel: they get the message and the reply. */
    public final Map<String, BiConsumer<ByteBuffer, Consumer<ByteBuffer>>> handlers = new ConcurrentHashMap<>();

    @Override
    public void setMessageHandler(String channel, BiConsumer<ByteBuffer, Consumer<ByteBuffer>> handler) {
        handlers.put(channel, handler);
    }

    public void send(String channel, ByteBuffer message, Consumer<ByteBuffer> reply) {
        sent.put(channel, message.duplicate());
        BiConsumer<ByteBuffer, Consumer<ByteBuffer>> handler = handlers.get(channel);
        if (handler != null) {
            // Loops back to this side's handler; Flutter would deliver the message to Dart.
            handler.accept(message, reply);
        } else {
            reply.accept(null);
        }
    }
}
