// Stand-in for Flutter's MethodChannel.Result.
package S6;

public interface q_2 {
    /** Not implemented. */
    void a();

    void b(Object details, String code, String message);

    void c(Object result);
}
