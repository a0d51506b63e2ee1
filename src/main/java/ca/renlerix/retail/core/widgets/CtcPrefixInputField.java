/*
 * Edit text that draws its view tag as a prefix label, or after the text for French when
 * localizedCurrency is set. onMeasure measures the tag once and widens the left padding so typed
 * text starts after the label, and onDraw paints the tag at tagOffset. Both methods share
 * tagOffset, which onDraw recomputes on each draw in French mode.
 */
package ca.renlerix.retail.core.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.gigya.android.sdk.R;

import java.util.Locale;
import java.util.Objects;

@Deprecated(since = "Class should be refactored and migrated to Kotlin")
public class CtcPrefixInputField extends AppCompatEditText {
    /**
     * -1 marks "not yet measured"; once onMeasure sets it, padding is never recomputed.
     */
    public float tagOffset = -1f;
    public boolean localizedCurrency;

    public CtcPrefixInputField(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, R.attr.editTextStyle);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        final String tag = (String) getTag();

        // The view tag must be a String; an empty or missing tag skips the padding change.
        if (tagOffset == -1f && !TextUtils.isEmpty(tag)) {
            float[] widths = new float[tag.length()];
            getPaint().getTextWidths(tag, widths);
            float textWidth = 0;

            for (float w : widths) {
                textWidth += w;
            }

            // Starting x for the tag is the existing left compound padding.
            tagOffset = getCompoundPaddingLeft();

            /* Only french language FR, will display the tag at the end of inputField. */
            if (localizedCurrency && Locale.FRENCH.getLanguage().equalsIgnoreCase(Locale.getDefault().getLanguage())) {
                // French mode keeps the current padding, since the tag goes after the text
                // instead.
                setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), getPaddingBottom());
            } else {
                // Text is pushed right by the tag's width; a 20px tag with 16px padding gives a
                // left padding of 36.
                setPadding((int) (textWidth + tagOffset), getPaddingTop(), getPaddingRight(), getPaddingBottom());
            }
        }
    }

    /**
     * Pixel gap between the text and a trailing tag in French mode.
     */
    public final float tagSpacing = 14f;

    @Override
    public final void onDraw(final Canvas canvas) {
        super.onDraw(canvas);

        final String tag = (String) getTag();
        final Paint paint = getPaint();
        paint.setColor(ContextCompat.getColor(getContext(), com.dratabex.triangle.R.color.ctc_card_tag_color));

        /* Currency text should be at the end of inputField on FR language */
        if (localizedCurrency && Locale.FRENCH.getLanguage().equalsIgnoreCase(Locale.getDefault().getLanguage())) {

            if (!Objects.requireNonNull(getText()).toString().isEmpty()) {
                // The tag's x is the width of tag plus text plus the gap, so the label moves with
                // the typed text; when the field is empty the hint is measured instead.
                tagOffset = paint.measureText(getTag().toString() + getText().toString()) + tagSpacing;
            } else {
                tagOffset = paint.measureText(getTag().toString() + getHint()) + tagSpacing;
            }
        }

        // getLineBounds returns the first line's baseline, so the tag sits on the same baseline as
        // the text.
        canvas.drawText(tag, tagOffset, getLineBounds(0, null), paint);
    }

    /**
     * Needs to be set before the first measure, because onMeasure chooses the padding only once.
     */
    public void setLocalizedCurrencyField(boolean localizedCurrency) {
        this.localizedCurrency = localizedCurrency;
    }
}
