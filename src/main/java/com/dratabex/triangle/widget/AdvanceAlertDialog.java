/*
 * Wraps an AlertDialog.Builder that is never cancelable and gives it a centred custom title view.
 * The title and message setters only configure the builder, so they must be called before show().
 * show() builds a new dialog from the builder and restyles its message text. dismiss and isShowing
 * act on the dialog from the latest show().
 */
package com.dratabex.triangle.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import com.dratabex.triangle.R;

/**
 * The advanced Alert Dialog with String format
 */
public class AdvanceAlertDialog {
    private AlertDialog.Builder mAlertBuilder;
    private AlertDialog mAlertDialog;

    /**
     * Held in dp until the constructor replaces each with its pixel size.
     */
    private int titleLRPadding = 14;
    private int titleTBPadding = 8;
    private int titleMinHeight = 48;

	public AdvanceAlertDialog(android.content.Context context) {
		mAlertBuilder = new AlertDialog.Builder(context);
        mAlertBuilder.setCancelable(false);

        // For example, at density 2 the 14 dp padding becomes 28 px; the cast drops any fraction.
        this.titleLRPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this.titleLRPadding, context.getResources().getDisplayMetrics());
        this.titleTBPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this.titleTBPadding, context.getResources().getDisplayMetrics());
        this.titleMinHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this.titleMinHeight, context.getResources().getDisplayMetrics());
	}

	public AdvanceAlertDialog(android.content.Context context, int themeResId) {
		mAlertBuilder = new AlertDialog.Builder(context, themeResId);
        mAlertBuilder.setCancelable(false);

        this.titleLRPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this.titleLRPadding, context.getResources().getDisplayMetrics());
        this.titleTBPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this.titleTBPadding, context.getResources().getDisplayMetrics());
        this.titleMinHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this.titleMinHeight, context.getResources().getDisplayMetrics());
	}

    public void setTitle(int titleId) {
        // A new TextView is built on every call, so the latest title replaces any earlier one on
        // the builder.
        final TextView title = new TextView(this.mAlertBuilder.getContext());
        title.setText(titleId);
        title.setGravity(Gravity.CENTER);
        // Title size is in sp, so it follows the user's font scale.
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        title.setPadding(this.titleLRPadding, this.titleTBPadding, this.titleLRPadding, this.titleTBPadding);
        title.setMinHeight(this.titleMinHeight);
        title.setTextColor(Color.parseColor("#33b5e5"));
        this.mAlertBuilder.setCustomTitle(title);
    }

    public void setTitle(CharSequence title) {
        final TextView view = new TextView(this.mAlertBuilder.getContext());
        view.setText(title);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        view.setPadding(this.titleLRPadding, this.titleTBPadding, this.titleLRPadding, this.titleTBPadding);
        view.setMinHeight(this.titleMinHeight);
        view.setTextColor(Color.parseColor("#33b5e5"));
        this.mAlertBuilder.setCustomTitle(view);
    }

	public void setMessage(int messageId) {
		mAlertBuilder.setMessage(messageId);
	}
	
	public void setMessage(CharSequence message) {
		mAlertBuilder.setMessage(message);
	}

    /**
     * Splits "title|message" into title and message; otherwise the default title is used.
     * @param msgStr
     */
    public void setTitleAndMessage(String msgStr) {

        // The pipe is escaped because split takes a regex, where a bare pipe means alternation.
        // For example, "Error | Disk full" gives title "Error" and message "Disk full". Input with
        // no pipe, or with more than one as in "a|b|c", takes the default title and keeps the
        // whole string as the message. Because split drops trailing empty parts, "a|" also gives
        // one part and falls to the default.
        String[] ctrl = msgStr.split("\\|");
        if (ctrl.length == 2)
        {
            String title = ctrl[0].trim();
            String msg = ctrl[1].trim();
            this.setTitle(title);
            this.setMessage(msg);
        }else
        {
            this.setTitle(R.string.alerter_default_title);
            this.setMessage(msgStr);
        }

    }


    public void setTitleAndMessage(int titleId, int messageId) {
        this.setTitle(titleId);
        this.setMessage(messageId);
    }

    public void setTitleAndMessage(CharSequence title, CharSequence message) {
        this.setTitle(title);
        this.setMessage(message);
    }

	/**
	 * Sets both the title and the message.
	 * 
	 * @param title
	 * @param message
	 */
	public void setTitleAndMessageAlertDialog(String title, String message){
        // Behaves the same as the CharSequence overload of setTitleAndMessage.
        this.setTitle(title);
        this.setMessage(message);
	}

	/**
     * Return mAlertBuilder so that we can have more customize by it.
	 * @return Builder
	 */
	public AlertDialog.Builder getBuilder()
    {
		// Changes made through this builder apply to the next show().
		return mAlertBuilder;
	}

	/**
     * To show the alert dialog
	 */
	public void show() {
		if (mAlertBuilder != null) {
			// Every call creates a new dialog and replaces the stored reference.
			mAlertDialog = mAlertBuilder.create();
			mAlertDialog.show();
			// Looked up after show(), once the dialog's content exists; the null check covers a
			// layout without this view.
			TextView tvMsg = (TextView) mAlertDialog.findViewById(android.R.id.message);
			if (tvMsg != null) {
				// Message size is 15 sp, below the 20 sp title.
				tvMsg.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
				tvMsg.setGravity(Gravity.CENTER);
			}
		}
	}

	/**
	 * Dismiss mAlertDialog
	 */
	public void dismiss() {
		// Before the first show() there is no dialog, so this does nothing.
		if (mAlertDialog != null) {
			mAlertDialog.dismiss();
		}
	}
	
	public boolean isShowing() {
		if (mAlertDialog != null) {
			return mAlertDialog.isShowing();
		}
		// Reports false until show() has created a dialog.
		return false;
	}
}
