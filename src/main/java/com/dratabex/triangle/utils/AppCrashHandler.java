/*
 * Handles uncaught exceptions by opening a crash screen and then ending the process.
 * uncaughtException first tries an implicit intent whose action is the package name plus
 * .action.CRASH. If no activity matches, it falls back to BugReportActivity with the stack trace
 * text, then finishes the context if it is an Activity and kills the process.
 */
package com.dratabex.triangle.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.dratabex.triangle.activity.BugReportActivity;

import java.io.PrintWriter;
import java.io.StringWriter;

public class AppCrashHandler implements Thread.UncaughtExceptionHandler {

    private final Context mContext;

    /**
     * Constructor
     *
     * @param context context object
     */
    public AppCrashHandler(Context context) {
        mContext = context;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        final StringWriter sw = new StringWriter();
        final PrintWriter pw = new PrintWriter(sw);
        ex.printStackTrace(pw);
        ex.printStackTrace();

        Intent intent = new Intent(mContext.getPackageName()
                + ".action.CRASH", new Uri.Builder().scheme(ex.getClass().getSimpleName()).build());
        try {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            mContext.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            intent = new Intent(mContext, BugReportActivity.class);
            intent.putExtra(BugReportActivity.KEY_STACKTRACE, sw.toString());
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            mContext.startActivity(intent);
        }
        if (mContext instanceof Activity) {
            ((Activity) mContext).finish();
        }

        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(10);
    }
}
