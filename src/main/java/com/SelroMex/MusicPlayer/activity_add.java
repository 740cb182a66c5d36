/*
 * Shows a full-screen checklist of songs and inserts the checked ones into a named playlist in the
 * SQLite file songtbl.db. The song source depends on _smode: saved list files for "Add songs" or
 * "My favorites", or rows of tbl_playlisst titled _stitle2 for "Playlist". The parallel lists
 * _listsqld (folders) and _listsqlf (file names) share indexes, and _listcheck stores the checked
 * indexes. Row checkbox taps and the bottom select-all panel both edit _listcheck. OK adds each
 * checked song not already under _stitle, then opens the playlist list screen. The screen is built
 * only after the first layout pass, through WaitForLayout, afterFirstLayout, the globals event and
 * activity_create, in that order.
 */
package com.SelroMex.MusicPlayer;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class activity_add extends Activity implements B4AActivity{
	/**
	 * The instance currently in front. It is set in onCreate and onResume and cleared on a real
	 * pause, and the static event subs below reach their views and activityBA through it.
	 */
	public static activity_add mostCurrent;
	/**
	 * Becomes true once WaitForLayout has measured a non-zero width. onCreate resets it, so each
	 * new instance waits for its own layout.
	 */
	static boolean afterFirstLayout;
	/**
	 * Stays true until the first activity_create of the process has been raised, and is passed to
	 * it as the firsttime argument.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide event dispatcher, created by the first onCreate and reused by later instances
	 * of this activity.
	 */
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak reference to an instance that paused without finishing. A later onCreate finishes that
     * instance if it is not the new one.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but keeps mostCurrent and does not mark the
     * process as paused.
     */
    public static boolean dontPause;
    /**
     * Title of the playlist that ok_click inserts into. _stitle2 names the playlist read in
     * "Playlist" mode, and _smode picks the song source. activity_create and ok_click read all
     * three, so they must be set before this screen is created.
     */
    public static String _stitle = "";
public static String _stitle2 = "";
public static String _smode = "";
/**
 * A single database handle and a single cursor shared by every query in this class. Each query
 * loop closes the cursor before the next use.
 */
public static anywheresoftware.b4a.sql.SQL _sql1 = null;
public static anywheresoftware.b4a.sql.SQL.CursorWrapper _cur = null;
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Indexes into _listsqld and _listsqlf, boxed as Integer, in the order they were checked.
 */
public anywheresoftware.b4a.objects.collections.List _listcheck = null;
public wir.hitex.recycler.Hitex_LayoutView _lvlist = null;
/**
 * Folder of each song. Index i here and index i in _listsqlf describe the same song.
 */
public anywheresoftware.b4a.objects.collections.List _listsqld = null;
public anywheresoftware.b4a.objects.collections.List _listsqlf = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imcheck = null;
public anywheresoftware.b4a.objects.LabelWrapper _lcheck = null;
/**
 * Bottom strip whose tag is "no" or "yes" and records whether the next tap selects or deselects
 * all songs.
 */
public anywheresoftware.b4a.objects.PanelWrapper _pdown = null;
public b4a.example.dateutils _dateutils = null;
public com.SelroMex.MusicPlayer.main _main = null;
public com.SelroMex.MusicPlayer.activity_menu _activity_menu = null;
public com.SelroMex.MusicPlayer.play_ui _play_ui = null;
public com.SelroMex.MusicPlayer.activity_recentry _activity_recentry = null;
public com.SelroMex.MusicPlayer.activity_start _activity_start = null;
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
 * A null value means the event sub has not been looked up yet. The first key event caches the
 * answer.
 */
private Boolean onKeySubExist = null;
private Boolean onKeyUpSubExist = null;
 @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
		// First instance in this process: it creates the dispatcher, loads the event subs and
		// records the screen density used for scaling.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.SelroMex.MusicPlayer", "com.SelroMex.MusicPlayer.activity_add");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (activity_add).");
				p.finish();
			}
		}
        // Events are held back as paused until afterFirstLayout runs, because no views exist yet.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		
        // Drops the weak link to the old activity dispatcher so nothing reaches views from a
        // previous instance.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The layout poll is posted from here only when startFromActivity returns true.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout has a width, then pins its layout params to the
	 * measured size, so sizes read in activity_create are fixed, and runs afterFirstLayout once.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			// Stops if the layout was already handled, or if no instance is current because it has
			// paused in the meantime.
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
	 * Ignored for an instance that is no longer current, because a newer instance will run its own
	 * setup.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.SelroMex.MusicPlayer", "com.SelroMex.MusicPlayer.activity_add");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarts view id numbering for the views this instance will add.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.SelroMex.MusicPlayer.activity_add", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals come first, then the per-activity globals event. _globals creates the
        // List and view wrappers that activity_create then initializes, so this order is required.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (activity_add) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may leave this instance non-current, for example if onPause has cleared
		// mostCurrent. In that case the resume steps are skipped.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (activity_add) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called by reflection on API 11 and higher so menu items added
        // during create are shown. Any failure is only printed.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
        }
    }
	/**
	 * Collects menu items before the options menu exists. onCreateOptionsMenu turns them into real
	 * items.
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
            // The action bar home button is enabled only when a sub handles its click. Reflection
            // failures are printed and otherwise ignored.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
			e.printStackTrace();
		}
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		// Returning false with no collected items means no menu is shown.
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
			// Each item raises its event name in lower case with "_click" appended, for example
			// "save" becomes "save_click".
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}	
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // The id this code treats as the action bar home button; a match raises
    // activity_actionbarhomeclick and consumes the selection.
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
       // Focus changes are forwarded only when a matching sub exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises the item's click event with the item title as the sender.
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
     * Returns this activity's class. This file passes other screens' getObject() results to
     * StartActivity in the same way.
     */
    public static Class<?> getObject() {
		return activity_add.class;
	}
    private Boolean onKeyDownHandler(int keyCode, KeyEvent event) {
		// A hook that handles the key stops all further processing.
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
            // With a keypress sub on API 18 and higher, Back is consumed now and the event runs in
            // a later message. Other keys run synchronously and are consumed only if the sub says
            // so.
            if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed hke = new HandleKeyDelayed();hke.kc = keyCode;
                BA.handler.post(hke);
                return true;
            }
			else {
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
                if (res)
                    return true;
			}
		}
		return false;
    }
    private class HandleKeyDelayed implements Runnable {
        int kc;
		public void run() {
			runDirectly(kc);
		}
        /**
         * A null or true result from activity_keypress consumes the key. A false result for Back
         * finishes the activity. In this file _activity_keypress always returns false, so Back
         * starts the menu screen, finishes, and then reaches finish() here as well.
         */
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
	@Override
	 public boolean onKeyDown(int keyCode, KeyEvent event)  {
		if (onKeyDownHandler(keyCode, event))
            return true;
		return super.onKeyDown(keyCode, event);
	}
	private Boolean onKeyUpHandler(int keyCode, KeyEvent event) {
		if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		// The keyup sub's existence is looked up once and cached. As with key down, a null or true
		// result consumes the key.
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
                return true;
		}
		return false;
	}
	@Override
	 public boolean onKeyUp(int keyCode, KeyEvent event)  {
		if (onKeyUpHandler(keyCode, event))
            return true;
		return super.onKeyUp(keyCode, event);
	}
	@Override
	 public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Replaces the stored intent so later getIntent calls see the newest one before the hook
		// runs.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
    }
    @Override 	
	 public void onPause() {
		super.onPause();
        // Does nothing if the screen was never built or a newer instance has taken over.
        if (_activity == null || this != mostCurrent)
            return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause) 
		    BA.LogInfo("** Activity (activity_add) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
		    BA.LogInfo("** Activity (activity_add) Pause event (activity is not paused). **");
        // The pause event receives isFinishing as its userclosed argument.
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // Unless dontPause is set, events are held back and mostCurrent is cleared, so static subs
        // no longer reach this instance.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // An instance that pauses without finishing is remembered, so the next onCreate can finish
        // it.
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
        // On the first start activityBA is still null, and afterFirstLayout raises the resume
        // event instead. Later resumes post it so it runs after the current message.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
     /**
      * Holds the activity weakly, and skips the resume if a different instance became current
      * before the message ran.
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
            BA.LogInfo("** Activity (activity_add) Resume **");
		    if (mostCurrent != null)
                processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
     }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
        // The result is passed to the dispatcher first. The hook receives only the request and
        // result codes.
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
    
    private static void initializeGlobals() {
		// Raises the "globals" event, which in this class maps to _globals.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }

public void onRequestPermissionsResult(int requestCode,
    String permissions[], int[] grantResults) {
    // Raises one activity_permissionresult event per permission. A grant value of 0 is reported as
    // true and any other value as false.
    for (int i = 0;i < permissions.length;i++) {
        Object[] o;
        if (grantResults[i] == 0)
            o = new Object[] {permissions[i], true};
        else
            o = new Object[] {permissions[i], false};
        processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        
    }
    
}
public static void initializeProcessGlobals() {
    
		try {
		        // Calls initializeProcessGlobals on the app package's main class by reflection.
		        // Any failure is rethrown as a RuntimeException and stops creation.
		        Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
        
}
/**
 * Reads the ID3 tags of folder/file and returns the one named by _mode. "Album" and "Artist" fall
 * back to "Music" and "Unknown artist" when empty, and an unknown mode returns "". "pic" returns a
 * bitmap object rather than text, which is why the return type is Object.
 */
public static Object _about_song(String _fold,String _tsong,String _mode) throws Exception{
id3 _s = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _b1 = null;
Object _r = "";
_r = "";
_s = new id3();
_b1 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_s._initialize(processBA,_fold,_tsong);
_r = "";
if (_mode.equals("Album")) { 
_r = _s._album;
if (_r.equals("")) { 
_r = "Music";};};
if (_mode.equals("Artist")) { 
_r = _s._artist;
if (_r.equals("")) { 
_r = "Unknown artist";};};
if (_mode.equals("Band")) { 
_r = _s._band;};
if (_mode.equals("Bpm")) { 
_r = _s._bpm;};
if (_mode.equals("Comment")) { 
_r = _s._comment;};
if (_mode.equals("Copyright")) { 
_r = _s._copyright;};
if (_mode.equals("Directory")) { 
_r = _s._directory;};
if (_mode.equals("Genre")) { 
_r = _s._genre;};
// The ".mp3" search is case-insensitive, so a missing title in "Song.MP3" yields "Song".
if (_mode.equals("Title")) { 
_r = _s._title;
// no title tag: fall back to the file name without ".mp3"
if (_r.equals("")) { 
_r = _tsong.substring((int) (0),_tsong.toLowerCase().indexOf(".mp3"));};};
if (_mode.equals("Track")) { 
_r = _s._track;};
if (_mode.equals("pic")) { 
if (_s._haspictures) { 
_b1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icons8_musical_notes_480px.png");
 }else {
_b1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icons8_musical_notes_480px.png");
 };};
if (_mode.equals("pic")) { 
Object result = _b1.getObject();
return result;}
else {
Object result = _r;
return result;}
}
/**
 * Builds the whole screen from measured sizes. PerXToCurrent(n) is n percent of the activity
 * width, so on a 1080 px wide screen the header label starts about 173 px from the left and is
 * about 162 px tall.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lbl2 = null;
anywheresoftware.b4a.objects.ImageViewWrapper _orderr = null;
anywheresoftware.b4a.objects.ImageViewWrapper _b1 = null;
anywheresoftware.b4a.objects.B4XViewWrapper _yy = null;
anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper _l1 = null;
mostCurrent._activity.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_lbl2 = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl2.Initialize(mostCurrent.activityBA,"");
_lbl2.setText(BA.ObjectToCharSequence("All songs"));
_lbl2.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_lbl2.setTextSize((float) (16));
_lbl2.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("iransans_medium.ttf"));
_lbl2.setGravity((int) (anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL+anywheresoftware.b4a.keywords.Common.Gravity.LEFT));
_setellipsize(_lbl2,"END");
mostCurrent._activity.AddView((android.view.View)(_lbl2.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (16),mostCurrent.activityBA),(int) (0),(int) (mostCurrent._activity.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (16),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),mostCurrent.activityBA));
_b1 = new anywheresoftware.b4a.objects.ImageViewWrapper();
_b1.Initialize(mostCurrent.activityBA,"back");
_b1.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icons8_left_48px_1.png").getObject()));
_b1.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
// The back icon is a square 8% of the width wide, vertically centred on the header. With a 162 px
// header at top 0 on a 1080 px screen, its top is 81 - 43 = 38.
mostCurrent._activity.AddView((android.view.View)(_b1.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA),(int) (_lbl2.getTop()+_lbl2.getHeight()/(double)2-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (8),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (8),mostCurrent.activityBA));
_orderr = new anywheresoftware.b4a.objects.ImageViewWrapper();
_orderr.Initialize(mostCurrent.activityBA,"ok");
_orderr.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icons8_checkmark_64px.png").getObject()));
_orderr.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
// The OK icon mirrors the back icon at the right edge, with the same size and top.
mostCurrent._activity.AddView((android.view.View)(_orderr.getObject()),(int) (mostCurrent._activity.getWidth()-_b1.getWidth()-_b1.getLeft()),_b1.getTop(),_b1.getWidth(),_b1.getHeight());
_yy = new anywheresoftware.b4a.objects.B4XViewWrapper();
_yy = (anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (java.lang.Object)(_orderr.getObject())));
_l1 = new anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper();
_l1 = (anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper(), (java.lang.Object)(_orderr.getBitmap())));
// Recolours the checkmark icon black, keeping its transparency.
_setbitmapwithfitorfill(_yy,_changecolorbasedonalphalevel(_l1,anywheresoftware.b4a.keywords.Common.Colors.Black));
// These lists were created by _globals and are initialized here before any mode fills them.
mostCurrent._listsqld.Initialize();
mostCurrent._listsqld.Clear();
mostCurrent._listsqlf.Initialize();
mostCurrent._listsqlf.Clear();
// copy the bundled database on first run
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"songtbl.db")==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"songtbl.db",anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"songtbl.db");
 };
// _sql1 is static, so the database is opened once and reused by later instances of this screen.
if (_sql1.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_sql1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"songtbl.db",anywheresoftware.b4a.keywords.Common.True);
 };
// The recycler uses the event prefix "lvlist", which matches the _lvlist_* subs below.
mostCurrent._lvlist.Initializer(mostCurrent.activityBA,"lvlist").ListView().Build();
mostCurrent._lvlist.Divider().Add1((int) (0x3c000000),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)));
// The list fills the space from below the header down to a bottom strip 16% of the width tall.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._lvlist.getObject()),_b1.getLeft(),(int) (_lbl2.getTop()+_lbl2.getHeight()),(int) (mostCurrent._activity.getWidth()-_b1.getLeft()*2),(int) (mostCurrent._activity.getHeight()-_lbl2.getTop()-_lbl2.getHeight()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (16),mostCurrent.activityBA)));
// The "Add songs" and favorites branches replace both lists with the lists saved in the files. An
// unrecognised mode, or missing favorites files, leaves both lists empty.
if (_smode.equals("Add songs")) { 
mostCurrent._listsqld = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"dirsong");
mostCurrent._listsqlf = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"namesong");
mostCurrent._lvlist.Show();
 }else if(_smode.equals("My favorites")) { 
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"favoritdir")) { 
mostCurrent._listsqld = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"favoritdir");
mostCurrent._listsqlf = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"favoritname");
mostCurrent._lvlist.Show();
 };
 }else if(_smode.equals("Playlist")) { 
// Each row of the _stitle2 playlist gives a folder and file name. The loop adds them to the two
// lists in the same step, keeping the indexes paired.
_cur.setObject((android.database.Cursor)(_sql1.ExecQuery2("select * from  tbl_playlisst WHERE title=?",new String[]{_stitle2.trim()})));
{
final int step15 = 1;
final int limit15 = (int) (_cur.getRowCount()-1);
for (int _jj = (int) (0) ; (step15 > 0 && _jj <= limit15) || (step15 < 0 && _jj >= limit15); _jj = ((int)(0 + _jj + step15))) {
_cur.setPosition(_jj);
// only list playlist entries whose file still exists
if (anywheresoftware.b4a.keywords.Common.File.Exists(_cur.GetString("dir"),_cur.GetString("file"))) { 
mostCurrent._listsqld.Add((Object)(_cur.GetString("dir")));
mostCurrent._listsqlf.Add((Object)(_cur.GetString("file")));
mostCurrent._lvlist.Show();
 };
 }
};
_cur.Close();
 };
// The bottom panel takes all height left under the list and starts in the "no" state, meaning
// nothing is selected.
mostCurrent._lvlist.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._pdown.Initialize(mostCurrent.activityBA,"pdown");
mostCurrent._pdown.setColor((int) (0xffdfdfdf));
mostCurrent._pdown.setTag((Object)("no"));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pdown.getObject()),(int) (0),(int) (mostCurrent._lvlist.getTop()+mostCurrent._lvlist.getHeight()),mostCurrent._activity.getWidth(),(int) (mostCurrent._activity.getHeight()-mostCurrent._lvlist.getTop()-mostCurrent._lvlist.getHeight()));
mostCurrent._imcheck.Initialize(mostCurrent.activityBA,"");
mostCurrent._imcheck.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._imcheck.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icons8_check_all_48px_1.png").getObject()));
// The "Select all" label fills the lower half of the panel and is 15% of the width wide, centred
// horizontally.
_lib_desine(mostCurrent._lcheck,"","Select all",(int) (9),anywheresoftware.b4a.keywords.Common.Colors.Black,anywheresoftware.b4a.keywords.Common.Gravity.CENTER,(anywheresoftware.b4a.keywords.constants.TypefaceWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), (android.graphics.Typeface)(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("iransans.ttf")))),mostCurrent._pdown,(int) (mostCurrent._pdown.getWidth()/(double)2-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (7.5),mostCurrent.activityBA)),(int) (mostCurrent._pdown.getHeight()/(double)2),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),mostCurrent.activityBA),(int) (mostCurrent._pdown.getHeight()/(double)2));
// The select-all icon is a square 6% of the width wide, centred horizontally with its middle at a
// quarter of the panel height.
mostCurrent._pdown.AddView((android.view.View)(mostCurrent._imcheck.getObject()),(int) (mostCurrent._pdown.getWidth()/(double)2-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA)),(int) (mostCurrent._pdown.getHeight()/(double)2/(double)2-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6),mostCurrent.activityBA));
mostCurrent._listcheck.Initialize();
// holds the indexes of the checked songs
mostCurrent._listcheck.Clear();
return "";
}
/**
 * Back leaves for the menu-add screen. Every key returns false, so runDirectly treats Back as
 * unhandled and also calls finish().
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) { 
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._activity_menuadd.getObject()));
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
 * The back icon does the same as the hardware Back key.
 */
public static String  _back_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._activity_menuadd.getObject()));
mostCurrent._activity.Finish();
return "";
}
// Recolors every non-transparent pixel to the target color, keeping its alpha.
public static anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper  _changecolorbasedonalphalevel(anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper _input,int _targetcolor) throws Exception{
b4a.example.bitmapcreator _bc = null;
b4a.example.bitmapcreator._argbcolor _targetargb = null;
b4a.example.bitmapcreator._argbcolor _c = null;
int _x = 0;
int _y = 0;
_bc = new b4a.example.bitmapcreator();
// The BitmapCreator has the input's size and starts with a copy of its pixels.
_bc._initialize(processBA,(int) (_input.getWidth()),(int) (_input.getHeight()));
_bc._copypixelsfrombitmap(_input);
_targetargb = new b4a.example.bitmapcreator._argbcolor();
_c = new b4a.example.bitmapcreator._argbcolor();
_bc._colortoargb(_targetcolor,_targetargb);
{
final int step4 = 1;
final int limit4 = (int) (_bc._mheight-1);
_y = (int) (0) ;
for (;(step4 > 0 && _y <= limit4) || (step4 < 0 && _y >= limit4) ;_y = ((int)(0 + _y + step4))) {
{
final int step5 = 1;
final int limit5 = (int) (_bc._mwidth-1);
_x = (int) (0) ;
for (;(step5 > 0 && _x <= limit5) || (step5 < 0 && _x >= limit5) ;_x = ((int)(0 + _x + step5))) {
_bc._getargb(_x,_y,_c);
// Fully transparent pixels are skipped. A pixel with alpha 128 takes the target's red, green and
// blue but keeps alpha 128, so soft edges stay soft.
if (_c.a>0) { 
_c.r = _targetargb.r;
_c.g = _targetargb.g;
_c.b = _targetargb.b;
_bc._setargb(_x,_y,_c);
 };
 }
};
 }
};
if (true) return _bc._getbitmap();
return null;
}
/**
 * Sets the view's background to a solid colour with the given corner radius and border.
 */
