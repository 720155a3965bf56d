/*
 * Checks DAO queries directly on an in-memory Room database that each test instance builds and
 * closes after its test. The helpers insert items and chats stamped a whole number of days before
 * one fixed now, so the seven- and thirty-day counts can be traced by age. The tests cover the
 * deleted flag that splits the home list from the bin, emptying the bin together with its entries,
 * mood counts by emoji, and type counts over time windows.
 */
package com.example.chatdiary

import androidx.room.Room
import com.example.chatdiary.data.local.room_db.database.DatabaseClass
import com.example.chatdiary.data.local.room_db.entity.Chats
import com.example.chatdiary.data.local.room_db.entity.Items
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DaoRulesTest : AppTestBase() {
    /**
     * Main-thread queries are allowed because the DAO calls run straight on the test thread, with
     * the suspend ones wrapped in runBlocking.
     */
    private val memoryDb = Room.inMemoryDatabaseBuilder(app, DatabaseClass::class.java)
        .allowMainThreadQueries().build()
    private val items = memoryDb.itemDao()
    private val chats = memoryDb.chatDao()
    /**
     * One day in milliseconds: 24 × 60 × 60 × 1000 = 86,400,000.
     */
    private val day = 86_400_000L
    private val now = System.currentTimeMillis()

    @After
    fun closeDb() {
        memoryDb.close()
    }

    /**
     * The age in days moves the timestamp back, so age 10 gives now − 864,000,000.
     */
    private fun item(name: String, deleted: Int = 0, emoji: String = "Happy", updatedName: String = name, age: Int = 0) =
        runBlocking { items.addItem(Items(name, updatedName, emoji, deleted, now - age * day)) }

    private fun chat(key: String, type: Int = 0, age: Int = 0) =
        runBlocking { chats.addChat(Chats(0, type, key, "m", "", emptyList(), now - age * day)) }

    @Test
    fun binnedRowsStayOffHomeAndEmptyingTheBinRemovesOnlyThemAndTheirEntries() {
        item("A"); item("B", deleted = 1); item("C", deleted = 1)
        chat("A"); chat("B"); chat("B"); chat("BB")

        // observeForever gives the LiveData an active observer so it loads a value for waitFor to
        // read.
        val home = items.getAllData().also { it.observeForever {} }
        val bin = items.getDeletedData().also { it.observeForever {} }
        waitFor("home list") { home.value?.map { it.name } }.let { assertEquals(listOf("A"), it) }
        // The bin lists C before B, the reverse of the order they were inserted.
        waitFor("bin list") { bin.value?.map { it.name } }.let { assertEquals(listOf("C", "B"), it) }
        assertEquals(2, items.countRows(1))
        assertEquals(1, items.countRows(0))

        // Only the two chats keyed exactly "B" go, while "BB" stays, which leaves A and BB.
        assertEquals(2, chats.deleteByVariable("B"))
        assertEquals(2, chats.getColumnDataCount())
        // deleteByVariable(1) removes the two binned items and leaves A.
        assertEquals(2, items.deleteByVariable(1))
        assertEquals(0, items.countRows(1))
        assertEquals(1, items.countRows(0))
    }

    @Test
    fun moodsAreCountedByEmojiNotByTitle() {
        // x's title is "Love" but its emoji is "Sad", so "Love" counts y and w only, which gives
        // 2, and "Sad" gives 1.
        item("x", emoji = "Sad", updatedName = "Love")
        item("y", emoji = "Love")
        item("w", emoji = "Love")
        assertEquals(2, runBlocking { items.countEmojisWithName("Love") })
        assertEquals(1, runBlocking { items.countEmojisWithName("Sad") })
    }

    @Test
    fun sevenAndThirtyDayCountsCompareEpochMilliseconds() {
        // Ages of 0, 10 and 40 days give one row inside seven days, two inside thirty and three in
        // all, for both items and image chats.
        for (age in listOf(0, 10, 40)) {
            item("d$age", emoji = "Angry", age = age)
            chat("d$age", type = 1, age = age)
        }
        chat("text", type = 0)
        assertEquals(1, items.countEmojisWithNameLastSevenDays("Angry"))
        assertEquals(2, items.countEmojisWithNameThirtyDays("Angry"))
        assertEquals(1, chats.countRowWithTypeLastSevenDays("1"))
        assertEquals(2, chats.countRowWithTypeLastThirtyDays("1"))
        assertEquals(3, chats.countRowWithType("1"))
        // The text chat added at age 0 is the only type "0" row in the last seven days.
        assertEquals(1, chats.countRowWithTypeLastSevenDays("0"))
    }
}
