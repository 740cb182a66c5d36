/*
 * Runs an equalizer screen on the B4A runtime. Each Android lifecycle call is passed to a shared
 * process BA, which raises the named event subs implemented by the static underscore methods
 * further down. onCreate sets up a BALayout. WaitForLayout then polls until that layout has a
 * width, and afterFirstLayout creates the activity BA, allocates the views in _globals, and raises
 * activity_create and then activity_resume, in that order. _activity_create builds a strip of
 * preset labels, two loaded layouts holding ten b4xseekbar bars with their value labels, and RESET
 * and SAVE buttons. Presets are strings of the form {s1=..,...,s10=..,} that _getlimit reads.
 * Choosing, resetting or saving a curve writes files in the internal directory and calls subs on
 * the starter service, and every static handler reaches the views through mostCurrent.
 */
package com.SelroMex.MusicPlayer;

import android.app.Activity;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.widget.SeekBar;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.collections.List;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class activity_edit extends Activity implements B4AActivity{
	/**
	 * The instance now in front. onCreate and onResume set it, and onPause clears it unless
	 * dontPause is set. The static event methods read every view through it. WaitForLayout,
	 * afterFirstLayout and ResumeMessage compare against it so they drop work meant for an
	 * instance that has since been replaced.
	 */
	public static activity_edit mostCurrent;
	/**
	 * Set once WaitForLayout has handed off to afterFirstLayout. Each onCreate resets it to false,
	 * so the layout poll runs again for the new instance.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of this process has been raised. It is passed to that
	 * event and limits the SHELL event to the first run.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide BA shared by every instance and created only by the first onCreate. Every
	 * lifecycle method below uses it as the event hub, so they all assume onCreate has already
	 * run.
	 */
	public static BA processBA;
	/**
	 * Per-instance BA bound to the layout. It stays null until afterFirstLayout, and onResume uses
	 * that to tell a first create from a later resume.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    /**
     * Filled by addMenuItem and turned into menu entries by onCreateOptionsMenu. It stays null
     * when nothing is queued, and then no menu is shown.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean includeTitle = true;
    /**
     * Weak handle to an instance that paused without finishing. The next onCreate finishes it if
     * it is still alive and is not the new instance, and onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves processBA unpaused and keeps
     * mostCurrent set.
     */
    public static boolean dontPause;
    public static final boolean fullScreen = false;
    
	/**
	 * Creates the process BA on first use, otherwise finishes a leftover earlier instance. It then
	 * installs an empty BALayout and starts the wait for its first measurement, because the layout
	 * code below needs real pixel sizes.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this; 
		// The process BA is created only once. It loads this class's event subs by reflection and
		// records the display density used for scaling.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.SelroMex.MusicPlayer", "com.SelroMex.MusicPlayer.activity_edit");
			processBA.loadHtSubs(this.getClass());
			BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
			
		}
		else if (previousOne != null) {
			// On a later create, an earlier instance that is still alive is finished, so only one
			// copy of this screen stays open.
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (activity_edit).");
				p.finish();
			}
		}
        // Events are held as paused until afterFirstLayout ends. The old activity BA link is
        // cleared so nothing is sent to views of a previous instance.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The starter helper decides whether the wait can start now. When it returns true, the
        // first layout check is posted 5 ms later; when it returns false, this method posts
        // nothing.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout reports a nonzero width. It then fixes the layout
	 * params to the measured size and runs afterFirstLayout once. It does nothing if the layout
	 * was already handled or if no instance is current.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout || mostCurrent == null)
				return;
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
			// Writes the measured height and width into the layout params, so later layout passes
			// keep these pixel sizes.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds the per-instance BA and ActivityWrapper, then runs the globals and raises
	 * activity_create followed by activity_resume. It returns early if another instance became
	 * current during the wait. It checks again after activity_create, because that event can
	 * replace the instance.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
        activityBA = new BA(this, layout, processBA, "com.SelroMex.MusicPlayer", "com.SelroMex.MusicPlayer.activity_edit");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode the create is passed on through the SHELL and CREATE events, and the
        // activity wrapper is reinitialized afterwards.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.SelroMex.MusicPlayer.activity_edit", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
            _activity.reinitializeForShell(activityBA, "activity");
        }
        // The process globals of main are set up before this screen's globals. Both happen before
        // activity_create, because _activity_create fills the lists and labels that _globals
        // allocates.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (activity_edit) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared only after activity_create has received it, so only the first create in the
		// process sees true.
		isFirst = false;
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (activity_edit) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and later, invalidateOptionsMenu is called by reflection so the menu is
        // rebuilt from items queued during create. Any failure is only printed.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
        }
    }

	/**
	 * Queues an item for the next time the options menu is built. Duplicates are kept.
	 */
	@Override
	 public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	/**
	 * Enables the action-bar home button only when the activity_actionbarhomeclick sub exists. A
	 * hook that returns true takes over the whole menu. Otherwise each queued item becomes an
	 * entry with its title and optional icon. Items with addToBar set are placed on the bar, and
	 * every entry gets a click listener. The method returns false, so no menu appears, when
	 * nothing was queued.
	 */
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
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
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
			            android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
            }
			// The event name is lower-cased with the runtime's culture before the listener appends
			// _click to it.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		return true;
	} 
	 /**
	  * When the item id equals the fixed id tested here, it raises activity_actionbarhomeclick and
	  * consumes the selection. Any other item goes to the default handling.
	  */
	 @Override
	 public boolean onOptionsItemSelected(android.view.MenuItem item) {
        if (item.getItemId() == 16908332) {
            processBA.raiseEvent(null, "activity_actionbarhomeclick");
            return true;
        }
        else
            return super.onOptionsItemSelected(item); 
	}
     /**
      * Lets a hook adjust the menu and ignores the hook's result. It always reports that the menu
      * should be shown.
      */
     @Override
     public boolean onPrepareOptionsMenu(android.view.Menu menu) {
         super.onPrepareOptionsMenu(menu);
         processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
         return true;
         
     }  
     /**
      * onStart and onStop only call the runtime hook of the same name after the framework call.
      */
     protected void onStart() {
         super.onStart();
         processBA.runHook("onstart", this, null);
     }
     protected void onStop() {
         super.onStop();
         processBA.runHook("onstop", this, null);
     }
     /**
      * Passes the new focus state to activity_windowfocuschanged, but only when that sub exists.
      */
     public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
   	}
	/**
	 * One listener per menu entry. It raises the item's event with _click appended, passes the
	 * item title as the sender, and always marks the click handled.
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
     /**
      * Returns this activity's class object for the runtime.
      */
     public static Class<?> getObject() {
		return activity_edit.class;
	}
    /**
     * Cache of whether activity_keypress exists, where null means not yet checked. onKeyUpSubExist
     * below does the same for activity_keyup.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	/**
	 * A hook may consume the key first. If activity_keypress exists, the back key on API 18 and
	 * later is consumed at once and its event is posted to run later. Other keys raise the event
	 * now and are consumed when it returns true or null. Everything else falls through to the
	 * default handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
			return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hkd = new HandleKeyDelayed();
				hkd.keyCode = keyCode;
				BA.handler.post(hkd);
				return true;
			}
			else {
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Raises activity_keypress for one key code, either from the handler queue or directly. A true
	 * or null result counts as handled. A false result for back finishes the activity here, and
	 * any other false result returns false so onKeyDown falls through.
	 */
	private class HandleKeyDelayed implements Runnable {
		int keyCode;
		public void run() {
			runDirectly(keyCode);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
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
    /**
     * The key is consumed when a hook takes it, or when activity_keyup exists and returns true or
     * null. Otherwise the default handler runs.
     */
    @Override 
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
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
	 * Stores the new intent so later getIntent calls see it, then lets the hook react to it.
	 */
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
	/**
	 * Returns early before the first layout and for an instance that is no longer current.
	 * Otherwise it dismisses any message box and raises activity_pause with whether the activity
	 * is finishing. Unless dontPause is set, it marks processBA paused and clears mostCurrent. A
	 * pause that is not a finish records this instance in previousOne.
	 */
	@Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (activity_edit) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (activity_edit) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Drops the previousOne handle, whichever instance it holds, before the hook runs.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}

	/**
	 * Makes this instance current again. On a real resume the event is posted rather than raised,
	 * so it runs after this lifecycle call returns and only if the instance is still current by
	 * then.
	 */
	@Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the activity weakly so a queued message does not keep it alive. run unpauses processBA
     * and raises activity_resume only if that same activity is still mostCurrent.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (activity_edit) Resume **");
		    if (mostCurrent != null)
		        processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	/**
	 * Hands the result to the process BA first, then to the hook. The hook receives only the two
	 * codes, not the intent.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises the globals sub, so every instance starts from newly allocated views and lists.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    /**
     * Raises activity_permissionresult once per permission, passing true when its grant result is
     * 0. The two arrays are read in parallel, so they must have the same length.
     */
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }

