/*
 * Exercises the diary chat screen, opened with a diary title as its key, through text entries,
 * camera and gallery images, and the edit, share and delete flows. Results are checked both in the
 * on-screen list and in the chats table, read back with raw SQL. Camera and gallery results are
 * handed back with Robolectric's activity-result shadow after the screen's own launcher click.
 * Gallery files are written into app storage and served as FileProvider URIs whose bytes come
 * straight from the file. Shared content is read from inside the chooser intent, and deletions are
 * confirmed by counting the chats rows for the diary key.
 */
package com.example.chatdiary

import android.Manifest
import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.util.Base64
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.chatdiary.data.local.room_db.dao.Converters
import com.example.chatdiary.data.local.room_db.entity.Chats
import com.example.chatdiary.ui.activities.ChatActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ChatEntriesTest : AppTestBase() {
    /**
     * Builds the picked URIs and checks the shared image URI, so it has to be the authority the
     * app's own FileProvider answers to.
     */
    private val authority = "com.simplelife.chatdiary.diarywithlock.moodtracker.provider"

    @Before
    fun clearFileProviderRoots() {
        // FileProvider keeps its roots per authority for the process; each test has new app folders.
        FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.let { (it.get(null) as MutableMap<*, *>).clear() }
    }

    /**
     * Both extras get the same title; in these tests the diary key and the title on screen are the
     * same string.
     */
    private fun openDiary(title: String) =
        launch(ChatActivity::class.java, "item_title_name" to title, "item_title" to title)

    /**
     * Counts table rows for one diary key on the io helper, so the checks look at storage rather
     * than at the adapter.
     */
    private fun chats(key: String) =
        io { db().query("SELECT id FROM chats WHERE foreignKey = ?", arrayOf(key)).use { it.count } }

    private fun rowText(list: RecyclerView, position: Int) =
        list.row(position).findViewById<TextView>(R.id.tvChat).text.toString()

    /**
     * Asserts that the screen started a chooser and returns the intent carried inside it, which
     * holds the shared text or stream.
     */
    private fun sent(chat: ChatActivity): Intent {
        val chooser = shadowOf(chat).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT)!!
    }

    /** The app's activity-result path: the camera or gallery answers the intent the screen launched. */
    private fun answer(chat: ChatActivity, launcher: View, data: Intent) {
        click(launcher)
        val asked = shadowOf(chat).nextStartedActivityForResult
        // Returns RESULT_OK against the very intent the click started, so the result goes to the
        // request the screen made.
        shadowOf(chat).receiveResult(asked.intent, Activity.RESULT_OK, data)
    }

    /**
     * The same bytes go into every picked file, so a copy made by the screen can be compared byte
     * for byte.
     */
    private val png = Base64.decode(
        "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAQAAAC1HAwCAAAAC0lEQVR42mNkYAAAAAYAAjCB0C8AAAAASUVORK5CYII=", 0
    )

    private fun picked(name: String): Uri {
        val file = File(app.filesDir, name).apply { writeBytes(png) }
        // The picker's content URI: FileProvider answers the name query; the bytes are read from the
        // file directly, since closing a provider's file descriptor needs JDK access that the test JVM lacks.
        return FileProvider.getUriForFile(app, authority, file)
            .also { shadowOf(app.contentResolver).registerInputStreamSupplier(it) { file.inputStream() } }
    }

    @Test
    fun textEntriesAreListedNewestFirstAndOnlyForThisDiary() {
        // One entry goes to the "Work" diary and twelve to "Trip" with timestamps 1 to 12, so the
        // Trip list should hold 12 stored entries plus 2 sent ones and never the Work one.
        io {
            db().chatDao().addChat(Chats(0, 0, "Work", "other diary", "", emptyList(), 1L))
            for (day in 1..12) db().chatDao().addChat(Chats(0, 0, "Trip", "older $day", "", emptyList(), day.toLong()))
        }
        val chat = openDiary("Trip")
        for (message in listOf("first", "second")) {
            chat.binding.edtText.setText(message)
            click(chat.binding.btnSendMessage)
        }
        val list = chat.binding.rvChat
        // 12 seeded entries plus "first" and "second" give 14.
        waitFor("fourteen entries") { list.adapter?.itemCount == 14 }
        idle(100)
        // The screen shows the newest entry, the one just written.
        assertEquals(0, (list.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition())
        // Newest first: "second" was sent last and sits above "first", ahead of the seeded entries
        // with small timestamps.
        assertEquals("second", rowText(list, 0))
        assertEquals("first", rowText(list, 1))
        // Sending clears the input field.
        assertEquals("", chat.binding.edtText.text.toString())
        assertEquals(View.GONE, chat.binding.containerEmptyDiary.visibility)
    }

    @Test
    fun cameraImageIsViewedSharedThroughFileProviderAndDeleted() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val chat = openDiary("Trip")
        // The camera answer carries a small Bitmap in the "data" extra, which the screen has to
        // write to a file itself.
        val photo = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)
        answer(chat, chat.binding.imgOpenCamera, Intent().putExtra("data", photo))

        val list = chat.binding.rvChat
        waitFor("image entry") { list.adapter?.itemCount == 1 }
        // Type 1 marks a single-image entry, and its chatImagesPath column gives the saved file.
        val saved = File(io { db().query("SELECT chatImagesPath FROM chats WHERE type = 1", null) }
            .use { it.moveToFirst(); it.getString(0) })
        // Camera images are saved in the "Chat Diary" folder under the app's external files
        // directory.
        assertEquals(File(chat.getExternalFilesDir(null), "Chat Diary"), saved.parentFile)
        assertTrue(saved.length() > 0)

        // Tapping the image opens a sheet whose share button sends the saved file as an
        // ACTION_SEND stream through the chooser.
        click(list.row(0).findViewById(R.id.imgSingleImage))
        val sheet = latestDialog()
        click(sheet.findViewById(R.id.btnShare))
        val share = sent(chat)
        assertEquals(Intent.ACTION_SEND, share.action)
        @Suppress("DEPRECATION")
        val uri = share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals(authority, uri.authority)
        // The URI names the saved file through the provider instead of exposing its raw path.
        assertTrue(uri.path!!.endsWith(saved.name))

        // Delete asks for confirmation in a second dialog, and btnClear confirms it.
        click(sheet.findViewById(R.id.btnDelete))
        click(latestDialog().findViewById(R.id.btnClear))
        waitFor("entry deleted") { chats("Trip") == 0 }
        waitFor("empty diary") { chat.binding.containerEmptyDiary.visibility == View.VISIBLE }
    }

    @Test
    fun galleryGivesOneSingleEntryOrOneEntryForManyImages() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val chat = openDiary("Trip")
        // A result with a single data URI makes one single-image entry.
        answer(chat, chat.binding.addAttachment, Intent().setData(picked("one.png")))
        waitFor("one entry") { chats("Trip") == 1 }
        val four = listOf("a.png", "b.png", "c.png", "d.png").map { picked(it) }
        // Four URIs in ClipData, with the first one creating the clip and the other three added
        // after it, make one multi-image entry rather than four.
        val clip = ClipData.newRawUri("", four[0]).apply { four.drop(1).forEach { addItem(ClipData.Item(it)) } }
        answer(chat, chat.binding.addAttachment, Intent().apply { clipData = clip })

        val list = chat.binding.rvChat
        waitFor("two entries") { list.adapter?.itemCount == 2 }
        val dir = File(chat.getExternalFilesDir(null), "Chat Diary")
        // The gallery image is copied into the diary folder under its original name with its bytes
        // unchanged.
        assertArrayEquals(png, File(dir, "one.png").readBytes())
        // Ordered by id: the single image comes first with type 1 and the four-image entry second
        // with type 2.
        val rows = io { db().query("SELECT type, paths FROM chats ORDER BY id", null) }
            .use { c -> List(c.count) { c.moveToPosition(it); c.getInt(0) to c.getString(1) } }
        assertEquals(listOf(1, 2), rows.map { it.first })
        // The paths column decodes through Converters into the copied files' absolute paths, in
        // the order they were picked.
        assertEquals(listOf("a.png", "b.png", "c.png", "d.png").map { File(dir, it).absolutePath },
            Converters().fromString(rows[1].second))

        // The multi-image sheet lists all four images and deletes through its toolbar's imgSetting
        // button followed by the confirmation.
        click(list.row(0).findViewById(R.id.containerMultiImages))
        val sheet = latestDialog()
        waitFor("four images") { sheet.findViewById<RecyclerView>(R.id.rvImagesList).adapter?.itemCount == 4 }
        click(sheet.findViewById<View>(R.id.toolbar).findViewById(R.id.imgSetting))
        click(latestDialog().findViewById(R.id.btnClear))
        waitFor("multi entry deleted") { list.adapter?.itemCount == 1 }
        // Only the multi-image entry goes, and the single-image entry for Trip stays.
        assertEquals(1, chats("Trip"))
    }

    @Test
    fun textEntryIsEditedSharedAndDeleted() {
        io { db().chatDao().addChat(Chats(0, 0, "Trip", "hello", "", emptyList(), System.currentTimeMillis())) }
        val chat = openDiary("Trip")
        val list = chat.binding.rvChat
        waitFor("entry") { list.adapter?.itemCount == 1 }

        // A long press opens the entry's menu; edit, share and delete each start from a fresh long
        // press.
        list.row(0).findViewById<View>(R.id.layoutChat).performLongClick()
        pickMenu(R.id.edit)
        val sheet = latestDialog()
        sheet.findViewById<EditText>(R.id.editText).setText("hello there")
        click(sheet.findViewById(R.id.btnSave))
        waitFor("edited") { rowText(list, 0) == "hello there" }

        list.row(0).findViewById<View>(R.id.layoutChat).performLongClick()
        pickMenu(R.id.share)
        // The shared text is the entry's text with two leading spaces.
        assertEquals("  hello there", sent(chat).getStringExtra(Intent.EXTRA_TEXT))

        list.row(0).findViewById<View>(R.id.layoutChat).performLongClick()
        pickMenu(R.id.delete)
        click(latestDialog().findViewById(R.id.btnClear))
        waitFor("deleted") { chats("Trip") == 0 }
        waitFor("empty diary") { chat.binding.containerEmptyDiary.visibility == View.VISIBLE }
    }
}
