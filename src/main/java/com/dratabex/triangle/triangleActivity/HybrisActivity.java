/*
 * Hosts HybrisLoginFragment inside a LoginTabHostActivity parent and overlays screen-set plugin
 * fragments for two-factor verification and forced password change. setupData adds the login
 * fragment. Each show method builds a GSPluginFragment with the caller's regToken. When that
 * screen set reports it has finished, the method removes the overlay and calls
 * accountsfinalizeRegistration with the same token. pluginFragment holds the shared state: it is
 * non-null while an overlay is shown, and the back press uses it to decide between closing the
 * overlay and leaving. The drawer helpers cast getParent(), so the activity must run inside
 * LoginTabHostActivity.
 */
package com.dratabex.triangle.triangleActivity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import com.ca.mas.foundation.MASUser;
import com.dratabex.triangle.CTFSApplication;
import com.dratabex.triangle.R;
import com.dratabex.triangle.activity.BaseActivity;
import com.dratabex.triangle.fragment.BaseFragment;
import com.dratabex.triangle.triangleUtils.FirebaseAnalyticsUtil;
import com.dratabex.trianglelib.db.AppPreference;
import com.gigya.socialize.GSException;
import com.gigya.socialize.GSObject;
import com.gigya.socialize.android.GSPluginFragment;
import com.gigya.socialize.android.event.GSPluginListener;

public class HybrisActivity extends BaseActivity implements BaseFragment.FragmentClickListener {

