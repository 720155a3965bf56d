/*
 * Builds the display lists behind the theme, font, mood-pack and settings screens, and fills five
 * fixed emoji packs. Each of the three list getters first refreshes purchasedValue through
 * isAlreadyPurchased. The first two entries of each list are always flagged true, and every later
 * entry takes its flag from that check. getSettingList reads saved preferences from sharedPref and
 * turns stored keys into localized labels through the private name mappers. The object's fields
 * are shared state that each call overwrites, so they only hold the values from the latest call.
 */
package com.example.chatdiary.utils

import android.content.Context
import com.example.chatdiary.R
import com.example.chatdiary.data.local.model.EmojiModel
import com.example.chatdiary.data.local.model.FontsFamilyModel
import com.example.chatdiary.data.local.model.MoodPackModel
import com.example.chatdiary.data.local.model.SettingModel
import com.example.chatdiary.data.local.model.ThemeModel
import com.example.chatdiary.ui.fragment.ThemeFragment

object Lists {

    /**
     * Cached labels for getSettingList. It reassigns all seven of these before building its rows,
     * so their starting values are never shown by it.
     */
    private var fontName = "Poppins"
    private var themeName = "Default"
    private var moodPackName = "Mood Pack 1"
    private var fontSizeSelection = "Medium"
    private var isPasswordEnable = "2132017299"
    private var isReminderOnOff = "ON"
    private var deletedRows = "2132017305"
    /**
     * Read once, when the object is first touched. If sharePreferences is null at that moment this
     * starts as null, and every later `== true` check treats null like false.
     */
    private var purchasedValue = ThemeFragment.sharePreferences?.getBoolean("purchased", false)

    /**
     * These must be declared before the init block that fills them, because object initializers
     * run in source order.
     */
    val emojiPack1: ArrayList<EmojiModel> = ArrayList()
    val emojiPack2: ArrayList<EmojiModel> = ArrayList()
    val emojiPack3: ArrayList<EmojiModel> = ArrayList()
    val emojiPack4: ArrayList<EmojiModel> = ArrayList()
    val emojiPack5: ArrayList<EmojiModel> = ArrayList()

    /**
     * Default and black always get true. The four coloured themes get true only when
     * isAlreadyPurchased returned exactly true, so a null or false result leaves them false.
     */
    fun getThemeList(context: Context): ArrayList<ThemeModel> {
        purchasedValue = isAlreadyPurchased(context)
        return arrayListOf(
            ThemeModel(context.getString(R.string.default_theme), R.color.primary_default, true),
            ThemeModel(context.getString(R.string.black_theme), R.color.black, true),
            ThemeModel(
                context.getString(R.string.green_theme),
                R.color.primary_green_dark,
                purchasedValue == true
            ),
            ThemeModel(
                context.getString(R.string.blue_theme),
                R.color.primary_blue_dark,
                purchasedValue == true
            ),
            ThemeModel(
                context.getString(R.string.purple_theme),
                R.color.primary_purple_dark,
                purchasedValue == true
            ),
            ThemeModel(
                context.getString(R.string.red_theme),
                R.color.primary_red_dark,
                purchasedValue == true
            )
        )
    }

    fun getSettingList(context: Context): ArrayList<SettingModel> {

        // If sharedPref is null, toString() yields the text "null". That matches no
        // branch in getFontFamilyName, so the label falls back to Poppins.
        fontName = getFontFamilyName(context, sharedPref?.getString("fontName", "Poppins").toString())

        // Stored keys are uppercase English names. For example, "IRIS BLUE" shows the blue_theme
        // label, and a missing key or a null sharedPref shows the default theme label.
        themeName = getThemeName(context, sharedPref?.getString("themeName", "Default").toString())

        // Shown exactly as stored, with no resource lookup, so it only reads well if the stored
        // text matches a name built in getMoodPackList.
        moodPackName = sharedPref?.getString("moodPackName", "Mood Pack 1").toString()

        // A missing key gives "Medium", but an unrecognised stored value falls to Small in
        // getFontSizeName. For example, "Huge" shows Small.
        fontSizeSelection = getFontSizeName(context, sharedPref?.getString("fontSizeSelection", "Medium").toString())

        // Reminder state is also shown as the raw stored text, or ON when nothing is stored.
        isReminderOnOff = sharedPref?.getString("reminderOnOff", "ON").toString()

        // Used only as text. With nothing stored, the recycle-bin row reads "Empty" followed by
        // the journal label. With "3" stored, it reads "3" followed by that label.
        deletedRows = sharedPref?.getString("deletedRows", "Empty").toString()

        // Only a stored true gives the enable label. False, a missing key or a null sharedPref all
        // give the disable label.
        isPasswordEnable = if (sharedPref?.getBoolean("isPasswordEnable", false) == true) {
            context.resources.getString(R.string.enable)
        } else {
            context.resources.getString(R.string.disable)
        }

        // Eight rows in a fixed order. The premium row's value is always the free_member label,
        // whatever purchasedValue holds.
        return arrayListOf(
            SettingModel(R.drawable.premium, context.getString(R.string.premium), context.getString(R.string.free_member)),
            SettingModel(R.drawable.password, context.getString(R.string.password), isPasswordEnable),
            SettingModel(R.drawable.recyclebin, context.getString(R.string.recycler_bin), "$deletedRows ${context.resources.getString(R.string.journal)}" ),
            SettingModel(R.drawable.reminder, context.getString(R.string.reminder), isReminderOnOff),
            SettingModel(R.drawable.mood_track, context.getString(R.string.mood_pack), moodPackName),
            SettingModel(R.drawable.themes, context.getString(R.string.themes), themeName),
            SettingModel(R.drawable.fonts, context.getString(R.string.fonts), fontName),
            SettingModel(R.drawable.font_size, context.getString(R.string.font_size), fontSizeSelection),
        )
    }

