/*
 * Checks how the app's purchase state follows the billing client: SplashActivity sets it from the
 * owned purchases at each launch, and SubscriptionActivity prices the plans and buys the picked
 * one. Tests fill the static BillingClient.knownProducts and ownedPurchases lists before launching
 * a screen, drive it with clicks and idle, and read the result through isAlreadyPurchased. Both
 * lists outlive a single test, so clearBilling empties them after each one.
 */
package com.example.chatdiary

import android.view.View
import android.widget.TextView
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.example.chatdiary.ui.activities.MainActivity
import com.example.chatdiary.ui.activities.SplashActivity
import com.example.chatdiary.ui.activities.SubscriptionActivity
import com.example.chatdiary.utils.Lists
import com.example.chatdiary.utils.isAlreadyPurchased
import com.example.chatdiary.utils.updateSubscriptionStatus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 4: the paywall and the purchase state that Splash restores at each launch. */
@RunWith(RobolectricTestRunner::class)
class PaywallTest : AppTestBase() {
    @After
    fun clearBilling() {
        BillingClient.knownProducts.clear()
        BillingClient.ownedPurchases.clear()
    }

    @Test
    fun splashReportsEmptyPurchaseListAndAppStaysUnpaid() {
        // The status is set to paid first, so the assertion shows that Splash overwrote it from an
        // empty owned list, not merely that it was never set.
        updateSubscriptionStatus(app, true)
        launch(SplashActivity::class.java)
        idle(0)
        assertFalse(app.isAlreadyPurchased())
    }

    @Test
    fun splashRestoresAnOwnedSubscription() {
        BillingClient.ownedPurchases.add(Purchase(listOf("sku_yearly"), "token-yearly"))
        launch(SplashActivity::class.java)
        idle(0)
        assertTrue(app.isAlreadyPurchased())
    }

    @Test
    fun subscribeEndsCancelledForUnpaidStore() {
        val activity = launch(SubscriptionActivity::class.java, "from_activity" to "main")
        idle(0)
        // Each card is picked and then bought, and idle(1000) lets that flow end before the next
        // card. With no products and no purchases, all three flows end cancelled: nothing is
        // bought, the screen stays open and no screen is started.
        for (card in listOf(R.id.card_view_weekly1, R.id.card_view_monthly, R.id.cl_year_offer)) {
            activity.findViewById<View>(card).performClick()
            activity.findViewById<View>(R.id.btnSubscription).performClick()
            idle(1000)
        }
        assertFalse(app.isAlreadyPurchased())
        assertFalse(activity.isFinishing)
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun pickedPlanIsPricedBoughtAndUnlocksTheApp() {
        // Prices are in micros, so 4_990_000 is shown as "USD 4.99" and 29_990_000 as "USD 29.99";
        // the weekly price is set but not checked.
        for ((id, micros) in listOf("sku_weekly" to 1_990_000L, "sku_removeads_morefeatures" to 4_990_000L, "sku_yearly" to 29_990_000L)) {
            val phase = ProductDetails.PricingPhase(micros, "USD")
            val offer = ProductDetails.SubscriptionOfferDetails("offer-$id", ProductDetails.PricingPhases(listOf(phase)))
            BillingClient.knownProducts.add(ProductDetails(id, BillingClient.ProductType.SUBS, listOf(offer)))
        }
        // Only the monthly product is owned, which lets its flow end bought while the weekly flow
        // ends cancelled.
        BillingClient.ownedPurchases.add(Purchase(listOf("sku_removeads_morefeatures"), "token-monthly"))
        val activity = launch(SubscriptionActivity::class.java, "from_activity" to "main")
        idle(0)
        assertEquals("USD 4.99", activity.findViewById<TextView>(R.id.tv_monthly_price).text.toString())
        assertEquals("USD 29.99", activity.findViewById<TextView>(R.id.tv_price_yearly).text.toString())

        // The default weekly plan is not owned: its flow ends cancelled.
        activity.findViewById<View>(R.id.btnSubscription).performClick()
        idle(1000)
        assertFalse(app.isAlreadyPurchased())

        activity.findViewById<View>(R.id.card_view_monthly).performClick()
        activity.findViewById<View>(R.id.btnSubscription).performClick()
        idle(0)

        assertTrue(app.isAlreadyPurchased())
        // A completed purchase starts MainActivity and finishes the paywall; the test also expects
        // every theme, font and mood pack entry to report isLocked as true.
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertTrue(activity.isFinishing)
        assertTrue(Lists.getThemeList(app).all { it.isLocked })
        assertTrue(Lists.getFontFamilyList(app).all { it.isLocked })
        assertTrue(Lists.getMoodPackList(app).all { it.isLocked })
    }
}
