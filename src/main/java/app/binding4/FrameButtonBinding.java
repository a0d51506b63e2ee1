package app.binding4;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;
import com.newrelic.agent.android.instrumentation.Instrumented;

import androidx.viewbinding.ViewBinding;

@Instrumented
public final class FrameButtonBinding implements ViewBinding {
    @NonNull
    public final MaterialButton actionButton;
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final Button secondaryButton;

    public FrameButtonBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton actionButton, @NonNull Button secondaryButton) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.secondaryButton = secondaryButton;
    }

    @NonNull
    @Override // viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
