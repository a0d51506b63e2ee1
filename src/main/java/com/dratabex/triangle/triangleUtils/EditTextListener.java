/*
 * Hides the TextView passed to the constructor whenever the watched text changes; afterTextChanged
 * is the only callback that acts.
 */
package com.dratabex.triangle.triangleUtils;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

public class EditTextListener implements TextWatcher
{
    /**
     * The shared instance comes from the private constructor, so its fields are null and its
     * afterTextChanged does nothing; the hiding needs the three-argument constructor.
     */
    private static final EditTextListener ourInstance = new EditTextListener();
    private TextView mTextInputLayout;
    private EditText mEditext;
    private String mErrorToShow;

    public static EditTextListener getInstance() {
        return ourInstance;
    }

    private EditTextListener() {
    }

    public EditTextListener(TextView mTextInputLayout, EditText mEditext, String mErrorToShow) {
        this.mTextInputLayout = mTextInputLayout;
        this.mEditext = mEditext;
        this.mErrorToShow = mErrorToShow;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
            // GONE also frees the view's layout space, unlike INVISIBLE.
            if(mTextInputLayout!=null)
            mTextInputLayout.setVisibility(View.GONE);
    }
}
