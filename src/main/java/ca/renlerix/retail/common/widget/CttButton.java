/*
 * Button that starts disabled and swaps between two background drawables through setEnabledStyle,
 * which also keeps enabled and clickable in step with the flag.
 */
package ca.renlerix.retail.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public class CttButton extends AppCompatButton {
    public boolean isEnabled = false;

    public CttButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setEnabledStyle(isEnabled);
    }

    public final void setEnabledStyle(boolean enabled) {
        isEnabled = enabled;
        if (isEnabled) {
            setBackgroundResource(2131231379);
        } else {
            setBackgroundResource(2131231378);
        }
        setEnabled(isEnabled);
        setClickable(isEnabled);
        // Reset on each call so the label keeps the case it was given.
        setTransformationMethod(null);
        setAllCaps(false);
    }
}
