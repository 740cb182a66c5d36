/*
 * Shows the favorite songs, kept as two parallel lists in internal files (favoritdir for folders,
 * favoritname for names), above a bottom player bar and under a slide-up sheet listing the play
 * queue from listdir and listname. The lifecycle methods build one process-wide BA, wait for the
 * first layout, then raise globals, activity_create and activity_resume, which run the static subs
 * through mostCurrent. Taps rewrite the queue files and the aplay and playsong files, set the
 * starter's song and call its play, play_puse, nextmusic or clear subs. Those files and the static
 * selection fields are state shared with other modules.
 */
package com.SelroMex.MusicPlayer;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.object.XmlLayoutBuilder;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ListViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.sql.SQL;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.dateutils;

import circleprogressmasterwrapper.donutProgressMasterWrapper;

import com.airbnb.lottie.LottieAnimationView;

import de.amberhome.objects.appcompat.ACCheckBoxWrapper;

import ir.hitexroid.lottie.Hitex_LottieAnimationView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import wir.hitex.recycler.Hitex_LayoutView;

/**
 * Instance methods forward each Android callback to processBA as a named event or hook, while the
 * screen's logic sits in static subs. Those subs need a current instance, since they reach every
 * view through mostCurrent.
 */
public class activity_favorite extends Activity implements B4AActivity {
	/**
	 * The instance the static subs work on. onCreate and onResume set it, onPause clears it unless
	 * dontPause is set, and afterFirstLayout and ResumeMessage compare against it to drop work
	 * meant for an instance that has since been replaced.
	 */
	public static activity_favorite mostCurrent;
	/**
	 * Static flag shared by all instances: onCreate resets it to false, and WaitForLayout sets it
	 * to true just before calling afterFirstLayout, so a layout check that runs again after that
	 * returns at once.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process has been raised; its value is passed as
	 * the FirstTime argument and then set to false, so later instances get false even after the
	 * activity was finished and created again.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	/**
	 * Root view handed to setContentView; WaitForLayout polls its width and copies its measured
	 * size into its layout params.
	 */
	BALayout layout;
	/**
	 * Process-wide BA, created by the first onCreate that finds it null and then kept in this
	 * static field across instances. All events, hooks and sub checks in this class go through it,
	 * so it must exist before any callback other than onCreate runs.
	 */
	public static BA processBA;
	/**
	 * Per-instance BA bound to this activity and its layout; it stays null until afterFirstLayout,
	 * which is why onResume posts a ResumeMessage only when it is set.
	 */
	BA activityBA;
	ActivityWrapper _activity;
	/**
	 * Menu items collected through addMenuItem, created on the first add; onCreateOptionsMenu
	 * turns them into Android menu items in the order they were added.
	 */
	java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak reference to the last instance that paused without finishing. The next onCreate, when
     * processBA already exists, finishes that instance if it is still alive and is not the new
     * one.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but keeps mostCurrent and does not mark the
     * BA paused.
     */
    public static boolean dontPause;

