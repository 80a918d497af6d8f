// Stand-in for the ads SDK's repackaged char matcher: decides which chars separate parts for zzfym.
package com.google.android.gms.internal.ads;

public abstract class zzfxn {

    abstract boolean matches(char c);

    /** A matcher for exactly c. */
    public static zzfxn zzc(char c) {
        return new zzfxn() {
            @Override
            boolean matches(char other) {
                return other == c;
            }
        };
    }
}
