/*
 * View binding for a LinearLayout form holding a CheckBox, a plain View, a TextView, a text input
 * and two nested bindings for the info and title blocks. Each nested binding keeps its own root
 * view, which is reached through its getRoot. Every reference is fixed at construction.
 */
package views.bindings;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.verification.binding.LinearLayoutTextBinding;

import ca.renlerix.retail.common.widget.CttTextInputEditText;

import com.newrelic.agent.android.instrumentation.Instrumented;

import androidx.viewbinding.ViewBinding;

@Instrumented
public final class CheckBoxFormBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final LinearLayoutTextBinding infoLayout;
    @NonNull
    public final CttTextInputEditText inputEditText;
    @NonNull
    public final LinearTitleBinding titleLayout;
    /**
     * Despite the name secondaryText, this field is a CheckBox, so checked state as well as text
     * is available through it.
     */
    @NonNull
    public final CheckBox secondaryText;
    /**
     * Typed as a plain View, so only View methods are available without a cast.
     */
    @NonNull
    public final View secondaryTextImage;
    @NonNull
    public final TextView secondaryTextUrl;

    /**
     * The argument order follows field declaration order, but the three TextView-like arguments
     * are easy to confuse; match them by type and name.
     */
    public CheckBoxFormBinding(@NonNull LinearLayout rootView, @NonNull LinearLayoutTextBinding infoLayout, @NonNull CttTextInputEditText inputEditText, @NonNull LinearTitleBinding titleLayout, @NonNull CheckBox secondaryText, @NonNull View secondaryTextImage, @NonNull TextView secondaryTextUrl) {
        this.rootView = rootView;
        this.infoLayout = infoLayout;
        this.inputEditText = inputEditText;
        this.titleLayout = titleLayout;
        this.secondaryText = secondaryText;
        this.secondaryTextImage = secondaryTextImage;
        this.secondaryTextUrl = secondaryTextUrl;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
