/*
 * Collects app-wide helpers as top-level and extension functions: screen and share intents,
 * permission checks and requests, a daily reminder alarm, toasts, dialogs, clipboard, image
 * loading and consent handling. Several helpers share mutable top-level state. sharedPref and
 * dataStoreProvider stay null until sharedPerferences and dataStoreInit run. Click throttling goes
 * from onSingleClick through getDelayTime and getChecksForTimer, which read the purchase flag
 * written by updateSubscriptionStatus, network state and remote ad settings. isSingleClick then
 * raises the shared singleClick flag and clears it later on the main looper. showPopupMenu drives
 * hideNativeADListener, and showToast keeps at most one toast of its own in the shared toast
 * field.
 */
package com.example.chatdiary.utils

import android.Manifest
import android.Manifest.permission.POST_NOTIFICATIONS
import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.RECORD_AUDIO
import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlarmManager
import android.app.Dialog
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.preference.PreferenceManager
import android.provider.Settings
import android.speech.SpeechRecognizer
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.PopupMenu
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.example.chatdiary.R
import com.example.chatdiary.data.local.broadcast_receiver.AlarmBroadCast
import com.example.chatdiary.data.local.data_store.DataStoreProvider
import com.example.chatdiary.data.local.shared_pref.SharedPref
import com.example.chatdiary.data.network.remoteConfig.RemoteClient
import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.google.firebase.messaging.FirebaseMessaging
import com.permissionx.guolindev.PermissionX
import java.io.File
import java.util.Calendar
import kotlinx.coroutines.launch

var listener: (() -> Unit)? = null
/**
 * Null until sharedPerferences runs; the safe calls in checkFontFamilyName then skip their writes
 * without any error.
 */
var sharedPref: SharedPref? = null
var myDialog: Dialog? = null
var dataStoreProvider: DataStoreProvider? = null
/**
 * Receives true about 80 ms after showPopupMenu shows a menu, and false when that menu is
 * dismissed.
 */
var hideNativeADListener: ((Boolean) -> Unit)? = null
/**
 * Written only inside the consent form callback of consentFormForEurope: true when the consent SDK
 * reports that privacy options are required.
 */
var isShowConsentButton=false
/**
 * One throttle flag shared by every onSingleClick view. While it is true, clicks on all such views
 * are ignored, not just clicks on the view that was tapped.
 */
var singleClick = false
/**
 * Holds the last toast from showToast so that the next call, or cancelToast, can cancel it first.
 */
var toast: Toast? = null
/**
 * The runtime permissions that showPermissionDialog asks for. From API 33 (TIRAMISU),
 * POST_NOTIFICATIONS takes the place of READ_EXTERNAL_STORAGE. Camera and audio recording are
 * requested on every version.
 */
private val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
    listOf(
        Manifest.permission.CAMERA,
        POST_NOTIFICATIONS,
        RECORD_AUDIO
    )
} else {
    listOf(
        Manifest.permission.CAMERA,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        RECORD_AUDIO
    )
}
/**
 * Must run before anything reads sharedPref. Each call replaces the previous instance.
 */
fun sharedPerferences(context: Context) {
    sharedPref = SharedPref(context)
}

/**
 * Like sharedPref, dataStoreProvider stays null until this runs.
 */
fun dataStoreInit(context: Context) {
    dataStoreProvider = DataStoreProvider(context)
}
/**
 * The callback is enabled from the start and tied to this owner's lifecycle. The dispatcher adds
 * it while the owner is started and removes it when the owner is destroyed. While it is active,
 * backPressListener replaces the default back behaviour.
 */
fun LifecycleOwner.activityBackPress(onBackPressedDispatcher: OnBackPressedDispatcher, backPressListener: () -> Unit) {
    onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            backPressListener()
        }
    })
}
/**
 * Schedules a broadcast to AlarmBroadCast that repeats daily, with the first one at calSet's time.
 */
