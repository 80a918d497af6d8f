// Stand-in for a Firebase signed-in user: it holds the user's ID token (null when it has none).
package auth;

public class SignedInUser {
    public volatile String idToken;

    public SignedInUser(String idToken) {
        this.idToken = idToken;
    }
}
