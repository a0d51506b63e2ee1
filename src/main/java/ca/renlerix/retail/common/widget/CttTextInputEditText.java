/*
 * EditText that takes its hint from the nearest CttTextInputLayout ancestor, so the layout's hint
 * and the input method see the same text. getTextInputLayout walks up the parent chain. getHint
 * uses it, and so does onCreateInputConnection, but only when the EditorInfo has no hint yet.
 * setEnabledWithBackground also hides the background while the field is disabled.
 */
package ca.renlerix.retail.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public class CttTextInputEditText extends AppCompatEditText {

    public CttTextInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    @Nullable
    private CharSequence getHintFromLayout() {
        CttTextInputLayout layout = getTextInputLayout();
        return (layout != null) ? layout.getHint() : null;
    }

    @Nullable
    private CttTextInputLayout getTextInputLayout() {
        // Stops at the first parent that isn't a View, which is the view root, and returns null
        // when no CttTextInputLayout encloses this field.
        for (ViewParent parent = getParent(); parent instanceof View; parent = parent.getParent()) {
            if (parent instanceof CttTextInputLayout) {
                return (CttTextInputLayout) parent;
            }
        }

        return null;
    }

    @Override
    public CharSequence getHint() {
        // Prefer the enclosing layout's hint when its hint is enabled.
        CttTextInputLayout layout = getTextInputLayout();
        // When the layout's hint is disabled, the field's own hint is used.
        if (layout != null && layout.isHintEnabled()) {
            return layout.getHint();
        }
        return super.getHint();
    }

    @Override
    public final InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        final InputConnection ic = super.onCreateInputConnection(outAttrs);
        if (ic != null && outAttrs.hintText == null) {
            // If we don't have a hint and our parent is a TextInputLayout, use its hint for the
            // EditorInfo.
            outAttrs.hintText = getHintFromLayout();
        }
        return ic;
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setEnabledWithBackground(boolean enable){
        setEnabled(enable);
        if(enable) {
            // Alpha 255 shows the background fully and 0 hides it while keeping the drawable; the
            // field must have a background.
            getBackground().setAlpha(255);
        }else{
            getBackground().setAlpha(0);
        }
    }
}
