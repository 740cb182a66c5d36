/*
 * Runs the app's launch screen. On creation it copies a song database from the assets if it is
 * missing. It then either loads cached library lists from internal files or scans each external
 * storage root for mp3 files, one root at a time, grouping songs by artist, album and folder into
 * index-aligned lists and database tables. When the cache is loaded or the scan ends, _start draws
 * the library menu with counts, and _panel_music builds the bottom now-playing bar and the
 * slide-up panel for the current playlist. Playlist state is shared with other screens through
 * internal files such as listdir, listname, aplay, playsong, dir and name, and with the starter
 * module, whose _playmusic object is queried and stopped here. The Activity lifecycle methods
 * forward to a process-wide BA object that raises activity_create, activity_resume and
 * activity_pause, but only after the first layout pass has given the root layout a size.
 */
package com.SelroMex.MusicPlayer;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class activity_start extends Activity implements B4AActivity{
	/**
	 * The instance that currently owns the screen. The static methods below reach instance fields
	 * such as _listname and the views only through it, so they need it to be non-null. onCreate
	 * and onResume set it, and onPause clears it unless dontPause is set.
	 */
	public static activity_start mostCurrent;
	/**
	 * When true, onPause still raises activity_pause but keeps the BA unpaused and leaves
	 * mostCurrent in place.
	 */
	public static boolean dontPause;
	/**
	 * Set by WaitForLayout once the root layout has a non-zero width, and reset by each onCreate.
	 * It keeps afterFirstLayout from running twice for one creation.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process has been raised. It is passed to that
	 * event as firstTime and then cleared for the rest of the process.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide runtime object, built only by the first onCreate. Later instances reuse it, so
	 * event lookups and hooks survive when the screen is recreated.
	 */
	public static BA processBA;
	/**
	 * Per-instance runtime bound to this activity and its layout, built in afterFirstLayout. It is
	 * null before the first layout pass, and onResume uses that to tell whether the resume event
	 * must be left to afterFirstLayout.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    /**
     * Menu entries queued by addMenuItem before the options menu exists. The list is created on
     * the first add.
     */
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak reference to an instance that paused without finishing. A later onCreate finishes that
     * instance if it is still alive and is not the new one.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Cached result of looking up the activity_keypress handler. It is null until the first key
     * press and reused after that; the next field does the same for activity_keyup.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Song count shown on the Music row of the library menu. It is read from the cached dirsong list
 * or, after a scan, from the size of _listname.
 */
public static int _sizelistmusic = 0;
/**
 * Folder of the entry a delete acts on. It is copied to check_dir in _delete_click and matched
 * against the saved playlists in _checkd; the next field holds the file name.
 */
public static String _sdmenu = "";
public static String _smenu = "";
/**
 * Index into _listdirandroid of the storage root being scanned. _globals sets it to 0 and the
 * post-execute step advances it by one after each root.
 */
public static int _adir = 0;
/**
 * Background task whose events are handled by _getmusic_doinbackground and
 * _getmusic_onpostexecute, through the event prefix "getmusic" given at Initialize.
 */
public ariagp.amin.shahedi.asyncytask.AriaAsyncTask _getmusic = null;
/**
 * Folder of each mp3 found by the current scan. Index i pairs with entry i of _listname, which
 * holds the file name.
 */
public anywheresoftware.b4a.objects.collections.List _listmusic = null;
public anywheresoftware.b4a.objects.collections.List _listname = null;
/**
 * Folder list of every known song, index-aligned with _listsongname. It is saved to the file
 * dirsong by _song and reloaded from that file when the screen starts.
 */
public static anywheresoftware.b4a.objects.collections.List _listsongdir = null;
public static anywheresoftware.b4a.objects.collections.List _listsongname = null;
public anywheresoftware.b4a.objects.PanelWrapper _pplaym = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnextm = null;
public anywheresoftware.b4a.objects.PanelWrapper _plistm = null;
public anywheresoftware.b4a.objects.PanelWrapper _pimmusic = null;
public anywheresoftware.b4a.objects.PanelWrapper _pmusic = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _immusic = null;
public anywheresoftware.b4a.objects.LabelWrapper _ltrack = null;
public anywheresoftware.b4a.objects.LabelWrapper _lartist = null;
public anywheresoftware.b4a.objects.PanelWrapper _implaym = null;
public anywheresoftware.b4a.objects.PanelWrapper _imnextm = null;
public anywheresoftware.b4a.objects.PanelWrapper _imlistm = null;
/**
 * Circular progress view laid around the play button in the bottom bar. Its max and progress are
 * set from the song's duration and position.
 */
public circleprogressmasterwrapper.donutProgressMasterWrapper _mpv = null;
public anywheresoftware.b4a.objects.PanelWrapper _panellistview = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelcolorlistview = null;
/**
 * In-memory copy of the current playlist folders, loaded from the listdir file and index-aligned
 * with _listnmenu (file listname).
 */
public anywheresoftware.b4a.objects.collections.List _listdmenu = null;
public anywheresoftware.b4a.objects.collections.List _listnmenu = null;
/**
 * Distinct trimmed artist names in first-seen order. _listartistname and _listartistdir hold the
 * first song found for each artist, and _listartistsize holds its song count, all at the same
 * index.
 */
public static anywheresoftware.b4a.objects.collections.List _listartist = null;
public static anywheresoftware.b4a.objects.collections.List _listartistname = null;
public static anywheresoftware.b4a.objects.collections.List _listartistdir = null;
public static anywheresoftware.b4a.objects.collections.List _listartistsize = null;
/**
 * Album counterparts of the artist lists. The distinct album names themselves are kept in the
 * instance list _listalbum.
 */
public static anywheresoftware.b4a.objects.collections.List _listalbumname = null;
public static anywheresoftware.b4a.objects.collections.List _listalbumdir = null;
public static anywheresoftware.b4a.objects.collections.List _listalbumsize = null;
/**
 * Distinct last path segments of song folders. _listallfilder holds the full path of the first
 * folder seen with that segment, and _listsizefolder holds the song count, at the same index.
 */
public static anywheresoftware.b4a.objects.collections.List _listfolder = null;
public static anywheresoftware.b4a.objects.collections.List _listsizefolder = null;
public static anywheresoftware.b4a.objects.collections.List _listallfilder = null;
/**
 * Recycler list showing the current playlist. Its item count and its rows are read from the
 * listdir and listname files.
 */
public wir.hitex.recycler.Hitex_LayoutView _lvlist = null;
public anywheresoftware.b4a.objects.collections.List _listdirandroid = null;
public anywheresoftware.b4a.objects.collections.List _listalbum = null;
public com.SelroMex.MusicPlayer.main _main = null;
public com.SelroMex.MusicPlayer.activity_menu _activity_menu = null;
public com.SelroMex.MusicPlayer.play_ui _play_ui = null;
public com.SelroMex.MusicPlayer.activity_recentry _activity_recentry = null;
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
 * Database copied from the assets into internal storage as songtbl.db. It is opened once and
 * shared by the whole process.
 */
public static anywheresoftware.b4a.sql.SQL _sql1 = null;
public b4a.example.dateutils _dateutils = null;

/**
 * Sets up the process runtime on first use, or finishes a stale earlier instance. It then installs
 * an empty root layout and waits for its first layout pass before any activity event is raised.
 */
@Override
public void onCreate(Bundle savedInstanceState) {
super.onCreate(savedInstanceState);
mostCurrent = this;
// processBA survives while the process lives, so this branch runs only for the first instance. It
// also loads the handler table and the display density that later size calculations rely on.
if (processBA == null) {
processBA = new BA(this.getApplicationContext(), null, null, "com.SelroMex.MusicPlayer", "com.SelroMex.MusicPlayer.activity_start");
processBA.loadHtSubs(this.getClass());
float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
BALayout.setDeviceScale(deviceScale);
}
else if (previousOne != null) {
Activity p = previousOne.get();
if (p != null && p != this) {
BA.LogInfo("Killing previous instance (activity_start).");
p.finish();
}
}
// The BA counts as paused until afterFirstLayout unpauses it, so events posted in between wait
// rather than reach a half-built screen.
processBA.setActivityPaused(true);
processBA.runHook("oncreate", this, null);
// Drops the shared reference to the previous instance's activity BA. afterFirstLayout sets it
// again once the new one exists.
processBA.sharedProcessBA.activityBA = null;
layout = new BALayout(this);
setContentView(layout);
// Each creation has to wait for its own first layout pass, even if an earlier instance already
// finished its layout.
afterFirstLayout = false;
WaitForLayout wl = new WaitForLayout();
// The runnable wl is handed to the starter helper. Only when the helper returns true is it posted
// here, 5 ms later, to start polling for the layout size.
if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false)) {
BA.handler.postDelayed(wl, 5L);
}
}
/**
 * Runs once the root layout has real dimensions. It builds the activity BA and the activity
 * wrapper, runs both global initializers, then raises activity_create and activity_resume in that
 * order.
 */
private void afterFirstLayout() {
if (this != mostCurrent)
return;
// Built only now because views created in activity_create size themselves from the layout, which
// is zero-sized before this point.
activityBA = new BA(this, layout, processBA, "com.SelroMex.MusicPlayer", "com.SelroMex.MusicPlayer.activity_start");
// Lets process-level code reach this instance's BA without keeping the activity alive.
processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
ViewWrapper.lastId = 0;
_activity = new ActivityWrapper(activityBA, "activity");
Msgbox.isDismissing = false;
// In shell-mode runs, extra SHELL and CREATE events are raised (SHELL only for the first
// instance), and the activity wrapper is then reinitialized.
if (BA.isShellModeRuntimeCheck(processBA)) {
if (isFirst)
processBA.raiseEvent2(null, true, "SHELL", false);
processBA.raiseEvent2(null, true, "CREATE", true, "com.SelroMex.MusicPlayer.activity_start", processBA, activityBA, _activity, Common.Density, mostCurrent);
_activity.reinitializeForShell(activityBA, "activity");
}
// Process globals come first because _globals and activity_create use the static lists and the SQL
// object they create.
initializeProcessGlobals();
initializeGlobals();
BA.LogInfo("** Activity (activity_start) Create, isFirst = " + isFirst + " **");
// isFirst is true only for the first creation in this process. The handler uses it as firstTime.
processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
isFirst = false;
// Checked again because the create handler runs code that can pause this instance or make another
// one current. In that case resume is skipped.
if (this != mostCurrent)
return;
processBA.setActivityPaused(false);
BA.LogInfo("** Activity (activity_start) Resume **");
processBA.raiseEvent(null, "activity_resume");
// On API 11 and later the options menu is rebuilt, so items added during activity_create appear.
// Reflection is used because the call does not exist on older platforms.
if (Build.VERSION.SDK_INT >= 11) {
try {
Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
} catch (Exception e) {
e.printStackTrace();
}
}
}
/**
 * Queues a menu entry; onCreateOptionsMenu turns the queued entries into real menu items.
 */
@Override
public void addMenuItem(B4AMenuItem item) {
if (menuItems == null)
menuItems = new ArrayList<B4AMenuItem>();
menuItems.add(item);
}
/**
 * Builds the options menu from the queued entries. It returns false when no entries were added, so
 * no menu is shown.
 */
@Override
public boolean onCreateOptionsMenu(Menu menu) {
super.onCreateOptionsMenu(menu);
try {
// The action-bar home button is enabled only when an activity_actionbarhomeclick handler exists.
// Failures, such as an action bar that is missing, are printed and ignored.
if (processBA.subExists("activity_actionbarhomeclick")) {
Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
getClass().getMethod("getActionBar").invoke(this), true);
}
} catch (Exception e) {
e.printStackTrace();
}
// A hook that returns true replaces the whole default menu build.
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
// Value 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, which places the item on the action bar when it
// fits.
if (bmi.addToBar) {
MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
}
} catch (Exception e) {
e.printStackTrace();
}
}
// The event raised is the lower-cased event name plus "_click" (see B4AMenuItemsClickListener).
mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
}
return true;
}
/**
 * The platform home id raises activity_actionbarhomeclick. Every other id goes to the default
 * handling.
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
public static Class<?> getObject() {
return activity_start.class;
}
/**
 * Offers a key to a hook first, then to the activity_keypress handler if one exists. Without a
 * handler the key falls through to the default behaviour.
 */
