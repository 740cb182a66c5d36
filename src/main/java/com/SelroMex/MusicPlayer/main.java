/*
 * Runs the launcher screen on the B4A runtime. Android lifecycle, key, menu and permission
 * callbacks are forwarded as named events through one process-wide BA to the underscore-prefixed
 * static subs below. onCreate sets an empty layout, and WaitForLayout polls until that layout has
 * a width. Only then does afterFirstLayout build the activity BA, run the process and activity
 * globals, and raise activity_create and activity_resume. mostCurrent marks the instance allowed
 * to raise these events; afterFirstLayout, onPause and ResumeMessage check it so that a replaced
 * instance stays silent.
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

/**
 * The launcher. It starts the check_dir service, asks for the permission to read the music and,
 * once it is granted, opens the Library screen (activity_start) and finishes. Its static
 * initializeProcessGlobals sets up the process globals of every module.
 */
public class main extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume, and cleared in onPause unless dontPause is set.
	 */
	public static main mostCurrent;
	/**
	 * When true, onPause still raises activity_pause but leaves the process BA unpaused and this
	 * instance current.
	 */
	public static boolean dontPause;
	/**
	 * Set by WaitForLayout once the layout has a width, so the create sequence runs once per
	 * onCreate; onCreate resets it.
	 */
	static boolean afterFirstLayout;
	/**
	 * Passed to activity_create as its first-time flag, then cleared, so only the first create in
	 * the process sees true.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Shared by every instance of this activity for the whole process and created by the first
	 * onCreate only.
	 */
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * A weak reference, so a backgrounded, not-finishing instance can be finished by the next
     * onCreate without being kept alive by this field.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Cached results of the activity_keypress and activity_keyup sub lookups; null until the first
     * key event.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Asks for the permission to read the music files. Its results arrive as dexter_onpermissiongranted
 * and dexter_onpermissiondenied.
 */
public com.dortenex.dexter.DexterWrapper _dexter = null;
public anywheresoftware.b4a.objects.LabelWrapper _lmsg = null;
public b4a.example.dateutils _dateutils = null;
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
public com.SelroMex.MusicPlayer.activity_standard _activity_standard = null;
public com.SelroMex.MusicPlayer.check_dir _check_dir = null;
public com.SelroMex.MusicPlayer.starter _starter = null;
public com.SelroMex.MusicPlayer.xuiviewsutils _xuiviewsutils = null;

