/*
 * Runs the second step of merging loyalty cards. The other card's number and an opaque "data"
 * value come in through the fragment arguments. The screen shows the last four digits of both
 * cards and the stored balance, which it reads from the logged-in user details saved in
 * TriangleAppPreferences. Continue posts the data through LoyaltyMergeService and hands success to
 * TriangleMoreActivity. Failures are routed by error code, with at most one JWT refresh per press,
 * guarded by mAuthRetried. Cancel returns to the activity's home fragment.
 */
package com.dratabex.triangle.triangleFragment.triangleMoreActivityFragmet;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import com.dratabex.triangle.R;
import com.dratabex.triangle.fragment.BaseFragment;
import com.dratabex.triangle.triangleActivity.TriangleMoreActivity;
import com.dratabex.triangle.triangleInterface.VolleyCallback;
import com.dratabex.triangle.triangleService.AccountGetJWTService;
import com.dratabex.triangle.triangleService.LoyaltyMergeService;
import com.dratabex.triangle.triangleUtils.CommonMethods;
import com.dratabex.triangle.triangleUtils.FirebaseAnalyticsUtil;
import com.dratabex.triangle.triangleUtils.TriangleAppPreferences;
import com.dratabex.triangle.widget.AdvanceAlertDialog;
import com.dratabex.triangle.widget.AdvanceProgressDialog;
import com.dratabex.triangle.widget.TriangleAdvanceButton;
import com.dratabex.triangle.widget.TriangleAdvanceTextView;
import com.dratabex.trianglelib.util.Utility;

import org.json.JSONException;
import org.json.JSONObject;

