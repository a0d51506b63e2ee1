/*
 * Top-level view binding for a ConstraintLayout screen that combines a CTCLottieLoaderView, a
 * toolbar binding and four nested bindings from this package. Each nested binding carries its own
 * root, so a whole section is shown or hidden through its getRoot.
 */
package views.bindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.screens.AppBarToolbarBinding;

import ca.renlerix.retail.common.widget.CTCLottieLoaderView;

import com.newrelic.agent.android.instrumentation.Instrumented;

import androidx.viewbinding.ViewBinding;

@Instrumented
public final class LottieLoaderBinding implements ViewBinding {
    /**
     * Field names here do not match their types: amountText is a BrilaNixBinding, dateText a
     * LinearButtonStatementBinding, durationRadioButton a CheckBoxFormBinding, and
     * writeOffDateText a LinearTextBinding.
     */
    @NonNull
    public final BrilaNixBinding amountText;
    @NonNull
    public final LinearButtonStatementBinding dateText;
    @NonNull
    public final CheckBoxFormBinding durationRadioButton;
    @NonNull
    public final CTCLottieLoaderView loadingView;
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final AppBarToolbarBinding toolbar;
    @NonNull
    public final LinearTextBinding writeOffDateText;

    /**
     * The constructor order differs from the field order. Pass the root, then the
     * LinearTextBinding, LinearButtonStatementBinding, BrilaNixBinding, CheckBoxFormBinding,
     * loader view and toolbar.
     */
    public LottieLoaderBinding(@NonNull ConstraintLayout rootView, @NonNull LinearTextBinding writeOffDateText, @NonNull LinearButtonStatementBinding dateText, @NonNull BrilaNixBinding amountText, @NonNull CheckBoxFormBinding durationRadioButton, @NonNull CTCLottieLoaderView loadingView, @NonNull AppBarToolbarBinding toolbar) {
        this.rootView = rootView;
        this.writeOffDateText = writeOffDateText;
        this.dateText = dateText;
        this.amountText = amountText;
        this.durationRadioButton = durationRadioButton;
        this.loadingView = loadingView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
