/*
 * Button that starts disabled; setEnabledStyle picks one of two backgrounds from the flag and sets
 * enabled and clickable to match it.
 */
package ca.renlerix.retail.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public class CttButtonNew extends AppCompatButton {
    public boolean isEnabled = false;

    public CttButtonNew(Context context, AttributeSet attrs) {
        super(context, attrs);
        setEnabledStyle(isEnabled);
    }

    public final void setEnabledStyle(boolean enabled) {
        isEnabled = enabled;
        if (isEnabled) {
            setBackgroundResource(2131231389);
        } else {
            setBackgroundResource(2131231388);
        }
        setEnabled(isEnabled);
        setClickable(isEnabled);
        // Cleared on every call so the text is shown exactly as given, without upper-casing.
        setTransformationMethod(null);
        setAllCaps(false);
    }
}
