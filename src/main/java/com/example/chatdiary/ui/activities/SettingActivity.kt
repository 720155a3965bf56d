/*
 * Runs the settings screen: it shows the user's name and profile photo, a list of settings rows,
 * and dialogs for font size, name and reminders, and it saves choices to SharedPref and the data
 * store. onCreate loads stored values and sets up the toolbar, the native ad and the list.
 * onResume counts rows through ItemViewModel and then rebuilds the list. Taps on list rows reach
 * onItemClick, which opens another screen or a dialog. The reminder dialog writes period, time and
 * on/off flags to SharedPref, and it schedules or cancels repeating AlarmManager broadcasts to
 * AlarmBroadCast. Each dialog hides the native ad while it is open, and its dismiss listener shows
 * the ad again.
 */
package com.example.chatdiary.ui.activities

import android.annotation.SuppressLint
import android.app.AlarmManager
import android.app.Dialog
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.TimePickerDialog
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.chatdiary.R
import com.example.chatdiary.ads.InterstitialAds
import com.example.chatdiary.ads.refreshAd
import com.example.chatdiary.ads.showNativeLayout
import com.example.chatdiary.data.local.adapters.SettingAdapter
import com.example.chatdiary.data.local.broadcast_receiver.AlarmBroadCast
import com.example.chatdiary.data.local.model.SettingModel
import com.example.chatdiary.data.local.shared_pref.SharedPref
import com.example.chatdiary.data.network.remoteConfig.RemoteClient
import com.example.chatdiary.databinding.DialogFontSizeBinding
import com.example.chatdiary.databinding.DialogReminderBinding
import com.example.chatdiary.databinding.DialogSetNameBinding
import com.example.chatdiary.databinding.ActivitySettingBinding
import com.example.chatdiary.interfaces.OnSettingItemClick
import com.example.chatdiary.ui.activities.password_screen.EnablePassActivity
import com.example.chatdiary.utils.ThemeClass
import com.example.chatdiary.utils.Lists
import com.example.chatdiary.utils.RemindersManager
import com.example.chatdiary.utils.activityBackPress
import com.example.chatdiary.utils.cancelToast
import com.example.chatdiary.utils.checkPermissions
import com.example.chatdiary.utils.dataStoreInit
import com.example.chatdiary.utils.diaryLog
import com.example.chatdiary.utils.getDataStoreProvider
import com.example.chatdiary.utils.isAlreadyPurchased
import com.example.chatdiary.utils.onSingleClick
import com.example.chatdiary.utils.openActivity
import com.example.chatdiary.utils.openActivityWithParameter
import com.example.chatdiary.utils.sharedPerferences
import com.example.chatdiary.utils.showPermissionDialog
import com.example.chatdiary.utils.showToast
import com.example.chatdiary.viewModels.ItemViewModel
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.io.copyTo
import kotlinx.coroutines.CoroutineScope
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collectLatest
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The activity is the OnSettingItemClick that it passes to its own SettingAdapter, so row taps
 * come back to onItemClick here.
 */
class SettingActivity : ThemeClass(), OnSettingItemClick {
    /**
     * This stays null until setSettingAdapter runs in onCreate. getDeletedRows and the reminder
     * dialog set its list through ?. so those calls do nothing before then.
     */
    var settingAdapter: SettingAdapter? = null
    /**
     * It is inflated on first access, and onCreate passes its root to setContentView before any
     * view is used.
     */
    val binding: ActivitySettingBinding by lazy {
        ActivitySettingBinding.inflate(layoutInflater)
    }

