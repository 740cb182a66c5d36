/*
 * Shows the songs stored for one artist and lets the user play them, manage the shared play queue
 * and act on single songs. The lifecycle methods at the top create the process-wide BA once and
 * wait for the first real layout. They then raise activity_create, which builds the header, the
 * song list, the bottom player bar, the sliding queue sheet and the hidden song menu. Songs come
 * from the tbl_artist table of songtbl.db, filtered by _slac. Playback state is shared with the
 * starter module and other screens through small internal files such as listdir, listname, aplay,
 * playsong, dir and name. Row taps and menu choices rewrite those files, call starter subs and
 * then call _update to redraw the bar and both lists.
 */
package com.SelroMex.MusicPlayer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;

public class activity_artist extends Activity implements B4AActivity{
	/**
	 * Points at the instance that is in front. onCreate and onResume set it, and onPause clears it
	 * unless dontPause is set. The static event subs below reach their views only through it, so
	 * they must run while an instance is current. Posted callbacks compare against it to drop work
	 * meant for an instance that has since been replaced.
	 */
	public static activity_artist mostCurrent;
	/**
	 * Becomes true once WaitForLayout has seen a non-zero layout width and started
	 * afterFirstLayout. onCreate resets it, so each new instance waits for its own layout before
	 * its create event runs.
	 */
	static boolean afterFirstLayout;
	/**
	 * Passed to activity_create as its first-time flag. afterFirstLayout clears it after that
	 * event and nothing here sets it back, so it is true only for the first instance whose create
	 * runs in this process.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Shared by every instance for the life of the process. onCreate builds it only while it is
	 * null, and every event, hook and sub lookup in this class goes through it.
	 */
	public static BA processBA;
    /**
     * Per-instance BA bound to this instance's layout. It stays null until afterFirstLayout runs,
     * which is how onResume tells a brand-new instance from one that is returning to the front.
     */
    BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak link to an instance that paused without finishing. The next onCreate finishes it, so
     * only one copy of this screen stays alive. Because the link is weak, it does not keep a
     * destroyed activity in memory.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but keeps the process marked active and
     * leaves mostCurrent pointing at this instance.
     */
    public static boolean dontPause;
    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        // The process BA is made on the first create only, so loading the sub table and setting
        // the device scale happen once per process. A later create in the same process takes the
        // else branch instead and finishes any older paused copy.
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "com.SelroMex.MusicPlayer", "com.SelroMex.MusicPlayer.activity_artist");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
        }
        else if (previousOne != null) {
            Activity p = previousOne.get();
            // The guard skips finishing when the stored instance is this same object, so the
            // screen never finishes itself here.
            if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (activity_artist).");
                p.finish();
            }
        }
        // The process counts as paused until afterFirstLayout has built the activity BA and raised
        // create and resume. The shared activity BA link is cleared so that nothing reaches the
        // previous instance's BA in the meantime.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        processBA.sharedProcessBA.activityBA = null;
		
		layout = new BALayout(this);
		setContentView(layout);
		
                // View sizes are not known inside onCreate, so a WaitForLayout poll is prepared
                // instead of building the screen now. It is scheduled from here only when the
                // starter helper call returns true.
                afterFirstLayout = false;
                WaitForLayout wl = new WaitForLayout();
                if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}

    private void afterFirstLayout() {
        // Another instance may have become current while this one waited for its layout. In that
        // case this instance builds nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.SelroMex.MusicPlayer", "com.SelroMex.MusicPlayer.activity_artist");
      
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Resets the counter used for ids of wrapped views before this instance creates its own
        // views.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode, the create event is also sent to the shell together with the BA objects
        // and the density, and the activity wrapper is set up again for it. Otherwise the block is
        // skipped.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.SelroMex.MusicPlayer.activity_artist", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Process globals are set up through the main module first. Then the globals event,
        // handled by _globals, creates fresh view wrappers. _activity_create fills those wrappers,
        // so both steps must come before it.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (activity_artist) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create can start another screen and finish this one. The resume steps below run
		// only if this instance is still the current one.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (activity_artist) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Asks the platform to rebuild the options menu through reflection, so items added during
        // create appear. A failure is only printed.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
    }
	public void addMenuItem(B4AMenuItem item) {
		// The menu list is created on the first add, so an activity that adds no items keeps it
		// null.
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
	        try {
            // Enables the action bar home button only when a handler for the home click exists.
            // Reflection is used for both the class and the getter, and any failure is printed and
            // ignored.
            if (processBA.subExists("activity_actionbarhomeclick")) {
	            Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
	                getClass().getMethod("getActionBar").invoke(this), true);   
            }
         } catch (Exception e) {
            e.printStackTrace();
         }
		// A hook that returns true takes over the whole menu. With no items added, false tells the
		// platform not to show a menu.
		if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
			return true;
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			// Each stored item becomes one platform menu entry, with its title and, when it has
			// one, its icon.
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        // Value 1 asks the platform to place the item in the action bar when there
				        // is room.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lower-cased with the BA culture, so a click raises "<name>_click"
			// in the same lower-case form as the event subs.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // The id checked is the platform's id for the action bar home item. A tap on it raises
    // activity_actionbarhomeclick and counts as handled; other items get the default handling.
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
    // The hook may change the menu before it shows; the result is true in any case, so the menu
    // stays enabled.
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
       // The window focus event is raised only when a handler exists, so screens without one pay
       // no dispatch cost.
       if (processBA.subExists("activity_windowfocuschanged"))
    	   processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Turns a platform menu click into the item's event. The menu item's title is the sender, and
	 * the click always counts as handled.
	 */
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return activity_artist.class;
	}
    /**
     * Cached answers to whether activity_keypress and activity_keyup exist. Null means the check
     * has not yet run for this instance; after the first key, the answer is reused.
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
			// On newer platforms, back is posted to the main handler and reported as handled at
			// once. The key press sub then runs on the next message, and if it returns false,
			// finish is called from there.
			if (keyCode == KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				// Other keys, and back on older platforms, run the sub immediately, so its return
				// value decides whether the default key handling still runs.
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
    private class HandleKeyDelayed implements Runnable {
        int kc;
        public void run() {
            runDirectly(kc);
        }
        public boolean runDirectly(int keyCode) {
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            // A null result or true both count as handled. For example, back with the queue sheet
            // open makes activity_keypress return true, so nothing more happens. With nothing open
            // it returns false, so the activity is finished here.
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
    @Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			// Same rule as for key presses: a null or true result from activity_keyup consumes the
			// key; false falls through to the default handling.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
                return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// The new intent replaces the stored one, so later reads of the intent see the latest
		// launch data.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
	@Override 
	public void onPause() {
		super.onPause();
        // Nothing is reported before the first layout has created the wrapper, or when a newer
        // instance is already current.
        if (_activity == null || this != mostCurrent)
            return;
		// Any open message box is dismissed before the pause event, so it does not outlive the
		// paused screen.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (activity_artist) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (activity_artist) Pause event (activity is not paused). **");
        if (mostCurrent != null)
		    processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // A real pause marks the process paused and clears mostCurrent. The static subs must not
        // touch views until an instance resumes and sets it again.
        if (!dontPause) {
           processBA.setActivityPaused(true);
           mostCurrent = null;
        }

        // Only an instance that stays alive is remembered, so the next onCreate can finish it. A
        // finishing one is left alone.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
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
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // A returning instance gets its resume event through a posted message. A new instance has
        // no activity BA yet, so its first resume comes from afterFirstLayout instead.
        if (activityBA != null) {
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    private static class ResumeMessage implements Runnable {
    	/**
    	 * Weak, so a queued message does not keep a closed activity alive.
    	 */
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			// Drops the resume if another instance became current, or none is, before the message
			// ran.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (activity_artist) Resume **");
		    if (mostCurrent != null)
                processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
            
		}
    }
    static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
			// Polls every 5 ms until the layout has a width. For example, the first run sees 0 and
			// reschedules; a later run sees 1080, pins the layout parameters to the measured
			// height and width, and starts afterFirstLayout.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			// Set before the call, so a poll that is still queued returns at once instead of
			// building the screen twice.
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Forwards the result to the process BA first, then runs the hook with the request and
		// result codes only; the returned intent is not passed to the hook.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		// Raising globals runs _globals, which gives the current instance new, uninitialized view
		// wrappers.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // Raises one activity_permissionresult per permission, pairing the name with whether its
        // grant code is 0, the platform's granted value. For example, two permissions with grants
        // {0, -1} give the events (first, true) and then (second, false).
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }
    public static void initializeProcessGlobals() {
        try {
            // The main module's initializer is looked up by package name at run time. Any failure,
            // such as a missing class or method, is rethrown unchecked and stops the create.
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Opened on the internal copy of songtbl.db. Being static, it lives for the process and is
 * initialized only when not yet open.
 */
public static anywheresoftware.b4a.sql.SQL _sql1 = null;
/**
 * Holds the latest tbl_artist query result. It is closed before each new query in _activity_create
 * and _checkd, so only one cursor stays open.
 */
public static anywheresoftware.b4a.sql.SQL.CursorWrapper _cur = null;
/**
 * Artist name shown in the header and, trimmed, used as the query value. _process_globals resets
 * it to empty and no method here assigns another value, so it must be set before activity_create
 * runs.
 */
public static String _slac = "";
/**
 * Position, file name and folder of the song whose menu is open. _vmenu_click and taps on missing
 * files set them, and _panelmenu, _listviewp_itemclick and _delete_click read them.
 */
public static int _apmenu = 0;
public static String _smenu = "";
public static String _sdmenu = "";
/**
 * Recycler list of this artist's songs; its rows are drawn from _listd and _listn by the lvsong
 * subs.
 */
public wir.hitex.recycler.Hitex_LayoutView _lvsong = null;
/**
 * Recycler list inside the queue sheet. Its row count and row texts come from the listdir and
 * listname files.
 */
public wir.hitex.recycler.Hitex_LayoutView _lvlist = null;
public anywheresoftware.b4a.objects.PanelWrapper _lpmenu = null;
/**
 * Folders and file names of this artist's songs, as parallel lists in query order. Index i in both
 * names one file, and lvsong row i shows it.
 */
public anywheresoftware.b4a.objects.collections.List _listd = null;
public anywheresoftware.b4a.objects.collections.List _listn = null;
public anywheresoftware.b4a.objects.PanelWrapper _pmusic = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _immusic = null;
public anywheresoftware.b4a.objects.PanelWrapper _pplaym = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnextm = null;
public anywheresoftware.b4a.objects.PanelWrapper _plistm = null;
public anywheresoftware.b4a.objects.PanelWrapper _pimmusic = null;
public anywheresoftware.b4a.objects.LabelWrapper _ltrack = null;
public anywheresoftware.b4a.objects.LabelWrapper _lartist = null;
public anywheresoftware.b4a.objects.PanelWrapper _implaym = null;
public anywheresoftware.b4a.objects.PanelWrapper _imnextm = null;
public anywheresoftware.b4a.objects.PanelWrapper _imlistm = null;
/**
 * Progress ring drawn around the play button of the bottom bar, fed from the stored duration and
 * progress or from the player.
 */
public circleprogressmasterwrapper.donutProgressMasterWrapper _mpv = null;
/**
 * Rounded sheet with the queue list. It rests just below the visible area and slides up when
 * opened.
 */
public anywheresoftware.b4a.objects.PanelWrapper _panellistview = null;
/**
 * Full-screen dim layer behind the queue sheet; a tap on it closes the sheet.
 */
public anywheresoftware.b4a.objects.PanelWrapper _panelcolorlistview = null;
/**
 * Working copies of the queue, read from the listdir and listname files. They are rewritten and
 * saved back when rows are removed or tapped.
 */
public anywheresoftware.b4a.objects.collections.List _listdmenu = null;
public anywheresoftware.b4a.objects.collections.List _listnmenu = null;
/**
 * Full-screen dim overlay that holds the song action card p1menu and the delete confirmation
 * p2menu.
 */
public anywheresoftware.b4a.objects.PanelWrapper _pmenu = null;
public anywheresoftware.b4a.objects.LabelWrapper _lacp = null;
public anywheresoftware.b4a.objects.PanelWrapper _p1menu = null;
public anywheresoftware.b4a.objects.PanelWrapper _p2menu = null;
/**
 * Delete-from-device check box. It is rebuilt each time _panelmenu runs.
 */
public de.amberhome.objects.appcompat.ACCheckBoxWrapper _checkdelete = null;
public anywheresoftware.b4a.objects.LabelWrapper _liconsong = null;
public b4a.example.dateutils _dateutils = null;
public com.SelroMex.MusicPlayer.main _main = null;
public com.SelroMex.MusicPlayer.activity_menu _activity_menu = null;
public com.SelroMex.MusicPlayer.play_ui _play_ui = null;
public com.SelroMex.MusicPlayer.activity_recentry _activity_recentry = null;
public com.SelroMex.MusicPlayer.activity_start _activity_start = null;
public com.SelroMex.MusicPlayer.activity_add _activity_add = null;
public com.SelroMex.MusicPlayer.activity_album _activity_album = null;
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
 * Reads one tag of a song through a new id3 reader built for the folder and file on every call, so
 * a bound row that shows title, artist and album builds three readers. _sabout picks the tag by
 * exact, case-sensitive name, and an unknown name returns an empty string. "pic" returns a bitmap
 * from the assets rather than text.
 */
public static Object  _about_song(String _sdir,String _sname,String _sabout) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _o = null;
com.SelroMex.MusicPlayer.id3 _id = null;
Object _data = null;
_id = new com.SelroMex.MusicPlayer.id3();
_id._initialize(processBA,_sdir,_sname);
_data = (Object)("");
// Album, Artist and Title replace an empty tag with fixed text or the file name. The other tags
// are returned as read, empty or not.
if ((_sabout).equals("Album")) { 
_data = (Object)(_id._album);
if ((_id._album).equals("")) { 
_data = (Object)("Music");
 };
 }else if((_sabout).equals("Artist")) { 
_data = (Object)(_id._artist);
if ((_id._artist).equals("")) { 
_data = (Object)("Unknown artist");
 };
 }else if((_sabout).equals("Band")) { 
_data = (Object)(_id._band);
 }else if((_sabout).equals("Bpm")) { 
_data = (Object)(_id._bpm);
 }else if((_sabout).equals("Comment")) { 
_data = (Object)(_id._comment);
 }else if((_sabout).equals("Copyright")) { 
_data = (Object)(_id._copyright);
 }else if((_sabout).equals("Directory")) { 
_data = (Object)(_id._directory);
 }else if((_sabout).equals("Genre")) { 
_data = (Object)(_id._genre);
 }else if((_sabout).equals("Title")) { 
_data = (Object)(_id._title);
if ((_id._title).equals("")) { 
// Falls back to the file name up to the first ".mp3", so "song.mp3" gives "song". The name must
// contain ".mp3", in any case, for this substring to be valid.
_data = (Object)(_sname.substring((int) (0),_sname.toLowerCase().indexOf(".mp3")));
 };
 }else if((_sabout).equals("Track")) { 
_data = (Object)(_id._track);
 }else if((_sabout).equals("pic")) { 
_o = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
if (_id._haspictures==anywheresoftware.b4a.keywords.Common.True) { 
_o.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icons8_musical_notes_480px.png");
}else {
_o.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icons8_musical_notes_480px.png");
 };
 };
// For example, ("/music", "a.mp3", "Genre") returns the genre tag text, while the same file with
// "pic" returns the raw bitmap object rather than the wrapper.
if ((_sabout).equals("pic")) { 
if (true) return (Object)(_o.getObject());
 }else {
if (true) return _data;
 };
return null;
}
public static String  _activity_create(boolean _firsttime) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _la = null;
anywheresoftware.b4a.objects.ImageViewWrapper _vback = null;
// Builds the whole screen top to bottom. Every size here is a share of the screen width, so the
// layout scales with the device.
mostCurrent._activity.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_la = new anywheresoftware.b4a.objects.LabelWrapper();
_la.Initialize(mostCurrent.activityBA,"");
_la.setText(BA.ObjectToCharSequence(_slac));
_setellipsize(_la,"END");
_la.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_la.setTextSize((float) (20));
_la.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("iransans_medium.ttf"));
_la.setGravity((int) (anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL|anywheresoftware.b4a.keywords.Common.Gravity.LEFT));
// Header row with the artist name. On a 1000 px wide screen it starts at 160 px, is 820 px wide
// and 150 px tall.
mostCurrent._activity.AddView((android.view.View)(_la.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (16),mostCurrent.activityBA),(int) (0),(int) (mostCurrent._activity.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (18),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),mostCurrent.activityBA));
_vback = new anywheresoftware.b4a.objects.ImageViewWrapper();
_vback.Initialize(mostCurrent.activityBA,"back");
_vback.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icons8_left_48px_1.png").getObject()));
_vback.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
// The back arrow is centered on the header's middle. With a 150 px header, its top is 0 + 75 - 40
// = 35 and its size is 80, so it spans 35 to 115 around the center 75.
mostCurrent._activity.AddView((android.view.View)(_vback.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA),(int) (_la.getTop()+_la.getHeight()/(double)2-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (8),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (8),mostCurrent.activityBA));
mostCurrent._lpmenu.Initialize(mostCurrent.activityBA,"");
mostCurrent._lpmenu.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// The song panel fills the space between the header and the bottom bar. On a 1000 by 1800 screen
// it starts at 150 and is 1800 - 150 - 150 = 1500 tall, ending at 1650, where the 150 px bar from
// _downmusic begins.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._lpmenu.getObject()),(int) (0),(int) (_la.getTop()+_la.getHeight()),mostCurrent._activity.getWidth(),(int) (mostCurrent._activity.getHeight()-_la.getTop()-_la.getHeight()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),mostCurrent.activityBA)));
_vback = new anywheresoftware.b4a.objects.ImageViewWrapper();
_vback.Initialize(mostCurrent.activityBA,"iconplaysong");
_vback.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icons8_circled_play_48px.png").getObject()));
_vback.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
// The play-all icon opens the artist's playlist through its iconplaysong click event; the label
// beside it shows the song count.
mostCurrent._lpmenu.AddView((android.view.View)(_vback.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (8),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (8),mostCurrent.activityBA));
mostCurrent._liconsong.Initialize(mostCurrent.activityBA,"");
mostCurrent._liconsong.setGravity((int) (anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL|anywheresoftware.b4a.keywords.Common.Gravity.LEFT));
mostCurrent._liconsong.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._liconsong.setTextSize((float) (15));
mostCurrent._lpmenu.AddView((android.view.View)(mostCurrent._liconsong.getObject()),(int) (_vback.getLeft()+_vback.getWidth()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)),_vback.getTop(),(int) (mostCurrent._lpmenu.getWidth()-_vback.getLeft()+_vback.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA)),_vback.getHeight());
mostCurrent._lvsong.Initializer(mostCurrent.activityBA,"lvsong").ListView().Build();
mostCurrent._lvsong.Divider().Add1((int) (0x3c000000),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)));
// The list fits exactly under the play-all row. On a 1000 px width, the icon spans 40 to 120, so
// the list starts at 160 and is 1500 - 120 - 40 = 1340 tall, ending at the panel's bottom.
mostCurrent._lpmenu.AddView((android.view.View)(mostCurrent._lvsong.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA),(int) (_vback.getTop()+_vback.getHeight()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA)),(int) (mostCurrent._lpmenu.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (8),mostCurrent.activityBA)),(int) (mostCurrent._lpmenu.getHeight()-_vback.getTop()-_vback.getHeight()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA)));
mostCurrent._lvsong.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._activity.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// The bar, then the queue sheet, then the menu overlay are added in that order. Later views draw
// above earlier ones, so the full-size overlay covers everything when shown.
_downmusic();
_downlist();
mostCurrent._pmenu.Initialize(mostCurrent.activityBA,"pmenu");
mostCurrent._pmenu.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pmenu.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (31),(int) (0),(int) (0),(int) (0)));
mostCurrent._p1menu.Initialize(mostCurrent.activityBA,"");
mostCurrent._p2menu.Initialize(mostCurrent.activityBA,"");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pmenu.getObject()),(int) (0),(int) (0),mostCurrent._activity.getWidth(),mostCurrent._activity.getHeight());
// The database ships in the assets and is copied to internal storage only when no copy exists yet,
// so later edits to the internal copy are kept.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"songtbl.db")==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"songtbl.db",anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"songtbl.db");
 };
