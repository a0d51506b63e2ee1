/*
 * Wraps a ConstraintLayout so it can serve as a view-binding root, with getRoot returning it.
 */
package app.verification.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.newrelic.agent.android.instrumentation.Instrumented;

import androidx.viewbinding.ViewBinding;

@Instrumented
public final class ConstraintRootBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Only rootView is stored. The button, text and image views passed in are not kept, so they
     * cannot be reached through this object.
     */
    public ConstraintRootBinding(@NonNull ConstraintLayout rootView, @NonNull Button actionButton, @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull ImageView iconImage, @NonNull TextView bodyText, @NonNull TextView footerText) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
