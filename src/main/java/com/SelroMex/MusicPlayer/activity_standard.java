/*
 * Runs an equalizer screen on the B4A runtime. It shows twelve preset chips, ten band sliders
 * whose value labels slide up and down with them, handlers for sliders tagged down1 to down3,
 * RESET and SAVE buttons, and a naming dialog. The Android lifecycle methods wrap the runtime:
 * onCreate installs a BALayout and polls until it has a size, then afterFirstLayout builds
 * activityBA, runs _globals and raises activity_create. Handlers are static and reach views
 * through mostCurrent, so they act on whichever instance is current. Curves travel as
 * "{s1=..,...,s10=..,}" strings written to internal files, after which the starter's eqo or
 * eqo_edit sub is called.
 */
package com.SelroMex.MusicPlayer;

import android.app.Activity;
import android.os.Bundle;
import android.widget.SeekBar;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Generated activity that also implements B4AActivity. Per-instance fields hold the views and
 * helper objects for one screen. Static fields hold state that outlives an instance, such as
 * processBA, mostCurrent and the slider geometry.
 */
public class activity_standard extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause unless dontPause is set. Every static
	 * handler below dereferences it, so handlers may only run while an instance is current.
	 */
	public static activity_standard mostCurrent;
	/**
	 * Stops WaitForLayout from running afterFirstLayout twice. It is reset to false in every
	 * onCreate, so a recreated activity waits for its own layout.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create in this process has been raised. It is passed as the
	 * firstTime argument and then cleared in afterFirstLayout.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide runtime context. It is created by the first onCreate that finds it null and
	 * then reused by later instances, so static state attached to it survives activity recreation.
	 */
	public static BA processBA;
    /**
     * Per-instance context. It stays null from onCreate until afterFirstLayout has run, and
     * onResume uses that to tell a fresh creation from a real resume.
     */
    BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak reference to an instance that paused without finishing. The next onCreate finishes that
     * instance so two copies of the screen do not stay alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves the runtime unpaused and keeps
     * mostCurrent set.
     */
    public static boolean dontPause;
    /**
     * Index of the preset chip last clicked. It indexes _lmode, _listmode and _listsmod together,
     * and _lmode_click uses it to pick the curve to store.
     */
    public static int _amode = 0;
/**
 * Pixel top at which a slider's value label is placed, recomputed from the slider value as the
 * bottom of _sizeseek minus _ahight times that value.
 */
public static int _aseek = 0;
/**
 * Pixel height of one slider step, equal to one twentieth of _sizeseek's height, so a value of 20
 * would lift a label to _sizeseek's top.
 */
public static int _ahight = 0;
/**
 * Units digit of a lower slider's value, used to build labels like "3.7" in
 * _downseekbar_valuechanged.
 */
public static int _a1down = 0;
/**
 * Tens part of a lower slider's value, the integer part of value/10.
 */
public static int _a2down = 0;
/**
 * Curve string built by _save_click from the ten value labels. _ok_click reads it later, so SAVE
 * must run before OK.
 */
public static String _seq = "";
    public Common __c = null;
/**
 * Preset chip labels, one per entry of _listmode. The array is allocated with 13 slots in
 * _globals, and each chip's tag holds its index.
 */
public LabelWrapper[] _lmode = null;
/**
 * Preset names shown on the chips. Position i here matches position i of _listsmod.
 */
public anywheresoftware.b4a.objects.collections.List _listmode = null;
/**
 * Preset curve strings, one per name in _listmode and in the same order, so the chip tag selects
 * both.
 */
public anywheresoftware.b4a.objects.collections.List _listsmod = null;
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
 * Reference label from the loaded layout that gives the vertical scale for placing the value
 * labels: its top plus height is the zero line.
 */
public anywheresoftware.b4a.objects.LabelWrapper _sizeseek = null;
/**
 * Ten custom slider objects filled by the loaded layouts. Tags seek1 to seek10 identify them in
 * _seekbar_valuechanged.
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
public anywheresoftware.b4a.objects.LabelWrapper _lvolom = null;
public anywheresoftware.b4a.objects.LabelWrapper _lsurround = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbass = null;
public anywheresoftware.b4a.objects.SeekBarWrapper _seekbar1 = null;
public anywheresoftware.b4a.objects.SeekBarWrapper _seekbar2 = null;
public anywheresoftware.b4a.objects.SeekBarWrapper _seekbar3 = null;
public anywheresoftware.b4a.objects.LabelWrapper _reset = null;
public anywheresoftware.b4a.objects.LabelWrapper _save = null;
/**
 * Keyboard helper: it shows and hides the keyboard for the naming dialog, caps the name's length
 * and reports height changes to _ime_heightchanged.
 */
public anywheresoftware.b4a.objects.IME _ime = null;
/**
 * Full-screen translucent overlay that hosts the naming dialog. Its visibility decides what the
 * back key does in _activity_keypress.
 */
public anywheresoftware.b4a.objects.PanelWrapper _pmenu = null;
/**
 * Rounded card inside _pmenu, built by _panelmenu, holding the title, name field, counter and the
 * CANCELL and OK buttons.
 */
public anywheresoftware.b4a.objects.PanelWrapper _p1menu = null;
public anywheresoftware.b4a.objects.LabelWrapper _lok = null;
public anywheresoftware.b4a.objects.LabelWrapper _lcancell = null;
public anywheresoftware.b4a.objects.EditTextWrapper _editext = null;
public anywheresoftware.b4a.objects.LabelWrapper _libtedad = null;
public b4a.example.dateutils _dateutils = null;
public com.SelroMex.MusicPlayer.main _main = null;
public com.SelroMex.MusicPlayer.activity_menu _activity_menu = null;
public com.SelroMex.MusicPlayer.play_ui _play_ui = null;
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
public com.SelroMex.MusicPlayer.check_dir _check_dir = null;
public com.SelroMex.MusicPlayer.starter _starter = null;
public com.SelroMex.MusicPlayer.xuiviewsutils _xuiviewsutils = null;
/**
 * Runs the process globals of the main module, located by package name. Any reflection failure is
 * rethrown unchecked, so a missing main class stops activity creation.
 */
