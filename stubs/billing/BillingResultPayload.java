// Stand-in for the in_app_purchase Pigeon PlatformBillingResult: response code and debug message.
package billing;

public final class BillingResultPayload {
    public final int responseCode;
    public final String debugMessage;

    public BillingResultPayload(int responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }
}
