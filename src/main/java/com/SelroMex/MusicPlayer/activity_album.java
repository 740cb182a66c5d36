/*
 * Shows the songs of one album, read from tbl_album by the album name in _slac, and lets the user
 * play them, open a per-song menu, manage the play queue in a slide-up sheet and control playback
 * from a mini player bar at the bottom. The Android lifecycle methods in the upper half drive a BA
 * runtime: onCreate waits for the first layout pass, afterFirstLayout then runs _globals and
 * raises activity_create, and later UI events reach the underscore-prefixed static handlers by
 * lowercase name. The handlers share state through the static mostCurrent instance, the static SQL
 * handle and cursor, and small files in the internal directory (listdir, listname, aplay,
 * playsong, dir, name, repeat, favoritdir, favoritname) that the starter and other activities also
 * read and write. Playback itself is left to the starter, reached with CallSubNew calls such as
 * play, play_puse, nextmusic and clear.
 */
package com.SelroMex.MusicPlayer;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;

/**
 * At most one instance is meant to be live: onCreate finishes any earlier instance left in
 * previousOne, and the static handlers below reach views only through mostCurrent, so they work on
 * whichever instance registered last.
 */
public class activity_album extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and again in onResume, and cleared in onPause unless dontPause is set. Every
	 * static handler dereferences it to reach views, so those handlers must only run while an
	 * instance is current.
	 */
	public static activity_album mostCurrent;
	/**
	 * False from onCreate until WaitForLayout sees a measured width. Once true, any further posts
	 * of that runnable return at once, so creation runs a single time per instance.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only until the first activity_create of the process has been raised; it is passed to
	 * _activity_create as the first-time argument and then cleared for good.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide runtime, built by the first onCreate and reused by every later instance; event
	 * dispatch, lifecycle hooks and the paused flag all go through it.
	 */
	public static BA processBA;
	/**
	 * Runtime bound to this instance's layout. It stays null until afterFirstLayout builds it,
	 * which onResume uses to tell a fresh create, still waiting for layout, from a real resume.
	 */
	BA activityBA;
    /**
     * Wrapper of this activity that the static handlers use to add views and read the screen size;
     * built in afterFirstLayout, so onPause treats null here as creation not finished.
     */
    ActivityWrapper _activity;
    /**
     * Null until the first addMenuItem call; onCreateOptionsMenu returns false while it is still
     * null, so no menu appears.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak reference to an instance that paused without finishing. The next onCreate finishes it,
     * keeping one copy on the back stack; being weak, it does not hold a destroyed activity in
     * memory.
     */
    public static WeakReference<Activity> previousOne;
	/**
	 * When true, onPause still raises activity_pause but leaves the instance current and the
	 * runtime unpaused.
	 */
	public static boolean dontPause;
   
    /**
     * Returns the class object itself; handlers store it in play_ui._sexit and check_dir._project
     * before starting or calling those modules.
     */
    public static Class<?> getObject() {
		return activity_album.class;
	}
	/**
	 * Null until the first key press, then caches whether an activity_keypress handler exists so
	 * the lookup runs only once per instance; onKeyUpSubExist does the same for activity_keyup.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registered before anything else so that the layout poll and every static handler find
		// this instance.
		mostCurrent = this; 
        // The first instance in the process builds processBA and loads the handler table from this
        // class; later instances reuse it and instead finish a leftover paused instance.
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "com.SelroMex.MusicPlayer", "com.SelroMex.MusicPlayer.activity_album");
            processBA.loadHtSubs(this.getClass());
            // Screen density is stored once in BALayout so that dip-based sizes convert correctly
            // for every later layout.
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			// The p != this test keeps the instance being created from finishing itself when it is
			// the one still held in previousOne.
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (activity_album).");
				p.finish();
			}
		}
        // Marked paused here and unmarked only at the end of afterFirstLayout or later in
        // ResumeMessage, so the runtime sees no running activity until its views exist.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		
		// Drops the link to any earlier activity runtime; afterFirstLayout stores a weak reference
		// to the new one.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Reset for the new instance so that WaitForLayout will run creation again instead of
		// returning early.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The layout poll is posted here, 5 ms out, only when StarterHelper.startFromActivity
        // returns true; otherwise the runnable is only passed to that helper as an argument.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout has a non-zero width, because _activity_create and
	 * the helpers it calls size every view from the activity's width and height.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			// mostCurrent is null when the instance paused before layout finished; the poll then
			// stops without creating anything.
			if (mostCurrent == null)
				return;
            
			// A width of zero means no layout pass has happened yet, so the runnable re-posts
			// itself and tries again.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Pins the layout params to the measured pixel size, so the root keeps the size that
			// all child positions were computed from.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			// Set before afterFirstLayout runs so that a second pending poll returns immediately.
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds the activity runtime and wrapper, then raises globals, activity_create and
	 * activity_resume in that order.
	 */
	private void afterFirstLayout() {
        // A newer instance may have taken over while the poll was waiting; only the current one is
        // created.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.SelroMex.MusicPlayer", "com.SelroMex.MusicPlayer.activity_album");
        
		processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode the runtime is sent SHELL once per process and CREATE with the new
        // objects, and the activity wrapper is rebuilt for that mode.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.SelroMex.MusicPlayer.activity_album", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // The order matters: process globals first, then _globals through the globals event, then
        // activity_create, because _activity_create calls Initialize on the wrappers that _globals
        // allocates.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (activity_album) Create, isFirst = " + isFirst + " **");
        // Dispatched to _activity_create; isFirst is true only on the first creation in the
        // process.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_resume is raised only if this instance is still mostCurrent after
		// activity_create has run.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (activity_album) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        

        // invalidateOptionsMenu exists from API 11; it is called by reflection so the menu is
        // rebuilt with any items added during activity_create.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
    }
	/**
	 * Collects menu items added before the options menu is built; onCreateOptionsMenu turns each
	 * one into a real MenuItem.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled only when an activity_actionbarhomeclick
            // handler exists; any reflection failure is printed and the menu is still built.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that returns true has built the menu itself, so the items below are not added.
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
				        // The value 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, set only for items
				        // flagged addToBar.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
            // The event name is lowercased with the runtime's locale, so a click reaches the
            // handler named after it with _click appended.
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
      // The home button raises activity_actionbarhomeclick; every other item goes to the
      // framework, which then calls the item's own click listener.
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
    // The menu is always reported as ready to show, whatever the hook does.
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
	 * Raises the item's event with _click appended, passing the item title as sender; returning
	 * true tells the framework the click is handled.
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
    @Override
	 public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // A hook that returns true consumes the key before any handler sees it.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
            // Back (key code 4) on API 18 and later is reported consumed at once and handled on a
            // later handler turn, whatever activity_keypress then returns.
            if (keyCode == 4 && android.os.Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed hk = new HandleKeyDelayed();
                hk.kc = keyCode;
                BA.handler.post(hk);
                return true;
            }
            else {
                // Other keys go to activity_keypress synchronously; when it does not consume them,
                // the framework gets them.
                boolean res = new HandleKeyDelayed().runDirectly(keyCode);
                if (res)
                    return true;
            }
		}
		return super.onKeyDown(keyCode, event);	
	}
    /**
     * Runs activity_keypress either directly or as a posted runnable, with kc holding the key for
     * the posted case.
     */
    private class HandleKeyDelayed implements Runnable {
        int kc;
        public void run() {
            runDirectly(kc);
        }
        /**
         * A null or true result consumes the key. A false result finishes the activity for back
         * and passes other keys on; for example, _activity_keypress returns false for back when no
         * sheet or menu is open.
         */
        public boolean runDirectly(int keyCode) {
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            if (res == null || res == true) {
                return true;
            }
            else if (keyCode == 4) {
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
			// Same caching scheme as onKeyDown, for activity_keyup; a null or true result consumes
			// the key.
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
			// Replaces the stored intent so that getIntent returns the newest one.
			this.setIntent(intent);
            processBA.runHook("onnewintent", this, new Object[] {intent});
        }
    	@Override 
		public void onPause() {
			super.onPause();
            // Pauses that come before creation finished, with _activity still null, or for an
            // instance already replaced are ignored.
            if (_activity == null || this != mostCurrent)
                return;
            // Closes any open message box so it does not outlive the pause.
            anywheresoftware.b4a.Msgbox.dismiss(true);
            if (!dontPause)
                BA.LogInfo("** Activity (activity_album) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
            else
                BA.LogInfo("** Activity (activity_album) Pause event (activity is not paused). **");
            // The pause event gets the finishing flag, true when the user is closing the activity.
            if (mostCurrent != null)
                processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
            // With dontPause set, the instance stays current and the runtime unpaused.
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
			// Clears previousOne whichever instance it refers to.
			previousOne = null;
            processBA.runHook("ondestroy", this, null);
		}
     	@Override
		public void onResume() {
			super.onResume();

			// Becomes current again before the resume message is posted, so the message's check
			// passes.
			mostCurrent = this;
            anywheresoftware.b4a.Msgbox.isDismissing = false;
            if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
            	ResumeMessage rm = new ResumeMessage(mostCurrent);
            	BA.handler.post(rm);
            }
            processBA.runHook("onresume", this, null);
            
		}

        /**
         * Holds the instance weakly and raises activity_resume only if it is still current when
         * the message runs; a pause between post and run drops the event.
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
                BA.LogInfo("** Activity (activity_album) Resume **");
		        if (mostCurrent != null)
                    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[]) null);
			}
		}
		@Override
		protected void onActivityResult(int requestCode, int resultCode,
			 android.content.Intent data) {
				 // The runtime gets the full result first, then the hook receives only the request
				 // and result codes.
				 processBA.onActivityResult(requestCode, resultCode, data);
                 processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
		}
		/**
		 * Raises the globals event, which lands in _globals and allocates this instance's view
		 * wrappers and lists.
		 */
		private static void initializeGlobals() {
			processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
		}
        /**
         * Raises one activity_permissionresult event per permission, with true when the result is
         * 0 (PackageManager.PERMISSION_GRANTED). Both arrays are read at the same index.
         */
        public void onRequestPermissionsResult(int requestCode,
            String permissions[], int[] grantResults) {
            for (int i = 0;i < permissions.length;i++) {
                Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
                processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
            }
                
        }

/**
 * Calls initializeProcessGlobals on the package's main class by reflection; any failure is
 * rethrown unchecked and ends creation.
 */
public static void initializeProcessGlobals() {
    try {
        Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
    } catch (Exception e) {
        throw new RuntimeException(e);
    }
}

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Process-wide handle to songtbl.db in the internal directory, opened on first use in
 * _activity_create and shared by every instance.
 */
public static anywheresoftware.b4a.sql.SQL _sql1 = null;
/**
 * Cursor reused by each album query; it is closed after the rows are copied into _listd and
 * _listn.
 */
public static anywheresoftware.b4a.sql.SQL.CursorWrapper _cur = null;
/**
 * Album name matched, trimmed, against tbl_album.album and shown as the title. _process_globals
 * resets it to the empty string, so it must be set before this activity starts.
 */
public static String _slac = "";
public static int _apmenu = 0;
/**
 * File name of the song whose menu is open; always paired with _sdmenu, its folder.
 */
public static String _smenu = "";
public static String _sdmenu = "";
/**
 * Album song list; its item count, binding and clicks come from the lvsong_ handlers.
 */
public wir.hitex.recycler.Hitex_LayoutView _lvsong = null;
/**
 * Queue list inside the slide-up sheet, driven by the lvlist_ handlers from the listdir and
 * listname files.
 */
public wir.hitex.recycler.Hitex_LayoutView _lvlist = null;
/**
 * Content panel between the title bar and the mini player; holds the play-all row and the album
 * list.
 */
public anywheresoftware.b4a.objects.PanelWrapper _lpmenu = null;
/**
 * Folders of the album songs, parallel by index to _listn; row i of the album list is _listd(i)
 * plus _listn(i).
 */
public anywheresoftware.b4a.objects.collections.List _listd = null;
public anywheresoftware.b4a.objects.collections.List _listn = null;
/**
 * Mini player bar at the bottom of the screen, holding the cover, title, artist and three buttons.
 */
public anywheresoftware.b4a.objects.PanelWrapper _pmusic = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _immusic = null;
public anywheresoftware.b4a.objects.PanelWrapper _pplaym = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnextm = null;
public anywheresoftware.b4a.objects.PanelWrapper _plistm = null;
public anywheresoftware.b4a.objects.PanelWrapper _pimmusic = null;
/**
 * Title and artist of the current song in the mini player.
 */
public anywheresoftware.b4a.objects.LabelWrapper _ltrack = null;
public anywheresoftware.b4a.objects.LabelWrapper _lartist = null;
public anywheresoftware.b4a.objects.PanelWrapper _implaym = null;
public anywheresoftware.b4a.objects.PanelWrapper _imnextm = null;
public anywheresoftware.b4a.objects.PanelWrapper _imlistm = null;
/**
 * Ring progress view drawn around the play button; its maximum is the song duration and its
 * progress the play position.
 */
public circleprogressmasterwrapper.donutProgressMasterWrapper _mpv = null;
/**
 * Slide-up queue sheet, parked just below the screen until _plistm_click moves it up.
 */
public anywheresoftware.b4a.objects.PanelWrapper _panellistview = null;
/**
 * Full-screen dim layer behind the queue sheet; a tap on it closes the sheet.
 */
public anywheresoftware.b4a.objects.PanelWrapper _panelcolorlistview = null;
/**
 * In-memory copy of the queue (listdir and listname), parallel by index; the queue click handlers
 * use it to pick the song.
 */
public anywheresoftware.b4a.objects.collections.List _listdmenu = null;
public anywheresoftware.b4a.objects.collections.List _listnmenu = null;
/**
 * Full-screen dim overlay that holds the song menu (p1menu) and the delete confirmation (p2menu).
 */
public anywheresoftware.b4a.objects.PanelWrapper _pmenu = null;
public anywheresoftware.b4a.objects.LabelWrapper _lacp = null;
/**
 * Rounded menu card with the song title and its actions.
 */
public anywheresoftware.b4a.objects.PanelWrapper _p1menu = null;
/**
 * Rounded delete confirmation card, hidden until Delete is chosen.
 */
public anywheresoftware.b4a.objects.PanelWrapper _p2menu = null;
/**
 * Set in _panelmenu; _delete_click reads its checked state.
 */
public de.amberhome.objects.appcompat.ACCheckBoxWrapper _checkdelete = null;
/**
 * Play-all label whose text carries the album song count.
 */
public anywheresoftware.b4a.objects.LabelWrapper _liconsong = null;
public b4a.example.dateutils _dateutils = null;
/**
 * Handles to the app's other modules; the handlers here set their fields (for example
 * play_ui._sexit, starter._sdir) and then start them or call their subs.
 */
public com.SelroMex.MusicPlayer.main _main = null;
public com.SelroMex.MusicPlayer.activity_menu _activity_menu = null;
public com.SelroMex.MusicPlayer.play_ui _play_ui = null;
public com.SelroMex.MusicPlayer.activity_recentry _activity_recentry = null;
public com.SelroMex.MusicPlayer.activity_start _activity_start = null;
public com.SelroMex.MusicPlayer.activity_add _activity_add = null;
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
// Returns the requested ID3 field of a song, or a bitmap when awhat is "pic".
public static Object  _about_song(String _sdir,String _sname,String _awhat) throws Exception{
com.SelroMex.MusicPlayer.id3 _id=null;
Object _slabel = "";
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp = null;
// Builds a new id3 reader from the file on each call, so every label or cover lookup reads the
// file's tags again.
_id = new com.SelroMex.MusicPlayer.id3();
_id._initialize(processBA,_sdir,_sname);
_slabel = "";
// switchObjectToInt gives the index of awhat in this list; for example "Genre" is 7. A value
// outside the list matches no case, so the result stays the empty string.
switch (BA.switchObjectToInt(_awhat,"Album","Artist","Band","Bpm","Comment","Copyright","Directory","Genre","Title","Track","pic")) {
case 0:
_slabel = _id._album;
// An empty album tag falls back to "Music", so songs without one still show a label.
if ((_slabel).equals("")) { 
_slabel = "Music";
 };
 break;
case 1:
_slabel = _id._artist;
// An empty artist tag falls back to "Unknown artist".
if ((_slabel).equals("")) { 
_slabel = "Unknown artist";
 };
 break;
case 2:
_slabel = _id._band;
 break;
case 3:
_slabel = _id._bpm;
 break;
case 4:
_slabel = _id._comment;
 break;
case 5:
_slabel = _id._copyright;
 break;
case 6:
_slabel = _id._directory;
 break;
case 7:
_slabel = _id._genre;
 break;
case 8:
_slabel = _id._title;
// An empty title falls back to the file name cut before the first ".mp3", so "song.mp3" gives
// "song" and "a.mp3.mp3" gives "a". The name must contain ".mp3", in any case, or substring gets a negative end
// index and throws.
if ((_slabel).equals("")) { 
_slabel = _sname.substring((int) (0),_sname.toLowerCase().indexOf(".mp3"));
 };
 break;
case 9:
_slabel = _id._track;
 break;
// The "pic" case builds a bitmap from the bundled notes asset in both branches.
case 10:
_bmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
if (_id._haspictures) { 
_bmp.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icons8_musical_notes_480px.png");
 }else {
_bmp.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icons8_musical_notes_480px.png");
 };
 break;
}
;
// For "pic" the bitmap's underlying object is returned; for every other key, including unknown
// ones, the text label.
if ((_awhat).equals("pic")) { 
return _bmp.getObject();
 }else {
return _slabel;
 }
}
public static String  _activity_create(boolean _firsttime) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _labl = null;
anywheresoftware.b4a.objects.ImageViewWrapper _iback = null;
anywheresoftware.b4a.objects.ImageViewWrapper _iconplay = null;
// Runs once the root layout has its real size, so the activity's width and height below are valid.
mostCurrent._activity.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_labl = new anywheresoftware.b4a.objects.LabelWrapper();
_labl.Initialize(mostCurrent.activityBA,"");
// The title label shows the album name passed in through _slac.
_labl.setText(BA.ObjectToCharSequence(_slac));
_setellipsize(_labl,"END");
_labl.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_labl.setTextSize((float) (20));
_labl.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("iransans_medium.ttf"));
_labl.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
// The title sits 16%x from the left and is 15%x tall. On a 1000 px wide screen that is left 160
// and height 150, with width 1000 - 150 = 850.
mostCurrent._activity.AddView((android.view.View)(_labl.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (16),mostCurrent.activityBA),(int) (0),(int) (mostCurrent._activity.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (18),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),mostCurrent.activityBA));
_iback = new anywheresoftware.b4a.objects.ImageViewWrapper();
// The event prefix "back" sends taps to _back_click.
_iback.Initialize(mostCurrent.activityBA,"back");
_iback.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icons8_left_48px_1.png").getObject()));
_iback.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
// The back icon is 8%x square and centred on the title's middle. At 1000 px: title middle 75,
// minus 40 gives top 35, so the 80 px icon spans 35 to 115.
mostCurrent._activity.AddView((android.view.View)(_iback.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA),(int) ((double)(_labl.getTop()+(_labl.getHeight()/(double)2))-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (8),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (8),mostCurrent.activityBA));
mostCurrent._lpmenu.Initialize(mostCurrent.activityBA,"");
mostCurrent._lpmenu.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// The content panel starts below the title and stops 15%x above the bottom for the mini player. At
// 1000 x 1800 it is top 150 and height 1800 - 150 - 150 = 1500.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._lpmenu.getObject()),(int) (0),_labl.getTop()+_labl.getHeight(),(int) (mostCurrent._activity.getWidth()),(int) (mostCurrent._activity.getHeight()-_labl.getTop()-_labl.getHeight()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),mostCurrent.activityBA)));
_iconplay = new anywheresoftware.b4a.objects.ImageViewWrapper();
// The event prefix "iconplaysong" sends taps to _iconplaysong_click.
_iconplay.Initialize(mostCurrent.activityBA,"iconplaysong");
_iconplay.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icons8_circled_play_48px.png").getObject()));
_iconplay.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._lpmenu.AddView((android.view.View)(_iconplay.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (8),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (8),mostCurrent.activityBA));
mostCurrent._liconsong.Initialize(mostCurrent.activityBA,"");
mostCurrent._liconsong.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
mostCurrent._liconsong.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._liconsong.setTextSize((float) (15));
// The count label sits 2%x right of the play-all icon, at the same top and height.
mostCurrent._lpmenu.AddView((android.view.View)(mostCurrent._liconsong.getObject()),(int) (_iconplay.getLeft()+_iconplay.getWidth()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)),_iconplay.getTop(),(int) (mostCurrent._lpmenu.getWidth()-_iconplay.getLeft()+_iconplay.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA)),_iconplay.getHeight());
// The prefix "lvsong" routes item count, view creation, binding and clicks to the lvsong_
// handlers.
mostCurrent._lvsong.Initializer(mostCurrent.activityBA,"lvsong").ListView().Build();
// Row dividers use black at alpha 0x3c.
mostCurrent._lvsong.Divider().Add1((int) (0x3c000000),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)));
// The album list fills the panel below the play-all row. At 1000 px: left 40, top 40 + 80 + 40 =
// 160, width 1000 - 80 = 920, height 1500 - 160 = 1340.
mostCurrent._lpmenu.AddView((android.view.View)(mostCurrent._lvsong.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA),_iconplay.getTop()+_iconplay.getHeight()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA),(int) (mostCurrent._lpmenu.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (8),mostCurrent.activityBA)),(int) (mostCurrent._lpmenu.getHeight()-_iconplay.getTop()-_iconplay.getHeight()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA)));
mostCurrent._lvsong.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._activity.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// Builds the mini player bar at the bottom; it must exist before _update or _empty touch its
// views.
_downmusic();
// On first run the bundled database is copied from the assets into the internal directory, since
// it is opened from there.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"songtbl.db")==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"songtbl.db",anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"songtbl.db");
 };
