package ca.renlerix.app.splash_screen;

import android.view.Window;

/**
 * Helper to disable status bar contrast enforcement.
 */
public final class StatusBarHelper {

    /**
     * Turns off the system's status bar contrast enforcement for the given window.
     *
     * @param window The window of the activity.
     */
    public static void disableStatusBarContrast(final Window window) {
        // Window.setStatusBarContrastEnforced exists from API level 29, so callers must run on 29
        // or later.
        window.setStatusBarContrastEnforced(false);
    }
}
