/*
 * Wraps a single CardView that is both the whole layout and the view getRoot returns; there are no
 * child views to reach.
 */
package app.ui.binding4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.newrelic.agent.android.instrumentation.Instrumented;

import androidx.viewbinding.ViewBinding;

@Instrumented
public final class CardOnlyBinding implements ViewBinding {
    @NonNull
    public final CardView root;

    public CardOnlyBinding(@NonNull CardView root) {
        this.root = root;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

}
