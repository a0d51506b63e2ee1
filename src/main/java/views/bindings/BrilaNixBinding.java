/*
 * View binding for a LinearLayout root holding a BrilaNixStatementWidget and a TextView. The
 * constructor stores the given views, and getRoot returns the root layout.
 */
package views.bindings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import ca.renlerix.bank.brilanix.widget.BrilaNixStatementWidget;

import com.newrelic.agent.android.instrumentation.Instrumented;

import androidx.viewbinding.ViewBinding;

@Instrumented
public final class BrilaNixBinding implements ViewBinding {
    @NonNull
    public final TextView firstText;
    @NonNull
    public final BrilaNixStatementWidget ptpStatementWidget;
    @NonNull
    public final LinearLayout rootView;

    public BrilaNixBinding(@NonNull LinearLayout rootView, @NonNull BrilaNixStatementWidget ptpStatementWidget, @NonNull TextView firstText) {
        this.rootView = rootView;
        this.ptpStatementWidget = ptpStatementWidget;
        this.firstText = firstText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