    /**
     * Runs once, when Lists is first used. Each pack gets five moods in worst-to-excellent
     * drawable order, and only the third, Happy, is flagged true.
     */
    init {
        emojiPack1.add(EmojiModel(R.drawable.pack_one_worst, "Angry", false))
        emojiPack1.add(EmojiModel(R.drawable.pack_one_bad, "Sad", false))
        emojiPack1.add(EmojiModel(R.drawable.pack_one_okay, "Happy", true))
        emojiPack1.add(EmojiModel(R.drawable.pack_one_good, "Excited", false))
        emojiPack1.add(EmojiModel(R.drawable.pack_one_excellent, "Love", false))

        emojiPack2.add(EmojiModel(R.drawable.pack_two_worst, "Angry", false))
        emojiPack2.add(EmojiModel(R.drawable.pack_two_bad, "Sad", false))
        emojiPack2.add(EmojiModel(R.drawable.pack_two_okay, "Happy", true))
        emojiPack2.add(EmojiModel(R.drawable.pack_two_good, "Excited", false))
        emojiPack2.add(EmojiModel(R.drawable.pack_two_excellent, "Love", false))

        emojiPack3.add(EmojiModel(R.drawable.pack_three_worst, "Angry", false))
        emojiPack3.add(EmojiModel(R.drawable.pack_three_bad, "Sad", false))
        emojiPack3.add(EmojiModel(R.drawable.pack_three_okay, "Happy", true))
        emojiPack3.add(EmojiModel(R.drawable.pack_three_good, "Excited", false))
        emojiPack3.add(EmojiModel(R.drawable.pack_three_excellent, "Love", false))

        emojiPack4.add(EmojiModel(R.drawable.pack_four_worst, "Angry", false))
        emojiPack4.add(EmojiModel(R.drawable.pack_four_bad, "Sad", false))
        emojiPack4.add(EmojiModel(R.drawable.pack_four_okay, "Happy", true))
        emojiPack4.add(EmojiModel(R.drawable.pack_four_good, "Excited", false))
        emojiPack4.add(EmojiModel(R.drawable.pack_four_excellent, "Love", false))

        emojiPack5.add(EmojiModel(R.drawable.pack_five_worst, "Angry", false))
        emojiPack5.add(EmojiModel(R.drawable.pack_five_bad, "Sad", false))
        emojiPack5.add(EmojiModel(R.drawable.pack_five_okay, "Happy", true))
        emojiPack5.add(EmojiModel(R.drawable.pack_five_good, "Excited", false))
        emojiPack5.add(EmojiModel(R.drawable.pack_five_excellent, "Love", false))

    }

    /**
     * Matches the stored English font name exactly and case-sensitively. For example, "quantico"
     * in lower case falls through to the Poppins label.
     */
    private fun getFontFamilyName(context: Context, fontFamily: String): String {
        return when (fontFamily) {
            "Poppins" -> context.getString(R.string.poppins)
            "Port Lligat Sans" -> context.getString(R.string.port_ligat_sans)
            "Pragati Narrow" -> context.getString(R.string.pragati_narrow)
            "Quantico" -> context.getString(R.string.quantico)
            "Prata" -> context.getString(R.string.prata)
            "Preahvihear" -> context.getString(R.string.preahvihear)
            "Prociono" -> context.getString(R.string.prociono)
            "Product Sans" -> context.getString(R.string.product_sans)
            "Quando" -> context.getString(R.string.quando)
            "Praise" -> context.getString(R.string.praise)
            "Rammetto One" -> context.getString(R.string.rammetto_one)
            "Prosto One" -> context.getString(R.string.prosto_one)
            "Princess Sofia" -> context.getString(R.string.princess_sofia)
            else -> context.getString(R.string.poppins)
        }
    }

