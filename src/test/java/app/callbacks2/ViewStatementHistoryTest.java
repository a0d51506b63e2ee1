/*
 * Shows the real view-statement fragment in a test host whose injector builds its subcomponent,
 * for a cardholder seeded on the replacement server. The first test waits for the history, picks a
 * month in the month picker dialog and downloads that month's PDF. The second empties the seeded
 * statement list and follows the dialog's link. Before each test, FileProvider's cached roots are
 * cleared through ViewStatementTest's own step.
 */
package app.callbacks2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import app.auth.callbacks.GatewayTestSupport;
import app.registration.monthpicker.MonthPickerDialog;

import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.R;
import ca.renlerix.app.ViewStatementSubcomponentFactory;
import ca.renlerix.bank.estatement.networking.model.EStatementEnrolInfo;
import ca.renlerix.retail.bank.estatement.view_statement.ViewStatementFragment;
import ca.renlerix.testing.AppTestSupport;

import java.io.File;
import java.nio.file.Files;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * View statements: the month picker lists the year's statement months and the picked month's statement is downloaded; with
 * no statement history a dialog says so, and its link opens the online banking page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class ViewStatementHistoryTest {

    @Before
    public void forgetFileRoots() throws Exception {
        // Reusing the cache clearing means the PDF's Uri is built under this test's files dir.
        new ViewStatementTest().forgetFileRoots();
    }

    @Test
    public void aPickedMonthDownloadsThatMonthsStatement() throws Exception {
        GatewayTestSupport.seedCardholder(GatewayTestSupport.start(), "otto.month", "TR-7332");
        // The lambda maps the component to an injector that creates the view-statement
        // subcomponent for the screen and injects the screen with it.
        AppTestSupport.Host host = GatewayTestSupport.bankHost("otto.month", c -> screen -> new ViewStatementSubcomponentFactory(c).create(screen).inject(screen));
        ViewStatementFragment fragment = new ViewStatementFragment();
        Bundle args = new Bundle();
        args.putParcelable("eStatementEnrolInfoResponse",
                new EStatementEnrolInfo("ENABLED", "otto@example.com", "TR-7332", "1", null, null, "N", true));
        args.putString("cardNameAndNumber", "Mastercard ending 1001");
        fragment.setArguments(args);
        AppTestSupport.show(host, fragment);
        // Statement items arrive asynchronously, so the month picker is opened only after they are
        // filled.
        GatewayTestSupport.await(() -> !fragment.statementItems.isEmpty());

        fragment.getBinding().details.monthText.performClick();
        MonthPickerDialog picker = (MonthPickerDialog) ShadowDialog.getLatestDialog();
        // Three rows are expected, one for each month of the shown year that has a statement; the
        // loop then finds the October row by its label text.
        AppTestSupport.idleUntil(() -> picker.monthsRecycler.getChildCount() == 3);
        TextView october = null;
        for (int i = 0; i < picker.monthsRecycler.getChildCount(); i++) {
            TextView label = picker.monthsRecycler.getChildAt(i).findViewById(2131365045);
            if ("Oct".equals(label.getText().toString())) october = label;
        }
        october.performClick();
        // Confirming writes the picked month's full name into the month field.
        picker.confirmButton.performClick();
        assertEquals("October", fragment.getBinding().details.monthText.getText().toString());

        fragment.getBinding().details.submitButton.performClick();
        GatewayTestSupport.await(() -> shadowOf(host).peekNextStartedActivity() != null);
        // The PDF type and the file named for the picked statement's date show that the download
        // wrote that month's statement, and its text carries that statement's balance.
        Intent open = shadowOf(host).getNextStartedActivity();
        assertEquals("application/pdf", open.getType());
        File pdf = new File(host.getExternalFilesDir("/Triangle"), "statement-2026-10-03.pdf");
        String text = new String(Files.readAllBytes(pdf.toPath()), "ISO-8859-1");
        assertTrue(text, text.contains("Balance $88.00"));
    }

    @Test
    public void anEmptyHistoryShowsTheDialogAndItsLinkOpensOnlineBanking() throws Exception {
        JsonObject account = GatewayTestSupport.seedCardholder(GatewayTestSupport.start(), "pia.nostmt", "TR-7333");
        // The test relies on the returned account being the one the server answers from, so an
        // empty statements array here means no history.
        account.add("statements", new JsonArray());
        AppTestSupport.Host host = GatewayTestSupport.bankHost("pia.nostmt", c -> screen -> new ViewStatementSubcomponentFactory(c).create(screen).inject(screen));
        ViewStatementFragment fragment = new ViewStatementFragment();
        Bundle args = new Bundle();
        args.putParcelable("eStatementEnrolInfoResponse",
                new EStatementEnrolInfo("ENABLED", "pia@example.com", "TR-7333", "1", null, null, "N", true));
        args.putString("cardNameAndNumber", "Mastercard ending 1001");
        fragment.setArguments(args);
        AppTestSupport.show(host, fragment);

        // With no statements the fragment opens a tracker dialog fragment instead of filling
        // items; the test waits for its view, checks its description argument and then clicks its
        // link.
        AppTestSupport.idleUntil(() -> fragment.tracker != null && fragment.tracker.getView() != null);
        assertTrue(fragment.statementItems.isEmpty());
        assertEquals(host.getString(R.string.statement_no_hist), fragment.tracker.getArguments().getString("dialogDescription"));
        fragment.tracker.requireView().findViewById(2131363070).performClick();
        // The link opens a view intent whose address begins with the online banking link resource.
        Intent open = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertTrue(open.getDataString(), open.getDataString().startsWith(host.getString(R.string.opendash_link)));
    }
}