@Override
public void onCreate(Bundle savedInstanceState) {
super.onCreate(savedInstanceState);
mostCurrent = this;
if (processBA == null) {
// The first instance in the process builds the process BA and loads the subs of this class; any
// later instance instead finishes a still-live previous one.
processBA = new BA(this.getApplicationContext(), null, null, "com.SelroMex.MusicPlayer", "com.SelroMex.MusicPlayer.main");
processBA.loadHtSubs(this.getClass());
float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
BALayout.setDeviceScale(deviceScale);
}
else if (previousOne != null) {
Activity p = previousOne.get();
if (p != null && p != this) {
BA.LogInfo("Killing previous instance (main).");
p.finish();
}
}
// The activity counts as paused until afterFirstLayout raises activity_resume.
processBA.setActivityPaused(true);
processBA.runHook("oncreate", this, null);
processBA.sharedProcessBA.activityBA = null;
layout = new BALayout(this);
setContentView(layout);
afterFirstLayout = false;
WaitForLayout wl = new WaitForLayout();
if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false)) {
// Polls every 5 ms; WaitForLayout reposts itself until the layout has a width.
BA.handler.postDelayed(wl, 5L);
}
}
private void afterFirstLayout() {
// A newer instance may have become current while the layout wait was pending; this one then raises
// nothing.
if (this != mostCurrent)
return;
activityBA = new BA(this, layout, processBA, "com.SelroMex.MusicPlayer", "com.SelroMex.MusicPlayer.main");
processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
// View ids restart from zero for each new activity BA.
ViewWrapper.lastId = 0;
_activity = new ActivityWrapper(activityBA, "activity");
Msgbox.isDismissing = false;
// In shell mode the SHELL and CREATE events go out first, and the wrapper is then rebound to the
// new activity BA.
if (BA.isShellModeRuntimeCheck(processBA)) {
if (isFirst)
processBA.raiseEvent2(null, true, "SHELL", false);
processBA.raiseEvent2(null, true, "CREATE", true, "com.SelroMex.MusicPlayer.main", processBA, activityBA, _activity, Common.Density, mostCurrent);
_activity.reinitializeForShell(activityBA, "activity");
}
// _globals creates _dexter and _lmsg, which _activity_create uses, so both global steps must run
// before the create event.
initializeProcessGlobals();
initializeGlobals();
BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
isFirst = false;
// activity_create may have opened another screen; if another instance became current meanwhile, no
// resume is raised here.
if (this != mostCurrent)
return;
processBA.setActivityPaused(false);
BA.LogInfo("** Activity (main) Resume **");
processBA.raiseEvent(null, "activity_resume");
// Rebuilds the options menu after create has added its items; the reflective call only prints a
// failure.
if (Build.VERSION.SDK_INT >= 11) {
try {
Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
} catch (Exception e) {
e.printStackTrace();
}
}
}
@Override
public void addMenuItem(B4AMenuItem item) {
// The list is created lazily, and items keep the order in which they were added.
if (menuItems == null)
menuItems = new ArrayList<B4AMenuItem>();
menuItems.add(item);
}
@Override
public boolean onCreateOptionsMenu(Menu menu) {
super.onCreateOptionsMenu(menu);
try {
// The home button is enabled only when a handler sub exists; any reflection failure is printed,
// and the menu is still built.
if (processBA.subExists("activity_actionbarhomeclick")) {
Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
getClass().getMethod("getActionBar").invoke(this), true);
}
} catch (Exception e) {
e.printStackTrace();
}
// A hook that returns true takes over the whole menu.
if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
return true;
// With no items added, returning false shows no menu.
if (menuItems == null)
return false;
for (B4AMenuItem bmi : menuItems) {
MenuItem mi = menu.add(bmi.title);
if (bmi.drawable != null)
mi.setIcon(bmi.drawable);
if (Build.VERSION.SDK_INT >= 11) {
try {
if (bmi.addToBar) {
// 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, so addToBar items go to the action bar when it has room.
MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
}
} catch (Exception e) {
e.printStackTrace();
}
}
// Event names are lower-cased to match sub names; an item with event Save raises save_click.
mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
}
return true;
}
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
/**
 * Lets other code name a module by its class, as _activity_create does with check_dir and
 * activity_start.
 */
