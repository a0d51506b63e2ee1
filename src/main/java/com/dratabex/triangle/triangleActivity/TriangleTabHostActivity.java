/*
 * Hosts the app's five tabs, each backed by its own activity, plus a right-side navigation drawer
 * whose entries open TriangleMoreActivity with the chosen option. onCreate starts the message
 * center request, inflates the layout, builds the tabs, then registers for local offer-count
 * broadcasts. Badge counts live in the static fields offerCount and messageCountFinal.
 * MessageCenterCallback and OffersCountReceiver update them through setMessageCount and
 * setSaveOfferCount, and both setters refresh the accessibility descriptions of the offers and
 * messages tabs. Every tab change re-reads both counts, restyles the selected tab and adjusts
 * window brightness for the rewards tab.
 */
package com.dratabex.triangle.triangleActivity;

import android.app.TabActivity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.drawerlayout.widget.DrawerLayout;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;
import android.widget.Toast;

import com.dratabex.triangle.CTFSApplication;
import com.dratabex.triangle.R;
import com.dratabex.triangle.crimsonEntity.triangleResponse.OfferListResponse;
import com.dratabex.triangle.triangleAdapter.TriangleNavigationDrawerListAdapter;
import com.dratabex.triangle.triangleService.MessageCenterService;
import com.dratabex.triangle.triangleUtils.LocaleManager;
import com.dratabex.triangle.triangleUtils.TriangleAppPreferences;
import com.dratabex.triangle.utils.DeviceUtility;
import com.dratabex.triangle.widget.AdvanceAlertDialog;
import com.dratabex.triangle.widget.ReClickableTabHost;
import com.dratabex.triangle.widget.TriangleAdvanceButton;
import com.dratabex.triangle.widget.TriangleAdvanceTextView;
import com.dratabex.trianglelib.WalletService;
import com.dratabex.trianglelib.util.JsonUtils;
import com.dratabex.trianglelib.util.LoggerUtility;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Purpose of this class is to host all the tabs of the app.
 */

public class TriangleTabHostActivity extends TabActivity implements View.OnClickListener, TabHost.OnTabChangeListener, TriangleNavigationDrawerListAdapter.CrimsonNavigationDrawerCallBack {
    /**
     * Custom tab host that also reports taps on the current tab; looked up in setUpTabHost.
     */
    private ReClickableTabHost mTabHost;
    /**
     * Divider that setTabVisibility hides and shows together with the tab bar.
     */
    private View mTabDivider;
    private TabWidget mTabWidget;
    /**
     * Starting tab index as a string, read from the "tabs" extra; null selects the first tab.
     */
    private String setTabs;
    /**
     * Side menu titles, rebuilt on every call to openNavigationDrawer.
     */
    private ArrayList<String> mNavigationList;
    private ImageView mIVNavigationClose;
    private TriangleAdvanceButton mBTNavigationSignout;
    private ListView mLVNavigationListView;
    /**
     * Assigned only in openNavigationDrawer, so openDrawer, closeDrawer, setDrawerLocked and
     * isNavigationDrawerOpen rely on that method having run first.
     */
    private DrawerLayout navigationDrawerLayout;
    private TriangleNavigationDrawerListAdapter crimsonNavigationDrawerListAdapter;
    protected AdvanceAlertDialog mAdvanceAlertDialog;
    private JSONArray jsonArray;
    /**
     * Unread message count for tab index 4. It is static, so every instance of this activity
     * shares it and it outlives any one instance.
     */
    public static int messageCountFinal;
    /**
     * Count of offers needing activation for tab index 3. It is static and is written by both
     * updateOfferNotActivatedCount and setSaveOfferCount, whichever runs last.
     */
    public static int offerCount;

