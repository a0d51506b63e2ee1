/*
 * Adds an older statement to a seeded cardholder so that the history spans two years. It then
 * shows the view-statement fragment and drives the year picker dialog through its views. Once the
 * earlier year is picked and confirmed, the fragment's year field shows it, and the month field is
 * emptied but stays enabled for a new pick.
 */
package app.callbacks2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.auth.callbacks.GatewayTestSupport;
import app.registration.monthpicker.YearPickerDialog;

import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.R;
import ca.renlerix.app.ViewStatementSubcomponentFactory;
import ca.renlerix.bank.estatement.networking.model.EStatementEnrolInfo;
import ca.renlerix.retail.bank.estatement.view_statement.ViewStatementFragment;
import ca.renlerix.testing.AppTestSupport;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** View statements: the year field's picker lists the years that have statements; a picked year is shown and clears the month. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class ViewStatementYearTest {

    @Test
    public void aPickedYearReplacesTheYearAndClearsTheMonth() throws Exception {
        JsonObject account = GatewayTestSupport.seedCardholder(GatewayTestSupport.start(), "yara.year", "TR-7334");
        JsonObject older = new JsonObject();
        older.addProperty("statementDate", "2025-08-03");
        older.addProperty("statementBalance", "51.00");
        // Appending this statement makes four items instead of the seeded three and gives the
        // picker a second year.
        account.getAsJsonArray("statements").add(older);
        AppTestSupport.Host host = GatewayTestSupport.bankHost("yara.year", c -> screen -> new ViewStatementSubcomponentFactory(c).create(screen).inject(screen));
        ViewStatementFragment fragment = new ViewStatementFragment();
        Bundle args = new Bundle();
        args.putParcelable("eStatementEnrolInfoResponse",
                new EStatementEnrolInfo("ENABLED", "yara@example.com", "TR-7334", "1", null, null, "N", true));
        args.putString("cardNameAndNumber", "Mastercard ending 1001");
        fragment.setArguments(args);
        AppTestSupport.show(host, fragment);
        GatewayTestSupport.await(() -> fragment.statementItems.size() == 4);
        assertEquals("December", fragment.getBinding().details.monthText.getText().toString());

        fragment.getBinding().details.yearText.performClick();
        YearPickerDialog picker = (YearPickerDialog) ShadowDialog.getLatestDialog();
        // The year picker is looked up through the month picker's view ids, for its recycler,
        // header and confirm button alike.
        RecyclerView years = picker.findViewById(R.id.month_picker_recycler);
        AppTestSupport.idleUntil(() -> years.getChildCount() == 2);
        // The older year is expected in the first row, and it is checked before it is clicked.
        TextView y2025 = years.getChildAt(0).findViewById(2131365045);
        assertEquals("2025", y2025.getText().toString());
        y2025.performClick();
        TextView shownYear = picker.findViewById(R.id.month_picker_month_year);
        // The picker's header changes over frames rather than at once, so frames are advanced
        // until it shows the picked year before confirming.
        AppTestSupport.framesUntil(() -> "2025".equals(shownYear.getText().toString()));
        picker.findViewById(R.id.month_picker_confirm_btn).performClick();

        assertEquals("2025", fragment.getBinding().details.yearText.getText().toString());
        // An empty but enabled month field leaves the month to be picked again for the newly
        // chosen year.
        assertEquals("", fragment.getBinding().details.monthText.getText().toString());
        assertTrue(fragment.getBinding().details.monthText.isEnabled());
    }
}
