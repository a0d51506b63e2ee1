/*
 * Holds final references to a screen made of a root ConstraintLayout, a nested header section
 * binding, a text view, a button, a toolbar and a loader. bind takes the already-inflated root and
 * wraps the header_section subtree in a ManageEmailPreferencesContentBinding. It then finds the
 * other children by id and passes everything to the constructor, which stores it unchanged.
 * getRoot returns the outer root.
 */
package app.screens2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import ca.renlerix.retail.common.widget.CTCLottieLoaderView;
import ca.renlerix.retail.common.widget.CttButton;
import ca.renlerix.retail.common.widget.CttCenteredBackClickListenerToolbar;

import com.newrelic.agent.android.instrumentation.Instrumented;

import androidx.viewbinding.ViewBinding;

@Instrumented
public final class ToolbarLottieBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final CttButton button;

    @NonNull
    public final ManageEmailPreferencesContentBinding headerSection;

    @NonNull
    public final CttCenteredBackClickListenerToolbar toolbar;

    @NonNull
    public final TextView text;

    @NonNull
    public final CTCLottieLoaderView loader;

    /**
     * The header section comes second, ahead of the direct children, which is the argument order
     * bind uses.
     */
    public ToolbarLottieBinding(@NonNull final ConstraintLayout root,
                                @NonNull final ManageEmailPreferencesContentBinding headerSection,
                                @NonNull final TextView text,
                                @NonNull final CttButton button,
                                @NonNull final CttCenteredBackClickListenerToolbar toolbar,
                                @NonNull final CTCLottieLoaderView loader) {
        this.root = root;
        this.headerSection = headerSection;
        this.text = text;
        this.button = button;
        this.toolbar = toolbar;
        this.loader = loader;
    }

    /** Binds the fragment_manage_email_preferences layout. */
    @NonNull
    public static ToolbarLottieBinding bind(@NonNull View view) {
        // The header binding's constructor receives only the header_section view, not the outer
        // root. text, button, toolbar and loader are searched from the outer root, where
        // findViewById returns null for an absent id.
        return new ToolbarLottieBinding((ConstraintLayout) view,
                new ManageEmailPreferencesContentBinding(view.findViewById(ca.renlerix.app.R.id.header_section)),
                view.findViewById(ca.renlerix.app.R.id.text), view.findViewById(ca.renlerix.app.R.id.button),
                view.findViewById(ca.renlerix.app.R.id.toolbar), view.findViewById(ca.renlerix.app.R.id.loader));
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
