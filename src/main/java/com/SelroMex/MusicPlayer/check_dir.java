/*
 * Runs as an Android service that keeps the song library's derived indexes in step with the master
 * song list. That list is kept as two parallel lists of folders and file names in internal storage
 * ("dirsong" and "namesong"). On create the service opens the SQLite database songtbl.db, copying
 * it from the assets first if it is absent. _alnum, _artist and _folder each empty and refill one
 * table and write matching first-song and count lists to internal files, with _about_song
 * supplying tag fields. _delete removes the song named by the static _sdmenu and _smenu from every
 * store, so callers set those fields (and _check) before calling it.
 */
package com.SelroMex.MusicPlayer;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ServiceHelper;

public class check_dir extends Service{

	/**
	 * Set in onCreate and cleared in onDestroy; the static subs reach the running instance's
	 * _service and _starter through it, so they depend on the service having been created.
	 */
	static check_dir mostCurrent;
	/**
	 * One BA per process: the first onCreate creates it and later instances reuse it, so the setup
	 * inside the null check runs once per process.
	 */
	public static BA processBA;
    private ServiceHelper _service;
    public static Class<?> getObject() {
		return check_dir.class;
	}
	@Override
	public void onCreate() {
		super.onCreate();
        mostCurrent = this;
        if (processBA == null) {
			processBA = new BA(this, null, null, "com.SelroMex.MusicPlayer", "com.SelroMex.MusicPlayer.check_dir");
            if (BA.isShellModeRuntimeCheck(processBA)) {
				processBA.raiseEvent2(null, true, "SHELL", false);
		    }
            try {
                // Process globals are initialized through main's initializeProcessGlobals, found
                // by reflection; any failure is rethrown unchecked, which stops onCreate.
                Class<?> c = Class.forName(BA.applicationContext.getPackageName() + ".main");
				c.getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
				throw new RuntimeException(e);
            }
            // Builds the sub-name-to-method map (htSubs) that handleStart looks up for
            // service_start.
            processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
        }
        // A new helper is made for each instance even when processBA is reused, and
        // processBA.service is pointed at this instance.
        _service = new ServiceHelper(this);
		processBA.service = this;
        if (BA.isShellModeRuntimeCheck(processBA)) {
            processBA.raiseEvent2(null, true, "CREATE", true, "com.SelroMex.MusicPlayer.check_dir", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
        }
        // When startFromServiceCreate returns true, service_create is raised at once and opens the
        // database; otherwise the deferred runnable in onStartCommand raises it before
        // handleStart.
        if (ServiceHelper.StarterHelper.startFromServiceCreate(processBA, false)) {
            processBA.setActivityPaused(false);
        	BA.LogInfo("*** Service (check_dir) Create ***");
        	processBA.raiseEvent(null, "service_create");
        }
        // The "oncreate" hook runs last, whether or not service_create was raised here.
        processBA.runHook("oncreate", this, null);
	}
		
	@Override
	public void onStart(android.content.Intent intent, int startId) {
		// The old onStart entry point is routed to onStartCommand with zero flags and id, so both
		// entry points share the same start logic.
		onStartCommand(intent, 0, 0);
    }
    @Override
    public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
        // StarterHelper either runs handleStart through the first runnable or returns false. In
        // that case the second runnable is queued with addWaitForLayout; it raises service_create
        // before handleStart, so the database is open before service_start, and then removes the
        // wait.
        if (!ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            public void run() {
                handleStart(intent);
        }})) {
            ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {
                public void run() {
                    processBA.setActivityPaused(false);
    	                BA.LogInfo("** Service (check_dir) Create **");
    	                processBA.raiseEvent(null, "service_create");
					handleStart(intent);
                    ServiceHelper.StarterHelper.removeWaitForLayout();
                }
            });
        }
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// START_NOT_STICKY: if the process is killed, the system does not restart this service by
		// itself.
		return android.app.Service.START_NOT_STICKY;
    }
    @Override
    public void onTaskRemoved(android.content.Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
    }
    private void handleStart(android.content.Intent intent) {
    	BA.LogInfo("** Service (check_dir) Start **");
    	// service_start is raised with an IntentWrapper only when the sub declares a parameter, as
    	// _service_start does; if no such sub is in htSubs, nothing is raised.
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
    	BA.LogInfo("** Service (check_dir) Destroy **");
    	// service_destroy is raised before service and mostCurrent are cleared, so the sub can
    	// still reach them.
    	processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
		mostCurrent = null;
		// The BA is marked paused after the destroy event; the create paths set it back to false.
		processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
	}

