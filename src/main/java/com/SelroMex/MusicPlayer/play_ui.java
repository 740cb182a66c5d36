/*
 * Runs the now-playing screen of the music player as an Android activity on the BA event runtime.
 * onCreate builds a BALayout, WaitForLayout polls until that layout has a size, and
 * afterFirstLayout raises the globals, activity_create and activity_resume subs; activity_create
 * then places every view by hand in percent-of-width units. Playback state lives in plain files in
 * the internal directory: current dir and name, progress, duration, repeat mode, the queue lists
 * and the favourites lists. The subs read and rewrite these files on each event and drive the
 * starter module's playback subs by name. The queue is shown in a bottom sheet built by _downlist,
 * and the per-song menu in pmenu, which _panel_menu rebuilds on each open; the static subs reach
 * all of these views through mostCurrent.
 */
package com.SelroMex.MusicPlayer;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.object.XmlLayoutBuilder;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.ListViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4j.object.JavaObject;

import com.aghajari.axwaveanimation.AXWeavingState;

import de.amberhome.objects.appcompat.AppCompatBase;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * One live instance is kept at a time: onCreate finishes a leftover earlier instance, and the
 * static fields below carry state across instances for the life of the process.
 */
public class play_ui extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume, and cleared in onPause unless dontPause is set. WaitForLayout,
	 * ResumeMessage and the static subs all reach the current views through it.
	 */
	public static play_ui mostCurrent;
	/**
	 * Becomes true once WaitForLayout has seen a non-zero width. Each onCreate resets it, so every
	 * new instance waits for its own layout.
	 */
	static boolean afterFirstLayout;
	/**
	 * Passed to activity_create as its firsttime flag and then cleared, so only the first instance
	 * in the process sees true. It also decides whether the SHELL event is sent.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide BA, created by the first onCreate and reused by later instances. Sub lookup and
	 * event raising for every handler go through it.
	 */
	public static BA processBA;
	/**
	 * Per-instance BA bound to this layout. afterFirstLayout creates it and publishes it weakly
	 * through processBA.sharedProcessBA.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	/**
	 * Neither flag is changed at run time; because includeTitle is false, onCreate requests a
	 * window without a title.
	 */
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing. The next onCreate finishes it
     * if it is still alive and is not the new instance; onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but keeps the process marked active and
     * leaves mostCurrent set.
     */
    public static boolean dontPause;
    /**
     * Cached subExists results for the two key handlers. Null means the lookup has not run yet, so
     * each instance checks only once.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
        // Only the first onCreate in the process builds processBA, loads the sub table and sets
        // the device scale. Later onCreate calls instead finish any earlier instance that is still
        // alive.
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "com.SelroMex.MusicPlayer", "com.SelroMex.MusicPlayer.play_ui");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (play_ui).");
				p.finish();
			}
		}
        // The process stays marked as paused until afterFirstLayout has raised activity_create and
        // then unpauses it.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// Android requires requestFeature before any content is set, which is why the title is
		// dropped before setContentView below.
		if (!includeTitle) {
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
		// Drops the previous instance's activity BA, so nothing reaches the old views before
		// afterFirstLayout installs the new one.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // When startFromActivity returns true, the first layout check runs 5 ms later; in the
        // other case, wl has already been handed to the helper.
        WaitForLayout wl = new WaitForLayout();
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the layout has a width, then pins the layout params to the measured
	 * size, so later AddView calls work from fixed dimensions. It runs afterFirstLayout exactly
	 * once.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			// A run posted after success, or after onPause has cleared mostCurrent, stops here.
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			// Width 0 means the layout has not been measured yet, so the task re-posts itself
			// instead of blocking the main thread.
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
	 * Builds the per-instance BA and activity wrapper, then raises globals, then activity_create
	 * and, if this instance is still current, activity_resume. Globals must come first because
	 * activity_create uses the view wrappers that _globals creates.
	 */
	private void afterFirstLayout() {
        // A newer instance may have replaced this one while the layout wait was pending.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.SelroMex.MusicPlayer", "com.SelroMex.MusicPlayer.play_ui");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // View ids start again from 0 for each new activity.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode the create is forwarded as a CREATE event and the wrapper is
        // reinitialised; SHELL is sent only for the first instance.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.SelroMex.MusicPlayer.play_ui", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // The main module's process globals are set up before this activity's globals and
        // activity_create run.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (play_ui) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create can start another activity or finish this one, which runs onPause and
		// clears mostCurrent; in that case resume is skipped.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (play_ui) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called through reflection on SDK 11 and up; a failure there is
        // only printed.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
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
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The home button is enabled only when a handler for activity_actionbarhomeclick
            // exists. Reflection failures are printed and otherwise ignored.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
			e.printStackTrace();
		} 
        // A hook that returns true takes over the menu, and the default build is skipped.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		// With no items added, no menu is shown.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    // Items marked addToBar get setShowAsAction(1) through reflection, only on SDK
                    // 11 and up.
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
            // Each item raises <eventName>_click, lower-cased with BA.cul, with the item's title
            // as the sender.
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // A menu item with this id raises activity_actionbarhomeclick and is consumed; every other
    // item goes to the default handling.
    if (item.getItemId() == 16908332) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    // The hook's result is ignored, and true is returned so the menu is shown.
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // Unlike the key handlers, this checks subExists on every focus change instead of caching
       // the result.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		/**
		 * Returning true marks the click as handled.
		 */
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * Class object passed where another module needs this activity as a target, as _delete_click
     * does with check_dir._project.
     */
    public static Class<?> getObject() {
		return play_ui.class;
	}
	@Override
    public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		// A hook that returns true consumes the key before any sub is raised.
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
        // The lookup runs only once per instance; its cached result decides whether
        // activity_keypress is raised at all.
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
        if (onKeySubExist) {
            // On SDK 18 and up, the back key is answered true at once and the sub runs from a
            // posted message. Other keys run the sub synchronously and are consumed only when it
            // says so.
            if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
                android.os.Build.VERSION.SDK_INT >= 18) {
                    HandleKeyDelayed hke = new HandleKeyDelayed();
                    hke.keyCode = keyCode;
                    BA.handler.post(hke);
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
     * Raises activity_keypress with the key code. The key counts as consumed when the sub returns
     * True or nothing; an unconsumed back key finishes the activity here.
     */
    private class HandleKeyDelayed implements Runnable {
        int keyCode;
        public void run() {
            runDirectly(keyCode);
        }
        public boolean runDirectly(int keyCode) {
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            // A null result is treated the same as True.
            if (res == null || res == true) {
                return true;
            }
            else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
        }
    }
    @Override
    public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		// Same caching and consumption rule as onKeyDown, but for activity_keyup and without
		// special handling of back.
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
                return true;
		}
        return super.onKeyUp(keyCode, event);
    }
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// setIntent makes later getIntent calls return this new intent rather than the one that
		// started the activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // An instance that never finished its first layout, or one already replaced by another,
        // does nothing more here.
        if (_activity == null || this != mostCurrent)
            return;
		// Open message boxes are dismissed before the pause event is raised.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (play_ui) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (play_ui) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // With dontPause set, the process stays marked as active and mostCurrent keeps pointing at
        // this instance.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // Only an instance that is not finishing is remembered, so that a later onCreate can close
        // it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Cleared even if it refers to a different instance.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        // Resuming makes this instance current again after onPause cleared mostCurrent.
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //null until the first layout has been done
        	// The resume event is posted instead of raised directly; when ResumeMessage runs, it
        	// checks that this instance is still current.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the activity weakly, so a pending message does not keep a finished instance alive.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            play_ui mc = mostCurrent;
			// Skips the resume if another instance has taken over or this one has been collected.
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (play_ui) Resume **");
		    if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
		// processBA receives the full result first; the hook then gets only the two codes, not the
		// intent data.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
    private static void initializeGlobals() {
		// Runs _globals, which creates this instance's view wrappers and resets the per-instance
		// values.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }
    public void onRequestPermissionsResult(int requestCode,
        String[] permissions, int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            // Each permission raises its own activity_permissionresult event; a grant result of 0
            // (granted) is sent as true and anything else as false.
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }
    public static void initializeProcessGlobals() {
        try {
            // Calls initializeProcessGlobals on the package's main class through reflection. Any
            // failure, including a missing class, is rethrown as a RuntimeException out of
            // afterFirstLayout.
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Target passed to StartActivity by the back key and the back button. _process_globals sets it to
 * a plain Object, and when StartActivity throws for it, activity_start is opened instead.
 */
public static Object _sexit = null;
/**
 * Process-wide database on songtbl.db, which activity_create copies from assets into the internal
 * directory when it is missing.
 */
public static anywheresoftware.b4a.sql.SQL _sql1 = null;
/**
 * Tap counter shared by _next_click, _play_puse_click and _private_click. _globals resets it, and
 * it goes back to 0 each time it reaches 5.
 */
public static int _co = 0;
public anywheresoftware.b4a.objects.ImageViewWrapper _imbackgrand = null;
/**
 * Directory and file name of the song on screen, taken from the internal dir and name files.
 */
public static String _mydirname = "";
public static String _myfilename = "";
public anywheresoftware.b4a.objects.SeekBarWrapper _progres = null;
public com.maximus.UIUtils.UIUtils _u = null;
/**
 * Three labels are created by _globals; index 1 is the elapsed time to the left of the seek bar
 * and index 2 the duration to its right.
 */
public anywheresoftware.b4a.objects.LabelWrapper[] _ltime = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _immusic = null;
public anywheresoftware.b4a.objects.LabelWrapper _lmusic = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _playm = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _repeatplay = null;
/**
 * Circle of waves around the cover; _update turns its waves on while the player is playing.
 */
public com.aghajari.axwaveanimation.AXWaveView _waveview = null;
/**
 * Recycler list of queue rows inside the bottom sheet. Its lvlist_ events supply the count, create
 * and bind the rows, and handle clicks.
 */
public wir.hitex.recycler.Hitex_LayoutView _lvlist = null;
/**
 * panellistview is the white sliding sheet; panelcolorlistview is the dim full-screen layer behind
 * it, and tapping that layer closes both.
 */
public anywheresoftware.b4a.objects.PanelWrapper _panellistview = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelcolorlistview = null;
/**
 * In-memory copies of the queue's parallel dir and name lists, mirrored to the listdir and
 * listname files.
 */
public anywheresoftware.b4a.objects.collections.List _listdmenu = null;
public anywheresoftware.b4a.objects.collections.List _listnmenu = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _menu = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _favorited = null;
/**
 * Full-screen layer that holds the option panel p1menu and the delete confirmation p2menu.
 */
public anywheresoftware.b4a.objects.PanelWrapper _pmenu = null;
public anywheresoftware.b4a.objects.LabelWrapper _lacp = null;
/**
 * Name and dir of the song the open menu acts on, set by _menu_click.
 */
public static String _smenu = "";
public static String _sdmenu = "";
public anywheresoftware.b4a.objects.PanelWrapper _p1menu = null;
public anywheresoftware.b4a.objects.PanelWrapper _p2menu = null;
/**
 * Its checked state is passed to check_dir as the string "true" or "false" by _delete_click.
 */
public de.amberhome.objects.appcompat.ACCheckBoxWrapper _checkdelete = null;
/**
 * Both are built in _panel_menu; the IsInitialized check in _activity_keypress protects against
 * key presses before the menu has ever been opened.
 */
public anywheresoftware.b4a.objects.ImageViewWrapper _imvolome = null;
public anywheresoftware.b4a.objects.SeekBarWrapper _progressvolom = null;
/**
 * Interstitial ad, loaded on every fifth button tap and shown when _iad_receivead finds it ready.
 */
public anywheresoftware.b4a.admobwrapper.AdViewWrapper.InterstitialAdWrapper _iad = null;
public b4a.example.dateutils _dateutils = null;
public com.SelroMex.MusicPlayer.main _main = null;
public com.SelroMex.MusicPlayer.activity_menu _activity_menu = null;
public com.SelroMex.MusicPlayer.activity_recentry _activity_recentry = null;
public com.SelroMex.MusicPlayer.activity_start _activity_start = null;
public com.SelroMex.MusicPlayer.activity_add _activity_add = null;
public com.SelroMex.MusicPlayer.activity_album _activity_album = null;
public com.SelroMex.MusicPlayer.activity_artist _activity_artist = null;
public com.SelroMex.MusicPlayer.activity_edit _activity_edit = null;
public com.SelroMex.MusicPlayer.activity_favorite _activity_favorite = null;
public com.SelroMex.MusicPlayer.activity_folder _activity_folder = null;
public com.SelroMex.MusicPlayer.activity_info _activity_info = null;
public com.SelroMex.MusicPlayer.activity_menuadd _activity_menuadd = null;
public com.SelroMex.MusicPlayer.activity_playlist _activity_playlist = null;
public com.SelroMex.MusicPlayer.activity_playlist_list _activity_playlist_list = null;
public com.SelroMex.MusicPlayer.activity_standard _activity_standard = null;
public com.SelroMex.MusicPlayer.check_dir _check_dir = null;
public com.SelroMex.MusicPlayer.starter _starter = null;
public com.SelroMex.MusicPlayer.xuiviewsutils _xuiviewsutils = null;
/**
 * Reads the tags with a new id3 instance on every call and returns the field named by _what. Album
 * and Artist get fallback text when empty, and a name not listed gives an empty string. "pic"
 * returns a bitmap object instead of text.
 */
public static Object  _about_song(String _dir,String _file,String _what) throws Exception{
CanvasWrapper.BitmapWrapper _bmp = null;
id3 _lib = null;
Object _result = null;
String _value = "";
_lib = new id3();
_lib._initialize(processBA,_dir,_file);
_result = (Object)("");
if ((_what).equals("Album")) { 
_value = _lib._album;
_result = (Object)(_value);
if ((_value).equals("")) { 
_result = (Object)("Music");
 };
 }else if((_what).equals("Artist")) { 
_value = _lib._artist;
_result = (Object)(_value);
if ((_value).equals("")) { 
_result = (Object)("Unknown artist");
 };
 }else if((_what).equals("Band")) { 
_result = (Object)(_lib._band);
 }else if((_what).equals("Bpm")) { 
_result = (Object)(_lib._bpm);
 }else if((_what).equals("Comment")) { 
_result = (Object)(_lib._comment);
 }else if((_what).equals("Copyright")) { 
_result = (Object)(_lib._copyright);
 }else if((_what).equals("Directory")) { 
_result = (Object)(_lib._directory);
 }else if((_what).equals("Genre")) { 
_result = (Object)(_lib._genre);
 }else if((_what).equals("Title")) { 
_value = _lib._title;
_result = (Object)(_value);
if ((_value).equals("")) { 
// An empty title falls back to the file name up to ".mp3" in any case, so "song.mp3" gives "song"
// and "SONG.MP3" gives "SONG".
_result = (Object)(_file.substring(0,_file.toLowerCase().indexOf(".mp3")));
 };
 }else if((_what).equals("Track")) { 
_result = (Object)(_lib._track);
 }else if((_what).equals("pic")) { 
_bmp = new CanvasWrapper.BitmapWrapper();
if (_lib._haspictures) { 
_bmp.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icons8_musical_notes_480px.png");
 }else {
_bmp.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icons8_musical_notes_480px.png");
 };
 };
// Only "pic" returns the bitmap; every other key returns _result, and _bmp stays null for those
// keys.
return (_what).equals("pic") ? (Object)(_bmp.getObject()) : _result;
}
/**
 * Builds the whole screen in code. Most views are placed relative to ones added earlier, so the
 * order of the AddView calls matters: the wave uses the activity size, the cover uses the wave,
 * the time labels position the seek bar and side buttons, the play button positions the buttons
 * beside it, and the back button sizes the menu, favourite and ring icons.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
JavaObject _obj = null;
ImageViewWrapper _private = null;
ImageViewWrapper _next = null;
ImageViewWrapper _listmusic = null;
AppCompatBase _appcompat = null;
ImageViewWrapper _back = null;
anywheresoftware.b4a.objects.collections.List _favorit = null;
anywheresoftware.b4a.objects.collections.List _nfavorit = null;
ImageViewWrapper _ringsung = null;
anywheresoftware.b4a.objects.CSBuilder _cs = null;
// The ad is only prepared here; the tap counter in the button handlers loads it later.
mostCurrent._iad.Initialize(mostCurrent.activityBA,"iad","ca-app-pub-0000000000000000/0000000000");
// The database is copied from assets only when no copy exists, so an existing copy and its data
// are kept.
if ((anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"songtbl.db"))==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"songtbl.db",anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"songtbl.db");
 };
// _sql1 is process-wide, so only the first create in the process opens it.
if (_sql1.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_sql1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"songtbl.db",anywheresoftware.b4a.keywords.Common.True);
 };
mostCurrent._imbackgrand.Initialize(mostCurrent.activityBA,"");
mostCurrent._immusic.Initialize(mostCurrent.activityBA,"");
mostCurrent._lmusic.Initialize(mostCurrent.activityBA,"");
mostCurrent._progres.Initialize(mostCurrent.activityBA,"progres");
_obj = new JavaObject();
_obj.InitializeContext(processBA);
// The seek bar's track and thumb are tinted white through ChangeColor on this activity.
_obj.RunMethod("ChangeColor",new Object[]{(Object)(mostCurrent._progres.getObject()),(Object)(0xffffffff)});
mostCurrent._waveview.Initialize(processBA);
mostCurrent._imbackgrand.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
// The background extends 60%x beyond every edge so that the blurred image overflows the screen.
// For a 1000 px wide screen, left and top are -600 and the size is 2200 by height + 1200.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._imbackgrand.getObject()),(int) (-(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (60),mostCurrent.activityBA))),(int) (-(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (60),mostCurrent.activityBA))),(int) (mostCurrent._activity.getWidth()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (120),mostCurrent.activityBA)),(int) (mostCurrent._activity.getHeight()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (120),mostCurrent.activityBA)));
// The wave view is a 40%x square centred horizontally and 20%x from the top; at 1000 px width that
// is 400 px at (300, 200).
mostCurrent._activity.AddView((android.view.View)(mostCurrent._waveview.getObject()),(int) ((mostCurrent._activity.getWidth()/(double)2-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),mostCurrent.activityBA));
// The cover is inset by 5%x inside the wave: a 300 px square at (350, 250) for that width.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._immusic.getObject()),(int) (mostCurrent._waveview.getLeft()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA)),(int) (mostCurrent._waveview.getTop()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA)),(int) (mostCurrent._waveview.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA)),(int) (mostCurrent._waveview.getHeight()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA)));
// The title label spans the full width, starts at the wave's bottom edge and is 15%x tall.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._lmusic.getObject()),(int) (0),(int) (mostCurrent._waveview.getTop()+mostCurrent._waveview.getHeight()),mostCurrent._activity.getWidth(),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),mostCurrent.activityBA)));
// The last song's art, text and times are restored from the dir and name files when they exist and
// the song file they name is still on disk.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"dir")) { 
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"dir"),anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"name"))) { 
_mydirname = anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"dir");
_myfilename = anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"name");
_get_about(_mydirname,_myfilename);
_cs = new anywheresoftware.b4a.objects.CSBuilder();
// Two-line label: the title at size 15 and the artist at size 12, both white.
_cs.Initialize().Color(anywheresoftware.b4a.keywords.Common.Colors.White).Size((int) (15)).Typeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("iransans_medium.ttf")).Append(BA.ObjectToCharSequence(_about_song(_mydirname,_myfilename,"Title"))).Pop().Append(BA.ObjectToCharSequence("\n"));
_cs.Color(anywheresoftware.b4a.keywords.Common.Colors.White).Size((int) (12)).Typeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("iransans_medium.ttf")).Append(BA.ObjectToCharSequence(_about_song(_mydirname,_myfilename,"Artist"))).Pop();
_cs.PopAll();
mostCurrent._lmusic.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._lmusic.setText(BA.ObjectToCharSequence(_cs.getObject()));
// The saved progress and duration are milliseconds. _tabdil turns them into m:ss for the labels,
// and the bar takes the raw values as its max and position.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"progress")) { 
// The elapsed label sits 5%x from the left and two thirds of the way down, sized 9%x by 10%x; on a
// 1800 px tall screen its top is 1200. ltime[2] mirrors it at the right edge with the same size.
_lib_desine(mostCurrent._ltime[(int) (1)],"",_tabdil((int)(Double.parseDouble(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"progress")))),(int) (11),anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Gravity.CENTER,(TypefaceWrapper)(AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("iransans_medium.ttf"))),(PanelWrapper)(AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (android.view.ViewGroup)(mostCurrent._activity.getObject()))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA),(int) (mostCurrent._activity.getHeight()-mostCurrent._activity.getHeight()/(double)3),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (9),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
_lib_desine(mostCurrent._ltime[(int) (2)],"",_tabdil((int)(Double.parseDouble(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Duration")))),(int) (11),anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Gravity.CENTER,(TypefaceWrapper)(AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("iransans_medium.ttf"))),(PanelWrapper)(AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (android.view.ViewGroup)(mostCurrent._activity.getObject()))),(int) (mostCurrent._activity.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA)-mostCurrent._ltime[(int) (1)].getWidth()),mostCurrent._ltime[(int) (1)].getTop(),mostCurrent._ltime[(int) (1)].getWidth(),mostCurrent._ltime[(int) (1)].getHeight());
mostCurrent._progres.setMax((int)(Double.parseDouble(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Duration"))));
mostCurrent._progres.setValue((int)(Double.parseDouble(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"progress"))));
 }else {
_lib_desine(mostCurrent._ltime[(int) (1)],"","00:00",(int) (11),anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Gravity.CENTER,(TypefaceWrapper)(AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("iransans_medium.ttf"))),(PanelWrapper)(AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (android.view.ViewGroup)(mostCurrent._activity.getObject()))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA),(int) (mostCurrent._activity.getHeight()-mostCurrent._activity.getHeight()/(double)3),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (9),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
_lib_desine(mostCurrent._ltime[(int) (2)],"","00:00",(int) (11),anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Gravity.CENTER,(TypefaceWrapper)(AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("iransans_medium.ttf"))),(PanelWrapper)(AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (android.view.ViewGroup)(mostCurrent._activity.getObject()))),(int) (mostCurrent._activity.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA)-mostCurrent._ltime[(int) (1)].getWidth()),mostCurrent._ltime[(int) (1)].getTop(),mostCurrent._ltime[(int) (1)].getWidth(),mostCurrent._ltime[(int) (1)].getHeight());
 };
// The seek bar fills the gap between the two labels: left = 5 + 9 + 2 = 16%x and width = W -
// 2×16%x, so at 1000 px it starts at 160 px and is 680 px wide.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._progres.getObject()),(int) (mostCurrent._ltime[(int) (1)].getLeft()+mostCurrent._ltime[(int) (1)].getWidth()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)),mostCurrent._ltime[(int) (1)].getTop(),(int) (mostCurrent._activity.getWidth()-(int) (((mostCurrent._ltime[(int) (1)].getLeft()+mostCurrent._ltime[(int) (1)].getWidth()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)))*2)),mostCurrent._ltime[(int) (1)].getHeight());
 };
 }else {
_lib_desine(mostCurrent._ltime[(int) (1)],"","00:00",(int) (11),anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Gravity.CENTER,(TypefaceWrapper)(AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("iransans_medium.ttf"))),(PanelWrapper)(AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (android.view.ViewGroup)(mostCurrent._activity.getObject()))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA),(int) (mostCurrent._activity.getHeight()-mostCurrent._activity.getHeight()/(double)3),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (9),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
_lib_desine(mostCurrent._ltime[(int) (2)],"","00:00",(int) (11),anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Gravity.CENTER,(TypefaceWrapper)(AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("iransans_medium.ttf"))),(PanelWrapper)(AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (android.view.ViewGroup)(mostCurrent._activity.getObject()))),(int) (mostCurrent._activity.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA)-mostCurrent._ltime[(int) (1)].getWidth()),mostCurrent._ltime[(int) (1)].getTop(),mostCurrent._ltime[(int) (1)].getWidth(),mostCurrent._ltime[(int) (1)].getHeight());
mostCurrent._activity.AddView((android.view.View)(mostCurrent._progres.getObject()),(int) (mostCurrent._ltime[(int) (1)].getLeft()+mostCurrent._ltime[(int) (1)].getWidth()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)),mostCurrent._ltime[(int) (1)].getTop(),(int) (mostCurrent._activity.getWidth()-(int) (((mostCurrent._ltime[(int) (1)].getLeft()+mostCurrent._ltime[(int) (1)].getWidth()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)))*2)),mostCurrent._ltime[(int) (1)].getHeight());
 }
;
mostCurrent._playm.Initialize(mostCurrent.activityBA,"play_puse");
// The play-button icon and the wave's motion follow the player's state at create time; _update
// repeats the same logic on later changes.
if (mostCurrent._starter._playmusic.IsPlaying()) { 
mostCurrent._playm.setBackground((android.graphics.drawable.Drawable)(_xml("pause_ui")));
mostCurrent._waveview.setPrepareToRemoveWaveEnabled(anywheresoftware.b4a.keywords.Common.True);
((AXWeavingState)(AbsObjectWrapper.ConvertToWrapper(new AXWeavingState(), mostCurrent._waveview.getCurrentState()))).setSupportWaves(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._waveview.Invalidate();
 }else {
mostCurrent._playm.setBackground((android.graphics.drawable.Drawable)(_xml("play_ui")));
mostCurrent._waveview.setPrepareToRemoveWaveEnabled(anywheresoftware.b4a.keywords.Common.False);
((AXWeavingState)(AbsObjectWrapper.ConvertToWrapper(new AXWeavingState(), mostCurrent._waveview.getCurrentState()))).setSupportWaves(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._waveview.Invalidate();
 };
// The play button is a 20%x square, centred horizontally, with its top 35%x above the bottom edge.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._playm.getObject()),(int) ((mostCurrent._activity.getWidth()/(double)2-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA))),(int) (mostCurrent._activity.getHeight()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (35),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA));
_private = new anywheresoftware.b4a.objects.ImageViewWrapper();
_private.Initialize(mostCurrent.activityBA,"private");
_private.setBackground((android.graphics.drawable.Drawable)(_xml("private_ui")));
// The private button ends 4%x left of play (left = play.left - 14%x, width 10%x) and is centred on
// play's middle. next starts 4%x right of play with the same size, so the pair is symmetric.
mostCurrent._activity.AddView((android.view.View)(_private.getObject()),(int) (mostCurrent._playm.getLeft()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (14),mostCurrent.activityBA)),(int) (mostCurrent._playm.getTop()+mostCurrent._playm.getHeight()/(double)2-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
_next = new anywheresoftware.b4a.objects.ImageViewWrapper();
_next.Initialize(mostCurrent.activityBA,"next");
_next.setBackground((android.graphics.drawable.Drawable)(_xml("next_ui")));
mostCurrent._activity.AddView((android.view.View)(_next.getObject()),(int) (mostCurrent._playm.getLeft()+mostCurrent._playm.getWidth()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA)),_private.getTop(),_private.getWidth(),_private.getHeight());
mostCurrent._repeatplay.Initialize(mostCurrent.activityBA,"repeat");
// The repeat button is a 6%x square, 4%x in from the elapsed label's left edge, and centred on the
// private button's vertical middle.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._repeatplay.getObject()),(int) (mostCurrent._ltime[(int) (1)].getLeft()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA)),(int) (_private.getTop()+_private.getHeight()/(double)2-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6),mostCurrent.activityBA));
// The saved mode picks the icon: 1 gives other, 2 shuffie, 3 repeat and 4 repeatone. A missing
// file gets the mode-1 icon; any other file content leaves the icon unset.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"repeat")) { 
if ((anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"repeat")).equals("1")) { 
mostCurrent._repeatplay.setBackground((android.graphics.drawable.Drawable)(_xml("other")));
 }else if((anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"repeat")).equals("2")) { 
mostCurrent._repeatplay.setBackground((android.graphics.drawable.Drawable)(_xml("shuffie")));
 }else if((anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"repeat")).equals("3")) { 
mostCurrent._repeatplay.setBackground((android.graphics.drawable.Drawable)(_xml("repeat")));
 }else if((anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"repeat")).equals("4")) { 
mostCurrent._repeatplay.setBackground((android.graphics.drawable.Drawable)(_xml("repeatone")));
 };
 }else {
mostCurrent._repeatplay.setBackground((android.graphics.drawable.Drawable)(_xml("other")));
 };
_listmusic = new anywheresoftware.b4a.objects.ImageViewWrapper();
_listmusic.Initialize(mostCurrent.activityBA,"listmusic");
_listmusic.setBackground((android.graphics.drawable.Drawable)(_xml("playlist_ui")));
// The list button mirrors the repeat button across the vertical centre line.
mostCurrent._activity.AddView((android.view.View)(_listmusic.getObject()),(int) (mostCurrent._activity.getWidth()-(mostCurrent._repeatplay.getLeft()+mostCurrent._repeatplay.getWidth())),mostCurrent._repeatplay.getTop(),mostCurrent._repeatplay.getWidth(),mostCurrent._repeatplay.getHeight());
_appcompat = new AppCompatBase();
_back = new anywheresoftware.b4a.objects.ImageViewWrapper();
_back.Initialize(mostCurrent.activityBA,"back");
_back.setBackground((android.graphics.drawable.Drawable)(_xml("ic_app_bar_retract")));
_back.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
// The back icon is an 8%x square, 5%x from the left, sitting 3%x below the status bar.
mostCurrent._activity.AddView((android.view.View)(_back.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA),(int) (_appcompat.GetStatusBarHeight(mostCurrent.activityBA)+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (8),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (8),mostCurrent.activityBA));
// Recolours the icon white: the background bitmap is tinted by _changecolorbasedonalphalevel and
// then set as the image with FILL gravity.
_setbitmapwithfitorfill((B4XViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _back.getObject())),_changecolorbasedonalphalevel((B4XViewWrapper.B4XBitmapWrapper)(AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper.B4XBitmapWrapper(), _back.getBitmap())),anywheresoftware.b4a.keywords.Common.Colors.White));
mostCurrent._menu.Initialize(mostCurrent.activityBA,"menu");
mostCurrent._menu.setBackground((android.graphics.drawable.Drawable)(_xml("ic_music_more")));
mostCurrent._menu.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
// The menu icon mirrors the back icon at the right edge.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._menu.getObject()),(int) (mostCurrent._activity.getWidth()-_back.getWidth()-_back.getLeft()),_back.getTop(),_back.getWidth(),_back.getHeight());
_setbitmapwithfitorfill((B4XViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), mostCurrent._menu.getObject())),_changecolorbasedonalphalevel((B4XViewWrapper.B4XBitmapWrapper)(AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper.B4XBitmapWrapper(), mostCurrent._menu.getBitmap())),anywheresoftware.b4a.keywords.Common.Colors.White));
mostCurrent._favorited.Initialize(mostCurrent.activityBA,"favorited");
mostCurrent._favorited.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
// The favourite icon sits 15%x above the seek bar's top, aligned with the elapsed label, and is
// 2%x smaller than back.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._favorited.getObject()),mostCurrent._ltime[(int) (1)].getLeft(),(int) (mostCurrent._progres.getTop()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),mostCurrent.activityBA)),(int) (_back.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)),(int) (_back.getHeight()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)));
_favorit = new anywheresoftware.b4a.objects.collections.List();
_nfavorit = new anywheresoftware.b4a.objects.collections.List();
_favorit.Initialize();
_nfavorit.Initialize();
_nfavorit.Clear();
_favorit.Clear();
// favoritdir and favoritname are parallel lists, and the code below always writes them together. A
// song is shown as a favourite when one entry holds both its dir and its name.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"favoritname")) { 
_favorit = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"favoritdir");
_nfavorit = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"favoritname");
if (_favorit.IndexOf(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"dir"))!=-1) { 
if (mostCurrent._check_dir._indexof(_favorit,_nfavorit,anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"dir"),anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"name"))!=-1) { 
mostCurrent._favorited.setBackground((android.graphics.drawable.Drawable)(_xml("ic_favorite_filled")));
 }else {
mostCurrent._favorited.setBackground((android.graphics.drawable.Drawable)(_xml("ic_collect")));
 };
 }else {
mostCurrent._favorited.setBackground((android.graphics.drawable.Drawable)(_xml("ic_collect")));
 };
 }else {
mostCurrent._favorited.setBackground((android.graphics.drawable.Drawable)(_xml("ic_collect")));
 };
_setbitmapwithfitorfill((B4XViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), mostCurrent._favorited.getObject())),_changecolorbasedonalphalevel((B4XViewWrapper.B4XBitmapWrapper)(AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper.B4XBitmapWrapper(), mostCurrent._favorited.getBitmap())),anywheresoftware.b4a.keywords.Common.Colors.White));
// The ring icon mirrors the favourite icon over the duration label; it is built and tinted but
// left hidden.
_ringsung = new anywheresoftware.b4a.objects.ImageViewWrapper();
_ringsung.Initialize(mostCurrent.activityBA,"ringsung");
_ringsung.setBackground((android.graphics.drawable.Drawable)(_xml("ic_notification_player")));
_ringsung.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._activity.AddView((android.view.View)(_ringsung.getObject()),mostCurrent._ltime[(int) (2)].getLeft(),(int) (mostCurrent._progres.getTop()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),mostCurrent.activityBA)),mostCurrent._favorited.getWidth(),mostCurrent._favorited.getHeight());
_setbitmapwithfitorfill((B4XViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _ringsung.getObject())),_changecolorbasedonalphalevel((B4XViewWrapper.B4XBitmapWrapper)(AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper.B4XBitmapWrapper(), _ringsung.getBitmap())),anywheresoftware.b4a.keywords.Common.Colors.White));
_ringsung.setVisible(anywheresoftware.b4a.keywords.Common.False);
// _downlist adds the queue sheet before pmenu is added, so pmenu is drawn above the sheet.
_downlist();
mostCurrent._pmenu.Initialize(mostCurrent.activityBA,"pmenu");
mostCurrent._pmenu.setVisible(anywheresoftware.b4a.keywords.Common.False);
// Translucent black with alpha 31 out of 255, covering the whole screen while the menu is open.
mostCurrent._pmenu.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (31),(int) (0),(int) (0),(int) (0)));
mostCurrent._p1menu.Initialize(mostCurrent.activityBA,"");
mostCurrent._p2menu.Initialize(mostCurrent.activityBA,"");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pmenu.getObject()),(int) (0),(int) (0),mostCurrent._activity.getWidth(),mostCurrent._activity.getHeight());
return "";
}
/**
 * Back closes whichever layer is open, the queue sheet first and then the menu; with nothing open,
 * it leaves the screen. Volume keys only refresh the menu's volume bar and icon. Returning False
 * lets the system handle the key, and for back HandleKeyDelayed then also finishes the activity.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if ((_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK)) { 
if ((mostCurrent._panelcolorlistview.getVisible()==anywheresoftware.b4a.keywords.Common.True)) { 
mostCurrent._panelcolorlistview.SetVisibleAnimated((int) (200),anywheresoftware.b4a.keywords.Common.False);
// Sliding the sheet to top = activity height puts it just below the visible screen.
mostCurrent._panellistview.SetLayoutAnimated((int) (200),mostCurrent._panellistview.getLeft(),mostCurrent._activity.getHeight(),mostCurrent._panellistview.getWidth(),mostCurrent._panellistview.getHeight());
return anywheresoftware.b4a.keywords.Common.True;
 };
if ((mostCurrent._pmenu.getVisible()==anywheresoftware.b4a.keywords.Common.True)) { 
_cancell_click();
return anywheresoftware.b4a.keywords.Common.True;
 };
if ((mostCurrent._pmenu.getVisible()==anywheresoftware.b4a.keywords.Common.True) && (mostCurrent._p2menu.getVisible()==anywheresoftware.b4a.keywords.Common.True)) { 
_cancell_click();
return anywheresoftware.b4a.keywords.Common.True;
 };
// _sexit is tried first; if StartActivity throws for it, activity_start is opened instead.
try {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,_sexit);
mostCurrent._activity.Finish();
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(java.lang.Object)(mostCurrent._activity_start.getObject()));
mostCurrent._activity.Finish();
 };
 }else if ((_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_VOLUME_DOWN) || (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_VOLUME_UP)) { 
// The volume bar and icon exist only after the menu has been built at least once.
if ((mostCurrent._progressvolom.IsInitialized())) { 
mostCurrent._progressvolom.setValue(new anywheresoftware.b4a.phone.Phone().GetVolume((int) (3)));
if ((new anywheresoftware.b4a.phone.Phone().GetVolume((int) (3))>0)) { 
mostCurrent._imvolome.setBackground((android.graphics.drawable.Drawable)(_xml("ic_music_bar_volume_bg")));
 }else {
mostCurrent._imvolome.setBackground((android.graphics.drawable.Drawable)(_xml("ic_volumedown")));
 };
_setbitmapwithfitorfill((B4XViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), mostCurrent._imvolome.getObject())),_changecolorbasedonalphalevel((B4XViewWrapper.B4XBitmapWrapper)(AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper.B4XBitmapWrapper(), mostCurrent._imvolome.getBitmap())),anywheresoftware.b4a.keywords.Common.Colors.Black));
 };
 };
return false;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Same exit path as the back key when no layer is open.
 */
public static String  _back_click() throws Exception{
try {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,_sexit);
mostCurrent._activity.Finish();
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(java.lang.Object)(mostCurrent._activity_start.getObject()));
mostCurrent._activity.Finish();
 };
return "";
}
/**
 * Receives the bitmap from the blurOnThread call in _get_about (event name Blur) and shows it in
 * the oversized background view.
 */
public static String  _blur_end(CanvasWrapper.BitmapWrapper _bmp) throws Exception{
mostCurrent._imbackgrand.setBitmap(_bmp.getObject());
mostCurrent._imbackgrand.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
return "";
}
/**
 * The CANCELL labels built in _panel_menu raise this through their event name; it closes the menu
 * layer and the delete confirmation.
 */
public static String  _cancell_click() throws Exception{
mostCurrent._pmenu.SetVisibleAnimated((int) (200),anywheresoftware.b4a.keywords.Common.False);
mostCurrent._p2menu.SetVisibleAnimated((int) (200),anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Copies the bitmap into a bitmapcreator of the same size, rewrites every pixel row by row, and
 * returns a new bitmap. Transparent pixels stay transparent, so the icon keeps its shape. With
 * white as the target, a grey pixel at alpha 128 becomes white at alpha 128.
 */
public static B4XViewWrapper.B4XBitmapWrapper  _changecolorbasedonalphalevel(B4XViewWrapper.B4XBitmapWrapper _b4xbmp,int _targetcolor) throws Exception{
b4a.example.bitmapcreator _bc = null;
int _y = 0;
int _x = 0;
b4a.example.bitmapcreator._argbcolor _targetcolorargb = null;
b4a.example.bitmapcreator._argbcolor _srcargb = null;
_bc = new b4a.example.bitmapcreator();
_bc._initialize(processBA,(int) (_b4xbmp.getWidth()),(int) (_b4xbmp.getHeight()));
_bc._copypixelsfrombitmap(_b4xbmp);
_targetcolorargb = new b4a.example.bitmapcreator._argbcolor();
_srcargb = new b4a.example.bitmapcreator._argbcolor();
_bc._colortoargb(_targetcolor,_targetcolorargb);
{
// Both loops run from 0 to size - 1 inclusive; a bitmap with no rows or columns is returned
// unchanged.
final int step4 = 1;
final int limit4 = (int) (_bc._mheight-1);
_y = (int) (0) ;
for (;_y <= limit4 ;_y = _y + step4 ) {
{
final int step5 = 1;
final int limit5 = (int) (_bc._mwidth-1);
_x = (int) (0) ;
for (;_x <= limit5 ;_x = _x + step5 ) {
_bc._getargb(_x,_y,_srcargb);
// every non-transparent pixel takes the target colour and keeps its alpha
if (_srcargb.a>0) { 
_srcargb.r = _targetcolorargb.r;
_srcargb.g = _targetcolorargb.g;
_srcargb.b = _targetcolorargb.b;
_bc._setargb(_x,_y,_srcargb);
 };
 }
};
 }
};
return _bc._getbitmap();
}
/**
 * Removes the menu song from the queue files when its name is in listname and its dir appears
 * anywhere in listdir; both lists lose the name's position. For example, listname [a, b] with
 * listdir [x, y], smenu b and sdmenu y removes index 1 from both. The list is refreshed whenever
 * both files are non-empty.
 */
public static String  _checkd() throws Exception{
anywheresoftware.b4a.objects.collections.List _listaa = null;
anywheresoftware.b4a.objects.collections.List _listnn = null;
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listdir")==anywheresoftware.b4a.keywords.Common.True && anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listname")==anywheresoftware.b4a.keywords.Common.True) { 
if (anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listdir").getSize()>0 && anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listname").getSize()>0) { 
_listaa = new anywheresoftware.b4a.objects.collections.List();
_listnn = new anywheresoftware.b4a.objects.collections.List();
_listaa.Initialize();
_listaa.Clear();
_listaa = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listdir");
_listnn.Initialize();
_listnn.Clear();
_listnn = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listname");
if ((_listnn.IndexOf(mostCurrent._smenu)>=0)) { 
if ((_listaa.IndexOf(mostCurrent._sdmenu)>=0)) { 
// listnn is still unchanged when the next line looks up the index again, so both lines remove the
// same position.
_listaa.RemoveAt(_listnn.IndexOf(mostCurrent._smenu));
_listnn.RemoveAt(_listnn.IndexOf(mostCurrent._smenu));
anywheresoftware.b4a.keywords.Common.File.WriteList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listdir",_listaa);
anywheresoftware.b4a.keywords.Common.File.WriteList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listname",_listnn);
 };
 };
mostCurrent._lvlist.notifyDataSetChanged();
 };
 };
return "";
}
/**
 * Starts the resumable confirmation flow and returns before anything is cleared; the dialog's
 * answer arrives later.
 */
