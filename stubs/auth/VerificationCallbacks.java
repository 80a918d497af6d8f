// Stand-in for Firebase's phone verification callbacks.
package auth;

public abstract class VerificationCallbacks {
    public abstract void onVerificationFailed(appcore.AppException e);
}
