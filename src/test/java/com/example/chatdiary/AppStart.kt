package com.example.chatdiary

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.widget.EditText
import org.robolectric.RuntimeEnvironment
import chatserver.ChatServer
import com.example.chatdiary.ui.activities.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * The app's start, not a test: launches SplashActivity under Robolectric and plays Android's part,
 * starting each activity the app asks for and letting its timers run; where a screen waits for its
 * user, it taps on as a first-run user would, up to Home. Each screen reached is printed
 * and drawn to target/screens/N-Name.png. The chat bot's server replacement (stubs/chatserver) runs beside it.
 * Run: mvn test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    @Test
    fun start() {
        val server = ChatServer.start(0)
        System.setProperty("chatdiary.api.base", "http://127.0.0.1:${server.port()}/")
        val app = RuntimeEnvironment.getApplication()
        devicePermissionGroups(app)
        var intent: Intent? = Intent(app, SplashActivity::class.java)
        var screen = 0
        val seen = HashSet<String>()
        while (intent != null && screen < 12) {
            val component = intent.component ?: break
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(component.className) as Class<Activity>
            val activity = Robolectric.buildActivity(type, intent).setup().get()
            var next = nextScreen(activity)
            screen++
            println("Screen $screen: ${type.simpleName}" + if (activity.isFinishing) " (finished)" else "")
            snapshot(activity, "$screen-${type.simpleName}")
            val onward = forward[type.simpleName]
            if (next == null && onward != null) {
                activity.findViewById<EditText?>(R.id.edtName)?.setText("Ann")
                touch(activity.findViewById(onward))
                next = nextScreen(activity)
            }
            if (!seen.add(type.name + next?.component?.className)) break
            intent = next
        }
        println("No more screens started by the app.")
        server.stop()
    }

    /** Where a screen waits for its user, what a first-run user taps to go on. */
    private val forward = mapOf(
        "CompleteIntroScreensActivity" to R.id.btnStart, "LanguagesActivity" to R.id.btnNext,
        "PermissionActivity" to R.id.btnCancel, "SubscriptionActivity" to R.id.iv_cancel,
        "IntroProfileActivity" to R.id.btnNext, "ThemeActivity" to R.id.btnNext
    )

    /** The next screen the app starts within 30 s of its timers, or null. */
    private fun nextScreen(activity: Activity): Intent? {
        for (second in 0 until 30) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            val next = shadowOf(activity).nextStartedActivity ?: shadowOf(activity.application).nextStartedActivity
            if (next != null || activity.isFinishing) return next
        }
        return null
    }

    private fun snapshot(activity: Activity, name: String) {
        val view = activity.window.decorView
        if (view.width == 0 || view.height == 0) return
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val file = File("target/screens/$name.png").apply { parentFile?.mkdirs() }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("  drawn to $file")
    }
}
