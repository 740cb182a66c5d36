// Stand-in for the B4A runtime's constants.TypefaceWrapper: wraps android.graphics.Typeface; LoadFromAssets reads a font asset.
package anywheresoftware.b4a.keywords.constants;

import android.graphics.Typeface;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import java.util.HashMap;

public class TypefaceWrapper extends AbsObjectWrapper<Typeface> {
    private static final HashMap<String, Typeface> cache = new HashMap<>();

    /** Loads (once) a font file from the app's assets. */
    public static Typeface LoadFromAssets(String file) {
        Typeface t = cache.get(file);
        if (t == null) {
            t = Typeface.createFromAsset(BA.applicationContext.getAssets(), file);
            cache.put(file, t);
        }
        return t;
    }
}
