/*
 * Holds the views of an action card (a CttButton, a title, a subtitle, a still image and an
 * animated image) inside a ConstraintLayout root. It is filled only through its constructor, which
 * stores the six views as given, and getRoot returns the root.
 */
package app.ui.screens;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import ca.renlerix.retail.common.widget.CttButton;
import ca.renlerix.retail.common.widget.CttGifImageView;

import com.newrelic.agent.android.instrumentation.Instrumented;

import androidx.viewbinding.ViewBinding;

@Instrumented
public final class GifActionBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final CttButton button;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final CttGifImageView gifView;

    /**
     * The order is root first, then button, title, subtitle, icon and gif view; the title and
     * subtitle are both TextViews, so swapping them would still compile.
     */
    public GifActionBinding(@NonNull ConstraintLayout root, @NonNull CttButton button, @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull ImageView icon, @NonNull CttGifImageView gifView) {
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
}