public class TriangleMergeCardsFragmentStep2 extends BaseFragment implements View.OnClickListener {
    /**
     * Full value of the "cardNumber" argument, kept untrimmed, unlike mCardNumber.
     */
    private String mMergeLoyaltyCardNumber;
    /**
     * Replaced in onCreateView by the "cardNumber" argument, then cut to its last four characters
     * in initUI.
     */
    private String mCardNumber = "0000-0000-0000-0000";
    /**
     * Opaque "data" argument, sent unchanged as the only field of the merge request body.
     */
    private String mData;
    private TriangleAdvanceTextView mCurrentCardNumber;
    private TriangleAdvanceTextView mNewCardNumber;
    private TriangleAdvanceTextView mNewCardBalance;
    private TriangleAdvanceTextView mCurrentCardBalance;
    TriangleMoreActivity mCrimsonMoreActivity;
    /**
     * Allows one JWT refresh per Continue press. onClick clears it and the failure handler sets it
     * before refreshing. The repeated merge does not clear it, so a second authorization failure
     * falls through to the later error branches.
     */
    private boolean mAuthRetried;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.triangle_merged_card_step2, null);
        // Setting a click listener, even a null one, makes the root view clickable, so taps on
        // empty areas are consumed here instead of reaching views behind the fragment.
        view.setOnClickListener(null);
        mCrimsonMoreActivity=(TriangleMoreActivity)mContext;
        Bundle bundle=this.getArguments();
        // Both fields read the same "cardNumber" key. The arguments must contain it, because
        // initUI calls substring on mCardNumber.
        mCardNumber =bundle.getString("cardNumber");
        mData= bundle.getString("data");
        mMergeLoyaltyCardNumber = bundle.getString("cardNumber");
        return view;
    }


    @Override
    protected void setupData() {

    }

    @Override
    protected void setUpHeaderView() {
        setBackPressed();
        setHeader(R.string.triangle_more_header_text);
        setNavigationTitleContentDescription(getString(R.string.triangle_nav_home_header_text));
    }

    @Override
    protected void initUI(View view) {
        TriangleAdvanceButton btContinue = (TriangleAdvanceButton) view.findViewById(R.id.bt_merge_continue_step2);
        TriangleAdvanceTextView txtCancel = (TriangleAdvanceTextView) view.findViewById(R.id.txt_cancel);

        mNewCardBalance = (TriangleAdvanceTextView)view.findViewById(R.id.tv_merge_new_card_balance);
        mNewCardNumber = (TriangleAdvanceTextView)view.findViewById(R.id.tv_merge_new_card_number);

        mCurrentCardBalance =(TriangleAdvanceTextView) view.findViewById(R.id.tv_merge_current_card_balance);
        mCurrentCardNumber = (TriangleAdvanceTextView)view.findViewById(R.id.tv_merge_current_card_number);

        // Both balance views below show this same stored balance, formatted by
        // Utility.getFormatedMoney.
        String loyaltyCardBalance = getLoyaltyCardBalance();
        mNewCardBalance.setText(Html.fromHtml(Utility.getFormatedMoney(loyaltyCardBalance,Boolean.TRUE)));
        // Keeps the last four characters, so "1111222233334444" becomes "4444". A value shorter
        // than four characters would make substring throw.
        mCardNumber = mCardNumber.substring(mCardNumber.length()-4,mCardNumber.length());

        String cardNumber = mCardNumber;
        mNewCardNumber.setText("# XXXX XXXX XXXX "+cardNumber);

        mCurrentCardBalance.setText(Html.fromHtml(Utility.getFormatedMoney(loyaltyCardBalance,Boolean.TRUE)));
        String loyaltyCardNumber = getMaskedLoyaltyCardNumber();
        // getMaskedLoyaltyCardNumber already returns the text from index 12 on, so for a 16-digit
        // number this takes the same four digits again. For a longer number it trims the text to
        // the final four.
        loyaltyCardNumber = loyaltyCardNumber.substring(loyaltyCardNumber.length()-4,loyaltyCardNumber.length());
        mCurrentCardNumber.setText("# XXXX XXXX XXXX "+loyaltyCardNumber);

        btContinue.setOnClickListener(this);
        txtCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.bt_merge_continue_step2) {
            FirebaseAnalyticsUtil.logEvent(getActivity(), FirebaseAnalyticsUtil.FIRE_BASE_BUTTON_NAME_MORE_MERGE_STEP2_CONTINUE,
                    FirebaseAnalyticsUtil.FIRE_BASE_EVENT_NAME_MORE_MERGE_STEP2_CONTINUE);
            // Each new Continue press restores the single-refresh allowance before the merge
            // starts.
            mAuthRetried = false;
            getMergeLoyalty();
        } else if (i == R.id.txt_cancel) {
            FirebaseAnalyticsUtil.logEvent(getActivity(), FirebaseAnalyticsUtil.FIRE_BASE_BUTTON_NAME_MORE_MERGE_STEP2_CANCEL,
                    FirebaseAnalyticsUtil.FIRE_BASE_EVENT_NAME_MORE_MERGE_STEP2_CANCEL);
            showWarningDialog();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        FirebaseAnalyticsUtil.setScreenFragmentName(getActivity(), FirebaseAnalyticsUtil.FIRE_BASE_SCREEN_NAME_MORE_MERGE_STEP2, null);
         setBackPressed();
    }

    /**
     * Builds a full-width dialog from the sign-out warning layout, with a header and body supplied
     * by the caller. Cancel and the close icon only dismiss it; Home dismisses it and moves the
     * activity to its home fragment.
     */
    private void showCancelMergeWarningDialog(String strHeader, String strBody){
        final Dialog cancelMergeDialog = new Dialog(getActivity());
        cancelMergeDialog.setContentView(R.layout.triangle_sign_out_warning_dailog);
        Window window = cancelMergeDialog.getWindow();
        if (window != null) {
            // Full width, height wraps the content
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        final TriangleAdvanceTextView txtSignOutHeading = (TriangleAdvanceTextView) cancelMergeDialog.findViewById(R.id.tv_signout_header);
        final TriangleAdvanceTextView txtMessage = (TriangleAdvanceTextView)cancelMergeDialog.findViewById(R.id.tv_signout_message);

        txtSignOutHeading.setText(strHeader);
        txtMessage.setText(strBody);
        final TriangleAdvanceButton btnHome = (TriangleAdvanceButton) cancelMergeDialog.findViewById(R.id.bt_home);
        final ImageView imgClose = (ImageView) cancelMergeDialog.findViewById(R.id.img_close);
        final TriangleAdvanceButton btnCancel = (TriangleAdvanceButton) cancelMergeDialog.findViewById(R.id.bt_cancel);

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cancelMergeDialog.dismiss();
            }
        });


        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cancelMergeDialog.dismiss();
            }
        });


        btnHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cancelMergeDialog.dismiss();
                mCrimsonMoreActivity.moveHomeFragment();
            }
        });

        cancelMergeDialog.show();
    }

    public void getMergeLoyalty() {
        // A new progress dialog is created on every call, including the repeat after a JWT
        // refresh. Each callback dismisses it before doing anything else.
        mAdvanceProgressDialog = new AdvanceProgressDialog(mContext);
        mAdvanceProgressDialog.setMessage(R.string.triangle_please_wait);
        mAdvanceProgressDialog.show();

        LoyaltyMergeService isLoyaltyMergeService = new LoyaltyMergeService();
        isLoyaltyMergeService.getResponse(getActivity(),getJsonBodyMergeLoyalty(), null, new VolleyCallback() {
            @Override
            public void onSuccessResponse(String result, String pResponseText) {
                mAdvanceProgressDialog.dismiss();
                // No response data is used; the activity's setMergeCardsSuccess takes over from
                // here.
                mCrimsonMoreActivity.setMergeCardsSuccess();
            }

            @Override
            public void onFailureResponse(String result, int pErrorCode) {
                mAdvanceProgressDialog.dismiss();
                // On an authorization failure or 403, refresh the JWT once and re-run the whole merge.
                // If the refresh fails, remember-me users get an error alert and others are sent
                // through navigation().
                if ((CommonMethods.ValidateGigyaAuthorization(pErrorCode) || pErrorCode == 403) && !mAuthRetried) {
                    mAuthRetried = true;
                    AccountGetJWTService accountGetJWTService = new AccountGetJWTService();
                    accountGetJWTService.getResponse(mContext, null, null, new VolleyCallback() {

                        @Override
                        public void onSuccessResponse(String result,
                                                      String pResponseText) {
                            // The repeated call leaves mAuthRetried set, so this path runs at most
                            // once per Continue press.
                            getMergeLoyalty();
                        }


                        @Override
                        public void onFailureResponse(String result, int pErrorCode) {
                            if (TriangleAppPreferences.getInstance().getRememberMeStatus()) {
                                CommonMethods.getInstance().showErrorHandleAlert(mContext,
                                        getString(R.string.triangle_error_barcode));
                            } else {
                                CommonMethods.getInstance().navigation(getActivity());
                            }
                        }
                    });
                }
                else if (pErrorCode == 500) {
                    // A 500 shows the same server error alert as the other 500-series codes.
                    CommonMethods.getInstance().show500SeriesErrorHandleAlertAndMove(mContext,result,getActivity(),pErrorCode);

                } else if (pErrorCode == 2) {
                    // Code 2 goes straight through navigation() with no alert.
                    CommonMethods.getInstance().navigation(getActivity());

                } else if (pErrorCode == 5 || pErrorCode == 501 || pErrorCode == 502 || pErrorCode== 503) {
                    // Codes 5 and 501 to 503 get the 500-series alert, with the raw result text
                    // passed along.
                    CommonMethods.getInstance().show500SeriesErrorHandleAlertAndMove(mContext,result,getActivity(),pErrorCode);

                } else if (pErrorCode == 3) {
                    // For code 3, remember-me users see an email error alert with the result text;
                    // everyone else goes through navigation().
                    if (TriangleAppPreferences.getInstance().getRememberMeStatus()) {
                        CommonMethods.getInstance().showErrorEmailAlert(mContext, result, pErrorCode);
                    } else {
                        CommonMethods.getInstance().navigation(getActivity());
                    }

                } else {
                    // Any code not matched above goes to the generic merge error handler,
                    // including an authorization failure after the single refresh.
                    CommonMethods.getInstance().mergeLoyaltyErrorHandle(mContext, pErrorCode, result);
                }
            }
        });
    }



    /**
     * Produces {"data": ...}. If mData is null, org.json's put removes the key and the body is
     * "{}". A JSONException here is only logged.
     */
    private String getJsonBodyMergeLoyalty() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("data", mData);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }


    /**
     * Parses the stored user details and returns loyalty.cardNumber from index 12 on, so
     * "1234567890123456" gives "3456". Missing or malformed JSON yields "0000". A card number
     * shorter than 12 characters would make substring throw.
     */
    private String getMaskedLoyaltyCardNumber(){
        String loyaltyLoggedInUserDetails = TriangleAppPreferences.getInstance()
                .get_LOYALTY_LOGGED_IN_USER_DETAILS();
        String cardNumber = "0000";
        try {
            JSONObject accountWithLoyalty = new JSONObject(loyaltyLoggedInUserDetails);
            JSONObject jsonLoyalty = accountWithLoyalty.getJSONObject("loyalty");

            cardNumber= jsonLoyalty.getString("cardNumber");
            cardNumber = cardNumber.substring(12);
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        return cardNumber;
    }

    /**
     * Same lookup as getMaskedLoyaltyCardNumber, but returns the full loyalty.cardNumber, or
     * "0000" when parsing fails.
     */
    private String getLoyaltyCardNumber(){
        String loyaltyLoggedInUserDetails = TriangleAppPreferences.getInstance()
                .get_LOYALTY_LOGGED_IN_USER_DETAILS();
        String cardNumber = "0000";
        try {
            JSONObject accountWithLoyalty = new JSONObject(loyaltyLoggedInUserDetails);
            JSONObject jsonLoyalty = accountWithLoyalty.getJSONObject("loyalty");
            cardNumber= jsonLoyalty.getString("cardNumber");
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        return cardNumber;
    }



    /**
     * Reads the top-level "balance" of the stored user details. Returns null if the JSON cannot be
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

    /**
     * Shows an alert with the fixed error header and the given message; its OK button only
     * dismisses it.
     */
    private void showAlert(String message) {
        mAdvanceAlertDialog = new AdvanceAlertDialog(mContext);
        mAdvanceAlertDialog.setTitleAndMessageAlertDialog(
                getString(R.string.triangle_error_barcode_header),
                message);
        mAdvanceAlertDialog.getBuilder().setNegativeButton(R.string.triangle_alert_dialog_ok_button,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mAdvanceAlertDialog.dismiss();
                    }
                });

        mAdvanceAlertDialog.show();
    }

    /**
     * Cancel moves straight to the home fragment without showing any confirmation dialog.
     */
    public void showWarningDialog(){
        mCrimsonMoreActivity.moveHomeFragment();
    }
}
