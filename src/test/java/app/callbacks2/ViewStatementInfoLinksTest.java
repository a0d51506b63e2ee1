/*
 * Shows the view-statement fragment for a seeded cardholder and calls the clickable spans in its
 * title text directly, reading each started activity from Robolectric's record. The phone span
 * must dial a number, and the language span must open one address on the local server that ends
 * with the device language.
 */
package app.callbacks2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spanned;
import android.widget.TextView;

import app.auth.callbacks.GatewayTestSupport;

import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.ViewStatementSubcomponentFactory;
import ca.renlerix.bank.estatement.networking.model.EStatementEnrolInfo;
import ca.renlerix.retail.bank.estatement.view_statement.ViewStatementFragment;
import ca.renlerix.testing.AppTestSupport;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** View statements' info line: "toll-free numbers" dials a phone number, "French" opens one address for the language. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class ViewStatementInfoLinksTest {

    @Test
    public void tollFreeLinkDialsANumberAndFrenchLinkOpensOneAddress() throws Exception {
        GatewayTestSupport.seedCardholder(GatewayTestSupport.start(), "ivan.info", "TR-7332");
        AppTestSupport.Host host = GatewayTestSupport.bankHost("ivan.info", c -> screen -> new ViewStatementSubcomponentFactory(c).create(screen).inject(screen));
        ViewStatementFragment fragment = new ViewStatementFragment();
        Bundle args = new Bundle();
        args.putParcelable("eStatementEnrolInfoResponse",
                new EStatementEnrolInfo("ENABLED", "ivan@example.com", "TR-7332", "1", null, null, "N", true));
        args.putString("cardNameAndNumber", "Mastercard ending 1002");
        fragment.setArguments(args);
        AppTestSupport.show(host, fragment);

        TextView info = fragment.getBinding().details.titleText;
        Spanned text = (Spanned) info.getText();
        // Invoking the first span of each type directly avoids working out a touch position on the
        // text.
        text.getSpans(0, text.length(), PhoneLinkSpan.class)[0].onClick(info);
        Intent dial = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel", dial.getData().getScheme());
        String number = dial.getData().getSchemeSpecificPart();
        // The scheme-specific part must be at least ten digits or dashes; a number such as
        // 1-800-555-0100 passes.
        assertTrue(number, number.matches("[0-9-]{10,}"));

        text.getSpans(0, text.length(), LanguageLinkSpan.class)[0].onClick(info);
        String page = shadowOf(host).getNextStartedActivity().getDataString();
        assertTrue(page, page.startsWith("http://127.0.0.1:"));
        assertFalse(page, page.substring(7).contains("http"));
        // The device language, a code such as en, must be the last path segment.
        assertTrue(page, page.endsWith("/" + Locale.getDefault().getLanguage()));
    }
}
