// Stand-in for the B4A runtime's LayoutBuilder: loads a designer layout into a panel and supports
// the generated designer scripts (designerscripts.LS_<name>).
//
// Layouts ship as Android XML in res/layout/<name>.xml with an AbsoluteLayout root. Each child with
// an android:id is one designer view named by its id entry name:
//   - android:layout_x / layout_y / layout_width / layout_height (dp): its initial bounds;
//   - android:tag: its B4A Tag;
//   - android:contentDescription: "eventName", or "eventName|fully.qualified.CustomViewClass" for a
//     custom view (the XML element is then only a placeholder); without it the event name is the view name.
// TextView -> LabelWrapper, SeekBar -> SeekBarWrapper, EditText -> EditTextWrapper, ImageView ->
// ImageViewWrapper, other ViewGroups -> PanelWrapper, anything else -> ConcreteViewWrapper.
package anywheresoftware.b4a.keywords;

import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.SeekBarWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;

public class LayoutBuilder {
    private static double scaleRate;

    public static class ViewWrapperAndAnchor {
        public ViewWrapper<?> vw;

        public ViewWrapperAndAnchor(ViewWrapper<?> vw) {
            this.vw = vw;
        }
    }

    public static void setScaleRate(double rate) {
        scaleRate = rate;
    }

    /**
     * Autoscale: layouts are designed for a 320 x 480 dip screen; every view's bounds (and text size)
     * are multiplied by 1 + rate * (ratio - 1), ratio = (screen width + height in dip) / (320 + 480).
     */
    public static void scaleAll(LinkedHashMap<String, ViewWrapperAndAnchor> views) {
        DisplayMetrics dm = BA.applicationContext.getResources().getDisplayMetrics();
        double ratio = (dm.widthPixels + dm.heightPixels) / dm.density / 800.0;
        double f = 1 + scaleRate * (ratio - 1);
        if (Math.abs(f - 1) < 1e-6) return;
        for (ViewWrapperAndAnchor a : views.values()) {
            ViewWrapper<?> w = a.vw;
            w.setLeft((int) Math.round(w.getLeft() * f));
            w.setTop((int) Math.round(w.getTop() * f));
            w.setWidth((int) Math.round(w.getWidth() * f));
            w.setHeight((int) Math.round(w.getHeight() * f));
            if (w.getObject() instanceof TextView) {
                TextView t = (TextView) w.getObject();
                t.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (t.getTextSize() * f));
            }
        }
    }

    /** PanelWrapper.LoadLayout: inflates, binds the module's fields and runs LS_<name>.LS_general. */
    public static void loadLayout(String name, BA ba, PanelWrapper parent) throws Exception {
        name = name.toLowerCase(BA.cul);
        int id = ba.context.getResources().getIdentifier(name, "layout", ba.context.getPackageName());
        if (id == 0) throw new RuntimeException("Layout not found: " + name);
        ViewGroup root = (ViewGroup) LayoutInflater.from(ba.context).inflate(id, null, false);
        ArrayList<View> children = new ArrayList<>();
        for (int i = 0; i < root.getChildCount(); i++) children.add(root.getChildAt(i));
        root.removeAllViews();
        Object module = ba.activity;
        LinkedHashMap<String, ViewWrapperAndAnchor> views = new LinkedHashMap<>();
        for (View v : children) {
            AbsoluteLayout.LayoutParams p = (AbsoluteLayout.LayoutParams) v.getLayoutParams();
            String viewName = v.getId() == View.NO_ID ? null : ba.context.getResources().getResourceEntryName(v.getId()).toLowerCase(BA.cul);
            String event = v.getContentDescription() == null ? (viewName == null ? "" : viewName) : v.getContentDescription().toString();
            String customClass = null;
            int bar = event.indexOf('|');
            if (bar >= 0) {
                customClass = event.substring(bar + 1);
                event = event.substring(0, bar);
            }
            v.setContentDescription(null);
            Object tag = v.getTag() == null ? "" : v.getTag();
            v.setId(View.NO_ID);
            ViewWrapper<?> vw;
            Object fieldValue;
            if (customClass != null) {
                // A base panel takes the placeholder's place; the custom view builds itself on it.
                PanelWrapper base = new PanelWrapper();
                base.Initialize(ba, "");
                base.setTag(tag);
                parent.AddView(base.getObject(), p.x, p.y, p.width, p.height);
                LabelWrapper lbl = new LabelWrapper();
                lbl.Initialize(ba, "");
                if (v instanceof TextView) lbl.setText(((TextView) v).getText());
                Map props = new Map();
                props.setObject(new HashMap<>());
                props.getObject().put("tag", tag);
                Common.DesignerCustomView cv = (Common.DesignerCustomView) Class.forName(customClass).getDeclaredConstructor().newInstance();
                cv._initialize(ba, tag, event);
                cv.DesignerCreateView(base, lbl, props);
                vw = base;
                fieldValue = cv;
            } else {
                vw = wrap(v);
                parent.AddView(v, p.x, p.y, p.width, p.height);
                initialize(vw, ba, event);
                v.setTag(tag);
                fieldValue = vw;
            }
            if (viewName == null) continue;
            views.put(viewName, new ViewWrapperAndAnchor(vw));
            if (module != null) {
                try {
                    Field f = module.getClass().getField("_" + viewName);
                    if (f.getType().isInstance(fieldValue)) f.set(module, fieldValue);
                } catch (NoSuchFieldException e) {
                    // the module does not use this view
                }
            }
        }
        String cls = ba.className.substring(0, ba.className.lastIndexOf('.')) + ".designerscripts.LS_" + name;
        try {
            Class.forName(cls).getMethod("LS_general", LinkedHashMap.class, int.class, int.class, float.class)
                    .invoke(null, views, parent.getWidth(), parent.getHeight(), BALayout.getDeviceScale());
        } catch (ClassNotFoundException e) {
            // a layout without a script
        } catch (java.lang.reflect.InvocationTargetException e) {
            throw e.getCause() instanceof Exception ? (Exception) e.getCause() : e;
        }
    }

    private static ViewWrapper<?> wrap(View v) {
        ViewWrapper<?> w;
        if (v instanceof EditText) w = new EditTextWrapper();
        else if (v instanceof TextView) w = new LabelWrapper();
        else if (v instanceof SeekBar) w = new SeekBarWrapper();
        else if (v instanceof ImageView) w = new ImageViewWrapper();
        else if (v instanceof ViewGroup) w = new PanelWrapper();
        else w = new ConcreteViewWrapper();
        AbsObjectWrapper.ConvertToWrapper(w, v);
        return w;
    }

    /** Initialize keeping the inflated view (the wrapper's innerInitialize with keepOldObject). */
    private static void initialize(ViewWrapper<?> w, BA ba, String event) throws Exception {
        Method m = ViewWrapper.class.getDeclaredMethod("innerInitialize", BA.class, String.class, boolean.class);
        m.setAccessible(true);
        m.invoke(w, ba, event.toLowerCase(BA.cul), true);
    }
}