public static void  _clearlist_click() throws Exception{
ResumableSub_clearlist_click rsub = new ResumableSub_clearlist_click(null);
rsub.resume(processBA, null);
}
/**
 * Step machine for the clear-queue dialog. state is the next step to run, and catchState is the
 * step that an exception jumps to.
 */
public static class ResumableSub_clearlist_click extends BA.ResumableSub {
public ResumableSub_clearlist_click(com.SelroMex.MusicPlayer.play_ui parent) {
this.parent = parent;
}
com.SelroMex.MusicPlayer.play_ui parent;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Each pass runs one step. Step 6 returns after starting WaitFor and is resumed later with
    // result holding the event arguments.
    while (true) {
        try {
        switch (state) {
            case -1:
return;
case 0:
this.state = 1;
break;

// From here on, any exception is routed to step 13, which logs it.
case 1:
this.state = 14;
this.catchState = 13;
this.state = 3;
break;
case 3:
this.state = 4;
this.catchState = 13;
break;

case 4:
this.state = 11;
// An empty queue skips the dialog and goes through 11 and 14 to the end.
if (anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listdir").getSize()>0) { 
this.state = 6;
}
break;

case 6:
this.state = 7;
// Async dialog with ok and CANCELL buttons. WaitFor suspends on msgbox_result and resumes the flow
// at step 15.
anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence("Remove all song from this playlist ?"),BA.ObjectToCharSequence(""),"ok","CANCELL","",(CanvasWrapper.BitmapWrapper)(AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null))),processBA,anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 15;
return;
case 15:
this.state = 7;
// result[0] is the button that was pressed.
_result = (Integer) result[0];
break;

case 7:
this.state = 10;
if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
this.state = 9;
}
break;

case 9:
this.state = 10;
// Stops playback and the starter's progress timer, wipes the saved song state with _empty, and
// returns to activity_start.
parent.mostCurrent._starter._playmusic.Stop();
parent.mostCurrent._starter._timeprogres.setEnabled(anywheresoftware.b4a.keywords.Common.False);
parent._empty();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(java.lang.Object)(parent.mostCurrent._activity_start.getObject()));
parent.mostCurrent._activity.Finish();
break;

