/*
 * Reads the song texts and the picture flag of one file and keeps them in the public fields.
 * _initialize first checks the static cache, which is shared by every instance and locked on
 * itself. Only when the file's size or date has changed does it call read. read checks the 10-byte
 * ID3v2 header and passes the tag body to parse, or else falls back to the ID3v1 block. parse
 * walks the frames, puts each text into a 10-slot array by its index in V22/V23, and returns the
 * picture bytes it chose. _cover uses the path set by _initialize, so _initialize must run first.
 */
package com.SelroMex.MusicPlayer;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.RandomAccessFile;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Class module id3: reads the tags of an mp3 file. The ID3v2 tag at the start of the file (versions
 * 2.2, 2.3 and 2.4) is used when there is one, else the ID3v1 tag in the last 128 bytes. Fields a
 * tag lacks, and all of them for a missing or unreadable file, stay "". Lists call this several
 * times per row, so the texts are kept per file (path, size and date) in a small cache.
 */
public class id3 extends Object {
    public BA ba;
    public String _album = "", _artist = "", _band = "", _bpm = "", _comment = "", _copyright = "";
    public String _directory = "", _genre = "", _title = "", _track = "";
    public boolean _haspictures = false;
    /**
     * Set only by _initialize and read again by _cover. Until then it is "".
     */
    private String path = "";

    // Frame ids of 2.2 and of 2.3/2.4, in the order of the values read: title, artist, band, album,
    // track, genre, copyright, comment, bpm, picture.
    private static final String[] V22 = {"TT2", "TP1", "TP2", "TAL", "TRK", "TCO", "TCR", "COM", "TBP", "PIC"};
    /**
     * Same order as V22, so one index k picks the slot in t for either version. Index 9 (picture)
     * never gets a text.
     */
    private static final String[] V23 = {"TIT2", "TPE1", "TPE2", "TALB", "TRCK", "TCON", "TCOP", "COMM", "TBPM", "APIC"};
    /**
     * The position of a name in this list is its ID3v1 genre byte or numeric genre reference, e.g.
     * 17 is Rock.
     */
    private static final String[] GENRES = ("Blues,Classic Rock,Country,Dance,Disco,Funk,Grunge,Hip-Hop,Jazz,Metal,"
            + "New Age,Oldies,Other,Pop,R&B,Rap,Reggae,Rock,Techno,Industrial,Alternative,Ska,Death Metal,Pranks,"
            + "Soundtrack,Euro-Techno,Ambient,Trip-Hop,Vocal,Jazz+Funk,Fusion,Trance,Classical,Instrumental,Acid,"
            + "House,Game,Sound Clip,Gospel,Noise,AlternRock,Bass,Soul,Punk,Space,Meditative,Instrumental Pop,"
            + "Instrumental Rock,Ethnic,Gothic,Darkwave,Techno-Industrial,Electronic,Pop-Folk,Eurodance,Dream,"
            + "Southern Rock,Comedy,Cult,Gangsta,Top 40,Christian Rap,Pop/Funk,Jungle,Native American,Cabaret,"
            + "New Wave,Psychadelic,Rave,Showtunes,Trailer,Lo-Fi,Tribal,Acid Punk,Acid Jazz,Polka,Retro,Musical,"
            + "Rock & Roll,Hard Rock,Folk,Folk-Rock,National Folk,Swing,Fast Fusion,Bebob,Latin,Revival,Celtic,"
            + "Bluegrass,Avantgarde,Gothic Rock,Progressive Rock,Psychedelic Rock,Symphonic Rock,Slow Rock,Big Band,"
            + "Chorus,Easy Listening,Acoustic,Humour,Speech,Chanson,Opera,Chamber Music,Sonata,Symphony,Booty Bass,"
            + "Primus,Porn Groove,Satire,Slow Jam,Club,Tango,Samba,Folklore,Ballad,Power Ballad,Rhythmic Soul,"
            + "Freestyle,Duet,Punk Rock,Drum Solo,A capella,Euro-House,Dance Hall").split(",");

    /** Texts read per file: key path, value {size, date, String[10] texts, picture flag}. */
    private static final Map<String, Object[]> cache = new LinkedHashMap<String, Object[]>(64, 0.75f, true) {
        // The true flag passed to the constructor orders the map by access, so get counts as a use
        // and the eviction below removes the least recently read path.
        @Override
        protected boolean removeEldestEntry(Map.Entry<String, Object[]> e) {
            // Checked after each put. The 301st entry drops the oldest one.
            return size() > 300;
        }
    };

    /**
     * Clears every output field, so an instance reused for another file keeps no values from the
     * previous one.
     */
    public String _class_globals() throws Exception {
        _album = _artist = _band = _bpm = _comment = _copyright = _directory = _genre = _title = _track = "";
        _haspictures = false;
        return "";
    }