	/**
	 * onCreate does the setup that needs no size: it records this instance, builds processBA the
	 * first time, finishes a leftover paused instance, marks the BA paused and installs an empty
	 * BALayout. The screen itself is built later by afterFirstLayout, once WaitForLayout sees a
	 * measured width, because the subs size every view from the activity's width and height.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
		if (processBA == null) {		
			processBA = new BA(this.getApplicationContext(), null, null, "com.SelroMex.MusicPlayer", "com.SelroMex.MusicPlayer.activity_favorite");

            processBA.loadHtSubs(this.getClass());
            // The display density is passed to BALayout once per process, when processBA is first
            // made, so scaled layout values use this device's factor.
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
			BALayout.setDeviceScale(deviceScale);
            
		}
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (activity_favorite).");
				p.finish();
			}
		}
        // The BA stays marked paused through the wait for layout; afterFirstLayout clears the flag
        // only after activity_create has run and this instance is still current.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // Clears the shared link to an activity BA; afterFirstLayout later installs a weak link to
        // this instance's one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Reset for every new instance so the WaitForLayout created next does not return at once
		// on a flag left true by an earlier instance.
		afterFirstLayout = false;
		WaitForLayout wl = new WaitForLayout();
		// When the starter helper returns true the layout check is posted here after 5 ms; when it
		// returns false nothing is posted here and wl has only been handed to the helper.
		if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls the root layout every 5 ms on the main handler until it has a width, then runs
	 * afterFirstLayout once. There is no retry limit; polling ends when the layout gets a width,
	 * when afterFirstLayout has already run, or when no instance is current.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			// No current instance means this one paused or was replaced before its layout was
			// measured, so polling stops.
			if (mostCurrent == null)
				return;
            
			// A width of 0 means the layout has not been measured yet; the same runnable is posted
			// again, so the check repeats until measuring is done.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Copies the measured size into the layout params as fixed pixel values, so the root
			// keeps that size once the subs start adding children sized from it.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds the per-instance BA and ActivityWrapper, runs process globals, globals and
	 * activity_create, and finally unpauses and raises activity_resume. globals must come before
	 * activity_create: _globals allocates the wrappers, such as _lpmenu and _pmusic, that
	 * _activity_create and _downmusic call Initialize on, and without it those calls would hit
	 * null fields.
	 */
	private void afterFirstLayout() {
        // A newer instance may have taken mostCurrent during the 5 ms wait; this one then builds
        // nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.SelroMex.MusicPlayer", "com.SelroMex.MusicPlayer.activity_favorite");
        
        // The process BA keeps only a weak reference to this activity's BA, so it does not keep a
        // finished activity alive.
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // Only in shell mode: SHELL is raised on the first create alone, while CREATE is raised
        // for each instance before the wrapper is reinitialized.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.SelroMex.MusicPlayer.activity_favorite", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals are set up before this activity's globals, through main's
        // initializeProcessGlobals, which throws a RuntimeException if main or its method cannot
        // be reached.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (activity_favorite) Create, isFirst = " + isFirst + " **");
        // activity_create is dispatched by name to _activity_create with isFirst as its argument;
        // because that sub is static, it reaches this instance only through mostCurrent.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// If another instance became current while activity_create ran, this one stops before
		// resume and stays marked paused.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (activity_favorite) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and later the options menu is invalidated through reflection, so
        // onCreateOptionsMenu runs again and picks up menu items that activity_create added; a
        // failure is only printed.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	

    /**
     * Adds one item to the list used by onCreateOptionsMenu; the list is created on the first call
     * and duplicates are kept.
     */
    public void addMenuItem(B4AMenuItem item) {
    	if (menuItems == null)
    		menuItems = new ArrayList<B4AMenuItem>();
    	menuItems.add(item);
    }
	/**
	 * Builds the options menu from menuItems. The home button is enabled only when an
	 * activity_actionbarhomeclick sub exists; then a registered hook may build the menu itself,
	 * and otherwise each item gets its title, icon, action-bar flag and a listener that raises its
	 * click event.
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
		// A hook that returns true has handled the menu, so the default items are not added.
		if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		// Without any added items false is returned and no menu is shown.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    // The value 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM; the method is called through
                    // reflection and any failure is printed and ignored.
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
            // The event name is lowercased with BA.cul, so an item whose event name is Save raises
            // save_click.
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}
	 /**
	  * Only the action-bar home item is handled here, as activity_actionbarhomeclick; other items
	  * are handled by the click listeners set in onCreateOptionsMenu and fall through to the
	  * superclass.
	  */
	 @Override
	 public boolean onOptionsItemSelected(android.view.MenuItem item) {
         if (item.getItemId() == android.R.id.home) {
        	processBA.raiseEvent(null, "activity_actionbarhomeclick");
            return true;
        }
        else
            return super.onOptionsItemSelected(item); 
             }
    /**
     * Always returns true, so the menu is shown whatever the onprepareoptionsmenu hook does with
     * it.
     */
    @Override
    public boolean onPrepareOptionsMenu(android.view.Menu menu) {
        super.onPrepareOptionsMenu(menu);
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
    /**
     * activity_windowfocuschanged is raised only when such a sub exists, with the new focus state
     * as its argument.
     */
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Click listener holding one item's lowercase event name; a click raises <name>_click from the
	 * UI thread with the item title as sender and always reports the click as handled.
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
	 * Returns the class object that other modules receive to refer to this activity; here it is
	 * stored in play_ui._sexit and check_dir._project before those modules run.
	 */
	public static Class<?> getObject() {
		return activity_favorite.class;
	}
    /**
     * Cached answers to whether activity_keypress and activity_keyup subs exist; null means not
     * yet asked, and each is looked up once per instance on its first key event.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	/**
	 * An onkeydown hook may consume the key first. With an activity_keypress sub, Back on API 18
	 * and later is posted to the handler and reported as handled at once, while other keys are
	 * passed to the sub directly and handled only if it returns true or nothing.
	 */
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
            // For a posted Back the system never sees the key; whether the activity finishes is
            // decided later in HandleKeyDelayed.run from the answer of _activity_keypress.
            if (keyCode == KeyEvent.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= 18) {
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
     * Mirrors onKeyDown for key releases: a hook first, then activity_keyup if it exists, where a
     * true or null result consumes the key.
     */
    @Override
    public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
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
	/**
	 * The new intent replaces the stored one so later getIntent calls return it, then the
	 * onnewintent hook receives it.
	 */
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    /**
     * Raises activity_pause for the current instance, passing whether the activity is finishing.
     * Unless dontPause is set, the BA is marked paused and mostCurrent cleared, so static subs and
     * posted ResumeMessages no longer reach this instance.
     */
    @Override 
	public void onPause() {
		super.onPause();
		// An instance that never reached afterFirstLayout, or one already replaced as current, has
		// nothing to pause.
		if (_activity == null || this != mostCurrent)
			return;
		// Any open message box is dismissed before the pause event, and the dismissing flag is
		// reset afterwards.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (activity_favorite) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (activity_favorite) Pause event (activity is not paused). **");
        if (mostCurrent != null)
		    processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // Only an instance that pauses without finishing is remembered, so the next onCreate can
        // finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	/**
	 * Clears previousOne whichever instance it points to, then runs the ondestroy hook.
	 */
	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    /**
     * Makes this instance current again. On a return to an existing instance activityBA is set,
     * and activity_resume is raised by a posted ResumeMessage; on a fresh create afterFirstLayout
     * raises it instead.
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
     * Runnable that raises activity_resume after onResume returns. It holds the activity weakly
     * and does nothing if that activity is gone or is no longer mostCurrent when it runs.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			activity_favorite current = mostCurrent;
			if (current == null || current != activity.get())
				return;
			// Unpausing happens here, not in onResume, so the BA stays paused until the resume
			// event is actually raised.
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (activity_favorite) Resume **");
		    if (current == mostCurrent)
                processBA.raiseEvent(current._activity, "activity_resume", (Object[])null);
		}
    }
	/**
	 * The result goes to processBA first; the onactivityresult hook then gets only the request and
	 * result codes, not the data intent.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises globals, which runs _globals: mostCurrent gets fresh wrapper objects for its view
	 * fields and the static menu selection is reset.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    /**
     * Raises one activity_permissionresult per requested permission, pairing its name with whether
     * its result is 0, the value of PERMISSION_GRANTED. For permissions [A, B] with results [0,
     * -1] the events carry (A, true) and (B, false). Both arrays are read with the same index, so
     * they must be the same length.
     */
    public void onRequestPermissionsResult(int requestCode,
        String[] permissions, int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            Object[] param = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, param);
        }
            
    }

/**
 * Looks up <package>.main by reflection and calls its static initializeProcessGlobals; any
 * failure, including a missing class, is rethrown as a RuntimeException and stops
 * afterFirstLayout.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    }
public Common __c = null;
/**
 * Process-wide database wrapper: _process_globals creates the object, and _activity_create opens
 * songtbl.db from the internal folder on it only while it is not initialized, so later instances
 * skip opening it again.
 */
public static SQL _sql1 = null;
 /**
  * Runs activity_keypress for one key code, either posted with kc set for Back or called directly.
  * A null or true result consumes the key; a false result for Back finishes the activity, and for
  * any other key returns false so onKeyDown passes it to the superclass.
  */
 private class HandleKeyDelayed implements Runnable {
int kc;
@Override
public void run() {
runDirectly(kc);
}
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
/**
 * Favorites list: its row count comes from _lvsong_getitemcount and each row is bound from
 * favoritdir and favoritname by _lvsong_onbindviewholder, so it shows what the files hold at the
 * time it rebinds.
 */
public Hitex_LayoutView _lvsong = null;
/**
 * Queue list inside the slide-up sheet; rows are bound from the listdir and listname files, while
 * taps index the in-memory copies in _listdmenu and _listnmenu.
 */
public Hitex_LayoutView _lvlist = null;
/**
 * Content area between the title and the player bar; it holds the empty placeholder, the Play all
 * row and _lvsong, and its top is where the context sheet starts.
 */
public anywheresoftware.b4a.objects.PanelWrapper _lpmenu = null;
/**
 * Bottom player bar, as tall as 15% of the activity width; _activity_create leaves the same height
 * free under _lpmenu.
 */
public anywheresoftware.b4a.objects.PanelWrapper _pmusic = null;
/**
 * Cover image in the player bar; _get_about replaces its picture whenever the shown song changes.
 */
public anywheresoftware.b4a.objects.ImageViewWrapper _immusic = null;
/**
 * The three round buttons of the player bar: play or pause, next song, and open the queue sheet;
 * their event names route taps to _pplaym_click, _pnextm_click and _plistm_click.
 */
public anywheresoftware.b4a.objects.PanelWrapper _pplaym = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnextm = null;
public anywheresoftware.b4a.objects.PanelWrapper _plistm = null;
/**
 * Round frame holding _immusic; its size sets the size of the three buttons and the height of the
 * track and artist rows.
 */
public anywheresoftware.b4a.objects.PanelWrapper _pimmusic = null;
/**
 * Track title and artist of the shown song, single-line with an ellipsis at the end; _update and
 * _downmusic fill them.
 */
public anywheresoftware.b4a.objects.LabelWrapper _ltrack = null;
public anywheresoftware.b4a.objects.LabelWrapper _lartist = null;
/**
 * Icon panels inside the three buttons; _update switches _implaym between the play and pause
 * drawables.
 */
public anywheresoftware.b4a.objects.PanelWrapper _implaym = null;
public anywheresoftware.b4a.objects.PanelWrapper _imnextm = null;
public anywheresoftware.b4a.objects.PanelWrapper _imlistm = null;
/**
 * Progress ring drawn over the play button; its max is the song duration and its progress the
 * position, read from files in _downmusic or from the player in _progres_im.
 */
public donutProgressMasterWrapper _mpv = null;
/**
 * Rounded sheet for the queue. It is parked with its top at the activity's height, off screen;
 * _plistm_click slides it up, while _panelcolorlistview_click and Back slide it down.
 */
public anywheresoftware.b4a.objects.PanelWrapper _panellistview = null;
/**
 * Translucent overlay shown behind the queue sheet; a tap on it closes the sheet.
 */
public anywheresoftware.b4a.objects.PanelWrapper _panelcolorlistview = null;
/**
 * In-memory copies of the queue folders and names, loaded by _downlist and replaced whenever the
 * queue changes; they must stay index-aligned with each other.
 */
public anywheresoftware.b4a.objects.collections.List _listdmenu = null;
public anywheresoftware.b4a.objects.collections.List _listnmenu = null;
/**
 * Full-screen translucent layer behind the context sheets; it is added last in _activity_create so
 * it covers every other view, and a tap on it hides it.
 */
public anywheresoftware.b4a.objects.PanelWrapper _pmenu = null;
public anywheresoftware.b4a.objects.LabelWrapper _lacp = null;
/**
 * Song chosen for the context menu: _apmenu is its index in the list it was picked from, _smenu
 * its file name and _sdmenu its folder. They are static so _delete_click can copy them into
 * check_dir, and _globals resets them for each new instance.
 */
public static int _apmenu = 0;
public static String _smenu = "";
public static String _sdmenu = "";
/**
 * _p1menu is the action sheet and _p2menu the delete confirmation; _panelmenu rebuilds both and
 * adds them to _pmenu each time it runs.
 */
public anywheresoftware.b4a.objects.PanelWrapper _p1menu = null;
public anywheresoftware.b4a.objects.PanelWrapper _p2menu = null;
/**
 * Checkbox under the delete question; _panelmenu builds it anew on each rebuild of the sheets.
 */
public de.amberhome.objects.appcompat.ACCheckBoxWrapper _checkdelete = null;
/**
 * Placeholder image and No song label, made visible only when there are no favorites at create
 * time.
 */
public anywheresoftware.b4a.objects.ImageViewWrapper _imempty = null;
public anywheresoftware.b4a.objects.LabelWrapper _lempty = null;
public anywheresoftware.b4a.objects.LabelWrapper _lplay = null;
/**
 * References to the other modules of the program, used here to reach their members and to pass
 * their classes to StartActivity and CallSubNew.
 */
public dateutils _dateutils = null;
public com.SelroMex.MusicPlayer.main _main = null;
public com.SelroMex.MusicPlayer.activity_menu _activity_menu = null;
public com.SelroMex.MusicPlayer.play_ui _play_ui = null;
public com.SelroMex.MusicPlayer.activity_recentry _activity_recentry = null;
public com.SelroMex.MusicPlayer.activity_start _activity_start = null;
public com.SelroMex.MusicPlayer.activity_add _activity_add = null;
public com.SelroMex.MusicPlayer.activity_album _activity_album = null;
public com.SelroMex.MusicPlayer.activity_artist _activity_artist = null;
public com.SelroMex.MusicPlayer.activity_edit _activity_edit = null;
public com.SelroMex.MusicPlayer.activity_folder _activity_folder = null;
public com.SelroMex.MusicPlayer.activity_info _activity_info = null;
public com.SelroMex.MusicPlayer.activity_menuadd _activity_menuadd = null;
public com.SelroMex.MusicPlayer.activity_playlist _activity_playlist = null;
public com.SelroMex.MusicPlayer.activity_playlist_list _activity_playlist_list = null;
public com.SelroMex.MusicPlayer.activity_standard _activity_standard = null;
public com.SelroMex.MusicPlayer.check_dir _check_dir = null;
public com.SelroMex.MusicPlayer.starter _starter = null;
public com.SelroMex.MusicPlayer.xuiviewsutils _xuiviewsutils = null;
// Returns one id3 tag field of the song; "pic" returns a bitmap, the rest a text with a fallback for empty tags.
public static Object  _about_song(String _dir,String _name,String _what) throws Exception{
CanvasWrapper.BitmapWrapper _pic = null;
id3 _id31 = null;
// An unmatched _what, such as Year, falls through every branch and returns this empty string.
Object _result = "";
// A new id3 is built and initialized from the folder and name on each call, also when one caller
// asks for three fields of the same song.
_id31 = new id3();
_id31._initialize(processBA,_dir,_name);
// Album, Artist and Title get a fallback when their tag is empty: an empty album gives Music, an
// empty artist Unknown artist. The other fields are returned as they are, empty or not.
if (_what.equals("Album")) { 
_result = _id31._album;
if (_id31._album.equals("")) { 
_result = "Music";
}
}else if(_what.equals("Artist")) { 
_result = _id31._artist;
if (_id31._artist.equals("")) { 
_result = "Unknown artist";
}
}else if(_what.equals("Band")) { 
_result = _id31._band;
}else if(_what.equals("Bpm")) { 
_result = _id31._bpm;
}else if(_what.equals("Comment")) { 
_result = _id31._comment;
}else if(_what.equals("Copyright")) { 
_result = _id31._copyright;
}else if(_what.equals("Directory")) { 
_result = _id31._directory;
}else if(_what.equals("Genre")) { 
_result = _id31._genre;
}else if(_what.equals("Title")) { 
_result = _id31._title;
if (_id31._title.equals("")) { 
// _name must contain ".mp3" (in any case) when the title tag is empty, because the text before the first ".mp3"
// becomes the title: "song.mp3" gives "song". Without it, indexOf returns -1 and substring throws.
_result = _name.substring(0,_name.toLowerCase().indexOf(".mp3"));
}
}else if(_what.equals("Track")) { 
_result = _id31._track;
}else if(_what.equals("pic")) { 
// pic builds a bitmap from an asset instead of text; _result stays empty for this case.
_pic = new CanvasWrapper.BitmapWrapper();
if (_id31._haspictures) { 
_pic.Initialize(File.getDirAssets(),"icons8_musical_notes_480px.png");
}else {
_pic.Initialize(File.getDirAssets(),"icons8_musical_notes_480px.png");
}
}
// pic returns the raw bitmap taken from the wrapper; every other field returns _result.
return _what.equals("pic") ? _pic.getObject() : _result;
}
/**
 * Handles Back while the queue sheet is open: the overlay fades out over 200 ms, the sheet slides
 * to the activity's height, off screen, and true keeps the activity open. Any other case returns
 * false, which for Back makes HandleKeyDelayed finish the activity.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==KeyCodes.KEYCODE_BACK && mostCurrent._panelcolorlistview.getVisible()) { 
mostCurrent._panelcolorlistview.SetVisibleAnimated((int) (200),anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panellistview.SetLayoutAnimated((int) (200),mostCurrent._panellistview.getLeft(),mostCurrent._activity.getHeight(),mostCurrent._panellistview.getWidth(),mostCurrent._panellistview.getHeight());
return true;
}
return false;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * An empty queue sends the screen to _empty and stops; otherwise the player bar and lists are
 * refreshed through _update, but only while music is playing. A missing listdir file skips the
 * empty check and goes on to the playing check.
 */
public static String  _activity_resume() throws Exception{
// Exists comes first in the condition so ReadList is reached only when the file is there; a queue
// of 0 entries counts as empty.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listdir") && anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listdir").getSize()<=0) { 
_empty();
 return "";
 };
if (mostCurrent._starter._playmusic.IsPlaying()) { 
_update();
 };
return "";
}
/**
 * Builds the screen from top to bottom: title and back icon, the content panel with either the
 * favorites list or the empty placeholder, the player bar, the database copy, the queue sheet and
 * finally the context layer. Later AddView calls draw above earlier ones, so this order keeps the
 * queue sheet and the context layer above the lists.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lmainl = null;
anywheresoftware.b4a.objects.ImageViewWrapper _ivback = null;
anywheresoftware.b4a.objects.B4XViewWrapper _bmpview = null;
anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper _bmp = null;
anywheresoftware.b4a.objects.ImageViewWrapper _ivplaym = null;
anywheresoftware.b4a.objects.LabelWrapper _lplay = null;
mostCurrent._activity.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_lmainl = new anywheresoftware.b4a.objects.LabelWrapper();
_lmainl.Initialize(mostCurrent.activityBA,"");
_lmainl.setText(BA.ObjectToCharSequence("Favorites"));
_lmainl.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_lmainl.setTextSize((float) (20));
_lmainl.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("iransans_medium.ttf"));
_lmainl.setGravity(Gravity.CENTER_VERTICAL+Gravity.LEFT);
// Positions use percentages of the activity width: on a 1080-px-wide screen the title starts about
// 173 px from the left, is about 886 px wide, the activity width less 18%, and is about 162 px
// tall.
mostCurrent._activity.AddView((android.view.View)(_lmainl.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (16),mostCurrent.activityBA),(int) (0),(int) (mostCurrent._activity.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (18),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),mostCurrent.activityBA));
_ivback = new anywheresoftware.b4a.objects.ImageViewWrapper();
_ivback.Initialize(mostCurrent.activityBA,"back");
_ivback.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icons8_left_48px_1.png").getObject()));
_ivback.setGravity(Gravity.FILL);
// The icon's top is the title's middle minus 4% of the width and its side 8%, so both centers line
// up: with a 162-px title on a 1080-px screen the top is 81 - 43 = 38 and the 86-px icon is
// centered at 81.
mostCurrent._activity.AddView((android.view.View)(_ivback.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA),(int) (_lmainl.getTop()+_lmainl.getHeight()/(double)2-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (8),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (8),mostCurrent.activityBA));
mostCurrent._lpmenu.Initialize(mostCurrent.activityBA,"");
mostCurrent._lpmenu.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// The panel fills from the title's bottom down to the top of the player bar, which _downmusic
// makes 15% of the width tall: for a 1920 by 1080 activity that is 1920 - 162 - 162 = 1596 px.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._lpmenu.getObject()),(int) (0),(int) (_lmainl.getTop()+_lmainl.getHeight()),mostCurrent._activity.getWidth(),(int) (mostCurrent._activity.getHeight()-_lmainl.getTop()-_lmainl.getHeight()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),mostCurrent.activityBA)));
mostCurrent._imempty.Initialize(mostCurrent.activityBA,"");
mostCurrent._imempty.setGravity(Gravity.FILL);
mostCurrent._imempty.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icons8_heart_outline_480px.png").getObject()));
mostCurrent._imempty.setVisible(anywheresoftware.b4a.keywords.Common.False);
// The 16%-wide placeholder is centered by starting it half its size, 8% of the width, left of and
// above the panel's middle.
mostCurrent._lpmenu.AddView((android.view.View)(mostCurrent._imempty.getObject()),(int) (mostCurrent._lpmenu.getWidth()/(double)2-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (8),mostCurrent.activityBA)),(int) (mostCurrent._lpmenu.getHeight()/(double)2-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (8),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (16),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (16),mostCurrent.activityBA));
_bmpview = new anywheresoftware.b4a.objects.B4XViewWrapper();
// The placeholder's view and picture are wrapped as B4X types so _changecolorbasedonalphalevel can
// repaint every visible pixel light gray and _setbitmapwithfitorfill can put the result back with
// FILL gravity.
_bmpview = (anywheresoftware.b4a.objects.B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (android.view.View)(mostCurrent._imempty.getObject()));
_bmp = (B4XViewWrapper.B4XBitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper.B4XBitmapWrapper(), mostCurrent._imempty.getBitmap());
_setbitmapwithfitorfill(_bmpview,_changecolorbasedonalphalevel(_bmp,anywheresoftware.b4a.keywords.Common.Colors.LightGray));
// The No song label sits under the placeholder with the same left and width and is 12% of the
// width tall; it is created hidden and shown only in the empty case below.
_lib_desine(mostCurrent._lempty,"","No song",(int) (11),Colors.LightGray,Gravity.CENTER,(TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.LoadFromAssets("iransans.ttf")),mostCurrent._lpmenu,mostCurrent._imempty.getLeft(),(int) (mostCurrent._imempty.getTop()+mostCurrent._imempty.getHeight()),(int) (mostCurrent._imempty.getWidth()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (12),mostCurrent.activityBA));
mostCurrent._lempty.setVisible(anywheresoftware.b4a.keywords.Common.False);
// The list is built only when the favorites folder file exists and holds at least one entry; a
// file with 0 entries shows the placeholder instead.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"favoritdir") && anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"favoritdir").getSize()>0) { 
_ivplaym = new anywheresoftware.b4a.objects.ImageViewWrapper();
// The event name iconplaysong sends taps on the play icon to _iconplaysong_click.
_ivplaym.Initialize(mostCurrent.activityBA,"iconplaysong");
_ivplaym.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icons8_circled_play_48px.png").getObject()));
_ivplaym.setGravity(Gravity.FILL);
mostCurrent._lpmenu.AddView((android.view.View)(_ivplaym.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (8),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (8),mostCurrent.activityBA));
_lplay = new anywheresoftware.b4a.objects.LabelWrapper();
_lplay.Initialize(mostCurrent.activityBA,"");
// kept so that "Remove from favorites" can set the count again
mostCurrent._lplay = _lplay;
// The count comes from favoritdir at create time, for example Play all (3) for three favorites;
// _listviewp_itemclick rewrites it after a favorite is added or removed.
_lplay.setText(BA.ObjectToCharSequence("Play all ("+BA.NumberToString(anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"favoritdir").getSize())+")"));
_lplay.setGravity(Gravity.CENTER_VERTICAL+Gravity.LEFT);
_lplay.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_lplay.setTextSize((float) (15));
mostCurrent._lpmenu.AddView((android.view.View)(_lplay.getObject()),(int) (_ivplaym.getLeft()+_ivplaym.getWidth()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)),_ivplaym.getTop(),(int) (mostCurrent._lpmenu.getWidth()-_ivplaym.getLeft()+_ivplaym.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA)),_ivplaym.getHeight());
// The lvsong event prefix ties this list to the _lvsong_getitemcount, _lvsong_oncreateviewholder,
// _lvsong_onbindviewholder and _lvsong_itemclick subs; the divider is translucent black with a
// height of 0 dip.
mostCurrent._lvsong.Initializer(mostCurrent.activityBA,"lvsong").ListView().Build();
mostCurrent._lvsong.Divider().Add1(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (60),(int) (0),(int) (0),(int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)));
// The list starts 4% of the width under the Play all row, with 4% margins on both sides, and fills
// the rest of _lpmenu's height.
mostCurrent._lpmenu.AddView((android.view.View)(mostCurrent._lvsong.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA),(int) (_ivplaym.getTop()+_ivplaym.getHeight()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA)),(int) (mostCurrent._lpmenu.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (8),mostCurrent.activityBA)),(int) (mostCurrent._lpmenu.getHeight()-_ivplaym.getTop()-_ivplaym.getHeight()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA)));
mostCurrent._lvsong.Show();
mostCurrent._lvsong.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._activity.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
 }else {
mostCurrent._imempty.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lempty.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
// The player bar is built before _downlist, so the queue sheet and its overlay, added later, draw
// above it.
_downmusic();
// The bundled database is copied only when no copy exists in the internal folder, so an existing
// one is never overwritten.
if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"songtbl.db"))) { 
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"songtbl.db",anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"songtbl.db");
 };
// Opening happens once per process because _sql1 is static; the third argument asks for the file
// to be created if it is missing.
if (anywheresoftware.b4a.keywords.Common.Not(_sql1.IsInitialized())) { 
_sql1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"songtbl.db",anywheresoftware.b4a.keywords.Common.True);
 };
_downlist();
// The context layer starts hidden and full-screen; _vmenu_click shows it and _pmenu_click hides
// it.
mostCurrent._pmenu.Initialize(mostCurrent.activityBA,"pmenu");
mostCurrent._pmenu.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pmenu.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (31),(int) (0),(int) (0),(int) (0)));
// The two sheets are only initialized here; _panelmenu gives them a background, children and a
// place inside _pmenu.
mostCurrent._p1menu.Initialize(mostCurrent.activityBA,"");
mostCurrent._p2menu.Initialize(mostCurrent.activityBA,"");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pmenu.getObject()),(int) (0),(int) (0),mostCurrent._activity.getWidth(),mostCurrent._activity.getHeight());
return "";
}
/**
 * The back icon opens activity_start and finishes this activity rather than returning through the
 * back stack.
 */
public static String  _back_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._activity_start.getObject()));
mostCurrent._activity.Finish();
return "";
}
/**
 * Fades out the context layer and the delete sheet over 200 ms; the CANCELL labels route here, and
 * each menu action calls it when done.
 */
