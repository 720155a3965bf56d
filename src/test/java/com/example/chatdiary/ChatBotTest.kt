/*
 * Drives the chat bot screen under Robolectric against a ChatServer that starts before each test
 * and stops after it. The server's address reaches the app through the chatdiary.api.base system
 * property. Tests type into the message field, press send and then read the chat list rows, the
 * credit label, the stored free_attempts count and the activity Robolectric records as started
 * next. Three free replies use up the attempts and the fourth send opens the subscription screen
 * instead. A paid user with no attempts, a blank message and an unreachable server are checked on
 * their own, as are the reply row's copy, share and speak buttons and voice input.
 */
package com.example.chatdiary

import android.Manifest
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import chatserver.ChatServer
import com.example.chatdiary.ui.activities.ChatBotActivity
import com.example.chatdiary.ui.activities.SubscriptionActivity
import com.example.chatdiary.utils.singleClick
import com.example.chatdiary.utils.updateSubscriptionStatus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSpeechRecognizer
import org.robolectric.shadows.ShadowTextToSpeech
import org.robolectric.shadows.ShadowToast

/** Job 13: the AI chat bot against the chat API server replacement. */
@RunWith(RobolectricTestRunner::class)
class ChatBotTest : AppTestBase() {
    /**
     * Holds 0 until the first test's server starts, then keeps the port that start reported, so
     * every later start asks for that same port.
     */
    companion object {
        /** ApiClient keeps its first Retrofit for the whole JVM, so every test serves on one port. */
        private var port = 0
    }

    private lateinit var server: ChatServer

    @Before
    fun startServer() {
        // Each test starts a new server on the remembered port and reads back the port it really
        // got before setting the property from it.
        server = ChatServer.start(port)
        port = server.port()
        System.setProperty("chatdiary.api.base", "http://127.0.0.1:$port/")
    }

    @After
    fun stopServer() {
        server.stop()
    }

    /**
     * The idle lets the screen settle before any row count, so a fresh screen holds exactly one
     * row: the greeting checked in replyIsCopiedSharedAndSpoken.
     */
    private fun open() = launch(ChatBotActivity::class.java).also { idle(400) }

    /**
     * Counts the greeting too, and each answered message adds a user row and a reply row, so the
     * count runs 1, 3, 5, 7 across three sends.
     */
    private fun ChatBotActivity.rows() = findViewById<RecyclerView>(R.id.rv_chat).adapter!!.itemCount

    /** Types and sends a message, then waits for the rows to reach [rows] (the reply lands on the main thread). */
    private fun ChatBotActivity.send(message: String, rows: Int = -1) {
        findViewById<EditText>(R.id.et_user_message).setText(message)
        findViewById<View>(R.id.iv_send).performClick()
        // With the default of -1 there is no wait for rows, only the idle, which is how the tests
        // send messages that should add no reply.
        if (rows >= 0) waitFor("$rows rows", 0) { rows() >= rows }
        idle(1000)
    }

    private fun ChatBotActivity.rowView(position: Int) = findViewById<RecyclerView>(R.id.rv_chat).measuredRow(position)

    private fun credits(activity: ChatBotActivity) = activity.findViewById<TextView>(R.id.tvCreditsLeft)