/**
 * Process-wide baseline curve used by _activity_create and _reset_click. _process_globals sets it
 * empty, so it must hold all of the keys s1 to s10 before those run, because _getlimit searches it
 * for each key.
 */
public static String _sqe = "";
/**
 * Index of the entry in the savenew list that _save_click replaces.
 */
public static int _aint = 0;
/**
 * Index of the last tapped preset. It picks both the label to highlight and the string in
 * _listsmod.
 */
public static int _amode = 0;
/**
 * Top in pixels computed for the label of the bar being dragged.
 */
public static int _aseek = 0;
/**
 * Pixels per bar step, set to a twentieth of the _sizeseek height in _activity_create. While it is
 * zero, every value label is placed at the bottom of _sizeseek.
 */
public static int _ahight = 0;
/**
 * _a1down and _a2down hold the ones and tens digits of a down1 or down2 value, which is shown as
 * tens.ones.
 */
public static int _a1down = 0;
public static int _a2down = 0;
/**
 * Curve string built by the last _save_click.
 */
public static String _seq = "";
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Preset labels, whose Tag holds their index. _globals allocates 13 slots and _activity_create
 * lays out one per name in _listmode.
 */
public anywheresoftware.b4a.objects.LabelWrapper[] _lmode = null;
/**
 * Preset names. Index i here matches the curve string at index i of _listsmod.
 */
public anywheresoftware.b4a.objects.collections.List _listmode = null;
/**
 * Preset curves as {s1=..,...,s10=..,} strings, in the same order as _listmode.
 */
public anywheresoftware.b4a.objects.collections.List _listsmod = null;
/**
 * Value labels for the ten bars. Each one sits at its bar's value height and shows that value
 * minus 10.
 */
public anywheresoftware.b4a.objects.LabelWrapper _lseek9 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lseek8 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lseek10 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lseek7 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lseek6 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lseek5 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lseek4 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lseek3 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lseek2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lseek1 = null;
/**
 * Label whose top and height give the scale that the value labels are placed against.
 */
public anywheresoftware.b4a.objects.LabelWrapper _sizeseek = null;
/**
 * The ten band bars. Their tags seek1 to seek10 tell them apart in _seekbar_valuechanged.
 */
public com.SelroMex.MusicPlayer.b4xseekbar _b4xseekbar1 = null;
public com.SelroMex.MusicPlayer.b4xseekbar _b4xseekbar2 = null;
public com.SelroMex.MusicPlayer.b4xseekbar _b4xseekbar3 = null;
public com.SelroMex.MusicPlayer.b4xseekbar _b4xseekbar4 = null;
public com.SelroMex.MusicPlayer.b4xseekbar _b4xseekbar5 = null;
public com.SelroMex.MusicPlayer.b4xseekbar _b4xseekbar6 = null;
public com.SelroMex.MusicPlayer.b4xseekbar _b4xseekbar7 = null;
public com.SelroMex.MusicPlayer.b4xseekbar _b4xseekbar8 = null;
public com.SelroMex.MusicPlayer.b4xseekbar _b4xseekbar9 = null;
public com.SelroMex.MusicPlayer.b4xseekbar _b4xseekbar10 = null;
/**
 * _lvolom, _lsurround and _lbass show the values of the down3, down2 and down1 bars.
 */
public anywheresoftware.b4a.objects.LabelWrapper _lvolom = null;
public anywheresoftware.b4a.objects.LabelWrapper _lsurround = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbass = null;
/**
 * Plain seek bars that _activity_create tints through ChangeColor.
 */
public anywheresoftware.b4a.objects.SeekBarWrapper _seekbar1 = null;
public anywheresoftware.b4a.objects.SeekBarWrapper _seekbar2 = null;
public anywheresoftware.b4a.objects.SeekBarWrapper _seekbar3 = null;
public anywheresoftware.b4a.objects.LabelWrapper _reset = null;
public anywheresoftware.b4a.objects.LabelWrapper _save = null;
public b4a.example.dateutils _dateutils = null;
public com.SelroMex.MusicPlayer.main _main = null;
public com.SelroMex.MusicPlayer.activity_menu _activity_menu = null;
public com.SelroMex.MusicPlayer.play_ui _play_ui = null;
public com.SelroMex.MusicPlayer.activity_recentry _activity_recentry = null;
public com.SelroMex.MusicPlayer.activity_start _activity_start = null;
public com.SelroMex.MusicPlayer.activity_add _activity_add = null;
public com.SelroMex.MusicPlayer.activity_album _activity_album = null;
public com.SelroMex.MusicPlayer.activity_artist _activity_artist = null;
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
 * Builds the screen in code plus two designer layouts. A title with a back icon sits on top, then
 * a horizontal strip of preset labels, then a scroll view holding the seekbarl and seekbar2
 * layouts, with RESET and SAVE at the bottom. It then fills the preset table, sets all ten bars
 * from _sqe, and places each value label. Positions come from PerXToCurrent, so they scale with
 * the activity width. The bars and value labels are used only after both LoadLayout calls.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _label0 = null;