public static String  _color_view(anywheresoftware.b4a.objects.ConcreteViewWrapper _v,int _color,int _radius,int _borderwidth,int _bordercolor) throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_cd.Initialize2(_color,_radius,_borderwidth,_bordercolor);
_v.setBackground((android.graphics.drawable.Drawable)(_cd.getObject()));
return "";
}
/**
 * Creates fresh wrappers for this instance. initializeGlobals runs it before activity_create,
 * which initializes and places them.
 */
public static String  _globals() throws Exception{
mostCurrent._listcheck = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._lvlist = new wir.hitex.recycler.Hitex_LayoutView();
mostCurrent._listsqld = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._listsqlf = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._imcheck = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._lcheck = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._pdown = new anywheresoftware.b4a.objects.PanelWrapper();
return "";
}
/**
 * Creates a label with event prefix _id, styles it, and adds it to panel _vb at the given position
 * and size.
 */
public static String  _lib_desine(anywheresoftware.b4a.objects.LabelWrapper _ttl,String _id,String _txt,int _size,int _color,int _align,anywheresoftware.b4a.keywords.constants.TypefaceWrapper _typ,anywheresoftware.b4a.objects.PanelWrapper _vb,int _x,int _y,int _w,int _h) throws Exception{
_ttl.Initialize(mostCurrent.activityBA,_id);
_ttl.setText(BA.ObjectToCharSequence(_txt));
_ttl.setTextSize((float) (_size));
_ttl.setTextColor(_color);
_ttl.setGravity(_align);
_ttl.setTypeface(_typ.getObject());
_vb.AddView((android.view.View)(_ttl.getObject()),_x,_y,_w,_h);
return "";
}
public static int  _lvlist_getitemcount() throws Exception{
// The row count comes from the file-name list. It stays correct only while _listsqld has the same
// length.
if (true) return mostCurrent._listsqlf.getSize();
return 0;
}
/**
 * Tapping a row does nothing. Songs are checked only through the row's checkbox icon.
 */
