/*
 * A modal dialog built from the process_ok_dialog layout that cannot be closed by Back or by
 * touches outside it. It dims what lies behind it and keeps its title view hidden until a title is
 * set. Its show and dismiss act only when the dialog is not already in the target state, so
 * repeated calls do nothing.
 */
package com.dratabex.triangle.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.dratabex.triangle.R;

public class SuccessDialogOK extends Dialog {

    private AdvanceTextView mTxtTitle;

    /**
     * @param context context to show the dialog in.
     * @param theme   theme style to show.
     */
    public SuccessDialogOK(final Context context, final int theme) {
        super(context, theme);
        init(context);
    }

    public SuccessDialogOK(final Context context) {
        super(context, R.style.Transparent_Dialog);
        init(context);
    }

    private void init(Context context) {
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.process_ok_dialog);


        final Window window = getWindow();
        final WindowManager.LayoutParams wlmp = window.getAttributes();
        // Dim strength runs from 0, no dimming, to 1, fully dark.
        wlmp.dimAmount = 0.80f;
        window.setAttributes(wlmp);
        mTxtTitle = (AdvanceTextView) findViewById(R.id.txt_title);
        // Hidden from the start so an untitled dialog shows no title; both setTitle overloads make
        // it visible again.
        mTxtTitle.setVisibility(View.GONE);
    }

    @Override
    public void setTitle(int titleId) {
        mTxtTitle.setText(titleId);
        mTxtTitle.setVisibility(View.VISIBLE);
    }

    @Override
    public void setTitle(CharSequence titleId) {
        mTxtTitle.setText(titleId);
        mTxtTitle.setVisibility(View.VISIBLE);
    }

    @Override
    public void show() {
        if (null != this && !this.isShowing()) {
            super.show();
        }
    }


    @Override
    public void dismiss() {
        if (null != this && this.isShowing()) {
            super.dismiss();
        }
    }
}