anywheresoftware.b4a.objects.ImageViewWrapper _back = null;
anywheresoftware.b4a.objects.HorizontalScrollViewWrapper _pt1 = null;
int _left = 0;
int _i = 0;
anywheresoftware.b4a.objects.ScrollViewWrapper _sv = null;
anywheresoftware.b4a.objects.PanelWrapper _pseek = null;
anywheresoftware.b4a.objects.PanelWrapper _pseek2 = null;
anywheresoftware.b4j.object.JavaObject _jo = null;
_label0 = new anywheresoftware.b4a.objects.LabelWrapper();
// The title starts 10% of the width in, spans the rest of the width, and is 13% of the width tall.
// Example at width 1080: left 108, width 972, height 140.
_lib2_desine(_label0,"","Equalizer",(int) (17),anywheresoftware.b4a.keywords.Common.Colors.White,(int) (19),(anywheresoftware.b4a.keywords.constants.TypefaceWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), anywheresoftware.b4a.keywords.constants.TypefaceWrapper.LoadFromAssets("iransans_medium.ttf"))),(anywheresoftware.b4a.objects.PanelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(mostCurrent._activity.getObject()))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),(int) (0),(int) (mostCurrent._activity.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (13),mostCurrent.activityBA));
_back = new anywheresoftware.b4a.objects.ImageViewWrapper();
_back.Initialize(mostCurrent.activityBA,"back");
_back.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icons8_left_48px.png").getObject()));
_back.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
// The back icon is a square 6% of the width on each side, vertically centred on the title. Example
// at width 1080 with the title at top 0 and height 140: top = 70 - 32 = 38.
mostCurrent._activity.AddView((android.view.View)(_back.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),(int) ((_label0.getTop()+_label0.getHeight()/(double)2-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6),mostCurrent.activityBA));
mostCurrent._activity.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._listmode.Initialize();
mostCurrent._listmode.Clear();
// Twelve preset names in the same order as the strings added to _listsmod below. The shared index
// is the only link between a name and its curve.
mostCurrent._listmode.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"Pop","Classical","Rock","Jazz","Dance","Bass","Voice","Blues","Relaxed","Country","Soft","Electro"}));
_pt1 = new anywheresoftware.b4a.objects.HorizontalScrollViewWrapper();
// The strip starts with an inner width of 1000 pixels. That width is replaced below by the
// measured total of the labels.
_pt1.Initialize(mostCurrent.activityBA,(int) (1000),"");
mostCurrent._activity.AddView((android.view.View)(_pt1.getObject()),(int) (0),(int) (_label0.getTop()+_label0.getHeight()),mostCurrent._activity.getWidth(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),mostCurrent.activityBA));
// Running x position of the next preset label, starting at 5% of the width.
_left = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA);
{
final int step7 = 1;
final int limit7 = (int) (mostCurrent._listmode.getSize()-1);
// Lays out one label per preset name. Each label is as wide as its text plus 8% of the activity
// width, and the next label starts 4% further on. Example at width 1000: the first label is at
// left 50, text 100 px wide gives width 180, and the next label starts at 50 + 180 + 40 = 270.
for (_i = (int) (0) ; (step7 > 0 && _i <= limit7) || (step7 < 0 && _i >= limit7); _i = ((int)(0 + _i + step7))  ) {
// Labels are vertically centred in the strip: top is half the strip height minus 4% of the width,
// and the height is 8% of the width.
_lib_desine(mostCurrent._lmode[_i],"lmode",BA.ObjectToString(mostCurrent._listmode.Get(_i)),(int) (13),(int) (-6579301),anywheresoftware.b4a.keywords.Common.Gravity.CENTER,(anywheresoftware.b4a.keywords.constants.TypefaceWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), anywheresoftware.b4a.keywords.constants.TypefaceWrapper.LoadFromAssets("iransans_medium.ttf"))),_pt1,_left,(int) (_pt1.getHeight()/(double)2-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (8),mostCurrent.activityBA));
mostCurrent._lmode[_i].setWidth((int) (_gettextwidth(mostCurrent._lmode[_i])+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (8),mostCurrent.activityBA)));
_color_view((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._lmode[_i].getObject()))),(int) (0xff333333),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),(int) (0),anywheresoftware.b4a.keywords.Common.Colors.White);
// The index stored here is what _lmode_click reads back to find the preset.
mostCurrent._lmode[_i].setTag((Object)(_i));
_left = (int) (_left+mostCurrent._lmode[_i].getWidth()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA));
 }
};
// The scroll panel becomes as wide as the end of the last label plus the trailing 4% gap, so the
// strip scrolls exactly that far.
_pt1.getPanel().setWidth(_left);
_sv = new anywheresoftware.b4a.objects.ScrollViewWrapper();
_sv.Initialize(mostCurrent.activityBA,(int) (1000));
// The scroll view fills the space between the strip and a band at the bottom, 15% of the width
// tall, that holds RESET and SAVE.
mostCurrent._activity.AddView((android.view.View)(_sv.getObject()),(int) (0),(int) (_pt1.getTop()+_pt1.getHeight()),mostCurrent._activity.getWidth(),(int) (mostCurrent._activity.getHeight()-_pt1.getTop()-_pt1.getHeight()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),mostCurrent.activityBA)));
_pseek = new anywheresoftware.b4a.objects.PanelWrapper();
_pseek.Initialize(mostCurrent.activityBA,"pseek2");
// Each panel is half the activity height. The second starts 5% of the width below the first, and
// the scroll panel height is then set to the bottom of the second so both panels can be reached.
_sv.getPanel().AddView((android.view.View)(_pseek.getObject()),(int) (0),(int) (0),mostCurrent._activity.getWidth(),(int) (mostCurrent._activity.getHeight()/(double)2));
_pseek.LoadLayout("seekbarl",mostCurrent.activityBA);
_pseek2 = new anywheresoftware.b4a.objects.PanelWrapper();
_pseek2.Initialize(mostCurrent.activityBA,"pseek2");
_sv.getPanel().AddView((android.view.View)(_pseek2.getObject()),(int) (0),(int) (_pseek.getTop()+_pseek.getHeight()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA)),mostCurrent._activity.getWidth(),(int) (mostCurrent._activity.getHeight()/(double)2));
_pseek2.LoadLayout("seekbar2",mostCurrent.activityBA);
_sv.getPanel().setHeight((int) (_pseek2.getTop()+_pseek2.getHeight()));
_sv.setColor((int) (0xff333333));
// Gives the ten value labels white backgrounds with a 50 dip corner radius.
_color_view((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._lseek1.getObject()))),anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),(int) (0),anywheresoftware.b4a.keywords.Common.Colors.White);
_color_view((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._lseek2.getObject()))),anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),(int) (0),anywheresoftware.b4a.keywords.Common.Colors.White);
_color_view((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._lseek3.getObject()))),anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),(int) (0),anywheresoftware.b4a.keywords.Common.Colors.White);
_color_view((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._lseek4.getObject()))),anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),(int) (0),anywheresoftware.b4a.keywords.Common.Colors.White);
_color_view((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._lseek5.getObject()))),anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),(int) (0),anywheresoftware.b4a.keywords.Common.Colors.White);
_color_view((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._lseek6.getObject()))),anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),(int) (0),anywheresoftware.b4a.keywords.Common.Colors.White);
_color_view((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._lseek7.getObject()))),anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),(int) (0),anywheresoftware.b4a.keywords.Common.Colors.White);
_color_view((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._lseek8.getObject()))),anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),(int) (0),anywheresoftware.b4a.keywords.Common.Colors.White);
_color_view((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._lseek9.getObject()))),anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),(int) (0),anywheresoftware.b4a.keywords.Common.Colors.White);
_color_view((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._lseek10.getObject()))),anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),(int) (0),anywheresoftware.b4a.keywords.Common.Colors.White);
// RESET sits 4% of the width in from the left, its top 15% of the width above the bottom, and it
// is half the width minus 6% wide. SAVE copies that top and size and starts 2% right of the
// middle. Example at width 1000: RESET at left 40 and 440 wide, SAVE at left 520.
_lib2_desine(mostCurrent._reset,"reset","RESET",(int) (14),(int) (0xffccbe95),anywheresoftware.b4a.keywords.Common.Gravity.CENTER,(anywheresoftware.b4a.keywords.constants.TypefaceWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), anywheresoftware.b4a.keywords.constants.TypefaceWrapper.LoadFromAssets("iransans_medium.ttf"))),(anywheresoftware.b4a.objects.PanelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(mostCurrent._activity.getObject()))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA),(int) (mostCurrent._activity.getHeight()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),mostCurrent.activityBA)),(int) (mostCurrent._activity.getWidth()/(double)2-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (12),mostCurrent.activityBA));
_color_view((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._reset.getObject()))),(int) (0xff333333),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),(int) (0),anywheresoftware.b4a.keywords.Common.Colors.White);
_lib2_desine(mostCurrent._save,"save","SAVE",(int) (14),(int) (0xffccbe95),anywheresoftware.b4a.keywords.Common.Gravity.CENTER,(anywheresoftware.b4a.keywords.constants.TypefaceWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), anywheresoftware.b4a.keywords.constants.TypefaceWrapper.LoadFromAssets("iransans_medium.ttf"))),(anywheresoftware.b4a.objects.PanelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(mostCurrent._activity.getObject()))),(int) (mostCurrent._activity.getWidth()/(double)2+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)),mostCurrent._reset.getTop(),mostCurrent._reset.getWidth(),mostCurrent._reset.getHeight());
_color_view((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._save.getObject()))),(int) (0xff333333),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),(int) (0),anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._listsmod.Initialize();
mostCurrent._listsmod.Clear();
// Every string must keep the key=value form with a comma after each value, because _getlimit reads
// up to the next comma.
mostCurrent._listsmod.Add((Object)("{s1=13,s2=14,s3=13,s4=12,s5=11,s6=13,s7=11,s8=12,s9=14,s10=15,}"));
mostCurrent._listsmod.Add((Object)("{s1=10,s2=11,s3=12,s4=13,s5=13,s6=15,s7=15,s8=14,s9=14,s10=14,}"));
mostCurrent._listsmod.Add((Object)("{s1=16,s2=16,s3=12,s4=12,s5=12,s6=13,s7=13,s8=13,s9=14,s10=15,}"));
mostCurrent._listsmod.Add((Object)("{s1=12,s2=12,s3=13,s4=13,s5=15,s6=15,s7=14,s8=13,s9=15,s10=14,}"));
mostCurrent._listsmod.Add((Object)("{s1=14,s2=15,s3=12,s4=12,s5=11,s6=11,s7=11,s8=13,s9=14,s10=16,}"));
mostCurrent._listsmod.Add((Object)("{s1=15,s2=16,s3=17,s4=13,s5=12,s6=10,s7=9,s8=10,s9=10,s10=10,}"));
mostCurrent._listsmod.Add((Object)("{s1=10,s2=10,s3=12,s4=13,s5=14,s6=14,s7=13,s8=10,s9=10,s10=10,}"));
mostCurrent._listsmod.Add((Object)("{s1=14,s2=15,s3=17,s4=14,s5=9,s6=10,s7=13,s8=15,s9=17,s10=18,}"));
mostCurrent._listsmod.Add((Object)("{s1=14,s2=13,s3=11,s4=10,s5=8,s6=10,s7=12,s8=14,s9=15,s10=16,}"));
mostCurrent._listsmod.Add((Object)("{s1=14,s2=15,s3=11,s4=6,s5=10,s6=10,s7=6,s8=12,s9=16,s10=14,}"));
mostCurrent._listsmod.Add((Object)("{s1=6,s2=6,s3=7,s4=7,s5=12,s6=11,s7=13,s8=13,s9=10,s10=10,}"));
mostCurrent._listsmod.Add((Object)("{s1=14,s2=13,s3=10,s4=6,s5=7,s6=10,s7=14,s8=16,s9=16,s10=15,}"));
// The bars start at the baseline curve in _sqe, not at the last selected preset.
mostCurrent._b4xseekbar1._setvalue((int) (BA.ObjectToNumber(_getlimit("s1",_sqe))));
mostCurrent._b4xseekbar2._setvalue((int) (BA.ObjectToNumber(_getlimit("s2",_sqe))));
mostCurrent._b4xseekbar3._setvalue((int) (BA.ObjectToNumber(_getlimit("s3",_sqe))));
mostCurrent._b4xseekbar4._setvalue((int) (BA.ObjectToNumber(_getlimit("s4",_sqe))));
mostCurrent._b4xseekbar5._setvalue((int) (BA.ObjectToNumber(_getlimit("s5",_sqe))));
mostCurrent._b4xseekbar6._setvalue((int) (BA.ObjectToNumber(_getlimit("s6",_sqe))));
mostCurrent._b4xseekbar7._setvalue((int) (BA.ObjectToNumber(_getlimit("s7",_sqe))));
mostCurrent._b4xseekbar8._setvalue((int) (BA.ObjectToNumber(_getlimit("s8",_sqe))));
mostCurrent._b4xseekbar9._setvalue((int) (BA.ObjectToNumber(_getlimit("s9",_sqe))));
mostCurrent._b4xseekbar10._setvalue((int) (BA.ObjectToNumber(_getlimit("s10",_sqe))));
// _ahight splits _sizeseek into 20 steps, and each label's top is the bottom of _sizeseek minus
// value steps. Example: top 100 and height 400 give 20 px per step, so value 13 puts the label at
// 100 + 400 - 260 = 240 with the text 3.
_ahight = (int) (mostCurrent._sizeseek.getHeight()/(double)20);
mostCurrent._lseek1.setText(BA.ObjectToCharSequence(_tabdil(mostCurrent._b4xseekbar1._getvalue())));
mostCurrent._lseek1.setTop((int) (mostCurrent._sizeseek.getTop()+mostCurrent._sizeseek.getHeight()-_ahight*mostCurrent._b4xseekbar1._getvalue()));
mostCurrent._lseek2.setText(BA.ObjectToCharSequence(_tabdil(mostCurrent._b4xseekbar2._getvalue())));
mostCurrent._lseek2.setTop((int) (mostCurrent._sizeseek.getTop()+mostCurrent._sizeseek.getHeight()-_ahight*mostCurrent._b4xseekbar2._getvalue()));
mostCurrent._lseek3.setText(BA.ObjectToCharSequence(_tabdil(mostCurrent._b4xseekbar3._getvalue())));
mostCurrent._lseek3.setTop((int) (mostCurrent._sizeseek.getTop()+mostCurrent._sizeseek.getHeight()-_ahight*mostCurrent._b4xseekbar3._getvalue()));
mostCurrent._lseek4.setText(BA.ObjectToCharSequence(_tabdil(mostCurrent._b4xseekbar4._getvalue())));
mostCurrent._lseek4.setTop((int) (mostCurrent._sizeseek.getTop()+mostCurrent._sizeseek.getHeight()-_ahight*mostCurrent._b4xseekbar4._getvalue()));
mostCurrent._lseek5.setText(BA.ObjectToCharSequence(_tabdil(mostCurrent._b4xseekbar5._getvalue())));
mostCurrent._lseek5.setTop((int) (mostCurrent._sizeseek.getTop()+mostCurrent._sizeseek.getHeight()-_ahight*mostCurrent._b4xseekbar5._getvalue()));
mostCurrent._lseek6.setText(BA.ObjectToCharSequence(_tabdil(mostCurrent._b4xseekbar6._getvalue())));
mostCurrent._lseek6.setTop((int) (mostCurrent._sizeseek.getTop()+mostCurrent._sizeseek.getHeight()-_ahight*mostCurrent._b4xseekbar6._getvalue()));
mostCurrent._lseek7.setText(BA.ObjectToCharSequence(_tabdil(mostCurrent._b4xseekbar7._getvalue())));
mostCurrent._lseek7.setTop((int) (mostCurrent._sizeseek.getTop()+mostCurrent._sizeseek.getHeight()-_ahight*mostCurrent._b4xseekbar7._getvalue()));
mostCurrent._lseek8.setText(BA.ObjectToCharSequence(_tabdil(mostCurrent._b4xseekbar8._getvalue())));
mostCurrent._lseek8.setTop((int) (mostCurrent._sizeseek.getTop()+mostCurrent._sizeseek.getHeight()-_ahight*mostCurrent._b4xseekbar8._getvalue()));
mostCurrent._lseek9.setText(BA.ObjectToCharSequence(_tabdil(mostCurrent._b4xseekbar9._getvalue())));
mostCurrent._lseek9.setTop((int) (mostCurrent._sizeseek.getTop()+mostCurrent._sizeseek.getHeight()-_ahight*mostCurrent._b4xseekbar9._getvalue()));
mostCurrent._lseek10.setText(BA.ObjectToCharSequence(_tabdil(mostCurrent._b4xseekbar10._getvalue())));
mostCurrent._lseek10.setTop((int) (mostCurrent._sizeseek.getTop()+mostCurrent._sizeseek.getHeight()-_ahight*mostCurrent._b4xseekbar10._getvalue()));
// A JavaObject over the current context calls ChangeColor to tint the three plain seek bars with
// the same colour.
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo.InitializeContext(processBA);
_jo.RunMethod("ChangeColor",new Object[]{(Object)(mostCurrent._seekbar1.getObject()),(Object)(0xffffccbe)});
_jo.RunMethod("ChangeColor",new Object[]{(Object)(mostCurrent._seekbar2.getObject()),(Object)(0xffffccbe)});
_jo.RunMethod("ChangeColor",new Object[]{(Object)(mostCurrent._seekbar3.getObject()),(Object)(0xffffccbe)});
return "";
}
/**
 * Finishes on back and returns False for every key. HandleKeyDelayed treats false as not handled:
 * for back it calls finish as well, and any other key goes on to the default handling.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
mostCurrent._activity.Finish();
 };
if (true) return anywheresoftware.b4a.keywords.Common.False;
return false;
}
/**
 * Pause and resume do nothing on this screen; the subs return an empty string.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Click handler for the back icon, whose event name is back. It closes the screen without writing
 * anything.
 */
