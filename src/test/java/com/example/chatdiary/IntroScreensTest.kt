/*
 * Robolectric tests for the first-run screens: language choice, the permission request, profile
 * photo and name, and theme choice. Each test launches one screen, with a from_activity extra
 * where the flow depends on it, and acts through taps or injected results. It then checks the next
 * started screen and what was written to TinyDB, shared preferences or the DataStore. Picker and
 * permission results are fed back through the activity shadow, and picked content is served from
 * byte arrays registered on the shadow content resolver. The DataStore readers return Flows, so
 * they are read with runBlocking and first().
 */
package com.example.chatdiary

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.util.TypedValue
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.chatdiary.data.local.shared_pref.TinyDB
import com.example.chatdiary.ui.activities.MainActivity
import com.example.chatdiary.ui.activities.PermissionActivity
import com.example.chatdiary.ui.activities.SubscriptionActivity
import com.example.chatdiary.ui.activities.intro_screens.IntroProfileActivity
import com.example.chatdiary.ui.activities.intro_screens.LanguagesActivity
import com.example.chatdiary.ui.activities.intro_screens.ThemeActivity
import com.example.chatdiary.utils.updateSubscriptionStatus
import com.permissionx.guolindev.dialog.RationaleDialog
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File

@RunWith(RobolectricTestRunner::class)
class IntroScreensTest : AppTestBase() {
    // Job 2: the language picked from raw/locale is kept in TinyDB and every later screen opens in it.
    @Test
    fun pickedLanguageAppliesToTheNextScreens() {
        // Two passes run. Position 1 (Español) must give the Spanish title on the next screen,
        // then position 0 (English) the English one, so the second pass also shows that a later
        // pick replaces the first.
        for ((position, title) in listOf(1 to "Permiso de notificaciones", 0 to "Notification Permission")) {
            val languages = launch(LanguagesActivity::class.java, "from_activity" to "splash")
            idle(200)
            val spinner = languages.findViewById<Spinner>(R.id.spinner)
            // The spinner lists English then Español, so positions 0 and 1 stand for those two
            // languages.
            assertEquals(listOf("English", "Español"), (0 until spinner.adapter.count).map { spinner.adapter.getItem(it) })
            spinner.setSelection(position)
            idle(200)
            languages.tap(R.id.btnNext)
            // TinyDB keeps the picked position under the key p2.
            assertEquals(position, TinyDB(app).getInt("p2"))

            // The device locale is forced back to English on each pass. A Spanish title can then
            // only come from the stored pick, not from the system.
            RuntimeEnvironment.setQualifiers("en")
            val permission = opens(PermissionActivity::class.java)
            assertEquals(title, permission.findViewById<TextView>(R.id.tvNotificationTitle).text.toString())
        }
        // After the last pass picked English, the code stored under outputCodeKey is en.
        assertEquals("en", TinyDB(app).getOutputCode("outputCodeKey"))
    }

