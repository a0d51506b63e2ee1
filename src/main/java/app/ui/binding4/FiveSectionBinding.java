package app.ui.binding4;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.newrelic.agent.android.instrumentation.Instrumented;

import androidx.viewbinding.ViewBinding;

/**
 * Constraint root with four linear panels, held in order from first to fourth.
 */
@Instrumented
public final class FiveSectionBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final LinearLayout firstPanel;

    @NonNull
    public final LinearLayout secondPanel;

    @NonNull
    public final LinearLayout thirdPanel;

    @NonNull
    public final LinearLayout fourthPanel;

    /**
     * All four panel arguments are LinearLayout, so an out-of-order call still compiles. The
     * argument order is the only thing tying each panel to its field.
     */
    public FiveSectionBinding(
        @NonNull ConstraintLayout root,
        @NonNull LinearLayout firstPanel,
        @NonNull LinearLayout secondPanel,
        @NonNull LinearLayout thirdPanel,
        @NonNull LinearLayout fourthPanel) {
        this.root = root;
        this.firstPanel = firstPanel;
        this.secondPanel = secondPanel;
        this.thirdPanel = thirdPanel;
        this.fourthPanel = fourthPanel;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

}
