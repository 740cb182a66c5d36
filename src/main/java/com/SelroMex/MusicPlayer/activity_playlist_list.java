/*
 * Shows the songs of one playlist from the internal SQLite copy of songtbl.db, with a mini player
 * bar and a slide-up queue sheet over them. The queue lives in files in the internal directory
 * ("listdir", "listname", "aplay", "playsong", "dir", "name", "repeat"), and the starter module's
 * static fields hold the song being played. Android lifecycle calls are turned into the named subs
 * below through processBA, and the static mostCurrent points at the live instance whose views
 * every static sub touches. Creation is deferred until the root layout has a real size: _globals
 * allocates the view wrappers, then _activity_create sizes and adds them from the activity's width
 * and height. A tap on a row writes the whole list as the queue and asks starter to play it; the
 * delete icons in the sheet edit the same files.
 */
package com.SelroMex.MusicPlayer;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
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

import circleprogressmasterwrapper.donutProgressMasterWrapper;

import com.airbnb.lottie.LottieAnimationView;
import com.rootsoft.imageprocessing.RSImageEffects;

import ir.hitexroid.lottie.Hitex_LottieAnimationView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import wir.hitex.recycler.Hitex_LayoutView;

/**
 * Songs of one playlist (the title in _slac, set by activity_playlist and by activity_add's OK).
 * A tap plays the song with the playlist as the queue; "Add songs" opens activity_menuadd. It has
 * the shared mini player and queue sheet, refreshed by starter through update, empty and
 * progres_im. Back returns to activity_playlist.
 */
public class activity_playlist_list extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause, unless dontPause is set. Every static
	 * sub dereferences it, so calling one while no instance is current throws a
	 * NullPointerException.
	 */
	public static activity_playlist_list mostCurrent;
	/**
	 * Guards WaitForLayout so afterFirstLayout runs once per onCreate; onCreate resets it to
	 * false.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process has been raised; it is passed on as
	 * firstTime and also gates the SHELL event.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Static and created only once per process, in the first onCreate, so it outlives each
	 * activity instance. activityBA, by contrast, is rebuilt for each instance.
	 */
	public static BA processBA;
	/**
	 * Stays null until afterFirstLayout runs; onResume uses that null to tell a first creation
	 * from a later resume.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    /**
     * Created on the first addMenuItem; while it is null, onCreateOptionsMenu returns false and no
     * menu is shown.
     */
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * A weak reference to an instance that paused without finishing. The next onCreate finishes
     * it, so two instances of this screen do not stay alive together, and onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves the process unpaused and keeps
     * mostCurrent set.
     */
    public static boolean dontPause;

	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
		// The first creation in a process builds processBA and records the display density for
		// BALayout scaling. Later creations reuse processBA and only finish a stale earlier
		// instance.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.SelroMex.MusicPlayer", "com.SelroMex.MusicPlayer.activity_playlist_list");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (activity_playlist_list).");
				p.finish();
			}
		}
        // Stays paused until afterFirstLayout has raised activity_create, so events aimed at this
        // screen are not handled against views that do not exist yet.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // Drops the link to the old instance's activityBA; afterFirstLayout stores the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // wl is passed to startFromActivity as well. This method posts it itself only when that
        // call returns true.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);
	}
	/**
	 * Polls every 5 ms until the root layout has a nonzero width, then fixes its layout params to
	 * the measured size. _activity_create positions every view from _activity.getWidth() and
	 * getHeight(), which would still be 0 before this point.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			// Polling stops when no instance is current, for example after a pause during the
			// wait.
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
	private void afterFirstLayout() {
        // A newer instance may have become current during the layout wait; in that case this one
        // builds nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.SelroMex.MusicPlayer", "com.SelroMex.MusicPlayer.activity_playlist_list");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.SelroMex.MusicPlayer.activity_playlist_list", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Order matters: main's process globals, then _globals (which allocates the wrappers), and
        // only then activity_create, which calls Initialize on those wrappers and would fail on
        // null fields.
        initializeProcessGlobals();
        initializeGlobals();
        BA.LogInfo("** Activity (activity_playlist_list) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may already have left this screen, for example by starting another
		// activity and finishing. In that case the resume event is not raised for this instance.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (activity_playlist_list) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called by reflection on API 11 and later so that items added
        // during create are shown. A failure is only printed.
        if (Build.VERSION.SDK_INT >= 11) {
			try {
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
	/**
	 * The home button is enabled only when an activity_actionbarhomeclick sub exists. A hook that
	 * returns true replaces the whole menu build, and each stored B4AMenuItem otherwise becomes a
	 * MenuItem whose click raises "<event>_click".
	 */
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
				        // 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, so items flagged addToBar go to
				        // the action bar when there is space.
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
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the action bar's up/home button; it is mapped to
        // activity_actionbarhomeclick and consumed.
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
	/**
	 * Holds the lowercased event name and raises "<name>_click" with the item title when the item
	 * is tapped; it always reports the click as handled.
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
    public static Class<?> getObject() {
		return activity_playlist_list.class;
	}
    /**
     * Filled in on the first key event and then reused, so the sub lookup runs once per instance
     * and key direction.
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
			// On API 18 and later, Back is consumed at once and the keypress sub runs later on the
			// main handler instead of inside onKeyDown.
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
		/**
		 * A null or true result from activity_keypress consumes the key, and false on Back
		 * finishes the activity. This file's _activity_keypress returns true for Back, so Back is
		 * handled by closing the sheet or by _back_click rather than by finish() here.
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
			// A null or true result from activity_keyup consumes the key; only false lets the
			// default handling run.
			Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
    @Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so later getIntent() calls see it rather than the one that created
		// the activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
	@Override
	public void onPause() {
		super.onPause();
        // Pauses that arrive before afterFirstLayout (_activity still null) or for a stale
        // instance raise nothing.
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (activity_playlist_list) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (activity_playlist_list) Pause event (activity is not paused). **");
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
	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        // In the first-creation case, the resume event is raised at the end of afterFirstLayout
        // instead.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Posted from onResume and run later; it raises activity_resume only if the same instance is
     * still current by then, so a pause that comes first cancels it.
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
            BA.LogInfo("** Activity (activity_playlist_list) Resume **");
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
    /**
     * One activity_permissionresult event is raised per requested permission. A grantResults entry
     * of 0 is PackageManager.PERMISSION_GRANTED, so the boolean is true when that permission was
     * granted.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
    }
    /**
     * Calls main.initializeProcessGlobals by reflection from the package name. Any failure,
     * including a missing class or method, is rethrown as a RuntimeException and stops creation.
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
    public activity_playlist _activity_playlist = null;
    public activity_standard _activity_standard = null;
    public check_dir _check_dir = null;
    public starter _starter = null;
    public xuiviewsutils _xuiviewsutils = null;
    /**
     * Process-wide and opened at most once, in _activity_create, so it stays open across instances
     * of this screen.
     */
    public static SQL _sql1 = null;
    /**
     * Reused by _checkd for each read and closed at the end of it.
     */
    public static SQL.CursorWrapper _cur = null;
    /**
     * Title of the playlist shown (tbl_titleplay.title = tbl_playlisst.title).
     */
    public static String _slac = "";
    /**
     * Parallel lists: the same index in _listd (directory) and _listn (file name) is one song of
     * the playlist. Both are rebuilt by _checkd and drive _lvsong.
     */
    public List _listd = null;
    public List _listn = null;
    /**
     * _lvsong lists the playlist from _listd and _listn; _lvlist in the sheet lists the queue and
     * reads its count and rows from the "listdir" and "listname" files.
     */
    public Hitex_LayoutView _lvsong = null;
    public Hitex_LayoutView _lvlist = null;
    public LabelWrapper _lempty = null;
    /**
     * The mini player bar: 15%x high along the bottom edge, holding the cover, the track and
     * artist labels, and three round buttons.
     */
    public PanelWrapper _pmusic = null;
    public ImageViewWrapper _immusic = null;
    public PanelWrapper _pplaym = null;
    public PanelWrapper _pnextm = null;
    public PanelWrapper _plistm = null;
    public PanelWrapper _pimmusic = null;
    public LabelWrapper _ltrack = null;
    public LabelWrapper _lartist = null;
    /**
     * Panels used as icons; their look comes from drawables set through _xml, and _implaym
     * switches between "play" and "pusemusic".
     */
    public PanelWrapper _implaym = null;
    public PanelWrapper _imnextm = null;
    public PanelWrapper _imlistm = null;
    /**
     * Progress ring drawn around the play button; only its finished arc is visible.
     */
    public donutProgressMasterWrapper _mpv = null;
    /**
     * _panellistview is the queue sheet, parked just below the screen. _panelcolorlistview is the
     * full-screen dim layer behind it, whose tap closes the sheet.
     */
    public PanelWrapper _panellistview = null;
    public PanelWrapper _panelcolorlistview = null;
    /**
     * In-memory copy of the queue files "listdir" and "listname", used by _lvlist_itemclick,
     * _empty and _vclear_click.
     */
    public List _listdmenu = null;
    public List _listnmenu = null;

