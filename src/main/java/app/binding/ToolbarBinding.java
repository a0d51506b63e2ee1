/*
 * Collects a LinearLayout screen root with three nested bindings (header caption, body image,
 * footer payment details), a title TextView and a centered toolbar, all passed in already built.
 * Nested bindings are held as objects, so their views are reached through them, for example
 * bodyBinding.imageView.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import ca.renlerix.retail.common.widget.MainScreenCenteredToolbar;

import com.newrelic.agent.android.instrumentation.Instrumented;

import androidx.viewbinding.ViewBinding;

@Instrumented
public final class ToolbarBinding implements ViewBinding {
    @NonNull
    public final ImageBinding bodyBinding;
    @NonNull
    public final PaymentDetailsBinding footerBinding;
    @NonNull
    public final CaptionBinding headerBinding;
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final MainScreenCenteredToolbar toolbar;

    /**
     * The caption, image and payment bindings map to header, body and footer in that order, which
     * differs from the field order above.
     */
    public ToolbarBinding(@NonNull LinearLayout linearLayout, @NonNull CaptionBinding captionBinding, @NonNull ImageBinding imageBinding, @NonNull PaymentDetailsBinding paymentDetailsBinding, @NonNull TextView textView, @NonNull MainScreenCenteredToolbar mainScreenCenteredToolbar) {
        this.root = linearLayout;
        this.headerBinding = captionBinding;
        this.bodyBinding = imageBinding;
        this.footerBinding = paymentDetailsBinding;
        this.titleView = textView;
        this.toolbar = mainScreenCenteredToolbar;
    }

    @Override // viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.root;
    }
}
