// Stand-in for FirebaseException.
package appcore;

public class AppException extends Exception {
    /**
     * FirebaseException rejects an empty message; this stub does not.
     */
    public AppException(String message) {
        super(message);
    }
}
