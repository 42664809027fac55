/*
 * Stand-in for Google Play Billing (com.android.billingclient:billing, not served here): only the
 * members SubPay and the VIP pages call. Its store answers unpaid: a purchase flow ends cancelled,
 * and the user owns nothing, unless a test itself calls BillingClient.setTestPurchase.
 */
package com.android.billingclient.api;

public final class BillingResult {
    private final int responseCode;

    private BillingResult(int responseCode) {
        this.responseCode = responseCode;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private int responseCode;

        private Builder() {
        }

        public Builder setResponseCode(int responseCode) {
            this.responseCode = responseCode;
            return this;
        }

        public BillingResult build() {
            return new BillingResult(responseCode);
        }
    }
}
