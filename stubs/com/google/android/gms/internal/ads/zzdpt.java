// Stand-in for a generated ads signal.
package com.google.android.gms.internal.ads;

public class zzdpt {
}
