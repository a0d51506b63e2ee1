/*
 * Shows a full-screen, non-cancelable progress dialog with a short message line and a long message
 * line. show() schedules a runnable on the Handler that swaps in a long waiting message with a
 * fade after 20 seconds. dismiss() and cancel() remove that runnable before closing, so the long
 * message never appears after the dialog is gone.
 */
package com.dratabex.triangle.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.dratabex.triangle.R;

public class AdvanceProgressDialog extends Dialog {
    private Handler mHandler;
    public AdvanceProgressDialog(Context context) {
        super(context, R.style.customProgressDialog);
        // The Handler binds to the looper of the thread running the constructor, so the delayed
        // runnable runs on that thread.
        mHandler = new Handler();
        init(context);
    }

    public AdvanceProgressDialog(Context context, int theme) {
        super(context, theme);
        mHandler = new Handler();
        init(context);
    }

    private void init(Context context){
        // The back key and outside touches do not close it; only dismiss() or cancel() in code
        // can.
        this.setCancelable(false);
        this.setCanceledOnTouchOutside(false);
        this.setContentView(R.layout.layout_l21_progress_dialog_message);

        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        // Dims whatever lies behind at 0.7 and stretches the window over the whole screen.
        lp.dimAmount = 0.7f;
        lp.height= WindowManager.LayoutParams.MATCH_PARENT;
        lp.width= WindowManager.LayoutParams.MATCH_PARENT;
        this.getWindow().setAttributes(lp);

        // Get view instances
        mTxtMessageSmall = (AdvanceTextView) findViewById(R.id.txt_message_small);
        mTxtMessageLong = (AdvanceTextView) findViewById(R.id.txt_message_long);
        // Both lines start empty until a setter fills them.
        mTxtMessageSmall.setText("");
        mTxtMessageLong.setText("");

        // load animation
        mAnimation = AnimationUtils.loadAnimation(context, R.anim.alpha_anim);

    }

    // Handle Message Small
    public void setMessage(int messageId) {
        mTxtMessageSmall.setText(messageId);
        mTxtMessageSmall.setVisibility(View.VISIBLE);
    }

    public void setMessage(CharSequence message) {
        mTxtMessageSmall.setText(message);
        mTxtMessageSmall.setVisibility(View.VISIBLE);
    }

    // Handle Long Message
    public void setMessageLong(int messageId) {
        mTxtMessageLong.setText(messageId);
        // The animation restarts on every call.
        mTxtMessageLong.startAnimation(mAnimation);
        mTxtMessageLong.setVisibility(View.VISIBLE);
    }

    public void setMessageLong(CharSequence message) {
        mTxtMessageLong.setText(message);
        mTxtMessageLong.startAnimation(mAnimation);
        mTxtMessageLong.setVisibility(View.VISIBLE);
    }


    private AdvanceTextView mTxtMessageSmall;
    private AdvanceTextView mTxtMessageLong;
    private Animation mAnimation;

    private Runnable runnable = new Runnable() {

        @Override
        public void run() {
            // Fires at most once per show(), unless show() is called again.
            setMessageLong(R.string.task_list_wating_long);
        }
    };

    /**
     * 20000 ms, that is 20 seconds after show().
     */
    private long MESSAGE_CHANGE_DELAY = 20000;

    @Override
    public void show() {
        super.show();
        mHandler.postDelayed(runnable, MESSAGE_CHANGE_DELAY);
    }

    @Override
    public void dismiss() {
        // Removing first means a pending runnable cannot touch the views of a dismissed dialog.
        mHandler.removeCallbacks(runnable);
        super.dismiss();
    }

    @Override
    public void cancel() {
        mHandler.removeCallbacks(runnable);
        super.cancel();
    }
}
