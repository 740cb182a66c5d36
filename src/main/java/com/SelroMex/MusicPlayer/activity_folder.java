/*
 * Shows the songs of one folder as a list, with a bottom bar for the current song and a slide-up
 * sheet for the play queue, and hands playback to the starter. The Android lifecycle methods
 * create a process-wide BA and wait until the root layout has a size. They then raise the globals,
 * activity_create and activity_resume events, which land in the underscore subs below.
 * _activity_create builds every view, then fills _listd and _listn from the rows of tbl_folder
 * whose folder equals _slac, and the two recycler views read those lists or the listdir and
 * listname files on each bind. Taps write the queue and play state to small files in the internal
 * folder (listdir, listname, aplay, playsong, dir, name) and call starter subs, and _update then
 * redraws from the starter's fields; static fields such as _slac, _apmenu, _sdmenu and _smenu
 * carry state between the subs and to other activities.
 */
package com.SelroMex.MusicPlayer;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.object.XmlLayoutBuilder;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.sql.SQL;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.dateutils;

import com.airbnb.lottie.LottieAnimationView;

import ir.hitexroid.lottie.Hitex_LottieAnimationView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import wir.hitex.recycler.Hitex_LayoutView;

public class activity_folder extends Activity implements B4AActivity{
	/**
	 * The instance now in front. It is set in onCreate and onResume and cleared in onPause unless
	 * dontPause is set. The static subs below reach every view only through it, so they need it to
	 * be non-null while they run.
	 */
	public static activity_folder mostCurrent;
	/**
	 * Set once WaitForLayout sees a non-zero width, and reset by each onCreate so that the new
	 * instance waits for its own layout pass again.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process has been raised. It is passed as that
	 * event's FirstTime argument and then stays false for the rest of the process.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide BA, created by the first onCreate only and kept across instances. Every event
	 * and hook of this class is raised through it.
	 */
	public static BA processBA;
	/**
	 * Per-instance BA bound to this instance's layout. It stays null until afterFirstLayout runs,
	 * and onResume uses that to tell that a create is still waiting for layout.
	 */
	BA activityBA;
	ActivityWrapper _activity;
	/**
	 * Filled by addMenuItem and turned into real menu entries in onCreateOptionsMenu. It stays
	 * null when no item was added.
	 */
	java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak link to an instance that was paused without finishing. The next onCreate finishes it if
     * it is still alive and is not the same object.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves the BA unpaused and mostCurrent
     * set.
     */
    public static boolean dontPause;
    /**
     * Cached results of subExists for activity_keypress and activity_keyup. Null means not looked
     * up yet, so each lookup runs once per instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	public main _main = null;
public activity_menu _activity_menu = null;
/**
 * Recycler of this folder's songs. Its callbacks are the lvsong_ subs, which read _listd and
 * _listn.
 */
public Hitex_LayoutView _lvsong = null;
public play_ui _play_ui = null;
public activity_recentry _activity_recentry = null;
public activity_start _activity_start = null;
public activity_add _activity_add = null;
public activity_album _activity_album = null;
public activity_artist _activity_artist = null;
public activity_edit _activity_edit = null;
public activity_favorite _activity_favorite = null;
public activity_info _activity_info = null;
public activity_menuadd _activity_menuadd = null;
public activity_playlist _activity_playlist = null;
public activity_playlist_list _activity_playlist_list = null;
/**
 * Recycler of the play queue inside the slide-up sheet. Its lvlist_ subs read the listdir and
 * listname files.
 */
public Hitex_LayoutView _lvlist = null;
public activity_standard _activity_standard = null;
public check_dir _check_dir = null;
public starter _starter = null;
public xuiviewsutils _xuiviewsutils = null;
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Connection to songtbl.db in the internal folder. _activity_create opens it once, and it then
 * stays open for the process.
 */
public static SQL _sql1 = null;
/**
 * Cursor over the rows of one folder. Each query reassigns it, and it is closed after the lists
 * are filled.
 */
public static SQL.CursorWrapper _cur = null;
/**
 * Path of the folder to show. Its last segment becomes the header, and its trimmed value is the
 * key for the tbl_folder query.
 */
public static String _slac = "";
/**
 * Panel between the header and the bottom bar. It holds the Play all row and _lvsong, and
 * _panelmenu aligns the options panel with its top.
 */
public anywheresoftware.b4a.objects.PanelWrapper _lpmenu = null;
/**
 * _listd and _listn are parallel: index i of each gives the folder and the file name of the same
 * song, in query order.
 */
public anywheresoftware.b4a.objects.collections.List _listd = null;
public anywheresoftware.b4a.objects.collections.List _listn = null;
/**
 * Bottom bar with cover, title, artist and the play, next and queue buttons, built in _downmusic.
 */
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
 * Ring drawn around the play button. Its max and progress come from the saved Duration and
 * progress files, or from the player in _progres_im.
 */
public circleprogressmasterwrapper.donutProgressMasterWrapper _mpv = null;
/**
 * _panellistview is the queue sheet that slides up from below the screen, and _panelcolorlistview
 * is the dim layer under it that closes it on tap.
 */
public anywheresoftware.b4a.objects.PanelWrapper _panellistview = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelcolorlistview = null;
public dateutils _dateutils = null;
/**
 * Queue lists in memory, loaded from the listdir and listname files and written back after edits.
 * For the queue they play the same roles that _listd and _listn play for the folder.
 */
public anywheresoftware.b4a.objects.collections.List _listdmenu = null;
public anywheresoftware.b4a.objects.collections.List _listnmenu = null;
/**
 * Full-screen dim layer for a song's options. _panelmenu puts _p1menu with the option list and
 * _p2menu with the delete prompt into it.
 */
public anywheresoftware.b4a.objects.PanelWrapper _pmenu = null;
public anywheresoftware.b4a.objects.LabelWrapper _lacp = null;
/**
 * _apmenu is the row index of the song whose menu is open, and _sdmenu and _smenu hold its folder
 * and file name. check_dir receives all three on delete.
 */
public static int _apmenu = 0;
public static String _smenu = "";
public static String _sdmenu = "";
public anywheresoftware.b4a.objects.PanelWrapper _p1menu = null;
public anywheresoftware.b4a.objects.PanelWrapper _p2menu = null;
/**
 * Checkbox in the delete prompt. Only _panelmenu initializes it, so it has no view until some menu
 * has been opened.
 */
public de.amberhome.objects.appcompat.ACCheckBoxWrapper _checkdelete = null;
/**
 * Label next to the play icon that shows "Play all (n)", with n the size of _listd.
 */
public anywheresoftware.b4a.objects.LabelWrapper _liconsong = null;
 @Override
	public void onCreate(android.os.Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set before anything else, so WaitForLayout and afterFirstLayout can tell whether this
		// instance is still the current one.
		mostCurrent = this;
        // processBA is static, so it is created and its subs loaded only for the first instance in
        // the process. The device scale set here feeds the layout code.
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "com.SelroMex.MusicPlayer", "com.SelroMex.MusicPlayer.activity_folder");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
        }
        else if (previousOne != null) {
			// A later instance finishes the one left paused in previousOne, unless that is this
			// very object or it was already collected.
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (activity_folder).");
				p.finish();
			}
		}
        // The BA stays marked paused until afterFirstLayout has raised activity_create and
        // activity_resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // The shared link to an activity BA stays cleared until afterFirstLayout sets the link for
        // this instance.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Reset so that the WaitForLayout run for this instance does the setup work instead of
		// returning at once.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // wl is also passed to startFromActivity. Only when that call returns true is it posted
        // here, 5 ms later.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls until the root layout has a width. The subs place views using the activity's getWidth
	 * and getHeight, which are zero before the first layout pass.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			// Stops when the setup already ran, or when no instance is current, for example after
			// onPause cleared mostCurrent.
			if (afterFirstLayout || mostCurrent == null)
				return;
            // A zero width means the layout pass has not happened yet, so the check repeats every
            // 5 ms.
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
			// The measured height and width are copied into the layout params, fixing the root's
			// size before the views are added.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			// The flag is set first, so any second queued run returns at the guard above.
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Second half of creation, run once the root has a size.
	 */
	private void afterFirstLayout() {
        // An instance that was replaced while it waited does nothing.
        if (this != mostCurrent)
			return;
		// activityBA ties events to this instance's layout. The weak link lets the process BA
		// reach it without keeping the activity alive.
		activityBA = new BA(this, layout, processBA, "com.SelroMex.MusicPlayer", "com.SelroMex.MusicPlayer.activity_folder");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // The static counter lastId is set to 0 before any view of this instance is created.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        // Wrapper for the activity with the event name "activity". It is the sender passed with
        // the pause, key and resume events.
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode, SHELL is raised once, then CREATE with the objects of this instance, and
        // the wrapper is bound again.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.SelroMex.MusicPlayer.activity_folder", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Order matters. Process globals come first, then "globals", which runs _globals and
        // creates the view wrappers that _activity_create fills. Raising activity_create before it
        // would touch null fields.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (activity_folder) Create, isFirst = " + isFirst + " **");
        // isFirst is passed as FirstTime and then cleared, so only the first create of the process
        // sees true.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// If another instance became current while activity_create ran, this one neither unpauses
		// nor raises resume.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (activity_folder) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called by reflection, and only from API 11, so the menu is
        // rebuilt with the items added during create. A failure is only printed.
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
		// The list is created on the first add.
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The home button is enabled only when an activity_actionbarhomeclick sub exists.
            // Errors from the reflective calls are printed and ignored.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
		// A hook that returns true takes over the menu completely.
		if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
			return true;
		// Without items, false is returned and no menu is shown.
		if (menuItems == null)
			return false;
		for (B4AMenuItem mi : menuItems) {
			// Each item is added with its title, and with its icon when it has a drawable.
			android.view.MenuItem menuItem = menu.add(mi.title);
			if (mi.drawable != null)
				menuItem.setIcon(mi.drawable);
			if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    // Items marked addToBar are shown in the action bar. The call goes through
                    // reflection and needs API 11.
                    if (mi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(menuItem, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lowercased with BA.cul, so a click raises the lowercase name
			// followed by _click.
			menuItem.setOnMenuItemClickListener(new B4AMenuItemsClickListener(mi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}	 
	@Override
	public boolean onOptionsItemSelected(android.view.MenuItem item) {
        // Only the item with this id raises activity_actionbarhomeclick and is consumed. All other
        // items go to the default handling.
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
            // The hook may change the menu. True is returned whatever it does, so the menu is
            // always shown.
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
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // Raised only when a handler exists, with the new focus state as its argument.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * One listener per menu item, each keeping its item's lowercased event name.
	 */
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			// The item title is passed as the sender, and the click is always consumed.
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * The class object serves as this screen's identity. This file stores it in play_ui._sexit and
     * check_dir._project.
     */
    public static Class<?> getObject() {
		return activity_folder.class;
	}
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // A hook that returns true consumes the key before any sub sees it.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		// The subExists lookup runs on the first key only, and its result is cached.
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
            // From API 18 the back key is handled on a later turn of the message loop and is
            // always consumed here. The real result of activity_keypress then decides, inside
            // HandleKeyDelayed, whether the activity finishes.
            if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
                android.os.Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed hk = new HandleKeyDelayed();
                hk.kc = keyCode;
                BA.handler.post(hk);
                return true;
            }
            else {
                // Other keys, and back on older versions, run the sub at once. They are consumed
                // when it returns true or nothing.
                if (new HandleKeyDelayed().runDirectly(keyCode))
                    return true;
            }
		}
		// Reached when no activity_keypress sub exists or when the sub declined the key.
		return super.onKeyDown(keyCode, event);
	}
    @Override
    public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			// A null result, from a sub with no return value, counts as consumed, the same as
			// true.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
            if (res == null || res == true)
                return true;
		}
        return super.onKeyUp(keyCode, event);
    }
	/**
	 * Runs activity_keypress for one key code, either from the handler with kc or directly.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		/**
		 * Returns true when the key is handled. For back, a false result finishes the activity
		 * here. Example: back with no panel open makes _activity_keypress start activity_menu,
		 * finish and return false, and then finish() is called here as well.
		 */
		public boolean runDirectly(int keyCode) {
            // activity_keypress gets the key code. Its Boolean result is null when the sub returns
            // nothing.
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            if (res == null || res == true)
                return true;
            else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
                finish();
                return true;
            }
            return false;
		}
	}
	@Override
    public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the newest intent for the code that runs after this.
        this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
    }
    @Override 
	public void onPause() {
		super.onPause();
        // Nothing is done for a pause before setup finished, or for an instance that is no longer
        // current.
        if (_activity == null || this != mostCurrent)
            return;
		// Open message boxes are dismissed before the pause event runs.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause) {
            BA.LogInfo("** Activity (activity_folder) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");

        }
        else {
            BA.LogInfo("** Activity (activity_folder) Pause event (activity is not paused). **");
        }
        // activity_pause gets isFinishing as UserClosed. Here _activity_pause does nothing with
        // it.
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // Unless dontPause is set, the BA is marked paused and mostCurrent is cleared, so pending
        // ResumeMessage or WaitForLayout runs return early.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // An instance that is only paused, not finishing, is remembered so that a new onCreate can
        // finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Cleared so that a later onCreate does not try to finish this destroyed instance.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        // Made current again before the posted resume runs.
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Raises activity_resume on a later turn of the loop, and only if the same instance is still
     * current then. The weak link avoids keeping a replaced activity alive.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            // Skips when the activity paused or was replaced between the post and the run.
            if (mostCurrent == null || mostCurrent != activity.get())
                return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (activity_folder) Resume **");
		    if (mostCurrent != null)
                processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
		// Results go to processBA first. The hook then gets the request and result codes, without
		// the data intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raising "globals" runs _globals, which makes fresh view wrappers for this instance.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // Each permission is reported as its own activity_permissionresult event with a boolean,
        // and a grant result of 0 counts as granted. Both arrays are indexed by i, so they must
        // have the same length.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }

