/*
 * Step one of merging a loyalty card. When the screen's data is set up it fetches an association
 * token into `data`. The user then types a card number, which the watcher keeps reformatted.
 * Continue runs local checks, then posts the stripped number and the token to a validation
 * service. An "N" reply hands the number and the returned data to step two through the host
 * activity; other replies or failures end in alerts or navigation. Both service calls share one
 * failure ladder: auth codes refresh the token and retry, server codes show shared alerts, codes 2
 * and 3 may leave the screen.
 */
package com.dratabex.triangle.triangleFragment.triangleMoreActivityFragmet;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import com.google.android.material.textfield.TextInputLayout;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import com.dratabex.triangle.R;
import com.dratabex.triangle.fragment.BaseFragment;
import com.dratabex.triangle.triangleActivity.TriangleMoreActivity;
import com.dratabex.triangle.triangleInterface.VolleyCallback;
import com.dratabex.triangle.triangleService.AccountGetJWTService;
import com.dratabex.triangle.triangleService.MergeValidateCreditCardAssociationService;
import com.dratabex.triangle.triangleService.MergeValidateLoyaltyCardService;
import com.dratabex.triangle.triangleUtils.CommonMethods;
import com.dratabex.triangle.triangleUtils.Constants;
import com.dratabex.triangle.triangleUtils.FirebaseAnalyticsUtil;
import com.dratabex.triangle.triangleUtils.LuhnAlgo;
import com.dratabex.triangle.triangleUtils.TriangleAppPreferences;
import com.dratabex.triangle.widget.AdvanceAlertDialog;
import com.dratabex.triangle.widget.AdvanceProgressDialog;
import com.dratabex.triangle.widget.TriangleAdvanceButton;
import com.dratabex.triangle.widget.TriangleAdvanceEditText;
import com.dratabex.triangle.widget.TriangleAdvanceTextView;

import org.json.JSONException;
import org.json.JSONObject;

public class TriangleMergeCardsFragmentStep1 extends BaseFragment implements OnClickListener {

