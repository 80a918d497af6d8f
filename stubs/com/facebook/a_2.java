// Stand-in for the SDK's access token.
package com.facebook;

import java.util.Date;

public final class a_2 {
    /** The latest possible expiry. */
    public static final Date M = new Date(Long.MAX_VALUE);
}