fun Context.setAlarm(calSet: Calendar) {
    val intent = Intent(applicationContext, AlarmBroadCast::class.java)
    // Request code 100 with FLAG_UPDATE_CURRENT makes a repeat call reuse the same PendingIntent.
    // The alarm manager then replaces the earlier alarm instead of adding a second one.
    val pendingIntent = PendingIntent.getBroadcast(
        applicationContext,
        100,
        intent,
        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    )
    val triggerTime = calSet.timeInMillis
    val alarmManager =
        getSystemService(Context.ALARM_SERVICE) as AlarmManager
    // Creating the notification channel before scheduling means it exists before any alarm can
    // fire.
    createNotificationsChannels(this, triggerTime)
    // The inexact repeating alarm may be batched by the system, so each day's broadcast can come
    // some time after triggerTime. RTC_WAKEUP counts in wall-clock time and wakes the device.
    alarmManager.setInexactRepeating(
        AlarmManager.RTC_WAKEUP, triggerTime, AlarmManager.INTERVAL_DAY, pendingIntent
    )
}
// Creates the reminder channel and hands the given time back unchanged.
private fun createNotificationsChannels(context: Context, triggerTime: Long): Long {
    // Notification channels exist only from API 26; older versions skip the whole block.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        // Creating a channel whose id already exists does not recreate it. Repeated calls from
        // setAlarm are therefore allowed.
        val notificationChannel = NotificationChannel(
            context.getString(R.string.reminders_notification_channel_id),
            context.getString(R.string.reminders_notification_channel_name),
            NotificationManager.IMPORTANCE_HIGH
        )
        val notificationManager: NotificationManager? =
            ContextCompat.getSystemService(context, NotificationManager::class.java)
        // ContextCompat.getSystemService may return null, so the channel is only registered when a
        // manager is found.
        notificationManager?.createNotificationChannel(notificationChannel)

        val intent = Intent(context.applicationContext, AlarmBroadCast::class.java)
        intent.putExtra("title", "Chat Diary")
        intent.putExtra("message", "Take the time today to write your journey.")
        val pendingIntent = PendingIntent.getBroadcast(
            context.applicationContext, 0, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }
    return triggerTime
}

/**
 * Every item click goes to onMenuItemClicked and is reported as handled by returning true.
 */
fun View.showPopupMenu(menuResId: Int, onMenuItemClicked: (MenuItem) -> Unit) {
    val popupMenu = PopupMenu(context, this, Gravity.CENTER, 0, R.style.MyPopupMenuStyle)
    popupMenu.setOnDismissListener {
        hideNativeADListener?.invoke(false)
    }
    popupMenu.inflate(menuResId)
    // Popup menus hide item icons by default; this shows the icons defined in menuResId.
    popupMenu.setForceShowIcon(true)
    popupMenu.setOnMenuItemClickListener { menuItem ->
        onMenuItemClicked(menuItem)
        true
    }
    popupMenu.show()
    // Dismiss sends false and this timer sends true, so together they bracket the time the menu is
    // open. A menu dismissed within 80 ms gets false first and then true.
    afterDelay(80) {
        hideNativeADListener?.invoke(true)
    }
}
/**
 * Returns false when updateSubscriptionStatus has never run.
 */
fun Context.isAlreadyPurchased(): Boolean {
    val preferences = PreferenceManager.getDefaultSharedPreferences(this)
    return preferences.getBoolean("sku_removeads_morefeatures", false)
}

/**
 * apply writes to disk asynchronously. isAlreadyPurchased still sees the new value at once,
 * because the in-memory preferences are updated immediately.
 */
fun updateSubscriptionStatus(context: Context, value: Boolean) {
    val preferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
    val editor: SharedPreferences.Editor = preferences.edit()
    editor.putBoolean("sku_removeads_morefeatures", value)
    editor.apply()
}
/**
 * No handler is checked for. If no app can open the URL, startActivity throws
 * ActivityNotFoundException.
 */
fun Context.openBrowser(url: String) {
    val browserIntent = Intent(Intent.ACTION_VIEW)
    browserIntent.data = Uri.parse(url)
    startActivity(browserIntent)
}
fun Context.showImage(path: String, view: ImageView) {
    // The photo is always copied to the same file: skip Glide's caches so a new one shows.
    Glide.with(this@showImage).load(File(path))
        .skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
        .into(view)
}
/**
 * With flag 0 the keyboard is hidden unconditionally. The view only supplies the window token, so
 * it must belong to the window that shows the keyboard.
 */