case 10:
this.state = 11;
break;

case 11:
this.state = 14;
break;

case 13:
this.state = 14;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("25177358",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(parent.mostCurrent.activityBA)),0);
break;

case 14:
this.state = -1;
this.catchState = 0;
break;

            }
        } catch (Exception e) {
            // With catchState 0, nothing in this flow handles the error, so it is thrown out of
            // resume.
            if (this.catchState == 0)
                throw e;
            this.state = this.catchState;
            processBA.setLastException(e);
        }
    }
}
}
/**
 * Has no body; the dialog's answer reaches ResumableSub_clearlist_click through its WaitFor.
 */
public static void  _msgbox_result(int _result) throws Exception{
}
/**
 * Initialize2 takes colour, corner radius, border width and border colour, so the value passed as
 * _borderw sets the corner radius. For example, _downlist's 15dip rounds the sheet's corners with
 * no border.
 */
public static String  _color_view(anywheresoftware.b4a.objects.ConcreteViewWrapper _cv,int _color,int _borderw,int _cornerradius,int _bordercolor) throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _card = null;
_card = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_card.Initialize2(_color,_borderw,_cornerradius,_bordercolor);
_cv.setBackground((android.graphics.drawable.Drawable)(_card.getObject()));
return "";
}
/**
 * Hands the menu song and the checkbox state to check_dir and runs its delete sub. _check becomes
 * "true" only when the checkbox exists and is ticked.
 */
