/*
 * Message center tab content activity that shows a list fragment and opens a details fragment on
 * request. It reloads the list when a local "message_center_event" broadcast arrives while the
 * activity is resumed. The receiver is registered in onResume and unregistered in onPause, so the
 * two calls must stay paired. isMessageCenterDetailAdded is set when details open and cleared only
 * when back leaves them. Drawer and notification count calls are forwarded to the parent
 * TriangleTabHostActivity.
 */
package com.dratabex.triangle.triangleActivity;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.view.View;

import com.dratabex.triangle.R;
import com.dratabex.triangle.activity.BaseActivity;
import com.dratabex.triangle.fragment.BaseFragment;
import com.dratabex.triangle.triangleFragment.triangleMessageCenter.TriangleMessageCenterFragment;
import com.dratabex.triangle.triangleFragment.triangleMessageCenter.TriangleMessageDetailsViewFragment;
import com.dratabex.triangle.triangleUtils.FirebaseAnalyticsUtil;

public class TriangleMessageCenterActivity extends BaseActivity implements BaseFragment.FragmentClickListener {

    private TriangleMessageDetailsViewFragment mCrimsonMessageDetailsViewFragment;
    public boolean isMessageCenterDetailAdded = false;
    /**
     * MessageReceiver reads this field directly and calls loadData on it.
     */
    TriangleMessageCenterFragment crimsonMessageCenterFragment;
    /**
     * Holds this activity from construction. Its onReceive dereferences
     * crimsonMessageCenterFragment, so setupData must have run before any broadcast arrives.
     */
    private BroadcastReceiver mMessageReceiver = new MessageReceiver(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_generic_linear_layout);
    }

    @Override
    protected void initUI() {

    }

    @Override
    protected void setupData() {
        crimsonMessageCenterFragment = new TriangleMessageCenterFragment();
        mCrimsonMessageDetailsViewFragment =new TriangleMessageDetailsViewFragment();
        setMessageCenterFragment();
    }


    @Override
    public void onClick(View v, Bundle data) {

    }

    @Override
    public void onBackPressed() {
        if (isNavigationOpen()) {
            closeDrawer();
        } else {
            // Captured before super.onBackPressed, naming the fragment on top when back was
            // pressed.
            final String fragmentName = getCurrentFragmentName();
            super.onBackPressed();

            if (fragmentName == null) {
                return;
            }

            if (fragmentName.equals(mCrimsonMessageDetailsViewFragment.getClass().getSimpleName())) {
                // Leaving details turns the drawer flag on, refreshes the list and its header, and
                // clears the flag so details can open again.
                drawerEnable(true);
                crimsonMessageCenterFragment.refreshScreenData();
                crimsonMessageCenterFragment.invalidateHeaderView();
                isMessageCenterDetailAdded = false;
            }
        }
    }
    private void setMessageCenterFragment() {
        if (!crimsonMessageCenterFragment.isAdded()) {
            addFragment(crimsonMessageCenterFragment, false);
        }
    }
    public void openCrimsonMessageDetailsViewFragment(final Bundle intent) {
        // The details fragment is given its arguments and added only when it is not already
        // added, so a second open while it is shown does nothing.
        if (!mCrimsonMessageDetailsViewFragment.isAdded() && !isMessageCenterDetailAdded) {
            // Set before adding, so a second call is blocked by the flag as well as by isAdded
            // until a back press clears it.
            isMessageCenterDetailAdded = true;
            mCrimsonMessageDetailsViewFragment.setArguments(intent);
            addFragment(mCrimsonMessageDetailsViewFragment, true);
        }
    }
    public void setNavigationDrawer() {
        ((TriangleTabHostActivity) getParent()).openNavigationDrawer();
    }

    public void openDrawer() {
        ((TriangleTabHostActivity) getParent()).openDrawer();
    }

    public void closeDrawer() {
        ((TriangleTabHostActivity) getParent()).closeDrawer();
    }

    public void drawerEnable(boolean enable) {
        ((TriangleTabHostActivity) getParent()).setDrawerLocked(enable);
    }

    private boolean isNavigationOpen() {
        return ((TriangleTabHostActivity) getParent()).isNavigationDrawerOpen();
    }

    public void setNotificationCount(final String count) {
        ((TriangleTabHostActivity) getParent()).setMessageCount(count);
    }
    @Override
    protected void onResume() {
        // Registered before super.onResume and removed in onPause, so list reloads only happen
        // while this activity is in the foreground.
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver,
                new IntentFilter("message_center_event"));
        super.onResume();
        FirebaseAnalyticsUtil.setScreenFragmentName(this,FirebaseAnalyticsUtil.FIRE_BASE_CLASS_NAME_MESSAGES, null);
        final String name = getCurrentFragmentName();
        // With no current name, a visible list refreshes its sample data and the message center
        // API, and the drawer flag goes on.
        if (name == null) {
            if (crimsonMessageCenterFragment != null && crimsonMessageCenterFragment.isVisible()) {
                crimsonMessageCenterFragment.refreshDataSample();
                crimsonMessageCenterFragment.refreshMessageCenterApiEverOnMessageTabClick();
            }
            drawerEnable(true);
            return;
        }

        // The drawer flag is on only when the list is on top; any other fragment, such as details,
        // turns it off.
        if (name.equals(crimsonMessageCenterFragment.getClass().getSimpleName())) {
            drawerEnable(true);
        } else {
            drawerEnable(false);
        }
    }

    @Override
    protected void onPause() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
        super.onPause();
    }


}
