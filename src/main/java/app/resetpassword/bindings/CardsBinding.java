/*
 * View binding holding the card root, a second card and a title text view;
 * ResetPasswordBinding.bind builds it from ids looked up in its own layout.
 */
package app.resetpassword.bindings;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.newrelic.agent.android.instrumentation.Instrumented;

import androidx.viewbinding.ViewBinding;

@Instrumented
public final class CardsBinding implements ViewBinding {

    @NonNull
    public final CardView rootView;

    @NonNull
    public final CardView secondCard;

    @NonNull
    public final TextView titleText;

    /**
     * Both cards share one type, so swapping the first two arguments still compiles but binds the
     * wrong views.
     */
    public CardsBinding(@NonNull CardView rootView, @NonNull CardView secondCard, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.secondCard = secondCard;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