public static String  _delete_click() throws Exception{
mostCurrent._check_dir._project = com.SelroMex.MusicPlayer.play_ui.getObject();
mostCurrent._check_dir._check = BA.ObjectToString(mostCurrent._checkdelete.IsInitialized() && mostCurrent._checkdelete.getChecked());
mostCurrent._check_dir._sdmenu = mostCurrent._sdmenu;
mostCurrent._check_dir._smenu = mostCurrent._smenu;
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(java.lang.Object)(mostCurrent._check_dir.getObject()),"delete");
return "";
}
/**
 * Turns off the vertical scrollbar through reflection, passing the boolean as a string with its
 * type name.
 */
public static String  _disablescroolbar(ListViewWrapper _lv) throws Exception{
Reflection _jo = null;
_jo = new Reflection();
_jo.Target = _lv.getObject();
_jo.RunMethod2("setVerticalScrollBarEnabled",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.False),"java.lang.boolean");
return "";
}
/**
 * Loads the queue lists and builds the bottom sheet: a dim layer, then a white panel holding a
 * header icon and label, a clear button and the recycler list.
 */
public static String  _downlist() throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _p = null;
anywheresoftware.b4a.objects.LabelWrapper _il = null;
anywheresoftware.b4a.objects.ImageViewWrapper _cl = null;
// The lists are initialised before the read, so a failed read leaves them empty rather than
// uninitialised.
mostCurrent._listdmenu.Initialize();
mostCurrent._listdmenu.Clear();
mostCurrent._listnmenu.Initialize();
mostCurrent._listnmenu.Clear();
try {
mostCurrent._listdmenu = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listdir");
mostCurrent._listnmenu = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listname");
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("25373962",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
mostCurrent._panelcolorlistview.Initialize(mostCurrent.activityBA,"panelcolorlistview");
// The dim layer uses alpha 54, a little darker than the menu layer's 31.
mostCurrent._panelcolorlistview.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (54),(int) (0),(int) (0),(int) (0)));
mostCurrent._panelcolorlistview.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._activity.AddView((android.view.View)(mostCurrent._panelcolorlistview.getObject()),(int) (0),(int) (0),mostCurrent._activity.getWidth(),mostCurrent._activity.getHeight());
mostCurrent._panellistview.Initialize(mostCurrent.activityBA,"");
_color_view((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.objects.ConcreteViewWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._panellistview.getObject()))),anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15)),(int) (0),anywheresoftware.b4a.keywords.Common.Colors.Transparent);
// The sheet starts just below the screen (top = height) and is three quarters of the height tall;
// _listmusic_click slides it up.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._panellistview.getObject()),(int) (0),mostCurrent._activity.getHeight(),mostCurrent._activity.getWidth(),(int) (((int) (mostCurrent._activity.getHeight()-mostCurrent._activity.getHeight()/(double)4))));
_p = new anywheresoftware.b4a.objects.ImageViewWrapper();
_p.Initialize(mostCurrent.activityBA,"");
mostCurrent._panellistview.AddView((android.view.View)(_p.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6),mostCurrent.activityBA));
_il = new anywheresoftware.b4a.objects.LabelWrapper();
_il.Initialize(mostCurrent.activityBA,"");
// A failed read inside this block is logged, and the header may be left without its text.
try {
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"repeat")) { 
if ((anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"repeat")).equals("1")) { 
_p.setBackground((android.graphics.drawable.Drawable)(_xml("otherb")));
_il.setText(BA.ObjectToCharSequence("Play is order("+anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listdir").getSize()+" songs)"));
 }else if((anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"repeat")).equals("2")) { 
_p.setBackground((android.graphics.drawable.Drawable)(_xml("shuffieb")));
_il.setText(BA.ObjectToCharSequence("Shuffie("+anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listdir").getSize()+" songs)"));
 }else if((anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"repeat")).equals("3")) { 
_p.setBackground((android.graphics.drawable.Drawable)(_xml("repeatb")));
_il.setText(BA.ObjectToCharSequence("Repeat("+anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listdir").getSize()+" songs)"));
 }else if((anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"repeat")).equals("4")) { 
_p.setBackground((android.graphics.drawable.Drawable)(_xml("repeatoneb")));
_il.setText(BA.ObjectToCharSequence("repeat current song("+anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listdir").getSize()+" songs)"));
 };
 }else {
_il.setText(BA.ObjectToCharSequence("Play is order("+anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listdir").getSize()+" songs)"));
_p.setBackground((android.graphics.drawable.Drawable)(_xml("otherb")));
 };
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("25374003",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
_il.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_il.setGravity((int)(anywheresoftware.b4a.keywords.Common.Gravity.LEFT+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_il.setTextSize((float) (15));
_il.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("iransans_medium.ttf"));
// The label fills the header between the mirrored insets: width = panel width - 2×(icon left +
// icon width + 2%x).
mostCurrent._panellistview.AddView((android.view.View)(_il.getObject()),(int) (_p.getLeft()+_p.getWidth()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)),(int) (_p.getTop()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA)),(int) (mostCurrent._panellistview.getWidth()-(_p.getLeft()+_p.getWidth()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA))*2),(int) (_p.getHeight()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)));
_cl = new anywheresoftware.b4a.objects.ImageViewWrapper();
// Event name clearlist sends taps on the broom to _clearlist_click.
_cl.Initialize(mostCurrent.activityBA,"clearlist");
_cl.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icons8_broom_100px.png").getObject()));
_cl.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._panellistview.AddView((android.view.View)(_cl.getObject()),(int) (mostCurrent._panellistview.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (11),mostCurrent.activityBA)),_p.getTop(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6),mostCurrent.activityBA));
// Builds lvlist as a plain list with event prefix lvlist, which wires up getitemcount,
// oncreateviewholder, onbindviewholder and itemclick.
mostCurrent._lvlist.Initializer(mostCurrent.activityBA,"lvlist").ListView().Build();
// Shifting right and then left by one clears only bit 0. That bit is already 0 in ARGB(60,0,0,0),
// so the divider colour passes through unchanged.
mostCurrent._lvlist.Divider().Add1((int) (anywheresoftware.b4a.keywords.Common.Bit.ShiftLeft(anywheresoftware.b4a.keywords.Common.Bit.UnsignedShiftRight(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (60),(int) (0),(int) (0),(int) (0)),(int) (1)),(int) (1))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)));
mostCurrent._panellistview.AddView((android.view.View)(mostCurrent._lvlist.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA),(int) (_il.getTop()+_il.getHeight()),(int) (mostCurrent._panellistview.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA)),(int) (mostCurrent._panellistview.getHeight()-_il.getTop()-_il.getHeight()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA)));
// The list is shown only when both queue files exist.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listdir")==anywheresoftware.b4a.keywords.Common.True && anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listname")==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._lvlist.Show();
 };
return "";
}
/**
 * Resets every saved playback file so that no current song or queue remains, and shows the
 * placeholder art.
 */
public static String  _empty() throws Exception{
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"playsong","");
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"aplay",BA.NumberToString(0));
mostCurrent._listdmenu.Clear();
mostCurrent._listnmenu.Clear();
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"dir","");
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"name","");
anywheresoftware.b4a.keywords.Common.File.WriteList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listdir",mostCurrent._listdmenu);
anywheresoftware.b4a.keywords.Common.File.WriteList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listname",mostCurrent._listnmenu);
// This second write to aplay leaves it as an empty string.
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"aplay","");
mostCurrent._immusic.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icons8_musical_notes_480px-Recovered.png").getObject()));
mostCurrent._immusic.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
return "";
}
/**
 * Toggles the current song, from the "dir"/"name" files, in favourites and rewrites both parallel
 * lists. Removal uses the index where dir and name both match, so they must stay aligned. The new icon is
 * recoloured white after it is set.
 */
public static String  _favorited_click() throws Exception{
anywheresoftware.b4a.objects.collections.List _lista = null;
anywheresoftware.b4a.objects.collections.List _listn = null;
_lista = new anywheresoftware.b4a.objects.collections.List();
_listn = new anywheresoftware.b4a.objects.collections.List();
_lista.Initialize();
_listn.Initialize();
_listn.Clear();
_lista.Clear();
// Only favoritname's existence is checked before both favourites files are read.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"favoritname")) { 
_lista = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"favoritdir");
_listn = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"favoritname");
// The dir-only IndexOf is a first filter; the dir-and-name match from check_dir._indexof decides
// whether the song is removed.
if (_lista.IndexOf(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"dir"))!=-1) { 
int _fav = mostCurrent._check_dir._indexof(_lista,_listn,anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"dir"),anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"name"));
if (_fav!=-1) { 
_lista.RemoveAt(_fav);
_listn.RemoveAt(_fav);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("1 song removed"),anywheresoftware.b4a.keywords.Common.False);
mostCurrent._favorited.setBackground((android.graphics.drawable.Drawable)(_xml("ic_collect")));
 }else {
_lista.Add((Object)(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"dir")));
_listn.Add((Object)(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"name")));
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Added to favorites"),anywheresoftware.b4a.keywords.Common.False);
mostCurrent._favorited.setBackground((android.graphics.drawable.Drawable)(_xml("ic_favorite_filled")));
 };
 }else {
_lista.Add((Object)(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"dir")));
_listn.Add((Object)(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"name")));
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Added to favorites"),anywheresoftware.b4a.keywords.Common.False);
mostCurrent._favorited.setBackground((android.graphics.drawable.Drawable)(_xml("ic_favorite_filled")));
 };
 }else {
_lista.Add((Object)(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"dir")));
_listn.Add((Object)(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"name")));
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Added to favorites"),anywheresoftware.b4a.keywords.Common.False);
mostCurrent._favorited.setBackground((android.graphics.drawable.Drawable)(_xml("ic_favorite_filled")));
 };
anywheresoftware.b4a.keywords.Common.File.WriteList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"favoritdir",_lista);
anywheresoftware.b4a.keywords.Common.File.WriteList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"favoritname",_listn);
_setbitmapwithfitorfill((B4XViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), mostCurrent._favorited.getObject())),_changecolorbasedonalphalevel((B4XViewWrapper.B4XBitmapWrapper)(AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper.B4XBitmapWrapper(), mostCurrent._favorited.getBitmap())),anywheresoftware.b4a.keywords.Common.Colors.White));
return "";
}
/**
 * Shows a song's cover and rebuilds the wave around it: the cover or the nophoto asset, rounded
 * corners, a background blur that finishes in _blur_end, and a radial-shader wave state 20dip
 * wider than the wave view. Any exception takes the same path as a song without a cover.
 */
