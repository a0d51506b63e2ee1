/*
 * Stand-in for MPAndroidChart's com.github.mikephil.charting.components.ComponentBase (MPAndroidChart is not served
 * by Maven Central): the enabled flag and text colour that every chart component keeps.
 */
package com.github.mikephil.charting.components;

import android.graphics.Color;

public abstract class ComponentBase {

    protected boolean mEnabled = true;
    protected int mTextColor = Color.BLACK;

    public boolean isEnabled() {
        return mEnabled;
    }

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public int getTextColor() {
        return mTextColor;
    }

    public void setTextColor(int color) {
        mTextColor = color;
    }
}
