// Stand-in for the in_app_purchase Pigeon Result<PlatformBillingResult>.
package results;

import billing.BillingResultPayload;

public interface BillingFlowCallbacks {
    void success(BillingResultPayload result);
}
