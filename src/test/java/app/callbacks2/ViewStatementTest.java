/*
 * Shows the view-statement fragment for a cardholder seeded on the replacement server and waits
 * for its statement items. It checks the year and month fields preset from the latest statement,
 * then follows Download to the PDF written under the app's external files dir. The @Before step is
 * public because ViewStatementHistoryTest calls it as well.
 */
package app.callbacks2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;

import app.auth.callbacks.GatewayTestSupport;

import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.ViewStatementSubcomponentFactory;
import ca.renlerix.bank.estatement.networking.model.EStatementEnrolInfo;
import ca.renlerix.retail.bank.estatement.view_statement.ViewStatementFragment;
import ca.renlerix.testing.AppTestSupport;

import androidx.core.content.FileProvider;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** View statements: the history fills the year and month of the latest statement, and Download opens its PDF. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class ViewStatementTest {

    /** FileProvider keeps the first test's file roots in a static cache, while each Robolectric test has its own files dir. */
    @Before
    public void forgetFileRoots() throws Exception {
        // sCache is a private static field of FileProvider, so it is reached by reflection and
        // emptied, which makes the provider build its roots again for this test's files dir.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    @Test
    public void latestStatementIsShownAndDownloaded() throws Exception {
        GatewayTestSupport.seedCardholder(GatewayTestSupport.start(), "vera.statement", "TR-7331");
        AppTestSupport.Host host = GatewayTestSupport.bankHost("vera.statement", c -> screen -> new ViewStatementSubcomponentFactory(c).create(screen).inject(screen));
        ViewStatementFragment fragment = new ViewStatementFragment();
        Bundle args = new Bundle();
        args.putParcelable("eStatementEnrolInfoResponse",
                new EStatementEnrolInfo("ENABLED", "jane@example.com", "TR-7331", "1", null, null, "N", true));
        args.putString("cardNameAndNumber", "Mastercard ending 1001");
        fragment.setArguments(args);
        AppTestSupport.show(host, fragment);

        GatewayTestSupport.await(() -> !fragment.statementItems.isEmpty());
        // Three items come from the seeded cardholder's statements; the fields show the latest
        // one, with the month spelled out in full.
        assertEquals(3, fragment.statementItems.size());
        assertEquals("2026", fragment.getBinding().details.yearText.getText().toString());
        assertEquals("December", fragment.getBinding().details.monthText.getText().toString());

        fragment.getBinding().details.submitButton.performClick();
        GatewayTestSupport.await(() -> shadowOf(host).peekNextStartedActivity() != null);
        Intent open = shadowOf(host).getNextStartedActivity();
        assertEquals("application/pdf", open.getType());
        // The file name carries the statement's date. Decoding as ISO-8859-1 maps each byte to one
        // char, so the PDF header and its plain text can be searched.
        File pdf = new File(host.getExternalFilesDir("/Triangle"), "statement-2026-12-03.pdf");
        String text = new String(Files.readAllBytes(pdf.toPath()), "ISO-8859-1");
        assertTrue(text, text.startsWith("%PDF") && text.contains("Balance $980.10"));
    }
}
