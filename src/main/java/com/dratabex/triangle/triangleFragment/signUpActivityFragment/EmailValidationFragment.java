/*
 * Runs an email verification screen that shows the email and UID passed in the fragment arguments.
 * The sign-in button hands the email to the login navigation. The resend button calls the
 * resend-activation service with the UID behind a progress dialog. Each success increments
 * emailCounter, and from the third success on changeTextView swaps in a second set of texts and
 * relabels the button, so later taps open the dialer for customer service. Failure codes choose
 * between retrying, refreshing the token first, showing alerts and navigating away.
 */
package com.dratabex.triangle.triangleFragment.signUpActivityFragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dratabex.triangle.R;
import com.dratabex.triangle.fragment.BaseFragment;
import com.dratabex.triangle.triangleInterface.VolleyCallback;
import com.dratabex.triangle.triangleService.AccountGetJWTService;
import com.dratabex.triangle.triangleService.TriangleResendEmailActivationService;
import com.dratabex.triangle.triangleUtils.CommonMethods;
import com.dratabex.triangle.triangleUtils.TriangleAppPreferences;
import com.dratabex.triangle.utils.DeviceUtility;
import com.dratabex.triangle.widget.AdvanceAlertDialog;
import com.dratabex.triangle.widget.AdvanceProgressDialog;
import com.dratabex.triangle.widget.TriangleAdvanceButton;
import com.dratabex.triangle.widget.TriangleAdvanceTextView;

/**
 *  This Class is used to implement functionality to Display Email Validation Screen .
 */