if (_sql1.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
// The last argument is SQL's create-if-necessary flag; the handle stays open for the process.
_sql1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"songtbl.db",anywheresoftware.b4a.keywords.Common.True);
 };
// Builds the hidden queue sheet and reads the queue files into _listdmenu and _listnmenu.
_downlist();
// The prefix "pmenu" sends taps on the dim overlay to _pmenu_click, which closes the menu.
mostCurrent._pmenu.Initialize(mostCurrent.activityBA,"pmenu");
mostCurrent._pmenu.setVisible(anywheresoftware.b4a.keywords.Common.False);
// Black at alpha 0x1f dims the screen behind the song menu.
mostCurrent._pmenu.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (0x1f),(int) (0x00),(int) (0x00),(int) (0x00)));
mostCurrent._p1menu.Initialize(mostCurrent.activityBA,"");
mostCurrent._p2menu.Initialize(mostCurrent.activityBA,"");
// Added after every other view, so when visible the overlay draws above the title, list, sheet and
// mini player.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pmenu.getObject()),(int) (0),(int) (0),(int) (mostCurrent._activity.getWidth()),(int) (mostCurrent._activity.getHeight()));
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"songtbl.db")==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"songtbl.db",anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"songtbl.db");
 };
if (_sql1.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_sql1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"songtbl.db",anywheresoftware.b4a.keywords.Common.True);
 };
