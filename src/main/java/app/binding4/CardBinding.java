/*
 * Wraps a single CardView as a ViewBinding. RegistrationBinding.inflate creates one around its
 * card view, and getRoot returns that same CardView.
 */
package app.binding4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class CardBinding implements ViewBinding {

    @NonNull
    public final CardView root;

    public CardBinding(@NonNull CardView root) {
        this.root = root;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

}
