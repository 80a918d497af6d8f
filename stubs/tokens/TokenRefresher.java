// Stand-in for Firebase Auth's proactive token refresher: it keeps the last refresh failure.
package tokens;

public class TokenRefresher {
    public static final Log log = new Log();

    public volatile Exception lastFailure;

    /** The refresher's logger. */
    public static final class Log {
        public void debug(String message) {
            android.util.Log.d("TokenRefresher", message);
        }
    }
}