// Every row of the album, matched on the trimmed name in _slac; the query is parameterised, so the
// name is never spliced into the SQL.
_cur = (anywheresoftware.b4a.sql.SQL.CursorWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(_sql1.ExecQuery2("select * from  tbl_album WHERE album=?",new String[]{_slac.trim()}))));
// Both lists are emptied before filling so that they stay parallel by index with the cursor rows.
mostCurrent._listd.Initialize();
mostCurrent._listd.Clear();
mostCurrent._listn.Initialize();
mostCurrent._listn.Clear();
{
final int step34 = 1;
// The limit is rowCount - 1, so an album with no rows skips the loop and shows "Play all (0)".
final int limit34 = (int) (_cur.getRowCount()-1);
for (int _i = (int) (0) ; (step34 > 0 && _i <= limit34) || (step34 < 0 && _i >= limit34); _i = ((int)(0 + _i + step34))) {
_cur.setPosition(_i);
mostCurrent._listd.Add((Object)(_cur.GetString("dir")));
mostCurrent._listn.Add((Object)(_cur.GetString("name")));
 }
};
_cur.Close();
// Show binds the list now that _listd and _listn hold the rows.
mostCurrent._lvsong.Show();
// For example, twelve rows give "Play all (12)".
mostCurrent._liconsong.setText(BA.ObjectToCharSequence("Play all ("+BA.NumberToString(mostCurrent._listd.getSize())+")"));
return "";
}
/**
 * Returns true to consume back while a sheet or menu is open, so back closes that first.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
boolean _b = false;
_b = false;
switch (_keycode) {
case anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK:
// An open queue sheet is closed first: the dim fades out and the sheet slides back to the screen's
// bottom edge.
if (mostCurrent._panelcolorlistview.getVisible()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._panelcolorlistview.SetVisibleAnimated((int) (200),anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panellistview.SetLayoutAnimated((int) (200),mostCurrent._panellistview.getLeft(),mostCurrent._activity.getHeight(),mostCurrent._panellistview.getWidth(),mostCurrent._panellistview.getHeight());
_b = anywheresoftware.b4a.keywords.Common.True;
 }else if(mostCurrent._pmenu.getVisible()==anywheresoftware.b4a.keywords.Common.True) { 
_cancell_click();
_b = anywheresoftware.b4a.keywords.Common.True;
 }else {
// Otherwise back leaves for the menu activity and finishes this one; _b stays false for this path.
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._activity_menu.getObject()));
mostCurrent._activity.Finish();
 };
 break;
}
;
return _b;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
// When listdir exists but is empty, the mini player is reset and nothing else runs. The && stops
// before ReadList when the file is missing, so ReadList is never called on a missing file here.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listdir")==anywheresoftware.b4a.keywords.Common.True && anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listdir").getSize()<=0) { 
_empty();
return "";
 };
// While a song plays, the bar and both lists are refreshed from the starter's current song.
if (mostCurrent._starter._playmusic.IsPlaying()) { 
_update();
 };
return "";
}
public static String  _back_click() throws Exception{
// Same exit as back with nothing open: start the menu activity, then finish this one.
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._activity_menu.getObject()));
mostCurrent._activity.Finish();
return "";
}
/**
 * Handler for both CANCELL labels; hides the overlay and the delete card, each with a 200 ms fade.
 */
public static String  _cancell_click() throws Exception{
mostCurrent._pmenu.SetVisibleAnimated((int) (200),anywheresoftware.b4a.keywords.Common.False);
mostCurrent._p2menu.SetVisibleAnimated((int) (200),anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Re-queries the album rows and refreshes both lists and the "Play all" count.
 */
public static String  _checkd() throws Exception{
// Runs the same query as _activity_create, but refreshes the existing lists with
// notifyDataSetChanged instead of Show.
_cur = (anywheresoftware.b4a.sql.SQL.CursorWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(_sql1.ExecQuery2("select * from  tbl_album WHERE album=?",new String[]{_slac.trim()}))));
mostCurrent._listd.Initialize();
mostCurrent._listd.Clear();
mostCurrent._listn.Initialize();
mostCurrent._listn.Clear();
{
final int step3 = 1;
final int limit3 = (int) (_cur.getRowCount()-1);
for (int _i = (int) (0) ; (step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3); _i = ((int)(0 + _i + step3))) {
_cur.setPosition(_i);
mostCurrent._listd.Add((Object)(_cur.GetString("dir")));
mostCurrent._listn.Add((Object)(_cur.GetString("name")));
 }
};
_cur.Close();
mostCurrent._lvsong.notifyDataSetChanged();
mostCurrent._lvlist.notifyDataSetChanged();
mostCurrent._liconsong.setText(BA.ObjectToCharSequence("Play all ("+BA.NumberToString(mostCurrent._listd.getSize())+")"));
return "";
}
/**
 * parent is null; the sub only reaches static members through it, such as mostCurrent, which Java
 * resolves by type, so the null is never dereferenced.
 */
public static void  _clearlist_click() throws Exception{
ResumableSub_clearlist_click rsub = new ResumableSub_clearlist_click(null);
rsub.resume(processBA, null);
}
// State machine that asks for confirmation before clearing the current playlist.
public static class ResumableSub_clearlist_click extends BA.ResumableSub {
public ResumableSub_clearlist_click(com.SelroMex.MusicPlayer.activity_album parent) {
this.parent = parent;
}
com.SelroMex.MusicPlayer.activity_album parent;
/**
 * Holds the dialog's button code once the sub resumes after the dialog closes.
 */
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Each pass runs one state. The loop leaves on return, either at the end (state -1) or while
    // waiting for the dialog; resume is called again with the dialog result.
    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
break;

case 1:
this.state = 14;
// Errors from here until the end are routed to state 13, which logs them instead of throwing.
this.catchState = 13;
this.state = 3;
break;

case 3:
this.state = 4;
this.catchState = 13;
break;

case 4:
this.state = 11;
// A missing listdir makes ReadList throw, which catchState sends to the logging state; an empty
// queue skips the dialog.
if (anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listdir").getSize()>0) { 
this.state = 6;
}
break;

case 6:
this.state = 7;
// Asks with "ok" and "CANCELL" buttons and no icon; the final true lets a tap outside close the
// dialog.
anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence("Remove all song from this playlist?"),BA.ObjectToCharSequence(""),"ok","CANCELL","",(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null))),processBA,anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, null);
// Set before returning so the next resume continues by reading the result.
this.state = 15;
return;
case 15:
this.state = 7;
// The result arrives as the first element of the resume arguments.
_result = (Integer) result[0];
break;

case 7:
this.state = 10;
// Only the positive button clears; cancel or an outside tap fall through to the end.
if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
this.state = 9;
}
break;

case 9:
this.state = 10;
// Playback stops and the progress timer is disabled before the queue files are emptied, so the
// timer never sees the cleared state.
parent.mostCurrent._starter._playmusic.Stop();
parent.mostCurrent._starter._timeprogres.setEnabled(anywheresoftware.b4a.keywords.Common.False);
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
// Logs the exception that was recorded by the catch below.
anywheresoftware.b4a.keywords.Common.LogImpl("242467340",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(parent.mostCurrent.activityBA)),0);
break;

case 14:
this.state = -1;
this.catchState = 0;
break;

            }
        }
        catch (Exception e) {
            // Outside the guarded region (catchState 0) errors propagate; inside it the state
            // jumps to the catch state and the exception is stored for the log.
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
 * Gives a view a rounded background: fill color, corner radius, and then the two remaining values
 * passed to Initialize2 as the border arguments.
 */
public static String  _color_view(anywheresoftware.b4a.objects.ConcreteViewWrapper _view,int _color,int _radius,int _webcolor,int _strokecolor) throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _c = null;
_c = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_c.Initialize2(_color,_radius,_webcolor,_strokecolor);
_view.setBackground((android.graphics.drawable.Drawable)(_c.getObject()));
return "";
}
public static String  _delete_click() throws Exception{
// Tells check_dir that the delete comes from this activity.
mostCurrent._check_dir._project = getObject();
// The check box exists only once the menu was built (a missing file comes here without it).
mostCurrent._check_dir._check = BA.ObjectToString(mostCurrent._checkdelete.IsInitialized() && mostCurrent._checkdelete.getChecked());
// check_dir gets the selected folder, name and index, then runs its delete sub; the menu closes
// afterward.
mostCurrent._check_dir._sdmenu = _sdmenu;
mostCurrent._check_dir._smenu = _smenu;
mostCurrent._check_dir._apmenu = _apmenu;
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._check_dir.getObject()),"delete");
_cancell_click();
return "";
}
/**
 * Hides the list's vertical scroll bar by calling setVerticalScrollBarEnabled(false) through
 * reflection.
 */
public static String  _disablescroolbar(anywheresoftware.b4a.objects.ListViewWrapper _lv) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _ref = null;
_ref = new anywheresoftware.b4a.agraham.reflection.Reflection();
_ref.Target = (Object)(_lv.getObject());
_ref.RunMethod2("setVerticalScrollBarEnabled",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.False),"java.lang.boolean");
return "";
}
public static String  _downlist() throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _iv1 = null;
anywheresoftware.b4a.objects.LabelWrapper _lab1 = null;
anywheresoftware.b4a.objects.ImageViewWrapper _iclear = null;
// The lists are emptied first, so that if reading the queue files fails they stay empty rather
// than holding stale entries.
mostCurrent._listdmenu.Initialize();
mostCurrent._listdmenu.Clear();
mostCurrent._listnmenu.Initialize();
mostCurrent._listnmenu.Clear();
try { 
// A missing listdir or listname file throws here; the error is logged and the sheet is still
// built.
mostCurrent._listdmenu = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listdir");
mostCurrent._listnmenu = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listname");
 } 
       catch (Exception e6) {
			processBA.setLastException(e6);
anywheresoftware.b4a.keywords.Common.LogImpl("241680906",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
mostCurrent._panelcolorlistview.Initialize(mostCurrent.activityBA,"panelcolorlistview");
// Black at alpha 0x36 dims the screen behind the sheet; it starts hidden.
mostCurrent._panelcolorlistview.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (0x36),(int) (0x00),(int) (0x00),(int) (0x00)));
mostCurrent._panelcolorlistview.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._activity.AddView((android.view.View)(mostCurrent._panelcolorlistview.getObject()),(int) (0),(int) (0),(int) (mostCurrent._activity.getWidth()),(int) (mostCurrent._activity.getHeight()));
mostCurrent._panellistview.Initialize(mostCurrent.activityBA,"");
_color_view((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._panellistview.getObject()))),anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15)),(int) (0),(int) (0));
// The sheet is three quarters of the screen tall and parked just below the bottom edge. At 1800 px
// high: top 1800, height 1350.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._panellistview.getObject()),(int) (0),mostCurrent._activity.getHeight(),(int) (mostCurrent._activity.getWidth()),(int) (mostCurrent._activity.getHeight()-mostCurrent._activity.getHeight()/(double)4));
_iv1 = new anywheresoftware.b4a.objects.ImageViewWrapper();
_iv1.Initialize(mostCurrent.activityBA,"");
mostCurrent._panellistview.AddView((android.view.View)(_iv1.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6),mostCurrent.activityBA));
_lab1 = new anywheresoftware.b4a.objects.LabelWrapper();
_lab1.Initialize(mostCurrent.activityBA,"");
try { 
// The repeat file picks the mode: "1" in order, "2" shuffle, "3" repeat all, "4" repeat one, and a
// missing file means in order. Any other content leaves the icon and label empty.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"repeat")==anywheresoftware.b4a.keywords.Common.True) { 
if (anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"repeat").equals("1")) { 
_iv1.setBackground((android.graphics.drawable.Drawable)(_xml("otherb")));
_lab1.setText(BA.ObjectToCharSequence("Play is order("+BA.NumberToString(anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listdir").getSize())+" songs)"));
 }else if(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"repeat").equals("2")) { 
_iv1.setBackground((android.graphics.drawable.Drawable)(_xml("shuffieb")));
_lab1.setText(BA.ObjectToCharSequence("Shuffie("+BA.NumberToString(anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listdir").getSize())+" songs)"));
 }else if(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"repeat").equals("3")) { 
_iv1.setBackground((android.graphics.drawable.Drawable)(_xml("repeatb")));
_lab1.setText(BA.ObjectToCharSequence("Repeat("+BA.NumberToString(anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listdir").getSize())+" songs)"));
 }else if(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"repeat").equals("4")) { 
_iv1.setBackground((android.graphics.drawable.Drawable)(_xml("repeatoneb")));
_lab1.setText(BA.ObjectToCharSequence("repeat current song("+BA.NumberToString(anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listdir").getSize())+" songs)"));
 };
 }else {
// The count in each label is the size of the listdir file, so it reflects the stored queue.
_lab1.setText(BA.ObjectToCharSequence("Play is order("+BA.NumberToString(anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listdir").getSize())+" songs)"));
_iv1.setBackground((android.graphics.drawable.Drawable)(_xml("otherb")));
 };
 } 
       catch (Exception e104) {
			processBA.setLastException(e104);
anywheresoftware.b4a.keywords.Common.LogImpl("241680947",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
_lab1.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_lab1.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
_lab1.setTextSize((float) (15));
_lab1.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("iransans_medium.ttf"));
// The label width leaves the icon's span free on both sides. At 1000 px: icon at 50 plus 60 wide
// plus a 20 gap gives 130, so the width is 1000 - 260 = 740.
mostCurrent._panellistview.AddView((android.view.View)(_lab1.getObject()),(int) (_iv1.getLeft()+_iv1.getWidth()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)),(int) (_iv1.getTop()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA)),(int) (mostCurrent._panellistview.getWidth()-(_iv1.getLeft()+_iv1.getWidth()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA))*2),_iv1.getHeight()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA));
_iclear = new anywheresoftware.b4a.objects.ImageViewWrapper();
// The prefix "clearlist" sends taps on the broom icon to _clearlist_click.
_iclear.Initialize(mostCurrent.activityBA,"clearlist");
_iclear.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icons8_broom_100px.png").getObject()));
_iclear.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
// The clear icon sits 11%x from the right edge: at 1000 px, left 890 and 60 wide.
mostCurrent._panellistview.AddView((android.view.View)(_iclear.getObject()),(int) (mostCurrent._panellistview.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (11),mostCurrent.activityBA)),_iv1.getTop(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6),mostCurrent.activityBA));
// The prefix "lvlist" routes the queue list's count, rows and clicks to the lvlist_ handlers.
mostCurrent._lvlist.Initializer(mostCurrent.activityBA,"lvlist").ListView().Build();
mostCurrent._lvlist.Divider().Add1((int) (0x3c000000),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)));
mostCurrent._panellistview.AddView((android.view.View)(mostCurrent._lvlist.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA),_lab1.getTop()+_lab1.getHeight(),(int) (mostCurrent._panellistview.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA)),(int) (mostCurrent._panellistview.getHeight()-_lab1.getTop()-_lab1.getHeight()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA)));
// The queue list is bound only when both queue files exist, because its count and rows read them.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listdir") && anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listname")) { 
mostCurrent._lvlist.Show();
 };
