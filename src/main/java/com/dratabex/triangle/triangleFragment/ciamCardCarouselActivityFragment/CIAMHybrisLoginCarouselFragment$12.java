/*
 * Accept button of the terms dialog: it dismisses mOpenDialog, records the acceptance in
 * preferences, and then resumes the flow that opened the dialog.
 */
package com.dratabex.triangle.triangleFragment.ciamCardCarouselActivityFragment;

import android.view.View;

import com.dratabex.triangle.triangleUtils.TriangleAppPreferences;

class TermsAcceptClickListener implements View.OnClickListener {

    final CIAMHybrisLoginCarouselFragment fragment;
    final Boolean isLogin;

    TermsAcceptClickListener(CIAMHybrisLoginCarouselFragment fragment, Boolean isLogin) {

        this.fragment = fragment;
        this.isLogin = isLogin;
    }

    @Override
    public void onClick(View v) {
        fragment.mOpenDialog.dismiss();
        TriangleAppPreferences.getInstance().setTermsAndConditionAcceptedDone(true);
        // True resumes login and false opens sign-up. Because isLogin is a boxed Boolean, it must
        // not be null when it is unboxed here.
        if (isLogin) {
            fragment.initiateLogin();
        } else {
            fragment.openSignUpActivity();
        }
    }
}