    HybrisLoginFragment hybrisFragment;
    /**
     * Non-null only while a screen-set overlay is added; cleared when it finishes or on back
     * press.
     */
    GSPluginFragment pluginFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_holder);
    }

    @Override
    protected void setupData() {
        // Creates the login fragment that the screen-set callbacks later finalize through
        // accountsfinalizeRegistration.
        hybrisFragment = new HybrisLoginFragment();
        setHybrisFragment();
    }

    @Override
    protected void initUI() {

    }


    @Override
    public void onBackPressed() {

        // With no overlay, a bank-account login flag, a missing MAS user or an unauthenticated
        // one, do the default back press only.
        if (pluginFragment == null && (isbankAccountLogin() || MASUser.getCurrentUser() == null || !MASUser.getCurrentUser().isAuthenticated())) {
            super.onBackPressed();
            return;
        }
        // An authenticated user with no overlay also finishes this activity; with an overlay, only
        // the overlay is removed.
        if(pluginFragment== null) {
            super.onBackPressed();
            finish();
        }else{
            mContext.getSupportFragmentManager().beginTransaction().remove(pluginFragment).commit();
            pluginFragment= null;
        }
    }

    @Override
    public void onClick(View view, Bundle bundle) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Passes false to the parent's setDrawerLocked on every resume.
        drawerEnable(false);

        // Refreshes only when no other fragment is current and the login fragment is visible.
        if (getCurrentFragmentName() == null) {
            if (hybrisFragment != null && hybrisFragment.isVisible()) {
                hybrisFragment.refreshData();
            }

        }
    }

    private void setHybrisFragment() {
        // Guards against adding the same fragment twice, for example if setupData runs again.
        if (!hybrisFragment.isAdded()) {
            addFragment(hybrisFragment, false);
        }
    }

    /**
     * Works only with a LoginTabHostActivity parent, otherwise the cast throws.
     */
    public void setNavigationDrawer()
    {
        ((LoginTabHostActivity)getParent()).openNavigationDrawer();
    }

    public void openDrawer()
    {
        ((LoginTabHostActivity)getParent()).openDrawer();
    }

    public void drawerEnable(boolean drawerEnabled)
    {
        ((LoginTabHostActivity)getParent()).setDrawerLocked(drawerEnabled);
    }

    /**
     * An absent "secondary_login_required" flag counts as true.
     */
    private boolean isbankAccountLogin() {
        SharedPreferences prefs = getSharedPreferences("crimsonApp", Context.MODE_PRIVATE);
        return prefs.getBoolean("secondary_login_required", true);
    }

    /**
     * Opens the two-factor verification screen set with the registration token and finalizes with
     * that token once the user finishes.
     */
    public void showCIAMTFAScreenset(final String _regToken) {

        GSObject params = new GSObject();
        params.put("screenSet", "CIAM-LoginSignIn");
        params.put("startScreen", "gigya-tfa-verification-screen");
        params.put("regToken", _regToken);
        // Any locale containing "fr", such as "fr_CA", gets French; every other locale gets
        // English.
        if (AppPreference.getInstance().getLocale().contains("fr")) {
            params.put("lang", "fr");
        } else {
            params.put("lang", "en");
        }
        pluginFragment = GSPluginFragment.newInstance("accounts.screenSet", params);

        pluginFragment.setPluginListener(new GSPluginListener() {

            @Override
            public void onError(GSPluginFragment sender,GSObject error) { }

            @Override
            public void onLoad(GSPluginFragment sender, GSObject event) { }

            @Override
            public void onEvent(GSPluginFragment sender, GSObject event) {
                try {
                    // Only a "hide" event with reason "finished" ends the flow; a GSException from
                    // reading the event is only printed and the overlay stays.
                    if(event.getString("eventName").equalsIgnoreCase("hide")&&
                            event.getString("reason").equalsIgnoreCase("finished")){
                        mContext.getSupportFragmentManager().beginTransaction().remove(pluginFragment).commit();
                        pluginFragment = null;

                        // Records the two-factor success for analytics before finalizing the
                        // registration.
                        FirebaseAnalyticsUtil.setScreenFragmentName(CTFSApplication.getInstance().getActivityContext(), FirebaseAnalyticsUtil.FIRE_BASE_SCREEN_NAME_LOYALTY_SIGN_IN_TFA_SUCCESSFULL, null);
                        FirebaseAnalyticsUtil.logEventForEventName(CTFSApplication.getInstance().getActivityContext(), FirebaseAnalyticsUtil.FIRE_BASE_ITEM_ID_LOYALTY_SIGN_IN_TFA_SUCCESSFULL, FirebaseAnalyticsUtil.FIRE_BASE_ITEM_NAME_SIGN_IN_TFA_SUCCESSFULL, FirebaseAnalyticsUtil.FIRE_BASE_CUSTOM_EVENT_NAME_LOYALTY_SIGNIN_TFA_SUCCESSFUL);
                        hybrisFragment.accountsfinalizeRegistration(_regToken);
                    }
                } catch (GSException e) {
                    e.printStackTrace();
                }
            }
        });

        // Added over the login fragment's container with the tag "screenSet"; removal goes by the
        // stored reference.
        mContext.getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, pluginFragment, "screenSet").commit();
    }


    /**
     * Same flow as showCIAMTFAScreenset but starts at the password-change screen and logs no
     * analytics.
     */
    public void showGigyaPasswordChangeScreenSet(final String _regToken) {
        GSObject params = new GSObject();
        params.put("screenSet", "CIAM-LoginSignIn");
        params.put("startScreen", "gigya-password-change-required-screen");
        params.put("regToken", _regToken);
        if (AppPreference.getInstance().getLocale().contains("fr")) {
            params.put("lang", "fr");
        } else {
            params.put("lang", "en");
        }
        pluginFragment = GSPluginFragment.newInstance("accounts.screenSet", params);

        pluginFragment.setPluginListener(new GSPluginListener() {

            @Override
            public void onError(GSPluginFragment sender,GSObject error) { }

            @Override
            public void onLoad(GSPluginFragment sender, GSObject event) { }

            @Override
            public void onEvent(GSPluginFragment sender, GSObject event) {
                try {
                    if(event.getString("eventName").equalsIgnoreCase("hide")&&
                            event.getString("reason").equalsIgnoreCase("finished")){
                        mContext.getSupportFragmentManager().beginTransaction().remove(pluginFragment).commit();
                        pluginFragment = null;
                        hybrisFragment.accountsfinalizeRegistration(_regToken);
                    }
                } catch (GSException e) {
                    e.printStackTrace();
                }             }
        });

        mContext.getSupportFragmentManager().beginTransaction().add(R.id.fragment_container,pluginFragment,"screenSet").commit();
    }

}
