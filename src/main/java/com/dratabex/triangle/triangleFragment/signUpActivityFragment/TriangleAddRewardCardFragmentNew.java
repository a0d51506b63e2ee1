/*
 * Collects a rewards card number during sign-up, formats it into dash-separated groups while the
 * user types, checks it locally (empty, length, Luhn) and then asks a remote service for the
 * card's account status. The returned status string either moves sign-up to the next fragment
 * through SignUpActivity or shows an alert. Each forwarded Bundle carries the email, password and
 * flow flags that arrived in this fragment's arguments. Too many Luhn failures lock the input for
 * ten minutes: the lock time is stored in TriangleAppPreferences so it survives recreation, and a
 * shared static countdown timer clears it and re-enables the views.
 */
package com.dratabex.triangle.triangleFragment.signUpActivityFragment;

import android.app.ActionBar;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import com.google.android.material.textfield.TextInputLayout;
import androidx.core.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dratabex.triangle.R;
import com.dratabex.triangle.fragment.BaseFragment;
import com.dratabex.triangle.triangleActivity.SignUpActivity;
import com.dratabex.triangle.triangleInterface.VolleyCallback;
import com.dratabex.triangle.triangleService.AccountGetJWTService;
import com.dratabex.triangle.triangleService.TriangleCheckLoyaltyIDService;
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

import java.util.ArrayList;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * All three buttons share this class as their click listener, so onClick dispatches on the view
 * id.
 */
public class TriangleAddRewardCardFragmentNew extends BaseFragment implements View.OnClickListener {

    TriangleAdvanceTextView mTVRewardsCardNumberError;
    TriangleAdvanceEditText mETRewardsCardNumber;
    SignUpActivity signUpActivity;
    private TriangleAdvanceButton mBTLoyaltyCardInfoContinue, mBTLoyaltyCardInfoNeedRewards;
    private TriangleAdvanceTextView mBTLoyaltyCardInfoCancel;
    /**
     * Incremented on every failed service response and reset to zero in onDestroy.
     */
    int mLoginAttemptCounter = 0;
    private boolean isECommUser = false;
    /**
     * Read from the arguments only when isECommUser is true; otherwise both stay null and are
     * forwarded as null in every Bundle built below.
     */
    private String email, password;
    boolean isCreditCardFlow = false;

    /**
     * Fields that enableDisableEditText toggles together; initUI fills it with the card number
     * field only.
     */
    private ArrayList<EditText> EditableArrayList;
    public long INTERVAL = 1000;
    /**
     * 1000 * 60 * 10 = 600,000 ms, the ten-minute lock that initUI also checks in whole minutes.
     */
    public long MAX_TIME = 1000 * 60 * 10;
    /**
     * Counts Luhn failures only; a card that is too short or empty does not raise it, and the
     * sixth failure (counter 6 > 5) locks the screen.
     */
    int mLoyaltyAttemptCounter = 0;
    /**
     * Static, so it is shared by every instance of this fragment; that is why onCreateView cancels
     * any earlier timer before replacing it, and why startTimer can be static.
     */
    private static DisableTimer disableTimer;
    private int retryCount = 0;
    private boolean isOmpOmr = false;

    public TriangleAddRewardCardFragmentNew() {
    }