if (_sql1.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_sql1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"songtbl.db",anywheresoftware.b4a.keywords.Common.True);
 };
if (_cur.IsInitialized()) _cur.Close();
// The artist name is passed as a query parameter after trimming, so surrounding spaces in _slac do
// not block a match.
_cur = (anywheresoftware.b4a.sql.SQL.CursorWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(_sql1.ExecQuery2("select * from  tbl_artist WHERE artist=?",new String[]{_slac.trim()}))));
mostCurrent._listd.Initialize();
mostCurrent._listd.Clear();
mostCurrent._listn.Initialize();
mostCurrent._listn.Clear();
{
final int step49 = 1;
final int limit49 = (int) (_cur.getRowCount()-1);
// Walks every result row once. With 3 rows the limit is 2 and positions 0, 1 and 2 are read; with
// no rows the limit is -1 and the lists stay empty.
for (int _i = (int) (0); (step49 > 0 && _i <= limit49) || (step49 < 0 && _i >= limit49); _i = ((int)(0 + _i + step49))) {
_cur.setPosition(_i);
mostCurrent._listd.Add((Object)(_cur.GetString("dir")));
mostCurrent._listn.Add((Object)(_cur.GetString("name")));
 }
};
// Show runs after both lists are filled, so the first display already has the right row count.
mostCurrent._lvsong.Show();
mostCurrent._liconsong.setText(BA.ObjectToCharSequence("Play all ("+BA.NumberToString(mostCurrent._listd.getSize())+")"));
return "";
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
// Back closes the topmost open layer first: the queue sheet, then the song menu. Only with nothing
// open does it return to the menu screen. The first two cases return true, so the framework does
// nothing more.
if (mostCurrent._panelcolorlistview.getVisible()) { 
mostCurrent._panelcolorlistview.SetVisibleAnimated((int) (200),anywheresoftware.b4a.keywords.Common.False);
// The sheet slides back to a top equal to the activity height, just below the visible area, where
// it started.
mostCurrent._panellistview.SetLayoutAnimated((int) (200),mostCurrent._panellistview.getLeft(),mostCurrent._activity.getHeight(),mostCurrent._panellistview.getWidth(),mostCurrent._panellistview.getHeight());
if (true) return true;
 }else if(mostCurrent._pmenu.getVisible()) { 
_cancell_click();
if (true) return true;
 }else {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._activity_menu.getObject()));
mostCurrent._activity.Finish();
 };
 };
return false;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
// The && stops before reading listdir when the file is missing, so only an existing, empty queue
// resets the player state.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listdir")==anywheresoftware.b4a.keywords.Common.True && anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listdir").getSize()<=0) { 
_empty();
if (true) return "";
 };
// While music plays, the bar and both lists are brought in line with the song the starter holds.
if (mostCurrent._starter._playmusic.IsPlaying()) { 
_update();
 };
