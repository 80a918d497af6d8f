// Stand-in for Flutter's MethodCall: a method name and its arguments.
package S6;

public class o_2 {
    public final String a;
    public final Object b;

    public o_2(String method, Object args) {
        a = method;
        b = args;
    }
}
