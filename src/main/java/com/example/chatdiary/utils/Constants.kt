/*
 * Holds shared string and integer constants for intent extras, notification IDs, request codes,
 * settings labels, font, theme and mood names, and product IDs. Many values double as displayed
 * text, so changing a value changes both the label and any stored or compared string that uses it.
 */
package com.example.chatdiary.utils

object Constants {
    const val TITLE_EXTRA = "title"
    const val MESSAGE_EXTRA = "message"
    const val NOTIFICATION_ID = 0
    const val NOTIFICATION_CHANNEL_ID = "10001"
    const val default_notification_channel_id = "default"
    /**
     * The three request codes are distinct, so a result handler comparing them can tell the
     * sources apart.
     */
    const val SELECT_PICTURE = 100
    const val REQUEST_IMAGE_CAPTURE = 1
    const val PICK_IMAGE_REQUEST = 2
    /**
     * Same value as the literal tag logged in BiometricUtils.
     */
    const val TAG = "TAG"
    const val CHANNEL_ID = "channel"
    const val enable = "Enable"
    const val disable = "Disable"
    const val bottomSingleImage = "singleImage"
    const val bottomMultipleImage = "multipleImage"
    const val bottomString = "stringText"
    const val themes = "Themes"
    const val reminder = "Reminder"
    const val Password = "Password"
    const val Mood_Pack = "Mood Pack"
    const val Poppins = "Poppins"
    const val prata = "Prata"
    const val Princess_Sofia = "Princess Sofia"
    const val Product_Sans = "Product Sans"
    const val Font_Size = "Font Size"
    const val small = "Small"
    const val medium = "Medium"
    const val large = "Large"
    const val Praise = "Praise"
    const val Recycler_Bin = "Recycler Bin"
    const val Premium = "Premium"
    /**
     * Declared var, unlike the constants around it, so it can be reassigned at runtime and readers
     * see the current value.
     */
    var subscribeKey = "Is_Subscribed"

    const val billingKey =
        "YOUR_BILLING_PUBLIC_KEY"
    const val excellent: String = "Love"
    const val good: String = "Excited"
    const val okay: String = "Happy"
    /**
     * Same string as okay, so an equality check cannot distinguish the two.
     */
    const val mood_okay: String = "Happy"
    const val bad: String = "Sad"
    const val worst: String = "Angry"
    const val monthlyProductId: String = "sku_removeads_morefeatures"
    const val yearlyProductId: String = "sku_yearly"
    const val weeklyProductId: String = "sku_weekly"
    const val on: String = "ON"
    const val off: String = "OFF"
    const val mood_pack_1: String = "Mood Pack 1"
    const val mood_pack_2: String = "Mood Pack 2"
    const val mood_pack_3: String = "Mood Pack 3"
    const val mood_pack_4: String = "Mood Pack 4"
    const val mood_pack_5: String = "Mood Pack 5"
    const val empty: String = "Empty"
    const val blackTheme: String = "BLACK PANTHER"
    const val purpleTheme: String = "LAVENDER BLUE"
    const val blueTheme: String = "IRIS BLUE"
    const val greenTheme: String = "LIBERTY GREEN"
    const val redTheme: String = "FORBIDDEN FRUIT"
    const val defaultTheme: String = "Default"
    /**
     * A plain val, because a List cannot be a compile-time const.
     */
    val emptyStringList = emptyList<String>()

    const val quantico = "Quantico"
    const val quando = "Quando"
    const val preahvihear = "Preahvihear"
    const val rammetto_one = "Rammetto One"
    const val prosto_one = "Prosto One"
    const val prociono = "Prociono"
    const val port_Lligat_sans = "Port Lligat Sans"
    const val pragati_narrow = "Pragati Narrow"
    const val Fonts = "Font Style"
}
