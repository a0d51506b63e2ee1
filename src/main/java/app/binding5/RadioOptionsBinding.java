/*
 * Holds two radio groups, two error views and two separator views under a ConstraintLayout root.
 * The constructor keeps all seven in final fields, and getRoot returns the root.
 */
package app.binding5;

import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import ca.renlerix.retail.common.GenericErrorLayoutColor;

import com.newrelic.agent.android.instrumentation.Instrumented;

import androidx.viewbinding.ViewBinding;

@Instrumented
public final class RadioOptionsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final RadioGroup optionGroupOne;
    @NonNull
    public final RadioGroup optionGroupTwo;
    @NonNull
    public final GenericErrorLayoutColor errorOne;
    @NonNull
    public final GenericErrorLayoutColor errorTwo;
    @NonNull
    public final View separatorFirst;
    @NonNull
    public final View separatorSecond;

    /**
     * Same-typed pairs sit next to each other in the parameter list. Swapping optionGroupOne with
     * optionGroupTwo, errorOne with errorTwo, or the two separators compiles without complaint and
     * silently exchanges them.
     */
    public RadioOptionsBinding(@NonNull final ConstraintLayout rootLayout,
                               @NonNull final RadioGroup optionGroupOne,
                               @NonNull final RadioGroup optionGroupTwo,
                               @NonNull final GenericErrorLayoutColor errorOne,
                               @NonNull final GenericErrorLayoutColor errorTwo,
                               @NonNull final View separatorFirst,
                               @NonNull final View separatorSecond) {
        this.rootLayout = rootLayout;
        this.optionGroupOne = optionGroupOne;
        this.optionGroupTwo = optionGroupTwo;
        this.errorOne = errorOne;
        this.errorTwo = errorTwo;
        this.separatorFirst = separatorFirst;
        this.separatorSecond = separatorSecond;
    }

    /**
     * Returns the root layout passed to the constructor, as the ViewBinding contract requires.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
