// Stand-in for MediaSessionCompat.Token: the framework session token and the session's extra binder.
package android.support.v4.media.session;

import android.os.IInterface;

public class MediaSessionCompat$Token {
    public final Object b;
    private final IInterface extraBinder;

    public MediaSessionCompat$Token(Object token, IInterface extraBinder) {
        b = token;
        this.extraBinder = extraBinder;
    }

    public IInterface a() {
        return extraBinder;
    }
}
