/*
 * Screen shown once a registration account has been created. onCreate dispatches the
 * account-created sign-in analytics event through the view model's dataSource. onViewCreated reads
 * the navigation arguments into args and sets the toolbar title. The primary action navigates to
 * the resend-verification entry point with the registration token. The secondary action returns
 * RESULT_OK with an Intent typed "SignIn" and finishes the activity. args is filled only in
 * onViewCreated, so onPrimaryAction depends on the view having been created.
 */
package ca.renlerix.retail.authorization.registration.verification_email;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import ca.renlerix.retail.authorization.registration.core.verification_email.CoreVerificationEmailFragment;
import ca.renlerix.retail.analytics.event.dratabex.SignInEvent;
import ca.renlerix.retail.common.widget.CttCenteredToolbar;

import com.newrelic.agent.android.instrumentation.Instrumented;

import analytics.benefits.LoyaltyAnalyticsId;
import app.registration.verification.OpenResendVerificationEmailEntryPoint;
import navigation.RegistrationViewModel;
import navigation.VerificationEmailFragmentArgs;

@Instrumented
public class VerificationEmailFragment extends CoreVerificationEmailFragment<RegistrationViewModel> {

    public VerificationEmailFragmentArgs args;

    public VerificationEmailFragment() {
        super(RegistrationViewModel.class);
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Dispatched in onCreate, so the event is sent once per fragment creation rather than on
        // each view rebuild.
        getViewModel().dataSource.dispatch(
                new SignInEvent(LoyaltyAnalyticsId.LOYALTY_TRIANGLE_ID_SIGNUP_ACCOUNT_CREATED.getAnalyticsName())
        );
    }

    @Override
    @NonNull
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, @Nullable Bundle savedInstanceState) {
        View inflatedView = inflater.inflate(R.layout.auth_fragment_verification_email_page, parent, false);
        // With attachToRoot false, inflate returns the layout's own root. A null result stops here
        // with a NullPointerException labelled rootView.
        if (inflatedView == null) {
            throw new NullPointerException("rootView");
        } else {
            // The cast assumes the layout's root is a CoordinatorLayout; any other root type
            // throws a ClassCastException.
            CoordinatorLayout root = (CoordinatorLayout) inflatedView;
            return root;
        }
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // requireArguments throws if the fragment was started without an arguments Bundle, so this
        // screen must be reached with navigation arguments.
        args = VerificationEmailFragmentArgs.fromBundle(requireArguments());

        CttCenteredToolbar toolbarView = view.findViewById(R.id.toolbar);
        // The toolbar is optional: a layout without R.id.toolbar simply gets no title.
        if (toolbarView != null) {
            toolbarView.setTitle(getString(R.string.registration_screen_name_email_consent));
        }
    }

    @Override
    public final void onPrimaryAction() {
        // The registration token from the navigation arguments is passed to the resend screen.
        getNavController().navigate(new OpenResendVerificationEmailEntryPoint(args.getRegToken()));
    }

    @Override
    public final void onSecondaryAction() {
        // The check skips the result when the fragment is no longer attached, where
        // requireActivity would throw.
        if (getActivity() != null) {
            // RESULT_OK with the type "SignIn" is what the calling activity receives once this
            // activity finishes.
            requireActivity().setResult(Activity.RESULT_OK, new Intent().setType("SignIn"));
            requireActivity().finish();
        }
    }
}