/**
 * Each call builds a new id3 reader for one file and returns a single field chosen by _type, so a
 * list row that shows title, artist and album reads the file three times. Album falls back to
 * "Music", Artist to "Unknown artist", and Title to the file name cut before the first ".mp3"
 * match (case ignored). For example, "Song.MP3" gives "Song" and "a.mp3.bak" gives "a", while a
 * name without ".mp3" is returned whole. An unknown _type returns "".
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
int _ext = _fild.toLowerCase().indexOf(".mp3");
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
// _bm is only created in the "pic" branch, so getObject is called only there; every other type
// returns _info.
return _type.equals("pic") ? _bm.getObject() : _info;
}
/**
 * Title (the playlist name), back icon, the "Add songs" row and the song list, then the mini
 * player and the queue sheet.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
// Every size below is a percentage of the screen width (PerXToCurrent) or the activity size, which
// is why this runs only after the first layout.
mostCurrent._activity.setColor(Colors.White);
LabelWrapper _libtitle = new LabelWrapper();
_libtitle.Initialize(mostCurrent.activityBA,"");
_libtitle.setText(BA.ObjectToCharSequence(_slac));
_libtitle.setTextColor(Colors.Black);
_libtitle.setTextSize((float) (20));
_libtitle.setTypeface(TypefaceWrapper.LoadFromAssets("iransans_medium.ttf"));
_libtitle.setGravity(Gravity.LEFT+Gravity.CENTER_VERTICAL);
_setellipsize(_libtitle,"END");
// The title sits 16%x from the left, 0 from the top, and is 15%x high; its width is the activity
// width minus 18%x.
mostCurrent._activity.AddView(_libtitle.getObject(),Common.PerXToCurrent((float) (16),mostCurrent.activityBA),0,mostCurrent._activity.getWidth()-Common.PerXToCurrent((float) (18),mostCurrent.activityBA),Common.PerXToCurrent((float) (15),mostCurrent.activityBA));
ImageViewWrapper _iback = new ImageViewWrapper();
_iback.Initialize(mostCurrent.activityBA,"back");
_iback.SetBackgroundImageNew(Common.LoadBitmap(File.getDirAssets(),"icons8_left_48px_1.png").getObject());
_iback.setGravity(Gravity.FILL);
// The back icon is 8%x square and vertically centred on the title: top = title top + title
// height/2 − 4%x. At 1080 px width that is about 162/2 − 43 ≈ 38 px. Its event name "back" routes
// taps to _back_click.
mostCurrent._activity.AddView(_iback.getObject(),Common.PerXToCurrent((float) (5),mostCurrent.activityBA),(int) (_libtitle.getTop()+_libtitle.getHeight()/(double)2-Common.PerXToCurrent((float) (4),mostCurrent.activityBA)),Common.PerXToCurrent((float) (8),mostCurrent.activityBA),Common.PerXToCurrent((float) (8),mostCurrent.activityBA));
PanelWrapper _padd = new PanelWrapper();
_padd.Initialize(mostCurrent.activityBA,"addsong");
_padd.setColor(Colors.White);
// The "Add songs" row starts right under the title and spans the full width at 16%x high. Its
// event name "addsong" routes taps to _addsong_click.
mostCurrent._activity.AddView(_padd.getObject(),0,_libtitle.getTop()+_libtitle.getHeight(),mostCurrent._activity.getWidth(),Common.PerXToCurrent((float) (16),mostCurrent.activityBA));
ImageViewWrapper _iadd = new ImageViewWrapper();
_iadd.Initialize(mostCurrent.activityBA,"");
_iadd.SetBackgroundImageNew(Common.LoadBitmap(File.getDirAssets(),"plus.png").getObject());
_iadd.setGravity(Gravity.FILL);
_padd.AddView(_iadd.getObject(),Common.PerXToCurrent((float) (6),mostCurrent.activityBA),Common.PerXToCurrent((float) (2),mostCurrent.activityBA),Common.PerXToCurrent((float) (12),mostCurrent.activityBA),Common.PerXToCurrent((float) (12),mostCurrent.activityBA));
// Rounds the plus icon's corners with a 20 dip radius through _rot.
_rot(_iadd,Common.DipToCurrent(20));
LabelWrapper _ladd = new LabelWrapper();
_ladd.Initialize(mostCurrent.activityBA,"");
_ladd.setText(BA.ObjectToCharSequence("Add songs"));
_ladd.setTextSize((float) (14));
_ladd.setTextColor(Colors.Black);
_ladd.setGravity(Gravity.LEFT+Gravity.CENTER_VERTICAL);
_ladd.setTypeface(TypefaceWrapper.LoadFromAssets("iransans.ttf"));
// The label starts at 22%x, past the 6%x + 12%x icon, and is as tall as the row.
_padd.AddView(_ladd.getObject(),Common.PerXToCurrent((float) (22),mostCurrent.activityBA),0,_padd.getWidth()-Common.PerXToCurrent((float) (26),mostCurrent.activityBA),_padd.getHeight());
// The event prefix "lvsong" ties this list to the _lvsong_getitemcount,
// _lvsong_oncreateviewholder, _lvsong_onbindviewholder and _lvsong_itemclick subs below.
mostCurrent._lvsong.Initializer(mostCurrent.activityBA,"lvsong").ListView().Build();
mostCurrent._lvsong.Divider().Add1(0x3C000000,Common.DipToCurrent(0));
// the list fills the space down to the 15%x mini player
mostCurrent._activity.AddView(mostCurrent._lvsong.getObject(),Common.PerXToCurrent((float) (4),mostCurrent.activityBA),_padd.getTop()+_padd.getHeight(),mostCurrent._activity.getWidth()-Common.PerXToCurrent((float) (8),mostCurrent.activityBA),mostCurrent._activity.getHeight()-_padd.getTop()-_padd.getHeight()-Common.PerXToCurrent((float) (15),mostCurrent.activityBA));
mostCurrent._lvsong.setColor(Colors.White);
mostCurrent._lempty.Initialize(mostCurrent.activityBA,"");
mostCurrent._lempty.setText(BA.ObjectToCharSequence("No song"));
mostCurrent._lempty.setTextSize((float) (11));
mostCurrent._lempty.setTextColor(Colors.LightGray);
mostCurrent._lempty.setGravity(Gravity.CENTER);
mostCurrent._lempty.setTypeface(TypefaceWrapper.LoadFromAssets("iransans.ttf"));
// The "No song" label is centred on the list: top = list top + list height/2 − 6%x, with a height
// of 12%x. _checkd shows or hides it.
mostCurrent._activity.AddView(mostCurrent._lempty.getObject(),0,(int) (mostCurrent._lvsong.getTop()+mostCurrent._lvsong.getHeight()/(double)2-Common.PerXToCurrent((float) (6),mostCurrent.activityBA)),mostCurrent._activity.getWidth(),Common.PerXToCurrent((float) (12),mostCurrent.activityBA));
// Build order sets the stacking order, because views added later draw on top. The mini player
// comes before the database read, and _downlist runs last so the dim layer and the sheet cover
// everything else.
_downmusic();
// The database is used from the internal directory. The bundled asset is copied only when no
// internal copy exists, so an existing copy is never replaced.
if (!File.Exists(File.getDirInternal(),"songtbl.db")) {
File.Copy(File.getDirAssets(),"songtbl.db",File.getDirInternal(),"songtbl.db");
}
if (!_sql1.IsInitialized()) {
_sql1.Initialize(File.getDirInternal(),"songtbl.db",true);
}
// The songs are loaded before Show so that the list's first item count already reflects _listd.
_checkd();
mostCurrent._lvsong.Show();
_downlist();
return "";
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==KeyCodes.KEYCODE_BACK) {
// back closes the queue sheet first, then returns to the playlists
if (mostCurrent._panelcolorlistview.getVisible()) {
_panelcolorlistview_click();
}else {
_back_click();
}
return true;
}
// Keys other than Back return false, so onKeyDown falls through to the default handling.
return false;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
// When the queue file exists but holds no entries, the mini player is reset by _empty and nothing
// else is refreshed. When the file is missing, the check is skipped and only the playing state
// decides whether _update runs.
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
 * Opens activity_menuadd and closes this screen, so this instance is not kept on the back stack.
 */