    val sharedPref by lazy { SharedPref(this) }
    private val itemViewModel: ItemViewModel by viewModel()
    private var isPassEnable: Boolean = false
    private var fontName: String? = null
    /**
     * It starts as true, and that value is the default passed to getBoolean, so a reminder counts
     * as on until the user turns it off.
     */
    var isReminderOn: Boolean = true
    /**
     * These are the period and time defaults used when SharedPref has nothing stored.
     * showReminderDialog replaces both with the stored values each time it opens.
     */
    private var selectTimePeriod: String = "Daily"
    private var selectTime: String = "11:00"
    private var timePickerDialog: TimePickerDialog? = null
    /**
     * It is taken again from getSystemService in setAlarm, createNotificationsChannels and
     * cancelAlarm before each use.
     */
    private var alarmManager: AlarmManager? = null
    /**
     * This is the request code of the alarm setAlarm creates. cancelAlarm builds its PendingIntent
     * with the same code and the same receiver class so that it matches that alarm.
     */
    private val rQS1 = 1
    /**
     * It holds the stored profile photo path, and getData loads it. An empty value means no photo
     * has been picked yet.
     */
    private var imageUri: String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Both setup calls run before getData, which reads SharedPref and the data store.
        sharedPerferences(this)
        dataStoreInit(this)
        getData()
        initNativeAd()
        val toolbar = binding.toolbar
        toolbar.imgMenu.setImageResource(R.drawable.ic_back)
        toolbar.imgPremium.visibility = View.GONE
        toolbar.imgSetting.visibility = View.INVISIBLE
        toolbar.imgSearch.visibility = View.INVISIBLE
        toolbar.title.text = resources.getString(R.string.setting)

        binding.initializeClickListener()