@Override
public boolean onKeyDown(int keyCode, KeyEvent event) {
if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
return true;
// The handler lookup is done once per instance and cached.
if (onKeySubExist == null)
onKeySubExist = processBA.subExists("activity_keypress");
if (onKeySubExist) {
// Key code 4 is the back key. On API 18 and later its handling is posted to run after this
// dispatch returns, and the key is reported as handled at once. Finishing, if the handler
// declines, then happens inside HandleKeyDelayed.
if (keyCode == 4 && Build.VERSION.SDK_INT >= 18) {
HandleKeyDelayed hk = new HandleKeyDelayed();
hk.kc = keyCode;
BA.handler.post(hk);
return true;
}
else {
// Other keys are handled at once. A false result lets the default handling run.
boolean res = new HandleKeyDelayed().runDirectly(keyCode);
if (res)
return true;
}
}
return super.onKeyDown(keyCode, event);
}
/**
 * Like onKeyDown but for activity_keyup, with no deferral. A null result from the handler counts
 * as handled.
 */
@Override
public boolean onKeyUp(int keyCode, KeyEvent event) {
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
 * Stores the new intent so later getIntent calls see it rather than the one that started the
 * activity.
 */
@Override
public void onNewIntent(Intent intent) {
super.onNewIntent(intent);
this.setIntent(intent);
processBA.runHook("onnewintent", this, new Object[] {intent});
}
/**
 * Raises activity_pause and, unless dontPause is set, marks the BA paused and clears mostCurrent
 * so static code stops reaching this instance.
 */
@Override
public void onPause() {
super.onPause();
// Nothing is raised if the first layout never finished (_activity is still null) or if another
// instance is already current.
if (_activity == null || this != mostCurrent)
return;
// Open message boxes are closed before the pause event so they do not outlive the screen.
Msgbox.dismiss(true);
// isFinishing is reported as UserClosed: true when the activity is going away, false when it is
// only being hidden.
if (!dontPause)
BA.LogInfo("** Activity (activity_start) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
else
BA.LogInfo("** Activity (activity_start) Pause event (activity is not paused). **");
if (mostCurrent != null)
processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
if (!dontPause) {
processBA.setActivityPaused(true);
mostCurrent = null;
}
// An instance that is only hidden is remembered, so the next onCreate can finish it.
if (!activityBA.activity.isFinishing())
previousOne = new WeakReference<Activity>(this);
Msgbox.isDismissing = false;
processBA.runHook("onpause", this, null);
}
/**
 * Forgets the remembered instance so a later onCreate does not try to finish a destroyed one.
 */
@Override
public void onDestroy() {
super.onDestroy();
previousOne = null;
processBA.runHook("ondestroy", this, null);
}
/**
 * Makes this instance current again and schedules activity_resume.
 */
@Override
public void onResume() {
super.onResume();
mostCurrent = this;
Msgbox.isDismissing = false;
// When activityBA is still null, the first layout has not finished and afterFirstLayout raises
// resume itself. Posting here as well would raise it twice.
if (activityBA != null) {
BA.handler.post(new ResumeMessage(mostCurrent));
}
processBA.runHook("onresume", this, null);
}
/**
 * Passes results to the BA first so pending result callbacks run, then to any hook.
 */
@Override
protected void onActivityResult(int requestCode, int resultCode, Intent data) {
processBA.onActivityResult(requestCode, resultCode, data);
processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
}
/**
 * Raises the "globals" event, which runs _globals and creates this instance's view and list
 * objects. This must happen before activity_create uses them.
 */
private static void initializeGlobals() {
processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
}
/**
 * Raises one activity_permissionresult event per permission with its name and whether it was
 * granted. A grant result of 0 is PackageManager.PERMISSION_GRANTED.
 */
@Override
public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
for (int i = 0;i < permissions.length;i++) {
Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, o);
}
}
/**
 * Calls initializeProcessGlobals on the package's main class by reflection. Any failure, including
 * a missing class, is rethrown unchecked and so aborts the creation.
 */
public static void initializeProcessGlobals() {
try {
Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
} catch (Exception e) {
throw new RuntimeException(e);
}
}
/**
 * Parses the ID3 tags of _dir/_name and returns the field named by _type, trimmed. Album falls
 * back to "Music" and Artist to "Unknown artist" when empty, and Title falls back to the file
 * name. A _type with no branch is returned unchanged, for example "Year" gives "Year". Each call
 * parses the file again, so callers that ask for two fields read the file twice.
 */
public static Object  _about_song(String _dir,String _name,String _type) throws Exception{
com.SelroMex.MusicPlayer.id3 _tags = null;
_tags = new com.SelroMex.MusicPlayer.id3();
_tags._initialize(processBA,_dir,_name);
// Type names are matched case-sensitively, so "album" reaches no branch and comes back as "album".
if ((_type).equals("Album")) { 
_type = _tags._album;
if ((_type).equals("")) { 
_type = "Music";
 };
 }else if((_type).equals("Artist")) { 
_type = _tags._artist;
if ((_type).equals("")) { 
_type = "Unknown artist";
 };
 }else if((_type).equals("Band")) { 
_type = _tags._band;
 }else if((_type).equals("Bpm")) { 
_type = _tags._bpm;
 }else if((_type).equals("Comment")) { 
_type = _tags._comment;
 }else if((_type).equals("Copyright")) { 
_type = _tags._copyright;
 }else if((_type).equals("Directory")) { 
_type = _tags._directory;
 }else if((_type).equals("Genre")) { 
_type = _tags._genre;
 }else if((_type).equals("Title")) { 
_type = _tags._title;
// Example: name "Intro.MP3" lowercases to "intro.mp3", where ".mp3" starts at index 5, so the
// title is "Intro". The cut uses the first ".mp3" in the name.
if ((_type).equals("")) { 
// no title tag: use the file name without its extension
_type = _name.substring((int) (0),_name.toLowerCase().indexOf(".mp3"));
 };
 }else if((_type).equals("Track")) { 
_type = _tags._track;
 }else if((_type).equals("Band")) { 
 };
// Trimmed so grouping in _artist and _albums treats "Band " and "Band" as one name.
return (Object)(_type.trim());
}
/**
 * Handles activity_create. It tints the status bar, resets the library lists, finds the storage
 * roots and opens the database. It then loads the cached library and draws the menu, or starts a
 * fresh scan under a progress dialog.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
String[] _dirs = null;
int _i = 0;
// Status bar is white to match the header label drawn by _start.
_setstatusbarcolor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._listname.Initialize();
mostCurrent._listname.Clear();
mostCurrent._listmusic.Initialize();
mostCurrent._listmusic.Clear();
_listartist.Initialize();
_listartist.Clear();
_listartistname.Initialize();
_listartistname.Clear();
_listartistdir.Initialize();
_listartistdir.Clear();
_listartistsize.Initialize();
_listartistsize.Clear();
_listalbumname.Initialize();
_listalbumname.Clear();
_listalbumdir.Initialize();
_listalbumdir.Clear();
_listalbumsize.Initialize();
_listalbumsize.Clear();
_listfolder.Initialize();
_listfolder.Clear();
_listsizefolder.Initialize();
_listsizefolder.Clear();
_listallfilder.Initialize();
_listallfilder.Clear();
_listsongdir.Initialize();
_listsongdir.Clear();
_listsongname.Initialize();
_listsongname.Clear();
mostCurrent._listalbum.Initialize();
mostCurrent._listalbum.Clear();
_listalbumname.Clear();
_listalbumdir.Clear();
mostCurrent._listdirandroid.Initialize();
mostCurrent._listdirandroid.Clear();
// storage roots: each app-specific external folder cut back to the part before "Android"
_dirs = new anywheresoftware.b4a.objects.RuntimePermissions().GetAllSafeDirsExternal("foldername");
{
final int step9 = 1;
// Example: "/storage/emulated/0/Android/data/…" has "Android" at index 20, so the root kept is the
// substring 0..19, "/storage/emulated/0", without a trailing slash.
final int limit9 = (_dirs.length-1);
_i = 0 ;
for (;(step9 > 0 && _i <= limit9) || (step9 < 0 && _i >= limit9) ;_i = ((int)(0 + _i + step9))  ) {
mostCurrent._listdirandroid.Add((Object)(_dirs[_i].substring((int) (0),(int) (_dirs[_i].indexOf("Android")-1))));
 }
};
// The database is copied from the assets only when no internal copy exists, so tables filled by
// earlier runs are kept.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"songtbl.db")==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"songtbl.db",anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"songtbl.db");
 };
// The SQL object is static, so a recreated screen reuses the open connection. The True argument
// creates the file if it is missing.
if (_sql1.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_sql1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"songtbl.db",anywheresoftware.b4a.keywords.Common.True);
 };
// The dirsong file is written by _song when a scan finishes. If it is present, the cached lists
// are loaded and no scan runs.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"dirsong") || anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"dirsong")) { 
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"dirsong")) { 
// ReadList replaces the list objects, so the Initialize and Clear calls above only matter for the
// groupings whose files are missing.
_listsongdir = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"dirsong");
_listsongname = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"namesong");
// The Music row count comes from the cached song list.
_sizelistmusic = _listsongdir.getSize();
 };
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"dirartist")) { 
_listartistdir = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"dirartist");
_listartistname = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"nameartist");
_listartistsize = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"sizeartist");
 };
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"diralbum")) { 
_listalbumdir = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"diralbum");
_listalbumname = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"namealbum");
_listalbumsize = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"sizealbum");
 };
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"dirfolder")) { 
_listfolder = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"dirfolder");
_listallfilder = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"dirallforder");
_listsizefolder = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"sizefolder");
 };
// Draws the library menu straight away from the cached lists.
_start();
 }else {
// A fresh scan inserts every song again, so the grouping tables are emptied first to avoid
// duplicate rows.
_sql1.ExecNonQuery("DELETE FROM tbl_artist");
_sql1.ExecNonQuery("DELETE FROM tbl_album");
_sql1.ExecNonQuery("DELETE FROM tbl_folder");
// The dialog is not cancelable. _start hides it when the last root has been scanned.
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("Please Wait..."+anywheresoftware.b4a.keywords.Common.CRLF+"Scanning Music"),anywheresoftware.b4a.keywords.Common.False);
mostCurrent._getmusic.Initialize(processBA,"getmusic");
// Only the root at _adir (0 after _globals) is scanned here. The remaining roots are started one
// by one from the post-execute step.
if (mostCurrent._listdirandroid.getSize()>=0) { 
mostCurrent._getmusic.Run(new Object[]{mostCurrent._listdirandroid.Get(_adir),(Object)("mp3")});
 };
 };
return "";
}
/**
 * No pause handling is needed because all state lives in files and static lists.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * On every resume the bottom bar and the playlist panel are rebuilt through _panel_music, so they
 * show the files as they now stand. Either branch makes that same call.
 */
public static String  _activity_resume() throws Exception{
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listdir")==anywheresoftware.b4a.keywords.Common.True && anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listdir").getSize()<=0) { 
_panel_music();
 }else {
_panel_music();
 };
return "";
}
/**
 * Rebuilds the album grouping from the full song lists, refills tbl_album with one row per song,
 * and saves the three album lists. Example: albums A, B, A give _listalbum [A, B], sizes [2, 1],
 * and the first song of each album in name and dir.
 */
public static String  _albums() throws Exception{
int _i = 0;
String _album = "";
// A new list object is created so any earlier reference to the old album list keeps its old
// contents.
mostCurrent._listalbum = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._listalbum.Initialize();
mostCurrent._listalbum.Clear();
_listalbumname.Clear();
_listalbumdir.Clear();
_listalbumsize.Clear();
_sql1.ExecNonQuery("DELETE FROM tbl_album");
{
final int step4 = 1;
final int limit4 = (int) (_listsongname.getSize()-1);
_i = (int) (0) ;
for (;(step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4) ;_i = ((int)(0 + _i + step4))  ) {
_album = BA.ObjectToString(_about_song(BA.ObjectToString(_listsongdir.Get(_i)),BA.ObjectToString(_listsongname.Get(_i)),"Album"));
// A new album is appended. Its index is then the last one, so InsertAt places count 1 at the end,
// aligned with the name and dir just added.
if (mostCurrent._listalbum.IndexOf(_album.trim())==-1) { 
mostCurrent._listalbum.Add((Object)(_album.trim()));
_listalbumname.Add(_listsongname.Get(_i));
_listalbumdir.Add(_listsongdir.Get(_i));
_listalbumsize.InsertAt(mostCurrent._listalbum.IndexOf(_album.trim()),(Object)(1));
 }else if(mostCurrent._listalbum.IndexOf(_album.trim())!=-1) { 
// A known album's count is replaced by removing it and inserting the incremented value at the same
// index, which keeps the lists aligned.
final int _size = (int) (BA.ObjectToNumber(_listalbumsize.Get(mostCurrent._listalbum.IndexOf(_album.trim())))+1);
_listalbumsize.RemoveAt(mostCurrent._listalbum.IndexOf(_album.trim()));
_listalbumsize.InsertAt(mostCurrent._listalbum.IndexOf(_album.trim()),(Object)(_size));
 };
// A failed insert is logged and the loop goes on, so one bad row does not stop the grouping.
try {
_sql1.ExecNonQuery2("INSERT INTO tbl_album (album,dir,name) VALUES(?,?,?)",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{_album.trim(),BA.ObjectToString(_listsongdir.Get(_i)),BA.ObjectToString(_listsongname.Get(_i))}));
 } 
       catch (Exception e20) {
			processBA.setLastException(e20);
anywheresoftware.b4a.keywords.Common.LogImpl("237552184",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
 }
};
// These files are read back by _activity_create on the next start.
anywheresoftware.b4a.keywords.Common.File.WriteList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"diralbum",_listalbumdir);
anywheresoftware.b4a.keywords.Common.File.WriteList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"namealbum",_listalbumname);
anywheresoftware.b4a.keywords.Common.File.WriteList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"sizealbum",_listalbumsize);
return "";
}
/**
 * Rebuilds the artist grouping and tbl_artist in the same way as _albums, using the Artist tag.
 * Songs without one are grouped under "Unknown artist".
 */