@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		// Returning null means clients cannot bind; the service is used only through start
		// requests.
		return null;
	}
public anywheresoftware.b4a.keywords.Common __c = null;
public static int _apmenu = 0;
/**
 * File name of the song _delete acts on, matched against entries of "namesong".
 */
public static String _smenu = "";
/**
 * Folder of that song, matched against entries of "dirsong"; with _smenu it names the file deleted
 * when _check is set.
 */
public static String _sdmenu = "";
/**
 * When it equals "true", _delete also deletes the song's file from storage.
 */
public static String _check = "";
public b4a.example.dateutils _dateutils = null;
/**
 * Shared database handle; _service_create must open it before any builder or _delete runs.
 */
public static anywheresoftware.b4a.sql.SQL _sql1 = null;
/**
 * Target that _folder calls "checkd" on when it finishes; _process_globals only gives it a plain
 * Object.
 */
public static Object _project = null;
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
public com.SelroMex.MusicPlayer.starter _starter = null;
public com.SelroMex.MusicPlayer.xuiviewsutils _xuiviewsutils = null;
/**
 * Returns one tag field of the file _dir/_name, chosen by _st; an unknown _st returns the empty
 * string set below. Album and Artist fall back to fixed labels when the tag is empty, so the
 * builders group all untagged songs under one name. "pic" returns a bitmap object.
 */
public static Object _about_song(String _dir,String _name,String _st) throws Exception{
com.SelroMex.MusicPlayer.id3 _tags = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _pic = null;
Object _result = null;
_tags = new com.SelroMex.MusicPlayer.id3();
_pic = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_result = new Object();
_result = (Object)("");
// The tag reader is initialized for the file before any field is read; every branch below reads
// from it.
_tags._initialize(processBA,_dir,_name);
// Only Album, Artist and Title substitute a value for an empty tag; the other fields are returned
// as the tag holds them.
if ((_st).equals("Album")) { 
_result = (Object)(_tags._album);
if ((_result).equals((Object)(""))) { 
_result = (Object)("Music");
 };
 }else if((_st).equals("Artist")) { 
_result = (Object)(_tags._artist);
if ((_result).equals((Object)(""))) { 
_result = (Object)("Unknown artist");
 };
 }else if((_st).equals("Band")) { 
_result = (Object)(_tags._band);
 }else if((_st).equals("Bpm")) { 
_result = (Object)(_tags._bpm);
 }else if((_st).equals("Comment")) { 
_result = (Object)(_tags._comment);
 }else if((_st).equals("Copyright")) { 
_result = (Object)(_tags._copyright);
 }else if((_st).equals("Directory")) { 
_result = (Object)(_tags._directory);
 }else if((_st).equals("Genre")) { 
_result = (Object)(_tags._genre);
 }else if((_st).equals("Title")) { 
_result = (Object)(_tags._title);
if ((_result).equals((Object)(""))) { 
// no title tag: fall back to the file name without ".mp3"
_result = (Object)(_name.substring((int)(0),_name.indexOf(".mp3")));
 };
 }else if((_st).equals("Track")) { 
_result = (Object)(_tags._track);
 }else if((_st).equals("pic")) { 
_pic = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
// the same asset icon is used whether or not the tag holds a picture
if (_tags._haspictures) { 
_pic.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icons8_musical_notes_480px.png");
 }else { 
_pic.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icons8_musical_notes_480px.png");
 };
 };
// The bitmap is unwrapped only after the chain, so for "pic" the caller gets the native bitmap
// rather than the wrapper.
if ((_st).equals("pic")) { 
_result = (Object)(_pic.getObject());
 };
return _result;
}
/**
 * Rebuilds the album index from the master lists. tbl_album gets one row per song with its trimmed
 * album name. "diralbum" and "namealbum" hold the first song found for each album, in order of
 * first appearance. "sizealbum" holds each album's song count at the same index.
 */
