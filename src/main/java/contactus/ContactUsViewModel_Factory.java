package contactus;

import ca.renlerix.retail.common.feedback.FeedbackScheduler;

import com.newrelic.agent.android.instrumentation.Instrumented;

import jk.b_2;
import jk.e_2;

import net.dralafen.NetworkLiveData;

/**
 * Each get() builds a new view model. The version it passes is a literal, so it changes only when
 * this line is edited.
 */
@Instrumented
public final class ContactUsViewModel_Factory implements b_2 {

    public final e_2<NetworkLiveData> params;
    public final e_2<FeedbackScheduler> feedbackManager;

    public ContactUsViewModel_Factory(
            e_2<NetworkLiveData> param,
            e_2<FeedbackScheduler> feedbackManager
    ) {
        this.params = param;
        this.feedbackManager = feedbackManager;
    }

    @Override
    public ContactUsViewModel get() {
        return new ContactUsViewModel(
                params.get(),
                "6.5.0",
                feedbackManager.get()
        );
    }
}