public static String  _artist() throws Exception{
int _i = 0;
String _artist = "";
_listartist.Clear();
_listartistname.Clear();
_listartistdir.Clear();
_listartistsize.Clear();
_sql1.ExecNonQuery("DELETE FROM tbl_artist");
{
final int step4 = 1;
final int limit4 = (int) (_listsongname.getSize()-1);
_i = (int) (0) ;
for (;(step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4) ;_i = ((int)(0 + _i + step4))  ) {
// The same counting scheme as _albums: a new artist is appended with count 1, a known one has its
// count raised by one at its index.
_artist = BA.ObjectToString(_about_song(BA.ObjectToString(_listsongdir.Get(_i)),BA.ObjectToString(_listsongname.Get(_i)),"Artist"));
if (_listartist.IndexOf(_artist.trim())==-1) { 
_listartist.Add((Object)(_artist.trim()));
_listartistname.Add(_listsongname.Get(_i));
_listartistdir.Add(_listsongdir.Get(_i));
_listartistsize.InsertAt(_listartist.IndexOf(_artist.trim()),(Object)(1));
 }else if(_listartist.IndexOf(_artist.trim())!=-1) { 
final int _size = (int) (BA.ObjectToNumber(_listartistsize.Get(_listartist.IndexOf(_artist.trim())))+1);
_listartistsize.RemoveAt(_listartist.IndexOf(_artist.trim()));
_listartistsize.InsertAt(_listartist.IndexOf(_artist.trim()),(Object)(_size));
 };
anywheresoftware.b4a.keywords.Common.LogImpl("237748757",BA.ObjectToString(_listsongname.Get(_i)),0);
try {
// The tag is parsed again for the insert, so each song's file is read twice in this loop.
_sql1.ExecNonQuery2("INSERT INTO tbl_artist (artist,dir,name) VALUES(?,?,?)",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{BA.ObjectToString(_about_song(BA.ObjectToString(_listsongdir.Get(_i)),BA.ObjectToString(_listsongname.Get(_i)),"Artist")),BA.ObjectToString(_listsongdir.Get(_i)),BA.ObjectToString(_listsongname.Get(_i))}));
 } 
       catch (Exception e18) {
			processBA.setLastException(e18);
anywheresoftware.b4a.keywords.Common.LogImpl("237748761","",0);
 };
 }
};
// These files are read back by _activity_create on the next start.
anywheresoftware.b4a.keywords.Common.File.WriteList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"dirartist",_listartistdir);
anywheresoftware.b4a.keywords.Common.File.WriteList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"nameartist",_listartistname);
anywheresoftware.b4a.keywords.Common.File.WriteList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"sizeartist",_listartistsize);
return "";
}
/**
 * Returns a copy of bitmap _b in which every pixel with any opacity takes _newcolor's red, green
 * and blue but keeps its own alpha. Example: a pixel (a=128, white) recoloured with black becomes
 * (a=128, 0, 0, 0). Fully transparent pixels stay as they are, so the icon's shape is kept.
 */
public static anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper  _changecolorbasedonalphalevel(anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper _b,int _newcolor) throws Exception{
b4a.example.bitmapcreator _bc = null;
b4a.example.bitmapcreator._argbcolor _c = null;
b4a.example.bitmapcreator._argbcolor _c1 = null;
int _w = 0;
int _h = 0;
int _x = 0;
int _y = 0;
_bc = new b4a.example.bitmapcreator();
_bc._initialize(processBA,(int) (_b.getWidth()),(int) (_b.getHeight()));
// The pixels are copied into the creator, so the source bitmap is not changed.
_bc._copypixelsfrombitmap(_b);
_c = new b4a.example.bitmapcreator._argbcolor();
_c1 = new b4a.example.bitmapcreator._argbcolor();
// Only the r, g and b parts of _c are used below. _newcolor's own alpha is ignored.
_bc._colortoargb(_newcolor,_c);
_w = _bc._mwidth;
_h = _bc._mheight;
_x = 0;
_y = 0;
{
final int step6 = 1;
final int limit6 = (int) (_h-1);
_y = (int) (0) ;
// Visits rows top to bottom and, in each row, every column.
for (;(step6 > 0 && _y <= limit6) || (step6 < 0 && _y >= limit6) ;_y = ((int)(0 + _y + step6))  ) {
{
final int step7 = 1;
final int limit7 = (int) (_w-1);
_x = (int) (0) ;
for (;(step7 > 0 && _x <= limit7) || (step7 < 0 && _x >= limit7) ;_x = ((int)(0 + _x + step7))  ) {
_bc._getargb(_x,_y,_c1);
// recolor every pixel that is not fully transparent, keeping its alpha
if (_c1.a>0) { 
_c1.r = _c.r;
_c1.g = _c.g;
_c1.b = _c.b;
_bc._setargb(_x,_y,_c1);
 };
 }
};
 }
};
return _bc._getbitmap();
}
/**
 * Removes the entry named by _sdmenu and _smenu from the current playlist files, from
 * tbl_playlisst, from the favorite files and from tbl_recently.
 */
public static String  _checkd() throws Exception{
anywheresoftware.b4a.objects.collections.List _listdir1 = null;
anywheresoftware.b4a.objects.collections.List _listname1 = null;
// The current playlist is touched only when both its files exist and both hold at least one entry.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listdir")) { 
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listname")) { 
if (anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listdir").getSize()>0) { 
if (anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listname").getSize()>0) { 
_listdir1 = new anywheresoftware.b4a.objects.collections.List();
_listname1 = new anywheresoftware.b4a.objects.collections.List();
_listdir1.Initialize();
_listdir1.Clear();
_listdir1 = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listdir");
_listname1.Initialize();
_listname1.Clear();
_listname1 = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listname");
// A quick test on the file name alone. The exact folder-and-name match is then left to
// check_dir._indexof, which returns -1 when there is no such pair.
if (_listname1.IndexOf(mostCurrent._smenu)>=0) { 
int _at = mostCurrent._check_dir._indexof(_listdir1,_listname1,mostCurrent._sdmenu,mostCurrent._smenu);
if (_at>=0) { 
// The entry whose folder and file name both match is removed from both lists. Nothing is removed
// unless both are present.
_listdir1.RemoveAt(_at);
_listname1.RemoveAt(_at);
anywheresoftware.b4a.keywords.Common.File.WriteList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listdir",_listdir1);
anywheresoftware.b4a.keywords.Common.File.WriteList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listname",_listname1);
 };
 };
// The visible list is refreshed whenever the playlist files are non-empty, whether or not an entry
// was removed.
mostCurrent._lvlist.notifyDataSetChanged();
 };
 };
 };
 };
// Playlist and recent rows are matched on the file name alone, so every row with that name goes,
// whatever its folder.
_sql1.ExecNonQuery2("DELETE FROM tbl_playlisst where file = ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{mostCurrent._smenu}));
// Favorites need both files. They are written back even when nothing matched, which leaves them
// unchanged.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"favoritdir") && anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"favoritname")) { 
_listdir1 = new anywheresoftware.b4a.objects.collections.List();
_listname1 = new anywheresoftware.b4a.objects.collections.List();
_listdir1.Initialize();
_listdir1.Clear();
_listname1.Initialize();
_listname1.Clear();
_listdir1 = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"favoritdir");
_listname1 = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"favoritname");
// Favorites use the same rule as the current playlist: the entry whose folder and name both match
// is removed.
if (_listdir1.IndexOf(mostCurrent._sdmenu)!=-1) { 
int _fav = mostCurrent._check_dir._indexof(_listdir1,_listname1,mostCurrent._sdmenu,mostCurrent._smenu);
if (_fav!=-1) { 
_listdir1.RemoveAt(_fav);
_listname1.RemoveAt(_fav);
 };
 };
anywheresoftware.b4a.keywords.Common.File.WriteList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"favoritdir",_listdir1);
anywheresoftware.b4a.keywords.Common.File.WriteList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"favoritname",_listname1);
 };
// Clears the recent history rows for the same file name.
_sql1.ExecNonQuery2("DELETE FROM tbl_recently where file = ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{mostCurrent._smenu}));
return "";
}
/**
 * Starts the confirm-and-clear sequence. It returns as soon as the dialog is up, and the rest runs
 * when the dialog is answered.
 */
public static void  _clearlist_click() throws Exception{
ResumableSub_clearlist_click rsub = new ResumableSub_clearlist_click(null);
rsub.resume(processBA, null);
}
/**
 * Its name is the event WaitFor waits on in ResumableSub_clearlist_click. The dialog result
 * resumes that sub, so this body stays empty.
 */
public static void  _msgbox_result(int _result) throws Exception{
}
// Asks for confirmation, then stops playback and empties the current playlist.
public static class ResumableSub_clearlist_click extends BA.ResumableSub {
public ResumableSub_clearlist_click( com.SelroMex.MusicPlayer.activity_start parent) {
this.parent = parent;
}
com.SelroMex.MusicPlayer.activity_start parent;
int _result = 0;

/**
 * Each case is one step of the sequence, and state names the next step. Returning from inside a
 * case suspends the sub until WaitFor calls resume again with the result. Exceptions jump to
 * catchState 13, which logs and ends.
 */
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
this.state = 14;
// From here on any exception, such as a missing listdir file, is routed to step 13 rather than
// thrown.
this.catchState = 13;
this.state = 3;
break;

case 3:
this.state = 4;
this.catchState = 13;
break;

case 4:
this.state = 11;
// The dialog is shown only when the playlist has entries. Otherwise the sequence ends without
// asking.
if (anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listdir").getSize()>0) { 
this.state = 6;
}
break;

case 6:
this.state = 7;
// The dialog is asynchronous and not cancelable: OK is the positive button, and the negative label
// is "CANCELL".
anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence("Remove all song from this playlist ? "),BA.ObjectToCharSequence(""),"OK","CANCELL","",(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null))),processBA,anywheresoftware.b4a.keywords.Common.True);
// Registers this sub to be resumed by the msgbox_result event. Step 15 then runs with the dialog
// result.
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 15;
return;

case 15:
this.state = 7;
// result[0] is the button pressed. Only DialogResponse.POSITIVE goes on to clear.
_result = (int) result[0];
break;

case 7:
this.state = 10;
if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
this.state = 9;
}
break;

case 9:
this.state = 10;
// Playback and the progress timer are stopped before the lists are emptied, so the timer does not
// read a song that is no longer listed.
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

// Logs the stored exception and ends the sequence. catchState goes back to 0 so a further
// exception would be thrown.
case 13:
this.state = 14;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("238862860",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
break;

case 14:
this.state = -1;
this.catchState = 0;
break;
}
        }
        catch (Exception e0) {
// With no catch step set, the exception propagates to the caller. Otherwise it is stored for step
// 13's log and the loop goes on at the catch step.
if (this.catchState == 0) {
throw e0;
}
this.state = this.catchState;
processBA.setLastException(e0);
        }
}
}
}
/**
 * Gives view _v a ColorDrawable background from ColorDrawable.Initialize2, whose four values are
 * fill colour, corner radius, border width and border colour. In _panel_music the last two
 * arguments are 1 dip and the fill colour, so the border matches the fill.
 */