    /**
     * Its text is read again in three places: local validation, the request body, and the step-two
     * bundle, which is built when the response arrives rather than at click time.
     */
    TriangleAdvanceEditText mEnterCardNumberStep1EditText;
    /**
     * Hidden on every edit and once validation passes; each failed local check shows it with the
     * same message.
     */
    TriangleAdvanceTextView mMergeCardsErrorStep1TextView;
    TriangleMoreActivity mCrimsonMoreActivity;
    TriangleAdvanceButton mMergeCardsContinueButton;
    /**
     * Token taken from the association response's "data" key and echoed back in the validation
     * body; it keeps its initializer if that call fails or has not returned yet.
     */
    String data = "";
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflating with a null parent means the container's layout params are not applied to the
        // root view.
        View v = inflater.inflate(R.layout.fragment_triangle_more_merge_cards_step1, null);
        // Android's setOnClickListener makes the view clickable even with a null listener, so the
        // root consumes taps instead of letting them reach views underneath.
        v.setOnClickListener(null);
        // Relies on the inherited mContext being the hosting TriangleMoreActivity; any other host
        // throws ClassCastException here.
        mCrimsonMoreActivity = (TriangleMoreActivity) mContext;
        return v;
    }

    @Override
    protected void setUpHeaderView() {
        setBackPressed();
        setHeader(R.string.more_merge_account);
        setNavigationTitleContentDescription(getString(R.string.more_merge_txt));
    }

    @Override
    protected void initUI(View v) {
        // Views must be bound here before the watcher or the click handler touch them; both
        // dereference these fields without null checks.
        mEnterCardNumberStep1EditText = v.findViewById(R.id.fragment_merge_cards_step1_enter_card_number_edittext);
        mMergeCardsErrorStep1TextView = v.findViewById(R.id.fragment_merge_cards_step1_error_textview);
        mMergeCardsContinueButton = v.findViewById(R.id.fragment_triangle_delivery_disagree_bottom_save_changes_button);
        TriangleAdvanceTextView mMergeCardsCancelStep1TextView = v.findViewById(R.id.fragment_merge_cards_step1_cancel_textview);
        TextInputLayout textInputLayoutCardNumber = v.findViewById(R.id.fragment_merge_cards_step1_textinputlayout);
        CommonMethods.setFontOfTextInputLayout(getActivity(), textInputLayoutCardNumber);
        mMergeCardsContinueButton.setOnClickListener(this);
        mMergeCardsCancelStep1TextView.setOnClickListener(this);
        mEnterCardNumberStep1EditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Any edit clears a stale error at once, so the message only reflects the last
                // Continue press.
                mMergeCardsErrorStep1TextView.setVisibility(View.GONE);
                // Re-format the input as dash-separated groups of four digits
                if (!CommonMethods.isInputCorrect(editable, 19,5, '-')) {
                    // Replacing the whole Editable re-enters afterTextChanged with the rebuilt
                    // text, so isInputCorrect must accept what concatString produces or the
                    // watcher keeps rewriting.
                    editable.replace(0, editable.length(), CommonMethods.concatString(CommonMethods.getDigitArray(editable,16), 4, '-'));
                }
            }
        });

    }

    @Override
    protected void setupData() {
        /*code for call getCreditCardAssiation api*/
        getCreditCardAssiation();
    }

    @Override
    public void onClick(View view) {
        // Only the two views registered in initUI route here; any other id falls through the
        // switch and does nothing.
        final int id = view.getId();
        switch (id) {
            case R.id.fragment_triangle_delivery_disagree_bottom_save_changes_button:
                FirebaseAnalyticsUtil.logEvent(getActivity(),
                        FirebaseAnalyticsUtil.FIRE_BASE_BUTTON_NAME_MORE_MERGE_STEP1_CONTINUE,
                        FirebaseAnalyticsUtil.FIRE_BASE_EVENT_NAME_MORE_MERGE_STEP1_CONTINUE);
                validateLoyaltyCardDetails();
                break;
            case R.id.fragment_merge_cards_step1_cancel_textview:
                FirebaseAnalyticsUtil.logEvent(getActivity(), FirebaseAnalyticsUtil.FIRE_BASE_BUTTON_NAME_MORE_MERGE_STEP1_CANCEL, FirebaseAnalyticsUtil.FIRE_BASE_EVENT_NAME_MORE_MERGE_STEP1_CANCEL);
                // Cancel goes through the activity's own back handling, so it behaves like the
                // system back key.
                getActivity().onBackPressed();
                break;
        }
    }

    /**
     * Validate the all details like card number after validate call the API
     * getMergeValidateLoyaltyCard().
     */
    private void validateLoyaltyCardDetails() {
        // Trimmed and stripped of dashes; this copy feeds only the Luhn branch, while the length
        // check below strips the untrimmed text.
        String LoyaltyIDWithoutSeparator = mEnterCardNumberStep1EditText.getText().toString().trim().replaceAll("-","");

        // Order matters: empty input is caught first, so the later checks always see some text.
        if (mEnterCardNumberStep1EditText.getText().toString().trim().length() == 0) {
            mEnterCardNumberStep1EditText.requestFocus();
            mMergeCardsErrorStep1TextView.setVisibility(View.VISIBLE);
            mMergeCardsErrorStep1TextView.setText(getResources().getString(R.string.invalid_or_wrong_number));
        } else if (mEnterCardNumberStep1EditText.getText().toString().replaceAll("-","").length() < Constants.CARD_NUMBER) {
            mEnterCardNumberStep1EditText.requestFocus();
            mMergeCardsErrorStep1TextView.setVisibility(View.VISIBLE);
            mMergeCardsErrorStep1TextView.setText(getResources().getString(R.string.invalid_or_wrong_number));
        } else if(LoyaltyIDWithoutSeparator.length()== Constants.CARD_NUMBER && !LuhnAlgo.validate(LoyaltyIDWithoutSeparator)){
            mEnterCardNumberStep1EditText.requestFocus();
            mMergeCardsErrorStep1TextView.setVisibility(View.VISIBLE);
            mMergeCardsErrorStep1TextView.setText(getResources().getString(R.string.invalid_or_wrong_number));
        } else {
            clearErrorMessage();
            // Only reached after all three local checks pass; the service call reads the edit text
            // again to build its body.
            getMergeValidateLoyaltyCard();
        }
    }


    private void clearErrorMessage() {
        mMergeCardsErrorStep1TextView.setVisibility(View.GONE);
    }

    /**
     * Builds a custom dialog from the session alert layout. Talk-to-us text dismisses it and goes
     * home, the close image only dismisses, and the button opens the dialer.
     */
    private void showRewardsCardInterruptDialog(String headerText, String subTextOne) {
        final Dialog mDialog = new Dialog(getActivity());
        mDialog.setContentView(R.layout.session_alert_dialog);
        Window window = mDialog.getWindow();
        // getWindow may return null, so the size is set only when a window exists.
        if (window != null) {
            // Full screen width with height fitted to the content.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        TriangleAdvanceTextView rewardsCardInterruptHeaderTextView = mDialog
                .findViewById(R.id.session_alert_dialog_header_textview);
        rewardsCardInterruptHeaderTextView.setText(headerText);
        TriangleAdvanceTextView rewardsCardInterruptSubTextOne = mDialog
                .findViewById(R.id.session_alert_dialog_sub_textview);
        rewardsCardInterruptSubTextOne.setText(subTextOne);
        TriangleAdvanceTextView mDialogTextView = mDialog
                .findViewById(R.id.rewards_card_interrupt_talk_to_us_textview);
        ImageView mDialogCloseImageView = mDialog
                .findViewById(R.id.session_alert_dialog_close_button);
        TriangleAdvanceButton mDialogButton = mDialog
                .findViewById(R.id.rewards_card_interrupt_talk_button);
        mDialogTextView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                mCrimsonMoreActivity.moveHomeFragment();
            }
        });
        mDialogCloseImageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        mDialogButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                Intent intent = new Intent(Intent.ACTION_DIAL);
                // ACTION_DIAL only pre-fills the dialer, so no call permission is needed and the
                // user must still place the call.
                intent.setData(Uri.parse("tel:18005550199"));
                startActivity(intent);
            }
        });
        mDialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Back behaviour is reapplied on every resume, not just during header setup.
        setBackPressed();
        FirebaseAnalyticsUtil.setScreenFragmentName(getActivity(),
                FirebaseAnalyticsUtil.FIRE_BASE_SCREEN_NAME_MORE_MERGE_STEP1,
                null);
    }

    public void getCreditCardAssiation() {
        // Each call replaces the shared progress-dialog field; the callbacks dismiss whatever the
        // field holds when they run.
        mAdvanceProgressDialog = new AdvanceProgressDialog(mContext);
        mAdvanceProgressDialog.setMessage(R.string.progress_dialog_data_available_string);
        mAdvanceProgressDialog.show();
        final MergeValidateCreditCardAssociationService mMergeValidateCreditCardAssociationService = new MergeValidateCreditCardAssociationService();
        // No request body is sent; only the callback result matters here.
        mMergeValidateCreditCardAssociationService.getResponse(getActivity(), null, null, new VolleyCallback() {
            @Override
            public void onSuccessResponse(String result, String resultHeader) {
                try {

                    JSONObject jsonObject = new JSONObject(result);
                    // getString throws when "data" is absent, leaving the field unchanged; the
                    // catch still dismisses the dialog, so the spinner never stays up.
                    data = jsonObject.getString("data");
                    mAdvanceProgressDialog.dismiss();
                } catch (JSONException e) {
                    e.printStackTrace();
                    mAdvanceProgressDialog.dismiss();
                }
            }

            @Override
            public void onFailureResponse(String errorMessage, int errorCode) {
                mAdvanceProgressDialog.dismiss();
                // The helper decides from the code whether a token refresh is needed; 403 forces a
                // refresh regardless.
                boolean isJWTHardRefresh = CommonMethods.ValidateGigyaAuthorization(errorCode);
                if (isJWTHardRefresh || errorCode == 403) {
                    AccountGetJWTService accountGetJWTService = new AccountGetJWTService();
                    accountGetJWTService.getResponse(mContext, null, null, new VolleyCallback() {

                        @Override
                        public void onSuccessResponse(String jwtResult, String resultHeader) {
                            // After a fresh token the whole call re-runs from the start, including
                            // a new progress dialog.
                            getCreditCardAssiation();
                        }

                        @Override
                        public void onFailureResponse(String errorMessage, int errorCode) {
                            // If the refresh itself fails, remember-me decides: remembered users
                            // see an alert and stay, others go through the navigation helper.
                            if (TriangleAppPreferences.getInstance().getRememberMeStatus()) {
                                CommonMethods.getInstance().showErrorHandleAlert(mContext, getString(R.string.service_error_handle_message));
                            } else {
                                CommonMethods.getInstance().navigation(getActivity());
                            }
                        }
                    });
                } else if (errorCode == 500) {
                    // A 500 is handled like the other 500-series codes.
                    CommonMethods.getInstance().show500SeriesErrorHandleAlertAndMove(mContext, errorMessage, getActivity(), errorCode);
                } else if (errorCode == 2) {
                    // Code 2 leaves the screen with no message.
                    CommonMethods.getInstance().navigation(getActivity());
                } else if (errorCode == 503 || errorCode == 501 || errorCode == 502 || errorCode == 5) {
                    CommonMethods.getInstance().show500SeriesErrorHandleAlertAndMove(mContext, errorMessage, getActivity(), errorCode);
                } else if (errorCode == 3) {
                    // Code 3 uses the same remember-me split, but the remembered user sees an
                    // email alert carrying the server message.
                    if (TriangleAppPreferences.getInstance().getRememberMeStatus()) {
                        CommonMethods.getInstance().showErrorEmailAlert(mContext, errorMessage, errorCode);
                    } else {
                        CommonMethods.getInstance().navigation(getActivity());
                    }
                } else {
                    // Every other code lands in the card association alert, whose button sends the
                    // user home.
                    showCardAssociationAlert(errorMessage);
                }

            }
        });

    }

    public void getMergeValidateLoyaltyCard() {
        mAdvanceProgressDialog = new AdvanceProgressDialog(mContext);
        mAdvanceProgressDialog.setMessage(R.string.progress_dialog_data_available_string);
        mAdvanceProgressDialog.show();
        final MergeValidateLoyaltyCardService mMergeValidateLoyaltyCardService = new MergeValidateLoyaltyCardService();
        // The body is built now from the current text and whatever `data` holds at this moment.
        mMergeValidateLoyaltyCardService.getResponse(getActivity(), getJsonBodyValidateLoyaltyID(), null, new VolleyCallback() {
            @Override
            public void onSuccessResponse(String result, String resultHeader) {
                mAdvanceProgressDialog.dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // Both keys are required; a missing one throws before any branch runs and
                    // skips to the catch.
                    String extraValidationRequest = jsonObject.getString("extraValidationRequest");
                    String mData = jsonObject.getString("data");

                    // Case-sensitive exact match; only "N" moves forward.
                    if (extraValidationRequest.equals("N")) {
                        String cardNumber = mEnterCardNumberStep1EditText.getText().toString().trim();
                        Bundle mBundle = new Bundle();
                        // The bundle keeps the dashed, formatted text, while the request body sent
                        // the number stripped of dashes.
                        mBundle.putString("cardNumber", cardNumber);
                        mBundle.putString("data", mData);
                        // Hides the button and its descendants from accessibility services once
                        // step two takes over.
                        mMergeCardsContinueButton.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
                        // The host activity swaps in step two with the bundle.
                        mCrimsonMoreActivity.setMergeCardsFragmentStep2(mBundle);
                    } else if (extraValidationRequest.equals("Y")) {
                        // A "Y" reply stops the flow here with an alert whose button goes home.
                        showCardAssociationAlert(getString(R.string.merge_account_error_message));
                    } else {
                        // Any other value gets the generic alert, which only closes.
                        showAlert(getString(R.string.something_went_wrong_alert_message));
                    }
                } catch (JSONException e) {
                    // A malformed reply shows no alert; the user just sees the dialog close.
                    e.printStackTrace();
                    mAdvanceProgressDialog.dismiss();
                }
                mAdvanceProgressDialog.dismiss();
            }

            @Override
            public void onFailureResponse(String errorMessage, int errorCode) {
                mAdvanceProgressDialog.dismiss();
                boolean isJWTHardRefresh = CommonMethods.ValidateGigyaAuthorization(errorCode);
                // Same failure ladder as the association call; after a refresh this method re-runs
                // and rebuilds its body from the current text.
                if (isJWTHardRefresh || errorCode == 403) {
                    AccountGetJWTService accountGetJWTService = new AccountGetJWTService();
                    accountGetJWTService.getResponse(mContext, null, null, new VolleyCallback() {

                        @Override
                        public void onSuccessResponse(String jwtResult, String resultHeader) {
                            // The retry re-reads the edit text, so the card number sent is
                            // whatever the field holds when the token arrives.
                            getMergeValidateLoyaltyCard();
                        }

                        @Override
                        public void onFailureResponse(String errorMessage, int errorCode) {
                            if (TriangleAppPreferences.getInstance().getRememberMeStatus()) {
                                CommonMethods.getInstance().showErrorHandleAlert(mContext, getString(R.string.service_error_handle_message));
                            } else {
                                CommonMethods.getInstance().navigation(getActivity());
                            }
                        }
                    });
                } else if (errorCode == 500) {
                    // As with the association call, a 500 is handled like the other 500-series codes.
                    CommonMethods.getInstance().show500SeriesErrorHandleAlertAndMove(mContext, errorMessage, getActivity(), errorCode);
                } else if (errorCode == 2) {
                    CommonMethods.getInstance().navigation(getActivity());
                } else if (errorCode == 503 || errorCode == 501 || errorCode == 502 || errorCode == 5) {
                    CommonMethods.getInstance().show500SeriesErrorHandleAlertAndMove(mContext, errorMessage, getActivity(), errorCode);
                } else if (errorCode == 3) {
                    if (TriangleAppPreferences.getInstance().getRememberMeStatus()) {
                        CommonMethods.getInstance().showErrorEmailAlert(mContext, errorMessage, errorCode);
                    } else {
                        CommonMethods.getInstance().navigation(getActivity());
                    }
                } else {
                    // Unlike the association path, remaining codes go to a loyalty-specific helper
                    // given both the code and the message.
                    CommonMethods.getInstance().validateLoyaltyErrorHandle(mContext, errorCode, errorMessage);

                }
            }
        });

    }

    /**
     * Json body for the validate loyalty card call.
     */
    private String getJsonBodyValidateLoyaltyID() {
        // Example: "4111-1111-1111-1111" becomes
        // {"newLoyaltyCardNumber":"4111111111111111","data":<token>}.
        String loyaltyid = mEnterCardNumberStep1EditText.getText().toString().trim().replaceAll("-","");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("newLoyaltyCardNumber", loyaltyid);
            // JSONObject.put with a literal key and a String value does not throw in practice, so
            // the catch is unlikely to run.
            jsonObject.put("data", data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

        /**
         * Fixed "something went wrong" title; the single OK button only dismisses and leaves the
         * user on this screen.
         */
        final void showAlert(String alertMessage) {
        mAdvanceAlertDialog = new AdvanceAlertDialog(mContext);
        mAdvanceAlertDialog.setTitleAndMessageAlertDialog(getString(R.string.something_went_wrong_alert_title), alertMessage);
        mAdvanceAlertDialog.getBuilder().setNegativeButton(R.string.alert_ok_string, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                mAdvanceAlertDialog.dismiss();
            }
        });
        mAdvanceAlertDialog.show();
    }

       /**
        * Same as showAlert but with a title chosen by the caller.
        */
       private void showAlertWithTitle(String title , String alertMessage) {
           mAdvanceAlertDialog = new AdvanceAlertDialog(mContext);
           mAdvanceAlertDialog.setTitleAndMessageAlertDialog(title, alertMessage);
           mAdvanceAlertDialog.getBuilder().setNegativeButton(R.string.alert_ok_string, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                mAdvanceAlertDialog.dismiss();
            }
        });
        mAdvanceAlertDialog.show();
    }

    /**
     * Same fixed title as showAlert, but its only button is talk-to-us, which dismisses and moves
     * to the home fragment.
     */
    final void showCardAssociationAlert(String alertMessage) {
        mAdvanceAlertDialog = new AdvanceAlertDialog(mContext);
        mAdvanceAlertDialog.setTitleAndMessageAlertDialog(getString(R.string.something_went_wrong_alert_title), alertMessage);
        mAdvanceAlertDialog.getBuilder().setNegativeButton(R.string.talk_to_us, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                mAdvanceAlertDialog.dismiss();
                mCrimsonMoreActivity.moveHomeFragment();
            }
        });
        mAdvanceAlertDialog.show();
    }
       /**
        * Talk-to-us variant with a caller-supplied title; pressing its button also returns home.
        */
       private void showAlertWithTitleMoveToHome(String title , String alertMessage) {
           mAdvanceAlertDialog = new AdvanceAlertDialog(mContext);
           mAdvanceAlertDialog.setTitleAndMessageAlertDialog(title, alertMessage);
           mAdvanceAlertDialog.getBuilder().setNegativeButton(R.string.talk_to_us, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                mAdvanceAlertDialog.dismiss();
                mCrimsonMoreActivity.moveHomeFragment();
            }
        });
        mAdvanceAlertDialog.show();
    }
}
