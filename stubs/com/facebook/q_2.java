// Stand-in for the Facebook SDK's GraphRequest callback.
package com.facebook;

public interface q_2 {
    void a(x_2 response);
}