public static String  _alnum() throws Exception{
anywheresoftware.b4a.objects.collections.List _album = null;
anywheresoftware.b4a.objects.collections.List _ldalbum = null;
anywheresoftware.b4a.objects.collections.List _dir_s = null;
anywheresoftware.b4a.objects.collections.List _name_s = null;
anywheresoftware.b4a.objects.collections.List _album_s = null;
anywheresoftware.b4a.objects.collections.List _ldir_s = null;
anywheresoftware.b4a.objects.collections.List _lname_s = null;
anywheresoftware.b4a.objects.collections.List _sizealbum = null;
int _i = 0;
String _at = "";
int _size = 0;
_album = new anywheresoftware.b4a.objects.collections.List();
_ldalbum = new anywheresoftware.b4a.objects.collections.List();
_album.Initialize();
_ldalbum.Initialize();
_album.Clear();
_ldalbum.Clear();
_dir_s = new anywheresoftware.b4a.objects.collections.List();
_dir_s = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"dirsong");
_name_s = new anywheresoftware.b4a.objects.collections.List();
_name_s = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"namesong");
_album_s = new anywheresoftware.b4a.objects.collections.List();
_album_s.Initialize();
_album_s.Clear();
_ldir_s = new anywheresoftware.b4a.objects.collections.List();
_lname_s = new anywheresoftware.b4a.objects.collections.List();
_sizealbum = new anywheresoftware.b4a.objects.collections.List();
_ldir_s.Initialize();
_ldir_s.Clear();
_lname_s.Initialize();
_lname_s.Clear();
_sizealbum.Initialize();
_sizealbum.Clear();
// The table is emptied before the loop, so a rebuild leaves no rows for removed songs.
_sql1.ExecNonQuery("DELETE FROM tbl_album");
{
final int step14 = 1;
final int limit14 = (int) (_name_s.getSize()-1);
// i pairs the parallel "dirsong" and "namesong" lists, so they must be the same length. With no
// songs the limit is -1, and the body never runs: tbl_album is left empty and the album files are
// written empty after the loop.
for (_i = (int) (0) ; (step14 > 0 && _i <= limit14) || (step14 < 0 && _i >= limit14); _i = ((int)(0 + _i + step14))) {
_at = "";
// Asking for "Album" gives untagged songs the "Music" label so they group together; the name is
// trimmed before every lookup and before the insert.
_at = BA.ObjectToString(_about_song(BA.ObjectToString(_dir_s.Get(_i)),BA.ObjectToString(_name_s.Get(_i)),"Album"));
// the first song of each album is kept; sizealbum counts the songs at the album's index
if (_album.IndexOf(_at.trim())==-1) { 
_album.Add((Object)(_at.trim()));
_lname_s.Add(_name_s.Get(_i));
_ldir_s.Add(_dir_s.Get(_i));
// A new album's index is the list's last slot, so InsertAt there appends the count 1 and keeps
// sizealbum aligned with album.
_sizealbum.InsertAt(_album.IndexOf(_at.trim()),(Object)(1));
 }else if(_album.IndexOf(_at.trim())!=-1) { 
_size = 0;
// The running count is read back from the "sizealbum" file, not from the in-memory list; this
// works because the file is rewritten at the end of every pass. Example: albums A, B, A give [1],
// then [1,1]; then A's count is read as 1 and stored as 2, giving [2,1].
_size = (int) (BA.ObjectToNumber(anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"sizealbum").Get(_album.IndexOf(_at.trim())))+1);
_sizealbum.RemoveAt(_album.IndexOf(_at.trim()));
_sizealbum.InsertAt(_album.IndexOf(_at.trim()),(Object)(_size));
 };
_sql1.ExecNonQuery2("INSERT INTO tbl_album (album,dir,name) VALUES(?,?,?)",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{_at.trim(),BA.ObjectToString(_dir_s.Get(_i)),BA.ObjectToString(_name_s.Get(_i))}));
// Writing all three lists on every pass keeps "sizealbum" on disk equal to _sizealbum for the read
// above; the writes after the loop also cover the case with no songs.
anywheresoftware.b4a.keywords.Common.File.WriteList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"diralbum",_ldir_s);
anywheresoftware.b4a.keywords.Common.File.WriteList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"namealbum",_lname_s);
anywheresoftware.b4a.keywords.Common.File.WriteList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"sizealbum",_sizealbum);
 }
};
anywheresoftware.b4a.keywords.Common.File.WriteList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"diralbum",_ldir_s);
anywheresoftware.b4a.keywords.Common.File.WriteList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"namealbum",_lname_s);
anywheresoftware.b4a.keywords.Common.File.WriteList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"sizealbum",_sizealbum);
return "";
}
/**
 * Same scheme as _alnum for artists: a row per song in tbl_artist, the first song of each artist
 * in "dirartist" and "nameartist", and counts in "sizeartist". Untagged songs are grouped under
 * the fallback label from _about_song.
 */