public static String  _color_view(anywheresoftware.b4a.objects.ConcreteViewWrapper _v,int _color,int _pixel,int _btopleft,int _btopright) throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_cd.Initialize2(_color,_pixel,_btopleft,_btopright);
_v.setBackground((android.graphics.drawable.Drawable)(_cd.getObject()));
return "";
}
/**
 * Hands the target entry to the check_dir module, together with this screen's class as _project,
 * then calls its "delete" sub.
 */
public static String  _delete_click() throws Exception{
// getObject returns this class.
mostCurrent._check_dir._project = getObject();
mostCurrent._check_dir._sdmenu = _sdmenu;
mostCurrent._check_dir._smenu = _smenu;
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._check_dir.getObject()),"delete");
return "";
}
/**
 * Loads the current playlist into memory and builds the slide-up playlist panel. The panel holds a
 * play-mode icon and label, a broom button that clears the list, and the recycler list. A dimming
 * overlay placed behind it covers the screen.
 */
public static String  _downlist() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lb = null;
anywheresoftware.b4a.objects.ImageViewWrapper _imv = null;
anywheresoftware.b4a.objects.ImageViewWrapper _v = null;
mostCurrent._listdmenu.Initialize();
mostCurrent._listdmenu.Clear();
mostCurrent._listnmenu.Initialize();
mostCurrent._listnmenu.Clear();
// If a file is missing, the error is logged and the lists stay empty from the Initialize and Clear
// above.
try {
mostCurrent._listdmenu = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listdir");
mostCurrent._listnmenu = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listname");
 } 
       catch (Exception e7) {
			processBA.setLastException(e7);
anywheresoftware.b4a.keywords.Common.LogImpl("238207498",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
// The overlay is hidden until _plistm_click shows it. Its "panelcolorlistview" event lets a tap
// outside the panel close it.
mostCurrent._panelcolorlistview.Initialize(mostCurrent.activityBA,"panelcolorlistview");
mostCurrent._panelcolorlistview.setColor((int) (0x36000000));
mostCurrent._panelcolorlistview.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._activity.AddView((android.view.View)(mostCurrent._panelcolorlistview.getObject()),(int) (0),(int) (0),mostCurrent._activity.getWidth(),mostCurrent._activity.getHeight());
mostCurrent._panellistview.Initialize(mostCurrent.activityBA,"");
// White background with 15 dip rounded corners.
_color_view((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._panellistview.getObject()))),anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15)),(int) (0),(int) (0));
// the list panel starts below the screen and slides up in plistm_click
mostCurrent._activity.AddView((android.view.View)(mostCurrent._panellistview.getObject()),(int) (0),mostCurrent._activity.getHeight(),mostCurrent._activity.getWidth(),(int) (mostCurrent._activity.getHeight()-mostCurrent._activity.getHeight()/(double)4));
_imv = new anywheresoftware.b4a.objects.ImageViewWrapper();
_imv.Initialize(mostCurrent.activityBA,"");
// Sizes are percentages of the activity width (PerXToCurrent). The mode icon is 6% square, 5% in
// from the left and 4% down.
mostCurrent._panellistview.AddView((android.view.View)(_imv.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6),mostCurrent.activityBA));
_lb = new anywheresoftware.b4a.objects.LabelWrapper();
_lb.Initialize(mostCurrent.activityBA,"");
try {
// The repeat file holds the play mode: "1" in order, "2" shuffle, "3" repeat all, "4" repeat one
// song. Any other value leaves the icon and label blank, and a missing file means in order. Each
// label shows the playlist size, for example "Shuffie(12 songs)".
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"repeat")) { 
if ((anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"repeat")).equals("1")) { 
_imv.setBackground((android.graphics.drawable.Drawable)(_xml("otherb")));
_lb.setText(BA.ObjectToCharSequence("Play is order("+BA.NumberToString(anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listdir").getSize())+" songs)"));
 }else if((anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"repeat")).equals("2")) { 
_imv.setBackground((android.graphics.drawable.Drawable)(_xml("shuffieb")));
_lb.setText(BA.ObjectToCharSequence("Shuffie("+BA.NumberToString(anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listdir").getSize())+" songs)"));
 }else if((anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"repeat")).equals("3")) { 
_imv.setBackground((android.graphics.drawable.Drawable)(_xml("repeatb")));
_lb.setText(BA.ObjectToCharSequence("Repeat("+BA.NumberToString(anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listdir").getSize())+" songs)"));
 }else if((anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"repeat")).equals("4")) { 
_imv.setBackground((android.graphics.drawable.Drawable)(_xml("repeatoneb")));
_lb.setText(BA.ObjectToCharSequence("repeat current song("+BA.NumberToString(anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listdir").getSize())+" songs)"));
 };
 }else {
// A missing repeat file is shown as play in order.
_lb.setText(BA.ObjectToCharSequence("Play is order("+BA.NumberToString(anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listdir").getSize())+" songs)"));
_imv.setBackground((android.graphics.drawable.Drawable)(_xml("otherb")));
 };
 } 
       catch (Exception e59) {
			processBA.setLastException(e59);
anywheresoftware.b4a.keywords.Common.LogImpl("238207539",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
_lb.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_lb.setGravity((int) (anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL+anywheresoftware.b4a.keywords.Common.Gravity.LEFT));
_lb.setTextSize((float) (15));
_lb.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("iransans_medium.ttf"));
// The label starts 2% right of the icon. Its width is the panel width less twice that left edge,
// leaving the same room on the right for the broom.
mostCurrent._panellistview.AddView((android.view.View)(_lb.getObject()),_imv.getLeft()+_imv.getWidth()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),_imv.getTop()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA),(int) (mostCurrent._panellistview.getWidth()-(_imv.getLeft()+_imv.getWidth()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA))*2),(int) (_imv.getHeight()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)));
_v = new anywheresoftware.b4a.objects.ImageViewWrapper();
// The "clearlist" event routes taps to _clearlist_click.
_v.Initialize(mostCurrent.activityBA,"clearlist");
_v.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icons8_broom_100px.png").getObject()));
_v.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._panellistview.AddView((android.view.View)(_v.getObject()),(int) (mostCurrent._panellistview.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (11),mostCurrent.activityBA)),_imv.getTop(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6),mostCurrent.activityBA));
// The list gets its items through the lvlist_* subs below, which read listdir and listname on each
// call.
mostCurrent._lvlist.Initializer(mostCurrent.activityBA,"lvlist").ListView().Build();
mostCurrent._lvlist.Divider().Add1((int) (0x3c000000),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)));
mostCurrent._panellistview.AddView((android.view.View)(mostCurrent._lvlist.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA),(int) (_lb.getTop()+_lb.getHeight()),(int) (mostCurrent._panellistview.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA)),(int) (mostCurrent._panellistview.getHeight()-_lb.getTop()-_lb.getHeight()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA)));
// Show runs only when both playlist files exist, since the item count and binding read them.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listdir") && anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listname")) { 
mostCurrent._lvlist.Show();
 };
return "";
}
/**
 * Returns the screen to the nothing-loaded state. It rebuilds the bar, clears the playsong, dir
 * and name files, empties both playlist files, zeroes the ring, and restores the default art and
 * play icon.
 */
public static String  _empty() throws Exception{
_panel_music();
// An empty playsong file keeps every row's sound-bars animation hidden on the next bind.
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"playsong","");
mostCurrent._ltrack.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Application.getLabelName()));
mostCurrent._lartist.setText(BA.ObjectToCharSequence("Feel The Beat"));
// aplay is first set to "0" and later overwritten with an empty string, so the final value on disk
// is empty.
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"aplay",BA.NumberToString(0));
mostCurrent._listdmenu.Clear();
mostCurrent._listnmenu.Clear();
// With dir and name empty, _panel_music and _pmusic_click treat no song as loaded.
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"dir","");
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"name","");
anywheresoftware.b4a.keywords.Common.File.WriteList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listdir",mostCurrent._listdmenu);
anywheresoftware.b4a.keywords.Common.File.WriteList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listname",mostCurrent._listnmenu);
mostCurrent._mpv.setProgress((int) (0));
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"aplay","");
mostCurrent._immusic.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icons8_musical_notes_480px-Recovered.png").getObject()));
mostCurrent._immusic.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._implaym.setBackground((android.graphics.drawable.Drawable)(_xml("play")));
mostCurrent._lvlist.notifyDataSetChanged();
return "";
}
/**
 * Rebuilds the folder grouping from _listsongdir by the last path segment and saves it. Example:
 * "/storage/emulated/0/Music" groups as "Music". Two different folders both ending in "Music"
 * share one entry whose full path is the first one seen.
 */
public static String  _folder() throws Exception{
int _i = 0;
String _folder = "";
_listfolder.Clear();
_listallfilder.Clear();
_listsizefolder.Clear();
// tbl_folder is emptied but not refilled here; only the scan inserts folder rows.
_sql1.ExecNonQuery("DELETE FROM tbl_folder");
{
final int step4 = 1;
final int limit4 = (int) (_listsongdir.getSize()-1);
_i = (int) (0) ;
for (;(step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4) ;_i = ((int)(0 + _i + step4))  ) {
_folder = BA.ObjectToString(_listsongdir.Get(_i));
// lastIndexOf("/") + 1 starts just after the final slash. A path with no slash is kept whole.
_folder = _folder.substring((int) (_folder.lastIndexOf("/")+1),_folder.length());
// The same counting scheme as the artist and album lists: new segment appended with count 1, known
// segment has its count raised by one at its index.
if (_listfolder.IndexOf(_folder)==-1) { 
_listfolder.Add((Object)(_folder));
_listallfilder.Add(_listsongdir.Get(_i));
_listsizefolder.InsertAt(_listfolder.IndexOf(_folder),(Object)(1));
 }else if(_listfolder.IndexOf(_folder)!=-1) { 
final int _size = (int) (BA.ObjectToNumber(_listsizefolder.Get(_listfolder.IndexOf(_folder)))+1);
_listsizefolder.RemoveAt(_listfolder.IndexOf(_folder));
_listsizefolder.InsertAt(_listfolder.IndexOf(_folder),(Object)(_size));
 };
 }
};
anywheresoftware.b4a.keywords.Common.File.WriteList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"dirfolder",_listfolder);
anywheresoftware.b4a.keywords.Common.File.WriteList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"dirallforder",_listallfilder);
anywheresoftware.b4a.keywords.Common.File.WriteList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"sizefolder",_listsizefolder);
return "";
}
/**
 * Puts the song's embedded cover, or the default note icon, into the bottom-bar image and rounds
 * its corners.
 */
public static String  _get_about(String _dir,String _name) throws Exception{
com.SelroMex.MusicPlayer.id3 _but = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp = null;
try {
_but = new com.SelroMex.MusicPlayer.id3();
_but._initialize(processBA,_dir,_name);
// Cover art is used only when the tag reader reports pictures. Otherwise the bundled icon is
// shown.
if (_but._haspictures) { 
_bmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_bmp = _but._cover();
mostCurrent._immusic.SetBackgroundImageNew((android.graphics.Bitmap)(_bmp.getObject()));
mostCurrent._immusic.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_rot(mostCurrent._immusic,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (180)));
 }else {
mostCurrent._immusic.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icons8_musical_notes_480px.png").getObject()));
mostCurrent._immusic.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_rot(mostCurrent._immusic,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (180)));
 };
} 
       catch (Exception e8) {
			// Any failure while reading the tags or the cover, such as an unreadable file, falls
			// back to the bundled icon instead of leaving the image empty.
			processBA.setLastException(e8);
mostCurrent._immusic.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icons8_musical_notes_480px.png").getObject()));
mostCurrent._immusic.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_rot(mostCurrent._immusic,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (180)));
 };
return "";
}
/**
 * Walks _parameters[0] recursively and records every file ending in "." plus _parameters[1]
 * (lower-cased). Each match goes into the song lists and into the artist, album and folder
 * groupings, and rows are inserted into tbl_artist, tbl_album and tbl_folder.
 */
