/*
 * Holds a root ScrollView together with an ImageView and a button from the same layout. The caller
 * passes in all three views already located, and getRoot returns the ScrollView.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;

import ca.renlerix.retail.common.widget.CttButton;

import com.newrelic.agent.android.instrumentation.Instrumented;

import androidx.viewbinding.ViewBinding;

@Instrumented
public final class ScrollButtonBinding implements ViewBinding {

    @NonNull
    public final ScrollView root;
    @NonNull
    public final ImageView image;
    @NonNull
    public final CttButton button;

    public ScrollButtonBinding(@NonNull ScrollView scrollView, @NonNull ImageView imageView,
            @NonNull CttButton cttButton) {
        this.root = scrollView;
        this.image = imageView;
        this.button = cttButton;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}