return "";
}
public static String  _downmusic() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lab = null;
// The progress ring is created first so that it can be configured and added after the buttons.
mostCurrent._mpv.Initialize(processBA,"mpv");
mostCurrent._pmusic.Initialize(mostCurrent.activityBA,"pmusic");
mostCurrent._pmusic.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// The bar spans the full width and the bottom 15%x. At 1000 x 1800 it is top 1650 and height 150.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pmusic.getObject()),(int) (0),(int) (mostCurrent._activity.getHeight()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),mostCurrent.activityBA)),(int) (mostCurrent._activity.getWidth()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),mostCurrent.activityBA));
_lab = new anywheresoftware.b4a.objects.LabelWrapper();
_lab.Initialize(mostCurrent.activityBA,"");
// A 1 dip line in black at alpha 0x1e separates the bar from the list above.
_lab.setColor((int) (0x1e000000));
mostCurrent._pmusic.AddView((android.view.View)(_lab.getObject()),(int) (0),(int) (0),(int) (mostCurrent._pmusic.getWidth()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
mostCurrent._pimmusic.Initialize(mostCurrent.activityBA,"");
_color_view((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._pimmusic.getObject()))),(int) (0xfff4f4f4),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),(int) (0xfff4f4f4));
// The cover frame is square and vertically centred: the two halves of the height cancel, leaving
// top 2%x. For a 150 px bar at 1000 px wide that is top 20 and size 150 - 40 = 110, so 20 px
// remain below.
mostCurrent._pmusic.AddView((android.view.View)(mostCurrent._pimmusic.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA),(int) (mostCurrent._pmusic.getHeight()/(double)2-mostCurrent._pmusic.getHeight()/(double)2+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)),mostCurrent._pmusic.getHeight()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA),mostCurrent._pmusic.getHeight()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA));
mostCurrent._immusic = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._immusic.Initialize(mostCurrent.activityBA,"");
mostCurrent._immusic.setBackground((android.graphics.drawable.Drawable)(_xml("immusic")));
mostCurrent._pimmusic.AddView((android.view.View)(mostCurrent._immusic.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),mostCurrent._pimmusic.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),mostCurrent._pimmusic.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
mostCurrent._ltrack.Initialize(mostCurrent.activityBA,"");
// Title and artist each take half the cover's height, right of the cover, and end at the bar's
// middle. With the numbers above: left 180, width 500 - 110 - 50 = 340, height 55.
mostCurrent._pmusic.AddView((android.view.View)(mostCurrent._ltrack.getObject()),(int) (mostCurrent._pimmusic.getLeft()+mostCurrent._pimmusic.getWidth()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)),mostCurrent._pimmusic.getTop(),(int) (mostCurrent._pmusic.getWidth()/(double)2-mostCurrent._pimmusic.getWidth()-mostCurrent._pimmusic.getLeft()),(int) (mostCurrent._pimmusic.getHeight()/(double)2));
mostCurrent._lartist.Initialize(mostCurrent.activityBA,"");
mostCurrent._pmusic.AddView((android.view.View)(mostCurrent._lartist.getObject()),(int) (mostCurrent._pimmusic.getLeft()+mostCurrent._pimmusic.getWidth()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)),mostCurrent._ltrack.getTop()+mostCurrent._ltrack.getHeight(),(int) (mostCurrent._pmusic.getWidth()/(double)2-mostCurrent._pimmusic.getWidth()-mostCurrent._pimmusic.getLeft()),(int) (mostCurrent._pimmusic.getHeight()/(double)2));
mostCurrent._ltrack.setTextSize((float) (14));
mostCurrent._ltrack.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
mostCurrent._ltrack.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("iransans.ttf"));
mostCurrent._ltrack.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_setellipsize(mostCurrent._ltrack,"END");
mostCurrent._lartist.setTextSize((float) (12));
mostCurrent._lartist.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
mostCurrent._lartist.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("iransans.ttf"));
mostCurrent._lartist.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
_setellipsize(mostCurrent._lartist,"END");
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
mostCurrent._implaym.setBackground((android.graphics.drawable.Drawable)(_xml("play")));
mostCurrent._imnextm.setBackground((android.graphics.drawable.Drawable)(_xml("startmusic")));
mostCurrent._imlistm.setBackground((android.graphics.drawable.Drawable)(_xml("playlistmusic")));
// The play, next and queue buttons start 8%x right of the middle, 3%x apart. At 1000 px: lefts
// 580, 700 and 820, each 90 px square.
mostCurrent._pmusic.AddView((android.view.View)(mostCurrent._pplaym.getObject()),(int) (mostCurrent._pmusic.getWidth()/(double)2+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (8),mostCurrent.activityBA)),mostCurrent._pimmusic.getTop()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA),mostCurrent._pimmusic.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),mostCurrent._pimmusic.getHeight()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA));
mostCurrent._pmusic.AddView((android.view.View)(mostCurrent._pnextm.getObject()),mostCurrent._pplaym.getLeft()+mostCurrent._pplaym.getWidth()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA),mostCurrent._pimmusic.getTop()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA),mostCurrent._pimmusic.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),mostCurrent._pimmusic.getHeight()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA));
mostCurrent._pmusic.AddView((android.view.View)(mostCurrent._plistm.getObject()),mostCurrent._pnextm.getLeft()+mostCurrent._pnextm.getWidth()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA),mostCurrent._pimmusic.getTop()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA),mostCurrent._pimmusic.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),mostCurrent._pimmusic.getHeight()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA));
_color_view((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._pplaym.getObject()))),(int) (0xfff4f4f4),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),(int) (0xfff4f4f4));
_color_view((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._pnextm.getObject()))),(int) (0xfff4f4f4),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),(int) (0xfff4f4f4));
_color_view((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._plistm.getObject()))),(int) (0xfff4f4f4),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),(int) (0xfff4f4f4));
mostCurrent._pplaym.AddView((android.view.View)(mostCurrent._implaym.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),mostCurrent._pplaym.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA),mostCurrent._pplaym.getHeight()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA));
mostCurrent._pnextm.AddView((android.view.View)(mostCurrent._imnextm.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),mostCurrent._pplaym.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA),mostCurrent._pplaym.getHeight()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA));
mostCurrent._plistm.AddView((android.view.View)(mostCurrent._imlistm.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),mostCurrent._pplaym.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA),mostCurrent._pplaym.getHeight()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA));
// The ring is added last and is 1%x larger on each side than the play button: left 570, size 110
// in the example above.
mostCurrent._pmusic.AddView((android.view.View)(mostCurrent._mpv.getObject()),(int) (mostCurrent._pplaym.getLeft()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA)),(int) (mostCurrent._pplaym.getTop()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA)),(int) (mostCurrent._pplaym.getWidth()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)),(int) (mostCurrent._pplaym.getHeight()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)));
// The last song is restored only when both the dir and name files exist and hold text; otherwise
// the defaults below are shown.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"dir") && anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"name") && anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"dir").equals("")==anywheresoftware.b4a.keywords.Common.False && anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"name").equals("")==anywheresoftware.b4a.keywords.Common.False) { 
_get_about(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"dir"),anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"name"));
mostCurrent._ltrack.setText(BA.ObjectToCharSequence(_about_song(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"dir"),anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"name"),"Title")));
mostCurrent._lartist.setText(BA.ObjectToCharSequence(_about_song(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"dir"),anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"name"),"Artist")));
try { 
// Duration and progress are stored as text and parsed as doubles; a missing or unparsable file is
// logged and the ring keeps its current values.
mostCurrent._mpv.setMax((int) (Double.parseDouble(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Duration"))));
mostCurrent._mpv.setProgress((int) (Double.parseDouble(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"progress"))));
 } 
       catch (Exception e155) {
			processBA.setLastException(e155);
anywheresoftware.b4a.keywords.Common.LogImpl("242598500",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
// Red 1 dip stroke once a song is loaded; the 15 px width set earlier is replaced here.
mostCurrent._mpv.setFinishedStrokeColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
mostCurrent._mpv.setFinishedStrokeWidth(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
 }else {
// Default texts show the app's label name and a fixed tagline when no song is stored.
mostCurrent._ltrack.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Application.getLabelName()));
mostCurrent._lartist.setText(BA.ObjectToCharSequence("Feel the  beat"));
mostCurrent._mpv.setProgress((int) (0));
mostCurrent._immusic.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icons8_musical_notes_480px-Recovered.png").getObject()));
mostCurrent._immusic.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._implaym.setBackground((android.graphics.drawable.Drawable)(_xml("play")));
 };
return "";
}
/**
 * Resets the stored queue and current song and returns the mini player to its empty look.
 */
public static String  _empty() throws Exception{
// An empty playsong means no list row matches the playing song, so no sound-bars animation shows
// after the refresh below.
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"playsong","");
mostCurrent._ltrack.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Application.getLabelName()));
mostCurrent._lartist.setText(BA.ObjectToCharSequence("Feel the  beat"));
// aplay is written twice; the later write leaves it as the empty string, replacing the 0 written
// here.
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"aplay",BA.NumberToString(0));
mostCurrent._listdmenu.Clear();
mostCurrent._listnmenu.Clear();
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"dir","");
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"name","");
// Writing the cleared lists makes listdir empty, which _activity_resume later takes as an empty
// queue.
anywheresoftware.b4a.keywords.Common.File.WriteList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listdir",mostCurrent._listdmenu);
anywheresoftware.b4a.keywords.Common.File.WriteList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listname",mostCurrent._listnmenu);
mostCurrent._mpv.setProgress((int) (0));
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"aplay","");
mostCurrent._immusic.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icons8_musical_notes_480px-Recovered.png").getObject()));
mostCurrent._immusic.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._implaym.setBackground((android.graphics.drawable.Drawable)(_xml("play")));
mostCurrent._lvsong.notifyDataSetChanged();
mostCurrent._lvlist.notifyDataSetChanged();
return "";
}
/**
 * Shows the song's embedded cover in the mini player, or the bundled notes image when there is
 * none or reading fails, and rounds its corners in each case.
 */
public static String  _get_about(String _sdir,String _sname) throws Exception{
com.SelroMex.MusicPlayer.id3 _id=null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp = null;
try { 
_id = new com.SelroMex.MusicPlayer.id3();
_id._initialize(processBA,_sdir,_sname);
if (_id._haspictures) { 
_bmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
// The cover bitmap comes straight from the id3 reader; the wrapper created just above is replaced.
_bmp = _id._cover();
mostCurrent._immusic.SetBackgroundImageNew((android.graphics.Bitmap)(_bmp.getObject()));
mostCurrent._immusic.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_rot(mostCurrent._immusic,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (180)));
 }else {
mostCurrent._immusic.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icons8_musical_notes_480px.png").getObject()));
mostCurrent._immusic.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_rot(mostCurrent._immusic,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (180)));
 };
 } 
       catch (Exception e10) {
			processBA.setLastException(e10);
mostCurrent._immusic.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icons8_musical_notes_480px.png").getObject()));
mostCurrent._immusic.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_rot(mostCurrent._immusic,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (180)));
 };