public static void initializeProcessGlobals() {
             try {
                // Reflection on "<package>.main" with a null target works only because that method
                // is static.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    }

	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Claims current status before anything else, because WaitForLayout and all static
        // handlers go through mostCurrent.
        mostCurrent = this;
		// Only the first instance in the process builds processBA and stores the display density.
		// Later instances instead finish a leftover paused instance.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.SelroMex.MusicPlayer", "com.SelroMex.MusicPlayer.activity_standard");
            processBA.loadHtSubs(this.getClass());
            // The density, for example 2.0 on a 320 dpi screen, is stored once for the process so
            // later dip-to-pixel conversions scale correctly.
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			// The check against this keeps a re-created instance from finishing itself when the
			// reference points back to it.
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (activity_standard).");
				p.finish();
			}
		}
        // The runtime is marked paused until afterFirstLayout has raised activity_create and
        // resume; it is unpaused there.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // Clears the shared pointer to the old activity context. afterFirstLayout installs the new
        // one, and nothing should reach the old one in between.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Reset so that this instance's WaitForLayout runs its setup once more.
		afterFirstLayout = false;
		WaitForLayout wl = new WaitForLayout();
        // The layout poll is scheduled 5 ms later only when startFromActivity returns true.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout has a nonzero width. Views are placed in pixels
	 * computed from the activity's width and height, so building them earlier would give zero
	 * sizes.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			// A width of 0 means no layout pass has happened yet, so the poll posts itself again
			// and returns.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Pins the layout params to the measured size so the screen keeps these dimensions for
			// the pixel positions computed in activity_create.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // An older instance whose poll fires late does nothing, because only the current instance
        // may build views.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.SelroMex.MusicPlayer", "com.SelroMex.MusicPlayer.activity_standard");
        
        // Publishes the new context weakly, so the process context does not keep a finished
        // activity alive.
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarts the view id counter for this instance's views.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode the runtime is told about creation first and the activity wrapper is then
        // rebuilt for the shell.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
            processBA.raiseEvent2(null, true, "CREATE", true, "com.SelroMex.MusicPlayer.activity_standard", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Order matters: process globals, then _globals, then activity_create. _activity_create
        // uses lists and wrappers that _globals allocates, and would fail on null fields
        // otherwise.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (activity_standard) Create, isFirst = " + isFirst + " **");
        // Raises activity_create with the first-time flag; isFirst is then cleared so later
        // instances get false.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// Checked again because mostCurrent may have changed while activity_create ran; in that
		// case the resume steps are skipped.
		if (this != mostCurrent)
			return;
        // First creation raises activity_resume here instead of through onResume, since onResume
        // skipped its message while activityBA was null.
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (activity_standard) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu exists from API 11, so it is called by reflection and only on
        // those versions, which makes the menu be rebuilt from menuItems.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
	}
	/**
	 * Items collect in insertion order and are turned into Android menu entries in
	 * onCreateOptionsMenu. The list is created lazily on the first add.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled only when an activity_actionbarhomeclick
            // handler exists. Reflection failures are printed and ignored.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
                }
            }
        catch (Exception e) {
            e.printStackTrace();  
        }
        // A hook that returns true takes over menu creation, and the items below are not added.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;		
		// Returning false when no items were added tells Android to show no menu.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);			
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        // Value 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, so items flagged addToBar go
				        // to the action bar when space allows.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
            // Event names are lowercased with the runtime's locale, so an item named "Save" raises
            // save_click.
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // Only the home button is handled here; it becomes activity_actionbarhomeclick. Other ids go
    // to the default handling.
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    // Always returns true, so the menu is shown whatever the hook did.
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
       // The focus event is raised only when a handler for it exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * One listener per menu item. It carries the lowercased event name and raises "<name>_click"
	 * with the item title as sender.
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
     * Gives the runtime this activity's class object.
     */
    public static Class<?> getObject() {
		return activity_standard.class;
	}
    /**
     * Cached results of subExists, looked up on the first key event and reused afterwards. Null
     * means not yet checked.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // A hook returning true consumes the key before any event is raised.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
            // On API 18 and later the back key is handled on a later message loop turn and
            // reported as consumed at once. activity_keypress then runs outside the key callback.
            if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
			    HandleKeyDelayed hk = new HandleKeyDelayed();
			    hk.kc = keyCode;
			    BA.handler.post(hk);
			    return true;
            }
            else {
				// Other keys, and back on older APIs, are handled at once; only a consumed result
				// stops the default handling.
				if (new HandleKeyDelayed().runDirectly(keyCode))
                    return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
    /**
     * Raises activity_keypress and applies its result. Null or true means consumed. For the back
     * key a false result still finishes the activity, and for other keys false passes to the
     * default handling.
     */
    private class HandleKeyDelayed implements Runnable {
        int kc;
        public void run() {
            runDirectly(kc);
        }
        public boolean runDirectly(int keyCode) {
            // The result is boxed; a handler that returns nothing yields null, which is treated as
            // consumed.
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
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        // Mirrors onKeyDown for key release: hook first, then activity_keyup if it exists, where
        // null or true means consumed.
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
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so later getIntent calls see it, not the one that started the
		// activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
        }
    @Override 
	public void onPause() {
		super.onPause();
        // Pausing before afterFirstLayout has built the wrapper skips all event work.
        if (_activity == null)
            return;
		// A paused instance that is no longer current must not raise events for the current one.
		if (this != mostCurrent)
			return;
		// Open message boxes are dismissed before the pause event.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause) 
            BA.LogInfo("** Activity (activity_standard) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (activity_standard) Pause event (activity is not paused). **");
        if (mostCurrent != null)
		    processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // With dontPause set, the event was raised but the runtime stays active and this instance
        // stays current.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // Only an instance that is not finishing is kept, so the next onCreate can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// A destroyed instance has nothing left to finish, so the reference is dropped.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        // Becomes current again, which is what the static handlers rely on.
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// The resume event is posted, not raised at once, so it runs after the Android resume
        	// has completed.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the instance weakly and raises activity_resume only if that instance is still
     * mostCurrent when the message runs; a pause or a newer instance in between cancels it.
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
            BA.LogInfo("** Activity (activity_standard) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// Results go to the runtime first, which dispatches them to waiting callers, and then to
		// the hooks with the request and result codes.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		// Raises the "globals" event, which runs _globals and allocates this instance's wrappers
		// and lists.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // Android reports grant results in the same order as the permissions, and 0 is
        // PERMISSION_GRANTED. Each permission therefore raises its own activity_permissionresult
        // with a true or false flag.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o;
            if (grantResults[i] == 0)
                o = new Object[] {permissions[i], true};
            else
                o = new Object[] {permissions[i], false};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
                
    }

/**
 * Builds the whole screen in pixels from the laid-out activity size, from top to bottom: title and
 * back icon, the scrolling row of preset chips, the scroll area with two slider layouts, then
 * RESET and SAVE. It then loads the preset curves, sets all ten sliders to 10, places their
 * labels, tints three seek bars and prepares the hidden naming overlay.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _title = null;
anywheresoftware.b4a.objects.ImageViewWrapper _back = null;
anywheresoftware.b4a.objects.ConcreteViewWrapper _cv = null;
anywheresoftware.b4a.objects.HorizontalScrollViewWrapper _hsv = null;
int _left = 0;
int _ii = 0;
anywheresoftware.b4a.objects.ScrollViewWrapper _sv = null;
anywheresoftware.b4a.objects.PanelWrapper _p1 = null;
anywheresoftware.b4a.objects.PanelWrapper _p2 = null;
anywheresoftware.b4j.object.JavaObject _csseekbar = null;
_title = new anywheresoftware.b4a.objects.LabelWrapper();
// The title sits at the top, starting 10%x from the left, and is 13%x tall; the chip row and back
// icon are placed relative to it.
_lib2_desine(_title,"","Equalizer",(int)(17),anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL+anywheresoftware.b4a.keywords.Common.Gravity.LEFT,(anywheresoftware.b4a.keywords.constants.TypefaceWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("iransans_medium.ttf")),(anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(mostCurrent._activity.getObject())),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(10),mostCurrent.activityBA),(int)(0),(int)(mostCurrent._activity.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(10),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(13),mostCurrent.activityBA));
_back = new anywheresoftware.b4a.objects.ImageViewWrapper();
_back.Initialize(mostCurrent.activityBA,"back");
_back.SetBackgroundImageNew(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icons8_left_48px.png").getObject());
_back.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
// A 6%x icon centred on the title's vertical midpoint: with title top 0 and height 52 px on a 400
// px wide screen, its top is 26 - 12 = 14.
mostCurrent._activity.AddView((android.view.View)(_back.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(2),mostCurrent.activityBA),(int)((_title.getTop()+_title.getHeight()/(double)2)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(3),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(6),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(6),mostCurrent.activityBA));
mostCurrent._activity.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
// Chip names in display order. The index of each name is the chip tag, the _lmode slot and the
// _listsmod entry.
mostCurrent._listmode.Initialize();
mostCurrent._listmode.Clear();
mostCurrent._listmode.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"Pop","Classical","Rock","Jazz","Dance","Bass","Voice","Blues","Relaxed","Country","Soft","Electro"}));
_hsv = new anywheresoftware.b4a.objects.HorizontalScrollViewWrapper();
// The scroll view starts with an inner width of 1000; after the chips are placed it is set to
// their real total width.
_hsv.Initialize(mostCurrent.activityBA,(int)(1000),"");
mostCurrent._activity.AddView((android.view.View)(_hsv.getObject()),(int)(0),(int)(_title.getTop()+_title.getHeight()),mostCurrent._activity.getWidth(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(15),mostCurrent.activityBA));
// Chips are laid out left to right starting 5%x from the left edge, and _left always holds the
// next free x.
_left = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(5),mostCurrent.activityBA);
{
final int step57 = 1;
// The loop runs from 0 to size - 1, over the 12 names.
final int limit57 = (int) (mostCurrent._listmode.getSize()-1);
_ii = (int) (0) ;
for (;_ii <= limit57 ;_ii = _ii + step57 ) {
// Each chip is 8%x tall and vertically centred in the row, since its top is half the row height
// minus 4%x.
_lib_desine(mostCurrent._lmode[_ii],"lmode",BA.ObjectToString(mostCurrent._listmode.Get(_ii)),(int)(13),(int)(0xff9b9b9b),anywheresoftware.b4a.keywords.Common.Gravity.CENTER,(anywheresoftware.b4a.keywords.constants.TypefaceWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("iransans_medium.ttf")),_hsv,_left,(int)((_hsv.getHeight()/(double)2)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(4),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(15),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(8),mostCurrent.activityBA));
// The width is fitted to the text: measured text width plus 8%x of padding, replacing the 15%x
// from creation.
mostCurrent._lmode[_ii].setWidth((int)(_gettextwidth(mostCurrent._lmode[_ii])+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(8),mostCurrent.activityBA)));
_cv = (anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._lmode[_ii].getObject()));
_color_view(_cv,(int)(0xff333333),anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(20)),(int)(0),anywheresoftware.b4a.keywords.Common.Colors.White);
// The tag stores the index so _lmode_click can find the preset from the clicked view alone.
mostCurrent._lmode[_ii].setTag((Object)(_ii));
// Next left = this width + current left + 4%x gap. On a 400 px wide screen the first chip starts
// at 20; if its text is 60 px wide, it is 92 px wide and the next chip starts at 20 + 92 + 16 =
// 128.
_left = (int) (mostCurrent._lmode[_ii].getWidth()+_left+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(4),mostCurrent.activityBA));
 }
};
// The inner panel gets exactly the chips' total width, so horizontal scrolling stops after the
// last chip and its gap.
_hsv.getPanel().setWidth(_left);
_sv = new anywheresoftware.b4a.objects.ScrollViewWrapper();
_sv.Initialize(mostCurrent.activityBA,(int)(1000));
// Below the chip row down to 15%x above the bottom edge; that bottom strip is where RESET and SAVE
// go.
mostCurrent._activity.AddView((android.view.View)(_sv.getObject()),(int)(0),(int)(_hsv.getTop()+_hsv.getHeight()),mostCurrent._activity.getWidth(),(int)(mostCurrent._activity.getHeight()-_hsv.getTop()-_hsv.getHeight()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(15),mostCurrent.activityBA)));
_p1 = new anywheresoftware.b4a.objects.PanelWrapper();
_p1.Initialize(mostCurrent.activityBA,"pseek2");
_sv.getPanel().AddView((android.view.View)(_p1.getObject()),(int)(0),(int)(0),mostCurrent._activity.getWidth(),(int)(mostCurrent._activity.getHeight()/(double)2));
// The slider layouts are loaded into the panels. The _lseek, _sizeseek and _b4xseekbar fields are
// used right afterwards, so these layouts must provide them.
_p1.LoadLayout("seekbarl",mostCurrent.activityBA);
_p2 = new anywheresoftware.b4a.objects.PanelWrapper();
_p2.Initialize(mostCurrent.activityBA,"pseek2");
// The second panel starts 5%x below the first, and the inner height is then set to its bottom so
// the whole content scrolls.
_sv.getPanel().AddView((android.view.View)(_p2.getObject()),(int)(0),(int)(_p1.getTop()+_p1.getHeight()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(5),mostCurrent.activityBA)),mostCurrent._activity.getWidth(),(int)(mostCurrent._activity.getHeight()/(double)2));
_p2.LoadLayout("seekbar2",mostCurrent.activityBA);
_sv.getPanel().setHeight(_p2.getTop()+_p2.getHeight());
_sv.setColor((int)(0xff333333));
// The ten value labels get a white 50 dip rounded background.
_cv = (anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._lseek1.getObject()));
_color_view(_cv,anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(50)),(int)(0),anywheresoftware.b4a.keywords.Common.Colors.White);
_cv = (anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._lseek2.getObject()));
_color_view(_cv,anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(50)),(int)(0),anywheresoftware.b4a.keywords.Common.Colors.White);
_cv = (anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._lseek3.getObject()));
_color_view(_cv,anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(50)),(int)(0),anywheresoftware.b4a.keywords.Common.Colors.White);
_cv = (anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._lseek4.getObject()));
_color_view(_cv,anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(50)),(int)(0),anywheresoftware.b4a.keywords.Common.Colors.White);
_cv = (anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._lseek5.getObject()));
_color_view(_cv,anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(50)),(int)(0),anywheresoftware.b4a.keywords.Common.Colors.White);
_cv = (anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._lseek6.getObject()));
_color_view(_cv,anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(50)),(int)(0),anywheresoftware.b4a.keywords.Common.Colors.White);
_cv = (anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._lseek7.getObject()));
_color_view(_cv,anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(50)),(int)(0),anywheresoftware.b4a.keywords.Common.Colors.White);
_cv = (anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._lseek8.getObject()));
_color_view(_cv,anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(50)),(int)(0),anywheresoftware.b4a.keywords.Common.Colors.White);
_cv = (anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._lseek9.getObject()));
_color_view(_cv,anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(50)),(int)(0),anywheresoftware.b4a.keywords.Common.Colors.White);
_cv = (anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._lseek10.getObject()));
_color_view(_cv,anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(50)),(int)(0),anywheresoftware.b4a.keywords.Common.Colors.White);
// RESET sits in the bottom strip at 4%x from the left, half the width minus 6%x wide. Its tag
// "reset" routes taps to _reset_click.
_lib2_desine(mostCurrent._reset,"reset","RESET",(int)(14),(int)(0xffccbe95),anywheresoftware.b4a.keywords.Common.Gravity.CENTER,(anywheresoftware.b4a.keywords.constants.TypefaceWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("iransans_medium.ttf")),(anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(mostCurrent._activity.getObject())),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(4),mostCurrent.activityBA),(int)(mostCurrent._activity.getHeight()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(15),mostCurrent.activityBA)),(int)(mostCurrent._activity.getWidth()/(double)2-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(6),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(12),mostCurrent.activityBA));
_cv = (anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._reset.getObject()));
_color_view(_cv,(int)(0xff333333),anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(20)),(int)(0),anywheresoftware.b4a.keywords.Common.Colors.White);
// SAVE mirrors RESET in the right half, starting 2%x past the centre with the same size. Taps go
// to _save_click.
_lib2_desine(mostCurrent._save,"save","SAVE",(int)(14),(int)(0xffccbe95),anywheresoftware.b4a.keywords.Common.Gravity.CENTER,(anywheresoftware.b4a.keywords.constants.TypefaceWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("iransans_medium.ttf")),(anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(mostCurrent._activity.getObject())),(int)(mostCurrent._activity.getWidth()/(double)2+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(2),mostCurrent.activityBA)),mostCurrent._reset.getTop(),mostCurrent._reset.getWidth(),mostCurrent._reset.getHeight());
_cv = (anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._save.getObject()));
_color_view(_cv,(int)(0xff333333),anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(20)),(int)(0),anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._listsmod.Initialize();
mostCurrent._listsmod.Clear();
// Twelve curves in the same order as the chip names, for example the first for "Pop". Each value
// is a slider position where 10 is neutral, so 13 shows as +3.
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
// All sliders start at the neutral position 10, shown as 0.
mostCurrent._b4xseekbar1._setvalue((int)(10));
mostCurrent._b4xseekbar2._setvalue((int)(10));
mostCurrent._b4xseekbar3._setvalue((int)(10));
mostCurrent._b4xseekbar4._setvalue((int)(10));
mostCurrent._b4xseekbar5._setvalue((int)(10));
mostCurrent._b4xseekbar6._setvalue((int)(10));
mostCurrent._b4xseekbar7._setvalue((int)(10));
mostCurrent._b4xseekbar8._setvalue((int)(10));
mostCurrent._b4xseekbar9._setvalue((int)(10));
mostCurrent._b4xseekbar10._setvalue((int)(10));
// The step height must be computed after the layouts have given _sizeseek its size. With a height
// of 400 the step is 20.
_ahight = (int) (mostCurrent._sizeseek.getHeight()/(double)20);
// Top for value 10 is the bottom of _sizeseek minus 10 steps: with top 100 and height 400, 100 +
// 400 - 200 = 300, the midpoint.
_aseek = (int) (mostCurrent._sizeseek.getTop()+mostCurrent._sizeseek.getHeight()-_ahight*10);
mostCurrent._lseek1.setText(BA.ObjectToCharSequence(_tabdil(mostCurrent._b4xseekbar1._getvalue())));
mostCurrent._lseek1.setTop(_aseek);
mostCurrent._lseek2.setText(BA.ObjectToCharSequence(_tabdil(mostCurrent._b4xseekbar2._getvalue())));
mostCurrent._lseek2.setTop(_aseek);
mostCurrent._lseek3.setText(BA.ObjectToCharSequence(_tabdil(mostCurrent._b4xseekbar3._getvalue())));
mostCurrent._lseek3.setTop(_aseek);
mostCurrent._lseek4.setText(BA.ObjectToCharSequence(_tabdil(mostCurrent._b4xseekbar4._getvalue())));
mostCurrent._lseek4.setTop(_aseek);
mostCurrent._lseek5.setText(BA.ObjectToCharSequence(_tabdil(mostCurrent._b4xseekbar5._getvalue())));
mostCurrent._lseek5.setTop(_aseek);
mostCurrent._lseek6.setText(BA.ObjectToCharSequence(_tabdil(mostCurrent._b4xseekbar6._getvalue())));
mostCurrent._lseek6.setTop(_aseek);
mostCurrent._lseek7.setText(BA.ObjectToCharSequence(_tabdil(mostCurrent._b4xseekbar7._getvalue())));
mostCurrent._lseek7.setTop(_aseek);
mostCurrent._lseek8.setText(BA.ObjectToCharSequence(_tabdil(mostCurrent._b4xseekbar8._getvalue())));
mostCurrent._lseek8.setTop(_aseek);
mostCurrent._lseek9.setText(BA.ObjectToCharSequence(_tabdil(mostCurrent._b4xseekbar9._getvalue())));
mostCurrent._lseek9.setTop(_aseek);
mostCurrent._lseek10.setText(BA.ObjectToCharSequence(_tabdil(mostCurrent._b4xseekbar10._getvalue())));
mostCurrent._lseek10.setTop(_aseek);
// tint the three lower seek bars through this activity's ChangeColor method
_csseekbar = new anywheresoftware.b4j.object.JavaObject();
_csseekbar.InitializeContext(processBA);
// Android's PorterDuff SRC_IN keeps each drawable's shape and replaces its colour, so the bar and
// thumb of these seek bars take the given tint.
_csseekbar.RunMethod("ChangeColor",new Object[]{(Object)(mostCurrent._seekbar1.getObject()),(Object)(0xffffccbe)});
_csseekbar.RunMethod("ChangeColor",new Object[]{(Object)(mostCurrent._seekbar2.getObject()),(Object)(0xffffccbe)});
_csseekbar.RunMethod("ChangeColor",new Object[]{(Object)(mostCurrent._seekbar3.getObject()),(Object)(0xffffccbe)});
mostCurrent._ime.Initialize("IME");
// Registers for keyboard height changes, which move the dialog card in _ime_heightchanged.
mostCurrent._ime.AddHeightChangedEvent(mostCurrent.activityBA);
mostCurrent._pmenu.Initialize(mostCurrent.activityBA,"pmenu");
mostCurrent._pmenu.setVisible(anywheresoftware.b4a.keywords.Common.False);
// Alpha 31 of 255 gives a faint dark veil over the screen while the dialog is open.
mostCurrent._pmenu.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int)(31),(int)(0),(int)(0),(int)(0)));
mostCurrent._p1menu.Initialize(mostCurrent.activityBA,"");
// The overlay must be added at full size before _panelmenu runs, because _panelmenu sizes the card
// from the overlay's height and width.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pmenu.getObject()),(int)(0),(int)(0),mostCurrent._activity.getWidth(),mostCurrent._activity.getHeight());
_panelmenu();
return "";
}
/**
 * Back first closes the naming dialog if it is open and reports the key as consumed. Otherwise it
 * finishes the activity and returns false, after which runDirectly also calls finish() for the
 * back key.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
if (mostCurrent._pmenu.getVisible()) { 
_cancell_click();
return anywheresoftware.b4a.keywords.Common.True;
 };
mostCurrent._activity.Finish();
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
 * Tap on the back icon, created with event name "back".
 */
public static String  _back_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
/**
 * Closes the naming dialog: hides the keyboard, then fades the overlay out over 200 ms, leaving
 * _seq and the name field as they are.
 */
public static String  _cancell_click() throws Exception{
mostCurrent._ime.HideKeyboard(mostCurrent.activityBA);
mostCurrent._pmenu.SetVisibleAnimated((int)(200),anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Replaces the view's background with a rounded drawable of the given fill, corner radius, border
 * width and border colour. Every rounded chip and button here is styled through it.
 */
public static String  _color_view(anywheresoftware.b4a.objects.ConcreteViewWrapper _view,int _color,int _radius,int _border,int _bordercolor) throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_cd.Initialize2(_color,_radius,_border,_bordercolor);
_view.setBackground((android.graphics.drawable.Drawable)(_cd.getObject()));
return "";
}
/**
 * Handles seek bars tagged down1 to down3, found from the native SeekBar that raised the event.
 * down3 sets the stereo balance of the starter's player and its label; down1 and down2 only update
 * their labels.
 */
public static String  _downseekbar_valuechanged(int _value,boolean _userchanged) throws Exception{
anywheresoftware.b4a.objects.SeekBarWrapper _seekbar43 = null;
_seekbar43 = new anywheresoftware.b4a.objects.SeekBarWrapper();
_seekbar43 = (anywheresoftware.b4a.objects.SeekBarWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.SeekBarWrapper(), (android.widget.SeekBar)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
if (_seekbar43.getTag().equals((Object)("down3"))) { 
// Below 5 the label shows the distance from the centre and only the left side plays: a value of 2
// gives |2 - 5| = 3 and the label "3.0", with SetVolume(1, 0).
if (_value>=0 && _value<5) { 
mostCurrent._lvolom.setText(BA.ObjectToCharSequence(BA.ObjectToString(_tbdilv(_value))+".0"));
mostCurrent._starter._playmusic.SetVolume((float)(1),(float)(0));
 }else if(_value==5) { 
// The centre value 5 plays both sides at full volume and shows "0.0".
mostCurrent._starter._playmusic.SetVolume((float)(1),(float)(1));
mostCurrent._lvolom.setText(BA.ObjectToCharSequence("0.0"));
 }else if(_value>5 && _value<=10) { 
// Above 5, only the right channel plays (SetVolume(0, 1)). A value of 7 gives the label "0.2".
mostCurrent._starter._playmusic.SetVolume((float)(0),(float)(1));
mostCurrent._lvolom.setText(BA.ObjectToCharSequence("0."+BA.ObjectToString(_tbdilv(_value))));
 };
 }else if(_seekbar43.getTag().equals((Object)("down1"))) { 
// The int cast truncates, so the tens part of 37 is 3.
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
// The label is tens "." units: 37 shows "3.7" and 40 shows "4.0".
mostCurrent._lbass.setText(BA.ObjectToCharSequence(BA.NumberToString(_a2down)+"."+BA.NumberToString(_a1down)));
 }else if(_seekbar43.getTag().equals((Object)("down2"))) { 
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
public static String  _editext_textchanged(String _old,String _new) throws Exception{
// Shows the current name length against the 8-character cap set in _panelmenu, for example "5/8".
mostCurrent._libtedad.setText(BA.ObjectToCharSequence(BA.NumberToString(mostCurrent._editext.getText().length())+"/8"));
if (mostCurrent._editext.getText().length()>0) { 
// A non-empty name gives OK its full colour; an empty one gives alpha 0x43 of the same colour.
mostCurrent._lok.setTextColor((int)(0xfffc3d67));
 }else {
mostCurrent._lok.setTextColor((int)(0x43fc3d67));
 };
return "";
}
// Returns the value stored under the given key in a "{s1=..,s2=..,}" preset string.
public static Object  _getlimit(String _limit,String _text) throws Exception{
// For key "s2" the marker is "s2=". Keys are matched in lower case, and "s1=" does not match
// inside "s10=" because a 0 follows the 1 there.
String _s = "";
_s = _limit+"=";
_text = _text.toLowerCase();
// Cuts the text so it starts at the marker, for example "s2=14,s3=13,...".
_text = _text.substring(_text.indexOf(_s));
// Keeps what lies between the marker and the first comma: from "s2=14,s3=13,..." it returns "14".
// A key missing from the text makes indexOf return -1 and substring throw.
_text = _text.substring(_s.length(),_text.substring(_text.indexOf(_s)).indexOf(","));
return (Object)(_text);
}
/**
 * Measures the label's text in pixels with its own typeface and size. The 1x1 bitmap only gives
 * the canvas something to draw on; nothing is drawn.
 */
public static float  _gettextwidth(anywheresoftware.b4a.objects.LabelWrapper _l) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper _c = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp = null;
float _w = 0f;
_c = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_bmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_bmp.InitializeMutable((int)(1),(int)(1));
_c.Initialize2((android.graphics.Bitmap)(_bmp.getObject()));
// The width is truncated to whole pixels before being returned as a float.
_w = (int) (_c.MeasureStringWidth(_l.getText(),_l.getTypeface(),_l.getTextSize()));
if (_w>mostCurrent._activity.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(8),mostCurrent.activityBA)) { 
};
return _w;
}
/**
 * Allocates every wrapper and list this instance uses and resets the shared counters. It runs
 * through the "globals" event before activity_create, which expects all of these to be non-null.
 */
public static String  _globals() throws Exception{
// Allocates 13 label wrappers. Only the first _listmode.getSize() of them are laid out as chips.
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
mostCurrent._ime = new anywheresoftware.b4a.objects.IME();
mostCurrent._pmenu = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._p1menu = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._lok = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lcancell = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._editext = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._libtedad = new anywheresoftware.b4a.objects.LabelWrapper();
_seq = "";
return "";
}
/**
 * Moves the dialog card with the on-screen keyboard. A new height below the activity height means
 * the keyboard is showing, so the card is lifted to sit 5%x above it.
 */
public static String  _ime_heightchanged(int _newheight,int _oldheight) throws Exception{
if (_newheight<mostCurrent._activity.getHeight()) { 
// Example: new height 500, card height 200, 5%x = 20 gives top 280. The card is set there at once
// and then animated to the same spot.
mostCurrent._p1menu.setTop((int) (_newheight-mostCurrent._p1menu.getHeight()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(5),mostCurrent.activityBA)));
mostCurrent._p1menu.SetLayoutAnimated((int)(300),mostCurrent._p1menu.getLeft(),(int) (_newheight-mostCurrent._p1menu.getHeight()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(5),mostCurrent.activityBA)),mostCurrent._p1menu.getWidth(),mostCurrent._p1menu.getHeight());
 }else {
// When the keyboard closes, the card slides back over 300 ms to 10%x above the overlay's bottom,
// where _panelmenu first put it.
mostCurrent._p1menu.SetLayoutAnimated((int)(300),mostCurrent._p1menu.getLeft(),(int) (mostCurrent._pmenu.getHeight()-mostCurrent._p1menu.getHeight()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(10),mostCurrent.activityBA)),mostCurrent._p1menu.getWidth(),mostCurrent._p1menu.getHeight());
 };
return "";
}
/**
 * Creates a label with the given event name, text, size, colour, gravity and font and adds it to
 * the horizontal scroll view's inner panel. The chips use this so they scroll with the row.
 */
public static String  _lib_desine(anywheresoftware.b4a.objects.LabelWrapper _l,String _tag,String _text,int _size,int _color,int _gravity,anywheresoftware.b4a.keywords.constants.TypefaceWrapper _font,anywheresoftware.b4a.objects.HorizontalScrollViewWrapper _hsv,int _left,int _top,int _width,int _height) throws Exception{
_l.Initialize(mostCurrent.activityBA,_tag);
_l.setText(BA.ObjectToCharSequence(_text));
_l.setTextSize((float)(_size));
_l.setTextColor(_color);
_l.setGravity(_gravity);
_l.setTypeface((android.graphics.Typeface)(_font.getObject()));
_hsv.getPanel().AddView((android.view.View)(_l.getObject()),_left,_top,_width,_height);
return "";
}
/**
 * Same as _lib_desine but adds the label directly to a panel. The parameter is named _hsv here but
 * is a PanelWrapper, such as the activity or the dialog card.
 */
public static String  _lib2_desine(anywheresoftware.b4a.objects.LabelWrapper _l,String _tag,String _text,int _size,int _color,int _gravity,anywheresoftware.b4a.keywords.constants.TypefaceWrapper _font,anywheresoftware.b4a.objects.PanelWrapper _hsv,int _left,int _top,int _width,int _height) throws Exception{
_l.Initialize(mostCurrent.activityBA,_tag);
_l.setText(BA.ObjectToCharSequence(_text));
_l.setTextSize((float)(_size));
_l.setTextColor(_color);
_l.setGravity(_gravity);
_l.setTypeface((android.graphics.Typeface)(_font.getObject()));
_hsv.AddView((android.view.View)(_l.getObject()),_left,_top,_width,_height);
return "";
}
/**
 * Applies a preset: the tapped chip's tag selects the name and curve, the chips are recoloured,
 * the ten sliders and their labels are moved to the preset values, and the curve is stored as
 * current for the starter's eqo sub.
 */
public static String  _lmode_click() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _s = null;
int _number = 0;
anywheresoftware.b4a.objects.ConcreteViewWrapper _cv = null;
_s = new anywheresoftware.b4a.objects.LabelWrapper();
_s = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
// The tag set in _activity_create, for example 2 for "Rock", becomes _amode and indexes all three
// parallel lists.
_amode = (int) (BA.ObjectToNumber(_s.getTag()));
{
final int step2 = 1;
final int limit2 = (int) (mostCurrent._listmode.getSize()-1);
_number = (int) (0) ;
for (;_number <= limit2 ;_number = _number + step2 ) {
// The selected chip turns gold with dark text and every other chip returns to dark grey with grey
// text, so only one chip looks selected.
if (_amode==_number) { 
_cv = (anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._lmode[_amode].getObject()));
_color_view(_cv,(int)(0xffeac693),anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(20)),(int)(0),anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._lmode[_amode].setTextColor((int)(0xff080000));
 }else {
_cv = (anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._lmode[_number].getObject()));
_color_view(_cv,(int)(0xff333333),anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(20)),(int)(0),anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._lmode[_number].setTextColor((int)(0xff9b9b9b));
 };
 }
};
// Each slider gets its value from the preset string, for example "s1=16" sets slider 1 to 16,
// shown as +6.
mostCurrent._b4xseekbar1._setvalue((int)(BA.ObjectToNumber(_getlimit("s1",BA.ObjectToString(mostCurrent._listsmod.Get((int)(BA.ObjectToNumber(_s.getTag()))))))));
mostCurrent._b4xseekbar2._setvalue((int)(BA.ObjectToNumber(_getlimit("s2",BA.ObjectToString(mostCurrent._listsmod.Get((int)(BA.ObjectToNumber(_s.getTag()))))))));
mostCurrent._b4xseekbar3._setvalue((int)(BA.ObjectToNumber(_getlimit("s3",BA.ObjectToString(mostCurrent._listsmod.Get((int)(BA.ObjectToNumber(_s.getTag()))))))));
mostCurrent._b4xseekbar4._setvalue((int)(BA.ObjectToNumber(_getlimit("s4",BA.ObjectToString(mostCurrent._listsmod.Get((int)(BA.ObjectToNumber(_s.getTag()))))))));
mostCurrent._b4xseekbar5._setvalue((int)(BA.ObjectToNumber(_getlimit("s5",BA.ObjectToString(mostCurrent._listsmod.Get((int)(BA.ObjectToNumber(_s.getTag()))))))));
mostCurrent._b4xseekbar6._setvalue((int)(BA.ObjectToNumber(_getlimit("s6",BA.ObjectToString(mostCurrent._listsmod.Get((int)(BA.ObjectToNumber(_s.getTag()))))))));
mostCurrent._b4xseekbar7._setvalue((int)(BA.ObjectToNumber(_getlimit("s7",BA.ObjectToString(mostCurrent._listsmod.Get((int)(BA.ObjectToNumber(_s.getTag()))))))));
mostCurrent._b4xseekbar8._setvalue((int)(BA.ObjectToNumber(_getlimit("s8",BA.ObjectToString(mostCurrent._listsmod.Get((int)(BA.ObjectToNumber(_s.getTag()))))))));
mostCurrent._b4xseekbar9._setvalue((int)(BA.ObjectToNumber(_getlimit("s9",BA.ObjectToString(mostCurrent._listsmod.Get((int)(BA.ObjectToNumber(_s.getTag()))))))));
mostCurrent._b4xseekbar10._setvalue((int)(BA.ObjectToNumber(_getlimit("s10",BA.ObjectToString(mostCurrent._listsmod.Get((int)(BA.ObjectToNumber(_s.getTag()))))))));
// Labels are placed with the same formula as in _activity_create: with _ahight 20, value 16 lands
// 320 px above the bottom of _sizeseek.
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
// The chosen curve string goes to the "saveeq" file and "bolomeq" is set to "true" before the
// starter's eqo sub is called.
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"saveeq",BA.ObjectToString(mostCurrent._listsmod.Get(_amode)));
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"bolomeq","true");
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._starter.getObject()),"eqo");
return "";
}
/**
 * Stores the curve built by SAVE under the typed name and makes it the current curve, then closes
 * the dialog and the screen.
 */
