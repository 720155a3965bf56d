/*
 * Hosts the diary's main screen. Destination changes in the navigation host drive the bottom bar,
 * the home button, the toolbar icons and their click handlers. The screen also has a side drawer,
 * a diary-creation dialog, rate-us and exit sheets and a profile picture picker. onCreate sets
 * things up in a fixed order: getData reads intent extras and stored values, menu titles get sized
 * and then given a font, and then listeners are installed. isDrawerOpen, fromSettingScreen and
 * moodPackName are shared state that later decide back handling, the start tab and the emoji list
 * of each new create dialog. Dialogs and the drawer pass true to hideNativeADListener when they
 * appear and false when they close.
 */
package com.example.chatdiary.ui.activities

import android.app.Dialog
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.style.TypefaceSpan
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.TextView

import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.NavigationUI
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.example.chatdiary.R
import com.example.chatdiary.ads.InterstitialAds
import com.example.chatdiary.data.local.adapters.EmojiAdapter
import com.example.chatdiary.data.local.data_store.DataStoreProvider
import com.example.chatdiary.data.local.model.EmojiModel
import com.example.chatdiary.data.local.shared_pref.SharedPref
import com.example.chatdiary.databinding.ActivityMainBinding
import com.example.chatdiary.databinding.DialogCreateCardItemBinding
import com.example.chatdiary.databinding.LayoutExitDialogBinding
import com.example.chatdiary.databinding.LayoutRateUsBinding
import com.example.chatdiary.interfaces.OnEmojiClick
import com.example.chatdiary.ui.activities.intro_screens.LanguagesActivity
import com.example.chatdiary.utils.*
import com.example.chatdiary.viewModels.ItemViewModel
import com.google.android.material.bottomsheet.BottomSheetDialog

import java.io.File
import java.io.FileOutputStream

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Listens to its own drawer so that isDrawerOpen follows the drawer however it is opened or
 * closed.
 */
class MainActivity : ThemeClass(), DrawerLayout.DrawerListener {
    /**
     * Inflated on first access; setContentView in onCreate is the first use, so every later
     * reference works on the views that are on screen.
     */
    internal val binding: ActivityMainBinding by lazy { ActivityMainBinding.inflate(layoutInflater) }
    private var navController: NavController? = null
    private var navHostFragment: NavHostFragment? = null
    private var isDrawerOpen = false
    /**
     * Holds the FromSettingScreen extra. Only the value "1" matters: it makes getData select the
     * theme tab and makes back open SettingActivity instead of walking the nav graph.
     */
    private var fromSettingScreen: String? = null
    /**
     * Set from outside this class to receive the id of the range chosen in the mood-tracking popup
     * menu; while it is null, choices in that menu do nothing.
     */
    var menuItemClicked: ((Int) -> Unit)? = null
    internal val dataStoreProvider by lazy { DataStoreProvider(this) }
    internal val itemViewModel: ItemViewModel by viewModel()
    private var sharedPref: SharedPref? = null
    private var profileUrl: ImageView? = null
    private var headerView: View? = null
    /**
     * Written by getData from both the data store flow and shared preferences; setEmojiAdapter
     * matches it against "Mood Pack 1" to "Mood Pack 5".
     */
    var moodPackName: String? = null
    var emojiName: String? = null
    /**
     * Updated as soon as an emoji is tapped, whereas emojiName only changes when the data store
     * flow emits the written name.
     */
    var selectedEmoji: String = ""
    private var emojiAdapter: EmojiAdapter? = null
    /**
     * Points to the views of the most recent create dialog; reading it before
     * showDiaryCreateItemDialog has run throws UninitializedPropertyAccessException.
     */
    private lateinit var dialogBinding: DialogCreateCardItemBinding
    private var profileImageUri: String? = null
    /**
     * Last value reported by the rate-us rating bar; the continue button chooses between the store
     * rating and an email from it.
     */
    private var rate = 0f
    var check = false

