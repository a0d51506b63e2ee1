package Nc;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.newrelic.agent.android.instrumentation.Instrumented;

import androidx.viewbinding.ViewBinding;

@Instrumented
public final class TwoTextConstraintBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;

    /**
     * Title comes before subtitle; both are TextViews, so swapping them compiles but binds each
     * field to the other view.
     */
    public TwoTextConstraintBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText,
                                    @NonNull TextView subtitleText) {
        this.root = rootView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}
