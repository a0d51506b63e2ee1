/*
 * Top-level view binding for a screen that combines a centered toolbar, an animated loader view,
 * an action button, and two nested bindings: the form card and a card row. Because FormCardBinding
 * in turn nests the header and list-row bindings, one instance reaches the whole view tree from
 * the constraint root down.
 */
package bindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import ca.renlerix.retail.common.widget.CTCLottieLoaderView;
import ca.renlerix.retail.common.widget.CttButton;
import ca.renlerix.retail.common.widget.MainScreenCenteredToolbar;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class LoadingScreenBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull public final MainScreenCenteredToolbar toolbar;
    @NonNull public final CTCLottieLoaderView loaderView;
    @NonNull public final FormCardBinding formCard;
    @NonNull public final CttButton actionButton;
    @NonNull public final CardRowBinding cardRow;

    /**
     * The parameters card, button and row are stored as formCard, actionButton and cardRow.
     */
    public LoadingScreenBinding(@NonNull ConstraintLayout rootLayout,
                                @NonNull MainScreenCenteredToolbar toolbar,
                                @NonNull CTCLottieLoaderView loaderView,
                                @NonNull FormCardBinding card,
                                @NonNull CttButton button,
                                @NonNull CardRowBinding row) {
        this.rootLayout = rootLayout;
        this.toolbar = toolbar;
        this.loaderView = loaderView;
        this.formCard = card;
        this.actionButton = button;
        this.cardRow = row;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
