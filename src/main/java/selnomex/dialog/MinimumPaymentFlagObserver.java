/*
 * Copies each posted flag into fragment.minimumPaymentFlag, which PaymentButtonStateObserver reads
 * to choose the footer message shown under an invalid amount.
 */
package selnomex.dialog;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;

import ca.renlerix.retail.bank.selnomex.SelnoMexFragment;

public final class MinimumPaymentFlagObserver implements Observer<Boolean> {

    @NonNull
    public final SelnoMexFragment fragment;

    public MinimumPaymentFlagObserver(@NonNull SelnoMexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Boolean flag) {
        fragment.minimumPaymentFlag = flag;
    }

}