public static String  _getmusic_doinbackground(Object[] _parameters) throws Exception{
String _path = "";
String _type_name = "";
anywheresoftware.b4a.objects.collections.List _list_path = null;
int _i = 0;
String _artist = "";
String _album = "";
String _folder = "";
_path = "";
_type_name = "";
_path = BA.ObjectToString(_parameters[(int) (0)]);
_type_name = BA.ObjectToString(_parameters[(int) (1)]);
// The extension is lower-cased so the match below, which lower-cases the file name, ignores case:
// "Song.MP3" matches "mp3".
_type_name = _type_name.toLowerCase();
_list_path = new anywheresoftware.b4a.objects.collections.List();
_list_path.Initialize();
// The names returned are relative to _path, so every use below rebuilds the full path as _path +
// "/" + name.
_list_path = anywheresoftware.b4a.keywords.Common.File.ListFiles(_path);
{
final int step5 = 1;
final int limit5 = (int) (_list_path.getSize()-1);
_i = (int) (0) ;
for (;(step5 > 0 && _i <= limit5) || (step5 < 0 && _i >= limit5) ;_i = ((int)(0 + _i + step5))  ) {
// A directory is scanned by a nested call with the same extension. Its results go into the same
// shared lists, so order follows the depth-first walk.
if (anywheresoftware.b4a.keywords.Common.File.IsDirectory(_path+"/"+BA.ObjectToString(_list_path.Get(_i)),"")) { 
// scan sub-folders recursively
_getmusic_doinbackground(new Object[]{(Object)(_path+"/"+BA.ObjectToString(_list_path.Get(_i))),(Object)(_type_name)});
 }else {
// Files are skipped when their folder path contains "Plus", "WhatsApp" or "Telegram",
// case-sensitive. For example, everything under ".../WhatsApp/Media" is left out.
if ((BA.ObjectToString(_list_path.Get(_i))+"").toLowerCase().endsWith("."+_type_name) && _path.contains("Plus")==anywheresoftware.b4a.keywords.Common.False && _path.contains("WhatsApp")==anywheresoftware.b4a.keywords.Common.False && _path.contains("Telegram")==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._listname.Add(_list_path.Get(_i));
mostCurrent._listmusic.Add((Object)(_path));
_listsongname.Add(_list_path.Get(_i));
_listsongdir.Add((Object)(_path));
// Each song is added to the instance lists (for the Music count) and to the static song lists
// (saved by _song) before its groups are updated.
_artist = BA.ObjectToString(_about_song(_path,BA.ObjectToString(_list_path.Get(_i)),"Artist"));
if (_listartist.IndexOf(_artist.trim())==-1) { 
_listartist.Add((Object)(_artist.trim()));
_listartistname.Add(_list_path.Get(_i));
_listartistdir.Add((Object)(_path));
_listartistsize.InsertAt(_listartist.IndexOf(_artist.trim()),(Object)(1));
 }else if(_listartist.IndexOf(_artist.trim())!=-1) { 
final int _size = (int) (BA.ObjectToNumber(_listartistsize.Get(_listartist.IndexOf(_artist.trim())))+1);
_listartistsize.RemoveAt(_listartist.IndexOf(_artist.trim()));
_listartistsize.InsertAt(_listartist.IndexOf(_artist.trim()),(Object)(_size));
 };
// A failed insert is logged and scanning continues.
try {
_sql1.ExecNonQuery2("INSERT INTO tbl_artist (artist,dir,name) VALUES(?,?,?)",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{BA.ObjectToString(_about_song(_path,BA.ObjectToString(_list_path.Get(_i)),"Artist")),_path,BA.ObjectToString(_list_path.Get(_i))}));
 } 
       catch (Exception e21) {
			processBA.setLastException(e21);
anywheresoftware.b4a.keywords.Common.LogImpl("237552163","try",0);
 };
_album = BA.ObjectToString(_about_song(_path,BA.ObjectToString(_list_path.Get(_i)),"Album"));
if (mostCurrent._listalbum.IndexOf(_album.trim())==-1) { 
mostCurrent._listalbum.Add((Object)(_album.trim()));
_listalbumname.Add(_list_path.Get(_i));
_listalbumdir.Add((Object)(_path));
_listalbumsize.InsertAt(mostCurrent._listalbum.IndexOf(_album.trim()),(Object)(1));
 }else if(mostCurrent._listalbum.IndexOf(_album.trim())!=-1) { 
final int _size = (int) (BA.ObjectToNumber(_listalbumsize.Get(mostCurrent._listalbum.IndexOf(_album.trim())))+1);
_listalbumsize.RemoveAt(mostCurrent._listalbum.IndexOf(_album.trim()));
_listalbumsize.InsertAt(mostCurrent._listalbum.IndexOf(_album.trim()),(Object)(_size));
 };
try {
_sql1.ExecNonQuery2("INSERT INTO tbl_album (album,dir,name) VALUES(?,?,?)",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{_album.trim(),_path,BA.ObjectToString(_list_path.Get(_i))}));
 } 
       catch (Exception e37) {
			processBA.setLastException(e37);
anywheresoftware.b4a.keywords.Common.LogImpl("237552184",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
// The folder grouping uses the song's own folder name, but tbl_folder below stores the full path
// with each file name.
_folder = _path;
_folder = _folder.substring((int) (_folder.lastIndexOf("/")+1),_folder.length());
if (_listfolder.IndexOf(_folder)==-1) { 
_listfolder.Add((Object)(_folder));
_listallfilder.Add((Object)(_path));
_listsizefolder.InsertAt(_listfolder.IndexOf(_folder),(Object)(1));
 }else if(_listfolder.IndexOf(_folder)!=-1) { 
final int _size = (int) (BA.ObjectToNumber(_listsizefolder.Get(_listfolder.IndexOf(_folder)))+1);
_listsizefolder.RemoveAt(_listfolder.IndexOf(_folder));
_listsizefolder.InsertAt(_listfolder.IndexOf(_folder),(Object)(_size));
 };
try {
_sql1.ExecNonQuery2("INSERT INTO tbl_folder (folder,name) VALUES(?,?)",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{_path,BA.ObjectToString(_list_path.Get(_i))}));
 } 
       catch (Exception e53) {
			processBA.setLastException(e53);
anywheresoftware.b4a.keywords.Common.LogImpl("237552203",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
 };
 };
 }
};
return "";
}
/**
 * Runs after each storage root has been scanned. It starts the step that moves on to the next root
 * or finishes the scan.
 */
public static void  _getmusic_onpostexecute(Object _result) throws Exception{
ResumableSub_getmusic_OnPostExecute rsub = new ResumableSub_getmusic_OnPostExecute(null,_result);
rsub.resume(processBA, null);
}
// After one storage root is scanned: scan the next one, or save all lists and build the screen.
public static class ResumableSub_getmusic_OnPostExecute extends BA.ResumableSub {
public ResumableSub_getmusic_OnPostExecute(com.SelroMex.MusicPlayer.activity_start parent,Object _result) {
this.parent = parent;
this._result = _result;
}
com.SelroMex.MusicPlayer.activity_start parent;
Object _result;

/**
 * Step 0 yields through Sleep(0) and resumes at step 7, which advances _adir. Step 1 then either
 * starts the next root (step 5) or saves everything and draws the menu (step 3). Example with two
 * roots: after root 0 _adir becomes 1 and root 1 is scanned; after it _adir becomes 2, which is
 * past the last index 1, so the scan ends.
 */
@Override
public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
            switch (state) {
                case -1:
return;

case 0:
this.state = 1;
// Sleep(0) returns at once and resumes this sub later from the message queue. The return below is
// what suspends it.
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (0));
this.state = 7;
return;

case 7:
this.state = 1;
parent._adir = (int) (parent._adir+1);
break;

case 1:
this.state = 6;
// The finishing branch is taken once _adir passes the last index of _listdirandroid.
if (parent._adir>parent.mostCurrent._listdirandroid.getSize()-1) { 
this.state = 3;
}else {
this.state = 5;
}
break;

case 3:
this.state = 6;
// The Music count comes from the instance list filled during the scan.
parent._sizelistmusic = parent.mostCurrent._listname.getSize();
_song();
anywheresoftware.b4a.keywords.Common.File.WriteList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"dirartist",_listartistdir);
anywheresoftware.b4a.keywords.Common.File.WriteList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"nameartist",_listartistname);
anywheresoftware.b4a.keywords.Common.File.WriteList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"sizeartist",_listartistsize);
anywheresoftware.b4a.keywords.Common.File.WriteList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"diralbum",_listalbumdir);
anywheresoftware.b4a.keywords.Common.File.WriteList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"namealbum",_listalbumname);
anywheresoftware.b4a.keywords.Common.File.WriteList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"sizealbum",_listalbumsize);
anywheresoftware.b4a.keywords.Common.File.WriteList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"dirfolder",_listfolder);
anywheresoftware.b4a.keywords.Common.File.WriteList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"dirallforder",_listallfilder);
anywheresoftware.b4a.keywords.Common.File.WriteList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"sizefolder",_listsizefolder);
_start();
break;

case 5:
this.state = 6;
// The next root is scanned with the same extension. Its post-execute event lands back here, which
// chains all roots.
mostCurrent._getmusic.Run(new Object[]{mostCurrent._listdirandroid.Get(parent._adir),(Object)("mp3")});
break;

case 6:
this.state = -1;
break;
}
}
}
}
/**
 * Runs through initializeGlobals before each activity_create. It creates this instance's views,
 * lists and scan task and resets the counters, so every new screen starts from empty objects.
 */
public static String  _globals() throws Exception{
mostCurrent._getmusic = new ariagp.amin.shahedi.asyncytask.AriaAsyncTask();
mostCurrent._listmusic = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._listname = new anywheresoftware.b4a.objects.collections.List();
_sizelistmusic = 0;
mostCurrent._pplaym = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnextm = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._plistm = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pimmusic = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pmusic = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._immusic = new anywheresoftware.b4a.objects.ImageViewWrapper();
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
mostCurrent._lvlist = new wir.hitex.recycler.Hitex_LayoutView();
mostCurrent._sdmenu = "";
mostCurrent._smenu = "";
mostCurrent._listdirandroid = new anywheresoftware.b4a.objects.collections.List();
// Restarting at root 0 means a fresh scan always covers every storage root.
_adir = 0;
mostCurrent._listalbum = new anywheresoftware.b4a.objects.collections.List();
return "";
}
/**
 * Initializes label _name with the given event name, text, size, colour, gravity and font, then
 * adds it to _pan at the given left, top, width and height in pixels.
 */
public static String  _lib_desine(anywheresoftware.b4a.objects.LabelWrapper _name,String _tag,String _text,int _textsize,int _textcolor,int _gravity,anywheresoftware.b4a.keywords.constants.TypefaceWrapper _font,anywheresoftware.b4a.objects.PanelWrapper _pan,int _l,int _t,int _w,int _h) throws Exception{
_name.Initialize(mostCurrent.activityBA,_tag);
_name.setText(BA.ObjectToCharSequence(_text));
_name.setTextSize((float) (_textsize));
_name.setTextColor(_textcolor);
_name.setGravity(_gravity);
_name.setTypeface(_font.getObject());
_pan.AddView((android.view.View)(_name.getObject()),_l,_t,_w,_h);
return "";
}
/**
 * The list length comes from the listdir file each time it is asked, not from _listdmenu.
 */
public static int  _lvlist_getitemcount() throws Exception{
return anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listdir").getSize();
}
/**
 * Plays the tapped playlist row, opens the player screen if that song is already playing, or
 * removes the row when its file has disappeared. It ends by updating the bottom bar.
 */
public static String  _lvlist_itemclick(anywheresoftware.b4a.objects.PanelWrapper _itemview,int _index) throws Exception{
// When the tapped file exists, the in-memory playlist and the tapped index are written to files
// before any branch, so the play calls below read the same list the user sees.
if (anywheresoftware.b4a.keywords.Common.File.Exists(BA.ObjectToString(mostCurrent._listdmenu.Get(_index)),BA.ObjectToString(mostCurrent._listnmenu.Get(_index)))) { 
anywheresoftware.b4a.keywords.Common.File.WriteList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listdir",mostCurrent._listdmenu);
anywheresoftware.b4a.keywords.Common.File.WriteList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listname",mostCurrent._listnmenu);
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"aplay",BA.NumberToString(_index));
 };
