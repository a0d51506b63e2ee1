/*
 * Builds its only views in code, a text view inside a scroll view so a long trace can scroll.
 * BaseActivity's onPostCreate later calls setupData, which fills that text from the launching
 * intent.
 */
package com.dratabex.triangle.activity;

import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * Crash screen: shows the stack trace that the crash handler passes in KEY_STACKTRACE.
 */
public class BugReportActivity extends BaseActivity {

    public static final String KEY_STACKTRACE = "KEY_STACKTRACE";

    private TextView mTraceView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The text view must exist before onPostCreate calls setupData.
        mTraceView = new TextView(this);
        ScrollView scrollView = new ScrollView(this);
        scrollView.addView(mTraceView);
        setContentView(scrollView);
    }

    @Override
    protected void initUI() {
    }

    @Override
    protected void setupData() {
        // With no extra, getStringExtra gives null, and the view shows empty text.
        mTraceView.setText(getIntent().getStringExtra(KEY_STACKTRACE));
    }
}