return "";
}
/**
 * Allocates fresh wrappers and lists for the new instance; _activity_create and the helpers it
 * calls then Initialize and place them.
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
// index of the song whose menu was opened
_apmenu = 0;
mostCurrent._smenu = "";
mostCurrent._sdmenu = "";
mostCurrent._p1menu = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._p2menu = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._checkdelete = new de.amberhome.objects.appcompat.ACCheckBoxWrapper();
mostCurrent._liconsong = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
public static String  _iconplaysong_click() throws Exception{
// An album without songs does nothing here.
if (mostCurrent._listd.getSize()>=1) { 
// The shortcut is taken only when the queue is already this album.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"aplay") && anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"aplay").equals(BA.NumberToString(0)) && anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listdir").getObject().equals(mostCurrent._listd.getObject()) && anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listname").getObject().equals(mostCurrent._listn.getObject())) { 
// With the album already queued from its first song, a playing song opens the full player and a
// stopped one just toggles play.
if (mostCurrent._starter._playmusic.IsPlaying()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._play_ui._sexit = getObject();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._play_ui.getObject()));
mostCurrent._activity.Finish();
 }else {
_pplaym_click();
 };
 }else {
// The queue files are replaced with the album's lists, and aplay is set back to 0.
anywheresoftware.b4a.keywords.Common.File.WriteList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listdir",mostCurrent._listd);
anywheresoftware.b4a.keywords.Common.File.WriteList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listname",mostCurrent._listn);
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"aplay",BA.NumberToString(0));
// The queue is read back from the files so that _listdmenu and _listnmenu match what was written.
mostCurrent._listdmenu = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listdir");
mostCurrent._listnmenu = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listname");
// While music plays, the first song starts only if playsong exists; when it is missing nothing new
// starts, but _update still runs.
if (mostCurrent._starter._playmusic.IsPlaying()==anywheresoftware.b4a.keywords.Common.True) { 
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"playsong")==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"playsong",BA.ObjectToString(mostCurrent._listd.Get((int) (0)))+"/"+BA.ObjectToString(mostCurrent._listn.Get((int) (0))));
mostCurrent._lvsong.notifyDataSetChanged();
mostCurrent._starter._sdir = BA.ObjectToString(mostCurrent._listd.Get((int) (0)));
mostCurrent._starter._sname = BA.ObjectToString(mostCurrent._listn.Get((int) (0)));
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._starter.getObject()),"play");
 };
 }else {
// The playsong text is folder/name, the same shape the list rows use in their tags to mark the
// playing song.
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"playsong",BA.ObjectToString(mostCurrent._listd.Get((int) (0)))+"/"+BA.ObjectToString(mostCurrent._listn.Get((int) (0))));
mostCurrent._lvsong.notifyDataSetChanged();
mostCurrent._starter._sdir = BA.ObjectToString(mostCurrent._listd.Get((int) (0)));
mostCurrent._starter._sname = BA.ObjectToString(mostCurrent._listn.Get((int) (0)));
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._starter.getObject()),"play");
 };
// Refreshes the mini player and both lists from the starter's current song.
_update();
 };
 };
return "";
}
/**
 * Initializes a label with the given event prefix, text, size, color, gravity and typeface and
 * adds it to the panel at the given bounds.
 */
public static String  _lib_desine(anywheresoftware.b4a.objects.LabelWrapper _lab,String _tag,String _text,int _textsize,int _color,int _gravity,anywheresoftware.b4a.keywords.constants.TypefaceWrapper _type,anywheresoftware.b4a.objects.PanelWrapper _p,int _left,int _top,int _width,int _height) throws Exception{
_lab.Initialize(mostCurrent.activityBA,_tag);
_lab.setText(BA.ObjectToCharSequence(_text));
_lab.setTextSize((float) (_textsize));
_lab.setTextColor(_color);
_lab.setGravity(_gravity);
_lab.setTypeface((android.graphics.Typeface)(_type.getObject()));
_p.AddView((android.view.View)(_lab.getObject()),_left,_top,_width,_height);
return "";
}
public static String  _listviewp_itemclick(int _position,Object _value) throws Exception{
anywheresoftware.b4a.objects.collections.List _favoritdir = null;
anywheresoftware.b4a.objects.collections.List _favoritname = null;
// The value is the clicked item's text, since _panelmenu passes each menu label as the item's
// return value.
if (_value.equals((Object)("Remove from favorites"))==anywheresoftware.b4a.keywords.Common.True || _value.equals((Object)("Add to favorites"))==anywheresoftware.b4a.keywords.Common.True) { 
_favoritdir = new anywheresoftware.b4a.objects.collections.List();
_favoritname = new anywheresoftware.b4a.objects.collections.List();
_favoritdir.Initialize();
_favoritname.Initialize();
_favoritname.Clear();
_favoritdir.Clear();
// The test only looks at favoritname but reads both files, so both must exist together.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"favoritname")==anywheresoftware.b4a.keywords.Common.True) { 
_favoritdir = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"favoritdir");
_favoritname = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"favoritname");
// check_dir._indexof returns the index where both the folder and the name match, or -1.
int _fav = mostCurrent._check_dir._indexof(_favoritdir,_favoritname,mostCurrent._sdmenu,mostCurrent._smenu);
if (_fav!=-1) { 
// The index where the folder and the name both match is applied to both lists, so favoritdir and
// favoritname stay parallel.
_favoritdir.RemoveAt(_fav);
_favoritname.RemoveAt(_fav);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("1 song removed"),anywheresoftware.b4a.keywords.Common.False);
 }else {
_favoritdir.Add((Object)(mostCurrent._sdmenu));
_favoritname.Add((Object)(mostCurrent._smenu));
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Added to favorites"),anywheresoftware.b4a.keywords.Common.False);
 };
 }else {
// Without a favoritname file, the song starts a new favorites list of one.
_favoritdir.Add((Object)(mostCurrent._sdmenu));
_favoritname.Add((Object)(mostCurrent._smenu));
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Added to favorites"),anywheresoftware.b4a.keywords.Common.False);
 };
// Both lists are written after any change, so the files stay the same length.
anywheresoftware.b4a.keywords.Common.File.WriteList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"favoritdir",_favoritdir);
anywheresoftware.b4a.keywords.Common.File.WriteList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"favoritname",_favoritname);
mostCurrent._lvsong.notifyDataSetChanged();
_cancell_click();
 }else if (_value.equals((Object)("Add to playlist"))==anywheresoftware.b4a.keywords.Common.True) { 
// activity_playlist gets aclick 1 and the song's folder and name before it starts.
mostCurrent._activity_playlist._aclick = (int) (1);
mostCurrent._activity_playlist._dirsong = BA.ObjectToString(mostCurrent._listd.Get(_apmenu));
mostCurrent._activity_playlist._namesong = BA.ObjectToString(mostCurrent._listn.Get(_apmenu));
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._activity_playlist.getObject()));
_cancell_click();
 }else if (_value.equals((Object)("View artist"))==anywheresoftware.b4a.keywords.Common.True) { 
// The artist activity is started with the song's artist tag, or "Unknown artist", as its _slac.
mostCurrent._activity_artist._slac = BA.ObjectToString(_about_song(BA.ObjectToString(mostCurrent._listd.Get(_apmenu)),BA.ObjectToString(mostCurrent._listn.Get(_apmenu)),"Artist"));
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._activity_artist.getObject()));
_cancell_click();
 }else if (_value.equals((Object)("Play next"))==anywheresoftware.b4a.keywords.Common.True) { 
// Folder and name are compared joined with no separator; a match means the chosen song is the
// current one, so the full player opens instead.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"dir") && (anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"dir")+anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"name")).equals(BA.ObjectToString(mostCurrent._listd.Get(_apmenu))+BA.ObjectToString(mostCurrent._listn.Get(_apmenu)))) { 
mostCurrent._play_ui._sexit = getObject();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._play_ui.getObject()));
mostCurrent._activity.Finish();
 }else {
// Play next stores the album's entries at _apmenu for the starter to pick up.
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"nextdir",BA.ObjectToString(mostCurrent._listd.Get(_apmenu)));
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"nextname",BA.ObjectToString(mostCurrent._listn.Get(_apmenu)));
_cancell_click();
 };
 }else if (_value.equals((Object)("Song info"))==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._activity_info._sdir = BA.ObjectToString(mostCurrent._listd.Get(_apmenu));
mostCurrent._activity_info._sname = BA.ObjectToString(mostCurrent._listn.Get(_apmenu));
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._activity_info.getObject()));
_cancell_click();
 }else if (_value.equals((Object)("Set as ringtone"))==anywheresoftware.b4a.keywords.Common.True) { 
// The song is added to the media store and that entry becomes the phone's ringtone.
anywheresoftware.b4a.phone.RingtoneManagerWrapper _rm = new anywheresoftware.b4a.phone.RingtoneManagerWrapper();
// The last four booleans are the flags AddToMediaStore takes; its return value is what SetDefault
// makes the ringtone.
_rm.SetDefault(_rm.TYPE_RINGTONE,_rm.AddToMediaStore(mostCurrent._sdmenu,mostCurrent._smenu,BA.ObjectToString(_about_song(mostCurrent._sdmenu,mostCurrent._smenu,"Title")),anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True));
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Ringtone set"),anywheresoftware.b4a.keywords.Common.False);
_cancell_click();
 }else if (_value.equals((Object)("Delete"))==anywheresoftware.b4a.keywords.Common.True) { 
// Delete swaps the menu card for the confirmation card without closing the overlay.
mostCurrent._p1menu.SetVisibleAnimated((int) (200),anywheresoftware.b4a.keywords.Common.False);
mostCurrent._p2menu.SetVisibleAnimated((int) (200),anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * The count comes from the listdir file, so the queue list shows what is stored, not the in-memory
 * copy.
 */
public static int  _lvlist_getitemcount() throws Exception{
return anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listdir").getSize();
}
public static String  _lvlist_itemclick(anywheresoftware.b4a.objects.PanelWrapper _p,int _position) throws Exception{
// A tap on a song that still exists makes the in-memory queue the stored one and stores its
// position as aplay.
if (anywheresoftware.b4a.keywords.Common.File.Exists(BA.ObjectToString(mostCurrent._listdmenu.Get(_position)),BA.ObjectToString(mostCurrent._listnmenu.Get(_position)))) { 
anywheresoftware.b4a.keywords.Common.File.WriteList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listdir",mostCurrent._listdmenu);
anywheresoftware.b4a.keywords.Common.File.WriteList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listname",mostCurrent._listnmenu);
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"aplay",BA.NumberToString(_position));
 };
if (mostCurrent._starter._playmusic.IsPlaying()==anywheresoftware.b4a.keywords.Common.True) { 
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"playsong")==anywheresoftware.b4a.keywords.Common.True) { 
// Tapping the song already playing opens the full player and finishes this activity.
if (anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"playsong").equals(BA.ObjectToString(mostCurrent._listdmenu.Get(_position))+"/"+BA.ObjectToString(mostCurrent._listnmenu.Get(_position)))) { 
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
// A song whose file is gone is selected and passed to _delete_click, which hands it to check_dir
// for removal instead of playing it.
_apmenu = _position;
mostCurrent._sdmenu = BA.ObjectToString(mostCurrent._listdmenu.Get(_apmenu));
mostCurrent._smenu = BA.ObjectToString(mostCurrent._listnmenu.Get(_apmenu));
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
mostCurrent._sdmenu = BA.ObjectToString(mostCurrent._listdmenu.Get(_apmenu));
mostCurrent._smenu = BA.ObjectToString(mostCurrent._listnmenu.Get(_apmenu));
_delete_click();
return "";
 };
 };
