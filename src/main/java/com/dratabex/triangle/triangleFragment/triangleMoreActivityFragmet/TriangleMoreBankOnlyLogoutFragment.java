/*
 * Runs a bank-only sign-out screen that opens a non-cancelable confirmation dialog as soon as its
 * views are built. Confirming while online, or confirming in the second dialog that the credit
 * logout button opens, calls MASBanklogout. That method logs out the current MAS user when one is
 * authenticated. Every outcome ends by storing the "secondary_login_required" flag and asking the
 * host TriangleMoreActivity to show the bank-only home. mOpenDialog holds whichever dialog was
 * opened last. callSignout and signOut form a separate path: after WAIT_INTERVAL it calls
 * SignoutService and then restarts at the login screen in a fresh task.
 */
package com.dratabex.triangle.triangleFragment.triangleMoreActivityFragmet;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ca.mas.foundation.MASCallback;
import com.ca.mas.foundation.MASUser;
import com.dratabex.triangle.R;
import com.dratabex.triangle.fragment.BaseFragment;
import com.dratabex.triangle.triangleActivity.LoginTabHostActivity;
import com.dratabex.triangle.triangleActivity.TriangleMoreActivity;
import com.dratabex.triangle.triangleInterface.VolleyCallback;
import com.dratabex.triangle.triangleService.SignoutService;
import com.dratabex.triangle.triangleUtils.CommonMethods;
import com.dratabex.triangle.triangleUtils.FirebaseAnalyticsUtil;
import com.dratabex.triangle.triangleUtils.TriangleAppPreferences;
import com.dratabex.triangle.utils.DeviceUtility;
import com.dratabex.triangle.widget.AdvanceProgressDialog;
import com.dratabex.triangle.widget.TriangleAdvanceButton;
import com.dratabex.triangle.widget.TriangleAdvanceTextView;