public static String  _lvlist_itemclick(anywheresoftware.b4a.objects.PanelWrapper _item,int _index) throws Exception{
return "";
}
/**
 * Fills a recycled row. GetView indexes 0, 1 and 2 follow the order in which
 * _lvlist_oncreateviewholder added the icon, title and artist labels.
 */
public static String  _lvlist_onbindviewholder(anywheresoftware.b4a.objects.PanelWrapper _item,int _index) throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _im = null;
anywheresoftware.b4a.objects.LabelWrapper _lsong = null;
anywheresoftware.b4a.objects.LabelWrapper _lart = null;
anywheresoftware.b4a.objects.B4XViewWrapper _yy = null;
anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper _l1 = null;
_im = new anywheresoftware.b4a.objects.ImageViewWrapper();
_im = (anywheresoftware.b4a.objects.ImageViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ImageViewWrapper(), (android.widget.ImageView)(_item.GetView((int) (0)).getObject())));
_lsong = new anywheresoftware.b4a.objects.LabelWrapper();
_lsong = (anywheresoftware.b4a.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_item.GetView((int) (1)).getObject())));
_lart = new anywheresoftware.b4a.objects.LabelWrapper();
_lart = (anywheresoftware.b4a.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_item.GetView((int) (2)).getObject())));
// Each _about_song call builds a new id3 reader, so binding one row reads the song's tags three
// times, for title, artist and album.
_lsong.setText(BA.ObjectToCharSequence(_about_song(BA.ObjectToString(mostCurrent._listsqld.Get(_index)),BA.ObjectToString(mostCurrent._listsqlf.Get(_index)),"Title")));
_lsong.setGravity((int) (anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL+anywheresoftware.b4a.keywords.Common.Gravity.LEFT));
_lsong.setTextSize((float) (14));
_lsong.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_lsong.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("iransans.ttf"));
_setellipsize(_lsong,"END");
// The second line is a fixed symbol, then the artist, then " -", then the album.
_lart.setText(BA.ObjectToCharSequence("\uD83D\uDCC2 "+BA.ObjectToString(_about_song(BA.ObjectToString(mostCurrent._listsqld.Get(_index)),BA.ObjectToString(mostCurrent._listsqlf.Get(_index)),"Artist"))+" -"+BA.ObjectToString(_about_song(BA.ObjectToString(mostCurrent._listsqld.Get(_index)),BA.ObjectToString(mostCurrent._listsqlf.Get(_index)),"Album"))));
_lart.setGravity((int) (anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL+anywheresoftware.b4a.keywords.Common.Gravity.LEFT));
_lart.setTextSize((float) (12));
_lart.setTextColor((int) (-4473925));
_lart.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("iransans.ttf"));
_setellipsize(_lart,"END");
// The icon shows the checked image in red if this row's index is in _listcheck, otherwise the
// unchecked image in black. Rebinding after a scroll or notifyDataSetChanged therefore shows the
// current selection.
if (mostCurrent._listcheck.IndexOf((Object)(_index))!=-1) { 
_im.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icons8_checked_checkbox_100px.png").getObject()));
_im.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_yy = new anywheresoftware.b4a.objects.B4XViewWrapper();
_yy = (anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (java.lang.Object)(_im.getObject())));
_l1 = new anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper();
_l1 = (anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper(), (java.lang.Object)(_im.getBitmap())));
_setbitmapwithfitorfill(_yy,_changecolorbasedonalphalevel(_l1,anywheresoftware.b4a.keywords.Common.Colors.Red));
 }else {
_im.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icons8_unchecked_checkbox_100px.png").getObject()));
_im.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_yy = new anywheresoftware.b4a.objects.B4XViewWrapper();
_yy = (anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (java.lang.Object)(_im.getObject())));
_l1 = new anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper();
_l1 = (anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper(), (java.lang.Object)(_im.getBitmap())));
_setbitmapwithfitorfill(_yy,_changecolorbasedonalphalevel(_l1,anywheresoftware.b4a.keywords.Common.Colors.Black));
 };
