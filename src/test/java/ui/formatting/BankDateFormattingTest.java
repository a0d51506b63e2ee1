/*
 * Parses yyyy-MM-dd strings with BankUiUtils.parseDate and formats them with the
 * payment_composables3 pattern in English and French Canada. Input in another shape parses to null
 * and formats to an empty string.
 */
package ui.formatting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import ca.renlerix.app.R;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The gateway's yyyy-MM-dd due dates as the missed-payment alert and the PTP summary show them, and a malformed one. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BankDateFormattingTest {

    @Test
    public void aGatewayDateIsShownInTheAlertsLongForm() {
        String pattern = ApplicationProvider.getApplicationContext().getString(R.string.payment_composables3);

        assertEquals("December 05, 2026", BankUiUtils.formatDate(BankUiUtils.parseDate("2026-12-05"), pattern, Locale.CANADA));
        // Only the locale changes, so the month name switches language while the pattern keeps the
        // day and year as they are.
        assertEquals("décembre 05, 2026", BankUiUtils.formatDate(BankUiUtils.parseDate("2026-12-05"), pattern, Locale.CANADA_FRENCH));
    }

    @Test
    public void aMalformedDateParsesToNullAndShowsNothing() {
        assertNull(BankUiUtils.parseDate("05/12/2026"));
        assertEquals("", BankUiUtils.formatDate(BankUiUtils.parseDate("05/12/2026"), "MMMM dd, yyyy", Locale.CANADA));
    }
}