    /** Reads the tags of _dir/_filename. */
    public String _initialize(BA _ba, String _dir, String _filename) throws Exception {
        ba = _ba;
        _class_globals();
        _directory = _dir == null ? "" : _dir;
        path = _dir + "/" + _filename;
        File f = new File(path);
        // For a missing file both values are 0. Together they act as the cache's check that the
        // file is unchanged.
        long len = f.length(), mod = f.lastModified();
        Object[] c;
        synchronized (cache) {
            c = cache.get(path);
        }
        // A cached entry is used only when both the size and the date match. A rewritten file is
        // read again.
        if (c == null || (Long) c[0] != len || (Long) c[1] != mod) {
            String[] t = new String[10];
            boolean pic = false;
            try {
                pic = read(f, t) != null;
            } catch (Exception e) {
                // Any failure wipes the texts that were partly filled, and pic stays false.
                Arrays.fill(t, "");
            }
            c = new Object[] {len, mod, t, pic};
            // Empty or missing files are not cached, so the next call tries them again.
            if (len > 0) {
                synchronized (cache) {
                    cache.put(path, c);
                }
            }
        }
        String[] t = (String[]) c[2];
        _title = t[0];
        _artist = t[1];
        _band = t[2];
        _album = t[3];
        _track = t[4];
        _genre = t[5];
        _copyright = t[6];
        _comment = t[7];
        _bpm = t[8];
        _haspictures = (Boolean) c[3];
        return "";
    }

    /** The embedded picture (front cover first), decoded. Throws when there is none or it can't be decoded. */
    public CanvasWrapper.BitmapWrapper _cover() throws Exception {
        // Reads the file again on every call. The texts go into a scratch array and the picture
        // bytes are never cached.
        byte[] d = read(new File(path), new String[10]);
        android.graphics.Bitmap bmp = d == null ? null : android.graphics.BitmapFactory.decodeByteArray(d, 0, d.length);
        if (bmp == null) throw new RuntimeException("No picture in " + path);
        CanvasWrapper.BitmapWrapper w = new CanvasWrapper.BitmapWrapper();
        w.setObject(bmp);
        return w;
    }

    /** Fills t with the tag texts of f and returns the picture bytes (null when there is none). */
    private static byte[] read(File f, String[] t) throws Exception {
        Arrays.fill(t, "");
        try (RandomAccessFile in = new RandomAccessFile(f, "r")) {
            long len = in.length();
            byte[] h = new byte[10];
            if (len >= 10) in.readFully(h);
            // A file shorter than 10 bytes leaves h all zero, so the check below fails and the
            // ID3v1 path runs.
            int ver = h[3];
            // The top bit of each size byte must be clear, as a syncsafe size requires.
            if (h[0] == 'I' && h[1] == 'D' && h[2] == '3' && ver >= 2 && ver <= 4 && ((h[6] | h[7] | h[8] | h[9]) & 0x80) == 0) {
                // The declared size is clipped to what the file holds, so readFully cannot run
                // past the end.
                byte[] b = new byte[(int) Math.min(syncsafe(h, 6), len - 10)];
                in.readFully(b);
                return parse(b, ver, h[5] & 0xff, t);
            }
            if (len >= 128) {
                byte[] b = new byte[128];
                in.seek(len - 128);
                in.readFully(b);
                if (b[0] == 'T' && b[1] == 'A' && b[2] == 'G') {
                    t[0] = v1(b, 3, 30);
                    t[1] = v1(b, 33, 30);
                    t[3] = v1(b, 63, 30);
                    // ID3v1.1 marks a track number with a zero at byte 125 followed by a non-zero
                    // byte 126. The comment then shrinks to 28 bytes.
                    boolean v11 = b[125] == 0 && b[126] != 0;
                    t[7] = v1(b, 97, v11 ? 28 : 30);
                    if (v11) t[4] = String.valueOf(b[126] & 0xff);
                    int g = b[127] & 0xff;
                    // A genre byte past the list (e.g. 255) leaves the genre "".
                    if (g < GENRES.length) t[5] = GENRES[g];
                }
            }
            return null;
        }
    }

