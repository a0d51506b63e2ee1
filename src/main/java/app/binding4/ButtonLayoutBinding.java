/*
 * Holds eight final view references for a FrameLayout-rooted screen: two plain Buttons, a
 * MaterialButton, left and right LinearLayouts, a LoadingLayout and a message TextView. Every
 * reference arrives through the constructor.
 */
package app.binding4;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import ca.renlerix.retail.common.presentation.widget.LoadingLayout;

import com.google.android.material.button.MaterialButton;
import com.newrelic.agent.android.instrumentation.Instrumented;

import androidx.viewbinding.ViewBinding;

@Instrumented
public final class ButtonLayoutBinding implements ViewBinding {
    @NonNull
    public final MaterialButton actionButton;
    @NonNull
    public final LinearLayout leftLayout;
    @NonNull
    public final LoadingLayout loadingLayout;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final Button primaryButton;
    @NonNull
    public final LinearLayout rightLayout;
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final Button secondaryButton;

    public ButtonLayoutBinding(@NonNull FrameLayout rootView, @NonNull Button primaryButton, @NonNull Button secondaryButton, @NonNull MaterialButton actionButton, @NonNull LinearLayout leftLayout, @NonNull LinearLayout rightLayout, @NonNull LoadingLayout loadingLayout, @NonNull TextView messageText) {
        this.rootView = rootView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.actionButton = actionButton;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.loadingLayout = loadingLayout;
        this.messageText = messageText;
    }

    @NonNull
    @Override // viewbinding.ViewBinding
    public final View getRoot() {
        // Returns the root passed to the constructor, the view a caller adds to a hierarchy.
        return this.rootView;
    }
}
