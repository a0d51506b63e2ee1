/*
 * Centered-title toolbar built on BaseToolbar that keeps its title in the inherited subtitle
 * field, shows it in black and sends back taps to a NavigateUpClickListener. Views are bound in
 * onFinishInflate, so setBackButtonVisible and setCloseIcon need that to have run first.
 */
package ca.renlerix.retail.common.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.newrelic.agent.android.instrumentation.Instrumented;
import androidx.core.content.ContextCompat;

@Instrumented
public class CttCenteredToolbar extends BaseToolbar {

    public static final int DEFAULT_VALUE = 0;

    public TextView title;
    public ImageButton backButton;
    public ImageButton closeButton;

    public CttCenteredToolbar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        if (subtitle != null && title != null) {
            setTitle(subtitle);
        }
    }

    @Override
    public int getLayout() {
        return 2131558878;
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        title = findViewById(R.id.title_text_view);
        backButton = findViewById(R.id.backBtn);
        closeButton = findViewById(R.id.closeBtn);
        setBackButtonVisible( true);

        if (subtitle != null) {
            setTitle(subtitle);
        }

        setBackgroundColor(ContextCompat.getColor(getContext(), 2131100287));

        backButton.setOnClickListener(new NavigateUpClickListener());
    }

    @Override
    public void setTitle(@Nullable CharSequence title) {
        // Null clears the stored title; text is held even before the view is bound and is applied
        // in onFinishInflate.
        subtitle = title == null ? null : title.toString();
        if (this.title != null) {
            this.title.setText(subtitle);
            this.title.setTextColor(Color.BLACK);
        }
    }

    public final void setBackButtonVisible(boolean isBackButtonVisible) {
        // INVISIBLE rather than GONE keeps the button's space in the layout when hidden.
        backButton.setVisibility(isBackButtonVisible ? VISIBLE : INVISIBLE);
    }

    public final void setCloseIcon(int resId,boolean isShare) {
        // Makes the close button visible on each call and swaps its image to resId.
        closeButton.setVisibility(VISIBLE);
        closeButton.setImageResource(resId);
    }
}
