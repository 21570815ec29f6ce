/*
 * Wraps one Google Play BillingClient for subscription billing. setupBilling builds the client and
 * starts its connection; until then the query, acknowledge and purchase-flow calls are skipped
 * because the client is null. checkPurchases looks up owned subscriptions, acknowledges the first
 * active auto-renewing one and stores it in currentPuchase. getSubscriptionRenewingDate combines
 * that purchase with SKU details from getProducts to compute the next renewal date. buyProduct
 * starts checkout, and its results reach the listener given to setupBilling.
 */
package com.brabetor.nikolayl.androidfirstapp.helpers

import android.app.Activity
import android.content.Context
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResponseListener
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

class BillingHelper() {
    var isBillingReady: Boolean = false
    private var billingClient: BillingClient? = null
    private var purchasesUpdatedListener: PurchasesUpdatedListener? = null
    /**
     * Written only by checkPurchases. It is null while a check is pending and when no active
     * subscription was found.
     */
    var currentPuchase: Purchase? = null

    companion object {
        /**
         * A var holding the instance callers share, so it can be replaced.
         */
        var shared: BillingHelper = BillingHelper()
    }

    fun setupBilling(context: Context,
                     stateListener: BillingClientStateListener,
                     purchaseListener: PurchasesUpdatedListener) {
        billingClient = BillingClient.newBuilder(context)
            .enablePendingPurchases()
            .setListener(purchaseListener)
            .build()

        billingClient?.startConnection(stateListener)
    }

    fun confirmPurchase(purchase: Purchase, listener: AcknowledgePurchaseResponseListener) {
        // Already acknowledged purchases are skipped, and their listener is never called.
        if (!purchase.isAcknowledged) {
            val acknowledgePurchaseParams =
                AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(purchase.purchaseToken)
            billingClient?.acknowledgePurchase(acknowledgePurchaseParams.build(), listener)
        }
    }

    fun checkPurchases(completion:(p: Purchase?) -> Unit) {
        // Cleared first so a purchase from an earlier check does not outlive a query that finds
        // none.
        currentPuchase = null
        val params = QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build()
        billingClient?.queryPurchasesAsync(params) { _, mutableList ->
            for (purchase in mutableList) {
                // Only the first purchased, auto-renewing subscription counts. The completion runs
                // once per callback, with null when nothing matches.
                if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED && purchase.isAutoRenewing) {
                    // The empty listener means the acknowledge result is not reported.
                    confirmPurchase(purchase) {}
                    currentPuchase = purchase
                    completion(purchase)
                    return@queryPurchasesAsync
                }
            }
            completion(null)
        }
    }

    fun buyProduct(activity: Activity?, skuDetails: SkuDetails?) {
        val billingFlowParams =
            BillingFlowParams.newBuilder()
                .setSkuDetails(skuDetails!!)
                .build()
        if (activity != null) {
            billingClient?.launchBillingFlow(activity, billingFlowParams)
        }
    }

    fun getProducts(listener: SkuDetailsResponseListener?) {
        val skuList: MutableList<String> = ArrayList()
        // Fixed subscription IDs. The details arrive asynchronously at the listener, and a null
        // listener skips the query.
        skuList.add("mca_weekly")
        skuList.add("mca_six_months")
        skuList.add("mca_monthly")
        skuList.add("mca_yearly")

        val params = SkuDetailsParams.newBuilder()
        params.setSkusList(skuList).setType(BillingClient.SkuType.SUBS)

        if (listener != null) {
            billingClient?.querySkuDetailsAsync(params.build(), listener)
        }
    }

    // Steps forward from the purchase time by the subscription period until the present is passed
    fun getSubscriptionRenewingDate(skuList: List<SkuDetails>): Date? {
        // The SKU whose ID is among the current purchase's products, or null.
        val actualSku = skuList.find {
            (currentPuchase?.products?.contains(it.sku) == true)
        }

        currentPuchase?.let { purchase ->
            val date = Date(purchase.purchaseTime)
            val calendar = Calendar.getInstance()
            calendar.setTime(date)
            val currentDate = Date()

            // Example: purchased 10 March, period P1M, today 25 May gives 10 April, 10 May, then
            // 10 June, which is returned. A purchase time not before now is returned unchanged,
            // even without a matching SKU.
            while (calendar.time.before(currentDate)) {
                when (actualSku?.subscriptionPeriod) {
                    "P1W" -> {
                        calendar.add(Calendar.HOUR, 7 * 24)
                    }
                    "P1M" -> {
                        calendar.add(Calendar.MONTH, 1)
                    }
                    "P3M" -> {
                        calendar.add(Calendar.MONTH, 3)
                    }
                    "P6M" -> {
                        calendar.add(Calendar.MONTH, 6)
                    }
                    "P1Y" -> {
                        calendar.add(Calendar.YEAR, 1)
                    }
                    else -> return null
                }
            }
            return calendar.time
        }

        // Reached only when there is no current purchase.
        return null
    }
}
