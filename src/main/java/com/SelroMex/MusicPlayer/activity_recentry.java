/*
 * Shows the songs listed in the tbl_recently table of songtbl.db and lets a tap start playback
 * through starter. The Android lifecycle callbacks forward into processBA, which raises the
 * underscore-prefixed subs by name. onCreate builds the root layout and posts WaitForLayout until
 * that layout has a width. afterFirstLayout then runs, in order, process globals, globals,
 * activity_create and activity_resume. The static mostCurrent points at the live instance, and
 * every sub below reaches its views and lists through it. The subs prefixed lvsong_ serve the list
 * view created with that event name from the parallel lists _listd and _listn.
 */
package com.SelroMex.MusicPlayer;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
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
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.sql.SQL;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.dateutils;

import com.airbnb.lottie.LottieAnimationView;

import ir.hitexroid.lottie.Hitex_LottieAnimationView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import wir.hitex.recycler.Hitex_LayoutView;

/**
 * Recently played screen: the songs starter logged in tbl_recently. A tap plays the song with this
 * list as the queue; back returns to activity_start.
 */
public class activity_recentry extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause unless dontPause is set; comparisons
	 * against it drop callbacks that belong to an instance no longer in front.
	 */
	public static activity_recentry mostCurrent;
	/**
	 * False from onCreate until WaitForLayout first sees a measured width; once true, any further
	 * WaitForLayout run returns at once.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only until the first activity_create of the process, which receives it as the firsttime
	 * flag before it is cleared.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Static, so it is created once per process in onCreate and outlives each activity instance.
	 */
	public static BA processBA;
	/**
	 * Per-instance and null until afterFirstLayout; onResume relies on that null to skip the
	 * resume message while creation is still pending.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Set in onPause when the instance is not finishing, so that a later onCreate can finish that
     * older instance; cleared in onDestroy.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves the process unpaused and keeps
     * mostCurrent.
     */
    public static boolean dontPause;

	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
		// Only the first creation in the process builds processBA and sets the device scale; later
		// creations instead finish any earlier instance still held in previousOne.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.SelroMex.MusicPlayer", "com.SelroMex.MusicPlayer.activity_recentry");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (activity_recentry).");
				p.finish();
			}
		}
        // The process stays marked paused until afterFirstLayout raises activity_resume, and the
        // shared activityBA reference is cleared because the new one does not exist yet.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // The same runnable is handed to startFromActivity, and it is posted 5 ms later only when
        // that call returns true.
        WaitForLayout wl = new WaitForLayout();
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);
	}
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
			// A width of 0 means the layout is not measured yet, so the runnable reposts itself
			// every 5 ms; activity_create positions views from the activity width and height,
			// which would be zero at this point.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Pins the layout params to the measured size before any view is added.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // A newer instance became current while this one waited for layout, so this one creates
        // nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.SelroMex.MusicPlayer", "com.SelroMex.MusicPlayer.activity_recentry");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // Resets the view id counter for the views this instance creates.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.SelroMex.MusicPlayer.activity_recentry", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals, reached through main, must come before globals, which create _listd,
        // _listn, _lvsong and _lempty; activity_create then initializes and fills those objects.
        initializeProcessGlobals();
        initializeGlobals();
        BA.LogInfo("** Activity (activity_recentry) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// Resume is raised only if this instance is still current after activity_create returns.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (activity_recentry) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        if (Build.VERSION.SDK_INT >= 11) {
			try {
				// Called through reflection on API 11 and above, so the menu is rebuilt with any
				// items that activity_create added.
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
            // The action bar home button is enabled only when an activity_actionbarhomeclick sub
            // exists; reflection errors are printed and otherwise ignored.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that returns true takes over menu creation completely.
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
				        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Each item raises "<eventName>_click", with the event name lowercased.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		return true;
	}
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar home button is mapped to activity_actionbarhomeclick; all other items
        // fall through to the default handling.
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
		return activity_recentry.class;
	}
    /**
     * Cached subExists results; null means the sub has not been looked up yet.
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
			// On API 18 and above, back is consumed at once and handled on a later pass of the
			// message loop; other keys are handled inline.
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
    /**
     * Runs activity_keypress either posted, for back, or directly, and turns its result into "key
     * consumed or not".
     */
    private class HandleKeyDelayed implements Runnable {
    	int kc;
		@Override
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
            // A null or true result consumes the key, and false on back finishes the activity.
            // Trace: _activity_keypress below calls _back_click for back and returns true, so back
            // opens activity_start and this method does not finish a second time.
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
			Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
    @Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so that later getIntent calls see it rather than the launching
		// one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
	@Override
	public void onPause() {
		super.onPause();
        // _activity is null until afterFirstLayout has run, so a pause before that point raises
        // nothing.
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		// Open message boxes are dismissed before the activity_pause event.
		Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (activity_recentry) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (activity_recentry) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }
        // An instance that is only stopping, not finishing, is remembered so that the next
        // onCreate can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}
	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override
	public void onResume() {
		super.onResume();
        // mostCurrent is set before the resume message is queued, so ResumeMessage compares
        // against this instance.
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the activity weakly so that a queued message does not keep it alive; when it runs, it
     * does nothing if another instance, or none, is current.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		@Override
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (activity_recentry) Resume **");
		    if (mostCurrent != null)
		        processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The result goes to processBA first, and the hook then sees only the request and result
		// codes.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // grantResults of 0 is PackageManager.PERMISSION_GRANTED, so each permission raises
        // activity_permissionresult with its name and a granted flag.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
    }
    /**
     * Reflects on "<package>.main"; any failure is rethrown unchecked, which aborts
     * afterFirstLayout before activity_create.
     */
    public static void initializeProcessGlobals() {
        try {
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
    public activity_start _activity_start = null;
    public activity_add _activity_add = null;
    public activity_album _activity_album = null;
    public activity_artist _activity_artist = null;
    public activity_edit _activity_edit = null;
    public activity_favorite _activity_favorite = null;
    public activity_folder _activity_folder = null;
    public activity_info _activity_info = null;
    public activity_menuadd _activity_menuadd = null;
    public activity_playlist _activity_playlist = null;
    public activity_playlist_list _activity_playlist_list = null;
    public activity_standard _activity_standard = null;
    public check_dir _check_dir = null;
    public starter _starter = null;
    public xuiviewsutils _xuiviewsutils = null;
    /**
     * Static and shared by all instances; created in _process_globals, and activity_create
     * initializes the database only once per process.
     */
    public static SQL _sql1 = null;
    public static SQL.CursorWrapper _cur = null;
    /**
     * Parallel lists: the same index holds a song's directory in _listd and its file name in
     * _listn.
     */
    public List _listd = null;
    public List _listn = null;
    public Hitex_LayoutView _lvsong = null;
    public LabelWrapper _lempty = null;

/**
 * Reads the tags through id3 on every call. Album and Artist fall back to "Music" and "Unknown
 * artist" when empty, and any other type returns "". The extension search runs on a lowercased
 * copy of the same length, so "Track01.Mp3" gives index 7 and "Track01"; a name without ".mp3" is
 * returned whole.
 */
public static Object _about_song(String _dir,String _fild,String _type) throws Exception{
id3 _mp3 = new id3();
_mp3._initialize(processBA,_dir,_fild);
Object _info = "";
if (_type.equals("Album")) {
_info = _mp3._album.equals("") ? "Music" : _mp3._album;
}else if (_type.equals("Artist")) {
_info = _mp3._artist.equals("") ? "Unknown artist" : _mp3._artist;
}else if (_type.equals("Title")) {
_info = _mp3._title;
if (_mp3._title.equals("")) {
// no tag title: the file name without ".mp3"
int _ext = _fild.toLowerCase().indexOf(".mp3");
_info = _ext >= 0 ? _fild.substring(0,_ext) : _fild;
}
}
return _info;
}
/**
 * Title, back icon and the list of the songs starter logged in tbl_recently, newest first.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
// Sizes come from PerXToCurrent, a percentage of the activity width; on a 1080 px wide screen the
// 15%x title height is about 162 px.
mostCurrent._activity.setColor(Colors.White);
LabelWrapper _libtitle = new LabelWrapper();
_libtitle.Initialize(mostCurrent.activityBA,"");
_libtitle.setText(BA.ObjectToCharSequence("Recently"));
_libtitle.setTextColor(Colors.Black);
_libtitle.setTextSize((float) (20));
_libtitle.setTypeface(TypefaceWrapper.LoadFromAssets("iransans_medium.ttf"));
_libtitle.setGravity(Gravity.LEFT+Gravity.CENTER_VERTICAL);
mostCurrent._activity.AddView(_libtitle.getObject(),Common.PerXToCurrent((float) (16),mostCurrent.activityBA),0,mostCurrent._activity.getWidth()-Common.PerXToCurrent((float) (18),mostCurrent.activityBA),Common.PerXToCurrent((float) (15),mostCurrent.activityBA));
ImageViewWrapper _iback = new ImageViewWrapper();
_iback.Initialize(mostCurrent.activityBA,"back");
_iback.SetBackgroundImageNew(Common.LoadBitmap(File.getDirAssets(),"icons8_left_48px_1.png").getObject());
_iback.setGravity(Gravity.FILL);
// Centers the 8%x icon on the title: its top is half the title height minus 4%x. At 1080 px that
// is 81 − 43 ≈ 38 px, so the icon spans about 38 to 124 px, centered at 81 px.
mostCurrent._activity.AddView(_iback.getObject(),Common.PerXToCurrent((float) (5),mostCurrent.activityBA),(int) (_libtitle.getTop()+_libtitle.getHeight()/(double)2-Common.PerXToCurrent((float) (4),mostCurrent.activityBA)),Common.PerXToCurrent((float) (8),mostCurrent.activityBA),Common.PerXToCurrent((float) (8),mostCurrent.activityBA));
// The first run copies the bundled database out of the read-only assets; later runs open the
// internal copy.
if (!File.Exists(File.getDirInternal(),"songtbl.db")) {
File.Copy(File.getDirAssets(),"songtbl.db",File.getDirInternal(),"songtbl.db");
}
// _sql1 is static, so a recreated activity reuses the connection opened by the first one.
if (!_sql1.IsInitialized()) {
_sql1.Initialize(File.getDirInternal(),"songtbl.db",true);
}
_cur = (SQL.CursorWrapper)(AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _sql1.ExecQuery("select * from  tbl_recently")));
// Both lists are emptied before the loop, so each create rebuilds them from the table alone.
mostCurrent._listd.Initialize();
mostCurrent._listd.Clear();
mostCurrent._listn.Initialize();
mostCurrent._listn.Clear();
// rows are appended as songs are played, so reading from the last row puts the newest first
for (int _i = _cur.getRowCount()-1; _i >= 0; _i--) {
_cur.setPosition(_i);
mostCurrent._listd.Add((Object)(_cur.GetString("dir")));
mostCurrent._listn.Add((Object)(_cur.GetString("file")));
}
// The cursor is closed after the copy, so the bind callbacks read only the lists and never the
// database.
_cur.Close();
// The event name "lvsong" ties this view to the _lvsong_ subs below.
mostCurrent._lvsong.Initializer(mostCurrent.activityBA,"lvsong").ListView().Build();
// The divider colour is black with alpha 0x3C, and its height is 0 dip.
mostCurrent._lvsong.Divider().Add1(0x3C000000,Common.DipToCurrent(0));
// The list fills the space from the bottom of the title to the bottom of the screen, with 4%x
// margins on each side.
mostCurrent._activity.AddView(mostCurrent._lvsong.getObject(),Common.PerXToCurrent((float) (4),mostCurrent.activityBA),_libtitle.getTop()+_libtitle.getHeight(),mostCurrent._activity.getWidth()-Common.PerXToCurrent((float) (8),mostCurrent.activityBA),mostCurrent._activity.getHeight()-_libtitle.getTop()-_libtitle.getHeight());
mostCurrent._lvsong.Show();
mostCurrent._lvsong.setColor(Colors.White);
mostCurrent._lempty.Initialize(mostCurrent.activityBA,"");
mostCurrent._lempty.setText(BA.ObjectToCharSequence("No song"));
mostCurrent._lempty.setTextSize((float) (11));
mostCurrent._lempty.setTextColor(Colors.LightGray);
mostCurrent._lempty.setGravity(Gravity.CENTER);
mostCurrent._lempty.setTypeface(TypefaceWrapper.LoadFromAssets("iransans.ttf"));
mostCurrent._activity.AddView(mostCurrent._lempty.getObject(),0,(int) (mostCurrent._activity.getHeight()/(double)2-Common.PerXToCurrent((float) (6),mostCurrent.activityBA)),mostCurrent._activity.getWidth(),Common.PerXToCurrent((float) (12),mostCurrent.activityBA));
// The "No song" label is shown only when the table gave no rows; it is set only here, so it is not
// updated while the activity stays open.
mostCurrent._lempty.setVisible(mostCurrent._listd.getSize()==0);
return "";
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
// Back is handled and reported as consumed, so HandleKeyDelayed does not also finish the activity.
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
// Rebinds the rows on resume so that the sound-bar animation matches the current playback state,
// for example after returning from the player.
mostCurrent._lvsong.notifyDataSetChanged();
return "";
}
public static String  _back_click() throws Exception{
// Opens activity_start and then finishes this screen.
Common.StartActivity(processBA,activity_start.getObject());
mostCurrent._activity.Finish();
return "";
}
public static String  _globals() throws Exception{
// Fresh objects are created for each instance before activity_create initializes them.
mostCurrent._listd = new List();
mostCurrent._listn = new List();
mostCurrent._lvsong = new Hitex_LayoutView();
mostCurrent._lempty = new LabelWrapper();
return "";
}
public static int  _lvsong_getitemcount() throws Exception{
// _listn always has the same size as _listd, because both are filled in the same loop.
return mostCurrent._listd.getSize();
}
/**
 * The list becomes the queue at the tapped row and starter plays it. A tap on the song already
 * playing opens the player instead.
 */
public static String  _lvsong_itemclick(PanelWrapper _row,int _position) throws Exception{
String _dir = BA.ObjectToString(mostCurrent._listd.Get(_position));
String _name = BA.ObjectToString(mostCurrent._listn.Get(_position));
// The player opens only if playback is running and "playsong" matches this row. A paused current
// song fails the IsPlaying check and is restarted through starter below.
if (starter._playmusic.IsPlaying() && File.Exists(File.getDirInternal(),"playsong") && File.ReadString(File.getDirInternal(),"playsong").equals(_dir+"/"+_name)) {
play_ui._sexit = getObject();
Common.StartActivity(processBA,play_ui.getObject());
mostCurrent._activity.Finish();
return "";
}
// A missing file only shows a toast; the stored queue and the current song stay unchanged.
if (!File.Exists(_dir,_name)) {
Common.ToastMessageShow(BA.ObjectToCharSequence("The desired song was not found"),false);
return "";
}
// The whole list, the tapped index as a string, and "dir/name" are written to internal storage
// before starter's play sub is called.
File.WriteList(File.getDirInternal(),"listdir",mostCurrent._listd);
File.WriteList(File.getDirInternal(),"listname",mostCurrent._listn);
File.WriteString(File.getDirInternal(),"aplay",BA.NumberToString(_position));
File.WriteString(File.getDirInternal(),"playsong",_dir+"/"+_name);
// The song is also handed to starter directly through its static fields.
starter._sdir = _dir;
starter._sname = _name;
Common.CallSubNew(processBA,starter.getObject(),"play");
// Rebinds the rows so that the sound bars move to the tapped song.
mostCurrent._lvsong.notifyDataSetChanged();
return "";
}
public static String  _lvsong_onbindviewholder(PanelWrapper _row,int _position) throws Exception{
// Child indexes 0, 1 and 2 follow the order in which _lvsong_oncreateviewholder adds the views;
// changing that order breaks these casts.
LabelWrapper _titlel = (LabelWrapper)(AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(_row.GetView(0).getObject())));
LabelWrapper _artistl = (LabelWrapper)(AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(_row.GetView(1).getObject())));
Hitex_LottieAnimationView _anim = (Hitex_LottieAnimationView)(AbsObjectWrapper.ConvertToWrapper(new Hitex_LottieAnimationView(), (LottieAnimationView)(_row.GetView(2).getObject())));
String _dir = BA.ObjectToString(mostCurrent._listd.Get(_position));
String _name = BA.ObjectToString(mostCurrent._listn.Get(_position));
// Each bind calls _about_song three times, and each call reads the tags again.
_titlel.setText(BA.ObjectToCharSequence(_about_song(_dir,_name,"Title")));
_titlel.setGravity(Gravity.LEFT+Gravity.CENTER_VERTICAL);
_titlel.setTextSize((float) (14));
_titlel.setTextColor(Colors.Black);
_titlel.setTypeface(TypefaceWrapper.LoadFromAssets("iransans.ttf"));
_setellipsize(_titlel,"END");
// With no tags the second line reads the leading symbol, then "Unknown artist -Music".
_artistl.setText(BA.ObjectToCharSequence("\ud83d\udcc2 "+BA.ObjectToString(_about_song(_dir,_name,"Artist"))+" -"+BA.ObjectToString(_about_song(_dir,_name,"Album"))));
_artistl.setGravity(Gravity.LEFT+Gravity.CENTER_VERTICAL);
_artistl.setTextSize((float) (12));
_artistl.setTextColor(0xFFBBBBBB);
_artistl.setTypeface(TypefaceWrapper.LoadFromAssets("iransans.ttf"));
_setellipsize(_artistl,"END");
_anim.SetAnimation(File.getDirAssets(),"4080-sound-bars-animation.json");
_anim.SetLoop(true);
// Hidden first because rows are reused; otherwise a reused row could keep another song's sound
// bars visible.
_anim.setVisible(false);
// the row of the current song ("playsong" = "dir/name") shows the sound bars
if (File.Exists(File.getDirInternal(),"playsong") && File.ReadString(File.getDirInternal(),"playsong").equals(_dir+"/"+_name)) {
// The current song shows the bars either playing or paused, depending on starter's player.
if (starter._playmusic.IsPlaying()) {
_anim.PlayAnimation();
}else {
_anim.PauseAnimation();
}
_anim.setVisible(true);
}
// The row height is the bottom of the artist label plus 2%x: a 1%x top plus two 8%x labels plus
// 2%x gives 19%x, about 205 px at 1080 px.
_row.setHeight(_artistl.getTop()+_artistl.getHeight()+Common.PerXToCurrent((float) (2),mostCurrent.activityBA));
_anim.setHeight(_row.getHeight());
return "";
}
/**
 * Runs once per new row holder; the title leaves 12%x on the right, where the 8%x-wide animation
 * sits.
 */
public static String  _lvsong_oncreateviewholder(PanelWrapper _row,int _viewtype) throws Exception{
LabelWrapper _titlel = new LabelWrapper();
_titlel.Initialize(mostCurrent.activityBA,"");
LabelWrapper _artistl = new LabelWrapper();
_artistl.Initialize(mostCurrent.activityBA,"");
Hitex_LottieAnimationView _anim = new Hitex_LottieAnimationView();
_anim.Initialize(mostCurrent.activityBA,"");
_row.AddView(_titlel.getObject(),0,Common.PerXToCurrent((float) (1),mostCurrent.activityBA),_row.getWidth()-Common.PerXToCurrent((float) (12),mostCurrent.activityBA),Common.PerXToCurrent((float) (8),mostCurrent.activityBA));
_row.AddView(_artistl.getObject(),_titlel.getLeft(),_titlel.getTop()+_titlel.getHeight(),_titlel.getWidth(),_titlel.getHeight());
_row.AddView(_anim.getObject(),_row.getWidth()-Common.PerXToCurrent((float) (8),mostCurrent.activityBA),0,Common.PerXToCurrent((float) (8),mostCurrent.activityBA),_row.getHeight());
return "";
}
public static String  _process_globals() throws Exception{
// Runs once per process, so the connection and cursor outlive recreated activities.
_sql1 = new SQL();
_cur = new SQL.CursorWrapper();
return "";
}
public static String  _setellipsize(LabelWrapper _lbl,String _ellipsizemode) throws Exception{
// Forces a single line and shortens long text with the given mode; the bind sub always passes
// "END".
JavaObject _jo = (JavaObject)(AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _lbl.getObject()));
_jo.RunMethod("setSingleLine",new Object[]{true});
_jo.RunMethod("setEllipsize",new Object[]{_ellipsizemode});
_jo.RunMethod("setSelected",new Object[]{true});
return "";
}
}
