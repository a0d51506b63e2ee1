/*
 * View binding that pairs a LinearLayout root with a TextView inside it. It does no lookup itself,
 * and getRoot returns the root layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.newrelic.agent.android.instrumentation.Instrumented;

import androidx.viewbinding.ViewBinding;

@Instrumented
public final class TextLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * PrefixInputLayoutBinding reaches this view through its toolbarBinding field.
     */
    @NonNull
    public final TextView messageView;

    public TextLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView messageView) {
        this.rootView = rootView;
        this.messageView = messageView;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }
}