fun Context.hideKeyboard(view: View) {
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(view.windowToken, 0)
}
fun <T> Context.openActivity(activityClass: Class<T>) {
    val intent = Intent(this, activityClass)
    startActivity(intent)
}
fun <T> Context.openActivityWithParameter(
    activityClass: Class<T>,
    key: String,
    value: String
) {
    val intent = Intent(this, activityClass).apply {
        putExtra(key, value)
    }
    startActivity(intent)
}
fun <T> Context.openActivityWithParameters(
    activityClass: Class<T>,
    key: String,
    value: String,
    key1: String,
    value1: String
) {
    val intent = Intent(this, activityClass).apply {
        putExtra(key, value)
        putExtra(key1, value1)
    }
    startActivity(intent)
}
/**
 * Posting the reset to the main looper clears the flag on the UI thread, delayMillis after it was
 * set.
 */
fun isSingleClick(delayMillis: Long) {
    singleClick = true
    Handler(Looper.getMainLooper()).postDelayed({
        singleClick = false
    }, delayMillis)
}
/**
 * Example: with the default 800 ms and the long-delay case chosen, a tap at t=0 runs
 * clickListener, and every onSingleClick tap before t=800 is dropped. The context is used only to
 * pick the delay.
 */
fun View.onSingleClick(context: Context,clickDelayMillis: Long = 800, clickListener: () -> Unit) {
    setOnClickListener {
        if (!singleClick) {
            // The flag is raised before the listener runs, so a click that starts another screen
            // cannot repeat while that screen opens.
            isSingleClick(context.getDelayTime(clickDelayMillis))
            clickListener.invoke()
        }
    }
}
/**
 * Returns a fixed 500 ms when getChecksForTimer is true, and otherwise the caller's value. For
 * example, a request for 800 becomes 500 for a purchased user.
 */
fun Context.getDelayTime(clickDelayMillis: Long): Long {
    return if (getChecksForTimer()) {
        500L
    } else {
        clickDelayMillis
    }
}
// Purchased or offline users always get the short delay.
fun Context.getChecksForTimer(): Boolean {
    // For a non-purchased user who is online, true comes only when the remote mainInterstitialId
    // value is exactly false. A missing remote config, a null field or true all give false, so the
    // caller's delay is used.
    val isNotPurchased = !isAlreadyPurchased()
    if (isNotPurchased && isNetworkConnected()) {
        return RemoteClient.remoteAdSettings?.mainInterstitialId?.value == false
    }
    return true
}
/**
 * Handler() with no argument binds to the calling thread's looper. It must be called on a thread
 * that has a Looper, and task runs on that same thread.
 */
fun afterDelay(delayMillis: Long, task: () -> Unit) {
    Handler().postDelayed({
        task()
    }, delayMillis)
}
/**
 * Shows a dialog that cannot be cancelled and returns it. Back presses and outside taps cannot
 * close it, so the caller must dismiss it.
 */
fun Context.showLoadingDialog(title: String): Dialog {
    val inflater = LayoutInflater.from(this)
    val view = inflater.inflate(R.layout.dialog_change_animation, null)
    val tvTitle = view.findViewById<TextView>(R.id.tvTitle)
    tvTitle.text = title
    val alertDialog = Dialog(this, R.style.CustomDialog)
    alertDialog.setContentView(view)
    alertDialog.setCancelable(false)
    alertDialog.show()
    return alertDialog
}
/**
 * Looks up a drawable by its name in lowercase, so "Happy" becomes "happy". getIdentifier returns
 * 0 when no such drawable exists.
 */
fun getDrawableId(context: Context, nameString: String): Int {
    val name = nameString.lowercase()
    return context.resources.getIdentifier(name, "drawable", context.applicationContext.getPackageName())
}
/**
 * Cancelling the previous toast first makes rapid calls replace the message instead of queueing
 * several toasts.
 */
