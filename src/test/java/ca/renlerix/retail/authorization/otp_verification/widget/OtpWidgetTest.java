/*
 * Builds OtpWidget outside any activity, on the application context wrapped in a Material
 * Components theme, and records each code its completion listener receives. One test fills all
 * fields in order and presses Done on the last. The other types two digits, sends a delete key and
 * presses Done with one digit left.
 */
package ca.renlerix.retail.authorization.otp_verification.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.test.core.app.ApplicationProvider;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The one-time code entry used by email and sign-in verification: digits fill the six fields, Done submits six. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OtpWidgetTest {

    private OtpWidget newWidget() {
        // The plain Application that @Config installs brings none of the app's setup, so the
        // context is wrapped in a MaterialComponents theme for the widget's views.
        ContextThemeWrapper context = new ContextThemeWrapper(ApplicationProvider.getApplicationContext(),
                com.google.android.material.R.style.Theme_MaterialComponents_Light);
        return new OtpWidget(context, Robolectric.buildAttributeSet().build());
    }

    @Test
    public void typedDigitsFillTheFieldsAndDoneSubmitsTheFullCode() {
        OtpWidget widget = newWidget();
        List<String> submitted = new ArrayList<>();
        widget.setOnOtpCompletedListener(code -> {
            submitted.add(code);
            // The listener is a Kotlin function type, so the Java lambda has to return
            // Unit.INSTANCE.
            return kotlin.Unit.INSTANCE;
        });

        for (char digit : "123456".toCharArray()) {
            // The target field is indexed by how many digits are already entered: after "12", the
            // third digit goes into field 2.
            widget.getOtpFields()[widget.getOtp().length()].setText(String.valueOf(digit));
        }
        assertEquals("123456", widget.getOtp());

        widget.getOtpFields()[5].onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals(List.of("123456"), submitted);
    }

    @Test
    public void backspaceDropsTheLastDigitAndDoneWaitsForSix() {
        OtpWidget widget = newWidget();
        List<String> submitted = new ArrayList<>();
        widget.setOnOtpCompletedListener(code -> {
            submitted.add(code);
            return kotlin.Unit.INSTANCE;
        });
        widget.getOtpFields()[0].setText("4");
        widget.getOtpFields()[1].setText("2");

        widget.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        assertEquals("4", widget.getOtp());
        assertEquals("", widget.getOtpFields()[1].getText().toString());

        // Done with only one digit present must leave the listener uncalled.
        widget.getOtpFields()[1].onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertTrue(submitted.isEmpty());
    }
}
