/*
 * A LiveData observer that shows the review fragment's generic error dialog whenever it receives
 * true.
 */
package dispatch;

import androidx.lifecycle.Observer;

import ca.renlerix.retail.bank.selnomex.digital_payment.interac_transfer.review_payment.ReviewPaymentFragment;

public final class ReviewPaymentObserver implements Observer {
    public final ReviewPaymentFragment fragment;

    public ReviewPaymentObserver(ReviewPaymentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        // The value must be a non-null Boolean, because unboxing null throws NullPointerException.
        // false is ignored, and nothing here hides a dialog that is already shown.
        boolean showError = (Boolean) value;
        ReviewPaymentFragment fragment = this.fragment;
        if (showError) {
            fragment.showGenericErrorDialog();
        }
    }
}
