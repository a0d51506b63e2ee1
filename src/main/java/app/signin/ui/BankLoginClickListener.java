package app.signin.ui;

import analytics.events2.AnalyticsEventName;
import android.content.Intent;
import android.view.View;
import product.ProductCode;
import ca.renlerix.retail.authorization.signin.trianglelogin.SignInFragment;
import app.util.date.DateFormatUtils;
import signin.LoginResultObserverKt;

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
        // RESULT_OK with this type reaches the caller, which starts the bank sign-in: AuthorizationActivity's caller,
        // or TriangleMainActivity itself when the sign-in is shown in its nav host (a first start).
        LoginResultObserverKt.finishSignIn(signInFragment.requireActivity(), intent);
    }
}
