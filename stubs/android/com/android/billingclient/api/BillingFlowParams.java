/*
 * Stand-in for Google Play Billing (com.android.billingclient:billing, not served here): only the
 * members SubPay and the VIP pages call. Its store answers unpaid: a purchase flow ends cancelled,
 * and the user owns nothing, unless a test itself calls BillingClient.setTestPurchase.
 */
package com.android.billingclient.api;

public final class BillingFlowParams {
    final ProductDetails productDetails;

    private BillingFlowParams(ProductDetails productDetails) {
        this.productDetails = productDetails;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private ProductDetails productDetails;

        private Builder() {
        }

        /**
         * Only the first entry's product is kept, unlike the real builder, which keeps the whole
         * list.
         */
        public Builder setProductDetailsParamsList(java.util.List<ProductDetailsParams> list) {
            this.productDetails = list.get(0).productDetails;
            return this;
        }

        public BillingFlowParams build() {
            return new BillingFlowParams(productDetails);
        }
    }

    public static final class ProductDetailsParams {
        final ProductDetails productDetails;

        private ProductDetailsParams(ProductDetails productDetails) {
            this.productDetails = productDetails;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            private ProductDetails productDetails;

            private Builder() {
            }

            public Builder setProductDetails(ProductDetails productDetails) {
                this.productDetails = productDetails;
                return this;
            }

            /**
             * The offer token is dropped here; the real builder passes it into the purchase flow.
             */
            public Builder setOfferToken(String offerToken) {
                return this;
            }

            public ProductDetailsParams build() {
                return new ProductDetailsParams(productDetails);
            }
        }
    }
}
