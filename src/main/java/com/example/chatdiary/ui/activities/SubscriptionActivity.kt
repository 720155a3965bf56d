/*
 * Shows three subscription plans (weekly, monthly and yearly), keeps track of the chosen one, and
 * starts a purchase through IapConnector. onCreate highlights the weekly plan, wires the clicks,
 * then builds the connector and registers its listener. Tapping a plan restyles the cards and text
 * views and stores that plan's product id in productId. The subscribe button passes productId to
 * the connector. Price updates from the listener fill the price labels, and a completed purchase
 * opens MainActivity. The close button and system back both go through backPress, which picks the
 * next screen from the "from_activity" intent extra.
 */
package com.example.chatdiary.ui.activities

import android.os.Bundle
import android.text.method.LinkMovementMethod
import com.example.chatdiary.R
import com.example.chatdiary.data.local.shared_pref.SharedPref
import com.example.chatdiary.databinding.ActivitySubscriptionBinding
import com.example.chatdiary.ui.activities.intro_screens.IntroProfileActivity
import com.example.chatdiary.utils.ThemeClass
import com.example.chatdiary.utils.activityBackPress
import com.example.chatdiary.utils.onSingleClick
import com.example.chatdiary.utils.openActivity
import com.example.chatdiary.utils.openActivityWithParameter
import com.example.chatdiary.utils.selectUnselectCardView
import com.example.chatdiary.utils.selectUnselectOfferTextview
import com.example.chatdiary.utils.selectUnselectPriceTextview
import com.example.chatdiary.utils.showToast
import com.example.chatdiary.utils.updateSubscriptionStatus
import com.example.chatdiary.utils.billing.DataWrappers
import com.example.chatdiary.utils.billing.IapConnector
import com.example.chatdiary.utils.billing.SubscriptionServiceListener

class SubscriptionActivity : ThemeClass() {

    /**
     * Built lazily on first access. setContentView and every later access share this one instance,
     * so the views being styled are the ones on screen.
     */
    private val binding: ActivitySubscriptionBinding by lazy { ActivitySubscriptionBinding.inflate(layoutInflater) }
    private val sharedPrefs by lazy { SharedPref(this) }
    /**
     * Must match the highlighted card. It starts as the weekly id because selectOfferByDefault
     * highlights the weekly card when the screen opens.
     */
    private var productId = "sku_weekly"


    /**
     * Assigned only in initPremium. The subscribe click handler reads it, so initPremium has to
     * run in onCreate before any click can arrive.
     */
    private lateinit var iapConnector: IapConnector

    companion object {
        private const val AUTO_SCROLL_DELAY: Long = 1000
    }

    /**
     * Order matters. The layout is set before its views are styled or get listeners, and the
     * connector is created last. Click listeners only fire after onCreate returns, by which time
     * the connector exists.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        selectOfferByDefault(binding)
        initializeClickListener(binding)
        initPremium()
    }

    /**
     * Weekly views are passed first and the monthly and yearly views after, in the same order the
     * click handlers use for their own plan. It doubles as the weekly card's click action.
     */
    private fun selectOfferByDefault(binding: ActivitySubscriptionBinding) {
        selectUnselectCardView(
            this,
            binding.cardViewWeekly1,
            binding.cardViewMonthly,
            binding.clYearOffer
        )
        selectUnselectOfferTextview(
            this,
            binding.tvWeeklyDescription,
            binding.tvMonthlyDescription,
            binding.tvYearOfferDesc
        )
        selectUnselectOfferTextview(
            this,
            binding.tvWeekly,
            binding.tvMonthly,
            binding.tvYearOffer
        )
        selectUnselectPriceTextview(
            this,
            binding.tvWeeklyPrice,
            binding.tvMonthlyPrice,
            binding.tvPriceYearly
        )
    }


    private fun initializeClickListener(binding: ActivitySubscriptionBinding) = binding.run {
        // Lets links inside the payment text respond to taps.
        tvPayment.movementMethod = LinkMovementMethod.getInstance()

        // The close icon and the system back press both lead to the same routing in backPress.
        subLayout.ivCancel.onSingleClick(this@SubscriptionActivity) { backPress() }
        this@SubscriptionActivity.activityBackPress(onBackPressedDispatcher) { backPress() }

        // Subscribes to whichever product id the last card tap stored.
        btnSubscription.onSingleClick(this@SubscriptionActivity) {
            iapConnector.subscribe(
                this@SubscriptionActivity,
                productId
            )
        }

        // Reuses the default styling, then restores the weekly id.
        cardViewWeekly1.setOnClickListener {
            selectOfferByDefault(binding)
            productId = "sku_weekly"
        }
        // Each plan handler passes its own card, title, price and description first and the other
        // two plans' views after, so the styling always covers all three plans together.
        cardViewMonthly.setOnClickListener {
            selectUnselectCardView(
                this@SubscriptionActivity,
                binding.cardViewMonthly,
                binding.cardViewWeekly1,
                binding.clYearOffer
            )
            selectUnselectOfferTextview(
                this@SubscriptionActivity,
                binding.tvMonthly,
                binding.tvWeekly,
                binding.tvYearOffer
            )
            selectUnselectPriceTextview(
                this@SubscriptionActivity,
                binding.tvMonthlyPrice,
                binding.tvWeeklyPrice,
                binding.tvPriceYearly
            )
            selectUnselectOfferTextview(
                this@SubscriptionActivity,
                binding.tvMonthlyDescription,
                binding.tvWeeklyDescription,
                binding.tvYearOfferDesc
            )
            productId = "sku_removeads_morefeatures"
        }
        clYearOffer.setOnClickListener {
            selectUnselectCardView(
                this@SubscriptionActivity,
                binding.clYearOffer,
                binding.cardViewMonthly,
                binding.cardViewWeekly1
            )
            selectUnselectOfferTextview(
                this@SubscriptionActivity,
                binding.tvYearOffer,
                binding.tvMonthly,
                binding.tvWeekly
            )
            selectUnselectPriceTextview(
                this@SubscriptionActivity,
                binding.tvPriceYearly,
                binding.tvWeeklyPrice,
                binding.tvMonthlyPrice
            )
            selectUnselectOfferTextview(
                this@SubscriptionActivity,
                binding.tvYearOfferDesc,
                binding.tvWeeklyDescription,
                binding.tvMonthlyDescription
            )
            // Yearly card chosen: the id sent on the next subscribe tap.
            productId = "sku_yearly"
        }

    }