/**
 * Runs main.initializeProcessGlobals through reflection, finding the class by the package name.
 * Any failure, such as a missing class or method, becomes a RuntimeException and stops the create.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        
    }
/**
 * Returns one tag value of a song, chosen by the _data key, from a fresh id3 object built for
 * _folder and _file. Each call builds a new one, so a row bind that asks for Title, Artist and
 * Album builds three.
 */
public static Object  _about_song(String _folder,String _file,String _data) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _pic = null;
id3 _id3 = new id3();
_id3._initialize(processBA,_folder,_file);
Object _ress = (Object)("");
// An empty album falls back to "Music" and an empty artist to "Unknown artist". The other keys,
// apart from Title, return their field as it is.
if ((_data).equals("Album")) { 
_ress = (Object)(_id3._album);
if ((_ress).equals("")) { 
_ress = (Object)("Music");
 };
 }else if((_data).equals("Artist")) { 
_ress = (Object)(_id3._artist);
if ((_ress).equals("")) { 
_ress = (Object)("Unknown artist");
 };
 }else if((_data).equals("Band")) { 
_ress = (Object)(_id3._band);
 }else if((_data).equals("Bpm")) { 
_ress = (Object)(_id3._bpm);
 }else if((_data).equals("Comment")) { 
_ress = (Object)(_id3._comment);
 }else if((_data).equals("Copyright")) { 
_ress = (Object)(_id3._copyright);
 }else if((_data).equals("Directory")) { 
_ress = (Object)(_id3._directory);
 }else if((_data).equals("Genre")) { 
_ress = (Object)(_id3._genre);
 }else if((_data).equals("Title")) { 
_ress = (Object)(_id3._title);
if ((_ress).equals("")) { 
// Cuts the name at the first ".mp3", so "intro.mp3" gives "intro". The name must contain ".mp3" in any case,
// because indexOf returns -1 otherwise and substring throws.
_ress = (Object)(_file.substring((int) (0),_file.toLowerCase().indexOf(".mp3")));
 };
 }else if((_data).equals("Track")) { 
_ress = (Object)(_id3._track);
 }else if((_data).equals("pic")) { 
_pic = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
if (_id3._haspictures) { 
_pic.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icons8_musical_notes_480px.png");
 }else {
_pic.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icons8_musical_notes_480px.png");
 };
 };
// The key "pic" returns the bitmap object. Every other key, including an unknown one, returns
// _ress, which stays "" when no branch matched.
if ((_data).equals("pic")) { 
return _pic.getObject();
 }
return _ress;
}
/**
 * Builds the screen from top to bottom and fills the song list. It runs only after the layout has
 * a size, because every position below is derived from the activity's width and height.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
String _r = "";
anywheresoftware.b4a.objects.LabelWrapper _ldirsong = null;
anywheresoftware.b4a.objects.ImageViewWrapper _back = null;
anywheresoftware.b4a.objects.ImageViewWrapper _iconplaysong = null;
mostCurrent._activity.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// The header is the last path segment of _slac. Example: "/storage/emulated/0/Music" gives
// "Music". A path ending in "/" gives "", which becomes "Internal storage" when the path contains
// "emulated/0" and "SD card" otherwise.
_r = _slac.substring((int) (_slac.lastIndexOf("/")+1),_slac.length());
if ((_r).equals("")) { 
if (_slac.contains("emulated/0")) { 
_r = "Internal storage";
 }else {
_r = "SD card";
 };
 }else {
_r = _slac.substring((int) (_slac.lastIndexOf("/")+1),_slac.length());
 };
// Header label from 16%x to 2%x short of the right edge, 15%x tall. On a 1000 px wide screen it
// spans x 160 to 980 and is 150 px tall.
_ldirsong = new anywheresoftware.b4a.objects.LabelWrapper();
_ldirsong.Initialize(mostCurrent.activityBA,"");
_ldirsong.setText(BA.ObjectToCharSequence(_r));
_setellipsize(_ldirsong,"END");
_ldirsong.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_ldirsong.setTextSize((float) (20));
_ldirsong.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("iransans_medium.ttf"));
_ldirsong.setGravity((int) (anywheresoftware.b4a.keywords.Common.Gravity.LEFT+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
mostCurrent._activity.AddView((android.view.View)(_ldirsong.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (16),mostCurrent.activityBA),(int) (0),(int) (mostCurrent._activity.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (18),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),mostCurrent.activityBA));
// The back icon, with event "back" handled by _back_click, is 8%x square and centered on the
// header. Its top is 0 + 150/2 - 40 = 35 px on that screen.
_back = new anywheresoftware.b4a.objects.ImageViewWrapper();
_back.Initialize(mostCurrent.activityBA,"back");
_back.SetBackgroundImageNew(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icons8_left_48px_1.png").getObject());
_back.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._activity.AddView((android.view.View)(_back.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA),(int) (_ldirsong.getTop()+_ldirsong.getHeight()/(double)2-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (8),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (8),mostCurrent.activityBA));
// _lpmenu fills the space between the header and the bottom bar: height = activity height - header
// bottom - 15%x. With a height of 2000 px and a width of 1000 px this is 2000 - 150 - 150 = 1700
// px.
mostCurrent._lpmenu.Initialize(mostCurrent.activityBA,"");
mostCurrent._lpmenu.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._activity.AddView((android.view.View)(mostCurrent._lpmenu.getObject()),(int) (0),(int) (_ldirsong.getTop()+_ldirsong.getHeight()),mostCurrent._activity.getWidth(),(int) (mostCurrent._activity.getHeight()-_ldirsong.getTop()-_ldirsong.getHeight()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),mostCurrent.activityBA)));
_iconplaysong = new anywheresoftware.b4a.objects.ImageViewWrapper();
// Tapping the play icon runs _iconplaysong_click.
_iconplaysong.Initialize(mostCurrent.activityBA,"iconplaysong");
_iconplaysong.SetBackgroundImageNew(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icons8_circled_play_48px.png").getObject());
_iconplaysong.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._lpmenu.AddView((android.view.View)(_iconplaysong.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (8),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (8),mostCurrent.activityBA));
// _liconsong is a field so that _checkd can later update its count.
mostCurrent._liconsong.Initialize(mostCurrent.activityBA,"");
mostCurrent._liconsong.setGravity((int) (anywheresoftware.b4a.keywords.Common.Gravity.LEFT+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
mostCurrent._liconsong.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._liconsong.setTextSize((float) (15));
// The Play all label sits 2%x to the right of the icon and takes the icon's top and height.
mostCurrent._lpmenu.AddView((android.view.View)(mostCurrent._liconsong.getObject()),(int) (_iconplaysong.getLeft()+_iconplaysong.getWidth()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)),_iconplaysong.getTop(),(int) (mostCurrent._lpmenu.getWidth()-_iconplaysong.getLeft()+_iconplaysong.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA)),_iconplaysong.getHeight());
// The recycler uses the event prefix "lvsong", so its item count, view holder and click calls go
// to the lvsong_ subs.
mostCurrent._lvsong.Initializer(mostCurrent.activityBA,"lvsong").ListView().Build();
mostCurrent._lvsong.Divider().Add1((int) (0x3c000000),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)));
// The list starts 4%x below the icon and keeps a 4%x margin on each side.
mostCurrent._lpmenu.AddView((android.view.View)(mostCurrent._lvsong.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA),(int) (_iconplaysong.getTop()+_iconplaysong.getHeight()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA)),(int) (mostCurrent._lpmenu.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (8),mostCurrent.activityBA)),(int) (mostCurrent._lpmenu.getHeight()-_iconplaysong.getTop()-_iconplaysong.getHeight()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA)));
mostCurrent._lvsong.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._activity.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// The bottom bar is built here. _downlist runs after the database is ready.
_downmusic();
// On first run the database is copied from the assets to the internal folder, because the query
// below opens it there.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"songtbl.db")==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"songtbl.db",anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"songtbl.db");
 };
// The connection is static, so a later create in the same process reuses it.
if (_sql1.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_sql1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"songtbl.db",anywheresoftware.b4a.keywords.Common.True);
 };
_downlist();
// The options layer is added after the other views, so it covers the whole screen when visible. It
// starts hidden.
mostCurrent._pmenu.Initialize(mostCurrent.activityBA,"pmenu");
mostCurrent._pmenu.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pmenu.setColor((int) (0x1f000000));
mostCurrent._p1menu.Initialize(mostCurrent.activityBA,"");
mostCurrent._p2menu.Initialize(mostCurrent.activityBA,"");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pmenu.getObject()),(int) (0),(int) (0),mostCurrent._activity.getWidth(),mostCurrent._activity.getHeight());
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"songtbl.db")==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"songtbl.db",anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"songtbl.db");
 };
if (_sql1.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_sql1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"songtbl.db",anywheresoftware.b4a.keywords.Common.True);
 };
// Selects the rows of tbl_folder whose folder column equals the trimmed _slac. The bound parameter
// keeps the path out of the SQL text.
_cur = (SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _sql1.ExecQuery2("select * from  tbl_folder WHERE folder=?",new String[]{_slac.trim()}));
// The lists are reset before filling, so a later create does not keep songs from before.
mostCurrent._listd.Initialize();
mostCurrent._listd.Clear();
mostCurrent._listn.Initialize();
mostCurrent._listn.Clear();
{
final int step15 = 1;
final int limit15 = (int) (_cur.getRowCount()-1);
// Loops from 0 to rowCount - 1. With no rows the limit is -1, the body never runs, and the count
// stays at 0.
for (int _i = (int) (0) ; (step15 > 0 && _i <= limit15) || (step15 < 0 && _i >= limit15); _i = ((int)(0 + _i + step15)) ) {
_cur.setPosition(_i);
mostCurrent._listd.Add((Object)(_cur.GetString("folder")));
mostCurrent._listn.Add((Object)(_cur.GetString("name")));
 }
};
// The cursor is closed once both lists are filled. From here on the list reads only _listd and
// _listn.
_cur.Close();
mostCurrent._lvsong.Show();
// Example: with 12 rows the label reads "Play all (12)".
mostCurrent._liconsong.setText(BA.ObjectToCharSequence("Play all "+"("+BA.NumberToString(mostCurrent._listd.getSize())+")"));
return "";
}
/**
 * Back closes the open layer first, the queue sheet before the options layer. With neither open,
 * it goes to activity_menu and finishes.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
if (mostCurrent._panelcolorlistview.getVisible()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._panelcolorlistview.SetVisibleAnimated((int) (200),anywheresoftware.b4a.keywords.Common.False);
// The sheet slides to top = activity height, below the visible area, in 200 ms. Its height stays
// the same.
mostCurrent._panellistview.SetLayoutAnimated((int) (200),mostCurrent._panellistview.getLeft(),mostCurrent._activity.getHeight(),mostCurrent._panellistview.getWidth(),mostCurrent._panellistview.getHeight());
if (true) return anywheresoftware.b4a.keywords.Common.True;
 }else if(mostCurrent._pmenu.getVisible()==anywheresoftware.b4a.keywords.Common.True) { 
// The options layer is closed the same way as by a tap on a cancel label.
_cancell_click();
if (true) return anywheresoftware.b4a.keywords.Common.True;
 }else {
// False is returned after this, which HandleKeyDelayed treats as not handled.
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(activity_menu.getObject()));
mostCurrent._activity.Finish();
 };
 };
// Keys other than back are not handled.
return false;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
// An existing but empty listdir means the queue was cleared, so the screen is reset with _empty
// and nothing else runs. Without the file, this check is skipped.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listdir")==anywheresoftware.b4a.keywords.Common.True) { 
if (anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listdir").getSize()<=0) { 
_empty();
if (true) return "";
 };
 };
// While music plays, the bottom bar and the lists are synced with the starter's current song.
if (starter._playmusic.IsPlaying()) { 
_update();
 };
return "";
}
public static String  _back_click() throws Exception{
// Opens activity_menu and closes this screen.
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(activity_menu.getObject()));
mostCurrent._activity.Finish();
return "";
}
public static String  _cancell_click() throws Exception{
// Hides the options layer and the delete prompt with a 200 ms animation. It runs after each menu
// action, on back, and for the cancel labels of _panelmenu, whose event name is CANCELL.
mostCurrent._pmenu.SetVisibleAnimated((int) (200),anywheresoftware.b4a.keywords.Common.False);
mostCurrent._p2menu.SetVisibleAnimated((int) (200),anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Same query and fill as _activity_create, without building views. It reloads _listd and _listn
 * for _slac, updates the Play all count and tells _lvsong its data changed.
 */