public static String  _cancell_click() throws Exception{
mostCurrent._pmenu.SetVisibleAnimated((int) (200),anywheresoftware.b4a.keywords.Common.False);
mostCurrent._p2menu.SetVisibleAnimated((int) (200),anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Returns a recolored copy of the bitmap: each pixel with alpha above 0 takes the red, green and
 * blue of _color while keeping its own alpha, and fully transparent pixels stay as they are. A
 * pixel (a=128, r=0, g=0, b=0) tinted light gray keeps a=128 and gets the gray's channels, so soft
 * edges stay soft.
 */
public static B4XViewWrapper.B4XBitmapWrapper  _changecolorbasedonalphalevel(anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper _b4xbmp,int _color) throws Exception{
b4a.example.bitmapcreator _bc = null;
b4a.example.bitmapcreator._argbcolor _toargb = null;
b4a.example.bitmapcreator._argbcolor _p = null;
int _i = 0;
int _j = 0;
_bc = new b4a.example.bitmapcreator();
_bc._initialize(processBA,(int) (_b4xbmp.getWidth()),(int) (_b4xbmp.getHeight()));
_bc._copypixelsfrombitmap(_b4xbmp);
_toargb = new b4a.example.bitmapcreator._argbcolor();
_p = new b4a.example.bitmapcreator._argbcolor();
// The target color is split into channels once, before the loops, and only its r, g and b are
// copied into pixels.
_bc._colortoargb(_color,_toargb);
{
final int step12 = 1;
final int limit12 = (int) (_bc._mheight-1);
_i = (int) (0) ;
// Rows run from 0 to height - 1 and, inside, columns from 0 to width - 1; getargb and setargb take
// the column first.
for (;_i <= limit12 ;_i = _i + step12 ) {
{
final int step13 = 1;
final int limit13 = (int) (_bc._mwidth-1);
_j = (int) (0) ;
for (;_j <= limit13 ;_j = _j + step13 ) {
_bc._getargb(_j,_i,_p);
if (_p.a>0) { 
_p.r = _toargb.r;
_p.g = _toargb.g;
_p.b = _toargb.b;
_bc._setargb(_j,_i,_p);
 };
 }
};
 }
};
return _bc._getbitmap();
}
/**
 * Makes the favorites list rebind its visible rows, which rereads the favorites files and the
 * playsong key.
 */
public static String  _checkd() throws Exception{
mostCurrent._lvsong.notifyDataSetChanged();
return "";
}
/**
 * Starts the resumable sub for the broom icon of the queue sheet; the sub asks for confirmation
 * without blocking and clears only on OK.
 */
public static void  _clearlist_click() throws Exception{
ResumableSub_clearlist_click rsub = new ResumableSub_clearlist_click(null);
rsub.resume(processBA, null);
}
/**
 * State machine for _clearlist_click: state holds the next step and catchState the step to jump to
 * on an exception. It returns to the caller while the dialog waits and continues from state 15
 * when resume is called with the dialog result.
 */
public static class ResumableSub_clearlist_click extends BA.ResumableSub {
public ResumableSub_clearlist_click(com.SelroMex.MusicPlayer.activity_favorite parent) {
this.parent = parent;
}
com.SelroMex.MusicPlayer.activity_favorite parent;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Each pass runs one state; the loop ends when state -1 is reached or when state 6 returns to
    // wait for the dialog.
    while (true) {
        try {
        switch (state) {
            case -1:
return;
case 0:
this.state = 1;
break;

// Enters the guarded region: from here an exception leads to state 13, which logs it, and then to
// 14, the end.
case 1:
this.state = 14;
this.catchState = 13;
this.state = 3;
break;

case 3:
this.state = 4;
this.catchState = 13;
break;

// The dialog is shown only when the queue holds at least one song; an empty queue goes straight to
// the end. If listdir is missing, ReadList fails and the error path logs it.
case 4:
this.state = 11;
if (File.ReadList(File.getDirInternal(),"listdir").getSize()>0) { 
this.state = 6;
}
break;

// Shows the dialog with ok and CANCELL buttons, registers to wait for msgbox_result and returns;
// state 15 is where resume continues.
case 6:
this.state = 7;
Common.Msgbox2Async(BA.ObjectToCharSequence("Remove all song from this playlist?"),BA.ObjectToCharSequence(""),"ok","CANCELL","",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null),processBA,true);
Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 15;
return;

// Only DialogResponse.POSITIVE goes on to clearing; any other result ends the sub.
case 7:
this.state = 10;
if (_result==DialogResponse.POSITIVE) { 
this.state = 9;
}
break;

// Clearing stops playback, disables the progress timer and calls _empty; the queue files
// themselves are not written here.
case 9:
this.state = 10;
starter._playmusic.Stop();
starter._timeprogres.setEnabled(false);
_empty();
break;

case 10:
this.state = 11;
break;

case 11:
this.state = 14;
break;

// Error path: the last exception is logged and the sub ends; catchState is reset so a later error
// is rethrown.
case 13:
this.state = 14;
this.catchState = 0;
Common.LogImpl("249479692",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
break;

case 14:
this.state = -1;
this.catchState = 0;
break;

// Unpacks the dialog result from the array resume received and goes back to state 7 to test it.
case 15:
this.state = 7;
_result = (Integer) result[0];
break;

default:
break;
            }
        }
        catch (Exception e) {
            // Outside the guarded region catchState is 0 and the exception propagates; inside, the
            // loop continues at the catch state with the exception recorded.
            if (this.catchState == 0)
                throw e;
            this.state = this.catchState;
            processBA.setLastException(e);
        }
    }
}
}
public static void  _msgbox_result(int _result) throws Exception{
}
/**
 * Gives a view a ColorDrawable background with the given fill color, corner radius, border width
 * and border color. A radius of 100 dip, used on the player bar's square panels, is more than half
 * their side, so their corners meet and they look round.
 */
public static String  _color_view(anywheresoftware.b4a.objects.ConcreteViewWrapper _view,int _colors,int _dip,int _borderwith,int _bordercolors) throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_cd.Initialize2(_colors,_dip,_borderwith,_bordercolors);
_view.setBackground((android.graphics.drawable.Drawable)(_cd.getObject()));
return "";
}
public static String  _delete_click() throws Exception{
// check_dir reads the selection through its static fields, so these are set before its delete sub
// is called. _check is the checkbox state as "true" or "false"; the box exists only once the menu
// was built (a missing file comes here without it).
com.SelroMex.MusicPlayer.check_dir._project = getObject();
com.SelroMex.MusicPlayer.check_dir._check = BA.ObjectToString(mostCurrent._checkdelete.IsInitialized() && mostCurrent._checkdelete.getChecked());
com.SelroMex.MusicPlayer.check_dir._sdmenu = _sdmenu;
com.SelroMex.MusicPlayer.check_dir._smenu = _smenu;
com.SelroMex.MusicPlayer.check_dir._apmenu = _apmenu;
// check_dir's delete sub runs with the values set above, then both context sheets are faded out.
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._check_dir.getObject()),"delete");
_cancell_click();
return "";
}
/**
 * Hides the vertical scroll bar of a ListView by calling setVerticalScrollBarEnabled(false)
 * through reflection; the boolean is passed as text with its type name.
 */
public static String  _disablescroolbar(anywheresoftware.b4a.objects.ListViewWrapper _lv) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = (Object)(_lv.getObject());
_r.RunMethod2("setVerticalScrollBarEnabled",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.False),"java.lang.boolean");
return "";
}
/**
 * Loads the queue into _listdmenu and _listnmenu and builds the queue sheet: a translucent overlay
 * over the whole screen and a rounded panel three quarters of the activity's height, parked just
 * below the screen. Inside are the play-mode icon and label, the broom icon and _lvlist.
 */
