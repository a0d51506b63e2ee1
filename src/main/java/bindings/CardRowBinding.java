/*
 * Minimal view binding for a card whose only bound child is a value text; getRoot() returns the
 * card itself, so callers attach or measure the whole card through it.
 */
package bindings;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class CardRowBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final CardView rootCard;
    @NonNull public final TextView valueText;

    public CardRowBinding(@NonNull CardView rootCard, @NonNull TextView valueText) {
        this.rootCard = rootCard;
        this.valueText = valueText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootCard;
    }
}
