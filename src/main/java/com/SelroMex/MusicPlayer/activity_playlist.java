/*
 * Runs the playlist screen of a music player on the B4A runtime. The Android lifecycle methods
 * turn platform callbacks into named events raised through processBA, and those events land on the
 * static underscore methods below, which reach the live views through mostCurrent. Saved playlists
 * come from an SQLite file, songtbl.db, with titles in tbl_titleplay and songs in tbl_playlisst.
 * The current play queue lives in the internal files listdir and listname, whose entries pair up
 * by index, while aplay, playsong, dir and name hold the current song. Control starts in onCreate,
 * waits in WaitForLayout for a measured layout, then afterFirstLayout runs globals,
 * activity_create and activity_resume in that order, and playback is driven through the fields and
 * subs of starter.
 */
package com.SelroMex.MusicPlayer;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.object.XmlLayoutBuilder;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.IME;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.sql.SQL;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.dateutils;

import circleprogressmasterwrapper.donutProgressMasterWrapper;

import com.airbnb.lottie.LottieAnimationView;
import com.rootsoft.imageprocessing.RSImageEffects;

import ir.hitexroid.lottie.Hitex_LottieAnimationView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import wir.hitex.recycler.Hitex_LayoutView;

/**
 * Implements B4AActivity so that the runtime can hand this activity menu items through
 * addMenuItem.
 */
public class activity_playlist extends Activity implements B4AActivity{
	/**
	 * The instance now in front. Static handlers read every view through it, so it is set in
	 * onCreate and onResume and cleared in onPause unless dontPause is set; while it is null,
	 * WaitForLayout and ResumeMessage do nothing.
	 */
	public static activity_playlist mostCurrent;
	/**
	 * True once WaitForLayout has seen a nonzero layout width and started afterFirstLayout.
	 * onCreate resets it to false, so every new instance waits for its own layout.
	 */
	static boolean afterFirstLayout;
	/**
	 * Passed to activity_create as its firsttime flag and cleared right after, so it is true only
	 * for the first create in this process.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * One BA for the whole process, built by the first onCreate and kept across instances; it
	 * raises the events and runs the hooks.
	 */
	public static BA processBA;
	/**
	 * The BA of this instance, bound to its layout. It stays null until afterFirstLayout, and
	 * onResume checks for that null.
	 */
	BA activityBA;
    /**
     * Items queued by addMenuItem until onCreateOptionsMenu turns them into Android menu entries;
     * null until the first item arrives.
     */
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak handle on an instance that paused without finishing. The next onCreate finishes it so
     * that only one copy stays alive, and onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When set, onPause still raises activity_pause but leaves the process marked as running and
     * keeps mostCurrent.
     */
    public static boolean dontPause;
    /**
     * Process-wide connection to songtbl.db, opened by activity_create on first use and left open
     * across instances.
     */
    public static SQL _sql1 = null;
    /**
     * Cursor over tbl_titleplay that many handlers share and replace. lvplaylist_getitemcount
     * re-queries it, and list row k maps to cursor position k-1 because row 0 is the "Create new"
     * entry. lvplaylist_itemclick briefly points it at tbl_playlisst rows before querying
     * tbl_titleplay again.
     */
    public static SQL.CursorWrapper _cur = null;
    /**
     * When 1, tapping a playlist adds the song named by _dirsong and _namesong to it instead of
     * opening it; process_globals sets it to 0.
     */
    public static int _aclick = 0;
    public static String _dirsong = "";
    public static String _namesong = "";
    /**
     * List position of the playlist whose menu icon was tapped, so its cursor position is
     * _apmenu-1. lvlist_itemclick also reuses it for a queue position before it calls check_dir.
     */
    public static int _apmenu = 0;
    /**
     * Folder and file name of the queue entry that deletee_click hands to check_dir.
     */
    public static String _sdmenu = "";
    public static String _smenu = "";
    ActivityWrapper _activity;

	/**
	 * Cached result of subExists("activity_keypress"). Null means it has not been looked up yet,
	 * so the lookup runs once per instance.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
    public Common __c = null;
    public List _listplay = null;
    public Hitex_LayoutView _lvplaylist = null;
    public Hitex_LayoutView _lvlist = null;
    public PanelWrapper _pmusic = null;
    public ImageViewWrapper _immusic = null;
    public PanelWrapper _pplaym = null;
    public PanelWrapper _pnextm = null;
    public PanelWrapper _plistm = null;
    public PanelWrapper _pimmusic = null;
    public LabelWrapper _ltrack = null;
    public LabelWrapper _lartist = null;
    public PanelWrapper _implaym = null;
    public PanelWrapper _imnextm = null;
    public PanelWrapper _imlistm = null;
    public donutProgressMasterWrapper _mpv = null;
    public PanelWrapper _panellistview = null;
    public PanelWrapper _panelcolorlistview = null;
    /**
     * In-memory copies of the queue's folders and file names, read from listdir and listname.
     * Entry i of each list names the same song, so every change must be applied to both lists and
     * written back together.
     */
    public List _listdmenu = null;
    public List _listnmenu = null;
    public IME _ime = null;
    public PanelWrapper _pmenu = null;
    public PanelWrapper _p1menu = null;
    public PanelWrapper _p2menu = null;
    public PanelWrapper _p3menu = null;
    public LabelWrapper _lok = null;
    public LabelWrapper _lcancell = null;
    public EditTextWrapper _editext = null;
    public LabelWrapper _libtedad = null;
    public LabelWrapper _lacp2 = null;
    public LabelWrapper _lac3 = null;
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
    public activity_menuadd _activity_menuadd = null;
    public activity_playlist_list _activity_playlist_list = null;
    public activity_standard _activity_standard = null;
    public check_dir _check_dir = null;
    public starter _starter = null;
    public xuiviewsutils _xuiviewsutils = null;

