// Stand-in for a LiveData holder: setValue on the main thread, postValue hands the value to the main looper.
package androidx.lifecycle;

import android.os.Handler;
import android.os.Looper;

public class B_2 {
    public volatile Object value;

    /** setValue. */
    public void j(Object v) {
        // No main-thread check, unlike LiveData.setValue.
        value = v;
    }

    /** postValue. */
    public void h(Object v) {
        new Handler(Looper.getMainLooper()).post(() -> j(v));
    }
}