    /**
     * Keys and labels do not share names. "LAVENDER BLUE" gives the purple_theme label and "BLACK
     * PANTHER" the black_theme label.
     */
    private fun getThemeName(context: Context, theme: String): String {
        return when (theme) {
            "Default" -> context.getString(R.string.default_theme)
            "LIBERTY GREEN" -> context.getString(R.string.green_theme)
            "IRIS BLUE" -> context.getString(R.string.blue_theme)
            "LAVENDER BLUE" -> context.getString(R.string.purple_theme)
            "FORBIDDEN FRUIT" -> context.getString(R.string.red_theme)
            "BLACK PANTHER" -> context.getString(R.string.black_theme)
            else -> context.getString(R.string.default_theme)
        }
    }

    /**
     * Unlike the stored default, the fallback here is Small.
     */
    private fun getFontSizeName(context: Context, fontSize: String): String {
        // Matching is exact and case-sensitive, so "medium" in lower case also shows the Small
        // label.
        return when (fontSize) {
            "Small" -> context.getString(R.string.small)
            "Medium" -> context.getString(R.string.medium)
            "Large" -> context.getString(R.string.large)
            else -> context.getString(R.string.small)
        }
    }

    /**
     * Thirteen fonts. Poppins and Port Lligat Sans always get true, and the other eleven follow
     * the purchase check. The order differs from getFontFamilyName's branches, which is harmless
     * because that mapping works by name, not position.
     */
    fun getFontFamilyList(context: Context): ArrayList<FontsFamilyModel> {
        purchasedValue = isAlreadyPurchased(context)
        return arrayListOf(
            FontsFamilyModel(context.getString(R.string.poppins), true),
            FontsFamilyModel(context.getString(R.string.port_ligat_sans), true),
            FontsFamilyModel(context.getString(R.string.pragati_narrow), purchasedValue == true),
            FontsFamilyModel(context.getString(R.string.quantico), purchasedValue == true),
            FontsFamilyModel(context.getString(R.string.prata), purchasedValue == true),
            FontsFamilyModel(context.getString(R.string.preahvihear), purchasedValue == true),
            FontsFamilyModel(context.getString(R.string.prociono), purchasedValue == true),
            FontsFamilyModel(context.getString(R.string.product_sans), purchasedValue == true),
            FontsFamilyModel(context.getString(R.string.rammetto_one), purchasedValue == true),
            FontsFamilyModel(context.getString(R.string.prosto_one), purchasedValue == true),
            FontsFamilyModel(context.getString(R.string.quando), purchasedValue == true),
            FontsFamilyModel(context.getString(R.string.praise), purchasedValue == true),
            FontsFamilyModel(context.getString(R.string.princess_sofia), purchasedValue == true),
        )
    }

    /**
     * Each pack lists five drawable names in the same worst-to-excellent order as the emoji packs
     * filled in init. Pack names equal the text getSettingList shows, with "Mood Pack 1" as its
     * default. Packs 1 and 2 always get true, and packs 3 to 5 only after a true purchase check.
     */
    fun getMoodPackList(context: Context): ArrayList<MoodPackModel> {
        purchasedValue = isAlreadyPurchased(context)
        return arrayListOf(
            MoodPackModel("Mood Pack 1", arrayListOf("pack_one_worst", "pack_one_bad", "pack_one_okay", "pack_one_good", "pack_one_excellent"), true),
            MoodPackModel("Mood Pack 2", arrayListOf("pack_two_worst", "pack_two_bad", "pack_two_okay", "pack_two_good", "pack_two_excellent"), true),
            MoodPackModel("Mood Pack 3", arrayListOf("pack_three_worst", "pack_three_bad", "pack_three_okay", "pack_three_good", "pack_three_excellent"), purchasedValue == true),
            MoodPackModel("Mood Pack 4", arrayListOf("pack_four_worst", "pack_four_bad", "pack_four_okay", "pack_four_good", "pack_four_excellent"), purchasedValue == true),
            MoodPackModel("Mood Pack 5", arrayListOf("pack_five_worst", "pack_five_bad", "pack_five_okay", "pack_five_good", "pack_five_excellent"), purchasedValue == true),
        )
    }
}
