/*
 * Base activity that applies the user's saved look and language and adds in-app update prompts for
 * the activities built on it. Before super.onCreate it reads theme, font and font-size names from
 * SharedPref, then sets the matching theme style and font scale. After super.onCreate it replaces
 * the app-wide SERIF typeface and applies the locale stored in TinyDB. For updates, checkUpdate
 * creates one AppUpdateManager, registers the install listener and starts a flexible update. Once
 * a download finishes, reported by the listener or found again in onResume, a snackbar is shown on
 * the view last passed to checkUpdate, and onDestroy unregisters the listener.
 */
package com.example.chatdiary.utils

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import com.example.chatdiary.R
import com.example.chatdiary.data.local.shared_pref.SharedPref
import com.example.chatdiary.data.local.shared_pref.TinyDB
import com.google.android.gms.tasks.Task
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import `in`.myinnos.customfontlibrary.TypefaceUtil
import java.util.Locale

open class ThemeClass : AppCompatActivity() {

    private var themeName: String? = null
    private var sharedPref: SharedPref? = null
    private var fontName: String? = null
    /**
     * Holds "Small", "Medium" or "Large" from preferences, defaulting to "Medium"; any other value
     * leaves the font scale unchanged.
     */
    private var fontSizeSelection: String? = null

    private val tinyDB: TinyDB by lazy {
        TinyDB(this)
    }

    private var appUpdateManager: AppUpdateManager? = null
    /**
     * Request code passed to startUpdateFlowForResult, so the update flow's result can be matched
     * in onActivityResult.
     */
    private var MY_REQUEST_CODE = 100
    /**
     * View from the most recent checkUpdate call that the update snackbar attaches to; while it is
     * null, no snackbar is shown.
     */
    private var mainParent: View? = null
    var isPurchased=false
    override fun onCreate(savedInstanceState: Bundle?) {
        sharedPref = SharedPref(this)
        themeName = sharedPref!!.getString("themeName", "Default")
        fontName = sharedPref!!.getString("fontName", "Poppins")
        //font size
        fontSizeSelection = sharedPref!!.getString("fontSizeSelection", "Medium")
        // The theme and font scale are applied before super.onCreate, so they are already set
        // before any subclass inflates its layout.
        setTheme(getTheme(themeName.toString()))
        setFontSizeToApp()
        super.onCreate(savedInstanceState)
        // Font and locale are set after super.onCreate; the font goes to the application context,
        // so it changes the typeface app-wide rather than only for this activity.
        checkFontStyle(fontName.toString())
        setLocalizationAppStart()
    }

    /**
     * Maps the saved size name to a multiplier, for example "Large" gives 1.2f and "Small" gives
     * 0.8f.
     */
    private fun setFontSizeToApp() {
        when (fontSizeSelection) {
            "Medium" -> {
                adjustFontScale(resources.configuration, 1.0f)
            }
            "Large" -> {
                adjustFontScale(resources.configuration, 1.2f)
            }
            "Small" -> {
                adjustFontScale(resources.configuration, 0.8f)
            }
        }
    }

    /**
     * Writes the scale into the given configuration, refreshes the display metrics and sets
     * scaledDensity to fontScale × density (scale 1.2 at density 2.0 gives 2.4), then pushes both
     * to the base context's resources so sp-sized text follows the new scale.
     */
    open fun adjustFontScale(configuration: Configuration, scale: Float) {
        configuration.fontScale = scale
        val metrics: DisplayMetrics = resources.displayMetrics
        val wm = getSystemService(Context.WINDOW_SERVICE) as WindowManager
        wm.defaultDisplay.getMetrics(metrics)
        metrics.scaledDensity = configuration.fontScale * metrics.density
        baseContext.resources.updateConfiguration(configuration, metrics)
    }


    /**
     * Takes a theme name and returns a style resource, which is a different method from
     * Activity.getTheme(); a name that no branch matches falls back to Theme_ChatDiary, the same
     * style as "Default".
     */
    private fun getTheme(theme: String): Int {
        Log.e("TAG", "getTheme: " + theme)
        return when (theme) {
            "Default" -> R.style.Theme_ChatDiary
            "FORBIDDEN FRUIT" -> R.style.AppTheme_red
            "BLACK PANTHER" -> R.style.AppTheme_black
            "IRIS BLUE" -> R.style.AppTheme_blue
            "LIBERTY GREEN" -> R.style.AppTheme_green
            "LAVENDER BLUE" -> R.style.AppTheme_purple
            else -> R.style.Theme_ChatDiary
        }
    }

