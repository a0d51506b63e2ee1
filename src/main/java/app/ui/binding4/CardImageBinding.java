package app.ui.binding4;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.newrelic.agent.android.instrumentation.Instrumented;

import androidx.viewbinding.ViewBinding;

/**
 * root and imageCard are both CardView. getRoot returns root, and swapping the first and third
 * constructor arguments would still compile.
 */
@Instrumented
public final class CardImageBinding implements ViewBinding {
    @NonNull
    public final CardView root;

    @NonNull
    public final ImageView image;

    @NonNull
    public final CardView imageCard;

    @NonNull
    public final LinearLayout footer;

    public CardImageBinding(
        @NonNull CardView root,
        @NonNull ImageView image,
        @NonNull CardView imageCard,
        @NonNull LinearLayout footer) {
        this.root = root;
        this.image = image;
        this.imageCard = imageCard;
        this.footer = footer;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

}
