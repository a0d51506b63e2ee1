/*
 * EditText that takes its typeface from the typeface value of the AdvanceTextView styleable, using
 * TypefaceManager's per-value cache. disableCopyPaste turns off long press and selection, and
 * gives the selection and insertion action modes a callback that refuses to start.
 */
package com.dratabex.triangle.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;

import com.dratabex.triangle.R;
import com.dratabex.triangle.utils.TypefaceManager;

/**
 * EditText that reads its typeface from the layout attribute, and can refuse copy and paste.
 */
public class AdvanceEditText extends EditText {

    public AdvanceEditText(Context context) {
        super(context);
        // Created from code there are no attributes, so the index stays 0 and the regular face is
        // set.
        onInitTypeface(context, null, 0);
    }

    public AdvanceEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        onInitTypeface(context, attrs, 0);
    }

    public AdvanceEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        onInitTypeface(context, attrs, defStyle);
    }

    private void onInitTypeface(Context context, AttributeSet attrs, int defStyle) {
        // Layout previews skip the lookup and keep the default face.
        if (isInEditMode()) {
            return;
        }
        int typeface = 0;
        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.AdvanceTextView, defStyle, 0);
            // If the attributes have no typeface value, -1 is read, and the check below leaves the
            // inherited typeface as it is.
            typeface = array.getInt(R.styleable.AdvanceTextView_typeface, -1);
            array.recycle();
        }
        if (typeface >= 0) {
            setTypeface(TypefaceManager.obtaintTypeface(context, typeface));
        }
    }

    /** No selection menu and no long press, so the text can be neither copied nor pasted. */
    public void disableCopyPaste() {
        setLongClickable(false);
        setTextIsSelectable(false);
        ActionMode.Callback refuse = new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                // Returning false here stops the action mode from starting, so no copy, cut or
                // paste menu is shown.
                return false;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {
            }
        };
        // Selection mode offers copy and cut, and insertion mode offers paste at the cursor, so
        // both callbacks are replaced.
        setCustomSelectionActionModeCallback(refuse);
        setCustomInsertionActionModeCallback(refuse);
    }
}
