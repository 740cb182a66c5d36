/*
 * Runs the app's background music service. It owns the single media player, the equaliser, the
 * progress timer, the headset receiver, the ongoing notification and the song database, mostly in
 * static fields the methods share. Playback state lives in small files in the internal directory:
 * "listdir"/"listname" hold the queue, "aplay" the index, "dir"/"name" the current song, plus
 * "repeat" and "progress". The play, next, previous and pause methods reread these files, move the
 * index, load the song and then ask the screens to refresh through CallSubNew. Notification
 * buttons and player, timer and headset events all lead back into these same methods.
 */
package com.SelroMex.MusicPlayer;

import PNBroadcastReceiver.PNBrodcastReceiver;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ServiceHelper;

import barxdroid.NotificationBuilder.NotificationBuilder;
import barxdroid.NotificationBuilder.NotificationCustomLayout;

 public class starter extends  android.app.Service{ 
    /**
     * Receiver that starts this service for any broadcast it gets. The received intent rides along
     * as the "b4a_internal_intent" extra of the start intent, and is left out when it is null.
     */
    public static class starter_BR extends android.content.BroadcastReceiver { 
        @Override 
        public void onReceive(android.content.Context context, android.content.Intent intent) {
            BA.LogInfo("** Receiver (starter) OnReceive **"); 
            android.content.Intent in = new android.content.Intent(context, starter.class); 
            if (intent != null) 
                in.putExtra("b4a_internal_intent", intent); 
            ServiceHelper.StarterHelper.startServiceFromReceiver(context, in, true, BA.class); 
        } 
 
    }
    /**
     * The running service instance, set in onCreate. The static methods reach the module fields
     * below, such as _activity_menu, through it, so those methods cannot run before onCreate.
     */
    static starter mostCurrent;
	/**
	 * Process-wide runtime object, created once in onCreate and kept when the service is
	 * re-created. Events are raised and CallSubNew calls are made through it.
	 */
	public static BA processBA;
    private ServiceHelper _service;
 public anywheresoftware.b4a.keywords.Common __c = null;
public static PNBrodcastReceiver _pn = null;
public static NotificationBuilder _notbuild = null;
public static NotificationCustomLayout _customsmall = null;
public static NotificationCustomLayout _customexpand = null;
/**
 * Index of the current song in the "listdir"/"listname" lists, mirrored in the "aplay" file. Most
 * methods reload it from that file before use, so the file is what carries it between calls.
 * _nextmusic and _playmusic_complete also read the field directly to decide when to wrap.
 */
public static int _aplay = 0;
/**
 * Raises tprogress_tick every 500 ms once enabled (see _service_create). _play and _play_puse
 * switch it on, and the stopping paths switch it off.
 */
public static anywheresoftware.b4a.objects.Timer _timeprogres = null;
/**
 * The only player. It is initialised with the "playmusic" event prefix, so its Complete event
 * reaches _playmusic_complete; _eqo reads its inner "mp" object to find the audio session.
 */
public static anywheresoftware.b4a.objects.MediaPlayerWrapper _playmusic = null;
/**
 * Folder and file name of the current song. They are usually kept in step with the "dir" and
 * "name" files, and _clear compares them with _sdclear/_snclear.
 */
public static String _sdir = "";
public static String _sname = "";
/**
 * Reused wrapper: _service_start turns it into the audio service object, and _notif1 later turns
 * it into a wrapper around the notification builder. What it holds depends on which of the two ran
 * last.
 */
public static anywheresoftware.b4j.object.JavaObject _jo = null;
/**
 * Song folder and name that _clear compares with the current song; only when both match does it
 * shift the index and move on.
 */
public static String _sdclear = "";
public static String _snclear = "";
/**
 * Equaliser shared by _eqo and _eqo_edit. It is attached to the player's audio session on the
 * first call that finds it uninitialised.
 */
public static com.stevel05.EQlib.EQlib _eq = null;
/**
 * Slider value and band index used by _eqo_edit; the level written is _inteqo*150 minus the top of
 * the band level range.
 */
public static int _inteqo = 0;
public static int _band = 0;
/**
 * Song database opened in _service_create from "songtbl.db". _nextmusic adds played songs to
 * tbl_recently through it, using _cur for the lookup.
 */
public static anywheresoftware.b4a.sql.SQL _sql1 = null;
public static anywheresoftware.b4a.sql.SQL.CursorWrapper _cur = null;
/**
 * Module references used as CallSubNew targets and, for _activity_menu, for writing its _aposi
 * field. They are always reached through mostCurrent.
 */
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
public com.SelroMex.MusicPlayer.activity_standard _activity_standard = null;
public com.SelroMex.MusicPlayer.check_dir _check_dir = null;
public com.SelroMex.MusicPlayer.xuiviewsutils _xuiviewsutils = null;
    /**
     * Class used as the event target when _notif1 binds the notification buttons.
     */
    public static Class<?> getObject() {
        return starter.class;
    }
 /**
  * On the first creation in the process, sets up the runtime. On every creation, it then wires the
  * service helper, raises service_create (handled by _service_create) and runs the work queued
  * while waiting for layouts.
  */
 public void onCreate() {
        super.onCreate();
        mostCurrent = this;
        // processBA survives in the static field, so a service re-created in the same process
        // skips this block and keeps the subs it already loaded.
        if (processBA == null) {
		processBA = new BA(this, null, null, "com.SelroMex.MusicPlayer", "com.SelroMex.MusicPlayer.starter");
        if (BA.isShellModeRuntimeCheck(processBA)) {
            processBA.raiseEvent2(null, true, "SHELL", false);
		}
		try {
            // The main module's process globals are initialised by reflection before any sub is
            // loaded; a failure here aborts creation with a RuntimeException.
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
        } catch (Exception e) {
		    throw new RuntimeException(e);
        }
        // Fills htSubs with this class's subs; handleStart later looks up service_start in this
        // table.
        processBA.loadHtSubs(this.getClass());
        ServiceHelper.init();
        }
        _service = new ServiceHelper(this);
        processBA.service = this;
        
        if (BA.isShellModeRuntimeCheck(processBA)) {
   			 processBA.raiseEvent2(null, true, "CREATE", true, "com.SelroMex.MusicPlayer.starter", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
		}
        processBA.setActivityPaused(false);
        BA.LogInfo("*** Service (starter) Create ***");
        processBA.raiseEvent(null, "service_create");
        processBA.runHook("oncreate", this, null);
        ServiceHelper.StarterHelper.runWaitForLayouts();
    }
		@Override
	public void onStart(android.content.Intent intent, int startId) {
		onStartCommand(intent, 0, 0);
    }
    @Override
    public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
    	// When the starter helper accepts the start, it gets a Runnable that runs handleStart.
    	// Otherwise the start is queued until layouts finish, and the queued Runnable clears the
    	// paused flag, raises service_create again, handles the start and removes itself from the
    	// wait list. The hook below runs in either case.
    	if (ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            public void run() {
                handleStart(intent);
            }}))
			;
		else {
			ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {
				public void run() {
                    processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (starter) Create **");
                    processBA.raiseEvent(null, "service_create");
					handleStart(intent);
                    ServiceHelper.StarterHelper.removeWaitForLayout();
				}
			});
		}
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// Not sticky: after the system kills the service, it is not restarted with a null intent.
		return android.app.Service.START_NOT_STICKY;
    }
    /**
     * Raises service_taskremoved, which _service_taskremoved handles with no action.
     */
    public void onTaskRemoved(android.content.Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        processBA.raiseEvent(null, "service_taskremoved");
    }
    /**
     * Runs service_start only if that sub exists. When the sub takes a parameter, as
     * _service_start does, the helper first builds an IntentWrapper from the start intent.
     */
    private void handleStart(android.content.Intent intent) {
    	BA.LogInfo("** Service (starter) Start **");
    	java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
    		if (startEvent.getParameterTypes().length > 0) {
    			anywheresoftware.b4a.objects.IntentWrapper iw = ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA);
    			processBA.raiseEvent(null, "service_start", iw);
    		}
    		else {
    			processBA.raiseEvent(null, "service_start");
    		}
    	}
    }
    
    @Override
	public void onDestroy() {
        super.onDestroy();
        BA.LogInfo("** Service (starter) Destroy (ignored)**");
    }

    @Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		return null;
	}