public static Class<?> getObject() {
return main.class;
}
@Override
public boolean onKeyDown(int keyCode, KeyEvent event) {
// A hook that returns true consumes the key before any sub sees it.
if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
return true;
if (onKeySubExist == null)
onKeySubExist = processBA.subExists("activity_keypress");
if (onKeySubExist) {
// Key 4 is KEYCODE_BACK. From API 18 its sub is run from a posted message instead of inside
// onKeyDown, and the key is reported as handled at once.
if (keyCode == 4 && Build.VERSION.SDK_INT >= 18) {
HandleKeyDelayed hk = new HandleKeyDelayed();
hk.kc = keyCode;
BA.handler.post(hk);
return true;
}
else {
// Other keys, or back on older versions, run the sub now; a false result falls through to the
// default handling.
boolean res = new HandleKeyDelayed().runDirectly(keyCode);
if (res)
return true;
}
}
return super.onKeyDown(keyCode, event);
}
@Override
public boolean onKeyUp(int keyCode, KeyEvent event) {
if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
return true;
if (onKeyUpSubExist == null)
onKeyUpSubExist = processBA.subExists("activity_keyup");
if (onKeyUpSubExist) {
Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
// A null result is treated like true, so the key is consumed.
if (res == null || res == true)
return true;
}
return super.onKeyUp(keyCode, event);
}
@Override
public void onNewIntent(Intent intent) {
super.onNewIntent(intent);
// Replaces the stored intent, so later getIntent calls return the new one.
this.setIntent(intent);
processBA.runHook("onnewintent", this, new Object[] {intent});
}
@Override
public void onPause() {
super.onPause();
// A pause of an instance that never finished create, or of one already replaced, raises nothing.
if (_activity == null || this != mostCurrent)
return;
Msgbox.dismiss(true);
if (!dontPause)
BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
else
BA.LogInfo("** Activity (main) Pause event (activity is not paused). **");
if (mostCurrent != null)
processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
// With dontPause the event is raised, but the activity stays current and unpaused.
if (!dontPause) {
processBA.setActivityPaused(true);
mostCurrent = null;
}
// Only a screen left in the background is remembered, so that the next onCreate can finish it.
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
// The first resume comes from afterFirstLayout; later ones are posted, and only once activityBA
// exists.
mostCurrent = this;
Msgbox.isDismissing = false;
if (activityBA != null) {
BA.handler.post(new ResumeMessage(mostCurrent));
}
processBA.runHook("onresume", this, null);
}
@Override
protected void onActivityResult(int requestCode, int resultCode, Intent data) {
processBA.onActivityResult(requestCode, resultCode, data);
// The hook receives only the two codes, not the returned intent.
processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
}
private static void initializeGlobals() {
// Runs this module's _globals, which creates the per-instance views and objects.
processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
}
@Override
public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
// Each permission raises its own activity_permissionresult. A grant result of 0 is
// PERMISSION_GRANTED, so the boolean is true only for granted permissions.
for (int i = 0;i < permissions.length;i++) {
Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, o);
}
}
/**
 * Every module reaches this by reflection before its own create. It runs the process globals of all
 * modules once per process, so the static objects they share exist before any of them is used.
 */