public static String  _checkd() throws Exception{
_cur = (SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _sql1.ExecQuery2("select * from  tbl_folder WHERE folder=?",new String[]{_slac.trim()}));
mostCurrent._listd.Initialize();
mostCurrent._listd.Clear();
mostCurrent._listn.Initialize();
mostCurrent._listn.Clear();
{
final int step6 = 1;
final int limit6 = (int) (_cur.getRowCount()-1);
for (int _i = (int) (0) ; (step6 > 0 && _i <= limit6) || (step6 < 0 && _i >= limit6); _i = ((int)(0 + _i + step6)) ) {
_cur.setPosition(_i);
mostCurrent._listd.Add((Object)(_cur.GetString("folder")));
mostCurrent._listn.Add((Object)(_cur.GetString("name")));
 }
};
_cur.Close();
mostCurrent._liconsong.setText(BA.ObjectToCharSequence("Play all "+"("+BA.NumberToString(mostCurrent._listd.getSize())+")"));
mostCurrent._lvsong.notifyDataSetChanged();
return "";
}
public static void  _clearlist_click() throws Exception{
// Runs the clear-queue flow as a resumable sub, so it can wait for the dialog without blocking.
// The sub starts at state 0.
ResumableSub_clearlist_click rsub = new ResumableSub_clearlist_click(null);
rsub.resume(processBA, null);
}
/**
 * State machine for the clear flow. resume loops until a state returns: -1 ends the flow, and the
 * dialog step returns to wait for msgbox_result.
 */
public static class ResumableSub_clearlist_click extends BA.ResumableSub {
public ResumableSub_clearlist_click(activity_folder parent) {
this.parent = parent;
}
activity_folder parent;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Each pass through the switch moves to the next state. A break leaves only the switch, not
    // the loop.
    while (true) {
        try {

        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
if (true) break;

// Enters the try region. From here on, errors go to state 13, which logs them.
case 1:
this.state = 14;
this.catchState = 13;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 13;
if (true) break;

// With entries in listdir, the dialog is shown. With none, the flow jumps to state 11 and ends. A
// missing listdir makes ReadList throw, which lands in state 13.
case 4:
this.state = 11;
if (anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listdir").getSize()>0) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
// The dialog has ok and CANCELL buttons. WaitFor suspends the flow until msgbox_result is raised,
// and resume is then called with its value and continues at state 15.
anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence("Remove all song from this playlist?"),BA.ObjectToCharSequence(""),"ok","CANCELL","",(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (Bitmap) anywheresoftware.b4a.keywords.Common.Null),processBA,true);
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 15;
return;
case 15:
this.state = 7;
// The first result value is the button code.
_result = (Integer) result[0];
if (true) break;

case 7:
this.state = 10;
// Only the positive button, ok, clears the queue. Cancel or dismiss goes straight to the end.
if (_result==DialogResponse.POSITIVE) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
// The player and its progress timer are stopped before _empty resets the files and views.
starter._playmusic.Stop();
starter._timeprogres.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_empty();
 if (true) break;

case 10:
this.state = 11;
 if (true) break;

case 11:
this.state = 14;
 if (true) break;

case 13:
this.state = 14;
this.catchState = 0;
// Logs the exception text and ends the flow.
anywheresoftware.b4a.keywords.Common.LogImpl("252625420",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 if (true) break;

case 14:
this.state = -1;
this.catchState = 0;
 if (true) break;
}
        }
        catch (Exception e) {
            // Outside the try region, where catchState is 0, errors propagate. Inside it, the
            // state jumps to the catch state and the exception is kept as LastException.
            if (catchState == 0)
                throw e;
            state = catchState;
            processBA.setLastException(e);
        }
    }
}
}
public static void  _msgbox_result(int _result) throws Exception{
}
/**
 * Gives a view a background ColorDrawable built with Initialize2 from the color, corner radius,
 * border width and border color passed in. The callers use it for rounded panels and buttons.
 */
public static String  _color_view(anywheresoftware.b4a.objects.ConcreteViewWrapper _v,int _c,int _r,int _i,int _cb) throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _a = null;
_a = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_a.Initialize2(_c,_r,_i,_cb);
_v.setBackground((Drawable)(_a.getObject()));
return "";
}
public static String  _delete_click() throws Exception{
// check_dir's fields are filled before its delete sub is called, so that call sees this song and
// this screen's class.
check_dir._project = getObject();
// The checkbox state is passed as the string "true" or "false"; the box exists only once the menu
// was built (a missing file comes here without it).
check_dir._check = BA.ObjectToString(mostCurrent._checkdelete.IsInitialized() && mostCurrent._checkdelete.getChecked());
check_dir._sdmenu = _sdmenu;
check_dir._smenu = _smenu;
check_dir._apmenu = _apmenu;
// After the delete sub has run, the options layer is closed.
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(check_dir.getObject()),"delete");
_cancell_click();
return "";
}
/**
 * Turns off the vertical scrollbar through reflection. The boolean is passed as the text "false"
 * together with its primitive type name, so that RunMethod2 can convert it.
 */
public static String  _disablescroolbar(anywheresoftware.b4a.objects.ListViewWrapper _b) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _reflectedind = null;
_reflectedind = new anywheresoftware.b4a.agraham.reflection.Reflection();
_reflectedind.Target = (Object)(_b.getObject());
_reflectedind.RunMethod2("setVerticalScrollBarEnabled",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.False),"java.lang.boolean");
return "";
}
/**
 * Builds the queue sheet and loads the queue from listdir and listname.
 */
public static String  _downlist() throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _imrepeat = null;
anywheresoftware.b4a.objects.LabelWrapper _lalbum = null;
anywheresoftware.b4a.objects.ImageViewWrapper _vclear = null;
mostCurrent._listdmenu.Initialize();
mostCurrent._listdmenu.Clear();
mostCurrent._listnmenu.Initialize();
mostCurrent._listnmenu.Clear();
// If either file is missing or unreadable, the error is logged and the empty lists from above
// remain.
try {
mostCurrent._listdmenu = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listdir");
mostCurrent._listnmenu = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listname");
 } 
       catch (Exception e9) {
			processBA.setLastException(e9);
anywheresoftware.b4a.keywords.Common.LogImpl("251838986",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
// Dim layer under the sheet, hidden at first. Its click runs _panelcolorlistview_click.
mostCurrent._panelcolorlistview.Initialize(mostCurrent.activityBA,"panelcolorlistview");
mostCurrent._panelcolorlistview.setColor((int) (0x36000000));
mostCurrent._panelcolorlistview.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._activity.AddView((android.view.View)(mostCurrent._panelcolorlistview.getObject()),(int) (0),(int) (0),mostCurrent._activity.getWidth(),mostCurrent._activity.getHeight());
mostCurrent._panellistview.Initialize(mostCurrent.activityBA,"");
_color_view((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._panellistview.getObject()))),anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15)),anywheresoftware.b4a.keywords.Common.Colors.Transparent,anywheresoftware.b4a.keywords.Common.Colors.Transparent);
// The sheet starts just below the screen, at top = activity height, and is three quarters of the
// screen tall. With a height of 2000 px it is 1500 px tall. _plistm_click slides it up.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._panellistview.getObject()),(int) (0),mostCurrent._activity.getHeight(),mostCurrent._activity.getWidth(),(int) (mostCurrent._activity.getHeight()-mostCurrent._activity.getHeight()/(double)4));
_imrepeat = new anywheresoftware.b4a.objects.ImageViewWrapper();
_imrepeat.Initialize(mostCurrent.activityBA,"");
mostCurrent._panellistview.AddView((android.view.View)(_imrepeat.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6),mostCurrent.activityBA));
_lalbum = new anywheresoftware.b4a.objects.LabelWrapper();
_lalbum.Initialize(mostCurrent.activityBA,"");
try {
// The repeat file selects the icon and the wording. "1", "2", "3" and "4" each pick one look, a
// missing file uses the "1" look, and any other value leaves both unset. The count in each text is
// the size of listdir.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"repeat")) { 
if ((anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"repeat")).equals("1")) { 
_imrepeat.setBackground((Drawable)(_xml("otherb")));
_lalbum.setText(BA.ObjectToCharSequence("Play is order"+"("+BA.NumberToString(anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listdir").getSize())+" songs)"));
 }else if((anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"repeat")).equals("2")) { 
_imrepeat.setBackground((Drawable)(_xml("shuffieb")));
_lalbum.setText(BA.ObjectToCharSequence("Shuffie"+"("+BA.NumberToString(anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listdir").getSize())+" songs)"));
 }else if((anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"repeat")).equals("3")) { 
_imrepeat.setBackground((Drawable)(_xml("repeatb")));
_lalbum.setText(BA.ObjectToCharSequence("Repeat"+"("+BA.NumberToString(anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listdir").getSize())+" songs)"));
 }else if((anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"repeat")).equals("4")) { 
_imrepeat.setBackground((Drawable)(_xml("repeatoneb")));
_lalbum.setText(BA.ObjectToCharSequence("repeat current song"+"("+BA.NumberToString(anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listdir").getSize())+" songs)"));
 };
 }else {
_lalbum.setText(BA.ObjectToCharSequence("Play is order"+"("+BA.NumberToString(anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listdir").getSize())+" songs)"));
_imrepeat.setBackground((Drawable)(_xml("otherb")));
 };
 } 
       catch (Exception e106) {
			processBA.setLastException(e106);
anywheresoftware.b4a.keywords.Common.LogImpl("251839027",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
_lalbum.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_lalbum.setGravity((int) (anywheresoftware.b4a.keywords.Common.Gravity.LEFT+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_lalbum.setTextSize((float) (15));
_lalbum.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("iransans_medium.ttf"));
// The label starts 2%x right of the icon and is narrowed by twice that offset. Example: an icon at
// 5%x and 6%x wide on a 1000 px screen gives a left of 130 and a width of 1000 - 260 = 740.
mostCurrent._panellistview.AddView((android.view.View)(_lalbum.getObject()),(int) (_imrepeat.getLeft()+_imrepeat.getWidth()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)),_imrepeat.getTop()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA),(int) (mostCurrent._panellistview.getWidth()-(_imrepeat.getLeft()+_imrepeat.getWidth()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA))*2),(int) (_imrepeat.getHeight()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)));
_vclear = new anywheresoftware.b4a.objects.ImageViewWrapper();
// The broom icon uses the event "clearlist", so a tap runs _clearlist_click.
_vclear.Initialize(mostCurrent.activityBA,"clearlist");
_vclear.SetBackgroundImageNew(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icons8_broom_100px.png").getObject());
_vclear.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._panellistview.AddView((android.view.View)(_vclear.getObject()),(int) (mostCurrent._panellistview.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (11),mostCurrent.activityBA)),_imrepeat.getTop(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6),mostCurrent.activityBA));
// The event prefix "lvlist" routes the queue recycler's calls to the lvlist_ subs.
mostCurrent._lvlist.Initializer(mostCurrent.activityBA,"lvlist").ListView().Build();
mostCurrent._lvlist.Divider().Add1((int) (0x3c000000),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)));
mostCurrent._panellistview.AddView((android.view.View)(mostCurrent._lvlist.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA),(int) (_lalbum.getTop()+_lalbum.getHeight()),(int) (mostCurrent._panellistview.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA)),(int) (mostCurrent._panellistview.getHeight()-_lalbum.getTop()-_lalbum.getHeight()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA)));
// Show is called only when both queue files exist. The lvlist_ subs read those files on every
// call.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listdir")==anywheresoftware.b4a.keywords.Common.True) { 
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listname")==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._lvlist.Show();
 };
 };
return "";
}
/**
 * Builds the bottom bar and fills it from the song saved in the dir and name files.
 */