/**
 * Returns one ID3 field of dir/name, chosen by tag, read through a new id3 reader on every call,
 * so _notif1's four calls parse the file four times. Album and Artist fall back to "Music" and
 * "Unknown artist" when empty. A tag not listed returns the empty string, and "pic" returns a
 * Bitmap rather than text.
 */
public static Object  _about_song(String _dir,String _name,String _tag) throws Exception{
Object _song = null;
com.SelroMex.MusicPlayer.id3 _p = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _pc = null;
_song = (Object)("");
_p = new com.SelroMex.MusicPlayer.id3();
_p._initialize(processBA,_dir,_name);
if ((_tag).equals("Album")) { 
_song = (Object)(_p._album);
if ((_song).equals((Object)(""))) { 
_song = (Object)("Music");};
 }else if((_tag).equals("Artist")) { 
_song = (Object)(_p._artist);
if ((_song).equals((Object)(""))) { 
_song = (Object)("Unknown artist");};
 }else if((_tag).equals("Band")) { 
_song = (Object)(_p._band);
 }else if((_tag).equals("Bpm")) { 
_song = (Object)(_p._bpm);
 }else if((_tag).equals("Comment")) { 
_song = (Object)(_p._comment);
 }else if((_tag).equals("Copyright")) { 
_song = (Object)(_p._copyright);
 }else if((_tag).equals("Directory")) { 
_song = (Object)(_p._directory);
 }else if((_tag).equals("Genre")) { 
_song = (Object)(_p._genre);
 }else if((_tag).equals("Title")) { 
_song = (Object)(_p._title);
// A name with no ".mp3" in it makes indexOf return -1 below, so substring(0, -1) throws
// StringIndexOutOfBoundsException to the caller.
if ((_song).equals((Object)(""))) { 
// Without a title tag, the file name minus ".mp3" (in any case) is used, so "song.mp3" gives
// "song" and "SONG.MP3" gives "SONG".
_song = (Object)(_name.substring((int) (0),_name.toLowerCase().indexOf(".mp3")));};
 }else if((_tag).equals("Track")) { 
_song = (Object)(_p._track);
 }else if((_tag).equals("pic")) { 
_pc = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
if (_p._haspictures==anywheresoftware.b4a.keywords.Common.True) { 
_pc.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icons8_musical_notes_480px.png");
 }else {
_pc.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icons8_musical_notes_480px.png");
 };
// For "pic" the returned Object is the underlying Bitmap, not the wrapper.
_song = (Object)(_pc.getObject());
 };
return _song;
}
/**
 * Handles the audio focus listener created in _service_start with the "audio" prefix; params[0] is
 * the listener's argument. A value of -2 or -1 silences both channels, 1 restores full volume, and
 * any other value leaves the volume as it is. A null or empty params array throws inside the try
 * and is only logged.
 */
public static Object  _audio_event(String _event,Object[] _params) throws Exception{
try {
if ((_params[(int) (0)]).equals((Object)(-2)) || (_params[(int) (0)]).equals((Object)(-1))) { 
_playmusic.SetVolume((float) (0),(float) (0));};
if ((_params[(int) (0)]).equals((Object)(1))) { 
_playmusic.SetVolume((float) (1),(float) (1));};
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("268354057","",0);
 };
return anywheresoftware.b4a.keywords.Common.Null;
}
/**
 * Moves playback on when the current song is the one in _sdclear/_snclear. The "aplay" index is
 * pulled back so that _nextmusic, which adds one, starts from the adjusted value. With an empty
 * queue, playback stops and four screens get their "empty" call; with no match, only _aplay is
 * reloaded.
 */
public static String  _clear() throws Exception{
_aplay = (int)(Double.parseDouble(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"aplay")));
if ((_sdir).equals(_sdclear) && (_sname).equals(_snclear)) { 
if ((anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listdir").getSize()!=0)) { 
// Example with 5 entries: an index of 6 becomes 4, 5 becomes 4 and 3 becomes 2. The adjusted value
// is written before _nextmusic rereads it from the file.
if ((_aplay>anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listdir").getSize())) { 
_aplay = (int) (_aplay-2);
 }else if((_aplay==anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listdir").getSize())) { 
_aplay = (int) (_aplay-1);
 }else if((_aplay<anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listdir").getSize())) { 
_aplay = (int) (_aplay-1);
 };
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"aplay",BA.NumberToString(_aplay));
_nextmusic();
 }else {
_playmusic.Stop();
_timeprogres.setEnabled(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._activity_menu.getObject()),"empty");
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._activity_playlist.getObject()),"empty");
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._activity_playlist_list.getObject()),"empty");
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._activity_favorite.getObject()),"empty");
 };
 };
