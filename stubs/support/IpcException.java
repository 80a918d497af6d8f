// Stand-in for the messenger IPC client's request failure.
package support;

public class IpcException extends Exception {
    public IpcException(String message, Throwable cause) {
        super(message, cause);
    }
}
