/*
 * Hosts the bank screens as a child of a LoginTabHostActivity. It starts the MAS SDK when needed,
 * then installs a listener that sets the secondary-login flag and navigates away whenever MAS asks
 * for authentication. setupData builds the fragments once and shows the login fragment first.
 * Public methods let fragments push the transaction-history screens, open
 * CliInterruptOfferActivity for a result, and control the parent's drawer. onBackPressed and
 * onResume set the header and drawer lock from the fragment just left, the current MAS user and a
 * stored login flag.
 */
package com.dratabex.triangle.triangleActivity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;

import com.ca.mas.foundation.MAS;
import com.ca.mas.foundation.MASAuthenticationListener;
import com.ca.mas.foundation.MASConstants;
import com.ca.mas.foundation.MASOtpAuthenticationHandler;
import com.ca.mas.foundation.MASUser;
import com.ca.mas.foundation.auth.MASAuthenticationProviders;
import com.dratabex.triangle.R;
import com.dratabex.triangle.activity.BaseActivity;
import com.dratabex.triangle.fragment.BaseFragment;
import com.dratabex.triangle.triangleFragment.bankActivityFragment.TriangleBankOnlyCardViewIndividualTransactionHistory;
import com.dratabex.triangle.triangleFragment.bankActivityFragment.TriangleBankOnlyCardViewTransactionHistory;
import com.dratabex.triangle.triangleFragment.signUpActivityFragment.TriangleApplyForMasterCardFragment;
import com.dratabex.triangle.triangleUtils.CommonMethods;
import com.dratabex.triangle.triangleUtils.TriangleAppPreferences;

