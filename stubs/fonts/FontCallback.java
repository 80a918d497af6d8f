// Stand-in for a font-load callback holder: the receiver that gets the loaded Typeface.
package fonts;

import styles.TypefaceReceiver;

public final class FontCallback {
    public TypefaceReceiver receiver;

    public FontCallback(TypefaceReceiver receiver) {
        this.receiver = receiver;
    }
}
