// Stand-in for UMP's FormError: an error code and message.
package O4;

public class h_2 {
    public final int a;
    public final String b;

    public h_2(int code, String message) {
        a = code;
        b = message;
    }
}