public static String  _downmusic() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _line = null;
// The ring is created first and added last, so it lies on top of the play button.
mostCurrent._mpv.Initialize(processBA,"mpv");
mostCurrent._pmusic.Initialize(mostCurrent.activityBA,"pmusic");
mostCurrent._pmusic.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// The bar is 15%x tall at the bottom of the activity. _lpmenu above it ends at its top.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pmusic.getObject()),(int) (0),(int) (mostCurrent._activity.getHeight()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),mostCurrent.activityBA)),mostCurrent._activity.getWidth(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),mostCurrent.activityBA));
_line = new anywheresoftware.b4a.objects.LabelWrapper();
_line.Initialize(mostCurrent.activityBA,"");
_line.setColor((int) (0x1e000000));
// A 1 dip line across the top edge of the bar.
mostCurrent._pmusic.AddView((android.view.View)(_line.getObject()),(int) (0),(int) (0),mostCurrent._pmusic.getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
mostCurrent._pimmusic.Initialize(mostCurrent.activityBA,"");
// The cover frame is a square of 11%x (bar height minus 4%x), placed 5%x from the left and 2%x
// from the top; the h/2 - h/2 terms cancel. On a 1000 px screen it is 110 px at (50, 20).
_color_view((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._pimmusic.getObject()))),(int) (0xfff4f4f4),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),(int) (0xfff4f4f4));
mostCurrent._pmusic.AddView((android.view.View)(mostCurrent._pimmusic.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA),(int) (mostCurrent._pmusic.getHeight()/(double)2-mostCurrent._pmusic.getHeight()/(double)2+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)),mostCurrent._pmusic.getHeight()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA),mostCurrent._pmusic.getHeight()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA));
mostCurrent._immusic = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._immusic.Initialize(mostCurrent.activityBA,"");
mostCurrent._immusic.setBackground((Drawable)(_xml("immusic")));
// The cover image fills the frame with a 1 dip inset.
mostCurrent._pimmusic.AddView((android.view.View)(mostCurrent._immusic.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),mostCurrent._pimmusic.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),mostCurrent._pimmusic.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
mostCurrent._ltrack.Initialize(mostCurrent.activityBA,"");
// Title and artist sit right of the cover and end near the middle of the bar. Each is half the
// cover's height, with the title above the artist.
mostCurrent._pmusic.AddView((android.view.View)(mostCurrent._ltrack.getObject()),(int) (mostCurrent._pimmusic.getLeft()+mostCurrent._pimmusic.getWidth()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)),mostCurrent._pimmusic.getTop(),(int) (mostCurrent._pmusic.getWidth()/(double)2-mostCurrent._pimmusic.getWidth()-mostCurrent._pimmusic.getLeft()),(int) (mostCurrent._pimmusic.getHeight()/(double)2));
mostCurrent._lartist.Initialize(mostCurrent.activityBA,"");
mostCurrent._pmusic.AddView((android.view.View)(mostCurrent._lartist.getObject()),(int) (mostCurrent._pimmusic.getLeft()+mostCurrent._pimmusic.getWidth()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)),(int) (mostCurrent._ltrack.getTop()+mostCurrent._ltrack.getHeight()),(int) (mostCurrent._pmusic.getWidth()/(double)2-mostCurrent._pimmusic.getWidth()-mostCurrent._pimmusic.getLeft()),(int) (mostCurrent._pimmusic.getHeight()/(double)2));
mostCurrent._ltrack.setTextSize((float) (14));
mostCurrent._ltrack.setGravity((int) (anywheresoftware.b4a.keywords.Common.Gravity.LEFT+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
mostCurrent._ltrack.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("iransans.ttf"));
mostCurrent._ltrack.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
// Single line with an ellipsis at the end, like the other labels.
_setellipsize(mostCurrent._ltrack,"END");
mostCurrent._lartist.setTextSize((float) (12));
mostCurrent._lartist.setGravity((int) (anywheresoftware.b4a.keywords.Common.Gravity.LEFT+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
mostCurrent._lartist.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("iransans.ttf"));
mostCurrent._lartist.setTextColor((int) (0xffcccccc));
_setellipsize(mostCurrent._lartist,"END");
// Only the finished arc is visible. The unfinished stroke, the inner background and the text are
// transparent.
mostCurrent._mpv.setUnfinishedStrokeWidth(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
mostCurrent._mpv.setInnerBackgroundColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._mpv.setUnfinishedStrokeColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._mpv.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._mpv.setFinishedStrokeWidth((float) (15));
// The three button panels raise pplaym, pnextm and plistm clicks. The image panels inside them are
// initialized with no event.
mostCurrent._pplaym.Initialize(mostCurrent.activityBA,"pplaym");
mostCurrent._pnextm.Initialize(mostCurrent.activityBA,"pnextm");
mostCurrent._plistm.Initialize(mostCurrent.activityBA,"plistm");
mostCurrent._implaym.Initialize(mostCurrent.activityBA,"");
mostCurrent._imnextm.Initialize(mostCurrent.activityBA,"");
mostCurrent._imlistm.Initialize(mostCurrent.activityBA,"");
mostCurrent._implaym.setBackground((Drawable)(_xml("play")));
mostCurrent._imnextm.setBackground((Drawable)(_xml("startmusic")));
mostCurrent._imlistm.setBackground((Drawable)(_xml("playlistmusic")));
// The buttons sit in the right half, each 9%x wide and spaced 3%x apart. On a 1000 px screen, play
// is at x 580, next at 700 and queue at 820, all at y 30 with a size of 90 px.
mostCurrent._pmusic.AddView((android.view.View)(mostCurrent._pplaym.getObject()),(int) (mostCurrent._pmusic.getWidth()/(double)2+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (8),mostCurrent.activityBA)),(int) (mostCurrent._pimmusic.getTop()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA)),(int) (mostCurrent._pimmusic.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)),(int) (mostCurrent._pimmusic.getHeight()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)));
mostCurrent._pmusic.AddView((android.view.View)(mostCurrent._pnextm.getObject()),(int) (mostCurrent._pplaym.getLeft()+mostCurrent._pplaym.getWidth()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA)),(int) (mostCurrent._pimmusic.getTop()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA)),(int) (mostCurrent._pimmusic.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)),(int) (mostCurrent._pimmusic.getHeight()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)));
mostCurrent._pmusic.AddView((android.view.View)(mostCurrent._plistm.getObject()),(int) (mostCurrent._pnextm.getLeft()+mostCurrent._pnextm.getWidth()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA)),(int) (mostCurrent._pimmusic.getTop()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA)),(int) (mostCurrent._pimmusic.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)),(int) (mostCurrent._pimmusic.getHeight()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)));
_color_view((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._pplaym.getObject()))),(int) (0xfff4f4f4),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),(int) (0xfff4f4f4));
_color_view((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._pnextm.getObject()))),(int) (0xfff4f4f4),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),(int) (0xfff4f4f4));
_color_view((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._plistm.getObject()))),(int) (0xfff4f4f4),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),(int) (0xfff4f4f4));
// Each icon is inset 2%x on every side of its button.
mostCurrent._pplaym.AddView((android.view.View)(mostCurrent._implaym.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),(int) (mostCurrent._pplaym.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA)),(int) (mostCurrent._pplaym.getHeight()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA)));
mostCurrent._pnextm.AddView((android.view.View)(mostCurrent._imnextm.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),(int) (mostCurrent._pplaym.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA)),(int) (mostCurrent._pplaym.getHeight()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA)));
mostCurrent._plistm.AddView((android.view.View)(mostCurrent._imlistm.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),(int) (mostCurrent._pplaym.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA)),(int) (mostCurrent._pplaym.getHeight()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA)));
// The ring is 1%x larger than the play button on every side. On that screen it is 110 px at (570,
// 20).
mostCurrent._pmusic.AddView((android.view.View)(mostCurrent._mpv.getObject()),(int) (mostCurrent._pplaym.getLeft()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA)),(int) (mostCurrent._pplaym.getTop()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA)),(int) (mostCurrent._pplaym.getWidth()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)),(int) (mostCurrent._pplaym.getHeight()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)));
// The saved state is used only when both files exist and neither is empty. _empty writes both as
// "", which selects the default branch.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"dir") && anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"name") && !(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"dir")).equals("") && !(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"name")).equals("")) { 
_get_about(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"dir"),anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"name"));
mostCurrent._ltrack.setText(BA.ObjectToCharSequence(_about_song(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"dir"),anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"name"),"Title")));
mostCurrent._lartist.setText(BA.ObjectToCharSequence(_about_song(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"dir"),anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"name"),"Artist")));
try {
// Duration and progress are stored as text, parsed as doubles and then truncated. A missing or bad
// file stops this step at that point, and the error is logged.
mostCurrent._mpv.setMax((int) (Double.parseDouble(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Duration"))));
mostCurrent._mpv.setProgress((int) (Double.parseDouble(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"progress"))));
 } 
       catch (Exception e83) {
			processBA.setLastException(e83);
anywheresoftware.b4a.keywords.Common.LogImpl("252756575",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
mostCurrent._mpv.setFinishedStrokeColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
mostCurrent._mpv.setFinishedStrokeWidth(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
 }else {
// Without a saved song the bar shows the app label, a fixed second line, zero progress and the
// placeholder image.
mostCurrent._ltrack.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Application.getLabelName()));
mostCurrent._lartist.setText(BA.ObjectToCharSequence("Feel the  beat"));
mostCurrent._mpv.setProgress((int) (0));
mostCurrent._immusic.SetBackgroundImageNew(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icons8_musical_notes_480px-Recovered.png").getObject());
mostCurrent._immusic.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._implaym.setBackground((Drawable)(_xml("play")));
 };
return "";
}
/**
 * Resets the queue and the current song: the files, the in-memory queue lists and the bottom bar.
 */
public static String  _empty() throws Exception{
// playsong is emptied, so after the refresh below no row matches it and no row shows the bars.
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"playsong","");
mostCurrent._ltrack.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Application.getLabelName()));
mostCurrent._lartist.setText(BA.ObjectToCharSequence("Feel the  beat"));
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"aplay",BA.NumberToString(0));
// Clearing the queue lists and writing them out leaves listdir and listname as empty lists.
// _activity_resume reads that as a cleared queue.
mostCurrent._listdmenu.Clear();
mostCurrent._listnmenu.Clear();
// Empty dir and name make _downmusic and _pmusic_click treat the bar as having no song.
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"dir","");
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"name","");
anywheresoftware.b4a.keywords.Common.File.WriteList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listdir",mostCurrent._listdmenu);
anywheresoftware.b4a.keywords.Common.File.WriteList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listname",mostCurrent._listnmenu);
mostCurrent._mpv.setProgress((int) (0));
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"aplay","");
mostCurrent._immusic.SetBackgroundImageNew(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icons8_musical_notes_480px-Recovered.png").getObject());
mostCurrent._immusic.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._implaym.setBackground((Drawable)(_xml("play")));
// Both recyclers are refreshed. _lvlist's count now comes from the empty listdir.
mostCurrent._lvsong.notifyDataSetChanged();
mostCurrent._lvlist.notifyDataSetChanged();
return "";
}
/**
 * Shows the cover of a song in the bottom bar: its picture when it has one, else the placeholder
 * from the assets. Any error also gives the placeholder.
 */
public static String  _get_about(String _folder,String _file) throws Exception{
try {
id3 _id3 = new id3();
_id3._initialize(processBA,_folder,_file);
if (_id3._haspictures) { 
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _pic = _id3._cover();
mostCurrent._immusic.SetBackgroundImageNew((Bitmap)(_pic.getObject()));
mostCurrent._immusic.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
// The corners are rounded through _rot, with a radius of 180 dip converted to pixels.
_rot(mostCurrent._immusic,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (180)));
 }else {
mostCurrent._immusic.SetBackgroundImageNew(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icons8_musical_notes_480px.png").getObject());
mostCurrent._immusic.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_rot(mostCurrent._immusic,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (180)));
 };
 } 
       catch (Exception e21) {
			processBA.setLastException(e21);
mostCurrent._immusic.SetBackgroundImageNew(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icons8_musical_notes_480px.png").getObject());
mostCurrent._immusic.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_rot(mostCurrent._immusic,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (180)));
 };
return "";
}
/**
 * Runs through the "globals" event before each activity_create. It gives every instance new view
 * wrappers and resets the menu statics, and leaves the process statics _sql1, _cur and _slac
 * alone.
 */
