// Stand-in for the Hitex RecyclerView wrapper (wir.hitex.recycler.Hitex_LayoutView): a ListView whose rows are
// B4A panels, created through <prefix>_oncreateviewholder(panel, viewtype), bound through
// <prefix>_onbindviewholder(panel, position), counted by <prefix>_getitemcount, tapped -> <prefix>_itemclick(panel, position).
package wir.hitex.recycler;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;

public class Hitex_LayoutView extends ViewWrapper<ListView> {
    private String prefix;
    private Adapter adapter;

    /** Starts the builder chain: Initializer(ba, prefix).ListView().Build(). */
    public Builder Initializer(BA ba, String prefix) {
        this.ba = ba;
        this.prefix = prefix.toLowerCase(BA.cul);
        return new Builder();
    }

    public class Builder {
        public Builder ListView() {
            return this;
        }

        public void Build() {
            ListView lv = new RowList(ba.context);
            setObject(lv);
            lv.setDivider(null);
            lv.setDividerHeight(0);
            innerInitialize(ba, "", true);
            adapter = new Adapter();
            lv.setOnItemClickListener((parent, view, position, id) ->
                    ba.raiseEvent(getObject(), prefix + "_itemclick", ((Row) view).panel, position));
        }
    }

    private class RowList extends ListView {
        RowList(android.content.Context c) {
            super(c);
        }

        // The module's count can change before it calls notifyDataSetChanged; resync instead of failing.
        @Override
        protected void layoutChildren() {
            if (adapter != null && getAdapter() == adapter && getCount() != adapter.getCount()) adapter.notifyDataSetChanged();
            super.layoutChildren();
        }
    }

    public Divider Divider() {
        return new Divider();
    }

    public class Divider {
        public void Add1(int color, int height) {
            getObject().setDivider(new ColorDrawable(color));
            getObject().setDividerHeight(height);
        }
    }

    /** Attaches the rows (first call) or refreshes them. */
    public void Show() {
        if (getObject().getAdapter() != adapter) getObject().setAdapter(adapter);
        else adapter.notifyDataSetChanged();
    }

    public void notifyDataSetChanged() {
        if (adapter != null) adapter.notifyDataSetChanged();
    }

    /** The list's width: its layout width once added, else its measured width. */
    private int listWidth() {
        ViewGroup.LayoutParams p = getObject().getLayoutParams();
        int w = p != null && p.width > 0 ? p.width : getObject().getWidth();
        return Math.max(0, w - getObject().getPaddingLeft() - getObject().getPaddingRight());
    }

    /** Data callbacks run even while the activity is paused (Android may lay the list out then). */
    private Object data(String sub, Object... params) {
        return ba.raiseEvent2(getObject(), true, prefix + sub, false, params);
    }

    private class Adapter extends BaseAdapter {
        @Override
        public int getCount() {
            Object n = data("_getitemcount");
            return n == null ? 0 : ((Number) n).intValue();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Row row = (Row) convertView;
            if (row == null) {
                PanelWrapper p = new PanelWrapper();
                p.Initialize(ba, "");
                row = new Row(p);
                row.addView(p.getObject(), new BALayout.LayoutParams(0, 0, listWidth(), Common.DipToCurrent(60)));
                data("_oncreateviewholder", p, 0);
            }
            data("_onbindviewholder", row.panel, position);
            return row;
        }
    }

    /** Holds one row panel; as wide as the list and as tall as the panel's own height. */
    private static class Row extends ViewGroup {
        final PanelWrapper panel;

        Row(PanelWrapper panel) {
            super(panel.getObject().getContext());
            this.panel = panel;
        }

        @Override
        protected void onMeasure(int widthSpec, int heightSpec) {
            View c = getChildAt(0);
            ViewGroup.LayoutParams lp = c.getLayoutParams();
            int w = MeasureSpec.getSize(widthSpec);
            if (MeasureSpec.getMode(widthSpec) == MeasureSpec.UNSPECIFIED || w == 0) w = Math.max(lp.width, 0);
            lp.width = w;
            int h = Math.max(lp.height, 0);
            c.measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
            setMeasuredDimension(w, h);
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            getChildAt(0).layout(0, 0, r - l, b - t);
        }
    }
}