    // broadcast receiver to update count dynamically
    private BroadcastReceiver offersCountReceiver = new OffersCountReceiver(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CTFSApplication.attach(this);
        overridePendingTransition(R.anim.screen_enter, R.anim.screen_stay);
        // The success handler writes into tab 4's badge view, which exists only after setUpTabHost
        // below has built the tabs.
        callMessageCenterAPI();
        setContentView(R.layout.triangle_tab_host_activity);
        // The optional extras choose the starting tab. setUpTab later copies the same extras into
        // one tab's intent.
        Bundle b = getIntent().getExtras();
        if(b != null) {
            setTabs = b.getString("tabs");
        }
        // Must follow setContentView because it looks up views in the inflated layout.
        setUpTabHost();

        // Register to receive offer count updates
        LocalBroadcastManager.getInstance(this).registerReceiver(offersCountReceiver,
                new IntentFilter("offersCountAction"));
    }

    @Override
    public void onUserInteraction() {
        // Any touch or key event restarts the application's inactivity timer before normal
        // dispatch continues.
        CTFSApplication.startInactivityTimer();
        super.onUserInteraction();
    }

    /**
     * This
     * method will set up tab host
     */
    private void setUpTabHost() {
        mTabHost = (ReClickableTabHost) findViewById(android.R.id.tabhost);
        mTabDivider = findViewById(R.id.activity_tab_host_tabhost_divider);
        mTabWidget = (TabWidget) findViewById(android.R.id.tabs);
        mIVNavigationClose = (ImageView) findViewById(R.id.layout_navigation_list_view_header_close_button);
        mBTNavigationSignout = (TriangleAdvanceButton) findViewById(R.id.layout_navigation_list_view_footer_signout);
        mBTNavigationSignout.setOnClickListener(this);
        mIVNavigationClose.setOnClickListener(this);
        // Prepares the tab host before any tab is added. The change listener is attached before
        // the tabs so that selections made from here on reach onTabChanged.
        mTabHost.setup();
        mTabHost.setOnTabChangedListener(this);
        // Tabs are added in this order, and the badge and description code below hard-codes the
        // positions (offers at 3, messages at 4). Reordering these calls means updating those
        // indexes too.
        setUpTab(R.string.tab_host_tab_name_home, R.drawable.icon_home, TriangleHomeActivity.class);
        setUpTab(R.string.tab_host_tab_name_cards, R.drawable.icon_scan, TriangleCardsActivity.class);
        setUpTab(R.string.tab_host_tab_name_rewards, R.drawable.icon_rewards, TriangleRewardsActivity.class);
        setUpTab(R.string.tab_host_tab_name_offers, R.drawable.icon_offers, TriangleOfferActivity.class);
        setUpTab(R.string.tab_host_tab_name_message_center, R.drawable.icon_bell, TriangleMessageCenterActivity.class);

        if(setTabs != null) {
            // The extra is parsed as a zero-based index, so "3" opens the offers tab; a
            // non-numeric value makes parseInt throw.
            mTabHost.setCurrentTab(Integer.parseInt(setTabs));
        } else {
            mTabHost.setCurrentTab(0);
        }
        mTabHost.setOnReClickTab(new ReClickTabListener(this));
    }

    /**
     * This
     * method will set up the title and icon of each tab.
     * @param tabSpecName tab title
     * @param drawableID  tab drawable icon
     * @param intentClass This Class defines the activity to start as the tab content
     */

    private void setUpTab(int tabSpecName, int drawableID, Class<?> intentClass) {
        String tabName = getResources().getString(tabSpecName);
        // Inflated with the tab widget as parent for layout parameters but not attached; the tab
        // host attaches it as the indicator.
        View tabIndicator = LayoutInflater.from(this).inflate(R.layout.tab, mTabWidget,
                false);
        ImageView iconImageView = (ImageView) tabIndicator.findViewById(R.id.tab_imageview);
        TextView tabTitle = (TextView) tabIndicator.findViewById(R.id.tab_title);
        iconImageView.setImageResource(drawableID);
        // Every tab starts in the accent color, and makeSelectedTabBold switches the current tab
        // to primary.
        iconImageView.setColorFilter(ContextCompat.getColor(this, R.color.accent));
        tabTitle.setText(tabName);

        Intent tabIntent = new Intent(this, intentClass);
        // The localized title doubles as the tab tag, which onTabChanged receives as tabId and
        // compares with the rewards title.
        TabHost.TabSpec tabSpec = mTabHost.newTabSpec(tabName);
        tabSpec.setIndicator(tabIndicator);
        tabSpec.setContent(tabIntent);
        // The launching intent's extras are forwarded only to the tab whose title resource ID
        // equals this fixed value; every other tab gets a bare intent.
        if(getIntent().getExtras() != null && tabSpecName == 2131755837) {
            tabIntent.putExtras(getIntent().getExtras());
        }
        mTabHost.addTab(tabSpec);
    }