public static String  _downlist() throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _ivplaym = null;
anywheresoftware.b4a.objects.LabelWrapper _lnumber = null;
anywheresoftware.b4a.objects.ImageViewWrapper _ivdmusic = null;
// Both lists start empty so that, if reading a file fails, they are still initialized and hold 0
// songs; the error is only logged.
mostCurrent._listdmenu.Initialize();
mostCurrent._listdmenu.Clear();
mostCurrent._listnmenu.Initialize();
mostCurrent._listnmenu.Clear();
try {
mostCurrent._listdmenu = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listdir");
mostCurrent._listnmenu = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listname");
 } 
       catch (Exception e26) {
			processBA.setLastException(e26);
Common.LogImpl("248824330",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 };
// The overlay's event name sends taps on it to _panelcolorlistview_click.
mostCurrent._panelcolorlistview.Initialize(mostCurrent.activityBA,"panelcolorlistview");
mostCurrent._panelcolorlistview.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (54),(int) (0),(int) (0),(int) (0)));
mostCurrent._panelcolorlistview.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._activity.AddView((android.view.View)(mostCurrent._panelcolorlistview.getObject()),(int) (0),(int) (0),mostCurrent._activity.getWidth(),mostCurrent._activity.getHeight());
mostCurrent._panellistview.Initialize(mostCurrent.activityBA,"");
_color_view((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) mostCurrent._panellistview.getObject()),Colors.White,Common.DipToCurrent(15),(int) (0),(int) (0));
// The sheet's top is the activity height, so it starts off screen: for a 1920-px-tall activity it
// is placed at 1920 with a height of 1920 - 480 = 1440 px.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._panellistview.getObject()),(int) (0),mostCurrent._activity.getHeight(),mostCurrent._activity.getWidth(),(int) (mostCurrent._activity.getHeight()-mostCurrent._activity.getHeight()/(double)4));
_ivplaym = new anywheresoftware.b4a.objects.ImageViewWrapper();
_ivplaym.Initialize(mostCurrent.activityBA,"");
mostCurrent._panellistview.AddView((android.view.View)(_ivplaym.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6),mostCurrent.activityBA));
_lnumber = new anywheresoftware.b4a.objects.LabelWrapper();
_lnumber.Initialize(mostCurrent.activityBA,"");
// The repeat file picks icon and text: 1 gives Play is order, 2 Shuffie, 3 Repeat and 4 repeat
// current song, each with the queue size, for example Shuffie(5 songs). Another value leaves both
// unset, a missing file gives the first mode, and a read error is logged.
try {
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"repeat")) { 
if ((anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"repeat").equals("1"))) { 
_ivplaym.setBackground((Drawable) _xml("otherb"));
_lnumber.setText(BA.ObjectToCharSequence("Play is order("+BA.NumberToString(anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listdir").getSize())+" songs)"));
 }else if((anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"repeat").equals("2"))) { 
_ivplaym.setBackground((Drawable) _xml("shuffieb"));
_lnumber.setText(BA.ObjectToCharSequence("Shuffie("+BA.NumberToString(anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listdir").getSize())+" songs)"));
 }else if((anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"repeat").equals("3"))) { 
_ivplaym.setBackground((Drawable) _xml("repeatb"));
_lnumber.setText(BA.ObjectToCharSequence("Repeat("+BA.NumberToString(anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listdir").getSize())+" songs)"));
 }else if((anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"repeat").equals("4"))) { 
_ivplaym.setBackground((Drawable) _xml("repeatoneb"));
_lnumber.setText(BA.ObjectToCharSequence("repeat current song("+BA.NumberToString(anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listdir").getSize())+" songs)"));
 };
 }else {
_lnumber.setText(BA.ObjectToCharSequence("Play is order("+BA.NumberToString(anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listdir").getSize())+" songs)"));
_ivplaym.setBackground((Drawable) _xml("otherb"));
 };
 } 
       catch (Exception e71) {
			processBA.setLastException(e71);
Common.LogImpl("248824371",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 };
_lnumber.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_lnumber.setGravity(Gravity.CENTER_VERTICAL+Gravity.LEFT);
_lnumber.setTextSize((float) (15));
_lnumber.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("iransans_medium.ttf"));
// The label starts 2% of the width right of the icon and is narrower than the panel by twice that
// offset, so it ends as far from the right edge as it starts from the left.
mostCurrent._panellistview.AddView((android.view.View)(_lnumber.getObject()),(int) (_ivplaym.getLeft()+_ivplaym.getWidth()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)),(int) (_ivplaym.getTop()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA)),(int) (mostCurrent._panellistview.getWidth()-(_ivplaym.getLeft()+_ivplaym.getWidth()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA))*2),(int) (_ivplaym.getHeight()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)));
_ivdmusic = new anywheresoftware.b4a.objects.ImageViewWrapper();
// The broom icon's event name clearlist sends taps to _clearlist_click; it sits 11% of the width
// in from the right edge.
_ivdmusic.Initialize(mostCurrent.activityBA,"clearlist");
_ivdmusic.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icons8_broom_100px.png").getObject()));
_ivdmusic.setGravity(Gravity.FILL);
mostCurrent._panellistview.AddView((android.view.View)(_ivdmusic.getObject()),(int) (mostCurrent._panellistview.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (11),mostCurrent.activityBA)),_ivplaym.getTop(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6),mostCurrent.activityBA));
// The lvlist prefix ties this list to the _lvlist_getitemcount, _lvlist_oncreateviewholder,
// _lvlist_onbindviewholder and _lvlist_itemclick subs.
mostCurrent._lvlist.Initializer(mostCurrent.activityBA,"lvlist").ListView().Build();
mostCurrent._lvlist.Divider().Add1(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (60),(int) (0),(int) (0),(int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)));
mostCurrent._panellistview.AddView((android.view.View)(mostCurrent._lvlist.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA),(int) (_lnumber.getTop()+_lnumber.getHeight()),(int) (mostCurrent._panellistview.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA)),(int) (mostCurrent._panellistview.getHeight()-_lnumber.getTop()-_lnumber.getHeight()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA)));
// The list is shown here only when both queue files exist; _plistm_click calls Show again each
// time the sheet opens.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listdir") && anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listname")) { 
mostCurrent._lvlist.Show();
 };
return "";
}
/**
 * Builds the bottom player bar and fills it with the last remembered song from the dir and name
 * files. When both exist and are non-empty the title, artist, cover and progress are shown and the
 * sub returns early; otherwise the app's label, a fixed subtitle, an empty ring and the default
 * picture are used.
 */
public static String  _downmusic() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lsep = null;
mostCurrent._mpv.Initialize(processBA,"mpv");
mostCurrent._pmusic.Initialize(mostCurrent.activityBA,"pmusic");
mostCurrent._pmusic.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// The bar sits at the bottom with a height of 15% of the activity width, for example 162 px on a
// 1080-px-wide screen.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pmusic.getObject()),(int) (0),(int) (mostCurrent._activity.getHeight()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),mostCurrent.activityBA)),mostCurrent._activity.getWidth(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),mostCurrent.activityBA));
_lsep = new anywheresoftware.b4a.objects.LabelWrapper();
_lsep.Initialize(mostCurrent.activityBA,"");
_lsep.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (30),(int) (0),(int) (0),(int) (0)));
// A 1-dip translucent line along the bar's top edge separates it from the content above.
mostCurrent._pmusic.AddView((android.view.View)(_lsep.getObject()),(int) (0),(int) (0),mostCurrent._pmusic.getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
mostCurrent._pimmusic.Initialize(mostCurrent.activityBA,"");
_color_view((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) mostCurrent._pimmusic.getObject()),0xfff4f4f4,Common.DipToCurrent(100),Common.DipToCurrent(1),0xfff4f4f4);
// The frame's top reduces to 2% of the width, and its side is the bar height minus 4%: on a
// 1080-px screen, 162 - 43 = 119 px, with about 21 px free above and below.
mostCurrent._pmusic.AddView((android.view.View)(mostCurrent._pimmusic.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA),(int) (mostCurrent._pmusic.getHeight()/(double)2-mostCurrent._pmusic.getHeight()/(double)2+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)),mostCurrent._pmusic.getHeight()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA),mostCurrent._pmusic.getHeight()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA));
mostCurrent._immusic = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._immusic.Initialize(mostCurrent.activityBA,"");
mostCurrent._immusic.setBackground((Drawable) _xml("immusic"));
mostCurrent._pimmusic.AddView((android.view.View)(mostCurrent._immusic.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),(int) (mostCurrent._pimmusic.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))),(int) (mostCurrent._pimmusic.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))));
mostCurrent._ltrack.Initialize(mostCurrent.activityBA,"");
// Track and artist share the left half of the bar: each starts 2% right of the frame, is as wide
// as half the bar less the frame's width and left offset, and takes half the frame's height, the
// artist row under the track row.
mostCurrent._pmusic.AddView((android.view.View)(mostCurrent._ltrack.getObject()),(int) (mostCurrent._pimmusic.getLeft()+mostCurrent._pimmusic.getWidth()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)),mostCurrent._pimmusic.getTop(),(int) (mostCurrent._pmusic.getWidth()/(double)2-mostCurrent._pimmusic.getWidth()-mostCurrent._pimmusic.getLeft()),(int) (mostCurrent._pimmusic.getHeight()/(double)2));
mostCurrent._lartist.Initialize(mostCurrent.activityBA,"");
mostCurrent._pmusic.AddView((android.view.View)(mostCurrent._lartist.getObject()),(int) (mostCurrent._pimmusic.getLeft()+mostCurrent._pimmusic.getWidth()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)),(int) (mostCurrent._ltrack.getTop()+mostCurrent._ltrack.getHeight()),(int) (mostCurrent._pmusic.getWidth()/(double)2-mostCurrent._pimmusic.getWidth()-mostCurrent._pimmusic.getLeft()),(int) (mostCurrent._pimmusic.getHeight()/(double)2));
mostCurrent._ltrack.setTextSize((float) (14));
mostCurrent._ltrack.setGravity(Gravity.CENTER_VERTICAL+Gravity.LEFT);
mostCurrent._ltrack.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("iransans.ttf"));
mostCurrent._ltrack.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_setellipsize(mostCurrent._ltrack,"END");
mostCurrent._lartist.setTextSize((float) (12));
mostCurrent._lartist.setGravity(Gravity.CENTER_VERTICAL+Gravity.LEFT);
mostCurrent._lartist.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("iransans.ttf"));
mostCurrent._lartist.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
_setellipsize(mostCurrent._lartist,"END");
// The unfinished part, the inner background and the text are transparent, so only the finished arc
// of the ring is visible.
mostCurrent._mpv.setUnfinishedStrokeWidth(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
mostCurrent._mpv.setInnerBackgroundColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._mpv.setUnfinishedStrokeColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._mpv.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._mpv.setFinishedStrokeWidth((float) (15));
mostCurrent._pplaym.Initialize(mostCurrent.activityBA,"pplaym");
mostCurrent._pnextm.Initialize(mostCurrent.activityBA,"pnextm");
mostCurrent._plistm.Initialize(mostCurrent.activityBA,"plistm");
mostCurrent._implaym.Initialize(mostCurrent.activityBA,"");
mostCurrent._imnextm.Initialize(mostCurrent.activityBA,"");
mostCurrent._imlistm.Initialize(mostCurrent.activityBA,"");
mostCurrent._implaym.setBackground((Drawable) _xml("play"));
mostCurrent._imnextm.setBackground((Drawable) _xml("startmusic"));
mostCurrent._imlistm.setBackground((Drawable) _xml("playlistmusic"));
// The play button starts 8% of the width right of the bar's middle, and next and queue follow,
// each 3% further right; all three are 2% of the width narrower and shorter than the frame and
// start 1% lower.
mostCurrent._pmusic.AddView((android.view.View)(mostCurrent._pplaym.getObject()),(int) (mostCurrent._pmusic.getWidth()/(double)2+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (8),mostCurrent.activityBA)),(int) (mostCurrent._pimmusic.getTop()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA)),(int) (mostCurrent._pimmusic.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)),(int) (mostCurrent._pimmusic.getHeight()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)));
mostCurrent._pmusic.AddView((android.view.View)(mostCurrent._pnextm.getObject()),(int) (mostCurrent._pplaym.getLeft()+mostCurrent._pplaym.getWidth()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA)),(int) (mostCurrent._pimmusic.getTop()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA)),(int) (mostCurrent._pimmusic.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)),(int) (mostCurrent._pimmusic.getHeight()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)));
mostCurrent._pmusic.AddView((android.view.View)(mostCurrent._plistm.getObject()),(int) (mostCurrent._pnextm.getLeft()+mostCurrent._pnextm.getWidth()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA)),(int) (mostCurrent._pimmusic.getTop()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA)),(int) (mostCurrent._pimmusic.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)),(int) (mostCurrent._pimmusic.getHeight()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)));
_color_view((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) mostCurrent._pplaym.getObject()),0xfff4f4f4,Common.DipToCurrent(100),Common.DipToCurrent(1),0xfff4f4f4);
_color_view((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) mostCurrent._pnextm.getObject()),0xfff4f4f4,Common.DipToCurrent(100),Common.DipToCurrent(1),0xfff4f4f4);
_color_view((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) mostCurrent._plistm.getObject()),0xfff4f4f4,Common.DipToCurrent(100),Common.DipToCurrent(1),0xfff4f4f4);
// Icons sit 2% inside their buttons; the next and queue icons take _pplaym's size, which equals
// theirs.
mostCurrent._pplaym.AddView((android.view.View)(mostCurrent._implaym.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),(int) (mostCurrent._pplaym.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA)),(int) (mostCurrent._pplaym.getHeight()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA)));
mostCurrent._pnextm.AddView((android.view.View)(mostCurrent._imnextm.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),(int) (mostCurrent._pplaym.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA)),(int) (mostCurrent._pplaym.getHeight()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA)));
mostCurrent._plistm.AddView((android.view.View)(mostCurrent._imlistm.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),(int) (mostCurrent._pplaym.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA)),(int) (mostCurrent._pplaym.getHeight()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA)));
// The ring is added after the play button and is 1% larger on every side, so it is drawn around
// and over it.
mostCurrent._pmusic.AddView((android.view.View)(mostCurrent._mpv.getObject()),(int) (mostCurrent._pplaym.getLeft()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA)),(int) (mostCurrent._pplaym.getTop()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA)),(int) (mostCurrent._pplaym.getWidth()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)),(int) (mostCurrent._pplaym.getHeight()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)));
// Both files must exist and hold non-empty text for the remembered song to be shown; otherwise the
// code falls through to the defaults after this block.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"dir") && anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"name")) { 
if ((anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"dir").equals("") == false) && (anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"name").equals("") == false)) { 
_get_about(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"dir"),anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"name"));
mostCurrent._ltrack.setText(BA.ObjectToCharSequence(_about_song(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"dir"),anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"name"),"Title")));
mostCurrent._lartist.setText(BA.ObjectToCharSequence(_about_song(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"dir"),anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"name"),"Artist")));
// The stored duration and progress are parsed as doubles and truncated, so 215000.0 becomes
// 215000; a missing file or a value that does not parse is logged and leaves the ring as it was.
try {
mostCurrent._mpv.setMax((int) Double.parseDouble(File.ReadString(File.getDirInternal(),"Duration")));
mostCurrent._mpv.setProgress((int) Double.parseDouble(File.ReadString(File.getDirInternal(),"progress")));
 } 
       catch (Exception e37) {
			processBA.setLastException(e37);
Common.LogImpl("249610852",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 };
mostCurrent._mpv.setFinishedStrokeColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
mostCurrent._mpv.setFinishedStrokeWidth(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
return "";
 }
 }
