// Stand-in for the novel reader engine (reader.*): the controller of the shift page animation (never on in the plain engine).
package reader.core.widget;

public class ShiftViewController {
    public static boolean active;

    public static boolean isShiftMode() {
        return false;
    }

    public int getCurrentPage() {
        return 0;
    }
}
