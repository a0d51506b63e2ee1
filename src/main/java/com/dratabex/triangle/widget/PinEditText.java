/*
 * An AdvanceEditText for PIN entry with copy and paste turned off. It swallows Enter key releases
 * and hands the Back key to an optional listener before the input method sees it.
 */
package com.dratabex.triangle.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;

public class PinEditText extends AdvanceEditText {

    private SetOnBackKey mSetOnBackKey;

    public PinEditText(Context context) {
        super(context);
        init();
    }

    public PinEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PinEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        disableCopyPaste();
        setOnKeyListener(new OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Consumes only the ACTION_UP of Enter; the down event still returns false and
                // goes on to normal handling.
                return event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_ENTER;
            }
        });
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Without a listener, Back falls through to the superclass, so the input method handles it
        // as usual.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mSetOnBackKey != null) {
                mSetOnBackKey.onBackPress();
                return true;
            }
        }
        return super.onKeyPreIme(keyCode, event);
    }

    public interface SetOnBackKey {
        void onBackPress();
    }

    public void setBackPressListener(SetOnBackKey backPressListener) {
        this.mSetOnBackKey = backPressListener;
    }
}
