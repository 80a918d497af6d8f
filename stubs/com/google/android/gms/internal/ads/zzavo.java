// Stand-in for the ads failure to append a click signal to a URL.
package com.google.android.gms.internal.ads;

public class zzavo extends Exception {
    public zzavo(String message) {
        super(message);
    }
}
