/*
 * Creates an AndroidInjector for a ReviewPtpArrangementFragment: create() checks the argument's
 * type, then returns a new ReviewPtpArrangementInjector bound to the stored component.
 */
package ca.renlerix.app;


import dagger.android.AndroidInjector;
import ca.renlerix.bank.brilanix.payment_arrangement.review.ReviewPtpArrangementFragment;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ReviewPtpArrangementFragmentFactory implements AndroidInjector.Factory {
    public final TriangleAppComponent component;

    public ReviewPtpArrangementFragmentFactory(TriangleAppComponent component) {this.component = component;}

    @Override
    public final AndroidInjector create(Object object) {
        // The cast throws ClassCastException for any other type; the fragment instance is not
        // passed on.
        ReviewPtpArrangementFragment fragment = (ReviewPtpArrangementFragment) object;
        return new ReviewPtpArrangementInjector(component);
    }

}