fun Context.showToast(message: String, duration: Int = Toast.LENGTH_SHORT) {
    toast?.cancel()
    toast = Toast.makeText(this, message, duration)
    toast?.show()
}
fun cancelToast() {
    toast?.cancel()
}
/**
 * The intent is restricted to a single mail app package. If that app is missing, startActivity
 * throws ActivityNotFoundException.
 */
fun Activity.sendEmail(feedBack: String) {
    val emailIntent = Intent(Intent.ACTION_SEND)
    emailIntent.type = "text/plain"
    emailIntent.setPackage("com.google.android.gm")
    emailIntent.putExtra(
        Intent.EXTRA_EMAIL,
        arrayOf("feedback@mail.example")
    )
    emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Feedback Chat diary")
    emailIntent.putExtra(Intent.EXTRA_TEXT, "$feedBack")
    startActivity(emailIntent)
}
/**
 * Opens this app's store page through a market URI. The catch turns a missing store app into a
 * long toast instead of a crash.
 */
fun rateUs(context: Context) {
    val uri = Uri.parse("market://details?id=" + context.packageName)
    val rateAppIntent = Intent(Intent.ACTION_VIEW, uri)

    try {
        context.startActivity(rateAppIntent)
    } catch (e: ActivityNotFoundException) {
        Toast.makeText(context, "unable to find market app", Toast.LENGTH_LONG).show()
    }
}
fun shareApp(context: Context) {
    val intent = Intent(Intent.ACTION_SEND)
    intent.type = "text/plain"
    intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name))
    // trimIndent strips the shared leading whitespace, so the message starts at its first word.
    val shareMessage = """
            Take a look at this very good ${context.getString(R.string.app_name)} App! at: https://play.google.com/store/apps/details?id=com.example.chatdiary
            """.trimIndent()
    intent.putExtra(Intent.EXTRA_TEXT, shareMessage)
    // The chooser shows the share sheet every time instead of going straight to a remembered
    // default app.
    context.startActivity(Intent.createChooser(intent, "Share via"))
}
/**
 * True only when an active network exists and is both connected and available. No active network
 * gives null, and so false.
 */
@SuppressLint("ServiceCast")
fun Context.isNetworkConnected(): Boolean {
    val connectivity = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val info = connectivity.activeNetworkInfo
    return info != null && info.isConnected && info.isAvailable
}
/**
 * Uses an empty clip label and shows no toast, unlike copy. If the clipboard service is null, the
 * copy is skipped.
 */
fun Context.copyToClipboard(text: CharSequence) {
    val myClipboard: ClipboardManager? =
        ContextCompat.getSystemService(this, ClipboardManager::class.java)
    val myClip: ClipData = ClipData.newPlainText("", text)
    myClipboard?.setPrimaryClip(myClip)
}
/**
 * On API 33 and later only the camera grant is checked. Below that, both the camera and
 * storage-read grants must be present.
 */
fun Context.checkPermissionsONPermissionScreen(): Boolean {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.CAMERA,
        ) == PackageManager.PERMISSION_GRANTED
    } else {
        ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.CAMERA,
        ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
            this,
            READ_EXTERNAL_STORAGE,
        ) == PackageManager.PERMISSION_GRANTED
    }
}
/**
 * Unlike the other checks, there is no version branch here.
 */
fun Context.checkNotificationPermission(): Boolean {
    return ContextCompat.checkSelfPermission(
        this,
        POST_NOTIFICATIONS,
    ) == PackageManager.PERMISSION_GRANTED
}
/**
 * Returns the same result as checkPermissionsONPermissionScreen on each API level.
 */
fun Context.checkPermissions(): Boolean {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.CAMERA,
        ) == PackageManager.PERMISSION_GRANTED
    } else {
        ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.CAMERA,
        ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
            this,
            READ_EXTERNAL_STORAGE,
        ) == PackageManager.PERMISSION_GRANTED
    }
}
/**
 * Matches by string equality against localized resources, so moodPackName must equal the pack name
 * in the current locale. A name that matches no pack leaves all five images untouched.
 */