	/**
	 * Sets up the process BA once, finishes any older paused instance and installs an empty
	 * BALayout. The activity stays marked as paused until afterFirstLayout, because views cannot
	 * be sized before the layout has a width. The layout wait is posted only when
	 * StarterHelper.startFromActivity returns true.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.SelroMex.MusicPlayer", "com.SelroMex.MusicPlayer.activity_playlist");
			processBA.loadHtSubs(this.getClass());
	        // Device density for BALayout's dip scaling; it is set once per process, together with
	        // processBA.
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (activity_playlist).");
				p.finish();
			}
		}
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // Cleared so that no event reaches the old instance's BA while this instance is still
        // waiting for its layout.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);
	}
	/**
	 * Polls every 5 ms on the main handler until the layout has a nonzero width, then pins the
	 * layout params to the measured size and runs afterFirstLayout once. It quits if an earlier
	 * pass already finished or if no instance is current.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Finishes creation once the layout has a size. It builds activityBA and the activity wrapper,
	 * runs the process and instance globals, then raises activity_create and activity_resume. The
	 * second mostCurrent check skips the resume when mostCurrent no longer points at this instance
	 * after create.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.SelroMex.MusicPlayer", "com.SelroMex.MusicPlayer.activity_playlist");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // Restarts the view id numbering for the views this instance creates.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // Shell mode only: raises SHELL on the first run and CREATE with this instance's objects,
        // then re-initializes the activity wrapper for the shell.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.SelroMex.MusicPlayer.activity_playlist", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals must run before globals, and globals before activity_create, because
        // create initializes the wrappers that _globals allocates.
        initializeProcessGlobals();
        initializeGlobals();

        BA.LogInfo("** Activity (activity_playlist) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (activity_playlist) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Rebuilds the options menu so that items added during activity_create show. The call goes
        // through reflection, and any failure is only printed.
        if (Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Queues a menu item; onCreateOptionsMenu turns the queued items into real entries.
	 */
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	/**
	 * A hook may take over the menu. Otherwise each queued item becomes an entry whose click
	 * raises the item's event name, lowercased, plus "_click". With no items the method returns
	 * false, so no menu appears.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
        // Enables the action bar home button through reflection, only when a handler for
        // activity_actionbarhomeclick exists; failures are printed and ignored.
        try {
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		if (menuItems == null)
			return false;
		for (final B4AMenuItem bmi : menuItems) {
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        // Value 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, applied only to items
				        // flagged addToBar.
				        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}

		return true;
	}
 /**
  * The home button raises activity_actionbarhomeclick; every other item goes to the platform
  * default.
  */
 @Override
 public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item);
}
/**
 * The hook sees the menu before it is displayed; the method always returns true, so the menu is
 * shown.
 */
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
    /**
     * The focus event is raised only when a handler for it exists.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Routes a menu click to the event named when the menu was built, passing the item title as
	 * the sender.
	 */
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
    /**
     * Class handle of this activity, used below for play_ui._sexit and check_dir._project.
     */
    public static Class<?> getObject() {
		return activity_playlist.class;
	}
    /**
     * Runs the activity_keypress handler, either posted to the handler for the back key or at once
     * for other keys; kc holds the key code for the posted case.
     */
    private class HandleKeyDelayed implements Runnable {
    	int kc;
		@Override
		public void run() {
			runDirectly(kc);
		}
		/**
		 * A null or true result means the handler consumed the key. A false result on the back key
		 * finishes the activity here; any other unhandled key returns false, so onKeyDown falls
		 * back to the platform.
		 */
		public boolean runDirectly(int keyCode) {
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
		}
    }
	/**
	 * Hooks get the key first, and the handler's existence is looked up once and cached. When a
	 * keypress handler exists, back on API 18 and later is posted and reported as consumed at
	 * once, so the platform's own back handling does not run and the handler decides later.
	 */
	@Override
	 public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			if (keyCode == KeyCodes.KEYCODE_BACK &&
					Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				// Other keys run at once, and only a consumed result stops the platform default.
				if (new HandleKeyDelayed().runDirectly(keyCode))
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Follows the same pattern for key up: a null or true result from activity_keyup consumes the
	 * event.
	 */
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
    /**
     * setIntent makes later getIntent calls return this newer intent.
     */
    @Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
	 /**
	  * Does nothing when creation never finished or when this is not the current instance.
	  * Otherwise it dismisses any message box and raises activity_pause with whether the activity
	  * is finishing. Unless dontPause is set, it also marks the process as paused and clears
	  * mostCurrent. A non-finishing instance is kept in previousOne so that the next onCreate can
	  * finish it.
	  */
	 @Override
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (activity_playlist) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (activity_playlist) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	/**
	 * Drops the handle so that a later onCreate does not try to finish this instance.
	 */
	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    /**
     * Makes this instance current. The resume event is posted rather than raised, so it runs after
     * the platform's onResume has returned.
     */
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
    /**
     * Holds the instance weakly and does nothing if a different instance became current before it
     * ran, so a stale resume cannot reach newer views.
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
            BA.LogInfo("** Activity (activity_playlist) Resume **");
		    if (mostCurrent != null)
		        processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	/**
	 * Results go to the process BA first; the hook receives only the request and result codes, not
	 * the intent.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises the globals event, which lands on _globals and gives this instance fresh view
	 * wrappers.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    /**
     * Raises one activity_permissionresult event per permission, paired with whether its grant
     * code is 0, which is PERMISSION_GRANTED.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
    }
    /**
     * Runs main's initializeProcessGlobals by reflection on the package name; any failure is
     * rethrown unchecked and stops creation.
     */
    public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

/**
 * Returns one ID3 field of a song, chosen by _type. A new id3 reader is created and initialized on
 * every call, so binding one queue row builds three readers for the same file. Album and Artist
 * fall back to fixed text when empty, and an unknown _type returns "". For "pic" the result is the
 * bitmap built in that branch.
 */
public static Object _about_song(String _dir,String _fild,String _type) throws Exception{
CanvasWrapper.BitmapWrapper _bm = null;
id3 _mp3 = new id3();
_mp3._initialize(processBA,_dir,_fild);
Object _info = "";
if (_type.equals("Album")) {
_info = _mp3._album;
if (_mp3._album.equals("")) {
_info = "Music";
}
}else if (_type.equals("Artist")) {
_info = _mp3._artist;
if (_mp3._artist.equals("")) {
_info = "Unknown artist";
}
}else if (_type.equals("Band")) {
_info = _mp3._band;
}else if (_type.equals("Bpm")) {
_info = _mp3._bpm;
}else if (_type.equals("Comment")) {
_info = _mp3._comment;
}else if (_type.equals("Copyright")) {
_info = _mp3._copyright;
}else if (_type.equals("Directory")) {
_info = _mp3._directory;
}else if (_type.equals("Genre")) {
_info = _mp3._genre;
}else if (_type.equals("Title")) {
_info = _mp3._title;
if (_mp3._title.equals("")) {
// no tag title: show the file name without its extension
int _ext = _fild.toLowerCase().indexOf(".mp3");
// For "Live.MP3" the lowercased name gives index 4, so the title is "Live". A name without ".mp3"
// is used whole, and the first match wins, so "a.mp3.mp3" gives "a".
_info = _ext >= 0 ? _fild.substring(0,_ext) : _fild;
}
}else if (_type.equals("Track")) {
_info = _mp3._track;
}else if (_type.equals("pic")) {
_bm = new CanvasWrapper.BitmapWrapper();
if (_mp3._haspictures) {
_bm.Initialize(File.getDirAssets(),"icons8_musical_notes_480px.png");
}else {
_bm.Initialize(File.getDirAssets(),"icons8_musical_notes_480px.png");
}
}
// Only "pic" returns the bitmap; every other type returns _info, which stays "" when no branch
// matched.
return _type.equals("pic") ? _bm.getObject() : _info;
}
/**
 * Builds the screen in a fixed order: title and back icon, the playlist list, the mini-player from
 * downmusic, the queue sheet from downlist, then the full-screen menu overlay. Views added later
 * sit above earlier ones, so the sheet covers the mini-player and the overlay covers both.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
LabelWrapper _libtitle = new LabelWrapper();
_libtitle.Initialize(mostCurrent.activityBA,"");
_libtitle.setText(BA.ObjectToCharSequence("Playlist"));
_libtitle.setTextColor(Colors.Black);
_libtitle.setTextSize((float) (16));
_libtitle.setTypeface(TypefaceWrapper.LoadFromAssets("iransans_medium.ttf"));
_libtitle.setGravity(Gravity.LEFT+Gravity.CENTER_VERTICAL);
_setellipsize(_libtitle,"END");
// Positions use %x, a share of the activity width, even for heights. On a 1000-px-wide screen the
// title sits at left 160 and top 0, and it is 840 wide and 150 tall.
mostCurrent._activity.AddView(_libtitle.getObject(),Common.PerXToCurrent((float) (16),mostCurrent.activityBA),0,mostCurrent._activity.getWidth()-Common.PerXToCurrent((float) (16),mostCurrent.activityBA),Common.PerXToCurrent((float) (15),mostCurrent.activityBA));
mostCurrent._listplay.Initialize();
mostCurrent._listplay.Clear();
// the playlist database ships in the assets and is copied on first use
if (!File.Exists(File.getDirInternal(),"songtbl.db")) {
File.Copy(File.getDirAssets(),"songtbl.db",File.getDirInternal(),"songtbl.db");
}
// The connection is opened once per process; a later instance finds it already initialized.
if (!_sql1.IsInitialized()) {
_sql1.Initialize(File.getDirInternal(),"songtbl.db",true);
}
// Starting cursor; lvplaylist_getitemcount closes and replaces it each time the list asks for its
// size.
_cur = (SQL.CursorWrapper)(AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _sql1.ExecQuery("select * from  tbl_titleplay")));
ImageViewWrapper _iback = new ImageViewWrapper();
_iback.Initialize(mostCurrent.activityBA,"back");
_iback.SetBackgroundImageNew(Common.LoadBitmap(File.getDirAssets(),"icons8_left_48px_1.png").getObject());
_iback.setGravity(Gravity.FILL);
// Centers the 8%x back icon on the title, with top equal to the title's middle minus 4%x: with a
// 1000-px width, 75 - 40 = 35.
mostCurrent._activity.AddView(_iback.getObject(),Common.PerXToCurrent((float) (5),mostCurrent.activityBA),(int) ((_libtitle.getTop()+_libtitle.getHeight()/(double)2-Common.PerXToCurrent((float) (4),mostCurrent.activityBA))),Common.PerXToCurrent((float) (8),mostCurrent.activityBA),Common.PerXToCurrent((float) (8),mostCurrent.activityBA));
mostCurrent._lvplaylist.Initializer(mostCurrent.activityBA,"lvplaylist").ListView().Build();
mostCurrent._lvplaylist.Divider().Add1(0x3C000000,Common.DipToCurrent(0));
// The list fills the space from the title's bottom to the mini-player's top. On a 1000 x 2000
// screen it gets top 150, width 920 and height 2000 - 150 - 150 = 1700, ending at 1850, where
// downmusic places the bar.
mostCurrent._activity.AddView(mostCurrent._lvplaylist.getObject(),Common.PerXToCurrent((float) (4),mostCurrent.activityBA),_libtitle.getTop()+_libtitle.getHeight(),mostCurrent._activity.getWidth()-Common.PerXToCurrent((float) (8),mostCurrent.activityBA),mostCurrent._activity.getHeight()-_libtitle.getTop()-_libtitle.getHeight()-Common.PerXToCurrent((float) (15),mostCurrent.activityBA));
mostCurrent._lvplaylist.Show();
// downmusic must run before downlist so that the sheet, added later, is drawn over the bar.
_downmusic();
_downlist();
// Registers the keyboard height event that moves the create and rename dialog above the soft
// keyboard.
mostCurrent._ime.Initialize("IME");
mostCurrent._ime.AddHeightChangedEvent(mostCurrent.activityBA);
mostCurrent._pmenu.Initialize(mostCurrent.activityBA,"pmenu");
mostCurrent._pmenu.setVisible(false);
mostCurrent._pmenu.setColor(0x1F000000);
mostCurrent._p1menu.Initialize(mostCurrent.activityBA,"");
mostCurrent._p2menu.Initialize(mostCurrent.activityBA,"");
mostCurrent._p3menu.Initialize(mostCurrent.activityBA,"");
// pmenu is added before _panelmenu runs, because _panelmenu lays out the three dialogs from
// pmenu's height.
mostCurrent._activity.AddView(mostCurrent._pmenu.getObject(),0,0,mostCurrent._activity.getWidth(),mostCurrent._activity.getHeight());
_panelmenu();
mostCurrent._activity.setColor(Colors.White);
return "";
}
/**
 * Back closes the open layer first, the queue sheet and then the menu overlay. Only when neither
 * is visible does it finish the activity. It returns true only when a layer was closed.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
boolean _b = false;
if (_keycode==KeyCodes.KEYCODE_BACK) {
if (mostCurrent._panelcolorlistview.getVisible()) {
mostCurrent._panelcolorlistview.SetVisibleAnimated(200,false);
// Closing slides the sheet back to top = activity height, just below the visible area, where
// downlist first placed it.
mostCurrent._panellistview.SetLayoutAnimated(200,mostCurrent._panellistview.getLeft(),mostCurrent._activity.getHeight(),mostCurrent._panellistview.getWidth(),mostCurrent._panellistview.getHeight());
_setstatusbarcolor(Colors.White);
_b = true;
}else if(mostCurrent._pmenu.getVisible()) {
mostCurrent._pmenu.SetVisibleAnimated(200,false);
mostCurrent._editext.setText(BA.ObjectToCharSequence(""));
_setstatusbarcolor(Colors.White);
_b = true;
}else {
mostCurrent._activity.Finish();
}
}
return _b;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * An existing but empty queue file resets the bar and lists through _empty and skips the refresh.
 * Otherwise the bar is refreshed only while starter is playing.
 */
public static String  _activity_resume() throws Exception{
if (File.Exists(File.getDirInternal(),"listdir") && File.ReadList(File.getDirInternal(),"listdir").getSize()<=0) {
_empty();
return "";
}
if (starter._playmusic.IsPlaying()) {
_update();
}
return "";
}
/**
 * Starts activity_start and finishes this screen.
 */
public static String  _back_click() throws Exception{
Common.StartActivity(processBA,activity_start.getObject());
mostCurrent._activity.Finish();
return "";
}
/**
 * Closes the menu overlay and the keyboard without saving. Labels with the event name "CANCELL"
 * route their taps here, and deletee_click and l3delete_click call it when they are done.
 */
public static String  _cancell_click() throws Exception{
mostCurrent._ime.HideKeyboard(mostCurrent.activityBA);
mostCurrent._pmenu.SetVisibleAnimated(200,false);
return "";
}
/**
 * Removes every tbl_playlisst row whose file column equals _smenu, whichever playlist holds it,
 * then redraws the list.
 */
public static String  _checkd() throws Exception{
_sql1.ExecNonQuery2("DELETE FROM tbl_playlisst where file = ?",Common.ArrayToList(new Object[]{_smenu}));
mostCurrent._lvplaylist.notifyDataSetChanged();
return "";
}
/**
 * Starts the clear-queue flow; the ResumableSub runs until the dialog appears and continues when
 * the dialog closes.
 */
public static void  _clearlist_click() throws Exception{
new ResumableSub_clearlist_click(null).resume(processBA, null);
}
/**
 * State machine for the async dialog. The try region is entered through states 1 and 3 with
 * catchState 13, so any exception jumps to state 13, which logs it and ends. State 4 skips to the
 * end when the queue is empty. State 6 shows the dialog and returns; WaitFor later calls resume in
 * state 15, which stores the answer and moves on to 7. Only a positive answer reaches state 9,
 * which stops playback, disables starter._timeprogres and empties the queue.
 */
public static class ResumableSub_clearlist_click extends BA.ResumableSub {
int _result = 0;
activity_playlist parent;

public ResumableSub_clearlist_click(activity_playlist parent) {
this.parent = parent;
}

@Override
public void resume(BA ba, Object[] result) throws Exception{
        while (true) {
            try {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        state = 1;
                        break;
                    case 1:
                        state = 14;
                        catchState = 13;
                        state = 3;
                        break;
                    case 3:
                        state = 4;
                        catchState = 13;
                        break;
                    case 4:
                        state = 11;
                        if (File.ReadList(File.getDirInternal(),"listdir").getSize()>0) {
                            state = 6;
                        }
                        break;
                    case 6:
                        state = 7;
                        Common.Msgbox2Async(BA.ObjectToCharSequence("Remove all song from this playlist?"),BA.ObjectToCharSequence(""),"ok","CANCELL","",(CanvasWrapper.BitmapWrapper)(AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap)(Common.Null))),processBA,true);
                        Common.WaitFor("msgbox_result", processBA, this, null);
                        state = 15;
                        return;
                    case 7:
                        state = 10;
                        if (_result==DialogResponse.POSITIVE) {
                            state = 9;
                        }
                        break;
                    case 9:
                        state = 10;
                        starter._playmusic.Stop();
                        starter._timeprogres.setEnabled(false);
                        _empty();
                        break;
                    case 10:
                        state = 11;
                        break;
                    case 11:
                        state = 14;
                        break;
                    case 13:
                        state = 14;
                        catchState = 0;
                        Common.LogImpl("258195980",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
                        break;
                    case 14:
                        state = -1;
                        catchState = 0;
                        break;
                    case 15:
                        state = 7;
                        _result = (Integer) result[0];
                        break;
                    default:
                        break;
                }
            } catch (Exception e) {
                // catchState 0 means no try region is active, so the exception escapes to the
                // caller. Otherwise the loop resumes at the handler state, with the exception
                // recorded for LastException.
                if (catchState == 0) {
                    throw e;
                }
                state = catchState;
                processBA.setLastException(e);
            }
        }
    }
}
/**
 * Empty; the dialog's answer reaches the waiting ResumableSub through WaitFor as result[0].
 */
public static void  _msgbox_result(int _result) throws Exception{
}
/**
 * Gives any view a solid background with rounded corners and an optional stroke; the callers pass
 * radius and stroke in pixels.
 */
public static String  _color_view(ConcreteViewWrapper _v,int _color,int _radius,int _strokeinpixels,int _strokecolor) throws Exception{
ColorDrawable _cd = new ColorDrawable();
_cd.Initialize2(_color,_radius,_strokeinpixels,_strokecolor);
_v.setBackground(_cd.getObject());
return "";
}
/**
 * Opens the confirmation panel p3 for the playlist chosen in vmenu_click and names it in lac3;
 * nothing is removed until l3delete_click.
 */
