// Stand-in for androidx.emoji's EmojiCompat (not served; vanniktech's google-compat provider calls it): there is no
// Play-services font provider here, so loading the emoji font fails and process() hands text back unchanged.
package androidx.emoji.text;

public class EmojiCompat {
    public static final int LOAD_STATE_FAILED = 2;

    private static EmojiCompat instance;

    private EmojiCompat() {
    }

    public static EmojiCompat init(Config config) {
        if (instance == null) instance = new EmojiCompat();
        return instance;
    }

    public static EmojiCompat get() {
        if (instance == null) throw new IllegalStateException("EmojiCompat is not initialized.");
        return instance;
    }

    /** The font request has no provider to answer it, so loading always ends failed. */
    public int getLoadState() {
        return LOAD_STATE_FAILED;
    }

    public CharSequence process(CharSequence text) {
        return text;
    }

    public CharSequence process(CharSequence text, int start, int end) {
        return text;
    }

    public abstract static class Config {
        public Config setReplaceAll(boolean replaceAll) {
            return this;
        }
    }
}
