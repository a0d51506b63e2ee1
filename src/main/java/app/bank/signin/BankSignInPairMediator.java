/*
 * Combines two boolean sources into one value. The result is true only when biometric hardware is
 * detected, a biometric is enrolled, the first source is true and the second is false.
 */
package app.bank.signin;

import androidx.lifecycle.MediatorLiveData;

import app.biometric.BiometricSupport;

import livedata.ext.TwoSourceListener;

public final class BankSignInPairMediator implements TwoSourceListener {
    public final BiometricSupport repository;

    public BankSignInPairMediator(BiometricSupport biometricSupport) {
        this.repository = biometricSupport;
    }

    @Override
    public final void onCombined(Object obj, Object obj2, MediatorLiveData mediator) {
        // The hardware checks come first, so the casts are skipped when either fails; otherwise a
        // null source value throws NullPointerException on unboxing.
        mediator.postValue(Boolean.valueOf(this.repository.isHardwareDetected() && this.repository.isEnrolled() && ((Boolean) obj).booleanValue() && !((Boolean) obj2).booleanValue()));
    }
}
