// Stand-in for the measurement log level; the ordinal order is the one its callers switch on.
package com.google.android.gms.internal.measurement;

public enum zzs {
    DEBUG, ERROR, INFO, VERBOSE, WARN
}
