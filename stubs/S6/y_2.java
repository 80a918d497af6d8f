// Stand-in for Flutter's StandardMethodCodec: a call is [method, args], a success [result], an error [code, message, details], each encoded by billing.PigeonCodec.
package S6;

import billing.PigeonCodec;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class y_2 {
    public static final y_2 b = new y_2();

    public o_2 a(ByteBuffer message) {
        List<?> call = (List<?>) PigeonCodec.INSTANCE.decode(message);
        return new o_2((String) call.get(0), call.get(1));
    }

    public ByteBuffer c(Object result) {
        return PigeonCodec.INSTANCE.encode(Collections.singletonList(result));
    }

    public ByteBuffer d(String code, String message, Object details) {
        return PigeonCodec.INSTANCE.encode(Arrays.asList(code, message, details));
    }
}
