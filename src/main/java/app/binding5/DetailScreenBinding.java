/*
 * Gathers the views of the lost/stolen screen in final fields so observers can reach them by name.
 * The constructor only stores views found elsewhere, including three nested bindings for the card
 * picker row, the empty state and the single-card footer, whose own views are reached through
 * them. getRoot returns the outer layout, not contentLayout.
 */
package app.binding5;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ca.renlerix.retail.common.widget.CTCLottieLoaderView;
import ca.renlerix.retail.common.widget.MainScreenCenteredToolbar;

/** Binding of the lost/stolen screen (activity_search_employee_sr), with the fields its observers read. */
public final class DetailScreenBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final SpinnerRowBinding header;
    @NonNull
    public final CTCLottieLoaderView loadingView;
    @NonNull
    public final RadioOptionsBinding emptyState;
    @NonNull
    public final ListItemBinding footer;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final Button actionButton;
    @NonNull
    public final MainScreenCenteredToolbar toolbar;

    /**
     * Ten arguments stored unchanged. header, emptyState and footer are nested bindings, and the
     * two ConstraintLayouts and the two TextViews share types, so their order must match the
     * fields.
     */
    public DetailScreenBinding(@NonNull ConstraintLayout rootLayout, @NonNull ConstraintLayout contentLayout,
                               @NonNull SpinnerRowBinding header, @NonNull CTCLottieLoaderView loadingView,
                               @NonNull RadioOptionsBinding emptyState, @NonNull ListItemBinding footer,
                               @NonNull TextView titleText, @NonNull TextView subtitleText,
                               @NonNull Button actionButton, @NonNull MainScreenCenteredToolbar toolbar) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.header = header;
        this.loadingView = loadingView;
        this.emptyState = emptyState;
        this.footer = footer;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionButton = actionButton;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
