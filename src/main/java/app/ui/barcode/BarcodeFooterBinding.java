/*
 * View binding for a footer layout: a constraint-layout root and two text views, all handed in
 * through the constructor. getRoot returns that root as the view to attach.
 */
package app.ui.barcode;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.newrelic.agent.android.instrumentation.Instrumented;

import androidx.viewbinding.ViewBinding;

@Instrumented
public final class BarcodeFooterBinding implements ViewBinding {

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * The constructor only stores the three views and does no lookup, so callers must pass the
     * real views, none of them null.
     */
    public BarcodeFooterBinding(@NonNull ConstraintLayout rootLayout, @NonNull TextView firstText,
                                @NonNull TextView secondText) {
        this.rootLayout = rootLayout;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootLayout;
    }

}
