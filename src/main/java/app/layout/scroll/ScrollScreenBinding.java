/*
 * View binding for a scrolling screen that keeps the root ScrollView and its toolbar, with getRoot
 * returning the ScrollView. Instances come only from the constructor, with views already found
 * elsewhere.
 */
package app.layout.scroll;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import app.databinding.OtpVerificationBinding;

import ca.renlerix.retail.common.widget.MainScreenCenteredToolbar;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ScrollScreenBinding implements ViewBinding {
    @NonNull
    public final ScrollView rootView;

    @NonNull
    public final MainScreenCenteredToolbar toolbar;

    public ScrollScreenBinding(@NonNull ScrollView rootView, @NonNull OtpVerificationBinding appBar,
            @NonNull MainScreenCenteredToolbar toolbar) {
        this.rootView = rootView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
