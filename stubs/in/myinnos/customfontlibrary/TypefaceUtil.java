// Stand-in for the customfontlibrary's TypefaceUtil (not served): overrideFont really replaces one of Typeface's
// static typefaces (e.g. SERIF) with a font from the app's assets, so every view drawn with that typeface uses it.
package in.myinnos.customfontlibrary;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;

import java.lang.reflect.Field;

public class TypefaceUtil {
    public static void overrideFont(Context context, String defaultFontNameToOverride, String customFontFileNameInAssets) {
        try {
            Typeface font = Typeface.createFromAsset(context.getAssets(), customFontFileNameInAssets);
            Field field = Typeface.class.getDeclaredField(defaultFontNameToOverride);
            field.setAccessible(true);
            field.set(null, font);
        } catch (Exception e) {
            Log.e("TypefaceUtil", "Can not set custom font " + customFontFileNameInAssets + " instead of " + defaultFontNameToOverride, e);
        }
    }
}