public static String  _back_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
/**
 * Replaces the view's background with a ColorDrawable built from the given fill, corner radius,
 * border width and border colour. Every rounded label and button on this screen is styled through
 * it.
 */
public static String  _color_view(anywheresoftware.b4a.objects.ConcreteViewWrapper _cvw,int _color,int _radius,int _bordersize,int _bordercolor) throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_cd.Initialize2(_color,_radius,_bordersize,_bordercolor);
_cvw.setBackground((android.graphics.drawable.Drawable)(_cd.getObject()));
return "";
}
/**
 * Handles the three tagged plain bars. down3 sets the two-value volume on the starter's player,
 * while down1 and down2 only update their labels as tens.ones. Any other tag does nothing. The bar
 * is found through Sender, so this only works when raised as an event from one of those bars.
 */
public static String  _downseekbar_valuechanged(int _value,boolean _userchanged) throws Exception{
anywheresoftware.b4a.objects.SeekBarWrapper _sb = null;
_sb = new anywheresoftware.b4a.objects.SeekBarWrapper();
_sb = (anywheresoftware.b4a.objects.SeekBarWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.SeekBarWrapper(), (android.widget.SeekBar)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
if ((_sb.getTag()).equals((Object)("down3"))) { 
// down3 is centered on 5. Values 0 to 4 set volume (1, 0), 5 sets (1, 1), and 6 to 10 set (0,
// 1). The label shows the distance from 5, as computed by _tbdilv.
if (_value>=0 && _value<5) { 
// Example: value 2 gives a distance of 3 and the text 3.0. At the other end, value 8 also gives a
// distance of 3 but shows 0.3.
mostCurrent._lvolom.setText(BA.ObjectToCharSequence(BA.ObjectToString(_tbdilv(_value))+"."+BA.NumberToString(0)));
mostCurrent._starter._playmusic.SetVolume((float) (1),(float) (0));
 }else if(_value==5) { 
mostCurrent._starter._playmusic.SetVolume((float) (1),(float) (1));
mostCurrent._lvolom.setText(BA.ObjectToCharSequence("0"+"."+BA.NumberToString(0)));
 }else if(_value>5 && _value<=10) { 
mostCurrent._starter._playmusic.SetVolume((float) (0),(float) (1));
mostCurrent._lvolom.setText(BA.ObjectToCharSequence("0"+"."+BA.ObjectToString(_tbdilv(_value))));
 };
 }else if((_sb.getTag()).equals((Object)("down1"))) { 
// The int cast truncates value/10 to the tens digit, and the chain below leaves the ones digit in
// _a1down. Example: 37 gives 3 and 7, shown as 3.7. Values of 100 or more subtract 100, so 105
// shows 10.5.
_a2down = (int) (_value/(double)10);
if (_value>=0 && _value<10) { 
_a1down = _value;
 }else if(_value>=10 && _value<20) { 
_a1down = (int) (_value-10);
 }else if(_value>=20 && _value<30) { 
_a1down = (int) (_value-20);
 }else if(_value>=30 && _value<40) { 
_a1down = (int) (_value-30);
 }else if(_value>=40 && _value<50) { 
_a1down = (int) (_value-40);
 }else if(_value>=50 && _value<60) { 
_a1down = (int) (_value-50);
 }else if(_value>=60 && _value<70) { 
_a1down = (int) (_value-60);
 }else if(_value>=70 && _value<80) { 
_a1down = (int) (_value-70);
 }else if(_value>=80 && _value<90) { 
_a1down = (int) (_value-80);
 }else if(_value>=90 && _value<100) { 
_a1down = (int) (_value-90);
 }else if(_value>=100) { 
_a1down = (int) (_value-100);
 };
mostCurrent._lbass.setText(BA.ObjectToCharSequence(BA.NumberToString(_a2down)+"."+BA.NumberToString(_a1down)));
 }else if((_sb.getTag()).equals((Object)("down2"))) { 
// Same digit split as down1, but the result is shown in _lsurround.
_a2down = (int) (_value/(double)10);
if (_value>=0 && _value<10) { 
_a1down = _value;
 }else if(_value>=10 && _value<20) { 
_a1down = (int) (_value-10);
 }else if(_value>=20 && _value<30) { 
_a1down = (int) (_value-20);
 }else if(_value>=30 && _value<40) { 
_a1down = (int) (_value-30);
 }else if(_value>=40 && _value<50) { 
_a1down = (int) (_value-40);
 }else if(_value>=50 && _value<60) { 
_a1down = (int) (_value-50);
 }else if(_value>=60 && _value<70) { 
_a1down = (int) (_value-60);
 }else if(_value>=70 && _value<80) { 
_a1down = (int) (_value-70);
 }else if(_value>=80 && _value<90) { 
_a1down = (int) (_value-80);
 }else if(_value>=90 && _value<100) { 
_a1down = (int) (_value-90);
 }else if(_value>=100) { 
_a1down = (int) (_value-100);
 };
mostCurrent._lsurround.setText(BA.ObjectToCharSequence(BA.NumberToString(_a2down)+"."+BA.NumberToString(_a1down)));
 };
return "";
}
// Returns the text between "key=" and the following comma in a "{s1=..,s2=..,}" string.
public static Object  _getlimit(String _key,String _mawjod) throws Exception{
String _sf = "";
String _v = "";
// The key includes the equals sign, so s1 does not match inside s10=.
_key = _key+"=";
// Only the searched string is lower-cased, so the key passed in must already be lower case.
_sf = _mawjod.toLowerCase();
// Cuts from the first occurrence of the key. If the key is absent, indexOf returns -1 and
// substring throws.
_sf = _sf.substring(_sf.indexOf(_key));
// Example: key s2 in {s1=13,s2=14,...} leaves s2=14,... and takes from index 3 up to the comma at
// index 5, giving 14. The result is a String, which callers convert with ObjectToNumber.
_v = _sf.substring(_key.length(),_sf.indexOf(","));
if (true) return _v;
return null;
}
/**
 * Measures the label's current text with its typeface and text size, truncated to whole pixels.
 * The 1x1 bitmap exists only so the canvas has something to draw on.
 */
public static float  _gettextwidth(anywheresoftware.b4a.objects.LabelWrapper _txt) throws Exception{
int _ret = 0;
anywheresoftware.b4a.objects.drawable.CanvasWrapper _canvas = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _b = null;
_ret = 0;
_canvas = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_b = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_b.InitializeMutable((int) (1),(int) (1));
_canvas.Initialize2((android.graphics.Bitmap)(_b.getObject()));
_ret = (int) (_canvas.MeasureStringWidth(_txt.getText(),_txt.getTypeface(),_txt.getTextSize()));
if (_ret>mostCurrent._activity.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (8),mostCurrent.activityBA)) { 
 };
if (true) return (float) (_ret);
return 0f;
}
/**
 * Creates new wrappers for every per-instance field and resets _amode, _aseek, _ahight, the two
 * digit fields and _seq. The process fields _sqe and _aint are not touched here.
 */