public static String  _ok_click() throws Exception{
anywheresoftware.b4a.objects.collections.List _list2 = null;
anywheresoftware.b4a.objects.collections.List _list1 = null;
// OK is dimmed while the name is empty (see _editext_textchanged) and then saves nothing.
if (mostCurrent._editext.getText().length()==0) { 
return "";
 };
// _list2 collects curve strings and _list1 collects names; each starts empty unless its file
// exists.
_list2 = new anywheresoftware.b4a.objects.collections.List();
_list1 = new anywheresoftware.b4a.objects.collections.List();
_list2.Initialize();
_list2.Clear();
// An existing "savenew" file replaces the empty list, so the new curve is appended to earlier
// saved ones.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"savenew")) { 
_list2 = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"savenew");
 };
// Curve and name are appended in the same call, so entry i of "savenew" and entry i of
// "savenewname" describe the same saved curve.
_list2.Add((Object)(_seq.trim()));
_list1.Initialize();
_list1.Clear();
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"savenewname")) { 
_list1 = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"savenewname");
 };
// The name is trimmed, so leading and trailing spaces are not stored.
_list1.Add((Object)(mostCurrent._editext.getText().trim()));
anywheresoftware.b4a.keywords.Common.File.WriteList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"savenew",_list2);
anywheresoftware.b4a.keywords.Common.File.WriteList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"savenewname",_list1);
// The saved curve also becomes the current one, which the starter's "eqo" applies at each play.
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"saveeq",_seq.trim());
// The overlay fade starts and the activity finishes right away.
mostCurrent._pmenu.SetVisibleAnimated((int)(200),anywheresoftware.b4a.keywords.Common.False);
mostCurrent._activity.Finish();
return "";
}
/**
 * Rebuilds the naming dialog from scratch: it empties the overlay and the card, then stacks a
 * "Rename" title, the name field with an 8-character cap, a counter, CANCELL and OK with a
 * divider, and finally sizes the card to its contents and places it near the bottom.
 */