public static String  _addsong_click() throws Exception{
Common.StartActivity(processBA,activity_menuadd.getObject());
mostCurrent._activity.Finish();
return "";
}
public static String  _back_click() throws Exception{
Common.StartActivity(processBA,activity_playlist.getObject());
mostCurrent._activity.Finish();
return "";
}
/**
 * Reads the songs of the playlist _slac into the parallel lists _listd (dir) and _listn (file).
 */
public static String  _checkd() throws Exception{
_cur = (SQL.CursorWrapper)(AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _sql1.ExecQuery2("select * from  tbl_playlisst WHERE title=?",new String[]{_slac})));
mostCurrent._listd.Initialize();
mostCurrent._listd.Clear();
mostCurrent._listn.Initialize();
mostCurrent._listn.Clear();
// getRowCount()−1 is −1 for no rows, so the loop body is skipped.
for (int _i = 0; _i <= _cur.getRowCount()-1; _i++) {
_cur.setPosition(_i);
mostCurrent._listd.Add((Object)(_cur.GetString("dir")));
mostCurrent._listn.Add((Object)(_cur.GetString("file")));
}
_cur.Close();
mostCurrent._lempty.setVisible(mostCurrent._listd.getSize()==0);
mostCurrent._lvsong.notifyDataSetChanged();
return "";
}
/**
 * Raised by the broom icon in the queue sheet (event name "clearlist"). The confirmation runs as a
 * resumable sub, so this call returns as soon as the dialog is shown.
 */