    @Test
    fun threeFreeRepliesThenThePaywall() {
        val activity = open()
        // The single greeting row shows that no exchange has happened yet.
        assertEquals(1, activity.rows())
        activity.send("I lost my keys today", rows = 3)
        // Position 2 is the reply: 0 is the greeting and 1 is the message just sent.
        val reply = activity.rowView(2).findViewById<TextView>(R.id.tvOutput).text.toString()
        assertTrue(reply.isNotBlank())
        assertNotEquals("I lost my keys today", reply)
        // One reply has used one of the three free attempts, which leaves 2.
        assertEquals("2 ${activity.getString(R.string.messages_left)}", credits(activity).text.toString())

        activity.send("My dog is ill", rows = 5)
        activity.send("What should I cook?", rows = 7)
        // The default of 3 means a missing key would read as a full allowance, so 0 here proves
        // the value was written.
        assertEquals(0, prefs.getInt("free_attempts", 3))

        // No row target is given because this fourth send should bring no reply; the count stays
        // at 7 and the screen hands over to the paywall and finishes.
        activity.send("One more please")
        assertEquals(7, activity.rows())
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(SubscriptionActivity::class.java.name, next.component?.className)
        assertEquals("chatbot", next.getStringExtra("from_activity"))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun paidUserChatsWithoutTheFreeLimit() {
        // Zero attempts would stop a free user at once, so the reply that follows proves the
        // subscription flag skips the limit.
        prefs.putInt("free_attempts", 0)
        updateSubscriptionStatus(app, true)
        val activity = open()
        assertEquals(View.GONE, credits(activity).visibility)
        activity.send("Tell me about my plans", rows = 3)
        assertEquals(3, activity.rows())
        assertFalse(activity.isFinishing)
    }

    @Test
    fun emptyMessageIsRefused() {
        val activity = open()
        // Only spaces, so the message counts as empty: a toast, no new row and no attempt spent.
        activity.send("   ")
        assertEquals(activity.getString(R.string.please_enter_text_to_continue), ShadowToast.getTextOfLatestToast())
        assertEquals(1, activity.rows())
        assertEquals(3, prefs.getInt("free_attempts", 3))
    }

    @Test
    fun serverDownShowsTheErrorAndCostsNoAttempt() {
        val activity = open()
        // Stopped after the screen opened, so only the send fails and the first load does not.
        server.stop()
        activity.send("Are you there?")
        val error = activity.getString(R.string.oops_could_not_fetch_result_please_try_again_later)
        waitFor("the error toast", 0) { ShadowToast.getTextOfLatestToast() == error }
        assertEquals(error, ShadowToast.getTextOfLatestToast())
        assertEquals(View.INVISIBLE, activity.findViewById<View>(R.id.animation_message).visibility)
        // The user's message row stays but no reply row follows, and the credit label still reads
        // 3.
        assertEquals(2, activity.rows())
        assertEquals("3 ${activity.getString(R.string.messages_left)}", credits(activity).text.toString())
        // Restarts on the same port so that stopServer has a running server to stop.
        server = ChatServer.start(port)
    }

    @Test
    fun replyIsCopiedSharedAndSpoken() {
        val activity = open()
        val row = activity.rowView(0)
        val text = row.findViewById<TextView>(R.id.tvOutput).text.toString()
        assertEquals(activity.getString(R.string.start_chating_with_ai), text)

        row.findViewById<View>(R.id.reciever_copy).performClick()
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(text, clipboard.primaryClip!!.getItemAt(0).text.toString())

        singleClick = false
        row.findViewById<View>(R.id.reciever_share).performClick()
        // Sharing goes through a chooser, so the text is read from the intent wrapped inside it.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val shared = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(text, shared.getStringExtra(Intent.EXTRA_TEXT))

        singleClick = false
        row.findViewById<View>(R.id.reciever_speak).performClick()
        // Robolectric's most recent TextToSpeech is the screen's own engine, and the voice test
        // uses the same lookup to check its shutdown.
        val tts: TextToSpeech = ShadowTextToSpeech.getLastTextToSpeechInstance()
        assertEquals(text, shadowOf(tts).lastSpokenText)
    }

    // Speech that ended early leaves no timeout behind to cut the next session short; leaving the
    // screen releases the speech engine.
    @Test
    fun voiceInputListensItsFullTimeAndLeavingReleasesSpeech() {
        // The microphone permission is granted up front so the mic click reaches the speech
        // recognizer rather than a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // Built by hand rather than with launch so the test keeps the controller and can destroy
        // the screen at the end.
        val screen = Robolectric.buildActivity(ChatBotActivity::class.java).setup()
        val activity = screen.get()
        val mic = activity.findViewById<View>(R.id.animation_mic)
        // Looked up again at each use so every trigger reaches the recognizer made by the latest
        // click.
        val recognizer = { shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()) }
        click(activity.findViewById(R.id.iv_speak), 0)
        recognizer().triggerOnReadyForSpeech(Bundle())
        idle(2000)
        // End of speech after 2000 of idle time hides the mic animation.
        recognizer().triggerOnEndOfSpeech()
        assertEquals(View.GONE, mic.visibility)
        click(activity.findViewById(R.id.iv_speak), 0)
        recognizer().triggerOnReadyForSpeech(Bundle())
        // The second session idles 4000, longer than the whole first session, so a timer left over
        // from the first would have fired and hidden the mic.
        idle(4000)
        assertEquals(View.VISIBLE, mic.visibility)

        val tts: TextToSpeech = ShadowTextToSpeech.getLastTextToSpeechInstance()
        screen.destroy()
        assertTrue(shadowOf(tts).isShutdown)
    }
}
