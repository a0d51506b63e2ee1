/*
 * EditText that draws its String view tag as a dark gray prefix. Normally onMeasure widens the
 * left padding by the tag's width, so typed text starts after the prefix. When localizedCurrency
 * is set and the default language is French, the padding is left alone and onDraw places the tag
 * after the text or hint instead. Two nested TextWatchers reformat digits for card and phone
 * numbers.
 */
package ca.renlerix.retail.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.Locale;

import ca.renlerix.retail.common.R;
import androidx.core.content.ContextCompat;
import app.listener.StringCallback;

/**
 *
 * Create a text input field with [tag] prefix
 */

@Instrumented
public class CttPrefixInputField extends AppCompatEditText {
    /**
     * X position of the drawn tag; -1 means it hasn't been measured yet, which is how onMeasure
     * knows to compute the padding.
     */
    public float tagWidth = -1;
    public final float tagSpacing = 14f;
    public boolean localizedCurrency;

    public CttPrefixInputField(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        String tag = (String) getTag();
        Paint textPaint = getPaint();
        textPaint.setColor(ContextCompat.getColor(getContext(), R.color.DarkGray));

        if (localizedCurrency &&
            Locale.getDefault().getLanguage().equalsIgnoreCase(Locale.FRENCH.getLanguage())
        ) {
            if (!getText().toString().isEmpty()) {
                // Here the tag follows the content: x is the measured width of the tag plus the
                // text (or the hint when the text is empty), plus tagSpacing.
                tagWidth = textPaint.measureText(getTag().toString() + getText().toString()) + tagSpacing;
            } else {
                tagWidth = textPaint.measureText(getTag().toString() + getHint())  + tagSpacing;
            }
        }
        // Uses the baseline of the first line, so the tag lines up with the text.
        canvas.drawText(tag, tagWidth, this.getLineBounds(0, null), textPaint);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        String tag = (String) getTag();
        // After the first pass with a non-empty tag, tagWidth is no longer -1, so the padding is
        // widened only once.
        if (tagWidth == -1 && !TextUtils.isEmpty(tag)) {
            final int tagLength = tag.length();
            float[] widths = new float[tagLength];
            getPaint().getTextWidths(tag, widths);
            float textWidth = 0;
            for (int i = 0; i < tagLength; i++) {
                textWidth += widths[i];
            }
            // The tag starts at the existing compound left padding. For example, a padding of 16
            // and a tag width of 10 give a left padding of 26.
            tagWidth = getCompoundPaddingLeft();
            if (localizedCurrency &&
                Locale.getDefault().getLanguage().equalsIgnoreCase(Locale.FRENCH.getLanguage())
            ){
                // French localized mode keeps the current padding, because the tag is drawn after
                // the text there.
                setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), getPaddingBottom());
            } else {
                setPadding((int) (tagWidth + textWidth), getPaddingTop(), getPaddingRight(), getPaddingBottom());
            }
        }
    }

    public void setLocalizedCurrencyField(boolean localizedCurrency) {
        this.localizedCurrency = localizedCurrency;
    }

    @Instrumented
    public final class CardNumberTextWatcher implements TextWatcher {

        public StringCallback callback;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Reports the raw text on every change; callback must be set before this watcher
            // receives text.
            callback.onNumber(s.toString());
        }

        @Override
        public void afterTextChanged(Editable editable) {
            String source = editable.toString();
            // Strips non-digits and inserts " - " after each group of four that is followed by
            // another digit, so "12345678" becomes "1234 - 5678".
            String destination = source.replaceAll("\\D", "")
                    .replaceAll("(\\d{4})(?=\\d)", "$1 - ");
            // Replacing the editable fires this watcher again; the equality check ends that
            // recursion once the text is already formatted.
            if (!source.equals(destination)) {
                editable.replace(0, source.length(), destination);
            }
        }
    }

    @Instrumented
    public final class PhoneNumberTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            String source = editable.toString();
            // Longer text is left as typed: "123-456-7" (9 chars) is still reformatted, but
            // "123-456-78" is not.
            if (source.length() > 9) {
                return;
            }
            // Groups digits by three, so "1234567" becomes "123-456-7".
            String destination = source.replaceAll("\\D", "")
                    .replaceAll("(\\d{3})(?=\\d)", "$1-");
            if (!source.equals(destination)) {
                editable.replace(0, source.length(), destination);
            }
        }
    }
}
