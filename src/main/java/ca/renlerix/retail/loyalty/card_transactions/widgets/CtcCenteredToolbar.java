/*
 * Toolbar whose left button pops navigation. onFinishInflate looks up the title view and left
 * button in the inflated layout, shows the button, reapplies any title already held in the
 * inherited title field, sets the background color and attaches a BackNavigationClickListener.
 * setTitle keeps that field and the title view in step.
 */
package ca.renlerix.retail.loyalty.card_transactions.widgets;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.newrelic.agent.android.instrumentation.Instrumented;

import ca.renlerix.retail.common.presentation.widget.BaseLeftAlignedToolbar2;
import ca.renlerix.retail.loyalty.card_transactions.R;
import androidx.core.content.ContextCompat;

@Instrumented
public class CtcCenteredToolbar extends BaseLeftAlignedToolbar2 {

    public static final int NO_FLAGS = 0;
    public ImageButton backButton;
    public TextView titleView;

    public CtcCenteredToolbar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // A title is applied here only when both it and the title view already exist; otherwise
        // onFinishInflate applies the stored title.
        if (title != null && titleView != null) {
            setTitle(title);
        }
    }

    @Override
    public int getLayout() {
        return 2131558735;
    }

    @Override
    public final void onFinishInflate() {
        // super runs first so the child views exist before the lookups below; the layout must
        // contain the left button, or setVisibility throws.
        super.onFinishInflate();
        titleView = findViewById(R.id.toolbar_title);
        backButton = findViewById(R.id.toolbar_button_left);
        ImageButton rightButton = findViewById(R.id.toolbar_button_right);
        backButton.setVisibility(View.VISIBLE);
        if (title != null) setTitle(title);
        int backgroundColor = ContextCompat.getColor(getContext(), 2131100287);
        setBackgroundColor(backgroundColor);
        backButton.setOnClickListener(new BackNavigationClickListener());
    }

    @Override
    public void setTitle(@Nullable CharSequence t) {
        // Keeps the text as a String; a null argument leaves the title null.
        title = (t == null) ? null : t.toString();
        if (titleView != null) {
            titleView.setText(title);
            // The color is set to black on every call, including when the title is null.
            titleView.setTextColor(Color.BLACK);
        }
    }
}
