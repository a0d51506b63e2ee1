/*
 * Runs the pre-login screen: a five-tab bar where each tab hosts an embedded activity, plus a
 * right-side navigation drawer. onCreate reads the launch extras into fields, and setUpTabHost
 * then uses them to pick the starting tab. Tabs 2 to 4 are disabled and kept bold grey by both
 * setUpTab and makeSelectedTabBold. openNavigationDrawer must run before any other drawer method,
 * because it is the only place navigationDrawerLayout is assigned. Every drawer action ends in
 * openNavigationItem or the list's own listener, and both start TriangleMoreActivity with
 * isBankLoginOnly set to true.
 */
package com.dratabex.triangle.triangleActivity;

import android.app.Activity;
import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;
import android.widget.Toast;

import com.dratabex.triangle.R;
import com.dratabex.triangle.triangleAdapter.TriangleNavigationDrawerListAdapter;
import com.dratabex.triangle.triangleUtils.LocaleManager;
import com.dratabex.triangle.triangleUtils.TriangleAppPreferences;
import com.dratabex.triangle.widget.AdvanceAlertDialog;
import com.dratabex.triangle.widget.LoginReClickableTabHost;
import com.dratabex.triangle.widget.TriangleAdvanceButton;
import com.dratabex.triangle.widget.TriangleAdvanceTextView;

import java.util.ArrayList;

/**
 * Three listeners feed this activity: onClick handles the drawer's close and sign-out buttons,
 * onTabChanged restyles the tab bar, and onClickItem receives item taps from
 * TriangleNavigationDrawerListAdapter.
 */
public class LoginTabHostActivity extends TabActivity implements View.OnClickListener, TabHost.OnTabChangeListener, TriangleNavigationDrawerListAdapter.CrimsonNavigationDrawerCallBack {

    /**
     * Raw "tabs" extra; when non-null it is parsed with Integer.parseInt as the starting tab
     * index, so "1" opens BankActivity and non-numeric text throws NumberFormatException during
     * onCreate.
     */
    private String setTabs;
    /**
     * From the "creditFlow" extra, defaulting to false; true forces tab 1 when no "tabs" extra is
     * given.
     */
    private boolean signInRegisterSetTab;
    private LoginReClickableTabHost mTabHost;
    private TabWidget mTabWidget;
    private View mTabDivider;
    protected AdvanceAlertDialog mAdvanceAlertDialog;

