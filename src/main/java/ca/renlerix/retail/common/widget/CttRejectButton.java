/*
 * Button that applies its reject styling in code at construction: the cttbtn_reject background,
 * red text, no transformation or all caps, and an enabled, clickable state, replacing the values
 * the XML attributes set.
 */
package ca.renlerix.retail.common.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.newrelic.agent.android.instrumentation.Instrumented;

import ca.renlerix.retail.common.R;

/**
 * Styled button for reject operation.
 */
@Instrumented
public class CttRejectButton extends AppCompatButton {
    
    public CttRejectButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundResource(R.drawable.cttbtn_reject);
        setEnabled(true);
        setClickable(true);
        setTransformationMethod(null);
        setTextColor(Color.RED);
        setAllCaps(false);
    }
}