    /**
     * The fragment must be created with an arguments Bundle; a null Bundle would throw on the
     * first getBoolean.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.triangle_loyalty_card_info_fragment_new, null);
        Bundle signupExtra = getArguments();
        isECommUser = signupExtra.getBoolean("isECommUser");
        if (isECommUser) {
            email = signupExtra.getString("email");
            password = signupExtra.getString("password");
        }
        isCreditCardFlow = signupExtra.getBoolean("isCreditCardFlow");
        isOmpOmr = signupExtra.getBoolean("isOmpOmr");
        // Setting a listener, even null, marks the root clickable, so taps on empty parts of the
        // layout are consumed here instead of reaching views underneath.
        view.setOnClickListener(null);
        // A timer left by an earlier instance may still be counting; it is cancelled so its
        // onFinish cannot fire against a replaced fragment.
        if (disableTimer != null) {
            disableTimer.cancel();
        }
        // Created but not started; startTimer starts it only when a lock is active.
        disableTimer = new DisableTimer(MAX_TIME, INTERVAL);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        FirebaseAnalyticsUtil.setScreenFragmentName(getActivity(), FirebaseAnalyticsUtil.FIRE_BASE_SCREEN_NAME_ADD_REWARD_CARD, null);
    }

    @Override
    protected void setUpHeaderView() {
        hideHeader();
    }

    @Override
    protected void setupData() {

    }

    @Override
    protected void initUI(View parentView) {
        // The host context must be a SignUpActivity, otherwise this cast throws; onPause, the
        // timer and the flow methods all rely on this reference.
        signUpActivity = (SignUpActivity) mContext;
        mETRewardsCardNumber = (TriangleAdvanceEditText) parentView.findViewById(R.id.mETRewardsCardNumber);
        mTVRewardsCardNumberError = (TriangleAdvanceTextView) parentView.findViewById(R.id.mTVRewardsCardNumberError);
        mBTLoyaltyCardInfoContinue = (TriangleAdvanceButton) parentView.findViewById(R.id.mBTLoyaltyCardInfoContinue);
        mBTLoyaltyCardInfoNeedRewards = (TriangleAdvanceButton) parentView.findViewById(R.id.mBTLoyaltyCardInfoNeedRewards);
        mBTLoyaltyCardInfoCancel = (TriangleAdvanceTextView) parentView.findViewById(R.id.mBTLoyaltyCardInfoCancel);
        TextInputLayout mRewardCardLayout = (TextInputLayout) parentView.findViewById(R.id.rewardCardLayout);

        // The font is set on the TextInputLayout, which draws the floating hint, not only on the
        // EditText.
        Typeface myCustomFont = Typeface.createFromAsset(getActivity().getAssets(),
                "fonts/Lato_Regular.ttf");
        mRewardCardLayout.setTypeface(myCustomFont);

        mBTLoyaltyCardInfoContinue.setOnClickListener(this);
        mBTLoyaltyCardInfoNeedRewards.setOnClickListener(this);
        mBTLoyaltyCardInfoCancel.setOnClickListener(this);
        // Requesting focus on field
        mETRewardsCardNumber.requestFocus();
        mETRewardsCardNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String concatenatedString;

                // Any edit hides the previous validation error at once.
                mTVRewardsCardNumberError.setVisibility(View.GONE);

                // When the text is not already in the expected dash form, it is rebuilt from at
                // most 16 digits grouped four at a time with '-'; replacing the Editable calls
                // this watcher again, and the nested call is expected to pass the check, which
                // ends the recursion.
                if (!CommonMethods.isInputCorrect(s, 19, 5, '-')) {
                    concatenatedString = CommonMethods.concatString(CommonMethods.getDigitArray(s, 16), 4, '-');
                    s.replace(0, s.length(), concatenatedString);
                }
                if (s.toString().trim().length() >= 7) {
                    s.toString().trim().substring(0, 7);
                } else {
                    s.toString().trim();
                }
            }
        });
        EditableArrayList = new ArrayList<EditText>();
        EditableArrayList.add(mETRewardsCardNumber);

        // Restores a lock that outlived the screen, comparing stored and current time in whole
        // minutes; for example, locked at minute 1000 and now minute 1008 gives 8, not above 10,
        // so the views stay disabled.
        try {
            long enterLoyaltyLockTime = TriangleAppPreferences.getInstance().getSavedEnterLoyaltyScreenLockTime();
            long enterLoyaltyCurrent = new Date().getTime();

            long temp_lockTime = enterLoyaltyLockTime / 1000 / 60;
            long temp_current = enterLoyaltyCurrent / 1000 / 60;
            // A stored value of 0 means no lock: onFinish writes 0, and it is assumed to be the
            // value before any lock is saved.
            if (temp_lockTime == 0) {
                enableViews(true);
            } else if (temp_current - temp_lockTime > 10) {
                enableViews(true);
            } else {
                // Still locked: the timer starts again with the full MAX_TIME rather than the time
                // left, and the saved lock time is left unchanged.
                enableViews(false);
                startTimer();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // In the credit card flow the "need a rewards card" dialog opens as soon as the screen is
        // built.
        if (isCreditCardFlow) {
            openRewardsCancelCustomDialog();
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mBTLoyaltyCardInfoContinue:
                FirebaseAnalyticsUtil.logEventForEventName(getActivity(), FirebaseAnalyticsUtil.FIRE_BASE_BUTTON_NAME_ADD_REWARD_CARD_CONTINUE,
                        FirebaseAnalyticsUtil.FIRE_BASE_EVENT_NAME_ADD_REWARD_CARD_CONTINUE, FirebaseAnalyticsUtil.FIRE_BASE_CUSTOM_EVENT_NAME_ADD_REWARD_CARD);
                validateLoyaltyCardDetails();
                break;

            case R.id.mBTLoyaltyCardInfoNeedRewards:
                FirebaseAnalyticsUtil.logEventForEventName(getActivity(), FirebaseAnalyticsUtil.FIRE_BASE_BUTTON_NAME_ADD_REWARD_GET_YOUR_CARD,
                        FirebaseAnalyticsUtil.FIRE_BASE_EVENT_NAME_ADD_REWARD_GET_YOUR_CARD, FirebaseAnalyticsUtil.FIRE_BASE_CUSTOM_EVENT_NAME_ADD_REWARD_CARD);

                // This path has no card yet, so an empty card number is forwarded to the personal
                // information step.
                Bundle extras = new Bundle();
                extras.putString("email", email);
                extras.putString("password", password);
                extras.putString("loyaltyCardNumber", "");
                extras.putBoolean("isCreditCardFlow", isCreditCardFlow);
                extras.putBoolean("isECommUser", isECommUser);
                extras.putBoolean("isOmpOmr", isOmpOmr);
                signUpActivity.setTriangleLoyaltyCardPersonalInformationNewFragment(extras);
                break;

            case R.id.mBTLoyaltyCardInfoCancel:
                FirebaseAnalyticsUtil.logEventForEventName(getActivity(), FirebaseAnalyticsUtil.FIRE_BASE_BUTTON_NAME_ADD_REWARD_CARD_CANCEL,
                        FirebaseAnalyticsUtil.FIRE_BASE_EVENT_NAME_ADD_REWARD_CARD_CANCEL, FirebaseAnalyticsUtil.FIRE_BASE_CUSTOM_EVENT_NAME_ADD_REWARD_CARD);
                openRewardsCancelCustomDialog();
                break;
        }
    }

    /**
     * Method to validate the loyalty card number field
     */
    private void validateLoyaltyCardDetails() {
        // Checks run in order: empty text, too few digits, then the Luhn check; only input that
        // passes all three reaches the service. Dashes are removed before counting, so "1234-5678"
        // counts as 8 digits.
        String loyaltyCardNo = mETRewardsCardNumber.getText().toString().trim().replaceAll("-", "");
        if (mETRewardsCardNumber.getText().toString().trim().length() == 0) {
            mETRewardsCardNumber.requestFocus();
            mTVRewardsCardNumberError.setVisibility(View.VISIBLE);
            mTVRewardsCardNumberError.setText(getResources().getString(R.string.error_loyalty_number));
        } else if (mETRewardsCardNumber.getText().toString().replaceAll("-", "").length() < Constants.CARD_NUMBER) {
            mETRewardsCardNumber.requestFocus();
            mTVRewardsCardNumberError.setVisibility(View.VISIBLE);
            mTVRewardsCardNumberError.setText(getResources().getString(R.string.error_loyalty_number));
        } else if (loyaltyCardNo.length() == Constants.CARD_NUMBER && !LuhnAlgo.validate(loyaltyCardNo)) {
            mETRewardsCardNumber.requestFocus();
            mTVRewardsCardNumberError.setVisibility(View.VISIBLE);
            mTVRewardsCardNumberError.setText(getResources().getString(R.string.error_loyalty_number));
            // Attempts one to five only show the error; the sixth triggers lockLoyaltyScreen.
            mLoyaltyAttemptCounter++;
            if (mLoyaltyAttemptCounter > 5) {
                lockLoyaltyScreen();
            }
        } else {
            clearErrorMessage();
            callCheckLoyaltyID();
        }
    }