return "";
}
/**
 * Hides the notification with id 1, the id _notif1 posts with, then stops the player and timer and
 * refreshes the screens. The queue files and the "aplay" index are left as they are.
 */
public static String  _closemusic() throws Exception{
_notbuild.Cancel(processBA,(int) (1));
_playmusic.Stop();
_timeprogres.setEnabled(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._activity_menu.getObject()),"update");
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._activity_artist.getObject()),"update");
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._activity_album.getObject()),"update");
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._activity_folder.getObject()),"update");
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._activity_playlist.getObject()),"update");
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._activity_playlist_list.getObject()),"update");
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._activity_favorite.getObject()),"update");
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._play_ui.getObject()),"update");
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._activity_start.getObject()),"update");
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._play_ui.getObject()),"update2");
return "";
}
// Applies the saved equaliser band levels to the player's audio session
public static String  _eqo() throws Exception{
// The session id comes from the Android MediaPlayer held in the wrapper's "mp" field, reached by
// reflection.
anywheresoftware.b4a.agraham.reflection.Reflection _mydev = null;
int _master = 0;
short[] _arr = null;
_mydev = new anywheresoftware.b4a.agraham.reflection.Reflection();
_mydev.Target = _playmusic;
_mydev.Target = _mydev.GetField("mp");
_master = (int)(anywheresoftware.b4a.BA.ObjectToNumber(_mydev.RunMethod("getAudioSessionId")));
if (_eq.IsAvailable()) { 
// The equaliser is attached only once; later calls skip Initialize2 and keep the session found
// first. If it is still not initialised after the attempt, nothing is applied.
if (!_eq.IsInitialized()) { 
_eq.Initialize2(0,_master);
if (!_eq.IsInitialized()) { 
return "";};
 };
// GetBandLevelRange gives the lowest and highest band level; only the highest, _arr[1], is used
// below as the offset.
_arr = _eq.GetBandLevelRange();
// A "bolomeq" file holding "false" switches the equaliser off and returns before any band is set.
// Any other content switches it on. With no file, the enabled state is left as it was.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"bolomeq")) { 
if ((anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"bolomeq")).equals("false")) { 
_eq.Enable(anywheresoftware.b4a.keywords.Common.False);
return "";
 }else {
_eq.Enable(anywheresoftware.b4a.keywords.Common.True);
 };
 };
// Each value is read from the "saveeq" string with _getlimit, rereading the file for each key, and
// mapped as value*150 - max. With a maximum of 1500, a stored 0 gives -1500, 10 gives 0 and 20
// gives 1500. Without "saveeq" the bands keep their current levels.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"saveeq")) { 
_eq.SetBandLevel((short) (0),(short) ((anywheresoftware.b4a.BA.ObjectToNumber(_getlimit("s1",anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"saveeq")))*150-_arr[(int) (1)])));
_eq.SetBandLevel((short) (1),(short) ((anywheresoftware.b4a.BA.ObjectToNumber(_getlimit("s2",anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"saveeq")))*150-_arr[(int) (1)])));
_eq.SetBandLevel((short) (2),(short) ((anywheresoftware.b4a.BA.ObjectToNumber(_getlimit("s3",anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"saveeq")))*150-_arr[(int) (1)])));
_eq.SetBandLevel((short) (3),(short) ((anywheresoftware.b4a.BA.ObjectToNumber(_getlimit("s4",anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"saveeq")))*150-_arr[(int) (1)])));
_eq.SetBandLevel((short) (4),(short) ((anywheresoftware.b4a.BA.ObjectToNumber(_getlimit("s5",anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"saveeq")))*150-_arr[(int) (1)])));
_eq.SetBandLevel((short) (4),(short) ((anywheresoftware.b4a.BA.ObjectToNumber(_getlimit("s6",anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"saveeq")))*150-_arr[(int) (1)])));
_eq.SetBandLevel((short) (3),(short) ((anywheresoftware.b4a.BA.ObjectToNumber(_getlimit("s7",anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"saveeq")))*150-_arr[(int) (1)])));
_eq.SetBandLevel((short) (2),(short) ((anywheresoftware.b4a.BA.ObjectToNumber(_getlimit("s8",anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"saveeq")))*150-_arr[(int) (1)])));
_eq.SetBandLevel((short) (1),(short) ((anywheresoftware.b4a.BA.ObjectToNumber(_getlimit("s9",anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"saveeq")))*150-_arr[(int) (1)])));
_eq.SetBandLevel((short) (0),(short) ((anywheresoftware.b4a.BA.ObjectToNumber(_getlimit("s10",anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"saveeq")))*150-_arr[(int) (1)])));
 };
 };
return "";
}
// Applies the level of the band currently being edited
public static String  _eqo_edit() throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _mydev = null;
int _master = 0;
short[] _arr = null;
_mydev = new anywheresoftware.b4a.agraham.reflection.Reflection();
_mydev.Target = _playmusic;
_mydev.Target = _mydev.GetField("mp");
_master = (int)(anywheresoftware.b4a.BA.ObjectToNumber(_mydev.RunMethod("getAudioSessionId")));
if (_eq.IsAvailable()) { 
if (!_eq.IsInitialized()) { 
_eq.Initialize2(0,_master);
if (!_eq.IsInitialized()) { 
return "";};
 };
_arr = _eq.GetBandLevelRange();
// Same mapping as _eqo, for the single band _band: with _inteqo 15 and a range top of 1500, the
// level is 15*150-1500 = 750.
_eq.SetBandLevel((short) (_band),(short) ((_inteqo*150-_arr[(int) (1)])));
 };
return "";
}
/**
 * Returns the cover Bitmap of dir/name. It returns the "nophoto.png" asset sampled at 50 dip
 * instead when the file has no picture or reading it throws. The caller gets the raw Bitmap, not
 * the wrapper.
 */
public static Object  _get_about(String _dir,String _name) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _pc = null;
com.SelroMex.MusicPlayer.id3 _p = null;
_pc = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
try {
_p = new com.SelroMex.MusicPlayer.id3();
_p._initialize(processBA,_dir,_name);
if (_p._haspictures==anywheresoftware.b4a.keywords.Common.True) { 
_pc = _p._cover();
 }else {
_pc.InitializeSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"nophoto.png",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
 };
 } 
       catch (Exception e) {
			processBA.setLastException(e);
_pc.InitializeSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"nophoto.png",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
 };
