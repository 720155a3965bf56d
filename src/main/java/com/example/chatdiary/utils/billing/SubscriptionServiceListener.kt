package com.example.chatdiary.utils.billing

/**
 * Receives what IapConnector learns from the store. Calls arrive on the main thread.
 */
interface SubscriptionServiceListener {
    /** An active subscription the user already owned when the connector connected. */
    fun onSubscriptionRestored(purchaseInfo: DataWrappers.PurchaseInfo)

    /** A subscription bought through subscribe, once acknowledged. */
    fun onSubscriptionPurchased(purchaseInfo: DataWrappers.PurchaseInfo)

    /** The prices of the subscription products, keyed by product id, one entry per offer. */
    fun onPricesUpdated(iapKeyPrices: Map<String, List<DataWrappers.ProductDetails>>)

    /** The user owns no active subscription. */
    fun onEmptyPurchasedList()
}
