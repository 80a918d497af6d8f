// Stand-in for the in_app_purchase Pigeon message codec: values (lists, numbers, strings, null) to bytes and back, through a Parcel.
package billing;

import android.os.Parcel;

import java.nio.ByteBuffer;

public final class PigeonCodec {
    public static final PigeonCodec INSTANCE = new PigeonCodec();

    private PigeonCodec() {
    }

    public ByteBuffer encode(Object value) {
        Parcel parcel = Parcel.obtain();
        try {
            // Uses Parcel's format, whereas Pigeon's codec writes Flutter's StandardMessageCodec
            // byte format.
            parcel.writeValue(value);
            return ByteBuffer.wrap(parcel.marshall());
        } finally {
            parcel.recycle();
        }
    }

    public Object decode(ByteBuffer message) {
        if (message == null) {
            return null;
        }
        byte[] bytes = new byte[message.remaining()];
        message.get(bytes);
        Parcel parcel = Parcel.obtain();
        try {
            parcel.unmarshall(bytes, 0, bytes.length);
            parcel.setDataPosition(0);
            return parcel.readValue(PigeonCodec.class.getClassLoader());
        } finally {
            parcel.recycle();
        }
    }
}
