// Stand-in for UMP's OnConsentInfoUpdateFailureListener.
package O4;

public interface d_2 {
    void onConsentInfoUpdateFailure(h_2 error);
}