public static String  _artist() throws Exception{
anywheresoftware.b4a.objects.collections.List _artist = null;
anywheresoftware.b4a.objects.collections.List _dirartist = null;
anywheresoftware.b4a.objects.collections.List _nameartist = null;
anywheresoftware.b4a.objects.collections.List _sizeartist = null;
int _i = 0;
String _at = "";
int _size = 0;
_artist = new anywheresoftware.b4a.objects.collections.List();
_artist.Initialize();
_artist.Clear();
_dirartist = new anywheresoftware.b4a.objects.collections.List();
_nameartist = new anywheresoftware.b4a.objects.collections.List();
_sizeartist = new anywheresoftware.b4a.objects.collections.List();
_dirartist.Initialize();
_dirartist.Clear();
_nameartist.Initialize();
_nameartist.Clear();
_sizeartist.Initialize();
_sizeartist.Clear();
_sql1.ExecNonQuery("DELETE FROM tbl_artist");
{
final int step8 = 1;
// Here the master lists are reread from the files at each use instead of being held in locals; the
// bound comes from "namesong" while entries are also taken from "dirsong" at the same index.
final int limit8 = (int) (anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"namesong").getSize()-1);
for (_i = (int) (0) ; (step8 > 0 && _i <= limit8) || (step8 < 0 && _i >= limit8); _i = ((int)(0 + _i + step8))) {
_at = "";
_at = BA.ObjectToString(_about_song(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"dirsong").Get(_i)),BA.ObjectToString(anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"namesong").Get(_i)),"Artist"));
if (_artist.IndexOf(_at.trim())==-1) { 
_artist.Add((Object)(_at.trim()));
_nameartist.Add(anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"namesong").Get(_i));
_dirartist.Add(anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"dirsong").Get(_i));
_sizeartist.InsertAt(_artist.IndexOf(_at.trim()),(Object)(1));
 }else if(_artist.IndexOf(_at.trim())!=-1) { 
_size = 0;
// As in _alnum, the count is read back from the "sizeartist" file, which the writes at the end of
// each pass keep current.
_size = (int) (BA.ObjectToNumber(anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"sizeartist").Get(_artist.IndexOf(_at.trim())))+1);
_sizeartist.RemoveAt(_artist.IndexOf(_at.trim()));
_sizeartist.InsertAt(_artist.IndexOf(_at.trim()),(Object)(_size));
 };