// Default state when no song is remembered: the app's label as title, a fixed subtitle, progress 0
// and the default picture.
mostCurrent._ltrack.setText(BA.ObjectToCharSequence(B4AApplication.getLabelName()));
mostCurrent._lartist.setText(BA.ObjectToCharSequence("Feel the  beat"));
mostCurrent._mpv.setProgress((int) (0));
mostCurrent._immusic.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icons8_musical_notes_480px-Recovered.png").getObject()));
mostCurrent._immusic.setGravity(Gravity.FILL);
mostCurrent._implaym.setBackground((Drawable) _xml("play"));
return "";
}
public static String  _empty() throws Exception{
return "";
}
/**
 * Sets the player bar's cover: the picture from the song's tags when id3 reports it has pictures,
 * otherwise the default asset, and the default also on any exception. In every path the image then
 * goes through _rot with a 180-dip radius.
 */
public static String  _get_about(String _dir,String _name) throws Exception{
id3 _id31 = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bpic = null;
try {
_id31 = new id3();
_id31._initialize(processBA,_dir,_name);
if (_id31._haspictures) { 
_bpic = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_bpic = _id31._cover();
mostCurrent._immusic.SetBackgroundImageNew((android.graphics.Bitmap)(_bpic.getObject()));
mostCurrent._immusic.setGravity(Gravity.FILL);
_rot(mostCurrent._immusic,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (180)));
 }else {
mostCurrent._immusic.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icons8_musical_notes_480px.png").getObject()));
mostCurrent._immusic.setGravity(Gravity.FILL);
_rot(mostCurrent._immusic,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (180)));
 };
 } 
       catch (Exception e12) {
			processBA.setLastException(e12);
mostCurrent._immusic.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icons8_musical_notes_480px.png").getObject()));
mostCurrent._immusic.setGravity(Gravity.FILL);
_rot(mostCurrent._immusic,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (180)));
 };
return "";
}
/**
 * Gives the current instance new, uninitialized wrappers for its views and lists and resets the
 * menu selection. It runs before _activity_create for each instance, so no view wrapper of an
 * earlier instance is reused.
 */
public static String  _globals() throws Exception{
mostCurrent._lvsong = new Hitex_LayoutView();
mostCurrent._lvlist = new Hitex_LayoutView();
mostCurrent._lpmenu = new PanelWrapper();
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
mostCurrent._pmenu = new PanelWrapper();
mostCurrent._lacp = new LabelWrapper();
_apmenu = 0;
_smenu = "";
_sdmenu = "";
mostCurrent._p1menu = new PanelWrapper();
mostCurrent._p2menu = new PanelWrapper();
mostCurrent._checkdelete = new ACCheckBoxWrapper();
mostCurrent._imempty = new ImageViewWrapper();
mostCurrent._lempty = new LabelWrapper();
return "";
}
public static String  _iconplaysong_click() throws Exception{
// Acts only when there is at least one favorite; otherwise the tap does nothing.
if (_lvsong_getitemcount()>=1) { 
// At queue position "0" of a queue that is the favorites, the tap opens the player while music
// plays, or toggles play and pause otherwise. Otherwise the favorites replace the queue and
// playback restarts from their first song.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"aplay") && (anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"aplay").equals(BA.NumberToString(0))) && anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listdir").getObject().equals(anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"favoritdir").getObject()) && anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listname").getObject().equals(anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"favoritname").getObject())) { 
if (mostCurrent._starter._playmusic.IsPlaying()) { 
// play_ui._sexit is set to this activity's class before play_ui starts, and this screen finishes.
com.SelroMex.MusicPlayer.play_ui._sexit = getObject();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._play_ui.getObject()));
mostCurrent._activity.Finish();
 }else {
_pplaym_click();
 };
 }else {
// The queue files are overwritten with the favorites, the position set to 0 and the in-memory
// queue reloaded from the files, so queue taps use the new queue.
anywheresoftware.b4a.keywords.Common.File.WriteList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listdir",anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"favoritdir"));
anywheresoftware.b4a.keywords.Common.File.WriteList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listname",anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"favoritname"));
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"aplay",BA.NumberToString(0));
mostCurrent._listdmenu = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listdir");
mostCurrent._listnmenu = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listname");
// While music plays, the first favorite starts only if a playsong file already exists; without it
// the queue changes but the current song keeps playing. When nothing plays, the first favorite
// always starts.
if (mostCurrent._starter._playmusic.IsPlaying()) { 
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"playsong")) { 
// The key is folder, slash and name, for example Music and a.mp3 give Music/a.mp3; row binding
// compares against it to show the sound bars.
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"playsong",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"favoritdir").Get((int) (0)))+"/"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"favoritname").Get((int) (0))));
mostCurrent._lvsong.notifyDataSetChanged();
// _sdir and _sname are set to the first favorite before the starter's play sub is called.
mostCurrent._starter._sdir = BA.ObjectToString(anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"favoritdir").Get((int) (0)));
mostCurrent._starter._sname = BA.ObjectToString(anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"favoritname").Get((int) (0)));
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._starter.getObject()),"play");
 };
 }else {
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"playsong",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"favoritdir").Get((int) (0)))+"/"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"favoritname").Get((int) (0))));
mostCurrent._lvsong.notifyDataSetChanged();
mostCurrent._starter._sdir = BA.ObjectToString(anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"favoritdir").Get((int) (0)));
mostCurrent._starter._sname = BA.ObjectToString(anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"favoritname").Get((int) (0)));
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._starter.getObject()),"play");
 };
// _update then writes playsong and aplay from the starter's current song and refreshes the bar and
// both lists.
_update();
 };
 };
return "";
}
/**
 * Initializes a label with the given event name, text, size, color, gravity and typeface and adds
 * it to the panel at the given left, top, width and height. A non-empty event name, as for the
 * CANCELL and DELETE labels, makes the label raise click events to the matching sub.
 */
public static String  _lib_desine(anywheresoftware.b4a.objects.LabelWrapper _lab,String _tage,String _txet,int _sze,int _colorss,int _gr,anywheresoftware.b4a.keywords.constants.TypefaceWrapper _typ,anywheresoftware.b4a.objects.PanelWrapper _pp,int _l,int _t,int _w,int _h) throws Exception{
_lab.Initialize(mostCurrent.activityBA,_tage);
_lab.setText(BA.ObjectToCharSequence(_txet));
_lab.setTextSize((float) (_sze));
_lab.setTextColor(_colorss);
_lab.setGravity(_gr);
_lab.setTypeface((android.graphics.Typeface)(_typ.getObject()));
_pp.AddView((android.view.View)(_lab.getObject()),_l,_t,_w,_h);
return "";
}
/**
 * Acts on a context-menu row by its text, which _panelmenu passes as the row's value. The favorite
 * toggle and Set as ringtone use _sdmenu and _smenu, while the other actions reread favoritdir and
 * favoritname at _apmenu; _vmenu_click sets all three from the same favorites index, so they name
 * the same song while the files are unchanged.
 */
public static String  _listviewp_itemclick(int _position,Object _value) throws Exception{
anywheresoftware.b4a.objects.collections.List _list1 = null;
anywheresoftware.b4a.objects.collections.List _list2 = null;
if ((_value.equals((Object)("Add to favorites"))) || (_value.equals((Object)("Remove from favorites")))) { 
_list1 = new anywheresoftware.b4a.objects.collections.List();
_list2 = new anywheresoftware.b4a.objects.collections.List();
_list1.Initialize();
_list2.Initialize();
_list2.Clear();
_list1.Clear();
// Existing favorites are read only when favoritname exists, although favoritdir is read too;
// without it the new lists hold just this song.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"favoritname")) { 
_list1 = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"favoritdir");
_list2 = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"favoritname");
// A song counts as a favorite when one index of favoritdir and favoritname holds its folder and its
// name.
int _fav = mostCurrent._check_dir._indexof(_list1,_list2,_sdmenu,_smenu);
// Removing at the same index from both lists keeps folders and names paired; adding appends to the
// end of both.
if (_fav!=-1) { 
_list1.RemoveAt(_fav);
_list2.RemoveAt(_fav);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("1 song removed"),anywheresoftware.b4a.keywords.Common.False);
 }else {
_list1.Add((Object)(_sdmenu));
_list2.Add((Object)(_smenu));
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Added to favorites"),anywheresoftware.b4a.keywords.Common.False);
 };
 }else {
_list1.Add((Object)(_sdmenu));
_list2.Add((Object)(_smenu));
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Added to favorites"),anywheresoftware.b4a.keywords.Common.False);
 };
// Both files are rewritten, the list rebinds, and the Play all count shows the new size, for
// example Play all (3) becomes Play all (2) after a removal.
anywheresoftware.b4a.keywords.Common.File.WriteList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"favoritdir",_list1);
anywheresoftware.b4a.keywords.Common.File.WriteList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"favoritname",_list2);
mostCurrent._lvsong.notifyDataSetChanged();
mostCurrent._lplay.setText(BA.ObjectToCharSequence("Play all ("+BA.NumberToString(_list1.getSize())+")"));
_cancell_click();
 }else if(_value.equals((Object)("Add to playlist"))) { 
// Add to playlist hands the song to activity_playlist through its static fields, with _aclick set
// to 1, and opens it.
com.SelroMex.MusicPlayer.activity_playlist._aclick = (int) (1);
com.SelroMex.MusicPlayer.activity_playlist._dirsong = BA.ObjectToString(anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"favoritdir").Get(_apmenu));
com.SelroMex.MusicPlayer.activity_playlist._namesong = BA.ObjectToString(anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"favoritname").Get(_apmenu));
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._activity_playlist.getObject()));
_cancell_click();
 }else if(_value.equals((Object)("Play next"))) { 
// The current song is compared as the dir text followed directly by the name text, with no
// separator, against the chosen folder and name joined the same way; a match opens play_ui,
// otherwise the song is stored in nextdir and nextname.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"dir") && (anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"dir")+anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"name")).equals(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"favoritdir").Get(_apmenu))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"favoritname").Get(_apmenu)))) { 
com.SelroMex.MusicPlayer.play_ui._sexit = getObject();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._play_ui.getObject()));
mostCurrent._activity.Finish();
 }else {
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"nextdir",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"favoritdir").Get(_apmenu)));
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"nextname",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"favoritname").Get(_apmenu)));
_cancell_click();
 };
 }else if(_value.equals((Object)("Song info"))) { 
// Song info passes the chosen folder and name to activity_info and opens it.
com.SelroMex.MusicPlayer.activity_info._sdir = BA.ObjectToString(anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"favoritdir").Get(_apmenu));
com.SelroMex.MusicPlayer.activity_info._sname = BA.ObjectToString(anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"favoritname").Get(_apmenu));
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._activity_info.getObject()));
_cancell_click();
 }else if(_value.equals((Object)("View album"))) { 
// View album passes the album text, Music for an empty tag, through activity_album._slac; View
// artist below does the same with the artist.
com.SelroMex.MusicPlayer.activity_album._slac = BA.ObjectToString(_about_song(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"favoritdir").Get(_apmenu)),BA.ObjectToString(anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"favoritname").Get(_apmenu)),"Album"));
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._activity_album.getObject()));
_cancell_click();
 }else if(_value.equals((Object)("Set as ringtone"))) { 
// The song is added to the media store and that entry becomes the phone's ringtone.
anywheresoftware.b4a.phone.RingtoneManagerWrapper _rm = new anywheresoftware.b4a.phone.RingtoneManagerWrapper();
_rm.SetDefault(_rm.TYPE_RINGTONE,_rm.AddToMediaStore(_sdmenu,_smenu,BA.ObjectToString(_about_song(_sdmenu,_smenu,"Title")),anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True));
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Ringtone set"),anywheresoftware.b4a.keywords.Common.False);
_cancell_click();
 }else if(_value.equals((Object)("View artist"))) { 
com.SelroMex.MusicPlayer.activity_artist._slac = BA.ObjectToString(_about_song(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"favoritdir").Get(_apmenu)),BA.ObjectToString(anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"favoritname").Get(_apmenu)),"Artist"));
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._activity_artist.getObject()));
_cancell_click();
 };
return "";
}
/**
 * The queue size is read from the listdir file on each call, so it follows changes other subs have
 * written.
 */
public static int  _lvlist_getitemcount() throws Exception{
return anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listdir").getSize();
}
public static String  _lvlist_itemclick(anywheresoftware.b4a.objects.PanelWrapper _itemlayout,int _index) throws Exception{
// When the tapped file exists, the in-memory queue lists are written back to their files first, then
// aplay is set to the tapped index.
if (anywheresoftware.b4a.keywords.Common.File.Exists(BA.ObjectToString(mostCurrent._listdmenu.Get(_index)),BA.ObjectToString(mostCurrent._listnmenu.Get(_index)))) { 
anywheresoftware.b4a.keywords.Common.File.WriteList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listdir",mostCurrent._listdmenu);
anywheresoftware.b4a.keywords.Common.File.WriteList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listname",mostCurrent._listnmenu);
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"aplay",BA.NumberToString(_index));
 };
