/*
 * Inflates a layout made of a single TextView and exposes that view both as the root and as
 * textView.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.newrelic.agent.android.instrumentation.Instrumented;

import androidx.viewbinding.ViewBinding;

@Instrumented
public final class TextViewBinding implements ViewBinding {
    @NonNull
    public final TextView root;
    @NonNull
    public final TextView textView;

    public TextViewBinding(@NonNull TextView rootView, @NonNull TextView textView) {
        this.root = rootView;
        this.textView = textView;
    }

    @NonNull
    public static TextViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup) {
        // attachToRoot is false, so the view is not added to the parent here; the parent only
        // supplies layout parameters.
        View inflate = layoutInflater.inflate(2131558855, viewGroup, false);
        if (inflate != null) {
            // The root is the text view itself, so one object fills both fields; a root that is
            // not a TextView makes the cast throw ClassCastException.
            TextView textView = (TextView) inflate;
            return new TextViewBinding(textView, textView);
        }
        throw new NullPointerException("rootView");
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