_sql1.ExecNonQuery2("INSERT INTO tbl_artist (artist,dir,name) VALUES(?,?,?)",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{_at.trim(),BA.ObjectToString(anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"dirsong").Get(_i)),BA.ObjectToString(anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"namesong").Get(_i))}));
anywheresoftware.b4a.keywords.Common.File.WriteList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"dirartist",_dirartist);
anywheresoftware.b4a.keywords.Common.File.WriteList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"nameartist",_nameartist);
anywheresoftware.b4a.keywords.Common.File.WriteList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"sizeartist",_sizeartist);
 }
};
anywheresoftware.b4a.keywords.Common.File.WriteList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"dirartist",_dirartist);
anywheresoftware.b4a.keywords.Common.File.WriteList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"nameartist",_nameartist);
anywheresoftware.b4a.keywords.Common.File.WriteList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"sizeartist",_sizeartist);
return "";
}
/**
 * Removes the song named by _sdmenu and _smenu from the master lists, favorites, queue, playlist
 * and recent tables, and also its file when _check is "true". Afterwards it rebuilds the album,
 * artist and folder indexes from the shortened master list.
 */
public static String  _delete() throws Exception{
anywheresoftware.b4a.objects.collections.List _dir_s = null;
anywheresoftware.b4a.objects.collections.List _name_s = null;
anywheresoftware.b4a.objects.collections.List _ldir_s = null;
anywheresoftware.b4a.objects.collections.List _lname_s = null;
anywheresoftware.b4a.objects.collections.List _listdir = null;
anywheresoftware.b4a.objects.collections.List _listname = null;
// if the song being removed is the one currently playing, skip to the next one
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"dir") && anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"name")) { 
if (anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"dir").equals("") == false && anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"name").equals("") == false) { 
if (anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"dir").equals(_sdmenu.trim()) && anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"name").equals(_smenu.trim())) { 
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._starter.getObject()),"nextmusic");
 };
 };
 };
if ((_check).equals("true")) { 
// The file of the chosen song is deleted; _check is cleared so that a later delete that did not
// ask for it keeps its file.
_check = "";
if (anywheresoftware.b4a.keywords.Common.File.Exists(_sdmenu,_smenu)) { 
anywheresoftware.b4a.keywords.Common.File.Delete(_sdmenu,_smenu);
 };
 };
_dir_s = new anywheresoftware.b4a.objects.collections.List();
_name_s = new anywheresoftware.b4a.objects.collections.List();
_dir_s.Initialize();
_dir_s.Clear();
_name_s.Initialize();
_name_s.Clear();
_dir_s = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"dirsong");
_name_s = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"namesong");
// Both removals use the position where the folder and the file name both match. The song must be
// present, because RemoveAt(-1) fails.
int _at = _indexof(_dir_s,_name_s,_sdmenu,_smenu);
_dir_s.RemoveAt(_at);
_name_s.RemoveAt(_at);
// The shortened lists are written back before the rebuilds at the end, which read "dirsong" and
// "namesong" from the files.
anywheresoftware.b4a.keywords.Common.File.WriteList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"dirsong",_dir_s);
anywheresoftware.b4a.keywords.Common.File.WriteList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"namesong",_name_s);
// Rows are matched on the file column against _smenu alone; the folder is not compared.
_sql1.ExecNonQuery2("DELETE FROM tbl_playlisst where file = ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{_smenu}));
// Favorites are edited only when both files exist; unlike the master list, a song that is not a
// favorite (index -1) is left alone.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"favoritdir") && anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"favoritname")) { 
_ldir_s = new anywheresoftware.b4a.objects.collections.List();
_lname_s = new anywheresoftware.b4a.objects.collections.List();
_ldir_s.Initialize();
_ldir_s.Clear();
_lname_s.Initialize();
_lname_s.Clear();
_ldir_s = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"favoritdir");
_lname_s = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"favoritname");
// Both entries are removed at the index where the folder and the name both match.
_at = _indexof(_ldir_s,_lname_s,_sdmenu,_smenu);
if (_at!=-1) { 
_ldir_s.RemoveAt(_at);
_lname_s.RemoveAt(_at);
 };
