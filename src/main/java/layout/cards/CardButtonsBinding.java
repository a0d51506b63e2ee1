/*
 * Holds direct references to a card view and the two buttons inside it, so callers can reach them
 * without repeated lookups; the constructor only stores the views it is given, and getRoot hands
 * back the card as the view to attach or display.
 */
package layout.cards;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import ca.renlerix.retail.common.widget.CttButtonNew;
import ca.renlerix.retail.common.widget.CttRejectButton;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class CardButtonsBinding implements androidx.viewbinding.ViewBinding {

    @NonNull
    public final CardView rootCard;

    @NonNull
    public final CttButtonNew primaryButton;

    @NonNull
    public final CttRejectButton rejectButton;

    public CardButtonsBinding(@NonNull CardView rootView, @NonNull CttButtonNew primaryButton, @NonNull CttRejectButton rejectButton) {
        this.rootCard = rootView;
        this.primaryButton = primaryButton;
        this.rejectButton = rejectButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootCard;
    }
}