    // Job 3: Allow asks, through PermissionX, for camera, notifications (API 33+) and microphone, then moves on.
    @Test
    fun allowRequestsThePermissionsThenOpensThePaywall() {
        // Opened from appLanguage, the screen shows the notification row and hides the storage
        // row.
        val screen = launch(PermissionActivity::class.java, "from_activity" to "appLanguage")
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.tvNotificationTitle).visibility)
        assertEquals(View.GONE, screen.findViewById<View>(R.id.tvStoragePermissionTitle).visibility)
        screen.tap(R.id.btnAllow)
        (ShadowDialog.getLatestDialog() as RationaleDialog).positiveButton.performClick()
        idle()
        val asked = shadowOf(screen).lastRequestedPermission
        // Compared as sets, so the order of the requested permissions does not matter.
        val wanted = arrayOf(Manifest.permission.CAMERA, Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.RECORD_AUDIO)
        assertEquals(wanted.toSet(), asked.requestedPermissions.toSet())

        // The permissions are granted on the shadow app before the result arrives. A recheck of
        // the grant state then agrees with the all-granted result array.
        shadowOf(app).grantPermissions(*wanted)
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
            IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
        idle()
        // The paywall comes next, with from_activity set to Permission.
        val next = nextScreen()
        assertEquals(SubscriptionActivity::class.java.name, next?.component?.className)
        assertEquals("Permission", next?.getStringExtra("from_activity"))
    }

    // Job 3: a denial sends the user to settings and stays; Cancel outside the intro goes to Main.
    @Test
    fun deniedPermissionsPointToSettingsAndCancelLeavesToMain() {
        // There is no from_activity extra here, so the screen runs outside the intro flow.
        val screen = launch(PermissionActivity::class.java)
        screen.tap(R.id.btnAllow)
        (ShadowDialog.getLatestDialog() as RationaleDialog).positiveButton.performClick()
        idle()
        val asked = shadowOf(screen).lastRequestedPermission
        // Every requested permission is reported as denied.
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
            IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        idle()
        // A denial shows an AndroidX AlertDialog pointing to settings and starts no screen.
        assertTrue(ShadowDialog.getLatestDialog() is androidx.appcompat.app.AlertDialog)
        assertNull(nextScreen(2))

        screen.tap(R.id.btnCancel)
        assertEquals(MainActivity::class.java.name, nextScreen()?.component?.className)
    }

    // Job 5: the picked photo is copied into filesDir and the name lands in DataStore before the theme screen.
    @Test
    fun profilePhotoIsCopiedAndNameSaved() {
        // Opened with from_activity subscription; in the empty-name test this decides where back
        // goes.
        val profile = launch(IntroProfileActivity::class.java, "from_activity" to "subscription")
        profile.tap(R.id.imgProfile)
        // Tapping the profile image must start an ACTION_OPEN_DOCUMENT picker for a result.
        val pick = shadowOf(profile).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.action)
        val photo = Uri.parse("content://picker/photo.jpg")
        val bytes = byteArrayOf(1, 2, 3, 4, 5)
        // The shadow content resolver serves these five bytes for the picked URI, so the copy can
        // be compared exactly.
        shadowOf(app.contentResolver).registerInputStream(photo, ByteArrayInputStream(bytes))
        shadowOf(profile).receiveResult(pick, Activity.RESULT_OK, Intent().setData(photo))
        idle()
        val copy = File(profile.filesDir, "profileImage.jpg")
        assertArrayEquals(bytes, copy.readBytes())
        // imageUri holds the absolute path of the copy, not the content URI.
        assertEquals(copy.absolutePath, prefs.getString("imageUri", null))

        profile.findViewById<EditText>(R.id.edtName).setText("Ann")
        profile.tap(R.id.btnNext)
        assertEquals(ThemeActivity::class.java.name, nextScreen()?.component?.className)
        // Next opens ThemeActivity. The name is read back from the DataStore Flow until it equals
        // Ann.
        assertEquals("Ann", awaitValue("Ann") { runBlocking { store.readUserName(app).first() } })
    }

    // Job 5: a second photo shows in place of the first, though both are copied to the same file.
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun secondProfilePhotoReplacesTheFirst() {
        val profile = launch(IntroProfileActivity::class.java, "from_activity" to "subscription")
        // Red is picked first, then blue. The blue pass fails if the view still shows the red
        // image, even though both photos are copied to profileImage.jpg.
        for (color in listOf(Color.RED, Color.BLUE)) {
            profile.tap(R.id.imgProfile)
            val pick = shadowOf(profile).nextStartedActivityForResult.intent
            val photo = Uri.parse("content://picker/$color.png")
            val bytes = ByteArrayOutputStream().also {
                // A 4 by 4 bitmap filled with one colour and compressed to PNG at quality 100
                // makes a small valid image whose corner pixel identifies it.
                Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }.compress(Bitmap.CompressFormat.PNG, 100, it)
            }.toByteArray()
            shadowOf(app.contentResolver).registerInputStream(photo, ByteArrayInputStream(bytes))
            shadowOf(profile).receiveResult(pick, Activity.RESULT_OK, Intent().setData(photo))
            // Waits until the view's top-left pixel has this pass's colour; a drawable that is not
            // a BitmapDrawable counts as not yet shown.
            waitFor("the picked photo shown") {
                (profile.findViewById<ImageView>(R.id.imgProfile).drawable as? BitmapDrawable)?.bitmap?.getPixel(0, 0) == color
            }
        }
    }

    // Job 5: an empty name is refused; back from the paywall-opened profile goes to Main.
    @Test
    fun emptyNameIsRefusedAndBackGoesToMain() {
        val profile = launch(IntroProfileActivity::class.java, "from_activity" to "subscription")
        profile.tap(R.id.btnNext)
        // Next with no name typed shows the name_can_t_be_empty toast and starts nothing.
        assertEquals(profile.getString(R.string.name_can_t_be_empty), ShadowToast.getTextOfLatestToast())
        assertNull(nextScreen(2))
        // Back from a profile screen opened by the paywall goes to MainActivity.
        profile.tap(R.id.imgBack)
        assertEquals(MainActivity::class.java.name, nextScreen()?.component?.className)
    }

    // Job 6: picking a free theme stores it and the screens that follow are drawn with it.
    @Test
    fun pickedThemeIsStoredAndApplied() {
        val screen = launch(ThemeActivity::class.java)
        pickTheme(screen, 1)
        idle(3000)
        // Position 1 is stored as BLACK PANTHER under themeName, and as 1 in the DataStore
        // position.
        assertEquals("BLACK PANTHER", prefs.getString("themeName", null))
        assertEquals(1, awaitValue(1) { runBlocking { store.readPosition(app).first() } })
        // A newly launched ThemeActivity resolves colorPrimary to primary_black, so the stored
        // theme is applied when a screen is created.
        assertEquals(app.getColor(R.color.primary_black), colorPrimary(launch(ThemeActivity::class.java)))
    }

    // Job 6: paid themes open the paywall for unpaid users and apply once purchased.
    @Test
    fun paidThemesAreLockedUntilPurchased() {
        val locked = launch(ThemeActivity::class.java)
        pickTheme(locked, 2)
        // Position 2 is a paid theme. An unpaid pick starts the paywall with from_activity theme,
        // finishes this screen and leaves themeName unset or Default.
        val paywall = nextScreen()
        assertEquals(SubscriptionActivity::class.java.name, paywall?.component?.className)
        assertEquals("theme", paywall?.getStringExtra("from_activity"))
        assertTrue(locked.isFinishing)
        assertEquals("Default", prefs.getString("themeName", "Default"))

        // Marks the user as subscribed, so on a freshly launched ThemeActivity position 2 applies
        // as LIBERTY GREEN.
        updateSubscriptionStatus(app, true)
        val open = launch(ThemeActivity::class.java)
        pickTheme(open, 2)
        idle(3000)
        assertEquals("LIBERTY GREEN", prefs.getString("themeName", null))
    }

    /**
     * Clicks the layoutTheme view inside the row at a position. The row must already be laid out;
     * otherwise findViewHolderForAdapterPosition returns null and the !! throws.
     */
    private fun pickTheme(screen: Activity, position: Int) {
        val list = screen.findViewById<RecyclerView>(R.id.rvThemes)
        val row = list.findViewHolderForAdapterPosition(position)!!.itemView
        row.findViewById<View>(R.id.layoutTheme).performClick()
        idle(100)
    }

    /**
     * Resolves colorPrimary in the activity's theme, following references, and returns the colour
     * int held in data.
     */
    private fun colorPrimary(activity: Activity): Int {
        val value = TypedValue()
        activity.theme.resolveAttribute(R.attr.colorPrimary, value, true)
        return value.data
    }
}
