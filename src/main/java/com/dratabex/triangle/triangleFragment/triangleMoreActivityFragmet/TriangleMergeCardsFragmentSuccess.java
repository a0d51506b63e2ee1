/*
 * Shows the merge result screen. initUI displays the balance stored on the device, and the Home
 * button returns to the activity's home fragment. setupData resets two retry flags and fetches the
 * customer profile through CDS_CustomerProfileService. If the profile reports mergeStatus
 * "PENDING", an alert tells the user to sign in again; confirming it stores a secondary-login flag
 * and then navigates. On failure, a 500 is retried once at once, and a 401 or 403 gets one JWT
 * refresh followed by a repeat. Other codes go to shared CommonMethods handlers.
 */
package com.dratabex.triangle.triangleFragment.triangleMoreActivityFragmet;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.dratabex.triangle.R;
import com.dratabex.triangle.fragment.BaseFragment;
import com.dratabex.triangle.triangleActivity.TriangleMoreActivity;
import com.dratabex.triangle.triangleInterface.VolleyCallback;
import com.dratabex.triangle.triangleService.AccountGetJWTService;
import com.dratabex.triangle.triangleService.CDS_CustomerProfileService;
import com.dratabex.triangle.triangleUtils.CommonMethods;
import com.dratabex.triangle.triangleUtils.FirebaseAnalyticsUtil;
import com.dratabex.triangle.triangleUtils.TriangleAppPreferences;
import com.dratabex.triangle.utils.CIAMCommonHeader;
import com.dratabex.triangle.widget.AdvanceAlertDialog;
import com.dratabex.triangle.widget.AdvanceProgressDialog;
import com.dratabex.trianglelib.util.Utility;

import org.json.JSONException;
import org.json.JSONObject;

public class TriangleMergeCardsFragmentSuccess extends BaseFragment implements View.OnClickListener {