public static void  _clearlist_click() throws Exception{
new ResumableSub_clearlist_click(null).resume(processBA, null);
}
/**
 * A state machine driven by resume. State 4 checks that the queue file has entries, state 6 shows
 * the dialog and returns, and the dialog result later re-enters at state 15. That state stores the
 * answer and moves on to 7, where a positive answer leads to 9, which stops playback and calls
 * _empty. An exception while catchState is 13 jumps to state 13, which logs it; for example, a
 * missing "listdir" file ends there.
 */
public static class ResumableSub_clearlist_click extends BA.ResumableSub {
int _result = 0;
activity_playlist_list parent;

public ResumableSub_clearlist_click(activity_playlist_list parent) {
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
                        // The state is set to 14 and then at once to 3; only the 3 takes effect.
                        state = 3;
                        break;
                    case 3:
                        state = 4;
                        catchState = 13;
                        break;
                    case 4:
                        state = 11;
                        // An empty queue goes straight to state 11 and ends without a dialog.
                        if (File.ReadList(File.getDirInternal(),"listdir").getSize()>0) {
                            state = 6;
                        }
                        break;
                    case 6:
                        state = 7;
                        Common.Msgbox2Async(BA.ObjectToCharSequence("Remove all song from this playlist?"),BA.ObjectToCharSequence(""),"ok","CANCELL","",(CanvasWrapper.BitmapWrapper)(AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap)(Common.Null))),processBA,true);
                        // Registers this sub to be resumed when msgbox_result is raised; the
                        // return below hands control back until then.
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
                        // Playback and starter's progress timer are stopped before _empty clears
                        // the queue files and resets the mini player.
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
                        // result[0] is the dialog's button code, compared to
                        // DialogResponse.POSITIVE in state 7.
                        _result = (Integer) result[0];
                        break;
                    default:
                        break;
                }
            } catch (Exception e) {
                // Outside a try region (catchState 0) the exception propagates. Inside one, the
                // next loop turn runs the catch state with the exception recorded.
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
 * Replaces the view's background with a ColorDrawable of the given colour, corner radius and
 * stroke. For example, a 100 dip radius on a small square panel makes it round.
 */
public static String  _color_view(ConcreteViewWrapper _v,int _color,int _radius,int _strokeinpixels,int _strokecolor) throws Exception{
ColorDrawable _cd = new ColorDrawable();
_cd.Initialize2(_color,_radius,_strokeinpixels,_strokecolor);
_v.setBackground(_cd.getObject());
return "";
}
/**
 * Loads the queue files into _listdmenu and _listnmenu, then builds the dim layer and the sheet.
 * If "listdir" cannot be read, both lists stay empty and the error is logged. If only "listname"
 * fails, _listdmenu is loaded and _listnmenu stays empty.
 */
public static String  _downlist() throws Exception{
mostCurrent._listdmenu.Initialize();
mostCurrent._listdmenu.Clear();
mostCurrent._listnmenu.Initialize();
mostCurrent._listnmenu.Clear();
try {
mostCurrent._listdmenu = File.ReadList(File.getDirInternal(),"listdir");
mostCurrent._listnmenu = File.ReadList(File.getDirInternal(),"listname");
}
       catch (Exception e8) {
			processBA.setLastException(e8);Common.LogImpl("256950794",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
}
mostCurrent._panelcolorlistview.Initialize(mostCurrent.activityBA,"panelcolorlistview");
mostCurrent._panelcolorlistview.setColor(0x36000000);
// Hidden until _plistm_click; its event name routes taps on the dimmed area to
// _panelcolorlistview_click.
mostCurrent._panelcolorlistview.setVisible(false);
mostCurrent._activity.AddView(mostCurrent._panelcolorlistview.getObject(),0,0,mostCurrent._activity.getWidth(),mostCurrent._activity.getHeight());
mostCurrent._panellistview.Initialize(mostCurrent.activityBA,"");
_color_view((ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(mostCurrent._panellistview.getObject()))),Colors.White,Common.DipToCurrent(15),0,0);
// The sheet starts at top = activity height, just off-screen below, and is three quarters of the
// activity high. On a 2000 px tall screen that means top 2000 and height 1500.
mostCurrent._activity.AddView(mostCurrent._panellistview.getObject(),0,mostCurrent._activity.getHeight(),mostCurrent._activity.getWidth(),(int) (mostCurrent._activity.getHeight()-mostCurrent._activity.getHeight()/(double)4));
ImageViewWrapper _imclearall = new ImageViewWrapper();
_imclearall.Initialize(mostCurrent.activityBA,"");
mostCurrent._panellistview.AddView(_imclearall.getObject(),Common.PerXToCurrent((float) (5),mostCurrent.activityBA),Common.PerXToCurrent((float) (4),mostCurrent.activityBA),Common.PerXToCurrent((float) (6),mostCurrent.activityBA),Common.PerXToCurrent((float) (6),mostCurrent.activityBA));
LabelWrapper _lablelname = new LabelWrapper();
_lablelname.Initialize(mostCurrent.activityBA,"");
try {
// The "repeat" file chooses the icon and heading: "1" in order, "2" shuffle, "3" repeat, "4"
// repeat one, and a missing file is shown like "1". Any other value leaves both blank. The count
// in the heading comes from "listdir"; if that read throws, the heading stays empty and the error
// is logged.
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
// The heading starts 2%x right of the mode icon, and its width is the panel width minus twice that
// offset, which leaves the same margin for the broom icon. With the icon at 5%x and 6%x wide, the
// offset is 13%x, so at 1080 px the width is about 1080 − 2 × 140 = 800 px.
mostCurrent._panellistview.AddView(_lablelname.getObject(),Common.PerXToCurrent((float) (2),mostCurrent.activityBA)+_imclearall.getLeft()+_imclearall.getWidth(),_imclearall.getTop()-Common.PerXToCurrent((float) (1),mostCurrent.activityBA),mostCurrent._panellistview.getWidth()-(_imclearall.getLeft()+_imclearall.getWidth()+Common.PerXToCurrent((float) (2),mostCurrent.activityBA))*2,Common.PerXToCurrent((float) (2),mostCurrent.activityBA)+_imclearall.getHeight());
ImageViewWrapper _clearlist = new ImageViewWrapper();
_clearlist.Initialize(mostCurrent.activityBA,"clearlist");
_clearlist.SetBackgroundImageNew(Common.LoadBitmap(File.getDirAssets(),"icons8_broom_100px.png").getObject());
_clearlist.setGravity(Gravity.FILL);
// The broom icon sits 11%x from the right edge and is 6%x wide, so its right side is 5%x in,
// mirroring the mode icon on the left.
mostCurrent._panellistview.AddView(_clearlist.getObject(),mostCurrent._panellistview.getWidth()-Common.PerXToCurrent((float) (11),mostCurrent.activityBA),_imclearall.getTop(),Common.PerXToCurrent((float) (6),mostCurrent.activityBA),Common.PerXToCurrent((float) (6),mostCurrent.activityBA));
mostCurrent._lvlist.Initializer(mostCurrent.activityBA,"lvlist").ListView().Build();
mostCurrent._lvlist.Divider().Add1(0x3C000000,Common.DipToCurrent(0));
// The queue list fills the sheet below the heading and stops 10%x short of its bottom.
mostCurrent._panellistview.AddView(mostCurrent._lvlist.getObject(),Common.PerXToCurrent((float) (5),mostCurrent.activityBA),_lablelname.getTop()+_lablelname.getHeight(),mostCurrent._panellistview.getWidth()-Common.PerXToCurrent((float) (10),mostCurrent.activityBA),mostCurrent._panellistview.getHeight()-_lablelname.getTop()-_lablelname.getHeight()-Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
// Show is called only when both queue files exist, because _lvlist_getitemcount reads "listdir"
// directly. _plistm_click calls Show again after checking the same files.
if (File.Exists(File.getDirInternal(),"listdir") && File.Exists(File.getDirInternal(),"listname")) {
mostCurrent._lvlist.Show();
}
return "";
}
/**
 * Builds the mini player bar and fills it from the last song recorded in the "dir" and "name"
 * files, or with placeholders when none is recorded.
 */
public static String  _downmusic() throws Exception{
// The ring's event name is "mpv"; it is initialised here but added to the bar only after the play
// button, since its position is taken from that button.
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
// The cover holder is square, with a side of bar height − 4%x, placed 5%x from the left and 2%x
// from the top (the two halves of the height cancel out). At 1080 px width the 162 px bar gives a
// cover of about 119 px.
mostCurrent._pmusic.AddView(mostCurrent._pimmusic.getObject(),Common.PerXToCurrent((float) (5),mostCurrent.activityBA),(int) (mostCurrent._pmusic.getHeight()/(double)2-mostCurrent._pmusic.getHeight()/(double)2+Common.PerXToCurrent((float) (2),mostCurrent.activityBA)),mostCurrent._pmusic.getHeight()-Common.PerXToCurrent((float) (4),mostCurrent.activityBA),mostCurrent._pmusic.getHeight()-Common.PerXToCurrent((float) (4),mostCurrent.activityBA));
mostCurrent._immusic = new ImageViewWrapper();
mostCurrent._immusic.Initialize(mostCurrent.activityBA,"");
mostCurrent._immusic.setBackground((Drawable)(_xml("immusic")));
mostCurrent._pimmusic.AddView(mostCurrent._immusic.getObject(),Common.DipToCurrent(1),Common.DipToCurrent(1),mostCurrent._pimmusic.getWidth()-Common.DipToCurrent(2),mostCurrent._pimmusic.getHeight()-Common.DipToCurrent(2));
mostCurrent._ltrack.Initialize(mostCurrent.activityBA,"");
// Track and artist labels share the column right of the cover, each half the cover's height. Their
// width is half the bar width minus the cover's width and left offset, about 540 − 119 − 54 = 367
// px at 1080 px.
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
// The unfinished stroke and the text are transparent, so only the finished arc is visible. It is
// made red and 1 dip wide once a song is known, here or in _progres_im.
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
// The play button starts 8%x right of the bar's centre; next and list follow with 3%x gaps. Each
// is the cover size minus 2%x, about 97 px at 1080 px width.
mostCurrent._pmusic.AddView(mostCurrent._pplaym.getObject(),(int) (mostCurrent._pmusic.getWidth()/(double)2+Common.PerXToCurrent((float) (8),mostCurrent.activityBA)),mostCurrent._pimmusic.getTop()+Common.PerXToCurrent((float) (1),mostCurrent.activityBA),mostCurrent._pimmusic.getWidth()-Common.PerXToCurrent((float) (2),mostCurrent.activityBA),mostCurrent._pimmusic.getHeight()-Common.PerXToCurrent((float) (2),mostCurrent.activityBA));
mostCurrent._pmusic.AddView(mostCurrent._pnextm.getObject(),mostCurrent._pplaym.getLeft()+mostCurrent._pplaym.getWidth()+Common.PerXToCurrent((float) (3),mostCurrent.activityBA),mostCurrent._pimmusic.getTop()+Common.PerXToCurrent((float) (1),mostCurrent.activityBA),mostCurrent._pimmusic.getWidth()-Common.PerXToCurrent((float) (2),mostCurrent.activityBA),mostCurrent._pimmusic.getHeight()-Common.PerXToCurrent((float) (2),mostCurrent.activityBA));
mostCurrent._pmusic.AddView(mostCurrent._plistm.getObject(),mostCurrent._pnextm.getLeft()+mostCurrent._pnextm.getWidth()+Common.PerXToCurrent((float) (3),mostCurrent.activityBA),mostCurrent._pimmusic.getTop()+Common.PerXToCurrent((float) (1),mostCurrent.activityBA),mostCurrent._pimmusic.getWidth()-Common.PerXToCurrent((float) (2),mostCurrent.activityBA),mostCurrent._pimmusic.getHeight()-Common.PerXToCurrent((float) (2),mostCurrent.activityBA));
_color_view((ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(mostCurrent._pplaym.getObject()))),0xFFF4F4F4,Common.DipToCurrent(100),Common.DipToCurrent(1),0xFFF4F4F4);
_color_view((ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(mostCurrent._pnextm.getObject()))),0xFFF4F4F4,Common.DipToCurrent(100),Common.DipToCurrent(1),0xFFF4F4F4);
_color_view((ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(mostCurrent._plistm.getObject()))),0xFFF4F4F4,Common.DipToCurrent(100),Common.DipToCurrent(1),0xFFF4F4F4);
mostCurrent._pplaym.AddView(mostCurrent._implaym.getObject(),Common.PerXToCurrent((float) (2),mostCurrent.activityBA),Common.PerXToCurrent((float) (2),mostCurrent.activityBA),mostCurrent._pplaym.getWidth()-Common.PerXToCurrent((float) (4),mostCurrent.activityBA),mostCurrent._pplaym.getHeight()-Common.PerXToCurrent((float) (4),mostCurrent.activityBA));
mostCurrent._pnextm.AddView(mostCurrent._imnextm.getObject(),Common.PerXToCurrent((float) (2),mostCurrent.activityBA),Common.PerXToCurrent((float) (2),mostCurrent.activityBA),mostCurrent._pplaym.getWidth()-Common.PerXToCurrent((float) (4),mostCurrent.activityBA),mostCurrent._pplaym.getHeight()-Common.PerXToCurrent((float) (4),mostCurrent.activityBA));
mostCurrent._plistm.AddView(mostCurrent._imlistm.getObject(),Common.PerXToCurrent((float) (2),mostCurrent.activityBA),Common.PerXToCurrent((float) (2),mostCurrent.activityBA),mostCurrent._pplaym.getWidth()-Common.PerXToCurrent((float) (4),mostCurrent.activityBA),mostCurrent._pplaym.getHeight()-Common.PerXToCurrent((float) (4),mostCurrent.activityBA));
// The ring is 1%x larger than the play button on every side, so it sits centred around the button.
mostCurrent._pmusic.AddView(mostCurrent._mpv.getObject(),mostCurrent._pplaym.getLeft()-Common.PerXToCurrent((float) (1),mostCurrent.activityBA),mostCurrent._pplaym.getTop()-Common.PerXToCurrent((float) (1),mostCurrent.activityBA),mostCurrent._pplaym.getWidth()+Common.PerXToCurrent((float) (2),mostCurrent.activityBA),mostCurrent._pplaym.getHeight()+Common.PerXToCurrent((float) (2),mostCurrent.activityBA));
// The last song is restored only when both files exist and are non-empty. After _empty writes ""
// to them, the placeholder branch below runs instead.
if (File.Exists(File.getDirInternal(),"dir") && File.Exists(File.getDirInternal(),"name")
        && !File.ReadString(File.getDirInternal(),"dir").equals("") && !File.ReadString(File.getDirInternal(),"name").equals("")) {
_get_about(File.ReadString(File.getDirInternal(),"dir"),File.ReadString(File.getDirInternal(),"name"));
mostCurrent._ltrack.setText(BA.ObjectToCharSequence(_about_song(File.ReadString(File.getDirInternal(),"dir"),File.ReadString(File.getDirInternal(),"name"),"Title")));
mostCurrent._lartist.setText(BA.ObjectToCharSequence(_about_song(File.ReadString(File.getDirInternal(),"dir"),File.ReadString(File.getDirInternal(),"name"),"Artist")));
try {
// The stored duration and position are parsed as decimals and truncated. A missing file or bad
// number is logged, and the ring keeps its previous values.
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
// Placeholder state: the app's label name as the title, a fixed tagline, zero progress, the
// generic note image and the play icon.
mostCurrent._ltrack.setText(BA.ObjectToCharSequence(B4AApplication.getLabelName()));
mostCurrent._lartist.setText(BA.ObjectToCharSequence("Feel the  beat"));
mostCurrent._mpv.setProgress(0);
mostCurrent._immusic.SetBackgroundImageNew(Common.LoadBitmap(File.getDirAssets(),"icons8_musical_notes_480px-Recovered.png").getObject());
mostCurrent._immusic.setGravity(Gravity.FILL);
mostCurrent._implaym.setBackground((Drawable)(_xml("play")));
return "";
}
/**
 * Resets the queue to empty. It writes empty lists to "listdir" and "listname", so the file then
 * exists with no entries, which is exactly the state _activity_resume and _clearlist_click test
 * for. It also clears "dir", "name" and "playsong" and resets the mini player. "aplay" is written
 * twice and ends as an empty string. Playback itself is not stopped here.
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
mostCurrent._lvsong.notifyDataSetChanged();
mostCurrent._lvlist.notifyDataSetChanged();
return "";
}
/**
 * Sets the mini player cover to the file's embedded picture, or to the asset note image when it
 * has none or reading fails. Each path rounds the corners with a 180 dip radius through _rot.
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
 * Runs through initializeGlobals before activity_create and gives this instance new, uninitialised
 * wrappers. Nothing here calls Initialize; that happens when the views are built.
 */
public static String  _globals() throws Exception{
mostCurrent._listd = new List();
mostCurrent._listn = new List();
mostCurrent._lvsong = new Hitex_LayoutView();
mostCurrent._lvlist = new Hitex_LayoutView();
mostCurrent._lempty = new LabelWrapper();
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
return "";
}
/**
 * The count comes from the "listdir" file each time, not from _listdmenu, so the sheet always
 * matches what is on disk. A missing file makes the call throw.
 */
public static int  _lvlist_getitemcount() throws Exception{
return File.ReadList(File.getDirInternal(),"listdir").getSize();
}
/**
 * Plays from _listdmenu and _listnmenu, which must stay in step with the files by position.
 * _playsong and _vclear_click reload them after each write.
 */
public static String  _lvlist_itemclick(PanelWrapper _row,int _position) throws Exception{
_playsong(mostCurrent._listdmenu,mostCurrent._listnmenu,_position);
return "";
}
/**
 * Children are found by the order _lvlist_oncreateviewholder added them: 0 title, 1 artist line, 2
 * delete icon, 3 sound bars. Each bind reads the two queue files several times and the audio file
 * three times through _about_song.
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
// The title's tag "dir/name" has the same form as the "playsong" file, so the comparison below
// marks the current song's row.
_titlel.setTag(BA.ObjectToString(File.ReadList(File.getDirInternal(),"listdir").Get(_position))+"/"+BA.ObjectToString(File.ReadList(File.getDirInternal(),"listname").Get(_position)));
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
// The delete icon carries the row position, which _vclear_click uses as the index into both queue
// files.
_vclear.setTag(_position);
// The row height is the artist line's bottom plus 2%x: 1%x + 8%x + 8%x + 2%x = 19%x, about 205 px
// at 1080 px width. The delete icon and the animation are then centred vertically in it.
_row.setHeight(_artistl.getTop()+_artistl.getHeight()+Common.PerXToCurrent((float) (2),mostCurrent.activityBA));
_vclear.setTop((int) (_row.getHeight()/(double)2-_vclear.getHeight()/(double)2));
_anim.setTop(_vclear.getTop());
return "";
}
/**
 * Builds one queue row. The title and artist line are 8%x high each and narrower than the row by
 * 30%x. The delete icon is 6%x square at the right edge, with event name "vclear". The animation
 * sits 8%x left of a point one icon width before the delete icon, so its left edge is the row
 * width − 20%x.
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
_row.AddView(_anim.getObject(),_vclear.getLeft()-_vclear.getWidth()-Common.PerXToCurrent((float) (8),mostCurrent.activityBA),0,Common.PerXToCurrent((float) (6),mostCurrent.activityBA),Common.PerXToCurrent((float) (6),mostCurrent.activityBA));
return "";
}
public static int  _lvsong_getitemcount() throws Exception{
// The playlist's song count, as read by _checkd.
return mostCurrent._listd.getSize();
}
public static String  _lvsong_itemclick(PanelWrapper _row,int _position) throws Exception{
// Passes the playlist's own lists, so a tap makes this whole playlist the queue.
_playsong(mostCurrent._listd,mostCurrent._listn,_position);
return "";
}
/**
 * Children are found by creation order: 0 title, 1 artist line, 2 sound bars. The texts come from
 * the file's tags, with _about_song's fallbacks.
 */
public static String  _lvsong_onbindviewholder(PanelWrapper _row,int _position) throws Exception{
LabelWrapper _titlel = (LabelWrapper)(AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(_row.GetView(0).getObject())));
LabelWrapper _artistl = (LabelWrapper)(AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(_row.GetView(1).getObject())));
Hitex_LottieAnimationView _anim = (Hitex_LottieAnimationView)(AbsObjectWrapper.ConvertToWrapper(new Hitex_LottieAnimationView(), (LottieAnimationView)(_row.GetView(2).getObject())));
String _dir = BA.ObjectToString(mostCurrent._listd.Get(_position));
String _name = BA.ObjectToString(mostCurrent._listn.Get(_position));
_titlel.setText(BA.ObjectToCharSequence(_about_song(_dir,_name,"Title")));
_titlel.setGravity(Gravity.LEFT+Gravity.CENTER_VERTICAL);
_titlel.setTextSize((float) (14));
_titlel.setTextColor(Colors.Black);
_titlel.setTypeface(TypefaceWrapper.LoadFromAssets("iransans.ttf"));
_setellipsize(_titlel,"END");
_artistl.setText(BA.ObjectToCharSequence("\ud83d\udcc2 "+BA.ObjectToString(_about_song(_dir,_name,"Artist"))+" -"+BA.ObjectToString(_about_song(_dir,_name,"Album"))));
_artistl.setGravity(Gravity.LEFT+Gravity.CENTER_VERTICAL);
_artistl.setTextSize((float) (12));
_artistl.setTextColor(0xFFBBBBBB);
_artistl.setTypeface(TypefaceWrapper.LoadFromAssets("iransans.ttf"));
_setellipsize(_artistl,"END");
_anim.SetAnimation(File.getDirAssets(),"4080-sound-bars-animation.json");
_anim.SetLoop(true);
_anim.setVisible(false);
// the row of the current song ("playsong" = "dir/name") shows the sound bars
if (File.Exists(File.getDirInternal(),"playsong") && File.ReadString(File.getDirInternal(),"playsong").equals(_dir+"/"+_name)) {
if (starter._playmusic.IsPlaying()) {
_anim.PlayAnimation();
}else {
_anim.PauseAnimation();
}
_anim.setVisible(true);
}
// The row is 19%x high as in the queue rows, and the animation is stretched to the full row
// height.
_row.setHeight(_artistl.getTop()+_artistl.getHeight()+Common.PerXToCurrent((float) (2),mostCurrent.activityBA));
_anim.setHeight(_row.getHeight());
return "";
}
/**
 * Builds one playlist row. The title and artist line leave 12%x free on the right for the 8%x wide
 * animation. The animation's height here is the row's height at creation, and bind resets it.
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
public static void  _msgbox_result(int _result) throws Exception{
}
public static String  _panelcolorlistview_click() throws Exception{
// Fades the dim layer out and slides the sheet back to top = activity height, just below the
// screen, both over 200 ms. Back reaches this through _activity_keypress while the sheet is open.
mostCurrent._panelcolorlistview.SetVisibleAnimated(200,false);
mostCurrent._panellistview.SetLayoutAnimated(200,mostCurrent._panellistview.getLeft(),mostCurrent._activity.getHeight(),mostCurrent._panellistview.getWidth(),mostCurrent._panellistview.getHeight());
return "";
}
/**
 * Makes _ld/_ln the queue at _index and has starter play that song. A tap on the song already
 * playing opens the player instead.
 */