    /**
     * Clearing the error message
     */
    private void clearErrorMessage() {
        mTVRewardsCardNumberError.setVisibility(View.GONE);
    }

    private void clearEditText() {

        mETRewardsCardNumber.setText("");
    }

    @Override
    public void onPause() {
        super.onPause();
        // The text is cleared only when the activity reports this fragment is no longer the
        // visible one.
        if (!signUpActivity.triangleAddRewardCardFragmentNewVisibilityCheck()) {
            clearEditText();
        }

    }

    /**
     * Builds a non-cancelable AlertDialog with a bold, centered TextView as a custom title; OK
     * puts focus back in the card field with the cursor at the end. The boolean parameter is not
     * read in the body.
     */
    private void alertDialogToDissplay(String messageHeader, String Message,
                                       final Context context, boolean b) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
                context);
        TextView myMsg = new TextView(context);
        myMsg.setTextColor(ContextCompat.getColor(context,android.R.color.black));
        myMsg.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        myMsg.setTypeface(Typeface.DEFAULT_BOLD);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ActionBar.LayoutParams.WRAP_CONTENT,
                ActionBar.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 20, 0, 0);
        myMsg.setPadding(0, 30, 0, 0);
        myMsg.setLayoutParams(layoutParams);
        myMsg.setText(messageHeader);
        myMsg.setGravity(Gravity.CENTER);

        alertDialogBuilder.setCustomTitle(myMsg);
        alertDialogBuilder.setMessage(Message);

        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface arg0, int arg1) {
                mETRewardsCardNumber.requestFocus();
                mETRewardsCardNumber.setSelection(mETRewardsCardNumber.getText().length());

            }
        });

        alertDialogBuilder.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Counters are reset, but the lock time in preferences stays, so a new instance still sees
        // an active lock in initUI.
        mLoginAttemptCounter = 0;
        mLoyaltyAttemptCounter = 0;
        if (disableTimer != null) {
            disableTimer.cancel();
        }
    }

    /**
     * Making editext disable or enable based on the input parameter
     *
     * @param isEnable
     */
    private void enableDisableEditText(final boolean isEnable) {
        for (int i = 0; i < EditableArrayList.size(); i++) {
            EditableArrayList.get(i).setFocusable(isEnable);
            EditableArrayList.get(i).setFocusableInTouchMode(isEnable);
            EditableArrayList.get(i).setClickable(isEnable);
            EditableArrayList.get(i).setCursorVisible(isEnable);
        }
        mBTLoyaltyCardInfoContinue.setEnabled(isEnable);

    }

    /**
     * Shows a progress dialog, posts the card number, and on success routes by accountStatus;
     * several failure branches call this method again, each time creating a new progress dialog.
     */
    public void callCheckLoyaltyID() {
        mAdvanceProgressDialog = new AdvanceProgressDialog(mContext);
        mAdvanceProgressDialog.setMessage(R.string.sign_in_progress_text);
        mAdvanceProgressDialog.show();
        new TriangleCheckLoyaltyIDService().getResponse(mContext,
                getLoyaltyCheckIDJsonBody(), new VolleyCallback() {

                    @Override
                    public void onSuccessResponse(String response,
                                                  String successMessage) {
                        // The progress dialog is dismissed before parsing, so a JSONException here
                        // leaves the screen idle with nothing shown beyond the printed stack
                        // trace.
                        mAdvanceProgressDialog.dismiss();
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            FirebaseAnalyticsUtil.logEventForEventName(getActivity(), FirebaseAnalyticsUtil.FIRE_BASE_ITEM_ID_CHECK_LOYALTY_ID,
                                    jsonObject.getString("accountStatus"), FirebaseAnalyticsUtil.FIRE_BASE_CUSTOM_EVENT_NAME_CIAM_VALIDATE_CARD);
                            // A response without "accountStatus" throws before the flow decision,
                            // so neither analytics nor navigation happens.
                            flowDeciderForCIAMApi(jsonObject.getString("accountStatus"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailureResponse(String failureMessage,
                                                  int statusCode) {
                        mAdvanceProgressDialog.dismiss();
                        mLoginAttemptCounter = mLoginAttemptCounter + 1;

                        // This authorization check runs first, so any status code it accepts takes
                        // this branch even if it is also 401 or 403.
                        if (CommonMethods.ValidateGigyaAuthorization(statusCode)) {
                            AccountGetJWTService serviceHandler = new AccountGetJWTService();
                            // The JWT is refreshed and the check is retried once refresh succeeds;
                            // a failed refresh hands off to CommonMethods navigation instead.
                            serviceHandler.getResponse(mContext, null, null, new VolleyCallback() {
                                @Override
                                public void onSuccessResponse(String response, String message) {
                                    callCheckLoyaltyID();
                                }

                                @Override
                                public void onFailureResponse(String failureMessage, int statusCode) {
                                    CommonMethods.getInstance().navigation(getActivity());
                                }
                            });
                        }

                        else if ((statusCode == 401) || (statusCode == 403)) {
                            AccountGetJWTService serviceHandler = new AccountGetJWTService();
                            serviceHandler.getResponse(mContext, null, null, new VolleyCallback() {
                                @Override
                                public void onSuccessResponse(String response, String message) {
                                    callCheckLoyaltyID();
                                }

                                @Override
                                public void onFailureResponse(String failureMessage, int statusCode) {
                                    CommonMethods.getInstance().navigation(getActivity());
                                }
                            });

                        } else if (statusCode == 500) {
                            callCheckLoyaltyID();
                        } else if (statusCode == 400) {

                            CommonMethods.getInstance().navigation(getActivity());

                        } else if (statusCode == 3) {

                            // For status 3 the remember-me preference chooses between an error
                            // alert and the sign-in screen.
                            if (TriangleAppPreferences.getInstance().getRememberMeStatus()) {

                                CommonMethods.getInstance().show403ErrorHandleAlert(mContext, failureMessage, getActivity(),
                                        statusCode);
                            }else {
                                CommonMethods.getInstance().navigateToHybrisSignInScreen(getActivity(),"");
                            }

                        } else if (statusCode == 2) {

                            CommonMethods.getInstance().showCarouselHybrisSignIn(getActivity(),"");

                        } else if (statusCode == 5 || statusCode == 501 || statusCode == 502 || statusCode == 503) {
                            CommonMethods.getInstance().show500SeriesErrorHandleAlertAndMove(mContext, failureMessage, getActivity(),
                                    statusCode);
                        } else {
                            // Every other code, including ones not listed above, is passed to the
                            // generic loyalty ID error handler with its message.
                            CommonMethods.getInstance().CheckLoyaltyIdErrorHandle(mContext, statusCode, failureMessage);
                        }

                    }
                });
    }

    // Show Alert when status is not valid
    private void showAlert(String message) {
        // Replaces the shared mAdvanceAlertDialog field each time, so the OK handler dismisses
        // whichever dialog was built last.
        mAdvanceAlertDialog = new AdvanceAlertDialog(mContext);
        mAdvanceAlertDialog.setTitleAndMessage(message);
        mAdvanceAlertDialog.getBuilder().setNegativeButton(R.string.ok,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mAdvanceAlertDialog.dismiss();

                    }
                });
        mAdvanceAlertDialog.show();
    }

    private String getLoyaltyCheckIDJsonBody() {
        // The request carries digits only, for example {"loyaltyCardNumber":"<digits without
        // dashes>"}; a JSONException while building it leaves the body as an empty object.
        String loyaltyCardNo = mETRewardsCardNumber.getText().toString().trim().replaceAll("-", "");
        JSONObject checkIDJsonBody = new JSONObject();
        try {
            checkIDJsonBody.put("loyaltyCardNumber", loyaltyCardNo);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return checkIDJsonBody.toString();
    }

    /**
     * Requires disableTimer to be set, which onCreateView does; cancel followed by start restarts
     * the countdown from the full MAX_TIME.
     */
    public static void startTimer() {
        disableTimer.cancel();
        disableTimer.start();
    }

    /**
     * countdown timer that unlocks the screen when the lock period is over.
     */
    class DisableTimer extends CountDownTimer {


        DisableTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);

        }

        @Override
        public void onFinish()//Callback fired when the time is up.
        {
            // Writing 0 ends the stored lock, so the next initUI enables the views even if this
            // fragment is not visible now.
            TriangleAppPreferences.getInstance().SavingEnterLoyaltyScreenLockTime(0);
            // Views and the attempt counter are reset only while this fragment is the visible one;
            // otherwise the saved 0 handles it later.
            if (signUpActivity.triangleAddRewardCardFragmentNewVisibilityCheck()) {
                enableViews(true);
                mLoyaltyAttemptCounter = 0;
            }
        }

        @Override
        public void onTick(long millisUntilFinished)//Callback fired on regular interval.
        {

        }

    }

    /**
     * Besides click and enabled state, the Continue button's background drawable is swapped;
     * enabling also returns focus to the card field.
     */
    final void enableViews(boolean enableFlag) {
        if (enableFlag) {
            mBTLoyaltyCardInfoContinue.setClickable(true);
            mBTLoyaltyCardInfoContinue.setEnabled(true);
            mBTLoyaltyCardInfoContinue.setBackground(getResources().getDrawable(R.drawable.btn_default));
            mETRewardsCardNumber.requestFocus();
            enableDisableEditText(true);
        } else {
            mBTLoyaltyCardInfoContinue.setClickable(false);
            mBTLoyaltyCardInfoContinue.setEnabled(false);
            mBTLoyaltyCardInfoContinue.setBackground(getResources().getDrawable(R.drawable.btn_disable_state));
            enableDisableEditText(false);
        }

    }

    /**
     * After too many invalid card numbers, locking the screen.
     */
    private void lockLoyaltyScreen() {
        // Order matters: the alert is shown, then the lock time is saved before the views are
        // disabled and the timer starts, so a recreated screen restores the same lock.
        mAdvanceAlertDialog = new AdvanceAlertDialog(mContext);
        mAdvanceAlertDialog.setTitleAndMessage(getActivity().getString(R.string.locked_account_security));
        mAdvanceAlertDialog.getBuilder().setNegativeButton(R.string.ok,
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mAdvanceAlertDialog.dismiss();

                    }
                });
        mAdvanceAlertDialog.show();

        TriangleAppPreferences.getInstance().SavingEnterLoyaltyScreenLockTime(new Date().getTime());
        enableViews(false);
        startTimer();

    }

    /**
     * Shows a dialog with extra options to register for a customer who
     * does not have a Rewards Card.
     */
    private void openRewardsCancelCustomDialog() {
        final Dialog dialog = new Dialog(getActivity());
        dialog.setContentView(R.layout.reward_card_need_content);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        FirebaseAnalyticsUtil.setScreenFragmentName(getActivity(), FirebaseAnalyticsUtil.FIRE_BASE_SCREEN_NAME_ADD_REWARD_CARD_YOU_NEED_REWARDS_CARD, null);
        TriangleAdvanceButton btnGetACard = (TriangleAdvanceButton) dialog.findViewById(R.id.btnGetACard);
        TriangleAdvanceButton btnOkCancel = (TriangleAdvanceButton) dialog.findViewById(R.id.btnOkCancel);
        ImageView cancelDialog = (ImageView) dialog.findViewById(R.id.cancelDialog);
        cancelDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }


        });
        btnGetACard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FirebaseAnalyticsUtil.logEventForEventName(getActivity(), FirebaseAnalyticsUtil.FIRE_BASE_BUTTON_NAME_ADD_REWARD_CARD_GET_A_CARD,
                        FirebaseAnalyticsUtil.FIRE_BASE_EVENT_NAME_ADD_REWARD_CARD_GET_A_CARD, FirebaseAnalyticsUtil.FIRE_BASE_CUSTOM_EVENT_NAME_ADD_REWARD_GET_A_CARD);
                dialog.dismiss();
            }
        });
        btnOkCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both dialog buttons log under the same button name and differ only in the event
                // name.
                FirebaseAnalyticsUtil.logEventForEventName(getActivity(), FirebaseAnalyticsUtil.FIRE_BASE_BUTTON_NAME_ADD_REWARD_CARD_GET_A_CARD,
                        FirebaseAnalyticsUtil.FIRE_BASE_EVENT_NAME_ADD_REWARD_CARD_GET_A_CARD_CANCEL, FirebaseAnalyticsUtil.FIRE_BASE_CUSTOM_EVENT_NAME_ADD_REWARD_GET_A_CARD);
                dialog.dismiss();
                // Dismissing first and then pressing back leaves this sign-up step.
                getActivity().onBackPressed();
            }
        });
        dialog.show();

    }

    //Decider for CIAM API
    final void flowDeciderForCIAMApi(String triangleFlowType) {
        switch (triangleFlowType) {
            case "VALID":
                Bundle intentExtras = new Bundle();
                // VALID forwards the trimmed text with its dashes, while PENDING_CARD below
                // forwards digits only.
                intentExtras.putString("loyaltyCardNumber", mETRewardsCardNumber.getText().toString().trim());
                intentExtras.putBoolean("isCreditCardFlow", isCreditCardFlow);
                intentExtras.putString("email", email);
                intentExtras.putString("password", password);
                intentExtras.putBoolean("isECommUser", isECommUser);
                intentExtras.putBoolean("isOmpOmr", isOmpOmr);
                signUpActivity.setTriangleTourRegisterLoyaltyCardInfoFragmentNew(intentExtras);
                break;
            case "CANCELED_CARD":
                showAlert(getString(R.string.xml_cancelled_cards));
                break;
            case "INVOLVED_IN_MERGE":
                showAlert(getString(R.string.xml_loyalty_merge));
                break;
            case "ALREADY_LINKED_CARD":
                showAlert(getString(R.string.xml_already_linked_with_other_customer));
                break;

            case "BALANCE_EXCEEDING_THRESHOLD":
                showAlert(getString(R.string.xml_already_export_limit));
                break;
            case "NON_EXISTING":
                showAlert(getString(R.string.xml_non_existing_cards));
                break;
            case "PENDING_CARD":
                // The pending card goes to the personal information step with the dash-free number
                // and the same flags.
                String loyaltyCardNumber = mETRewardsCardNumber.getText().toString().trim().replaceAll("-", "");
                Bundle bundle = new Bundle();
                bundle.putString("loyaltyCardNumber", loyaltyCardNumber);
                bundle.putBoolean("isCreditCardFlow", isCreditCardFlow);
                bundle.putBoolean("isOmpOmr", isOmpOmr);
                bundle.putString("email", email);
                bundle.putString("password", password);
                bundle.putBoolean("isECommUser", isECommUser);
                signUpActivity.setTriangleLoyaltyCardPersonalInformationNewFragment(bundle);

                break;
            default:
                // Unknown or unexpected statuses reach here and show an empty title with the
                // server-not-accessible message.
                alertDialogToDissplay("", getActivity().getString(R.string.SERVER_NOT_ACCESSIBLE), getActivity(), false);
        }


    }
}
