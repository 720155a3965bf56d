/*
 * Wraps a Play Billing client for subscriptions. Connecting starts in init, and a successful setup
 * fires two independent queries: product details, which are cached by id and reported as prices,
 * and owned subscriptions, which are reported as restored or as an empty list. subscribe launches
 * the store's purchase flow from that cache, and the store answers through onPurchasesUpdated.
 * Every purchase passes through acknowledgeAndReport, and every listener call is posted to the
 * main thread by notifyListeners, so a listener added before a posted call runs still receives it.
 */
package com.example.chatdiary.utils.billing

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Currency

/**
 * Connects to Google Play Billing as soon as it is created, then reports the prices of the
 * subscription products and the subscriptions the user owns to its listeners.
 *
 * The app sells subscriptions only: the in-app product ids are accepted but not queried. The
 * licence key is accepted but not used; no purchase is unlocked or checked by it.
 */
class IapConnector(
    context: Context,
    nonConsumableKeys: List<String> = emptyList(),
    consumableKeys: List<String> = emptyList(),
    subscriptionKeys: List<String> = emptyList(),
    subscriptionIdlist: List<String> = emptyList(),
    key: String? = null,
    private val enableLogging: Boolean = false
) {
    /**
     * Both lists are merged and duplicates dropped, so ["a","b"] with ["b"] queries "a" and "b"
     * once each.
     */
    private val subscriptionIds = (subscriptionKeys + subscriptionIdlist).distinct()
    private val listeners = mutableListOf<SubscriptionServiceListener>()
    /**
     * Empty until a product-details query succeeds; subscribe reads it, so a purchase started
     * before then carries no product details.
     */
    private val productDetailsById = mutableMapOf<String, ProductDetails>()
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Built from the application context so the client does not keep an activity alive.
     */
    private val billingClient = BillingClient.newBuilder(context.applicationContext)
        .setListener { billingResult, purchases -> onPurchasesUpdated(billingResult, purchases) }
        .enablePendingPurchases()
        .build()

    init {
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                log("Billing setup finished: ${billingResult.responseCode}")
                // On any other response code no query runs and no listener hears anything.
                if (billingResult.responseCode == BillingResponseCode.OK) {
                    queryProductDetails()
                    queryOwnedSubscriptions()
                }
            }

            // Only logs: the queries are not rerun here, and isReady stays false, so subscribe
            // returns early.
            override fun onBillingServiceDisconnected() {
                log("Billing service disconnected")
            }
        })
    }

    fun addSubscriptionListener(listener: SubscriptionServiceListener) {
        listeners.add(listener)
    }

    /**
     * Launches the store's purchase flow for productId, with the first offer of its details when
     * the store has sent them; the result arrives in onPurchasesUpdated.
     */
    fun subscribe(activity: Activity, productId: String) {
        // Returns silently; no listener is told that the purchase did not start.
        if (!billingClient.isReady) {
            log("Billing client is not ready, $productId not launched")
            return
        }
        // Uses the first subscription offer's token when the product has offers; when the id is
        // not cached this is null and listOfNotNull passes an empty list.
        val productDetailsParams = productDetailsById[productId]?.let { details ->
            BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(details)
                .apply { details.subscriptionOfferDetails?.firstOrNull()?.let { setOfferToken(it.offerToken) } }
                .build()
        }
        val params = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(listOfNotNull(productDetailsParams))
            .build()
        log("Purchase flow for $productId: ${billingClient.launchBillingFlow(activity, params).responseCode}")
    }

    private fun queryProductDetails() {
        // With no subscription ids, no query is made and onPricesUpdated is never called.
        if (subscriptionIds.isEmpty()) return
        val products = subscriptionIds.map {
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(it)
                .setProductType(BillingClient.ProductType.SUBS)
                .build()
        }
        val params = QueryProductDetailsParams.newBuilder().setProductList(products).build()
        billingClient.queryProductDetailsAsync(params) { billingResult, productDetailsList ->
            log("Product details: ${billingResult.responseCode}, ${productDetailsList.size} found")
            // A failed query leaves the cache as it was and reports no prices.
            if (billingResult.responseCode != BillingResponseCode.OK) return@queryProductDetailsAsync
            productDetailsList.forEach { productDetailsById[it.productId] = it }
            // One entry per offer, priced from its last pricing phase, the recurring one after any
            // trial or intro phases; a free week followed by 4990000 micros of USD reports "4.99".
            val prices = productDetailsList.associate { details ->
                details.productId to details.subscriptionOfferDetails.orEmpty().map { offer ->
                    val phase = offer.pricingPhases.pricingPhaseList.last()
                    DataWrappers.ProductDetails(
                        price(phase.priceAmountMicros, phase.priceCurrencyCode),
                        phase.priceCurrencyCode
                    )
                }
            }
            notifyListeners { it.onPricesUpdated(prices) }
        }
    }

    private fun queryOwnedSubscriptions() {
        val params = QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build()
        billingClient.queryPurchasesAsync(params) { billingResult, purchases ->
            log("Owned subscriptions: ${billingResult.responseCode}, ${purchases.size} found")
            if (billingResult.responseCode != BillingResponseCode.OK) return@queryPurchasesAsync
            // Pending purchases are dropped, so a user with only a pending subscription gets
            // onEmptyPurchasedList.
            val owned = purchases.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }
            if (owned.isEmpty()) {
                notifyListeners { it.onEmptyPurchasedList() }
            } else {
                // Each owned subscription is reported separately, so a listener can receive
                // several restored calls.
                owned.forEach { acknowledgeAndReport(it, restored = true) }
            }
        }
    }

    private fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        log("Purchases updated: ${billingResult.responseCode}")
        // A cancelled or failed purchase flow reports nothing to listeners.
        if (billingResult.responseCode != BillingResponseCode.OK) return
        purchases.orEmpty()
            .filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }
            .forEach { acknowledgeAndReport(it, restored = false) }
    }

    /**
     * A purchase the store holds unacknowledged is acknowledged first and reported only once that
     * succeeds.
     */
    private fun acknowledgeAndReport(purchase: Purchase, restored: Boolean) {
        // Only the first product id of the purchase is kept; it is null when the purchase lists
        // none.
        val purchaseInfo = DataWrappers.PurchaseInfo(purchase.products.firstOrNull(), purchase.purchaseToken)
        val report = {
            notifyListeners {
                if (restored) it.onSubscriptionRestored(purchaseInfo) else it.onSubscriptionPurchased(purchaseInfo)
            }
        }
        if (purchase.isAcknowledged) {
            report()
            return
        }
        val params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
        billingClient.acknowledgePurchase(params) { billingResult ->
            log("Acknowledge ${purchaseInfo.productId}: ${billingResult.responseCode}")
            // If acknowledging fails, the purchase is never reported to listeners.
            if (billingResult.responseCode == BillingResponseCode.OK) report()
        }
    }

    /** The amount in the currency's own decimals, e.g. 4990000 micros of USD is "4.99". */
    private fun price(micros: Long, currencyCode: String): String {
        // An unknown code falls back to 2 decimals; getDefaultFractionDigits gives -1 for
        // pseudo-currencies, which maxOf turns into 0.
        val digits = runCatching { Currency.getInstance(currencyCode).defaultFractionDigits }.getOrDefault(2)
        // valueOf with scale 6 turns micros into units: 4995000 becomes 4.995000, rounded HALF_UP
        // to 2 digits gives "5.00"; 120000000 micros of JPY, with 0 digits, gives "120".
        return BigDecimal.valueOf(micros, 6).setScale(maxOf(digits, 0), RoundingMode.HALF_UP).toPlainString()
    }

    private fun notifyListeners(call: (SubscriptionServiceListener) -> Unit) {
        // The copy is taken on the main thread at run time, so a listener added or removed during
        // the loop does not disturb the iteration.
        mainHandler.post { listeners.toList().forEach(call) }
    }

    private fun log(message: String) {
        // Logging is off unless enableLogging was passed as true.
        if (enableLogging) Log.d("IapConnector", message)
    }
}