public static String  _globals() throws Exception{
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
_apmenu = (int) (0);
_smenu = "";
_sdmenu = "";
mostCurrent._p1menu = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._p2menu = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._checkdelete = new de.amberhome.objects.appcompat.ACCheckBoxWrapper();
mostCurrent._liconsong = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
public static String  _iconplaysong_click() throws Exception{
// When the folder's list is empty, the tap does nothing.
if (mostCurrent._listd.getSize()<1) { 
if (true) return "";
 };
// aplay "0" with this screen's list as the queue means it already plays from here. The tap then
// opens the player while it plays, or toggles playback.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"aplay") && (anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"aplay")).equals(BA.NumberToString(0)) && anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listdir").getObject().equals(mostCurrent._listd.getObject()) && anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listname").getObject().equals(mostCurrent._listn.getObject())) { 
if (starter._playmusic.IsPlaying()) { 
// play_ui._sexit is set to this class before the player starts, and this screen then finishes.
play_ui._sexit = getObject();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(play_ui.getObject()));
mostCurrent._activity.Finish();
 }else {
_pplaym_click();
 };
 }else {
// Otherwise this folder becomes the queue, starting at index 0, and the queue lists are reloaded
// from the files just written.
anywheresoftware.b4a.keywords.Common.File.WriteList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listdir",mostCurrent._listd);
anywheresoftware.b4a.keywords.Common.File.WriteList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listname",mostCurrent._listn);
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"aplay",BA.NumberToString(0));
mostCurrent._listdmenu = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listdir");
mostCurrent._listnmenu = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listname");
// While music plays, the first song is started only if a playsong file exists. If it does not,
// nothing new starts, but _update still runs.
if (starter._playmusic.IsPlaying()) { 
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"playsong")) { 
// playsong is written as "folder/name". The row binds compare their tag with this text to show the
// bars.
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"playsong",BA.ObjectToString(mostCurrent._listd.Get((int) (0)))+"/"+BA.ObjectToString(mostCurrent._listn.Get((int) (0))));
mostCurrent._lvsong.notifyDataSetChanged();
starter._sdir = BA.ObjectToString(mostCurrent._listd.Get((int) (0)));
starter._sname = BA.ObjectToString(mostCurrent._listn.Get((int) (0)));
// The starter plays the song named by _sdir and _sname, so both are set first.
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(starter.getObject()),"play");
 };
 }else {
// When nothing plays, the first song always starts.
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"playsong",BA.ObjectToString(mostCurrent._listd.Get((int) (0)))+"/"+BA.ObjectToString(mostCurrent._listn.Get((int) (0))));
mostCurrent._lvsong.notifyDataSetChanged();
starter._sdir = BA.ObjectToString(mostCurrent._listd.Get((int) (0)));
starter._sname = BA.ObjectToString(mostCurrent._listn.Get((int) (0)));
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(starter.getObject()),"play");
 };
// _update redraws the bar and the lists from the starter's fields.
_update();
 };
return "";
}
/**
 * Initializes a label with the event name _n and sets its text, size, color, gravity and typeface,
 * then adds it to _p at the given bounds. _panelmenu uses it for the header and the prompt
 * buttons.
 */
public static String  _lib_desine(anywheresoftware.b4a.objects.LabelWrapper _l,String _n,String _txt,int _ts,int _c,int _g,anywheresoftware.b4a.keywords.constants.TypefaceWrapper _f,anywheresoftware.b4a.objects.PanelWrapper _p,int _left,int _top,int _w,int _h) throws Exception{
_l.Initialize(mostCurrent.activityBA,_n);
_l.setText(BA.ObjectToCharSequence(_txt));
_l.setTextSize((float) (_ts));
_l.setTextColor(_c);
_l.setGravity(_g);
_l.setTypeface(_f.getObject());
_p.AddView((android.view.View)(_l.getObject()),_left,_top,_w,_h);
return "";
}
/**
 * _value is the return value given to each option in _panelmenu, which is the option's text, so
 * the branches match on that text.
 */
public static String  _listviewp_itemclick(int _position,Object _value) throws Exception{
anywheresoftware.b4a.objects.collections.List _udl = null;
anywheresoftware.b4a.objects.collections.List _unl = null;
if ((_value).equals((Object)("Remove from favorites")) || (_value).equals((Object)("Add to favorites"))) { 
// The favorites are two parallel lists, one of folders and one of names.
_udl = new anywheresoftware.b4a.objects.collections.List();
_unl = new anywheresoftware.b4a.objects.collections.List();
_udl.Initialize();
_unl.Initialize();
_unl.Clear();
_udl.Clear();
// The favoritname file decides whether the stored favorites are loaded, and both files are then
// read.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"favoritname")==anywheresoftware.b4a.keywords.Common.True) { 
_udl = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"favoritdir");
_unl = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"favoritname");
// Removal uses the index where the dir and the name both match, for both lists, so the paired
// entries go together.
int _fav = check_dir._indexof(_udl,_unl,_sdmenu,_smenu);
// A found pair is removed, otherwise the pair is appended. A missing favoritname file also leads
// to appending, to the new empty lists.
if (_fav!=-1) { 
_udl.RemoveAt(_fav);
_unl.RemoveAt(_fav);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("1 song removed"),anywheresoftware.b4a.keywords.Common.False);
 }else {
_udl.Add((Object)(_sdmenu));
_unl.Add((Object)(_smenu));
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Added to favorites"),anywheresoftware.b4a.keywords.Common.False);
 };
 }else {
_udl.Add((Object)(_sdmenu));
_unl.Add((Object)(_smenu));
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Added to favorites"),anywheresoftware.b4a.keywords.Common.False);
 };
// Both lists are written back each time, which creates the files on the first favorite.
anywheresoftware.b4a.keywords.Common.File.WriteList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"favoritdir",_udl);
anywheresoftware.b4a.keywords.Common.File.WriteList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"favoritname",_unl);
mostCurrent._lvsong.notifyDataSetChanged();
_cancell_click();
 }else if ((_value).equals((Object)("Add to playlist"))) { 
// activity_playlist gets the song at _apmenu in _listd and _listn, which on this screen is the
// same song as _sdmenu and _smenu.
activity_playlist._aclick = (int) (1);
activity_playlist._dirsong = BA.ObjectToString(mostCurrent._listd.Get(_apmenu));
activity_playlist._namesong = BA.ObjectToString(mostCurrent._listn.Get(_apmenu));
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(activity_playlist.getObject()));
_cancell_click();
 }else if ((_value).equals((Object)("View album"))) { 
// The album and artist pages get the tag value as their _slac, or "Music" or "Unknown artist" when
// the tag is empty.
activity_album._slac = BA.ObjectToString(_about_song(_sdmenu,_smenu,"Album"));
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(activity_album.getObject()));
_cancell_click();
 }else if ((_value).equals((Object)("View artist"))) { 
activity_artist._slac = BA.ObjectToString(_about_song(_sdmenu,_smenu,"Artist"));
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(activity_artist.getObject()));
_cancell_click();
 }else if ((_value).equals((Object)("Play next"))) { 
// dir and name are joined without a separator and compared with the menu song joined the same way.
// Example: dir "/m" and name "a.mp3" give "/ma.mp3". A match opens the player, otherwise the song
// is saved in nextdir and nextname.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"dir") && (anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"dir")+anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"name")).equals(BA.ObjectToString(mostCurrent._listd.Get(_apmenu))+BA.ObjectToString(mostCurrent._listn.Get(_apmenu)))) { 
play_ui._sexit = getObject();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(play_ui.getObject()));
mostCurrent._activity.Finish();
 }else {
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"nextdir",_sdmenu);
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"nextname",_smenu);
_cancell_click();
 };
 }else if ((_value).equals((Object)("Song info"))) { 
activity_info._sdir = BA.ObjectToString(mostCurrent._listd.Get(_apmenu));
activity_info._sname = BA.ObjectToString(mostCurrent._listn.Get(_apmenu));
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(activity_info.getObject()));
_cancell_click();
 }else if ((_value).equals((Object)("Set as ringtone"))) { 
// The song is added to the media store and that entry becomes the phone's ringtone.
anywheresoftware.b4a.phone.RingtoneManagerWrapper _rm = new anywheresoftware.b4a.phone.RingtoneManagerWrapper();
_rm.SetDefault(_rm.TYPE_RINGTONE,_rm.AddToMediaStore(_sdmenu,_smenu,BA.ObjectToString(_about_song(_sdmenu,_smenu,"Title")),anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True));
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Ringtone set"),anywheresoftware.b4a.keywords.Common.False);
_cancell_click();
 }else if ((_value).equals((Object)("Delete"))) { 
// Delete swaps the option list for the confirm prompt built in _panelmenu. Nothing is removed
// until DELETE is tapped.
mostCurrent._p1menu.SetVisibleAnimated((int) (200),anywheresoftware.b4a.keywords.Common.False);
mostCurrent._p2menu.SetVisibleAnimated((int) (200),anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
public static int  _lvlist_getitemcount() throws Exception{
// Reads listdir on each call, so the count follows the file. A missing file makes ReadList throw.
return anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listdir").getSize();
}
public static String  _lvlist_itemclick(anywheresoftware.b4a.objects.PanelWrapper _l,int _position) throws Exception{
// The in-memory queue is written to the files first, when the tapped file exists, so the starter and
// the list count see the same entries.
if (anywheresoftware.b4a.keywords.Common.File.Exists(BA.ObjectToString(mostCurrent._listdmenu.Get(_position)),BA.ObjectToString(mostCurrent._listnmenu.Get(_position)))) { 
anywheresoftware.b4a.keywords.Common.File.WriteList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listdir",mostCurrent._listdmenu);
anywheresoftware.b4a.keywords.Common.File.WriteList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listname",mostCurrent._listnmenu);
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"aplay",BA.NumberToString(_position));
 };
// While music plays, the song already in playsong opens the player, another existing file is
// played, and a missing file goes to _delete_click with the menu fields set to that row.
if (starter._playmusic.IsPlaying()) { 
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"playsong")) { 
// playsong holds "folder/name", so the row's pair is joined the same way for the match.
if ((anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"playsong")).equals(BA.ObjectToString(mostCurrent._listdmenu.Get(_position))+"/"+BA.ObjectToString(mostCurrent._listnmenu.Get(_position)))) { 
play_ui._sexit = getObject();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(play_ui.getObject()));
mostCurrent._activity.Finish();
 }else {
if (anywheresoftware.b4a.keywords.Common.File.Exists(BA.ObjectToString(mostCurrent._listdmenu.Get(_position)),BA.ObjectToString(mostCurrent._listnmenu.Get(_position)))) { 
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"playsong",BA.ObjectToString(mostCurrent._listdmenu.Get(_position))+"/"+BA.ObjectToString(mostCurrent._listnmenu.Get(_position)));
mostCurrent._lvsong.notifyDataSetChanged();
starter._sdir = BA.ObjectToString(mostCurrent._listdmenu.Get(_position));
starter._sname = BA.ObjectToString(mostCurrent._listnmenu.Get(_position));
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(starter.getObject()),"play");
 }else {
// This path returns before _update.
_apmenu = _position;
_sdmenu = BA.ObjectToString(mostCurrent._listdmenu.Get(_apmenu));
_smenu = BA.ObjectToString(mostCurrent._listnmenu.Get(_apmenu));
_delete_click();
return "";
 };
 };
 };
 }else {
// When not playing, an existing file is played at once and a missing one goes to deletion.
if (anywheresoftware.b4a.keywords.Common.File.Exists(BA.ObjectToString(mostCurrent._listdmenu.Get(_position)),BA.ObjectToString(mostCurrent._listnmenu.Get(_position)))) { 
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"playsong",BA.ObjectToString(mostCurrent._listdmenu.Get(_position))+"/"+BA.ObjectToString(mostCurrent._listnmenu.Get(_position)));
mostCurrent._lvsong.notifyDataSetChanged();
starter._sdir = BA.ObjectToString(mostCurrent._listdmenu.Get(_position));
starter._sname = BA.ObjectToString(mostCurrent._listnmenu.Get(_position));
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(starter.getObject()),"play");
 }else {
_apmenu = _position;
_sdmenu = BA.ObjectToString(mostCurrent._listdmenu.Get(_apmenu));
_smenu = BA.ObjectToString(mostCurrent._listnmenu.Get(_apmenu));
_delete_click();
return "";
 };
 };
// Reached after playing a song or opening the player, or when music plays but no playsong file
// exists.
_update();
return "";
}
/**
 * Fills a queue row made by _lvlist_oncreateviewholder. GetView indexes 0 to 3 follow the order of
 * AddView there: title, album line, delete icon and bars animation.
 */
