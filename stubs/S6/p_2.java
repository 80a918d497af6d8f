// Stand-in for Flutter's MethodChannel.MethodCallHandler.
package S6;

public interface p_2 {
    void onMethodCall(o_2 call, q_2 result);
}
