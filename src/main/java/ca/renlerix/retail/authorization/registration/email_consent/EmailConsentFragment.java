/*
 * Email-consent step of registration. onCreate dispatches a sign-in analytics event for signup
 * step two through the view model's config. onCreateView inflates the layout and wraps its
 * CoordinatorLayout root and Lottie loader in binding. onViewCreated sets the toolbar title, and
 * onLoadingChanged shows or hides the loader. binding is assigned only in onCreateView, so
 * onLoadingChanged depends on the view having been created first.
 */
package ca.renlerix.retail.authorization.registration.email_consent;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import ca.renlerix.retail.authorization.registration.core.email_consent.CoreEmailConsentFragment;
import ca.renlerix.retail.analytics.event.dratabex.SignInEvent;
import ca.renlerix.retail.common.widget.CTCLottieLoaderView;
import ca.renlerix.retail.common.widget.CttCenteredToolbar;

import com.newrelic.agent.android.instrumentation.Instrumented;

import app.elvaren.CoordinatorLottieBinding;
import analytics.benefits.LoyaltyAnalyticsId;
import dralavex.ScreenViewModel;
import androidx.viewbinding.ViewBindings;

@Instrumented
public class EmailConsentFragment extends CoreEmailConsentFragment<ScreenViewModel> {

    public CoordinatorLottieBinding binding;

    public EmailConsentFragment() {
        super(ScreenViewModel.class);
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This runs in onCreate, not onCreateView, so the event fires when the fragment is created
        // rather than each time its view is rebuilt.
        getViewModel().config.dispatch(
                new SignInEvent(LoyaltyAnalyticsId.LOYALTY_TRIANGLE_ID_SIGNUP_STEP2.getAnalyticsName())
        );
    }

    @Override
    @NonNull
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, @Nullable Bundle savedInstanceState) {
        View inflatedView = inflater.inflate(R.layout.auth_fragment_email_consent_page, parent, false);
        // If the layout has no loader view, the code fails at once with a NullPointerException
        // naming the missing ID, rather than failing later.
        View view = ViewBindings.findChildViewById(inflatedView, R.id.loader);
        if (view == null) {
            String resourceName = inflatedView.getResources().getResourceName(R.id.loader);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        } else {
            CTCLottieLoaderView loader = (CTCLottieLoaderView) view;
            // The cast assumes the layout's root is a CoordinatorLayout; any other root type
            // throws a ClassCastException.
            CoordinatorLayout root = (CoordinatorLayout) inflatedView;
            CoordinatorLottieBinding binding = new CoordinatorLottieBinding(root, loader);
            this.binding = binding;

            return root;
        }
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        CttCenteredToolbar toolbarView = view.findViewById(R.id.toolbar);
        // The toolbar is optional: a layout without R.id.toolbar simply gets no title.
        if (toolbarView != null) {
            toolbarView.setTitle(getString(R.string.registration_screen_name_email_consent));
        }
    }

    @Override
    public final void onLoadingChanged(boolean isLoading) {
        // GONE is used rather than INVISIBLE, so the hidden loader takes up no layout space.
        binding.loader.setVisibility((isLoading ? View.VISIBLE : View.GONE));
    }
}
