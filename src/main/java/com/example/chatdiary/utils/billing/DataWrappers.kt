package com.example.chatdiary.utils.billing

class DataWrappers {
    data class PurchaseInfo(
        val productId: String?,
        val purchaseToken: String
    )

    /**
     * One offer's recurring price: price is the plain amount ("4.99") and priceCurrencyCode the
     * ISO code ("USD").
     */
    data class ProductDetails(
        val price: String?,
        val priceCurrencyCode: String?
    )
}
