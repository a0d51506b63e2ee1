/*
 * Dagger factory that builds a new ContactUsViewModel on each get(). It draws fresh values from
 * both providers and passes a fixed version string literal rather than an injected one.
 */
package contactus;

import ca.renlerix.retail.common.feedback.FeedbackTriangleApp;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.Factory;
import javax.inject.Provider;

import net.dralafen.NetworkLiveData;

@Instrumented
public final class ContactUsViewModel_Factory implements Factory {

    public final Provider<NetworkLiveData> params;
    public final Provider<FeedbackTriangleApp> feedbackManager;

    public ContactUsViewModel_Factory(
            Provider<NetworkLiveData> param,
            Provider<FeedbackTriangleApp> feedbackManager
    ) {
        this.params = param;
        this.feedbackManager = feedbackManager;
    }

    /**
     * Both providers are resolved again on every call, so each call returns a separate instance.
     */
    @Override
    public ContactUsViewModel get() {
        return new ContactUsViewModel(
                params.get(),
                "6.5.0",
                feedbackManager.get()
        );
    }
}
