// Stand-in for the B4A runtime's ListViewWrapper: a ListView of two-lines-and-bitmap rows laid out from
// the TwoLinesAndBitmap template, raising <prefix>_itemclick(position, value).
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ListViewWrapper extends ViewWrapper<ListView> {
    private final ArrayList<Object[]> items = new ArrayList<>();
    private TwoLinesAndBitmapLayout twoLines;
    private Adapter adapter;

    /** Template of the rows: positions, sizes and looks of the views are copied to each row. */
    public static class TwoLinesAndBitmapLayout {
        public LabelWrapper Label = new LabelWrapper();
        public LabelWrapper SecondLabel = new LabelWrapper();
        public ImageViewWrapper ImageView = new ImageViewWrapper();
        private int itemHeight;

        TwoLinesAndBitmapLayout(BA ba, float density) {
            Label.Initialize(ba, "");
            SecondLabel.Initialize(ba, "");
            ImageView.Initialize(ba, "");
            itemHeight = Math.round(60 * density);
            ImageView.setGravity(android.view.Gravity.FILL);
            // The template views all start at zero size and position, so each row shows nothing
            // until the app places them. B4A's own TwoLinesAndBitmap template instead comes with
            // the bitmap and both labels already laid out.
            ImageView.SetLayoutAnimated(0, 0, 0, 0, 0);
            Label.SetLayoutAnimated(0, 0, 0, 0, 0);
            SecondLabel.SetLayoutAnimated(0, 0, 0, 0, 0);
        }

        public int getItemHeight() {
            return itemHeight;
        }

        public void setItemHeight(int h) {
            itemHeight = h;
        }
    }

    @Override
    protected void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
        if (!keepOldObject) setObject(new ListView(ba.context));
        super.innerInitialize(ba, eventName, true);
        twoLines = new TwoLinesAndBitmapLayout(ba, ba.context.getResources().getDisplayMetrics().density);
        adapter = new Adapter();
        ListView lv = getObject();
        lv.setAdapter(adapter);
        if (ba.subExists(eventName + "_itemclick"))
            lv.setOnItemClickListener((parent, view, position, id) ->
                    ba.raiseEvent(lv, eventName + "_itemclick", position, items.get(position)[3]));
    }

    public TwoLinesAndBitmapLayout getTwoLinesAndBitmap() {
        return twoLines;
    }

    public void AddTwoLinesAndBitmap2(CharSequence text1, CharSequence text2, Bitmap bmp, Object value) {
        items.add(new Object[]{text1, text2, bmp, value});
        adapter.notifyDataSetChanged();
    }

    public void Clear() {
        items.clear();
        adapter.notifyDataSetChanged();
    }

    private static void copyLook(ViewWrapper<?> template, View target, ViewGroup row) {
        View t = template.getObject();
        row.addView(target, new BALayout.LayoutParams(template.getLeft(), template.getTop(), template.getWidth(), template.getHeight()));
        target.setVisibility(t.getVisibility());
        Drawable bg = t.getBackground();
        if (bg != null && bg.getConstantState() != null) target.setBackground(bg.getConstantState().newDrawable());
        if (t instanceof TextView) {
            TextView a = (TextView) t, b = (TextView) target;
            b.setTextColor(a.getTextColors());
            b.setTextSize(TypedValue.COMPLEX_UNIT_PX, a.getTextSize());
            b.setTypeface(a.getTypeface());
            b.setGravity(a.getGravity());
        }
    }

    private class Adapter extends BaseAdapter {
        public int getCount() {
            return items.size();
        }

        public Object getItem(int position) {
            return items.get(position)[3];
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            BALayout row;
            if (convertView instanceof BALayout && convertView.getLayoutParams().height == twoLines.itemHeight) {
                row = (BALayout) convertView;
            } else {
                row = new BALayout(parent.getContext());
                row.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, twoLines.itemHeight));
                copyLook(twoLines.ImageView, new ImageView(parent.getContext()), row);
                copyLook(twoLines.Label, new TextView(parent.getContext()), row);
                copyLook(twoLines.SecondLabel, new TextView(parent.getContext()), row);
                ((ImageView) row.getChildAt(0)).setScaleType(twoLines.ImageView.getObject().getScaleType());
            }
            Object[] it = items.get(position);
            ((ImageView) row.getChildAt(0)).setImageBitmap((Bitmap) it[2]);
            ((TextView) row.getChildAt(1)).setText((CharSequence) it[0]);
            ((TextView) row.getChildAt(2)).setText((CharSequence) it[1]);
            return row;
        }
    }
}
