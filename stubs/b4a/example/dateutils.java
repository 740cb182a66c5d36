// Stand-in for the DateUtils B4X library (compiled into the app as b4a.example.dateutils): the app only declares
// it, so only the module's process-globals hook exists.
package b4a.example;

public class dateutils {
    public static String _process_globals() {
        return "";
    }
}
