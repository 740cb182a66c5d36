/*
 * Shows an Android screen, run through the BA event runtime, where the user picks where songs for
 * the current playlist come from. The lifecycle callbacks wait for the first layout pass and
 * create the per-activity BA. They then run the globals and raise activity_create and
 * activity_resume by name, which reach the static subs through processBA. _activity_create copies
 * the other playlist titles from songtbl.db into _listplay and draws three source rows. A row tap
 * either opens activity_add through _openadd or shows the hidden _pmenu sheet, whose lvplay list
 * reads _listplay through its count, create, bind and click subs. Instances share state through
 * static fields: mostCurrent, processBA, _sql1, _cur and the activity_add fields.
 */
package com.SelroMex.MusicPlayer;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.object.XmlLayoutBuilder;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.sql.SQL;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.dateutils;

import com.rootsoft.imageprocessing.RSImageEffects;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import wir.hitex.recycler.Hitex_LayoutView;

/**
 * Source chooser for adding songs to the playlist activity_playlist_list._slac: the library, the
 * favourites or another playlist. It sets activity_add's mode and titles and opens activity_add.
 */
public class activity_menuadd extends Activity implements B4AActivity{
	/**
	 * The instance that lifecycle events and the static subs act on. It is set in onCreate and
	 * onResume and cleared in onPause unless dontPause is set; callbacks compare it with this to
	 * ignore a stale instance.
	 */
	public static activity_menuadd mostCurrent;
	/**
	 * Reset in every onCreate so each new instance waits for its own layout; WaitForLayout sets it
	 * once the layout has a non-zero width.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create in this process has run; it is passed as _firsttime and
	 * then cleared.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide BA, built only on the first onCreate, so later instances reuse the subs it has
	 * already loaded.
	 */
	public static BA processBA;
	/**
	 * Per-instance BA. It stays null until afterFirstLayout runs, and onResume relies on that.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * An instance that paused without finishing; the next onCreate finishes it, so only one
     * instance stays alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves processBA unpaused and mostCurrent
     * set.
     */
    public static boolean dontPause;

	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.SelroMex.MusicPlayer", "com.SelroMex.MusicPlayer.activity_menuadd");
			processBA.loadHtSubs(this.getClass());
	        // The display density becomes the BALayout scale, so dip-based sizes match this
	        // device.
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (activity_menuadd).");
				p.finish();
			}
		}
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // Clears the shared activity BA reference so nothing reaches an older instance's BA before
        // afterFirstLayout stores the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The 5 ms layout poll is only posted here when the starter helper returns true; otherwise
        // wl is left with the helper.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);
	}
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
			// The width stays 0 until Android has measured the layout, so the check is retried
			// every 5 ms.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Pins the layout params to the measured size, so the getWidth, getHeight and
			// percentage sizes used in _activity_create refer to a fixed frame.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // Another instance may have become current while the poll was waiting; this one then does
        // nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.SelroMex.MusicPlayer", "com.SelroMex.MusicPlayer.activity_menuadd");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // Restarts the view id counter for the views this instance creates.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.SelroMex.MusicPlayer.activity_menuadd", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Order matters: process globals, then _globals, then activity_create, because
        // _activity_create uses _sql1 and the wrappers those steps create.
        initializeProcessGlobals();
        initializeGlobals();
        BA.LogInfo("** Activity (activity_menuadd) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// Checked again because mostCurrent can change while activity_create runs; resume is only
		// raised for the current instance.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (activity_menuadd) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        if (Build.VERSION.SDK_INT >= 11) {
			try {
				// invalidateOptionsMenu is called through reflection on API 11 and later, so the
				// menu is rebuilt with items added during activity_create.
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled through reflection only when an
            // activity_actionbarhomeclick sub exists.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that returns true has built the menu itself, so the items below are skipped.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        // The value 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, so bar items appear in
				        // the action bar when there is space.
				        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lower-cased here; the listener appends _click when it fires.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		return true;
	}
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            processBA.raiseEvent(null, "activity_actionbarhomeclick");
            return true;
        }
        else
            return super.onOptionsItemSelected(item);
    }
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
        return true;
    }
    @Override
    protected void onStart() {
        super.onStart();
        processBA.runHook("onstart", this, null);
    }
    @Override
    protected void onStop() {
        super.onStop();
        processBA.runHook("onstop", this, null);
    }
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		@Override
		public boolean onMenuItemClick(MenuItem item) {
			// The item title is passed as the event sender.
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return activity_menuadd.class;
	}
    /**
     * Cached results of subExists; null means the check has not run yet.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and later, back is deferred to the handler and reported as consumed at
			// once. Whether the activity finishes is decided later in run.
			if (keyCode == KeyEvent.KEYCODE_BACK && Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				// Other keys are handled synchronously, so the sub's result decides whether
				// super.onKeyDown still sees the key.
				if (new HandleKeyDelayed().runDirectly(keyCode))
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
    private class HandleKeyDelayed implements Runnable {
    	int kc;
		@Override
		public void run() {
			runDirectly(kc);
		}
		/**
		 * A null or true result from activity_keypress consumes the key. A false result finishes
		 * the activity for back and otherwise returns false, so onKeyDown falls through to super.
		 */
		public boolean runDirectly(int keyCode) {
            Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true)
                return true;
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
		}
    }
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			// Same rule as for key presses: null or true consumes the key-up, false passes it to
			// super.
			Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
    @Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent, so getIntent returns the latest one rather than the launch
		// intent.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
	@Override
	public void onPause() {
		super.onPause();
        // A null _activity means afterFirstLayout never ran, so there is nothing to pause.
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (activity_menuadd) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (activity_menuadd) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }
        // A paused but unfinished instance is remembered, so the next onCreate can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}
	@Override
	public void onDestroy() {
        super.onDestroy();
		// A destroyed instance must not be finished again by a later onCreate.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// activity_resume is raised on a later handler turn through ResumeMessage, not inside
        	// onResume.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		@Override
		public void run() {
			// Skipped when another instance has become current since the message was posted.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (activity_menuadd) Resume **");
		    if (mostCurrent != null)
		        processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
        // The hook receives only the request and result codes, not the intent data.
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		// Raising globals runs _globals, which creates fresh wrappers for this instance.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            // A grant result of 0 is PackageManager.PERMISSION_GRANTED, so the flag says whether
            // that permission was granted. One event is raised per permission, with both arrays
            // indexed together.
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
    }
    public static void initializeProcessGlobals() {
        try {
            // Calls initializeProcessGlobals on the app package's main class through reflection.
            // Any failure is rethrown unchecked and stops afterFirstLayout.
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    public Common __c = null;
    public dateutils _dateutils = null;
    public main _main = null;
    public activity_menu _activity_menu = null;
    public play_ui _play_ui = null;
    public activity_recentry _activity_recentry = null;
    public activity_start _activity_start = null;
    public activity_add _activity_add = null;
    public activity_album _activity_album = null;
    public activity_artist _activity_artist = null;
    public activity_edit _activity_edit = null;
    public activity_favorite _activity_favorite = null;
    public activity_folder _activity_folder = null;
    public activity_info _activity_info = null;
    public activity_playlist _activity_playlist = null;
    public activity_playlist_list _activity_playlist_list = null;
    public activity_standard _activity_standard = null;
    public check_dir _check_dir = null;
    public starter _starter = null;
    public xuiviewsutils _xuiviewsutils = null;
    /**
     * Static database handle and cursor, shared by all instances. _activity_create opens and
     * closes them.
     */
    public static SQL _sql1 = null;
    public static SQL.CursorWrapper _cur = null;
    /**
     * Titles of every playlist except activity_playlist_list._slac; the lvplay list and the
     * Playlist row count both read it.
     */
    public List _listplay = null;
    /**
     * _pmenu is the full-screen dim layer, _p1menu the card inside it, and _lvplay the playlist
     * list on the card.
     */
    public PanelWrapper _pmenu = null;
    public PanelWrapper _p1menu = null;
    public Hitex_LayoutView _lvplay = null;

/**
 * Title, back icon and three source rows (library, favourites, another playlist), each with its
 * song or playlist count. A hidden sheet lists the other playlists for the "Playlist" row.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.setColor(Colors.White);
LabelWrapper _libtitle = new LabelWrapper();
_libtitle.Initialize(mostCurrent.activityBA,"");
_libtitle.setText(BA.ObjectToCharSequence("Add songs to "+activity_playlist_list._slac));
_libtitle.setTextColor(Colors.Black);
_libtitle.setTextSize((float) (18));
_libtitle.setTypeface(TypefaceWrapper.LoadFromAssets("iransans_medium.ttf"));
_libtitle.setGravity(Gravity.LEFT+Gravity.CENTER_VERTICAL);
// Title geometry: left 16%x, full height 15%x, width reaching 2%x short of the right edge. With a
// 1000 px width that gives left 160, width 820, height 150.
mostCurrent._activity.AddView(_libtitle.getObject(),Common.PerXToCurrent((float) (16),mostCurrent.activityBA),0,mostCurrent._activity.getWidth()-Common.PerXToCurrent((float) (18),mostCurrent.activityBA),Common.PerXToCurrent((float) (15),mostCurrent.activityBA));
// Keeps the title on one line and cuts a long playlist name at the end.
_setellipsize(_libtitle,"END");
ImageViewWrapper _iback = new ImageViewWrapper();
_iback.Initialize(mostCurrent.activityBA,"back");
_iback.SetBackgroundImageNew(Common.LoadBitmap(File.getDirAssets(),"icons8_left_48px_1.png").getObject());
_iback.setGravity(Gravity.FILL);
// Centres the 8%x back icon on the title. With a 1000 px width: top = 0 + 150/2 − 40 = 35, size
// 80.
mostCurrent._activity.AddView(_iback.getObject(),Common.PerXToCurrent((float) (5),mostCurrent.activityBA),(int) (_libtitle.getTop()+_libtitle.getHeight()/(double)2-Common.PerXToCurrent((float) (4),mostCurrent.activityBA)),Common.PerXToCurrent((float) (8),mostCurrent.activityBA),Common.PerXToCurrent((float) (8),mostCurrent.activityBA));
// The database is copied from assets only when absent, so later changes in the internal copy are
// kept.
if (!File.Exists(File.getDirInternal(),"songtbl.db")) {
File.Copy(File.getDirAssets(),"songtbl.db",File.getDirInternal(),"songtbl.db");
}
_sql1.Initialize(File.getDirInternal(),"songtbl.db",true);
// every playlist except the one being filled can be a source
_cur = (SQL.CursorWrapper)(AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _sql1.ExecQuery("select * from  tbl_titleplay")));
mostCurrent._listplay.Initialize();
mostCurrent._listplay.Clear();
for (int _i = 0; _i <= _cur.getRowCount()-1; _i++) {
_cur.setPosition(_i);
// Exact, case-sensitive match on title; only rows equal to _slac are skipped, and duplicate titles
// are each added.
if (!_cur.GetString("title").equals(activity_playlist_list._slac)) {
mostCurrent._listplay.Add((Object)(_cur.GetString("title")));
}
}
// The titles are already in _listplay, so the cursor and database are closed before the views are
// built.
_cur.Close();
_sql1.Close();
// the row tags are the activity_add._smode values
String[] _modes = new String[]{"Add songs","My favorites","Playlist"};
String[] _texts = new String[]{"All songs","My favorites","Playlist"};
String[] _icons = new String[]{"ic_live_bottom_song","ic_collect","ic_icon_music_playlist"};
// A missing namesong or favoritname file counts as 0. Otherwise the count is the size of the list
// read from it. The third count is _listplay's size, so it matches the chooser list.
int[] _counts = new int[]{File.Exists(File.getDirInternal(),"namesong") ? File.ReadList(File.getDirInternal(),"namesong").getSize() : 0,File.Exists(File.getDirInternal(),"favoritname") ? File.ReadList(File.getDirInternal(),"favoritname").getSize() : 0,mostCurrent._listplay.getSize()};
// Rows start 2%x below the title. With a 1000 px width they start at y = 150 + 20 = 170.
int _y = _libtitle.getTop()+_libtitle.getHeight()+Common.PerXToCurrent((float) (2),mostCurrent.activityBA);
for (int _i = 0; _i <= 2; _i++) {
PanelWrapper _panelk = new PanelWrapper();
// All three rows share the event name pmode; _pmode_click tells them apart by the tag.
_panelk.Initialize(mostCurrent.activityBA,"pmode");
_panelk.setColor(Colors.White);
_panelk.setTag((Object)(_modes[_i]));
mostCurrent._activity.AddView(_panelk.getObject(),0,_y,mostCurrent._activity.getWidth(),Common.PerXToCurrent((float) (14),mostCurrent.activityBA));
ImageViewWrapper _v2 = new ImageViewWrapper();
_v2.Initialize(mostCurrent.activityBA,"");
_v2.setBackground((Drawable)(_xml(_icons[_i])));
// Centres the 6%x icon in the 14%x row. With a 1000 px width: top = 70 − 30 = 40, size 60.
_panelk.AddView(_v2.getObject(),Common.PerXToCurrent((float) (3),mostCurrent.activityBA),(int) (_panelk.getHeight()/(double)2-Common.PerXToCurrent((float) (3),mostCurrent.activityBA)),Common.PerXToCurrent((float) (6),mostCurrent.activityBA),Common.PerXToCurrent((float) (6),mostCurrent.activityBA));
LabelWrapper _vtxt = new LabelWrapper();
_lib_desine(_vtxt,"",_texts[_i],14,Colors.Black,Gravity.LEFT+Gravity.CENTER_VERTICAL,TypefaceWrapper.LoadFromAssets("iransans_medium.ttf"),_panelk,Common.PerXToCurrent((float) (15),mostCurrent.activityBA),0,(int) (_panelk.getWidth()/(double)2),_panelk.getHeight());
ImageViewWrapper _v3 = new ImageViewWrapper();
_v3.Initialize(mostCurrent.activityBA,"");
_v3.setBackground((Drawable)(_xml("right")));
// The chevron is 8%x wide and sits 9%x from the right edge, leaving a 1%x margin.
_panelk.AddView(_v3.getObject(),_panelk.getWidth()-Common.PerXToCurrent((float) (9),mostCurrent.activityBA),(int) (_panelk.getHeight()/(double)2-Common.PerXToCurrent((float) (4),mostCurrent.activityBA)),Common.PerXToCurrent((float) (8),mostCurrent.activityBA),Common.PerXToCurrent((float) (8),mostCurrent.activityBA));
LabelWrapper _l3 = new LabelWrapper();
// The grey count label is 10%x wide and sits directly left of the chevron.
_lib_desine(_l3,"",BA.NumberToString(_counts[_i]),14,0xFFA5A5A5,Gravity.CENTER,TypefaceWrapper.LoadFromAssets("iransans_medium.ttf"),_panelk,_v3.getLeft()-Common.PerXToCurrent((float) (10),mostCurrent.activityBA),0,Common.PerXToCurrent((float) (10),mostCurrent.activityBA),_panelk.getHeight());
// Only the first two rows get a separator; the last row has none.
if (_i!=2) {
LabelWrapper _line = new LabelWrapper();
_line.Initialize(mostCurrent.activityBA,"");
_line.setColor(0x1E000000);
// The width is the panel width minus twice the text inset, so the line is inset equally on both
// sides. With a 1000 px width: left 150, width 700, 1 dip high at the row bottom.
_panelk.AddView(_line.getObject(),_vtxt.getLeft(),_panelk.getHeight()-Common.DipToCurrent(1),_panelk.getWidth()-_vtxt.getLeft()*2,Common.DipToCurrent(1));
}
// Each row is 14%x tall. With a 1000 px width the rows start at 170, 310 and 450.
_y = _y+_panelk.getHeight();
}
// the playlist chooser: a dim layer with a card holding the list of playlists
mostCurrent._pmenu.Initialize(mostCurrent.activityBA,"pmenu");
// Hidden until _pmode_click shows it for the Playlist row.
mostCurrent._pmenu.setVisible(false);
mostCurrent._pmenu.setColor(0x1F000000);
// The layer covers the whole activity above the rows; _pmenu_click hides it again.
mostCurrent._activity.AddView(mostCurrent._pmenu.getObject(),0,0,mostCurrent._activity.getWidth(),mostCurrent._activity.getHeight());
mostCurrent._p1menu.Initialize(mostCurrent.activityBA,"");
// White card with 10 dip rounded corners and no stroke.
_color_view((ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(mostCurrent._p1menu.getObject()))),Colors.White,Common.DipToCurrent(10),0,Colors.White);
// The card spans from one third of the height down to 2%x above the bottom, inset 1%x at the
// sides. With 1000×1800 px: left 10, top 600, width 980, height 1180.
mostCurrent._pmenu.AddView(mostCurrent._p1menu.getObject(),Common.PerXToCurrent((float) (1),mostCurrent.activityBA),(int) (mostCurrent._pmenu.getHeight()/(double)3),mostCurrent._pmenu.getWidth()-Common.PerXToCurrent((float) (2),mostCurrent.activityBA),(int) (mostCurrent._pmenu.getHeight()-mostCurrent._pmenu.getHeight()/(double)3-Common.PerXToCurrent((float) (2),mostCurrent.activityBA)));
LabelWrapper _lacp = new LabelWrapper();
_lib_desine(_lacp,"","Playlist",20,Colors.Black,Gravity.CENTER,TypefaceWrapper.LoadFromAssets("iransans_medium.ttf"),mostCurrent._p1menu,Common.PerXToCurrent((float) (3),mostCurrent.activityBA),0,mostCurrent._p1menu.getWidth()-Common.PerXToCurrent((float) (6),mostCurrent.activityBA),Common.PerXToCurrent((float) (14),mostCurrent.activityBA));
// Builds a list view with the event prefix lvplay, which the _lvplay_getitemcount, create, bind
// and click subs below serve.
mostCurrent._lvplay.Initializer(mostCurrent.activityBA,"lvplay").ListView().Build();
mostCurrent._lvplay.Divider().Add1(0x3C000000,Common.DipToCurrent(0));
// The list fills the card below the heading, with a 4%x margin at the sides and the bottom.
mostCurrent._p1menu.AddView(mostCurrent._lvplay.getObject(),Common.PerXToCurrent((float) (4),mostCurrent.activityBA),_lacp.getTop()+_lacp.getHeight(),mostCurrent._p1menu.getWidth()-Common.PerXToCurrent((float) (8),mostCurrent.activityBA),mostCurrent._p1menu.getHeight()-_lacp.getTop()-_lacp.getHeight()-Common.PerXToCurrent((float) (4),mostCurrent.activityBA));
mostCurrent._lvplay.Show();
return "";
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==KeyCodes.KEYCODE_BACK) {
// back closes the playlist chooser first, then returns to the playlist
if (mostCurrent._pmenu.getVisible()) {
mostCurrent._pmenu.SetVisibleAnimated(200,false);
}else {
_back_click();
}
// Back is always consumed here, so HandleKeyDelayed never finishes the activity itself for back.
return true;
}
// Other keys return false, so onKeyDown passes them to super.
return false;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _back_click() throws Exception{
// Returns to the playlist screen and finishes this one.
Common.StartActivity(processBA,activity_playlist_list.getObject());
mostCurrent._activity.Finish();
return "";
}
public static String  _color_view(ConcreteViewWrapper _v,int _color,int _radius,int _strokeinpixels,int _strokecolor) throws Exception{
ColorDrawable _cd = new ColorDrawable();
// Builds a rounded rectangle with the given fill, corner radius and stroke, and uses it as the
// view's background.
_cd.Initialize2(_color,_radius,_strokeinpixels,_strokecolor);
_v.setBackground(_cd.getObject());
return "";
}
public static String  _globals() throws Exception{
// New wrappers for each instance; _activity_create initializes and adds them.
mostCurrent._listplay = new List();
mostCurrent._pmenu = new PanelWrapper();
mostCurrent._p1menu = new PanelWrapper();
mostCurrent._lvplay = new Hitex_LayoutView();
return "";
}
public static String  _lib_desine(LabelWrapper _label,String _tag,String _text,int _size,int _color,int _gravity,Typeface _type,PanelWrapper _parent_panel,int _left,int _top,int _width,int _height) throws Exception{
// The tag doubles as the event name; an empty tag gives no click events.
_label.Initialize(mostCurrent.activityBA,_tag);
_label.setText(BA.ObjectToCharSequence(_text));
_label.setTextSize((float) (_size));
_label.setTextColor(_color);
_label.setGravity(_gravity);
_label.setTypeface(_type);
_parent_panel.AddView(_label.getObject(),_left,_top,_width,_height);
return "";
}
public static int  _lvplay_getitemcount() throws Exception{
// The list shows exactly as many rows as _listplay holds.
return mostCurrent._listplay.getSize();
}
public static String  _lvplay_itemclick(PanelWrapper _row,int _position) throws Exception{
// The position indexes _listplay in the same order the bind sub uses, so the tapped title becomes
// the source playlist.
_openadd("Playlist",BA.ObjectToString(mostCurrent._listplay.Get(_position)));
return "";
}
public static String  _lvplay_onbindviewholder(PanelWrapper _row,int _position) throws Exception{
// Child 0 is the image and child 1 the label, matching the order in which
// _lvplay_oncreateviewholder adds them.
ImageViewWrapper _iplay = (ImageViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(), (ImageView)(_row.GetView(0).getObject())));
LabelWrapper _titlel = (LabelWrapper)(AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(_row.GetView(1).getObject())));
_iplay.SetBackgroundImageNew(Common.LoadBitmap(File.getDirAssets(),"implaylist.jpg").getObject());
_iplay.setGravity(Gravity.FILL);
// Rounds the loaded bitmap's corners with a 20 dip radius.
_rot(_iplay,Common.DipToCurrent(20));
_titlel.setText(BA.ObjectToCharSequence(mostCurrent._listplay.Get(_position)));
_titlel.setTextSize((float) (14));
_titlel.setTextColor(Colors.Black);
_titlel.setGravity(Gravity.LEFT+Gravity.CENTER_VERTICAL);
_titlel.setTypeface(TypefaceWrapper.LoadFromAssets("iransans.ttf"));
// Row height is the label bottom plus 2%x: 1%x + 14%x + 2%x = 17%x, or 170 px with a 1000 px
// width. The 12%x image placed 2%x down fits inside.
_row.setHeight(_titlel.getTop()+_titlel.getHeight()+Common.PerXToCurrent((float) (2),mostCurrent.activityBA));
return "";
}
public static String  _lvplay_oncreateviewholder(PanelWrapper _row,int _viewtype) throws Exception{
ImageViewWrapper _iplay = new ImageViewWrapper();
_iplay.Initialize(mostCurrent.activityBA,"");
LabelWrapper _titlel = new LabelWrapper();
_titlel.Initialize(mostCurrent.activityBA,"");
// The adding order fixes the child indexes that the bind sub reads back.
_row.AddView(_iplay.getObject(),Common.PerXToCurrent((float) (2),mostCurrent.activityBA),Common.PerXToCurrent((float) (2),mostCurrent.activityBA),Common.PerXToCurrent((float) (12),mostCurrent.activityBA),Common.PerXToCurrent((float) (12),mostCurrent.activityBA));
_row.AddView(_titlel.getObject(),Common.PerXToCurrent((float) (16),mostCurrent.activityBA),Common.PerXToCurrent((float) (1),mostCurrent.activityBA),_row.getWidth()-Common.PerXToCurrent((float) (18),mostCurrent.activityBA),Common.PerXToCurrent((float) (14),mostCurrent.activityBA));
return "";
}
/**
 * Hands activity_add its mode, the playlist being filled (_stitle) and the source playlist
 * (_stitle2, "Playlist" mode only), then opens it.
 */
public static String  _openadd(String _mode,String _source) throws Exception{
// The static fields are set before StartActivity so activity_add can read them when it starts.
activity_add._smode = _mode;
activity_add._stitle = activity_playlist_list._slac;
activity_add._stitle2 = _source;
Common.StartActivity(processBA,activity_add.getObject());
// Finishing leaves this chooser off the stack behind activity_add.
mostCurrent._activity.Finish();
return "";
}
public static String  _pmenu_click() throws Exception{
mostCurrent._pmenu.SetVisibleAnimated(200,false);
return "";
}
public static String  _pmode_click() throws Exception{
// The sender is the row panel that was tapped; its tag is one of the three mode strings.
PanelWrapper _p = (PanelWrapper)(AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(Common.Sender(mostCurrent.activityBA))));
String _mode = BA.ObjectToString(_p.getTag());
if (_mode.equals("Playlist")) {
// With no other playlists a toast is shown and the sheet stays hidden.
if (mostCurrent._listplay.getSize()==0) {
Common.ToastMessageShow(BA.ObjectToCharSequence("No other playlist"),false);
return "";
}
mostCurrent._pmenu.SetVisibleAnimated(200,true);
// Refreshes the list so it shows the current _listplay contents.
mostCurrent._lvplay.notifyDataSetChanged();
return "";
}
// Library and favourites modes need no source playlist, so an empty source is passed.
_openadd(_mode,"");
return "";
}
public static String  _process_globals() throws Exception{
// _activity_create calls Initialize on _sql1, so these objects must exist before it runs.
_sql1 = new SQL();
_cur = new SQL.CursorWrapper();
return "";
}
public static String  _rot(ImageViewWrapper _im,int _radius) throws Exception{
// Reads the image view's bitmap and replaces it with a corner-rounded copy from
// RSImageEffects.RoundCorner.
CanvasWrapper.BitmapWrapper _b = (CanvasWrapper.BitmapWrapper)(AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), _im.getBitmap()));
_im.setBitmap(new RSImageEffects().RoundCorner(_b.getObject(),_radius));
return "";
}
public static String  _setellipsize(LabelWrapper _lbl,String _ellipsizemode) throws Exception{
JavaObject _jo = (JavaObject)(AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _lbl.getObject()));
// Forces a single line, sets the ellipsize mode from the given name and marks the label selected.
_jo.RunMethod("setSingleLine",new Object[]{true});
_jo.RunMethod("setEllipsize",new Object[]{_ellipsizemode});
_jo.RunMethod("setSelected",new Object[]{true});
return "";
}
public static Object  _xml(String _name) throws Exception{
// Loads a drawable resource by its name, used for the row icons and the chevron.
return new XmlLayoutBuilder().GetDrawable(_name);
}
}