// When playback is active but no playsong file exists, neither branch below runs and the method
// goes straight to _update.
if (mostCurrent._starter._playmusic.IsPlaying()==anywheresoftware.b4a.keywords.Common.True) { 
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"playsong")==anywheresoftware.b4a.keywords.Common.True) { 
// playsong stores "folder/file", for example "/storage/emulated/0/Music/a.mp3", so it is compared
// with the row's folder and name joined by "/".
if ((anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"playsong")).equals(BA.ObjectToString(mostCurrent._listdmenu.Get(_index))+"/"+BA.ObjectToString(mostCurrent._listnmenu.Get(_index)))) { 
// Tells the player screen which screen to return to, then closes this one.
mostCurrent._play_ui._sexit = getObject();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._play_ui.getObject()));
mostCurrent._activity.Finish();
 }else {
if (anywheresoftware.b4a.keywords.Common.File.Exists(BA.ObjectToString(mostCurrent._listdmenu.Get(_index)),BA.ObjectToString(mostCurrent._listnmenu.Get(_index)))) { 
// playsong and the starter's folder and name are set before "play" is called, so the starter plays
// the tapped file.
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"playsong",BA.ObjectToString(mostCurrent._listdmenu.Get(_index))+"/"+BA.ObjectToString(mostCurrent._listnmenu.Get(_index)));
mostCurrent._starter._sdir = BA.ObjectToString(mostCurrent._listdmenu.Get(_index));
mostCurrent._starter._sname = BA.ObjectToString(mostCurrent._listnmenu.Get(_index));
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._starter.getObject()),"play");
 }else {
// the file no longer exists: remove it from the lists
mostCurrent._sdmenu = BA.ObjectToString(mostCurrent._listdmenu.Get(_index));
mostCurrent._smenu = BA.ObjectToString(mostCurrent._listnmenu.Get(_index));
_delete_click();
return "";
 };
 };
 };
 }else {
// When nothing is playing, a tap always starts the tapped song if its file exists.
if (anywheresoftware.b4a.keywords.Common.File.Exists(BA.ObjectToString(mostCurrent._listdmenu.Get(_index)),BA.ObjectToString(mostCurrent._listnmenu.Get(_index)))) { 
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"playsong",BA.ObjectToString(mostCurrent._listdmenu.Get(_index))+"/"+BA.ObjectToString(mostCurrent._listnmenu.Get(_index)));
mostCurrent._starter._sdir = BA.ObjectToString(mostCurrent._listdmenu.Get(_index));
mostCurrent._starter._sname = BA.ObjectToString(mostCurrent._listnmenu.Get(_index));
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._starter.getObject()),"play");
 }else {
mostCurrent._sdmenu = BA.ObjectToString(mostCurrent._listdmenu.Get(_index));
mostCurrent._smenu = BA.ObjectToString(mostCurrent._listnmenu.Get(_index));
_delete_click();
return "";
 };
 };
// This runs after every branch but the removal of a missing file, so the bottom bar always reflects
// the files as they now stand.
_update();
return "";
}
/**
 * Fills a recycled row at _position. Views are fetched by child index: 0 title, 1 artist and
 * album, 2 delete icon, 3 sound-bars animation. This order must match _lvlist_oncreateviewholder.
 */
public static String  _lvlist_onbindviewholder(anywheresoftware.b4a.objects.PanelWrapper _itemview,int _position) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _l = null;
anywheresoftware.b4a.objects.LabelWrapper _l1 = null;
anywheresoftware.b4a.objects.ImageViewWrapper _vclear = null;
ir.hitexroid.lottie.Hitex_LottieAnimationView _anim = null;
_l = new anywheresoftware.b4a.objects.LabelWrapper();
_l = (anywheresoftware.b4a.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_itemview.GetView((int) (0)).getObject())));
_l1 = new anywheresoftware.b4a.objects.LabelWrapper();
_l1 = (anywheresoftware.b4a.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_itemview.GetView((int) (1)).getObject())));
_vclear = new anywheresoftware.b4a.objects.ImageViewWrapper();
_vclear = (anywheresoftware.b4a.objects.ImageViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ImageViewWrapper(), (android.widget.ImageView)(_itemview.GetView((int) (2)).getObject())));
_anim = new ir.hitexroid.lottie.Hitex_LottieAnimationView();
_anim = (ir.hitexroid.lottie.Hitex_LottieAnimationView)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new ir.hitexroid.lottie.Hitex_LottieAnimationView(), (com.airbnb.lottie.LottieAnimationView)(_itemview.GetView((int) (3)).getObject())));
_vclear.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icons8_delete_48px.png").getObject()));
_vclear.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
// The title is read from tags each time a row is bound, with the file name as fallback. The
// playlist files are reread for every field.
_l.setText(BA.ObjectToCharSequence(_about_song(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listdir").Get(_position)),BA.ObjectToString(anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listname").Get(_position)),"Title")));
_l.setGravity((int) (anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL+anywheresoftware.b4a.keywords.Common.Gravity.LEFT));
_l.setTextSize((float) (14));
_l.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_l.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("iransans.ttf"));
_setellipsize(_l,"END");
// Second line shows "artist -album" after a folder icon, using the defaults from _about_song when
// tags are empty.
_l1.setText(BA.ObjectToCharSequence("📂 "+BA.ObjectToString(_about_song(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listdir").Get(_position)),BA.ObjectToString(anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listname").Get(_position)),"Artist"))+" -"+BA.ObjectToString(_about_song(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listdir").Get(_position)),BA.ObjectToString(anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listname").Get(_position)),"Album"))));
_l1.setGravity((int) (anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL+anywheresoftware.b4a.keywords.Common.Gravity.LEFT));
_l1.setTextSize((float) (12));
_l1.setTextColor((int) (0xffbbbbbb));
_l1.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("iransans.ttf"));
_setellipsize(_l1,"END");
_anim.SetAnimation(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"4080-sound-bars-animation.json");
_anim.SetLoop(anywheresoftware.b4a.keywords.Common.True);
_anim.setVisible(anywheresoftware.b4a.keywords.Common.False);
// The title label's tag holds the row's "folder/file" path so it can be compared with playsong
// below.
_l.setTag((Object)(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listdir").Get(_position))+"/"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listname").Get(_position))));
// show the sound-bars animation on the song that is currently loaded
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"playsong")) { 
if (_l.getTag().equals((Object)(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"playsong")))) { 
if (mostCurrent._starter._playmusic.IsPlaying()==anywheresoftware.b4a.keywords.Common.True) { 
_anim.PlayAnimation();
 }else {
_anim.PauseAnimation();
 };
_anim.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
 };
// The delete icon's tag carries the row index that _vclear_click removes.
_vclear.setTag((Object)(_position));
// Row height is the bottom of the second label plus 2% of the activity width. The delete icon and
// the animation are then centred on it.
_itemview.setHeight((int) (_l1.getTop()+_l1.getHeight()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)));
_vclear.setTop((int) (_itemview.getHeight()/(double)2-_vclear.getHeight()/(double)2));
_anim.setTop(_vclear.getTop());
return "";
}
/**
 * Creates the four child views of a list row in the fixed order _lvlist_onbindviewholder reads
 * them by index.
 */
public static String  _lvlist_oncreateviewholder(anywheresoftware.b4a.objects.PanelWrapper _itemview,int _viewtype) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _l = null;
anywheresoftware.b4a.objects.LabelWrapper _l1 = null;
anywheresoftware.b4a.objects.ImageViewWrapper _vclear = null;
ir.hitexroid.lottie.Hitex_LottieAnimationView _anim = null;
_l = new anywheresoftware.b4a.objects.LabelWrapper();
_l.Initialize(mostCurrent.activityBA,"");
_l1 = new anywheresoftware.b4a.objects.LabelWrapper();
_l1.Initialize(mostCurrent.activityBA,"");
_vclear = new anywheresoftware.b4a.objects.ImageViewWrapper();
// The "vclear" event routes taps on the delete icon to _vclear_click.
_vclear.Initialize(mostCurrent.activityBA,"vclear");
_anim = new ir.hitexroid.lottie.Hitex_LottieAnimationView();
_anim.Initialize(mostCurrent.activityBA,"");
// The title takes the row width less 30% of the activity width and is 8% tall. The second label is
// placed directly under it with the same size.
_itemview.AddView((android.view.View)(_l.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA),(int) (_itemview.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (8),mostCurrent.activityBA));
_itemview.AddView((android.view.View)(_l1.getObject()),_l.getLeft(),(int) (_l.getTop()+_l.getHeight()),_l.getWidth(),_l.getHeight());
_itemview.AddView((android.view.View)(_vclear.getObject()),(int) (_itemview.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6),mostCurrent.activityBA)),(int) (_l.getTop()+_l.getHeight()/(double)2-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6),mostCurrent.activityBA));
// The animation sits left of the delete icon, one icon width plus 8% further in.
_itemview.AddView((android.view.View)(_anim.getObject()),(int) (_vclear.getLeft()-_vclear.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (8),mostCurrent.activityBA)),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6),mostCurrent.activityBA));
return "";
}
/**
 * Builds the bottom now-playing bar. It holds the cover, track and artist labels, play, next and
 * playlist buttons, and a progress ring. It fills them from the dir and name files, or shows the
 * defaults, and always ends by rebuilding the playlist panel through _downlist.
 */
public static String  _panel_music() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lb = null;
mostCurrent._mpv.Initialize(processBA,"mpv");
mostCurrent._pmusic.Initialize(mostCurrent.activityBA,"pmusic");
mostCurrent._pmusic.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// The bar is 15% of the activity width tall and sits at the bottom edge. Example: 1080 wide and
// 1920 high gives a 162 px bar at top 1758.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pmusic.getObject()),(int) (0),(int) (mostCurrent._activity.getHeight()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),mostCurrent.activityBA)),mostCurrent._activity.getWidth(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),mostCurrent.activityBA));
mostCurrent._pmusic.RemoveAllViews();
_lb = new anywheresoftware.b4a.objects.LabelWrapper();
_lb.Initialize(mostCurrent.activityBA,"");
_lb.setColor((int) (0x1e000000));
mostCurrent._pmusic.AddView((android.view.View)(_lb.getObject()),(int) (0),(int) (0),mostCurrent._pmusic.getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
mostCurrent._pimmusic.Initialize(mostCurrent.activityBA,"");
// Light grey round background: 100 dip corners with a matching 1 dip border.
_color_view((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._pimmusic.getObject()))),(int) (0xfff4f4f4),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),(int) (0xfff4f4f4));
// The top works out to 2% of the width (the two half-height terms cancel). Width and height are
// the bar height less 4%, so the cover is square.
mostCurrent._pmusic.AddView((android.view.View)(mostCurrent._pimmusic.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA),(int) (mostCurrent._pmusic.getHeight()/(double)2-mostCurrent._pmusic.getHeight()/(double)2+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)),mostCurrent._pmusic.getHeight()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA),mostCurrent._pmusic.getHeight()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA));
mostCurrent._immusic = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._immusic.Initialize(mostCurrent.activityBA,"");
mostCurrent._immusic.setBackground((android.graphics.drawable.Drawable)(_xml("immusic")));
mostCurrent._pimmusic.AddView((android.view.View)(mostCurrent._immusic.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),(int) (mostCurrent._pimmusic.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))),(int) (mostCurrent._pimmusic.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))));
mostCurrent._ltrack.Initialize(mostCurrent.activityBA,"");
// The track and artist labels share the space from the cover's right edge to roughly the middle of
// the bar, each half the cover height.
mostCurrent._pmusic.AddView((android.view.View)(mostCurrent._ltrack.getObject()),(int) (mostCurrent._pimmusic.getLeft()+mostCurrent._pimmusic.getWidth()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)),mostCurrent._pimmusic.getTop(),(int) (mostCurrent._pmusic.getWidth()/(double)2-mostCurrent._pimmusic.getWidth()-mostCurrent._pimmusic.getLeft()),(int) (mostCurrent._pimmusic.getHeight()/(double)2));
mostCurrent._lartist.Initialize(mostCurrent.activityBA,"");
mostCurrent._pmusic.AddView((android.view.View)(mostCurrent._lartist.getObject()),(int) (mostCurrent._pimmusic.getLeft()+mostCurrent._pimmusic.getWidth()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)),(int) (mostCurrent._ltrack.getTop()+mostCurrent._ltrack.getHeight()),(int) (mostCurrent._pmusic.getWidth()/(double)2-mostCurrent._pimmusic.getWidth()-mostCurrent._pimmusic.getLeft()),(int) (mostCurrent._pimmusic.getHeight()/(double)2));
mostCurrent._ltrack.setTextSize((float) (14));
mostCurrent._ltrack.setGravity((int) (anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL+anywheresoftware.b4a.keywords.Common.Gravity.LEFT));
mostCurrent._ltrack.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("iransans.ttf"));
mostCurrent._ltrack.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_setellipsize(mostCurrent._ltrack,"END");
mostCurrent._lartist.setTextSize((float) (12));
mostCurrent._lartist.setGravity((int) (anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL+anywheresoftware.b4a.keywords.Common.Gravity.LEFT));
mostCurrent._lartist.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("iransans.ttf"));
mostCurrent._lartist.setTextColor((int) (0xffcccccc));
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
// Play, next and list buttons start at half the width plus 8%, with 3% gaps, each sized like the
// cover less 2%.
mostCurrent._pmusic.AddView((android.view.View)(mostCurrent._pplaym.getObject()),(int) (mostCurrent._pmusic.getWidth()/(double)2+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (8),mostCurrent.activityBA)),(int) (mostCurrent._pimmusic.getTop()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA)),(int) (mostCurrent._pimmusic.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)),(int) (mostCurrent._pimmusic.getHeight()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)));
mostCurrent._pmusic.AddView((android.view.View)(mostCurrent._pnextm.getObject()),(int) (mostCurrent._pplaym.getLeft()+mostCurrent._pplaym.getWidth()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA)),(int) (mostCurrent._pimmusic.getTop()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA)),mostCurrent._pimmusic.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),(int) (mostCurrent._pimmusic.getHeight()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)));
mostCurrent._pmusic.AddView((android.view.View)(mostCurrent._plistm.getObject()),(int) (mostCurrent._pnextm.getLeft()+mostCurrent._pnextm.getWidth()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA)),(int) (mostCurrent._pimmusic.getTop()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA)),mostCurrent._pimmusic.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),(int) (mostCurrent._pimmusic.getHeight()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)));
_color_view((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._pplaym.getObject()))),(int) (0xfff4f4f4),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),(int) (0xfff4f4f4));
_color_view((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._pnextm.getObject()))),(int) (0xfff4f4f4),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),(int) (0xfff4f4f4));
_color_view((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._plistm.getObject()))),(int) (0xfff4f4f4),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),(int) (0xfff4f4f4));
mostCurrent._pplaym.AddView((android.view.View)(mostCurrent._implaym.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),(int) (mostCurrent._pplaym.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA)),(int) (mostCurrent._pplaym.getHeight()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA)));
mostCurrent._pnextm.AddView((android.view.View)(mostCurrent._imnextm.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),(int) (mostCurrent._pplaym.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA)),(int) (mostCurrent._pplaym.getHeight()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA)));
mostCurrent._plistm.AddView((android.view.View)(mostCurrent._imlistm.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),(int) (mostCurrent._pplaym.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA)),(int) (mostCurrent._pplaym.getHeight()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA)));
// progress ring drawn around the play button
mostCurrent._pmusic.AddView((android.view.View)(mostCurrent._mpv.getObject()),(int) (mostCurrent._pplaym.getLeft()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA)),(int) (mostCurrent._pplaym.getTop()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA)),(int) (mostCurrent._pplaym.getWidth()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)),(int) (mostCurrent._pplaym.getHeight()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)));
// A song counts as loaded only when both the dir and name files exist and neither is empty.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"dir") && anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"name") && anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"dir").equals("") == false && anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"name").equals("") == false) { 
_get_about(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"dir"),anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"name"));
mostCurrent._ltrack.setText(BA.ObjectToCharSequence(_about_song(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"dir"),anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"name"),"Title")));
mostCurrent._lartist.setText(BA.ObjectToCharSequence(_about_song(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"dir"),anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"name"),"Artist")));
if (mostCurrent._starter._playmusic.IsPlaying()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._implaym.setBackground((android.graphics.drawable.Drawable)(_xml("pusemusic")));
 }else {
mostCurrent._implaym.setBackground((android.graphics.drawable.Drawable)(_xml("play")));
 };
