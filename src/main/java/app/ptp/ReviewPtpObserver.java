/*
 * Observer for a Boolean stream on the payment arrangement review screen. True shows the
 * fragment's cancel dialog; false does nothing beyond a getClass call on the fragment.
 */
package app.ptp;

import androidx.lifecycle.Observer;

import ca.renlerix.bank.brilanix.payment_arrangement.review.ReviewPtpArrangementFragment;

public final class ReviewPtpObserver implements Observer {
    public final ReviewPtpArrangementFragment fragment;

    public ReviewPtpObserver(ReviewPtpArrangementFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        // A null or non-Boolean value throws here before either branch runs.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        ReviewPtpArrangementFragment reviewPtpArrangementFragment = fragment;
        if (booleanValue) {
            reviewPtpArrangementFragment.showCancelDialog();
        } else {
            reviewPtpArrangementFragment.getClass();
        }
    }
}
