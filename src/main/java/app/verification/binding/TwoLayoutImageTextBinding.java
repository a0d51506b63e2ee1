package app.verification.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.newrelic.agent.android.instrumentation.Instrumented;

import androidx.viewbinding.ViewBinding;

/**
 * The bottomIcon constructor argument is not kept as a field. rootView and contentLayout are
 * stored separately and may be different layouts.
 */
@Instrumented
public final class TwoLayoutImageTextBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView bodyText;

    public TwoLayoutImageTextBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bottomIcon, @NonNull ConstraintLayout contentLayout, @NonNull TextView titleText, @NonNull ImageView iconImage, @NonNull TextView bodyText) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.bodyText = bodyText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