public static String  _globals() throws Exception{
mostCurrent._lmode = new anywheresoftware.b4a.objects.LabelWrapper[(int) (13)];
{
int d0 = mostCurrent._lmode.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._lmode[i0] = new anywheresoftware.b4a.objects.LabelWrapper();
}
}
;
mostCurrent._listmode = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._listsmod = new anywheresoftware.b4a.objects.collections.List();
_amode = 0;
mostCurrent._lseek9 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lseek8 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lseek10 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lseek7 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lseek6 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lseek5 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lseek4 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lseek3 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lseek2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lseek1 = new anywheresoftware.b4a.objects.LabelWrapper();
_aseek = 0;
_ahight = 0;
mostCurrent._sizeseek = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._b4xseekbar1 = new com.SelroMex.MusicPlayer.b4xseekbar();
mostCurrent._b4xseekbar2 = new com.SelroMex.MusicPlayer.b4xseekbar();
mostCurrent._b4xseekbar3 = new com.SelroMex.MusicPlayer.b4xseekbar();
mostCurrent._b4xseekbar4 = new com.SelroMex.MusicPlayer.b4xseekbar();
mostCurrent._b4xseekbar5 = new com.SelroMex.MusicPlayer.b4xseekbar();
mostCurrent._b4xseekbar6 = new com.SelroMex.MusicPlayer.b4xseekbar();
mostCurrent._b4xseekbar7 = new com.SelroMex.MusicPlayer.b4xseekbar();
mostCurrent._b4xseekbar8 = new com.SelroMex.MusicPlayer.b4xseekbar();
mostCurrent._b4xseekbar9 = new com.SelroMex.MusicPlayer.b4xseekbar();
mostCurrent._b4xseekbar10 = new com.SelroMex.MusicPlayer.b4xseekbar();
mostCurrent._lvolom = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lsurround = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbass = new anywheresoftware.b4a.objects.LabelWrapper();
_a1down = 0;
_a2down = 0;
mostCurrent._seekbar1 = new anywheresoftware.b4a.objects.SeekBarWrapper();
mostCurrent._seekbar2 = new anywheresoftware.b4a.objects.SeekBarWrapper();
mostCurrent._seekbar3 = new anywheresoftware.b4a.objects.SeekBarWrapper();
mostCurrent._reset = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._save = new anywheresoftware.b4a.objects.LabelWrapper();
_seq = "";
return "";
}
/**
 * Initializes a label with its event name, text, size, colour, gravity and typeface, then adds it
 * at the given bounds to the inner panel of a horizontal scroll view.
 */
