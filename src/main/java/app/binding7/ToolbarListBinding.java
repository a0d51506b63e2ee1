/*
 * Binds a screen whose ConstraintLayout root contains a toolbar and a nested section bound by
 * ButtonTextBinding. bind hands the section to ButtonTextBinding.bind, so the section's button and
 * error text are reached through listSection rather than directly.
 */
package app.binding7;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import ca.renlerix.retail.common.widget.MainScreenCenteredToolbar;

import ca.renlerix.app.R;

import com.newrelic.agent.android.instrumentation.Instrumented;

import androidx.viewbinding.ViewBinding;

@Instrumented
public final class ToolbarListBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ButtonTextBinding listSection;

    @NonNull
    public final MainScreenCenteredToolbar toolbar;

    public ToolbarListBinding(
            @NonNull ConstraintLayout root,
            @NonNull ButtonTextBinding listSection,
            @NonNull MainScreenCenteredToolbar toolbar
    ) {
        this.root = root;
        this.listSection = listSection;
        this.toolbar = toolbar;
    }

    /** Binds the frag_bank_notifyme_alerts_enrolment_success layout. */
    @NonNull
    public static ToolbarListBinding bind(@NonNull View view) {
        // The view found by R.id.list_section must itself be a ConstraintLayout, because
        // ButtonTextBinding.bind casts it; the outer view is cast here as well.
        return new ToolbarListBinding((ConstraintLayout) view, ButtonTextBinding.bind(view.findViewById(R.id.list_section)),
                view.findViewById(R.id.toolbar));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

}
