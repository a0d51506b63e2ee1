/*
 * Inflates a layout whose top element is a Space and wraps that Space as the binding's root.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.newrelic.agent.android.instrumentation.Instrumented;

import androidx.viewbinding.ViewBinding;

@Instrumented
public final class SpaceBinding implements ViewBinding {
    @NonNull
    public final Space root;

    public SpaceBinding(@NonNull Space space) {
        this.root = space;
    }

    @NonNull
    public static SpaceBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup) {
        // attachToRoot is false, so the parent, which may be null, only supplies layout
        // parameters.
        View inflate = layoutInflater.inflate(2131558851, viewGroup, false);
        // The cast throws ClassCastException if the inflated root is not a Space; the null branch
        // raises NullPointerException naming rootView.
        if (inflate != null) {
            return new SpaceBinding((Space) inflate);
        }
        throw new NullPointerException("rootView");
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