public static String  _delete_click() throws Exception{
_cur.setPosition(_apmenu-1);
mostCurrent._lac3.setText(BA.ObjectToCharSequence(_cur.GetString("title")+" will be delete"));
mostCurrent._p2menu.SetVisibleAnimated(200,false);
mostCurrent._p3menu.SetVisibleAnimated(200,true);
return "";
}
/**
 * Hands the chosen queue entry to check_dir through its static fields, then calls its "delete"
 * sub, so the fields must be filled before the call.
 */
public static String  _deletee_click() throws Exception{
check_dir._project = getObject();
check_dir._sdmenu = _sdmenu;
check_dir._smenu = _smenu;
check_dir._apmenu = _apmenu;
Common.CallSubNew(processBA,check_dir.getObject(),"delete");
_cancell_click();
return "";
}
/**
 * Builds the queue sheet hidden below the screen, with a dim full-screen layer behind it. The
 * lists are loaded from listdir and listname; if reading fails, the error is logged and both lists
 * stay empty.
 */
public static String  _downlist() throws Exception{
mostCurrent._listdmenu.Initialize();
mostCurrent._listdmenu.Clear();
mostCurrent._listnmenu.Initialize();
mostCurrent._listnmenu.Clear();
// ReadList replaces the lists made just above, so the Initialize and Clear calls matter only when
// this read fails.
try {
mostCurrent._listdmenu = File.ReadList(File.getDirInternal(),"listdir");
mostCurrent._listnmenu = File.ReadList(File.getDirInternal(),"listname");
}
       catch (Exception e8) {
			processBA.setLastException(e8);Common.LogImpl("256950794",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
}
// Tapping this dim layer closes the sheet through panelcolorlistview_click.
mostCurrent._panelcolorlistview.Initialize(mostCurrent.activityBA,"panelcolorlistview");
mostCurrent._panelcolorlistview.setColor(0x36000000);
mostCurrent._panelcolorlistview.setVisible(false);
mostCurrent._activity.AddView(mostCurrent._panelcolorlistview.getObject(),0,0,mostCurrent._activity.getWidth(),mostCurrent._activity.getHeight());
mostCurrent._panellistview.Initialize(mostCurrent.activityBA,"");
// Rounded white sheet. The next AddView gives it three quarters of the activity height, which is
// 1500 px on a 2000-px-tall screen.
_color_view((ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(mostCurrent._panellistview.getObject()))),Colors.White,Common.DipToCurrent(15),0,0);
// the sheet starts below the screen and slides up when the queue is opened
mostCurrent._activity.AddView(mostCurrent._panellistview.getObject(),0,mostCurrent._activity.getHeight(),mostCurrent._activity.getWidth(),(int) (mostCurrent._activity.getHeight()-mostCurrent._activity.getHeight()/(double)4));
// Icon for the play mode read below. It is initialized with an empty event name, so in the header
// only clearlist reacts to taps.
ImageViewWrapper _imclearall = new ImageViewWrapper();
_imclearall.Initialize(mostCurrent.activityBA,"");
mostCurrent._panellistview.AddView(_imclearall.getObject(),Common.PerXToCurrent((float) (5),mostCurrent.activityBA),Common.PerXToCurrent((float) (4),mostCurrent.activityBA),Common.PerXToCurrent((float) (6),mostCurrent.activityBA),Common.PerXToCurrent((float) (6),mostCurrent.activityBA));
LabelWrapper _lablelname = new LabelWrapper();
_lablelname.Initialize(mostCurrent.activityBA,"");
try {
// The "repeat" file holds the play mode as "1" to "4", and that value picks the icon and caption;
// a missing file shows mode 1. Any other value leaves the caption empty and the icon unset. Each
// caption counts the songs in listdir.
if (File.Exists(File.getDirInternal(),"repeat")) {
if (File.ReadString(File.getDirInternal(),"repeat").equals("1")) {
_imclearall.setBackground((Drawable)(_xml("otherb")));
_lablelname.setText(BA.ObjectToCharSequence("Play is order("+BA.NumberToString(File.ReadList(File.getDirInternal(),"listdir").getSize())+" songs)"));
}else if(File.ReadString(File.getDirInternal(),"repeat").equals("2")) {
_imclearall.setBackground((Drawable)(_xml("shuffieb")));
_lablelname.setText(BA.ObjectToCharSequence("Shuffie("+BA.NumberToString(File.ReadList(File.getDirInternal(),"listdir").getSize())+" songs)"));
}else if(File.ReadString(File.getDirInternal(),"repeat").equals("3")) {
_imclearall.setBackground((Drawable)(_xml("repeatb")));
_lablelname.setText(BA.ObjectToCharSequence("Repeat("+BA.NumberToString(File.ReadList(File.getDirInternal(),"listdir").getSize())+" songs)"));
}else if(File.ReadString(File.getDirInternal(),"repeat").equals("4")) {
_imclearall.setBackground((Drawable)(_xml("repeatoneb")));
_lablelname.setText(BA.ObjectToCharSequence("repeat current song("+BA.NumberToString(File.ReadList(File.getDirInternal(),"listdir").getSize())+" songs)"));
}
}else {
_lablelname.setText(BA.ObjectToCharSequence("Play is order("+BA.NumberToString(File.ReadList(File.getDirInternal(),"listdir").getSize())+" songs)"));
_imclearall.setBackground((Drawable)(_xml("otherb")));
}
}
       catch (Exception e28) {
			processBA.setLastException(e28);Common.LogImpl("256950835",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
}
_lablelname.setTextColor(Colors.Black);
_lablelname.setGravity(Gravity.LEFT+Gravity.CENTER_VERTICAL);
_lablelname.setTextSize((float) (15));
_lablelname.setTypeface(TypefaceWrapper.LoadFromAssets("iransans_medium.ttf"));
// The caption starts 2%x right of the icon and is narrowed by the same span on the right, leaving
// room for the broom. On a 1000-px-wide sheet the icon spans 50 to 110, so the caption gets left
// 130 and width 1000 - 2*130 = 740.
mostCurrent._panellistview.AddView(_lablelname.getObject(),Common.PerXToCurrent((float) (2),mostCurrent.activityBA)+_imclearall.getLeft()+_imclearall.getWidth(),_imclearall.getTop()-Common.PerXToCurrent((float) (1),mostCurrent.activityBA),mostCurrent._panellistview.getWidth()-(_imclearall.getLeft()+_imclearall.getWidth()+Common.PerXToCurrent((float) (2),mostCurrent.activityBA))*2,Common.PerXToCurrent((float) (2),mostCurrent.activityBA)+_imclearall.getHeight());
ImageViewWrapper _clearlist = new ImageViewWrapper();
_clearlist.Initialize(mostCurrent.activityBA,"clearlist");
_clearlist.SetBackgroundImageNew(Common.LoadBitmap(File.getDirAssets(),"icons8_broom_100px.png").getObject());
_clearlist.setGravity(Gravity.FILL);
// Placed 11%x from the right edge with a 6%x size, so it has the same 5%x margin as the icon on
// the left; its event name routes taps to clearlist_click.
mostCurrent._panellistview.AddView(_clearlist.getObject(),mostCurrent._panellistview.getWidth()-Common.PerXToCurrent((float) (11),mostCurrent.activityBA),_imclearall.getTop(),Common.PerXToCurrent((float) (6),mostCurrent.activityBA),Common.PerXToCurrent((float) (6),mostCurrent.activityBA));
mostCurrent._lvlist.Initializer(mostCurrent.activityBA,"lvlist").ListView().Build();
mostCurrent._lvlist.Divider().Add1(0x3C000000,Common.DipToCurrent(0));
mostCurrent._panellistview.AddView(mostCurrent._lvlist.getObject(),Common.PerXToCurrent((float) (5),mostCurrent.activityBA),_lablelname.getTop()+_lablelname.getHeight(),mostCurrent._panellistview.getWidth()-Common.PerXToCurrent((float) (10),mostCurrent.activityBA),mostCurrent._panellistview.getHeight()-_lablelname.getTop()-_lablelname.getHeight()-Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
// The queue list is shown here only when both files exist; plistm_click also calls Show when it
// opens the sheet.
if (File.Exists(File.getDirInternal(),"listdir") && File.Exists(File.getDirInternal(),"listname")) {
mostCurrent._lvlist.Show();
}
return "";
}
/**
 * Builds the bottom bar: a round cover, track and artist text, and three round buttons with a
 * progress ring around the play button. It then restores the last song from the dir and name
 * files, or shows the idle state.
 */
public static String  _downmusic() throws Exception{
mostCurrent._mpv.Initialize(processBA,"mpv");
mostCurrent._pmusic.Initialize(mostCurrent.activityBA,"pmusic");
mostCurrent._pmusic.setColor(Colors.White);
mostCurrent._activity.AddView(mostCurrent._pmusic.getObject(),0,mostCurrent._activity.getHeight()-Common.PerXToCurrent((float) (15),mostCurrent.activityBA),mostCurrent._activity.getWidth(),Common.PerXToCurrent((float) (15),mostCurrent.activityBA));
LabelWrapper _lgrayline = new LabelWrapper();
_lgrayline.Initialize(mostCurrent.activityBA,"");
_lgrayline.setColor(0x1E000000);
mostCurrent._pmusic.AddView(_lgrayline.getObject(),0,0,mostCurrent._pmusic.getWidth(),Common.DipToCurrent(1));
mostCurrent._pimmusic.Initialize(mostCurrent.activityBA,"");
_color_view((ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(mostCurrent._pimmusic.getObject()))),0xFFF4F4F4,Common.DipToCurrent(100),Common.DipToCurrent(1),0xFFF4F4F4);
// The top works out to h/2 - h/2 + 2%x = 2%x, and the cover is square with side h - 4%x. With a
// 1000-px-wide screen the bar is 150 tall, and the cover sits at 50,20 with a width of 110 px.
mostCurrent._pmusic.AddView(mostCurrent._pimmusic.getObject(),Common.PerXToCurrent((float) (5),mostCurrent.activityBA),(int) (mostCurrent._pmusic.getHeight()/(double)2-mostCurrent._pmusic.getHeight()/(double)2+Common.PerXToCurrent((float) (2),mostCurrent.activityBA)),mostCurrent._pmusic.getHeight()-Common.PerXToCurrent((float) (4),mostCurrent.activityBA),mostCurrent._pmusic.getHeight()-Common.PerXToCurrent((float) (4),mostCurrent.activityBA));
mostCurrent._immusic = new ImageViewWrapper();
mostCurrent._immusic.Initialize(mostCurrent.activityBA,"");
mostCurrent._immusic.setBackground((Drawable)(_xml("immusic")));
mostCurrent._pimmusic.AddView(mostCurrent._immusic.getObject(),Common.DipToCurrent(1),Common.DipToCurrent(1),mostCurrent._pimmusic.getWidth()-Common.DipToCurrent(2),mostCurrent._pimmusic.getHeight()-Common.DipToCurrent(2));
mostCurrent._ltrack.Initialize(mostCurrent.activityBA,"");
// Track and artist stack in the left half, to the right of the cover: left 50 + 110 + 20 = 180,
// width 500 - 110 - 50 = 340, and a height of 55 each in that example.
mostCurrent._pmusic.AddView(mostCurrent._ltrack.getObject(),mostCurrent._pimmusic.getLeft()+mostCurrent._pimmusic.getWidth()+Common.PerXToCurrent((float) (2),mostCurrent.activityBA),mostCurrent._pimmusic.getTop(),(int) (mostCurrent._pmusic.getWidth()/(double)2-mostCurrent._pimmusic.getWidth()-mostCurrent._pimmusic.getLeft()),(int) (mostCurrent._pimmusic.getHeight()/(double)2));
mostCurrent._lartist.Initialize(mostCurrent.activityBA,"");
mostCurrent._pmusic.AddView(mostCurrent._lartist.getObject(),mostCurrent._pimmusic.getLeft()+mostCurrent._pimmusic.getWidth()+Common.PerXToCurrent((float) (2),mostCurrent.activityBA),mostCurrent._ltrack.getTop()+mostCurrent._ltrack.getHeight(),(int) (mostCurrent._pmusic.getWidth()/(double)2-mostCurrent._pimmusic.getWidth()-mostCurrent._pimmusic.getLeft()),(int) (mostCurrent._pimmusic.getHeight()/(double)2));
mostCurrent._ltrack.setTextSize((float) (14));
mostCurrent._ltrack.setGravity(Gravity.LEFT+Gravity.CENTER_VERTICAL);
mostCurrent._ltrack.setTypeface(TypefaceWrapper.LoadFromAssets("iransans.ttf"));
mostCurrent._ltrack.setTextColor(Colors.Black);
_setellipsize(mostCurrent._ltrack,"END");
mostCurrent._lartist.setTextSize((float) (12));
mostCurrent._lartist.setGravity(Gravity.LEFT+Gravity.CENTER_VERTICAL);
mostCurrent._lartist.setTypeface(TypefaceWrapper.LoadFromAssets("iransans.ttf"));
mostCurrent._lartist.setTextColor(Colors.LightGray);
_setellipsize(mostCurrent._lartist,"END");
mostCurrent._mpv.setUnfinishedStrokeWidth(Common.DipToCurrent(2));
mostCurrent._mpv.setInnerBackgroundColor(Colors.Transparent);
mostCurrent._mpv.setUnfinishedStrokeColor(Colors.Transparent);
mostCurrent._mpv.setTextColor(Colors.Transparent);
mostCurrent._mpv.setFinishedStrokeWidth((float) (15));
mostCurrent._pplaym.Initialize(mostCurrent.activityBA,"pplaym");
mostCurrent._pnextm.Initialize(mostCurrent.activityBA,"pnextm");
mostCurrent._plistm.Initialize(mostCurrent.activityBA,"plistm");
mostCurrent._implaym.Initialize(mostCurrent.activityBA,"");
mostCurrent._imnextm.Initialize(mostCurrent.activityBA,"");
mostCurrent._imlistm.Initialize(mostCurrent.activityBA,"");
mostCurrent._implaym.setBackground((Drawable)(_xml("play")));
mostCurrent._imnextm.setBackground((Drawable)(_xml("startmusic")));
mostCurrent._imlistm.setBackground((Drawable)(_xml("playlistmusic")));
// The buttons start 8%x right of the middle and are 2%x smaller than the cover. In the 1000-px
// example they sit at left 580, 700 and 820 with top 30, and each is 90 px wide.
mostCurrent._pmusic.AddView(mostCurrent._pplaym.getObject(),(int) (mostCurrent._pmusic.getWidth()/(double)2+Common.PerXToCurrent((float) (8),mostCurrent.activityBA)),mostCurrent._pimmusic.getTop()+Common.PerXToCurrent((float) (1),mostCurrent.activityBA),mostCurrent._pimmusic.getWidth()-Common.PerXToCurrent((float) (2),mostCurrent.activityBA),mostCurrent._pimmusic.getHeight()-Common.PerXToCurrent((float) (2),mostCurrent.activityBA));
mostCurrent._pmusic.AddView(mostCurrent._pnextm.getObject(),mostCurrent._pplaym.getLeft()+mostCurrent._pplaym.getWidth()+Common.PerXToCurrent((float) (3),mostCurrent.activityBA),mostCurrent._pimmusic.getTop()+Common.PerXToCurrent((float) (1),mostCurrent.activityBA),mostCurrent._pimmusic.getWidth()-Common.PerXToCurrent((float) (2),mostCurrent.activityBA),mostCurrent._pimmusic.getHeight()-Common.PerXToCurrent((float) (2),mostCurrent.activityBA));
mostCurrent._pmusic.AddView(mostCurrent._plistm.getObject(),mostCurrent._pnextm.getLeft()+mostCurrent._pnextm.getWidth()+Common.PerXToCurrent((float) (3),mostCurrent.activityBA),mostCurrent._pimmusic.getTop()+Common.PerXToCurrent((float) (1),mostCurrent.activityBA),mostCurrent._pimmusic.getWidth()-Common.PerXToCurrent((float) (2),mostCurrent.activityBA),mostCurrent._pimmusic.getHeight()-Common.PerXToCurrent((float) (2),mostCurrent.activityBA));
_color_view((ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(mostCurrent._pplaym.getObject()))),0xFFF4F4F4,Common.DipToCurrent(100),Common.DipToCurrent(1),0xFFF4F4F4);
_color_view((ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(mostCurrent._pnextm.getObject()))),0xFFF4F4F4,Common.DipToCurrent(100),Common.DipToCurrent(1),0xFFF4F4F4);
_color_view((ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(mostCurrent._plistm.getObject()))),0xFFF4F4F4,Common.DipToCurrent(100),Common.DipToCurrent(1),0xFFF4F4F4);
mostCurrent._pplaym.AddView(mostCurrent._implaym.getObject(),Common.PerXToCurrent((float) (2),mostCurrent.activityBA),Common.PerXToCurrent((float) (2),mostCurrent.activityBA),mostCurrent._pplaym.getWidth()-Common.PerXToCurrent((float) (4),mostCurrent.activityBA),mostCurrent._pplaym.getHeight()-Common.PerXToCurrent((float) (4),mostCurrent.activityBA));
mostCurrent._pnextm.AddView(mostCurrent._imnextm.getObject(),Common.PerXToCurrent((float) (2),mostCurrent.activityBA),Common.PerXToCurrent((float) (2),mostCurrent.activityBA),mostCurrent._pplaym.getWidth()-Common.PerXToCurrent((float) (4),mostCurrent.activityBA),mostCurrent._pplaym.getHeight()-Common.PerXToCurrent((float) (4),mostCurrent.activityBA));
mostCurrent._plistm.AddView(mostCurrent._imlistm.getObject(),Common.PerXToCurrent((float) (2),mostCurrent.activityBA),Common.PerXToCurrent((float) (2),mostCurrent.activityBA),mostCurrent._pplaym.getWidth()-Common.PerXToCurrent((float) (4),mostCurrent.activityBA),mostCurrent._pplaym.getHeight()-Common.PerXToCurrent((float) (4),mostCurrent.activityBA));
// The ring is 1%x larger on every side than the play button, giving 570,20 and 110 x 110 in the
// same example, so it circles the button.
mostCurrent._pmusic.AddView(mostCurrent._mpv.getObject(),mostCurrent._pplaym.getLeft()-Common.PerXToCurrent((float) (1),mostCurrent.activityBA),mostCurrent._pplaym.getTop()-Common.PerXToCurrent((float) (1),mostCurrent.activityBA),mostCurrent._pplaym.getWidth()+Common.PerXToCurrent((float) (2),mostCurrent.activityBA),mostCurrent._pplaym.getHeight()+Common.PerXToCurrent((float) (2),mostCurrent.activityBA));
// Only non-empty stored dir and name values count as a last song. _empty writes both as "", so a
// cleared queue falls through to the idle state.
if (File.Exists(File.getDirInternal(),"dir") && File.Exists(File.getDirInternal(),"name")
        && !File.ReadString(File.getDirInternal(),"dir").equals("") && !File.ReadString(File.getDirInternal(),"name").equals("")) {
_get_about(File.ReadString(File.getDirInternal(),"dir"),File.ReadString(File.getDirInternal(),"name"));
mostCurrent._ltrack.setText(BA.ObjectToCharSequence(_about_song(File.ReadString(File.getDirInternal(),"dir"),File.ReadString(File.getDirInternal(),"name"),"Title")));
mostCurrent._lartist.setText(BA.ObjectToCharSequence(_about_song(File.ReadString(File.getDirInternal(),"dir"),File.ReadString(File.getDirInternal(),"name"),"Artist")));
try {
// Duration and progress are stored as text and parsed as doubles; a missing file or a bad number
// is logged, and the ring keeps its defaults.
mostCurrent._mpv.setMax((int) (Double.parseDouble(File.ReadString(File.getDirInternal(),"Duration"))));
mostCurrent._mpv.setProgress((int) (Double.parseDouble(File.ReadString(File.getDirInternal(),"progress"))));
}
       catch (Exception e38) {
			processBA.setLastException(e38);Common.LogImpl("257016419",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
}
mostCurrent._mpv.setFinishedStrokeColor(Colors.Red);
mostCurrent._mpv.setFinishedStrokeWidth(Common.DipToCurrent(1));
return "";
}
// nothing stored to resume: show the idle player
mostCurrent._ltrack.setText(BA.ObjectToCharSequence(B4AApplication.getLabelName()));
mostCurrent._lartist.setText(BA.ObjectToCharSequence("Feel the  beat"));
mostCurrent._mpv.setProgress(0);
mostCurrent._immusic.SetBackgroundImageNew(Common.LoadBitmap(File.getDirAssets(),"icons8_musical_notes_480px-Recovered.png").getObject());
mostCurrent._immusic.setGravity(Gravity.FILL);
mostCurrent._implaym.setBackground((Drawable)(_xml("play")));
return "";
}
/**
 * Shows the text length against the 40-character limit set in _panelmenu. The OK label takes one
 * color for empty text and another for non-empty text; ok_click ignores empty text either way.
 */