public static String  _lib_desine(anywheresoftware.b4a.objects.LabelWrapper _lb,String _name,String _txtlb,int _sizetxtlb,int _txtcolor,int _gravity,anywheresoftware.b4a.keywords.constants.TypefaceWrapper _tpfce,anywheresoftware.b4a.objects.HorizontalScrollViewWrapper _fm,int _left,int _top,int _width,int _hiegh) throws Exception{
_lb.Initialize(mostCurrent.activityBA,_name);
_lb.setText(BA.ObjectToCharSequence(_txtlb));
_lb.setTextSize((float) (_sizetxtlb));
_lb.setTextColor(_txtcolor);
_lb.setGravity(_gravity);
_lb.setTypeface((android.graphics.Typeface)(_tpfce.getObject()));
_fm.getPanel().AddView((android.view.View)(_lb.getObject()),_left,_top,_width,_hiegh);
return "";
}
/**
 * Same steps as _lib_desine, but the label is added directly to a plain panel.
 */
public static String  _lib2_desine(anywheresoftware.b4a.objects.LabelWrapper _lb,String _name,String _txtlb,int _sizetxtlb,int _txtcolor,int _gravity,anywheresoftware.b4a.keywords.constants.TypefaceWrapper _tpfce,anywheresoftware.b4a.objects.PanelWrapper _fm,int _left,int _top,int _width,int _hiegh) throws Exception{
_lb.Initialize(mostCurrent.activityBA,_name);
_lb.setText(BA.ObjectToCharSequence(_txtlb));
_lb.setTextSize((float) (_sizetxtlb));
_lb.setTextColor(_txtcolor);
_lb.setGravity(_gravity);
_lb.setTypeface((android.graphics.Typeface)(_tpfce.getObject()));
_fm.AddView((android.view.View)(_lb.getObject()),_left,_top,_width,_hiegh);
return "";
}
/**
 * Selects the tapped preset. It highlights that label and greys the others, loads the preset's ten
 * values into the bars, and moves the value labels to match. It then stores the preset as saveeq,
 * sets bolomeq to true, and calls eqo on the starter. The tapped label's tag must be a valid index
 * into _listsmod.
 */
public static String  _lmode_click() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lb = null;
int _i = 0;
anywheresoftware.b4a.objects.ConcreteViewWrapper _cvw = null;
_lb = new anywheresoftware.b4a.objects.LabelWrapper();
_lb = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_amode = (int) (BA.ObjectToNumber(_lb.getTag()));
{
final int step4 = 1;
final int limit4 = (int) (mostCurrent._listmode.getSize()-1);
// Repaints every preset label, so only the selected one keeps the light fill and dark text.
for (_i = (int) (0) ; (step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4); _i = ((int)(0 + _i + step4))  ) {
if (_i==_amode) { 
_cvw = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_cvw = (anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._lmode[_amode].getObject()));
_color_view(_cvw,(int) (0xffeac693),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),(int) (0),anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._lmode[_amode].setTextColor((int) (0xff080000));
 }else {
_cvw = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_cvw = (anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._lmode[_i].getObject()));
_color_view(_cvw,(int) (0xff333333),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),(int) (0),anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._lmode[_i].setTextColor((int) (0xff9b9b9b));
 };
 }
};
// Each bar reads its key from the preset at the tapped index. Example: Pop is index 0, whose s1=13
// sets bar 1 to 13, shown as 3.
mostCurrent._b4xseekbar1._setvalue((int) (BA.ObjectToNumber(_getlimit("s1",BA.ObjectToString(mostCurrent._listsmod.Get((int) (BA.ObjectToNumber(_lb.getTag()))))))));
mostCurrent._b4xseekbar2._setvalue((int) (BA.ObjectToNumber(_getlimit("s2",BA.ObjectToString(mostCurrent._listsmod.Get((int) (BA.ObjectToNumber(_lb.getTag()))))))));
mostCurrent._b4xseekbar3._setvalue((int) (BA.ObjectToNumber(_getlimit("s3",BA.ObjectToString(mostCurrent._listsmod.Get((int) (BA.ObjectToNumber(_lb.getTag()))))))));
mostCurrent._b4xseekbar4._setvalue((int) (BA.ObjectToNumber(_getlimit("s4",BA.ObjectToString(mostCurrent._listsmod.Get((int) (BA.ObjectToNumber(_lb.getTag()))))))));
mostCurrent._b4xseekbar5._setvalue((int) (BA.ObjectToNumber(_getlimit("s5",BA.ObjectToString(mostCurrent._listsmod.Get((int) (BA.ObjectToNumber(_lb.getTag()))))))));
mostCurrent._b4xseekbar6._setvalue((int) (BA.ObjectToNumber(_getlimit("s6",BA.ObjectToString(mostCurrent._listsmod.Get((int) (BA.ObjectToNumber(_lb.getTag()))))))));
mostCurrent._b4xseekbar7._setvalue((int) (BA.ObjectToNumber(_getlimit("s7",BA.ObjectToString(mostCurrent._listsmod.Get((int) (BA.ObjectToNumber(_lb.getTag()))))))));
mostCurrent._b4xseekbar8._setvalue((int) (BA.ObjectToNumber(_getlimit("s8",BA.ObjectToString(mostCurrent._listsmod.Get((int) (BA.ObjectToNumber(_lb.getTag()))))))));
mostCurrent._b4xseekbar9._setvalue((int) (BA.ObjectToNumber(_getlimit("s9",BA.ObjectToString(mostCurrent._listsmod.Get((int) (BA.ObjectToNumber(_lb.getTag()))))))));
mostCurrent._b4xseekbar10._setvalue((int) (BA.ObjectToNumber(_getlimit("s10",BA.ObjectToString(mostCurrent._listsmod.Get((int) (BA.ObjectToNumber(_lb.getTag()))))))));
mostCurrent._lseek1.setTop((int) (mostCurrent._sizeseek.getTop()+mostCurrent._sizeseek.getHeight()-_ahight*mostCurrent._b4xseekbar1._getvalue()));
mostCurrent._lseek1.setText(BA.ObjectToCharSequence(_tabdil(mostCurrent._b4xseekbar1._getvalue())));
mostCurrent._lseek2.setTop((int) (mostCurrent._sizeseek.getTop()+mostCurrent._sizeseek.getHeight()-_ahight*mostCurrent._b4xseekbar2._getvalue()));
mostCurrent._lseek2.setText(BA.ObjectToCharSequence(_tabdil(mostCurrent._b4xseekbar2._getvalue())));
mostCurrent._lseek3.setTop((int) (mostCurrent._sizeseek.getTop()+mostCurrent._sizeseek.getHeight()-_ahight*mostCurrent._b4xseekbar3._getvalue()));
mostCurrent._lseek3.setText(BA.ObjectToCharSequence(_tabdil(mostCurrent._b4xseekbar3._getvalue())));
mostCurrent._lseek4.setTop((int) (mostCurrent._sizeseek.getTop()+mostCurrent._sizeseek.getHeight()-_ahight*mostCurrent._b4xseekbar4._getvalue()));
mostCurrent._lseek4.setText(BA.ObjectToCharSequence(_tabdil(mostCurrent._b4xseekbar4._getvalue())));
mostCurrent._lseek5.setTop((int) (mostCurrent._sizeseek.getTop()+mostCurrent._sizeseek.getHeight()-_ahight*mostCurrent._b4xseekbar5._getvalue()));
mostCurrent._lseek5.setText(BA.ObjectToCharSequence(_tabdil(mostCurrent._b4xseekbar5._getvalue())));
mostCurrent._lseek6.setTop((int) (mostCurrent._sizeseek.getTop()+mostCurrent._sizeseek.getHeight()-_ahight*mostCurrent._b4xseekbar6._getvalue()));
mostCurrent._lseek6.setText(BA.ObjectToCharSequence(_tabdil(mostCurrent._b4xseekbar6._getvalue())));
mostCurrent._lseek7.setTop((int) (mostCurrent._sizeseek.getTop()+mostCurrent._sizeseek.getHeight()-_ahight*mostCurrent._b4xseekbar7._getvalue()));
mostCurrent._lseek7.setText(BA.ObjectToCharSequence(_tabdil(mostCurrent._b4xseekbar7._getvalue())));
mostCurrent._lseek8.setTop((int) (mostCurrent._sizeseek.getTop()+mostCurrent._sizeseek.getHeight()-_ahight*mostCurrent._b4xseekbar8._getvalue()));
mostCurrent._lseek8.setText(BA.ObjectToCharSequence(_tabdil(mostCurrent._b4xseekbar8._getvalue())));
mostCurrent._lseek9.setTop((int) (mostCurrent._sizeseek.getTop()+mostCurrent._sizeseek.getHeight()-_ahight*mostCurrent._b4xseekbar9._getvalue()));
mostCurrent._lseek9.setText(BA.ObjectToCharSequence(_tabdil(mostCurrent._b4xseekbar9._getvalue())));
mostCurrent._lseek10.setTop((int) (mostCurrent._sizeseek.getTop()+mostCurrent._sizeseek.getHeight()-_ahight*mostCurrent._b4xseekbar10._getvalue()));
mostCurrent._lseek10.setText(BA.ObjectToCharSequence(_tabdil(mostCurrent._b4xseekbar10._getvalue())));
// Writes the chosen preset string itself, so the stored curve matches what the bars now show.
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"saveeq",BA.ObjectToString(mostCurrent._listsmod.Get(_amode)));
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"bolomeq","true");
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._starter.getObject()),"eqo");
return "";
}
/**
 * Resets the process-wide fields _sqe and _aint to an empty string and zero.
 */
