/*
 * Runs the address lookup and save on the postal address screen end to end against the
 * ReplacementServer gateway. The test types a street into the residence field and walks the
 * suggestion list from one row to three. It picks a row and checks the formatted address in the
 * footer, then submits and polls the gateway's cardholder address until the save lands. Two
 * helpers handle the list: rows idles the main looper before counting adapter items, and click
 * binds a fresh view holder for a row and taps its suggestion view.
 */
package ca.renlerix.bank.postal.address;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.auth.callbacks.CardholderTestSupport;
import app.auth.callbacks.GatewayTestSupport;

import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.PostalAddressInjectorFactory;
import ca.renlerix.app.R;
import ca.renlerix.bank.employment_info.repository.model.CardholderAddressDto;
import ca.renlerix.testing.AppTestSupport;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import replacementserver.ReplacementServer;

/** Postal address, from the app's nav graph: a looked-up residence becomes the cardholder's address on the gateway. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class PostalAddressFragmentTest {

    @Test
    public void looksUpTheNewResidenceAndSavesIt() throws Exception {
        ReplacementServer server = GatewayTestSupport.start();
        GatewayTestSupport.seedCardholder(server, "omar.postal", "TR-8301");
        AppTestSupport.Host host = GatewayTestSupport.bankHost("omar.postal", c -> screen -> {
            if (screen instanceof PostalAddressFragment) {
                new PostalAddressInjectorFactory(c).create(screen).inject(screen);
            }
        });
        CardholderTestSupport.stepUp(server, "omar.postal");

        Bundle args = new Bundle();
        args.putString("transientReferenceId", "TR-8301");
        args.putString("postalAddressInitiatedFrom", host.getString(R.string.address_type));
        args.putParcelable("cardholderAddress", new CardholderAddressDto(1800.0, "HOME", "1 Old Road", "", "TORONTO", "ON", "CA",
                "M5V2T6", "RENT", "1 Old Road", "", "TORONTO", "ON", "CA", "M5V2T6", false));
        args.putBoolean("isPrimaryCardHolder", true);
        NavHostFragment navHost = AppTestSupport.startGraph(host, R.xml.nav_graph, R.id.add_edit_postal_address_fragment, args);
        shadowOf(Looper.getMainLooper()).idle();
        PostalAddressFragment screen = (PostalAddressFragment) navHost.getChildFragmentManager().getPrimaryNavigationFragment();

        // The residence field suggests the postal code; it opens into its addresses, and one is retrieved.
        screen.binding.phoneInput.requestFocus();
        screen.binding.phoneInput.setText("Maple Avenue");
        // rows idles the main looper on every poll, so each reply from the suggestion request is
        // processed between checks.
        AppTestSupport.idleUntil(() -> rows(screen.binding.addressList) == 1);
        click(screen.binding.addressList, 0);
        AppTestSupport.idleUntil(() -> rows(screen.binding.addressList) == 3);
        // Row 1 of the three expanded rows is the address retrieved; its text is checked in the
        // footer below.
        click(screen.binding.addressList, 1);
        AppTestSupport.idleUntil(() -> screen.getResidenceAddressSavedData() != null);
        // The footer puts street, unit, city with province, and the spaced postal code M5V 2T6 on
        // separate lines; the gateway later stores the code as M5V2T6.
        assertEquals("122 Maple Avenue,\nUnit 4,\nToronto,ON,\nM5V 2T6", screen.binding.footerText.getText().toString());

        // The mailing address is the residence: the address is saved.
        screen.binding.consentCheckBox.performClick();
        screen.binding.submitButton.performClick();
        // The object comes from CardholderTestSupport.account, and the loop below ends early only
        // once it has civicLine1.
        JsonObject address = CardholderTestSupport.account(server, "TR-8301").getAsJsonObject("cardholder").getAsJsonObject("address");
        // Waits up to 1000 × 25 ms, which is 25 seconds. If civicLine1 never appears, get returns
        // null and the getAsString below throws, failing the test.
        for (int i = 0; i < 1000 && !address.has("civicLine1"); i++) {
            Thread.sleep(25); // the save goes out on the HTTP threads; its reply (and the screen's next step) waits on the main looper
        }

        assertEquals("122 Maple Avenue", address.get("civicLine1").getAsString());
        assertEquals("Unit 4", address.get("line2").getAsString());
        assertEquals("M5V2T6", address.get("postalCode").getAsString());
    }

    /**
     * Returns 0 while the list has no adapter, so polling can start before the first suggestions
     * arrive.
     */
    private static int rows(RecyclerView list) {
        shadowOf(Looper.getMainLooper()).idle();
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** Taps the suggestion in the row, as the list binds it. */
    @SuppressWarnings("unchecked")
    private static void click(RecyclerView list, int row) {
        // The unchecked cast lets the helper call createViewHolder and bindViewHolder on an
        // adapter whose holder type is not known here.
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        // View type 0 is used for every row, and the holder is bound outside the RecyclerView's
        // own layout. The tap therefore works for any row index the adapter can bind, whether or
        // not it is laid out on screen.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, 0);
        adapter.bindViewHolder(holder, row);
        holder.itemView.findViewById(R.id.address_suggestion).performClick();
    }
}
