// Stand-in for the B4A XmlLayoutBuilder library: looks up a drawable resource by its name.
package anywheresoftware.b4a.object;

import android.content.Context;
import android.graphics.drawable.Drawable;
import anywheresoftware.b4a.BA;

public class XmlLayoutBuilder {
    public Drawable GetDrawable(String name) {
        Context c = BA.applicationContext;
        int id = c.getResources().getIdentifier(name, "drawable", c.getPackageName());
        return c.getDrawable(id);
    }
}
