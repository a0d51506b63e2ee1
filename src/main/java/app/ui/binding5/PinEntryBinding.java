/*
 * Holds the PIN step's views, each passed in by the caller and stored in a final field of the same
 * name. The submit and cancel buttons are reached through passwordInclude, a nested
 * IncludePasswordBinding, rather than through fields of their own.
 */
package app.ui.binding5;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ca.renlerix.retail.common.widget.CTCLottieLoaderView;
import ca.renlerix.retail.common.widget.CttInputNumberFieldLayout;
import ca.renlerix.retail.common.widget.MainScreenCenteredToolbar;

/** The digital profile's PIN step (layout enrolment_step_two_single_screen). */
public final class PinEntryBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final TextView linksTextView;
    @NonNull
    public final CTCLottieLoaderView loadingView;
    @NonNull
    public final CttInputNumberFieldLayout pinInput;
    @NonNull
    public final IncludePasswordBinding passwordInclude;
    @NonNull
    public final ConstraintLayout pinLayout;
    @NonNull
    public final MainScreenCenteredToolbar toolbar;

    /**
     * Takes seven references and checks none of them.
     */
    public PinEntryBinding(@NonNull LinearLayout root, @NonNull TextView linksTextView, @NonNull CTCLottieLoaderView loadingView,
            @NonNull CttInputNumberFieldLayout pinInput, @NonNull IncludePasswordBinding passwordInclude,
            @NonNull ConstraintLayout pinLayout, @NonNull MainScreenCenteredToolbar toolbar) {
        this.root = root;
        this.linksTextView = linksTextView;
        this.loadingView = loadingView;
        this.pinInput = pinInput;
        this.passwordInclude = passwordInclude;
        this.pinLayout = pinLayout;
        this.toolbar = toolbar;
    }

    /**
     * Typed as LinearLayout, so callers can use layout methods without a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }
}
