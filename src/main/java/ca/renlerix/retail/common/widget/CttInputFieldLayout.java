/*
 * Input field built from an inflated layout: a CttTextInputLayout with its edit text, plus a
 * separate error row under it. The constructor reads hint and text color from styled attributes
 * and binds the views. setError switches the row and the edit text background between the error
 * look and the normal look. The edit text reference is dropped on detach and looked up again on
 * attach.
 */
package ca.renlerix.retail.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.newrelic.agent.android.instrumentation.Instrumented;
import app.listener.ActionMarker;
import benefits.partner.StyleableAttributes;

@Instrumented
public class CttInputFieldLayout extends ConstraintLayout {

    public int textColor;
    public CttTextInputLayout inputLayout;
    public CttTextInputEditText editText;
    public LinearLayout errorContainer;
    public TextView errorView;
    public String hintText;

    public CttInputFieldLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, 2131558670, this);
        // With null attrs no views are bound here, so inputLayout, errorContainer and errorView
        // stay null.
        if (null != attrs) {
            TypedArray ta = context.obtainStyledAttributes(attrs, StyleableAttributes.cardAttrs);

            hintText = ta.getString(1);
            ta.getDimensionPixelSize(0, 16);
            // Index 1 is the hint and index 2 the text color, with a resource color as the
            // fallback.
            textColor = ta.getColor(2, getResources().getColor(2131100418));

            ta.recycle();

            inputLayout = findViewById(R.id.input);
            editText = findViewById(R.id.editText);
            errorContainer = findViewById(R.id.errorContainer);

            //populate views
            editText.setTextColor(textColor);
            inputLayout.setHint(hintText);
            errorView = findViewById(R.id.errorText);

            editText.addTextChangedListener(new InputFieldErrorClearingWatcher(this));
        }
    }

    public void setTextWatcherListener(final ActionMarker actionMarker) {
    }

    public void setMaxLengthAndInputType(int value, int inputType) {
        InputFilter[] filters = {new InputFilter.LengthFilter(value)};
        // Replaces any existing filters with one length cap, so a value of 10 stops input at 10
        // characters.
        editText.setFilters(filters);
        editText.setInputType(inputType);
    }

    public CttTextInputEditText getEditText() {
        return editText;
    }

    public String getInputText() {
        return editText.getText().toString();
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Dropped on detach and bound again on attach; editText calls throw while detached.
        editText = null;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Rebinds by id without a guard, so editText is set here even when the constructor skipped
        // binding.
        editText = findViewById(R.id.editText);
    }

    public void setError(String message) {
        // Null and empty both clear: the message is removed, the row is hidden and the normal
        // background is restored.
        if (TextUtils.isEmpty(message)){
            errorView.setText(null);
            errorContainer.setVisibility(GONE);
            editText.setBackgroundResource(2131231550);
        }else {
            errorView.setText(message);
            errorContainer.setVisibility(VISIBLE);
            inputLayout.setError("");
            editText.setBackgroundResource(2131231549);
        }
    }

    public void setPasswordEnabled(boolean isAddAsterisk) {
        // The flag only controls the visibility toggle and the text is masked either way, so false
        // gives a masked field with no toggle.
        inputLayout.setPasswordVisibilityToggleEnabled(isAddAsterisk);
        editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        editText.setTransformationMethod(new PasswordTransformationMethod());
        inputLayout.setPasswordVisibilityToggleDrawable(2131231783);
    }
}