public static String  _editext_textchanged(String _old,String _new) throws Exception{
mostCurrent._libtedad.setText(BA.ObjectToCharSequence(BA.NumberToString(mostCurrent._editext.getText().length())+"/40"));
if (mostCurrent._editext.getText().length()>0) {
mostCurrent._lok.setTextColor(0xFFFC3D67);
}else {
mostCurrent._lok.setTextColor(0x43FC3D67);
}
return "";
}
/**
 * Clears the persisted queue and current song and returns the bar to its idle look. aplay is first
 * written as "0" and later as "", so the stored value ends as "".
 */
public static String  _empty() throws Exception{
File.WriteString(File.getDirInternal(),"playsong","");
mostCurrent._ltrack.setText(BA.ObjectToCharSequence(B4AApplication.getLabelName()));
mostCurrent._lartist.setText(BA.ObjectToCharSequence("Feel the  beat"));
File.WriteString(File.getDirInternal(),"aplay",BA.NumberToString(0));
mostCurrent._listdmenu.Clear();
mostCurrent._listnmenu.Clear();
File.WriteString(File.getDirInternal(),"dir","");
File.WriteString(File.getDirInternal(),"name","");
File.WriteList(File.getDirInternal(),"listdir",mostCurrent._listdmenu);
File.WriteList(File.getDirInternal(),"listname",mostCurrent._listnmenu);
mostCurrent._mpv.setProgress(0);
File.WriteString(File.getDirInternal(),"aplay","");
mostCurrent._immusic.SetBackgroundImageNew(Common.LoadBitmap(File.getDirAssets(),"icons8_musical_notes_480px-Recovered.png").getObject());
mostCurrent._immusic.setGravity(Gravity.FILL);
mostCurrent._implaym.setBackground((Drawable)(_xml("play")));
mostCurrent._lvplaylist.notifyDataSetChanged();
mostCurrent._lvlist.notifyDataSetChanged();
return "";
}
/**
 * Shows the song's cover art on the bar, or the default note icon when there is none or anything
 * fails, then rounds the image's corners with a 180-dip radius.
 */
public static String  _get_about(String _dir,String _fild) throws Exception{
try {
id3 _mp3 = new id3();
_mp3._initialize(processBA,_dir,_fild);
if (_mp3._haspictures) {
CanvasWrapper.BitmapWrapper _bm = _mp3._cover();
mostCurrent._immusic.SetBackgroundImageNew(_bm.getObject());
mostCurrent._immusic.setGravity(Gravity.FILL);
_rot(mostCurrent._immusic,Common.DipToCurrent(180));
}else {
mostCurrent._immusic.SetBackgroundImageNew(Common.LoadBitmap(File.getDirAssets(),"icons8_musical_notes_480px.png").getObject());
mostCurrent._immusic.setGravity(Gravity.FILL);
_rot(mostCurrent._immusic,Common.DipToCurrent(180));
}
}
       catch (Exception e10) {
			processBA.setLastException(e10);
mostCurrent._immusic.SetBackgroundImageNew(Common.LoadBitmap(File.getDirAssets(),"icons8_musical_notes_480px.png").getObject());
mostCurrent._immusic.setGravity(Gravity.FILL);
_rot(mostCurrent._immusic,Common.DipToCurrent(180));
}
return "";
}
/**
 * Gives this instance a fresh, uninitialized wrapper for every view field; activity_create
 * initializes them afterwards. The static menu fields are reset here too, so a new instance starts
 * with no chosen playlist or queue entry.
 */