public static void initializeProcessGlobals() {
if (main.processGlobalsRun == false) {
// The flag is set before the calls, so a module that reaches this again while they run does not
// run them twice.
main.processGlobalsRun = true;
try {
main._process_globals();
starter._process_globals();
check_dir._process_globals();
activity_menu._process_globals();
play_ui._process_globals();
activity_recentry._process_globals();
activity_start._process_globals();
activity_add._process_globals();
activity_album._process_globals();
activity_artist._process_globals();
activity_edit._process_globals();
activity_favorite._process_globals();
activity_folder._process_globals();
activity_info._process_globals();
activity_menuadd._process_globals();
activity_playlist._process_globals();
activity_playlist_list._process_globals();
activity_standard._process_globals();
xuiviewsutils._process_globals();
b4a.example.dateutils._process_globals();
} catch (Exception e) {
// Any failure in a module's globals is rethrown unchecked, and the flag stays set.
throw new RuntimeException(e);
}
}
}
/**
 * Runs on every create: it shows the app's name, starts the check_dir service and asks for the
 * storage permission that suits the Android version.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
anywheresoftware.b4a.phone.Phone _p = null;
String _permission = "";
mostCurrent._activity.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// AddView below places the label as follows. On a 1080 by 1920 screen, PerXToCurrent(10) is 108,
// so the label sits 108 px in from the left, is 864 px wide and 432 px tall, and its top is at 960
// - 216 = 744, which centres it vertically.
mostCurrent._lmsg.Initialize(mostCurrent.activityBA,"");
mostCurrent._lmsg.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Application.getLabelName()));
mostCurrent._lmsg.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._lmsg.setTextSize((float) (16));
mostCurrent._lmsg.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
// The font is loaded from the app's assets, so that file must be present there.
mostCurrent._lmsg.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("iransans_medium.ttf"));
// The message fills the middle of the screen, 10%x in from each side.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._lmsg.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),(int) (mostCurrent._activity.getHeight()/(double)2-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA)),(int) (mostCurrent._activity.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),mostCurrent.activityBA));
// check_dir is started only here. The starter and the screens then call its "delete" sub.
anywheresoftware.b4a.keywords.Common.StartService(processBA,(Object)(mostCurrent._check_dir.getObject()));
// Android 13 (API 33) reads music with READ_MEDIA_AUDIO; older versions need READ_EXTERNAL_STORAGE.
_p = new anywheresoftware.b4a.phone.Phone();
if (_p.getSdkVersion()>=33) { 
_permission = "android.permission.READ_MEDIA_AUDIO";
 }else {
_permission = "android.permission.READ_EXTERNAL_STORAGE";
 };
// "dexter" is the event prefix that names the two result subs below.
mostCurrent._dexter.Initialize(mostCurrent.activityBA,"dexter",_permission);
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _dexter_onpermissiondenied(boolean _permanentlydenied,String _permissionname) throws Exception{
// Without the permission the library cannot be scanned, so the screen stays and says why.
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Permission denied: the app cannot read your music"),anywheresoftware.b4a.keywords.Common.True);
// The label is reused to explain the refusal, and the app stays on this screen.
mostCurrent._lmsg.setText(BA.ObjectToCharSequence("The app needs access to your music files to play them."+anywheresoftware.b4a.keywords.Common.CRLF+"Allow it in the app settings and open the app again."));
return "";
}
public static String  _dexter_onpermissiongranted(String _permissionname) throws Exception{
// The Library screen scans the storage on its first start.
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._activity_start.getObject()));
// Finishing the launcher means Back from the Library screen does not return here.
mostCurrent._activity.Finish();
return "";
}
public static String  _globals() throws Exception{
// Called through the globals event once per instance, so each screen instance gets its own label
// and permission helper.
mostCurrent._dexter = new com.dortenex.dexter.DexterWrapper();
mostCurrent._lmsg = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
/**
 * This module has no process globals, but it is still called from initializeProcessGlobals.
 */
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Posted by onResume. It holds the instance weakly and raises activity_resume only if that
 * instance is still current when the message runs.
 */
private static class ResumeMessage implements Runnable {
private final WeakReference<Activity> activity;
public ResumeMessage(Activity activity) {
this.activity = new WeakReference<Activity>(activity);
}
@Override
public void run() {
main mc = mostCurrent;
if (mc == null || mc != activity.get())
return;
processBA.setActivityPaused(false);
BA.LogInfo("** Activity (main) Resume **");
if (mc != mostCurrent)
return;
processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
}
}
/**
 * Runs the activity_keypress sub either from a posted message (back key) or directly.
 */
private class HandleKeyDelayed implements Runnable {
int kc;
@Override
public void run() {
runDirectly(kc);
}
public boolean runDirectly(int keyCode) {
Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
// When the sub returns false for back, the screen finishes itself, because the default back
// handling has already been skipped.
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
private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
private final String eventName;
public B4AMenuItemsClickListener(String eventName) {
this.eventName = eventName;
}
@Override
public boolean onMenuItemClick(MenuItem item) {
// The item's title is passed as the event sender.
processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
return true;
}
}
/**
 * Polls until the first layout pass gives the root a width, then pins the layout params to that
 * measured size before the create sequence runs.
 */
static class WaitForLayout implements Runnable {
@Override
public void run() {
// Stops polling once the create sequence has run or no instance is current.
if (afterFirstLayout)
return;
if (mostCurrent == null)
return;
if (mostCurrent.layout.getWidth() == 0) {
BA.handler.postDelayed(this, 5L);
return;
}
mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
afterFirstLayout = true;
mostCurrent.afterFirstLayout();
}
}
}