return "";
}
public static String  _back_click() throws Exception{
// Reached through the back arrow's click event; it opens the menu screen and closes this one.
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._activity_menu.getObject()));
mostCurrent._activity.Finish();
return "";
}
public static String  _cancell_click() throws Exception{
// Hides both the overlay and the delete confirmation, so the next opening starts from the action
// card.
mostCurrent._pmenu.SetVisibleAnimated((int) (200),anywheresoftware.b4a.keywords.Common.False);
mostCurrent._p2menu.SetVisibleAnimated((int) (200),anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Reloads this artist's songs into listd and listn after they change elsewhere, and the "Play all"
 * count.
 */
public static String  _checkd() throws Exception{
// The old cursor is closed before the new query replaces it.
if (_cur.IsInitialized()) _cur.Close();
_cur = (anywheresoftware.b4a.sql.SQL.CursorWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(_sql1.ExecQuery2("select * from  tbl_artist WHERE artist=?",new String[]{_slac.trim()}))));
mostCurrent._listd.Initialize();
mostCurrent._listd.Clear();
mostCurrent._listn.Initialize();
mostCurrent._listn.Clear();
{
final int step77 = 1;
final int limit77 = (int) (_cur.getRowCount()-1);
for (int _i = (int) (0); (step77 > 0 && _i <= limit77) || (step77 < 0 && _i >= limit77); _i = ((int)(0 + _i + step77))) {
_cur.setPosition(_i);
mostCurrent._listd.Add((Object)(_cur.GetString("dir")));
mostCurrent._listn.Add((Object)(_cur.GetString("name")));
 }
};
// Rows are refreshed in place here, while the first display in _activity_create uses Show.
mostCurrent._lvsong.notifyDataSetChanged();
mostCurrent._liconsong.setText(BA.ObjectToCharSequence("Play all ("+BA.NumberToString(mostCurrent._listd.getSize())+")"));
return "";
}
public static void  _clearlist_click() throws Exception{
// Starts the routine below. It runs up to the confirmation dialog, returns to the caller, and
// continues when the dialog result arrives.
ResumableSub_clearlist_click rsub = new ResumableSub_clearlist_click(null);
rsub.resume(processBA, null);
}
/**
 * Runs the clear-queue flow as a state machine. Each case sets the next state and breaks, and the
 * while loop runs on until a case returns, either to wait for the dialog or at the end (-1).
 */
public static class ResumableSub_clearlist_click extends BA.ResumableSub {
public ResumableSub_clearlist_click(com.SelroMex.MusicPlayer.activity_artist parent) {
this.parent = parent;
}
com.SelroMex.MusicPlayer.activity_artist parent;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
try {

        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
break;

case 1:
// catchState 13 sends any exception from the following steps to case 13, which logs it and ends
// the routine.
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
// The dialog is shown only for a non-empty queue; an empty one ends the routine at once. A missing
// listdir file throws here and ends up in case 13.
if (anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listdir").getSize()>0) { 
this.state = 6;
}
break;

case 6:
this.state = 7;
anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence("Remove all song from this playlist?"),BA.ObjectToCharSequence(""),"ok","CANCELL","",(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null))),processBA,anywheresoftware.b4a.keywords.Common.True);
// The routine returns after registering for msgbox_result, and resumes at case 15 with the dialog
// result as result[0].
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 15;
return;

case 15:
this.state = 7;
_result = (Integer) result[0];
break;

case 7:
this.state = 10;
// Only the positive button clears; cancel or dismiss skips to the end.
if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
this.state = 9;
}
break;

case 9:
this.state = 10;
// Playback stops and the progress timer is disabled before _empty clears the files, so nothing
// keeps playing a song from the removed queue.
com.SelroMex.MusicPlayer.starter._playmusic.Stop();
com.SelroMex.MusicPlayer.starter._timeprogres.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_empty();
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
// Logs the caught exception as text and leaves the queue untouched.
anywheresoftware.b4a.keywords.Common.LogImpl("245416460",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
break;

case 14:
this.state = -1;
this.catchState = 0;
break;
            }
        }
    catch (Exception e0) {
        
// An exception while catchState is 0 goes to the caller. Otherwise it is recorded as the last
// exception and the loop continues at the catch state.
if (this.catchState == 0)
    throw e0;
else {
    this.state = this.catchState;
processBA.setLastException(e0);}
            }
        }
    }
}
public static void  _msgbox_result(int _result) throws Exception{
}
public static String  _vclear_click() throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _v = null;
_v = new anywheresoftware.b4a.objects.ImageViewWrapper();
// The sender is the delete icon of a queue row, whose tag holds that row's position from
// _lvlist_onbindviewholder.
_v.setObject((android.widget.ImageView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
mostCurrent._listdmenu.Clear();
mostCurrent._listnmenu.Clear();
// The removed song's folder and name are given to the starter before the lists change, while the
// tag still indexes the right entry.
mostCurrent._starter._sdclear = BA.ObjectToString(anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listdir").Get((int)(BA.ObjectToNumber(_v.getTag()))));
mostCurrent._starter._snclear = BA.ObjectToString(anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listname").Get((int)(BA.ObjectToNumber(_v.getTag()))));
mostCurrent._listdmenu = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listdir");
mostCurrent._listnmenu = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listname");
// The same index is removed from both lists, so the two queue files stay parallel.
mostCurrent._listnmenu.RemoveAt((int)(BA.ObjectToNumber(_v.getTag())));
mostCurrent._listdmenu.RemoveAt((int)(BA.ObjectToNumber(_v.getTag())));
anywheresoftware.b4a.keywords.Common.File.WriteList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listdir",mostCurrent._listdmenu);
anywheresoftware.b4a.keywords.Common.File.WriteList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listname",mostCurrent._listnmenu);
mostCurrent._lvlist.notifyDataSetChanged();
// A removed row above the playing one moves the playing index down by one; the playing row keeps
// its index for the starter's "clear".
if (BA.ObjectToNumber(_v.getTag())<Double.parseDouble(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"aplay"))) { 
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"aplay",BA.NumberToString((int) (Double.parseDouble(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"aplay"))-1)));
 };
// The starter's clear sub runs after the files and aplay are saved, so it sees the shortened
// queue.
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._starter.getObject()),"clear");
return "";
}
public static String  _color_view(anywheresoftware.b4a.objects.ConcreteViewWrapper _p,int _color,int _corners,int _2strokewidth,int _2strokecolor) throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
// Builds a plain color drawable with the given corner radius and border, and makes it the view's
// background.
_cd.Initialize2(_color,_corners,_2strokewidth,_2strokecolor);
_p.setBackground((android.graphics.drawable.Drawable)(_cd.getObject()));
return "";
}
public static String  _delete_click() throws Exception{
// Hands the selected song's position, folder and name to check_dir's fields, then calls its delete
// sub, and closes the menu afterwards.
mostCurrent._check_dir._project = getObject();
// The check box exists only once the menu was built (a missing file comes here without it).
mostCurrent._check_dir._check = BA.ObjectToString(mostCurrent._checkdelete.IsInitialized() && mostCurrent._checkdelete.getChecked());
mostCurrent._check_dir._sdmenu = _sdmenu;
mostCurrent._check_dir._smenu = _smenu;
mostCurrent._check_dir._apmenu = _apmenu;
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._check_dir.getObject()),"delete");
_cancell_click();
return "";
}
public static String  _disablescroolbar(anywheresoftware.b4a.objects.ListViewWrapper _v) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _jn = null;
_jn = new anywheresoftware.b4a.agraham.reflection.Reflection();
_jn.Target = (Object)(_v.getObject());
// Turns off the vertical scroll bar of a platform list through reflection.
_jn.RunMethod2("setVerticalScrollBarEnabled",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.False),"java.lang.boolean");
return "";
}
public static String  _downlist() throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _vrepet = null;
anywheresoftware.b4a.objects.ImageViewWrapper _vclear = null;
anywheresoftware.b4a.objects.LabelWrapper _vsong = null;
// Starts from empty lists, so a failed read of the queue files leaves empty, usable lists instead
// of uninitialized ones; the failure is only logged.
mostCurrent._listdmenu.Initialize();
mostCurrent._listdmenu.Clear();
mostCurrent._listnmenu.Initialize();
mostCurrent._listnmenu.Clear();
try {
mostCurrent._listdmenu = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listdir");
mostCurrent._listnmenu = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listname");
 } 
       catch (Exception e7) {
			processBA.setLastException(e7);
anywheresoftware.b4a.keywords.Common.LogImpl("244630026",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
mostCurrent._panelcolorlistview.Initialize(mostCurrent.activityBA,"panelcolorlistview");
mostCurrent._panelcolorlistview.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (54),(int) (0),(int) (0),(int) (0)));
mostCurrent._panelcolorlistview.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._activity.AddView((android.view.View)(mostCurrent._panelcolorlistview.getObject()),(int) (0),(int) (0),mostCurrent._activity.getWidth(),mostCurrent._activity.getHeight());
mostCurrent._panellistview.Initialize(mostCurrent.activityBA,"");
_color_view((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._panellistview.getObject()))),anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15)),(int) (0),(int) (0));
// The sheet starts just below the screen and covers three quarters of its height. On a 2000 px
// tall screen, its top is 2000 and its height is 1500.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._panellistview.getObject()),(int) (0),mostCurrent._activity.getHeight(),mostCurrent._activity.getWidth(),(int) (mostCurrent._activity.getHeight()-mostCurrent._activity.getHeight()/(double)4));
_vrepet = new anywheresoftware.b4a.objects.ImageViewWrapper();
_vrepet.Initialize(mostCurrent.activityBA,"");
mostCurrent._panellistview.AddView((android.view.View)(_vrepet.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6),mostCurrent.activityBA));
_vsong = new anywheresoftware.b4a.objects.LabelWrapper();
_vsong.Initialize(mostCurrent.activityBA,"");
try {
// The repeat file chooses the icon and caption. Values 1 to 4 give in-order, shuffle, repeat-all
// and repeat-one; a missing file gives in-order; any other value leaves both unset. Each caption
// shows the queue size.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"repeat")) { 
if ((anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"repeat")).equals(BA.NumberToString(1))) { 
_vrepet.setBackground((android.graphics.drawable.Drawable)(_xml("otherb")));
_vsong.setText(BA.ObjectToCharSequence("Play is order("+BA.NumberToString(anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listdir").getSize())+" songs)"));
 }else if((anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"repeat")).equals(BA.NumberToString(2))) { 
_vrepet.setBackground((android.graphics.drawable.Drawable)(_xml("shuffieb")));
_vsong.setText(BA.ObjectToCharSequence("Shuffie("+BA.NumberToString(anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listdir").getSize())+" songs)"));
 }else if((anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"repeat")).equals(BA.NumberToString(3))) { 
_vrepet.setBackground((android.graphics.drawable.Drawable)(_xml("repeatb")));
_vsong.setText(BA.ObjectToCharSequence("Repeat("+BA.NumberToString(anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listdir").getSize())+" songs)"));
 }else if((anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"repeat")).equals(BA.NumberToString(4))) { 
_vrepet.setBackground((android.graphics.drawable.Drawable)(_xml("repeatoneb")));
_vsong.setText(BA.ObjectToCharSequence("repeat current song("+BA.NumberToString(anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listdir").getSize())+" songs)"));
 };
 }else {
_vsong.setText(BA.ObjectToCharSequence("Play is order("+BA.NumberToString(anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listdir").getSize())+" songs)"));
_vrepet.setBackground((android.graphics.drawable.Drawable)(_xml("otherb")));
 };
 } 
       catch (Exception e53) {
			processBA.setLastException(e53);
anywheresoftware.b4a.keywords.Common.LogImpl("244630067",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
_vsong.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_vsong.setGravity((int) (anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL|anywheresoftware.b4a.keywords.Common.Gravity.LEFT));
_vsong.setTextSize((float) (15));
_vsong.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("iransans_medium.ttf"));
// The caption sits right of the icon and is shortened by twice that offset, leaving room for the
// clear icon on the right.
mostCurrent._panellistview.AddView((android.view.View)(_vsong.getObject()),(int) (_vrepet.getLeft()+_vrepet.getWidth()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)),(int) (_vrepet.getTop()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA)),(int) (mostCurrent._panellistview.getWidth()-(_vrepet.getLeft()+_vrepet.getWidth()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA))*2),(int) (_vrepet.getHeight()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)));
_vclear = new anywheresoftware.b4a.objects.ImageViewWrapper();
_vclear.Initialize(mostCurrent.activityBA,"clearlist");
_vclear.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icons8_broom_100px.png").getObject()));
_vclear.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
// The clear icon sits 11% of the width from the sheet's right edge, level with the mode icon, and
// fires the clearlist event.
mostCurrent._panellistview.AddView((android.view.View)(_vclear.getObject()),(int) (mostCurrent._panellistview.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (11),mostCurrent.activityBA)),_vrepet.getTop(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6),mostCurrent.activityBA));
mostCurrent._lvlist.Initializer(mostCurrent.activityBA,"lvlist").ListView().Build();
mostCurrent._lvlist.Divider().Add1((int) (0x3c000000),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)));
mostCurrent._panellistview.AddView((android.view.View)(mostCurrent._lvlist.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA),(int) (_vsong.getTop()+_vsong.getHeight()),(int) (mostCurrent._panellistview.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA)),(int) (mostCurrent._panellistview.getHeight()-_vsong.getTop()-_vsong.getHeight()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA)));
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listdir")==anywheresoftware.b4a.keywords.Common.True && anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listname")==anywheresoftware.b4a.keywords.Common.True) { 
// The queue list is shown only when both queue files exist, because its count and rows are read
// from them.
mostCurrent._lvlist.Show();
 };
