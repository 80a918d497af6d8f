// Stand-in for the ads futures helper.
package com.google.android.gms.internal.ads;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Future;

public final class zzgfo {
    private zzgfo() {
    }

    /** An already completed future of value. */
    public static <T> Future<T> zzh(T value) {
        return CompletableFuture.completedFuture(value);
    }
}
