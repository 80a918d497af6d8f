// Stand-in for the Firebase notifier that hands an auth state change to an auth-state listener.
package authlisteners;

import com.google.firebase.auth.FirebaseAuth;

public interface AuthListenerRelay {
    void deliver(FirebaseAuth auth);
}