public static String  _get_about(String _dir,String _file) throws Exception{
id3 _lib = null;
CanvasWrapper.BitmapWrapper _bmp = null;
AXWeavingState _waveweavingstate = null;
try {
_lib = new id3();
_lib._initialize(processBA,_dir,_file);
if (_lib._haspictures) { 
_bmp = _lib._cover();
mostCurrent._immusic.SetBackgroundImageNew((android.graphics.Bitmap)(_bmp.getObject()));
mostCurrent._immusic.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._imbackgrand.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_rot(mostCurrent._immusic,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (180)));
// The blur at radius 24 runs off the main thread, and its result arrives as the Blur event.
mostCurrent._u.blurOnThread(mostCurrent.activityBA,(android.graphics.Bitmap)(_bmp.getObject()),(int) (24),"Blur");
_waveweavingstate = new AXWeavingState();
_waveweavingstate.Initialize3((int) (1),mostCurrent._waveview.CreateRadialShader((float) (200),anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Colors.White));
// Width is the wave's width + 20dip and height is set equal, giving a square slightly larger than
// the view: 460 px for a 400 px wave at density 3.
_waveweavingstate.setWidth((int) (mostCurrent._waveview.getWidth()+(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)))));
_waveweavingstate.setHeight(_waveweavingstate.getWidth());
mostCurrent._waveview.AddState((int) (1),(Object)(_waveweavingstate.getObject()));
mostCurrent._waveview.SetState((int) (1));
mostCurrent._waveview.setCircleEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._waveview.setAmplitude((float) (-1));
 }else {
mostCurrent._immusic.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"nophoto.png").getObject()));
mostCurrent._immusic.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._imbackgrand.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_rot(mostCurrent._immusic,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (180)));
// Here the blur source is immusic's bitmap after _rot has rounded it.
mostCurrent._u.blurOnThread(mostCurrent.activityBA,mostCurrent._immusic.getBitmap(),(int) (24),"Blur");
_waveweavingstate = new AXWeavingState();
_waveweavingstate.Initialize3((int) (1),mostCurrent._waveview.CreateRadialShader((float) (200),(int) (BA.ObjectToNumber(_getcolorpic(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"nophoto.png",(int) (1)))),(int) (BA.ObjectToNumber(_getcolorpic(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"nophoto.png",(int) (1))))));
_waveweavingstate.setWidth((int) (mostCurrent._waveview.getWidth()+(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)))));
_waveweavingstate.setHeight(_waveweavingstate.getWidth());
mostCurrent._waveview.AddState((int) (1),(Object)(_waveweavingstate.getObject()));
mostCurrent._waveview.SetState((int) (1));
mostCurrent._waveview.setCircleEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._waveview.setAmplitude((float) (-1));
 };
 } 
       catch (Exception e) {
			// Falls back to the nophoto art and colours, the same as a song without a cover.
			processBA.setLastException(e);
mostCurrent._immusic.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"nophoto.png").getObject()));
mostCurrent._immusic.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._imbackgrand.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_rot(mostCurrent._immusic,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (180)));
mostCurrent._u.blurOnThread(mostCurrent.activityBA,mostCurrent._immusic.getBitmap(),(int) (24),"Blur");
_waveweavingstate = new AXWeavingState();
_waveweavingstate.Initialize3((int) (1),mostCurrent._waveview.CreateRadialShader((float) (200),(int) (BA.ObjectToNumber(_getcolorpic(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"nophoto.png",(int) (1)))),(int) (BA.ObjectToNumber(_getcolorpic(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"nophoto.png",(int) (1))))));
_waveweavingstate.setWidth((int) (mostCurrent._waveview.getWidth()+(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)))));
_waveweavingstate.setHeight(_waveweavingstate.getWidth());
mostCurrent._waveview.AddState((int) (1),(Object)(_waveweavingstate.getObject()));
mostCurrent._waveview.SetState((int) (1));
mostCurrent._waveview.setCircleEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._waveview.setAmplitude((float) (-1));
 };
return "";
}
/**
 * Splits a colour into [alpha, red, green, blue] by masking each byte and shifting it down
 * unsigned; 0x80FF0000 gives [128, 255, 0, 0].
 */
public static int[]  _getargb(int _color) throws Exception{
int[] _argb = null;
_argb = new int[(int) (4)];
;
_argb[(int) (0)] = anywheresoftware.b4a.keywords.Common.Bit.UnsignedShiftRight(anywheresoftware.b4a.keywords.Common.Bit.And(_color,(int) (0xff000000)),(int) (24));
_argb[(int) (1)] = anywheresoftware.b4a.keywords.Common.Bit.UnsignedShiftRight(anywheresoftware.b4a.keywords.Common.Bit.And(_color,(int) (0xff0000)),(int) (16));
_argb[(int) (2)] = anywheresoftware.b4a.keywords.Common.Bit.UnsignedShiftRight(anywheresoftware.b4a.keywords.Common.Bit.And(_color,(int) (0xff00)),(int) (8));
_argb[(int) (3)] = anywheresoftware.b4a.keywords.Common.Bit.And(_color,(int) (0xff));
return _argb;
}
public static Object  _getcolorpic(String _dir,String _file,int _t) throws Exception{
id3 _lib = null;
CanvasWrapper.BitmapWrapper _bmp = null;
Object _resualt = null;
int[] _array = null;
// colour of the centre pixel; t=0 reads the song cover, t=1 a bitmap file
_resualt = (Object)(0);
if ((_t==0)) { 
try {
_lib = new id3();
_lib._initialize(processBA,_dir,_file);
if (_lib._haspictures) { 
_bmp = _lib._cover();
 }else {
_bmp = new CanvasWrapper.BitmapWrapper();
_bmp.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"nophoto.png");
 };
 } 
       catch (Exception e) {
			processBA.setLastException(e);
_bmp = new CanvasWrapper.BitmapWrapper();
_bmp.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"nophoto.png");
 };
// For a 200×100 bitmap, the pixel read is (100, 50). _getargb splits it and Colors.ARGB rebuilds
// it, so the result equals that pixel's colour; a t other than 0 or 1 returns 0.
_array = _getargb(_bmp.GetPixel((int) ((_bmp.getWidth()/(double)2)),(int) ((_bmp.getHeight()/(double)2))));
_resualt = (Object)(anywheresoftware.b4a.keywords.Common.Colors.ARGB(_array[(int) (0)],_array[(int) (1)],_array[(int) (2)],_array[(int) (3)]));
 }else 
if ((_t==1)) { 
_bmp = new CanvasWrapper.BitmapWrapper();
_bmp.Initialize(_dir,_file);
_array = _getargb(_bmp.GetPixel((int) ((_bmp.getWidth()/(double)2)),(int) ((_bmp.getHeight()/(double)2))));
_resualt = (Object)(anywheresoftware.b4a.keywords.Common.Colors.ARGB(_array[(int) (0)],_array[(int) (1)],_array[(int) (2)],_array[(int) (3)]));
 };
return _resualt;
}
/**
 * Runs before activity_create for each new instance and replaces every view wrapper, so views from
 * an earlier instance are not reused. It also resets the menu strings and the ad tap counter.
 */
public static String  _globals() throws Exception{
mostCurrent._mydirname = "";
mostCurrent._myfilename = "";
mostCurrent._imbackgrand = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._progres = new anywheresoftware.b4a.objects.SeekBarWrapper();
mostCurrent._u = new com.maximus.UIUtils.UIUtils();
// All three slots get a new label; _lib_desine later initialises and places indexes 1 and 2.
mostCurrent._ltime = new anywheresoftware.b4a.objects.LabelWrapper[(int) (3)];
{
int d0 = mostCurrent._ltime.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._ltime[i0] = new anywheresoftware.b4a.objects.LabelWrapper();
}
}
;
mostCurrent._immusic = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._lmusic = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._playm = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._repeatplay = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._waveview = new com.aghajari.axwaveanimation.AXWaveView();
mostCurrent._lvlist = new wir.hitex.recycler.Hitex_LayoutView();
mostCurrent._panellistview = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panelcolorlistview = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._listdmenu = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._listnmenu = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._menu = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._favorited = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._pmenu = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._lacp = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._smenu = "";
mostCurrent._sdmenu = "";
mostCurrent._p1menu = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._p2menu = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._checkdelete = new de.amberhome.objects.appcompat.ACCheckBoxWrapper();
mostCurrent._imvolome = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._progressvolom = new anywheresoftware.b4a.objects.SeekBarWrapper();
mostCurrent._iad = new anywheresoftware.b4a.admobwrapper.AdViewWrapper.InterstitialAdWrapper();
_co = 0;
return "";
}
/**
 * A failed ad load is only logged; the button that triggered it has already skipped its action.
 */
public static String  _iad_failedtoreceivead(String _errormessage) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("269861377","failed: "+_errormessage,0);
return "";
}
public static String  _iad_presentscreen() throws Exception{
return "";
}
public static String  _iad_receivead() throws Exception{
// The ad is shown only when it reports ready.
if ((mostCurrent._iad.getReady())) { 
mostCurrent._iad.Show();
 };
return "";
}
/**
 * Initialises the label with _tag as its event name, styles it and adds it to _panel at the given
 * bounds. Initialize creates a fresh view on each call, which is why _panel_menu can pass _lacp
 * again every time the menu opens.
 */
public static String  _lib_desine(anywheresoftware.b4a.objects.LabelWrapper _labelname,String _tag,String _text,int _text_size,int _textcolor,int _gravity,anywheresoftware.b4a.keywords.constants.TypefaceWrapper _font,anywheresoftware.b4a.objects.PanelWrapper _panel,int _left,int _top,int _widthl,int _heightl) throws Exception{
_labelname.Initialize(mostCurrent.activityBA,_tag);
_labelname.setText(BA.ObjectToCharSequence(_text));
_labelname.setTextSize((float) (_text_size));
_labelname.setTextColor(_textcolor);
_labelname.setGravity(_gravity);
_labelname.setTypeface(_font.getObject());
_panel.AddView((android.view.View)(_labelname.getObject()),_left,_top,_widthl,_heightl);
return "";
}
/**
 * Opens the queue sheet only when both list files exist and listdir has at least one entry. The
 * sheet slides to top = H/4 + 10%x, which is 450 + 100 = 550 px on a 1000×1800 screen.
 */
public static String  _listmusic_click() throws Exception{
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listdir")==anywheresoftware.b4a.keywords.Common.True && anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listname")==anywheresoftware.b4a.keywords.Common.True) { 
if (anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listdir").getSize()>0) { 
mostCurrent._panelcolorlistview.SetVisibleAnimated((int) (200),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._panellistview.SetLayoutAnimated((int) (200),mostCurrent._panellistview.getLeft(),(int) (((int) (mostCurrent._activity.getHeight()/(double)4+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA)))),mostCurrent._panellistview.getWidth(),mostCurrent._panellistview.getHeight());
mostCurrent._lvlist.Show();
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Playlist is empty"),anywheresoftware.b4a.keywords.Common.False);
 };
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Playlist is empty"),anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Dispatches on the item's value, which _panel_menu sets to the item's text, so these strings must
 * match the ones in _la. Every action works on _sdmenu and _smenu. Most close the menu afterwards;
 * Delete instead swaps the option panel for the confirmation panel.
 */
public static String  _listviewp_itemclick(int _position,Object _value) throws Exception{
anywheresoftware.b4a.objects.collections.List _lista = null;
anywheresoftware.b4a.objects.collections.List _listn = null;
// Both favourite labels share one toggle, and the current lists decide whether the song is added
// or removed.
if ((((_value).equals(((Object)("Add to favorites")))) || ((_value).equals(((Object)("Remove from favorites")))))) { 
_lista = new anywheresoftware.b4a.objects.collections.List();
_listn = new anywheresoftware.b4a.objects.collections.List();
_lista.Initialize();
_listn.Initialize();
_listn.Clear();
_lista.Clear();
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"favoritname")) { 
_lista = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"favoritdir");
_listn = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"favoritname");
if (_lista.IndexOf((Object)(mostCurrent._sdmenu))!=-1) { 
int _fav = mostCurrent._check_dir._indexof(_lista,_listn,mostCurrent._sdmenu,mostCurrent._smenu);
if (_fav!=-1) { 
_lista.RemoveAt(_fav);
_listn.RemoveAt(_fav);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("1 song removed"),anywheresoftware.b4a.keywords.Common.False);
 }else {
_lista.Add((Object)(mostCurrent._sdmenu));
_listn.Add((Object)(mostCurrent._smenu));
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Added to favorites"),anywheresoftware.b4a.keywords.Common.False);
 };
 }else {
_lista.Add((Object)(mostCurrent._sdmenu));
_listn.Add((Object)(mostCurrent._smenu));
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Added to favorites"),anywheresoftware.b4a.keywords.Common.False);
 };
 }else {
_lista.Add((Object)(mostCurrent._sdmenu));
_listn.Add((Object)(mostCurrent._smenu));
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Added to favorites"),anywheresoftware.b4a.keywords.Common.False);
 };
anywheresoftware.b4a.keywords.Common.File.WriteList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"favoritdir",_lista);
anywheresoftware.b4a.keywords.Common.File.WriteList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"favoritname",_listn);
_cancell_click();
 }else 
if (((_value).equals("Add to playlist"))) { 
mostCurrent._activity_playlist._aclick = 1;
mostCurrent._activity_playlist._dirsong = mostCurrent._sdmenu;
mostCurrent._activity_playlist._namesong = mostCurrent._smenu;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(java.lang.Object)(mostCurrent._activity_playlist.getObject()));
_cancell_click();
 }else 
if (((_value).equals("View album"))) { 
mostCurrent._activity_album._slac = BA.ObjectToString(_about_song(mostCurrent._sdmenu,mostCurrent._smenu,"Album"));
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(java.lang.Object)(mostCurrent._activity_album.getObject()));
_cancell_click();
 }else 
if (((_value).equals("View artist"))) { 
mostCurrent._activity_artist._slac = BA.ObjectToString(_about_song(mostCurrent._sdmenu,mostCurrent._smenu,"Artist"));
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(java.lang.Object)(mostCurrent._activity_artist.getObject()));
_cancell_click();
 }else 
if (((_value).equals("Play next"))) { 
// Compares the concatenated dir + name strings; choosing the song that is already current stores
// nothing.
if (((anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"dir")+anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"name")).equals(mostCurrent._sdmenu+mostCurrent._smenu))) { 
_cancell_click();
 }else {
// Otherwise the menu song is saved in the nextdir and nextname files.
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"nextdir",mostCurrent._sdmenu);
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"nextname",mostCurrent._smenu);
_cancell_click();
 };
 }else 
