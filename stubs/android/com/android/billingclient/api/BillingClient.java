/*
 * Stand-in for Google Play Billing (com.android.billingclient:billing, not served here): only the
 * members SubPay and the VIP pages call. Its store answers unpaid: a purchase flow ends cancelled,
 * and the user owns nothing, unless a test itself calls BillingClient.setTestPurchase.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BillingClient {

    public static final class BillingResponseCode {
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int SERVICE_UNAVAILABLE = 2;

        private BillingResponseCode() {
        }
    }

    public static final class ProductType {
        public static final String SUBS = "subs";

        private ProductType() {
        }
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        private Builder() {
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            if (listener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            return new BillingClient(listener);
        }
    }

    private static final List<Purchase> testPurchases = new ArrayList<>();

    private final PurchasesUpdatedListener listener;
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    /** Test hook of this stand-in: the user owns [purchase] (null: nothing), and buying its product succeeds. */
    public static synchronized void setTestPurchase(Purchase purchase) {
        testPurchases.clear();
        if (purchase != null) {
            testPurchases.add(purchase);
        }
    }

    private static synchronized List<Purchase> owned(String productId) {
        List<Purchase> result = new ArrayList<>();
        for (Purchase purchase : testPurchases) {
            if (productId == null || purchase.getProducts().contains(productId)) {
                result.add(purchase);
            }
        }
        return result;
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Always ends in OK and never calls onBillingServiceDisconnected, unlike the real client,
     * which binds to the Play service and can fail.
     */
    public void startConnection(BillingClientStateListener stateListener) {
        post(() -> {
            ready = true;
            stateListener.onBillingSetupFinished(result(BillingResponseCode.OK));
        });
    }

    /**
     * The product type is ignored and every test purchase is returned, where the real client
     * returns only purchases of that type.
     */
    public void queryPurchasesAsync(String productType, PurchasesResponseListener responseListener) {
        List<Purchase> purchases = owned(null);
        post(() -> responseListener.onQueryPurchasesResponse(result(BillingResponseCode.OK), purchases));
    }

    /**
     * A detail is made up for every requested product, where the real client returns only products
     * Play knows.
     */
    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener responseListener) {
        List<ProductDetails> details = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.products) {
            details.add(new ProductDetails(product.productId, product.productType));
        }
        post(() -> responseListener.onProductDetailsResponse(result(BillingResponseCode.OK), details));
    }

    /**
     * No purchase screen is shown and the activity is unused.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready) {
            return result(BillingResponseCode.SERVICE_UNAVAILABLE);
        }
        List<Purchase> bought = owned(params.productDetails.getProductId());
        post(() -> {
            if (bought.isEmpty()) {
                listener.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED), null);
            } else {
                listener.onPurchasesUpdated(result(BillingResponseCode.OK), Collections.unmodifiableList(bought));
            }
        });
        return result(BillingResponseCode.OK);
    }

    private static void post(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }

    private static BillingResult result(int code) {
        return BillingResult.newBuilder().setResponseCode(code).build();
    }
}