public static String  _lvlist_onbindviewholder(anywheresoftware.b4a.objects.PanelWrapper _v,int _position) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _ltitle = null;
anywheresoftware.b4a.objects.LabelWrapper _lalbum = null;
anywheresoftware.b4a.objects.ImageViewWrapper _v2 = null;
Hitex_LottieAnimationView _loti = null;
_ltitle = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (TextView)(_v.GetView((int) (0)).getObject()));
_lalbum = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (TextView)(_v.GetView((int) (1)).getObject()));
_v2 = (anywheresoftware.b4a.objects.ImageViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ImageViewWrapper(), (ImageView)(_v.GetView((int) (2)).getObject()));
_loti = (Hitex_LottieAnimationView) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new Hitex_LottieAnimationView(), (LottieAnimationView)(_v.GetView((int) (3)).getObject()));
_v2.SetBackgroundImageNew(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icons8_delete_48px.png").getObject());
_v2.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
// Each field reads listdir and listname again from the files and builds a new id3 through
// _about_song.
_ltitle.setText(BA.ObjectToCharSequence(_about_song(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listdir").Get(_position)),BA.ObjectToString(anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listname").Get(_position)),"Title")));
_ltitle.setGravity((int) (anywheresoftware.b4a.keywords.Common.Gravity.LEFT+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_ltitle.setTextSize((float) (14));
_ltitle.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_ltitle.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("iransans.ttf"));
_setellipsize(_ltitle,"END");
// The second line is the fixed prefix, the artist, " -" and the album. Example: artist "A" and
// album "B" give the prefix followed by "A -B".
_lalbum.setText(BA.ObjectToCharSequence("\uD83D\uDCC2 "+BA.ObjectToString(_about_song(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listdir").Get(_position)),BA.ObjectToString(anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listname").Get(_position)),"Artist"))+" -"+BA.ObjectToString(_about_song(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listdir").Get(_position)),BA.ObjectToString(anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listname").Get(_position)),"Album"))));
_lalbum.setGravity((int) (anywheresoftware.b4a.keywords.Common.Gravity.LEFT+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_lalbum.setTextSize((float) (12));
_lalbum.setTextColor((int) (0xffbbbbbb));
_lalbum.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("iransans.ttf"));
_setellipsize(_lalbum,"END");
_loti.SetAnimation(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"4080-sound-bars-animation.json");
_loti.SetLoop(anywheresoftware.b4a.keywords.Common.True);
// The bars start hidden, because rows are reused and a row may still show them from another song.
_loti.setVisible(anywheresoftware.b4a.keywords.Common.False);
// The tag "folder/name" is compared with playsong. The matching row shows the bars, animated while
// playing and paused otherwise.
_ltitle.setTag((Object)(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listdir").Get(_position))+"/"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listname").Get(_position))));
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"playsong")) { 
if ((_ltitle.getTag()).equals((Object)(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"playsong")))) { 
if (starter._playmusic.IsPlaying()) { 
_loti.PlayAnimation();
 }else {
_loti.PauseAnimation();
 };
_loti.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
 };
// The delete icon keeps the row position, which _vclear_click reads back.
_v2.setTag((Object)(_position));
// Row height = bottom of the album line + 2%x. On a 1000 px screen the title is at 10 px and 80 px
// tall, the album line runs from 90 to 170, and the row is 190 px; the icon is centered at 190/2 -
// 60/2 = 65 px.
_v.setHeight((int) (_lalbum.getTop()+_lalbum.getHeight()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)));
_v2.setTop((int) (_v.getHeight()/(double)2-_v2.getHeight()/(double)2));
_loti.setTop(_v2.getTop());
return "";
}
/**
 * Creates the four child views of a queue row in a fixed order that the bind sub relies on.
 */
public static String  _lvlist_oncreateviewholder(anywheresoftware.b4a.objects.PanelWrapper _v,int _position) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _ltitle = null;
anywheresoftware.b4a.objects.LabelWrapper _lalbum = null;
anywheresoftware.b4a.objects.ImageViewWrapper _v2 = null;
Hitex_LottieAnimationView _loti = null;
_ltitle = new anywheresoftware.b4a.objects.LabelWrapper();
_ltitle.Initialize(mostCurrent.activityBA,"");
_lalbum = new anywheresoftware.b4a.objects.LabelWrapper();
_lalbum.Initialize(mostCurrent.activityBA,"");
_v2 = new anywheresoftware.b4a.objects.ImageViewWrapper();
// The delete icon raises vclear clicks.
_v2.Initialize(mostCurrent.activityBA,"vclear");
_loti = new Hitex_LottieAnimationView();
_loti.Initialize(mostCurrent.activityBA,"");
// The title spans from the left edge to 30%x short of the row width and is 8%x tall. The album
// line copies its size just below it.
_v.AddView((android.view.View)(_ltitle.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA),(int) (_v.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (8),mostCurrent.activityBA));
_v.AddView((android.view.View)(_lalbum.getObject()),_ltitle.getLeft(),(int) (_ltitle.getTop()+_ltitle.getHeight()),_ltitle.getWidth(),_ltitle.getHeight());
_v.AddView((android.view.View)(_v2.getObject()),(int) (_v.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6),mostCurrent.activityBA)),(int) (_ltitle.getTop()+_ltitle.getHeight()/(double)2-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6),mostCurrent.activityBA));
// The bars sit left of the delete icon by the icon's own width plus 8%x and are 6%x square. The
// bind aligns their top with the icon.
_v.AddView((android.view.View)(_loti.getObject()),(int) (_v2.getLeft()-_v2.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (8),mostCurrent.activityBA)),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6),mostCurrent.activityBA));
return "";
}
public static int  _lvsong_getitemcount() throws Exception{
// Count of this folder's songs in memory. It changes only when _activity_create or _checkd refill
// _listd.
return mostCurrent._listd.getSize();
}
public static String  _lvsong_itemclick(anywheresoftware.b4a.objects.PanelWrapper _l,int _position) throws Exception{
// Tapping a folder song whose file exists makes this folder's lists the new queue and saves the
// tapped position as aplay.
if (anywheresoftware.b4a.keywords.Common.File.Exists(BA.ObjectToString(mostCurrent._listd.Get(_position)),BA.ObjectToString(mostCurrent._listn.Get(_position)))) { 
anywheresoftware.b4a.keywords.Common.File.WriteList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listdir",mostCurrent._listd);
anywheresoftware.b4a.keywords.Common.File.WriteList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listname",mostCurrent._listn);
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"aplay",BA.NumberToString(_position));
mostCurrent._listdmenu = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listdir");
mostCurrent._listnmenu = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listname");
 };
// Same branching as _lvlist_itemclick, but over _listd and _listn. The playing song opens the
// player, another existing file plays, and a missing file goes to _delete_click.
if (starter._playmusic.IsPlaying()) { 
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"playsong")) { 
if ((anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"playsong")).equals(BA.ObjectToString(mostCurrent._listd.Get(_position))+"/"+BA.ObjectToString(mostCurrent._listn.Get(_position)))) { 
play_ui._sexit = getObject();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(play_ui.getObject()));
mostCurrent._activity.Finish();
 }else {
if (anywheresoftware.b4a.keywords.Common.File.Exists(BA.ObjectToString(mostCurrent._listd.Get(_position)),BA.ObjectToString(mostCurrent._listn.Get(_position)))) { 
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"playsong",BA.ObjectToString(mostCurrent._listd.Get(_position))+"/"+BA.ObjectToString(mostCurrent._listn.Get(_position)));
mostCurrent._lvsong.notifyDataSetChanged();
starter._sdir = BA.ObjectToString(mostCurrent._listd.Get(_position));
starter._sname = BA.ObjectToString(mostCurrent._listn.Get(_position));
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(starter.getObject()),"play");
 }else {
_apmenu = _position;
_sdmenu = BA.ObjectToString(mostCurrent._listd.Get(_apmenu));
_smenu = BA.ObjectToString(mostCurrent._listn.Get(_apmenu));
_delete_click();
return "";
 };
 };
 };
 }else {
if (anywheresoftware.b4a.keywords.Common.File.Exists(BA.ObjectToString(mostCurrent._listd.Get(_position)),BA.ObjectToString(mostCurrent._listn.Get(_position)))) { 
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"playsong",BA.ObjectToString(mostCurrent._listd.Get(_position))+"/"+BA.ObjectToString(mostCurrent._listn.Get(_position)));
mostCurrent._lvsong.notifyDataSetChanged();
starter._sdir = BA.ObjectToString(mostCurrent._listd.Get(_position));
starter._sname = BA.ObjectToString(mostCurrent._listn.Get(_position));
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(starter.getObject()),"play");
 }else {
_apmenu = _position;
_sdmenu = BA.ObjectToString(mostCurrent._listd.Get(_apmenu));
_smenu = BA.ObjectToString(mostCurrent._listn.Get(_apmenu));
_delete_click();
return "";
 };
 };
// Reached on every path except the ones that go to deletion.
_update();
return "";
}
/**
 * Fills a folder row. The child indexes follow _lvsong_oncreateviewholder, and the text comes from
 * _listd and _listn at the position.
 */
public static String  _lvsong_onbindviewholder(anywheresoftware.b4a.objects.PanelWrapper _v,int _position) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _ltitle = null;
anywheresoftware.b4a.objects.LabelWrapper _lalbum = null;
anywheresoftware.b4a.objects.ImageViewWrapper _v2 = null;
Hitex_LottieAnimationView _loti = null;
_ltitle = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (TextView)(_v.GetView((int) (0)).getObject()));
_lalbum = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (TextView)(_v.GetView((int) (1)).getObject()));
_v2 = (anywheresoftware.b4a.objects.ImageViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ImageViewWrapper(), (ImageView)(_v.GetView((int) (2)).getObject()));
_loti = (Hitex_LottieAnimationView) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new Hitex_LottieAnimationView(), (LottieAnimationView)(_v.GetView((int) (3)).getObject()));
_v2.SetBackgroundImageNew(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icons8_menu_vertical_48px.png").getObject());
_v2.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
// The menu icon keeps the row position, which _vmenu_click reads back.
_v2.setTag((Object)(_position));
// The title falls back to the file name cut at ".mp3" when the tag is empty, through _about_song.
_ltitle.setText(BA.ObjectToCharSequence(_about_song(BA.ObjectToString(mostCurrent._listd.Get(_position)),BA.ObjectToString(mostCurrent._listn.Get(_position)),"Title")));
_ltitle.setGravity((int) (anywheresoftware.b4a.keywords.Common.Gravity.LEFT+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_ltitle.setTextSize((float) (14));
_ltitle.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_ltitle.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("iransans.ttf"));
_setellipsize(_ltitle,"END");
_lalbum.setText(BA.ObjectToCharSequence("\uD83D\uDCC2 "+BA.ObjectToString(_about_song(BA.ObjectToString(mostCurrent._listd.Get(_position)),BA.ObjectToString(mostCurrent._listn.Get(_position)),"Artist"))+" -"+BA.ObjectToString(_about_song(BA.ObjectToString(mostCurrent._listd.Get(_position)),BA.ObjectToString(mostCurrent._listn.Get(_position)),"Album"))));
_lalbum.setGravity((int) (anywheresoftware.b4a.keywords.Common.Gravity.LEFT+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_lalbum.setTextSize((float) (12));
_lalbum.setTextColor((int) (0xffbbbbbb));
_lalbum.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("iransans.ttf"));
_setellipsize(_lalbum,"END");
_loti.SetAnimation(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"4080-sound-bars-animation.json");
_loti.SetLoop(anywheresoftware.b4a.keywords.Common.True);
// Hidden first, because reused rows may still show the bars from another song.
_loti.setVisible(anywheresoftware.b4a.keywords.Common.False);
_ltitle.setTag((Object)(BA.ObjectToString(mostCurrent._listd.Get(_position))+"/"+BA.ObjectToString(mostCurrent._listn.Get(_position))));
// Same playsong comparison as in the queue rows. Only the row whose "folder/name" tag equals the
// file's text shows the bars.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"playsong")) { 
if ((_ltitle.getTag()).equals((Object)(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"playsong")))) { 
if (starter._playmusic.IsPlaying()) { 
_loti.PlayAnimation();
 }else {
_loti.PauseAnimation();
 };
_loti.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
 };
// Row height = bottom of the album line + 2%x, which is 190 px on a 1000 px screen. The bars take
// the full row height, and the menu icon is centered on it.
_v.setHeight((int) (_lalbum.getTop()+_lalbum.getHeight()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)));
_loti.setHeight(_v.getHeight());
_v2.setTop((int) (_v.getHeight()/(double)2-_v2.getHeight()/(double)2));
return "";
}
/**
 * Creates the title, album line, menu icon and bars, in that order, for a folder row.
 */