if (((_value).equals("Song info"))) { 
mostCurrent._activity_info._sdir = mostCurrent._sdmenu;
mostCurrent._activity_info._sname = mostCurrent._smenu;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(java.lang.Object)(mostCurrent._activity_info.getObject()));
_cancell_click();
 }else 
if (((_value).equals("Delete"))) { 
// Hides the options and shows the confirmation panel; the actual deletion waits for its DELETE
// label.
mostCurrent._p1menu.SetVisibleAnimated((int) (200),anywheresoftware.b4a.keywords.Common.False);
mostCurrent._p2menu.SetVisibleAnimated((int) (200),anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
public static String  _lotti_onresult(boolean _loaded,Object _exception) throws Exception{
return "";
}
/**
 * Reads listdir from disk on every call, so the count follows the file, not _listdmenu.
 */
public static int  _lvlist_getitemcount() throws Exception{
return anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listdir").getSize();
}
/**
 * Plays the tapped queue entry. A tap on the playing song only closes the sheet, and an entry
 * whose file is missing is passed to check_dir for deletion.
 */
public static String  _lvlist_itemclick(anywheresoftware.b4a.objects.PanelWrapper _view,int _position) throws Exception{
// The in-memory lists are written to the files before anything else, and aplay records the tapped
// position.
anywheresoftware.b4a.keywords.Common.File.WriteList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listdir",mostCurrent._listdmenu);
anywheresoftware.b4a.keywords.Common.File.WriteList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listname",mostCurrent._listnmenu);
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"aplay",BA.NumberToString(_position));
if (mostCurrent._starter._playmusic.IsPlaying()) { 
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"playsong")) { 
// The playsong file holds "dir/name", the same format built from the two lists here.
if ((anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"playsong")).equals(BA.ObjectToString(mostCurrent._listdmenu.Get(_position))+"/"+BA.ObjectToString(mostCurrent._listnmenu.Get(_position)))) { 
mostCurrent._panelcolorlistview.SetVisibleAnimated((int) (200),anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panellistview.SetLayoutAnimated((int) (200),mostCurrent._panellistview.getLeft(),mostCurrent._activity.getHeight(),mostCurrent._panellistview.getWidth(),mostCurrent._panellistview.getHeight());
 }else {
// An entry whose file no longer exists is handed to check_dir for deletion instead of being
// played.
if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.File.Exists(BA.ObjectToString(mostCurrent._listdmenu.Get(_position)),BA.ObjectToString(mostCurrent._listnmenu.Get(_position))))) { 
mostCurrent._sdmenu = BA.ObjectToString(mostCurrent._listdmenu.Get(_position));
mostCurrent._smenu = BA.ObjectToString(mostCurrent._listnmenu.Get(_position));
// "aplay" goes back to the playing song; check_dir moves it when the removed row was above it.
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"aplay",BA.NumberToString(mostCurrent._starter._aplay));
_delete_click();
 }else {
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"playsong",BA.ObjectToString(mostCurrent._listdmenu.Get(_position))+"/"+BA.ObjectToString(mostCurrent._listnmenu.Get(_position)));
mostCurrent._starter._sdir = BA.ObjectToString(mostCurrent._listdmenu.Get(_position));
mostCurrent._starter._sname = BA.ObjectToString(mostCurrent._listnmenu.Get(_position));
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(java.lang.Object)(mostCurrent._starter.getObject()),"play");
 };
 };
 };
 }else {
// When the player is idle, the tapped entry is played at once.
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"playsong",BA.ObjectToString(mostCurrent._listdmenu.Get(_position))+"/"+BA.ObjectToString(mostCurrent._listnmenu.Get(_position)));
mostCurrent._starter._sdir = BA.ObjectToString(mostCurrent._listdmenu.Get(_position));
mostCurrent._starter._sname = BA.ObjectToString(mostCurrent._listnmenu.Get(_position));
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(java.lang.Object)(mostCurrent._starter.getObject()),"play");
 };
// Sets the play/pause icon and the wave from the player's state once the starter has been called.
_update();
return "";
}
/**
 * Fills a row built by _lvlist_oncreateviewholder and fetches its children by index, so the order
 * of the AddView calls there must stay as is. The text comes from the listdir and listname files
 * at _position, read through _about_song.
 */
public static String  _lvlist_onbindviewholder(anywheresoftware.b4a.objects.PanelWrapper _view,int _position) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _l1 = null;
anywheresoftware.b4a.objects.LabelWrapper _l2 = null;
anywheresoftware.b4a.objects.ImageViewWrapper _vclear = null;
ir.hitexroid.lottie.Hitex_LottieAnimationView _lottie = null;
_l1 = (anywheresoftware.b4a.objects.LabelWrapper)(AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_view.GetView((int) (0)).getObject())));
_l2 = (anywheresoftware.b4a.objects.LabelWrapper)(AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_view.GetView((int) (1)).getObject())));
_vclear = (anywheresoftware.b4a.objects.ImageViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ImageViewWrapper(), (android.widget.ImageView)(_view.GetView((int) (2)).getObject())));
_lottie = (ir.hitexroid.lottie.Hitex_LottieAnimationView)(AbsObjectWrapper.ConvertToWrapper(new ir.hitexroid.lottie.Hitex_LottieAnimationView(), (com.airbnb.lottie.LottieAnimationView)(_view.GetView((int) (3)).getObject())));
_vclear.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icons8_delete_48px.png").getObject()));
_vclear.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_l1.setText(BA.ObjectToCharSequence(_about_song(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listdir").Get(_position)),BA.ObjectToString(anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listname").Get(_position)),"Title")));
_l1.setGravity((int)(anywheresoftware.b4a.keywords.Common.Gravity.LEFT+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_l1.setTextSize((float) (14));
_l1.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_l1.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("iransans.ttf"));
_setellipsize(_l1,"END");
// Subtitle is a fixed prefix, then the artist, " -" and the album; a file without tags shows the
// prefix plus "Unknown artist -Music".
_l2.setText(BA.ObjectToCharSequence("\uD83D\uDCC2 "+BA.ObjectToString(_about_song(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listdir").Get(_position)),BA.ObjectToString(anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listname").Get(_position)),"Artist"))+" -"+BA.ObjectToString(_about_song(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listdir").Get(_position)),BA.ObjectToString(anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listname").Get(_position)),"Album"))));
_l2.setGravity((int)(anywheresoftware.b4a.keywords.Common.Gravity.LEFT+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_l2.setTextSize((float) (12));
_l2.setTextColor(0xffbbbbbb);
_l2.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("iransans.ttf"));
_setellipsize(_l2,"END");
_lottie.SetAnimation(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"4080-sound-bars-animation.json");
_lottie.SetLoop(anywheresoftware.b4a.keywords.Common.True);
_lottie.setVisible(anywheresoftware.b4a.keywords.Common.False);
// The tag "dir/name" uses the same format as the playsong file, so the comparison below marks the
// playing row.
_l1.setTag((Object)(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listdir").Get(_position))+"/"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listname").Get(_position))));
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"playsong")) { 
if ((_l1.getTag()).equals((Object)(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"playsong")))) { 
// On the playing row, the animation runs while the player is playing and is paused otherwise; it
// is visible in both cases.
if (mostCurrent._starter._playmusic.IsPlaying()) { 
_lottie.PlayAnimation();
 }else {
_lottie.PauseAnimation();
 };
_lottie.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
 };
// The row position is stored on the delete icon for _vclear_click.
_vclear.setTag((Object)(_position));
// The row height fits the subtitle's bottom plus 2%x: 1 + 8 + 8 + 2 = 19%x, which is 190 px at
// 1000 px width.
_view.setHeight(_l2.getTop()+_l2.getHeight()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA));
_vclear.setTop((int) ((_view.getHeight()/(double)2-_vclear.getHeight()/(double)2)));
_lottie.setTop(_vclear.getTop());
return "";
}
/**
 * Creates four children in the order _lvlist_onbindviewholder reads them (0 title, 1 subtitle, 2
 * delete icon with vclear events, 3 animation). The title is the row width minus 30%x wide and 8%x
 * tall, and the subtitle sits right below it at the same size.
 */
public static String  _lvlist_oncreateviewholder(anywheresoftware.b4a.objects.PanelWrapper _view,int _position) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _l1 = null;
anywheresoftware.b4a.objects.LabelWrapper _l2 = null;
anywheresoftware.b4a.objects.ImageViewWrapper _vclear = null;
ir.hitexroid.lottie.Hitex_LottieAnimationView _lottie = null;
_l1 = new anywheresoftware.b4a.objects.LabelWrapper();
_l1.Initialize(mostCurrent.activityBA,"");
_l2 = new anywheresoftware.b4a.objects.LabelWrapper();
_l2.Initialize(mostCurrent.activityBA,"");
_vclear = new anywheresoftware.b4a.objects.ImageViewWrapper();
_vclear.Initialize(mostCurrent.activityBA,"vclear");
_lottie = new ir.hitexroid.lottie.Hitex_LottieAnimationView();
_lottie.Initialize(mostCurrent.activityBA,"");
_view.AddView((android.view.View)(_l1.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA),(int) (_view.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (8),mostCurrent.activityBA));
_view.AddView((android.view.View)(_l2.getObject()),_l1.getLeft(),(int) (_l1.getTop()+_l1.getHeight()),_l1.getWidth(),_l1.getHeight());
_view.AddView((android.view.View)(_vclear.getObject()),(int) (_view.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6),mostCurrent.activityBA)),(int) (_l1.getTop()+_l1.getHeight()/(double)2-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6),mostCurrent.activityBA));
// The animation sits left of the delete icon, one icon width plus 8%x further in.
_view.AddView((android.view.View)(_lottie.getObject()),(int) (_vclear.getLeft()-_vclear.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (8),mostCurrent.activityBA)),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6),mostCurrent.activityBA));
return "";
}
/**
 * Shows the menu layer and option panel, targets the current song from the dir and name files, and
 * rebuilds the panel contents.
 */
public static String  _menu_click() throws Exception{
mostCurrent._pmenu.SetVisibleAnimated((int) (200),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._p1menu.SetVisibleAnimated((int) (200),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._smenu = anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"name");
mostCurrent._sdmenu = anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"dir");
_panel_menu();
return "";
}
/**
 * _co is shared with _play_puse_click and _private_click, so the fifth tap of any of them loads
 * the ad. For example, with taps next, next, play, private, next, the last next loads the ad and
 * does not move to the next song.
 */
public static String  _next_click() throws Exception{
_co = (int) (_co+1);
// every fifth tap loads an interstitial ad instead of acting
if ((_co==5)) { 
mostCurrent._iad.LoadAd();
anywheresoftware.b4a.keywords.Common.LogImpl("25898245","iad next",0);
_co = (int) (0);
 }else {
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(java.lang.Object)(mostCurrent._starter.getObject()),"nextmusic");
 };
return "";
}
/**
 * Rebuilds both menu panels from scratch on every open, filling p1menu with the title, volume row,
 * option list and cancel label, and p2menu with the delete confirmation.
 */
public static String  _panel_menu() throws Exception{
int _i = 0;
ListViewWrapper _listviewp = null;
JavaObject _obj = null;
anywheresoftware.b4a.objects.collections.List _lista = null;
anywheresoftware.b4a.objects.collections.List _listn = null;
anywheresoftware.b4a.objects.collections.List _la = null;
anywheresoftware.b4a.objects.collections.List _li = null;
anywheresoftware.b4a.objects.LabelWrapper _cancell = null;
anywheresoftware.b4a.objects.LabelWrapper _lml = null;
anywheresoftware.b4a.objects.CSBuilder _cs = null;
anywheresoftware.b4a.objects.LabelWrapper _delete = null;
anywheresoftware.b4a.objects.LabelWrapper _yes = null;
anywheresoftware.b4a.objects.LabelWrapper _line = null;
// Emptying pmenu detaches p1menu and p2menu; Android refuses to add a view that still has a
// parent, so they could not be added again below without this.
mostCurrent._pmenu.RemoveAllViews();
_color_view((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.objects.ConcreteViewWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._p1menu.getObject()))),anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),(int) (0),anywheresoftware.b4a.keywords.Common.Colors.White);
// p1menu starts below the menu icon, spans the width minus 2%x, and ends 15%x above the bottom.
mostCurrent._pmenu.AddView((android.view.View)(mostCurrent._p1menu.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA),(int) (mostCurrent._menu.getTop()+mostCurrent._menu.getHeight()),(int) (mostCurrent._pmenu.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)),(int) (mostCurrent._pmenu.getHeight()-mostCurrent._menu.getTop()-mostCurrent._menu.getHeight()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),mostCurrent.activityBA)));
// Clears the panels' children from earlier opens, so items are not duplicated.
mostCurrent._p1menu.RemoveAllViews();
mostCurrent._p2menu.RemoveAllViews();
// The title label is 14%x tall with 3%x side insets and is cut off with an ellipsis at the end.
_lib_desine(mostCurrent._lacp,"",BA.ObjectToString(_about_song(mostCurrent._sdmenu,mostCurrent._smenu,"Title")),(int) (20),anywheresoftware.b4a.keywords.Common.Colors.Black,anywheresoftware.b4a.keywords.Common.Gravity.CENTER,(TypefaceWrapper)(AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("iransans_medium.ttf"))),mostCurrent._p1menu,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA),(int) (0),(int) (mostCurrent._p1menu.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (14),mostCurrent.activityBA));
_setellipsize(mostCurrent._lacp,"END");
mostCurrent._imvolome.Initialize(mostCurrent.activityBA,"");
mostCurrent._p1menu.AddView((android.view.View)(mostCurrent._imvolome.getObject()),mostCurrent._lacp.getLeft(),(int) (mostCurrent._lacp.getTop()+mostCurrent._lacp.getHeight()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6),mostCurrent.activityBA));
// The bar's range is the maximum of stream 3, and it starts at the current level. These calls
// raise _progressvolom_valuechanged with userchanged False, which only updates the icon.
mostCurrent._progressvolom.Initialize(mostCurrent.activityBA,"progressvolom");
mostCurrent._progressvolom.setMax(new anywheresoftware.b4a.phone.Phone().GetMaxVolume((int) (3)));
mostCurrent._progressvolom.setValue(new anywheresoftware.b4a.phone.Phone().GetVolume((int) (3)));
_obj = new JavaObject();
_obj.InitializeContext(processBA);
// The volume bar is tinted red through ChangeColor.
_obj.RunMethod("ChangeColor",new Object[]{(Object)(mostCurrent._progressvolom.getObject()),(Object)(0xffff0000)});
if ((new anywheresoftware.b4a.phone.Phone().GetVolume((int) (3))>0)) { 
mostCurrent._imvolome.setBackground((android.graphics.drawable.Drawable)(_xml("ic_music_bar_volume_bg")));
 }else {
mostCurrent._imvolome.setBackground((android.graphics.drawable.Drawable)(_xml("ic_volumedown")));
 };