return (Object)(_pc.getObject());
}
// Returns the value stored under key v in a "key=value," settings string
public static Object  _getlimit(String _v,String _l) throws Exception{
String _prifix = "";
String _param = "";
_prifix = "";
// Example: key "s2" on "S1=5,s2=7," lowercases to "s1=5,s2=7," and cuts from "s2=" to "s2=7,". It
// then returns the text between the prefix and the first comma, "7". Only the searched string is
// lowercased, so keys must be given in lower case. A missing key (indexOf -1), or a value with no
// comma after it, makes substring throw.
_prifix = _v+"=";
_param = "";
_param = _l.toLowerCase();
_param = _param.substring(_param.indexOf(_prifix));
_param.substring(_prifix.length(),_param.substring(_param.indexOf(_prifix)).indexOf(","));
return (Object)(_param.substring(_prifix.length(),_param.substring(_param.indexOf(_prifix)).indexOf(",")));
}
/**
 * Advances to the next song; it is reached from the notification "next" button, track completion
 * and _clear. A one-shot queued song ("nextdir"/"nextname") takes priority. Otherwise the repeat
 * mode may rewrite "aplay", the song being left is logged to tbl_recently, and the index read from
 * "aplay" moves on by one, wrapping to 0. An empty queue stops playback instead.
 */
public static String  _nextmusic() throws Exception{
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"nextdir")) { 
_playmusic.Stop();
// The queued song plays without touching "aplay" or "playsong", so the following advance continues
// from the queue index held before.
_sdir = anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"nextdir");
_sname = anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"nextname");
_playmusic.Load(_sdir,_sname);
_playmusic.Play();
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"dir",_sdir);
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"name",_sname);
mostCurrent._activity_menu._aposi = (int) (1);
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"dir",_sdir);
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"name",_sname);
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._activity_menu.getObject()),"update");
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._activity_artist.getObject()),"update");
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._activity_album.getObject()),"update");
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._activity_folder.getObject()),"update");
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._activity_playlist.getObject()),"update");
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._activity_playlist_list.getObject()),"update");
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._activity_favorite.getObject()),"update");
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._play_ui.getObject()),"update");
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._play_ui.getObject()),"update2");
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._activity_start.getObject()),"update");
_notif1();
// The queue files are deleted after use, so the queued song plays only once.
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"nextdir");
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"nextname");
 }else {
if ((anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listdir").getSize()!=0)) { 
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"repeat")) { 
// Mode "1": at the last index, the stored index becomes -1, so the step below plays entry 0.
if ((anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"repeat")).equals("1")) { 
if ((_aplay>=anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listdir").getSize()-1)) { 
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"aplay",BA.NumberToString(-1));
 };
 }else if((anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"repeat")).equals("2")) { 
// Mode "2": Rnd(0, size) gives 0 to size-1, and minus one stores -1 to size-2; the +1 below then
// reaches any index from 0 to size-1. With 4 entries, a draw of 2 stores 1 and plays entry 2.
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"aplay",BA.NumberToString((anywheresoftware.b4a.keywords.Common.Rnd((int) (0),anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listdir").getSize())-1)));
 }else if((anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"repeat")).equals("3")) { 
// Mode "3": -1 is stored only when _aplay has reached the list size and the file holds exactly
// that size, so playback restarts at entry 0.
if ((_aplay>=anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listdir").getSize())) { 
if ((anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"aplay")).equals(BA.NumberToString(anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listdir").getSize()))) { 
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"aplay",BA.NumberToString(-1));
 };
 };
 };
 }else {
if ((_aplay>=anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listdir").getSize())) { 
 };
 };
try {
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listname") && anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listdir")) { 
// Records the song that was playing (the field's index, not the "aplay" file the repeat handling
// has rewritten) in tbl_recently before moving on, but only if no row with that file and dir
// exists yet. Any failure here, including an index outside the lists, is only
// logged, and playback still advances.
_cur = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), _sql1.ExecQuery2("select * from  tbl_recently WHERE file=? AND dir=?",new String[]{BA.ObjectToString(anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listname").Get(_aplay)),BA.ObjectToString(anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listdir").Get(_aplay))}));
if (_cur.getRowCount()<=0) { 
_sql1.ExecNonQuery2("INSERT INTO tbl_recently (file,dir) VALUES(?,?)",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{BA.ObjectToString(anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listname").Get(_aplay)),BA.ObjectToString(anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listdir").Get(_aplay))}));};
_cur.Close();
 };
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("267960919","",0);
 };
// From here the file value, possibly rewritten above, decides the next entry. The field value that
// was just used for tbl_recently is replaced.
_aplay = (int)(Double.parseDouble(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"aplay")));
try {
// Example with 4 entries: a stored 1 plays entry 2, and a stored -1 plays entry 0. A stored 3 or
// anything larger wraps to entry 0.
if (_aplay<anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listdir").getSize()-1) { 
_aplay = (int) (_aplay+1);
_playmusic.Stop();
_sdir = BA.ObjectToString(anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listdir").Get(_aplay));
_sname = BA.ObjectToString(anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listname").Get(_aplay));
_playmusic.Load(_sdir,_sname);
_playmusic.Play();
 }else if((_aplay>=anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listdir").getSize()-1)) { 
_aplay = (int) (0);
_playmusic.Stop();
_sdir = BA.ObjectToString(anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listdir").Get((int) (0)));
_sname = BA.ObjectToString(anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listname").Get((int) (0)));
_playmusic.Load(_sdir,_sname);
_playmusic.Play();
 };
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"dir",_sdir);
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"name",_sname);
// playsong keeps the full "dir/name" path of the song just loaded.
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"playsong",_sdir+"/"+_sname);
mostCurrent._activity_menu._aposi = (int) (1);
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._activity_menu.getObject()),"update");
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._activity_artist.getObject()),"update");
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._activity_album.getObject()),"update");
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._activity_folder.getObject()),"update");
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._activity_playlist.getObject()),"update");
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._activity_playlist_list.getObject()),"update");
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._activity_favorite.getObject()),"update");
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._play_ui.getObject()),"update");
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._play_ui.getObject()),"update2");
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._activity_start.getObject()),"update");
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"dir",_sdir);
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"name",_sname);
_notif1();
// The new index is saved last, after the notification is rebuilt. An exception earlier in this
// block skips the save and is only logged, so "aplay" keeps its old value.
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"aplay",BA.NumberToString(_aplay));
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("267960966",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA)),0);
 };
 }else {
// Empty queue: playback and the timer stop, and five screens get their "empty" call.
_playmusic.Stop();
_timeprogres.setEnabled(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._activity_menu.getObject()),"empty");
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._activity_playlist.getObject()),"empty");
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._activity_playlist_list.getObject()),"empty");
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._activity_favorite.getObject()),"empty");
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._activity_start.getObject()),"empty");
 };
