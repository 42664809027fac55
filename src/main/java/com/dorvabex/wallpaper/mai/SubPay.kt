/*
 * Wraps one Play Billing client, built from WallpaperApp.appContext, behind a lazily created
 * singleton. Every public call goes through connect, which runs the work at once when the client
 * is ready and otherwise connects first; a failed setup is reported to the current callback. Only
 * one callback is held, so the page that called setCallback last receives every answer. Purchase
 * results arrive in onPurchasesUpdated, not as a return from launchPurchase.
 */
package com.dorvabex.wallpaper.mai

import android.app.Activity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.dorvabex.wallpaper.WallpaperApp

/**
 * The app's subscriptions over Play Billing: restores the subscription flag from the user's
 * purchases, runs a purchase for the current VIP page and tells that page how it ended.
 */
class SubPay private constructor() : PurchasesUpdatedListener {

    /**
     * Only onPurchased must be implemented; the other answers default to doing nothing.
     */
    interface SubPayCallback {
        fun onPayReady() {}

        fun onPayError(errorCode: Int) {}

        fun onSubscriptionDone() {}

        fun onPurchased(purchase: Purchase)
    }

    private val billingClient = BillingClient.newBuilder(WallpaperApp.appContext)
        .setListener(this)
        .enablePendingPurchases()
        .build()

    private var callback: SubPayCallback? = null

    /** The page that gets the next answers; told once billing is ready. */
    fun setCallback(callback: SubPayCallback) {
        this.callback = callback
        // onPayReady is sent only if the billing setup succeeds. On failure the page receives
        // onPayError instead.
        connect { callback.onPayReady() }
    }

    /** Sets the subscription flag from what the user owns. */
    fun queryPurchases() = connect {
        // The flag becomes true if any owned purchase is in the PURCHASED state, and false for an
        // empty list. Pending purchases do not count.
        billingClient.queryPurchasesAsync(BillingClient.ProductType.SUBS) { _, purchases ->
            WallpaperApp.isInitialized = purchases.any { it.purchaseState == Purchase.PurchaseState.PURCHASED }
        }
    }

    /** Opens the store's purchase flow for [productId] of [productType]; the answer reaches the callback. */
    fun launchPurchase(productId: String, activity: Activity, productType: String) = connect {
        val product = QueryProductDetailsParams.Product.newBuilder()
            .setProductId(productId)
            .setProductType(productType)
            .build()
        val params = QueryProductDetailsParams.newBuilder().setProductList(listOf(product)).build()
        billingClient.queryProductDetailsAsync(params) { result, detailsList ->
            val details = detailsList.firstOrNull()
            // Only the first returned product is used. A non-OK code or an empty list ends with
            // onPayError carrying the query's code.
            if (result.responseCode != BillingResponseCode.OK || details == null) {
                callback?.onPayError(result.responseCode)
                return@queryProductDetailsAsync
            }
            val detailsParams = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details)
            // Uses the first subscription offer's token when there is one. A product without
            // offers goes ahead with no token.
            details.subscriptionOfferDetails?.firstOrNull()?.let { detailsParams.setOfferToken(it.offerToken) }
            val flow = BillingFlowParams.newBuilder().setProductDetailsParamsList(listOf(detailsParams.build())).build()
            val launch = billingClient.launchBillingFlow(activity, flow)
            // A failed launch is reported at once. A flow that does open answers later through
            // onPurchasesUpdated.
            if (launch.responseCode != BillingResponseCode.OK) {
                callback?.onPayError(launch.responseCode)
            }
        }
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        // A cancelled or failed flow, or a null list, reaches the callback as onPayError with the
        // billing code.
        if (billingResult.responseCode != BillingResponseCode.OK || purchases == null) {
            callback?.onPayError(billingResult.responseCode)
            return
        }
        for (purchase in purchases) {
            // Pending purchases are skipped. Each purchased item fires both callbacks, so two
            // purchased items in one update call them twice.
            if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                WallpaperApp.isInitialized = true
                callback?.onPurchased(purchase)
                callback?.onSubscriptionDone()
            }
        }
    }

    private fun connect(onReady: () -> Unit) {
        // A ready client runs the work at once without opening another connection.
        if (billingClient.isReady) {
            onReady()
            return
        }
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingResponseCode.OK) {
                    onReady()
                } else {
                    callback?.onPayError(billingResult.responseCode)
                }
            }

            // A dropped connection is not retried here. The next call to connect finds the client
            // not ready and connects again.
            override fun onBillingServiceDisconnected() {
            }
        })
    }

    companion object {
        private var instance: SubPay? = null

        @JvmStatic
        fun getInstance(): SubPay = instance ?: SubPay().also { instance = it }
    }
}