fun Context.checkMoodPack(
    moodPackName: String,
    worst: ImageView,
    bad: ImageView,
    okay: ImageView,
    good: ImageView,
    excellent: ImageView
) {
    when (moodPackName) {
        resources.getString(R.string.mood_pack_1) -> {
            worst.setImageResource(R.drawable.pack_one_worst)
            bad.setImageResource(R.drawable.pack_one_bad)
            okay.setImageResource(R.drawable.pack_one_okay)
            good.setImageResource(R.drawable.pack_one_good)
            excellent.setImageResource(R.drawable.pack_one_excellent)
        }

        resources.getString(R.string.mood_pack_2) -> {
            worst.setImageResource(R.drawable.pack_two_worst)
            bad.setImageResource(R.drawable.pack_two_bad)
            okay.setImageResource(R.drawable.pack_two_okay)
            good.setImageResource(R.drawable.pack_two_good)
            excellent.setImageResource(R.drawable.pack_two_excellent)
        }

        resources.getString(R.string.mood_pack_3) -> {
            worst.setImageResource(R.drawable.pack_three_worst)
            bad.setImageResource(R.drawable.pack_three_bad)
            okay.setImageResource(R.drawable.pack_three_okay)
            good.setImageResource(R.drawable.pack_three_good)
            excellent.setImageResource(R.drawable.pack_three_excellent)
        }

        resources.getString(R.string.mood_pack_4) -> {
            worst.setImageResource(R.drawable.pack_four_worst)
            bad.setImageResource(R.drawable.pack_four_bad)
            okay.setImageResource(R.drawable.pack_four_okay)
            good.setImageResource(R.drawable.pack_four_good)
            excellent.setImageResource(R.drawable.pack_four_excellent)
        }

        resources.getString(R.string.mood_pack_5) -> {
            worst.setImageResource(R.drawable.pack_five_worst)
            bad.setImageResource(R.drawable.pack_five_bad)
            okay.setImageResource(R.drawable.pack_five_okay)
            good.setImageResource(R.drawable.pack_five_good)
            excellent.setImageResource(R.drawable.pack_five_excellent)
        }
    }
}
/**
 * Maps a picker position to a font name stored under "fontName"; for example, position 0 stores
 * "Poppins". Positions outside 0–12 write nothing, and nothing is written while sharedPref is
 * null.
 */
fun Context.checkFontFamilyName(fontFamilyPosition: Int) {
    when (fontFamilyPosition) {

        0 -> sharedPref?.putString("fontName", "Poppins")
        1 -> sharedPref?.putString("fontName", "Port Lligat Sans")
        2 -> sharedPref?.putString("fontName", "Pragati Narrow")
        3 -> sharedPref?.putString("fontName", "Quantico")
        4 -> sharedPref?.putString("fontName", "Prata")
        5 -> sharedPref?.putString("fontName", "Preahvihear")
        6 -> sharedPref?.putString("fontName", "Prociono")
        7 -> sharedPref?.putString("fontName", "Product Sans")
        8 -> sharedPref?.putString("fontName", "Rammetto One")
        9 -> sharedPref?.putString("fontName", "Prosto One")
        10 -> sharedPref?.putString("fontName", "Quando")
        11 -> sharedPref?.putString("fontName", "Praise")
        12 -> sharedPref?.putString("fontName", "Princess Sofia")
    }
}
/**
 * Explains the reason before the system prompt. onPermissionGranted runs only when every requested
 * permission is granted.
 */
fun FragmentActivity.showPermissionDialog(onPermissionGranted: () -> Unit) {
    PermissionX.init(this)
        .permissions(
            permissions
        )
        .explainReasonBeforeRequest()
        .onExplainRequestReason { scope, deniedList ->
            val message =
                "Allow ${getString(R.string.app_name)} to access photos on your device?"
            scope.showRequestReasonDialog(deniedList, message, "OK", "Cancel")
        }
        .request { allGranted, grantedList, deniedList ->
            if (allGranted) {
                onPermissionGranted()
            } else {
                // Any denial leads to this dialog, which offers the app's settings page; Cancel
                // only closes it.
                AlertDialog.Builder(this)
                    .setTitle("Permissions Required")
                    .setMessage("You have forcefully denied some of the required permissions for this action. Please open settings, go to permissions and allow them.")
                    .setPositiveButton("Settings") { dialog, which ->
                        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                            // A package URI for this app opens the details screen on this app's
                            // own page.
                            data = Uri.fromParts("package", packageName, null)
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        }
                        startActivity(intent)
                    }
                    .setNegativeButton("Cancel") { dialog, which -> }
                    .setCancelable(false)
                    .create()
                    .show()
            }
        }
}
/**
 * Follows the flow of showPermissionDialog, but for the notification permission alone.
 */
