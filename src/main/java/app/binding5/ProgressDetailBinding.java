/*
 * Binds a screen layout of eleven child views plus the root to typed fields; the children include
 * a progress indicator, a loader, a toolbar and an input field. bind resolves each child through
 * the private helper find, which looks the view up by its named R.id constant and throws a
 * NullPointerException naming the resource when it is absent. Java evaluates constructor arguments
 * left to right, so the first missing view in argument order is the one reported.
 */
package app.binding5;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import ca.renlerix.bank.employment_info.cli.CliProgressIndicatorWidget;
import ca.renlerix.retail.common.GenericErrorLayoutColor;
import ca.renlerix.retail.common.widget.CTCLottieLoaderView;
import ca.renlerix.retail.common.widget.CttButton;
import ca.renlerix.retail.common.widget.CttTextInputEditText;
import ca.renlerix.retail.common.widget.MainScreenCenteredToolbar;

import com.newrelic.agent.android.instrumentation.Instrumented;

import androidx.viewbinding.ViewBinding;

@Instrumented
public final class ProgressDetailBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final CttButton actionButton;
    @NonNull
    public final GenericErrorLayoutColor errorView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    /**
     * Typed as plain View, so any kind of view with this ID is accepted.
     */
    @NonNull
    public final View divider;
    @NonNull
    public final CttTextInputEditText inputField;
    @NonNull
    public final CliProgressIndicatorWidget progressIndicator;
    @NonNull
    public final CTCLottieLoaderView loaderView;
    @NonNull
    public final TextView bodyText;
    @NonNull
    public final MainScreenCenteredToolbar toolbar;
    @NonNull
    public final TextView footerText;

    /**
     * The constructor stores the views without checks. titleText, subtitleText, bodyText and
     * footerText share one type, so their argument order matters.
     */
    public ProgressDetailBinding(@NonNull final ConstraintLayout rootLayout,
                                 @NonNull final CttButton actionButton,
                                 @NonNull final GenericErrorLayoutColor errorView,
                                 @NonNull final TextView titleText,
                                 @NonNull final TextView subtitleText,
                                 @NonNull final View divider,
                                 @NonNull final CttTextInputEditText inputField,
                                 @NonNull final CliProgressIndicatorWidget progressIndicator,
                                 @NonNull final CTCLottieLoaderView loaderView,
                                 @NonNull final TextView bodyText,
                                 @NonNull final MainScreenCenteredToolbar toolbar,
                                 @NonNull final TextView footerText) {
        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
        this.errorView = errorView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.divider = divider;
        this.inputField = inputField;
        this.progressIndicator = progressIndicator;
        this.loaderView = loaderView;
        this.bodyText = bodyText;
        this.toolbar = toolbar;
        this.footerText = footerText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    /** Binds the credit limit review screen (layout progress_detail); a missing view throws, naming it. */
    @NonNull
    public static ProgressDetailBinding bind(@NonNull final View rootView) {
        // The root cast is the first argument, so a wrong root type fails before any child lookup.
        // Each find call infers its return type from the parameter it fills; for example, the
        // first call yields a CttButton. A view of the wrong type therefore throws
        // ClassCastException here in bind, not inside find.
        return new ProgressDetailBinding((ConstraintLayout) rootView, find(rootView, ca.renlerix.app.R.id.actionButton),
                find(rootView, ca.renlerix.app.R.id.errorView), find(rootView, ca.renlerix.app.R.id.titleText),
                find(rootView, ca.renlerix.app.R.id.subtitleText), find(rootView, ca.renlerix.app.R.id.divider),
                find(rootView, ca.renlerix.app.R.id.inputField), find(rootView, ca.renlerix.app.R.id.progressIndicator),
                find(rootView, ca.renlerix.app.R.id.loaderView), find(rootView, ca.renlerix.app.R.id.bodyText),
                find(rootView, ca.renlerix.app.R.id.toolbar), find(rootView, ca.renlerix.app.R.id.footerText));
    }

    /**
     * Under erasure the cast to T does nothing at run time, which is why the warning is
     * suppressed. The real type check happens at the call site, where the result is assigned.
     */
    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View rootView, int id) {
        View view = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        // Null means no descendant of rootView has this ID. getResourceName turns the ID into a
        // readable name for the message, and itself throws Resources.NotFoundException for an
        // unknown ID.
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return (T) view;
    }
}
