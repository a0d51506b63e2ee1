/*
 * Binds a card layout with a plain Button, a title, a subtitle, a still image and an animated
 * image under a ConstraintLayout root. bind takes an already inflated view, looks up each child by
 * id and passes them to the constructor, and getRoot returns that view.
 */
package app.ui.screens;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import ca.renlerix.retail.common.R;
import androidx.constraintlayout.widget.ConstraintLayout;

import ca.renlerix.retail.common.widget.CttGifImageView;

import com.newrelic.agent.android.instrumentation.Instrumented;

import androidx.viewbinding.ViewBinding;

@Instrumented
public final class GifCardBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final Button button;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final CttGifImageView gifView;

    public GifCardBinding(@NonNull ConstraintLayout root, @NonNull Button button, @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull ImageView icon, @NonNull CttGifImageView gifView) {
        this.root = root;
        this.button = button;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.icon = icon;
        this.gifView = gifView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }

    /** Binds the bottom sheet's card: a button, title, subtitle, still image and animated image. */
    @NonNull
    public static GifCardBinding bind(@NonNull View view) {
        // The view must be a ConstraintLayout, or the cast throws ClassCastException; children are
        // fetched with findViewById in the constructor's parameter order, button first and gif
        // view last.
        return new GifCardBinding((ConstraintLayout) view, view.findViewById(R.id.button), view.findViewById(R.id.title_text),
                view.findViewById(R.id.subtitle_text), view.findViewById(R.id.icon), view.findViewById(R.id.gif_view));
    }
}
