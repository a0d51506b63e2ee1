/*
 * Receives the outcome of the fingerprint prompt shown in mOpenDialog. On success it closes the
 * dialog, shows the recognized icon and status text, and then branches on fingerPrintEnrollment.
 * If enrolling, it calls showHome with the credentials already in the fragment. If not, it logs in
 * with the stored login user name and uses the data returned by the prompt as the password. On
 * failure one specific message resets the enrollment preferences and triggers a re-sync; any other
 * message is shown on the icon and text.
 */
package com.dratabex.triangle.triangleFragment.ciamCardCarouselActivityFragment;

import com.dratabex.triangle.R;
import com.dratabex.triangle.triangleInterface.FingerPrintCallback;
import com.dratabex.triangle.triangleUtils.CommonMethods;
import com.dratabex.triangle.triangleUtils.TriangleAppPreferences;

class FingerPrintListener implements FingerPrintCallback {


    final CIAMHybrisLoginCarouselFragment fragment;

    FingerPrintListener(CIAMHybrisLoginCarouselFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public void onAuthenticationSuccess(String data) {
        fragment.mOpenDialog.dismiss();
        fragment.ivFingerAuth.setImageResource(R.drawable.fingerprint_recognized);
        fragment.fingerprint_status_TextView.setText("Fingerprint recognized");
        String usrNamae = TriangleAppPreferences.getInstance().getLoginUserName();
        if (fragment.fingerPrintEnrollment) {
            fragment.showHome(fragment.mUserName, fragment.mPassword);
        } else {

            // The global flag is set before accountsGetPolicies is called, so it is already true
            // while that call runs.
            CommonMethods.LoginViaFingerprint = true;

            fragment.mUserName = usrNamae;

            fragment.mPassword = data;

            fragment.accountsGetPolicies();

        }

    }

    @Override
    public void onAuthenticationFail(String errorMessage) {
        try {
            // The match is case-insensitive against a localized string resource. getResources
            // throws if the fragment is detached, and the catch below swallows that.
            if (errorMessage.equalsIgnoreCase(fragment.getResources().getString(R.string.allowed_fingerprint1))) {
                fragment.mOpenDialog.dismiss();
                TriangleAppPreferences.getInstance().enableFingerPrintEnrollment(false);
                TriangleAppPreferences.getInstance().setTouchIdScreenStatus(false);
                fragment.autoReSyncFingerprint();
            } else {
                fragment.ivFingerAuth.setImageResource(R.drawable.fingerprint_unrecognized);
                fragment.fingerprint_status_TextView.setText(errorMessage);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