    /**
     * Navigation drawer views
     */
    private ListView mLVNavigationListView;
    private ImageView mIVNavigationClose;
    private TriangleAdvanceButton mBTNavigationSignout;
    private ArrayList<String> mNavigationList;
    /**
     * Null until openNavigationDrawer runs; openDrawer, closeDrawer, setDrawerLocked and
     * isNavigationDrawerOpen all dereference it.
     */
    private DrawerLayout navigationDrawerLayout;
    private TriangleNavigationDrawerListAdapter crimsonNavigationDrawerListAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);
        setContentView(R.layout.activity_main);

        // Extras are read before setUpTabHost because the starting-tab choice there depends on
        // setTabs and signInRegisterSetTab.
        final Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            setTabs = bundle.getString("tabs");
            signInRegisterSetTab = bundle.getBoolean("creditFlow", false);
        }
        setUpTabHost();
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
    }

    private void setUpTabHost() {

        mTabHost = (LoginReClickableTabHost) findViewById(android.R.id.tabhost);
        mTabDivider = findViewById(R.id.view_divider);
        mTabWidget = (TabWidget) findViewById(android.R.id.tabs);

        // setup() must run before any addTab call on this TabHost.
        mTabHost.setup();

        // Registered before the tabs are added, so later selection changes are restyled by
        // makeSelectedTabBold.
        mTabHost.setOnTabChangedListener(this);

        mIVNavigationClose = (ImageView) findViewById(R.id.iv_triangle_navigation_close);
        mBTNavigationSignout = (TriangleAdvanceButton) findViewById(R.id.tbtn_triangle_navigation_signout);
        mBTNavigationSignout.setOnClickListener(this);
        mIVNavigationClose.setOnClickListener(this);

        // The call order fixes the tab indices 0 to 4; setCurrentTab, the disabling below and the
        // i == 2, 3, 4 check in makeSelectedTabBold all rely on this order.
        setUpTab(R.string.home, R.drawable.ic_home_false, HybrisActivity.class);
        setUpTab(R.string.top_card_bank_txt, R.drawable.ic_card_false, BankActivity.class);
        setUpTab(R.string.txt_Wallet_du_Document, R.drawable.ic_step_offer_false, HybrisActivity.class);
        setUpTab(R.string.txt_Offer_Blue_circle, R.drawable.ic_wallet_blue, HybrisActivity.class);
        setUpTab(R.string.more, R.drawable.ic_more_false, HybrisActivity.class);

        // Example: with no "tabs" extra, a false default-login-screen preference and creditFlow
        // false, tab 0 opens; if either the preference or creditFlow is true, tab 1 opens instead.
        if (null != setTabs) {
            mTabHost.setCurrentTab(Integer.parseInt(setTabs));
        } else {
            if (!TriangleAppPreferences.getInstance().getDefaultLoginScreen() && !signInRegisterSetTab) {
                mTabHost.setCurrentTab(0);
            } else {
                mTabHost.setCurrentTab(1);
            }
        }

        // The last three tabs are not available before login
        mTabHost.getTabWidget().getChildTabViewAt(2).setEnabled(false);
        // These lookups only work after all five setUpTab calls, since getChildTabViewAt indexes
        // the indicators in the order they were added.
        mTabHost.getTabWidget().getChildTabViewAt(3).setEnabled(false);
        mTabHost.getTabWidget().getChildTabViewAt(4).setEnabled(false);

        // The first callback does nothing; the second reacts only when status is true.
        mTabHost.setOnReClickTab(new LoginReClickableTabHost.ReClickTab() {
            @Override
            public void onReClick(final int activityPosition) {

            }
        }, new LoginReClickableTabHost.OmpOmrAccountLogin() {
            @Override
            public void ompOmrAccounts(boolean status) {
                if (status) {
                    // getCurrentActivity returns the embedded activity of the selected tab, and
                    // the instanceof check limits the dialog call to the BankActivity tab.
                    Activity activity = getCurrentActivity();
                    if (activity instanceof BankActivity) {
                        ((BankActivity) activity).openOmpOmrDialogue();
                    }
                }
            }
        });


    }


    /**
     * Builds one indicator and adds one tab. The view is inflated against mTabWidget for layout
     * params but not attached, so that addTab can attach it. Every icon starts tinted
     * channel_common. Titles equal to the three disabled tabs' strings are switched to bold grey,
     * and the comparison uses localized text.
     */
    private void setUpTab(final int text, final int icon, final Class<?> activity) {

        final String tabName = getResources().getString(text);
        final View view = LayoutInflater.from(this).inflate(R.layout.tab_item, mTabWidget, false);
        final ImageView imageView = (ImageView) view.findViewById(R.id.iv_tab_image);
        final TextView textView = (TextView) view.findViewById(R.id.ttv_tab_title);

        imageView.setImageResource(icon);
        imageView.setColorFilter(ContextCompat.getColor(LoginTabHostActivity.this, R.color.channel_common));
        textView.setText(tabName);
        if (tabName.equalsIgnoreCase(getResources().getString(R.string.txt_Wallet_du_Document)) || tabName.equalsIgnoreCase(getResources().getString(R.string.txt_Offer_Blue_circle)) || tabName.equalsIgnoreCase(getResources().getString(R.string.more))) {
            textView.setTypeface(Typeface.DEFAULT_BOLD);
            textView.setTextColor(getResources().getColor(R.color.non_selected_card_number_expiry_card));
            imageView.setColorFilter(ContextCompat.getColor(LoginTabHostActivity.this, R.color.non_selected_card_number_expiry_card));
        }

        final Intent intent = new Intent(this, activity);
        // The localized title becomes the tab ID, so onTabChanged receives it, and two tabs with
        // the same title text would share an ID.
        final TabHost.TabSpec spec = mTabHost.newTabSpec(tabName);
        spec.setIndicator(view);
        spec.setContent(intent);

        // The launching intent's extras are forwarded only to the tab whose title resource id
        // equals this constant; every other tab gets an intent with no extras.
        if (null != getIntent().getExtras() && text == 2131755837) {
            intent.putExtras(getIntent().getExtras());
        }

        mTabHost.addTab(spec);

    }

    @Override
    public void onTabChanged(String tabId) {
        makeSelectedTabBold();
    }

    /**
     * The divider and the tab widget always change visibility together. When the widget is
     * INVISIBLE, neither branch matches and nothing changes.
     */
    public void setTabVisibility(final boolean isVisible) {

        try {
            if (isVisible && mTabWidget.getVisibility() == View.VISIBLE) {
                mTabDivider.setVisibility(View.GONE);
                mTabWidget.setVisibility(View.GONE);
            } else if (!isVisible && mTabWidget.getVisibility() == View.GONE) {
                mTabDivider.setVisibility(View.VISIBLE);
                mTabWidget.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Make Current Selected Tab Name Bold
     */
    private void makeSelectedTabBold() {

        // Restyles every indicator. For example, with tab 1 current, tab 1 becomes bold in the
        // selected colour, tab 0 becomes plain channel_common, and tabs 2 to 4 are handled by the
        // override below.
        for (int i = 0; i < mTabWidget.getChildCount(); i++) {
            final View view = mTabWidget.getChildTabViewAt(i);
            final TriangleAdvanceTextView textView = (TriangleAdvanceTextView) view.findViewById(R.id.ttv_tab_title);
            final ImageView imageView = (ImageView) view.findViewById(R.id.iv_tab_image);

            if (mTabHost.getCurrentTab() == i) {
                textView.setTypeface(Typeface.DEFAULT_BOLD);
                textView.setTextColor(getResources().getColor(R.color.selected_card_number_expiry_card));
                imageView.setColorFilter(ContextCompat.getColor(LoginTabHostActivity.this, R.color.selected_card_number_expiry_card));
            } else {
                textView.setTypeface(Typeface.DEFAULT);
                textView.setTextColor(getResources().getColor(R.color.channel_common));
                imageView.setColorFilter(ContextCompat.getColor(LoginTabHostActivity.this, R.color.channel_common));
            }

            // This runs after the selection styling, so tabs 2 to 4 stay bold grey even when one
            // of them is current.
            if (i == 2 || i == 3 || i == 4) {
                textView.setTypeface(Typeface.DEFAULT_BOLD);
                textView.setTextColor(getResources().getColor(R.color.non_selected_card_number_expiry_card));
                imageView.setColorFilter(ContextCompat.getColor(LoginTabHostActivity.this, R.color.non_selected_card_number_expiry_card));
            }

        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        // Set default language before creating activity
        super.attachBaseContext(LocaleManager.setLocale(base));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    /**
     * Open Triangle Navigation Drawer Panel
     */
    public void openNavigationDrawer() {
        // Views are looked up on each call, and the adapter and list listener are rebuilt each
        // time.
        navigationDrawerLayout = (DrawerLayout) findViewById(R.id.dl_triangle_drawer_layout);
        mLVNavigationListView = (ListView) findViewById(R.id.elv_triangle_navigation_list);
        // Passing this as the callback routes the adapter's item taps to onClickItem, separately
        // from the ListView listener set just below.
        crimsonNavigationDrawerListAdapter = new TriangleNavigationDrawerListAdapter(this, loadNavigationDrawerTitle(), this);
        mLVNavigationListView.setAdapter(crimsonNavigationDrawerListAdapter);
        mLVNavigationListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // This path sends "position" as an int and no "name", whereas openNavigationItem
                // sends "position" as a String together with "name".
                Intent intent = new Intent(LoginTabHostActivity.this, TriangleMoreActivity.class);
                intent.putExtra("position", position);
                intent.putExtra("isBankLoginOnly", true);
                startActivity(intent);
            }
        });
    }

    //Opens the navigation drawer from the right side
    public void openDrawer() {
        navigationDrawerLayout.openDrawer(Gravity.RIGHT);
    }

    //Closes the navigation drawer
    public void closeDrawer() {
        navigationDrawerLayout.closeDrawers();
    }

    public void setDrawerLocked(boolean shouldLock) {
        if (shouldLock) {
            // The lock mode chosen depends only on shouldLock, using one of two DrawerLayout
            // constants.
            navigationDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        } else {
            navigationDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        }
    }

    /**
     * The order fixes the list positions: Profile Setting 0, Terms 1, Offer Codes 2, Contact Us 3,
     * Privacy Policy 4. A fresh list replaces mNavigationList on each call.
     */
    private ArrayList<String> loadNavigationDrawerTitle() {
        mNavigationList = new ArrayList<>();
        mNavigationList.add(getResources().getString(R.string.txt_Profile_Setting));
        mNavigationList.add(getResources().getString(R.string.txt_Terms_Condition));
        mNavigationList.add(getResources().getString(R.string.txt_Offer_Codes));
        mNavigationList.add(getResources().getString(R.string.txt_ContactUs));
        mNavigationList.add(getResources().getString(R.string.txt_PRIVACY_POLICY));
        return mNavigationList;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_triangle_navigation_close:
                closeDrawer();
                break;
            case R.id.tbtn_triangle_navigation_signout:
                // The drawer is closed before TriangleMoreActivity starts; the sign-out entry is
                // passed an empty position string.
                closeDrawer();
                openNavigationItem("", getResources().getString(R.string.sign_out));
                break;
        }
    }

    @Override
    public void onClickItem(int position, String title) {
        closeDrawer();
        // Titles are matched case-insensitively against localized strings, and any match forwards
        // the position as a decimal string. For example, tapping Offer Codes at position 2 sends
        // "2". Unmatched titles show the action_not_permited toast instead.
        if (title.equalsIgnoreCase(getResources().getString(2131755753))) {
            openNavigationItem(String.valueOf(position), title);
        } else if (title.equalsIgnoreCase(getResources().getString(R.string.txt_Offer_Codes))) {
            openNavigationItem(String.valueOf(position), title);
        } else if (title.equalsIgnoreCase(getResources().getString(R.string.txt_Terms_Condition))) {
            openNavigationItem(String.valueOf(position), title);
        } else if (title.equalsIgnoreCase(getResources().getString(2131755749))) {
            openNavigationItem(String.valueOf(position), title);
        } else if (title.equalsIgnoreCase(getResources().getString(2131755752))) {
            openNavigationItem(String.valueOf(position), title);
        } else if (title.equalsIgnoreCase(getResources().getString(2131755747))) {
            openNavigationItem(String.valueOf(position), title);
        } else if (title.equalsIgnoreCase(getResources().getString(R.string.txt_PRIVACY_POLICY))) {
            openNavigationItem(String.valueOf(position), title);
        } else if (title.equalsIgnoreCase(getResources().getString(R.string.txt_ContactUs))) {
            openNavigationItem(String.valueOf(position), title);
        } else if (title.equalsIgnoreCase(getResources().getString(2131755506))) {
            openNavigationItem(String.valueOf(position), title);
        } else if (title.equalsIgnoreCase(getResources().getString(2131755874))) {
            openNavigationItem(String.valueOf(position), title);
        } else if (title.equalsIgnoreCase(getResources().getString(2131755755))) {
            openNavigationItem(String.valueOf(position), title);
        } else if (title.equalsIgnoreCase(getResources().getString(2131755464))) {
            openNavigationItem(String.valueOf(position), title);
        } else if (title.equalsIgnoreCase(getResources().getString(R.string.txt_Profile_Setting))) {
            openNavigationItem(String.valueOf(position), title);
        } else {
            Toast.makeText(this, getResources().getString(R.string.action_not_permited), Toast.LENGTH_LONG).show();
        }
    }


    public void openNavigationItem(String position, String title) {
        // Each entry point that uses this method marks the request with isBankLoginOnly set to
        // true.
        Intent intent = new Intent(LoginTabHostActivity.this, TriangleMoreActivity.class);
        intent.putExtra("position", position);
        intent.putExtra("name", title);
        intent.putExtra("isBankLoginOnly", true);
        startActivity(intent);
    }

    public boolean isNavigationDrawerOpen() {
        // Only the drawer at Gravity.RIGHT is checked, matching the side that openDrawer opens.
        if (navigationDrawerLayout.isDrawerOpen(Gravity.RIGHT)) {
            return true;
        } else {
            return false;
        }
    }
}
