/*
 * Groups the views of a screen whose LinearLayout root holds a toolbar, a title text and two
 * nested card bindings. The nested bindings are kept as binding objects, so their buttons are
 * reached through cardsSection and secondaryCardsSection rather than directly. getRoot returns the
 * LinearLayout.
 */
package layout.cards;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import ca.renlerix.retail.common.widget.MainScreenCenteredToolbar;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class MainScreenContentBinding implements androidx.viewbinding.ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final CardButtonsBinding cardsSection;

    @NonNull
    public final CardSecondaryButtonsBinding secondaryCardsSection;

    @NonNull
    public final MainScreenCenteredToolbar toolbar;

    @NonNull
    public final TextView titleText;

    /**
     * Parameter order differs from field order, and both nested bindings must already be built,
     * since this constructor only stores them.
     */
    public MainScreenContentBinding(@NonNull LinearLayout rootView, @NonNull MainScreenCenteredToolbar toolbar, @NonNull TextView titleText, @NonNull CardButtonsBinding cardsSection, @NonNull CardSecondaryButtonsBinding secondaryCardsSection) {
        this.rootLayout = rootView;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.cardsSection = cardsSection;
        this.secondaryCardsSection = secondaryCardsSection;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootLayout;
    }
}
