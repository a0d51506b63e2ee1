/*
 * Inflates a layout whose root is a FrameLayout holding one required TextView and binds the two;
 * getRoot returns the FrameLayout.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class TextItemBinding implements ViewBinding {
    @NonNull public final FrameLayout rootView;
    @NonNull public final TextView textView;

    public TextItemBinding(@NonNull FrameLayout rootView, @NonNull TextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @NonNull
    public static TextItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup) {
        // attachToRoot is false, so viewGroup only supplies layout parameters and the returned
        // root is not yet in any parent.
        View root = layoutInflater.inflate(2131558506, viewGroup, false);
        // The single required child; if it is absent, the error names its resource through
        // getResourceName before anything is cast.
        TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131364917);
        if (textView == null) {
            String resourceName = root.getResources().getResourceName(2131364917);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The root is cast to FrameLayout only after the TextView is found, so a root of another
        // type fails here with ClassCastException.
        return new TextItemBinding((FrameLayout) root, textView);
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