// While music plays, a tap on the row whose key equals playsong opens play_ui and finishes this
// screen, and a tap on another existing song plays it. When nothing plays, an existing song is
// played. A song whose file is missing goes to _delete_click in both cases, with the selection
// fields set first.
if (mostCurrent._starter._playmusic.IsPlaying()) { 
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"playsong")) { 
// The comparison uses the same folder/name key form that _update writes.
if ((anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"playsong").equals(BA.ObjectToString(mostCurrent._listdmenu.Get(_index))+"/"+BA.ObjectToString(mostCurrent._listnmenu.Get(_index))))) { 
com.SelroMex.MusicPlayer.play_ui._sexit = getObject();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._play_ui.getObject()));
mostCurrent._activity.Finish();
 }else {
if (anywheresoftware.b4a.keywords.Common.File.Exists(BA.ObjectToString(mostCurrent._listdmenu.Get(_index)),BA.ObjectToString(mostCurrent._listnmenu.Get(_index)))) { 
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"playsong",BA.ObjectToString(mostCurrent._listdmenu.Get(_index))+"/"+BA.ObjectToString(mostCurrent._listnmenu.Get(_index)));
mostCurrent._lvsong.notifyDataSetChanged();
mostCurrent._starter._sdir = BA.ObjectToString(mostCurrent._listdmenu.Get(_index));
mostCurrent._starter._sname = BA.ObjectToString(mostCurrent._listnmenu.Get(_index));
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._starter.getObject()),"play");
 }else {
// _apmenu here is a queue index, not a favorites index as in _vmenu_click.
_apmenu = _index;
_sdmenu = BA.ObjectToString(mostCurrent._listdmenu.Get(_index));
_smenu = BA.ObjectToString(mostCurrent._listnmenu.Get(_index));
_delete_click();
return "";
 };
 };
 };
 }else {
if (anywheresoftware.b4a.keywords.Common.File.Exists(BA.ObjectToString(mostCurrent._listdmenu.Get(_index)),BA.ObjectToString(mostCurrent._listnmenu.Get(_index)))) { 
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"playsong",BA.ObjectToString(mostCurrent._listdmenu.Get(_index))+"/"+BA.ObjectToString(mostCurrent._listnmenu.Get(_index)));
mostCurrent._lvsong.notifyDataSetChanged();
mostCurrent._starter._sdir = BA.ObjectToString(mostCurrent._listdmenu.Get(_index));
mostCurrent._starter._sname = BA.ObjectToString(mostCurrent._listnmenu.Get(_index));
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._starter.getObject()),"play");
 }else {
_apmenu = _index;
_sdmenu = BA.ObjectToString(mostCurrent._listdmenu.Get(_index));
_smenu = BA.ObjectToString(mostCurrent._listnmenu.Get(_index));
_delete_click();
return "";
 };
 };
// This runs after every branch but a deletion, including the one that finished the activity.
_update();
return "";
}
/**
 * Fills one queue row: title, artist and album line, delete icon and the sound-bars animation.
 * GetView indexes 0 to 3 follow the order in which _lvlist_oncreateviewholder added the views, so
 * the two must change together.
 */
public static String  _lvlist_onbindviewholder(anywheresoftware.b4a.objects.PanelWrapper _holder,int _position) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _labelcontent = null;
anywheresoftware.b4a.objects.LabelWrapper _labelsub = null;
anywheresoftware.b4a.objects.ImageViewWrapper _imageimage = null;
Hitex_LottieAnimationView _anivclear = null;
_labelcontent = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) _holder.GetView((int) (0)).getObject());
_labelsub = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) _holder.GetView((int) (1)).getObject());
_imageimage = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(), (ImageView) _holder.GetView((int) (2)).getObject());
_anivclear = (Hitex_LottieAnimationView) AbsObjectWrapper.ConvertToWrapper(new Hitex_LottieAnimationView(), (LottieAnimationView) _holder.GetView((int) (3)).getObject());
_imageimage.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icons8_delete_48px.png").getObject()));
_imageimage.setGravity(Gravity.FILL);
// Each field is read through _about_song with folder and name taken from the files at this
// position; listdir and listname are read again for every use.
_labelcontent.setText(BA.ObjectToCharSequence(_about_song(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listdir").Get(_position)),BA.ObjectToString(anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listname").Get(_position)),"Title")));
_labelcontent.setGravity(Gravity.CENTER_VERTICAL+Gravity.LEFT);
_labelcontent.setTextSize((float) (14));
_labelcontent.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_labelcontent.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("iransans.ttf"));
_setellipsize(_labelcontent,"END");
// The second line is a symbol, the artist, then a space, a dash and the album, for example Unknown
// artist -Music when both tags are empty.
_labelsub.setText(BA.ObjectToCharSequence("\uD83D\uDCC2 "+BA.ObjectToString(_about_song(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listdir").Get(_position)),BA.ObjectToString(anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listname").Get(_position)),"Artist"))+" -"+BA.ObjectToString(_about_song(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listdir").Get(_position)),BA.ObjectToString(anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listname").Get(_position)),"Album"))));
_labelsub.setGravity(Gravity.CENTER_VERTICAL+Gravity.LEFT);
_labelsub.setTextSize((float) (12));
_labelsub.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (187),(int) (187),(int) (187)));
_labelsub.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("iransans.ttf"));
_setellipsize(_labelsub,"END");
// The animation is hidden by default and made visible only on the row whose folder/name key equals
// the playsong file: running while the player plays, paused otherwise.
_anivclear.SetAnimation(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"4080-sound-bars-animation.json");
_anivclear.SetLoop(anywheresoftware.b4a.keywords.Common.True);
_anivclear.setVisible(anywheresoftware.b4a.keywords.Common.False);
_labelcontent.setTag((Object)(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listdir").Get(_position))+"/"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listname").Get(_position))));
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"playsong")) { 
if (_labelcontent.getTag().equals((Object)(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"playsong")))) { 
if (mostCurrent._starter._playmusic.IsPlaying()) { 
_anivclear.PlayAnimation();
 }else {
_anivclear.PauseAnimation();
 };
_anivclear.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
 };
// The delete icon carries its row position as tag; _vclear_click reads it to know which entry to
// remove.
_imageimage.setTag((Object)(_position));
// The row's height ends 2% of the width under the subtitle, and the icon, with the animation, is
// then centered vertically in it.
_holder.setHeight((int) (_labelsub.getTop()+_labelsub.getHeight()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)));
_imageimage.setTop((int) (_holder.getHeight()/(double)2-_imageimage.getHeight()/(double)2));
_anivclear.setTop(_imageimage.getTop());
return "";
}
/**
 * Creates the views of one queue row in a fixed order, title, subtitle, delete icon and animation,
 * which _lvlist_onbindviewholder relies on when it reads them by index.
 */
public static String  _lvlist_oncreateviewholder(anywheresoftware.b4a.objects.PanelWrapper _holder,int _viewtype) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _labelcontent = null;
anywheresoftware.b4a.objects.LabelWrapper _labelsub = null;
anywheresoftware.b4a.objects.ImageViewWrapper _imageimage = null;
Hitex_LottieAnimationView _anivclear = null;
_labelcontent = new anywheresoftware.b4a.objects.LabelWrapper();
_labelcontent.Initialize(mostCurrent.activityBA,"");
_labelsub = new anywheresoftware.b4a.objects.LabelWrapper();
_labelsub.Initialize(mostCurrent.activityBA,"");
_imageimage = new anywheresoftware.b4a.objects.ImageViewWrapper();
// vclear sends taps on the delete icon to _vclear_click.
_imageimage.Initialize(mostCurrent.activityBA,"vclear");
_anivclear = new Hitex_LottieAnimationView();
_anivclear.Initialize(mostCurrent.activityBA,"");
// The title leaves 30% of the width free on the right for the icons and is 8% tall; the subtitle
// below has the same size.
_holder.AddView((android.view.View)(_labelcontent.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA),(int) (_holder.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (8),mostCurrent.activityBA));
_holder.AddView((android.view.View)(_labelsub.getObject()),_labelcontent.getLeft(),(int) (_labelcontent.getTop()+_labelcontent.getHeight()),_labelcontent.getWidth(),_labelcontent.getHeight());
_holder.AddView((android.view.View)(_imageimage.getObject()),(int) (_holder.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6),mostCurrent.activityBA)),(int) (_labelcontent.getTop()+_labelcontent.getHeight()/(double)2-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6),mostCurrent.activityBA));
// The animation sits left of the delete icon, one icon width plus 8% of the width further left,
// and is as large as the icon.
_holder.AddView((android.view.View)(_anivclear.getObject()),(int) (_imageimage.getLeft()-_imageimage.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (8),mostCurrent.activityBA)),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6),mostCurrent.activityBA));
return "";
}
/**
 * Counts favorites from favoritname but checks only that favoritdir exists; when it is missing the
 * count is 0. Both files are expected to hold the same number of entries.
 */
public static int  _lvsong_getitemcount() throws Exception{
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"favoritdir")) { 
return anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"favoritname").getSize();
 }else {
return (int) (0);
 }
}
public static String  _lvsong_itemclick(anywheresoftware.b4a.objects.PanelWrapper _itemlayout,int _index) throws Exception{
// Tapping a favorite whose file exists replaces the queue with all favorites and sets the position
// to the tapped index.
if (anywheresoftware.b4a.keywords.Common.File.Exists(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"favoritdir").Get(_index)),BA.ObjectToString(anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"favoritname").Get(_index)))) { 
anywheresoftware.b4a.keywords.Common.File.WriteList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listdir",anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"favoritdir"));
anywheresoftware.b4a.keywords.Common.File.WriteList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listname",anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"favoritname"));
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"aplay",BA.NumberToString(_index));
// The in-memory queue is reloaded from the files just written, so queue-sheet taps also see the
// favorites.
mostCurrent._listdmenu = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listdir");
mostCurrent._listnmenu = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listname");
 };
// The rest follows _lvlist_itemclick, but reads folder and name from the favorites files at the
// tapped index: the playing row opens play_ui, another existing song plays, and a missing file
// goes to _delete_click.
if (mostCurrent._starter._playmusic.IsPlaying()) { 
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"playsong")) { 
if ((anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"playsong").equals(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"favoritdir").Get(_index))+"/"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"favoritname").Get(_index))))) { 
com.SelroMex.MusicPlayer.play_ui._sexit = getObject();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._play_ui.getObject()));
mostCurrent._activity.Finish();
 }else {
if (anywheresoftware.b4a.keywords.Common.File.Exists(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"favoritdir").Get(_index)),BA.ObjectToString(anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"favoritname").Get(_index)))) { 
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"playsong",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"favoritdir").Get(_index))+"/"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"favoritname").Get(_index)));
mostCurrent._lvsong.notifyDataSetChanged();
mostCurrent._starter._sdir = BA.ObjectToString(anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"favoritdir").Get(_index));
mostCurrent._starter._sname = BA.ObjectToString(anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"favoritname").Get(_index));
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._starter.getObject()),"play");
 }else {
// Here _apmenu is a favorites index, the same kind _vmenu_click sets.
_apmenu = _index;
_sdmenu = BA.ObjectToString(anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"favoritdir").Get(_index));
_smenu = BA.ObjectToString(anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"favoritname").Get(_index));
_delete_click();
return "";
 };
 };
 };
 }else {
if (anywheresoftware.b4a.keywords.Common.File.Exists(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"favoritdir").Get(_index)),BA.ObjectToString(anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"favoritname").Get(_index)))) { 
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"playsong",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"favoritdir").Get(_index))+"/"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"favoritname").Get(_index)));
mostCurrent._lvsong.notifyDataSetChanged();
mostCurrent._starter._sdir = BA.ObjectToString(anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"favoritdir").Get(_index));
mostCurrent._starter._sname = BA.ObjectToString(anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"favoritname").Get(_index));
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._starter.getObject()),"play");
 }else {
_apmenu = _index;
_sdmenu = BA.ObjectToString(anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"favoritdir").Get(_index));
_smenu = BA.ObjectToString(anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"favoritname").Get(_index));
_delete_click();
return "";
 };
 };
_update();
return "";
}
/**
 * Fills one favorites row: a single label with two styled lines, the menu icon and the sound-bars
 * animation. The label's height is measured from its text, and the icon, the row and the animation
 * are sized from it.
 */
public static String  _lvsong_onbindviewholder(anywheresoftware.b4a.objects.PanelWrapper _holder,int _position) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _labelcontent = null;
anywheresoftware.b4a.objects.ImageViewWrapper _imageimage = null;
Hitex_LottieAnimationView _anivclear = null;
String _dir = "";
String _name = "";
CSBuilder _t = null;
// GetView indexes 0 to 2 follow the order in _lvsong_oncreateviewholder: label, menu icon,
// animation.
_labelcontent = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) _holder.GetView((int) (0)).getObject());
_imageimage = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(), (ImageView) _holder.GetView((int) (1)).getObject());
_anivclear = (Hitex_LottieAnimationView) AbsObjectWrapper.ConvertToWrapper(new Hitex_LottieAnimationView(), (LottieAnimationView) _holder.GetView((int) (2)).getObject());
_dir = BA.ObjectToString(File.ReadList(File.getDirInternal(),"favoritdir").Get(_position));
_name = BA.ObjectToString(File.ReadList(File.getDirInternal(),"favoritname").Get(_position));
_imageimage.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icons8_menu_vertical_48px.png").getObject()));
_imageimage.setGravity(Gravity.FILL);
// The menu icon's tag is the row position, which _vmenu_click turns into _apmenu.
_imageimage.setTag((Object)(_position));
_t = new CSBuilder();
// First line: the title at size 14 in black; after a line break, the second line: symbol, artist,
// dash and album at size 12 in light gray.
_t.Initialize().Color(Colors.Black).Size((int) (14)).Typeface(TypefaceWrapper.LoadFromAssets("iransans.ttf")).Append(BA.ObjectToCharSequence(_about_song(_dir,_name,"Title"))).Pop().Append(BA.ObjectToCharSequence("\n"));
_t.Size((int) (12)).Color(Colors.ARGB((int) (255),(int) (187),(int) (187),(int) (187))).Typeface(TypefaceWrapper.LoadFromAssets("iransans_medium.ttf")).Append(BA.ObjectToCharSequence("\uD83D\uDCC2 "+BA.ObjectToString(_about_song(_dir,_name,"Artist"))+" -"+BA.ObjectToString(_about_song(_dir,_name,"Album")))).Pop();
_t.PopAll();
_labelcontent.setText(BA.ObjectToCharSequence(_t.getObject()));
_labelcontent.setGravity(Gravity.CENTER_VERTICAL+Gravity.LEFT);
_labelcontent.setTag((Object)(_dir+"/"+_name));
_anivclear.SetAnimation(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"4080-sound-bars-animation.json");
_anivclear.SetLoop(anywheresoftware.b4a.keywords.Common.True);
_anivclear.setVisible(anywheresoftware.b4a.keywords.Common.False);
_labelcontent.setTag((Object)(_dir+"/"+_name));
// The folder/name tag is compared with the playsong file; only the matching row shows the
// animation, running while music plays and paused otherwise.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"playsong")) { 
if (_labelcontent.getTag().equals((Object)(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"playsong")))) { 
if (mostCurrent._starter._playmusic.IsPlaying()) { 
_anivclear.PlayAnimation();
 }else {
_anivclear.PauseAnimation();
 };
_anivclear.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
 };
