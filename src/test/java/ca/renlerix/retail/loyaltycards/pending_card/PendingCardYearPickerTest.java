/*
 * Shows the pending-card screen under the nav graph, clicks its first input field and works the
 * year picker dialog that opens. It waits for the year list to lay out and stop scrolling, then
 * reads and clicks the first row. It waits for the selected-year label to match and presses OK.
 * The picked year must then appear in the field and, parsed as a number, in the fragment's
 * pendingCount.
 */
package ca.renlerix.retail.loyaltycards.pending_card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.os.Bundle;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.recyclerview.widget.RecyclerView;

import app.picker.YearPickerDialog;
import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.PendingCardSubcomponentFactory;
import ca.renlerix.app.R;
import ca.renlerix.testing.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The pending card's year field opens a year picker; the year picked there fills the field. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class PendingCardYearPickerTest {

    @Test
    public void theYearPickedFillsTheField() throws Exception {
        AppTestSupport.Host host = AppTestSupport.startHost(
                component -> instance -> new PendingCardSubcomponentFactory(component).create(instance).inject(instance));
        Bundle args = new Bundle();
        args.putString("cardNumber", "6362730000000025");
        PendingCardFragment fragment = new PendingCardFragment();
        fragment.setArguments(args);
        NavController nav = AppTestSupport.graphNav(host, R.xml.nav_graph);
        AppTestSupport.show(host, nav, fragment);

        fragment.binding.inputField.performClick();
        // ShadowDialog gives the dialog shown last, so this cast holds only if the field click
        // opened the year picker and nothing opened after it.
        YearPickerDialog picker = (YearPickerDialog) ShadowDialog.getLatestDialog();
        // Reading row 0 before the list has children, or while it is still scrolling, could pick
        // up a missing or different view.
        AppTestSupport.framesUntil(() -> picker.yearList.getChildCount() > 0
                && picker.yearList.getScrollState() == RecyclerView.SCROLL_STATE_IDLE);
        TextView row = (TextView) picker.yearList.getChildAt(0).findViewById(R.id.year_view_holder_label);
        String year = row.getText().toString();
        row.performClick();
        AppTestSupport.framesUntil(() -> year.equals(picker.selectedYearText.getText().toString()));
        picker.okButton.performClick();

        assertFalse(picker.isShowing());
        assertEquals(year, fragment.binding.inputField.getText().toString());
        assertEquals(Integer.parseInt(year), fragment.pendingCount);
    }
}
