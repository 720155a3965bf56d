package com.example.chatdiary

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.example.chatdiary.ui.activities.MainActivity
import com.example.chatdiary.utils.isSingleClick
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class UiScratchCheck {
    private fun idle(s: Long) { repeat(s.toInt() * 4) { Thread.sleep(250); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250)) } }
    @Test
    fun create() {
        val app = RuntimeEnvironment.getApplication()
        val act = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle(3)
        println("TITLE=" + act.binding.toolbar.title.text)
        for (name in listOf("Trip", "Trip")) {
            act.binding.containerHome.performClick()
            idle(2)
            val d = ShadowDialog.getLatestDialog()
            val et = d.findViewById<EditText>(R.id.edtDiaryTitle)
            val mood = d.findViewById<TextView>(R.id.tv_how_is_mood)
            println("moodVisBefore=" + mood.visibility)
            et.setText(name)
            println("moodVisAfter=" + mood.visibility + " (0=visible)")
            idle(2)
            d.findViewById<View>(R.id.btnNext).performClick()
            idle(4)
            val next = shadowOf(act).nextStartedActivity ?: shadowOf(app).nextStartedActivity
            println("NEXT=" + next?.component?.className + " title=" + next?.getStringExtra("item_title") + " name=" + next?.getStringExtra("item_title_name"))
            idle(2)
        }
        val home = act.supportFragmentManager.primaryNavigationFragment?.childFragmentManager?.fragments?.firstOrNull()
        val search = home?.view?.findViewById<View>(R.id.containerSearch)
        println("searchVis=" + search?.visibility)
        act.binding.toolbar.imgSearch.performClick()
        idle(2)
        println("searchVisAfterClick=" + search?.visibility)
    }
}
