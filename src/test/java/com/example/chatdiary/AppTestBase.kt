package com.example.chatdiary

import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.PermissionGroupInfo
import android.os.Looper
import android.os.SystemClock
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.chatdiary.data.local.data_store.DataStores
import com.example.chatdiary.data.local.room_db.database.DatabaseClass
import com.example.chatdiary.data.local.shared_pref.SharedPref
import com.example.chatdiary.data.network.remoteConfig.RemoteClient
import com.example.chatdiary.ui.activities.SplashActivity
import com.example.chatdiary.ui.fragment.ThemeFragment
import com.example.chatdiary.utils.isShowConsentButton
import com.example.chatdiary.utils.passcodeview.PasscodeView
import com.example.chatdiary.utils.singleClick
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The platform's permission groups, which PermissionX's reason dialog names; Robolectric has none. */
fun devicePermissionGroups(app: Application) = listOf("CAMERA", "MICROPHONE", "NOTIFICATIONS").forEach {
    shadowOf(app.packageManager).addPermissionGroupInfo(PermissionGroupInfo().apply {
        name = "android.permission-group.$it"
        labelRes = android.R.string.untitled
        icon = android.R.drawable.ic_menu_camera
    })
}

/** Touches the window at [view]'s on-screen centre, as a finger would: what is drawn on top there takes it. */
fun touch(view: View) {
    val at = IntArray(2).also { view.getLocationInWindow(it) }
    val time = SystemClock.uptimeMillis()
    for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
        view.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time, action, at[0] + view.width / 2f, at[1] + view.height / 2f, 0))
    }
}

/**
 * What every test class here extends: the app, its looper, taps, waits for background work and the
 * steps that play Android's part between screens. It clears the state the app keeps in statics,
 * which outlives each test's Application. A class's own setup and teardown go in its own @Before and
 * @After, which JUnit runs after this class's @Before and before its @After.
 */
abstract class AppTestBase {
    protected val app: Application get() = RuntimeEnvironment.getApplication()
    protected val prefs get() = SharedPref(app)
    protected val store: DataStores get() = DataStores.getInstance()

    @Before
    fun resetStatics() {
        singleClick = false
        // As at a fresh start, before the Theme tab has been shown.
        ThemeFragment.sharePreferences = null
        closeDatabase()
        devicePermissionGroups(app)
    }

    @After
    fun tearDownApp() {
        closeDatabase()
        isShowConsentButton = false
        System.clearProperty("chatdiary.remoteconfig.file")
        RemoteClient.remoteAdSettings = null
        SplashActivity.appOpen = null
        stopKoin()
    }

    /** Each test gets its own database file, so the app's singleton is reopened. */
    private fun closeDatabase() {
        DatabaseClass.INSTANCE?.close()
        DatabaseClass.INSTANCE = null
    }

    protected fun idle(millis: Long = 1000) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    protected fun <T : Activity> launch(type: Class<T>, vararg extras: Pair<String, String>, intent: Intent = Intent(app, type)): T {
        extras.forEach { intent.putExtra(it.first, it.second) }
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** The next screen the app starts within [seconds] of looper time, or null; the system's permission prompt is not one. */
    protected fun nextScreen(seconds: Int = 10): Intent? {
        val started = shadowOf(app)
        repeat(seconds * 10 + 1) {
            generateSequence { started.nextStartedActivity }
                .firstOrNull { it.action != PackageManager.ACTION_REQUEST_PERMISSIONS }?.let { return it }
            idle(100)
        }
        return null
    }

    /** Waits for the next screen, checks that it is [type] and starts it as Android would. */
    protected fun <T : Activity> opens(type: Class<T>, seconds: Int = 10): T {
        val intent = nextScreen(seconds) ?: fail("no screen opened, expected ${type.simpleName}") as Nothing
        assertEquals(type.name, intent.component?.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** Taps [view] past the one-tap guard (onSingleClick), then runs the looper [millis] on. */
    protected fun click(view: View, millis: Long = 1000) {
        singleClick = false
        assertTrue(view.performClick())
        idle(millis)
    }

    protected fun Activity.tap(id: Int) = click(findViewById(id))

    /** [touch]es [view] past the one-tap guard, then runs the looper [millis] on. */
    protected fun touch(view: View, millis: Long = 1000) {
        singleClick = false
        com.example.chatdiary.touch(view)
        idle(millis)
    }

    /** Runs the looper [idleMillis] on and polls [done] until it holds or 5 s pass; true if it held. */
    private fun poll(idleMillis: Long, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 5000
        while (true) {
            idle(idleMillis)
            if (done()) return true
            if (System.currentTimeMillis() > end) return false
            Thread.sleep(20)
        }
    }

    /** Lets background work (Room, DataStore) land: polls until [get] answers other than null or false, 5 s at most. */
    protected fun <T : Any> waitFor(what: String, idleMillis: Long = 100, get: () -> T?): T {
        var value: T? = null
        if (!poll(idleMillis) { value = get()?.takeIf { it != false }; value != null }) {
            throw AssertionError("timed out waiting for $what")
        }
        return value!!
    }

    /** Polls [read] (DataStore writes on a background thread) until it gives [expected] or 5 s pass; returns what it gave last. */
    protected fun <T> awaitValue(expected: T, idleMillis: Long = 50, read: () -> T): T {
        var value = read()
        if (value != expected) poll(idleMillis) { value = read(); value == expected }
        return value
    }

    protected fun db(): DatabaseClass = DatabaseClass.getDatabase(app)

    protected fun <T> io(block: suspend () -> T): T = runBlocking(Dispatchers.IO) { block() }

    protected fun latestDialog(): Dialog = ShadowDialog.getLatestDialog()

    /** Taps [itemId] in the popup menu on screen, as a finger would. */
    protected fun pickMenu(itemId: Int) {
        idle(100)
        val window = shadowOf(app).latestPopupWindow
        assertTrue(window.isShowing)
        val list = listIn(window.contentView)!!
        val position = (0 until list.adapter.count).first { (list.adapter.getItem(it) as MenuItem).itemId == itemId }
        list.performItemClick(list.getChildAt(position), position, list.adapter.getItemId(position))
        idle(1000)
    }

    private fun listIn(view: View): ListView? = view as? ListView
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { listIn(group.getChildAt(it)) } }

    /** Row [position] once the list has laid it out. */
    protected fun RecyclerView.row(position: Int): View {
        idle(100)
        return waitFor("row $position") { findViewHolderForAdapterPosition(position)?.itemView }
    }

    /** Row [position], after laying the list out on a screen tall enough to bind every row. */
    protected fun RecyclerView.measuredRow(position: Int): View {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 20000)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    protected fun passcodeView(screen: Activity): PasscodeView = screen.findViewById(R.id.passcodeView)

    /** Types [code] on the passcode pad, presses OK, runs the looper [millis] on and returns the tip shown. */
    protected fun enterPasscode(screen: Activity, code: String, millis: Long = 1000): String {
        val view = passcodeView(screen)
        code.forEach { touch(view.findViewById(digitIds[it - '0']), 0) }
        touch(view.findViewById(R.id.numberOK), millis)
        return view.findViewById<TextView>(R.id.tv_input_tip).text.toString()
    }

    private val digitIds = intArrayOf(
        R.id.number0, R.id.number1, R.id.number2, R.id.number3, R.id.number4,
        R.id.number5, R.id.number6, R.id.number7, R.id.number8, R.id.number9
    )
}
