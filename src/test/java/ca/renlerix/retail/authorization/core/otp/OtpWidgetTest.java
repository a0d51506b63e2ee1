/*
 * Builds an OtpWidget directly inside a plain activity and drives its fields one at a time. It
 * sends a delete key, then calls setErrorVisible and clearOtp, and checks getOtp after each step.
 */
package ca.renlerix.retail.authorization.core.otp;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import app.ui.forms.NumberFieldBinding;
import ca.renlerix.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The six-digit code widget: typed digits fill the fields in order, backspace takes the last one back, a wrong code shows the inline error. */
@RunWith(RobolectricTestRunner.class)
public class OtpWidgetTest {

    /**
     * Each code field is a NumberFieldBinding layout with the EditText inside it, so the found
     * view is bound again to reach that EditText.
     */
    private static EditText field(OtpWidget widget, int id) {
        return NumberFieldBinding.bind(widget.findViewById(id)).editText;
    }

    @Test
    public void digitsFillTheFieldsInOrderAndBackspaceRemovesTheLast() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        OtpWidget widget = new OtpWidget(activity, null);
        activity.setContentView(widget);

        field(widget, R.id.otp_widget_field_0).setText("4");
        field(widget, R.id.otp_widget_field_1).setText("2");
        field(widget, R.id.otp_widget_field_2).setText("7");
        assertEquals("427", widget.getOtp());
        // With three digits entered, focus is expected on the fourth field, which shows that input
        // moves focus forward.
        assertEquals(true, field(widget, R.id.otp_widget_field_3).isFocused());

        widget.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        assertEquals("42", widget.getOtp());

        widget.setErrorVisible(true);
        assertEquals(View.VISIBLE, widget.findViewById(R.id.otp_widget_error).getVisibility());
        widget.clearOtp();
        assertEquals("", widget.getOtp());
    }
}