// The tags carry the row index so _vcheck_click knows which song was tapped.
_im.setTag((Object)(_index));
_lsong.setTag((Object)(_index));
_lart.setTag((Object)(_index));
// The row height is set to the artist label's bottom plus 2% of the width, and the icon is then
// recentred in that height.
_item.setHeight((int) (_lart.getTop()+_lart.getHeight()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)));
_im.setTop((int) (_item.getHeight()/(double)2-_im.getHeight()/(double)2));
return "";
}
/**
 * Adds the children in a fixed order: checkbox icon (index 0), title (1), artist and album line
 * (2). The icon raises the "vcheck" events.
 */
public static String  _lvlist_oncreateviewholder(anywheresoftware.b4a.objects.PanelWrapper _item,int _viewtype) throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _im = null;
anywheresoftware.b4a.objects.LabelWrapper _lsong = null;
anywheresoftware.b4a.objects.LabelWrapper _lart = null;
_im = new anywheresoftware.b4a.objects.ImageViewWrapper();
_im.Initialize(mostCurrent.activityBA,"vcheck");
_lsong = new anywheresoftware.b4a.objects.LabelWrapper();
_lsong.Initialize(mostCurrent.activityBA,"");
_lart = new anywheresoftware.b4a.objects.LabelWrapper();
_lart.Initialize(mostCurrent.activityBA,"");
_item.AddView((android.view.View)(_im.getObject()),(int) (_item.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA)),(int) (_item.getHeight()/(double)2-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6),mostCurrent.activityBA));
// The title is 8% of the width tall and leaves 15% of the width free for the icon. The artist line
// sits directly under it at the same size.
_item.AddView((android.view.View)(_lsong.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA),(int) (_item.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (8),mostCurrent.activityBA));
_item.AddView((android.view.View)(_lart.getObject()),_lsong.getLeft(),(int) (_lsong.getTop()+_lsong.getHeight()),_lsong.getWidth(),_lsong.getHeight());
return "";
}
/**
 * Adds each checked song to the _stitle playlist unless its file name is already listed there. _j
 * counts the inserts for the toast.
 */
