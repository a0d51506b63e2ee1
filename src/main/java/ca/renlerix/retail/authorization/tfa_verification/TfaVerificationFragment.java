/*
 * Shows a one-time-code verification screen for sign-in by reusing the generic code-verification
 * fragment with the sign-in view model. onCreateView inflates a scrolling layout, wraps the header
 * and toolbar in screenBinding, and gives the header binding to the superclass through the
 * inherited binding field. onViewCreated runs the superclass setup first and then sets the toolbar
 * title, so it depends on screenBinding having been filled in onCreateView.
 */
package ca.renlerix.retail.authorization.tfa_verification;

import app.databinding.OtpVerificationBinding;

import app.layout.scroll.ScrollScreenBinding;

import app.signin.ui.SignInViewModel;

import app.tfa.OtpVerificationFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ca.renlerix.retail.common.widget.MainScreenCenteredToolbar;

import com.newrelic.agent.android.instrumentation.Instrumented;

import androidx.viewbinding.ViewBindings;

@Instrumented
public class TfaVerificationFragment extends OtpVerificationFragment<SignInViewModel> {

    /**
     * Null until onCreateView succeeds; onViewCreated reads its toolbar.
     */
    public ScrollScreenBinding screenBinding;

    public TfaVerificationFragment() {
        // Passes the view model class up to the generic superclass constructor.
        super(SignInViewModel.class);
    }

    @NonNull
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(2131558824, container, false);
        // Binds the layout by hand; a missing view fails with its resource name.
        int id = 2131363833;
        View headerView = ViewBindings.findChildViewById(view, 2131363833);
        if (headerView != null) {
            OtpVerificationBinding header = OtpVerificationBinding.bind(headerView);
            MainScreenCenteredToolbar toolbar = (MainScreenCenteredToolbar) ViewBindings.findChildViewById(view, 2131365102);
            if (toolbar != null) {
                ScrollView root;
                // The cast assumes the inflated layout's top view is a ScrollView.
                screenBinding = new ScrollScreenBinding(root = (ScrollView) view, header, toolbar);
                // Sets the inherited binding field to the header, so the code-entry views can be
                // reached through it.
                this.binding = header;
                return root;
            }
            // Reached only when the header exists but the toolbar does not, so the error names the
            // toolbar.
            id = 2131365102;
        }
        // If the header was missing, id still holds the header's ID, and the message names that
        // view.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must follow super.onViewCreated so the superclass setup runs before the title is set.
        screenBinding.toolbar.setTitle(getString(2132019812));
    }
}
