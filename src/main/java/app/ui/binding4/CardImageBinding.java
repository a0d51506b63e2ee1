package app.ui.binding4;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.newrelic.agent.android.instrumentation.Instrumented;

import androidx.viewbinding.ViewBinding;

/**
 * The card activation banner: the card's image and the activate button. root and activationLayout
 * are both CardView. getRoot returns root, and swapping the first and third
 * constructor arguments would still compile.
 */
@Instrumented
public final class CardImageBinding implements ViewBinding {
    @NonNull
    public final CardView root;

    @NonNull
    public final ImageView cardImage;

    @NonNull
    public final CardView activationLayout;

    @NonNull
    public final LinearLayout activateButton;

    public CardImageBinding(
        @NonNull CardView root,
        @NonNull ImageView cardImage,
        @NonNull CardView activationLayout,
        @NonNull LinearLayout activateButton) {
        this.root = root;
        this.cardImage = cardImage;
        this.activationLayout = activationLayout;
        this.activateButton = activateButton;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

}