public static String  _ok_click() throws Exception{
anywheresoftware.b4a.objects.collections.List _li = null;
int _j = 0;
int _x = 0;
int _jj = 0;
_li = new anywheresoftware.b4a.objects.collections.List();
_li.Initialize();
_li.Clear();
_j = (int) (0);
{
final int step3 = 1;
final int limit3 = (int) (mostCurrent._listcheck.getSize()-1);
_x = (int) (0) ;
for (;(step3 > 0 && _x <= limit3) || (step3 < 0 && _x >= limit3) ;_x = ((int)(0 + _x + step3))) {
// The target playlist is queried again for every checked song. A file inserted earlier in this
// loop is therefore seen, and the same file name is not inserted twice.
_cur.setObject((android.database.Cursor)(_sql1.ExecQuery2("select * from  tbl_playlisst WHERE title=?",new String[]{_stitle.trim()})));
{
final int step8 = 1;
final int limit8 = (int) (_cur.getRowCount()-1);
for (_jj = (int) (0) ; (step8 > 0 && _jj <= limit8) || (step8 < 0 && _jj >= limit8); _jj = ((int)(0 + _jj + step8))) {
_cur.setPosition(_jj);
// _li is not cleared between iterations, so it collects repeated names. That does not matter,
// because only its IndexOf result is used.
_li.Add((Object)(_cur.GetString("file")));
 }
};
_cur.Close();
// insert only songs that are not yet in the playlist
if (_li.IndexOf(mostCurrent._listsqlf.Get((int)(BA.ObjectToNumber(mostCurrent._listcheck.Get(_x)))))==-1) { 
_j = (int) (_j+1);
_sql1.ExecNonQuery2("INSERT INTO tbl_playlisst (dir,file,title) VALUES(?,?,?)",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(BA.ObjectToString(mostCurrent._listsqld.Get((int)(BA.ObjectToNumber(mostCurrent._listcheck.Get(_x)))))),(Object)(BA.ObjectToString(mostCurrent._listsqlf.Get((int)(BA.ObjectToNumber(mostCurrent._listcheck.Get(_x)))))),(Object)(_stitle)}));
 };
 }
};
if (_j<=0) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("This song is already on the playlist"+_stitle),anywheresoftware.b4a.keywords.Common.False);
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(BA.NumberToString(_j)+" added to "+_stitle),anywheresoftware.b4a.keywords.Common.False);
 };