anywheresoftware.b4a.keywords.Common.File.WriteList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"favoritdir",_ldir_s);
anywheresoftware.b4a.keywords.Common.File.WriteList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"favoritname",_lname_s);
 };
_sql1.ExecNonQuery2("DELETE FROM tbl_recently where file = ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{_smenu}));
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listdir")) { 
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listname")) { 
// The queue is edited only when both files exist and neither list is empty.
if (anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listdir").getSize()>0) { 
if (anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listname").getSize()>0) { 
_listdir = new anywheresoftware.b4a.objects.collections.List();
_listdir.Initialize();
_listdir.Clear();
_listdir = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listdir");
_listname = new anywheresoftware.b4a.objects.collections.List();
_listname.Initialize();
_listname.Clear();
_listname = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listname");
// Same rule as the favorites. An entry removed at or above the queue index moves it down by one, as
// the queue sheet's remove (with the starter's "clear") does.
_at = _indexof(_listdir,_listname,_sdmenu,_smenu);
if (_at>=0) { 
_listdir.RemoveAt(_at);
_listname.RemoveAt(_at);
anywheresoftware.b4a.keywords.Common.File.WriteList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listdir",_listdir);
anywheresoftware.b4a.keywords.Common.File.WriteList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listname",_listname);
// aplay is stored as text and parsed as a number. Example: with queue index 3 and an entry removed
// at 1, 1 <= 3, so aplay becomes 2 and still points at the same song. With an entry removed at 5,
// aplay stays 3.
if (_at<=Double.parseDouble(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"aplay"))) { 
// The new index is set on the starter's field and also saved to "aplay", so the two agree.
mostCurrent._starter._aplay = (int) (Double.parseDouble(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"aplay"))-1);
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"aplay",BA.NumberToString(mostCurrent._starter._aplay));
 };
 };
 };
 };
 };
 };
// rebuild the album, artist and folder indexes that already exist
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"namealbum") && anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"diralbum")) { 
if (anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"namealbum").getSize()>0) { 
if (anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"diralbum").getSize()>0) { 
// _alnum recomputes the whole index from the master list rather than removing just this song.
_alnum();
 };
 };
 };
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"nameartist") && anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"dirartist")) { 
if (anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"nameartist").getSize()>0) { 
if (anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"dirartist").getSize()>0) { 
_artist();
 };
 };
 };
// The folder check uses "dirfolder" and "dirallforder", the two files _folder writes.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"dirfolder") && anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"dirallforder")) { 
if (anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"dirfolder").getSize()>0) { 
if (anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"dirallforder").getSize()>0) { 
_folder();
 };
 };
 };
return "";
}
/**
 * The index of the entry whose folder and file name are both the given ones, or -1.
 */
public static int  _indexof(anywheresoftware.b4a.objects.collections.List _ldir,anywheresoftware.b4a.objects.collections.List _lname,String _sdir,String _sname) throws Exception{
// The loop bound is _lname's size, and _ldir is read at the same index, so it must be at least as
// long. The first match wins, so a later duplicate entry stays.
for (int _i = 0; _i < _lname.getSize(); _i++) {
if (BA.ObjectToString(_ldir.Get(_i)).equals(_sdir) && BA.ObjectToString(_lname.Get(_i)).equals(_sname)) { 
return _i;
 };
}
return -1;
}
/**
 * Rebuilds the folder index. tbl_folder gets a row per song with its full folder path and file
 * name. "dirfolder" holds the distinct last path segments, "dirallforder" the full path of the
 * first song in each, and "sizefolder" the song counts, all at matching indexes.
 */