_update();
return "";
}
public static String  _lvlist_onbindviewholder(anywheresoftware.b4a.objects.PanelWrapper _itemview,int _position) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _label1 = null;
anywheresoftware.b4a.objects.LabelWrapper _label2 = null;
anywheresoftware.b4a.objects.ImageViewWrapper _iv1 = null;
ir.hitexroid.lottie.Hitex_LottieAnimationView _lotite = null;
_label1 = new anywheresoftware.b4a.objects.LabelWrapper();
// Children are fetched by index in the order _lvlist_oncreateviewholder added them: title,
// subtitle, delete icon, animation.
_label1 = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_itemview.GetView((int) (0)).getObject()));
_label2 = new anywheresoftware.b4a.objects.LabelWrapper();
_label2 = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_itemview.GetView((int) (1)).getObject()));
_iv1 = new anywheresoftware.b4a.objects.ImageViewWrapper();
_iv1 = (anywheresoftware.b4a.objects.ImageViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ImageViewWrapper(), (android.widget.ImageView)(_itemview.GetView((int) (2)).getObject()));
_lotite = new ir.hitexroid.lottie.Hitex_LottieAnimationView();
_lotite = (ir.hitexroid.lottie.Hitex_LottieAnimationView) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new ir.hitexroid.lottie.Hitex_LottieAnimationView(), (com.airbnb.lottie.LottieAnimationView)(_itemview.GetView((int) (3)).getObject()));
_iv1.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icons8_delete_48px.png").getObject()));
_iv1.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
// Title, artist and album are all read through _about_song, each call reading the listdir and
// listname files again.
_label1.setText(BA.ObjectToCharSequence(_about_song(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listdir").Get(_position)),BA.ObjectToString(anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listname").Get(_position)),"Title")));
_label1.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
_label1.setTextSize((float) (14));
_label1.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_label1.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("iransans.ttf"));
_setellipsize(_label1,"END");
_label2.setText(BA.ObjectToCharSequence("📂 "+BA.ObjectToString(_about_song(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listdir").Get(_position)),BA.ObjectToString(anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listname").Get(_position)),"Artist"))+" -"+BA.ObjectToString(_about_song(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listdir").Get(_position)),BA.ObjectToString(anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listname").Get(_position)),"Album"))));
_label2.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
_label2.setTextSize((float) (12));
_label2.setTextColor((int) (0xffbbbbbb));
_label2.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("iransans.ttf"));
_setellipsize(_label2,"END");
_lotite.SetAnimation(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"4080-sound-bars-animation.json");
_lotite.SetLoop(anywheresoftware.b4a.keywords.Common.True);
_lotite.setVisible(anywheresoftware.b4a.keywords.Common.False);
// The tag holds folder/name, the same text _update writes to playsong, so the two can be compared
// directly.
_label1.setTag((Object)(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listdir").Get(_position))+"/"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listname").Get(_position))));
// The sound-bars animation shows only on the row of the song in playsong; it plays while music
// plays and is paused otherwise.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"playsong")==anywheresoftware.b4a.keywords.Common.True) { 
if (_label1.getTag().equals((Object)(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"playsong")))) { 
if (mostCurrent._starter._playmusic.IsPlaying()==anywheresoftware.b4a.keywords.Common.True) { 
_lotite.PlayAnimation();
 }else {
_lotite.PauseAnimation();
 };
_lotite.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
 };
// The row position stored in the tag tells _vclear_click which queue entry to remove.
_iv1.setTag((Object)(_position));
// Row height is the subtitle's bottom plus 2%x. At 1000 px: title top 10 and 80 tall, subtitle
// ends at 170, so the row is 190 and the 60 px icon sits at 95 - 30 = 65.
_itemview.setHeight((int) (_label2.getTop()+_label2.getHeight()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)));
_iv1.setTop((int) (_itemview.getHeight()/(double)2-_iv1.getHeight()/(double)2));
_lotite.setTop(_iv1.getTop());
return "";
}
public static String  _lvlist_oncreateviewholder(anywheresoftware.b4a.objects.PanelWrapper _itemview,int _viewtype) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _label1 = null;
anywheresoftware.b4a.objects.LabelWrapper _label2 = null;
anywheresoftware.b4a.objects.ImageViewWrapper _iv1 = null;
ir.hitexroid.lottie.Hitex_LottieAnimationView _lotite = null;
_label1 = new anywheresoftware.b4a.objects.LabelWrapper();
_label2 = new anywheresoftware.b4a.objects.LabelWrapper();
_label1.Initialize(mostCurrent.activityBA,"");
_label2.Initialize(mostCurrent.activityBA,"");
_iv1 = new anywheresoftware.b4a.objects.ImageViewWrapper();
// The prefix "vclear" sends taps on the delete icon to _vclear_click.
_iv1.Initialize(mostCurrent.activityBA,"vclear");
_lotite = new ir.hitexroid.lottie.Hitex_LottieAnimationView();
_lotite.Initialize(mostCurrent.activityBA,"");
// The labels leave the right 30%x free for the animation and the delete icon.
_itemview.AddView((android.view.View)(_label1.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA),(int) (_itemview.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (8),mostCurrent.activityBA));
_itemview.AddView((android.view.View)(_label2.getObject()),_label1.getLeft(),(int) (_label1.getTop()+_label1.getHeight()),(int) (_label1.getWidth()),_label1.getHeight());
_itemview.AddView((android.view.View)(_iv1.getObject()),(int) (_itemview.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6),mostCurrent.activityBA)),(int) (_label1.getTop()+_label1.getHeight()/(double)2-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6),mostCurrent.activityBA));
// The animation sits 8%x plus one icon width left of the delete icon.
_itemview.AddView((android.view.View)(_lotite.getObject()),(int) (_iv1.getLeft()-_iv1.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (8),mostCurrent.activityBA)),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6),mostCurrent.activityBA));
return "";
}
public static int  _lvsong_getitemcount() throws Exception{
// The album list's count is the size of _listd, filled by the album query.
return mostCurrent._listd.getSize();
}
public static String  _lvsong_itemclick(anywheresoftware.b4a.objects.PanelWrapper _p,int _position) throws Exception{
// The album becomes the stored queue only when the tapped file exists; the tapped row is stored as
// aplay and the queue is read back into memory.
if (anywheresoftware.b4a.keywords.Common.File.Exists(BA.ObjectToString(mostCurrent._listd.Get(_position)),BA.ObjectToString(mostCurrent._listn.Get(_position)))) { 
anywheresoftware.b4a.keywords.Common.File.WriteList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listdir",mostCurrent._listd);
anywheresoftware.b4a.keywords.Common.File.WriteList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listname",mostCurrent._listn);
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"aplay",BA.NumberToString(_position));
mostCurrent._listdmenu = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listdir");
mostCurrent._listnmenu = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listname");
 };
if (mostCurrent._starter._playmusic.IsPlaying()==anywheresoftware.b4a.keywords.Common.True) { 
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"playsong")==anywheresoftware.b4a.keywords.Common.True) { 
// Tapping the playing song opens the full player and finishes this activity.
if (anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"playsong").equals(BA.ObjectToString(mostCurrent._listd.Get(_position))+"/"+BA.ObjectToString(mostCurrent._listn.Get(_position)))) { 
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
// A missing file selects the song and passes it to _delete_click instead of playing.
_apmenu = _position;
mostCurrent._sdmenu = BA.ObjectToString(mostCurrent._listd.Get(_apmenu));
mostCurrent._smenu = BA.ObjectToString(mostCurrent._listn.Get(_apmenu));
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
mostCurrent._sdmenu = BA.ObjectToString(mostCurrent._listd.Get(_apmenu));
mostCurrent._smenu = BA.ObjectToString(mostCurrent._listn.Get(_apmenu));
_delete_click();
return "";
 };
 };
_update();
return "";
}
public static String  _lvsong_onbindviewholder(anywheresoftware.b4a.objects.PanelWrapper _itemview,int _position) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _label1 = null;
anywheresoftware.b4a.objects.LabelWrapper _label2 = null;
anywheresoftware.b4a.objects.ImageViewWrapper _iv1 = null;
ir.hitexroid.lottie.Hitex_LottieAnimationView _lotite = null;
_label1 = new anywheresoftware.b4a.objects.LabelWrapper();
_label1 = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_itemview.GetView((int) (0)).getObject()));
_label2 = new anywheresoftware.b4a.objects.LabelWrapper();
_label2 = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_itemview.GetView((int) (1)).getObject()));
_iv1 = new anywheresoftware.b4a.objects.ImageViewWrapper();
_iv1 = (anywheresoftware.b4a.objects.ImageViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ImageViewWrapper(), (android.widget.ImageView)(_itemview.GetView((int) (2)).getObject()));
_lotite = new ir.hitexroid.lottie.Hitex_LottieAnimationView();
_lotite = (ir.hitexroid.lottie.Hitex_LottieAnimationView) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new ir.hitexroid.lottie.Hitex_LottieAnimationView(), (com.airbnb.lottie.LottieAnimationView)(_itemview.GetView((int) (3)).getObject()));
_iv1.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icons8_menu_vertical_48px.png").getObject()));
_iv1.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
// The position in the tag tells _vmenu_click which album song the menu is for.
_iv1.setTag((Object)(_position));
_label1.setText(BA.ObjectToCharSequence(_about_song(BA.ObjectToString(mostCurrent._listd.Get(_position)),BA.ObjectToString(mostCurrent._listn.Get(_position)),"Title")));
_label1.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
_label1.setTextSize((float) (14));
_label1.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_label1.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("iransans.ttf"));
_setellipsize(_label1,"END");
_label2.setText(BA.ObjectToCharSequence("📂 "+BA.ObjectToString(_about_song(BA.ObjectToString(mostCurrent._listd.Get(_position)),BA.ObjectToString(mostCurrent._listn.Get(_position)),"Artist"))+" -"+BA.ObjectToString(_about_song(BA.ObjectToString(mostCurrent._listd.Get(_position)),BA.ObjectToString(mostCurrent._listn.Get(_position)),"Album"))));
_label2.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
_label2.setTextSize((float) (12));
_label2.setTextColor((int) (0xffbbbbbb));
_label2.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("iransans.ttf"));
_setellipsize(_label2,"END");
_lotite.SetAnimation(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"4080-sound-bars-animation.json");
_lotite.SetLoop(anywheresoftware.b4a.keywords.Common.True);
_lotite.setVisible(anywheresoftware.b4a.keywords.Common.False);
// Same folder/name tag as the queue rows, compared with playsong to mark the playing song.
_label1.setTag((Object)(BA.ObjectToString(mostCurrent._listd.Get(_position))+"/"+BA.ObjectToString(mostCurrent._listn.Get(_position))));
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"playsong")==anywheresoftware.b4a.keywords.Common.True) { 
if (_label1.getTag().equals((Object)(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"playsong")))) { 
if (mostCurrent._starter._playmusic.IsPlaying()==anywheresoftware.b4a.keywords.Common.True) { 
_lotite.PlayAnimation();
 }else {
_lotite.PauseAnimation();
 };
_lotite.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
 };