try {
mostCurrent._lvlist.notifyDataSetChanged();
 } 
       catch (Exception e29) {
			processBA.setLastException(e29);
anywheresoftware.b4a.keywords.Common.LogImpl("238010976",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
try {
// Duration and progress are read from files as numbers. A missing or unparsable file is logged and
// leaves the ring unchanged.
mostCurrent._mpv.setMax((int) (Double.parseDouble(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Duration"))));
mostCurrent._mpv.setProgress((int) (Double.parseDouble(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"progress"))));
 } 
       catch (Exception e34) {
			processBA.setLastException(e34);
anywheresoftware.b4a.keywords.Common.LogImpl("238010984",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
mostCurrent._mpv.setFinishedStrokeColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
mostCurrent._mpv.setFinishedStrokeWidth(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
// The playlist panel is rebuilt in both branches, so it reflects the current files.
_downlist();
 }else {
// No song loaded: the app name, a tagline, an empty ring, the default art and the play icon.
mostCurrent._ltrack.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Application.getLabelName()));
mostCurrent._lartist.setText(BA.ObjectToCharSequence("Feel the  beat"));
mostCurrent._mpv.setProgress((int) (0));
mostCurrent._immusic.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icons8_musical_notes_480px-Recovered.png").getObject()));
mostCurrent._immusic.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._implaym.setBackground((android.graphics.drawable.Drawable)(_xml("play")));
_downlist();
 };
return "";
}
/**
 * Hides the overlay and slides the playlist panel back below the screen over 200 ms.
 */
public static String  _panelcolorlistview_click() throws Exception{
mostCurrent._panelcolorlistview.SetVisibleAnimated((int) (200),anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panellistview.SetLayoutAnimated((int) (200),mostCurrent._panellistview.getLeft(),mostCurrent._activity.getHeight(),mostCurrent._panellistview.getWidth(),mostCurrent._panellistview.getHeight());
return "";
}
/**
 * Opens the screen for the tapped library row. The sender panel's tag, set in _start as index plus
 * "item", picks it: "0item" menu, "1item" playlist (with _aclick set to 0), "2item" favorites,
 * "3item" recent.
 */
public static String  _plist_click() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p = null;
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p = (anywheresoftware.b4a.objects.PanelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA))));
if ((_p.getTag()).equals((Object)(BA.NumberToString(0)+"item"))) { 
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._activity_menu.getObject()));
 }else if((_p.getTag()).equals((Object)(BA.NumberToString(1)+"item"))) { 
mostCurrent._activity_playlist._aclick = (int) (0);
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._activity_playlist.getObject()));
 }else if((_p.getTag()).equals((Object)(BA.NumberToString(2)+"item"))) { 
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._activity_favorite.getObject()));
 }else if((_p.getTag()).equals((Object)(BA.NumberToString(3)+"item"))) { 
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._activity_recentry.getObject()));
 };
return "";
}
/**
 * Opens the playlist panel only when the playlist has entries, otherwise shows a toast.
 */
public static String  _plistm_click() throws Exception{
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listdir") && anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listname") && anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listdir").getSize()>0) { 
mostCurrent._panelcolorlistview.SetVisibleAnimated((int) (200),anywheresoftware.b4a.keywords.Common.True);
// The panel slides up over 200 ms to a quarter of the height plus 10% of the width. Example: 1920
// high and 1080 wide gives top 480 + 108 = 588.
mostCurrent._panellistview.SetLayoutAnimated((int) (200),mostCurrent._panellistview.getLeft(),(int) (mostCurrent._activity.getHeight()/(double)4+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA)),mostCurrent._panellistview.getWidth(),mostCurrent._panellistview.getHeight());
mostCurrent._lvlist.Show();
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(("Playlist is empty")),anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * A tap on the bar opens the full player when a song is loaded and closes this screen. Otherwise
 * it asks the starter to toggle play.
 */
public static String  _pmusic_click() throws Exception{
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"dir") && anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"name") && anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"dir").equals("") == false && anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"name").equals("") == false) { 
mostCurrent._play_ui._sexit = getObject();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._play_ui.getObject()));
mostCurrent._activity.Finish();
 }else {
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._starter.getObject()),"play_puse");
 };
return "";
}
/**
 * Skips to the next song through the starter's "nextmusic" sub.
 */
public static String  _pnextm_click() throws Exception{
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._starter.getObject()),"nextmusic");
return "";
}
/**
 * Toggles play and pause through the starter's "play_puse" sub.
 */
public static String  _pplaym_click() throws Exception{
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._starter.getObject()),"play_puse");
return "";
}
/**
 * Creates the static song and grouping lists and the SQL object. These live for the whole process
 * and are shared by every instance of this screen.
 */
public static String  _process_globals() throws Exception{
_listsongdir = new anywheresoftware.b4a.objects.collections.List();
_listsongname = new anywheresoftware.b4a.objects.collections.List();
_listartist = new anywheresoftware.b4a.objects.collections.List();
_listartistname = new anywheresoftware.b4a.objects.collections.List();
_listartistdir = new anywheresoftware.b4a.objects.collections.List();
_listartistsize = new anywheresoftware.b4a.objects.collections.List();
_listalbumname = new anywheresoftware.b4a.objects.collections.List();
_listalbumdir = new anywheresoftware.b4a.objects.collections.List();
_listalbumsize = new anywheresoftware.b4a.objects.collections.List();
_listfolder = new anywheresoftware.b4a.objects.collections.List();
_listsizefolder = new anywheresoftware.b4a.objects.collections.List();
_listallfilder = new anywheresoftware.b4a.objects.collections.List();
_sql1 = new anywheresoftware.b4a.sql.SQL();
return "";
}
/**
 * Points the ring at the starter player's current duration and position, and restyles its stroke
 * as in _panel_music.
 */
public static String  _progres_im() throws Exception{
mostCurrent._mpv.setFinishedStrokeColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
mostCurrent._mpv.setFinishedStrokeWidth(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
mostCurrent._mpv.setMax(mostCurrent._starter._playmusic.getDuration());
mostCurrent._mpv.setProgress(mostCurrent._starter._playmusic.getPosition());
return "";
}
/**
 * Despite its name, it rounds the corners of the view's current bitmap, passing _angle as the
 * second argument to RoundCorner, and sets the result back on the view.
 */
public static String  _rot(anywheresoftware.b4a.objects.ImageViewWrapper _im,int _angle) throws Exception{
com.rootsoft.imageprocessing.RSImageEffects _effect = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _b = null;
_effect = new com.rootsoft.imageprocessing.RSImageEffects();
_b = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_b = (anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(_im.getBitmap())));
_im.setBitmap(_effect.RoundCorner(_b.getObject(),_angle));
return "";
}
/**
 * Sets bitmap _b on view _v and stretches it to fill, treating _v as an ImageView.
 */
public static String  _setbitmapwithfitorfill(anywheresoftware.b4a.objects.B4XViewWrapper _v,anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper _b) throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _iv = null;
_v.SetBitmap(_b.getObject());
_iv = new anywheresoftware.b4a.objects.ImageViewWrapper();
_iv = (anywheresoftware.b4a.objects.ImageViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ImageViewWrapper(), (android.widget.ImageView)(_v.getObject())));
_iv.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
return "";
}
/**
 * Keeps the label to one line and cuts overflowing text at the position named by _ellipsizepos,
 * such as "END". Setting it selected lets a marquee mode scroll.
 */
public static String  _setellipsize(anywheresoftware.b4a.objects.LabelWrapper _label,String _ellipsizepos) throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo = (anywheresoftware.b4j.object.JavaObject)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), (java.lang.Object)(_label.getObject())));
_jo.RunMethod("setSingleLine",new Object[]{(Object)(anywheresoftware.b4a.keywords.Common.True)});
_jo.RunMethod("setEllipsize",new Object[]{(Object)(_ellipsizepos)});
_jo.RunMethod("setSelected",new Object[]{(Object)(anywheresoftware.b4a.keywords.Common.True)});
return "";
}
/**
 * Colours the status bar on API 21 and later. Earlier versions are left unchanged.
 */
public static String  _setstatusbarcolor(int _cl) throws Exception{
anywheresoftware.b4a.phone.Phone _p = null;
anywheresoftware.b4j.object.JavaObject _jo = null;
anywheresoftware.b4j.object.JavaObject _window = null;
_p = new anywheresoftware.b4a.phone.Phone();
if (_p.getSdkVersion()>=21) { 
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo.InitializeContext(processBA);
_window = new anywheresoftware.b4j.object.JavaObject();
_window = _jo.RunMethodJO("getWindow",(Object[])(anywheresoftware.b4a.keywords.Common.Null));
// FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS on, FLAG_TRANSLUCENT_STATUS off
_window.RunMethod("addFlags",new Object[]{(Object)(0x80000000)});
_window.RunMethod("clearFlags",new Object[]{(Object)(0x04000000)});
_window.RunMethod("setStatusBarColor",new Object[]{(Object)(_cl)});
 };
return "";
}
/**
 * Saves the song lists to dirsong and namesong. The next start loads them instead of scanning
 * again.
 */
public static String  _song() throws Exception{
anywheresoftware.b4a.keywords.Common.File.WriteList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"dirsong",_listsongdir);
anywheresoftware.b4a.keywords.Common.File.WriteList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"namesong",_listsongname);
return "";
}
/**
 * Draws the library screen: a "Library" header, four menu rows (Music, Play List, Favorites,
 * Recently) with icons and counts, then the bottom bar through _panel_music.
 */