public static String  _playsong(List _ld,List _ln,int _index) throws Exception{
String _dir = BA.ObjectToString(_ld.Get(_index));
String _name = BA.ObjectToString(_ln.Get(_index));
// The current song is recognised by the "playsong" file holding "dir/name". A tap on it while it
// plays opens play_ui with this activity's class in play_ui._sexit and closes this screen.
if (starter._playmusic.IsPlaying() && File.Exists(File.getDirInternal(),"playsong") && File.ReadString(File.getDirInternal(),"playsong").equals(_dir+"/"+_name)) {
play_ui._sexit = getObject();
Common.StartActivity(processBA,play_ui.getObject());
mostCurrent._activity.Finish();
return "";
}
// A missing file only shows a toast; the queue files and playback are left untouched.
if (!File.Exists(_dir,_name)) {
Common.ToastMessageShow(BA.ObjectToCharSequence("The desired song was not found"),false);
return "";
}
// The queue is written before starter is called. For example, a tap on row 2 of a five-song
// playlist writes all five entries, "aplay" = "2", and "playsong" = that row's "dir/name".
File.WriteList(File.getDirInternal(),"listdir",_ld);
File.WriteList(File.getDirInternal(),"listname",_ln);
File.WriteString(File.getDirInternal(),"aplay",BA.NumberToString(_index));
// The menu lists are reloaded from the files just written so that the queue sheet's click handler
// indexes the same entries it displays.
mostCurrent._listdmenu = File.ReadList(File.getDirInternal(),"listdir");
mostCurrent._listnmenu = File.ReadList(File.getDirInternal(),"listname");
File.WriteString(File.getDirInternal(),"playsong",_dir+"/"+_name);
starter._sdir = _dir;
starter._sname = _name;
// starter's _sdir and _sname are set just above, and _update then reads the same fields for the
// labels and "playsong".
Common.CallSubNew(processBA,starter.getObject(),"play");
_update();
return "";
}
public static String  _plistm_click() throws Exception{
// The sheet opens only when both queue files exist and "listdir" has at least one entry; otherwise
// a toast is shown.
if (File.Exists(File.getDirInternal(),"listdir") && File.Exists(File.getDirInternal(),"listname")
        && File.ReadList(File.getDirInternal(),"listdir").getSize()>0) {
mostCurrent._panelcolorlistview.SetVisibleAnimated(200,true);
// Slides the sheet up to top = height/4 + 10%x. On a 2000 × 1080 px screen that is 500 + 108 =
// 608, so with its 1500 px height the sheet reaches 108 px (10%x) below the screen edge, which is
// the 10%x left empty under the queue list.
mostCurrent._panellistview.SetLayoutAnimated(200,mostCurrent._panellistview.getLeft(),(int) (mostCurrent._activity.getHeight()/(double)4+Common.PerXToCurrent((float) (10),mostCurrent.activityBA)),mostCurrent._panellistview.getWidth(),mostCurrent._panellistview.getHeight());
mostCurrent._lvlist.Show();
return "";
}
Common.ToastMessageShow(BA.ObjectToCharSequence("Playlist is empty"),false);
return "";
}
/**
 * A tap on the bar opens play_ui when a last song is recorded in "dir" and "name". Without one, it
 * calls starter's "play_puse" sub.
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
public static String  _process_globals() throws Exception{
// Runs once per process. _slac starts empty and is set before this screen is started.
_sql1 = new SQL();
_cur = new SQL.CursorWrapper();
_slac = "";
return "";
}
public static String  _progres_im() throws Exception{
// Keeps the ring in step with the player: the maximum is the duration and the progress is the
// position, both in the player's own units.
mostCurrent._mpv.setFinishedStrokeColor(Colors.Red);
mostCurrent._mpv.setFinishedStrokeWidth(Common.DipToCurrent(1));
mostCurrent._mpv.setMax(starter._playmusic.getDuration());
mostCurrent._mpv.setProgress(starter._playmusic.getPosition());
return "";
}
public static String  _rot(ImageViewWrapper _im,int _radius) throws Exception{
// Takes the image view's current bitmap and replaces it with a copy with rounded corners of the
// given pixel radius. Callers pass DipToCurrent values, and the image must be set first.
CanvasWrapper.BitmapWrapper _b = (CanvasWrapper.BitmapWrapper)(AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), _im.getBitmap()));
_im.setBitmap(new RSImageEffects().RoundCorner(_b.getObject(),_radius));
return "";
}
public static String  _setellipsize(LabelWrapper _lbl,String _ellipsizemode) throws Exception{
// Calls the TextView methods by reflection: single-line mode, the ellipsize mode named by the
// string (callers pass "END"), and the selected state.
JavaObject _jo = (JavaObject)(AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _lbl.getObject()));
_jo.RunMethod("setSingleLine",new Object[]{true});
_jo.RunMethod("setEllipsize",new Object[]{_ellipsizemode});
_jo.RunMethod("setSelected",new Object[]{true});
return "";
}
public static String  _update() throws Exception{
// Copies starter's current song into "playsong" and "aplay" and refreshes the labels, cover and
// play/pause icon. Both lists are then redrawn, which moves the sound bars to the new row. A
// failure in that redraw is logged and does not stop the method.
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
mostCurrent._lvsong.notifyDataSetChanged();
mostCurrent._lvlist.notifyDataSetChanged();
}
       catch (Exception e14) {
			processBA.setLastException(e14);Common.LogImpl("258654739",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
}
return "";
}
public static String  _vclear_click() throws Exception{
// The tapped delete icon's tag is its row position, set in _lvlist_onbindviewholder.
ImageViewWrapper _v = (ImageViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(), (ImageView)(Common.Sender(mostCurrent.activityBA))));
mostCurrent._listdmenu.Clear();
mostCurrent._listnmenu.Clear();
// The removed entry's directory and name are handed to starter before the removal; afterwards the
// same index would point at the following song.
starter._sdclear = BA.ObjectToString(File.ReadList(File.getDirInternal(),"listdir").Get((int) (BA.ObjectToNumber(_v.getTag()))));
starter._snclear = BA.ObjectToString(File.ReadList(File.getDirInternal(),"listname").Get((int) (BA.ObjectToNumber(_v.getTag()))));
mostCurrent._listdmenu = File.ReadList(File.getDirInternal(),"listdir");
mostCurrent._listnmenu = File.ReadList(File.getDirInternal(),"listname");
// The same index is removed from both lists so "listdir" and "listname" stay parallel, and both
// files are written before the sheet is redrawn.
mostCurrent._listnmenu.RemoveAt((int) (BA.ObjectToNumber(_v.getTag())));
mostCurrent._listdmenu.RemoveAt((int) (BA.ObjectToNumber(_v.getTag())));
File.WriteList(File.getDirInternal(),"listdir",mostCurrent._listdmenu);
File.WriteList(File.getDirInternal(),"listname",mostCurrent._listnmenu);
mostCurrent._lvlist.notifyDataSetChanged();
// A removed row above the playing one moves the playing index down by one; the playing row keeps
// its index for the starter's "clear".
if (BA.ObjectToNumber(_v.getTag())<Double.parseDouble(File.ReadString(File.getDirInternal(),"aplay"))) {
// For example, removing index 1 while "aplay" is "3" writes "2", and removing index 4 leaves it at
// "3".
File.WriteString(File.getDirInternal(),"aplay",BA.NumberToString((int) (Double.parseDouble(File.ReadString(File.getDirInternal(),"aplay"))-1)));
}
Common.CallSubNew(processBA,starter.getObject(),"clear");
return "";
}
public static Object  _xml(String _name) throws Exception{
// Looks up a drawable resource by name, such as "play", "pusemusic" or "immusic", and returns it
// for use as a view background.
return new XmlLayoutBuilder().GetDrawable(_name);
}
}