    /** Reads the frames of an ID3v2 tag body b (after the 10-byte header). */
    private static byte[] parse(byte[] b, int ver, int flags, String[] t) throws Exception {
        boolean unsync = (flags & 0x80) != 0;
        // Versions 2.3 and older undo unsynchronisation over the whole tag. 2.4 does it per frame
        // further down.
        if (unsync && ver < 4) b = unsync(b);
        int p = 0;
        if ((flags & 0x40) != 0) {
            if (ver == 2) return null; // 2.2: compressed tag, no scheme defined
            // The 2.3 extended header size does not count its own 4-byte field, hence the 4 +. The
            // 2.4 syncsafe size includes it.
            p = ver == 3 ? 4 + int32(b, 0) : syncsafe(b, 0);
        }
        String[] ids = ver == 2 ? V22 : V23;
        int hl = ver == 2 ? 6 : 10, il = ver == 2 ? 3 : 4;
        byte[] pic = null;
        int picType = -1;
        boolean plainComment = false;
        // Stops at padding (a zero byte), when a frame header no longer fits, or when p has gone
        // negative.
        while (p >= 0 && p + hl <= b.length && b[p] != 0) {
            String id = new String(b, p, il, StandardCharsets.ISO_8859_1);
            int size = ver == 2 ? (b[p + 3] & 0xff) << 16 | (b[p + 4] & 0xff) << 8 | (b[p + 5] & 0xff)
                    : ver == 3 ? int32(b, p + 4) : syncsafe(b, p + 4);
            // some writers put plain sizes in 2.4 tags: take the one that reaches the next frame
            if (ver == 4 && !frameAt(b, p + hl + size) && frameAt(b, p + hl + int32(b, p + 4))) size = int32(b, p + 4);
            // fl is the second frame flag byte. 2.2 frames have no flags.
            int s = p + hl, e = s + size, fl = ver == 2 ? 0 : b[p + 9] & 0xff;
            // p moves on before the checks, so each continue below goes to the next frame.
            p = e;
            // e < s catches a size so large that the sum overflowed.
            if (size <= 0 || e > b.length || e < s) break;
            int k = Arrays.asList(ids).indexOf(id);
            if (k < 0) continue;
            boolean zip, frameUnsync = false;
            if (ver == 3) {
                zip = (fl & 0x80) != 0;
                if ((fl & 0x40) != 0) continue; // encrypted
                // In 2.3, a compressed frame starts with a 4-byte decompressed size, and a
                // grouping id adds 1 byte.
                s += (zip ? 4 : 0) + ((fl & 0x20) != 0 ? 1 : 0);
            } else if (ver == 4) {
                zip = (fl & 0x08) != 0;
                if ((fl & 0x04) != 0) continue;
                // In 2.4, a grouping id adds 1 byte and a data length indicator adds 4. Flag 0x04
                // (encryption) was skipped above.
                s += ((fl & 0x40) != 0 ? 1 : 0) + ((fl & 0x01) != 0 ? 4 : 0);
                frameUnsync = unsync || (fl & 0x02) != 0;
            } else zip = false;
            if (s >= e) continue;
            byte[] d = Arrays.copyOfRange(b, s, e);
            if (frameUnsync) d = unsync(d);
            if (zip) d = inflate(d);
            if (d.length == 0) continue;
            // The first byte is the text encoding. 0 is ISO-8859-1, 1 is UTF-16 with a BOM, 2 is
            // UTF-16BE and 3 is UTF-8, as text decodes them.
            int enc = d[0];
            if (enc < 0 || enc > 3) continue;
            if (k == 9) { // picture: encoding, mime (2.2: 3-byte format), type, description, data
                // 2.2 has a fixed 3-byte image format, so the type byte is at 4. Later versions
                // have a NUL-terminated MIME type.
                int q = ver == 2 ? 4 : end(d, 1, 0) + 1;
                if (q + 1 > d.length) continue;
                int type = d[q];
                // Skips the description and its terminator, which is 2 bytes in UTF-16 and 1 byte
                // otherwise.
                q = end(d, q + 1, enc) + (enc == 1 || enc == 2 ? 2 : 1);
                // The first picture is kept unless a later type 3 (front cover) replaces a picture
                // that is not a cover.
                if (q < d.length && (pic == null || (type == 3 && picType != 3))) {
                    pic = Arrays.copyOfRange(d, q, d.length);
                    picType = type;
                }
            } else if (k == 7) { // comment: encoding, language, description, text
                // Bytes 1 to 3 are the language, and the description starts at 4. Once a comment
                // with an empty description has been taken, later comments are ignored.
                if (d.length < 4 || plainComment) continue;
                int q = end(d, 4, enc);
                boolean plain = text(d, 4, q, enc).isEmpty();
                if (t[7].isEmpty() || plain) {
                    t[7] = text(d, q + (enc == 1 || enc == 2 ? 2 : 1), d.length, enc);
                    plainComment = plain;
                }
            } else if (t[k].isEmpty()) {
                t[k] = text(d, 1, d.length, enc);
            }
        }
        // Runs once after all frames, on either the TCON text or "".
        t[5] = genre(t[5]);
        return pic;
    }