public static String  _panelmenu() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _l = null;
anywheresoftware.b4a.objects.ConcreteViewWrapper _cv = null;
anywheresoftware.b4a.objects.StringUtils _su = null;
// Both containers are emptied first, so calling this again does not stack duplicate views.
mostCurrent._pmenu.RemoveAllViews();
_cv = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_cv = (anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._p1menu.getObject()));
// The card gets a white background with 10 dip rounded corners.
_color_view(_cv,anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(10)),(int)(0),anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._p1menu.RemoveAllViews();
// The first placement is half the overlay height plus 20%x from the top, with height half minus
// 20%x. For an 800 by 400 px overlay, 20%x = 80, so the card starts at 480 and is 320 tall before
// it is resized below.
mostCurrent._pmenu.AddView((android.view.View)(mostCurrent._p1menu.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(1),mostCurrent.activityBA),(int)(mostCurrent._pmenu.getHeight()-(mostCurrent._pmenu.getHeight()-mostCurrent._pmenu.getHeight()/(double)2-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(20),mostCurrent.activityBA))),mostCurrent._pmenu.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(2),mostCurrent.activityBA),(int)(mostCurrent._pmenu.getHeight()-mostCurrent._pmenu.getHeight()/(double)2-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(20),mostCurrent.activityBA)));
_l = new anywheresoftware.b4a.objects.LabelWrapper();
_l.Initialize(mostCurrent.activityBA,"");
_l.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL+anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
_l.setText(BA.ObjectToCharSequence("Rename"));
_l.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_l.setTextSize((float)(15));
_l.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("iransans_medium.ttf"));
_l.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL+anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
mostCurrent._p1menu.AddView((android.view.View)(_l.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(2),mostCurrent.activityBA),mostCurrent._p1menu.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(12),mostCurrent.activityBA));
_su = new anywheresoftware.b4a.objects.StringUtils();
// The title's height is its measured text height plus 5%x of padding.
_l.setHeight((int) (_su.MeasureMultilineTextHeight((android.widget.TextView)(_l.getObject()),BA.ObjectToCharSequence(_l.getText()))+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(5),mostCurrent.activityBA)));
mostCurrent._editext.Initialize(mostCurrent.activityBA,"editext");
mostCurrent._editext.setHint("Enter name");
// The field starts with "Custom e", which is exactly 8 characters, at the limit set below.
mostCurrent._editext.setText(BA.ObjectToCharSequence("Custom e"));
mostCurrent._editext.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._editext.setTextSize((float)(13));
mostCurrent._editext.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL+anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
mostCurrent._editext.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("iransans_medium.ttf"));
mostCurrent._p1menu.AddView((android.view.View)(mostCurrent._editext.getObject()),_l.getLeft(),(int)(_l.getTop()+_l.getHeight()),_l.getWidth(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(12),mostCurrent.activityBA));
// The filter caps the name at 8 characters; the counter label shows this same 8 as "n/8".
mostCurrent._ime.SetLengthFilter((android.widget.EditText)((mostCurrent._editext.getObject())),(int)(8));
// The counter is right-aligned under the field: its left edge is the field's right edge minus its
// own 8%x width.
_lib2_desine(mostCurrent._libtedad,"","0/8",(int)(9),anywheresoftware.b4a.keywords.Common.Colors.LightGray,anywheresoftware.b4a.keywords.Common.Gravity.CENTER,(anywheresoftware.b4a.keywords.constants.TypefaceWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("iransans_medium.ttf")),mostCurrent._p1menu,(int)(mostCurrent._editext.getLeft()+mostCurrent._editext.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(8),mostCurrent.activityBA)),(int)(mostCurrent._editext.getTop()+mostCurrent._editext.getHeight()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(8),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(6),mostCurrent.activityBA));
// CANCELL fills the left half of the card below the counter, and its event name routes taps to
// _cancell_click.
_lib2_desine(mostCurrent._lcancell,"CANCELL","CANCELL",(int)(14),(int)(0xfffc3d67),anywheresoftware.b4a.keywords.Common.Gravity.CENTER,(anywheresoftware.b4a.keywords.constants.TypefaceWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("iransans_bold.ttf")),mostCurrent._p1menu,_l.getLeft(),(int)(mostCurrent._libtedad.getTop()+mostCurrent._libtedad.getHeight()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(2),mostCurrent.activityBA)),(int)(mostCurrent._p1menu.getWidth()/(double)2-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(5),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(12),mostCurrent.activityBA));
// OK starts at the card's centre with CANCELL's top and size. It starts dimmed at alpha 0x43, and
// taps go to _ok_click.
_lib2_desine(mostCurrent._lok,"ok","OK",(int)(14),(int)(0x43fc3d67),anywheresoftware.b4a.keywords.Common.Gravity.CENTER,(anywheresoftware.b4a.keywords.constants.TypefaceWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("iransans_bold.ttf")),mostCurrent._p1menu,(int)(mostCurrent._p1menu.getWidth()/(double)2),mostCurrent._lcancell.getTop(),mostCurrent._lcancell.getWidth(),mostCurrent._lcancell.getHeight());
// thin vertical divider between CANCELL and OK
_l = new anywheresoftware.b4a.objects.LabelWrapper();
_l.Initialize(mostCurrent.activityBA,"");
_l.setColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
mostCurrent._p1menu.AddView((android.view.View)(_l.getObject()),(int)(mostCurrent._p1menu.getWidth()/(double)2),mostCurrent._lcancell.getTop(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(1)),mostCurrent._lcancell.getHeight());
// The card height is set to end 2%x below the buttons.
mostCurrent._p1menu.setHeight((int) (mostCurrent._lcancell.getTop()+mostCurrent._lcancell.getHeight()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(2),mostCurrent.activityBA)));
// The card's bottom sits 10%x above the overlay's bottom, the same rest position
// _ime_heightchanged returns it to.
mostCurrent._p1menu.setTop((int) (mostCurrent._pmenu.getHeight()-mostCurrent._p1menu.getHeight()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(10),mostCurrent.activityBA)));
return "";
}
/**
 * No process globals are declared for this module.
 */
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Puts all ten sliders back to neutral 10, redraws their labels as 0, returns SAVE to its inactive
 * look, stores a flat curve as current and calls the starter's eqo sub.
 */