public static String  _lvsong_oncreateviewholder(anywheresoftware.b4a.objects.PanelWrapper _v,int _position) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _ltitle = null;
anywheresoftware.b4a.objects.LabelWrapper _lalbum = null;
anywheresoftware.b4a.objects.ImageViewWrapper _v2 = null;
Hitex_LottieAnimationView _loti = null;
_ltitle = new anywheresoftware.b4a.objects.LabelWrapper();
_ltitle.Initialize(mostCurrent.activityBA,"");
_lalbum = new anywheresoftware.b4a.objects.LabelWrapper();
_lalbum.Initialize(mostCurrent.activityBA,"");
_v2 = new anywheresoftware.b4a.objects.ImageViewWrapper();
// The menu icon raises vmenu clicks.
_v2.Initialize(mostCurrent.activityBA,"vmenu");
_loti = new Hitex_LottieAnimationView();
_loti.Initialize(mostCurrent.activityBA,"");
_v.AddView((android.view.View)(_ltitle.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA),(int) (_v.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (8),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (8),mostCurrent.activityBA));
_v.AddView((android.view.View)(_lalbum.getObject()),_ltitle.getLeft(),(int) (_ltitle.getTop()+_ltitle.getHeight()),_ltitle.getWidth(),_ltitle.getHeight());
// The menu icon sits right after the title, 6%x square and centered on the album line.
_v.AddView((android.view.View)(_v2.getObject()),(int) (_ltitle.getLeft()+_ltitle.getWidth()),(int) (_lalbum.getTop()+_lalbum.getHeight()/(double)2-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6),mostCurrent.activityBA));
// The bars start 10%x left of the menu icon, are 8%x wide and are as tall as the row.
_v.AddView((android.view.View)(_loti.getObject()),(int) (_v2.getLeft()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA)),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (8),mostCurrent.activityBA),_v.getHeight());
return "";
}
/**
 * Tapping the dim layer hides it and slides the queue sheet back below the screen, as back does.
 */
public static String  _panelcolorlistview_click() throws Exception{
mostCurrent._panelcolorlistview.SetVisibleAnimated((int) (200),anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panellistview.SetLayoutAnimated((int) (200),mostCurrent._panellistview.getLeft(),mostCurrent._activity.getHeight(),mostCurrent._panellistview.getWidth(),mostCurrent._panellistview.getHeight());
return "";
}
/**
 * Rebuilds the options layer for the song in _sdmenu and _smenu: a list of actions in _p1menu and
 * a hidden delete prompt in _p2menu.
 */
public static String  _panelmenu() throws Exception{
anywheresoftware.b4a.objects.ListViewWrapper _listviewp = null;
anywheresoftware.b4a.objects.collections.List _udl = null;
anywheresoftware.b4a.objects.collections.List _unl = null;
anywheresoftware.b4a.objects.collections.List _a = null;
anywheresoftware.b4a.objects.collections.List _b = null;
int _i = 0;
anywheresoftware.b4a.objects.LabelWrapper _cancell = null;
anywheresoftware.b4a.objects.LabelWrapper _message = null;
anywheresoftware.b4a.objects.CSBuilder _cs = null;
anywheresoftware.b4a.objects.LabelWrapper _d = null;
anywheresoftware.b4a.objects.LabelWrapper _cancell1 = null;
anywheresoftware.b4a.objects.LabelWrapper _v1 = null;
// All views are removed first, so opening a menu again does not stack old views.
mostCurrent._pmenu.RemoveAllViews();
_color_view((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._p1menu.getObject()))),anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.Colors.Transparent,anywheresoftware.b4a.keywords.Common.Colors.White);
// _p1menu starts at the top of _lpmenu, ends 15%x above the bottom of the screen and is inset 1%x
// at each side.
mostCurrent._pmenu.AddView((android.view.View)(mostCurrent._p1menu.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA),mostCurrent._lpmenu.getTop(),(int) (mostCurrent._pmenu.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)),(int) (mostCurrent._pmenu.getHeight()-mostCurrent._lpmenu.getTop()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),mostCurrent.activityBA)));
mostCurrent._p1menu.RemoveAllViews();
mostCurrent._p2menu.RemoveAllViews();
// The header shows the song's title at 20 sp, centered, 14%x tall.
_lib_desine(mostCurrent._lacp,"",BA.ObjectToString(_about_song(_sdmenu,_smenu,"Title")),(int) (20),anywheresoftware.b4a.keywords.Common.Colors.Black,anywheresoftware.b4a.keywords.Common.Gravity.CENTER,(anywheresoftware.b4a.keywords.constants.TypefaceWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("iransans_medium.ttf"))),mostCurrent._p1menu,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA),(int) (0),(int) (mostCurrent._p1menu.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (14),mostCurrent.activityBA));
_setellipsize(mostCurrent._lacp,"END");
_listviewp = new anywheresoftware.b4a.objects.ListViewWrapper();
// The event "listviewp" routes taps to _listviewp_itemclick.
_listviewp.Initialize(mostCurrent.activityBA,"listviewp");
_listviewp.Clear();
mostCurrent._p1menu.AddView((android.view.View)(_listviewp.getObject()),mostCurrent._lacp.getLeft(),(int) (mostCurrent._lacp.getTop()+mostCurrent._lacp.getHeight()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)),mostCurrent._lacp.getWidth(),(int) (mostCurrent._p1menu.getHeight()-mostCurrent._lacp.getHeight()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),mostCurrent.activityBA)));
// Items are 14%x tall, with a 6%x icon centered vertically at top = 7%x - 3%x. On a 1000 px screen
// an item is 140 px and the icon is 60 px at top 40.
_listviewp.getTwoLinesAndBitmap().setItemHeight(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (14),mostCurrent.activityBA));
_listviewp.getTwoLinesAndBitmap().ImageView.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA));
_listviewp.getTwoLinesAndBitmap().ImageView.setTop((int) (_listviewp.getTwoLinesAndBitmap().getItemHeight()/(double)2-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA)));
_listviewp.getTwoLinesAndBitmap().ImageView.setHeight(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6),mostCurrent.activityBA));
_listviewp.getTwoLinesAndBitmap().ImageView.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6),mostCurrent.activityBA));
_listviewp.getTwoLinesAndBitmap().ImageView.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_listviewp.getTwoLinesAndBitmap().Label.setHeight((int) (_listviewp.getTwoLinesAndBitmap().getItemHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))));
// The label fills the width right of the icon, less 4%x, and starts 2%x after the icon.
_listviewp.getTwoLinesAndBitmap().Label.setWidth((int) (_listviewp.getWidth()-_listviewp.getTwoLinesAndBitmap().ImageView.getLeft()-_listviewp.getTwoLinesAndBitmap().ImageView.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA)));
_listviewp.getTwoLinesAndBitmap().Label.setLeft((int) (_listviewp.getTwoLinesAndBitmap().ImageView.getLeft()+_listviewp.getTwoLinesAndBitmap().ImageView.getWidth()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)));
_listviewp.getTwoLinesAndBitmap().Label.setGravity((int) (anywheresoftware.b4a.keywords.Common.Gravity.LEFT+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_listviewp.getTwoLinesAndBitmap().Label.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_listviewp.getTwoLinesAndBitmap().Label.setTextSize((float) (14));
_listviewp.getTwoLinesAndBitmap().Label.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("iransans_medium.ttf"));
// The second line is shrunk to 1 dip and colored, so it acts as a separator under each label. The
// built-in divider is made transparent with height 0.
_listviewp.getTwoLinesAndBitmap().SecondLabel.setTop((int) (_listviewp.getTwoLinesAndBitmap().Label.getTop()+_listviewp.getTwoLinesAndBitmap().Label.getHeight()));
_listviewp.getTwoLinesAndBitmap().SecondLabel.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
_listviewp.getTwoLinesAndBitmap().SecondLabel.setLeft(_listviewp.getTwoLinesAndBitmap().Label.getLeft());
_listviewp.getTwoLinesAndBitmap().SecondLabel.setWidth(_listviewp.getTwoLinesAndBitmap().Label.getWidth());
_listviewp.getTwoLinesAndBitmap().SecondLabel.setColor((int) (0xffdfdfdf));
_setdivider(_listviewp,anywheresoftware.b4a.keywords.Common.Colors.Transparent,(int) (0));
// The option list shows no vertical scrollbar.
_disablescroolbar(_listviewp);
_a = new anywheresoftware.b4a.objects.collections.List();
_b = new anywheresoftware.b4a.objects.collections.List();
_b.Initialize();
_b.Clear();
_a.Initialize();
_a.Clear();
// The first option depends on whether the song is a favorite: a found pair gives Remove from
// favorites with its icon, otherwise Add to favorites.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"favoritname")==anywheresoftware.b4a.keywords.Common.True) { 
_udl = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"favoritdir");
_unl = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"favoritname");
if (check_dir._indexof(_udl,_unl,_sdmenu,_smenu)!=-1) { 
// _a holds the texts and _b the icon file names. Index i of one belongs to index i of the other,
// so both must keep the same order and length.
_a.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"Remove from favorites","Add to playlist","Play next","Set as ringtone","View album","View artist","Song info","Delete"}));
_b.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"icons8_heart_outline_208px.png","icons8_palylist_48px.png","icons8_play_button_circled_500px_1.png","icons8_notification_144px.png","icons8_music_record_480px.png","icons8_dancing_512px.png","icons8_info_500px.png","icons8_delete_bin_400px.png"}));
 }else {
_a.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"Add to favorites","Add to playlist","Play next","Set as ringtone","View album","View artist","Song info","Delete"}));
_b.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"icons8_favorites_48px.png","icons8_palylist_48px.png","icons8_play_button_circled_500px_1.png","icons8_notification_144px.png","icons8_music_record_480px.png","icons8_dancing_512px.png","icons8_info_500px.png","icons8_delete_bin_400px.png"}));
 };
 }else {
// Without a favoritname file the add variant is used.
_a.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"Add to favorites","Add to playlist","Play next","Set as ringtone","View album","View artist","Song info","Delete"}));
_b.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"icons8_favorites_48px.png","icons8_palylist_48px.png","icons8_play_button_circled_500px_1.png","icons8_notification_144px.png","icons8_music_record_480px.png","icons8_dancing_512px.png","icons8_info_500px.png","icons8_delete_bin_400px.png"}));
 };
{
final int step51 = 1;
final int limit51 = (int) (_b.getSize()-1);
// The loop runs over the size of _b. Each option's text is also its return value, which
// _listviewp_itemclick compares.
for (_i = (int) (0) ; (step51 > 0 && _i <= limit51) || (step51 < 0 && _i >= limit51); _i = ((int)(0 + _i + step51)) ) {
_listviewp.AddTwoLinesAndBitmap2(BA.ObjectToCharSequence(_a.Get(_i)),BA.ObjectToCharSequence(""),anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),BA.ObjectToString(_b.Get(_i))).getObject(),_a.Get(_i));
 }
};
_cancell = new anywheresoftware.b4a.objects.LabelWrapper();
// The cancel label's event name is CANCELL. Its top is 2 dip above the list's bottom edge.
_cancell.Initialize(mostCurrent.activityBA,"CANCELL");
_cancell.setText(BA.ObjectToCharSequence("CANCELL"));
_cancell.setTextColor((int) (0xfffc3d67));
_cancell.setTextSize((float) (14));
_cancell.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("iransans.ttf"));
_cancell.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_cancell.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._p1menu.AddView((android.view.View)(_cancell.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA),(int) (_listviewp.getTop()+_listviewp.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))),(int) (mostCurrent._p1menu.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),mostCurrent.activityBA));
// The delete prompt is built hidden, and the Delete option makes it visible.
mostCurrent._p2menu.setVisible(anywheresoftware.b4a.keywords.Common.False);
_color_view((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._p2menu.getObject()))),anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.Colors.Transparent,anywheresoftware.b4a.keywords.Common.Colors.White);
// It is placed at half height less 10%x at first. Its final height and top are set at the end,
// once its content is measured.
mostCurrent._pmenu.AddView((android.view.View)(mostCurrent._p2menu.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA),(int) (mostCurrent._pmenu.getHeight()/(double)2-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA)),(int) (mostCurrent._pmenu.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)),(int) (mostCurrent._pmenu.getHeight()-mostCurrent._pmenu.getHeight()/(double)2-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA)));
_message = new anywheresoftware.b4a.objects.LabelWrapper();
_message.Initialize(mostCurrent.activityBA,"");
_message.setGravity((int) (anywheresoftware.b4a.keywords.Common.Gravity.LEFT+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_cs = new anywheresoftware.b4a.objects.CSBuilder();
// The message has two styled parts: the question at 15 sp in black, then a line break and a gray
// note at 13 sp.
_cs.Initialize().Size((int) (15)).Color(anywheresoftware.b4a.keywords.Common.Colors.Black).Typeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("iransans.ttf")).Append(BA.ObjectToCharSequence("Delete this song?")).Pop().Append(BA.ObjectToCharSequence("\n"));
_cs.Color((int) (0xffa1a1a1)).Size((int) (13)).Typeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("iransans.ttf")).Append(BA.ObjectToCharSequence("Delete the song from your device too, otherwise\nit will still show up when scan for songs.")).Pop();
_cs.PopAll();
_message.setText(BA.ObjectToCharSequence(_cs.getObject()));
mostCurrent._p2menu.AddView((android.view.View)(_message.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),(int) (mostCurrent._p2menu.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA));
// The message height is the measured text height plus 5%x, so the checkbox below starts after the
// full text.
_message.setHeight((int) (new anywheresoftware.b4a.objects.StringUtils().MeasureMultilineTextHeight((TextView)(_message.getObject()),BA.ObjectToCharSequence(_message.getText()))+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA)));
// Each Initialize makes a new checkbox view with the event name checkdeletesong, so the choice
// starts fresh each time the menu is built.
mostCurrent._checkdelete.Initialize(mostCurrent.activityBA,"checkdeletesong");
mostCurrent._checkdelete.setText(BA.ObjectToCharSequence(" Delete files from device too"));
mostCurrent._checkdelete.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._checkdelete.setTextSize((float) (13));
mostCurrent._checkdelete.setGravity((int) (anywheresoftware.b4a.keywords.Common.Gravity.LEFT+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
mostCurrent._checkdelete.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("iransans.ttf"));
mostCurrent._p2menu.AddView((android.view.View)(mostCurrent._checkdelete.getObject()),_message.getLeft(),(int) (_message.getTop()+_message.getHeight()),_message.getWidth(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
_d = new anywheresoftware.b4a.objects.LabelWrapper();
_cancell1 = new anywheresoftware.b4a.objects.LabelWrapper();
// The CANCELL and DELETE labels split the width in half, 12%x tall and 3%x below the checkbox.
_lib_desine(_cancell1,"CANCELL","CANCELL",(int) (14),(int) (0xfffc3d67),anywheresoftware.b4a.keywords.Common.Gravity.CENTER,(anywheresoftware.b4a.keywords.constants.TypefaceWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("iransans_bold.ttf"))),mostCurrent._p2menu,_message.getLeft(),(int) (mostCurrent._checkdelete.getTop()+mostCurrent._checkdelete.getHeight()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA)),(int) (mostCurrent._p2menu.getWidth()/(double)2-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (12),mostCurrent.activityBA));
// DELETE raises the delete event, which is handled by _delete_click.
_lib_desine(_d,"DELETE","DELETE",(int) (14),(int) (0xfffc3d67),anywheresoftware.b4a.keywords.Common.Gravity.CENTER,(anywheresoftware.b4a.keywords.constants.TypefaceWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("iransans_bold.ttf"))),mostCurrent._p2menu,(int) (mostCurrent._p2menu.getWidth()/(double)2),_cancell1.getTop(),_cancell1.getWidth(),_cancell1.getHeight());
_v1 = new anywheresoftware.b4a.objects.LabelWrapper();
_v1.Initialize(mostCurrent.activityBA,"");
_v1.setColor((int) (0xffcccccc));
// A 1 dip gray bar marks the middle between the two buttons.
mostCurrent._p2menu.AddView((android.view.View)(_v1.getObject()),(int) (mostCurrent._p2menu.getWidth()/(double)2),_cancell1.getTop(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),_cancell1.getHeight());
// The prompt height is fitted to its buttons plus 2%x, and the prompt is moved to end 10%x above
// the bottom. Example: buttons at 500 px and 120 px tall, a 2000 px screen and 100%x = 1000 px
// give height 640 and top 2000 - 640 - 100 = 1260.
mostCurrent._p2menu.setHeight((int) (_cancell1.getTop()+_cancell1.getHeight()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)));
mostCurrent._p2menu.setTop((int) (mostCurrent._pmenu.getHeight()-mostCurrent._p2menu.getHeight()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA)));
return "";
}
public static String  _plistm_click() throws Exception{
// The sheet opens only when both queue files exist and listdir has entries. Otherwise a toast
// reports the empty queue.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listdir") && anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listname") && anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listdir").getSize()>0) { 
mostCurrent._panelcolorlistview.SetVisibleAnimated((int) (200),anywheresoftware.b4a.keywords.Common.True);
// Slides up to top = activity height / 4 + 10%x, for example 500 + 100 = 600 px on a 2000 by 1000
// px screen.
mostCurrent._panellistview.SetLayoutAnimated((int) (200),mostCurrent._panellistview.getLeft(),(int) (mostCurrent._activity.getHeight()/(double)4+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA)),mostCurrent._panellistview.getWidth(),mostCurrent._panellistview.getHeight());
mostCurrent._lvlist.Show();
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Playlist is empty"),anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
public static String  _pmenu_click() throws Exception{
// Tapping the dim layer closes both the options and the prompt.
mostCurrent._p2menu.SetVisibleAnimated((int) (200),anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pmenu.SetVisibleAnimated((int) (200),anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String  _pmusic_click() throws Exception{
// With a saved song, the bar opens the player after recording this class in play_ui._sexit.
// Without one, the starter's play_puse is called.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"dir") && anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"name") && !(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"dir")).equals("") && !(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"name")).equals("")) { 
play_ui._sexit = getObject();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(play_ui.getObject()));
mostCurrent._activity.Finish();
 }else {
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(starter.getObject()),"play_puse");
 };
return "";
}
public static String  _pnextm_click() throws Exception{
// The next song is chosen by the starter's nextmusic sub.
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(starter.getObject()),"nextmusic");
return "";
}
public static String  _pplaym_click() throws Exception{
// Play and pause both go through the starter's play_puse sub, which _iconplaysong_click also uses.
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(starter.getObject()),"play_puse");
return "";
}
public static String  _process_globals() throws Exception{
// Process statics, reset once per process. _slac is set to "" here and holds the folder that
// _activity_create and _checkd list.
_sql1 = new anywheresoftware.b4a.sql.SQL();
_cur = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_slac = "";
return "";
}
public static String  _progres_im() throws Exception{
// Sets the ring to the player's duration and position, with the same red 1 dip stroke used for a
// saved song.
mostCurrent._mpv.setFinishedStrokeColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
mostCurrent._mpv.setFinishedStrokeWidth(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
mostCurrent._mpv.setMax(starter._playmusic.getDuration());
mostCurrent._mpv.setProgress(starter._playmusic.getPosition());
return "";
}
/**
 * Replaces the view's bitmap with a copy whose corners are rounded by _roundd pixels through
 * RSImageEffects.RoundCorner.
 */
public static String  _rot(anywheresoftware.b4a.objects.ImageViewWrapper _v,int _roundd) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp = null;
com.rootsoft.imageprocessing.RSImageEffects _bmpfiltering = null;
_bmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_bmp.setObject((Bitmap)(_v.getBitmap()));
_bmpfiltering = new com.rootsoft.imageprocessing.RSImageEffects();
_v.setBitmap((Bitmap)(_bmpfiltering.RoundCorner((Bitmap)(_bmp.getObject()),_roundd)));
return "";
}
/**
 * Sets the bitmap on the view, then sets FILL gravity through an ImageView wrapper over the same
 * view, so the view must be an ImageView for the cast.
 */