// After the toast, the playlist list screen opens and this screen closes.
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._activity_playlist_list.getObject()));
mostCurrent._activity.Finish();
return "";
}
public static String  _pdown_click() throws Exception{
int _jj = 0;
// tag "no": nothing selected, so select all; tag "yes": deselect all
if (mostCurrent._pdown.getTag().equals((Object)("no"))) { 
mostCurrent._imcheck.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icons8_check_all_48px.png").getObject()));
mostCurrent._lcheck.setText(BA.ObjectToCharSequence("Deselect all"));
mostCurrent._listcheck.Clear();
{
final int step5 = 1;
final int limit5 = (int) (mostCurrent._listsqld.getSize()-1);
for (_jj = (int) (0) ; (step5 > 0 && _jj <= limit5) || (step5 < 0 && _jj >= limit5); _jj = ((int)(0 + _jj + step5))) {
// Checks every index from 0 to the song count minus 1, so _listcheck holds one entry per song.
mostCurrent._listcheck.Add((Object)(_jj));
 }
};
mostCurrent._pdown.setTag((Object)("yes"));
// Rebinding the rows redraws every checkbox from the new _listcheck. A tag other than "no" or
// "yes" changes nothing.
mostCurrent._lvlist.notifyDataSetChanged();
 }else if(mostCurrent._pdown.getTag().equals((Object)("yes"))) { 
mostCurrent._imcheck.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icons8_check_all_48px_1.png").getObject()));
mostCurrent._lcheck.setText(BA.ObjectToCharSequence("Select all"));
mostCurrent._listcheck.Clear();
mostCurrent._pdown.setTag((Object)("no"));
mostCurrent._lvlist.notifyDataSetChanged();
 };
return "";
}
/**
 * Resets the shared statics to empty strings and to new SQL and cursor wrappers that are not yet
 * opened.
 */
