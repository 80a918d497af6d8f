// Stand-in for a view that takes an asynchronously loaded Typeface.
package styles;

import android.graphics.Typeface;

public interface TypefaceReceiver {
    void setTypeface(Typeface typeface);
}