fun FragmentActivity.showNotificationPermissionDialog(onPermissionGranted: () -> Unit) {
    PermissionX.init(this)
        .permissions(
            POST_NOTIFICATIONS
        )
        .explainReasonBeforeRequest()
        .onExplainRequestReason { scope, deniedList ->
            val message =
                "Allow ${getString(R.string.app_name)} to send notifications on your device?"
            scope.showRequestReasonDialog(deniedList, message, "OK", "Cancel")
        }
        .request { allGranted, grantedList, deniedList ->
            if (allGranted) {
                onPermissionGranted()
            } else {
                AlertDialog.Builder(this)
                    .setTitle("Permissions Required")
                    .setMessage("Please open settings, and allow permission.")
                    .setPositiveButton("Settings") { dialog, which ->
                        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                            data = Uri.fromParts("package", packageName, null)
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        }
                        startActivity(intent)
                    }
                    .setNegativeButton("Cancel") { dialog, which -> }
                    .setCancelable(false)
                    .create()
                    .show()
            }
        }
}

/**
 * Reveals the text one character per interval. For example, "Hi" at 100 ms shows "H" at 100 ms and
 * "Hi" at 200 ms. Calling again while a run is in progress starts a second loop, and both write to
 * the view.
 */
fun TextView.typeWrite(lifecycleOwner: LifecycleOwner, text: String, intervalMs: Long) {
    this.text = ""
    // lifecycleScope runs on the main dispatcher, so the text updates happen on the UI thread. The
    // loop stops when the owner is destroyed.
    lifecycleOwner.lifecycleScope.launch {
        val length = text.length
        for (i in 0 until length) {
            kotlinx.coroutines.delay(intervalMs)
            this@typeWrite.text = text.take(i + 1)
        }
    }
}
/**
 * Logs at error level under a single tag, so these messages still show when lower log levels are
 * filtered out.
 */
fun diaryLog(message: String) {
    Log.e("DiaryLog", message)
}
/**
 * After copying, confirms through showToast, which replaces any toast already on screen.
 */
fun Context.copy(textToCopy: String) {
    val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    val clip: ClipData = ClipData.newPlainText("label", textToCopy)
    clipboard.setPrimaryClip(clip)
    val msg = this.getString(R.string.copied)
    showToast(msg)
}
fun Activity.share(text: String) {
    val sendIntent: Intent = Intent().apply {
        action = Intent.ACTION_SEND
        type = "text/plain"
        putExtra(Intent.EXTRA_TEXT, text)
    }
    val shareIntent = Intent.createChooser(sendIntent, getString(R.string.send_to))
    startActivity(shareIntent)
}
fun Activity.hideKeyboard(view: View) {
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(view.windowToken, 0)
}
/**
 * The chosen card gets the selected stroke background and the other two get the unselected one.
 */
fun Activity.selectUnselectCardView(select: ConstraintLayout,unSelect1: ConstraintLayout,unSelect2: ConstraintLayout) {
    select.background = ContextCompat.getDrawable(this, R.drawable.sub_stroke_bg)
    unSelect1.background = ContextCompat.getDrawable(this, R.drawable.sub_stroke_bg_unselected)
    unSelect2.background = ContextCompat.getDrawable(this, R.drawable.sub_stroke_bg_unselected)

}
/**
 * The chosen text takes sub_unSelected_color and the other two take sub_silver.
 * selectUnselectPriceTextview below applies the same rule.
 */