return "";
}
public static String  _downmusic() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _la = null;
mostCurrent._mpv.Initialize(processBA,"mpv");
mostCurrent._pmusic.Initialize(mostCurrent.activityBA,"pmusic");
mostCurrent._pmusic.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// Bottom player bar, 15% of the width tall, on the last strip of the screen.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pmusic.getObject()),(int) (0),(int) (mostCurrent._activity.getHeight()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),mostCurrent.activityBA)),mostCurrent._activity.getWidth(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),mostCurrent.activityBA));
_la = new anywheresoftware.b4a.objects.LabelWrapper();
_la.Initialize(mostCurrent.activityBA,"");
_la.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (30),(int) (0),(int) (0),(int) (0)));
mostCurrent._pmusic.AddView((android.view.View)(_la.getObject()),(int) (0),(int) (0),mostCurrent._pmusic.getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
mostCurrent._pimmusic.Initialize(mostCurrent.activityBA,"");
_color_view((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._pimmusic.getObject()))),(int) (0xfff4f4f4),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),(int) (0xfff4f4f4));
// The round cover frame is centered in the bar. On a 1000 px width, the bar is 150 tall and the
// frame is 110 square at top 20, which leaves 20 px above and below.
mostCurrent._pmusic.AddView((android.view.View)(mostCurrent._pimmusic.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA),(int) (mostCurrent._pmusic.getHeight()/(double)2-mostCurrent._pmusic.getHeight()/(double)2+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)),mostCurrent._pmusic.getHeight()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA),mostCurrent._pmusic.getHeight()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA));
mostCurrent._immusic = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._immusic.Initialize(mostCurrent.activityBA,"");
mostCurrent._immusic.setBackground((android.graphics.drawable.Drawable)(_xml("immusic")));
mostCurrent._pimmusic.AddView((android.view.View)(mostCurrent._immusic.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),(int) (mostCurrent._pimmusic.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))),(int) (mostCurrent._pimmusic.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))));
mostCurrent._ltrack.Initialize(mostCurrent.activityBA,"");
// Title and artist share the frame's height, stacked on its right and stopping near mid-bar. With
// the numbers above, they start at 180, are 340 wide and 55 tall each.
mostCurrent._pmusic.AddView((android.view.View)(mostCurrent._ltrack.getObject()),(int) (mostCurrent._pimmusic.getLeft()+mostCurrent._pimmusic.getWidth()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)),mostCurrent._pimmusic.getTop(),(int) (mostCurrent._pmusic.getWidth()/(double)2-mostCurrent._pimmusic.getWidth()-mostCurrent._pimmusic.getLeft()),(int) (mostCurrent._pimmusic.getHeight()/(double)2));
mostCurrent._lartist.Initialize(mostCurrent.activityBA,"");
mostCurrent._pmusic.AddView((android.view.View)(mostCurrent._lartist.getObject()),(int) (mostCurrent._pimmusic.getLeft()+mostCurrent._pimmusic.getWidth()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)),(int) (mostCurrent._ltrack.getTop()+mostCurrent._ltrack.getHeight()),(int) (mostCurrent._pmusic.getWidth()/(double)2-mostCurrent._pimmusic.getWidth()-mostCurrent._pimmusic.getLeft()),(int) (mostCurrent._pimmusic.getHeight()/(double)2));
mostCurrent._ltrack.setTextSize((float) (14));
mostCurrent._ltrack.setGravity((int) (anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL|anywheresoftware.b4a.keywords.Common.Gravity.LEFT));
mostCurrent._ltrack.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("iransans.ttf"));
mostCurrent._ltrack.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_setellipsize(mostCurrent._ltrack,"END");
mostCurrent._lartist.setTextSize((float) (12));
mostCurrent._lartist.setGravity((int) (anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL|anywheresoftware.b4a.keywords.Common.Gravity.LEFT));
mostCurrent._lartist.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("iransans.ttf"));
mostCurrent._lartist.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
_setellipsize(mostCurrent._lartist,"END");
mostCurrent._mpv.setUnfinishedStrokeWidth(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
mostCurrent._mpv.setInnerBackgroundColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._mpv.setUnfinishedStrokeColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._mpv.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
// 15 is the ring width for the no-song state; a stored song replaces it with 1 dip below.
mostCurrent._mpv.setFinishedStrokeWidth((float) (15));
mostCurrent._pplaym.Initialize(mostCurrent.activityBA,"pplaym");
mostCurrent._pnextm.Initialize(mostCurrent.activityBA,"pnextm");
mostCurrent._plistm.Initialize(mostCurrent.activityBA,"plistm");
mostCurrent._implaym.Initialize(mostCurrent.activityBA,"");
mostCurrent._imnextm.Initialize(mostCurrent.activityBA,"");
mostCurrent._imlistm.Initialize(mostCurrent.activityBA,"");
mostCurrent._implaym.setBackground((android.graphics.drawable.Drawable)(_xml("play")));
mostCurrent._imnextm.setBackground((android.graphics.drawable.Drawable)(_xml("startmusic")));
mostCurrent._imlistm.setBackground((android.graphics.drawable.Drawable)(_xml("playlistmusic")));
// Play, next and queue buttons start just past mid-bar, each 2% of the width smaller than the
// frame and 3% apart. On 1000 px they sit at 580, 700 and 820, each 90 wide.
mostCurrent._pmusic.AddView((android.view.View)(mostCurrent._pplaym.getObject()),(int) (mostCurrent._pmusic.getWidth()/(double)2+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (8),mostCurrent.activityBA)),(int) (mostCurrent._pimmusic.getTop()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA)),(int) (mostCurrent._pimmusic.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)),(int) (mostCurrent._pimmusic.getHeight()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)));
mostCurrent._pmusic.AddView((android.view.View)(mostCurrent._pnextm.getObject()),(int) (mostCurrent._pplaym.getLeft()+mostCurrent._pplaym.getWidth()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA)),(int) (mostCurrent._pimmusic.getTop()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA)),(int) (mostCurrent._pimmusic.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)),(int) (mostCurrent._pimmusic.getHeight()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)));
mostCurrent._pmusic.AddView((android.view.View)(mostCurrent._plistm.getObject()),(int) (mostCurrent._pnextm.getLeft()+mostCurrent._pnextm.getWidth()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA)),(int) (mostCurrent._pimmusic.getTop()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA)),(int) (mostCurrent._pimmusic.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)),(int) (mostCurrent._pimmusic.getHeight()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)));
_color_view((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._pplaym.getObject()))),(int) (0xfff4f4f4),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),(int) (0xfff4f4f4));
_color_view((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._pnextm.getObject()))),(int) (0xfff4f4f4),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),(int) (0xfff4f4f4));
_color_view((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._plistm.getObject()))),(int) (0xfff4f4f4),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),(int) (0xfff4f4f4));
mostCurrent._pplaym.AddView((android.view.View)(mostCurrent._implaym.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),(int) (mostCurrent._pplaym.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA)),(int) (mostCurrent._pplaym.getHeight()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA)));
mostCurrent._pnextm.AddView((android.view.View)(mostCurrent._imnextm.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),(int) (mostCurrent._pplaym.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA)),(int) (mostCurrent._pplaym.getHeight()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA)));
mostCurrent._plistm.AddView((android.view.View)(mostCurrent._imlistm.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),(int) (mostCurrent._pplaym.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA)),(int) (mostCurrent._pplaym.getHeight()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA)));
// The ring is added last so it draws over the play button, 1% of the width larger on each side.
mostCurrent._pmusic.AddView((android.view.View)(mostCurrent._mpv.getObject()),(int) (mostCurrent._pplaym.getLeft()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA)),(int) (mostCurrent._pplaym.getTop()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA)),(int) (mostCurrent._pplaym.getWidth()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)),(int) (mostCurrent._pplaym.getHeight()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)));
// A stored, non-empty current song fills the bar and returns early. Otherwise the code below shows
// the app name and a placeholder image.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"dir")==anywheresoftware.b4a.keywords.Common.True && anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"name")==anywheresoftware.b4a.keywords.Common.True) { 
if ((anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"dir")).equals("") == false && (anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"name")).equals("") == false) { 
_get_about(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"dir"),anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"name"));
mostCurrent._ltrack.setText(BA.ObjectToCharSequence(_about_song(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"dir"),anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"name"),"Title")));
mostCurrent._lartist.setText(BA.ObjectToCharSequence(_about_song(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"dir"),anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"name"),"Artist")));
try {
// Duration and progress are stored as number text. A missing or unreadable value is logged and
// leaves the ring at its defaults.
mostCurrent._mpv.setMax((int) (Double.parseDouble(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Duration"))));
mostCurrent._mpv.setProgress((int) (Double.parseDouble(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"progress"))));
 } 
       catch (Exception e31) {
			processBA.setLastException(e31);
anywheresoftware.b4a.keywords.Common.LogImpl("245547620",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
mostCurrent._mpv.setFinishedStrokeColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
mostCurrent._mpv.setFinishedStrokeWidth(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
if (true) return "";
 };
 };
mostCurrent._ltrack.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Application.getLabelName()));
mostCurrent._lartist.setText(BA.ObjectToCharSequence("Feel the  beat"));
mostCurrent._mpv.setProgress((int) (0));
// No stored song: the bar shows the app's label, a tagline, an empty ring, the placeholder art and
// the play icon.
mostCurrent._immusic.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icons8_musical_notes_480px-Recovered.png").getObject()));
mostCurrent._immusic.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._implaym.setBackground((android.graphics.drawable.Drawable)(_xml("play")));
return "";
}
public static String  _empty() throws Exception{
// Resets every shared playback file: no playing song, empty current folder and name, an empty
// queue, and aplay written as 0 and then as an empty string.
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"playsong","");
mostCurrent._ltrack.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Application.getLabelName()));
mostCurrent._lartist.setText(BA.ObjectToCharSequence("Feel the  beat"));
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"aplay",BA.NumberToString(0));
mostCurrent._listdmenu.Clear();
mostCurrent._listnmenu.Clear();
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"dir","");
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"name","");
// The cleared working lists are written out, so the listdir and listname files become empty lists
// rather than being removed.
anywheresoftware.b4a.keywords.Common.File.WriteList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listdir",mostCurrent._listdmenu);
anywheresoftware.b4a.keywords.Common.File.WriteList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listname",mostCurrent._listnmenu);
mostCurrent._mpv.setProgress((int) (0));
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"aplay","");
mostCurrent._immusic.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icons8_musical_notes_480px-Recovered.png").getObject()));
mostCurrent._immusic.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._implaym.setBackground((android.graphics.drawable.Drawable)(_xml("play")));
// Both lists redraw so no row still shows the playing animation.
mostCurrent._lvsong.notifyDataSetChanged();
mostCurrent._lvlist.notifyDataSetChanged();
return "";
}
public static String  _get_about(String _sdir,String _sname) throws Exception{
com.SelroMex.MusicPlayer.id3 _id = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _cover = null;
try {
_id = new com.SelroMex.MusicPlayer.id3();
_id._initialize(processBA,_sdir,_sname);
// Uses the embedded cover when the tag reports one and the asset image otherwise; any failure
// while reading also falls back to the asset. Each case ends with rounded corners.
if (_id._haspictures) { 
_cover = _id._cover();
mostCurrent._immusic.SetBackgroundImageNew((android.graphics.Bitmap)(_cover.getObject()));
mostCurrent._immusic.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_rot(mostCurrent._immusic,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (180)));
 }else {
mostCurrent._immusic.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icons8_musical_notes_480px.png").getObject()));
mostCurrent._immusic.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_rot(mostCurrent._immusic,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (180)));
 };
 } 
       catch (Exception e15) {
			processBA.setLastException(e15);
mostCurrent._immusic.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icons8_musical_notes_480px.png").getObject()));
mostCurrent._immusic.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_rot(mostCurrent._immusic,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (180)));
 };
