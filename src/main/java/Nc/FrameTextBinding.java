/*
 * Binding for a FrameLayout block holding a divider and a message TextView;
 * ReviewsScreenBinding.inflate builds it from the footer views it finds by id.
 */
package Nc;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.newrelic.agent.android.instrumentation.Instrumented;

import androidx.viewbinding.ViewBinding;

@Instrumented
public final class FrameTextBinding implements ViewBinding {
    @NonNull
    public final View divider;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final FrameLayout root;

    /**
     * The third and fourth parameters are both TextViews, so arguments in the wrong order still
     * compile; the fourth becomes messageText.
     */
    public FrameTextBinding(@NonNull FrameLayout frameLayout, @NonNull View view, @NonNull TextView textView,
                            @NonNull TextView messageText) {
        this.root = frameLayout;
        this.divider = view;
        this.messageText = messageText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}
