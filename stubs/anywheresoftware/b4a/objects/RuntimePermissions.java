// Stand-in for the B4A RuntimePermissions library: the app-specific folders on every external storage volume.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;
import java.io.File;
import java.util.ArrayList;

public class RuntimePermissions {
    /** Each path of Context.getExternalFilesDirs(null), joined with folderName when it is not empty. */
    public String[] GetAllSafeDirsExternal(String folderName) {
        ArrayList<String> dirs = new ArrayList<>();
        for (File d : BA.applicationContext.getExternalFilesDirs(null)) {
            if (d == null) continue; // a volume that is not mounted
            File f = folderName == null || folderName.isEmpty() ? d : new File(d, folderName);
            f.mkdirs();
            dirs.add(f.getAbsolutePath());
        }
        return dirs.toArray(new String[0]);
    }
}
