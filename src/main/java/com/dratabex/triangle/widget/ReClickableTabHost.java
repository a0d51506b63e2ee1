/*
 * A TabHost that treats selecting the already current tab 4 as a re-click and passes it to a
 * listener instead of reselecting. Every other selection goes to TabHost unchanged.
 */
package com.dratabex.triangle.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TabHost;

import com.dratabex.trianglelib.util.LoggerUtility;

public class ReClickableTabHost extends TabHost {

    private ReClickTab mReClickTab = null;

    /**
     * This defines what needs to be done when the tab is clicked
     */
    public interface ReClickTab {
        void onReClick(int position);
    }

    public ReClickableTabHost(Context context) {
        super(context);
    }

    public ReClickableTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setCurrentTab(int index) {

        if (index == getCurrentTab()) {
            LoggerUtility.debug("ReclickableTabHost index = ", index);
            // Only tab 4 counts; reselecting any other tab, or tab 4 with no listener, is handed
            // back to TabHost.
            if (index == 4 && mReClickTab != null) {
                mReClickTab.onReClick(index);
            } else
                super.setCurrentTab(index);
        } else {
            super.setCurrentTab(index);
        }
    }

    public void setOnReClickTab(ReClickTab tabClick) {
        mReClickTab = tabClick;
    }
}
