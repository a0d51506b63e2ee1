/*
 * Shows a logout confirmation dialog as soon as the fragment's UI is initialized and, when the
 * user confirms, runs a chain of sign-out steps before sending the user to a login screen. The
 * confirm button starts an MASUser logout behind a progress dialog, writes the secondary-login
 * flag to the "crimsonApp" preferences, clears remember-me, calls GigyaRegistrationManager's
 * logout and then posts a delayed runnable on mHander. After WAIT_INTERVAL milliseconds that
 * runnable checks the Gigya session and calls signOut, whose SignoutService callback dismisses the
 * progress dialog and picks the next screen by status code. Cancel, close and the back key each
 * dismiss the dialog and hand back to the host activity, and onDetach removes any pending
 * runnable.
 */
package com.dratabex.triangle.triangleFragment.triangleMoreActivityFragmet;

import android.app.Dialog;
import android.content.Context;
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
import com.dratabex.triangle.triangleActivity.CIAMCardCarouselActivity;
import com.dratabex.triangle.triangleActivity.LoginActivity;
import com.dratabex.triangle.triangleActivity.TriangleMoreActivity;
import com.dratabex.triangle.triangleInterface.VolleyCallback;
import com.dratabex.triangle.triangleService.SignoutService;
import com.dratabex.triangle.triangleUtils.CommonMethods;
import com.dratabex.triangle.triangleUtils.FirebaseAnalyticsUtil;
import com.dratabex.triangle.triangleUtils.GigyaRegistrationManager;
import com.dratabex.triangle.triangleUtils.TriangleAppPreferences;
import com.dratabex.triangle.widget.AdvanceProgressDialog;
import com.dratabex.triangle.widget.TriangleAdvanceButton;
import com.dratabex.triangle.widget.TriangleAdvanceTextView;

