/*
 * Binds a LinearLayout footer and its one TextView; bind finds the text view under the given root
 * and throws at once if it is absent.
 */
package app.ui.screens;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.newrelic.agent.android.instrumentation.Instrumented;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

@Instrumented
public final class FooterBinding implements ViewBinding {

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView textView;

    public FooterBinding(@NonNull LinearLayout container, @NonNull TextView textView) {
        this.container = container;
        this.textView = textView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.container;
    }

    @NonNull
    public static FooterBinding bind(@NonNull View rootView) {
        // The text view is searched for under rootView by a fixed numeric resource id.
        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, 2131365203);
        if (textView == null) {
            String missingId = rootView.getResources().getResourceName(2131365203);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // rootView must itself be a LinearLayout; any other type throws ClassCastException after
        // the child check has passed.
        return new FooterBinding((LinearLayout) rootView, textView);
    }
}
