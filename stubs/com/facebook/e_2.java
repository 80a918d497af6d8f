// Stand-in for two SDK roles under one short name: the access-token manager (c(), d) and a media browser service impl (b, c).
package com.facebook;

import android.os.Bundle;

import java.util.ArrayList;

public final class e_2 {
    private static final e_2 manager = new e_2(null);
    /** The current access token (an a_2), or null. */
    public Object d;
    /** Root extras (an ArrayList of Bundle) waiting for the session token. */
    public final Object b = new ArrayList<Bundle>();
    /** The framework browser service. */
    public final Object c;

    public e_2(Object service) {
        c = service;
    }

    /** The access-token manager. */
    public static e_2 c() {
        return manager;
    }
}