// The height follows the same sum as the queue rows; the animation then takes the full row height
// and the menu icon is centred in it.
_itemview.setHeight((int) (_label2.getTop()+_label2.getHeight()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)));
_lotite.setHeight(_itemview.getHeight());
_iv1.setTop((int) (_itemview.getHeight()/(double)2-_iv1.getHeight()/(double)2));
return "";
}
public static String  _lvsong_oncreateviewholder(anywheresoftware.b4a.objects.PanelWrapper _itemview,int _viewtype) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _label1 = null;
anywheresoftware.b4a.objects.LabelWrapper _label2 = null;
anywheresoftware.b4a.objects.ImageViewWrapper _iv1 = null;
ir.hitexroid.lottie.Hitex_LottieAnimationView _lotite = null;
_label1 = new anywheresoftware.b4a.objects.LabelWrapper();
_label2 = new anywheresoftware.b4a.objects.LabelWrapper();
_label1.Initialize(mostCurrent.activityBA,"");
_label2.Initialize(mostCurrent.activityBA,"");
_iv1 = new anywheresoftware.b4a.objects.ImageViewWrapper();
// The prefix "vmenu" sends taps on the three-dot icon to _vmenu_click.
_iv1.Initialize(mostCurrent.activityBA,"vmenu");
_lotite = new ir.hitexroid.lottie.Hitex_LottieAnimationView();
_lotite.Initialize(mostCurrent.activityBA,"");
// Labels span the row minus 8%x, leaving room for the menu icon at their right edge.
_itemview.AddView((android.view.View)(_label1.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA),(int) (_itemview.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (8),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (8),mostCurrent.activityBA));
_itemview.AddView((android.view.View)(_label2.getObject()),_label1.getLeft(),(int) (_label1.getTop()+_label1.getHeight()),_label1.getWidth(),_label1.getHeight());
// The icon is 6%x square and centred on the subtitle's middle.
_itemview.AddView((android.view.View)(_iv1.getObject()),(int) (_label1.getLeft()+_label1.getWidth()),(int) (_label2.getTop()+_label2.getHeight()/(double)2-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6),mostCurrent.activityBA));
// The animation sits 10%x left of the menu icon and spans the row's height at creation time.
_itemview.AddView((android.view.View)(_lotite.getObject()),(int) (_iv1.getLeft()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA)),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (8),mostCurrent.activityBA),_itemview.getHeight());
return "";
}
public static String  _panelcolorlistview_click() throws Exception{
// Closes the queue sheet: the dim fades out and the sheet slides back below the screen.
mostCurrent._panelcolorlistview.SetVisibleAnimated((int) (200),anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panellistview.SetLayoutAnimated((int) (200),mostCurrent._panellistview.getLeft(),mostCurrent._activity.getHeight(),mostCurrent._panellistview.getWidth(),mostCurrent._panellistview.getHeight());
return "";
}
// Builds the song context menu (p1menu) and the delete confirmation panel (p2menu).
public static String  _panelmenu() throws Exception{
anywheresoftware.b4a.objects.ListViewWrapper _listvp = null;
anywheresoftware.b4a.objects.collections.List _listmenu = null;
anywheresoftware.b4a.objects.collections.List _listicon = null;
anywheresoftware.b4a.objects.LabelWrapper _cancell = null;
anywheresoftware.b4a.objects.LabelWrapper _lmsg = null;
anywheresoftware.b4a.objects.CSBuilder _cs = null;
anywheresoftware.b4a.objects.LabelWrapper _lcancell = null;
anywheresoftware.b4a.objects.LabelWrapper _ldelete = null;
anywheresoftware.b4a.objects.LabelWrapper _lsehfin = null;
// Views are removed first so the cards can be added again without a parent, since Android refuses
// to add a view that already has one.
mostCurrent._pmenu.RemoveAllViews();
_color_view((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._p1menu.getObject()))),anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),(int) (0),anywheresoftware.b4a.keywords.Common.Colors.White);
// The menu card starts at the content panel's top and ends 15%x above the bottom. At 1000 x 1800:
// left 10, top 150, width 980, height 1500.
mostCurrent._pmenu.AddView((android.view.View)(mostCurrent._p1menu.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA),mostCurrent._lpmenu.getTop(),(int) (mostCurrent._pmenu.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)),(int) (mostCurrent._pmenu.getHeight()-mostCurrent._lpmenu.getTop()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),mostCurrent.activityBA)));
mostCurrent._p1menu.RemoveAllViews();
mostCurrent._p2menu.RemoveAllViews();
// The song title heads the card, centred and 14%x tall.
_lib_desine(mostCurrent._lacp,"",BA.ObjectToString(_about_song(mostCurrent._sdmenu,mostCurrent._smenu,"Title")),(int) (20),anywheresoftware.b4a.keywords.Common.Colors.Black,anywheresoftware.b4a.keywords.Common.Gravity.CENTER,(anywheresoftware.b4a.keywords.constants.TypefaceWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("iransans_medium.ttf"))),mostCurrent._p1menu,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA),(int) (0),(int) (mostCurrent._p1menu.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (14),mostCurrent.activityBA));
_setellipsize(mostCurrent._lacp,"END");
_listvp = new anywheresoftware.b4a.objects.ListViewWrapper();
// The prefix "listviewp" sends item clicks to _listviewp_itemclick.
_listvp.Initialize(mostCurrent.activityBA,"listviewp");
_listvp.Clear();
mostCurrent._p1menu.AddView((android.view.View)(_listvp.getObject()),mostCurrent._lacp.getLeft(),(int) (mostCurrent._lacp.getTop()+mostCurrent._lacp.getHeight()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)),mostCurrent._lacp.getWidth(),(int) (mostCurrent._p1menu.getHeight()-mostCurrent._lacp.getHeight()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),mostCurrent.activityBA)));
_listvp.getTwoLinesAndBitmap().setItemHeight(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (14),mostCurrent.activityBA));
_listvp.getTwoLinesAndBitmap().ImageView.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA));
// The icon is centred vertically in the 14%x item: at 1000 px, 70 - 30 = 40 from the item's top.
_listvp.getTwoLinesAndBitmap().ImageView.setTop((int) (_listvp.getTwoLinesAndBitmap().getItemHeight()/(double)2-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA)));
_listvp.getTwoLinesAndBitmap().ImageView.setHeight(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6),mostCurrent.activityBA));
_listvp.getTwoLinesAndBitmap().ImageView.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6),mostCurrent.activityBA));
_listvp.getTwoLinesAndBitmap().ImageView.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_listvp.getTwoLinesAndBitmap().Label.setHeight(_listvp.getTwoLinesAndBitmap().getItemHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
_listvp.getTwoLinesAndBitmap().Label.setWidth((int) (_listvp.getWidth()-_listvp.getTwoLinesAndBitmap().ImageView.getLeft()-_listvp.getTwoLinesAndBitmap().ImageView.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA)));
_listvp.getTwoLinesAndBitmap().Label.setLeft(_listvp.getTwoLinesAndBitmap().ImageView.getLeft()+_listvp.getTwoLinesAndBitmap().ImageView.getWidth()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA));
_listvp.getTwoLinesAndBitmap().Label.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
_listvp.getTwoLinesAndBitmap().Label.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_listvp.getTwoLinesAndBitmap().Label.setTextSize((float) (14));
_listvp.getTwoLinesAndBitmap().Label.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("iransans_medium.ttf"));
// The second line is turned into a 1 dip light gray rule under each label, acting as an item
// divider.
_listvp.getTwoLinesAndBitmap().SecondLabel.setTop((int) (_listvp.getTwoLinesAndBitmap().Label.getTop()+_listvp.getTwoLinesAndBitmap().Label.getHeight()));
_listvp.getTwoLinesAndBitmap().SecondLabel.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
_listvp.getTwoLinesAndBitmap().SecondLabel.setLeft(_listvp.getTwoLinesAndBitmap().Label.getLeft());
_listvp.getTwoLinesAndBitmap().SecondLabel.setWidth(_listvp.getTwoLinesAndBitmap().Label.getWidth());
_listvp.getTwoLinesAndBitmap().SecondLabel.setColor((int) (0xffdfdfdf));
// The list's own divider is hidden, leaving only the rule above.
_setdivider(_listvp,anywheresoftware.b4a.keywords.Common.Colors.Transparent,(int) (0));
_disablescroolbar(_listvp);
_listmenu = new anywheresoftware.b4a.objects.collections.List();
_listicon = new anywheresoftware.b4a.objects.collections.List();
_listmenu.Initialize();
_listmenu.Clear();
_listicon.Initialize();
_listicon.Clear();
// "Remove from favorites" appears only when one entry of favoritdir and favoritname holds both the
// dir and the name.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"favoritname")==anywheresoftware.b4a.keywords.Common.True) { 
// The cheap folder check runs first; the paired folder-and-name check decides.
if (anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"favoritdir").IndexOf((Object)(mostCurrent._sdmenu))!=-1) { 
if (mostCurrent._check_dir._indexof(anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"favoritdir"),anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"favoritname"),mostCurrent._sdmenu,mostCurrent._smenu)!=-1) { 
_listmenu.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"Remove from favorites","Add to playlist","Play next","Set as ringtone","View artist","Song info","Delete"}));
_listicon.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"icons8_heart_outline_208px.png","icons8_palylist_48px.png","icons8_play_button_circled_500px_1.png","icons8_notification_144px.png","icons8_dancing_512px.png","icons8_info_500px.png","icons8_delete_bin_400px.png"}));
 }else {
_listmenu.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"Add to favorites","Add to playlist","Play next","Set as ringtone","View artist","Song info","Delete"}));
_listicon.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"icons8_favorites_48px.png","icons8_palylist_48px.png","icons8_play_button_circled_500px_1.png","icons8_notification_144px.png","icons8_dancing_512px.png","icons8_info_500px.png","icons8_delete_bin_400px.png"}));
 };
 }else {
_listmenu.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"Add to favorites","Add to playlist","Play next","Set as ringtone","View artist","Song info","Delete"}));
_listicon.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"icons8_favorites_48px.png","icons8_palylist_48px.png","icons8_play_button_circled_500px_1.png","icons8_notification_144px.png","icons8_dancing_512px.png","icons8_info_500px.png","icons8_delete_bin_400px.png"}));
 };
 }else {
_listmenu.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"Add to favorites","Add to playlist","Play next","Set as ringtone","View artist","Song info","Delete"}));
_listicon.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"icons8_favorites_48px.png","icons8_palylist_48px.png","icons8_play_button_circled_500px_1.png","icons8_notification_144px.png","icons8_dancing_512px.png","icons8_info_500px.png","icons8_delete_bin_400px.png"}));
 };
{
final int step29 = 1;
final int limit29 = (int) (_listicon.getSize()-1);
// The loop runs over the icon list, which always holds as many entries as the text list; each item
// returns its own text when clicked.
for (int _i = (int) (0) ; (step29 > 0 && _i <= limit29) || (step29 < 0 && _i >= limit29); _i = ((int)(0 + _i + step29))) {
_listvp.AddTwoLinesAndBitmap2(BA.ObjectToCharSequence(_listmenu.Get(_i)),BA.ObjectToCharSequence(""),(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),BA.ObjectToString(_listicon.Get(_i))).getObject()),_listmenu.Get(_i));
 }
};
_cancell = new anywheresoftware.b4a.objects.LabelWrapper();
// The prefix "CANCELL" sends taps to _cancell_click.
_cancell.Initialize(mostCurrent.activityBA,"CANCELL");
_cancell.setText(BA.ObjectToCharSequence("CANCELL"));
_cancell.setTextColor((int) (0xfffc3d67));
_cancell.setTextSize((float) (14));
_cancell.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("iransans.ttf"));
_cancell.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_cancell.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._p1menu.AddView((android.view.View)(_cancell.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA),(int) (_listvp.getTop()+_listvp.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))),(int) (mostCurrent._p1menu.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),mostCurrent.activityBA));
// The confirmation card starts hidden and appears only when Delete is chosen.
mostCurrent._p2menu.setVisible(anywheresoftware.b4a.keywords.Common.False);
_color_view((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._p2menu.getObject()))),anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),(int) (0),anywheresoftware.b4a.keywords.Common.Colors.White);
// Placed at half height for now; its height and top are set again at the end once its contents are
// measured.
mostCurrent._pmenu.AddView((android.view.View)(mostCurrent._p2menu.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA),(int) (mostCurrent._pmenu.getHeight()/(double)2-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA)),(int) (mostCurrent._pmenu.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)),(int) (mostCurrent._pmenu.getHeight()-mostCurrent._pmenu.getHeight()/(double)2-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA)));
_lmsg = new anywheresoftware.b4a.objects.LabelWrapper();
_lmsg.Initialize(mostCurrent.activityBA,"");
_lmsg.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
_cs = new anywheresoftware.b4a.objects.CSBuilder();
// Pop closes the most recent style, so the title and the hint text each get their own size and
// color.
_cs.Initialize().Size((int) (15)).Color(anywheresoftware.b4a.keywords.Common.Colors.Black).Typeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("iransans.ttf")).Append(BA.ObjectToCharSequence("Delete this song?")).Pop().Append(BA.ObjectToCharSequence("\n"));
_cs.Color((int) (0xffa1a1a1)).Size((int) (13)).Typeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("iransans.ttf")).Append(BA.ObjectToCharSequence("Delete the song from your device too, otherwise"+"\n"+"it will still show up when scan for songs.")).Pop();
_cs.PopAll();
_lmsg.setText(BA.ObjectToCharSequence(_cs.getObject()));
mostCurrent._p2menu.AddView((android.view.View)(_lmsg.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),(int) (mostCurrent._p2menu.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA));
// The message height is measured from its text plus 5%x, so the check box and buttons go below it
// whatever the line count.
_lmsg.setHeight((int) (new anywheresoftware.b4a.objects.StringUtils().MeasureMultilineTextHeight((android.widget.TextView)(_lmsg.getObject()),BA.ObjectToCharSequence(_lmsg.getText()))+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA)));
// Recreated on every menu, so its checked state starts unticked.
mostCurrent._checkdelete.Initialize(mostCurrent.activityBA,"checkdeletesong");
mostCurrent._checkdelete.setText(BA.ObjectToCharSequence(" Delete files from device too"));
mostCurrent._checkdelete.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._checkdelete.setTextSize((float) (13));
mostCurrent._checkdelete.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
mostCurrent._checkdelete.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("iransans.ttf"));
mostCurrent._p2menu.AddView((android.view.View)(mostCurrent._checkdelete.getObject()),_lmsg.getLeft(),(int) (_lmsg.getTop()+_lmsg.getHeight()),_lmsg.getWidth(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
_lcancell = new anywheresoftware.b4a.objects.LabelWrapper();
_ldelete = new anywheresoftware.b4a.objects.LabelWrapper();
_lsehfin = new anywheresoftware.b4a.objects.LabelWrapper();
// The prefixes "CANCELL" and "DELETE" route to _cancell_click and _delete_click. Each button is
// half the card minus 5%x wide: 980 / 2 - 50 = 440 at 1000 px.
_lib_desine(_lcancell,"CANCELL","CANCELL",(int) (14),(int) (0xfffc3d67),anywheresoftware.b4a.keywords.Common.Gravity.CENTER,(anywheresoftware.b4a.keywords.constants.TypefaceWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("iransans_bold.ttf"))),mostCurrent._p2menu,_lmsg.getLeft(),(int) (mostCurrent._checkdelete.getTop()+mostCurrent._checkdelete.getHeight()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA)),(int) (mostCurrent._p2menu.getWidth()/(double)2-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (12),mostCurrent.activityBA));
_lib_desine(_ldelete,"DELETE","DELETE",(int) (14),(int) (0xfffc3d67),anywheresoftware.b4a.keywords.Common.Gravity.CENTER,(anywheresoftware.b4a.keywords.constants.TypefaceWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("iransans_bold.ttf"))),mostCurrent._p2menu,(int) (mostCurrent._p2menu.getWidth()/(double)2),_lcancell.getTop(),_lcancell.getWidth(),_lcancell.getHeight());
// vertical separator between the two buttons
_lsehfin.Initialize(mostCurrent.activityBA,"");
_lsehfin.setColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
mostCurrent._p2menu.AddView((android.view.View)(_lsehfin.getObject()),(int) (mostCurrent._p2menu.getWidth()/(double)2),_lcancell.getTop(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),_lcancell.getHeight());
// The card is sized to end 2%x below the buttons, then moved up to sit 10%x above the overlay's
// bottom.
mostCurrent._p2menu.setHeight((int) (_lcancell.getTop()+_lcancell.getHeight()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)));
mostCurrent._p2menu.setTop((int) (mostCurrent._pmenu.getHeight()-mostCurrent._p2menu.getHeight()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA)));
return "";
}
public static String  _plistm_click() throws Exception{
// The sheet opens only when both queue files exist and listdir has entries; otherwise a toast
// reports an empty playlist.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listdir") && anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listname") && anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listdir").getSize()>0) { 
mostCurrent._panelcolorlistview.SetVisibleAnimated((int) (200),anywheresoftware.b4a.keywords.Common.True);
// The sheet slides up to a quarter of the height plus 10%x: 450 + 100 = 550 on a 1000 x 1800
// screen.
mostCurrent._panellistview.SetLayoutAnimated((int) (200),mostCurrent._panellistview.getLeft(),(int) (mostCurrent._activity.getHeight()/(double)4+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA)),mostCurrent._panellistview.getWidth(),mostCurrent._panellistview.getHeight());
mostCurrent._lvlist.Show();
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Playlist is empty"),anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
public static String  _pmenu_click() throws Exception{
// A tap on the dim overlay closes both cards.
mostCurrent._p2menu.SetVisibleAnimated((int) (200),anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pmenu.SetVisibleAnimated((int) (200),anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String  _pmusic_click() throws Exception{
// With a stored current song the full player opens; otherwise the starter's play or pause toggle
// runs.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"dir") && anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"name") && anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"dir").equals("")==anywheresoftware.b4a.keywords.Common.False && anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"name").equals("")==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._play_ui._sexit = getObject();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._play_ui.getObject()));
mostCurrent._activity.Finish();
 }else {
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._starter.getObject()),"play_puse");
 };
return "";
}
public static String  _pnextm_click() throws Exception{
// Skipping is handed to the starter's nextmusic sub.
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._starter.getObject()),"nextmusic");
return "";
}
public static String  _pplaym_click() throws Exception{
// The starter toggles between playing and paused.
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._starter.getObject()),"play_puse");
return "";
}
/**
 * Process-level state: a fresh SQL handle and cursor and an empty album name.
 */
