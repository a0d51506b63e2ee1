/*
 * View binding for a header made of a ViewPager and two LinearLayout panels inside a
 * ConstraintLayout root. It has no inflate method; HomeLayoutBinding.inflate builds it from views
 * found under the header.
 */
package app.layout.main;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;
import androidx.viewbinding.ViewBinding;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class PagerLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ViewPager pager;

    @NonNull
    public final LinearLayout leftPanel;

    @NonNull
    public final LinearLayout rightPanel;

    /**
     * Arguments arrive as root, left panel, right panel, pager; both panels are LinearLayouts, so
     * swapping them compiles but exchanges them.
     */
    public PagerLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout leftPanel, @NonNull LinearLayout rightPanel,
            @NonNull ViewPager pager) {
        this.rootView = rootView;
        this.pager = pager;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
