/*
 * Centered-title toolbar built on BaseToolbar that keeps its title string in the inherited
 * subtitle field and shows it in black. onFinishInflate binds the title, back and close views,
 * shows the back button, reapplies any stored title and sets back taps to a
 * CenteredBackClickListener on this toolbar. setToolBarBackButtonClickListener stores a
 * BackClickListener in backClickListener.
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
public class CttCenteredBackClickListenerToolbar extends BaseToolbar {

    public TextView title;
    public ImageButton backButton;
    public ImageButton closeButton;
    public BackClickListener backClickListener;

    public CttCenteredBackClickListenerToolbar(final Context context, @Nullable final AttributeSet attrs) {
        super(context, attrs);
        // Reapplies a stored title only when the title view is already bound; otherwise
        // onFinishInflate applies it.
        if (subtitle != null && title != null) {
            setTitle(subtitle);
        }
    }

    @Override
    public int getLayout() {
        return 2131558911;
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        title = findViewById(R.id.title_text_view);
        backButton = findViewById(R.id.backBtn);
        closeButton = findViewById(R.id.closeBtn);
        backButton.setVisibility(VISIBLE);

        if (subtitle != null) {
            setTitle(subtitle);
        }

        setBackgroundColor(ContextCompat.getColor(getContext(), 2131100287));

        backButton.setOnClickListener(new CenteredBackClickListener(this));
    }

    @Override
    public void setTitle(@Nullable CharSequence title) {
        // Stores the text even before the title view exists, so a title set early is shown once
        // onFinishInflate binds the view.
        subtitle = title == null ? null : title.toString();
        if (this.title != null) {
            this.title.setText(subtitle);
            this.title.setTextColor(Color.BLACK);
        }
    }

    public void setToolBarBackButtonClickListener(@Nullable BackClickListener listener) {
        backClickListener = listener;
    }

    @Instrumented
    public interface BackClickListener {
        void onBackClick();
    }
}