return "";
}
public static String  _globals() throws Exception{
// Runs for every new instance through the globals event. Each view wrapper is fresh, and the menu
// selection is cleared. The database objects and _slac are left alone here.
mostCurrent._lvsong = new wir.hitex.recycler.Hitex_LayoutView();
mostCurrent._lvlist = new wir.hitex.recycler.Hitex_LayoutView();
mostCurrent._lpmenu = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._listd = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._listn = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._pmusic = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._immusic = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._pplaym = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnextm = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._plistm = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pimmusic = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._ltrack = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lartist = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._implaym = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._imnextm = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._imlistm = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._mpv = new circleprogressmasterwrapper.donutProgressMasterWrapper();
mostCurrent._panellistview = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panelcolorlistview = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._listdmenu = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._listnmenu = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._pmenu = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._lacp = new anywheresoftware.b4a.objects.LabelWrapper();
_apmenu = 0;
_smenu = "";
_sdmenu = "";
mostCurrent._p1menu = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._p2menu = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._checkdelete = new de.amberhome.objects.appcompat.ACCheckBoxWrapper();
mostCurrent._liconsong = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
/**
 * Acts only when the namesong list has at least one entry. aplay "0" opens the
 * player if a song is playing, or else toggles play. Any other value replaces the queue with the
 * favorites lists and plays this artist's first song.
 */
public static String  _iconplaysong_click() throws Exception{
if (mostCurrent._listd.getSize()>=1) { 
// The shortcut is taken only when the queue is already this artist.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"aplay") && (anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"aplay")).equals(BA.NumberToString(0)) && anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listdir").getObject().equals(mostCurrent._listd.getObject()) && anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listname").getObject().equals(mostCurrent._listn.getObject())) { 
// When the queue already is this artist and music plays, the player screen opens and this one
// closes. When paused, the play button's toggle runs instead.
if (mostCurrent._starter._playmusic.IsPlaying()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._play_ui._sexit = getObject();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._play_ui.getObject()));
mostCurrent._activity.Finish();
 }else {
_pplaym_click();
 };
 }else {
// The queue files are overwritten with the artist's lists. aplay is reset to 0 to match.
anywheresoftware.b4a.keywords.Common.File.WriteList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listdir",mostCurrent._listd);
anywheresoftware.b4a.keywords.Common.File.WriteList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listname",mostCurrent._listn);
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"aplay",BA.NumberToString(0));
mostCurrent._listdmenu = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listdir");
mostCurrent._listnmenu = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listname");
// When something is playing, the first song starts only if the playsong file exists. Without that
// file, no new song is started, but _update still runs.
if (mostCurrent._starter._playmusic.IsPlaying()==anywheresoftware.b4a.keywords.Common.True) { 
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"playsong")) { 
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"playsong",BA.ObjectToString(mostCurrent._listd.Get((int)(0)))+"/"+BA.ObjectToString(mostCurrent._listn.Get((int)(0))));
mostCurrent._lvsong.notifyDataSetChanged();
mostCurrent._starter._sdir = BA.ObjectToString(mostCurrent._listd.Get((int)(0)));
mostCurrent._starter._sname = BA.ObjectToString(mostCurrent._listn.Get((int)(0)));
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._starter.getObject()),"play");
 };
 }else {
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"playsong",BA.ObjectToString(mostCurrent._listd.Get((int)(0)))+"/"+BA.ObjectToString(mostCurrent._listn.Get((int)(0))));
mostCurrent._lvsong.notifyDataSetChanged();
mostCurrent._starter._sdir = BA.ObjectToString(mostCurrent._listd.Get((int)(0)));
mostCurrent._starter._sname = BA.ObjectToString(mostCurrent._listn.Get((int)(0)));
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._starter.getObject()),"play");
 };
// Brings the bar and lists in line with the starter's song after the queue was replaced.
_update();
 };
 };
return "";
}
public static String  _lib_desine(anywheresoftware.b4a.objects.LabelWrapper _la,String _event,String _text,int _textsize,int _textcolor,int _gravity,anywheresoftware.b4a.keywords.constants.TypefaceWrapper _font,anywheresoftware.b4a.objects.PanelWrapper _panle,int _left,int _top,int _width,int _height) throws Exception{
// Makes a styled label with the given click event and text, and places it on the panel at the
// given spot.
_la.Initialize(mostCurrent.activityBA,_event);
_la.setText(BA.ObjectToCharSequence(_text));
_la.setTextSize((float) (_textsize));
_la.setTextColor(_textcolor);
_la.setGravity(_gravity);
_la.setTypeface(_font.getObject());
_panle.AddView((android.view.View)(_la.getObject()),_left,_top,_width,_height);
return "";
}
public static String  _listviewp_itemclick(int _position,Object _value) throws Exception{
anywheresoftware.b4a.objects.collections.List _favoritdir = null;
anywheresoftware.b4a.objects.collections.List _favoritname = null;
// _value is the tapped item's value, which _panelmenu sets to its label text. These comparisons
// must match those exact strings.
if (_value.equals((Object)("Remove from favorites")) || _value.equals((Object)("Add to favorites"))) { 
_favoritdir = new anywheresoftware.b4a.objects.collections.List();
_favoritname = new anywheresoftware.b4a.objects.collections.List();
_favoritdir.Initialize();
_favoritname.Initialize();
_favoritname.Clear();
_favoritdir.Clear();
// Both files are read when favoritname exists. When it does not, new lists holding only this song
// are saved, creating both files.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"favoritname")==anywheresoftware.b4a.keywords.Common.True) { 
_favoritdir = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"favoritdir");
_favoritname = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"favoritname");
// The song counts as a favorite when one entry holds both its dir and its name.
int _fav = mostCurrent._check_dir._indexof(_favoritdir,_favoritname,_sdmenu,_smenu);
if (_fav!=-1) { 
// Both entries are removed at that index, so the two favorites files stay parallel.
_favoritdir.RemoveAt(_fav);
_favoritname.RemoveAt(_fav);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("1 song removed"),anywheresoftware.b4a.keywords.Common.False);
 }else {
_favoritdir.Add((Object)(_sdmenu));
_favoritname.Add((Object)(_smenu));
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Added to favorites"),anywheresoftware.b4a.keywords.Common.False);
 };
 }else {
_favoritdir.Add((Object)(_sdmenu));
_favoritname.Add((Object)(_smenu));
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Added to favorites"),anywheresoftware.b4a.keywords.Common.False);
 };
anywheresoftware.b4a.keywords.Common.File.WriteList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"favoritdir",_favoritdir);
anywheresoftware.b4a.keywords.Common.File.WriteList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"favoritname",_favoritname);
mostCurrent._lvsong.notifyDataSetChanged();
_cancell_click();
 }else if(_value.equals((Object)("Add to playlist"))) { 
// The playlist screen receives mode 1 and the song picked by position in this artist's lists.
mostCurrent._activity_playlist._aclick = (int) (1);
mostCurrent._activity_playlist._dirsong = BA.ObjectToString(mostCurrent._listd.Get(_apmenu));
mostCurrent._activity_playlist._namesong = BA.ObjectToString(mostCurrent._listn.Get(_apmenu));
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._activity_playlist.getObject()));
_cancell_click();
 }else if(_value.equals((Object)("View album"))) { 
// The album screen is opened for the album tag of the chosen song, or "Music" when that tag is
// empty.
mostCurrent._activity_album._slac = BA.ObjectToString(_about_song(BA.ObjectToString(mostCurrent._listd.Get(_apmenu)),BA.ObjectToString(mostCurrent._listn.Get(_apmenu)),"Album"));
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._activity_album.getObject()));
_cancell_click();
 }else if(_value.equals((Object)("Play next"))) { 
// The stored current folder and name are joined and compared with the chosen song's folder and
// name. A match means it is already playing, so the player opens instead.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"dir") && (anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"dir")+anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"name")).equals(BA.ObjectToString(mostCurrent._listd.Get(_apmenu))+BA.ObjectToString(mostCurrent._listn.Get(_apmenu)))) { 
mostCurrent._play_ui._sexit = getObject();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._play_ui.getObject()));
mostCurrent._activity.Finish();
 }else {
// The next song is stored in the nextdir and nextname files: the artist's entry at _apmenu.
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"nextdir",BA.ObjectToString(mostCurrent._listd.Get(_apmenu)));
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"nextname",BA.ObjectToString(mostCurrent._listn.Get(_apmenu)));
_cancell_click();
 };
 }else if(_value.equals((Object)("Song info"))) { 
mostCurrent._activity_info._sdir = BA.ObjectToString(mostCurrent._listd.Get(_apmenu));
mostCurrent._activity_info._sname = BA.ObjectToString(mostCurrent._listn.Get(_apmenu));
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._activity_info.getObject()));
_cancell_click();
 }else if(_value.equals((Object)("Set as ringtone"))) { 
// The song is added to the media store and that entry becomes the phone's ringtone.
anywheresoftware.b4a.phone.RingtoneManagerWrapper _rm = new anywheresoftware.b4a.phone.RingtoneManagerWrapper();
// Arguments after the title are the alarm, notification, ringtone and music flags; only ringtone
// and music are true.
_rm.SetDefault(_rm.TYPE_RINGTONE,_rm.AddToMediaStore(_sdmenu,_smenu,BA.ObjectToString(_about_song(_sdmenu,_smenu,"Title")),anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True));
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Ringtone set"),anywheresoftware.b4a.keywords.Common.False);
_cancell_click();
 }else if(_value.equals((Object)("Delete"))) { 
// Delete swaps the action card for the confirmation card; the overlay stays open.
mostCurrent._p1menu.SetVisibleAnimated((int) (200),anywheresoftware.b4a.keywords.Common.False);
mostCurrent._p2menu.SetVisibleAnimated((int) (200),anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
public static int  _lvlist_getitemcount() throws Exception{
// The count comes from the listdir file on each call, not from _listdmenu, so it follows any
// screen that rewrote the queue.
if (true) return anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listdir").getSize();
return 0;
}
public static String  _lvlist_itemclick(anywheresoftware.b4a.objects.PanelWrapper _p,int _position) throws Exception{
// When the tapped file exists, the queue lists are written back and aplay becomes the tapped
// position, so the starter's index points at this row.
if (anywheresoftware.b4a.keywords.Common.File.Exists(BA.ObjectToString(mostCurrent._listdmenu.Get(_position)),BA.ObjectToString(mostCurrent._listnmenu.Get(_position)))) { 
anywheresoftware.b4a.keywords.Common.File.WriteList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listdir",mostCurrent._listdmenu);
anywheresoftware.b4a.keywords.Common.File.WriteList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listname",mostCurrent._listnmenu);
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"aplay",BA.NumberToString(_position));
 };
// While playing, tapping the current song opens the player. Tapping another existing song plays
// it, and a missing file is handed to _delete_click.
if (mostCurrent._starter._playmusic.IsPlaying()==anywheresoftware.b4a.keywords.Common.True) { 
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"playsong")) { 
if ((anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"playsong")).equals(BA.ObjectToString(mostCurrent._listdmenu.Get(_position))+"/"+BA.ObjectToString(mostCurrent._listnmenu.Get(_position)))) { 
mostCurrent._play_ui._sexit = getObject();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._play_ui.getObject()));
mostCurrent._activity.Finish();
 }else {
if (anywheresoftware.b4a.keywords.Common.File.Exists(BA.ObjectToString(mostCurrent._listdmenu.Get(_position)),BA.ObjectToString(mostCurrent._listnmenu.Get(_position)))) { 
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"playsong",BA.ObjectToString(mostCurrent._listdmenu.Get(_position))+"/"+BA.ObjectToString(mostCurrent._listnmenu.Get(_position)));
mostCurrent._lvsong.notifyDataSetChanged();
mostCurrent._starter._sdir = BA.ObjectToString(mostCurrent._listdmenu.Get(_position));
mostCurrent._starter._sname = BA.ObjectToString(mostCurrent._listnmenu.Get(_position));
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._starter.getObject()),"play");
 }else {
// A missing file selects this queue entry and goes straight to deletion, skipping the refresh
// below.
_apmenu = _position;
_sdmenu = BA.ObjectToString(mostCurrent._listdmenu.Get(_position));
_smenu = BA.ObjectToString(mostCurrent._listnmenu.Get(_position));
_delete_click();
return "";
 };
 };
 };
 }else {
if (anywheresoftware.b4a.keywords.Common.File.Exists(BA.ObjectToString(mostCurrent._listdmenu.Get(_position)),BA.ObjectToString(mostCurrent._listnmenu.Get(_position)))) { 
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"playsong",BA.ObjectToString(mostCurrent._listdmenu.Get(_position))+"/"+BA.ObjectToString(mostCurrent._listnmenu.Get(_position)));
mostCurrent._lvsong.notifyDataSetChanged();
mostCurrent._starter._sdir = BA.ObjectToString(mostCurrent._listdmenu.Get(_position));
mostCurrent._starter._sname = BA.ObjectToString(mostCurrent._listnmenu.Get(_position));
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._starter.getObject()),"play");
 }else {
_apmenu = _position;
_sdmenu = BA.ObjectToString(mostCurrent._listdmenu.Get(_position));
_smenu = BA.ObjectToString(mostCurrent._listnmenu.Get(_position));
_delete_click();
return "";
 };
 };
