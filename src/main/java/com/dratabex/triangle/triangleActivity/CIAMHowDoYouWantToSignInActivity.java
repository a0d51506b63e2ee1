/*
 * Shows the sign-in choice screen by adding a single fragment with an isJoinNow flag taken from
 * the launching intent. It can also open the registration screen set over it, which sends finished
 * or "loyaltylogin" events to loyalty sign-in with the submitted email and "banklogin" events to
 * payment sign-in. pluginFragment marks an open screen set so the back button removes it first.
 */
package com.dratabex.triangle.triangleActivity;

import android.os.Bundle;
import android.view.View;

import com.dratabex.triangle.R;
import com.dratabex.triangle.activity.BaseActivity;
import com.dratabex.triangle.fragment.BaseFragment;
import com.dratabex.triangle.triangleFragment.ciamWantToSignInActivityFragment.CIAMHowDoYouWantToSignInFragment;
import com.dratabex.triangle.triangleUtils.CommonMethods;
import com.dratabex.trianglelib.db.AppPreference;
import com.gigya.socialize.GSException;
import com.gigya.socialize.GSObject;
import com.gigya.socialize.android.GSPluginFragment;
import com.gigya.socialize.android.event.GSPluginListener;

import org.json.JSONObject;

/**
 * Want to SignIn screen Activity component to launch
 * CIAMHowDoYouWantToSignInFragment
 */
public class CIAMHowDoYouWantToSignInActivity extends BaseActivity implements BaseFragment.FragmentClickListener {
    private CIAMHowDoYouWantToSignInFragment ciamWantToSignInFragment;
    GSPluginFragment pluginFragment;
    /**
     * Set from the registration form's email on submit and passed on to loyalty sign-in.
     */
    String RegistrationEmailId="";
    /**
     * Defaults to false when the intent has no extras. With extras but no "isJoinNow" key,
     * getBoolean also returns false.
     */
    private boolean isJoinNow = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_triangle_want_to_sign_in);
    }

    @Override
    protected void initUI() {

    }

    @Override
    protected void setupData() {
        // The fragment is created here and not in initUI, which is empty, so it exists before
        // being added.
        ciamWantToSignInFragment = new CIAMHowDoYouWantToSignInFragment();

        if(getIntent().getExtras() != null) {
            isJoinNow = getIntent().getExtras().getBoolean("isJoinNow");
        }else{
            isJoinNow = false;
        }
        setTriangleWantToSignInScreenFragment();
    }

    /**
     * Builds the arguments fresh on each call and adds the fragment only if it is not already
     * attached.
     */
    private void setTriangleWantToSignInScreenFragment() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isJoinNow", isJoinNow);

        // Only one instance of this fragment is created
        if (ciamWantToSignInFragment!=null && !ciamWantToSignInFragment.isAdded()) {
            ciamWantToSignInFragment.setArguments(bundle);
            addFragment(ciamWantToSignInFragment, false);
        }
    }


    /**
     * This follows the same flow as the carousel activity's registration method, with sign-in
     * launched from this activity.
     */
    public void openCIAMRegistrationScreen()
    {
        GSObject params = new GSObject();
        params.put("screenSet", "CIAM-Registration");

        if (AppPreference.getInstance().getLocale().contains("fr"))
        {
            params.put("lang", "fr");
            params.put("regSource", "*/fr/*");
        } else {
            params.put("lang", "en");
            params.put("regSource", "*/en/*");
        }
        pluginFragment = GSPluginFragment.newInstance("accounts.screenSet", params);

// Set the handler method for the various events triggered by the plugin.
        pluginFragment.setPluginListener(new GSPluginListener() {
            @Override
            public void onEvent(GSPluginFragment target, GSObject event) {

                // Handle events here according to their data.
                try {
                    String eventName = event.getString("eventName");
                    // Parse failures are swallowed, so a malformed form model keeps the earlier
                    // email.
                    if(eventName.equalsIgnoreCase("submit"))
                    {
                        try
                        {
                            String data = event.getString("formModel");
                            JSONObject jsonObjectdata = new JSONObject(data);
                            if(jsonObjectdata.has("email"))
                            {
                                RegistrationEmailId = jsonObjectdata.getString("email");
                            }

                        }
                        catch (Exception e)
                        {

                        }

                    }


                    // Only a hide with reason "finished" moves on to sign-in, and other reasons
                    // leave the screen set as it is.
                    if(eventName.equalsIgnoreCase("hide"))
                    {
                        String reason = event.getString("reason");
                        if(reason.equalsIgnoreCase("finished"))
                        {
                            CommonMethods.getInstance().showCarouselHybrisSignIn(CIAMHowDoYouWantToSignInActivity.this, RegistrationEmailId);
                        }
                    }
                    else if(eventName.equalsIgnoreCase("loyaltylogin"))
                    {
                        CommonMethods.getInstance().showCarouselHybrisSignIn(CIAMHowDoYouWantToSignInActivity.this, RegistrationEmailId);
                    }
                    else if(eventName.equalsIgnoreCase("banklogin"))
                    {
                        CommonMethods.getInstance().showCarouselBankSignIn(CIAMHowDoYouWantToSignInActivity.this);
                    }
                } catch (GSException e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onError(GSPluginFragment target, GSObject error) {
            }

            @Override
            public void onLoad(GSPluginFragment target, GSObject event) {
            }
        });
        // Uses the same container and "screenSet" tag as the carousel activity's screen-sets.
        mContext.getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, pluginFragment, "screenSet").commit();
    }

    /**
     * Unlike the carousel activity, the normal path does not call finish() after
     * super.onBackPressed().
     */
    @Override
    public void onBackPressed() {
        if(pluginFragment==null)
        {
            super.onBackPressed();
        }
        else
        {
            mContext.getSupportFragmentManager().beginTransaction().remove(pluginFragment).commit();
            pluginFragment=null;
        }
    }

    @Override
    public void onClick(View view, Bundle bundle) {
    }
}