public static String  _reset_click() throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _cv = null;
mostCurrent._b4xseekbar1._setvalue((int)(10));
mostCurrent._b4xseekbar2._setvalue((int)(10));
mostCurrent._b4xseekbar3._setvalue((int)(10));
mostCurrent._b4xseekbar4._setvalue((int)(10));
mostCurrent._b4xseekbar5._setvalue((int)(10));
mostCurrent._b4xseekbar6._setvalue((int)(10));
mostCurrent._b4xseekbar7._setvalue((int)(10));
mostCurrent._b4xseekbar8._setvalue((int)(10));
mostCurrent._b4xseekbar9._setvalue((int)(10));
mostCurrent._b4xseekbar10._setvalue((int)(10));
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
// SAVE's colours match the inactive look set in _activity_create, the reverse of the active look
// set in _seekbar_valuechanged.
mostCurrent._save.setTextColor((int)(0xffccbe95));
_cv = (anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._save.getObject()));
_color_view(_cv,(int)(0xff333333),anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(20)),(int)(0),anywheresoftware.b4a.keywords.Common.Colors.White);
// The flat curve has every band at 10, the same format as the presets.
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"saveeq","{s1=10,s2=10,s3=10,s4=10,s5=10,s6=10,s7=10,s8=10,s9=10,s10=10,}");
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"bolomeq","true");
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._starter.getObject()),"eqo");
return "";
}
/**
 * Builds the curve string from the ten value labels. A curve equal to one of the built-in presets
 * only shows a toast; any other curve opens the naming dialog so _ok_click can store it.
 */
