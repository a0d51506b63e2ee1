/*
 * A FrameLayout that inflates an error layout as its only child, binds it, and lets callers
 * replace the message text shown inside it.
 */
package ca.renlerix.retail.talratro.utils;

import app.binding.ScrollTextBinding;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public class GenericErrorRegisterView extends FrameLayout {

    public final ScrollTextBinding binding;

    public GenericErrorRegisterView(@NonNull final Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);

        // The layout is inflated with attachToRoot false and then added by hand, so the returned
        // view is the layout's own root and can be passed straight to bind.
        final View view = LayoutInflater.from(context).inflate(R.layout.layout_error_register_triangle_select, this, false);
        addView(view);

        binding = ScrollTextBinding.bind(view);
    }

    public void setSubHeading(String message) {
        binding.message.setText(message);
    }
}
