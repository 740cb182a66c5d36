/*
 * Checks the id3 reader on tag bytes that each test builds with AppHost helpers and writes into a
 * temporary folder. read writes the file first and then hands the folder and name to a fresh
 * reader, whose underscore fields are compared. The cases are an unsynchronised ID3v2.3 tag with
 * UTF-16 text and a PNG cover, an ID3v2.4 tag with an extended header, a 128-byte ID3v1 block at
 * the end, and an untagged or absent file, where every text field must be empty.
 */
package com.SelroMex.MusicPlayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.SelroMex.MusicPlayer.AppHost.cat;
import static com.SelroMex.MusicPlayer.AppHost.frame;
import static com.SelroMex.MusicPlayer.AppHost.latin;
import static com.SelroMex.MusicPlayer.AppHost.png;
import static com.SelroMex.MusicPlayer.AppHost.tag;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The tag reader on files the test writes: ID3v2.3, ID3v2.4, ID3v1 and untagged. */
@RunWith(RobolectricTestRunner.class)
public class Id3Test {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    static final byte[] AUDIO = new byte[300]; // stands for the mp3 frames after the tag

    static byte[] str(String s, Charset cs) {
        return s.getBytes(cs);
    }

    /** Unsynchronisation as a writer does it: a 00 after every FF. */
    static byte[] unsync(byte[] b) {
        // Each FF byte gets a 00 after it, which the reader must drop. Here the UTF-16LE
        // byte-order mark's first byte (FF FE) and the Latin-1 ÿ are both FF, so each grows by one
        // byte.
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        for (byte x : b) {
            o.write(x);
            if (x == (byte) 0xFF) o.write(0);
        }
        return o.toByteArray();
    }

    id3 read(String name, byte[] content) throws Exception {
        Files.write(new File(tmp.getRoot(), name).toPath(), content);
        return newReader(name);
    }

    @Test
    public void readsId3v23WithUnsyncUtf16AndCover() throws Exception {
        // Encoding byte 0 is ISO-8859-1 and 1 is UTF-16 with a byte-order mark. TALB's trailing
        // zero must be trimmed, and "(17)" is a numeric genre reference expected back as Rock. The
        // comment expected is the COMM frame with an empty description, not the one that carries a
        // description.
        byte[] body = cat(
                frame("TIT2", false, new byte[] {1}, str("\uFEFFSalām Sky", StandardCharsets.UTF_16LE)),
                frame("TPE1", false, new byte[] {0}, latin("Yves ÿ")),
                frame("TALB", false, new byte[] {0}, latin("First Album\0")),
                frame("TRCK", false, new byte[] {0}, latin("3/12")),
                frame("TCON", false, new byte[] {0}, latin("(17)")),
                frame("COMM", false, new byte[] {0}, latin("engiTunNORM\0 0000\0")),
                frame("COMM", false, new byte[] {0}, latin("eng\0Nice one")),
                frame("APIC", false, new byte[] {0}, latin("image/png\0\3cover\0"), png(3, 2, 0)),
                new byte[64]); // padding
        // Header flag 0x80 marks the whole body as unsynchronised, including the 64 padding bytes.
        id3 t = read("a.mp3", cat(tag(3, 0x80, unsync(body)), AUDIO));
        assertEquals("Salām Sky", t._title);
        assertEquals("Yves ÿ", t._artist);
        assertEquals("First Album", t._album);
        assertEquals("3/12", t._track);
        assertEquals("Rock", t._genre);
        assertEquals("Nice one", t._comment);
        assertEquals("", t._band);
        assertEquals("", t._bpm);
        assertEquals(tmp.getRoot().getPath(), t._directory);
        assertTrue(t._haspictures);
        // APIC puts the mime type, picture type 3 and a description before the image, so the
        // bitmap decodes to 3 by 2 only if all three are skipped.
        android.graphics.Bitmap bmp = t._cover().getObject();
        assertEquals(3, bmp.getWidth());
        assertEquals(2, bmp.getHeight());
    }