    private fun initPremium() {
        // The ids offered to the connector. They must equal the ids the card handlers store and
        // the keys matched in onPricesUpdated.
        val productIdsSubs: List<String> = listOf(
            "sku_weekly", "sku_removeads_morefeatures", "sku_yearly"
        )
        val base64EncodedPublicKey = "YOUR_BASE64_ENCODED_PUBLIC_KEY"
        iapConnector = IapConnector(
            context = this,
            subscriptionIdlist = productIdsSubs,
            key = base64EncodedPublicKey,
            enableLogging = true
        )

        iapConnector.addSubscriptionListener(object : SubscriptionServiceListener {
            override fun onSubscriptionRestored(purchaseInfo: DataWrappers.PurchaseInfo) {

            }

            // Marks the subscription active, then replaces this screen with MainActivity. The
            // toast is shown after finish using this activity as its context.
            override fun onSubscriptionPurchased(purchaseInfo: DataWrappers.PurchaseInfo) {
                //handle purchase
                updateSubscriptionStatus(this@SubscriptionActivity, true)
                sharedPrefs.putBoolean("purchased", false)
                openActivity(this@SubscriptionActivity, MainActivity::class.java)
                finish()
                this@SubscriptionActivity.showToast(
                    getString(R.string.subscription_purchased)
                )
            }

            // Only keys that match one of the three plan ids update a label; any other key is
            // skipped.
            override fun onPricesUpdated(iapKeyPrices: Map<String, List<DataWrappers.ProductDetails>>) {
                //list of available products will be received here, so you can update UI with prices if needed
                iapKeyPrices.keys.forEachIndexed { index, key ->
                    when (key) {
                        "sku_removeads_morefeatures" -> {
                            // Reads just the first ProductDetails for the key and writes the
                            // currency code and price joined by a space, for example "USD" and
                            // "4.99" become "USD 4.99".
                            val priceCode =
                                iapKeyPrices[key]?.get(0)?.priceCurrencyCode.toString()
                            val price = iapKeyPrices[key]?.get(0)?.price.toString()
                            binding.tvMonthlyPrice.text = "$priceCode $price"
                        }

                        "sku_weekly" -> {
                            val priceCode =
                                iapKeyPrices[key]?.get(0)?.priceCurrencyCode.toString()
                            val price = iapKeyPrices[key]?.get(0)?.price.toString()
                            binding.tvWeeklyPrice.text = "$priceCode $price"
                        }

                        "sku_yearly" -> {
                            val priceCode =
                                iapKeyPrices[key]?.get(0)?.priceCurrencyCode.toString()
                            val price = iapKeyPrices[key]?.get(0)?.price.toString()
                            binding.tvPriceYearly.text = "$priceCode $price"
                        }
                    }
                }

            }

            override fun onEmptyPurchasedList() {


            }
        })
    }

    /**
     * Every branch finishes this activity; the branches differ only in which screen, if any, opens
     * first.
     */
    private fun backPress() {
        // With no extra, the else branch at the end only finishes the activity.
        val fromActivity = intent.getStringExtra("from_activity")
        if (fromActivity != null) {
            // The "main", "splash", "theme" and "password" values all return to MainActivity.
            // Matching is exact and case-sensitive, so "Permission" needs its capital P.
            when (fromActivity) {
                "main" -> {
                    openActivity(this, MainActivity::class.java)
                    finish()
                }

                "splash" -> {
                    openActivity(this, MainActivity::class.java)
                    finish()
                }

                "setting" -> {
                    openActivity(this, SettingActivity::class.java)
                    finish()
                }

                "theme" -> {
                    openActivity(this, MainActivity::class.java)
                    finish()
                }

                "password" -> {
                    openActivity(this, MainActivity::class.java)
                    finish()
                }

                "Permission" -> {
                    // Passes "subscription" as from_activity so IntroProfileActivity can tell
                    // where it was opened from.
                    openActivityWithParameter(
                        this,
                        IntroProfileActivity::class.java,
                        "from_activity",
                        "subscription"
                    )
                    finish()
                }

                "moodpack" -> {
                    openActivity(this, MoodPackActivity::class.java)
                    finish()
                }
                "font" -> {
                    openActivity(this, FontsActivity::class.java)
                    finish()
                }
                "chatbot" -> {
                    openActivity(this, ChatBotActivity::class.java)
                    finish()
                }
                else->{
                    // An unrecognised extra value closes this screen without opening another.
                    finish()
                }
            }
        } else {
            finish()
        }
    }
}