public static String  _save_click() throws Exception{
int[] _t = null;
_t = new int[(int) (11)];
;
// Labels show value - 10, so adding 10 gives the slider value back: label "-3" gives 7 and label
// "4" gives 14.
_t[(int) (1)] = (int) (Double.parseDouble(mostCurrent._lseek1.getText())+10);
_t[(int) (2)] = (int) (Double.parseDouble(mostCurrent._lseek2.getText())+10);
_t[(int) (3)] = (int) (Double.parseDouble(mostCurrent._lseek3.getText())+10);
_t[(int) (4)] = (int) (Double.parseDouble(mostCurrent._lseek4.getText())+10);
_t[(int) (5)] = (int) (Double.parseDouble(mostCurrent._lseek5.getText())+10);
_t[(int) (6)] = (int) (Double.parseDouble(mostCurrent._lseek6.getText())+10);
_t[(int) (7)] = (int) (Double.parseDouble(mostCurrent._lseek7.getText())+10);
_t[(int) (8)] = (int) (Double.parseDouble(mostCurrent._lseek8.getText())+10);
_t[(int) (9)] = (int) (Double.parseDouble(mostCurrent._lseek9.getText())+10);
_t[(int) (10)] = (int) (Double.parseDouble(mostCurrent._lseek10.getText())+10);
// The result has the preset format, for example "{s1=14,s2=10,...,s10=7,}", which _getlimit can
// read later.
_seq = "{s1="+BA.NumberToString(_t[(int) (1)])+",s2="+BA.NumberToString(_t[(int) (2)])+",s3="+BA.NumberToString(_t[(int) (3)])+",s4="+BA.NumberToString(_t[(int) (4)])+",s5="+BA.NumberToString(_t[(int) (5)])+",s6="+BA.NumberToString(_t[(int) (6)])+",s7="+BA.NumberToString(_t[(int) (7)])+",s8="+BA.NumberToString(_t[(int) (8)])+",s9="+BA.NumberToString(_t[(int) (9)])+",s10="+BA.NumberToString(_t[(int) (10)])+",}";
// The check covers only the twelve built-in curves in _listsmod; it is trimmed the same way
// _ok_click trims it.
if (mostCurrent._listsmod.IndexOf((Object)(_seq.trim()))!=-1) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Already available"),anywheresoftware.b4a.keywords.Common.False);
 }else {
// Shows the overlay and card and opens the keyboard on the name field, which also fires
// _ime_heightchanged to lift the card.
mostCurrent._pmenu.SetVisibleAnimated((int)(200),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._p1menu.SetVisibleAnimated((int)(200),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._ime.ShowKeyboard((android.widget.EditText)(mostCurrent._editext.getObject()));
 };
return "";
}
/**
 * Runs when a band slider moves. It moves and relabels that slider's value label, passes a band
 * number and the value to the starter, highlights SAVE, and calls the starter's eqo_edit sub.
 */
public static String  _seekbar_valuechanged(int _value) throws Exception{
com.SelroMex.MusicPlayer.b4xseekbar _b4xseekbar2 = null;
anywheresoftware.b4a.objects.ConcreteViewWrapper _cv = null;
_b4xseekbar2 = (com.SelroMex.MusicPlayer.b4xseekbar) anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA);
// Same label formula as elsewhere: with _sizeseek top 100, height 400 and value 14, _aseek = 500 -
// 280 = 220.
_aseek = (int) (mostCurrent._sizeseek.getTop()+mostCurrent._sizeseek.getHeight()-_ahight*_value);
// Sliders map to band numbers mirrored around the middle: seek1 and seek10 give band 0, seek2 and
// seek9 band 1, up to seek5 and seek6 band 4.
if (_b4xseekbar2._tag.equals((Object)("seek1"))) { 
mostCurrent._starter._band = 0;
mostCurrent._starter._inteqo = _value;
mostCurrent._lseek1.setTop(_aseek);
mostCurrent._lseek1.setText(BA.ObjectToCharSequence(_tabdil(_value)));
 }else if(_b4xseekbar2._tag.equals((Object)("seek2"))) { 
mostCurrent._starter._band = 1;
mostCurrent._starter._inteqo = _value;
mostCurrent._lseek2.setTop(_aseek);
mostCurrent._lseek2.setText(BA.ObjectToCharSequence(_tabdil(_value)));
 }else if(_b4xseekbar2._tag.equals((Object)("seek3"))) { 
mostCurrent._starter._band = 2;
mostCurrent._starter._inteqo = _value;
mostCurrent._lseek3.setTop(_aseek);
mostCurrent._lseek3.setText(BA.ObjectToCharSequence(_tabdil(_value)));
 }else if(_b4xseekbar2._tag.equals((Object)("seek4"))) { 
mostCurrent._starter._band = 3;
mostCurrent._starter._inteqo = _value;
mostCurrent._lseek4.setTop(_aseek);
mostCurrent._lseek4.setText(BA.ObjectToCharSequence(_tabdil(_value)));
 }else if(_b4xseekbar2._tag.equals((Object)("seek5"))) { 
mostCurrent._starter._band = 4;
mostCurrent._starter._inteqo = _value;
mostCurrent._lseek5.setTop(_aseek);
mostCurrent._lseek5.setText(BA.ObjectToCharSequence(_tabdil(_value)));
 }else if(_b4xseekbar2._tag.equals((Object)("seek6"))) { 
mostCurrent._starter._band = 4;
mostCurrent._starter._inteqo = _value;
mostCurrent._lseek6.setTop(_aseek);
mostCurrent._lseek6.setText(BA.ObjectToCharSequence(_tabdil(_value)));
 }else if(_b4xseekbar2._tag.equals((Object)("seek7"))) { 
mostCurrent._starter._band = 3;
mostCurrent._starter._inteqo = _value;
mostCurrent._lseek7.setTop(_aseek);
mostCurrent._lseek7.setText(BA.ObjectToCharSequence(_tabdil(_value)));
 }else if(_b4xseekbar2._tag.equals((Object)("seek8"))) { 
mostCurrent._starter._band = 2;
mostCurrent._starter._inteqo = _value;
mostCurrent._lseek8.setTop(_aseek);
mostCurrent._lseek8.setText(BA.ObjectToCharSequence(_tabdil(_value)));
 }else if(_b4xseekbar2._tag.equals((Object)("seek9"))) { 
mostCurrent._starter._band = 1;
mostCurrent._starter._inteqo = _value;
mostCurrent._lseek9.setTop(_aseek);
mostCurrent._lseek9.setText(BA.ObjectToCharSequence(_tabdil(_value)));
 }else if(_b4xseekbar2._tag.equals((Object)("seek10"))) { 
mostCurrent._starter._band = 0;
mostCurrent._starter._inteqo = _value;
mostCurrent._lseek10.setTop(_aseek);
mostCurrent._lseek10.setText(BA.ObjectToCharSequence(_tabdil(_value)));
 };
// Black text on a gold fill marks SAVE as active after a change; _reset_click restores the
// inactive colours.
mostCurrent._save.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_cv = (anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._save.getObject()));
_color_view(_cv,(int)(0xffccbe95),anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(20)),(int)(0),anywheresoftware.b4a.keywords.Common.Colors.White);
// Both starter fields are written above, before eqo_edit is invoked here at the end.
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._starter.getObject()),"eqo_edit");
return "";
}
/**
 * Converts a slider value to the signed number shown: 10 gives 0, 14 gives 4 and 6 gives -4.
 */
public static Object  _tabdil(int _num) throws Exception{
return (Object)(_num-10);
}
/**
 * Distance from the centre value 5, always non-negative: 2 gives 3, 8 gives 3 and 5 gives 0.
 */
public static Object  _tbdilv(int _a) throws Exception{
_a = (int) (_a-5);
if (_a<0) { 
_a = (int) (_a*-1);
 };
return (Object)(_a);
}

/**
 * Called by name through JavaObject.RunMethod in _activity_create, so its name and parameter types
 * must stay as they are.
 */
public void ChangeColor(SeekBar sb, int color) { 
    // Both the progress drawable and the thumb get the colour filter, so the whole bar matches.
    sb.getProgressDrawable().setColorFilter(color, android.graphics.PorterDuff.Mode.SRC_IN);
    sb.getThumb().setColorFilter(color, android.graphics.PorterDuff.Mode.SRC_IN); 
}
}
