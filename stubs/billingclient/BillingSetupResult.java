// Stand-in for Play Billing's BillingResult: response code and debug message.
package billingclient;

public final class BillingSetupResult {
    public final int responseCode;
    public final String debugMessage;

    public BillingSetupResult(int responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }
}