// The equaliser is reapplied after any move through the list; the queued-song branch above does
// not call it.
_eqo();
 };
return "";
}
/**
 * Rebuilds and posts the ongoing notification, id 1, for the song named in the "dir" and "name"
 * files rather than _sdir/_sname, so those files must be written first. The small and the expanded
 * custom layouts each get a cover, control icons and artist/title text. Their buttons are bound to
 * this service.
 */
public static String  _notif1() throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmpd = null;
anywheresoftware.b4a.phone.Phone _p = null;
anywheresoftware.b4j.object.JavaObject _ctx = null;
anywheresoftware.b4j.object.JavaObject _channel = null;
anywheresoftware.b4j.object.JavaObject _nm = null;
_notbuild.Initialize(processBA);
_notbuild.setOnGoingEvent(anywheresoftware.b4a.keywords.Common.True);
_bmpd = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_bmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
// The cover from _get_about is cast straight to a Bitmap. The same bitmap is then resized to 60
// dip for the small layout and 110 dip for the expanded one.
_bmp.setObject((android.graphics.Bitmap)(_get_about(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"dir"),anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"name"))));
_rot(_bmp,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
_customsmall.Initialize("small");
_customexpand.Initialize("big");
_customsmall.SetImage("cover",_bmp.Resize(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)),anywheresoftware.b4a.keywords.Common.True).getObject());
_customexpand.SetImage("cover",_bmp.Resize(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (110)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (110)),anywheresoftware.b4a.keywords.Common.True).getObject());
_customsmall.SetImage("next",anywheresoftware.b4a.keywords.Common.LoadBitmapResize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon_bottom_play_bar_next_normal.png",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16)),anywheresoftware.b4a.keywords.Common.True).getObject());
_customexpand.SetImage("next",anywheresoftware.b4a.keywords.Common.LoadBitmapResize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon_bottom_play_bar_next_normal.png",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (18)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (18)),anywheresoftware.b4a.keywords.Common.True).getObject());
_customsmall.SetImage("prv",anywheresoftware.b4a.keywords.Common.LoadBitmapResize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon_bottom_play_bar_next_normal_al.png",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16)),anywheresoftware.b4a.keywords.Common.True).getObject());
_customexpand.SetImage("prv",anywheresoftware.b4a.keywords.Common.LoadBitmapResize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon_bottom_play_bar_next_normal_al.png",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (18)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (18)),anywheresoftware.b4a.keywords.Common.True).getObject());
_customsmall.SetImage("close",anywheresoftware.b4a.keywords.Common.LoadBitmapResize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"uiplus_ic_public_music_cancel.png",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15)),anywheresoftware.b4a.keywords.Common.True).getObject());
_customexpand.SetImage("close",anywheresoftware.b4a.keywords.Common.LoadBitmapResize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"uiplus_ic_public_music_cancel.png",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15)),anywheresoftware.b4a.keywords.Common.True).getObject());
// The play slot shows the stop icon while the player is playing and the play icon otherwise. The
// notification therefore has to be rebuilt after each pause or resume, as _play_puse does.
if (_playmusic.IsPlaying()) { 
_customsmall.SetImage("play",anywheresoftware.b4a.keywords.Common.LoadBitmapResize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"ic_notification_bar_stop.png",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),anywheresoftware.b4a.keywords.Common.True).getObject());
_customexpand.SetImage("play",anywheresoftware.b4a.keywords.Common.LoadBitmapResize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"ic_notification_bar_stop.png",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (22)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (22)),anywheresoftware.b4a.keywords.Common.True).getObject());
 }else {
_customsmall.SetImage("play",anywheresoftware.b4a.keywords.Common.LoadBitmapResize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"ic_notification_bar_play.png",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),anywheresoftware.b4a.keywords.Common.True).getObject());
_customexpand.SetImage("play",anywheresoftware.b4a.keywords.Common.LoadBitmapResize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"ic_notification_bar_play.png",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (22)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (22)),anywheresoftware.b4a.keywords.Common.True).getObject());
 };
_customsmall.SetTextField("text",BA.ObjectToString(_about_song(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"dir"),anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"name"),"Artist")));
_customsmall.SetTextField("title",BA.ObjectToString(_about_song(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"dir"),anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"name"),"Title")));
_customexpand.SetTextField("text",BA.ObjectToString(_about_song(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"dir"),anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"name"),"Artist")));
_customexpand.SetTextField("title",BA.ObjectToString(_about_song(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"dir"),anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"name"),"Title")));
// The click tags "next", "perv", "play" and "close" are the values _service_start matches in the
// Notification_Click_Tag extra. Renaming one means changing that switch too.
_customexpand.setEnableClickEvent(processBA,"next",starter.getObject(),"next");
_customexpand.setEnableClickEvent(processBA,"prv",starter.getObject(),"perv");
_customexpand.setEnableClickEvent(processBA,"play",starter.getObject(),"play");
_customexpand.setEnableClickEvent(processBA,"close",starter.getObject(),"close");
_customsmall.setEnableClickEvent(processBA,"next",starter.getObject(),"next");
_customsmall.setEnableClickEvent(processBA,"prv",starter.getObject(),"perv");
_customsmall.setEnableClickEvent(processBA,"play",starter.getObject(),"play");
_customsmall.setEnableClickEvent(processBA,"close",starter.getObject(),"close");
_notbuild.setSmallIcon("smallicon");
_notbuild.setDefaultLight(anywheresoftware.b4a.keywords.Common.False);
_notbuild.setDefaultSound(anywheresoftware.b4a.keywords.Common.False);
_notbuild.setDefaultVibrate(anywheresoftware.b4a.keywords.Common.False);
_notbuild.setCustomLayout(_customsmall.BuildLayout());
_notbuild.setBigCustomLayout(_customexpand.BuildLayout());
_notbuild.setPriority((int) (1));
// Tapping the body of the notification opens the play_ui activity.
_notbuild.setActivity(processBA,(Object)(mostCurrent._play_ui.getObject()));
_notbuild.setAutoCancel(anywheresoftware.b4a.keywords.Common.False);
_p = new anywheresoftware.b4a.phone.Phone();
// Android 8.0 and later need a notification channel
if (_p.getSdkVersion()>=26) { 
_ctx = new anywheresoftware.b4j.object.JavaObject();
_ctx.InitializeContext(processBA);
new anywheresoftware.b4j.object.JavaObject().InitializeStatic("android.app.NotificationManager");
_channel = new anywheresoftware.b4j.object.JavaObject();
// The channel is created on every call with the same id. The builder is then given that id by
// calling setChannelId on the wrapped builder object.
_channel.InitializeNewInstance("android.app.NotificationChannel",new Object[]{(Object)("MyChannelId1"),(Object)(anywheresoftware.b4a.keywords.Common.Application.getLabelName()),(Object)(2)});
_channel.RunMethod("enableLights",new Object[]{(Object)(anywheresoftware.b4a.keywords.Common.True)});
_channel.RunMethod("enableVibration",new Object[]{(Object)(anywheresoftware.b4a.keywords.Common.True)});
_nm = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _ctx.RunMethod("getSystemService",new Object[]{(Object)("notification")}));
_nm.RunMethod("createNotificationChannel",new Object[]{_channel.getObject()});
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _notbuild.getObject());
_jo.RunMethod("setChannelId",new Object[]{(Object)("MyChannelId1")});
 };
