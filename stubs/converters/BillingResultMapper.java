// Stand-in for the in_app_purchase translator: BillingResult to its Pigeon form.
package converters;

import billing.BillingResultPayload;
import billingclient.BillingSetupResult;

public final class BillingResultMapper {
    private BillingResultMapper() {
    }

    public static BillingResultPayload fromBillingResult(BillingSetupResult result) {
        return new BillingResultPayload(result.responseCode, result.debugMessage);
    }
}
