/*
 * View binding that holds a LinearLayout root and references to its children: an inner layout, a
 * loader, a nested text layout binding, a prefix input field, a nested app bar binding and a
 * submit button. It looks nothing up itself; the caller supplies all seven references, and getRoot
 * returns the outer root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import ca.renlerix.retail.common.widget.CTCLottieLoaderView;
import ca.renlerix.retail.common.widget.CttPrefixInputField;

import com.newrelic.agent.android.instrumentation.Instrumented;

import androidx.viewbinding.ViewBinding;

@Instrumented
public final class PrefixInputLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout innerLayout;

    @NonNull
    public final CTCLottieLoaderView loader;

    /**
     * Nested binding, so its root and message view are reached through this field rather than as
     * direct fields here.
     */
    @NonNull
    public final TextLayoutBinding toolbarBinding;

    @NonNull
    public final CttPrefixInputField prefixInput;

    /**
     * A second nested binding, for the app bar header and its toolbar.
     */
    @NonNull
    public final AppBarBinding headerBinding;

    @NonNull
    public final Button submitButton;

    public PrefixInputLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout innerLayout,
                            @NonNull CTCLottieLoaderView loader, @NonNull TextLayoutBinding toolbarBinding,
                            @NonNull CttPrefixInputField prefixInput, @NonNull AppBarBinding headerBinding,
                            @NonNull Button submitButton) {
        this.rootView = rootView;
        this.innerLayout = innerLayout;
        this.loader = loader;
        this.toolbarBinding = toolbarBinding;
        this.prefixInput = prefixInput;
        this.headerBinding = headerBinding;
        this.submitButton = submitButton;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }
}
