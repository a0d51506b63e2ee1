/*
 * Shows a switch that turns a stored touch ID setting on or off. The switch is offered only when
 * the device runs API 23 or later, the fingerprint permission is granted, sensor hardware is
 * present and at least one fingerprint is enrolled. initUI restores the switch from the stored
 * setting before it attaches the listener, so restoring the state writes nothing and signs nobody
 * out. Turning the switch on stores true, logs an analytics event and calls the sign-out service
 * behind a progress dialog. Either callback dismisses the dialog, sets a "FingerPrintEnrollment"
 * flag in the "crimsonApp" shared preferences and navigates away through CommonMethods. Turning it
 * off only stores false and logs an event.
 */
package com.dratabex.triangle.triangleFragment.triangleMoreActivityFragmet;

import android.Manifest;
import android.app.ActionBar;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.Bundle;
import androidx.core.app.ActivityCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;

import com.dratabex.triangle.R;
import com.dratabex.triangle.fragment.BaseFragment;
import com.dratabex.triangle.triangleActivity.TriangleMoreActivity;
import com.dratabex.triangle.triangleInterface.VolleyCallback;
import com.dratabex.triangle.triangleService.SignoutService;
import com.dratabex.triangle.triangleUtils.CommonMethods;
import com.dratabex.triangle.triangleUtils.FirebaseAnalyticsUtil;
import com.dratabex.triangle.triangleUtils.TriangleAppPreferences;
import com.dratabex.triangle.widget.AdvanceProgressDialog;
import com.dratabex.triangle.widget.TriangleAdvanceButton;
import com.dratabex.triangle.widget.TriangleAdvanceTextView;

public class TriangleMoreTouchIdFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Host activity, cast from mContext in initUI; used for navigation and to reach shared
     * preferences.
     */
    TriangleMoreActivity moreActivity;
    Switch touch_id_switch;
    /**
     * Assigned only inside isSensorDetected; fingerPrintSensorExistAndEnrolled uses its own local
     * manager instead.
     */
    private FingerprintManager mFingerprintManager;
    private LinearLayout switch_button_layout;

    /**
     * Kept as a field so the No and close handlers can dismiss the same dialog that was shown.
     */
    Dialog mOpenDialog;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.triangle_more_touch_id, container, false);
        // Passing null still makes the root view clickable, so taps on empty areas are consumed
        // here instead of reaching views underneath.
        rootView.setOnClickListener(null);
        return rootView;
    }

    @Override
    protected void setUpHeaderView() {
        setHeader(getString(R.string.more_rewards_account_security_text));
        setBackPressed();
    }

    @Override
    protected void setupData() {
    }

    @Override
    public void initUI(View view) {
        // Assumes the host is a TriangleMoreActivity; any other host makes this cast throw.
        moreActivity = (TriangleMoreActivity) mContext;
        switch_button_layout = (LinearLayout) view.findViewById(R.id.switch_button_layout);
        touch_id_switch = (Switch) view.findViewById(R.id.touch_id_switch);

        // Only ever sets true here, so a false setting leaves the switch at its layout default.
        if (getTouchIdScreenStatus()) {
            touch_id_switch.setChecked(true);
        }

        // The listener is attached after the checked state is restored, so the restore above never
        // calls setTouchIdScreenStatus.
        if (fingerPrintSensorExistAndEnrolled()) {
            touch_id_switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    setTouchIdScreenStatus(isChecked);
                }
            });
        } else {
            // INVISIBLE hides the switch and its row but still keeps their space in the layout.
            touch_id_switch.setVisibility(View.INVISIBLE);
            switch_button_layout.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    /**
     * Returns true only on API 23 or later with the permission granted and hardware detected; it
     * does not check for enrolled fingerprints, and it stores the manager in mFingerprintManager.
     */
    private boolean isSensorDetected() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (mContext.checkSelfPermission(Manifest.permission.USE_FINGERPRINT) != PackageManager.PERMISSION_GRANTED) {
                return false;
            } else {
                mFingerprintManager = (FingerprintManager) mContext.getSystemService(Context.FINGERPRINT_SERVICE);
                if (!mFingerprintManager.isHardwareDetected()) {
                    return false;
                } else {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Checks run in order: API level, permission, null manager, hardware, enrollment, and the
     * first failing check returns false. For example, a device with a sensor but no enrolled
     * finger stops at hasEnrolledFingerprints. Any exception is printed and also gives false.
     */
    public boolean fingerPrintSensorExistAndEnrolled() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                FingerprintManager fingerprintManager = (FingerprintManager) mContext.getSystemService(Context.FINGERPRINT_SERVICE);
                if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.USE_FINGERPRINT) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
                if (fingerprintManager == null) {
                    return false;
                }
                if (!fingerprintManager.isHardwareDetected()) {
                    return false;
                } else if (!fingerprintManager.hasEnrolledFingerprints()) {
                    return false;
                } else {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * The Yes button calls moveHomeFragment without dismissing the dialog; No and the close icon
     * only dismiss it.
     */
    private void showTriangleCreditLogoutConfirmation() {
        mOpenDialog = new Dialog(getActivity());
        mOpenDialog.setContentView(R.layout.triangle_credit_signout_activity);
        mOpenDialog.getWindow().setLayout(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);
        TriangleAdvanceButton yesButton = (TriangleAdvanceButton) mOpenDialog.findViewById(R.id.yes_button);
        TriangleAdvanceTextView no_button = (TriangleAdvanceTextView) mOpenDialog.findViewById(R.id.no_button);
        ImageView cancel_button = (ImageView) mOpenDialog.findViewById(R.id.cancel_button);
        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                moreActivity.moveHomeFragment();
            }
        });
        no_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOpenDialog.dismiss();
            }
        });
        cancel_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOpenDialog.dismiss();
            }
        });

        mOpenDialog.show();
    }

    /**
     * The preference is stored before the event is logged and before sign-out starts, so the new
     * value persists even if sign-out fails.
     */
    final void setTouchIdScreenStatus(boolean status) {
        TriangleAppPreferences.getInstance().setTouchIdScreenStatus(status);
        if (status) {
            FirebaseAnalyticsUtil.logEvent(getActivity(), FirebaseAnalyticsUtil.FIRE_BASE_BUTTON_NAME_MORE_REWARDS_ACCOUNT_TOGGLE_ON, FirebaseAnalyticsUtil.FIRE_BASE_EVENT_NAME_MORE_REWARDS_ACCOUNT_TOGGLE_ON);
            // Enabling touch ID signs the user out and sends them back to the login screen
            signOutService();
        } else {
            FirebaseAnalyticsUtil.logEvent(getActivity(), FirebaseAnalyticsUtil.FIRE_BASE_BUTTON_NAME_MORE_REWARDS_ACCOUNT_TOGGLE_OFF, FirebaseAnalyticsUtil.FIRE_BASE_EVENT_NAME_MORE_REWARDS_ACCOUNT_TOGGLE_OFF);
        }
    }

    private boolean getTouchIdScreenStatus() {
        return TriangleAppPreferences.getInstance().getTouchIdScreenStatus();
    }

    /**
     * Writes the enrollment flag before navigating, so the flag is already in the shared
     * preferences when the next screen starts.
     */
    public void moveToLoginScreen() {
        enableFingerPrintEnrollment();
        CommonMethods.getInstance().navigation(moreActivity);
    }

    final void signOutService() {
        // The dialog stays on screen until one of the two callbacks below dismisses it.
        mAdvanceProgressDialog = new AdvanceProgressDialog(mContext);
        mAdvanceProgressDialog.setMessage(R.string.triangle_credit_signout);
        mAdvanceProgressDialog.show();

        new SignoutService().getResponse(null, null, null, new VolleyCallback() {
            @Override
            public void onSuccessResponse(String response, String extension) {
                // isShowing guards against dismissing a dialog that is already gone.
                if (mAdvanceProgressDialog.isShowing())
                    mAdvanceProgressDialog.dismiss();
                moveToLoginScreen();
            }

            @Override
            public void onFailureResponse(String errorMsg, int errorCode) {
                // Every code, 500 included, goes to the login screen, just as success does.
                if (mAdvanceProgressDialog.isShowing())
                    mAdvanceProgressDialog.dismiss();
                if (errorCode == 500) {
                    moveToLoginScreen();
                } else if (errorCode == 2) {
                    moveToLoginScreen();
                } else {
                    moveToLoginScreen();
                }
            }
        });
    }

    /**
     * Writes true under "FingerPrintEnrollment" in the private "crimsonApp" file. apply updates
     * memory at once and disk asynchronously. It returns 1, which moveToLoginScreen ignores.
     */
    public int enableFingerPrintEnrollment() {
        SharedPreferences myPrefs = moreActivity.getSharedPreferences("crimsonApp", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = myPrefs.edit();
        editor.putBoolean("FingerPrintEnrollment", true);
        editor.apply();
        return 1;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning to this screen records its screen name again.
        FirebaseAnalyticsUtil.setScreenFragmentName(getActivity(), FirebaseAnalyticsUtil.FIRE_BASE_SCREEN_NAME_MORE_REWARDS_ACCOUNT_TOUCH_ID, null);
    }
}
