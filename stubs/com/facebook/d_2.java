// Stand-in for the Facebook SDK's GraphRequestBatch callback.
package com.facebook;

public interface d_2 {
    void a();
}
