// Stand-in for androidx.emoji's FontRequestEmojiCompatConfig (not served): the font it asks for cannot be had here.
package androidx.emoji.text;

import android.content.Context;

import androidx.core.provider.FontRequest;

public class FontRequestEmojiCompatConfig extends EmojiCompat.Config {
    public FontRequestEmojiCompatConfig(Context context, FontRequest request) {
    }
}
