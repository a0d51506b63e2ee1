/*
 * Keeps a button's left and right compound drawables beside its text instead of at the edges. Each
 * changed layout measures the text with the button's paint and works out how far each drawable
 * must move from its default edge position. It then shifts that drawable's bounds. The drawable
 * last shifted on each side is stored with its offset, so a later layout moves the same drawable
 * only by the difference.
 */
package com.dratabex.triangle.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * The Action Button keeps its left and right compound drawables
 * next to the text instead of at the edges of the button.
 */
public class ActionButton extends Button {
	/**
	 * Indexes into the array from getCompoundDrawables, which is ordered left, top, right, bottom.
	 */
	private static final int LEFT = 0;
	private static final int RIGHT = 2;

	/**
	 * Scratch rectangles reused on every layout pass.
	 */
	private Rect textBounds = new Rect();
	private Rect drawableBounds = new Rect();

	/**
	 * Compared by identity, so a newly set drawable starts from a zero previous offset.
	 */
	private Drawable shiftedLeft;
	private int shiftedLeftOffset;
	private Drawable shiftedRight;
	private int shiftedRightOffset;

	public ActionButton(Context context) {
		super(context);
	}

	public ActionButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ActionButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right,
			int bottom) {
		super.onLayout(changed, left, top, right, bottom);

		// Offsets are applied relative to each drawable's unshifted bounds; only changed
		// layouts are handled.
		if (!changed) {
			return;
		}

		final CharSequence text = getText();
		if (!TextUtils.isEmpty(text)) {
			TextPaint textPaint = getPaint();
			textPaint.getTextBounds(text.toString(), 0, text.length(),
					textBounds);
		} else {
			// With no text the width counts as zero, so a drawable is centred on its own.
			textBounds.setEmpty();
		}

		final int availableWidth = getWidth()
				- (getPaddingLeft() + getPaddingRight());

		Drawable[] drawables = getCompoundDrawables();

		if (drawables[LEFT] != null) {
			drawables[LEFT].copyBounds(drawableBounds);
			// Half the free space minus the drawable gap, e.g. available 200, text 80, drawable
			// 20, padding offset 0, gap 4 gives (200 - 100) / 2 - 4 = 46, moving the drawable 46
			// px right; a negative result moves it left.
			int marginLeft = (availableWidth
					- (textBounds.width() + drawableBounds.width())
					+ getRightPaddingOffset()) / 2 - getCompoundDrawablePadding();
			// The bounds already carry the earlier shift, so only the change from it is applied.
			drawableBounds.offset(marginLeft
					- (drawables[LEFT] == shiftedLeft ? shiftedLeftOffset : 0), 0);
			shiftedLeft = drawables[LEFT];
			shiftedLeftOffset = marginLeft;

			drawables[LEFT].setBounds(drawableBounds);
		}

		if (drawables[RIGHT] != null) {
			drawables[RIGHT].copyBounds(drawableBounds);

			// Mirrors the left case; with the same numbers (100 - 200) / 2 + 4 = -46, moving the
			// drawable 46 px left.
			int marginRight = (textBounds.width() + drawableBounds.width()
					- availableWidth + getLeftPaddingOffset()) / 2
					+ getCompoundDrawablePadding();
			drawableBounds.offset(marginRight
					- (drawables[RIGHT] == shiftedRight ? shiftedRightOffset : 0), 0);
			shiftedRight = drawables[RIGHT];
			shiftedRightOffset = marginRight;

			drawables[RIGHT].setBounds(drawableBounds);
		}
	}
}
