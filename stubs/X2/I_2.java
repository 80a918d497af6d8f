// Stand-in for the Facebook SDK's WebDialog.OnCompleteListener.
package X2;

import android.os.Bundle;

public interface I_2 {
    /** error is null on success. */
    void i(Bundle values, com.facebook.h_2 error);
}