// Posting with id 1 replaces the previous notification; _closemusic cancels the same id.
_notbuild.Notify(processBA,(int) (1));
return "";
}
/**
 * Starts playback from the queue. If the current song file exists, the entry at "aplay" in
 * listdir/listname is loaded, which need not be _sdir/_sname. With an empty or missing queue, the
 * "dirsong"/"namesong" library becomes the queue and its entry 0 plays. If the current song file
 * is missing, the next queue entry is tried by calling _play again.
 */
public static String  _play() throws Exception{
if (anywheresoftware.b4a.keywords.Common.File.Exists(_sdir,_sname)) { 
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listdir")) { 
if (anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listdir").getSize()!=0) { 
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"dir",_sdir);
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"name",_sname);
_aplay = (int)(Double.parseDouble(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"aplay")));
_playmusic.Stop();
_playmusic.Load(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listdir").Get(_aplay)),BA.ObjectToString(anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listname").Get(_aplay)));
_playmusic.Play();
_timeprogres.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._activity_menu._aposi = (int) (1);
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._play_ui.getObject()),"update2");
_notif1();
 }else {
// Fallback: the library lists are copied over the queue, and "dir", "name" and "aplay" are reset
// to entry 0. _sdir/_sname are read back from the files, so all of them agree before the screens
// refresh.
if (anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"dirsong").getSize()!=0) { 
anywheresoftware.b4a.keywords.Common.File.WriteList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listdir",anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"dirsong"));
anywheresoftware.b4a.keywords.Common.File.WriteList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listname",anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"namesong"));
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"dir",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listdir").Get((int) (0))));
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"name",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listname").Get((int) (0))));
_aplay = (int) (0);
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"aplay",BA.NumberToString(_aplay));
_playmusic.Stop();
_playmusic.Load(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listdir").Get(_aplay)),BA.ObjectToString(anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listname").Get(_aplay)));
_playmusic.Play();
_timeprogres.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._activity_menu._aposi = (int) (1);
_sdir = anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"dir");
_sname = anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"name");
_timeprogres.setEnabled(anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._activity_menu.getObject()),"update");
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._activity_artist.getObject()),"update");
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._activity_album.getObject()),"update");
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._activity_folder.getObject()),"update");
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._activity_playlist.getObject()),"update");
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._activity_playlist_list.getObject()),"update");
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._activity_favorite.getObject()),"update");
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._play_ui.getObject()),"update");
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._play_ui.getObject()),"update2");
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._activity_start.getObject()),"update");
_notif1();
 };
 };
 }else {
// Same fallback as above, for the case where no "listdir" file exists yet.
if (anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"dirsong").getSize()!=0) { 
anywheresoftware.b4a.keywords.Common.File.WriteList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listdir",anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"dirsong"));
anywheresoftware.b4a.keywords.Common.File.WriteList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listname",anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"namesong"));
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"dir",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listdir").Get((int) (0))));
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"name",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listname").Get((int) (0))));
_aplay = (int) (0);
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"aplay",BA.NumberToString(_aplay));
_playmusic.Stop();
_playmusic.Load(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listdir").Get(_aplay)),BA.ObjectToString(anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listname").Get(_aplay)));
_playmusic.Play();
_timeprogres.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._activity_menu._aposi = (int) (1);
_sdir = anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"dir");
_sname = anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"name");
_timeprogres.setEnabled(anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._activity_menu.getObject()),"update");
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._activity_artist.getObject()),"update");
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._activity_album.getObject()),"update");
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._activity_folder.getObject()),"update");
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._activity_playlist.getObject()),"update");
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._activity_playlist_list.getObject()),"update");
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._activity_favorite.getObject()),"update");
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._play_ui.getObject()),"update");
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._play_ui.getObject()),"update2");
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._activity_start.getObject()),"update");
_notif1();
 };
 };
// On each path where the song file exists, full volume is restored, undoing any muting by
// _audio_event, and the equaliser is reapplied.
_playmusic.SetVolume((float) (1),(float) (1));
_eqo();
 }else {
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listdir")) { 
if (anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listdir").getSize()>0) { 
// The song file is missing, so the user is told, and the entry after it in the queue is played
// (its index stored, as _play loads the entry at "aplay").
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("The desired song was not found"),anywheresoftware.b4a.keywords.Common.False);
// Example: with listname [a, b, c] and "b" missing, 1+1 = 2 < 3, so index 2 is stored and "c"
// plays. A name not in the list gives -1+1 = 0 and plays the first entry. If the next file is
// missing too, the recursion keeps moving forward until a file exists or the end is reached.
if ((anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listname").IndexOf(_sname)+1<anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listname").getSize())) { 
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"aplay",BA.NumberToString(anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listname").IndexOf(_sname)+1));
_sdir = BA.ObjectToString(anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listdir").Get(anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listname").IndexOf(_sname)+1));
_sname = BA.ObjectToString(anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listname").Get(anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listname").IndexOf(_sname)+1));
_play();
 }else {
// At the last entry there is nothing after it, so the toast is shown a second time and nothing
// plays.
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("The desired song was not found"),anywheresoftware.b4a.keywords.Common.False);
 };
 };
 };
 };
return "";
}
/**
 * Toggles pause and resume for the current song; an empty or missing queue falls through to _play
 * instead. The equaliser is reapplied at the end either way.
 */