public class EmailValidationFragment extends BaseFragment implements
        View.OnClickListener {

    //Widgets
    private TriangleAdvanceTextView mTvEmailValidationTitle, mTvEmailValidationText, mTvEmailValidationText1, mTvEmailValidationText2;
    private TriangleAdvanceButton mBtEmailValidationResend, mBtEmailValidationSignIn ;

    // String Variables
    private String mEmail, UID;
    //counter for resend email validation
    int emailCounter = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.activity_email_validation, null);

        //To get UID and email adress from previous activity
        Bundle bundle = getArguments();
        // Requires arguments to be set before the fragment is created; without them getArguments
        // returns null and this line throws.
        mEmail = bundle.getString("email");
        UID= bundle.getString("UID");

        // View.setOnClickListener marks the view clickable even when the listener is null, so the
        // root consumes touches and they do not reach views beneath this fragment.
        rootView.setOnClickListener(null);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void setUpHeaderView() {
        hideHeader();
    }

    @Override
    protected void initUI(View view) {

        mTvEmailValidationTitle = (TriangleAdvanceTextView) view.findViewById(R.id.tvEmailValidationTitle);
        mTvEmailValidationText = (TriangleAdvanceTextView) view.findViewById(R.id.tvEmailValidationText);
        mTvEmailValidationText1 = (TriangleAdvanceTextView) view.findViewById(R.id.tvEmailValidationText1);
        mBtEmailValidationResend = (TriangleAdvanceButton) view.findViewById(R.id.btEmailValidationResend);
        mBtEmailValidationSignIn = (TriangleAdvanceButton) view.findViewById(R.id.btEmailValidationSignIn);
        mBtEmailValidationResend.setOnClickListener(this);
        mBtEmailValidationSignIn.setOnClickListener(this);

        // To display email warning
        mTvEmailValidationText2 = (TriangleAdvanceTextView)view.findViewById(R.id.tvEmailValidationText2);
        // The description string is a format pattern whose placeholder is filled with the email,
        // then parsed as HTML so its markup is rendered.
        String text = String.format(getResources().getString(R.string.email_validation_fragment_email_verification_description), mEmail);
        mTvEmailValidationText.setText(Html.fromHtml(text));
        mTvEmailValidationText2.setText(getResources().getString(R.string.email_validation_fragment_email_verification_warning));
        mTvEmailValidationText2.setTypeface(null, Typeface.ITALIC);
    }


    @Override
    protected void setupData() {

    }

    //OnClick listener for button
    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.btEmailValidationResend:
                //Check if service has been called and user contacting customer service page
                if (getString(R.string.email_validation_fragment_email_verification_customer_service).equals(mBtEmailValidationResend.getText().toString())) {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    // ACTION_DIAL only opens the dialer with the number filled in and does not
                    // place the call, so no call permission is needed.
                    intent.setData(Uri.parse("tel:" + getResources().getString(R.string.email_validation_fragment_email_verification_customer_service)));
                    startActivity(intent);
                } else {

                    //If user click on Resend Email and internet is not available show alert dialog
                    if (!DeviceUtility.isInternetOn(mContext)) {
                        mAdvanceAlertDialog = new AdvanceAlertDialog(mContext);
                        mAdvanceAlertDialog.setTitleAndMessage(getResources().getString(R.string.no_internet));
                        mAdvanceAlertDialog.getBuilder().setNegativeButton(R.string.ok, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                mAdvanceAlertDialog.dismiss();
                            }
                        });
                        mAdvanceAlertDialog.show();
                    } else {
                        sendEmailValidation();
                    }
                }
                break;

            case R.id.btEmailValidationSignIn:
                launchLoginScreen();
                break;
        }
    }


    private void launchLoginScreen(){

        CommonMethods.getInstance().navigation(getActivity(),mEmail);

    }

    /**
     * Method to change TextView values after the validation email has been sent again
     *
     * */

    final void changeTextView() {

        //if email validation service is called less than three times

        if (emailCounter < 3) {
            // Reached on the first and second successful resend, when the counter is 1 or 2. The
            // resend texts are kept and the email is shown again in the HTML description.
            mTvEmailValidationTitle.setText(R.string.email_validation_fragment_title);

            String text = String.format(getResources().getString(R.string.email_validation_fragment_email_verification), mEmail);
            mTvEmailValidationText.setText(Html.fromHtml(text));
            mTvEmailValidationText1.setText(R.string.email_validation_fragment_description);
            mTvEmailValidationText2.setText(getResources().getString(R.string.email_validation_fragment_email_verification_warning));
            mTvEmailValidationText2.setTypeface(null, Typeface.ITALIC);
        }

           //if email validation service is called three time
            else {
            // Reached from the third successful resend on, when the counter is 3 or more.
            // Relabelling the resend button here is what makes onClick dial customer service
            // afterwards.
            mTvEmailValidationTitle.setText(R.string.email_validation_fragment_tittle_second);

            String text = String.format(getResources().getString(R.string.email_validation_fragment_still_not_receive_verification_email), mEmail);
            mTvEmailValidationText.setText(Html.fromHtml(text));
            mTvEmailValidationText1.setText(R.string.email_validation_fragment_desc_second);
            mBtEmailValidationResend.setText(R.string.email_validation_fragment_email_verification_customer_service);
            mTvEmailValidationText2.setText(getResources().getString(R.string.email_validation_fragment_email_verification_warning_second));
            mTvEmailValidationText2.setTypeface(null, Typeface.ITALIC);
        }
    }


    /**
     * Method to call email validation service to send email with link so user can verify
     */

   final void sendEmailValidation(){

        // A new progress dialog is created on every call, including retries, and replaces the
        // field. Every callback path below dismisses the current one.
        mAdvanceProgressDialog = new AdvanceProgressDialog(mContext);
        mAdvanceProgressDialog.setMessage(R.string.loader_loading_information);
        mAdvanceProgressDialog.show();
        TriangleResendEmailActivationService triangleResendEmailActivationService = new TriangleResendEmailActivationService();
        triangleResendEmailActivationService.getResponse(UID, new VolleyCallback() {
            @Override
            public void onSuccessResponse(String result, String response) {
                mAdvanceProgressDialog.dismiss();

                //counter for email validation service incremented every time user call this service
                 emailCounter ++;
                changeTextView();
            }

            @Override
            public void onFailureResponse(String error, int errorCode) {

                // A 500 response closes this call's dialog and calls sendEmailValidation again,
                // which opens a fresh dialog and repeats the request.
                if (errorCode == 500) {
                    mAdvanceProgressDialog.dismiss();
                    sendEmailValidation();
                } else if (errorCode == 401 || errorCode == 403) {
                    // On 401 or 403 a new token is requested first, with the progress dialog still
                    // showing. Success retries the resend, while failure closes the dialog and
                    // navigates with no email.
                    AccountGetJWTService loginJWTService1 = new AccountGetJWTService();
                    loginJWTService1.getResponse(mContext, null, null, new VolleyCallback() {
                        @Override
                        public void onSuccessResponse(String result, String response) {
                            mAdvanceProgressDialog.dismiss();
                            sendEmailValidation();

                        }

                        @Override
                        public void onFailureResponse(String error, int errorCode) {
                            mAdvanceProgressDialog.dismiss();
                          CommonMethods.getInstance().navigation(getActivity());

                        }
                    });

                } else if (errorCode == 3) {
                    mAdvanceProgressDialog.dismiss();
                    // For code 3, the remember-me preference decides between showing the 403 alert
                    // and opening the sign-in screen with an empty argument.
                    if (TriangleAppPreferences.getInstance().getRememberMeStatus()) {
                        CommonMethods.getInstance().show403ErrorHandleAlert(mContext, error, getActivity(), errorCode);
                    } else {
                        CommonMethods.getInstance().navigateToHybrisSignInScreen(getActivity(), "");

                    }
                } else if (errorCode == 2) {
                    //if refresh Token Service doesn't work navigate to Login Screen

                    mAdvanceProgressDialog.dismiss();
                    CommonMethods.getInstance().navigation(getActivity());
                } else if (errorCode == 5 || errorCode == 501 || errorCode == 502 || errorCode == 503) {
                    mAdvanceProgressDialog.dismiss();
                    CommonMethods.getInstance().show500SeriesErrorHandleAlertAndMove(mContext, error, getActivity(), errorCode);
                } else {
                    // Any other code goes to the shared resend-activation error handler, and the
                    // dialog is closed afterwards.
                    CommonMethods.getInstance().resendEmailActivationErrorHandle(mContext, errorCode, error);
                    mAdvanceProgressDialog.dismiss();
                }
            }

        });
    }

}
