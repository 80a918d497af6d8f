// Stand-in for a component whose hook g() runs on each broadcast it was registered for; it counts and logs the calls.
package android.support.v4.media;

import android.util.Log;

public class c_2 {
    /** How many broadcasts reached g(). */
    public int changes;

    public void g() {
        changes++;
        Log.d("c_2", "Broadcast received: " + changes);
    }
}
