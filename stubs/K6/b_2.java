// Stand-in for Flutter's BinaryMessenger under its short name; messenger.PigeonBinaryMessenger implements it.
package K6;

import java.nio.ByteBuffer;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

public interface b_2 {
    /** The handler gets the message and the reply, which takes the encoded answer or null. */
    void setMessageHandler(String channel, BiConsumer<ByteBuffer, Consumer<ByteBuffer>> handler);
}
