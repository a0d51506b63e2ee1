package ca.renlerix.app;

import ca.renlerix.bank.brilanix.payment_arrangement.review.ReviewPtpArrangementFragment;
import injector.FragmentInjector;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ReviewPtpArrangementFragmentFactory implements FragmentInjector.SubcomponentFactory {
    public final TriangleAppComponent component;

    public ReviewPtpArrangementFragmentFactory(TriangleAppComponent component) {this.component = component;}

    /**
     * The cast only checks the type and throws for anything else. Each call returns a new
     * ReviewPtpArrangementInjector that does not depend on the fragment.
     */
    @Override
    public final FragmentInjector create(Object object) {
        ReviewPtpArrangementFragment fragment = (ReviewPtpArrangementFragment) object;
        return new ReviewPtpArrangementInjector(component);
    }

}
