package com.SelroMex.MusicPlayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import javax.imageio.ImageIO;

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

    static byte[] cat(byte[]... parts) {
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        for (byte[] p : parts) o.writeBytes(p);
        return o.toByteArray();
    }

    static byte[] str(String s, Charset cs) {
        return s.getBytes(cs);
    }

    static byte[] size(int n, boolean syncsafe) {
        return syncsafe ? new byte[] {(byte) (n >> 21 & 127), (byte) (n >> 14 & 127), (byte) (n >> 7 & 127), (byte) (n & 127)}
                : new byte[] {(byte) (n >> 24), (byte) (n >> 16), (byte) (n >> 8), (byte) n};
    }

    /** A 2.3/2.4 frame. */
    static byte[] frame(String id, boolean v4, byte[]... body) {
        byte[] b = cat(body);
        return cat(str(id, StandardCharsets.ISO_8859_1), size(b.length, v4), new byte[2], b);
    }

    static byte[] tag(int version, int flags, byte[] body) {
        return cat(new byte[] {'I', 'D', '3', (byte) version, 0, (byte) flags}, size(body.length, true), body);
    }

    /** Unsynchronisation as a writer does it: a 00 after every FF. */
    static byte[] unsync(byte[] b) {
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        for (byte x : b) {
            o.write(x);
            if (x == (byte) 0xFF) o.write(0);
        }
        return o.toByteArray();
    }

    id3 read(String name, byte[] content) throws Exception {
        File f = new File(tmp.getRoot(), name);
        Files.write(f.toPath(), content);
        id3 t = new id3();
        t._initialize(null, tmp.getRoot().getPath(), name);
        return t;
    }

    @Test
    public void readsId3v23WithUnsyncUtf16AndCover() throws Exception {
        BufferedImage img = new BufferedImage(3, 2, BufferedImage.TYPE_INT_RGB);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(img, "png", png);
        byte[] body = cat(
                frame("TIT2", false, new byte[] {1}, str("\uFEFFSalām Sky", StandardCharsets.UTF_16LE)),
                frame("TPE1", false, new byte[] {0}, str("Yves ÿ", StandardCharsets.ISO_8859_1)),
                frame("TALB", false, new byte[] {0}, str("First Album\0", StandardCharsets.ISO_8859_1)),
                frame("TRCK", false, new byte[] {0}, str("3/12", StandardCharsets.ISO_8859_1)),
                frame("TCON", false, new byte[] {0}, str("(17)", StandardCharsets.ISO_8859_1)),
                frame("COMM", false, new byte[] {0}, str("engiTunNORM\0 0000\0", StandardCharsets.ISO_8859_1)),
                frame("COMM", false, new byte[] {0}, str("eng\0Nice one", StandardCharsets.ISO_8859_1)),
                frame("APIC", false, new byte[] {0}, str("image/png\0\3cover\0", StandardCharsets.ISO_8859_1), png.toByteArray()),
                new byte[64]); // padding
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
                frame("TPE2", true, new byte[] {0}, str("The Band", StandardCharsets.ISO_8859_1)),
                frame("TBPM", true, new byte[] {0}, str("120", StandardCharsets.ISO_8859_1)),
                frame("TCOP", true, new byte[] {0}, str("2024 Label", StandardCharsets.ISO_8859_1)),
                frame("COMM", true, new byte[] {3}, str("eng\0" + new String(longText), StandardCharsets.UTF_8)));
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
        byte[] v1 = new byte[128];
        System.arraycopy(str("TAG", StandardCharsets.ISO_8859_1), 0, v1, 0, 3);
        System.arraycopy(str("Old Song", StandardCharsets.ISO_8859_1), 0, v1, 3, 8);
        System.arraycopy(str("Old Artist   ", StandardCharsets.ISO_8859_1), 0, v1, 33, 13);
        System.arraycopy(str("Old Album", StandardCharsets.ISO_8859_1), 0, v1, 63, 9);
        System.arraycopy(str("hi", StandardCharsets.ISO_8859_1), 0, v1, 97, 2);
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