// The label is as tall as its measured two-line text plus 4% of the width, so a title that wraps
// makes the row taller.
_labelcontent.setHeight((int) (new StringUtils().MeasureMultilineTextHeight((TextView)(_labelcontent.getObject()),BA.ObjectToCharSequence(_labelcontent.getText()))+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA)));
// The menu icon is centered on the label: its top is the label's middle minus 3%, half its 6%
// size.
_imageimage.setTop((int) (_labelcontent.getTop()+_labelcontent.getHeight()/(double)2-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA)));
// The row ends 2% of the width below the label, and the animation is stretched to the full row
// height.
_holder.setHeight((int) (_labelcontent.getTop()+_labelcontent.getHeight()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)));
_anivclear.setHeight(_holder.getHeight());
return "";
}
/**
 * Creates one favorites row: a label almost as wide as the row, the menu icon right of it and the
 * animation left of the icon. The label's 20% height is only a start value; binding replaces it
 * with the measured text height.
 */
public static String  _lvsong_oncreateviewholder(anywheresoftware.b4a.objects.PanelWrapper _holder,int _viewtype) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _labelcontent = null;
anywheresoftware.b4a.objects.ImageViewWrapper _imageimage = null;
Hitex_LottieAnimationView _anivclear = null;
_labelcontent = new anywheresoftware.b4a.objects.LabelWrapper();
_labelcontent.Initialize(mostCurrent.activityBA,"");
_imageimage = new anywheresoftware.b4a.objects.ImageViewWrapper();
// vmenu sends taps on the menu icon to _vmenu_click.
_imageimage.Initialize(mostCurrent.activityBA,"vmenu");
_anivclear = new Hitex_LottieAnimationView();
_anivclear.Initialize(mostCurrent.activityBA,"");
_holder.AddView((android.view.View)(_labelcontent.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),(int) (_holder.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (8),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA));
_holder.AddView((android.view.View)(_imageimage.getObject()),(int) (_labelcontent.getLeft()+_labelcontent.getWidth()),(int) (_labelcontent.getTop()+_labelcontent.getHeight()/(double)2-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6),mostCurrent.activityBA));
// The animation starts 10% of the width left of the icon, is 8% wide and takes the row's height at
// creation time.
_holder.AddView((android.view.View)(_anivclear.getObject()),(int) (_imageimage.getLeft()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA)),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (8),mostCurrent.activityBA),_holder.getHeight());
return "";
}
/**
 * Closes the queue sheet as Back does: the overlay fades out over 200 ms and the sheet slides to
 * the activity's height, off screen.
 */
public static String  _panelcolorlistview_click() throws Exception{
mostCurrent._panelcolorlistview.SetVisibleAnimated((int) (200),anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panellistview.SetLayoutAnimated((int) (200),mostCurrent._panellistview.getLeft(),mostCurrent._activity.getHeight(),mostCurrent._panellistview.getWidth(),mostCurrent._panellistview.getHeight());
return "";
}
/**
 * Rebuilds the context menu for the song in _sdmenu and _smenu each time it is called. _p1menu
 * gets the song title, a ListView with seven actions and a CANCELL label; _p2menu gets the delete
 * question, the checkbox and CANCELL and DELETE labels, and starts hidden. Old children are
 * removed first so repeated calls do not stack views.
 */
public static String  _panelmenu() throws Exception{
ListViewWrapper _lvp = null;
List _icons = null;
List _items = null;
LabelWrapper _cancell = null;
LabelWrapper _question = null;
CSBuilder _t1 = null;
LabelWrapper _cancel2 = null;
LabelWrapper _delete = null;
LabelWrapper _l = null;
int _i = 0;
mostCurrent._pmenu.RemoveAllViews();
_color_view((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) mostCurrent._p1menu.getObject()),Colors.White,Common.DipToCurrent(10),(int) (0),Colors.White);
// _p1menu spans the width less 1% on each side and reaches from the top of _lpmenu down to 15% of
// the width above the bottom.
mostCurrent._pmenu.AddView((android.view.View)(mostCurrent._p1menu.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA),mostCurrent._lpmenu.getTop(),(int) (mostCurrent._pmenu.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)),(int) (mostCurrent._pmenu.getHeight()-mostCurrent._lpmenu.getTop()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),mostCurrent.activityBA)));
mostCurrent._p1menu.RemoveAllViews();
mostCurrent._p2menu.RemoveAllViews();
// The heading is the song's Title field at size 20, centered, single-line and ellipsized at the
// end.
_lib_desine(mostCurrent._lacp,"",BA.ObjectToString(_about_song(_sdmenu,_smenu,"Title")),(int) (20),Colors.Black,Gravity.CENTER,(TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.LoadFromAssets("iransans_medium.ttf")),mostCurrent._p1menu,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA),(int) (0),(int) (mostCurrent._p1menu.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (14),mostCurrent.activityBA));
_setellipsize(mostCurrent._lacp,"END");
_lvp = new anywheresoftware.b4a.objects.ListViewWrapper();
// listviewp sends row taps to _listviewp_itemclick.
_lvp.Initialize(mostCurrent.activityBA,"listviewp");
_lvp.Clear();
mostCurrent._p1menu.AddView((android.view.View)(_lvp.getObject()),mostCurrent._lacp.getLeft(),(int) (mostCurrent._lacp.getTop()+mostCurrent._lacp.getHeight()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)),mostCurrent._lacp.getWidth(),(int) (mostCurrent._p1menu.getHeight()-mostCurrent._lacp.getHeight()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),mostCurrent.activityBA)));
// Rows are 14% of the width tall, with a 6% icon near the left edge, vertically centered, and the
// main label filling the rest.
_lvp.getTwoLinesAndBitmap().setItemHeight(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (14),mostCurrent.activityBA));
_lvp.getTwoLinesAndBitmap().ImageView.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA));
_lvp.getTwoLinesAndBitmap().ImageView.setTop((int) (_lvp.getTwoLinesAndBitmap().getItemHeight()/(double)2-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA)));
_lvp.getTwoLinesAndBitmap().ImageView.setHeight(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6),mostCurrent.activityBA));
_lvp.getTwoLinesAndBitmap().ImageView.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6),mostCurrent.activityBA));
_lvp.getTwoLinesAndBitmap().ImageView.setGravity(Gravity.FILL);
_lvp.getTwoLinesAndBitmap().Label.setHeight((int) (_lvp.getTwoLinesAndBitmap().getItemHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))));
_lvp.getTwoLinesAndBitmap().Label.setWidth((int) (_lvp.getWidth()-_lvp.getTwoLinesAndBitmap().ImageView.getLeft()-_lvp.getTwoLinesAndBitmap().ImageView.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA)));
_lvp.getTwoLinesAndBitmap().Label.setLeft((int) (_lvp.getTwoLinesAndBitmap().ImageView.getLeft()+_lvp.getTwoLinesAndBitmap().ImageView.getWidth()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)));
_lvp.getTwoLinesAndBitmap().Label.setGravity(Gravity.CENTER_VERTICAL+Gravity.LEFT);
_lvp.getTwoLinesAndBitmap().Label.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_lvp.getTwoLinesAndBitmap().Label.setTextSize((float) (14));
_lvp.getTwoLinesAndBitmap().Label.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("iransans_medium.ttf"));
// The second line is turned into a 1-dip gray strip right under the label, so it draws a separator
// under each row; its text is always empty.
_lvp.getTwoLinesAndBitmap().SecondLabel.setTop((int) (_lvp.getTwoLinesAndBitmap().Label.getTop()+_lvp.getTwoLinesAndBitmap().Label.getHeight()));
_lvp.getTwoLinesAndBitmap().SecondLabel.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
_lvp.getTwoLinesAndBitmap().SecondLabel.setLeft(_lvp.getTwoLinesAndBitmap().Label.getLeft());
_lvp.getTwoLinesAndBitmap().SecondLabel.setWidth(_lvp.getTwoLinesAndBitmap().Label.getWidth());
_lvp.getTwoLinesAndBitmap().SecondLabel.setColor((int) (0xffdfdfdf));
// The ListView's own dividers are set transparent and 0 high, leaving the gray strip as the only
// separator.
_setdivider(_lvp,anywheresoftware.b4a.keywords.Common.Colors.Transparent,(int) (0));
_disablescroolbar(_lvp);
_icons = new List();
_items = new List();
_icons.Initialize();
_icons.Clear();
_items.Initialize();
_items.Clear();
// The first action depends on whether the song is already a favorite: Remove from favorites if so,
// otherwise Add to favorites. Without a favoritname file the song counts as not a favorite.
if (File.Exists(File.getDirInternal(),"favoritname")) { 
if (mostCurrent._check_dir._indexof(File.ReadList(File.getDirInternal(),"favoritdir"),File.ReadList(File.getDirInternal(),"favoritname"),_sdmenu,_smenu)!=-1) { 
_items.AddAll(Common.ArrayToList(new String[]{"Remove from favorites","Add to playlist","Play next","Set as ringtone","View album","View artist","Song info"}));
_icons.AddAll(Common.ArrayToList(new String[]{"icons8_heart_outline_208px.png","icons8_palylist_48px.png","icons8_play_button_circled_500px_1.png","icons8_notification_144px.png","icons8_music_record_480px.png","icons8_dancing_512px.png","icons8_info_500px.png"}));
 }else {
_items.AddAll(Common.ArrayToList(new String[]{"Add to favorites","Add to playlist","Play next","Set as ringtone","View album","View artist","Song info"}));
_icons.AddAll(Common.ArrayToList(new String[]{"icons8_favorites_48px.png","icons8_palylist_48px.png","icons8_play_button_circled_500px_1.png","icons8_notification_144px.png","icons8_music_record_480px.png","icons8_dancing_512px.png","icons8_info_500px.png"}));
 };
 }else {
_items.AddAll(Common.ArrayToList(new String[]{"Add to favorites","Add to playlist","Play next","Set as ringtone","View album","View artist","Song info"}));
_icons.AddAll(Common.ArrayToList(new String[]{"icons8_favorites_48px.png","icons8_palylist_48px.png","icons8_play_button_circled_500px_1.png","icons8_notification_144px.png","icons8_music_record_480px.png","icons8_dancing_512px.png","icons8_info_500px.png"}));
 };
{
// Items and icons are paired by index and the loop runs over the icon count, so both lists must
// stay the same length; each row's value is its text, which _listviewp_itemclick matches on.
final int limit97 = (int) (_icons.getSize()-1);
for (_i = 0;_i <= limit97 ;_i++ ) {
_lvp.AddTwoLinesAndBitmap2(BA.ObjectToCharSequence(_items.Get(_i)),BA.ObjectToCharSequence(""),Common.LoadBitmap(File.getDirAssets(),BA.ObjectToString(_icons.Get(_i))).getObject(),_items.Get(_i));
 }
};
// The CANCELL label's event name sends its taps to _cancell_click.
_cancell = new anywheresoftware.b4a.objects.LabelWrapper();
_cancell.Initialize(mostCurrent.activityBA,"CANCELL");
_cancell.setText(BA.ObjectToCharSequence("CANCELL"));
_cancell.setTextColor(0xfffc3967);
_cancell.setTextSize((float) (14));
_cancell.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("iransans.ttf"));
_cancell.setGravity(Gravity.CENTER);
_cancell.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._p1menu.AddView((android.view.View)(_cancell.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA),(int) (_lvp.getTop()+_lvp.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))),(int) (mostCurrent._p1menu.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),mostCurrent.activityBA));
mostCurrent._p2menu.setVisible(anywheresoftware.b4a.keywords.Common.False);
_color_view((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) mostCurrent._p2menu.getObject()),Colors.White,Common.DipToCurrent(10),(int) (0),Colors.White);
mostCurrent._pmenu.AddView((android.view.View)(mostCurrent._p2menu.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA),(int) (mostCurrent._pmenu.getHeight()/(double)2-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA)),(int) (mostCurrent._pmenu.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)),(int) (mostCurrent._pmenu.getHeight()-mostCurrent._pmenu.getHeight()/(double)2-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA)));
_question = new anywheresoftware.b4a.objects.LabelWrapper();
_question.Initialize(mostCurrent.activityBA,"");
_question.setGravity(Gravity.CENTER_VERTICAL+Gravity.LEFT);
_t1 = new CSBuilder();
_t1.Initialize().Size((int) (15)).Color(Colors.Black).Typeface(TypefaceWrapper.LoadFromAssets("iransans.ttf")).Append(BA.ObjectToCharSequence("Delete this song?")).Pop().Append(BA.ObjectToCharSequence("\n"));
_t1.Color(0xffa1a1a1).Size((int) (13)).Typeface(TypefaceWrapper.LoadFromAssets("iransans.ttf")).Append(BA.ObjectToCharSequence("Delete the song from your device too, otherwise"+"\n"+"it will still show up when scan for songs.")).Pop();
_t1.PopAll();
_question.setText(BA.ObjectToCharSequence(_t1.getObject()));
mostCurrent._p2menu.AddView((android.view.View)(_question.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),(int) (mostCurrent._p2menu.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA));
// The question label's height is its measured two-part text plus 5% of the width.
_question.setHeight((int) (new StringUtils().MeasureMultilineTextHeight((TextView)(_question.getObject()),BA.ObjectToCharSequence(_question.getText()))+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA)));
mostCurrent._checkdelete.Initialize(mostCurrent.activityBA,"checkdeletesong");
mostCurrent._checkdelete.setText(BA.ObjectToCharSequence(" Delete files from device too"));
mostCurrent._checkdelete.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._checkdelete.setTextSize((float) (13));
mostCurrent._checkdelete.setGravity(Gravity.CENTER_VERTICAL+Gravity.LEFT);
mostCurrent._checkdelete.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("iransans.ttf"));
mostCurrent._p2menu.AddView((android.view.View)(mostCurrent._checkdelete.getObject()),_question.getLeft(),(int) (_question.getTop()+_question.getHeight()),_question.getWidth(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
_delete = new anywheresoftware.b4a.objects.LabelWrapper();
_cancel2 = new anywheresoftware.b4a.objects.LabelWrapper();
// CANCELL takes the left half and DELETE the right half of the sheet at the same top and size;
// their event names send taps to _cancell_click and _delete_click.
_lib_desine(_cancel2,"CANCELL","CANCELL",(int) (14),0xfffc3967,Gravity.CENTER,(TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.LoadFromAssets("iransans_bold.ttf")),mostCurrent._p2menu,_question.getLeft(),(int) (mostCurrent._checkdelete.getTop()+mostCurrent._checkdelete.getHeight()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA)),(int) (mostCurrent._p2menu.getWidth()/(double)2-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (12),mostCurrent.activityBA));
_lib_desine(_delete,"DELETE","DELETE",(int) (14),0xfffc3967,Gravity.CENTER,(TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.LoadFromAssets("iransans_bold.ttf")),mostCurrent._p2menu,(int) (mostCurrent._p2menu.getWidth()/(double)2),_cancel2.getTop(),_cancel2.getWidth(),_cancel2.getHeight());
_l = new anywheresoftware.b4a.objects.LabelWrapper();
_l.Initialize(mostCurrent.activityBA,"");
_l.setColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
// A 1-dip light gray line at the sheet's middle separates the two labels.
mostCurrent._p2menu.AddView((android.view.View)(_l.getObject()),(int) (mostCurrent._p2menu.getWidth()/(double)2),_cancel2.getTop(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),_cancel2.getHeight());
// The sheet's height is fitted to its last row plus 2% of the width, then it is moved so its
// bottom sits 10% of the width above the bottom of _pmenu.
mostCurrent._p2menu.setHeight((int) (_cancel2.getTop()+_cancel2.getHeight()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)));
mostCurrent._p2menu.setTop((int) (mostCurrent._pmenu.getHeight()-mostCurrent._p2menu.getHeight()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA)));
return "";
}
/**
 * Opens the queue sheet, or shows Playlist is empty when either queue file is missing or listdir
 * holds 0 songs.
 */