public static String  _play_puse() throws Exception{
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listdir")) { 
if (anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listdir").getSize()!=0) { 
try {
// Resuming reloads the song from the "dir"/"name" files instead of continuing the paused player,
// so the position is then restored from the "progress" file.
if (_playmusic.IsPlaying()) { 
_playmusic.Pause();
 }else {
_playmusic.Load(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"dir"),anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"name"));
_playmusic.Play();
 };
// This seek also runs after a pause; the value comes from the last _tprogress_tick.
_playmusic.setPosition((int)(Double.parseDouble(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"progress"))));
_aplay = (int)(Double.parseDouble(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"aplay")));
_sdir = anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"dir");
_sname = anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"name");
 } 
       catch (Exception e) {
			// A missing or unparsable "progress" or "aplay" file lands here and the song restarts
			// at 0. In that case the index and song fields are not reloaded.
			processBA.setLastException(e);
_playmusic.setPosition((int) (0));
 };
// The timer is switched on after a pause as well, so progress keeps being written while paused.
_timeprogres.setEnabled(anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._activity_menu.getObject()),"update");
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._activity_artist.getObject()),"update");
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._activity_album.getObject()),"update");
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._activity_folder.getObject()),"update");
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._activity_playlist.getObject()),"update");
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._activity_playlist_list.getObject()),"update");
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._activity_favorite.getObject()),"update");
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._play_ui.getObject()),"update");
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._activity_start.getObject()),"update");
_notif1();
mostCurrent._activity_menu._aposi = (int) (1);
 }else {
_play();
 };
 }else {
_play();
 };
_eqo();
return "";
}
public static String  _playmusic_complete() throws Exception{
// Called when the player raises its Complete event, because it was initialised with the
// "playmusic" prefix. In order ("1" or no repeat file), playback stops after the last entry;
// otherwise it moves to the next song.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"repeat")) { 
if ((anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"repeat")).equals("1")) { 
if ((_aplay>=anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listdir").getSize()-1)) { 
_playmusic.Stop();
_timeprogres.setEnabled(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._activity_menu.getObject()),"update");
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._activity_artist.getObject()),"update");
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._activity_album.getObject()),"update");
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._activity_folder.getObject()),"update");
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._activity_playlist.getObject()),"update");
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._activity_playlist_list.getObject()),"update");
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._activity_favorite.getObject()),"update");
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._play_ui.getObject()),"update");
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._activity_start.getObject()),"update");
_notif1();
 }else {
_nextmusic();
 };
 }else if((anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"repeat")).equals("2")) { 
// Mode "2" (random): a value from -1 to size-2 is stored, so _nextmusic's +1 can pick any entry.
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"aplay",BA.NumberToString(anywheresoftware.b4a.keywords.Common.Rnd((int) (0),anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listdir").getSize())-1));
_nextmusic();
 }else if((anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"repeat")).equals("3")) { 
// Mode "3": both outcomes call _nextmusic, which wraps past the last entry on its own. -1 is
// stored only when _aplay has gone past the end.
if ((_aplay>=anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listdir").getSize())) { 
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"aplay",BA.NumberToString(-1));
_nextmusic();
 }else {
_nextmusic();
 };
 }else if((anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"repeat")).equals("4")) { 
// Mode "4": the stored index is lowered by one so that _nextmusic's +1 replays the same song;
// index 3 is stored as 2 and entry 3 plays again. A repeat value other than 1 to 4 matches no
// branch, so playback simply ends without a refresh.
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"aplay",BA.NumberToString((int) (Double.parseDouble(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"aplay"))-1.0)));
_nextmusic();
 };
 }else {
if ((_aplay>=anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listdir").getSize()-1)) { 
_playmusic.Stop();
_timeprogres.setEnabled(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._activity_menu.getObject()),"update");
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._activity_artist.getObject()),"update");
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._activity_album.getObject()),"update");
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._activity_folder.getObject()),"update");
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._activity_playlist.getObject()),"update");
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._activity_playlist_list.getObject()),"update");
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._activity_favorite.getObject()),"update");
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._play_ui.getObject()),"update");
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._activity_start.getObject()),"update");
_notif1();
 }else {
_nextmusic();
 };
 };
return "";
}
// Pauses playback when the headset is unplugged
public static String  _pn_onreceive(String _action,String[] _data,Object _hedphone) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _in = null;
_in = new anywheresoftware.b4a.objects.IntentWrapper();
_in = (anywheresoftware.b4a.objects.IntentWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.IntentWrapper(), ((android.content.Intent)(_hedphone)));
// Only a "state" extra of "1" is ignored. Any other value pauses the player through _play_puse
// when it is playing, because _play_puse toggles.
if ((BA.ObjectToString(_in.GetExtra("state"))).equals(BA.NumberToString(1))) { 
 }else {
if (_playmusic.IsPlaying()) { 
_play_puse();
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"hedphone",BA.NumberToString(0));
 };
 };
return "";
}
/**
 * Goes to the previous song in the queue; the notification "perv" button leads here. The current
 * index comes from "aplay". If that entry's file is missing, a toast is shown and the entry before
 * it is played through _play. An empty queue stops playback, and the equaliser is reapplied at the
 * end.
 */
public static String  _privatemusic() throws Exception{
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listdir")) { 
if (anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listdir").getSize()!=0) { 
_aplay = (int)(Double.parseDouble(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"aplay")));
if (anywheresoftware.b4a.keywords.Common.File.Exists(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listdir").Get(_aplay)),BA.ObjectToString(anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listname").Get(_aplay)))) { 
try {
// Steps back one entry when the index is above 0, the last entry included. At index 0 the first
// song is reloaded.
if ((_aplay<anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listdir").getSize()) && (_aplay>0)) { 
_aplay = (int) (_aplay-1);
_playmusic.Stop();
_sdir = BA.ObjectToString(anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listdir").Get(_aplay));
_sname = BA.ObjectToString(anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listname").Get(_aplay));
_playmusic.Load(_sdir,_sname);
_playmusic.Play();
 }else if((_aplay==0)) { 
_aplay = _aplay;
_playmusic.Stop();
_sdir = BA.ObjectToString(anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listdir").Get(_aplay));
_sname = BA.ObjectToString(anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listname").Get(_aplay));
_playmusic.Load(_sdir,_sname);
_playmusic.Play();
 };
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"dir",_sdir);
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"name",_sname);
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"playsong",_sdir+"/"+_sname);
mostCurrent._activity_menu._aposi = (int) (1);
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._activity_menu.getObject()),"update");
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._activity_artist.getObject()),"update");
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._activity_album.getObject()),"update");
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._activity_folder.getObject()),"update");
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._activity_playlist.getObject()),"update");
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._activity_playlist_list.getObject()),"update");
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._activity_favorite.getObject()),"update");
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._play_ui.getObject()),"update");
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._activity_start.getObject()),"update");
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._play_ui.getObject()),"update2");
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"dir",_sdir);
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"name",_sname);
_notif1();
// The index is written only after the notification is rebuilt. Any exception in this block is
// logged and leaves "aplay" unchanged.
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"aplay",BA.NumberToString(_aplay));
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("268026419",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA)),0);
 };
 }else if((anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listdir")) && (anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listdir").getSize()>0)) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("The desired song was not found"),anywheresoftware.b4a.keywords.Common.False);
