/*
 * LinearLayout that inflates its error layout into itself in the constructor and binds error_text,
 * whose text setError replaces with the message.
 */
package ca.renlerix.retail.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public class CttErrorLayout extends LinearLayout {

    public final TextView errorText;

    public CttErrorLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflate(context, 2131558709, this);
        errorText = findViewById(R.id.error_text);
    }

    public void setError(String message) {
        errorText.setText(message);
    }
}
