// Stand-in for androidx.emoji's EmojiSpan, which vanniktech's google-compat looks for in processed text; none is ever made here.
package androidx.emoji.text;

import android.text.style.ReplacementSpan;

public abstract class EmojiSpan extends ReplacementSpan {
}