_setbitmapwithfitorfill((B4XViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), mostCurrent._imvolome.getObject())),_changecolorbasedonalphalevel((B4XViewWrapper.B4XBitmapWrapper)(AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper.B4XBitmapWrapper(), mostCurrent._imvolome.getBitmap())),anywheresoftware.b4a.keywords.Common.Colors.Black));
// The bar starts one icon width right of the icon and keeps the same inset on the right: width =
// panel width - 2×(icon left + icon width).
mostCurrent._p1menu.AddView((android.view.View)(mostCurrent._progressvolom.getObject()),(int) (mostCurrent._imvolome.getLeft()+mostCurrent._imvolome.getHeight()),mostCurrent._imvolome.getTop(),(int) (mostCurrent._p1menu.getWidth()-((int) (((mostCurrent._imvolome.getLeft()+mostCurrent._imvolome.getWidth()))*2))),mostCurrent._imvolome.getHeight());
_listviewp = new ListViewWrapper();
_listviewp.Initialize(mostCurrent.activityBA,"listviewp");
_listviewp.Clear();
// The option list fills p1menu below the volume row, leaving 15%x at the bottom for the cancel
// label.
mostCurrent._p1menu.AddView((android.view.View)(_listviewp.getObject()),mostCurrent._lacp.getLeft(),(int) (mostCurrent._imvolome.getTop()+mostCurrent._imvolome.getHeight()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)),mostCurrent._lacp.getWidth(),(int) (mostCurrent._p1menu.getHeight()-mostCurrent._imvolome.getHeight()-mostCurrent._imvolome.getTop()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),mostCurrent.activityBA)));
// Items are 14%x tall; the image is a 6%x square at top 7%x - 3%x = 4%x, which centres it
// vertically.
_listviewp.getTwoLinesAndBitmap().setItemHeight(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (14),mostCurrent.activityBA));
_listviewp.getTwoLinesAndBitmap().ImageView.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA));
_listviewp.getTwoLinesAndBitmap().ImageView.setTop((int) (_listviewp.getTwoLinesAndBitmap().getItemHeight()/(double)2-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA)));
_listviewp.getTwoLinesAndBitmap().ImageView.setHeight(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6),mostCurrent.activityBA));
_listviewp.getTwoLinesAndBitmap().ImageView.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6),mostCurrent.activityBA));
_listviewp.getTwoLinesAndBitmap().ImageView.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_listviewp.getTwoLinesAndBitmap().Label.setHeight((int) (_listviewp.getTwoLinesAndBitmap().getItemHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))));
_listviewp.getTwoLinesAndBitmap().Label.setWidth((int) (_listviewp.getWidth()-_listviewp.getTwoLinesAndBitmap().ImageView.getLeft()-_listviewp.getTwoLinesAndBitmap().ImageView.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA)));
_listviewp.getTwoLinesAndBitmap().Label.setLeft((int) (_listviewp.getTwoLinesAndBitmap().ImageView.getLeft()+_listviewp.getTwoLinesAndBitmap().ImageView.getWidth()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)));
_listviewp.getTwoLinesAndBitmap().Label.setGravity((int)(anywheresoftware.b4a.keywords.Common.Gravity.LEFT+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_listviewp.getTwoLinesAndBitmap().Label.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_listviewp.getTwoLinesAndBitmap().Label.setTextSize((float) (14));
_listviewp.getTwoLinesAndBitmap().Label.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("iransans_medium.ttf"));
// the second line is used as a thin separator below each item
_listviewp.getTwoLinesAndBitmap().SecondLabel.setTop((int) (_listviewp.getTwoLinesAndBitmap().Label.getTop()+_listviewp.getTwoLinesAndBitmap().Label.getHeight()));
_listviewp.getTwoLinesAndBitmap().SecondLabel.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
_listviewp.getTwoLinesAndBitmap().SecondLabel.setLeft(_listviewp.getTwoLinesAndBitmap().Label.getLeft());
_listviewp.getTwoLinesAndBitmap().SecondLabel.setWidth(_listviewp.getTwoLinesAndBitmap().Label.getWidth());
_listviewp.getTwoLinesAndBitmap().SecondLabel.setColor(0xffdfdfdf);
// A transparent divider of height 0 removes the list's own separators; SecondLabel serves as the
// separator instead.
_setdivider(_listviewp,anywheresoftware.b4a.keywords.Common.Colors.Transparent,(int) (0));
_disablescroolbar(_listviewp);
_la = new anywheresoftware.b4a.objects.collections.List();
_li = new anywheresoftware.b4a.objects.collections.List();
_li.Initialize();
_li.Clear();
_la.Initialize();
_la.Clear();
// The favourites lists decide only the first item's text and icon; the other five items are fixed.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"favoritname")) { 
_lista = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"favoritdir");
if (_lista.IndexOf((Object)(mostCurrent._sdmenu))!=-1) { 
_listn = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"favoritname");
if (mostCurrent._check_dir._indexof(_lista,_listn,mostCurrent._sdmenu,mostCurrent._smenu)!=-1) { 
_la.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"Remove from favorites","Add to playlist","View album","View artist","Song info","Delete"}));
_li.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"icons8_heart_outline_208px.png","icons8_palylist_48px.png","icons8_music_record_480px.png","icons8_dancing_512px.png","icons8_info_500px.png","icons8_delete_bin_400px.png"}));
 }else {
_la.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"Add to favorites","Add to playlist","View album","View artist","Song info","Delete"}));
_li.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"icons8_favorites_48px.png","icons8_palylist_48px.png","icons8_music_record_480px.png","icons8_dancing_512px.png","icons8_info_500px.png","icons8_delete_bin_400px.png"}));
 };
 }else {
_la.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"Add to favorites","Add to playlist","View album","View artist","Song info","Delete"}));
_li.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"icons8_favorites_48px.png","icons8_palylist_48px.png","icons8_music_record_480px.png","icons8_dancing_512px.png","icons8_info_500px.png","icons8_delete_bin_400px.png"}));
 };
 }else {
_la.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"Add to favorites","Add to playlist","View album","View artist","Song info","Delete"}));
_li.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"icons8_favorites_48px.png","icons8_palylist_48px.png","icons8_music_record_480px.png","icons8_dancing_512px.png","icons8_info_500px.png","icons8_delete_bin_400px.png"}));
 };
{
// The loop runs over _li's size and reads _la at the same index, so the two lists must have the
// same length and order. Each item's value is its text, which _listviewp_itemclick matches on.
final int step47 = 1;
final int limit47 = (int) (_li.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit47 ;_i = _i + step47 ) {
_listviewp.AddTwoLinesAndBitmap2(BA.ObjectToCharSequence(_la.Get(_i)),BA.ObjectToCharSequence(""),(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),BA.ObjectToString(_li.Get(_i))).getObject()),_la.Get(_i));
 }
};
_cancell = new anywheresoftware.b4a.objects.LabelWrapper();
// Event name CANCELL sends taps to _cancell_click.
_cancell.Initialize(mostCurrent.activityBA,"CANCELL");
_cancell.setText(BA.ObjectToCharSequence("CANCELL"));
_cancell.setTextColor(0xfffc3d67);
_cancell.setTextSize((float) (14));
_cancell.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("iransans.ttf"));
_cancell.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_cancell.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._p1menu.AddView((android.view.View)(_cancell.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA),(int) (_listviewp.getTop()+_listviewp.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))),(int) (mostCurrent._p1menu.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),mostCurrent.activityBA));
// The confirmation stays hidden until the Delete item is chosen.
mostCurrent._p2menu.setVisible(anywheresoftware.b4a.keywords.Common.False);
_color_view((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.objects.ConcreteViewWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._p2menu.getObject()))),anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),(int) (0),anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._pmenu.AddView((android.view.View)(mostCurrent._p2menu.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA),(int) (mostCurrent._pmenu.getHeight()/(double)2-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA)),(int) (mostCurrent._pmenu.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)),(int) (mostCurrent._pmenu.getHeight()-mostCurrent._pmenu.getHeight()/(double)2-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA)));
_lml = new anywheresoftware.b4a.objects.LabelWrapper();
_lml.Initialize(mostCurrent.activityBA,"");
_lml.setGravity((int)(anywheresoftware.b4a.keywords.Common.Gravity.LEFT+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_cs = new anywheresoftware.b4a.objects.CSBuilder();
_cs.Initialize().Size((int) (15)).Color(anywheresoftware.b4a.keywords.Common.Colors.Black).Typeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("iransans.ttf")).Append(BA.ObjectToCharSequence("Delete this song?")).Pop().Append(BA.ObjectToCharSequence("\n"));
_cs.Color(0xffa1a1a1).Size((int) (13)).Typeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("iransans.ttf")).Append(BA.ObjectToCharSequence("Delete the song from your device too, otherwise\nit will still show up when scan for songs.")).Pop();
_cs.PopAll();
_lml.setText(BA.ObjectToCharSequence(_cs.getObject()));
mostCurrent._p2menu.AddView((android.view.View)(_lml.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),(int) (mostCurrent._p2menu.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA));
// The label is resized to its measured two-part text height plus 5%x, so the checkbox below
// follows the real text height.
_lml.setHeight((int) (new StringUtils().MeasureMultilineTextHeight(_lml.getObject(),BA.ObjectToCharSequence(_lml.getText()))+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA)));
// Event prefix checkdeletesong; _delete_click reads the checked state later.
mostCurrent._checkdelete.Initialize(mostCurrent.activityBA,"checkdeletesong");
mostCurrent._checkdelete.setText(BA.ObjectToCharSequence(" Delete files from device too"));
mostCurrent._checkdelete.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._checkdelete.setTextSize((float) (13));
mostCurrent._checkdelete.setGravity((int)(anywheresoftware.b4a.keywords.Common.Gravity.LEFT+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
mostCurrent._checkdelete.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("iransans.ttf"));
mostCurrent._p2menu.AddView((android.view.View)(mostCurrent._checkdelete.getObject()),_lml.getLeft(),(int) (_lml.getTop()+_lml.getHeight()),_lml.getWidth(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
_delete = new anywheresoftware.b4a.objects.LabelWrapper();
_yes = new anywheresoftware.b4a.objects.LabelWrapper();
// _lib_desine's tag becomes the event name, so this label raises _cancell_click and the next one
// raises _delete_click.
_lib_desine(_yes,"CANCELL","CANCELL",(int) (14),0xfffc3d67,anywheresoftware.b4a.keywords.Common.Gravity.CENTER,(TypefaceWrapper)(AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("iransans_bold.ttf"))),mostCurrent._p2menu,_lml.getLeft(),(int) (mostCurrent._checkdelete.getTop()+mostCurrent._checkdelete.getHeight()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA)),(int) (mostCurrent._p2menu.getWidth()/(double)2-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (12),mostCurrent.activityBA));
_lib_desine(_delete,"DELETE","DELETE",(int) (14),0xfffc3d67,anywheresoftware.b4a.keywords.Common.Gravity.CENTER,(TypefaceWrapper)(AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("iransans_bold.ttf"))),mostCurrent._p2menu,(int) (mostCurrent._p2menu.getWidth()/(double)2),_yes.getTop(),_yes.getWidth(),_yes.getHeight());
_line = new anywheresoftware.b4a.objects.LabelWrapper();
_line.Initialize(mostCurrent.activityBA,"");
_line.setColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
mostCurrent._p2menu.AddView((android.view.View)(_line.getObject()),(int) (mostCurrent._p2menu.getWidth()/(double)2),_yes.getTop(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),_yes.getHeight());
// p2menu's height is fitted to its content (bottom of the buttons + 2%x).
mostCurrent._p2menu.setHeight((int) (_yes.getTop()+_yes.getHeight()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)));
// Moves p2menu so that its bottom sits 10%x above pmenu's bottom.
mostCurrent._p2menu.setTop((int) (mostCurrent._pmenu.getHeight()-mostCurrent._p2menu.getHeight()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA)));
return "";
}
public static String  _panelcolorlistview_click() throws Exception{
mostCurrent._panelcolorlistview.SetVisibleAnimated((int) (200),anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panellistview.SetLayoutAnimated((int) (200),mostCurrent._panellistview.getLeft(),mostCurrent._activity.getHeight(),mostCurrent._panellistview.getWidth(),mostCurrent._panellistview.getHeight());
return "";
}
/**
 * Shares the ad tap counter with _next_click; a non-ad tap calls the starter's play_puse sub.
 */
public static String  _play_puse_click() throws Exception{
_co = (int) (_co+1);
if ((_co==5)) { 
mostCurrent._iad.LoadAd();
anywheresoftware.b4a.keywords.Common.LogImpl("26029317","iad pause",0);
_co = (int) (0);
 }else {
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(java.lang.Object)(mostCurrent._starter.getObject()),"play_puse");
 };
return "";
}
/**
 * Tapping the menu layer outside the panels closes it together with the confirmation.
 */