        setSettingAdapter()
    }

    private fun ActivitySettingBinding.initializeClickListener() {

        toolbar.imgMenu.onSingleClick(this@SettingActivity) {
            backPress()
        }

        imgEdit.onSingleClick(this@SettingActivity) {
            showNameDialog()
        }

        addPhoto.onSingleClick(this@SettingActivity) {
            openImageChooser()
        }

        imgProfile.onSingleClick(this@SettingActivity) {
            openImageChooser()
        }

        // The system back action and the toolbar back icon both go through backPress, so both lead
        // to MainActivity.
        activityBackPress(this@SettingActivity, onBackPressedDispatcher) {
            backPress()
        }

    }

    /**
     * This loads the settings native ad into the included nativeAdLayout views, using the ad unit
     * from resources and a value from remote config.
     */
    private fun initNativeAd() {
        refreshAd(
            this@SettingActivity,
            binding.nativeAdLayout.cvSplashNativeAd,
            binding.nativeAdLayout.shimmerContainerSetting,
            R.layout.admob_native_ad_layout,
            binding.nativeAdLayout.adFrame,
            getString(R.string.setting_native_ad),
            RemoteClient.remoteAdSettings?.nativeSettingExpend?.value
        )
    }

    /**
     * It opens the system document picker for any image type, and the result arrives in
     * pictureResultLauncher. If checkPermissions fails, the same intent is launched from the
     * callback given to showPermissionDialog.
     */
    private fun openImageChooser() {
        if (checkPermissions(this)) {
            val pickImg = Intent(Intent.ACTION_OPEN_DOCUMENT)
            pickImg.addCategory(Intent.CATEGORY_OPENABLE)
            pickImg.type = "image/*"
            pictureResultLauncher.launch(pickImg)
        } else {
            showPermissionDialog(this) {
                val pickImg = Intent(Intent.ACTION_OPEN_DOCUMENT)
                pickImg.addCategory(Intent.CATEGORY_OPENABLE)
                pickImg.type = "image/*"
                pictureResultLauncher.launch(pickImg)
            }
        }
    }

    private fun getData() {
        // getBoolean can yield null, so == true turns null into false. The current field value is
        // passed as the default.
        isReminderOn = sharedPref.getBoolean("isReminderOn", isReminderOn) == true
        isPassEnable = sharedPref.getBoolean("isPasswordEnable", false) == true
        fontName = sharedPref.getString("fontName", "Poppins")
        imageUri = sharedPref.getString("imageUri", "")

        // An empty or missing value shows the bundled profile drawable. Otherwise the stored file
        // path is loaded as a URI.
        if (imageUri.isNullOrEmpty()) {
            binding.imgProfile.setImageResource(R.drawable.profile)
        } else {
            binding.imgProfile.setImageURI(imageUri?.toUri())
        }


        // collectLatest keeps running until the screen is destroyed, so every later change to the
        // stored name is written to tvUserName.
        lifecycleScope.launch {
            getDataStoreProvider()?.dataStores()?.readUserName(this@SettingActivity)
                ?.collectLatest {
                    binding.tvUserName.text = it
                }
        }
    }

    /**
     * It counts rows through ItemViewModel with argument 1 on the IO dispatcher and stores the
     * count as a string under deletedRows. After that it switches to the main thread, where view
     * changes must happen, and rebuilds the adapter's list.
     */
    private fun getDeletedRows() {
        CoroutineScope(Dispatchers.IO).launch {
            val key = itemViewModel.getCountRows(1)
            sharedPref.putString("deletedRows", key.toString())
            Log.d("TAG", "count: $key")
            withContext(Dispatchers.Main) {
                settingAdapter?.list = Lists.getSettingList(this@SettingActivity)
            }
        }
    }

    private fun setSettingAdapter() {
        settingAdapter = SettingAdapter(this, this)
        binding.rvSetting.layoutManager = LinearLayoutManager(this)
        binding.rvSetting.adapter = settingAdapter
    }

    /**
     * The tapped row's categoryName is compared with localized string resources. A name that
     * matches no branch is ignored.
     */
    override fun onItemClick(position: Int, model: SettingModel) {

        when (model.categoryName) {
            resources.getString(R.string.premium) -> {
                // A purchased user only gets a toast. Otherwise SubscriptionActivity starts with
                // from_activity set to setting.
                if (isAlreadyPurchased(this)) {
                    showToast(this, getString(R.string.already_purchased))
                } else {
                    openActivityWithParameter(
                        this,
                        SubscriptionActivity::class.java,
                        "from_activity",
                        "setting"
                    )
                    // This screen finishes after starting SubscriptionActivity, so it leaves the
                    // back stack.
                    finish()
                }
            }

            resources.getString(R.string.password) -> {
                // The password, recycle bin, mood pack, themes and fonts screens each open from
                // the callback passed to showInterstitialClick, not directly.
                InterstitialAds.showInterstitialClick(this) {
                    openActivity(this, EnablePassActivity::class.java)
                }
            }

            resources.getString(R.string.recycler_bin) -> {
                InterstitialAds.showInterstitialClick(this) {
                    openActivity(this, RecyclerBinActivity::class.java)
                }
            }

            resources.getString(R.string.reminder) -> {
                showReminderDialog()
            }

            resources.getString(R.string.mood_pack) -> {
                InterstitialAds.showInterstitialClick(this) {
                    openActivity(this, MoodPackActivity::class.java)
                }
            }

            resources.getString(R.string.themes) -> {
                InterstitialAds.showInterstitialClick(this) {
                    // MainActivity gets FromSettingScreen = "1", and this screen finishes inside
                    // the same callback.
                    openActivityWithParameter(
                        this,
                        MainActivity::class.java,
                        "FromSettingScreen",
                        "1"
                    )
                    finish()
                }
            }

            resources.getString(R.string.fonts) -> {
                InterstitialAds.showInterstitialClick(this) {
                    openActivity(this, FontsActivity::class.java)
                }
            }

            resources.getString(R.string.font_size) -> {
                showFontSizeDialog()
            }
        }
    }

    /**
     * The font size dialog marks the stored size. Choosing a different size saves it, closes the
     * dialog and recreates the activity.
     */
    private fun showFontSizeDialog() {
        val fontSizeDialog =
            Dialog(this, R.style.CustomDialog)
        val dialogBinding: DialogFontSizeBinding = DialogFontSizeBinding.inflate(layoutInflater)
        fontSizeDialog.setContentView(dialogBinding.root)
        fontSizeDialog.setOnDismissListener {
            showNativeLayout(
                this@SettingActivity,
                binding.nativeAdLayout.root,
                RemoteClient.remoteAdSettings?.nativeSettingExpend?.value
            )
        }

        // The check mark follows the stored selection, which defaults to Medium. A stored value
        // other than these three names leaves the marks as the layout inflates them.
        when (sharedPref.getString("fontSizeSelection", "Medium")) {
            "Medium" -> {
                checkMedium(dialogBinding)
            }

            "Small" -> {
                checkSmall(dialogBinding)
            }

            "Large" -> {
                checkLarge(dialogBinding)
            }
        }

        dialogBinding.layoutSmall.onSingleClick(this) {
            // Tapping the size that is already stored only shows a toast and keeps the dialog
            // open. A new size is saved and marked, and then hideDialog runs.
            if (checkIfFontSizeAlreadySelected("Small")) {
                showToast(this, getString(R.string.already_selected))
            } else {
                sharedPref.putString("fontSizeSelection", "Small")
                checkSmall(dialogBinding)
                hideDialog(fontSizeDialog)
            }
        }

        dialogBinding.layoutMedium.onSingleClick(this) {
            if (checkIfFontSizeAlreadySelected("Medium")) {
                showToast(this, getString(R.string.already_selected))
            } else {
                sharedPref.putString("fontSizeSelection", "Medium")
                checkMedium(dialogBinding)
                hideDialog(fontSizeDialog)
            }
        }

        dialogBinding.layoutLarge.onSingleClick(this) {
            if (checkIfFontSizeAlreadySelected("Large")) {
                showToast(this, getString(R.string.already_selected))
            } else {
                sharedPref.putString("fontSizeSelection", "Large")
                checkLarge(dialogBinding)
                hideDialog(fontSizeDialog)
            }
        }

        // The ad is hidden only when the dialog is actually shown here, and the dismiss listener
        // shows it again.
        if (!fontSizeDialog.isShowing) {
            fontSizeDialog.show()
            binding.nativeAdLayout.root.visibility = View.GONE
        }
    }

    /**
     * Each of the three check helpers makes exactly one of the three marks visible.
     */
    private fun checkLarge(dialogBinding: DialogFontSizeBinding) {
        dialogBinding.imgSelectedSmall.visibility = View.GONE
        dialogBinding.imgSelectedMedium.visibility = View.GONE
        dialogBinding.imgSelectedLarge.visibility = View.VISIBLE
    }

    private fun checkMedium(dialogBinding: DialogFontSizeBinding) {
        dialogBinding.imgSelectedSmall.visibility = View.GONE
        dialogBinding.imgSelectedMedium.visibility = View.VISIBLE
        dialogBinding.imgSelectedLarge.visibility = View.GONE
    }

    private fun checkSmall(dialogBinding: DialogFontSizeBinding) {
        dialogBinding.imgSelectedSmall.visibility = View.VISIBLE
        dialogBinding.imgSelectedMedium.visibility = View.GONE
        dialogBinding.imgSelectedLarge.visibility = View.GONE
    }

    /**
     * The stored value defaults to Medium, so Medium counts as selected when nothing has been
     * saved yet.
     */
    private fun checkIfFontSizeAlreadySelected(fontSizeName: String): Boolean {
        return sharedPref.getString("fontSizeSelection", "Medium").equals(fontSizeName)
    }

    /**
     * recreate runs only if the dialog was still showing. It rebuilds the activity, so onCreate
     * runs again with the newly stored size in SharedPref.
     */
    private fun hideDialog(fontSizeDialog: Dialog) {
        if (fontSizeDialog.isShowing) {
            fontSizeDialog.dismiss()
            recreate()
        }
    }

    /**
     * The name dialog writes a non-empty trimmed name to the data store. The collector started in
     * getData then shows it.
     */
    private fun showNameDialog() {
        val setNameDialog = Dialog(this, R.style.CustomDialog)
        val dialogBinding: DialogSetNameBinding = DialogSetNameBinding.inflate(layoutInflater)
        setNameDialog.setContentView(dialogBinding.root)
        setNameDialog.setOnDismissListener {
            showNativeLayout(
                this@SettingActivity,
                binding.nativeAdLayout.root,
                RemoteClient.remoteAdSettings?.themeScreen?.value
            )
        }
        dialogBinding.edtName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The save button is enabled only while the text has at least one non-blank
                // character. For example, "   " leaves it disabled.
                dialogBinding.btnSetName.isEnabled = !s.isNullOrBlank()
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        dialogBinding.btnSetName.onSingleClick(this) {
            // The name is trimmed, so " abc " is saved as "abc". The isNotEmpty check guards
            // against a whitespace-only name.
            val name = dialogBinding.edtName.text.toString().trim()
            if (name.isNotEmpty()) {
                // The name is saved in the background and the dialog closes without waiting. The
                // collector in getData then updates tvUserName.
                CoroutineScope(Dispatchers.IO).launch {
                    getDataStoreProvider()?.dataStores()?.writeUserName(this@SettingActivity, name)
                }
                if (setNameDialog.isShowing) {
                    setNameDialog.dismiss()
                }
            }
        }

        dialogBinding.btnCancel.onSingleClick(this) {
            if (setNameDialog.isShowing) {
                setNameDialog.dismiss()
            }
        }

        setNameDialog.show()

        binding.nativeAdLayout.root.visibility = View.GONE
    }

    /**
     * The reminder dialog loads the stored on/off state, period and time. It lets the user change
     * the period, toggle reminders and pick a time, and picking a time schedules the alarms.
     */
    @SuppressLint("SetTextI18n")
    private fun showReminderDialog() {
        val dialog = Dialog(this, R.style.CustomDialog)
        val dialogBinding: DialogReminderBinding = DialogReminderBinding.inflate(layoutInflater)
        // Because the dialog is not cancelable, back presses and outside taps do not close it.
        // Only imgClose and setReminder dismiss it.
        dialog.setCancelable(false)
        dialog.setContentView(dialogBinding.root)
        // The state is read again from SharedPref on each open, so the dialog reflects changes
        // saved since getData ran.
        isReminderOn = sharedPref.getBoolean("isReminderOn", isReminderOn) == true
        Log.e("TAG", "showReminderDialog: $isReminderOn")
        diaryLog("isReminderOn: $isReminderOn")
        selectTimePeriod = sharedPref.getString("selectTimePeriod", selectTimePeriod).toString()
        selectTime = sharedPref.getString("selectedTime", selectTime).toString()
        diaryLog("selectTimePeriod: $selectTimePeriod , selectTime: $selectTime")
        // Stored times are parsed as 24-hour "HH:mm" and shown in 12-hour form. In an English
        // locale "11:00" becomes "11:00 AM" and "14:30" becomes "2:30 PM".
        val timeFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
        val resultFormat = SimpleDateFormat("h:mm a", Locale.getDefault())
        dialog.setOnDismissListener {
            showNativeLayout(
                this,
                binding.nativeAdLayout.root,
                RemoteClient.remoteAdSettings?.themeScreen?.value
            )
        }

        val result = timeFormat.parse(selectTime)?.let { resultFormat.format(it) }
        dialogBinding.tvSetTime.text = result

        // Closing reads the stored time again. If the reminder is on but no time is stored,
        // customTimeSet, isReminderOn and reminderOnOff are reset to off, and then the settings
        // list is rebuilt.
        dialogBinding.imgClose.onSingleClick(this) {
            selectTime = sharedPref.getString("selectedTime", selectTime).toString()
            if (isReminderOn && selectTime.isEmpty()) {
                sharedPref.putBoolean("customTimeSet", false)
                sharedPref.putBoolean("isReminderOn", false)
                sharedPref.putString("reminderOnOff", "OFF")
            }
            if (dialog.isShowing) {
                dialog.dismiss()
            }
            settingAdapter?.list = Lists.getSettingList(this)
        }

        // This does the same reset as imgClose but dismisses first. It schedules no alarm itself,
        // because alarms are set only from the time picker.
        dialogBinding.setReminder.onSingleClick(this) {
            selectTime = sharedPref.getString("selectedTime", selectTime).toString()
            if (dialog.isShowing) {
                dialog.dismiss()
            }
            if (isReminderOn && selectTime.isEmpty()) {
                sharedPref.putBoolean("customTimeSet", false)
                sharedPref.putBoolean("isReminderOn", false)
                sharedPref.putString("reminderOnOff", "OFF")
            }
            settingAdapter?.list = Lists.getSettingList(this)
        }


        Log.d("TAG", "Daily: $selectTimePeriod")

        // setSpinnerAdapter installs an empty listener, and the listener assigned below replaces
        // it.
        setSpinnerAdapter(dialogBinding)
        // The stored period is selected first, so the selection the spinner reports when it is
        // laid out stores the same period again.
        dialogBinding.spinner.setSelection(maxOf(0, listOf("Daily", "Weekly", "Monthly").indexOf(selectTimePeriod)), false)
        dialogBinding.spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                adapterView: AdapterView<*>,
                view: View?,
                i: Int,
                l: Long
            ) {
                // The shown item text is matched against fixed English names. Text that matches
                // none of them stores nothing.
                val item = adapterView.getItemAtPosition(i).toString()
                when (item) {
                    "Weekly" -> {
                        sharedPref.putString("selectTimePeriod", "Weekly")
                        selectTimePeriod = "Weekly"
                        Log.d("TAG", "Weekly: $selectTimePeriod")
                    }

                    "Monthly" -> {
                        sharedPref.putString("selectTimePeriod", "Monthly")
                        selectTimePeriod = "Monthly"
                        Log.d("TAG", "Monthly: $selectTimePeriod")
                    }

                    "Daily" -> {
                        sharedPref.putString("selectTimePeriod", "Daily")
                        selectTimePeriod = "Daily"
                        Log.d("TAG", "Daily: $selectTimePeriod")
                    }
                }
            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) {}
        }

        // When reminders are off, cancelAlarm runs each time the dialog opens. It also replaces
        // the time text set above with the alarm-off label.
        if (isReminderOn) {
            dialogBinding.swOnOff.isChecked = true
            dialogBinding.tvReminderON.text = resources.getString(R.string.ON)
        } else {
            dialogBinding.swOnOff.isChecked = false
            dialogBinding.tvReminderON.text = resources.getString(R.string.OFF)
            cancelAlarm(dialogBinding)
        }

        // The handler reads isChecked to decide the new state. Turning the switch off cancels both
        // alarms, and turning it on schedules nothing until a time is picked.
        dialogBinding.swOnOff.onSingleClick(this) {
            if (dialogBinding.swOnOff.isChecked) {
                isReminderOn = true
                sharedPref.putBoolean("isReminderOn", true)
                sharedPref.putString("reminderOnOff", "ON")
                dialogBinding.tvReminderON.text = resources.getString(R.string.ON)
            } else {
                isReminderOn = false
                sharedPref.putBoolean("isReminderOn", false)
                sharedPref.putString("reminderOnOff", "OFF")
                dialogBinding.tvReminderON.text = resources.getString(R.string.OFF)
                cancelAlarm(dialogBinding)
            }
        }

        // Tapping the time label opens a TimePickerDialog. Its listener builds the next time the
        // alarm should fire.
        dialogBinding.tvSetTime.onSingleClick(this) {
            val alarmTimePickerListener =
                TimePickerDialog.OnTimeSetListener { _, hour, minute ->
                    val c = Calendar.getInstance()
                    val mCalendar = c.clone() as Calendar
                    // TimePickerDialog reports hour as 0–23, and it is split into HOUR 0–11 plus
                    // AM_PM on today's date. For example, 14 becomes HOUR 2 with PM, and 0 becomes
                    // HOUR 0 with AM.
                    mCalendar[Calendar.HOUR] = if (hour >= 12) hour - 12 else hour
                    mCalendar[Calendar.MINUTE] = minute
                    mCalendar[Calendar.SECOND] = 0
                    mCalendar[Calendar.MILLISECOND] = 0
                    mCalendar[Calendar.AM_PM] = if (hour >= 12) Calendar.PM else Calendar.AM

                    // A time at or before now moves to the next day. For example, picking 09:00 at
                    // 10:15 gives tomorrow at 09:00, so the first trigger is never in the past.
                    if (mCalendar <= c) mCalendar.add(
                        Calendar.DATE,
                        1
                    )

                    // The time is saved and the alarm set only while the switch is on. For
                    // example, picking 14:30 stores "14:30" and sets customTimeSet to true.
                    if (dialogBinding.swOnOff.isChecked) {
                        dialogBinding.tvSetTime.text = resultFormat.format(mCalendar.time)
                        sharedPref.putString("selectedTime", "$hour:$minute")
                        sharedPref.putBoolean("customTimeSet", true)
                        setAlarm(mCalendar)
                    } else {
                        showToast(this, resources.getString(R.string.alarm_not_set))
                    }
                }

            // The picker opens at the current hour and minute, and the last argument, false,
            // selects 12-hour mode.
            val c = Calendar.getInstance()
            val hour = c[Calendar.HOUR_OF_DAY]
            val minute = c[Calendar.MINUTE]
            timePickerDialog = TimePickerDialog(
                this@SettingActivity,
                alarmTimePickerListener,
                hour, minute, false
            )
            timePickerDialog?.setTitle(getString(R.string.set_alarm_time))
            timePickerDialog?.show()
        }
        dialog.show()

        binding.nativeAdLayout.root.visibility = View.GONE
    }

    @SuppressLint("InlinedApi")
    private fun setAlarm(
        mCalendar: Calendar
    ) {
        // The intent has no extras and uses request code rQS1. AlarmManager replaces an existing
        // alarm for a matching PendingIntent, so picking a new time replaces the earlier alarm
        // rather than adding one.
        val alarmIntent1 = Intent(
            applicationContext,
            AlarmBroadCast::class.java
        )
        val pIntent1 =
            PendingIntent.getBroadcast(
                applicationContext,
                rQS1,
                alarmIntent1,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        // start reminder
        alarmManager =
            getSystemService(ALARM_SERVICE) as AlarmManager
        // Repeats after the chosen period, as the request-code-0 alarm does.
        createNotificationsChannels(mCalendar.timeInMillis)
        // The interval is periodDays for the current selectTimePeriod times one day in
        // milliseconds. selectTimePeriod holds the spinner's last choice.
        alarmManager?.setInexactRepeating(
            AlarmManager.RTC_WAKEUP, mCalendar.timeInMillis,
            RemindersManager.periodDays(selectTimePeriod) * AlarmManager.INTERVAL_DAY, pIntent1
        )
    }

    /**
     * On API 26 and above, it creates the reminder channel and schedules a second repeating alarm
     * with request code 0, whose intent carries title and message extras. Below that, it does
     * nothing but return its argument. setAlarm ignores the returned value.
     */
    private fun createNotificationsChannels(timeInMillis: Long): Long {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel = NotificationChannel(
                getString(R.string.reminders_notification_channel_id),
                getString(R.string.reminders_notification_channel_name),
                NotificationManager.IMPORTANCE_HIGH
            )
            // Creating a channel with an id that already exists does not make a duplicate, so this
            // can safely run on every time pick.
            ContextCompat.getSystemService(
                this,
                NotificationManager::class.java
            )?.createNotificationChannel(notificationChannel)

            val intent = Intent(
                applicationContext,
                AlarmBroadCast::class.java
            )
            intent.putExtra("title", "Chat Diary")
            intent.putExtra("message", "Take the time today to write your journey.")
            val pIntent1 =
                PendingIntent.getBroadcast(
                    applicationContext,
                    0,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            // The interval is chosen by period name. A name other than the three listed schedules
            // no request-code-0 alarm.
            when (selectTimePeriod) {
                "Weekly" -> {
                    val weekMillis = 6.048E8
                    Log.d("TAG", "weekly: $weekMillis")

                    alarmManager =
                        getSystemService(ALARM_SERVICE) as AlarmManager
                    alarmManager?.setInexactRepeating(
                        AlarmManager.RTC_WAKEUP, timeInMillis,
                        weekMillis.toLong(), pIntent1
                    )
                }

                "Monthly" -> {
                    val monthMillis = 2.4192E9
                    Log.d("TAG", "monthly: $monthMillis")

                    alarmManager =
                        getSystemService(ALARM_SERVICE) as AlarmManager
                    alarmManager?.setInexactRepeating(
                        AlarmManager.RTC_WAKEUP, timeInMillis,
                        monthMillis.toLong(), pIntent1
                    )
                }

                "Daily" -> {
                    alarmManager =
                        getSystemService(ALARM_SERVICE) as AlarmManager
                    alarmManager?.setInexactRepeating(
                        AlarmManager.RTC_WAKEUP, timeInMillis,
                        AlarmManager.INTERVAL_DAY, pIntent1
                    )
                }
            }
        }
        return timeInMillis
    }

    /**
     * Both alarms that setAlarm schedules, request codes rQS1 and 0, are matched and cancelled here.
     * The label is also overwritten to the "alarm off" text.
     */
    fun cancelAlarm(dialogBinding: DialogReminderBinding) {
        // The label is changed before the alarms are cancelled, so the dialog shows the off text
        // even when no alarm was scheduled.
        dialogBinding.tvSetTime.text = resources.getString(R.string.alarm_off)

        val intent = Intent(
            applicationContext,
            AlarmBroadCast::class.java
        )
        val pIntent1 =
            PendingIntent.getBroadcast(
                applicationContext,
                rQS1,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        alarmManager =
            getSystemService(ALARM_SERVICE) as AlarmManager
        alarmManager?.cancel(pIntent1)
        // Extras are not part of PendingIntent matching. So this intent without extras, with
        // request code 0, still matches the alarm that createNotificationsChannels scheduled with
        // title and message.
        alarmManager?.cancel(
            PendingIntent.getBroadcast(
                applicationContext, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        )
    }

    /**
     * The displayed items come from string resources in the order daily, weekly, monthly.
     * Positions 0, 1 and 2 line up with the indexOf list used in showReminderDialog.
     */
    private fun setSpinnerAdapter(dialogBinding: DialogReminderBinding) {
        val spinnerArray = arrayOf(
            getString(R.string.daily),
            getString(R.string.weekly),
            getString(R.string.monthly)
        )

        val adapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, spinnerArray)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        dialogBinding.spinner.adapter = adapter
        dialogBinding.spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                adapterView: AdapterView<*>,
                view: View?,
                i: Int,
                l: Long
            ) {}

            override fun onNothingSelected(adapterView: AdapterView<*>?) {}
        }
    }

    /**
     * Going back starts a new MainActivity and finishes this screen instead of only popping the
     * back stack.
     */
    private fun backPress() {
        openActivity(this, MainActivity::class.java)
        finish()
    }

    /**
     * This runs on every return to the screen, such as after RecyclerBinActivity, so the row count
     * and the settings list are refreshed.
     */
    override fun onResume() {
        super.onResume()
        getDeletedRows()
    }

    /**
     * Any toast still showing is cancelled when the screen stops being visible.
     */
    override fun onStop() {
        super.onStop()
        cancelToast()
    }

    /**
     * The launcher is registered in a property initializer, before the activity starts, as the
     * result API requires. The picked image is copied into filesDir, and the copy's absolute path,
     * not the picker's URI, is stored for getData to load later.
     */
    private val pictureResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == RESULT_OK) {
            //getting intent's data
            val selectedImageUri = result.data?.data
            selectedImageUri?.let {
                val fileName = "profileImage.jpg"

                val outputFile = File(filesDir, fileName)

                // The old copy is deleted first, so each pick replaces profileImage.jpg.
                if (outputFile.exists())
                    outputFile.delete()

                val inputStream = contentResolver.openInputStream(selectedImageUri)
                val outputStream = FileOutputStream(outputFile)
                // use closes both streams even if copying throws. If openInputStream returns null,
                // the output file is left empty.
                outputStream.use { output -> inputStream?.use { it.copyTo(output) } }

                sharedPref.putString("imageUri", outputFile.absolutePath)
                // For now the picked URI is shown directly. Later launches load the copied file
                // through getData.
                binding.imgProfile.setImageURI(selectedImageUri)
            }
        }
    }

}