// _update runs after every branch but the deletion of a missing file, including after opening the player.
_update();
return "";
}
public static String  _lvlist_onbindviewholder(anywheresoftware.b4a.objects.PanelWrapper _p,int _position) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _la = null;
anywheresoftware.b4a.objects.LabelWrapper _lasub = null;
anywheresoftware.b4a.objects.ImageViewWrapper _vmenu = null;
ir.hitexroid.lottie.Hitex_LottieAnimationView _ahlo = null;
_la = new anywheresoftware.b4a.objects.LabelWrapper();
// Children are fetched by index in the order _lvlist_oncreateviewholder added them: title,
// subtitle, delete icon and animation.
_la = (anywheresoftware.b4a.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_p.GetView((int) (0)).getObject())));
_lasub = new anywheresoftware.b4a.objects.LabelWrapper();
_lasub = (anywheresoftware.b4a.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_p.GetView((int) (1)).getObject())));
_vmenu = new anywheresoftware.b4a.objects.ImageViewWrapper();
_vmenu = (anywheresoftware.b4a.objects.ImageViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ImageViewWrapper(), (android.widget.ImageView)(_p.GetView((int) (2)).getObject())));
_ahlo = new ir.hitexroid.lottie.Hitex_LottieAnimationView();
_ahlo = (ir.hitexroid.lottie.Hitex_LottieAnimationView)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new ir.hitexroid.lottie.Hitex_LottieAnimationView(), (com.airbnb.lottie.LottieAnimationView)(_p.GetView((int) (3)).getObject())));
_vmenu.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icons8_delete_48px.png").getObject()));
_vmenu.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
// Title and subtitle re-read the queue files for this position. The subtitle joins a prefix
// symbol, the artist and the album.
_la.setText(BA.ObjectToCharSequence(_about_song(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listdir").Get(_position)),BA.ObjectToString(anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listname").Get(_position)),"Title")));
_la.setGravity((int) (anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL|anywheresoftware.b4a.keywords.Common.Gravity.LEFT));
_la.setTextSize((float) (14));
_la.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_la.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("iransans.ttf"));
_setellipsize(_la,"END");
_lasub.setText(BA.ObjectToCharSequence("\uD83D\uDCC2 "+BA.ObjectToString(_about_song(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listdir").Get(_position)),BA.ObjectToString(anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listname").Get(_position)),"Artist"))+" -"+BA.ObjectToString(_about_song(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listdir").Get(_position)),BA.ObjectToString(anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listname").Get(_position)),"Album"))));
_lasub.setGravity((int) (anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL|anywheresoftware.b4a.keywords.Common.Gravity.LEFT));
_lasub.setTextSize((float) (12));
_lasub.setTextColor((int) (0xffbbbbbb));
_lasub.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("iransans.ttf"));
_setellipsize(_lasub,"END");
_ahlo.SetAnimation(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"4080-sound-bars-animation.json");
_ahlo.SetLoop(anywheresoftware.b4a.keywords.Common.True);
_ahlo.setVisible(anywheresoftware.b4a.keywords.Common.False);
// The title's tag holds "folder/name", the same form as the playsong file, so the comparison below
// finds the playing row.
_la.setTag((Object)(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listdir").Get(_position))+"/"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listname").Get(_position))));
// Only the playing row shows the sound-bar animation: running while music plays, paused otherwise.
// Every other row hides it, since rows are reused.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"playsong") && (_la.getTag()).equals((Object)(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"playsong")))) { 
if (mostCurrent._starter._playmusic.IsPlaying()==anywheresoftware.b4a.keywords.Common.True) { 
_ahlo.PlayAnimation();
 }else {
_ahlo.PauseAnimation();
 };
_ahlo.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
// The delete icon carries the row position that _vclear_click reads.
_vmenu.setTag((Object)(_position));
// Row height follows the subtitle. On 1000 px, the title spans 10 to 90 and the subtitle 90 to
// 170, so the row is 190 tall and the icon top is 95 - 30 = 65.
_p.setHeight((int) (_lasub.getTop()+_lasub.getHeight()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)));
_vmenu.setTop((int) (_p.getHeight()/(double)2-_vmenu.getHeight()/(double)2));
_ahlo.setTop(_vmenu.getTop());
return "";
}
public static String  _lvlist_oncreateviewholder(anywheresoftware.b4a.objects.PanelWrapper _p,int _viewtype) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _la = null;
anywheresoftware.b4a.objects.LabelWrapper _lasub = null;
anywheresoftware.b4a.objects.ImageViewWrapper _vmenu = null;
ir.hitexroid.lottie.Hitex_LottieAnimationView _ahlo = null;
_la = new anywheresoftware.b4a.objects.LabelWrapper();
_la.Initialize(mostCurrent.activityBA,"");
_lasub = new anywheresoftware.b4a.objects.LabelWrapper();
_lasub.Initialize(mostCurrent.activityBA,"");
_vmenu = new anywheresoftware.b4a.objects.ImageViewWrapper();
_vmenu.Initialize(mostCurrent.activityBA,"vclear");
_ahlo = new ir.hitexroid.lottie.Hitex_LottieAnimationView();
_ahlo.Initialize(mostCurrent.activityBA,"");
// Title width leaves 30% of the screen width for the icons. For a 900 px row, the title is 600
// wide, the delete icon sits at 840 and the animation at 840 - 60 - 80 = 700.
_p.AddView((android.view.View)(_la.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA),(int) (_p.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (8),mostCurrent.activityBA));
_p.AddView((android.view.View)(_lasub.getObject()),_la.getLeft(),(int) (_la.getTop()+_la.getHeight()),_la.getWidth(),_la.getHeight());
_p.AddView((android.view.View)(_vmenu.getObject()),(int) (_p.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6),mostCurrent.activityBA)),(int) (_la.getTop()+_la.getHeight()/(double)2-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6),mostCurrent.activityBA));
_p.AddView((android.view.View)(_ahlo.getObject()),(int) (_vmenu.getLeft()-_vmenu.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (8),mostCurrent.activityBA)),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6),mostCurrent.activityBA));
return "";
}
public static int  _lvsong_getitemcount() throws Exception{
// Row count follows _listd, so any change to it needs a list refresh.
if (true) return mostCurrent._listd.getSize();
return 0;
}
public static String  _lvsong_itemclick(anywheresoftware.b4a.objects.PanelWrapper _p,int _position) throws Exception{
// When the tapped file exists, the whole artist list replaces listdir and listname, so the queue
// indices match lvsong positions.
if (anywheresoftware.b4a.keywords.Common.File.Exists(BA.ObjectToString(mostCurrent._listd.Get(_position)),BA.ObjectToString(mostCurrent._listn.Get(_position)))) { 
anywheresoftware.b4a.keywords.Common.File.WriteList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listdir",mostCurrent._listd);
anywheresoftware.b4a.keywords.Common.File.WriteList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listname",mostCurrent._listn);
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"aplay",BA.NumberToString(_position));
mostCurrent._listdmenu = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listdir");
mostCurrent._listnmenu = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listname");
 };
// While playing, tapping the song already in playsong opens the player. An existing other song is
// played, and a missing file goes to deletion.
if (mostCurrent._starter._playmusic.IsPlaying()==anywheresoftware.b4a.keywords.Common.True) { 
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"playsong")) { 
if ((anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"playsong")).equals(BA.ObjectToString(mostCurrent._listd.Get(_position))+"/"+BA.ObjectToString(mostCurrent._listn.Get(_position)))) { 
mostCurrent._play_ui._sexit = getObject();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._play_ui.getObject()));
mostCurrent._activity.Finish();
 }else {
if (anywheresoftware.b4a.keywords.Common.File.Exists(BA.ObjectToString(mostCurrent._listd.Get(_position)),BA.ObjectToString(mostCurrent._listn.Get(_position)))) { 
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"playsong",BA.ObjectToString(mostCurrent._listd.Get(_position))+"/"+BA.ObjectToString(mostCurrent._listn.Get(_position)));
mostCurrent._lvsong.notifyDataSetChanged();
mostCurrent._starter._sdir = BA.ObjectToString(mostCurrent._listd.Get(_position));
mostCurrent._starter._sname = BA.ObjectToString(mostCurrent._listn.Get(_position));
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._starter.getObject()),"play");
 }else {
// A missing file selects this artist entry for the menu fields and goes straight to _delete_click.
_apmenu = _position;
_sdmenu = BA.ObjectToString(mostCurrent._listd.Get(_position));
_smenu = BA.ObjectToString(mostCurrent._listn.Get(_position));
_delete_click();
return "";
 };
 };
 };
 }else {
if (anywheresoftware.b4a.keywords.Common.File.Exists(BA.ObjectToString(mostCurrent._listd.Get(_position)),BA.ObjectToString(mostCurrent._listn.Get(_position)))) { 
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"playsong",BA.ObjectToString(mostCurrent._listd.Get(_position))+"/"+BA.ObjectToString(mostCurrent._listn.Get(_position)));
mostCurrent._lvsong.notifyDataSetChanged();
mostCurrent._starter._sdir = BA.ObjectToString(mostCurrent._listd.Get(_position));
mostCurrent._starter._sname = BA.ObjectToString(mostCurrent._listn.Get(_position));
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._starter.getObject()),"play");
 }else {
_apmenu = _position;
_sdmenu = BA.ObjectToString(mostCurrent._listd.Get(_position));
_smenu = BA.ObjectToString(mostCurrent._listn.Get(_position));
_delete_click();
return "";
 };
 };
// Refreshes the bar and both lists after every outcome but a deletion.
_update();
return "";
}
public static String  _lvsong_onbindviewholder(anywheresoftware.b4a.objects.PanelWrapper _p,int _position) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _la = null;
anywheresoftware.b4a.objects.LabelWrapper _lasub = null;
anywheresoftware.b4a.objects.ImageViewWrapper _vmenu = null;
ir.hitexroid.lottie.Hitex_LottieAnimationView _ahlo = null;
_la = new anywheresoftware.b4a.objects.LabelWrapper();
_la = (anywheresoftware.b4a.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_p.GetView((int) (0)).getObject())));
_lasub = new anywheresoftware.b4a.objects.LabelWrapper();
_lasub = (anywheresoftware.b4a.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_p.GetView((int) (1)).getObject())));
_vmenu = new anywheresoftware.b4a.objects.ImageViewWrapper();
_vmenu = (anywheresoftware.b4a.objects.ImageViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ImageViewWrapper(), (android.widget.ImageView)(_p.GetView((int) (2)).getObject())));
_ahlo = new ir.hitexroid.lottie.Hitex_LottieAnimationView();
_ahlo = (ir.hitexroid.lottie.Hitex_LottieAnimationView)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new ir.hitexroid.lottie.Hitex_LottieAnimationView(), (com.airbnb.lottie.LottieAnimationView)(_p.GetView((int) (3)).getObject())));
_vmenu.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icons8_menu_vertical_48px.png").getObject()));
_vmenu.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
// The menu icon carries the row position that _vmenu_click uses to pick the song.
_vmenu.setTag((Object)(_position));
_la.setText(BA.ObjectToCharSequence(_about_song(BA.ObjectToString(mostCurrent._listd.Get(_position)),BA.ObjectToString(mostCurrent._listn.Get(_position)),"Title")));
_la.setGravity((int) (anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL|anywheresoftware.b4a.keywords.Common.Gravity.LEFT));
_la.setTextSize((float) (14));
_la.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_la.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("iransans.ttf"));
_setellipsize(_la,"END");
_lasub.setText(BA.ObjectToCharSequence("\uD83D\uDCC2 "+BA.ObjectToString(_about_song(BA.ObjectToString(mostCurrent._listd.Get(_position)),BA.ObjectToString(mostCurrent._listn.Get(_position)),"Artist"))+" -"+BA.ObjectToString(_about_song(BA.ObjectToString(mostCurrent._listd.Get(_position)),BA.ObjectToString(mostCurrent._listn.Get(_position)),"Album"))));
_lasub.setGravity((int) (anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL|anywheresoftware.b4a.keywords.Common.Gravity.LEFT));
_lasub.setTextSize((float) (12));
_lasub.setTextColor((int) (0xffbbbbbb));
_lasub.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("iransans.ttf"));
_setellipsize(_lasub,"END");
_ahlo.SetAnimation(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"4080-sound-bars-animation.json");
_ahlo.SetLoop(anywheresoftware.b4a.keywords.Common.True);
_ahlo.setVisible(anywheresoftware.b4a.keywords.Common.False);
_la.setTag((Object)(BA.ObjectToString(mostCurrent._listd.Get(_position))+"/"+BA.ObjectToString(mostCurrent._listn.Get(_position))));
// Shows the animation only on the row whose "folder/name" matches playsong: running while playing,
// paused otherwise.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"playsong") && (_la.getTag()).equals((Object)(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"playsong")))) { 
if (mostCurrent._starter._playmusic.IsPlaying()==anywheresoftware.b4a.keywords.Common.True) { 
_ahlo.PlayAnimation();
 }else {
_ahlo.PauseAnimation();
 };
