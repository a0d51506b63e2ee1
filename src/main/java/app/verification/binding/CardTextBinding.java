/*
 * Holds a CardView root and one label TextView for view binding, and getRoot returns the card.
 * Nothing is looked up here: whoever constructs it supplies both views, and they are stored as
 * given.
 */
package app.verification.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.newrelic.agent.android.instrumentation.Instrumented;

import androidx.viewbinding.ViewBinding;

@Instrumented
public final class CardTextBinding implements ViewBinding {

    @NonNull
    public final CardView rootView;

    @NonNull
    public final TextView labelText;

    public CardTextBinding(@NonNull CardView rootView, @NonNull TextView labelText) {
        this.rootView = rootView;
        this.labelText = labelText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