    @Test
    public void readsId3v24WithSyncsafeSizesAndExtendedHeader() throws Exception {
        char[] longText = new char[200];
        Arrays.fill(longText, 'x');
        byte[] body = cat(
                new byte[] {0, 0, 0, 6, 1, 0}, // extended header, syncsafe size 6 incl. itself
                frame("TIT2", true, new byte[] {3}, str("Ночь", StandardCharsets.UTF_8)),
                frame("TPE1", true, new byte[] {3}, str("One\0Two", StandardCharsets.UTF_8)),
                frame("TALB", true, new byte[] {2}, str("Blue", StandardCharsets.UTF_16BE)),
                frame("TPE2", true, new byte[] {0}, latin("The Band")),
                frame("TBPM", true, new byte[] {0}, latin("120")),
                frame("TCOP", true, new byte[] {0}, latin("2024 Label")),
                frame("COMM", true, new byte[] {3}, str("eng\0" + new String(longText), StandardCharsets.UTF_8)));
        // Flag 0x40 announces the extended header, whose syncsafe size 6 counts itself. Encoding 3
        // is UTF-8 and 2 is UTF-16BE, and TPE1's two zero-separated values must come back joined
        // by a slash. COMM's 205 bytes ("eng\0", 200 x, encoding byte) exceed 127, so a syncsafe
        // size writes them as 1 and 77, which a plain big-endian read would take as 333.
        id3 t = read("b.mp3", cat(tag(4, 0x40, body), AUDIO));
        assertEquals("Ночь", t._title);
        assertEquals("One/Two", t._artist);
        assertEquals("Blue", t._album);
        assertEquals("The Band", t._band);
        assertEquals("120", t._bpm);
        assertEquals("2024 Label", t._copyright);
        assertEquals(new String(longText), t._comment);
        assertEquals("", t._track);
        assertEquals("", t._genre);
        assertFalse(t._haspictures);
    }

    @Test
    public void readsId3v1AtTheEnd() throws Exception {
        // ID3v1 layout: TAG at 0, then title at 3, artist at 33, album at 63 and comment from 97.
        // The zero at 125 with the track at 126 is the v1.1 form, and byte 127 is the genre index,
        // expected as Pop.
        byte[] v1 = new byte[128];
        System.arraycopy(latin("TAG"), 0, v1, 0, 3);
        System.arraycopy(latin("Old Song"), 0, v1, 3, 8);
        System.arraycopy(latin("Old Artist   "), 0, v1, 33, 13);
        System.arraycopy(latin("Old Album"), 0, v1, 63, 9);
        System.arraycopy(latin("hi"), 0, v1, 97, 2);
        v1[126] = 7;
        v1[127] = 13;
        id3 t = read("c.mp3", cat(AUDIO, v1));
        assertEquals("Old Song", t._title);
        assertEquals("Old Artist", t._artist);
        assertEquals("Old Album", t._album);
        assertEquals("hi", t._comment);
        assertEquals("7", t._track);
        assertEquals("Pop", t._genre);
        assertEquals("", t._band);
    }

    @Test
    public void untaggedAndMissingFilesGiveEmptyFields() throws Exception {
        // One file holds only audio bytes and the other name is never written; both must give
        // empty strings and no pictures.
        for (id3 t : new id3[] {read("d.mp3", AUDIO), newReader("missing.mp3")}) {
            for (String v : new String[] {t._title, t._artist, t._album, t._band, t._bpm, t._comment, t._copyright, t._genre, t._track}) {
                assertEquals("", v);
            }
            assertFalse(t._haspictures);
        }
    }

    id3 newReader(String name) throws Exception {
        id3 t = new id3();
        t._initialize(null, tmp.getRoot().getPath(), name);
        return t;
    }
}
