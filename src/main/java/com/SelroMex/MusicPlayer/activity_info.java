/*
 * Shows the tags, cover, folder and file name of one song on a screen built in code. The song is
 * the file named by the static _sdir and _sname, which activity_menu's "Song info" row sets before
 * starting this activity. The lifecycle methods share one processBA per process and keep the
 * activity marked paused until WaitForLayout sees a measured layout. Only then does
 * afterFirstLayout create activityBA and raise globals, activity_create and activity_resume, in
 * that order. Key, menu, focus and permission callbacks are passed on as events to the subs named
 * after them. Back, from the key or the icon, only finishes the activity.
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
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

import b4a.example.dateutils;

import com.rootsoft.imageprocessing.RSImageEffects;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Song info screen: the tags id3 reads from _sdir/_sname, the cover (or the placeholder), the
 * folder and the file name. Back finishes.
 */
public class activity_info extends Activity implements B4AActivity{
	/**
	 * The instance that the static subs reach their views through. onCreate and onResume set it,
	 * and onPause clears it unless dontPause is set, so it is null while the screen is paused.
	 */
	public static activity_info mostCurrent;
	/**
	 * WaitForLayout sets this once it has seen a measured layout, and onCreate resets it, so
	 * afterFirstLayout runs once per creation.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of this process, which receives it as its first-time
	 * argument; afterFirstLayout then sets it to false for the rest of the process.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Shared by every instance in the process. It is built on the first onCreate and carries event
	 * dispatch to the subs of this class for as long as the process lives.
	 */
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak reference to the last paused instance that was not finishing, so a later onCreate can
     * finish it without this field keeping it alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves the activity current and unpaused.
     */
    public static boolean dontPause;

	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
		// Only the first creation in a process builds processBA, loads this class's subs and
		// records the display density. Later creations reuse it and finish any earlier instance
		// that is still alive.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.SelroMex.MusicPlayer", "com.SelroMex.MusicPlayer.activity_info");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (activity_info).");
				p.finish();
			}
		}
        // Marked paused here. afterFirstLayout clears the flag only after activity_create has run
        // for this instance.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // The old activity context is dropped until afterFirstLayout installs a weak reference to
        // the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // When the helper returns true, the layout wait is posted from here after 5 ms. Otherwise
        // wl has been handed to the helper to run later.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);
	}
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
			// A width of 0 means the layout is not measured yet, so the check is posted again
			// every 5 ms. activity_create sizes every view from the activity width and height, so
			// it must not run before this.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// The layout is fixed to the size measured at first layout.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // A newer instance may have become current while the wait was pending. In that case the
        // stale one does nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.SelroMex.MusicPlayer", "com.SelroMex.MusicPlayer.activity_info");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // View ids are counted again from 0 for this activity.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.SelroMex.MusicPlayer.activity_info", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // main's process globals are set up by reflection before the activity globals and
        // activity_create that read them.
        initializeProcessGlobals();
        initializeGlobals();
        BA.LogInfo("** Activity (activity_info) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may have started another screen or finished this one. In that case
		// resume is not raised here.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (activity_info) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        if (Build.VERSION.SDK_INT >= 11) {
			try {
				// Called by reflection, and only on API 11 and above, so the options menu is
				// rebuilt once activity_create may have added items.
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
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that returns true takes over the menu, and the B4A items are not added.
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
				        // The 1 passed to setShowAsAction is MenuItem.SHOW_AS_ACTION_IF_ROOM, so
				        // items flagged addToBar go to the action bar when it has room.
				        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Each item raises its event name, lowercased, with "_click" appended, through the
			// listener below.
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
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return activity_info.class;
	}
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		// Whether activity_keypress exists is looked up on the first key press and then cached.
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and above, Back is consumed at once and handled in a runnable posted to
			// the handler.
			if (keyCode == KeyEvent.KEYCODE_BACK && Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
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
		public boolean runDirectly(int keyCode) {
            Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null or true result counts as handled. A false result finishes the activity for
			// Back, and for any other key lets the default handling run.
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
			Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			// Key up follows the same rule: a null or true result consumes the key.
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
    @Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// setIntent makes later getIntent calls return the newest intent.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
	@Override
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
		// Only the current instance raises activity_pause, so a stale instance pausing after a
		// newer one took over is ignored.
		if (this != mostCurrent)
			return;
		Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (activity_info) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (activity_info) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        // With dontPause set, the activity stays current and unpaused even though activity_pause
        // was raised.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }
        // previousOne is kept only when the activity is not finishing, so the next onCreate can
        // finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}
	@Override
	public void onDestroy() {
        super.onDestroy();
		// Once destroyed, no instance is left for a later onCreate to finish.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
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
			// The posted resume is dropped if another instance became current, or this one was
			// paused, before the message ran.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (activity_info) Resume **");
		    if (mostCurrent != null)
		        processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            // A grant result of 0 is PackageManager.PERMISSION_GRANTED. One
            // activity_permissionresult event is raised per permission.
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
    }
    public static void initializeProcessGlobals() {
        try {
            // Any failure of the reflective call is rethrown unchecked.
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
    public activity_menuadd _activity_menuadd = null;
    public activity_playlist _activity_playlist = null;
    public activity_playlist_list _activity_playlist_list = null;
    public activity_standard _activity_standard = null;
    public check_dir _check_dir = null;
    public starter _starter = null;
    public xuiviewsutils _xuiviewsutils = null;
    /**
     * Folder and file name of the song to show, set by the song menus before this screen starts.
     */
    public static String _sdir = "";
    public static String _sname = "";
    /**
     * The cover view. _globals creates the wrapper, and activity_create initializes, places and
     * rounds it.
     */
    public ImageViewWrapper _ivcover = null;

/**
 * Title, back icon, then a scrolling page with the cover and one caption/value pair per tag, the
 * folder and the file name.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.setColor(Colors.White);
LabelWrapper _libtitle = new LabelWrapper();
_libtitle.Initialize(mostCurrent.activityBA,"");
_libtitle.setText(BA.ObjectToCharSequence("Song info"));
_libtitle.setTextColor(Colors.Black);
_libtitle.setTextSize((float) (20));
_libtitle.setTypeface(TypefaceWrapper.LoadFromAssets("iransans_medium.ttf"));
_libtitle.setGravity(Gravity.LEFT+Gravity.CENTER_VERTICAL);
// The title starts 16%x from the left, leaving room for the back icon, and is 15%x tall. Its width
// is the activity width less 18%x.
mostCurrent._activity.AddView(_libtitle.getObject(),Common.PerXToCurrent((float) (16),mostCurrent.activityBA),0,mostCurrent._activity.getWidth()-Common.PerXToCurrent((float) (18),mostCurrent.activityBA),Common.PerXToCurrent((float) (15),mostCurrent.activityBA));
ImageViewWrapper _iback = new ImageViewWrapper();
_iback.Initialize(mostCurrent.activityBA,"back");
_iback.SetBackgroundImageNew(Common.LoadBitmap(File.getDirAssets(),"icons8_left_48px_1.png").getObject());
_iback.setGravity(Gravity.FILL);
// The back icon is an 8%x square centred on the title's middle. At 1080 px wide the title is 162
// px tall, so the icon top is 81 - 43 = 38.
mostCurrent._activity.AddView(_iback.getObject(),Common.PerXToCurrent((float) (5),mostCurrent.activityBA),(int) (_libtitle.getTop()+_libtitle.getHeight()/(double)2-Common.PerXToCurrent((float) (4),mostCurrent.activityBA)),Common.PerXToCurrent((float) (8),mostCurrent.activityBA),Common.PerXToCurrent((float) (8),mostCurrent.activityBA));
ScrollViewWrapper _sv = new ScrollViewWrapper();
// 1000 is only the starting inner height. The panel height is set again once all rows are placed.
_sv.Initialize(mostCurrent.activityBA,(int) (1000));
// The scroll view fills everything below the title.
mostCurrent._activity.AddView(_sv.getObject(),0,_libtitle.getTop()+_libtitle.getHeight(),mostCurrent._activity.getWidth(),mostCurrent._activity.getHeight()-_libtitle.getTop()-_libtitle.getHeight());
PanelWrapper _pinfo = _sv.getPanel();
_pinfo.setColor(Colors.White);
List _keys = new List();
_keys.Initialize();
// The 11 captions. Row i shows caption i with value i, so _values must end up with 11 entries in
// this same order.
_keys.AddAll(Common.ArrayToList(new String[]{"Title","Artist","Album","Band","Genre","Track","Bpm","Comment","Copyright","Folder","File name"}));
List _values = new List();
_values.Initialize();
// The wrapper from _globals is initialized with an empty event name, so taps on the cover raise no
// sub.
mostCurrent._ivcover.Initialize(mostCurrent.activityBA,"");
// 50%x square, centred; at 1080 px wide that is 540 px from x 270
_pinfo.AddView(mostCurrent._ivcover.getObject(),Common.PerXToCurrent((float) (25),mostCurrent.activityBA),Common.PerXToCurrent((float) (2),mostCurrent.activityBA),Common.PerXToCurrent((float) (50),mostCurrent.activityBA),Common.PerXToCurrent((float) (50),mostCurrent.activityBA));
try {
id3 _mp3 = new id3();
// id3 reads the tags of _sdir/_sname. A failure while reading goes to the catch below, which still
// fills every row.
_mp3._initialize(processBA,_sdir,_sname);
_values.AddAll(Common.ArrayToList(new String[]{_mp3._title,_mp3._artist,_mp3._album,_mp3._band,_mp3._genre,_mp3._track,_mp3._bpm,_mp3._comment,_mp3._copyright}));
if (_mp3._haspictures) {
mostCurrent._ivcover.SetBackgroundImageNew(_mp3._cover().getObject());
}else {
mostCurrent._ivcover.SetBackgroundImageNew(Common.LoadBitmap(File.getDirAssets(),"nophoto.png").getObject());
}
}
       catch (Exception e20) {
			// The error is recorded as the last exception and then logged.
			processBA.setLastException(e20);
Common.LogImpl("291751444",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
// unreadable file: no tags, the placeholder cover
_values.Clear();
// Nine empty strings keep the folder and file name at indexes 9 and 10, and each of the nine shows
// as "-".
_values.AddAll(Common.ArrayToList(new String[]{"","","","","","","","",""}));
mostCurrent._ivcover.SetBackgroundImageNew(Common.LoadBitmap(File.getDirAssets(),"nophoto.png").getObject());
}
mostCurrent._ivcover.setGravity(Gravity.FILL);
// The corners are rounded by 20 dip after the image has been chosen, so the tag cover and the
// placeholder are both rounded.
_rot(mostCurrent._ivcover,Common.DipToCurrent(20));
// The folder and file name complete the 11 values, on both the success and the failure path.
_values.Add((Object)(_sdir));
_values.Add((Object)(_sname));
// The first row starts 4%x below the cover.
int _top = mostCurrent._ivcover.getTop()+mostCurrent._ivcover.getHeight()+Common.PerXToCurrent((float) (4),mostCurrent.activityBA);
// Rows keep a 6%x margin on both sides: the left edge is at 6%x and the width is the activity
// width less 12%x.
int _width = mostCurrent._activity.getWidth()-Common.PerXToCurrent((float) (12),mostCurrent.activityBA);
// Each pass adds a caption, a value and a separator, then moves _top below them.
for (int _i = 0; _i <= _keys.getSize()-1; _i++) {
LabelWrapper _lkey = new LabelWrapper();
// The caption is 6%x tall, in a smaller gray font than the value under it.
_lib_desine(_lkey,"",BA.ObjectToString(_keys.Get(_i)),12,0xFFA1A1A1,Gravity.LEFT+Gravity.CENTER_VERTICAL,TypefaceWrapper.LoadFromAssets("iransans.ttf"),_pinfo,Common.PerXToCurrent((float) (6),mostCurrent.activityBA),_top,_width,Common.PerXToCurrent((float) (6),mostCurrent.activityBA));
// an absent tag is shown as "-"
String _v = BA.ObjectToString(_values.Get(_i));
LabelWrapper _lvalue = new LabelWrapper();
// The value sits right below its caption and starts 8%x tall, before its height is recomputed from
// the measured text.
_lib_desine(_lvalue,"",_v.equals("") ? "-" : _v,14,Colors.Black,Gravity.LEFT+Gravity.CENTER_VERTICAL,TypefaceWrapper.LoadFromAssets("iransans_medium.ttf"),_pinfo,_lkey.getLeft(),_lkey.getTop()+_lkey.getHeight(),_width,Common.PerXToCurrent((float) (8),mostCurrent.activityBA));
// long values (comment, folder) wrap; the label grows to the measured text height
_lvalue.setHeight((int) (Math.max(new StringUtils().MeasureMultilineTextHeight((TextView)(_lvalue.getObject()),BA.ObjectToCharSequence(_lvalue.getText())),Common.PerXToCurrent((float) (6),mostCurrent.activityBA))));
LabelWrapper _line = new LabelWrapper();
_line.Initialize(mostCurrent.activityBA,"");
_line.setColor(0x1E000000);
// A 1-dip separator is placed 2%x below the value.
_pinfo.AddView(_line.getObject(),_lkey.getLeft(),_lvalue.getTop()+_lvalue.getHeight()+Common.PerXToCurrent((float) (2),mostCurrent.activityBA),_width,Common.DipToCurrent(1));
// At 1080 px, a value that fits in 64 px gives a row of 64 + 64 + 21 + 1 dip + 21 before the next
// caption.
_top = _line.getTop()+_line.getHeight()+Common.PerXToCurrent((float) (2),mostCurrent.activityBA);
}
// The inner panel ends 4%x below the last row, so the scroll view can reach it.
_pinfo.setHeight(_top+Common.PerXToCurrent((float) (4),mostCurrent.activityBA));
return "";
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
// Back and the back icon share _back_click. Returning true keeps HandleKeyDelayed from finishing
// the activity a second time.
if (_keycode==KeyCodes.KEYCODE_BACK) {
_back_click();
return true;
}
return false;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _back_click() throws Exception{
// Finishes with no result and no other screen started.
mostCurrent._activity.Finish();
return "";
}
public static String  _globals() throws Exception{
// Only the cover wrapper is created per activity; every other view in activity_create is a local.
mostCurrent._ivcover = new ImageViewWrapper();
return "";
}
/**
 * Creates a label and adds it to _parent_panel; _tag is its event name.
 */
public static String  _lib_desine(LabelWrapper _label,String _tag,String _text,int _size,int _color,int _gravity,Typeface _type,PanelWrapper _parent_panel,int _left,int _top,int _width,int _height) throws Exception{
// _tag becomes the label's event name, so a non-empty tag routes clicks to a sub of that name.
_label.Initialize(mostCurrent.activityBA,_tag);
_label.setText(BA.ObjectToCharSequence(_text));
_label.setTextSize((float) (_size));
_label.setTextColor(_color);
_label.setGravity(_gravity);
_label.setTypeface(_type);
_parent_panel.AddView(_label.getObject(),_left,_top,_width,_height);
return "";
}
public static String  _process_globals() throws Exception{
// Reset once per process, before any screen sets them.
_sdir = "";
_sname = "";
return "";
}
public static String  _rot(ImageViewWrapper _im,int _radius) throws Exception{
// The view's current bitmap is wrapped, and the view is then given a copy with corners rounded by
// _radius pixels.
CanvasWrapper.BitmapWrapper _b = (CanvasWrapper.BitmapWrapper)(AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), _im.getBitmap()));
_im.setBitmap(new RSImageEffects().RoundCorner(_b.getObject(),_radius));
return "";
}
}
