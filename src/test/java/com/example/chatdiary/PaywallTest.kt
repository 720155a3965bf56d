package com.example.chatdiary

import android.content.Intent
import android.os.Looper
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
import com.example.chatdiary.utils.singleClick
import com.example.chatdiary.utils.updateSubscriptionStatus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Job 4: the paywall and the purchase state that Splash restores at each launch. */
@RunWith(RobolectricTestRunner::class)
class PaywallTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        singleClick = false
    }

    @After
    fun tearDown() {
        BillingClient.knownProducts.clear()
        BillingClient.ownedPurchases.clear()
        stopKoin()
    }

    @Test
    fun splashReportsEmptyPurchaseListAndAppStaysUnpaid() {
        updateSubscriptionStatus(app, true)
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(app.isAlreadyPurchased())
    }

    @Test
    fun splashRestoresAnOwnedSubscription() {
        BillingClient.ownedPurchases.add(Purchase(listOf("sku_yearly"), "token-yearly"))
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(app.isAlreadyPurchased())
    }

    @Test
    fun subscribeEndsCancelledForUnpaidStore() {
        val activity = Robolectric.buildActivity(
            SubscriptionActivity::class.java,
            Intent(app, SubscriptionActivity::class.java).putExtra("from_activity", "main")
        ).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        for (card in listOf(R.id.card_view_weekly1, R.id.card_view_monthly, R.id.cl_year_offer)) {
            activity.findViewById<View>(card).performClick()
            activity.findViewById<View>(R.id.btnSubscription).performClick()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        }
        assertFalse(app.isAlreadyPurchased())
        assertFalse(activity.isFinishing)
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun pickedPlanIsPricedBoughtAndUnlocksTheApp() {
        for ((id, micros) in listOf("sku_weekly" to 1_990_000L, "sku_removeads_morefeatures" to 4_990_000L, "sku_yearly" to 29_990_000L)) {
            val phase = ProductDetails.PricingPhase(micros, "USD")
            val offer = ProductDetails.SubscriptionOfferDetails("offer-$id", ProductDetails.PricingPhases(listOf(phase)))
            BillingClient.knownProducts.add(ProductDetails(id, BillingClient.ProductType.SUBS, listOf(offer)))
        }
        BillingClient.ownedPurchases.add(Purchase(listOf("sku_removeads_morefeatures"), "token-monthly"))
        val activity = Robolectric.buildActivity(
            SubscriptionActivity::class.java,
            Intent(app, SubscriptionActivity::class.java).putExtra("from_activity", "main")
        ).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("USD 4.99", activity.findViewById<TextView>(R.id.tv_monthly_price).text.toString())
        assertEquals("USD 29.99", activity.findViewById<TextView>(R.id.tv_price_yearly).text.toString())

        // The default weekly plan is not owned: its flow ends cancelled.
        activity.findViewById<View>(R.id.btnSubscription).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertFalse(app.isAlreadyPurchased())

        activity.findViewById<View>(R.id.card_view_monthly).performClick()
        activity.findViewById<View>(R.id.btnSubscription).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(app.isAlreadyPurchased())
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertTrue(activity.isFinishing)
        assertTrue(Lists.getThemeList(app).all { it.isLocked })
        assertTrue(Lists.getFontFamilyList(app).all { it.isLocked })
        assertTrue(Lists.getMoodPackList(app).all { it.isLocked })
    }
}