public static String  _globals() throws Exception{
mostCurrent._listplay = new List();
mostCurrent._lvplaylist = new Hitex_LayoutView();
mostCurrent._lvlist = new Hitex_LayoutView();
mostCurrent._pmusic = new PanelWrapper();
mostCurrent._immusic = new ImageViewWrapper();
mostCurrent._pplaym = new PanelWrapper();
mostCurrent._pnextm = new PanelWrapper();
mostCurrent._plistm = new PanelWrapper();
mostCurrent._pimmusic = new PanelWrapper();
mostCurrent._ltrack = new LabelWrapper();
mostCurrent._lartist = new LabelWrapper();
mostCurrent._implaym = new PanelWrapper();
mostCurrent._imnextm = new PanelWrapper();
mostCurrent._imlistm = new PanelWrapper();
mostCurrent._mpv = new donutProgressMasterWrapper();
mostCurrent._panellistview = new PanelWrapper();
mostCurrent._panelcolorlistview = new PanelWrapper();
mostCurrent._listdmenu = new List();
mostCurrent._listnmenu = new List();
mostCurrent._ime = new IME();
mostCurrent._pmenu = new PanelWrapper();
_apmenu = 0;
mostCurrent._p1menu = new PanelWrapper();
mostCurrent._p2menu = new PanelWrapper();
mostCurrent._p3menu = new PanelWrapper();
mostCurrent._lok = new LabelWrapper();
mostCurrent._lcancell = new LabelWrapper();
mostCurrent._editext = new EditTextWrapper();
mostCurrent._libtedad = new LabelWrapper();
mostCurrent._lacp2 = new LabelWrapper();
mostCurrent._lac3 = new LabelWrapper();
_sdmenu = "";
_smenu = "";
return "";
}
/**
 * When the keyboard shrinks the visible height below the activity height, the create/rename dialog
 * moves to 5%x above the new bottom. Otherwise it returns to 10%x above pmenu's bottom, where
 * _panelmenu placed it. For example, a 2000-px activity with new height 1200, a 400-px dialog and
 * 5%x = 50 gives top 750.
 */
public static String  _ime_heightchanged(int _newheight,int _oldheight) throws Exception{
if (_newheight<mostCurrent._activity.getHeight()) {
mostCurrent._p1menu.setTop(_newheight-mostCurrent._p1menu.getHeight()-Common.PerXToCurrent((float) (5),mostCurrent.activityBA));
mostCurrent._p1menu.SetLayoutAnimated(300,mostCurrent._p1menu.getLeft(),_newheight-mostCurrent._p1menu.getHeight()-Common.PerXToCurrent((float) (5),mostCurrent.activityBA),mostCurrent._p1menu.getWidth(),mostCurrent._p1menu.getHeight());
}else {
mostCurrent._p1menu.SetLayoutAnimated(300,mostCurrent._p1menu.getLeft(),mostCurrent._pmenu.getHeight()-mostCurrent._p1menu.getHeight()-Common.PerXToCurrent((float) (10),mostCurrent.activityBA),mostCurrent._p1menu.getWidth(),mostCurrent._p1menu.getHeight());
}
return "";
}
/**
 * Deletes the playlist chosen in vmenu_click. Its song rows go first, matched by title, then its
 * tbl_titleplay row, matched by id; both values come from cursor row _apmenu-1.
 */
public static String  _l3delete_click() throws Exception{
_cur.setPosition(_apmenu-1);
_sql1.ExecNonQuery2("DELETE FROM tbl_playlisst where title = ?",Common.ArrayToList(new Object[]{_cur.GetString("title")}));
_sql1.ExecNonQuery2("DELETE FROM tbl_titleplay where id = ?",Common.ArrayToList(new Object[]{BA.NumberToString(_cur.GetInt("id"))}));
mostCurrent._lvplaylist.notifyDataSetChanged();
_cancell_click();
return "";
}
/**
 * Initializes a label with _tag as its event name, styles it and adds it to _parent_panel at the
 * given pixel box. The event name routes the label's taps, for example "rename" to rename_click
 * and "l3delete" to l3delete_click.
 */
public static String  _lib_desine(LabelWrapper _label,String _tag,String _text,int _size,int _color,int _gravity,TypefaceWrapper _type,PanelWrapper _parent_panel,int _left,int _top,int _width,int _height) throws Exception{
_label.Initialize(mostCurrent.activityBA,_tag);
_label.setText(BA.ObjectToCharSequence(_text));
_label.setTextSize((float) (_size));
_label.setTextColor(_color);
_label.setGravity(_gravity);
_label.setTypeface(_type.getObject());
_parent_panel.AddView(_label.getObject(),_left,_top,_width,_height);
return "";
}
/**
 * The queue size is read from the listdir file on every call, so it reflects writes made anywhere.
 */
public static int  _lvlist_getitemcount() throws Exception{
return File.ReadList(File.getDirInternal(),"listdir").getSize();
}
/**
 * Writes the in-memory lists back and records the tapped position as aplay before branching. While
 * music plays, tapping the current song opens the player, a different song that still exists is
 * played through starter, and a missing file is handed to deletee_click for removal. When nothing
 * plays, the current-song check is skipped. Every path ends with _update.
 */
public static String  _lvlist_itemclick(PanelWrapper _row,int _position) throws Exception{
File.WriteList(File.getDirInternal(),"listdir",mostCurrent._listdmenu);
File.WriteList(File.getDirInternal(),"listname",mostCurrent._listnmenu);
File.WriteString(File.getDirInternal(),"aplay",BA.NumberToString(_position));
if (starter._playmusic.IsPlaying()) {
if (File.Exists(File.getDirInternal(),"playsong")) {
// playsong stores the folder and file joined by "/", so the match is made on that joined string;
// for example, "/music" and "a.mp3" give "/music/a.mp3".
if (File.ReadString(File.getDirInternal(),"playsong").equals(BA.ObjectToString(mostCurrent._listdmenu.Get(_position))+"/"+BA.ObjectToString(mostCurrent._listnmenu.Get(_position)))) {
// the tapped song is the one playing: open the player
play_ui._sexit = getObject();
Common.StartActivity(processBA,play_ui.getObject());
mostCurrent._activity.Finish();
}else if(File.Exists(BA.ObjectToString(mostCurrent._listdmenu.Get(_position)),BA.ObjectToString(mostCurrent._listnmenu.Get(_position)))) {
File.WriteString(File.getDirInternal(),"playsong",BA.ObjectToString(mostCurrent._listdmenu.Get(_position))+"/"+BA.ObjectToString(mostCurrent._listnmenu.Get(_position)));
mostCurrent._lvplaylist.notifyDataSetChanged();
// The song goes to starter in _sdir and _sname before its "play" sub is called.
starter._sdir = BA.ObjectToString(mostCurrent._listdmenu.Get(_position));
starter._sname = BA.ObjectToString(mostCurrent._listnmenu.Get(_position));
Common.CallSubNew(processBA,starter.getObject(),"play");
}else {
// the file is gone: remove it from the lists
_apmenu = _position;
_sdmenu = BA.ObjectToString(mostCurrent._listdmenu.Get(_position));
_smenu = BA.ObjectToString(mostCurrent._listnmenu.Get(_position));
_deletee_click();
}
}
}else {
if (File.Exists(BA.ObjectToString(mostCurrent._listdmenu.Get(_position)),BA.ObjectToString(mostCurrent._listnmenu.Get(_position)))) {
File.WriteString(File.getDirInternal(),"playsong",BA.ObjectToString(mostCurrent._listdmenu.Get(_position))+"/"+BA.ObjectToString(mostCurrent._listnmenu.Get(_position)));
mostCurrent._lvplaylist.notifyDataSetChanged();
starter._sdir = BA.ObjectToString(mostCurrent._listdmenu.Get(_position));
starter._sname = BA.ObjectToString(mostCurrent._listnmenu.Get(_position));
Common.CallSubNew(processBA,starter.getObject(),"play");
}else {
_apmenu = _position;
_sdmenu = BA.ObjectToString(mostCurrent._listdmenu.Get(_position));
_smenu = BA.ObjectToString(mostCurrent._listnmenu.Get(_position));
_deletee_click();
}
}
_update();
return "";
}
/**
 * Fills a queue row built by lvlist_oncreateviewholder. Views are fetched in the order they were
 * added there: title, artist, delete icon, then sound-bar animation. Each call re-reads listdir
 * and listname several times and builds id3 readers for the title, artist and album.
 */
public static String  _lvlist_onbindviewholder(PanelWrapper _row,int _position) throws Exception{
LabelWrapper _titlel = (LabelWrapper)(AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(_row.GetView(0).getObject())));
LabelWrapper _artistl = (LabelWrapper)(AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(_row.GetView(1).getObject())));
ImageViewWrapper _vclear = (ImageViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(), (ImageView)(_row.GetView(2).getObject())));
Hitex_LottieAnimationView _anim = (Hitex_LottieAnimationView)(AbsObjectWrapper.ConvertToWrapper(new Hitex_LottieAnimationView(), (LottieAnimationView)(_row.GetView(3).getObject())));
_vclear.SetBackgroundImageNew(Common.LoadBitmap(File.getDirAssets(),"icons8_delete_48px.png").getObject());
_vclear.setGravity(Gravity.FILL);
_titlel.setText(BA.ObjectToCharSequence(_about_song(BA.ObjectToString(File.ReadList(File.getDirInternal(),"listdir").Get(_position)),BA.ObjectToString(File.ReadList(File.getDirInternal(),"listname").Get(_position)),"Title")));
_titlel.setGravity(Gravity.LEFT+Gravity.CENTER_VERTICAL);
_titlel.setTextSize((float) (14));
_titlel.setTextColor(Colors.Black);
_titlel.setTypeface(TypefaceWrapper.LoadFromAssets("iransans.ttf"));
_setellipsize(_titlel,"END");
String _artist = BA.ObjectToString(_about_song(BA.ObjectToString(File.ReadList(File.getDirInternal(),"listdir").Get(_position)),BA.ObjectToString(File.ReadList(File.getDirInternal(),"listname").Get(_position)),"Artist"));
_artistl.setText(BA.ObjectToCharSequence("\ud83d\udcc2 "+_artist+" -"+BA.ObjectToString(_about_song(BA.ObjectToString(File.ReadList(File.getDirInternal(),"listdir").Get(_position)),BA.ObjectToString(File.ReadList(File.getDirInternal(),"listname").Get(_position)),"Album"))));
_artistl.setGravity(Gravity.LEFT+Gravity.CENTER_VERTICAL);
_artistl.setTextSize((float) (12));
_artistl.setTextColor(0xFFBBBBBB);
_artistl.setTypeface(TypefaceWrapper.LoadFromAssets("iransans.ttf"));
_setellipsize(_artistl,"END");
_anim.SetAnimation(File.getDirAssets(),"4080-sound-bars-animation.json");
_anim.SetLoop(true);
_anim.setVisible(false);
// The title's tag holds the joined folder/name key so that it can be compared with playsong.
_titlel.setTag(BA.ObjectToString(File.ReadList(File.getDirInternal(),"listdir").Get(_position))+"/"+BA.ObjectToString(File.ReadList(File.getDirInternal(),"listname").Get(_position)));
// show the sound bars on the row of the current song
if (File.Exists(File.getDirInternal(),"playsong")) {
if (_titlel.getTag().equals(File.ReadString(File.getDirInternal(),"playsong"))) {
if (starter._playmusic.IsPlaying()) {
_anim.PlayAnimation();
}else {
_anim.PauseAnimation();
}
_anim.setVisible(true);
}
}
// The delete icon carries its row position, which vclear_click reads back to know which entry to
// remove.
_vclear.setTag(_position);
// Row height follows the artist label: 1%x + 8%x + 8%x + 2%x = 19%x, which is 190 px on a
// 1000-px-wide screen. The icon is then centered vertically, and the animation takes the icon's
// top.
_row.setHeight(_artistl.getTop()+_artistl.getHeight()+Common.PerXToCurrent((float) (2),mostCurrent.activityBA));
_vclear.setTop((int) (_row.getHeight()/(double)2-_vclear.getHeight()/(double)2));
_anim.setTop(_vclear.getTop());
return "";
}
/**
 * Lays out a queue row: title and artist stacked on the left, the delete icon at the right edge,
 * and the animation further left. The icon's event name, "vclear", routes its taps to
 * vclear_click.
 */