fun Activity.selectUnselectOfferTextview(select: TextView,unSelect1: TextView,unSelect2: TextView) {
    select.setTextColor(ContextCompat.getColor(this,R.color.sub_unSelected_color))
    unSelect1.setTextColor(ContextCompat.getColor(this,R.color.sub_silver))
    unSelect2.setTextColor(ContextCompat.getColor(this,R.color.sub_silver))
}
fun Activity.selectUnselectPriceTextview(select: TextView,unSelect1: TextView,unSelect2: TextView) {
    select.setTextColor(ContextCompat.getColor(this,R.color.sub_unSelected_color))
    unSelect1.setTextColor(ContextCompat.getColor(this,R.color.sub_silver))
    unSelect2.setTextColor(ContextCompat.getColor(this,R.color.sub_silver))
}
/**
 * Refreshes consent status with default parameters, then lets the consent SDK load and show a form
 * only if one is required. actionListener runs once on either path: after the form step, or when
 * the update fails.
 */
fun Activity.consentFormForEurope(actionListener: () -> Unit) {
    val debugSettings = ConsentDebugSettings.Builder(this)
        .setDebugGeography(ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA)
        .addTestDeviceHashedId("x")
        .build()
    val params = ConsentRequestParameters.Builder().build()
    val consentInformation = UserMessagingPlatform.getConsentInformation(this)
    consentInformation.requestConsentInfoUpdate(this, params, {
        // loadAndShowError is null when no form was needed or the form closed normally, so the log
        // then shows null values.
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(
            this
        ) { loadAndShowError ->
            Log.e(
                "consentForm**",
                String.format("%s: %s", loadAndShowError?.errorCode, loadAndShowError?.message)
            )
            // Updated only here, after the form step, so it keeps its earlier value when the info
            // update fails.
            isShowConsentButton =
                consentInformation.privacyOptionsRequirementStatus ==
                        ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED
            actionListener()
        }
    }, {
        actionListener()
        Log.e(
            "consentForm**",
            String.format("%s: %s", it.errorCode, it.message)
        )

    })
    // These logs run right after the asynchronous request starts, before either callback, so they
    // show the values from before this update.
    Log.e("ConsentInformation", "showConsentForm: $isShowConsentButton")
    Log.e("ConsentInformation", "showConsentForm n: ${consentInformation.privacyOptionsRequirementStatus ==
            ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED}")
}

/**
 * Fetches the messaging token asynchronously and logs only whether the fetch succeeded. The token
 * value itself is neither logged nor stored.
 */
fun getFirebaseDeviceToken() {
    FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
        if (!task.isSuccessful) {
            Log.e("Token", "Token failed to retrieve!")
            return@addOnCompleteListener
        }
        Log.e("Token", "Token retrieved")
    }
}


/**
 * Maps a SpeechRecognizer error code to a message. ERROR_NO_MATCH and any code not listed fall
 * back to the default text.
 */
fun Int.getSpeechErrorText(): String {
    var mess = "Didn't understand, please try again."
    when (this) {
        SpeechRecognizer.ERROR_AUDIO -> mess = "Audio recording error"
        SpeechRecognizer.ERROR_CLIENT -> mess = "Client side error"
        SpeechRecognizer.ERROR_INSUFFICIENT_PERMISSIONS -> mess = "Insufficient permissions"
        SpeechRecognizer.ERROR_NETWORK -> mess = "Network error"
        SpeechRecognizer.ERROR_NETWORK_TIMEOUT -> mess = "Network timeout"
        SpeechRecognizer.ERROR_RECOGNIZER_BUSY -> mess = "RecognitionService busy"
        SpeechRecognizer.ERROR_SERVER -> mess = "Error from server"
        SpeechRecognizer.ERROR_SPEECH_TIMEOUT -> mess = "No speech input"
        SpeechRecognizer.ERROR_TOO_MANY_REQUESTS -> mess = "Too many requests"
        SpeechRecognizer.ERROR_LANGUAGE_NOT_SUPPORTED -> mess = "Language not supported"
        SpeechRecognizer.ERROR_LANGUAGE_UNAVAILABLE -> mess = "Language Unavailable"
    }
    return mess
}
