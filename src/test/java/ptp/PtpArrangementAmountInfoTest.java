/*
 * Opens the payment-arrangement screen for TR-2001 through PtpPaymentArrangementTest.open. It then
 * clicks the Compose node whose content description holds the amount info logo tag, and clicks
 * "Got it" in the window that shows the tip text. After frames run, it checks that no window of
 * the activity still shows that text.
 */
package ptp;

import static org.junit.Assert.assertFalse;

import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;

import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.bank.brilanix.payment_arrangement.PtpPaymentArrangementFragment;
import ca.renlerix.testing.AppTestSupport;

import java.util.function.Predicate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The payment-arrangement screen's amount info icon opens the tip sheet; its "Got it" closes it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class PtpArrangementAmountInfoTest {

    @Test
    public void theAmountInfoIconOpensTheTipSheet() throws Exception {
        PtpPaymentArrangementFragment fragment = PtpPaymentArrangementTest.open("TR-2001");
        AppTestSupport.click(fragment.requireView(), property(SemanticsProperties.INSTANCE.getContentDescription().getName(),
                "ptp:payment_arrangement_amountInfoLogo"));

        // The window is picked by the tip text it shows, so the "Got it" click is searched only
        // inside the sheet.
        AppTestSupport.click(AppTestSupport.window(property("Text", "Pay general tip")), property("Text", "Got it"));
        // Runs pending frames so the sheet's dismissal is applied before the window texts are
        // read.
        AppTestSupport.frames();
        assertFalse(AppTestSupport.windowTexts(fragment.requireActivity()).contains("Pay general tip"));
    }

    /** A node whose semantics property of the name holds the text. */
    private static Predicate<SemanticsNode> property(String name, String text) {
        // Matches a node when any entry in its semantics config has that key name and a value
        // whose string form contains the text. Substring matching lets a list-valued property such
        // as Text match a single string.
        return n -> {
            for (java.util.Map.Entry<? extends androidx.compose.ui.semantics.SemanticsPropertyKey<?>, ?> e : n.getConfig()) {
                if (e.getKey().getName().equals(name) && String.valueOf(e.getValue()).contains(text)) return true;
            }
            return false;
        };
    }
}
