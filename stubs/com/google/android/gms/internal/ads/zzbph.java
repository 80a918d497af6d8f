// Stand-in for the ads adapter creator handed to the settings manager.
package com.google.android.gms.internal.ads;

public class zzbph {
}
