// Stand-in for the B4A runtime's constants.Colors: ARGB colour constants and ARGB() (android.graphics.Color values).
package anywheresoftware.b4a.keywords.constants;

public class Colors {
    public static final int Black = 0xFF000000, White = 0xFFFFFFFF, Red = 0xFFFF0000, LightGray = 0xFFCCCCCC,
            Transparent = 0;

    public static int ARGB(int a, int r, int g, int b) {
        return android.graphics.Color.argb(a, r, g, b);
    }
}
