// Stand-in for the Facebook SDK's GraphRequestBatch: its list of batch callbacks.
package com.facebook;

import java.util.ArrayList;

public class w_2 {
    public final Object c = new ArrayList<d_2>();
}