public static String  _lvlist_oncreateviewholder(PanelWrapper _row,int _viewtype) throws Exception{
LabelWrapper _titlel = new LabelWrapper();
_titlel.Initialize(mostCurrent.activityBA,"");
LabelWrapper _artistl = new LabelWrapper();
_artistl.Initialize(mostCurrent.activityBA,"");
ImageViewWrapper _vclear = new ImageViewWrapper();
_vclear.Initialize(mostCurrent.activityBA,"vclear");
Hitex_LottieAnimationView _anim = new Hitex_LottieAnimationView();
_anim.Initialize(mostCurrent.activityBA,"");
_row.AddView(_titlel.getObject(),0,Common.PerXToCurrent((float) (1),mostCurrent.activityBA),_row.getWidth()-Common.PerXToCurrent((float) (30),mostCurrent.activityBA),Common.PerXToCurrent((float) (8),mostCurrent.activityBA));
_row.AddView(_artistl.getObject(),_titlel.getLeft(),_titlel.getTop()+_titlel.getHeight(),_titlel.getWidth(),_titlel.getHeight());
_row.AddView(_vclear.getObject(),_row.getWidth()-Common.PerXToCurrent((float) (6),mostCurrent.activityBA),(int) (_titlel.getTop()+_titlel.getHeight()/(double)2-Common.PerXToCurrent((float) (3),mostCurrent.activityBA)),Common.PerXToCurrent((float) (6),mostCurrent.activityBA),Common.PerXToCurrent((float) (6),mostCurrent.activityBA));
// With row width W, the animation's left is W - 6%x - 6%x - 8%x = W - 20%x.
_row.AddView(_anim.getObject(),_vclear.getLeft()-_vclear.getWidth()-Common.PerXToCurrent((float) (8),mostCurrent.activityBA),0,Common.PerXToCurrent((float) (6),mostCurrent.activityBA),Common.PerXToCurrent((float) (6),mostCurrent.activityBA));
return "";
}
/**
 * Closes and re-runs the title query on every call, so each count and each later bind see the rows
 * as they are at that call. With three playlists it returns 4.
 */
public static int  _lvplaylist_getitemcount() throws Exception{
if (_cur != null && _cur.IsInitialized()) {
_cur.Close();
}
_cur = (SQL.CursorWrapper)(AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _sql1.ExecQuery("select * from  tbl_titleplay")));
// the first row is the "Create new" entry
return _cur.getRowCount()<=0 ? 1 : _cur.getRowCount()+1;
}
/**
 * Row 0 opens the create dialog with OK tagged "create". Any other row either adds the pending
 * song, when _aclick is 1, or opens activity_playlist_list for that playlist; both of these paths
 * finish this screen. Position p maps to cursor row p-1.
 */
public static String  _lvplaylist_itemclick(PanelWrapper _row,int _position) throws Exception{
if (_position==0) {
mostCurrent._pmenu.SetVisibleAnimated(200,true);
mostCurrent._p1menu.SetVisibleAnimated(200,true);
mostCurrent._p2menu.setVisible(false);
mostCurrent._p3menu.setVisible(false);
mostCurrent._lok.setTag("create");
mostCurrent._lok.setText(BA.ObjectToCharSequence("OK"));
mostCurrent._lacp2.setText(BA.ObjectToCharSequence("Create new"));
mostCurrent._editext.setText(BA.ObjectToCharSequence(""));
mostCurrent._ime.ShowKeyboard(mostCurrent._editext.getObject());
}else {
// aclick = 1: a song waits to be added to the chosen playlist
if (_aclick==1) {
// A separate cursor reads the title because _cur is about to be replaced by a query on the
// playlist's songs.
SQL.CursorWrapper _curbas_song = (SQL.CursorWrapper)(AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _sql1.ExecQuery("select * from  tbl_titleplay")));
_curbas_song.setPosition(_position-1);
_cur.Close();
_cur = (SQL.CursorWrapper)(AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _sql1.ExecQuery2("select * from  tbl_playlisst WHERE title=?",new String[]{_curbas_song.GetString("title")})));
_curbas_song.Close();
// The duplicate check compares only the file name, so a song with the same name from another
// folder counts as already present.
for (int _i = 0; _i <= _cur.getRowCount()-1; _i++) {
_cur.setPosition(_i);
if (_namesong.equals(_cur.GetString("file"))) {
Common.ToastMessageShow(BA.ObjectToCharSequence("This song is already on the playlisst"),false);
return "";
}
}
_cur.Close();
_cur = (SQL.CursorWrapper)(AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _sql1.ExecQuery("select * from  tbl_titleplay")));
_cur.setPosition(_position-1);
// Stores the song under the playlist's title; songs are tied to playlists by title text, not by
// id.
_sql1.ExecNonQuery2("INSERT INTO tbl_playlisst (dir,file,title) VALUES(?,?,?)",Common.ArrayToList(new Object[]{_dirsong,_namesong,_cur.GetString("title")}));
Common.ToastMessageShow(BA.ObjectToCharSequence("1 song added to "+_cur.GetString("title")),false);
mostCurrent._activity.Finish();
return "";
}
// activity_playlist_list receives the playlist title through its static _slac before it starts.
_cur.Close();
_cur = (SQL.CursorWrapper)(AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _sql1.ExecQuery("select * from  tbl_titleplay")));
_cur.setPosition(_position-1);
activity_playlist_list._slac = _cur.GetString("title");
Common.StartActivity(processBA,activity_playlist_list.getObject());
mostCurrent._activity.Finish();
}
return "";
}
/**
 * Binds a playlist row using _cur as last re-queried by lvplaylist_getitemcount. Row 0 shows the
 * "Create new" entry without a menu icon. Other rows count the playlist's songs, show the title
 * and the count as two styled lines, and use the first song's cover or a default picture.
 */
public static String  _lvplaylist_onbindviewholder(PanelWrapper _row,int _position) throws Exception{
ImageViewWrapper _iplay = (ImageViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(), (ImageView)(_row.GetView(0).getObject())));
LabelWrapper _titletoggle = (LabelWrapper)(AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(_row.GetView(1).getObject())));
ImageViewWrapper _imenu = (ImageViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(), (ImageView)(_row.GetView(2).getObject())));
if (_position==0) {
_iplay.SetBackgroundImageNew(Common.LoadBitmap(File.getDirAssets(),"plus.png").getObject());
_iplay.setGravity(Gravity.FILL);
_rot(_iplay,Common.DipToCurrent(20));
_titletoggle.setText(BA.ObjectToCharSequence("Create new"));
_titletoggle.setTextSize((float) (14));
_titletoggle.setGravity(Gravity.LEFT+Gravity.CENTER_VERTICAL);
_titletoggle.setTextColor(Colors.Black);
_titletoggle.setTypeface(TypefaceWrapper.LoadFromAssets("iransans.ttf"));
_imenu.setVisible(false);
}else {
_cur.setPosition(_position-1);
SQL.CursorWrapper _cur_song = (SQL.CursorWrapper)(AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _sql1.ExecQuery2("select * from  tbl_playlisst WHERE title=?",new String[]{_cur.GetString("title")})));
CSBuilder _b = new CSBuilder();
// The first span is the title in black at size 14, followed by a newline; the next span is the
// grey size-12 line "N song". Pop closes each span, and PopAll closes whatever is left.
_b.Initialize().Color(Colors.Black).Size(14).Typeface(TypefaceWrapper.LoadFromAssets("iransans.ttf")).Append(BA.ObjectToCharSequence(_cur.GetString("title"))).Pop().Append(BA.ObjectToCharSequence("\n"));
_b.Size(12).Color(0xFFBBBBBB).Typeface(TypefaceWrapper.LoadFromAssets("iransans_medium.ttf")).Append(BA.ObjectToCharSequence(BA.NumberToString(_cur_song.getRowCount())+" song")).Pop();
_b.PopAll();
_titletoggle.setText(BA.ObjectToCharSequence(_b.getObject()));
_titletoggle.setGravity(Gravity.LEFT+Gravity.CENTER_VERTICAL);
// the cover of the first song is the playlist picture
if (_cur_song.getRowCount()>0) {
_cur_song.setPosition(0);
String _dir = _cur_song.GetString("dir");
String _fild = _cur_song.GetString("file");
id3 _mp3 = new id3();
_mp3._initialize(processBA,_dir,_fild);
if (_mp3._haspictures) {
try {
_iplay.SetBackgroundImageNew(_mp3._cover().getObject());
_iplay.setGravity(Gravity.FILL);
_rot(_iplay,Common.DipToCurrent(20));
}
       catch (Exception e15) {
			processBA.setLastException(e15);
_iplay.SetBackgroundImageNew(Common.LoadBitmap(File.getDirAssets(),"implaylist.jpg").getObject());
_iplay.setGravity(Gravity.FILL);
_rot(_iplay,Common.DipToCurrent(20));
}
}else {
_iplay.SetBackgroundImageNew(Common.LoadBitmap(File.getDirAssets(),"implaylist.jpg").getObject());
_iplay.setGravity(Gravity.FILL);
_rot(_iplay,Common.DipToCurrent(20));
}
}else {
_iplay.SetBackgroundImageNew(Common.LoadBitmap(File.getDirAssets(),"implaylist.jpg").getObject());
_iplay.setGravity(Gravity.FILL);
_rot(_iplay,Common.DipToCurrent(20));
}
_cur_song.Close();
_imenu.SetBackgroundImageNew(Common.LoadBitmap(File.getDirAssets(),"icons8_menu_vertical_48px.png").getObject());
_imenu.setGravity(Gravity.FILL);
// The menu icon carries its row position for vmenu_click.
_imenu.setTag(_position);
_imenu.setVisible(true);
}
// Row height is title top + title height + 2%x = 1%x + 14%x + 2%x = 17%x, and the picture is
// centered in it.
_row.setHeight(_titletoggle.getHeight()+_titletoggle.getTop()+Common.PerXToCurrent((float) (2),mostCurrent.activityBA));
_iplay.setTop((int) (_row.getHeight()/(double)2-_iplay.getHeight()/(double)2));
return "";
}
/**
 * Lays out a playlist row: the picture at the left, the title text from 16%x, and the menu icon
 * just right of the title. The icon's event name, "vmenu", routes its taps to vmenu_click.
 */
public static String  _lvplaylist_oncreateviewholder(PanelWrapper _row,int _viewtype) throws Exception{
ImageViewWrapper _iplay = new ImageViewWrapper();
_iplay.Initialize(mostCurrent.activityBA,"");
LabelWrapper _titletoggle = new LabelWrapper();
_titletoggle.Initialize(mostCurrent.activityBA,"vartist");
ImageViewWrapper _imenu = new ImageViewWrapper();
_imenu.Initialize(mostCurrent.activityBA,"vmenu");
_row.AddView(_iplay.getObject(),Common.PerXToCurrent((float) (2),mostCurrent.activityBA),Common.PerXToCurrent((float) (2),mostCurrent.activityBA),Common.PerXToCurrent((float) (12),mostCurrent.activityBA),Common.PerXToCurrent((float) (12),mostCurrent.activityBA));
_row.AddView(_titletoggle.getObject(),Common.PerXToCurrent((float) (16),mostCurrent.activityBA),Common.PerXToCurrent((float) (1),mostCurrent.activityBA),_row.getWidth()-Common.PerXToCurrent((float) (25),mostCurrent.activityBA),Common.PerXToCurrent((float) (14),mostCurrent.activityBA));
_row.AddView(_imenu.getObject(),_titletoggle.getWidth()+_titletoggle.getLeft(),(int) (_titletoggle.getTop()+_titletoggle.getHeight()/(double)2-Common.PerXToCurrent((float) (3),mostCurrent.activityBA)),Common.PerXToCurrent((float) (6),mostCurrent.activityBA),Common.PerXToCurrent((float) (6),mostCurrent.activityBA));
return "";
}
/**
 * With empty text it only closes the overlay. Otherwise it refuses a title that already exists,
 * then inserts a new playlist or renames the chosen one according to OK's tag, and hides the
 * keyboard.
 */