public static String  _process_globals() throws Exception{
_stitle = "";
_stitle2 = "";
_smode = "";
_sql1 = new anywheresoftware.b4a.sql.SQL();
_cur = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
return "";
}
/**
 * Puts the bitmap on the view and stretches it with FILL gravity.
 */
public static String  _setbitmapwithfitorfill(anywheresoftware.b4a.objects.B4XViewWrapper _view,anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper _bmp) throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _iv = null;
_view.SetBitmap((android.graphics.Bitmap)(_bmp.getObject()));
_iv = new anywheresoftware.b4a.objects.ImageViewWrapper();
_iv = (anywheresoftware.b4a.objects.ImageViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ImageViewWrapper(), (android.widget.ImageView)(_view.getObject())));
_iv.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
return "";
}
/**
 * _style is passed by reflection to setEllipsize, as in "END" from the callers.
 */
public static String  _setellipsize(anywheresoftware.b4a.objects.LabelWrapper _lbl,String _style) throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo = (anywheresoftware.b4j.object.JavaObject)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), (Object)(_lbl.getObject())));
// single line, ellipsized in the given style; selected so marquee can scroll
_jo.RunMethod("setSingleLine",new Object[]{(Object)(anywheresoftware.b4a.keywords.Common.True)});
_jo.RunMethod("setEllipsize",new Object[]{(Object)(_style)});
_jo.RunMethod("setSelected",new Object[]{(Object)(anywheresoftware.b4a.keywords.Common.True)});
return "";
}
/**
 * Sender is the tapped icon, and its tag is the row index set during binding. A second tap on the
 * same row removes that index again.
 */