public class TriangleMoreLogoutFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Confirm button inside the dialog; it is assigned only in showTriangleAppLogoutConfirmation,
     * so MASBanklogout and signOut depend on that having run first.
     */
    TriangleAdvanceButton hybrisSignOutButton;
    private TriangleMoreActivity moreActivity;
    /**
     * Bound to the looper of the thread that constructs the fragment; used only to delay the
     * server sign-out.
     */
    private Handler mHander = new Handler();
    /**
     * Delay in milliseconds before the server sign-out; initUI raises it to 6000 when
     * CommonMethods.HOME_OFFERS_LOADED is false, and each new fragment instance starts again at
     * 3000.
     */
    public int WAIT_INTERVAL = 3000;
    Dialog mOpenDialog;
    /**
     * Runs once on mHander after the delay, checking the Gigya session before the server sign-out
     * is requested.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            GigyaRegistrationManager.getInstance().checkIsGigyaSessionValid();
            signOut();
        }
    };


    public TriangleMoreLogoutFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.logout_dialog_page, container, false);
        // Passing null still marks the root view clickable, so touches on it are consumed instead
        // of reaching views underneath.
        view.setOnClickListener(null);
        return view;
    }

    @Override
    protected void setUpHeaderView() {
        setHeader(getString(R.string.triangle_logout_triangle));
        setBackPressed();
    }

    @Override
    protected void setupData() {

    }

    @Override
    public void initUI(View view) {
        // The cast throws ClassCastException if mContext is not a TriangleMoreActivity; the
        // navigation helpers below start activities through this reference.
        moreActivity = (TriangleMoreActivity) mContext;
        if (!CommonMethods.HOME_OFFERS_LOADED) {
            WAIT_INTERVAL = 6000;
        }
        showTriangleAppLogoutConfirmation();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

        }
    }

    /**
     * Creates and shows the progress dialog that signOut later dismisses, and disables the confirm
     * button so it cannot start the sequence again while it runs.
     */
    public void MASBanklogout() {

        mAdvanceProgressDialog = new AdvanceProgressDialog(mContext);
        mAdvanceProgressDialog.setMessage(R.string.triangle_logout_message);
        mAdvanceProgressDialog.show();
        hybrisSignOutButton.setEnabled(false);

        try {
            // The MAS logout is attempted only when a current user exists, TriangleAppPreferences
            // reports no secondary login required and the user is authenticated; otherwise nothing
            // is sent.
            if (MASUser.getCurrentUser() != null && !TriangleAppPreferences.getInstance().isSecondaryLoginRequired()) {
                if (MASUser.getCurrentUser().isAuthenticated()) {
                    // Both outcomes of the logout callback are ignored, and any exception is
                    // printed and swallowed, so the remaining sign-out steps in the click handler
                    // still run.
                    MASUser.getCurrentUser().logout(new MASCallback<Void>() {
                        @Override
                        public void onSuccess(Void result) {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }
                    });
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void showTriangleAppLogoutConfirmation() {
        mOpenDialog = new Dialog(getActivity());
        mOpenDialog.setContentView(R.layout.triangle_logout_custom_dialog);
        // Applied after setContentView so the window spans the screen width and is only as tall as
        // its content.
        mOpenDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        hybrisSignOutButton = (TriangleAdvanceButton) mOpenDialog.findViewById(R.id.button_hybris_logout);
        TriangleAdvanceTextView cancelTextView = (TriangleAdvanceTextView) mOpenDialog.findViewById(R.id.button_cancel);
        ImageView closeImageView = (ImageView) mOpenDialog.findViewById(R.id.button_close);

        hybrisSignOutButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // MASBanklogout runs first because it creates mAdvanceProgressDialog, which
                // signOut dismisses later; callSignout comes last so the delayed server sign-out
                // follows the local steps.
                MASBanklogout();
                setStatusToShowSignInScreen();
                TriangleAppPreferences.getInstance().setRememberMeStatus(false);
                GigyaRegistrationManager.getInstance().logout();
                callSignout();
            }
        });

        cancelTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOpenDialog.dismiss();
                getActivity().onBackPressed();
            }
        });

        closeImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOpenDialog.dismiss();
                getActivity().onBackPressed();
            }
        });

        mOpenDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {

                // onKey returns true for every key, so all key events are consumed while the
                // dialog has focus; only the back key also dismisses it and forwards to the
                // activity.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    mOpenDialog.dismiss();

                    getActivity().onBackPressed();
                }
                return true;
            }
        });
        // With cancelable off, outside touches and default back handling do not close the dialog,
        // leaving the listeners above as the only ways out.
        mOpenDialog.setCancelable(false);
        mOpenDialog.show();
    }

    @Override
    public void onDetach() {
        // Dismissing here keeps the dialog window from staying on a detached activity; removing
        // the runnable stops signOut and its getActivity calls from running after detach.
        if (mOpenDialog != null && mOpenDialog.isShowing()) {
            mOpenDialog.dismiss();
        }
        mHander.removeCallbacks(runnable);
        super.onDetach();
    }


    public void moveToLoginScreen() {

        // true opens the card carousel on its bank-login position; false opens LoginActivity.
        if (TriangleAppPreferences.getInstance().getDefaultLoginScreen()) {
            showCarouselBankSignIn();
        } else {
            showHybrisSignInOnly();
        }

    }

    private void showHybrisSignInOnly() {
        Intent intent = new Intent(moreActivity, LoginActivity.class);
        // NEW_TASK with CLEAR_TASK finishes every activity in the current task, so back cannot
        // return to signed-in screens.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        moreActivity.startActivity(intent);
    }

    private void showCarouselBankSignIn() {
        Intent intent = new Intent(moreActivity, CIAMCardCarouselActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("carouselPosition", "banklogin");
        moreActivity.startActivity(intent);
    }


    /**
     * Writes secondary_login_required as true with apply, which commits asynchronously; the return
     * value is always 1 and the click handler ignores it.
     */
    final int setStatusToShowSignInScreen() {

        SharedPreferences sha = getActivity().getSharedPreferences("crimsonApp", Context.MODE_PRIVATE);
        SharedPreferences.Editor loginRequired = sha.edit();
        loginRequired.putBoolean("secondary_login_required", true);
        loginRequired.apply();
        return 1;
    }

    private boolean isbankAccountLogin() {
        SharedPreferences preferences = getActivity().getSharedPreferences("crimsonApp", Context.MODE_PRIVATE);
        // Reads the same key as setStatusToShowSignInScreen, defaulting to true when it was never
        // written.
        return preferences.getBoolean("secondary_login_required", true);
    }


    public void callSignout() {
        // Only schedules: the runnable fires once after WAIT_INTERVAL, for example 6000 ms when
        // home offers have not loaded, unless onDetach removes it first.
        mHander.postDelayed(runnable, WAIT_INTERVAL);

    }

    /**
     * The progress dialog is dismissed in every branch. On success the secondary-login flag is set
     * and the login screen opens. A 500 shows the error alert. Status 2 goes straight to login.
     * Statuses 5 and 501 to 503 show the error alert without navigating from here. Any other
     * status re-enables the button and opens login.
     */
    final void signOut() {
        SignoutService signoutService = new SignoutService();
        // All three request arguments are null; the outcome arrives only through the
        // VolleyCallback below.
        signoutService.getResponse(null, null, null, new VolleyCallback() {
            @Override
            public void onSuccessResponse(String result, String service) {
                mAdvanceProgressDialog.dismiss();
                TriangleAppPreferences.getInstance().setSecondaryLoginRequired(true);
                moveToLoginScreen();
            }

            @Override
            public void onFailureResponse(String error, int statusCode) {
                mAdvanceProgressDialog.dismiss();
                if (statusCode == 500) {
                    CommonMethods.getInstance().show500SeriesErrorHandleAlertAndMove(mContext, error, getActivity(), statusCode);
                } else if (statusCode == 2) {
                    moveToLoginScreen();
                } else if (statusCode == 5 || statusCode == 501
                        || statusCode == 502 || statusCode == 503) {

                    CommonMethods.getInstance().show500SeriesErrorHandleAlertAndMove(mContext, error, getActivity(), statusCode);

                } else {
                    // This is the only branch that re-enables the confirm button disabled in
                    // MASBanklogout.
                    hybrisSignOutButton.setEnabled(true);
                    moveToLoginScreen();
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports the sign-out screen name to Firebase Analytics on every resume, including
        // returns from other screens.
        FirebaseAnalyticsUtil.setScreenFragmentName(getActivity(), FirebaseAnalyticsUtil.FIRE_BASE_SCREEN_NAME_MORE_SIGN_OUT, null);

    }
}