    private TextView mBalanceTextView;
    private TriangleMoreActivity crimsonMoreActivity;
    private Button mBtMoreChangeNameSuccess;
    /**
     * Set after the first 500, so the profile request repeats only once; cleared in setupData.
     */
    private boolean mServerErrorRetried;
    /**
     * Set before the single JWT refresh and cleared in setupData. Once it is set, a further 401 or
     * 403 matches no branch, and only the progress dialog is dismissed.
     */
    private boolean mTokenRefreshed;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.merge_cards_fragment_success, container, false);
        // As in the step-two screen, this makes the root clickable so taps on empty areas do not
        // reach views behind it.
        view.setOnClickListener(null);
        return view;
    }

    @Override
    protected void setupData() {
        // Reset before each fetch started from setupData, so every fresh load gets one 500 retry
        // and one token refresh. Repeats started from the callbacks do not reset them.
        mServerErrorRetried = false;
        mTokenRefreshed = false;
        callCustomerProfileService();

    }


    @Override
    protected void setUpHeaderView() {
        setHeader(R.string.triangle_more_header_text);
        setBackPressed();
        setNavigationTitleContentDescription(getString(R.string.triangle_nav_more_header_text));
    }

    @Override
    protected void initUI(View view) {
        crimsonMoreActivity= (TriangleMoreActivity) mContext;
        mBtMoreChangeNameSuccess = (Button) view.findViewById(R.id.bt_more_homescreen);
        mBalanceTextView = (TextView) view.findViewById(R.id.triangle_balance_text);
        // Shows the balance already stored on the device; the profile fetch below never updates
        // this text.
        String loyaltyCardBalance = getLoyaltyCardBalance();
        mBalanceTextView.setText(Html.fromHtml(Utility.getFormatedMoney(loyaltyCardBalance,Boolean.TRUE)));
        mBtMoreChangeNameSuccess.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bt_more_homescreen) {
            FirebaseAnalyticsUtil.logEvent(getActivity(), FirebaseAnalyticsUtil.FIRE_BASE_BUTTON_NAME_MORE_MERGE_SUCCESS_HOME,
                    FirebaseAnalyticsUtil.FIRE_BASE_EVENT_NAME_MORE_MERGE_SUCCESS_HOME);
            crimsonMoreActivity.moveHomeFragment();
        }
    }

    /**
     * Returns the top-level "balance" of the stored user details, or null when the JSON cannot be
     * parsed or has no "balance".
     */
    private String getLoyaltyCardBalance(){
        String loyaltyLoggedInUserDetails = TriangleAppPreferences.getInstance()
                .get_LOYALTY_LOGGED_IN_USER_DETAILS();
        String balance = null;
        try {
            JSONObject accountWithLoyalty = new JSONObject(loyaltyLoggedInUserDetails);
            balance= accountWithLoyalty.getString("balance");
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        return balance;
    }


    public void callCustomerProfileService() {
        // A new progress dialog is shown on every attempt, and each callback dismisses it before
        // any retry starts.
        mAdvanceProgressDialog = new AdvanceProgressDialog(mContext);
        mAdvanceProgressDialog.setMessage(R.string.triangle_please_wait);
        mAdvanceProgressDialog.show();

        CDS_CustomerProfileService cdsCustomerProfileService = new CDS_CustomerProfileService();
        // Sent with the GIGYA_TOKEN header constant and no request body.
        cdsCustomerProfileService.getResponse(mContext, null, CIAMCommonHeader.GIGYA_TOKEN,
                null, new VolleyCallback() {
                    @Override
                    public void onSuccessResponse(String result, String pResponseText) {
                        mAdvanceProgressDialog.dismiss();
                        try {
                            JSONObject loyaltyJSONObject = new JSONObject(result);
                            // The id is read and discarded. If "loyalty" exists without "id",
                            // an empty string is read instead.
                            if (loyaltyJSONObject.has("loyalty")) {
                                JSONObject jsonLoyalty = loyaltyJSONObject.getJSONObject("loyalty");
                                jsonLoyalty.optString("id");
                            }
                            // The result is parsed a second time here. A missing "mergeStatus"
                            // throws and is only logged, so nothing is shown. The comparison is
                            // exact and case-sensitive: only "PENDING" opens the alert, and any
                            // other status leaves the screen as it is.
                            JSONObject jsonObject = new JSONObject(result);
                            String mMergeStatus=jsonObject.getString("mergeStatus");
                            if (mMergeStatus.equals("PENDING")) {
                                showAlertDialog();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onFailureResponse(String result, int pErrorCode) {
                        mAdvanceProgressDialog.dismiss();
                        // A first 500 repeats the profile request straight away.
                        if (pErrorCode == 500 && !mServerErrorRetried) {
                            // A second 500 skips this branch and reaches the 500-series alert
                            // below.
                            mServerErrorRetried = true;
                            callCustomerProfileService();
                        } else if ((pErrorCode == 401
                                || pErrorCode == 403) && !mTokenRefreshed) {
                            mTokenRefreshed = true;
                            // On a first 401 or 403, refresh the JWT and repeat the request. If the
                            // refresh fails, the user goes to the login flow.
                            AccountGetJWTService accountGetJWTService = new AccountGetJWTService();
                            accountGetJWTService.getResponse(mContext, null, null, new VolleyCallback() {


                                @Override
                                public void onSuccessResponse(String result, String pResponseText) {
                                    callCustomerProfileService();
                                }

                                @Override
                                public void onFailureResponse(String result, int pErrorCode) {
                                    moveToLoginScreen();
                                }
                            });
                        } else if (pErrorCode == 3) {
                            // Code 3 is passed to show403Gen01ErrorHandleAlert together with the
                            // result text and the activity.
                            CommonMethods.getInstance().show403Gen01ErrorHandleAlert(mContext, result, getActivity(), pErrorCode);
                        } else if (pErrorCode == 2) {
                            // Code 2 goes straight through navigation() with no alert.
                            CommonMethods.getInstance().navigation(getActivity());
                        } else if (pErrorCode == 5 || pErrorCode == 500 || pErrorCode == 501 || pErrorCode == 502 || pErrorCode == 503) {
                            // Covers codes 5 and 500 to 503; a 500 reaches here only after its
                            // single retry. Codes not listed get no handling beyond the dismissed
                            // progress dialog.
                            CommonMethods.getInstance().show500SeriesErrorHandleAlertAndMove(mContext, result, getActivity(), pErrorCode);
                        }
                    }

                });

    }



    /**
     * Uses the same CommonMethods.navigation path as error code 2 and a failed token refresh.
     */
    public void moveToLoginScreen(){
        CommonMethods.getInstance().navigation(getActivity());
    }

    /**
     * Writes secondary_login_required=true to the private "crimsonApp" preferences. apply()
     * updates the in-memory values at once and writes to disk in the background. The returned 1 is
     * constant, and the caller ignores it.
     */
    final int setStatusToShowSignInScreen() {
        final SharedPreferences sharedPreferences = getActivity().getSharedPreferences(
                "crimsonApp", Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("secondary_login_required", true);
        editor.apply();
        return 1;

    }

    /**
     * Shows the merge-pending alert; confirming it sends the user back to sign in.
     */
    final void showAlertDialog() {
        mAdvanceAlertDialog = new AdvanceAlertDialog(mContext);
        mAdvanceAlertDialog.setTitleAndMessageAlertDialog(getString(R.string.triangle_secondary_login),
                getResources().getString(R.string.triangle_merge_pending_alert_msg));
        mAdvanceAlertDialog.getBuilder().setNegativeButton(2131755774,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mAdvanceAlertDialog.dismiss();
                        // The flag is stored before navigating, so it is already in the
                        // preferences when navigation() runs.
                        setStatusToShowSignInScreen();
                        moveToLoginScreen();
                    }
                });
        mAdvanceAlertDialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only logs the screen name; the profile fetch runs from setupData, not on every resume.
        FirebaseAnalyticsUtil.setScreenFragmentName(getActivity(), FirebaseAnalyticsUtil.FIRE_BASE_SCREEN_NAME_MORE_MERGE_SUCCESS, null);
    }
}