_ahlo.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
_p.setHeight((int) (_lasub.getTop()+_lasub.getHeight()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)));
// The animation is stretched to the final row height, then the menu icon is centered in it.
_ahlo.setHeight(_p.getHeight());
_vmenu.setTop((int) (_p.getHeight()/(double)2-_vmenu.getHeight()/(double)2));
return "";
}
public static String  _lvsong_oncreateviewholder(anywheresoftware.b4a.objects.PanelWrapper _p,int _viewtype) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _la = null;
anywheresoftware.b4a.objects.LabelWrapper _lasub = null;
anywheresoftware.b4a.objects.ImageViewWrapper _vmenu = null;
ir.hitexroid.lottie.Hitex_LottieAnimationView _ahlo = null;
_la = new anywheresoftware.b4a.objects.LabelWrapper();
_la.Initialize(mostCurrent.activityBA,"");
_lasub = new anywheresoftware.b4a.objects.LabelWrapper();
_lasub.Initialize(mostCurrent.activityBA,"");
_vmenu = new anywheresoftware.b4a.objects.ImageViewWrapper();
_vmenu.Initialize(mostCurrent.activityBA,"vmenu");
_ahlo = new ir.hitexroid.lottie.Hitex_LottieAnimationView();
_ahlo.Initialize(mostCurrent.activityBA,"");
_p.AddView((android.view.View)(_la.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA),(int) (_p.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (8),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (8),mostCurrent.activityBA));
_p.AddView((android.view.View)(_lasub.getObject()),_la.getLeft(),(int) (_la.getTop()+_la.getHeight()),_la.getWidth(),_la.getHeight());
// The menu icon sits right after the title, level with the subtitle's middle. On a 920 px row, the
// title is 840 wide, the icon sits at 840 and the animation at 740, 80 wide.
_p.AddView((android.view.View)(_vmenu.getObject()),(int) (_la.getLeft()+_la.getWidth()),(int) (_lasub.getTop()+_lasub.getHeight()/(double)2-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6),mostCurrent.activityBA));
_p.AddView((android.view.View)(_ahlo.getObject()),(int) (_vmenu.getLeft()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA)),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (8),mostCurrent.activityBA),_p.getHeight());
return "";
}
public static String  _panelcolorlistview_click() throws Exception{
// Fades the backdrop and slides the sheet back below the screen, the same as back does.
mostCurrent._panelcolorlistview.SetVisibleAnimated((int) (200),anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panellistview.SetLayoutAnimated((int) (200),mostCurrent._panellistview.getLeft(),mostCurrent._activity.getHeight(),mostCurrent._panellistview.getWidth(),mostCurrent._panellistview.getHeight());
return "";
}
public static String  _panelmenu() throws Exception{
anywheresoftware.b4a.objects.ListViewWrapper _lal = null;
anywheresoftware.b4a.objects.CSBuilder _c = null;
anywheresoftware.b4a.objects.collections.List _lif = null;
anywheresoftware.b4a.objects.collections.List _l = null;
int _i = 0;
anywheresoftware.b4a.objects.LabelWrapper _la = null;
anywheresoftware.b4a.objects.LabelWrapper _lad = null;
anywheresoftware.b4a.objects.LabelWrapper _laca = null;
anywheresoftware.b4a.objects.LabelWrapper _lc = null;
// Both cards are removed from the overlay and rebuilt each time. Re-adding a view that still had a
// parent would fail, and the favorite state may have changed.
mostCurrent._pmenu.RemoveAllViews();
_color_view((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._p1menu.getObject()))),anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),(int) (0),anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._pmenu.AddView((android.view.View)(mostCurrent._p1menu.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA),mostCurrent._lpmenu.getTop(),(int) (mostCurrent._pmenu.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)),(int) (mostCurrent._pmenu.getHeight()-mostCurrent._lpmenu.getTop()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),mostCurrent.activityBA)));
mostCurrent._p1menu.RemoveAllViews();
mostCurrent._p2menu.RemoveAllViews();
// The card's title is the song's title tag, or the file name when the tag is empty.
_lib_desine(mostCurrent._lacp,"",BA.ObjectToString(_about_song(_sdmenu,_smenu,"Title")),(int) (20),anywheresoftware.b4a.keywords.Common.Colors.Black,anywheresoftware.b4a.keywords.Common.Gravity.CENTER,(anywheresoftware.b4a.keywords.constants.TypefaceWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("iransans_medium.ttf"))),mostCurrent._p1menu,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA),(int) (0),(int) (mostCurrent._p1menu.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (14),mostCurrent.activityBA));
_setellipsize(mostCurrent._lacp,"END");
_lal = new anywheresoftware.b4a.objects.ListViewWrapper();
_lal.Initialize(mostCurrent.activityBA,"listviewp");
_lal.Clear();
mostCurrent._p1menu.AddView((android.view.View)(_lal.getObject()),mostCurrent._lacp.getLeft(),(int) (mostCurrent._lacp.getTop()+mostCurrent._lacp.getHeight()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)),mostCurrent._lacp.getWidth(),(int) (mostCurrent._p1menu.getHeight()-mostCurrent._lacp.getHeight()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),mostCurrent.activityBA)));
// Items are 14% of the width tall, with a 6% icon centered vertically. On 1000 px, the item is 140
// tall and the icon top is 70 - 30 = 40.
_lal.getTwoLinesAndBitmap().setItemHeight((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (14),mostCurrent.activityBA)));
_lal.getTwoLinesAndBitmap().ImageView.setLeft((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA)));
_lal.getTwoLinesAndBitmap().ImageView.setTop((int) (_lal.getTwoLinesAndBitmap().getItemHeight()/(double)2-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA)));
_lal.getTwoLinesAndBitmap().ImageView.setHeight((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6),mostCurrent.activityBA)));
_lal.getTwoLinesAndBitmap().ImageView.setWidth((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6),mostCurrent.activityBA)));
_lal.getTwoLinesAndBitmap().ImageView.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_lal.getTwoLinesAndBitmap().Label.setHeight((int) (_lal.getTwoLinesAndBitmap().getItemHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))));
_lal.getTwoLinesAndBitmap().Label.setWidth((int) (_lal.getWidth()-_lal.getTwoLinesAndBitmap().ImageView.getLeft()-_lal.getTwoLinesAndBitmap().ImageView.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA)));
_lal.getTwoLinesAndBitmap().Label.setLeft((int) (_lal.getTwoLinesAndBitmap().ImageView.getLeft()+_lal.getTwoLinesAndBitmap().ImageView.getWidth()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)));
_lal.getTwoLinesAndBitmap().Label.setGravity((int) (anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL|anywheresoftware.b4a.keywords.Common.Gravity.LEFT));
_lal.getTwoLinesAndBitmap().Label.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_lal.getTwoLinesAndBitmap().Label.setTextSize((float) (14));
_lal.getTwoLinesAndBitmap().Label.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("iransans_medium.ttf"));
// The second line serves as a 1 dip separator under each label; items are added with empty second
// text.
_lal.getTwoLinesAndBitmap().SecondLabel.setTop((int) (_lal.getTwoLinesAndBitmap().Label.getTop()+_lal.getTwoLinesAndBitmap().Label.getHeight()));
_lal.getTwoLinesAndBitmap().SecondLabel.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
_lal.getTwoLinesAndBitmap().SecondLabel.setLeft(_lal.getTwoLinesAndBitmap().Label.getLeft());
_lal.getTwoLinesAndBitmap().SecondLabel.setWidth(_lal.getTwoLinesAndBitmap().Label.getWidth());
_lal.getTwoLinesAndBitmap().SecondLabel.setColor((int) (0xffdfdfdf));
_setdivider(_lal,anywheresoftware.b4a.keywords.Common.Colors.Transparent,(int) (0));
_disablescroolbar(_lal);
_lif = new anywheresoftware.b4a.objects.collections.List();
_l = new anywheresoftware.b4a.objects.collections.List();
_l.Initialize();
_l.Clear();
_lif.Initialize();
_lif.Clear();
// The first item reads "Remove from favorites" only when the favorites lists hold this folder and
// name together. The icon list runs parallel to the text list.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"favoritname")) { 
if (mostCurrent._check_dir._indexof(anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"favoritdir"),anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"favoritname"),_sdmenu,_smenu)!=-1) { 
_lif.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"Remove from favorites","Add to playlist","Play next","Set as ringtone","View album","Song info","Delete"}));
_l.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"icons8_heart_outline_208px.png","icons8_palylist_48px.png","icons8_play_button_circled_500px_1.png","icons8_notification_144px.png","icons8_music_record_480px.png","icons8_info_500px.png","icons8_delete_bin_400px.png"}));
 }else {
_lif.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"Add to favorites","Add to playlist","Play next","Set as ringtone","View album","Song info","Delete"}));
_l.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"icons8_favorites_48px.png","icons8_palylist_48px.png","icons8_play_button_circled_500px_1.png","icons8_notification_144px.png","icons8_music_record_480px.png","icons8_info_500px.png","icons8_delete_bin_400px.png"}));
 };
 }else {
_lif.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"Add to favorites","Add to playlist","Play next","Set as ringtone","View album","Song info","Delete"}));
_l.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"icons8_favorites_48px.png","icons8_palylist_48px.png","icons8_play_button_circled_500px_1.png","icons8_notification_144px.png","icons8_music_record_480px.png","icons8_info_500px.png","icons8_delete_bin_400px.png"}));
 };
{
final int step23 = 1;
final int limit23 = (int) (_l.getSize()-1);
// Adds one item per icon, pairing index i of both lists. Each item's value is its own text, which
// _listviewp_itemclick matches.
for (_i = (int) (0); (step23 > 0 && _i <= limit23) || (step23 < 0 && _i >= limit23); _i = ((int)(0 + _i + step23))) {
_lal.AddTwoLinesAndBitmap2(BA.ObjectToCharSequence(_lif.Get(_i)),BA.ObjectToCharSequence(""),(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),BA.ObjectToString(_l.Get(_i))).getObject()),(Object)(_lif.Get(_i)));
 }
};
_la = new anywheresoftware.b4a.objects.LabelWrapper();
_la.Initialize(mostCurrent.activityBA,"CANCELL");
_la.setText(BA.ObjectToCharSequence("CANCELL"));
_la.setTextColor((int) (0xfffc3d67));
_la.setTextSize((float) (14));
_la.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("iransans.ttf"));
_la.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_la.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// The cancel label overlaps the list's bottom by 2 dip. Its CANCELL event reaches _cancell_click.
mostCurrent._p1menu.AddView((android.view.View)(_la.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA),(int) (_lal.getTop()+_lal.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))),(int) (mostCurrent._p1menu.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),mostCurrent.activityBA));
// The confirmation card starts hidden; only the Delete action makes it visible.
mostCurrent._p2menu.setVisible(anywheresoftware.b4a.keywords.Common.False);
_color_view((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._p2menu.getObject()))),anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),(int) (0),anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._pmenu.AddView((android.view.View)(mostCurrent._p2menu.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA),(int) (mostCurrent._pmenu.getHeight()/(double)2-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA)),(int) (mostCurrent._pmenu.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)),(int) (mostCurrent._pmenu.getHeight()-mostCurrent._pmenu.getHeight()/(double)2-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA)));
_la = new anywheresoftware.b4a.objects.LabelWrapper();
_la.Initialize(mostCurrent.activityBA,"");
_la.setGravity((int) (anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL|anywheresoftware.b4a.keywords.Common.Gravity.LEFT));
_c = new anywheresoftware.b4a.objects.CSBuilder();
// A two-style message: a dark question, then a smaller grey note, with Pop closing each style.
_c.Initialize().Size((int) (15)).Color(anywheresoftware.b4a.keywords.Common.Colors.Black).Typeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("iransans.ttf")).Append(BA.ObjectToCharSequence("Delete this song?")).Pop().Append(BA.ObjectToCharSequence("\n")).Color((int) (0xffa1a1a1)).Size((int) (13)).Typeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("iransans.ttf")).Append(BA.ObjectToCharSequence("Delete the song from your device too, otherwise\nit will still show up when scan for songs.")).Pop();
_c.PopAll();
_la.setText(BA.ObjectToCharSequence(_c.getObject()));
mostCurrent._p2menu.AddView((android.view.View)(_la.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),(int) (mostCurrent._p2menu.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA));
// The label is made as tall as its wrapped text plus 5% of the width, so the check box below never
// covers it.
_la.setHeight((int) (new anywheresoftware.b4a.objects.StringUtils().MeasureMultilineTextHeight((android.widget.TextView)(_la.getObject()),BA.ObjectToCharSequence(_la.getText()))+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA)));
mostCurrent._checkdelete.Initialize(mostCurrent.activityBA,"checkdeletesong");
mostCurrent._checkdelete.setText(BA.ObjectToCharSequence(" Delete files from device too"));
mostCurrent._checkdelete.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._checkdelete.setTextSize((float) (13));
mostCurrent._checkdelete.setGravity((int) (anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL|anywheresoftware.b4a.keywords.Common.Gravity.LEFT));
mostCurrent._checkdelete.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("iransans.ttf"));
mostCurrent._p2menu.AddView((android.view.View)(mostCurrent._checkdelete.getObject()),_la.getLeft(),(int) (_la.getTop()+_la.getHeight()),_la.getWidth(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
_lad = new anywheresoftware.b4a.objects.LabelWrapper();
_laca = new anywheresoftware.b4a.objects.LabelWrapper();
// CANCELL and DELETE split the card in half, with a 1 dip line between them. The DELETE event
// leads to _delete_click.
_lib_desine(_laca,"CANCELL","CANCELL",(int) (14),(int) (0xfffc3d67),anywheresoftware.b4a.keywords.Common.Gravity.CENTER,(anywheresoftware.b4a.keywords.constants.TypefaceWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("iransans_bold.ttf"))),mostCurrent._p2menu,_la.getLeft(),(int) (mostCurrent._checkdelete.getTop()+mostCurrent._checkdelete.getHeight()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA)),(int) (mostCurrent._p2menu.getWidth()/(double)2-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (12),mostCurrent.activityBA));
_lib_desine(_lad,"DELETE","DELETE",(int) (14),(int) (0xfffc3d67),anywheresoftware.b4a.keywords.Common.Gravity.CENTER,(anywheresoftware.b4a.keywords.constants.TypefaceWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("iransans_bold.ttf"))),mostCurrent._p2menu,(int) (mostCurrent._p2menu.getWidth()/(double)2),_laca.getTop(),_laca.getWidth(),_laca.getHeight());
_lc = new anywheresoftware.b4a.objects.LabelWrapper();
_lc.Initialize(mostCurrent.activityBA,"");
_lc.setColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
mostCurrent._p2menu.AddView((android.view.View)(_lc.getObject()),(int) (mostCurrent._p2menu.getWidth()/(double)2),_laca.getTop(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),_laca.getHeight());
// The card is cut to its contents and moved to 10% of the width above the overlay's bottom.
mostCurrent._p2menu.setHeight((int) (_laca.getTop()+_laca.getHeight()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)));
mostCurrent._p2menu.setTop((int) (mostCurrent._pmenu.getHeight()-mostCurrent._p2menu.getHeight()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA)));
return "";
}
public static String  _plistm_click() throws Exception{
// The sheet opens only when both queue files exist and the queue holds at least one song;
// otherwise a short message is shown.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listdir")==anywheresoftware.b4a.keywords.Common.True && anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listname")==anywheresoftware.b4a.keywords.Common.True && anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listdir").getSize()>0) { 
mostCurrent._panelcolorlistview.SetVisibleAnimated((int) (200),anywheresoftware.b4a.keywords.Common.True);
// The sheet slides up to a quarter of the screen height plus 10% of the width. On 1000 by 2000,
// that is 500 + 100 = 600.
mostCurrent._panellistview.SetLayoutAnimated((int) (200),mostCurrent._panellistview.getLeft(),(int) (mostCurrent._activity.getHeight()/(double)4+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA)),mostCurrent._panellistview.getWidth(),mostCurrent._panellistview.getHeight());
mostCurrent._lvlist.Show();
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Playlist is empty"),anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
public static String  _pmenu_click() throws Exception{
// A tap on the dim overlay closes both cards, as the cancel labels do.
mostCurrent._p2menu.SetVisibleAnimated((int) (200),anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pmenu.SetVisibleAnimated((int) (200),anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String  _pmusic_click() throws Exception{
// With a stored, non-empty current song, a tap on the bar opens the player screen and closes this
// one. Otherwise the starter's play_puse sub runs.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"dir")==anywheresoftware.b4a.keywords.Common.True && anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"name")==anywheresoftware.b4a.keywords.Common.True) { 
if ((anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"dir")).equals("") == false && (anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"name")).equals("") == false) { 
mostCurrent._play_ui._sexit = getObject();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._play_ui.getObject()));
mostCurrent._activity.Finish();
 }else {
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._starter.getObject()),"play_puse");
 };
 }else {
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._starter.getObject()),"play_puse");
 };