    /**
     * Result launchers must be registered while the activity is being created, which is why this
     * one is built in a field initializer rather than in openImageChooser.
     */
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                // A cancelled pick, or a result without a data URI, leaves the saved image and the
                // drawer header untouched.
                result.data?.data?.also { uri ->
                    val input = contentResolver.openInputStream(uri)
                    // Every pick is copied to the same file in internal storage, so a new image
                    // overwrites the old one and the stored path stays the same.
                    val file = File(this.filesDir, "profileImage.jpg")
                    val output = FileOutputStream(file)
                    // use closes both streams even when copying throws.
                    output.use { input?.use { stream -> stream.copyTo(it) } }
                    // getData reads this path back on the next start to show the picture in the
                    // drawer header.
                    sharedPref?.putString("imageUri", file.absolutePath)
                    profileUrl?.let { showImage(this, file.absolutePath, it) }
                }
            }
        }

     /**
      * Given to every EmojiAdapter. A tap stores the emoji name in the data store and also keeps
      * it at once in selectedEmoji.
      */
     private val onItemClick = object: OnEmojiClick {
        override fun click(position: Int, model: EmojiModel) {
            dataStoreProvider.dataStores().writeEmojiName(this@MainActivity, model.name)
            selectedEmoji = model.name

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Locked closed so swipes cannot open the drawer. The menu icon on the home destination
        // still opens it from code, because the lock only blocks user gestures.
        binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        sharedPref = SharedPref(this)
        // Registered early so isDrawerOpen and the native ad callback follow every open and close.
        binding.drawerLayout.addDrawerListener(this)

        // Routes system back through backPressed, so back closes an open drawer before anything
        // else happens.
        activityBackPress(onBackPressedDispatcher) {
            backPressed()
        }
        showConsentForm()

        //Check Notification Permission
        getNotificationPermission()
        // A null tint list lets the drawer icons keep their own colours.
        binding.navigationDrawer.itemIconTintList = null
        navHostFragment =
            supportFragmentManager.findFragmentById(R.id.fragment) as NavHostFragment
        navController = navHostFragment?.navController
        // Ties the bottom bar to the nav graph so the selected item follows the current
        // destination; the item listener that NavigationUI installs here is replaced further down.
        NavigationUI.setupWithNavController(binding.bottomNavigationView, navController!!)
        checkUpdate(binding.root)
        if (isAlreadyPurchased(this)) {
            binding.toolbar.imgPremium.gone()
        }

        lifecycleScope.launch {
            dataStoreProvider.dataStores().readUserName(this@MainActivity).collectLatest {
                UpdateToolbarTitleAction(this@MainActivity)(it)
            }
        }

        // Runs before the bottom bar listener below is set. So when getData selects the theme tab
        // for the FromSettingScreen case, NavigationUI's listener handles it and no interstitial
        // is shown.
        getData()
        setBottomSheetTextSize()
        // Must come after setBottomSheetTextSize. The font span is laid over the titles that are
        // already styled, so swapping the two calls would let the size styling overwrite the font.
        setBottomNavFontFamily()

        //Home Button
        binding.containerHome.onSingleClick(this) {
            showDiaryCreateItemDialog()
        }

        //bottom Navigation Onclick
        binding.bottomNavigationView.setOnItemSelectedListener { item ->
            when (item.itemId) {
                R.id.moodTrackFragment -> navigateToFragment(R.id.moodTrackFragment)
                R.id.themeFragment -> navigateToFragment(R.id.themeFragment)
            }
            true
        }

        // All destinations share the toolbar views, so each branch resets the visibility, icon and
        // click handler of the views it uses. A new destination must do the same or it keeps the
        // previous destination's handlers.
        navController?.addOnDestinationChangedListener { _, destination, _ ->
            when (destination.id) {
                R.id.homeFragment -> {
                    binding.bottomNavigationView.visible()
                    binding.containerHome.visible()

                    binding.toolbar.apply {
                        if (isAlreadyPurchased(this@MainActivity)) {
                            imgPremium.gone()
                        } else {
                            imgPremium.visible()
                            // Only non-subscribers see the premium shortcut. The check runs on
                            // every return to home, so a purchase made in the meantime hides it.
                            imgPremium.onSingleClick(this@MainActivity) {
                                openActivityWithParameter(
                                    this@MainActivity,
                                    SubscriptionActivity::class.java,
                                    "from_activity",
                                    "main"
                                )
                            }
                        }
                        imgSearch.visible()
                        imgSearch.onSingleClick(this@MainActivity) {
                            ListenerInvokeAction()
                        }
                        imgSetting.apply {
                            visible()
                            setImageResource(R.drawable.setting)
                            // Opening settings finishes this activity, so returning from settings
                            // creates a new MainActivity.
                            onSingleClick(this@MainActivity) {
                                openActivityWithParameter(
                                    this@MainActivity,
                                    SettingActivity::class.java,
                                    "FromSettingScreen", "1"
                                )
                                finish()
                            }
                        }
                        // Restores the menu icon and drawer opening, which hideBottomNav swapped
                        // for a back arrow on the other destinations.
                        imgMenu.setImageResource(R.drawable.menu)
                        imgMenu.onSingleClick(this@MainActivity) {
                            binding.drawerLayout.open()
                            isDrawerOpen = true
                        }
                    }
                }

                R.id.moodTrackFragment -> {
                    hideBottomNav()
                    binding.toolbar.apply {
                        imgPremium.gone()
                        imgSearch.invisible()
                        imgSetting.visible()
                        // On the mood tracker the settings slot becomes an overflow button that
                        // opens the range popup.
                        imgSetting.setImageResource(R.drawable.toolbar_menu)
                        imgSetting.onSingleClick(this@MainActivity) {
                            inflatePopUpMenu()
                        }
                    }
                }

                R.id.themeFragment -> {
                    hideBottomNav()
                    binding.toolbar.apply {
                        imgPremium.gone()
                        imgSetting.invisible()
                        imgSearch.invisible()
                    }
                }
            }
        }

        // Every drawer item closes the drawer afterwards, and returning true shows the item as
        // selected.
        binding.navigationDrawer.setNavigationItemSelectedListener { item ->
            when (item.itemId) {
                R.id.languages -> {
                    openActivityWithParameter(
                        this,
                        LanguagesActivity::class.java,
                        "from_activity",
                        "main"
                    )
                }

                R.id.privacyPolicy -> {
                    val url =
                        "https://diary-app.example/p/privacy-policy.html"
                    openBrowser(url)
                }

                R.id.rateUs -> {
                    showRateUsDialog()
                }

                R.id.shareApp -> {
                    shareApp(this)
                }
            }
            binding.drawerLayout.closeDrawer(Gravity.START)
            true
        }
        // The footer shows the app's versionName from the package manager after the localized
        // version label.
        val info = packageManager.getPackageInfo(packageName, 0)
        val versionName = info.versionName

        binding.navigationDrawer.findViewById<TextView>(R.id.nav_footer_textview).text = resources.getString(R.string.version) + " " + versionName

        binding.toolbar.icConsentForm.onSingleClick(this, 1000) {
            consentFormForEurope {

            }
        }
    }

    /**
     * Does nothing when the target is already on screen, so repeated taps neither reload it nor
     * trigger an ad. Otherwise the navigation waits for the interstitial callback.
     */
    private fun navigateToFragment(destinationFragmentId: Int) {
        val isCurrentDestination = navController?.currentDestination?.id == destinationFragmentId

        if (!isCurrentDestination) {
            InterstitialAds.showInterstitialClick(this) {
                navController?.navigate(destinationFragmentId)
            }
        }
    }


    /**
     * Each listed choice forwards its menu id through menuItemClicked and dismisses the popup;
     * returning true consumes every click, including ids not listed.
     */
    internal fun inflatePopUpMenu() {
        val popUpMenu = PopupMenu(this, binding.toolbar.imgSetting)
        popUpMenu.menuInflater.inflate(R.menu.menu_mood_tracking, popUpMenu.menu)
        popUpMenu.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.all_time -> {
                    menuItemClicked?.invoke(R.id.all_time)
                    popUpMenu.dismiss()
                }

                R.id.seven_days -> {
                    menuItemClicked?.invoke(R.id.seven_days)
                    popUpMenu.dismiss()
                }

                R.id.thirty_days -> {
                    menuItemClicked?.invoke(R.id.thirty_days)
                    popUpMenu.dismiss()
                }
            }
            true
        }
        popUpMenu.show()
    }


    /**
     * Builds a new sheet on every call. The native ad callback gets true half a second after the
     * sheet is shown, and false on any dismissal, including after continue or cancel.
     */
    private fun showRateUsDialog() {
        val dialog = BottomSheetDialog(this, R.style.TransparentDialog)
        val dialogBinding = LayoutRateUsBinding.inflate(layoutInflater)

        dialog.setContentView(dialogBinding.root)
        dialog.setOnDismissListener {
            hideNativeADListener?.invoke(false)
        }
        // ✅ Update button text and input visibility based on rating
        dialogBinding.ratingBar.setOnRatingBarChangeListener { _, rating, _ ->
            rate = rating
            // A rating of exactly 4 keeps the feedback text and input; only higher values such as
            // 4.5 or 5 switch to the rate-us wording.
            if (rating > 4) {
                dialogBinding.btnContinue.setText(R.string.rate_us)
                dialogBinding.edtFeedback.invisible()
                dialogBinding.tvRateUsContent.visible()
            } else {
                dialogBinding.btnContinue.setText(R.string.feedback)
                dialogBinding.edtFeedback.visible()
                dialogBinding.tvRateUsContent.invisible()
            }
        }

        // ✅ Handle continue button
        dialogBinding.btnContinue.onSingleClick(this) {
            // Reads the stored rate rather than the bar, so the action matches the label the bar
            // listener last put on the button.
            if (rate > 4) {
                diaryLog("if rating is 5 then go to play store")
                rateUs(this)
                dialog.dismiss()
            } else {
                // The sheet closes before the email is composed. An empty or blank field still
                // leads to an email, just with an empty body.
                dialog.dismiss()
                val feedback = dialogBinding.edtFeedback.text.toString().trim()
                if (feedback.isNotEmpty()) {
                    diaryLog("if rating is less then 5 and feedback is :$feedback, then go to gmail")
                    sendEmail(feedback)
                } else {
                    diaryLog("if rating is less then 5 and feedback is empty, then also go to gmail")
                    sendEmail("")
                    Log.d("TAG", "showRateUsDialog: NO FEEDBACK")
                }
            }
        }

        // ✅ Cancel
        dialogBinding.btnCancel.onSingleClick(this) {
            dialog.dismiss()
        }

        dialog.show()
        afterDelay(500) {
            hideNativeADListener?.invoke(true)
        }
    }

    /**
     * The saved value is "Medium", "Large" or "Small", with "Medium" as the default. Any other
     * value, or a null sharedPref, leaves the titles as inflated. The three &#160; entities put
     * non-breaking spaces before the mood tracker title.
     */
    private fun setBottomSheetTextSize() {
        when (sharedPref?.getString("fontSizeSelection", "Medium")) {
            "Medium" -> {
                val menu = binding.bottomNavigationView.menu
                val item1 = menu.findItem(R.id.themeFragment)
                item1.title =
                    Html.fromHtml("<big>" + getString(R.string.theme) + "</big>")

                val item2 = menu.findItem(R.id.moodTrackFragment)
                item2.title =
                    Html.fromHtml("&#160;&#160;&#160;<big>" + getString(R.string.mood_tracker) + "</big>")

                // In the medium size the drawer entries also get a fixed text colour along with
                // the larger text.
                val menu1 = binding.navigationDrawer.menu
                val item3 = menu1.findItem(R.id.shareApp)
                item3.title =
                    Html.fromHtml("<big><font color='#424242'>" + getString(R.string.share) + "</font></big>")

                val item4 = menu1.findItem(R.id.rateUs)
                item4.title =
                    Html.fromHtml("<big><font color='#424242'>" + getString(R.string.rate_us) + "</font></big>")

                val item5 = menu1.findItem(R.id.privacyPolicy)
                item5.title =
                    Html.fromHtml("<big><font color='#424242'>" + getString(R.string.privacy_policy) + "</font></big>")
                val item6 = menu1.findItem(R.id.languages)
                item6.title =
                    Html.fromHtml("<big><font color='#424242'>" + getString(R.string.languages) + "</font></big>")

            }

            "Large" -> {
                val menu = binding.bottomNavigationView.menu
                val item1 = menu.findItem(R.id.themeFragment)
                item1.title =
                    Html.fromHtml("<big><b>" + getString(R.string.theme) + "</b></big>")

                val item2 = menu.findItem(R.id.moodTrackFragment)
                item2.title =
                    Html.fromHtml("&#160;&#160;&#160;<big><b>" + getString(R.string.mood_tracker) + "</b></big>")

                // On Android 9 and lower the drawer titles get bold text with a fixed colour; on
                // newer versions they get the larger bold text instead.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                    val menu1 = binding.navigationDrawer.menu
                    val item3 = menu1.findItem(R.id.shareApp)
                    item3.title =
                        Html.fromHtml("<b><font color='#424242'>" + getString(R.string.share) + "</font></b>")

                    val item4 = menu1.findItem(R.id.rateUs)
                    item4.title =
                        Html.fromHtml("<b><font color='#424242'>" + getString(R.string.rate_us) + "</font></b>")

                    val item5 = menu1.findItem(R.id.privacyPolicy)
                    item5.title =
                        Html.fromHtml("<b><font color='#424242'>" + getString(R.string.privacy_policy) + "</font></b>")
                    val item6 = menu1.findItem(R.id.languages)
                    item6.title =
                        Html.fromHtml("<b><font color='#424242'>" + getString(R.string.languages) + "</font></b>")

                } else {
                    val menu1 = binding.navigationDrawer.menu
                    val item3 = menu1.findItem(R.id.shareApp)
                    item3.title =
                        Html.fromHtml("<big><b>" + getString(R.string.share) + "<b></big>")

                    val item4 = menu1.findItem(R.id.rateUs)
                    item4.title =
                        Html.fromHtml("<big><b>" + getString(R.string.rate_us) + "<b></big>")

                    val item5 = menu1.findItem(R.id.privacyPolicy)
                    item5.title =
                        Html.fromHtml("<big><b>" + getString(R.string.privacy_policy) + "<b></big>")
                    val item6 = menu1.findItem(R.id.languages)
                    item6.title =
                        Html.fromHtml("<big><b>" + getString(R.string.languages) + "<b></big>")
                }
            }

            "Small" -> {
                val menu = binding.bottomNavigationView.menu
                val item1 = menu.findItem(R.id.themeFragment)
                item1.title = Html.fromHtml("<small>" + getString(R.string.theme) + "</small>")

                val item2 = menu.findItem(R.id.moodTrackFragment)
                item2.title =
                    Html.fromHtml("<small>" + getString(R.string.mood_tracker) + "</small>")

                val menu1 = binding.navigationDrawer.menu
                val item3 = menu1.findItem(R.id.shareApp)
                item3.title = Html.fromHtml("<small>" + getString(R.string.share) + "</small>")

                val item4 = menu1.findItem(R.id.rateUs)
                item4.title =
                    Html.fromHtml("<small>" + getString(R.string.rate_us) + "</small>")

                val item5 = menu1.findItem(R.id.privacyPolicy)
                item5.title =
                    Html.fromHtml("<small>" + getString(R.string.privacy_policy) + "</small>")
                val item6 = menu1.findItem(R.id.languages)
                item6.title =
                    Html.fromHtml("<small>" + getString(R.string.languages) + "</small>")
            }
        }
    }

    /**
     * Maps the stored font name to a bundled asset. The default is the localized Poppins name, and
     * a name not listed leaves typeface null.
     */
    private fun setBottomNavFontFamily() {
        var typeface: Typeface? = null
        when (sharedPref?.getString("fontName", getString(R.string.poppins))) {
            getString(R.string.poppins) -> {
                typeface =
                    Typeface.createFromAsset(assets, "fonts/Poppins-Regular.ttf")
            }

            "Port Lligat Sans" -> {
                typeface =
                    Typeface.createFromAsset(assets, "fonts/port_lligat_sans_regular.ttf")
            }

            "Pragati Narrow" -> {
                typeface =
                    Typeface.createFromAsset(assets, "fonts/PragatiNarrow-Regular.ttf")
            }

            "Quantico" -> {
                typeface = Typeface.createFromAsset(assets, "fonts/Quantico-Regular.ttf")

            }

            "Prata" -> {
                typeface = Typeface.createFromAsset(assets, "fonts/Prata-Regular.ttf")

            }

            "Preahvihear" -> {
                typeface =
                    Typeface.createFromAsset(assets, "fonts/Preahvihear-Regular.ttf")
            }

            "Prociono" -> {
                typeface =
                    Typeface.createFromAsset(assets, "fonts/Prociono-Regular.ttf")
            }

            "Product Sans" -> {
                typeface =
                    Typeface.createFromAsset(assets, "fonts/Product-Sans-Regular.ttf")
            }

            "Rammetto One" -> {
                typeface =
                    Typeface.createFromAsset(assets, "fonts/RammettoOne-Regular.ttf")
            }

            "Prosto One" -> {
                typeface = Typeface.createFromAsset(assets, "fonts/ProstoOne-Regular.ttf")

            }

            "Quando" -> {
                typeface = Typeface.createFromAsset(assets, "fonts/Quando-Regular.ttf")

            }

            "Praise" -> {
                typeface = Typeface.createFromAsset(assets, "fonts/Praise-Regular.ttf")
            }

            "Princess Sofia" -> {
                typeface =
                    Typeface.createFromAsset(assets, "fonts/PrincessSofia-Regular.ttf")
            }

        }

        // TypefaceSpan(Typeface) needs API 28, so older devices keep the default menu font and
        // only log.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val typefaceSpan = if (typeface != null) TypefaceSpan(typeface) else null

            for (i in 0 until binding.bottomNavigationView.menu.size()) {
                val menuItem = binding.bottomNavigationView.menu.getItem(i)
                // SpannableStringBuilder keeps the spans already on the title, such as the size
                // tags from setBottomSheetTextSize. The new span covers the whole title, from 0 to
                // its length.
                val mNewTitle = SpannableStringBuilder(menuItem.title)
                mNewTitle.setSpan(typefaceSpan, 0, mNewTitle.length, 0)
                menuItem.title = mNewTitle
            }
            // The drawer menu gets the same span as the bottom bar.
            for (i in 0 until binding.navigationDrawer.menu.size()) {
                val menuItem = binding.navigationDrawer.menu.getItem(i)
                val mNewTitle = SpannableStringBuilder(menuItem.title)
                mNewTitle.setSpan(typefaceSpan, 0, mNewTitle.length, 0)
                menuItem.title = mNewTitle
            }
        } else {
            Log.d("TAG", " Font Family Not applied due to lower version")
        }
    }

    private fun getData() {

        // Null when the activity was started without the extra.
        fromSettingScreen = intent.getStringExtra("FromSettingScreen")

        // The header ImageView is looked up once and kept, so resultLauncher can later update the
        // same view after a pick.
        headerView = binding.navigationDrawer.getHeaderView(0)
        profileUrl = headerView?.findViewById(R.id.imgProfile)

        headerView?.findViewById<ConstraintLayout>(R.id.containerSetting)?.onSingleClick(this) {
            openImageChooser()
        }

        // Subscribers only get a toast. Others are sent to the subscription screen, and this
        // activity finishes.
        headerView?.findViewById<LinearLayout>(R.id.subscription_layout)?.onSingleClick(this) {
            binding.drawerLayout.closeDrawer(Gravity.START)
            if (isAlreadyPurchased(this)) {
                showToast(this, getString(R.string.already_purchased))
                return@onSingleClick
            }
            openActivityWithParameter(
                this,
                SubscriptionActivity::class.java,
                "from_activity",
                "main"
            )
            finish()
        }


        // Both collectors keep running while the lifecycle scope is active and overwrite their
        // field each time the stored value changes.
        lifecycleScope.launch {
            dataStoreProvider.dataStores().readEmojiName(this@MainActivity).collectLatest {
                emojiName = it
            }
        }
        lifecycleScope.launch {
            dataStoreProvider.dataStores().readMoodPack(this@MainActivity).collectLatest {
                moodPackName = it
            }
        }

        if (fromSettingScreen == "1") {
            binding.bottomNavigationView.selectedItemId = R.id.themeFragment
        }
        // Gives moodPackName a value right away, defaulting to "Mood Pack 1". The data store
        // collector above can overwrite it whenever it emits, and whichever value is written last
        // is used by the next create dialog.
        moodPackName = sharedPref?.getString("moodPackName", "Mood Pack 1")
        Log.e("TAG", "getData: $moodPackName")
        profileImageUri = sharedPref?.getString("imageUri", "")
        // An empty or missing path falls back to the bundled profile drawable.
        if (!profileImageUri.isNullOrEmpty()) {
            profileUrl?.setImageURI(Uri.parse(profileImageUri))
        } else {
            profileUrl?.setImageResource(R.drawable.profile)
        }
    }

    /**
     * Both branches launch the same document picker; without permission it is launched only from
     * the permission dialog's callback. CATEGORY_OPENABLE limits results to items that
     * resultLauncher can open as a stream.
     */
    private fun openImageChooser() {
        if (checkPermissions(this)) {
            val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
                addCategory(Intent.CATEGORY_OPENABLE)
                type = "image/*"  // Filter only images
            }
            resultLauncher.launch(intent)
        } else {
            showPermissionDialog(this){
                val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
                    addCategory(Intent.CATEGORY_OPENABLE)
                    type = "image/*"  // Filter only images
                }
                resultLauncher.launch(intent)
            }

        }

    }

    /**
     * Used by the mood and theme destinations. It hides the bottom bar and home button and turns
     * the menu icon into a back button that runs the same logic as system back.
     */
    private fun hideBottomNav() {
        binding.bottomNavigationView.gone()
        binding.containerHome.gone()
        binding.toolbar.imgMenu.setImageResource(R.drawable.ic_back)
        binding.toolbar.imgMenu.onSingleClick(this) {
            backPressed()
        }

    }

    /**
     * dialogBinding always refers to the most recently opened create dialog. Next creates the
     * diary when the trimmed title is not empty.
     */
    private fun showDiaryCreateItemDialog() {
        // A new dialog and binding are built on every tap, so the listeners and adapter set below
        // belong to this dialog only.
        val diaryItem = Dialog(this, R.style.CustomDialog)
        val emojiBinding = DialogCreateCardItemBinding.inflate(layoutInflater)
        diaryItem.setOnDismissListener {
            hideNativeADListener?.invoke(false)
        }
        dialogBinding = emojiBinding
        diaryItem.setContentView(emojiBinding.root)

        // The emoji list is chosen from moodPackName when the dialog opens; a later pack change
        // appears in the next dialog.
        setEmojiAdapter(emojiBinding)
        checkTitle(emojiBinding)

        emojiBinding.seeMore.onSingleClick(this) {
            // See more goes through the interstitial and then navigates straight to the theme
            // destination, without the current-destination check that navigateToFragment makes.
            InterstitialAds.showInterstitialClick(this) {
                hideDialog(diaryItem)
                navController?.navigate(R.id.themeFragment)
            }

        }

        emojiBinding.btnNext.onSingleClick(this) {
            val title = emojiBinding.edtDiaryTitle.text.toString().trim()
            if (title.isNotEmpty()) {
                // A blank title is ignored here as well as through the disabled button, so a title
                // of only spaces never creates an item.
                CreateDiaryItemAction(emojiBinding, this, diaryItem, emojiBinding)()
            }
        }

        emojiBinding.btnCancel.onSingleClick(this) {
            hideDialog(diaryItem)
        }

        // The dialog is shown only while the activity is not finishing. Here the ad callback gets
        // true right away, unlike the delayed calls of the two sheets.
        if (!isFinishing && !diaryItem.isShowing) {
            diaryItem.show()
            hideNativeADListener?.invoke(true)

        }
    }

    /**
     * Dismisses only a dialog that is showing, so calling it twice, or after the user has closed
     * the dialog, does nothing.
     */
    internal fun hideDialog(diaryItem: Dialog) {
        if (diaryItem.isShowing) {
            diaryItem.dismiss()

        }
    }



    /**
     * Shows the mood row once a title is typed, and keeps Next enabled only while the title
     * contains non-blank text. The state before the first edit comes from the layout.
     */
    private fun checkTitle(dialogBinding: DialogCreateCardItemBinding) {
        dialogBinding.edtDiaryTitle.addTextChangedListener(TitleTextWatcher(dialogBinding))
        dialogBinding.edtDiaryTitle.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // For example, "  " disables Next while "a " enables it; the click handler trims
                // the title again before using it.
                dialogBinding.btnNext.isEnabled = !s.isNullOrBlank()
            }
        })
    }

    /**
     * Any moodPackName other than the five pack names, including null, keeps the adapter from the
     * previous dialog. On the first dialog that adapter is null, so no emojis appear.
     */
    private fun setEmojiAdapter(dialogBinding: DialogCreateCardItemBinding) {
        Log.e("TAG", "setEmojiAdapter: $moodPackName", )
        when (moodPackName) {
            "Mood Pack 1" -> {
                emojiAdapter =
                    EmojiAdapter(Lists.emojiPack1, onItemClick)
            }

            "Mood Pack 2" -> {
                emojiAdapter =
                    EmojiAdapter(Lists.emojiPack2, onItemClick)
            }

            "Mood Pack 3" -> {
                emojiAdapter =
                    EmojiAdapter(Lists.emojiPack3,onItemClick)
            }

            "Mood Pack 4" -> {
                emojiAdapter =
                    EmojiAdapter(Lists.emojiPack4, onItemClick)
            }

            "Mood Pack 5" -> {
                emojiAdapter =
                    EmojiAdapter(Lists.emojiPack5, onItemClick)
            }
        }

        // Emojis scroll sideways in a single row.
        val layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        dialogBinding.rvEmojis.layoutManager = layoutManager
        dialogBinding.rvEmojis.adapter = emojiAdapter
    }

    /**
     * Checks run in order. An open drawer is closed first; next, a start from settings returns to
     * SettingActivity; only then does the current destination decide. Home asks to exit, the other
     * two navigate back to home, and any other destination ignores back.
     */
    private fun backPressed() {
        if (isDrawerOpen) {
            binding.drawerLayout.closeDrawer(Gravity.START)
            isDrawerOpen = false
        } else if (fromSettingScreen == "1") {
            openActivity(this, SettingActivity::class.java)
            finish()
        } else {
            when (navController?.currentDestination!!.id) {
                R.id.homeFragment -> {
                    showExitDialog()

                }

                R.id.moodTrackFragment -> {
                    findNavController().navigate(R.id.action_moodTrackFragment_to_homeFragment)
                }

                R.id.themeFragment -> {
                    findNavController().navigate(R.id.action_themeFragment_to_homeFragment)
                }
            }
        }
    }

    /**
     * Yes closes this activity and every activity below it in the task through finishAffinity; No
     * only closes the sheet. The ad callback is set to true 200 ms after showing and to false on
     * dismissal.
     */
    private fun showExitDialog() {
        val dialog = BottomSheetDialog(this, R.style.CustomDialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val bindingSheet = LayoutExitDialogBinding.inflate(layoutInflater)
        dialog.setContentView(bindingSheet.root)
        dialog.setOnDismissListener {
            hideNativeADListener?.invoke(false)
        }

        // Yes Button
        bindingSheet.btnYes.onSingleClick(this) {
            dialog.dismiss()
            finishAffinity()
        }

        // No Button
        bindingSheet.btnNo.onSingleClick(this) {
            dialog.dismiss()
        }

        if (!dialog.isShowing) {
            dialog.show()
        }
        afterDelay(200) {
            hideNativeADListener?.invoke(true)
        }

    }

    override fun onResume() {
        super.onResume()
        val prefChange =
            SharedPreferences.OnSharedPreferenceChangeListener { _: SharedPreferences?, key: String? ->
                if (key != null) {
                    when (key) {
                        "moodPackName" -> {
                            moodPackName =
                                sharedPref?.getString("moodPackName", resources.getString(R.string.mood_pack_1))
                            Log.e("TAG", "prefernce change: $moodPackName")
                        }
                    }
                }
            }
    }

    /**
     * Looks the nav host up on each call instead of using the cached navHostFragment field. If the
     * fragment with id fragment is not a NavHostFragment, the cast throws.
     */
    private fun findNavController(): NavController {
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.fragment) as NavHostFragment
        return navHostFragment.navController
    }

    override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
    }
    /**
     * Also runs when the drawer is opened from code, so isDrawerOpen is right either way; the
     * native ad callback gets true while the drawer is visible.
     */
    override fun onDrawerOpened(drawerView: View) {
        isDrawerOpen = true
        hideNativeADListener?.invoke(true)
    }

    /**
     * Also runs after the closeDrawer calls from drawer items and backPressed, resetting
     * isDrawerOpen.
     */
    override fun onDrawerClosed(drawerView: View) {
        isDrawerOpen = false
        hideNativeADListener?.invoke(false)
    }

    override fun onDrawerStateChanged(newState: Int) {
    }


    override fun onStop() {
        super.onStop()
        // Cancels a pending toast so it does not stay on screen after the activity stops.
        cancelToast()
    }

    /**
     * The consent icon's visibility is set once, from isShowConsentButton at creation, and is not
     * checked again later.
     */
    private fun showConsentForm() {
        if (isShowConsentButton) {
            binding.toolbar.icConsentForm.visible()
        } else {
            binding.toolbar.icConsentForm.gone()
        }
    }

    private fun getNotificationPermission() {
        sharedPref?.let {
            // The counter acts as a once-only flag: on the first run it goes from 0 to 1, so later
            // launches skip the block. Below Android 13 the counter is still raised, so the prompt
            // is never offered there, even after a system upgrade.
            if (it.getInt("notification_per", 0) == 0) {
                val count = it.getInt("notification_per", 0)
                it.putInt("notification_per", count + 1)
                // The runtime notification permission exists only from Android 13 (TIRAMISU), so
                // older versions skip the check.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    val hasNotificationPermission = checkNotificationPermission()
                    if (!hasNotificationPermission) {
                        askNotificationPermission()
                    }
                }
            }
        }
    }

    /**
     * Shows the notification permission dialog with an empty completion callback.
     */
    private fun askNotificationPermission() {
        showNotificationPermissionDialog {
        }
    }

}