    @Override
    public void onTabChanged(String tabId) {
        // Restyles all tabs and re-reads both badge counts on every switch.
        makeSelectedTabBold();

        // Compared case-insensitively with the rewards title. The rewards tab raises window
        // brightness, and any other tab releases the override.
        if (tabId.equalsIgnoreCase(getString(R.string.tab_host_tab_name_rewards))) {
            changeWindowBrightness(true);
        }
        else {
            changeWindowBrightness(false);
        }
    }

    /**
     * Hides the tab bar and divider while the keyboard shows and restores them when it closes. The
     * visibility checks make a repeated call with the same flag do nothing.
     */
    public void setTabVisibility(boolean isKeyboardVisible) {
        LoggerUtility.debug("setTabVisibility, isKeyboardVisible = ", isKeyboardVisible);
        try {
            if (isKeyboardVisible && mTabWidget.getVisibility() == View.VISIBLE) {
                mTabDivider.setVisibility(View.GONE);
                mTabWidget.setVisibility(View.GONE);
            } else if (!isKeyboardVisible && mTabWidget.getVisibility() == View.GONE) {
                mTabDivider.setVisibility(View.VISIBLE);
                mTabWidget.setVisibility(View.VISIBLE);
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Leaves the window alone when DeviceUtility reports brightness above 0.7. Otherwise true
     * forces this window to 0.7 and false hands control back to the system setting. For example,
     * at a reported 0.4, selecting rewards sets the window to 0.7; at exactly 0.7 the override
     * still applies, since the check is strictly greater.
     */
    public void changeWindowBrightness(boolean setBrightness) {
        if (DeviceUtility.getScreenBrightness(this) > 0.7){
            return;
        }

        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        if (setBrightness) {
            layoutParams.screenBrightness = 0.7f;
        } else {
            layoutParams.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE;
        }
        getWindow().setAttributes(layoutParams);
    }

    public void validateTabBadges() {
        ImageView imageView = (ImageView) mTabWidget.getChildTabViewAt(3).findViewById(R.id.tab_badge_view);
        ImageView imageView1 = (ImageView) mTabWidget.getChildTabViewAt(2).findViewById(R.id.tab_badge_view);
    }

    /**
     * Walks every tab view. It refreshes the descriptions of the offers and messages tabs and
     * gives only the current tab bold text and the primary color on both title and icon.
     */
    private void makeSelectedTabBold() {
        for (int i = 0; i < mTabWidget.getChildCount(); i++) {
            View tabView = mTabWidget.getChildTabViewAt(i);
            TriangleAdvanceTextView text = (TriangleAdvanceTextView) tabView.findViewById(R.id.tab_title);
            ImageView imageView = (ImageView) tabView.findViewById(R.id.tab_imageview);
            // Recomputes offerCount from stored offers and messageCountFinal from the wallet
            // service. This sits inside the loop, so it runs once per tab before indexes 3 and 4
            // read the values.
            updateOfferNotActivatedCount();
            setMessageNotificationCount();
            if (i==3){

                if (offerCount>0){
                    // A positive count is prefixed to the label, so 2 gives "2" followed by the
                    // offers_items text. Zero or less falls back to the plain tab title.
                    text.setContentDescription(offerCount+getString(R.string.offers_items));
                }else{
                    text.setContentDescription(getString(R.string.tab_host_tab_name_offers));
                }
            }
            if (i==4){
                if (messageCountFinal>0){
                    text.setContentDescription(messageCountFinal+getString(R.string.message));
                }else{
                    text.setContentDescription(getString(R.string.tab_host_tab_name_message_center));
                }
            }

            // Exactly one tab matches the current index and gets the primary styling; all others
            // are reset, which clears the previous selection.
            if (mTabHost.getCurrentTab() == i) {
                text.setTypeface(Typeface.DEFAULT_BOLD);
                text.setTextColor(getResources().getColor(R.color.primary));
                imageView.setColorFilter(ContextCompat.getColor(this, R.color.primary));
            } else {
                text.setTypeface(Typeface.DEFAULT);
                text.setTextColor(getResources().getColor(R.color.accent));
                imageView.setColorFilter(ContextCompat.getColor(this, R.color.accent));
            }
        }
    }

    /**
     * This method is used to load side menu and performed on list item
     * click
     */
    public void openNavigationDrawer() {
        // Builds the drawer list on each call so the merge entry reflects the current merge
        // status. This activity serves as the adapter's context and item callback, and rows also
        // get a NavigationItemClickListener.
        navigationDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        mLVNavigationListView = (ListView) findViewById(R.id.activity_tab_host_navigation_list_view);
        crimsonNavigationDrawerListAdapter = new TriangleNavigationDrawerListAdapter(this, loadNavigationDrawerTitle(), this);
        mLVNavigationListView.setAdapter(crimsonNavigationDrawerListAdapter);
        mLVNavigationListView.setOnItemClickListener(new NavigationItemClickListener(this));
    }

    public void openDrawer() {
        navigationDrawerLayout.openDrawer(Gravity.RIGHT);
    }

    public void closeDrawer() {
        navigationDrawerLayout.closeDrawers();
    }

    public void setDrawerLocked(boolean isLocked) {
        if(isLocked) {
            navigationDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        } else {
            navigationDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        }
    }

    /**
     * Return true if the stored user details have a merge status of SUBMITTED
     *
     * @return true if merge is submitted
     */
    public boolean getMergeStatus() {
        // Reads the stored user details as JSON; missing or unparsable data leaves the result
        // false.
        String userJsonString = TriangleAppPreferences.getInstance().get_LOYALTY_LOGGED_IN_USER_DETAILS();
        boolean mergeStatus = false;
        try {
            JSONObject userJson = new JSONObject(userJsonString);
            if (userJson.has("mergeStatus")) {
                // Compared case-insensitively, so "submitted" also counts as submitted.
                if (userJson.getString("mergeStatus").equalsIgnoreCase("SUBMITTED") ) {
                    mergeStatus = true;
                }
            }
        } catch (Exception e) {
        }
        return mergeStatus;
    }

    /**
     * This method is used to load side menu title
     */
    private ArrayList<String> loadNavigationDrawerTitle() {
        // Produces six or seven entries. The merge entry is included second only while merge is
        // not SUBMITTED, so its presence shifts every later entry's position by one.
        mNavigationList = new ArrayList<>();
        mNavigationList.add(getResources().getString(R.string.navigation_drawer_profile_title));
        if (!getMergeStatus()) {
            mNavigationList.add(getResources().getString(R.string.navigation_drawer_merge_title));
        }
        mNavigationList.add(getResources().getString(R.string.feedback_title));
        mNavigationList.add(getResources().getString(R.string.navigation_drawer_faq_title));
        mNavigationList.add(getResources().getString(R.string.navigation_drawer_contact_us_title));
        mNavigationList.add(getResources().getString(R.string.navigation_drawer_about_us_title));
        mNavigationList.add(getResources().getString(R.string.navigation_drawer_help_title));
        return mNavigationList;
    }


    @Override
    public void onClick(View v) {
        // Close only hides the drawer. Sign-out also opens the more screen with the logout title
        // and an empty position string.
        int id = v.getId();
        switch (id) {
            case R.id.layout_navigation_list_view_header_close_button:
                closeDrawer();
                break;

            case R.id.layout_navigation_list_view_footer_signout:
                closeDrawer();
                openNavigationItem("", getResources().getString(R.string.navigation_drawer_logout_title));
                break;
        }
    }

    @Override
    public void onClickItem(int position, String optionName) {
        closeDrawer();
        // Matches the tapped name case-insensitively against known titles, some given by fixed
        // resource IDs. Any match opens the more screen with the position as a string and the
        // name; an unmatched name only shows a "coming soon" toast.
        if (optionName.equalsIgnoreCase(getResources().getString(2131755753))) {
            openNavigationItem(String.valueOf(position), optionName);
        } else if (optionName.equalsIgnoreCase(getResources().getString(R.string.navigation_drawer_contact_us_title))) {
            openNavigationItem(String.valueOf(position), optionName);
        } else if (optionName.equalsIgnoreCase(getResources().getString(R.string.navigation_drawer_faq_title))) {
            openNavigationItem(String.valueOf(position), optionName);
        } else if (optionName.equalsIgnoreCase(getResources().getString(2131755749))) {
            openNavigationItem(String.valueOf(position), optionName);
        } else if (optionName.equalsIgnoreCase(getResources().getString(2131755752))) {
            openNavigationItem(String.valueOf(position), optionName);
        } else if (optionName.equalsIgnoreCase(getResources().getString(2131755747))) {
            openNavigationItem(String.valueOf(position), optionName);
        } else if (optionName.equalsIgnoreCase(getResources().getString(R.string.navigation_drawer_help_title))) {
            openNavigationItem(String.valueOf(position), optionName);
        } else if (optionName.equalsIgnoreCase(getResources().getString(R.string.navigation_drawer_about_us_title))) {
            openNavigationItem(String.valueOf(position), optionName);
        } else if (optionName.equalsIgnoreCase(getResources().getString(2131755506))) {
            openNavigationItem(String.valueOf(position), optionName);
        }else if (optionName.equalsIgnoreCase(getResources().getString(R.string.navigation_drawer_profile_title))) {
            openNavigationItem(String.valueOf(position), optionName);
        }else if (optionName.equalsIgnoreCase(getResources().getString(2131755755))) {
            openNavigationItem(String.valueOf(position), optionName);
        }else if (optionName.equalsIgnoreCase(getResources().getString(R.string.navigation_drawer_merge_title))) {
            openNavigationItem(String.valueOf(position), optionName);
        }else if (optionName.equalsIgnoreCase(getResources().getString(R.string.feedback_title))) {
            openNavigationItem(String.valueOf(position), optionName);
        } else {
            Toast.makeText(TriangleTabHostActivity.this, getResources().getString(R.string.option_coming_soon), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Starts the more screen with position as a string (empty for sign-out), the option name, and
     * isBankLoginOnly set to false.
     */
    public void openNavigationItem(String position, String optionName) {
        Intent intentNavigate = new Intent(this, TriangleMoreActivity.class);
        intentNavigate.putExtra("position", position);
        intentNavigate.putExtra("name", optionName);
        intentNavigate.putExtra("isBankLoginOnly",false);
        startActivity(intentNavigate);
    }

    /**
     * Takes the count as a decimal string, and a non-numeric value makes parseInt throw before any
     * view changes. The badge on tab 4 shows the text only when the count is above zero: "5" shows
     * 5, while "0" hides the badge. Both tab descriptions are then refreshed from the static
     * counts.
     */
    public void setMessageCount(String Count) {
        messageCountFinal = Integer.parseInt(Count);

        TextView messageCount;
        messageCount = (TextView) mTabWidget.getChildTabViewAt(4).findViewById(R.id.tab_badge_count_view);
        // The badge description is set even when the badge ends up hidden.
        messageCount.setContentDescription(messageCountFinal+getString(R.string.message));
        if (Integer.parseInt(Count)>0) {
            messageCount.setVisibility(View.VISIBLE);
            messageCount.setText(Count);
        } else {
            messageCount.setVisibility(View.GONE);
        }
        refreshTabsForContentDescription();
    }

    // setSaveOfferCount is called when the offer count broadcast is received
    public void setSaveOfferCount(String Count) {
        offerCount = Integer.parseInt(Count);

        TextView messageCount;
        messageCount = (TextView) mTabWidget.getChildTabViewAt(3).findViewById(R.id.tab_badge_count_view);

        // The badge on tab 3 is shown first and hidden again only if the trimmed value parses to
        // zero. So "0" hides it, while "4" leaves it showing 4.
        messageCount.setVisibility(View.VISIBLE);
        messageCount.setContentDescription(offerCount+getString(R.string.offers_items));
        messageCount.setText(Count);
        try {
            int count = Integer.parseInt(Count.trim());
            if (count==0){
                messageCount.setVisibility(View.GONE);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        // Updates the tab title descriptions so screen readers announce the new offer count.
        refreshTabsForContentDescription();
    }

    public boolean isNavigationDrawerOpen() {
        // Checks only the right-side drawer, the same edge that openDrawer opens.
        if (navigationDrawerLayout.isDrawerOpen(Gravity.RIGHT)) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Passes the base context through LocaleManager.setLocale before the activity attaches it,
        // ahead of any resource lookups in onCreate.
        super.attachBaseContext(LocaleManager.setLocale(newBase));
    }

    /**
     * Each call sends a fresh request whose result goes to a new MessageCenterCallback. After a
     * successful token refresh, that callback calls this method again to retry.
     */
    public void callMessageCenterAPI() {
        MessageCenterService messageCenterService = new MessageCenterService();
        messageCenterService.getResponse(null, "", null, new MessageCenterCallback(this));
    }

    @Override
    protected void onDestroy() {
        // Unregisters the receiver registered in onCreate, before the superclass teardown.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(offersCountReceiver);
        super.onDestroy();
    }


    /**
     * Uses the same description rules as makeSelectedTabBold but does not recompute counts or
     * restyle tabs. It relies on the static values that the calling setter has just stored.
     */
    private void refreshTabsForContentDescription() {
        for (int i = 0; i < mTabWidget.getChildCount(); i++) {
            View tabView = mTabWidget.getChildTabViewAt(i);
            TriangleAdvanceTextView text = (TriangleAdvanceTextView) tabView.findViewById(R.id.tab_title);
            ImageView imageView = (ImageView) tabView.findViewById(R.id.tab_imageview);

            if (i==3){
                if (offerCount>0){
                    text.setContentDescription(offerCount+getString(R.string.offers_items));
                }else{
                    text.setContentDescription(getString(R.string.tab_host_tab_name_offers));
                }
            }
            if (i==4){
                if (messageCountFinal>0){
                    text.setContentDescription(messageCountFinal+getString(R.string.message));
                }else{
                    text.setContentDescription(getString(R.string.tab_host_tab_name_message_center));
                }
            }

        }
    }
    /**
     * Counts only offers with offerActivated "N" and offerActivationRequired "Y". For example,
     * offers flagged N/Y, Y/Y and N/N give 1. If parsing fails partway, the count reached so far
     * is kept, and the method returns true in every case.
     */
    public boolean updateOfferNotActivatedCount() {
        // Count stored offers that require activation but are not yet activated
        String offersJsonString = TriangleAppPreferences.getInstance().get_LOYALTY_OFFER_DETAILS();
        OfferListResponse offerListObj;
        int count = 0;
        try {
            JSONObject offersJson = new JSONObject(offersJsonString);
            JSONArray offersListJsonArray = offersJson.getJSONArray("offers");
            for (int i = 0; i < offersListJsonArray.length(); i++) {
                // Each array element is converted back to a JSON string and mapped onto
                // OfferListResponse before its flags are checked.
                offerListObj = JsonUtils.fromJson(offersListJsonArray.get(i).toString(), OfferListResponse.class);
                if (offerListObj.getOfferActivated().equals("N")) {
                    if (offerListObj.getOfferActivationRequired().equals("Y")) {
                        count++;
                    }
                }
            }
        } catch (Exception e) {
            e.toString();
        }
        // Overwrites whatever count setSaveOfferCount last stored from a broadcast.
        offerCount =count;
        return true;
    }

    private void setMessageNotificationCount(){

        // Reads the unread count from the existing wallet service instance, the same source
        // MessageCenterCallback uses for the badge.
        messageCountFinal = WalletService.getExistingInstance().getUnreadMessageCenterCount();
    }
}
