/*
 * Combines an array of source values into one boolean. The result is true when the first value is
 * Boolean.TRUE, biometric hardware is detected and enrolled, and the second value is Boolean.TRUE.
 */
package app.bank.signin;

import androidx.lifecycle.MediatorLiveData;

import app.biometric.BiometricSupport;

import livedata.ext.MultiSourceListener;

public final class BankSignInTripleMediator implements MultiSourceListener {
    public final BiometricSupport repository;

    public BankSignInTripleMediator(BiometricSupport biometricSupport) {
        this.repository = biometricSupport;
    }

    @Override
    public final void onCombined(Object[] objArr, MediatorLiveData mediator) {
        // Comparing against Boolean.TRUE with == makes null or false entries give false instead of
        // throwing.
        mediator.postValue((objArr[0] == Boolean.TRUE) && this.repository.isHardwareDetected() && this.repository.isEnrolled() && objArr[1] == Boolean.TRUE);
    }
}