public static String  _ok_click() throws Exception{
if (mostCurrent._editext.getText().length()>0) {
// The duplicate check, for create and rename, walks every title row in _cur. The typed name is
// trimmed before it is compared.
for (int _i = 0; _i <= _cur.getRowCount()-1; _i++) {
_cur.setPosition(_i);
if (mostCurrent._editext.getText().trim().equals(_cur.GetString("title"))) {
Common.ToastMessageShow(BA.ObjectToCharSequence("Playlist title already exists"),false);
return "";
}
}
if (mostCurrent._lok.getTag().equals("create")) {
_sql1.ExecNonQuery2("INSERT INTO tbl_titleplay (title) VALUES(?)",Common.ArrayToList(new Object[]{mostCurrent._editext.getText().trim()}));
mostCurrent._lvplaylist.notifyDataSetChanged();
}else if(mostCurrent._lok.getTag().equals("rename")) {
// The duplicate loop left the cursor on the last row, so rename positions it on the chosen
// playlist again.
_cur.setPosition(_apmenu-1);
_sql1.ExecNonQuery2("update tbl_titleplay set title = ? where id = ?",Common.ArrayToList(new Object[]{mostCurrent._editext.getText(),BA.NumberToString(_cur.GetInt("id"))}));
// The song rows follow the playlist by matching the title read from the positioned cursor row.
_sql1.ExecNonQuery2("update tbl_playlisst set title = ? where title = ?",Common.ArrayToList(new Object[]{mostCurrent._editext.getText(),_cur.GetString("title")}));
Common.ToastMessageShow(BA.ObjectToCharSequence("Playlist renamed"),false);
mostCurrent._lvplaylist.notifyDataSetChanged();
}
mostCurrent._ime.HideKeyboard(mostCurrent.activityBA);
}
mostCurrent._pmenu.SetVisibleAnimated(200,false);
return "";
}
/**
 * Tapping the dim layer closes the queue sheet, just as the back key does.
 */
public static String  _panelcolorlistview_click() throws Exception{
mostCurrent._panelcolorlistview.SetVisibleAnimated(200,false);
mostCurrent._panellistview.SetLayoutAnimated(200,mostCurrent._panellistview.getLeft(),mostCurrent._activity.getHeight(),mostCurrent._panellistview.getWidth(),mostCurrent._panellistview.getHeight());
_setstatusbarcolor(Colors.White);
return "";
}
/**
 * Rebuilds the three dialogs inside pmenu: p1 for create and rename, p2 for the rename/delete
 * choice, and p3 for delete confirmation. All three start with the same frame, then each is
 * resized to its content and placed 10%x above pmenu's bottom. The click handlers show one dialog
 * at a time.
 */
public static String  _panelmenu() throws Exception{
mostCurrent._pmenu.RemoveAllViews();
_color_view((ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(mostCurrent._p1menu.getObject()))),Colors.White,Common.DipToCurrent(10),0,Colors.White);
mostCurrent._p1menu.RemoveAllViews();
_color_view((ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(mostCurrent._p2menu.getObject()))),Colors.White,Common.DipToCurrent(10),0,Colors.White);
mostCurrent._p2menu.RemoveAllViews();
_color_view((ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(mostCurrent._p3menu.getObject()))),Colors.White,Common.DipToCurrent(10),0,Colors.White);
mostCurrent._p3menu.RemoveAllViews();
// Start frame: top = h - (h - h/2 - 20%x) = h/2 + 20%x, and height = h/2 - 20%x. On a 1000 x 2000
// pmenu that gives top 1200 and height 800.
mostCurrent._pmenu.AddView(mostCurrent._p1menu.getObject(),Common.PerXToCurrent((float) (1),mostCurrent.activityBA),(int) (mostCurrent._pmenu.getHeight()-(mostCurrent._pmenu.getHeight()-mostCurrent._pmenu.getHeight()/(double)2-Common.PerXToCurrent((float) (20),mostCurrent.activityBA))),mostCurrent._pmenu.getWidth()-Common.PerXToCurrent((float) (2),mostCurrent.activityBA),(int) (mostCurrent._pmenu.getHeight()-mostCurrent._pmenu.getHeight()/(double)2-Common.PerXToCurrent((float) (20),mostCurrent.activityBA)));
mostCurrent._pmenu.AddView(mostCurrent._p2menu.getObject(),Common.PerXToCurrent((float) (1),mostCurrent.activityBA),(int) (mostCurrent._pmenu.getHeight()-(mostCurrent._pmenu.getHeight()-mostCurrent._pmenu.getHeight()/(double)2-Common.PerXToCurrent((float) (20),mostCurrent.activityBA))),mostCurrent._pmenu.getWidth()-Common.PerXToCurrent((float) (2),mostCurrent.activityBA),(int) (mostCurrent._pmenu.getHeight()-mostCurrent._pmenu.getHeight()/(double)2-Common.PerXToCurrent((float) (20),mostCurrent.activityBA)));
mostCurrent._pmenu.AddView(mostCurrent._p3menu.getObject(),Common.PerXToCurrent((float) (1),mostCurrent.activityBA),(int) (mostCurrent._pmenu.getHeight()-(mostCurrent._pmenu.getHeight()-mostCurrent._pmenu.getHeight()/(double)2-Common.PerXToCurrent((float) (20),mostCurrent.activityBA))),mostCurrent._pmenu.getWidth()-Common.PerXToCurrent((float) (2),mostCurrent.activityBA),(int) (mostCurrent._pmenu.getHeight()-mostCurrent._pmenu.getHeight()/(double)2-Common.PerXToCurrent((float) (20),mostCurrent.activityBA)));
// p1Menu: create / rename dialog
mostCurrent._lacp2 = new LabelWrapper();
mostCurrent._lacp2.Initialize(mostCurrent.activityBA,"");
mostCurrent._lacp2.setGravity(Gravity.LEFT+Gravity.CENTER_VERTICAL);
mostCurrent._lacp2.setText(BA.ObjectToCharSequence("Create new"));
mostCurrent._lacp2.setTextColor(Colors.Black);
mostCurrent._lacp2.setTextSize((float) (15));
mostCurrent._lacp2.setTypeface(TypefaceWrapper.LoadFromAssets("iransans.ttf"));
mostCurrent._lacp2.setGravity(Gravity.LEFT+Gravity.CENTER_VERTICAL);
mostCurrent._p1menu.AddView(mostCurrent._lacp2.getObject(),Common.PerXToCurrent((float) (5),mostCurrent.activityBA),Common.PerXToCurrent((float) (2),mostCurrent.activityBA),mostCurrent._p1menu.getWidth()-Common.PerXToCurrent((float) (10),mostCurrent.activityBA),Common.PerXToCurrent((float) (12),mostCurrent.activityBA));
StringUtils _tu = new StringUtils();
// The heading's height becomes its measured text height plus 5%x.
mostCurrent._lacp2.setHeight(_tu.MeasureMultilineTextHeight(mostCurrent._lacp2.getObject(),BA.ObjectToCharSequence(mostCurrent._lacp2.getText()))+Common.PerXToCurrent((float) (5),mostCurrent.activityBA));
mostCurrent._editext.Initialize(mostCurrent.activityBA,"editext");
mostCurrent._editext.setHint("Enter name");
mostCurrent._editext.setTextColor(Colors.Black);
mostCurrent._editext.setTextSize((float) (13));
mostCurrent._editext.setGravity(Gravity.LEFT+Gravity.CENTER_VERTICAL);
mostCurrent._editext.setTypeface(TypefaceWrapper.LoadFromAssets("iransans.ttf"));
mostCurrent._p1menu.AddView(mostCurrent._editext.getObject(),mostCurrent._lacp2.getLeft(),mostCurrent._lacp2.getTop()+mostCurrent._lacp2.getHeight(),mostCurrent._lacp2.getWidth(),Common.PerXToCurrent((float) (12),mostCurrent.activityBA));
// The 40-character limit matches the "/40" counter in editext_textchanged.
mostCurrent._ime.SetLengthFilter(mostCurrent._editext.getObject(),40);
_lib_desine(mostCurrent._libtedad,"","0/40",9,Colors.LightGray,Gravity.CENTER,(TypefaceWrapper)(AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.LoadFromAssets("iransans.ttf"))),mostCurrent._p1menu,mostCurrent._editext.getLeft()+mostCurrent._editext.getWidth()-Common.PerXToCurrent((float) (8),mostCurrent.activityBA),mostCurrent._editext.getTop()+mostCurrent._editext.getHeight(),Common.PerXToCurrent((float) (8),mostCurrent.activityBA),Common.PerXToCurrent((float) (6),mostCurrent.activityBA));
_lib_desine(mostCurrent._lcancell,"CANCELL","CANCELL",14,0xFFFC3D67,Gravity.CENTER,(TypefaceWrapper)(AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.LoadFromAssets("iransans_bold.ttf"))),mostCurrent._p1menu,mostCurrent._lacp2.getLeft(),mostCurrent._libtedad.getTop()+mostCurrent._libtedad.getHeight()+Common.PerXToCurrent((float) (2),mostCurrent.activityBA),(int) (mostCurrent._p1menu.getWidth()/(double)2-Common.PerXToCurrent((float) (5),mostCurrent.activityBA)),Common.PerXToCurrent((float) (12),mostCurrent.activityBA));
// OK starts in the empty-text color, and editext_textchanged changes it as text is typed.
_lib_desine(mostCurrent._lok,"ok","OK",14,0x43FC3D67,Gravity.CENTER,(TypefaceWrapper)(AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.LoadFromAssets("iransans_bold.ttf"))),mostCurrent._p1menu,(int) (mostCurrent._p1menu.getWidth()/(double)2),mostCurrent._lcancell.getTop(),mostCurrent._lcancell.getWidth(),mostCurrent._lcancell.getHeight());
LabelWrapper _lvline = new LabelWrapper();
_lvline.Initialize(mostCurrent.activityBA,"");
_lvline.setColor(Colors.LightGray);
mostCurrent._p1menu.AddView(_lvline.getObject(),(int) (mostCurrent._p1menu.getWidth()/(double)2),mostCurrent._lcancell.getTop(),Common.DipToCurrent(1),mostCurrent._lcancell.getHeight());
// The dialog ends 2%x below its button row, and its top keeps a 10%x gap above pmenu's bottom;
// ime_heightchanged moves it from there.
mostCurrent._p1menu.setHeight(mostCurrent._lcancell.getTop()+mostCurrent._lcancell.getHeight()+Common.PerXToCurrent((float) (2),mostCurrent.activityBA));
mostCurrent._p1menu.setTop(mostCurrent._pmenu.getHeight()-mostCurrent._p1menu.getHeight()-Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
// p2Menu: rename / delete choice
LabelWrapper _rename = new LabelWrapper();
LabelWrapper _delete = new LabelWrapper();
LabelWrapper _lhline = new LabelWrapper();
_lib_desine(_rename,"rename","Rename",14,Colors.Black,Gravity.LEFT+Gravity.CENTER_VERTICAL,(TypefaceWrapper)(AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.LoadFromAssets("iransans.ttf"))),mostCurrent._p2menu,Common.PerXToCurrent((float) (3),mostCurrent.activityBA),Common.PerXToCurrent((float) (3),mostCurrent.activityBA),mostCurrent._p2menu.getWidth()-Common.PerXToCurrent((float) (6),mostCurrent.activityBA),Common.PerXToCurrent((float) (12),mostCurrent.activityBA));
_lhline.Initialize(mostCurrent.activityBA,"");
_lhline.setColor(Colors.LightGray);
mostCurrent._p2menu.AddView(_lhline.getObject(),_rename.getLeft(),_rename.getTop()+_rename.getHeight(),_rename.getWidth(),Common.DipToCurrent(1));
_lib_desine(_delete,"DELETE","Delete",14,Colors.Black,Gravity.LEFT+Gravity.CENTER_VERTICAL,(TypefaceWrapper)(AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.LoadFromAssets("iransans.ttf"))),mostCurrent._p2menu,_rename.getLeft(),_lhline.getHeight()+_lhline.getTop(),_rename.getWidth(),_rename.getHeight());
// p2's height is rename height + delete top + 3%x, so it ends 3%x below the delete label, because
// both labels have the same height.
mostCurrent._p2menu.setHeight(_rename.getHeight()+_delete.getTop()+Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._p2menu.setTop(mostCurrent._pmenu.getHeight()-mostCurrent._p2menu.getHeight()-Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
// p3Menu: delete confirmation
_lib_desine(mostCurrent._lac3,"","",15,Colors.Black,Gravity.CENTER,(TypefaceWrapper)(AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.LoadFromAssets("iransans.ttf"))),mostCurrent._p3menu,Common.PerXToCurrent((float) (2),mostCurrent.activityBA),Common.PerXToCurrent((float) (2),mostCurrent.activityBA),mostCurrent._p3menu.getWidth()-Common.PerXToCurrent((float) (4),mostCurrent.activityBA),Common.PerXToCurrent((float) (11),mostCurrent.activityBA));
LabelWrapper _l3delete = new LabelWrapper();
LabelWrapper _cancell3 = new LabelWrapper();
_lib_desine(_cancell3,"CANCELL","CANCELL",14,0xFFFC3D67,Gravity.CENTER,(TypefaceWrapper)(AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.LoadFromAssets("iransans_bold.ttf"))),mostCurrent._p3menu,mostCurrent._lac3.getLeft(),mostCurrent._lac3.getTop()+mostCurrent._lac3.getHeight()+Common.PerXToCurrent((float) (2),mostCurrent.activityBA),(int) (mostCurrent._p3menu.getWidth()/(double)2-Common.PerXToCurrent((float) (5),mostCurrent.activityBA)),Common.PerXToCurrent((float) (12),mostCurrent.activityBA));
_lib_desine(_l3delete,"l3delete","DELETE",14,0xFFFC3D67,Gravity.CENTER,(TypefaceWrapper)(AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.LoadFromAssets("iransans_bold.ttf"))),mostCurrent._p3menu,(int) (mostCurrent._p3menu.getWidth()/(double)2),_cancell3.getTop(),_cancell3.getWidth(),_cancell3.getHeight());
mostCurrent._p3menu.setHeight(_cancell3.getTop()+_cancell3.getHeight()+Common.PerXToCurrent((float) (2),mostCurrent.activityBA));
LabelWrapper _lv3line = new LabelWrapper();
_lv3line.Initialize(mostCurrent.activityBA,"");
_lv3line.setColor(Colors.LightGray);
mostCurrent._p3menu.AddView(_lv3line.getObject(),(int) (mostCurrent._p3menu.getWidth()/(double)2),_cancell3.getTop(),Common.DipToCurrent(1),_cancell3.getHeight());
mostCurrent._p3menu.setTop(mostCurrent._pmenu.getHeight()-mostCurrent._p3menu.getHeight()-Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
return "";
}
/**
 * Opens the queue sheet only when both files exist and the queue has songs. The sheet slides to
 * top = height/4 + 10%x, which is 600 px on a 1000 x 2000 screen, and the status bar takes the dim
 * color.
 */
