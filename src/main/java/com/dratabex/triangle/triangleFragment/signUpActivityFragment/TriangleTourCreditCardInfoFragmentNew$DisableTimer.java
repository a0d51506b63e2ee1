/*
 * Countdown that ends a lockout of the credit card info screen. Ticks do nothing. When it
 * finishes, the saved lock time is always reset to 0. The fields are re-enabled and
 * mLoginAttemptCounter is cleared only when signUpActivity reports this screen as visible.
 */
package com.dratabex.triangle.triangleFragment.signUpActivityFragment;

import android.os.CountDownTimer;

import com.dratabex.triangle.triangleUtils.TriangleAppPreferences;

class TriangleTourCreditCardInfoFragmentNew$DisableTimer extends CountDownTimer {
    final TriangleTourCreditCardInfoFragmentNew outer;

    public void onTick(long millisUntilFinished) {
    }

    public TriangleTourCreditCardInfoFragmentNew$DisableTimer(TriangleTourCreditCardInfoFragmentNew triangleTourCreditCardInfoFragmentNew, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.outer = triangleTourCreditCardInfoFragmentNew;
    }

    public void onFinish() {
        // Zero is written whether or not the screen is visible, replacing the millisecond
        // timestamp saved when the lock began.
        TriangleAppPreferences.getInstance().SavingLoyaltyCardLookupScreenLockTime(0L);
        if (this.outer.signUpActivity.crimsonTourCreditCardInfoNewFragmentVisibilityCheck()) {
            this.outer.enableViews(true);
            // If the screen is hidden at finish, the counter keeps its value of 4 or more. The
            // next unmatched failure then raises it to at least 5, which is not below 4, so the
            // screen locks again at once.
            this.outer.mLoginAttemptCounter = 0;
        }
    }
}
