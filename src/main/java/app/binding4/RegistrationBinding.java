/*
 * Builds the view holder for one registration screen and inflates its layout itself. inflate
 * creates the view tree, attaches it if asked, then finds each child by id. The header pair is
 * wrapped in a CardTextBinding and the card in a CardBinding, so nested parts keep their own
 * bindings. getRoot returns the inflated ConstraintLayout.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ca.renlerix.retail.common.presentation.widget.LoadingLayout;
import ca.renlerix.retail.simplifiedregistration.widget.SimplifiedRegistrationCenteredToolbar;

import com.newrelic.agent.android.instrumentation.Instrumented;

import app.verification.binding.CardTextBinding;

@Instrumented
public final class RegistrationBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final Button primaryButton;

    @NonNull
    public final Button secondaryButton;

    @NonNull
    public final CardTextBinding header;

    @NonNull
    public final CardBinding card;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final LoadingLayout loadingLayout;

    @NonNull
    public final SimplifiedRegistrationCenteredToolbar toolbar;

    @NonNull
    public final View divider;

    public RegistrationBinding(
            @NonNull ConstraintLayout root,
            @NonNull Button primaryButton,
            @NonNull Button secondaryButton,
            @NonNull CardTextBinding header,
            @NonNull CardBinding card,
            @NonNull TextView messageText,
            @NonNull LoadingLayout loadingLayout,
            @NonNull SimplifiedRegistrationCenteredToolbar toolbar,
            @NonNull View divider) {
        this.root = root;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.header = header;
        this.card = card;
        this.messageText = messageText;
        this.loadingLayout = loadingLayout;
        this.toolbar = toolbar;
        this.divider = divider;
    }

    @NonNull
    public static RegistrationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attach) {
        // Inflating with attachToRoot false still lets a non-null parent supply layout parameters
        // for the new root. Attaching is left to the step below, under this method's control.
        View v = inflater.inflate(ca.renlerix.app.R.layout.registration_reset_password, parent, false);
        // When attach is true but parent is null, the view is simply left unattached and no error
        // is raised.
        if (attach && parent != null) {
            parent.addView(v);
        }
        // The root must be a ConstraintLayout, or the cast throws ClassCastException. No lookup
        // result is checked, so the layout must hold every id named here. The header and
        // header_text views go together into one CardTextBinding, and the card view goes into a
        // CardBinding.
        return new RegistrationBinding((ConstraintLayout) v, v.findViewById(ca.renlerix.app.R.id.primary_button),
                v.findViewById(ca.renlerix.app.R.id.secondary_button),
                new CardTextBinding(v.findViewById(ca.renlerix.app.R.id.header), v.findViewById(ca.renlerix.app.R.id.header_text)),
                new CardBinding(v.findViewById(ca.renlerix.app.R.id.card)), v.findViewById(ca.renlerix.app.R.id.message_text),
                v.findViewById(ca.renlerix.app.R.id.loading_layout), v.findViewById(ca.renlerix.app.R.id.toolbar),
                v.findViewById(ca.renlerix.app.R.id.divider));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

}