public class TriangleMoreBankOnlyLogoutFragment extends BaseFragment implements View.OnClickListener {
    private Handler mHander = new Handler();
    /**
     * Delay in milliseconds before callSignout runs signOut; initUI raises it from 3000 to 6000
     * when CommonMethods.HOME_OFFERS_LOADED is false.
     */
    public int WAIT_INTERVAL = 3000;
    private TriangleAdvanceButton mTriangleAppLogOut, mTriangleCreditCardLogOut;
    /**
     * Each show method overwrites this reference, so it only ever points at the most recently
     * created dialog.
     */
    Dialog mOpenDialog;
    TriangleAdvanceButton confirmSignOutButton;
    TriangleAdvanceButton bankSignOutButton;
    TriangleMoreActivity moreActivity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View sView = inflater.inflate(R.layout.triangle_fragment_more_bankonly_logout,container,false);
        // setOnClickListener makes the view clickable even with a null listener, so the root
        // consumes touches instead of passing them to views beneath this fragment.
        sView.setOnClickListener(null);
        return sView;
    }

    @Override
    protected void setUpHeaderView() {
        setHeader(getString(R.string.settimg_options_sign_out_text));
        setBackPressed();
    }

    @Override
    protected void setupData() {

    }

    @Override
    public void initUI(View view) {
        // The hosting context must be a TriangleMoreActivity or this cast throws
        // ClassCastException; the result is used for the post-logout navigation.
        moreActivity = (TriangleMoreActivity)mContext;

        if(!CommonMethods.HOME_OFFERS_LOADED)
            WAIT_INTERVAL = 6000;

        mTriangleCreditCardLogOut = (TriangleAdvanceButton)view.findViewById(R.id.triangle_credit_logout);
        mTriangleAppLogOut = (TriangleAdvanceButton)view.findViewById(R.id.triangle_app_part);
        mTriangleCreditCardLogOut.setOnClickListener(this);
        mTriangleAppLogOut.setOnClickListener(this);
        // The confirmation appears immediately, so opening this screen is itself the first
        // sign-out prompt.
        showTriangleAppLogoutConfirmation();
    }

    @Override
    public void onClick(View view) {
        // Only the credit logout button has a case; a click on triangle_app_part reaches default
        // and does nothing here.
        switch (view.getId()){
            case R.id.triangle_credit_logout:
                FirebaseAnalyticsUtil.logEvent(getActivity(),FirebaseAnalyticsUtil.FIRE_BASE_BUTTON_NAME_MORE_SIGN_OUT_CREDIT,FirebaseAnalyticsUtil.FIRE_BASE_EVENT_NAME_MORE_SIGN_OUT_CREDIT);
                showTriangleCreditLogoutConfirmation();
                break;
            default:
                break;
        }
    }

    private void showTriangleCreditLogoutConfirmation() {
        // Replaces mOpenDialog, so the initial dialog is no longer the one onDetach dismisses;
        // unlike that dialog, this one is cancelable.
        mOpenDialog = new Dialog(getActivity());
        mOpenDialog.setContentView(R.layout.triangle_creditcard_soa_bank_only_sign_out_dialog);
        mOpenDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        bankSignOutButton = (TriangleAdvanceButton) mOpenDialog.findViewById(R.id
                .bank_only_sign_out_button);
        TriangleAdvanceTextView mTvNo = (TriangleAdvanceTextView) mOpenDialog.findViewById(R.id.no_text);
        ImageView signOutCloseImage = (ImageView) mOpenDialog.findViewById(R.id.sign_out_close_image);
        bankSignOutButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // If MASBanklogout throws, the stack trace is printed and the bank sign-out button
                // is enabled again.
                try {
                    MASBanklogout();
                } catch (Exception e) {
                    e.printStackTrace();
                    bankSignOutButton.setEnabled(true);
                }

            }
        });
        mTvNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOpenDialog.dismiss();
            }
        });
        signOutCloseImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOpenDialog.dismiss();
            }
        });
        mOpenDialog.setCancelable(true);
        mOpenDialog.show();
    }

    /**
     * Shows a progress dialog, then either skips the network call when there is no authenticated
     * user or calls MASUser logout asynchronously. Success, error, the skipped case and a thrown
     * exception all finish the same way: dismiss progress, set the sign-in flag, show the
     * bank-only home.
     */
    public void MASBanklogout() {
        try{
            mAdvanceProgressDialog = new AdvanceProgressDialog(mContext);
            mAdvanceProgressDialog.setMessage(R.string.common_progress_loading);
            mAdvanceProgressDialog.show();
            // The null check comes first so isAuthenticated is never called on a missing user.
            if (MASUser.getCurrentUser() == null || !MASUser.getCurrentUser().isAuthenticated()) {
                mAdvanceProgressDialog.dismiss();
                setStatusToShowSignInScreen();
                moreActivity.showBankOnlyHome();
            } else {
                MASUser.getCurrentUser().logout(new MASCallback<Void>() {
                    @Override
                    public void onSuccess(Void result) {
                        mAdvanceProgressDialog.dismiss();
                        setStatusToShowSignInScreen();
                        moreActivity.showBankOnlyHome();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mAdvanceProgressDialog.dismiss();
                        // The bank-only dialog may never have been opened on this path
                        if (bankSignOutButton != null) {
                            bankSignOutButton.setEnabled(true);
                        }
                        setStatusToShowSignInScreen();
                        moreActivity.showBankOnlyHome();
                    }
                });
            }
        }
        catch (Exception exception){
            mAdvanceProgressDialog.dismiss();
            setStatusToShowSignInScreen();
            moreActivity.showBankOnlyHome();
        }
    }

    private void showTriangleAppLogoutConfirmation() {
        mOpenDialog = new Dialog(getActivity());
        mOpenDialog.setContentView(R.layout.triangle_creditcard_soa_bank_only_sign_out_secondary_dialog);
        mOpenDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        confirmSignOutButton = (TriangleAdvanceButton) mOpenDialog.findViewById(R.id.sign_out_button);
        TriangleAdvanceTextView mTvNo = (TriangleAdvanceTextView) mOpenDialog.findViewById(R.id.secondary_no_text);
        ImageView signOutCloseImage = (ImageView) mOpenDialog.findViewById(R.id.secondary_sign_out_close_image);
        confirmSignOutButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Offline, the MAS logout is skipped and only the local flag and navigation
                // happen.
                if (DeviceUtility.isInternetOn(mContext)) {
                    try {
                        MASBanklogout();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                else {
                    setStatusToShowSignInScreen();
                    moreActivity.showBankOnlyHome();
                }
            }
        });
        // Both "No" and the close icon dismiss the dialog and also pop this screen via the
        // activity's back handling.
        mTvNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOpenDialog.dismiss();
                getActivity().onBackPressed();
            }
        });
        signOutCloseImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOpenDialog.dismiss();
                getActivity().onBackPressed();
            }
        });

        // Back key closes the dialog and leaves the screen; all keys are consumed
        mOpenDialog.setOnKeyListener(new Dialog.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface arg0, int keyCode,
                                 KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    mOpenDialog.dismiss();
                    getActivity().onBackPressed();
                }
                return true;
            }
        });
        // Touches outside the dialog do not close it; the back key is handled by the key listener
        // instead.
        mOpenDialog.setCancelable(false);
        mOpenDialog.show();
    }

    @Override
    public void onDetach() {
        // Dismisses a still-showing dialog so it does not outlive the fragment's attachment to its
        // activity.
        if (mOpenDialog != null && mOpenDialog.isShowing()) {
            mOpenDialog.dismiss();
        }
        super.onDetach();
    }

    public void moveToLoginScreen() {
        Intent intent = new Intent(getActivity(), LoginTabHostActivity.class);
        // NEW_TASK together with CLEAR_TASK discards the existing task, so back from the login
        // screen cannot return to screens behind it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    /**
     * Writes true under "secondary_login_required" in the "crimsonApp" preferences with mode 0
     * (MODE_PRIVATE); apply saves asynchronously. The return value is always 1.
     */
    final int setStatusToShowSignInScreen() {
        SharedPreferences.Editor editor = getActivity().getSharedPreferences
                ("crimsonApp", 0).edit();
        editor.putBoolean("secondary_login_required", true);
        editor.apply();
        return 1;
    }

    /**
     * Reads the same key that setStatusToShowSignInScreen writes, defaulting to true when nothing
     * is stored, so it returns false only if false was saved.
     */
    private boolean isbankAccountLogin() {

        return getActivity().getSharedPreferences
                ("crimsonApp", 0).getBoolean
                ("secondary_login_required", true);

    }

    /**
     * Requires showTriangleAppLogoutConfirmation to have run first, since confirmSignOutButton is
     * set there. The delayed post runs on the looper of the thread that built this fragment; each
     * call queues another run.
     */
    public void callSignout() {
        mAdvanceProgressDialog = new AdvanceProgressDialog(mContext);
        mAdvanceProgressDialog.setMessage(R.string.common_progress_loading);
        mAdvanceProgressDialog.show();
        confirmSignOutButton.setEnabled(false);
        mHander.postDelayed(runnable, WAIT_INTERVAL);
    }

    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            signOut();
        }
    };

    /**
     * Calls SignoutService with null arguments. Success sets the secondary-login flag through
     * TriangleAppPreferences and restarts at the login screen.
     */
    final void signOut() {
        SignoutService signoutService = new SignoutService();
        signoutService.getResponse(null, null, null, new VolleyCallback() {
            @Override
            public void onSuccessResponse(String jsonObjectResult, String requestFor) {
                mAdvanceProgressDialog.dismiss();
                TriangleAppPreferences.getInstance().setSecondaryLoginRequired(true);
                moveToLoginScreen();
            }

            @Override
            public void onFailureResponse(String result, int err) {
                // A 500 is handled like the other 500-series errors.
                if(err ==  500){
                    CommonMethods.getInstance().show500SeriesErrorHandleAlertAndMove(mContext,result,getActivity(),err);
                }
                else if (err == 2) {
                    moveToLoginScreen();
                } else if(err == 5 || err == 501 || err == 502 || err == 503){
                    CommonMethods.getInstance().show500SeriesErrorHandleAlertAndMove(mContext,result,getActivity(),err);
                }else {
                    confirmSignOutButton.setEnabled(true);
                    moveToLoginScreen();
                }
                // Runs after whichever branch handled the error.
                mAdvanceProgressDialog.dismiss();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        FirebaseAnalyticsUtil.setScreenFragmentName(getActivity(), FirebaseAnalyticsUtil.FIRE_BASE_SCREEN_NAME_MORE_SIGN_OUT, null);
    }
}