public static String  _vcheck_click() throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _im = null;
_im = new anywheresoftware.b4a.objects.ImageViewWrapper();
_im = (anywheresoftware.b4a.objects.ImageViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ImageViewWrapper(), (android.widget.ImageView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA))));
if (mostCurrent._listcheck.IndexOf(_im.getTag())!=-1) { 
// The index is removed by position, so only its single entry leaves the list.
mostCurrent._listcheck.RemoveAt(mostCurrent._listcheck.IndexOf(_im.getTag()));
_im.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icons8_unchecked_checkbox_100px.png").getObject()));
_im.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_setbitmapwithfitorfill((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (java.lang.Object)(_im.getObject()))),_changecolorbasedonalphalevel((anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper(), (java.lang.Object)(_im.getBitmap()))),anywheresoftware.b4a.keywords.Common.Colors.Black));
 }else {
mostCurrent._listcheck.Add(_im.getTag());
_im.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icons8_checked_checkbox_100px.png").getObject()));
_im.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_setbitmapwithfitorfill((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (java.lang.Object)(_im.getObject()))),_changecolorbasedonalphalevel((anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper(), (java.lang.Object)(_im.getBitmap()))),anywheresoftware.b4a.keywords.Common.Colors.Red));
 };
// Keeps the bottom panel in step with the selection. For 3 songs with all 3 checked, it shows
// "Deselect all" with tag "yes", and one fewer reverts it to "Select all" and "no".
if (mostCurrent._listcheck.getSize()>=mostCurrent._listsqld.getSize()) { 
mostCurrent._imcheck.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icons8_check_all_48px.png").getObject()));
mostCurrent._lcheck.setText(BA.ObjectToCharSequence("Deselect all"));
mostCurrent._pdown.setTag((Object)("yes"));
 }else if(mostCurrent._listcheck.getSize()<mostCurrent._listsqld.getSize()) { 
mostCurrent._imcheck.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icons8_check_all_48px_1.png").getObject()));
mostCurrent._lcheck.setText(BA.ObjectToCharSequence("Select all"));
mostCurrent._pdown.setTag((Object)("no"));
 };
return "";
}
}
