/*
 * Holds direct references to the views of one card detail layout so callers can reach them without
 * repeated lookups: the constructor stores the ten views it is given and getRoot hands back the
 * FrameLayout as the top of the hierarchy. Nothing here inflates or finds views, so whoever
 * constructs it must pass views that already belong to one tree.
 */
package app.binding6;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class CardDetailBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final RelativeLayout headerLayout;
    @NonNull
    public final RelativeLayout bodyLayout;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final View divider;
    @NonNull
    public final RelativeLayout footerLayout;

    public CardDetailBinding(@NonNull FrameLayout rootLayout,
            @NonNull RelativeLayout headerLayout, @NonNull RelativeLayout bodyLayout,
            @NonNull ImageView imageView, @NonNull LinearLayout linearLayout,
            @NonNull TextView titleText, @NonNull TextView subtitleText,
            @NonNull TextView descriptionText, @NonNull View divider,
            @NonNull RelativeLayout footerLayout) {
        this.rootLayout = rootLayout;
        this.headerLayout = headerLayout;
        this.bodyLayout = bodyLayout;
        this.imageView = imageView;
        this.linearLayout = linearLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.descriptionText = descriptionText;
        this.divider = divider;
        this.footerLayout = footerLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