// The entry before the missing one is played: its index is stored, as _play loads the entry at
// "aplay".
if ((anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listname").IndexOf(anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listname").Get(_aplay))-1>=0)) { 
// Example: with a missing entry at index 2, index 1 is stored and the song at listname position 1
// is played. At index 0 the check fails and only the toast is shown again.
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"aplay",BA.NumberToString(_aplay-1));
_sdir = BA.ObjectToString(anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listdir").Get(anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listname").IndexOf(anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listname").Get(_aplay))-1));
_sname = BA.ObjectToString(anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listname").Get(anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listname").IndexOf(anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listname").Get(_aplay))-1));
_play();
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("The desired song was not found"),anywheresoftware.b4a.keywords.Common.False);
 };
 };
 }else {
// listdir exists but is empty: playback and the timer stop, and five screens get "empty".
_playmusic.Stop();
_timeprogres.setEnabled(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._activity_menu.getObject()),"empty");
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._activity_playlist.getObject()),"empty");
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._activity_playlist_list.getObject()),"empty");
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._activity_favorite.getObject()),"empty");
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._activity_start.getObject()),"empty");
 };
 };
_eqo();
return "";
}
/**
 * Creates fresh instances of the shared objects and resets the index, song and equaliser values.
 * Most of these objects are initialised later, in _service_create, _notif1 or _eqo.
 */
public static String  _process_globals() throws Exception{
_pn = new PNBrodcastReceiver();
_notbuild = new NotificationBuilder();
_customsmall = new NotificationCustomLayout();
_customexpand = new NotificationCustomLayout();
_aplay = 0;
_aplay = (int) (0);
_timeprogres = new anywheresoftware.b4a.objects.Timer();
_playmusic = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
_sdir = "";
_sdir = "";
_sname = "";
_sname = "";
_jo = new anywheresoftware.b4j.object.JavaObject();
_sdclear = "";
_snclear = "";
_eq = new com.stevel05.EQlib.EQlib();
_inteqo = 0;
_inteqo = (int) (0);
_band = 0;
_band = (int) (0);
_sql1 = new anywheresoftware.b4a.sql.SQL();
_cur = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
return "";
}
// Rounds the corners of the bitmap; the rounded copy is not used
public static String  _rot(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _rpn,int _angle) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _rpd = null;
com.rootsoft.imageprocessing.RSImageEffects _rim = null;
_rpd = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_rim = new com.rootsoft.imageprocessing.RSImageEffects();
_rpd.setObject((android.graphics.Bitmap)(_rim.RoundCorner(_rpn.getObject(),_angle)));
return "";
}
/**
 * Handles service_create: sets up the player, the progress timer and the headset receiver, and
 * opens the song database. The timer is created disabled; only _play and _play_puse start it.
 */
public static String  _service_create() throws Exception{
_playmusic.Initialize2(processBA,"playmusic");
_timeprogres.Initialize(processBA,"tprogress",(long) (500));
// The "pn" prefix routes headset broadcasts to _pn_onreceive; the receiver is registered for
// HEADSET_PLUG only.
_pn.Initialize(processBA,"pn");
_pn.AddAction("android.intent.action.HEADSET_PLUG");
_pn.SetPriority((int) (123));
_pn.RegisterReceiver();
// The bundled database is copied only when none exists yet, so rows added later, such as in
// tbl_recently, are kept.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"songtbl.db")==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"songtbl.db",anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"songtbl.db");
 };
_sql1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"songtbl.db",anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Handles every start of the service. Each start requests audio focus. Starts coming from a
 * notification button then dispatch on the click tag to next, previous, play/pause or close.
 */
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
anywheresoftware.b4a.phone.Phone _phone = null;
Object _bi = null;
_jo.InitializeContext(processBA);
_jo = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _jo.RunMethod("getSystemService",new Object[]{(Object)("audio")}));
// The listener built here raises its calls as the "audio" event, which _audio_event handles.
_bi = _jo.CreateEventFromUI(processBA,"android.media.AudioManager.OnAudioFocusChangeListener","audio",anywheresoftware.b4a.keywords.Common.Null);
_phone = new anywheresoftware.b4a.phone.Phone();
// Requests audio focus on the music stream
anywheresoftware.b4a.keywords.Common.LogImpl("267633159",BA.ObjectToString(_jo.RunMethod("requestAudioFocus",new Object[]{_bi,(Object)(3),(Object)(2)})),0);
if (_startingintent.HasExtra("Notification_Click_Tag")) { 
switch (anywheresoftware.b4a.BA.switchObjectToInt(BA.ObjectToString(_startingintent.GetExtra("Notification_Click_Tag")),"next","perv","play","close")) {
case 0: {
_nextmusic();
 break; }
case 1: {
_privatemusic();
 break; }
case 2: {
_play_puse();
 break; }
case 3: {
_closemusic();
 break; }
}
;
 };
// Runs on every start, whether or not a button was pressed, to end the automatic foreground state.
mostCurrent._service.StopAutomaticForeground();
return "";
}
/**
 * Empty handler for the service_taskremoved event raised in onTaskRemoved; nothing is stopped when
 * the task is removed.
 */
public static String  _service_taskremoved() throws Exception{
return "";
}
/**
 * Handles each timer tick while the timer is enabled, every 500 ms. It saves position and
 * duration, both in milliseconds, and calls progres_im on nine screens.
 */
public static String  _tprogress_tick() throws Exception{
// The files are written first: the screens read them in progres_im.
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"progress",BA.NumberToString(_playmusic.getPosition()));
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Duration",BA.NumberToString(_playmusic.getDuration()));
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._activity_menu.getObject()),"progres_im");
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._activity_artist.getObject()),"progres_im");
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._activity_album.getObject()),"progres_im");
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._activity_folder.getObject()),"progres_im");
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._activity_playlist.getObject()),"progres_im");
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._activity_playlist_list.getObject()),"progres_im");
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._activity_favorite.getObject()),"progres_im");
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._play_ui.getObject()),"progres_im");
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._activity_start.getObject()),"progres_im");
return "";
}
}
