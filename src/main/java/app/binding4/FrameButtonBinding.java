/*
 * Inflates the ID-created registration layout and exposes its root FrameLayout, a MaterialButton
 * and a secondary Button.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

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
    public static FrameButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attach) {
        // The parent is passed only to derive layout params. attachToRoot stays false so that the
        // view is added at most once, by the addView below.
        View v = inflater.inflate(ca.renlerix.app.R.layout.registration_id_created, parent, false);
        // With a null parent nothing is attached even when attach is true, and the caller must add
        // getRoot itself.
        if (attach && parent != null) {
            parent.addView(v);
        }
        // The MaterialButton is looked up by the actionButton ID and the secondary button by
        // secondary_button.
        return new FrameButtonBinding((FrameLayout) v, v.findViewById(ca.renlerix.app.R.id.actionButton),
                v.findViewById(ca.renlerix.app.R.id.secondary_button));
    }

    @NonNull
    @Override // viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