public static String  _start() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _label = null;
anywheresoftware.b4a.objects.collections.List _imv = null;
anywheresoftware.b4a.objects.collections.List _txt = null;
anywheresoftware.b4a.objects.collections.List _countclear = null;
anywheresoftware.b4a.objects.collections.List _vcount = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _playsql = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _recentry = null;
int _y = 0;
int _i = 0;
anywheresoftware.b4a.objects.PanelWrapper _panelk = null;
anywheresoftware.b4a.objects.LabelWrapper _vtxt = null;
anywheresoftware.b4a.objects.ImageViewWrapper _v2 = null;
anywheresoftware.b4a.objects.ImageViewWrapper _v3 = null;
anywheresoftware.b4a.objects.LabelWrapper _l3 = null;
anywheresoftware.b4a.objects.LabelWrapper _line = null;
// Closes the "Scanning Music" dialog shown when a scan began. It is also called on the cached
// path.
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
mostCurrent._activity.setColor((int) (0xfff7f7f7));
_label = new anywheresoftware.b4a.objects.LabelWrapper();
// The header spans the full width and is 12% of the width tall. The first row starts 2% below it.
_lib_desine(_label,"","  Library",(int) (18),anywheresoftware.b4a.keywords.Common.Colors.Black,(int) (anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL+anywheresoftware.b4a.keywords.Common.Gravity.LEFT),(anywheresoftware.b4a.keywords.constants.TypefaceWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("iransans_medium.ttf"))),(anywheresoftware.b4a.objects.PanelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(mostCurrent._activity.getObject()))),(int) (0),(int) (0),mostCurrent._activity.getWidth(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (12),mostCurrent.activityBA));
_label.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_y = (int) (_label.getTop()+_label.getHeight()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA));
_imv = new anywheresoftware.b4a.objects.collections.List();
_imv.Initialize();
_imv.Clear();
// Icons, titles and counts are parallel lists: index i of each describes row i.
_imv.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"ic_live_bottom_song","ic_icon_music_playlist","ic_collect","empty_buy_record_icon"}));
_txt = new anywheresoftware.b4a.objects.collections.List();
_txt.Initialize();
_txt.Clear();
_txt.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"Music","Play List","Favorites","Recently"}));
_countclear = new anywheresoftware.b4a.objects.collections.List();
_countclear.Initialize();
_countclear.Clear();
_vcount = new anywheresoftware.b4a.objects.collections.List();
_vcount.Initialize();
_vcount.Clear();
_playsql = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_recentry = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_playsql = (anywheresoftware.b4a.sql.SQL.CursorWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), _sql1.ExecQuery("select * from  tbl_playlisst ")));
_recentry = (anywheresoftware.b4a.sql.SQL.CursorWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), _sql1.ExecQuery("select * from  tbl_recently ")));
// Counts: songs from _sizelistmusic, playlist rows and recent rows from the tables, favorites from
// the favoritname file, which is 0 when the file is missing.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"favoritname")) { 
_countclear.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{BA.NumberToString(_sizelistmusic),BA.NumberToString(_playsql.getRowCount()),BA.NumberToString(anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"favoritname").getSize()),BA.NumberToString(_recentry.getRowCount())}));
 }else {
_countclear.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{BA.NumberToString(_sizelistmusic),BA.NumberToString(_playsql.getRowCount()),BA.NumberToString(0),BA.NumberToString(_recentry.getRowCount())}));
 };
// Cursors are closed once their row counts are taken.
_playsql.Close();
_recentry.Close();
_i = 0;
{
final int step42 = 1;
final int limit42 = (int) (_imv.getSize()-1);
_i = (int) (0) ;
for (;(step42 > 0 && _i <= limit42) || (step42 < 0 && _i >= limit42) ;_i = ((int)(0 + _i + step42))  ) {
_panelk = new anywheresoftware.b4a.objects.PanelWrapper();
// Each row uses the "plist" event, so taps reach _plist_click, which reads the tag set below.
_panelk.Initialize(mostCurrent.activityBA,"plist");
_panelk.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._activity.AddView((android.view.View)(_panelk.getObject()),(int) (0),_y,mostCurrent._activity.getWidth(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (14),mostCurrent.activityBA));
_vtxt = new anywheresoftware.b4a.objects.LabelWrapper();
_lib_desine(_vtxt,"",BA.ObjectToString(_txt.Get(_i)),(int) (14),anywheresoftware.b4a.keywords.Common.Colors.Black,(int) (anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL+anywheresoftware.b4a.keywords.Common.Gravity.LEFT),(anywheresoftware.b4a.keywords.constants.TypefaceWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("iransans_medium.ttf"))),_panelk,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),mostCurrent.activityBA),(int) (0),(int) (_panelk.getWidth()/(double)2),_panelk.getHeight());
_v2 = new anywheresoftware.b4a.objects.ImageViewWrapper();
_v2.Initialize(mostCurrent.activityBA,"");
_panelk.AddView((android.view.View)(_v2.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA),(int) (_panelk.getHeight()/(double)2-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6),mostCurrent.activityBA));
_v2.setBackground((android.graphics.drawable.Drawable)(_xml(BA.ObjectToString(_imv.Get(_i)))));
// tint the menu icon black
_setbitmapwithfitorfill((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (java.lang.Object)(_v2.getObject()))),_changecolorbasedonalphalevel((anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper(), (android.graphics.Bitmap)(_v2.getBitmap()))),anywheresoftware.b4a.keywords.Common.Colors.Black));
_v3 = new anywheresoftware.b4a.objects.ImageViewWrapper();
_v3.Initialize(mostCurrent.activityBA,"");
_v3.setBackground((android.graphics.drawable.Drawable)(_xml("right")));
_panelk.AddView((android.view.View)(_v3.getObject()),(int) (_panelk.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (9),mostCurrent.activityBA)),(int) (_panelk.getHeight()/(double)2-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (8),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (8),mostCurrent.activityBA));
_l3 = new anywheresoftware.b4a.objects.LabelWrapper();
// The count sits in a 10% wide label just left of the arrow, in grey.
_lib_desine(_l3,"",BA.ObjectToString(_countclear.Get(_i)),(int) (14),(int) (0xffa5a5a5),anywheresoftware.b4a.keywords.Common.Gravity.CENTER,(anywheresoftware.b4a.keywords.constants.TypefaceWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("iransans_medium.ttf"))),_panelk,(int) (_v3.getLeft()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA)),_vtxt.getTop(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),_vtxt.getHeight());
_line = new anywheresoftware.b4a.objects.LabelWrapper();
_line.Initialize(mostCurrent.activityBA,"");
// separator line under every row except the last
if (_i!=_imv.getSize()-1) { 
_line.setColor((int) (0x1e000000));
 };
_panelk.AddView((android.view.View)(_line.getObject()),_vtxt.getLeft(),(int) (_vtxt.getTop()+_vtxt.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))),(int) (_panelk.getWidth()-_vtxt.getLeft()*2),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
// Rows are stacked: each starts where the previous one ended.
_y = (int) (_y+_panelk.getHeight());
// The tag "0item" to "3item" tells _plist_click which row was tapped.
_panelk.setTag((Object)(BA.NumberToString(_i)+"item"));
 }
};
// The bottom bar is built last so it is drawn above the rows.
_panel_music();
return "";
}
/**
 * Refreshes the bottom bar after a song change. It writes playsong from the dir and name files and
 * copies the starter's current index into aplay, then shows the song's title, artist, cover and
 * play or pause icon and redraws the list.
 */
public static String  _update() throws Exception{
_panel_music();
// Written as "dir/name" so list rows can compare their tags with it.
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"playsong",anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"dir")+"/"+anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"name"));
mostCurrent._ltrack.setText(BA.ObjectToCharSequence(_about_song(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"dir"),anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"name"),"Title")));
mostCurrent._lartist.setText(BA.ObjectToCharSequence(_about_song(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"dir"),anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"name"),"Artist")));
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"aplay",BA.NumberToString(mostCurrent._starter._aplay));
_get_about(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"dir"),anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"name"));
if (mostCurrent._starter._playmusic.IsPlaying()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._implaym.setBackground((android.graphics.drawable.Drawable)(_xml("pusemusic")));
 }else {
mostCurrent._implaym.setBackground((android.graphics.drawable.Drawable)(_xml("play")));
 };
try {
mostCurrent._lvlist.notifyDataSetChanged();
 } 
       catch (Exception e24) {
			processBA.setLastException(e24);
anywheresoftware.b4a.keywords.Common.LogImpl("238731793",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * Removes the playlist row whose delete icon was tapped. The index comes from the icon's tag, set
 * in _lvlist_onbindviewholder.
 */
public static String  _vclear_click() throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _v = null;
_v = new anywheresoftware.b4a.objects.ImageViewWrapper();
_v = (anywheresoftware.b4a.objects.ImageViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ImageViewWrapper(), (android.widget.ImageView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA))));
mostCurrent._listdmenu.Clear();
mostCurrent._listnmenu.Clear();
// The removed row's folder and name are handed to the starter before the lists change, so its
// "clear" sub knows which song went.
mostCurrent._starter._sdclear = BA.ObjectToString(anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listdir").Get((int) (BA.ObjectToNumber(_v.getTag()))));
mostCurrent._starter._snclear = BA.ObjectToString(anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listname").Get((int) (BA.ObjectToNumber(_v.getTag()))));
mostCurrent._listdmenu = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listdir");
mostCurrent._listnmenu = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listname");
// Both lists lose the same index, which keeps them aligned.
mostCurrent._listnmenu.RemoveAt((int) (BA.ObjectToNumber(_v.getTag())));
mostCurrent._listdmenu.RemoveAt((int) (BA.ObjectToNumber(_v.getTag())));
anywheresoftware.b4a.keywords.Common.File.WriteList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listdir",mostCurrent._listdmenu);
anywheresoftware.b4a.keywords.Common.File.WriteList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listname",mostCurrent._listnmenu);
mostCurrent._lvlist.notifyDataSetChanged();
// A removed row above the playing one moves the playing index down by one; the playing row keeps
// its index for the starter's "clear" (sdclear and snclear were set above).
if (BA.ObjectToNumber(_v.getTag())<Double.parseDouble(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"aplay"))) { 
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"aplay",BA.NumberToString((int) (Double.parseDouble(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"aplay"))-1)));
 };
// Lets the starter react to the removal using sdclear, snclear and the updated aplay.
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._starter.getObject()),"clear");
return "";
}
/**
 * Looks up a drawable by its resource name in the app's resources.
 */
public static Object  _xml(String _name) throws Exception{
anywheresoftware.b4a.object.XmlLayoutBuilder _m = null;
_m = new anywheresoftware.b4a.object.XmlLayoutBuilder();
return _m.GetDrawable(_name);
}
/**
 * Posted by onResume to raise activity_resume later. The weak reference lets a destroyed activity
 * be freed while the message waits.
 */
private static class ResumeMessage implements Runnable {
private final WeakReference<Activity> activity;
public ResumeMessage(Activity activity) {
this.activity = new WeakReference<Activity>(activity);
}
@Override
public void run() {
// The event is raised only if the instance that posted it is still current, so a stale message
// does nothing.
activity_start mc = mostCurrent;
if (mc == null || mc != activity.get())
return;
processBA.setActivityPaused(false);
BA.LogInfo("** Activity (activity_start) Resume **");
// Checked again because unpausing can run queued events that change the current instance.
if (mc != mostCurrent)
return;
processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
}
}
/**
 * Delivers a key to activity_keypress, either posted (the back key) or called directly.
 */
private class HandleKeyDelayed implements Runnable {
int kc;
@Override
public void run() {
runDirectly(kc);
}
/**
 * A null or true result means the handler consumed the key. A false result for the back key (code
 * 4) finishes the activity, and any other key returns false for default handling.
 */
public boolean runDirectly(int keyCode) {
Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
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
/**
 * Forwards a menu item tap as "<event name>_click", with the item title as the sender.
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
 * Polls every 5 ms until the root layout has a width, then pins its size and runs afterFirstLayout
 * once.
 */
static class WaitForLayout implements Runnable {
@Override
public void run() {
// Stops if the layout was already handled or no instance is current, for example after a pause.
if (afterFirstLayout)
return;
if (mostCurrent == null)
return;
// A width of 0 means the layout pass has not happened yet, so it polls again in 5 ms.
if (mostCurrent.layout.getWidth() == 0) {
BA.handler.postDelayed(this, 5L);
return;
}
// The measured size is fixed into the layout parameters so later changes, such as the keyboard
// opening, do not resize views sized from it.
mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
afterFirstLayout = true;
mostCurrent.afterFirstLayout();
}
}
}
