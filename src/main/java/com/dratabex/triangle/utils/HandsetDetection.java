/*
 * Reports whether the device looks rooted by running a chain of checks. isHandsetRooted first
 * tests the build tags and then tries to start su. After that it looks for su, sudo, busybox and
 * Superuser.apk in fixed folders and in the PATH folders, stopping at the first positive result.
 */
package com.dratabex.triangle.utils;

import android.os.Build;

import java.io.File;
import java.io.IOException;

public class HandsetDetection {

    private final String[] BIN_PATHS = {"/sbin/", "/system/bin/", "/system/xbin/", "/data/local/xbin/", "/data/local/bin/", "/system/sd/xbin/", "/system/bin/failsafe/"};
    private final String[] BIN_FILE_NAMES = {"su", "sudo", "busybox"};
    private final String[] APP_PATHS = {"/system/app/", "/system/sd/app/"};
    private final String[] APP_FILE_NAMES = {"Superuser.apk"};

    public boolean isHandsetRooted(){
        boolean isRooted = checkBuildTagSignature();
        if(!isRooted)
            isRooted = isSuperUserCommandAccessible();
        if(!isRooted)
            isRooted = doesFilesExistInPaths(APP_PATHS, APP_FILE_NAMES);
        if(!isRooted)
            isRooted = doesFilesExistInPaths(getEnvPathList(), BIN_FILE_NAMES);
        if(!isRooted)
            isRooted = doesFilesExistInPaths(BIN_PATHS, BIN_FILE_NAMES);
        return isRooted;
    }

    /**
     *  This method will check if build TAGS contains "test-keys" which are
     *  typically associated with non-official releases.
     *
     * @return whether build TAGS contains "test-keys"
     */
    private boolean checkBuildTagSignature() {
        String tagsStr = Build.TAGS;
        return (tagsStr != null && tagsStr.contains("test-keys"));
    }

    /**
     *  This method will check if we are able to run "su" using PATH environment variable
     *
     * @return whether a "su" command is accessible or not.
     */
    private boolean isSuperUserCommandAccessible() {
        boolean isRooted = false;
        Process process;
        try {
            // exec throws IOException when su cannot be started. If it does start, the process is
            // destroyed at once and counted as root access.
            process = Runtime.getRuntime().exec("su");
            if(process!=null) {
                process.destroy();
                isRooted =  true;
            }
        } catch (IOException ignored) { }
        return isRooted;
    }

    private boolean doesFilesExistInPaths(String[] paths, String[] fileNames){
        boolean exists = false;
        for(String path: paths){
            for(String fileName: fileNames){
                // Adds a missing trailing slash, so /system/bin becomes /system/bin/ and the
                // candidate file is /system/bin/su.
                path = path.endsWith("/") ? path : path+"/";
                // The assignment inside the condition records the result. This break and the one
                // below end both loops at the first file found.
                if(exists = doesFileExists(path+fileName)){
                    break;
                }
            }
            if(exists){
                break;
            }
        }
        return exists;
    }

    private boolean doesFileExists(String fileName){
        return new File(fileName).exists();
    }

    private String[] getEnvPathList(){
        // Splits on runs of colons, so /a::/b gives two entries, /a and /b.
        return System.getenv("PATH").split("[:]+");
    }
}
