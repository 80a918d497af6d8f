// Stand-in for MediaSessionCompat, holding only its Token: the framework session token and the session's extra binder.
package android.support.v4.media.session;

import android.os.IInterface;

public class MediaSessionCompat {
    public static class Token {
        public final Object b;
        private final IInterface extraBinder;

        public Token(Object token, IInterface extraBinder) {
            b = token;
            this.extraBinder = extraBinder;
        }

        public IInterface a() {
            return extraBinder;
        }
    }
}