public static String  _pmenu_click() throws Exception{
mostCurrent._p2menu.SetVisibleAnimated((int) (200),anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pmenu.SetVisibleAnimated((int) (200),anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Shares the ad tap counter; a non-ad tap calls the starter's privatemusic sub.
 */
public static String  _private_click() throws Exception{
_co = (int) (_co+1);
if ((_co==5)) { 
mostCurrent._iad.LoadAd();
anywheresoftware.b4a.keywords.Common.LogImpl("25963781","iad prvit",0);
_co = (int) (0);
 }else {
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(java.lang.Object)(mostCurrent._starter.getObject()),"privatemusic");
 };
return "";
}
/**
 * Runs once per process, so _sexit and _sql1 outlive individual instances of the activity.
 */
public static String  _process_globals() throws Exception{
_sexit = new Object();
_sql1 = new anywheresoftware.b4a.sql.SQL();
return "";
}
/**
 * Refreshes both time labels and the bar from the progress and Duration files, and gives the wave
 * a random amplitude as a percentage of its maximum; a roll of 40 gives 0.4 × MAX_AMPLITUDE.
 */
public static String  _progres_im() throws Exception{
mostCurrent._ltime[(int) (2)].setText(BA.ObjectToCharSequence(_tabdil((int) (Double.parseDouble(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Duration"))))));
mostCurrent._progres.setMax((int)(Double.parseDouble(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Duration"))));
mostCurrent._ltime[(int) (1)].setText(BA.ObjectToCharSequence(_tabdil((int) (Double.parseDouble(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"progress"))))));
mostCurrent._progres.setValue((int)(Double.parseDouble(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"progress"))));
mostCurrent._waveview.setAmplitude((float) (anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (100))*mostCurrent._waveview.getMAX_AMPLITUDE()/(double)100));
return "";
}
/**
 * Runs for user drags and for setValue calls alike. Only a drag seeks the player and saves the
 * position, so updates from _progres_im do not feed back into seeking.
 */
public static String  _progres_valuechanged(int _value,boolean _userchanged) throws Exception{
if ((_userchanged==anywheresoftware.b4a.keywords.Common.True)) { 
mostCurrent._starter._playmusic.setPosition(_value);
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"progress",BA.NumberToString(_value));
mostCurrent._ltime[(int) (1)].setText(BA.ObjectToCharSequence(_tabdil(_value)));
 };
return "";
}
/**
 * Also runs for programmatic changes (setMax and setValue in _menu_click, setValue in
 * _activity_keypress); only a user's move sets the volume. At 0 the icon switches to the muted one.
 */
public static String  _progressvolom_valuechanged(int _value,boolean _userchanged) throws Exception{
if ((_userchanged==anywheresoftware.b4a.keywords.Common.True)) { 
// Sets stream 3 to the dragged value without showing the system volume panel.
new anywheresoftware.b4a.phone.Phone().SetVolume((int) (3),_value,anywheresoftware.b4a.keywords.Common.False);
 };
if ((_value>0)) { 
mostCurrent._imvolome.setBackground((android.graphics.drawable.Drawable)(_xml("ic_music_bar_volume_bg")));
 }else {
mostCurrent._imvolome.setBackground((android.graphics.drawable.Drawable)(_xml("ic_volumedown")));
 };
_setbitmapwithfitorfill((B4XViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), mostCurrent._imvolome.getObject())),_changecolorbasedonalphalevel((B4XViewWrapper.B4XBitmapWrapper)(AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper.B4XBitmapWrapper(), mostCurrent._imvolome.getBitmap())),anywheresoftware.b4a.keywords.Common.Colors.Black));
return "";
}
/**
 * Cycles the saved mode 1 → 2 → 3 → 4 → 1, updating the icon and showing a toast. File content
 * outside 1–4 matches no branch and changes nothing.
 */
public static String  _repeat_click() throws Exception{
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"repeat")) { 
if ((anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"repeat")).equals("1")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Shuffie"),anywheresoftware.b4a.keywords.Common.False);
mostCurrent._repeatplay.setBackground((android.graphics.drawable.Drawable)(_xml("shuffie")));
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"repeat","2");
 }else 
if ((anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"repeat")).equals("2")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Repeat list"),anywheresoftware.b4a.keywords.Common.False);
mostCurrent._repeatplay.setBackground((android.graphics.drawable.Drawable)(_xml("repeat")));
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"repeat","3");
 }else 
if ((anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"repeat")).equals("3")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("repeat current song"),anywheresoftware.b4a.keywords.Common.False);
mostCurrent._repeatplay.setBackground((android.graphics.drawable.Drawable)(_xml("repeatone")));
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"repeat","4");
 }else 
if ((anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"repeat")).equals("4")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Play is order"),anywheresoftware.b4a.keywords.Common.False);
mostCurrent._repeatplay.setBackground((android.graphics.drawable.Drawable)(_xml("other")));
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"repeat","1");
 };
 }else {
// No file yet means in order ("1"), so the next mode is shuffle.
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Shuffie"),anywheresoftware.b4a.keywords.Common.False);
mostCurrent._repeatplay.setBackground((android.graphics.drawable.Drawable)(_xml("shuffie")));
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"repeat","2");
 };
return "";
}
/**
 * Replaces the view's bitmap with a copy whose corners are rounded with radius _r; _get_about
 * passes 180dip.
 */
public static String  _rot(anywheresoftware.b4a.objects.ImageViewWrapper _bit,int _r) throws Exception{
CanvasWrapper.BitmapWrapper _b1 = null;
com.rootsoft.imageprocessing.RSImageEffects _rs = null;
_b1 = (CanvasWrapper.BitmapWrapper)(AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), _bit.getBitmap()));
_rs = new com.rootsoft.imageprocessing.RSImageEffects();
_bit.setBitmap((android.graphics.Bitmap)(_rs.RoundCorner((android.graphics.Bitmap)(_b1.getObject()),_r)));
return "";
}
/**
 * _f must wrap an ImageView, because it is cast to one to set FILL gravity after the bitmap is
 * set.
 */
public static String  _setbitmapwithfitorfill(B4XViewWrapper _f,B4XViewWrapper.B4XBitmapWrapper _bmp) throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _g = null;
_f.SetBitmap(_bmp.getObject());
_g = (anywheresoftware.b4a.objects.ImageViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ImageViewWrapper(), (android.widget.ImageView)(_f.getObject())));
_g.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
return "";
}
/**
 * Sets the list's divider drawable and height through reflection; the height is passed as a string
 * together with its type name.
 */
public static String  _setdivider(ListViewWrapper _list,int _color,int _dividersize) throws Exception{
Reflection _lvr = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
_lvr = new Reflection();
_lvr.Target = _list.getObject();
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_cd.Initialize(_color,(int) (0));
_lvr.RunMethod4("setDivider",new Object[]{(Object)(_cd.getObject())},new String[]{"android.graphics.drawable.Drawable"});
_lvr.RunMethod2("setDividerHeight",BA.NumberToString(_dividersize),"java.lang.int");
return "";
}
/**
 * Makes the label single-line with an ellipsis at _position (END here), calling the TextView
 * methods through JavaObject with the position as a string.
 */
public static String  _setellipsize(anywheresoftware.b4a.objects.LabelWrapper _lbl,String _position) throws Exception{
JavaObject _jo = null;
_jo = (JavaObject)(AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _lbl.getObject()));
_jo.RunMethod("setSingleLine",new Object[]{(Object)(anywheresoftware.b4a.keywords.Common.True)});
_jo.RunMethod("setEllipsize",new Object[]{(Object)(_position)});
_jo.RunMethod("setSelected",new Object[]{(Object)(anywheresoftware.b4a.keywords.Common.True)});
return "";
}
/**
 * 125400 ms rounds to 125 s; 125/60 floors to 2 and 125 % 60 is 5, giving "2:05". 59600 ms rounds
 * to 60 s and gives "1:00". Whatever their names, _s holds the minutes and _m the seconds.
 */
public static String  _tabdil(int _t) throws Exception{
int _m = 0;
int _s = 0;
// milliseconds to m:ss
_t = (int) (anywheresoftware.b4a.keywords.Common.Round(_t/(double)1000));
_s = (int) (anywheresoftware.b4a.keywords.Common.Floor(_t/(double)60));
_m = (int) (_t%60);
return anywheresoftware.b4a.keywords.Common.NumberFormat(_s,(int) (1),(int) (0))+":"+anywheresoftware.b4a.keywords.Common.NumberFormat(_m,(int) (2),(int) (0));
}
/**
 * Sets the play/pause icon and the wave's motion from the player's current state.
 */
public static String  _update() throws Exception{
if (mostCurrent._starter._playmusic.IsPlaying()) { 
mostCurrent._playm.setBackground((android.graphics.drawable.Drawable)(_xml("pause_ui")));
mostCurrent._waveview.setPrepareToRemoveWaveEnabled(anywheresoftware.b4a.keywords.Common.True);
((AXWeavingState)(AbsObjectWrapper.ConvertToWrapper(new AXWeavingState(), mostCurrent._waveview.getCurrentState()))).setSupportWaves(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._waveview.Invalidate();
 }else {
mostCurrent._playm.setBackground((android.graphics.drawable.Drawable)(_xml("play_ui")));
mostCurrent._waveview.setPrepareToRemoveWaveEnabled(anywheresoftware.b4a.keywords.Common.False);
((AXWeavingState)(AbsObjectWrapper.ConvertToWrapper(new AXWeavingState(), mostCurrent._waveview.getCurrentState()))).setSupportWaves(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._waveview.Invalidate();
 };
return "";
}
/**
 * Reloads everything tied to the current song after it changes: dir and name from the files, the
 * art and wave via _get_about, the two-line title, the favourite icon, and the queue rows so that
 * the playing marker moves.
 */
public static String  _update2() throws Exception{
anywheresoftware.b4a.objects.collections.List _lista = null;
anywheresoftware.b4a.objects.collections.List _listn = null;
anywheresoftware.b4a.objects.CSBuilder _cs = null;
mostCurrent._mydirname = anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"dir");
mostCurrent._myfilename = anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"name");
_get_about(mostCurrent._mydirname,mostCurrent._myfilename);
_cs = new anywheresoftware.b4a.objects.CSBuilder();
_cs.Initialize().Color(anywheresoftware.b4a.keywords.Common.Colors.White).Size((int) (15)).Typeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("iransans_medium.ttf")).Append(BA.ObjectToCharSequence(_about_song(mostCurrent._mydirname,mostCurrent._myfilename,"Title"))).Pop().Append(BA.ObjectToCharSequence("\n"));
_cs.Color(anywheresoftware.b4a.keywords.Common.Colors.White).Size((int) (12)).Typeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("iransans_medium.ttf")).Append(BA.ObjectToCharSequence(_about_song(mostCurrent._mydirname,mostCurrent._myfilename,"Artist"))).Pop();
_cs.PopAll();
mostCurrent._lmusic.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._lmusic.setText(BA.ObjectToCharSequence(_cs.getObject()));
_lista = new anywheresoftware.b4a.objects.collections.List();
_listn = new anywheresoftware.b4a.objects.collections.List();
_lista.Initialize();
_listn.Initialize();
_listn.Clear();
_lista.Clear();
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"favoritname")) { 
_lista = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"favoritdir");
_listn = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"favoritname");
if (_lista.IndexOf(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"dir"))!=-1) { 
if (mostCurrent._check_dir._indexof(_lista,_listn,anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"dir"),anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"name"))!=-1) { 
mostCurrent._favorited.setBackground((android.graphics.drawable.Drawable)(_xml("ic_favorite_filled")));
 }else {
mostCurrent._favorited.setBackground((android.graphics.drawable.Drawable)(_xml("ic_collect")));
 };
 }else {
mostCurrent._favorited.setBackground((android.graphics.drawable.Drawable)(_xml("ic_collect")));
 };
 }else {
mostCurrent._favorited.setBackground((android.graphics.drawable.Drawable)(_xml("ic_collect")));
 };
_setbitmapwithfitorfill((B4XViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), mostCurrent._favorited.getObject())),_changecolorbasedonalphalevel((B4XViewWrapper.B4XBitmapWrapper)(AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper.B4XBitmapWrapper(), mostCurrent._favorited.getBitmap())),anywheresoftware.b4a.keywords.Common.Colors.White));
// A failure to refresh the list is only logged, so the rest of the update still takes effect.
try {
mostCurrent._lvlist.notifyDataSetChanged();
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("26553638",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * Removes one queue row. The tapped icon's tag gives the position; both lists are reloaded from
 * disk, trimmed at that position and written back, and then the starter's clear sub runs.
 */
public static String  _vclear_click() throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _p = null;
_p = (anywheresoftware.b4a.objects.ImageViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ImageViewWrapper(), (android.widget.ImageView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA))));
mostCurrent._listdmenu.Clear();
mostCurrent._listnmenu.Clear();
// Read before RemoveAt, so the starter receives the dir and name of the entry being removed.
mostCurrent._starter._sdclear = BA.ObjectToString(anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listdir").Get((int) (BA.ObjectToNumber(_p.getTag()))));
mostCurrent._starter._snclear = BA.ObjectToString(anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listname").Get((int) (BA.ObjectToNumber(_p.getTag()))));
mostCurrent._listdmenu = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listdir");
mostCurrent._listnmenu = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listname");
mostCurrent._listnmenu.RemoveAt((int) (BA.ObjectToNumber(_p.getTag())));
mostCurrent._listdmenu.RemoveAt((int) (BA.ObjectToNumber(_p.getTag())));
anywheresoftware.b4a.keywords.Common.File.WriteList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listdir",mostCurrent._listdmenu);
anywheresoftware.b4a.keywords.Common.File.WriteList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listname",mostCurrent._listnmenu);
mostCurrent._lvlist.notifyDataSetChanged();
// A removed row above the playing one moves the playing index down by one; the playing row keeps
// its index for the starter's "clear".
if (BA.ObjectToNumber(_p.getTag())<Double.parseDouble(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"aplay"))) { 
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"aplay",BA.NumberToString((int) (Double.parseDouble(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"aplay"))-1)));
 };
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(java.lang.Object)(mostCurrent._starter.getObject()),"clear");
return "";
}
/**
 * Returns the app's drawable resource with the given name.
 */
public static Object  _xml(String _xml) throws Exception{
return new XmlLayoutBuilder().GetDrawable(_xml);
}
// called by name through JavaObject.RunMethod("ChangeColor", ...)
public void ChangeColor(android.widget.SeekBar _bar,int _color) {
// SRC_IN keeps each drawable's shape and alpha and paints it in _color.
_bar.getProgressDrawable().setColorFilter(_color,android.graphics.PorterDuff.Mode.SRC_IN);
_bar.getThumb().setColorFilter(_color,android.graphics.PorterDuff.Mode.SRC_IN);
}
}