    /**
     * Each known font name swaps the "SERIF" typeface for a font file from the assets fonts folder
     * through TypefaceUtil, so only text drawn with the serif family changes; an unknown name
     * leaves the current font in place.
     */
    private fun checkFontStyle(fontName: String) {
        when (fontName) {
            "Poppins" -> TypefaceUtil.overrideFont(
                applicationContext,
                "SERIF",
                "fonts/Poppins-Regular.ttf"
            )
            "Princess Sofia" -> TypefaceUtil.overrideFont(
                applicationContext,
                "SERIF",
                "fonts/PrincessSofia-Regular.ttf"
            )
            "Praise" -> TypefaceUtil.overrideFont(
                applicationContext,
                "SERIF",
                "fonts/Praise-Regular.ttf"
            )
            "Quando" -> TypefaceUtil.overrideFont(
                applicationContext,
                "SERIF",
                "fonts/Quando-Regular.ttf"
            )
            "Quantico" -> TypefaceUtil.overrideFont(
                applicationContext,
                "SERIF",
                "fonts/Quantico-Regular.ttf"
            )
            "Port Lligat Sans" -> TypefaceUtil.overrideFont(
                applicationContext,
                "SERIF",
                "fonts/port_lligat_sans_regular.ttf"
            )
            "Rammetto One" -> TypefaceUtil.overrideFont(
                applicationContext,
                "SERIF",
                "fonts/RammettoOne-Regular.ttf"
            )
            "Prociono" -> TypefaceUtil.overrideFont(
                applicationContext,
                "SERIF",
                "fonts/Prociono-Regular.ttf"
            )
            "Prosto One" -> TypefaceUtil.overrideFont(
                applicationContext,
                "SERIF",
                "fonts/ProstoOne-Regular.ttf"
            )
            "Prata" -> TypefaceUtil.overrideFont(
                applicationContext,
                "SERIF",
                "fonts/Prata-Regular.ttf"
            )
            "Pragati Narrow" -> TypefaceUtil.overrideFont(
                applicationContext,
                "SERIF",
                "fonts/PragatiNarrow-Regular.ttf"
            )
            "Product Sans" -> TypefaceUtil.overrideFont(
                applicationContext,
                "SERIF",
                "fonts/Product-Sans-Regular.ttf"
            )

            "Preahvihear" -> TypefaceUtil.overrideFont(
                applicationContext,
                "SERIF",
                "fonts/Preahvihear-Regular.ttf"
            )

        }
    }

    /**
     * Builds a Locale from the language code saved under "outputCodeKey" and sets it on this
     * activity's resource configuration; locale stays null when no code is stored.
     */
    private fun setLocalizationAppStart() {
        val output = tinyDB.getOutputCode("outputCodeKey")
        Log.d("TAGTiny", "onCreate: $output")
        var locale: Locale? = null
        if (output != null)
            locale = Locale(output)
        Log.d("*****TAG", locale.toString())
        tinyDB.getString("int")

        var res: Resources = getResources();
        var dm = res.getDisplayMetrics();
        var conf = res.getConfiguration();
        conf.setLocale(locale);
        res.updateConfiguration(conf, dm);
    }


    /**
     * Does nothing for a null activity; otherwise sets Locale(code) on that activity's resources
     * only, and resources loaded after this call use the new language.
     */
    fun switchLocale(
        activity: Activity?,
        code: String,
        countryName: String
    ) {
        if (activity != null) {
            val locale = Locale(code)
            val resources = activity.resources
            val dm = resources.displayMetrics
            val config = resources.configuration
            config.setLocale(locale)
            resources.updateConfiguration(config, dm)
            tinyDB.getOutputCode("outputCodeKey")
            tinyDB.getString("int")

        }
    }

    /**
     * Keeps parent for later snackbars, then asks Play for update info; the flow starts only when
     * an update is available and the flexible type is allowed.
     */
    fun checkUpdate(parent: View) {

        mainParent = parent
        // Created on the first check, with the listener that prompts once a download completes.
        if (appUpdateManager == null) {
            // Created only on the first call, and the listener is registered at the same moment,
            // so repeated checks do not register it twice.
            appUpdateManager = AppUpdateManagerFactory.create(this)
            appUpdateManager?.registerListener(listener)
        }

        //check if there is any fresh updates available.
        val appUpdateInfoTask: Task<AppUpdateInfo>? = appUpdateManager?.appUpdateInfo

        Log.d("TAG", "Checking for updates")

        // Runs asynchronously once Play returns the update info; a failed lookup triggers no
        // listener, so nothing is logged or shown.
        appUpdateInfoTask?.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)
            ) {
                appUpdateManager?.startUpdateFlowForResult(
                    appUpdateInfo,
                    AppUpdateType.FLEXIBLE,
                    this,
                    MY_REQUEST_CODE
                )
                Log.d("TAG", "Update available")

            } else {
                Log.d("TAG", "No Update available")
            }
        }

    }

    //listener for checking download status of update.
    private val listener =
        InstallStateUpdatedListener { state ->
            if (state.installStatus() == InstallStatus.DOWNLOADED) {
                Log.d("TAG", "An update has been downloaded")
                // Uses the view from the last checkUpdate call; if none was set, the download
                // finishes without a prompt.
                mainParent?.let { showSnackBarForCompleteUpdate(it) }
            }
        }

    /**
     * The snackbar uses LENGTH_INDEFINITE, so it stays until the user acts; RESTART calls
     * completeUpdate, which installs the downloaded update and restarts the app.
     */
    private fun showSnackBarForCompleteUpdate(parent: View) {
        Snackbar.make(
            parent,
            "An update has just been downloaded.",
            Snackbar.LENGTH_INDEFINITE
        ).setAction(
            "RESTART"
        ) {
            //if user clicks on "RESTART" we will call completeUpdate() method
            appUpdateManager?.completeUpdate()
        }.setActionTextColor(
            ResourcesCompat.getColor(
                resources,
                R.color.white,
                theme
            )
        ).show()
    }

    /**
     * Uses a safe call, so nothing happens when checkUpdate never created the manager.
     */
    override fun onDestroy() {
        super.onDestroy();
        //unregister if listener was registered
        appUpdateManager?.unregisterListener(listener);

    }

    /**
     * Checks again on each resume so that an update downloaded while the activity was in the
     * background still shows the restart prompt; this only happens once checkUpdate has created
     * the manager.
     */
    override fun onResume() {
        super.onResume();
        //check if any update is pending by calling AppUpdateInfo and checking its installStatus.

        appUpdateManager?.getAppUpdateInfo()
            ?.addOnSuccessListener({ appUpdateInfo ->
                if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                    //if there is any pending
                    mainParent?.let { showSnackBarForCompleteUpdate(it) }
                }
            });
    }
}
