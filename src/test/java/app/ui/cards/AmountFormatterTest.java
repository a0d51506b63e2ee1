/*
 * Checks two static formatters against fixed inputs. AmountFormatter turns a string of typed
 * digits into a decimal amount, and CurrencyFormatter turns an amount string into currency text.
 * The default locale is set to Canada before each test and put back after it.
 */
package app.ui.cards;

import static org.junit.Assert.assertEquals;

import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import payment.card.CurrencyFormatter;

/** The amount a payment screen builds from typed digits, and the currency text of an amount. */
public class AmountFormatterTest {

    /**
     * The default locale in force before the test, restored in tearDown so later tests do not
     * inherit Canada.
     */
    private Locale saved;

    @Before
    public void setUp() {
        saved = Locale.getDefault();
        Locale.setDefault(Locale.CANADA);
    }

    @After
    public void tearDown() {
        Locale.setDefault(saved);
    }

    @Test
    public void typedDigitsBecomeCentsWithTwoDecimals() {
        // Digits are read as cents: "1234" gives 12.34, and "5" is padded to two decimals as 0.05.
        // An empty string gives "0.0", with one decimal.
        assertEquals("12.34", AmountFormatter.formatAmount("1234"));
        assertEquals("0.05", AmountFormatter.formatAmount("5"));
        assertEquals("0.45", AmountFormatter.formatAmount("45"));
        assertEquals("0.0", AmountFormatter.formatAmount(""));
    }

    @Test
    public void currencyTextUsesTheDollarSignAndADashForNoAmount() {
        assertEquals("$1,234.50", CurrencyFormatter.formatCurrency("1234.5"));
        assertEquals("-", CurrencyFormatter.formatCurrency(null));
    }
}
