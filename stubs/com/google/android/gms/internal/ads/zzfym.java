// Stand-in for the ads SDK's repackaged string splitter: splits on the chars a zzfxn matches, keeping empty parts.
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.List;

public final class zzfym {
    private final zzfxn separator;

    private zzfym(zzfxn separator) {
        this.separator = separator;
    }

    public static zzfym zzb(zzfxn separator) {
        return new zzfym(separator);
    }

    /** The parts of s between separators: "a//b" gives [a, "", b]. */
    public List<String> zze(CharSequence s) {
        List<String> parts = new ArrayList<>();
        int start = 0;
        for (int i = 0; i < s.length(); i++) {
            if (separator.matches(s.charAt(i))) {
                parts.add(s.subSequence(start, i).toString());
                start = i + 1;
            }
        }
        parts.add(s.subSequence(start, s.length()).toString());
        return parts;
    }
}