public static String  _process_globals() throws Exception{
_sql1 = new anywheresoftware.b4a.sql.SQL();
_cur = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_slac = "";
return "";
}
/**
 * Draws the ring from the player's duration and position, with a red 1 dip stroke.
 */
public static String  _progres_im() throws Exception{
mostCurrent._mpv.setFinishedStrokeColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
mostCurrent._mpv.setFinishedStrokeWidth(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
mostCurrent._mpv.setMax(mostCurrent._starter._playmusic.getDuration());
mostCurrent._mpv.setProgress(mostCurrent._starter._playmusic.getPosition());
return "";
}
/**
 * Replaces the image's bitmap with a copy whose corners are rounded by the given radius.
 */
public static String  _rot(anywheresoftware.b4a.objects.ImageViewWrapper _img,int _radius) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp = null;
com.rootsoft.imageprocessing.RSImageEffects _ie = null;
_bmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_bmp = (anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), _img.getBitmap());
_ie = new com.rootsoft.imageprocessing.RSImageEffects();
_img.setBitmap(_ie.RoundCorner((android.graphics.Bitmap)(_bmp.getObject()),_radius));
return "";
}
/**
 * Sets the bitmap on the view, then sets FILL gravity through an ImageView wrapper, so the view
 * must be an ImageView.
 */
public static String  _setbitmapwithfitorfill(anywheresoftware.b4a.objects.B4XViewWrapper _view,anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper _bmp) throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _iv = null;
_view.SetBitmap((android.graphics.Bitmap)(_bmp.getObject()));
_iv = new anywheresoftware.b4a.objects.ImageViewWrapper();
_iv = (anywheresoftware.b4a.objects.ImageViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ImageViewWrapper(), (android.widget.ImageView)(_view.getObject()));
_iv.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
return "";
}
/**
 * Sets the list's divider drawable to a plain color and its height in pixels through reflection.
 */
public static String  _setdivider(anywheresoftware.b4a.objects.ListViewWrapper _lv,int _color,int _height) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _ref = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
_ref = new anywheresoftware.b4a.agraham.reflection.Reflection();
_ref.Target = (Object)(_lv.getObject());
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_cd.Initialize(_color,(int) (0));
_ref.RunMethod4("setDivider",new Object[]{(Object)(_cd.getObject())},new String[]{"android.graphics.drawable.Drawable"});
_ref.RunMethod2("setDividerHeight",BA.NumberToString(_height),"java.lang.int");
return "";
}
/**
 * Makes the label single-line and sets its ellipsize mode from the given name, such as "END",
 * through JavaObject calls.
 */
public static String  _setellipsize(anywheresoftware.b4a.objects.LabelWrapper _lab,String _ellipsise) throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), (java.lang.Object)(_lab.getObject()));
_jo.RunMethod("setSingleLine",new Object[]{(Object)(anywheresoftware.b4a.keywords.Common.True)});
_jo.RunMethod("setEllipsize",new Object[]{(Object)(_ellipsise)});
_jo.RunMethod("setSelected",new Object[]{(Object)(anywheresoftware.b4a.keywords.Common.True)});
return "";
}
public static String  _update() throws Exception{
// Stores the starter's current song as folder/name in playsong, the text the list rows compare
// against.
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"playsong",mostCurrent._starter._sdir+"/"+mostCurrent._starter._sname);
mostCurrent._ltrack.setText(BA.ObjectToCharSequence(_about_song(mostCurrent._starter._sdir,mostCurrent._starter._sname,"Title")));
mostCurrent._lartist.setText(BA.ObjectToCharSequence(_about_song(mostCurrent._starter._sdir,mostCurrent._starter._sname,"Artist")));
// The starter's queue position is stored as aplay.
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"aplay",BA.NumberToString(mostCurrent._starter._aplay));
_get_about(mostCurrent._starter._sdir,mostCurrent._starter._sname);
// The play button shows the pause icon while music plays and the play icon otherwise.
if (mostCurrent._starter._playmusic.IsPlaying()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._implaym.setBackground((android.graphics.drawable.Drawable)(_xml("pusemusic")));
 }else {
mostCurrent._implaym.setBackground((android.graphics.drawable.Drawable)(_xml("play")));
 };
// The list refreshes are guarded; any error is logged and the bar still updates.
try { 
mostCurrent._lvsong.notifyDataSetChanged();
mostCurrent._lvlist.notifyDataSetChanged();
 } 
       catch (Exception e15) {
			processBA.setLastException(e15);
anywheresoftware.b4a.keywords.Common.LogImpl("243974674",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
public static String  _vclear_click() throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _vclick = null;
_vclick = new anywheresoftware.b4a.objects.ImageViewWrapper();
// The tapped view arrives as the event sender; its tag holds the queue row set during binding.
_vclick.setObject((android.widget.ImageView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
mostCurrent._listdmenu.Clear();
mostCurrent._listnmenu.Clear();
// The removed song's folder and name go to the starter before the entry is removed.
mostCurrent._starter._sdclear = BA.ObjectToString(anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listdir").Get((int) (BA.ObjectToNumber(_vclick.getTag()))));
mostCurrent._starter._snclear = BA.ObjectToString(anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listname").Get((int) (BA.ObjectToNumber(_vclick.getTag()))));
mostCurrent._listdmenu = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listdir");
mostCurrent._listnmenu = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listname");
// The entry is removed from both lists at the same index, so they stay parallel before being
// written back.
mostCurrent._listnmenu.RemoveAt((int) (BA.ObjectToNumber(_vclick.getTag())));
mostCurrent._listdmenu.RemoveAt((int) (BA.ObjectToNumber(_vclick.getTag())));
anywheresoftware.b4a.keywords.Common.File.WriteList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listdir",mostCurrent._listdmenu);
anywheresoftware.b4a.keywords.Common.File.WriteList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listname",mostCurrent._listnmenu);
mostCurrent._lvlist.notifyDataSetChanged();
// A removed row above the playing one moves the playing index down by one; the playing row keeps
// its index for the starter's "clear".
if (BA.ObjectToNumber(_vclick.getTag())<Double.parseDouble(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"aplay"))) { 
// For example, with aplay "3", removing row 1 stores "2", while removing row 5 leaves it at "3".
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"aplay",BA.NumberToString((int) (Double.parseDouble(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"aplay"))-1)));
 };
// The starter's clear sub runs once the files and aplay are updated.
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._starter.getObject()),"clear");
return "";
}
public static String  _vmenu_click() throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _vmenu = null;
_vmenu = new anywheresoftware.b4a.objects.ImageViewWrapper();
// The tapped icon comes from the event sender.
_vmenu.setObject((android.widget.ImageView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
mostCurrent._pmenu.SetVisibleAnimated((int) (200),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._p1menu.SetVisibleAnimated((int) (200),anywheresoftware.b4a.keywords.Common.True);
// The row index comes from the tag set in _lvsong_onbindviewholder; the song is that row of _listd
// and _listn.
_apmenu = (int) (BA.ObjectToNumber(_vmenu.getTag()));
mostCurrent._smenu = BA.ObjectToString(mostCurrent._listn.Get(_apmenu));
mostCurrent._sdmenu = BA.ObjectToString(mostCurrent._listd.Get(_apmenu));
// The menu is rebuilt for the selected song each time it opens.
_panelmenu();
return "";
}
/**
 * Returns the drawable resource with the given name, looked up through XmlLayoutBuilder.
 */
public static Object  _xml(String _name) throws Exception{
anywheresoftware.b4a.object.XmlLayoutBuilder _xml = null;
_xml = new anywheresoftware.b4a.object.XmlLayoutBuilder();
return _xml.GetDrawable(_name);
}
}