return "";
}
public static String  _pnextm_click() throws Exception{
// The starter's nextmusic sub picks the next song; this screen redraws when it is next updated.
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._starter.getObject()),"nextmusic");
return "";
}
public static String  _pplaym_click() throws Exception{
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._starter.getObject()),"play_puse");
return "";
}
public static String  _process_globals() throws Exception{
// Creates the process-wide database and cursor wrappers, not yet opened, and clears the artist
// name.
_sql1 = new anywheresoftware.b4a.sql.SQL();
_cur = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_slac = "";
return "";
}
public static String  _progres_im() throws Exception{
mostCurrent._mpv.setFinishedStrokeColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
mostCurrent._mpv.setFinishedStrokeWidth(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
// Sizes the ring from the player's duration and current position.
mostCurrent._mpv.setMax(mostCurrent._starter._playmusic.getDuration());
mostCurrent._mpv.setProgress(mostCurrent._starter._playmusic.getPosition());
return "";
}
public static String  _rot(anywheresoftware.b4a.objects.ImageViewWrapper _im,int _i) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _img = null;
com.rootsoft.imageprocessing.RSImageEffects _rs = null;
_img = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_img = (anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), _im.getBitmap()));
_rs = new com.rootsoft.imageprocessing.RSImageEffects();
// Rounds the corners of the bitmap taken from the view, with radius _i, and puts the result back
// in the view.
_im.setBitmap(_rs.RoundCorner((android.graphics.Bitmap)(_img.getObject()),_i));
return "";
}
public static String  _setbitmapwithfitorfill(anywheresoftware.b4a.objects.B4XViewWrapper _view,anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper _bitmap) throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _imgvw = null;
// Sets the bitmap and stretches it to fill the view.
_view.SetBitmap(_bitmap.getObject());
_imgvw = new anywheresoftware.b4a.objects.ImageViewWrapper();
_imgvw.setObject((android.widget.ImageView)(_view.getObject()));
_imgvw.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
return "";
}
public static String  _setdivider(anywheresoftware.b4a.objects.ListViewWrapper _lv,int _clr,int _height) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _jn = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _d = null;
_jn = new anywheresoftware.b4a.agraham.reflection.Reflection();
_d = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_jn.Target = (Object)(_lv.getObject());
_d.Initialize(_clr,(int) (0));
// Uses reflection to give the list a plain color divider and a divider height; _panelmenu passes a
// transparent color and 0.
_jn.RunMethod4("setDivider",new Object[]{(Object)(_d.getObject())},new String[]{"android.graphics.drawable.Drawable"});
_jn.RunMethod2("setDividerHeight",BA.NumberToString(_height),"java.lang.int");
return "";
}
public static String  _setellipsize(anywheresoftware.b4a.objects.LabelWrapper _jtxt,String _ellipsize) throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo = (anywheresoftware.b4j.object.JavaObject)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), (Object)(_jtxt.getObject())));
// Keeps the label on one line and cuts long text with the named mode, such as "END". Selected is
// set because a marquee only scrolls on a selected view.
_jo.RunMethod("setSingleLine",new Object[]{(Object)(anywheresoftware.b4a.keywords.Common.True)});
_jo.RunMethod("setEllipsize",new Object[]{(Object)(_ellipsize)});
_jo.RunMethod("setSelected",new Object[]{(Object)(anywheresoftware.b4a.keywords.Common.True)});
return "";
}
public static String  _update() throws Exception{
// Copies the starter's current song into playsong and the bar, and the starter's index into aplay.
// This keeps the files, the bar and the row highlights in step.
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"playsong",mostCurrent._starter._sdir+"/"+mostCurrent._starter._sname);
mostCurrent._ltrack.setText(BA.ObjectToCharSequence(_about_song(mostCurrent._starter._sdir,mostCurrent._starter._sname,"Title")));
mostCurrent._lartist.setText(BA.ObjectToCharSequence(_about_song(mostCurrent._starter._sdir,mostCurrent._starter._sname,"Artist")));
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"aplay",BA.NumberToString(mostCurrent._starter._aplay));
_get_about(mostCurrent._starter._sdir,mostCurrent._starter._sname);
// The button shows pause while music plays and play otherwise.
if (mostCurrent._starter._playmusic.IsPlaying()) { 
mostCurrent._implaym.setBackground((android.graphics.drawable.Drawable)(_xml("pusemusic")));
 }else {
mostCurrent._implaym.setBackground((android.graphics.drawable.Drawable)(_xml("play")));
 };
// Both lists redraw so the playing animation follows the new song. A failure is logged instead of
// stopping the refresh.
try {
mostCurrent._lvsong.notifyDataSetChanged();
mostCurrent._lvlist.notifyDataSetChanged();
 } 
       catch (Exception e12) {
			processBA.setLastException(e12);
anywheresoftware.b4a.keywords.Common.LogImpl("246923794",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
public static String  _vmenu_click() throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _v = null;
_v = new anywheresoftware.b4a.objects.ImageViewWrapper();
_v.setObject((android.widget.ImageView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
mostCurrent._pmenu.SetVisibleAnimated((int) (200),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._p1menu.SetVisibleAnimated((int) (200),anywheresoftware.b4a.keywords.Common.True);
// The sender's tag is its row position, and the song's name and folder are read from the artist
// lists at that position.
_apmenu = (int)(BA.ObjectToNumber(_v.getTag()));
// The song is the artist's entry at that position in listd and listn.
_smenu = BA.ObjectToString(mostCurrent._listn.Get(_apmenu));
_sdmenu = BA.ObjectToString(mostCurrent._listd.Get(_apmenu));
// The menu is built after the selection fields are set, because it reads the title and favorite
// state from them.
_panelmenu();
return "";
}
public static Object  _xml(String _path) throws Exception{
// Loads a drawable from the app's XML resources by name, such as "play" or "pusemusic".
return new anywheresoftware.b4a.object.XmlLayoutBuilder().GetDrawable(_path);
}
}
