// Stand-in for the Firebase notifier that hands an ID token change to an ID-token listener.
package authlisteners;

import com.google.firebase.auth.FirebaseAuth;

public interface AuthCallbackRelay {
    void deliver(FirebaseAuth auth);
}
