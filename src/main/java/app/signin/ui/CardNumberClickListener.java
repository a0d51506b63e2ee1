/*
 * On click, navigates from the sign-in fragment with a bundle that holds the stored card number
 * and an empty ctmAmount.
 */
package app.signin.ui;

import android.os.Bundle;
import android.view.View;

import ca.renlerix.retail.authorization.signin.trianglelogin.SignInFragment;

import java.util.Objects;

public final class CardNumberClickListener implements View.OnClickListener {

    public final String cardNumber;
    public final SignInFragment fragment;

    public CardNumberClickListener(String cardNumber, SignInFragment signInFragment) {
        this.cardNumber = cardNumber;
        this.fragment = signInFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Bundle bundle = new Bundle();
        String str = this.cardNumber;
        // A null card number throws NullPointerException here, so navigation never starts without
        // a number.
        Objects.requireNonNull(str);
        bundle.putString("cardNumber", str);
        bundle.putString("ctmAmount", "");
        this.fragment.getNavController().navigate(2131363810, bundle);
    }
}
