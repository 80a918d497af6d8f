// Stand-in for a Graph API request: its path and parameters.
package com.facebook;

import android.os.Bundle;

public final class u_2 {
    public final String graphPath;
    public final Bundle parameters;

    public u_2(a_2 accessToken, String graphPath, Bundle parameters) {
        this.graphPath = graphPath;
        this.parameters = parameters;
    }
}
