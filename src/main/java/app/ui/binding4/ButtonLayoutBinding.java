package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import ca.renlerix.retail.common.widget.CttButton;

import com.newrelic.agent.android.instrumentation.Instrumented;

import y3.a_2;
import y3.b_2;

/**
 * View binding whose root is a ConstraintLayout. Of its children, only the CttButton is kept as a
 * field.
 */
@Instrumented
public final class ButtonLayoutBinding implements a_2 {
    @NonNull
    public final CttButton button;
    @NonNull
    public final ConstraintLayout rootView;

    public ButtonLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull CttButton button) {
        this.rootView = rootView;
        this.button = button;
    }

    @NonNull
    public static ButtonLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup) {
        int i;
        View view = layoutInflater.inflate(2131558500, viewGroup, false);
        // Every child view is required; i ends up as the id of the first one that is missing.
        TextView textView = (TextView) b_2.a(2131362687, view);
        if (textView != null) {
            CttButton cttButton = (CttButton) b_2.a(2131363616, view);
            if (cttButton != null) {
                ImageView imageView = (ImageView) b_2.a(2131364405, view);
                if (imageView != null) {
                    TextView textView2 = (TextView) b_2.a(2131365160, view);
                    if (textView2 != null) {
                        TextView textView3 = (TextView) b_2.a(2131365164, view);
                        if (textView3 != null) {
                            // The cast assumes the inflated root is a ConstraintLayout. The other
                            // three lookups serve only as presence checks.
                            return new ButtonLayoutBinding((ConstraintLayout) view, cttButton);
                        }
                        i = 2131365164;
                    } else {
                        i = 2131365160;
                    }
                } else {
                    i = 2131364405;
                }
            } else {
                i = 2131363616;
            }
        } else {
            i = 2131362687;
        }
        // Reports the missing view by resource name rather than by raw id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
