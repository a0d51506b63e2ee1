package app.signin.ui;

import analytics.events2.AnalyticsEventName;
import android.content.Intent;
import android.view.View;
import product.ProductCode;
import ca.renlerix.retail.authorization.signin.trianglelogin.SignInFragment;
import app.util.date.DateFormatUtils;

public final class BankLoginClickListener implements View.OnClickListener {

    public final SignInFragment fragment;

    public BankLoginClickListener(SignInFragment signInFragment) {
        this.fragment = signInFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SignInFragment signInFragment = this.fragment;
        // The login status is reset before the result is sent, so the screen that resumes sees the
        // user as not logged in.
        DateFormatUtils.loginStatus = ProductCode.NOT_LOGGED;
        signInFragment.getViewModel().trackSignInEvent(AnalyticsEventName.CLICK_SWITCH_SIGN_IN_FROM_LOYALTY);
        Intent intent = new Intent();
        // The intent carries no extras. Only its type marks this result as the switch to bank
        // login.
        intent.setType("BANK_LOGIN");
        // -1 is Activity.RESULT_OK. It must be set before finish so that the result reaches the
        // caller.
        signInFragment.requireActivity().setResult(-1, intent);
        signInFragment.requireActivity().finish();
    }
}