    /** "(17)", "17" or "(17)Rock" as a genre name. */
    private static String genre(String g) {
        String n = g, rest = "";
        if (g.startsWith("(") && g.indexOf(')') > 0) {
            n = g.substring(1, g.indexOf(')'));
            rest = g.substring(g.indexOf(')') + 1).trim();
        }
        // Named or mixed genres are returned as they are, or as their text part. More than 3
        // digits is left alone, which keeps parseInt in range.
        if (!rest.isEmpty() || n.isEmpty() || !n.chars().allMatch(Character::isDigit) || n.length() > 3) {
            return rest.isEmpty() ? g : rest;
        }
        int i = Integer.parseInt(n);
        // Example: "(17)" gives n "17" and rest "", so it returns GENRES[17], "Rock". "(17)Rock"
        // returns "Rock".
        return i < GENRES.length ? GENRES[i] : g;
    }

    /**
     * True when q is exactly the end, points at padding, or starts with four capital letters or
     * digits, which looks like a frame id.
     */
    private static boolean frameAt(byte[] b, int q) {
        if (q < 0 || q > b.length) return false;
        if (q == b.length || b[q] == 0) return true;
        if (q + 4 > b.length) return false;
        for (int i = q; i < q + 4; i++) {
            if (!(b[i] >= 'A' && b[i] <= 'Z' || b[i] >= '0' && b[i] <= '9')) return false;
        }
        return true;
    }

    /** Index of the terminator of the string that starts at s (d.length when none). */
    private static int end(byte[] d, int s, int enc) {
        if (enc == 1 || enc == 2) {
            // UTF-16 terminators are looked for only at even offsets from s.
            for (int i = s; i + 1 < d.length; i += 2) if (d[i] == 0 && d[i + 1] == 0) return i;
        } else {
            for (int i = s; i < d.length; i++) if (d[i] == 0) return i;
        }
        return d.length;
    }

    private static String text(byte[] d, int s, int e, int enc) {
        if (s >= e) return "";
        Charset cs = enc == 0 ? StandardCharsets.ISO_8859_1 : enc == 1 ? StandardCharsets.UTF_16
                : enc == 2 ? StandardCharsets.UTF_16BE : StandardCharsets.UTF_8;
        // An odd trailing byte is dropped. Example: s=1, e=6 gives 5 bytes, so e becomes 5 and 4
        // bytes are decoded.
        if (enc == 1 || enc == 2) e -= (e - s) % 2;
        String r = new String(d, s, e - s, cs).replace("\uFEFF", "");
        int n = r.length();
        while (n > 0 && r.charAt(n - 1) == 0) n--;
        return r.substring(0, n).replace('\0', '/').trim(); // 2.4 lists several values split by NUL
    }

    private static String v1(byte[] b, int s, int n) {
        // ID3v1 fields are NUL- or space-padded. The scan stops at the first NUL, and trim removes
        // the spaces.
        int e = s;
        while (e < s + n && b[e] != 0) e++;
        return new String(b, s, e - s, StandardCharsets.ISO_8859_1).trim();
    }

    /** Undoes unsynchronisation: every FF 00 becomes FF. */
    private static byte[] unsync(byte[] b) {
        ByteArrayOutputStream o = new ByteArrayOutputStream(b.length);
        for (int i = 0; i < b.length; i++) {
            o.write(b[i]);
            // Skips the 00 that follows FF, so it is not copied.
            if ((b[i] & 0xff) == 0xff && i + 1 < b.length && b[i + 1] == 0) i++;
        }
        return o.toByteArray();
    }

    private static byte[] inflate(byte[] d) throws Exception {
        java.util.zip.Inflater inf = new java.util.zip.Inflater();
        try {
            inf.setInput(d);
            ByteArrayOutputStream o = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            while (!inf.finished()) {
                int n = inf.inflate(buf);
                // If no further bytes can come, the loop ends and returns what was decoded so far
                // instead of looping forever.
                if (n == 0 && (inf.needsInput() || inf.needsDictionary())) break;
                o.write(buf, 0, n);
            }
            return o.toByteArray();
        } finally {
            // end frees the inflater's native memory even when inflate throws.
            inf.end();
        }
    }

    private static int syncsafe(byte[] b, int i) {
        // Seven bits per byte. Example: 00 00 02 01 gives (2 << 7) | 1 = 257.
        return (b[i] & 0x7f) << 21 | (b[i + 1] & 0x7f) << 14 | (b[i + 2] & 0x7f) << 7 | (b[i + 3] & 0x7f);
    }

    private static int int32(byte[] b, int i) {
        // Big-endian. A first byte of 0x80 or more gives a negative int, which makes parse stop at
        // the size <= 0 check.
        return (b[i] & 0xff) << 24 | (b[i + 1] & 0xff) << 16 | (b[i + 2] & 0xff) << 8 | (b[i + 3] & 0xff);
    }
}