public static String  _plistm_click() throws Exception{
if (File.Exists(File.getDirInternal(),"listdir") && File.Exists(File.getDirInternal(),"listname")
        && File.ReadList(File.getDirInternal(),"listdir").getSize()>0) {
mostCurrent._panelcolorlistview.SetVisibleAnimated(200,true);
mostCurrent._panellistview.SetLayoutAnimated(200,mostCurrent._panellistview.getLeft(),(int) (mostCurrent._activity.getHeight()/(double)4+Common.PerXToCurrent((float) (10),mostCurrent.activityBA)),mostCurrent._panellistview.getWidth(),mostCurrent._panellistview.getHeight());
mostCurrent._lvlist.Show();
_setstatusbarcolor(0x36000000);
return "";
}
Common.ToastMessageShow(BA.ObjectToCharSequence("Playlist is empty"),false);
return "";
}
/**
 * Tapping outside a dialog closes the whole overlay.
 */
public static String  _pmenu_click() throws Exception{
mostCurrent._pmenu.SetVisibleAnimated(200,false);
_setstatusbarcolor(Colors.White);
return "";
}
/**
 * With a stored song, it passes this class in play_ui._sexit, opens play_ui and finishes this
 * screen. Otherwise it asks starter to toggle play.
 */
public static String  _pmusic_click() throws Exception{
if (File.Exists(File.getDirInternal(),"dir") && File.Exists(File.getDirInternal(),"name")
        && !File.ReadString(File.getDirInternal(),"dir").equals("") && !File.ReadString(File.getDirInternal(),"name").equals("")) {
play_ui._sexit = getObject();
Common.StartActivity(processBA,play_ui.getObject());
mostCurrent._activity.Finish();
return "";
}
Common.CallSubNew(processBA,starter.getObject(),"play_puse");
return "";
}
public static String  _pnextm_click() throws Exception{
Common.CallSubNew(processBA,starter.getObject(),"nextmusic");
return "";
}
public static String  _pplaym_click() throws Exception{
Common.CallSubNew(processBA,starter.getObject(),"play_puse");
return "";
}
/**
 * Resets the process-wide fields: a new unopened SQL object, an empty cursor wrapper and no
 * pending song to add.
 */
public static String  _process_globals() throws Exception{
_sql1 = new SQL();
_cur = new SQL.CursorWrapper();
_aclick = 0;
_dirsong = "";
_namesong = "";
return "";
}
/**
 * Copies starter's player duration and position into the ring, with the same red 1-dip stroke that
 * downmusic uses for a restored song.
 */
public static String  _progres_im() throws Exception{
mostCurrent._mpv.setFinishedStrokeColor(Colors.Red);
mostCurrent._mpv.setFinishedStrokeWidth(Common.DipToCurrent(1));
mostCurrent._mpv.setMax(starter._playmusic.getDuration());
mostCurrent._mpv.setProgress(starter._playmusic.getPosition());
return "";
}
/**
 * Reuses the create dialog for renaming: OK is tagged "rename" and labeled SAVE, and the field is
 * prefilled with the chosen playlist's current title.
 */
public static String  _rename_click() throws Exception{
mostCurrent._pmenu.SetVisibleAnimated(200,true);
mostCurrent._p1menu.SetVisibleAnimated(200,true);
mostCurrent._p2menu.SetVisibleAnimated(200,false);
mostCurrent._ime.ShowKeyboard(mostCurrent._editext.getObject());
_cur.setPosition(_apmenu-1);
mostCurrent._lok.setTag("rename");
mostCurrent._lok.setText(BA.ObjectToCharSequence("SAVE"));
mostCurrent._lacp2.setText(BA.ObjectToCharSequence("Rename"));
mostCurrent._editext.setText(BA.ObjectToCharSequence(_cur.GetString("title")));
return "";
}
/**
 * Replaces the view's image with a copy of the bitmap it already shows, with its corners rounded
 * by _radius pixels.
 */
public static String  _rot(ImageViewWrapper _im,int _radius) throws Exception{
CanvasWrapper.BitmapWrapper _b = (CanvasWrapper.BitmapWrapper)(AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), _im.getBitmap()));
_im.setBitmap(new RSImageEffects().RoundCorner(_b.getObject(),_radius));
return "";
}
/**
 * Makes the label single-line so that its text is cut in the given mode; "END" puts the ellipsis
 * at the end. The label is also set as selected.
 */
public static String  _setellipsize(LabelWrapper _lbl,String _ellipsizemode) throws Exception{
JavaObject _jo = (JavaObject)(AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _lbl.getObject()));
_jo.RunMethod("setSingleLine",new Object[]{true});
_jo.RunMethod("setEllipsize",new Object[]{_ellipsizemode});
_jo.RunMethod("setSelected",new Object[]{true});
return "";
}
/**
 * Works only on API 21 and later, where Window.setStatusBarColor exists; older versions keep their
 * bar color.
 */
public static String  _setstatusbarcolor(int _color) throws Exception{
if (Phone.getSdkVersion()>=21) {
JavaObject _context = new JavaObject();
_context.InitializeContext(processBA);
JavaObject _window = _context.RunMethodJO("getWindow",(Object[])(Common.Null));
// FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS on, FLAG_TRANSLUCENT_STATUS off
_window.RunMethod("addFlags",new Object[]{0x80000000});
_window.RunMethod("clearFlags",new Object[]{0x04000000});
_window.RunMethod("setStatusBarColor",new Object[]{_color});
}
return "";
}
/**
 * Syncs the bar and lists with starter's current song. It stores the song as playsong and its
 * index as aplay, updates the text and cover, and picks the pause or play icon by whether starter
 * is playing. Redrawing the lists moves the sound-bar animation to the new current row.
 */
public static String  _update() throws Exception{
File.WriteString(File.getDirInternal(),"playsong",starter._sdir+"/"+starter._sname);
mostCurrent._ltrack.setText(BA.ObjectToCharSequence(_about_song(starter._sdir,starter._sname,"Title")));
mostCurrent._lartist.setText(BA.ObjectToCharSequence(_about_song(starter._sdir,starter._sname,"Artist")));
File.WriteString(File.getDirInternal(),"aplay",BA.NumberToString(starter._aplay));
_get_about(starter._sdir,starter._sname);
if (starter._playmusic.IsPlaying()) {
mostCurrent._implaym.setBackground((Drawable)(_xml("pusemusic")));
}else {
mostCurrent._implaym.setBackground((Drawable)(_xml("play")));
}
try {
mostCurrent._lvplaylist.notifyDataSetChanged();
mostCurrent._lvlist.notifyDataSetChanged();
}
       catch (Exception e14) {
			processBA.setLastException(e14);Common.LogImpl("258654739",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
}
return "";
}
/**
 * Removes the queue entry whose row position is in the tapped icon's tag, from both lists and both
 * files, then calls starter's "clear".
 */
public static String  _vclear_click() throws Exception{
ImageViewWrapper _v = (ImageViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(), (ImageView)(Common.Sender(mostCurrent.activityBA))));
mostCurrent._listdmenu.Clear();
mostCurrent._listnmenu.Clear();
// The removed song is recorded in starter._sdclear and _snclear before the lists are re-read and
// shortened.
starter._sdclear = BA.ObjectToString(File.ReadList(File.getDirInternal(),"listdir").Get((int) (BA.ObjectToNumber(_v.getTag()))));
starter._snclear = BA.ObjectToString(File.ReadList(File.getDirInternal(),"listname").Get((int) (BA.ObjectToNumber(_v.getTag()))));
mostCurrent._listdmenu = File.ReadList(File.getDirInternal(),"listdir");
mostCurrent._listnmenu = File.ReadList(File.getDirInternal(),"listname");
mostCurrent._listnmenu.RemoveAt((int) (BA.ObjectToNumber(_v.getTag())));
mostCurrent._listdmenu.RemoveAt((int) (BA.ObjectToNumber(_v.getTag())));
File.WriteList(File.getDirInternal(),"listdir",mostCurrent._listdmenu);
File.WriteList(File.getDirInternal(),"listname",mostCurrent._listnmenu);
mostCurrent._lvlist.notifyDataSetChanged();
// A removed row above the playing one moves the playing index down by one; the playing row keeps
// its index for the starter's "clear".
if (BA.ObjectToNumber(_v.getTag())<Double.parseDouble(File.ReadString(File.getDirInternal(),"aplay"))) { 
// For example, with aplay 3, removing row 1 stores 2, while removing row 3 or row 5 leaves 3.
File.WriteString(File.getDirInternal(),"aplay",BA.NumberToString((int) (Double.parseDouble(File.ReadString(File.getDirInternal(),"aplay"))-1)));
 };
Common.CallSubNew(processBA,starter.getObject(),"clear");
return "";
}
/**
 * Remembers the tapped playlist row and shows the rename/delete choice p2, with the other dialogs
 * hidden.
 */
public static String  _vmenu_click() throws Exception{
_apmenu = (int) (BA.ObjectToNumber(((ImageViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(), (ImageView)(Common.Sender(mostCurrent.activityBA))))).getTag()));
mostCurrent._pmenu.SetVisibleAnimated(200,true);
mostCurrent._p1menu.setVisible(false);
mostCurrent._p3menu.setVisible(false);
mostCurrent._p2menu.SetVisibleAnimated(200,true);
_setstatusbarcolor(0x1F000000);
return "";
}
/**
 * Loads a drawable resource by its name through XmlLayoutBuilder.
 */
public static Object  _xml(String _name) throws Exception{
return new XmlLayoutBuilder().GetDrawable(_name);
}
/**
 * Drops the alpha byte and prints six hex digits: 0xFF336699 gives "#336699".
 */
public String getHex(int color) {
return String.format("#%06X", Integer.valueOf(0xffffff & color));
}
/**
 * Formats the red, green and blue parts of the color: 0xFF336699 gives "RGB(51,102,153,)".
 */
public String getRgb(int color) {
int red = Color.red(color);
int green = Color.green(color);
int blue = Color.blue(color);
Color.alpha(color);
return "RGB(" + red + "," + green + "," + blue + ",)";
}
}
