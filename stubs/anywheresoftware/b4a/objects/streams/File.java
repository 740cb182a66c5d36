// Stand-in for the B4A runtime's streams.File: static file helpers over java.io, where the folder
// File.getDirAssets() means the app's assets (read through the AssetManager).
package anywheresoftware.b4a.objects.streams;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

/**
 * B4A's File also has members absent here, such as OpenInput, OpenOutput, MakeDir and Size.
 */
public class File {
    private static final String ASSETS = "AssetsDir";

    public static String getDirAssets() {
        return ASSETS;
    }

    public static String getDirInternal() {
        return BA.applicationContext.getFilesDir().toString();
    }

    /** Opens dir/name for reading; assets when dir is getDirAssets(). */
    public static InputStream openStream(String dir, String name) {
        try {
            if (ASSETS.equals(dir)) return BA.applicationContext.getAssets().open(name);
            return new FileInputStream(new java.io.File(dir, name));
        } catch (IOException e) {
            // I/O failures leave this stub wrapped in UncheckedIOException, where B4A's File
            // methods throw the IOException itself.
            throw new UncheckedIOException(e);
        }
    }

    public static boolean Exists(String dir, String name) {
        if (ASSETS.equals(dir)) {
            try (InputStream in = BA.applicationContext.getAssets().open(name)) {
                return true;
            } catch (IOException e) {
                return false;
            }
        }
        return new java.io.File(dir, name).exists();
    }

    public static boolean Delete(String dir, String name) {
        return new java.io.File(dir, name).delete();
    }

    public static boolean IsDirectory(String dir, String name) {
        return new java.io.File(dir, name).isDirectory();
    }

    public static void Copy(String dirSource, String fileSource, String dirTarget, String fileTarget) {
        try (InputStream in = openStream(dirSource, fileSource);
             OutputStream out = new FileOutputStream(new java.io.File(dirTarget, fileTarget))) {
            in.transferTo(out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static String ReadString(String dir, String name) {
        try (InputStream in = openStream(dir, name)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return out.toString(StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void WriteString(String dir, String name, String text) {
        try (OutputStream out = new FileOutputStream(new java.io.File(dir, name))) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** One item per line. */
    public static List ReadList(String dir, String name) {
        List l = new List();
        l.Initialize();
        try (BufferedReader r = new BufferedReader(new InputStreamReader(openStream(dir, name), StandardCharsets.UTF_8))) {
            for (String line; (line = r.readLine()) != null; )
                l.Add(line);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return l;
    }

    /** Writes each item as one line. */
    public static void WriteList(String dir, String name, List list) {
        StringBuilder sb = new StringBuilder();
        for (Object o : list.getObject())
            sb.append(BA.ObjectToString(o)).append('\n');
        WriteString(dir, name, sb.toString());
    }

    /** The names of the files and folders in dir (empty when dir cannot be listed). */
    public static List ListFiles(String dir) {
        List l = new List();
        l.Initialize();
        String[] names;
        try {
            names = ASSETS.equals(dir) ? BA.applicationContext.getAssets().list("") : new java.io.File(dir).list();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        if (names != null)
            for (String n : names)
                l.Add(n);
        return l;
    }
}
