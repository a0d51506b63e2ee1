/*
 * Wraps a CardView built elsewhere so code that expects a ViewBinding can reach it; getRoot
 * returns that same card.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.newrelic.agent.android.instrumentation.Instrumented;

import androidx.viewbinding.ViewBinding;

@Instrumented
public final class CardViewBinding implements ViewBinding {
    @NonNull
    public final CardView root;

    public CardViewBinding(@NonNull CardView cardView) {
        // The constructor does no lookup of its own; the caller supplies the inflated card.
        this.root = cardView;
    }

    @Override // viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.root;
    }
}
