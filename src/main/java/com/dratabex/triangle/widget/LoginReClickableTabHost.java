/*
 * Routes every tab change through one check. Reselecting tab 4 with a listener set fires a
 * re-click callback instead of a switch. The very first selection may be forced to tab 1 by a
 * stored preference. While a static login flag is set, a move to tab 0 is sent to tab 1 and
 * reported through a second callback. Both callbacks are set together by setOnReClickTab.
 */
package com.dratabex.triangle.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TabHost;

import com.dratabex.triangle.triangleActivity.BankLoginFragment;
import com.dratabex.triangle.triangleUtils.TriangleAppPreferences;

public class LoginReClickableTabHost extends TabHost {

    private ReClickTab mReClickTab = null;
    private OmpOmrAccountLogin isOmpOmrAccountLogin = null;
    /**
     * This defines what needs to be done when the tab is clicked
     */
    public interface ReClickTab {
        void onReClick(int position);
    }

    public interface OmpOmrAccountLogin {
        void ompOmrAccounts(boolean isOmpOmrAccount);
    }

    public LoginReClickableTabHost(Context context) {
        super(context);
    }

    public LoginReClickableTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setCurrentTab(int index) {

        if (index == getCurrentTab()) {
             if (index == 4 && mReClickTab != null) {
                mReClickTab.onReClick(index);
            } else
                super.setCurrentTab(index);
        } else {
            // getCurrentTab() is -1 before any tab has been selected, so this branch picks the
            // first tab shown: tab 1 when the preference is set, else the requested index.
            if (getCurrentTab() == -1) {
                final TriangleAppPreferences preferences = TriangleAppPreferences.getInstance();
                final boolean isDefaultScreen = preferences.getDefaultLoginScreen();
                if (isDefaultScreen) {
                    super.setCurrentTab(1);

                } else {
                    super.setCurrentTab(index);
                }
            } else if (BankLoginFragment.isOmpOmrLoginAccount) {
                if (index == 0) {
                    super.setCurrentTab(1);
                    // Runs after the switch, so tab 1 is already current when the listener is
                    // told.
                    isOmpOmrAccountLogin.ompOmrAccounts(true);
                } else {
                    super.setCurrentTab(index);
                }
            } else
                 super.setCurrentTab(index);
        }
    }

    public void setOnReClickTab(ReClickTab tabClick,OmpOmrAccountLogin isOmpOmrAccounts) {
        isOmpOmrAccountLogin=isOmpOmrAccounts;
        mReClickTab = tabClick;
    }
}