public static String  _setbitmapwithfitorfill(anywheresoftware.b4a.objects.B4XViewWrapper _view,anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper _xh) throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _self = null;
_view.SetBitmap((Bitmap)(_xh.getObject()));
_self = new anywheresoftware.b4a.objects.ImageViewWrapper();
_self.setObject((ImageView)(_view.getObject()));
_self.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
return "";
}
/**
 * Sets a list's divider drawable to a solid color and its height to _t pixels, both by reflection.
 * _panelmenu passes transparent and 0.
 */
public static String  _setdivider(anywheresoftware.b4a.objects.ListViewWrapper _l,int _c,int _t) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = (Object)(_l.getObject());
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_cd.Initialize(_c,(int) (0));
_r.RunMethod4("setDivider",new Object[]{_cd.getObject()},new String[]{"android.graphics.drawable.Drawable"});
_r.RunMethod2("setDividerHeight",BA.NumberToString(_t),"java.lang.int");
return "";
}
/**
 * Makes a label single line with the given ellipsize mode, passed by its constant name such as
 * "END". setSelected(true) is also called, which a MARQUEE mode needs in order to scroll.
 */
public static String  _setellipsize(anywheresoftware.b4a.objects.LabelWrapper _l,String _mode) throws Exception{
JavaObject _jo = null;
_jo = (JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _l.getObject());
_jo.RunMethod("setSingleLine",new Object[]{(Object)(anywheresoftware.b4a.keywords.Common.True)});
_jo.RunMethod("setEllipsize",new Object[]{(Object)(_mode)});
_jo.RunMethod("setSelected",new Object[]{(Object)(anywheresoftware.b4a.keywords.Common.True)});
return "";
}
public static String  _update() throws Exception{
// The starter's _sdir and _sname define the current song. playsong gets them as "folder/name" for
// the row highlights.
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"playsong",starter._sdir+"/"+starter._sname);
mostCurrent._ltrack.setText(BA.ObjectToCharSequence(_about_song(starter._sdir,starter._sname,"Title")));
mostCurrent._lartist.setText(BA.ObjectToCharSequence(_about_song(starter._sdir,starter._sname,"Artist")));
// aplay takes the starter's index, so both sides agree on the queue position.
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"aplay",BA.NumberToString(starter._aplay));
// The cover and the corner rounding follow the same song.
_get_about(starter._sdir,starter._sname);
// The icon shows the pause drawable while playing and the play drawable otherwise.
if (starter._playmusic.IsPlaying()) { 
mostCurrent._implaym.setBackground((Drawable)(_xml("pusemusic")));
 }else {
mostCurrent._implaym.setBackground((Drawable)(_xml("play")));
 };
// Refresh errors are logged, so the rest of the update still stands.
try {
mostCurrent._lvsong.notifyDataSetChanged();
mostCurrent._lvlist.notifyDataSetChanged();
 } 
       catch (Exception e21) {
			processBA.setLastException(e21);
anywheresoftware.b4a.keywords.Common.LogImpl("254132754",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
public static String  _vclear_click() throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _v = null;
// The sender is the delete icon of a queue row, and its tag is the row position set in
// _lvlist_onbindviewholder.
_v = (anywheresoftware.b4a.objects.ImageViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ImageViewWrapper(), (ImageView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
mostCurrent._listdmenu.Clear();
mostCurrent._listnmenu.Clear();
// The removed song is read by index from the files and passed to the starter in _sdclear and
// _snclear before the lists change.
starter._sdclear = BA.ObjectToString(anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listdir").Get((int)(BA.ObjectToNumber(_v.getTag()))));
starter._snclear = BA.ObjectToString(anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listname").Get((int)(BA.ObjectToNumber(_v.getTag()))));
mostCurrent._listdmenu = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listdir");
mostCurrent._listnmenu = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listname");
// The same index is removed from both lists so they stay paired, and both files are rewritten.
mostCurrent._listnmenu.RemoveAt((int) (BA.ObjectToNumber(_v.getTag())));
mostCurrent._listdmenu.RemoveAt((int) (BA.ObjectToNumber(_v.getTag())));
anywheresoftware.b4a.keywords.Common.File.WriteList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listdir",mostCurrent._listdmenu);
anywheresoftware.b4a.keywords.Common.File.WriteList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listname",mostCurrent._listnmenu);
mostCurrent._lvlist.notifyDataSetChanged();
// A removed row above the playing one moves the playing index down by one; the playing row keeps
// its index for the starter's "clear".
if (BA.ObjectToNumber(_v.getTag())<Double.parseDouble(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"aplay"))) { 
// Example: with aplay at 5, removing row 2 gives 4, while removing row 5 or row 7 leaves it at 5.
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"aplay",BA.NumberToString((int) (Double.parseDouble(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"aplay"))-1)));
 };
// The starter's clear sub runs after the files and aplay are updated.
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(starter.getObject()),"clear");
return "";
}
public static String  _vmenu_click() throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _v = null;
_v = (anywheresoftware.b4a.objects.ImageViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ImageViewWrapper(), (ImageView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
// Shows the dim layer and the option panel, then builds the options for the tapped row.
mostCurrent._pmenu.SetVisibleAnimated((int) (200),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._p1menu.SetVisibleAnimated((int) (200),anywheresoftware.b4a.keywords.Common.True);
// The tag holds the row position. The song is that row of _listd and _listn, and _panelmenu needs
// _sdmenu and _smenu set first because its header shows that song's title.
_apmenu = (int) (BA.ObjectToNumber(_v.getTag()));
_smenu = BA.ObjectToString(mostCurrent._listn.Get(_apmenu));
_sdmenu = BA.ObjectToString(mostCurrent._listd.Get(_apmenu));
_panelmenu();
return "";
}
public static Object  _xml(String _dname) throws Exception{
// Looks up a drawable resource by its name through XmlLayoutBuilder. It is used for the play,
// pause, repeat and button images.
return new XmlLayoutBuilder().GetDrawable(_dname);
}
}
