package com.dratabex.triangle.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Vibrator;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.inputmethod.InputMethodManager;

import com.dratabex.trianglelib.db.AppPreference;
import com.dratabex.trianglelib.util.LoggerUtility;

/**
 * Helper methods for device state, input and system screens.
 */
public class DeviceUtility {

    /**
     * Determines whether airplane mode is on.
     *
     * @return True if in airplane mode.
     */
    @SuppressLint("NewApi")
    public static boolean isAirplaneModeOn(Context context) {
        // Above API 17 this reads Settings.Global; otherwise it reads Settings.System. A missing
        // setting reads as 0, which means off.
        return Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR1 ?
                Settings.Global.getInt(context.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0) != 0 :
                Settings.System.getInt(context.getContentResolver(), Settings.System.AIRPLANE_MODE_ON, 0) != 0;
    }

    /**
     * Determines if there is a connected network.
     *
     * @return True if connected else False is returned.
     */
    public static boolean isInternetOn(Context context) {

        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // No active network, or a network that is not connected, counts as offline.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    public static void hideSoftKeyboard(Activity activity) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        View focus = activity.getCurrentFocus();
        // Does nothing when no view has focus, because a window token is needed to hide the
        // keyboard.
        if (inputMethodManager != null && focus != null) {
            inputMethodManager.hideSoftInputFromWindow(focus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public static void hideSoftKeyboardAndClearFocus(Activity activity) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        View focus = activity.getCurrentFocus();
        if (inputMethodManager != null && focus != null) {
            inputMethodManager.hideSoftInputFromWindow(focus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            // Focus is cleared only after the keyboard is hidden from that view's window.
            focus.clearFocus();
        }
    }


    public static void showSoftKeyboard(Activity activity) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        View focus = activity.getCurrentFocus();
        if (inputMethodManager != null && focus != null) {
            inputMethodManager.showSoftInput(focus, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void vibrateDevice(Context context) {
        // Default length is 250 ms.
        vibrateDevice(context, 250L);
    }

    public static void vibrateDevice(Context context, long milliSeconds) {
        // Get instance of Vibrator from current Context
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        // Vibrate for given milli seconds
        vibrator.vibrate(milliSeconds);

    }

    public static float getScreenBrightness(Context context) {
        try {
            // The system setting runs from 0 to 255 and is scaled to 0..1. For example, 128 gives
            // about 0.502. If the setting is missing, 0 is returned.
            return (float) (Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS) / 255.0);
        } catch (Settings.SettingNotFoundException e) {
            LoggerUtility.error(e);
        }
        return 0;
    }

    public static void callCSR(Activity activity, String number) {
        try {
            // ACTION_DIAL only fills in the dialer and places no call. If no dialer exists,
            // nothing happens and no error is reported.
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + number));
            activity.startActivity(intent);
        } catch (ActivityNotFoundException ignored){

        }

    }

    public static void showAppDetails(Activity activity) {
        try {
            Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.parse("package:" + activity.getPackageName()));
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            LoggerUtility.error(e);
        }
    }

    /**
     * This method convert dp unit to equivalent pixels, depending on device density.
     *
     * @param dp A value in dp (density independent pixels) unit. Which we need to convert into pixels
     * @param context Context to get resources and device specific display metrics
     * @return An int value to represent px equivalent to dp depending on device density
     */
    public static int convertDpToPixel(Context context, int dp){
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // DENSITY_DEFAULT is 160 dpi. For example, 10 dp at 480 dpi gives 10 * 3 = 30 px. The
        // fraction is truncated, not rounded.
        float px = dp * ((float)metrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT);
        return (int)px;
    }

    /**
     * Verify if a given app is installed on a device
     *
     * @param context The context to use
     * @param packageName The name of the package to verify
     *
     * @return  true if the package is installed, false otherwise
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        PackageManager packageManager = context.getPackageManager();
        boolean installed;
        try {
            packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        return installed;
    }

    public static void showPlayStore(Context context, String packageName) {
        try {
            // The market URI opens the store app. If no app handles it, the web store page is
            // opened instead.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    public static boolean isServiceRunning(Context context, Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Matches on the fully qualified class name of each running service.
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    public static boolean isSoftNavBarVisible(Context mContext) {
        boolean hasMenuKey = ViewConfiguration.get(mContext).hasPermanentMenuKey();
        boolean hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
        // True only when the device has neither a permanent menu key nor a hardware back key.
        return !hasMenuKey && !hasBackKey;
    }

    public static void saveDisplayCardDetails(String displayCardString){
        String[] displayCardArray = displayCardString.split(",");
        AppPreference.getInstance().setDisplayCards(displayCardString);
        // Stores the entry count plus 2. For example, "a,b,c" stores 5. split drops trailing empty
        // entries, so "a,b," counts 2 and stores 4.
        AppPreference.getInstance().setDisplayCardsSize(displayCardArray.length+2);
    }
}
