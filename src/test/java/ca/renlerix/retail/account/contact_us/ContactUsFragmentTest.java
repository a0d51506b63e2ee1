/*
 * Checks that tapping the rewards program's number row on the contact-us screen starts a dial
 * intent for that number. The test opens the contact-us row from the settings list and waits for
 * the fragment's view. It then waits for the list's adapter to fill and lays the list out so its
 * rows have view holders. Earlier started activities are drained so the intent read after the
 * click is the one that click started.
 */
package ca.renlerix.retail.account.contact_us;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.settings.items.SettingsItem;
import ca.renlerix.app.R;
import ca.renlerix.app.SettingsRows;

import contactus2.ContactUsItem;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import ca.renlerix.testing.AppTestSupport;
import org.robolectric.annotation.Config;
import ca.renlerix.app.DeviceStorageShadow;

/** Contact us (account settings' contact-us row, from the home header's settings icon): the rewards program's number row dials that number. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class ContactUsFragmentTest {

    private SettingsRows screen;

    @After
    public void close() {
        // The screen is null when the test failed before building it, so the check avoids a second
        // failure during cleanup.
        if (screen != null) screen.close();
    }

    @Test
    public void aPhoneRowDialsItsNumber() throws Exception {
        screen = new SettingsRows(true);
        screen.row(row -> row == SettingsItem.CONTACT_US).itemView.performClick();
        AppTestSupport.idleUntil(() -> screen.screen() instanceof ContactUsFragment && screen.screen().getView() != null);
        ContactUsFragment fragment = (ContactUsFragment) screen.screen();
        RecyclerView list = (RecyclerView) fragment.requireView();
        // the adapter diffs the list on a background thread, then hands it to the main thread
        for (int i = 0; i < 1000 && list.getAdapter().getItemCount() == 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Until a measure and layout pass, RecyclerView binds no view holders, so
        // findViewHolderForAdapterPosition would return null. A tall 8000 px height keeps the
        // target row within the laid-out area.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
        // getNextStartedActivity removes one intent from the shadow's queue per call, so looping
        // until null empties it.
        while (shadowOf(screen.host).getNextStartedActivity() != null) {
            // drains what the start opened
        }

        // The row is found by its position in the view model's item list, which matches the
        // adapter positions here.
        int row = fragment.getViewModel().items.getValue().indexOf(ContactUsItem.TRIANGLE_REWARDS_PROGRAM_NUMBER);
        list.findViewHolderForAdapterPosition(row).itemView.performClick();

        Intent started = shadowOf(screen.host).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, started.getAction());
        assertEquals("tel:" + screen.host.getString(R.string.contact_us_detail__triangle_rewards_program_number), started.getDataString());
    }
}
