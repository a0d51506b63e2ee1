/*
 * Inflates an error layout into itself, finds its sub-heading and toll-free number views, and
 * gives the number view a click listener built from this view and the context. Two setters replace
 * those views' texts.
 */
package ca.renlerix.retail.loyalty.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import ca.renlerix.retail.loyalty.R;

import errorview.CallTollFreeClickListener;

public class GenericErrorView extends FrameLayout {

    /**
     * Both views are found once in the constructor; if the layout lacks the number view, setting
     * its listener throws NullPointerException.
     */
    public final TextView subHeadingView, callTollFreeView;

    public GenericErrorView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        inflate(context, 2131558703, this);
        subHeadingView = findViewById(R.id.errorSubHeading);
        callTollFreeView = findViewById(R.id.callTollFreeNumber);
        callTollFreeView.setOnClickListener(new CallTollFreeClickListener(this, context));
    }

    public void setCallTollFreeNumber(String number) {
        callTollFreeView.setText(number);
    }

    public void setSubHeading(String heading) {
        subHeadingView.setText(heading);
    }
}
