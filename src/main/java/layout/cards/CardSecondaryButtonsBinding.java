/*
 * Holds direct references to a card view, its action button and its reject button; the constructor
 * stores the given views unchanged and getRoot returns the card. It has the same shape as
 * CardButtonsBinding, except that the action button is a CttButton rather than a CttButtonNew.
 */
package layout.cards;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import ca.renlerix.retail.common.widget.CttButton;
import ca.renlerix.retail.common.widget.CttRejectButton;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class CardSecondaryButtonsBinding implements androidx.viewbinding.ViewBinding {

    @NonNull
    public final CardView rootCard;

    @NonNull
    public final CttButton actionButton;

    @NonNull
    public final CttRejectButton rejectButton;

    public CardSecondaryButtonsBinding(@NonNull CardView rootView, @NonNull CttButton actionButton, @NonNull CttRejectButton rejectButton) {
        this.rootCard = rootView;
        this.actionButton = actionButton;
        this.rejectButton = rejectButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootCard;
    }
}