public class BankActivity extends BaseActivity implements BaseFragment.FragmentClickListener {
    /**
     * Each fragment field is created once in setupData and reused, except the individual-history
     * fragment, which is replaced on each add.
     */
    private BankLoginFragment bankFragment;
    private TriangleBankOnlyCardViewTransactionHistory triangleBankOnlyCardViewTransactionHistory;
    private TriangleBankOnlyCardViewIndividualTransactionHistory triangleBankOnlyCardViewIndividualTransactionHistory;
    private TriangleApplyForMasterCardFragment mCrimsonApplyForMasterCardFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank);
        // MAS state 3: SDK started
        if (MAS.getState(mContext) != 3) {
           new BankActivity.AsyncMASInit().execute();
        } else if ((MAS.getState(mContext) == 3)){
            MASAuthenticationListener();
        }
    }

    @Override
    protected void initUI() {

    }

    /**
     * This is a non-static inner class, so it reads the outer activity's mContext and can call
     * MASAuthenticationListener() directly.
     */
    class AsyncMASInit extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected Void doInBackground(Void... voids) {
            try {
                // The configuration file name and grant flow are set before MAS.start so that
                // start uses them.
                MAS.setConfigurationFileName("msso_config_android_prod.json");
                MAS.setGrantFlow(MASConstants.MAS_GRANT_FLOW_PASSWORD);
                MAS.start(mContext, true);

            } catch (Exception e) {
                e.printStackTrace();
                // The failure message is kept so onPostExecute skips installing the listener. If
                // the exception has a null message, resp stays null and only the state check then
                // blocks it.
                resp = e.getMessage();
            }
            return null;
        }

        private String resp;

        @Override
        protected void onProgressUpdate(Void... values) {

        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // Both conditions must hold: no recorded exception and the SDK reporting state 3.
            if (resp == null && MAS.getState(mContext) == 3) {
                MASAuthenticationListener();
            }
        }
    }


    @Override
    protected void setupData() {
        bankFragment = new BankLoginFragment();
        triangleBankOnlyCardViewTransactionHistory = new TriangleBankOnlyCardViewTransactionHistory();
        triangleBankOnlyCardViewIndividualTransactionHistory = new TriangleBankOnlyCardViewIndividualTransactionHistory();
        mCrimsonApplyForMasterCardFragment = new TriangleApplyForMasterCardFragment();
        // The login fragment is added only after all four instances exist, because the back and
        // result handlers dereference them.
        setBankFragment();
    }

    @Override
    public void onClick(View v, Bundle badle) {

    }

    @Override
    public void onBackPressed() {
        if (isNavigationOpen()) {
            closeDrawer();
        } else {
            // The name is read before super.onBackPressed(), so it names the fragment the user is
            // leaving rather than the one revealed.
            String fragmentNames = getCurrentFragmentName();
            super.onBackPressed();
            if (fragmentNames == null) {
                return;
            }
            // Fragments are matched by simple class name. Leaving transaction history restores the
            // login fragment's header, title and drawer, while leaving the card application only
            // hides the header.
            if (fragmentNames.equals(triangleBankOnlyCardViewTransactionHistory.getClass().getSimpleName())) {
                bankFragment.invalidateHeaderView();
                bankFragment.setToolBarTitle();
                drawerEnable(true);
            }else if (fragmentNames.equals(mCrimsonApplyForMasterCardFragment.getClass().getSimpleName())){
                bankFragment.hideHeader();
            }
        }
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // drawerEnable(true) is reached only when the SDK is started, no secondary login is
        // flagged and the current MAS user exists and is authenticated. Every other case passes
        // false.
        if (MAS.getState(mContext) == 3){
            if (!isbankAccountLogin() && MASUser.getCurrentUser() != null && MASUser.getCurrentUser().isAuthenticated()) {
                drawerEnable(true);
            }
            else
            {
                drawerEnable(false);
            }
        }else{
            drawerEnable(false);
        }
    }

    private void setBankFragment() {
        // The isAdded guard stops a second add of the same instance if setupData runs again.
        if (!bankFragment.isAdded()) {
            addFragment(bankFragment, false);
        }
    }

    public boolean bankFragmentVisibilityCheck()
    {
        if (bankFragment != null && bankFragment.isVisible())
        {
            return true;
        }
        else
        {
            return false;
        }
    }

    /**
     * These drawer helpers cast getParent(), so they throw if this activity is not embedded in a
     * LoginTabHostActivity.
     */
    public void setNavigationDrawer() {
        ((LoginTabHostActivity) getParent()).openNavigationDrawer();
    }

    public void openDrawer(){
        ((LoginTabHostActivity) getParent()).openDrawer();
    }

    public void closeDrawer(){
        ((LoginTabHostActivity) getParent()).closeDrawer();
    }

    public void drawerEnable(boolean visible){
        ((LoginTabHostActivity) getParent()).setDrawerLocked(visible);
    }

    private boolean isNavigationOpen(){
        return ((LoginTabHostActivity) getParent()).isNavigationDrawerOpen();
    }

    //For Bank only card  View Transaction history
    public void addBankOnlyCardTransactionHistoryFragment(Bundle args) {
        // The same instance is reused, and new arguments are applied only while it is not added.
        // Calls made while it is showing are ignored.
        if (!triangleBankOnlyCardViewTransactionHistory.isAdded()) {
            triangleBankOnlyCardViewTransactionHistory.setArguments(args);
            addFragment(triangleBankOnlyCardViewTransactionHistory, true);
        }
    }

    //For  Bank only card individual transaction history
    public void callBankOnlyIndividualTransactionHistoryFragment(Bundle args) {
        if (!triangleBankOnlyCardViewIndividualTransactionHistory.isAdded()) {
            // Each call adds a new instance that carries args, kept in the field for the isAdded
            // check.
            triangleBankOnlyCardViewIndividualTransactionHistory = new TriangleBankOnlyCardViewIndividualTransactionHistory();
            triangleBankOnlyCardViewIndividualTransactionHistory.setArguments(args);
            addFragment(triangleBankOnlyCardViewIndividualTransactionHistory, true);
        }
    }

    private boolean isbankAccountLogin(){
        SharedPreferences mLoginPrefs = getSharedPreferences("crimsonApp", Context.MODE_PRIVATE);
        // The default is true, so a missing key counts as "secondary login required" and keeps the
        // drawer call in onResume at false.
        return mLoginPrefs.getBoolean("secondary_login_required", true);
    }

    public void openCliOfferActivity(String cardType, String displayClipped){
        Intent cliIntent = new Intent(this, CliInterruptOfferActivity.class);
        cliIntent.putExtra("cardDetails", cardType);
        cliIntent.putExtra("cardOffer",displayClipped);
        // Request code 1 is the value onActivityResult checks before refreshing the login
        // fragment.
        startActivityForResult(cliIntent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        if (requestCode == 1) {
            // Only RESULT_OK triggers the refresh. The local refresh runs first, then the profile
            // is fetched again through MAS.
            if (resultCode == RESULT_OK) {
                bankFragment.refreshAfterCLI();
                bankFragment.retrieveProfileMAS();
            }
        }
    }

    public void openOmpOmrDialogue() {
        bankFragment.openStepOverToLoyaltyCustomDialog();
    }

    public void MASAuthenticationListener() {
        // Installing the listener replaces any earlier one. OTP requests are left unhandled by
        // this body.
        MAS.setAuthenticationListener(new MASAuthenticationListener() {
            @Override
            public void onAuthenticateRequest(Context context, long operationId, MASAuthenticationProviders providers) {
                // The flag is stored before navigating, so the next screen and
                // isbankAccountLogin() see a secondary login as required.
                TriangleAppPreferences.getInstance().setSecondaryLoginRequired(true);
                CommonMethods.getInstance().navigation(mContext);
            }

            @Override
            public void onOtpAuthenticateRequest(Context context, MASOtpAuthenticationHandler masOtpAuthenticationHandler) {

            }

        });
    }
}
