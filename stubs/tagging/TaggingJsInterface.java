// Stand-in for the ads tagging-library JS interface: the signal appenders, view and URL pinger of a click.
package tagging;

import android.content.Context;
import android.util.Log;
import android.webkit.WebView;

import com.google.android.gms.internal.ads.zzfhg;

public class TaggingJsInterface {
    public final zzfhg tagSignals;
    public final zzfhg clickSignals;
    public final Context context;
    public final WebView webView;
    public final UrlPinger urlPinger = new UrlPinger();

    public TaggingJsInterface(zzfhg tagSignals, zzfhg clickSignals, Context context, WebView webView) {
        this.tagSignals = tagSignals;
        this.clickSignals = clickSignals;
        this.context = context;
        this.webView = webView;
    }

    /** Pings URLs; nothing is sent, the URL is logged. */
    public static final class UrlPinger {
        public void zzc(String url, Object listener) {
            Log.i("UrlPinger", "Pinging URL: " + url);
        }
    }
}