public static String  _process_globals() throws Exception{
_sqe = "";
_aint = (int) (0);
return "";
}
/**
 * Puts all ten bars back to the baseline in _sqe and moves their labels. It then returns SAVE to
 * its idle look and, like _lmode_click, writes saveeq and bolomeq and calls eqo on the starter.
 */
public static String  _reset_click() throws Exception{
mostCurrent._b4xseekbar1._setvalue((int) (BA.ObjectToNumber(_getlimit("s1",_sqe))));
mostCurrent._b4xseekbar2._setvalue((int) (BA.ObjectToNumber(_getlimit("s2",_sqe))));
mostCurrent._b4xseekbar3._setvalue((int) (BA.ObjectToNumber(_getlimit("s3",_sqe))));
mostCurrent._b4xseekbar4._setvalue((int) (BA.ObjectToNumber(_getlimit("s4",_sqe))));
mostCurrent._b4xseekbar5._setvalue((int) (BA.ObjectToNumber(_getlimit("s5",_sqe))));
mostCurrent._b4xseekbar6._setvalue((int) (BA.ObjectToNumber(_getlimit("s6",_sqe))));
mostCurrent._b4xseekbar7._setvalue((int) (BA.ObjectToNumber(_getlimit("s7",_sqe))));
mostCurrent._b4xseekbar8._setvalue((int) (BA.ObjectToNumber(_getlimit("s8",_sqe))));
mostCurrent._b4xseekbar9._setvalue((int) (BA.ObjectToNumber(_getlimit("s9",_sqe))));
mostCurrent._b4xseekbar10._setvalue((int) (BA.ObjectToNumber(_getlimit("s10",_sqe))));
mostCurrent._lseek1.setTop((int) (mostCurrent._sizeseek.getTop()+mostCurrent._sizeseek.getHeight()-_ahight*mostCurrent._b4xseekbar1._getvalue()));
mostCurrent._lseek1.setText(BA.ObjectToCharSequence(_tabdil(mostCurrent._b4xseekbar1._getvalue())));
mostCurrent._lseek2.setTop((int) (mostCurrent._sizeseek.getTop()+mostCurrent._sizeseek.getHeight()-_ahight*mostCurrent._b4xseekbar2._getvalue()));
mostCurrent._lseek2.setText(BA.ObjectToCharSequence(_tabdil(mostCurrent._b4xseekbar2._getvalue())));
mostCurrent._lseek3.setTop((int) (mostCurrent._sizeseek.getTop()+mostCurrent._sizeseek.getHeight()-_ahight*mostCurrent._b4xseekbar3._getvalue()));
mostCurrent._lseek3.setText(BA.ObjectToCharSequence(_tabdil(mostCurrent._b4xseekbar3._getvalue())));
mostCurrent._lseek4.setTop((int) (mostCurrent._sizeseek.getTop()+mostCurrent._sizeseek.getHeight()-_ahight*mostCurrent._b4xseekbar4._getvalue()));
mostCurrent._lseek4.setText(BA.ObjectToCharSequence(_tabdil(mostCurrent._b4xseekbar4._getvalue())));
mostCurrent._lseek5.setTop((int) (mostCurrent._sizeseek.getTop()+mostCurrent._sizeseek.getHeight()-_ahight*mostCurrent._b4xseekbar5._getvalue()));
mostCurrent._lseek5.setText(BA.ObjectToCharSequence(_tabdil(mostCurrent._b4xseekbar5._getvalue())));
mostCurrent._lseek6.setTop((int) (mostCurrent._sizeseek.getTop()+mostCurrent._sizeseek.getHeight()-_ahight*mostCurrent._b4xseekbar6._getvalue()));
mostCurrent._lseek6.setText(BA.ObjectToCharSequence(_tabdil(mostCurrent._b4xseekbar6._getvalue())));
mostCurrent._lseek7.setTop((int) (mostCurrent._sizeseek.getTop()+mostCurrent._sizeseek.getHeight()-_ahight*mostCurrent._b4xseekbar7._getvalue()));
mostCurrent._lseek7.setText(BA.ObjectToCharSequence(_tabdil(mostCurrent._b4xseekbar7._getvalue())));
mostCurrent._lseek8.setTop((int) (mostCurrent._sizeseek.getTop()+mostCurrent._sizeseek.getHeight()-_ahight*mostCurrent._b4xseekbar8._getvalue()));
mostCurrent._lseek8.setText(BA.ObjectToCharSequence(_tabdil(mostCurrent._b4xseekbar8._getvalue())));
mostCurrent._lseek9.setTop((int) (mostCurrent._sizeseek.getTop()+mostCurrent._sizeseek.getHeight()-_ahight*mostCurrent._b4xseekbar9._getvalue()));
mostCurrent._lseek9.setText(BA.ObjectToCharSequence(_tabdil(mostCurrent._b4xseekbar9._getvalue())));
mostCurrent._lseek10.setTop((int) (mostCurrent._sizeseek.getTop()+mostCurrent._sizeseek.getHeight()-_ahight*mostCurrent._b4xseekbar10._getvalue()));
mostCurrent._lseek10.setText(BA.ObjectToCharSequence(_tabdil(mostCurrent._b4xseekbar10._getvalue())));
// SAVE goes back to dark fill with light text, undoing the highlight that _seekbar_valuechanged
// applies when a bar moves.
mostCurrent._save.setTextColor((int) (0xffccbe95));
_color_view((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._save.getObject()))),(int) (0xff333333),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),(int) (0),anywheresoftware.b4a.keywords.Common.Colors.White);
// Persists the preset the bars were reset to, so the starter applies what they show.
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"saveeq",_sqe);
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"bolomeq","true");
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._starter.getObject()),"eqo");
return "";
}
/**
 * Rebuilds the curve from the value labels, adding back the 10 that _tabdil subtracted, and
 * formats it like a preset string. If the curve equals one of the built-in presets, it only shows
 * a toast and the screen stays open. Otherwise it replaces entry _aint of the savenew list, writes
 * that list back, and closes the screen.
 */