public static String  _plistm_click() throws Exception{
// The Exists checks come first, so ReadList is reached only when both files exist.
if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listdir")) || anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listname")) || anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listdir").getSize()<=0) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Playlist is empty"),anywheresoftware.b4a.keywords.Common.False);
return "";
 };
mostCurrent._panelcolorlistview.SetVisibleAnimated((int) (200),anywheresoftware.b4a.keywords.Common.True);
// The sheet's top moves to a quarter of the activity height plus 10% of the width: 480 + 108 = 588
// px on a 1920 by 1080 screen.
mostCurrent._panellistview.SetLayoutAnimated((int) (200),mostCurrent._panellistview.getLeft(),(int) (mostCurrent._activity.getHeight()/(double)4+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA)),mostCurrent._panellistview.getWidth(),mostCurrent._panellistview.getHeight());
mostCurrent._lvlist.Show();
return "";
}
/**
 * A tap on the dim layer fades out the delete sheet and the layer itself.
 */
public static String  _pmenu_click() throws Exception{
mostCurrent._p2menu.SetVisibleAnimated((int) (200),anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pmenu.SetVisibleAnimated((int) (200),anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * A tap on the bar opens play_ui and finishes this screen when dir and name hold a non-empty
 * remembered song; otherwise the starter's play_puse sub toggles playback.
 */
public static String  _pmusic_click() throws Exception{
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"dir") && anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"name")) { 
if ((anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"dir").equals("") == false) && (anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"name").equals("") == false)) { 
com.SelroMex.MusicPlayer.play_ui._sexit = getObject();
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
/**
 * Asks the starter to move to the next song; this sub does not refresh the bar.
 */
public static String  _pnextm_click() throws Exception{
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._starter.getObject()),"nextmusic");
return "";
}
/**
 * Toggles playback through the starter's play_puse sub; the play icon changes only when _update
 * runs.
 */
public static String  _pplaym_click() throws Exception{
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._starter.getObject()),"play_puse");
return "";
}
/**
 * Creates the database wrapper once per process; it stays unopened until _activity_create
 * initializes it.
 */
public static String  _process_globals() throws Exception{
_sql1 = new SQL();
return "";
}
/**
 * Sets the ring from the live player: max is the duration and progress the position, with the same
 * red 1-dip finished stroke that _downmusic uses.
 */
public static String  _progres_im() throws Exception{
mostCurrent._mpv.setFinishedStrokeColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
mostCurrent._mpv.setFinishedStrokeWidth(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
mostCurrent._mpv.setMax(mostCurrent._starter._playmusic.getDuration());
mostCurrent._mpv.setProgress(mostCurrent._starter._playmusic.getPosition());
return "";
}
/**
 * Replaces the view's bitmap with a copy whose corners are rounded with radius _ir in pixels;
 * _get_about passes 180 dip converted to pixels.
 */
public static String  _rot(anywheresoftware.b4a.objects.ImageViewWrapper _img,int _ir) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _br = null;
com.rootsoft.imageprocessing.RSImageEffects _p1 = null;
_br = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_br = (anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(_img.getBitmap()));
_p1 = new com.rootsoft.imageprocessing.RSImageEffects();
_img.setBitmap((android.graphics.Bitmap)(_p1.RoundCorner((android.graphics.Bitmap)(_br.getObject()),_ir)));
return "";
}
/**
 * Puts the bitmap on the view, then sets FILL gravity so it stretches to the view's size.
 */
public static String  _setbitmapwithfitorfill(anywheresoftware.b4a.objects.B4XViewWrapper _imageview,anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper _bmp) throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _ivv = null;
_imageview.SetBitmap((android.graphics.Bitmap)(_bmp.getObject()));
_ivv = new anywheresoftware.b4a.objects.ImageViewWrapper();
_ivv = (anywheresoftware.b4a.objects.ImageViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ImageViewWrapper(), (android.widget.ImageView)(_imageview.getObject()));
_ivv.setGravity(Gravity.FILL);
return "";
}
/**
 * Sets a ListView's divider through reflection to a plain color drawable and then its height. The
 * height call must come second, because ListView.setDivider resets the divider height to the
 * drawable's intrinsic height.
 */
public static String  _setdivider(anywheresoftware.b4a.objects.ListViewWrapper _listviewwrapper,int _color,int _height) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_r.Target = (Object)(_listviewwrapper.getObject());
_cd.Initialize(_color,(int) (0));
_r.RunMethod4("setDivider",new Object[]{(Object)(_cd.getObject())},new String[]{"android.graphics.drawable.Drawable"});
_r.RunMethod2("setDividerHeight",BA.NumberToString(_height),"java.lang.int");
return "";
}
/**
 * Makes a label single-line with an ellipsis at the given end, passed as the name of a
 * TextUtils.TruncateAt constant such as END, and marks it selected.
 */
public static String  _setellipsize(anywheresoftware.b4a.objects.LabelWrapper _lab,String _where) throws Exception{
JavaObject _j = null;
_j = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _lab.getObject());
_j.RunMethod("setSingleLine",new Object[]{(Object)(anywheresoftware.b4a.keywords.Common.True)});
_j.RunMethod("setEllipsize",new Object[]{(Object)(_where)});
_j.RunMethod("setSelected",new Object[]{(Object)(anywheresoftware.b4a.keywords.Common.True)});
return "";
}
/**
 * Syncs the screen with the starter's current song: stores its key in playsong and its index in
 * aplay, sets the bar's title, artist and cover, switches the play icon between pause and play,
 * and rebinds both lists so the sound bars move to the new row.
 */
public static String  _update() throws Exception{
// The key uses the same folder/name form the row binders compare against.
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"playsong",mostCurrent._starter._sdir+"/"+mostCurrent._starter._sname);
mostCurrent._ltrack.setText(BA.ObjectToCharSequence(_about_song(mostCurrent._starter._sdir,mostCurrent._starter._sname,"Title")));
mostCurrent._lartist.setText(BA.ObjectToCharSequence(_about_song(mostCurrent._starter._sdir,mostCurrent._starter._sname,"Artist")));
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"aplay",BA.NumberToString(mostCurrent._starter._aplay));
_get_about(mostCurrent._starter._sdir,mostCurrent._starter._sname);
if (mostCurrent._starter._playmusic.IsPlaying()) { 
mostCurrent._implaym.setBackground((Drawable) _xml("pusemusic"));
 }else {
mostCurrent._implaym.setBackground((Drawable) _xml("play"));
 };
// A failure while rebinding the lists is logged and does not stop the update.
try {
mostCurrent._lvsong.notifyDataSetChanged();
mostCurrent._lvlist.notifyDataSetChanged();
 } 
       catch (Exception e8) {
			processBA.setLastException(e8);
Common.LogImpl("251052562",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * Removes one song from the queue: the row position comes from the tapped icon's tag, the removed
 * folder and name are stored in starter._sdclear and _snclear, both queue files are rewritten
 * without it, and the starter's clear sub runs last, after aplay has been adjusted.
 */
public static String  _vclear_click() throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _iv = null;
_iv = new anywheresoftware.b4a.objects.ImageViewWrapper();
_iv = (anywheresoftware.b4a.objects.ImageViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ImageViewWrapper(), (android.widget.ImageView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
// The old in-memory lists are emptied and then replaced by fresh reads of the files, so the
// removal applies to the stored queue.
mostCurrent._listdmenu.Clear();
mostCurrent._listnmenu.Clear();
mostCurrent._starter._sdclear = BA.ObjectToString(anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listdir").Get((int)(BA.ObjectToNumber(_iv.getTag()))));
mostCurrent._starter._snclear = BA.ObjectToString(anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listname").Get((int)(BA.ObjectToNumber(_iv.getTag()))));
mostCurrent._listdmenu = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listdir");
mostCurrent._listnmenu = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listname");
// The same index is removed from names and folders, keeping the two lists aligned.
mostCurrent._listnmenu.RemoveAt((int)(BA.ObjectToNumber(_iv.getTag())));
mostCurrent._listdmenu.RemoveAt((int)(BA.ObjectToNumber(_iv.getTag())));
anywheresoftware.b4a.keywords.Common.File.WriteList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listdir",mostCurrent._listdmenu);
anywheresoftware.b4a.keywords.Common.File.WriteList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listname",mostCurrent._listnmenu);
mostCurrent._lvlist.notifyDataSetChanged();
// A removed row above the playing one moves the playing index down by one; the playing row keeps
// its index for the starter's "clear".
if (BA.ObjectToNumber(_iv.getTag())<Double.parseDouble(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"aplay"))) { 
// Removing row 2 while aplay is 5 writes 4; removing row 5 or row 7 leaves 5.
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"aplay",BA.NumberToString((int) (Double.parseDouble(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"aplay"))-1)));
 };
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._starter.getObject()),"clear");
return "";
}
/**
 * Opens the context menu for the tapped favorite: the tag gives its index, which picks its name
 * and folder from the favorites files. _panelmenu runs only after that, because its title and
 * favorite check read those fields.
 */
public static String  _vmenu_click() throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _iv = null;
_iv = new anywheresoftware.b4a.objects.ImageViewWrapper();
_iv = (anywheresoftware.b4a.objects.ImageViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ImageViewWrapper(), (android.widget.ImageView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
mostCurrent._pmenu.SetVisibleAnimated((int) (200),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._p1menu.SetVisibleAnimated((int) (200),anywheresoftware.b4a.keywords.Common.True);
_apmenu = (int)(BA.ObjectToNumber(_iv.getTag()));
_smenu = BA.ObjectToString(anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"favoritname").Get(_apmenu));
_sdmenu = BA.ObjectToString(anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"favoritdir").Get(_apmenu));
_panelmenu();
return "";
}
/**
 * Loads a drawable resource by name, such as play or pusemusic, through XmlLayoutBuilder; callers
 * cast the result to Drawable.
 */
public static Object  _xml(String _nv) throws Exception{
return new XmlLayoutBuilder().GetDrawable(_nv);
}
}