public static String  _folder() throws Exception{
anywheresoftware.b4a.objects.collections.List _folder = null;
anywheresoftware.b4a.objects.collections.List _dirfolder = null;
anywheresoftware.b4a.objects.collections.List _namefolder = null;
int _i = 0;
String _folderstr = "";
int _size = 0;
_folder = new anywheresoftware.b4a.objects.collections.List();
_folder.Initialize();
_folder.Clear();
_dirfolder = new anywheresoftware.b4a.objects.collections.List();
_namefolder = new anywheresoftware.b4a.objects.collections.List();
_dirfolder.Initialize();
_dirfolder.Clear();
_namefolder.Initialize();
_namefolder.Clear();
_sql1.ExecNonQuery("DELETE FROM tbl_folder");
{
final int step11 = 1;
final int limit11 = (int) (anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"dirsong").getSize()-1);
for (_i = (int) (0) ; (step11 > 0 && _i <= limit11) || (step11 < 0 && _i >= limit11); _i = ((int)(0 + _i + step11))) {
_folderstr = "";
_folderstr = BA.ObjectToString(anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"dirsong").Get(_i));
// keep only the last path segment as the folder name
_folderstr = _folderstr.substring((int) (_folderstr.lastIndexOf("/")+1),_folderstr.length());
// Grouping is by the last segment alone, so "/a/Music" and "/b/Music" count as one folder "Music",
// and the first path is kept in dirallforder. A path with no "/" is kept whole, since lastIndexOf
// gives -1 and the cut starts at 0.
if (_folder.IndexOf((Object)(_folderstr))==-1) { 
_folder.Add((Object)(_folderstr));
_dirfolder.Add(anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"dirsong").Get(_i));
_namefolder.InsertAt(_folder.IndexOf((Object)(_folderstr)),(Object)(1));
 }else if(_folder.IndexOf((Object)(_folderstr))!=-1) { 
_size = 0;
// Unlike _alnum and _artist, the count comes from the in-memory list, so the three files are
// written only once, after the loop.
_size = (int) (BA.ObjectToNumber(_namefolder.Get(_folder.IndexOf((Object)(_folderstr))))+1);
_namefolder.RemoveAt(_folder.IndexOf((Object)(_folderstr)));
_namefolder.InsertAt(_folder.IndexOf((Object)(_folderstr)),(Object)(_size));
 };
// The folder column stores the full path, not the short name kept in "dirfolder".
_sql1.ExecNonQuery2("INSERT INTO tbl_folder (folder,name) VALUES(?,?)",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{BA.ObjectToString(anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"dirsong").Get(_i)),BA.ObjectToString(anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"namesong").Get(_i))}));
 }
};
anywheresoftware.b4a.keywords.Common.File.WriteList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"dirfolder",_folder);
anywheresoftware.b4a.keywords.Common.File.WriteList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"dirallforder",_dirfolder);
anywheresoftware.b4a.keywords.Common.File.WriteList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"sizefolder",_namefolder);
// Called only after the three folder files have been written.
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,_project,"checkd");
return "";
}
/**
 * Resets the shared menu state and creates an unopened SQL object, which _service_create opens.
 */
public static String  _process_globals() throws Exception{
_apmenu = 0;
_smenu = "";
_sdmenu = "";
_check = "";
_sql1 = new anywheresoftware.b4a.sql.SQL();
_project = new Object();
return "";
}
public static String  _service_create() throws Exception{
// The bundled database is copied only when no internal copy exists, so rows written to the
// internal copy survive later starts. Initialize passes True to create the file if needed, but the
// copy has already put the file, with its tables, in place.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"songtbl.db")==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"songtbl.db",anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"songtbl.db");
 };
_sql1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"songtbl.db",anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _service_destroy() throws Exception{
return "";
}
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
// Calls StopAutomaticForeground on the running instance's helper; the start intent is not read.
mostCurrent._service.StopAutomaticForeground();
return "";
}
/**
 * Starts this service for each broadcast it receives, putting the received intent in the
 * "b4a_internal_intent" extra; a null intent starts the service with no extra.
 */
public static class check_dir_BR extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		BA.LogInfo("** Receiver (check_dir) OnReceive **");
		Intent in = new Intent(context, check_dir.class);
		if (intent != null) {
			in.putExtra("b4a_internal_intent", intent);
		}
		ServiceHelper.StarterHelper.startServiceFromReceiver(context, in, false, BA.class);
	}
}
}