public static String  _save_click() throws Exception{
List _list = null;
int[] _a = null;
// Eleven slots, so indexes 1 to 10 match keys s1 to s10; slot 0 is unused.
_a = new int[(int) (11)];
;
// Example: a label showing -2 gives 8, which is written as s1=8. Each label's text must parse as a
// number.
_a[(int) (1)] = (int) (Double.parseDouble(mostCurrent._lseek1.getText())+10);
_a[(int) (2)] = (int) (Double.parseDouble(mostCurrent._lseek2.getText())+10);
_a[(int) (3)] = (int) (Double.parseDouble(mostCurrent._lseek3.getText())+10);
_a[(int) (4)] = (int) (Double.parseDouble(mostCurrent._lseek4.getText())+10);
_a[(int) (5)] = (int) (Double.parseDouble(mostCurrent._lseek5.getText())+10);
_a[(int) (6)] = (int) (Double.parseDouble(mostCurrent._lseek6.getText())+10);
_a[(int) (7)] = (int) (Double.parseDouble(mostCurrent._lseek7.getText())+10);
_a[(int) (8)] = (int) (Double.parseDouble(mostCurrent._lseek8.getText())+10);
_a[(int) (9)] = (int) (Double.parseDouble(mostCurrent._lseek9.getText())+10);
_a[(int) (10)] = (int) (Double.parseDouble(mostCurrent._lseek10.getText())+10);
_seq = ("{s1="+BA.NumberToString(_a[1])+",s2="+BA.NumberToString(_a[2])+",s3="+BA.NumberToString(_a[3])+",s4="+BA.NumberToString(_a[4])+",s5="+BA.NumberToString(_a[5])+",s6="+BA.NumberToString(_a[6])+",s7="+BA.NumberToString(_a[7])+",s8="+BA.NumberToString(_a[8])+",s9="+BA.NumberToString(_a[9])+",s10="+BA.NumberToString(_a[10])+",}");
// The match is on exact text, so key order and the trailing comma must be the same as in the
// preset strings.
if (mostCurrent._listsmod.IndexOf(_seq.trim())!=-1) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Already available"),anywheresoftware.b4a.keywords.Common.False);
 }else {
_list = new anywheresoftware.b4a.objects.collections.List();
_list.Initialize();
_list.Clear();
// ReadList returns a new list that replaces the one created above. savenew must already exist with
// an entry at _aint, because that entry is removed and the new curve is inserted in its place.
_list = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"savenew");
_list.RemoveAt(_aint);
_list.InsertAt(_aint,(Object)(_seq.trim()));
anywheresoftware.b4a.keywords.Common.File.WriteList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"savenew",_list);
// The saved curve also becomes the current one, which the starter's "eqo" applies at each play.
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"saveeq",_seq.trim());
mostCurrent._activity.Finish();
 };
return "";
}
/**
 * Live update while a bar is dragged. It stores the band and value on the starter, moves that
 * bar's label, shows the value, highlights SAVE, and calls eqo_edit on the starter. Bars 1 to 5
 * send bands 0 to 4, and bars 6 to 10 send the same bands in reverse, 4 down to 0.
 */
public static String  _seekbar_valuechanged(int _value) throws Exception{
com.SelroMex.MusicPlayer.b4xseekbar _bk = null;
_bk = (com.SelroMex.MusicPlayer.b4xseekbar)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA));
// Computed once for whichever bar raised the event. Example: with _sizeseek at top 100 and height
// 400, value 5 gives 100 + 400 - 100 = 400.
_aseek = (int) (mostCurrent._sizeseek.getTop()+mostCurrent._sizeseek.getHeight()-_ahight*_value);
if ((_bk._tag).equals((Object)("seek1"))) { 
mostCurrent._starter._band = (int) (0);
mostCurrent._starter._inteqo = _value;
mostCurrent._lseek1.setTop(_aseek);
mostCurrent._lseek1.setText(BA.ObjectToCharSequence(_tabdil(_value)));
 }else if((_bk._tag).equals((Object)("seek2"))) { 
mostCurrent._starter._band = (int) (1);
mostCurrent._starter._inteqo = _value;
mostCurrent._lseek2.setTop(_aseek);
mostCurrent._lseek2.setText(BA.ObjectToCharSequence(_tabdil(_value)));
 }else if((_bk._tag).equals((Object)("seek3"))) { 
mostCurrent._starter._band = (int) (2);
mostCurrent._starter._inteqo = _value;
mostCurrent._lseek3.setTop(_aseek);
mostCurrent._lseek3.setText(BA.ObjectToCharSequence(_tabdil(_value)));
 }else if((_bk._tag).equals((Object)("seek4"))) { 
mostCurrent._starter._band = (int) (3);
mostCurrent._starter._inteqo = _value;
mostCurrent._lseek4.setTop(_aseek);
mostCurrent._lseek4.setText(BA.ObjectToCharSequence(_tabdil(_value)));
 }else if((_bk._tag).equals((Object)("seek5"))) { 
mostCurrent._starter._band = (int) (4);
mostCurrent._starter._inteqo = _value;
mostCurrent._lseek5.setTop(_aseek);
mostCurrent._lseek5.setText(BA.ObjectToCharSequence(_tabdil(_value)));
 }else if((_bk._tag).equals((Object)("seek6"))) { 
mostCurrent._starter._band = (int) (4);
mostCurrent._starter._inteqo = _value;
mostCurrent._lseek6.setTop(_aseek);
mostCurrent._lseek6.setText(BA.ObjectToCharSequence(_tabdil(_value)));
 }else if((_bk._tag).equals((Object)("seek7"))) { 
mostCurrent._starter._band = (int) (3);
mostCurrent._starter._inteqo = _value;
mostCurrent._lseek7.setTop(_aseek);
mostCurrent._lseek7.setText(BA.ObjectToCharSequence(_tabdil(_value)));
 }else if((_bk._tag).equals((Object)("seek8"))) { 
mostCurrent._starter._band = (int) (2);
mostCurrent._starter._inteqo = _value;
mostCurrent._lseek8.setTop(_aseek);
mostCurrent._lseek8.setText(BA.ObjectToCharSequence(_tabdil(_value)));
 }else if((_bk._tag).equals((Object)("seek9"))) { 
mostCurrent._starter._band = (int) (1);
mostCurrent._starter._inteqo = _value;
mostCurrent._lseek9.setTop(_aseek);
mostCurrent._lseek9.setText(BA.ObjectToCharSequence(_tabdil(_value)));
 }else if((_bk._tag).equals((Object)("seek10"))) { 
mostCurrent._starter._band = (int) (0);
mostCurrent._starter._inteqo = _value;
mostCurrent._lseek10.setTop(_aseek);
mostCurrent._lseek10.setText(BA.ObjectToCharSequence(_tabdil(_value)));
 };
// SAVE switches to a light fill with black text, the opposite of the idle look that _reset_click
// restores.
mostCurrent._save.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_color_view((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._save.getObject()))),(int) (0xffccbe95),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),(int) (0),anywheresoftware.b4a.keywords.Common.Colors.White);
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._starter.getObject()),"eqo_edit");
return "";
}
/**
 * Maps a bar value to the number shown: 13 gives 3 and 7 gives -3. _save_click adds the 10 back.
 */
public static Object  _tabdil(int _v) throws Exception{
if (true) return (Object)(_v-10);
return null;
}
/**
 * Distance from 5 as a non-negative number: 2 and 8 both give 3.
 */
public static Object  _tbdilv(int _v) throws Exception{
int _j = 0;
_j = 0;
_j = (int) (_v-5);
if (_j<0) { 
_j = (int) (_j*-1);
 };
if (true) return (Object)(_j);
return null;
}
/**
 * Finds the main class of the app's package by name and runs its static initializeProcessGlobals.
 * Any failure is rethrown unchecked, which stops afterFirstLayout before activity_create.
 */
public static void initializeProcessGlobals() {
		try {
		        Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
			throw new RuntimeException(e);
		}
}
// Called by name through JavaObject.RunMethod in _activity_create.
public void ChangeColor(SeekBar bar, int color) {
    // SRC_IN paints the colour only where the drawable is opaque, so the track and thumb keep
    // their shapes while taking the one colour.
    bar.getProgressDrawable().setColorFilter(color, PorterDuff.Mode.SRC_IN);
    bar.getThumb().setColorFilter(color, PorterDuff.Mode.SRC_IN);
}
}
