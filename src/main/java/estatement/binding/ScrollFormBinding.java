/*
 * View binding for a ScrollView holding two LinearLayout sections, a content layout and a footer
 * layout. The constructor stores them and getRoot returns the ScrollView.
 */
package estatement.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ScrollFormBinding implements ViewBinding {
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final LinearLayout footerLayout;
    @NonNull
    public final ScrollView rootView;

    /**
     * contentLayout comes before footerLayout; both are LinearLayout, so a swapped call would
     * still compile.
     */
    public ScrollFormBinding(
            @NonNull ScrollView rootView,
            @NonNull LinearLayout contentLayout,
            @NonNull LinearLayout footerLayout
    ) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
