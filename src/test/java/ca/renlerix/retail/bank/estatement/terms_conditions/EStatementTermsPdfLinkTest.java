/*
 * Tests that the terms screen's toolbar button opens the English e-statement terms as a PDF. A
 * cardholder is seeded on the local gateway and the fragment is shown in a host whose screens are
 * injected through the terms subcomponent factory. Activities started during display are drained
 * first. The test then checks the tap's intent type and URL and fetches that URL to confirm the
 * gateway serves the terms text.
 */
package ca.renlerix.retail.bank.estatement.terms_conditions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;

import app.auth.callbacks.GatewayTestSupport;
import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.R;
import ca.renlerix.app.TermsConditionEStatementSubcomponentFactory;
import ca.renlerix.bank.estatement.networking.model.EStatementEnrolInfo;
import ca.renlerix.testing.AppTestSupport;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** E-statement terms: the toolbar's document button opens the e-statement terms of the device language as a PDF. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class EStatementTermsPdfLinkTest {

    @Test
    public void theDocumentButtonOpensTheTermsPdf() throws Exception {
        GatewayTestSupport.seedCardholder(GatewayTestSupport.start(), "nora.terms", "TR-7322");
        // Each screen shown in this host is injected through a subcomponent that
        // TermsConditionEStatementSubcomponentFactory creates for it.
        AppTestSupport.Host host = GatewayTestSupport.bankHost("nora.terms", c -> screen -> new TermsConditionEStatementSubcomponentFactory(c).create(screen).inject(screen));
        TermsConditionEStatementFragment fragment = new TermsConditionEStatementFragment();
        Bundle args = new Bundle();
        args.putParcelable("eStatementEnrolInfoResponse",
                new EStatementEnrolInfo("DISABLED", "jane.doe@example.com", "TR-7322", "", null, null, "DISABLED", false));
        fragment.setArguments(args);
        AppTestSupport.show(host, fragment);
        // Emptying the started-activity queue first means the next intent read is the one the
        // button starts.
        while (shadowOf(host).getNextStartedActivity() != null) {
            // drains what the start opened
        }

        // The view with id backButton is the one clicked, and its tap is what starts the PDF
        // activity.
        fragment.requireView().findViewById(R.id.backButton).performClick();

        Intent pdf = shadowOf(host).getNextStartedActivity();
        assertEquals("application/pdf", pdf.getType());
        // The -EN suffix follows the device language, which this test leaves at the runner's
        // default.
        assertEquals("http://127.0.0.1:8089/legal/e-statement-terms-EN", pdf.getDataString());
        // The URL is fetched over HTTP so the test checks that the local gateway actually serves
        // the document, not only the intent.
        HttpURLConnection connection = (HttpURLConnection) new URL(pdf.getDataString()).openConnection();
        assertEquals(200, connection.getResponseCode());
        try (InputStream in = connection.getInputStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("E-statement terms and conditions"));
        }
    }
}
