/*
 * Makes the gateway refuse a postal address save and checks how the screen reacts. The test seeds
 * a cardholder, looks up and picks a residence as in PostalAddressFragmentTest, then gives the
 * seeded account a different owner before submitting. It waits until ConfirmationDialogHelper
 * holds a dialog other than the one captured before submit and the loader is hidden. It then
 * checks the destination and that the gateway stored no civic line. The server and account fields
 * carry the seeded account to the @After method, which puts the owner back.
 */
package ca.renlerix.bank.postal.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.auth.callbacks.CardholderTestSupport;
import app.auth.callbacks.GatewayTestSupport;
import app.util.date.ConfirmationDialogHelper;

import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.PostalAddressInjectorFactory;
import ca.renlerix.app.R;
import ca.renlerix.bank.employment_info.repository.model.CardholderAddressDto;
import ca.renlerix.testing.AppTestSupport;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import replacementserver.ReplacementServer;

/**
 * A save of the postal address that the gateway refuses (40008): the loader goes, the screen stays for another try,
 * and the error confirmation shows; the cardholder's address is unchanged.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class PostalAddressSaveRefusedTest {

    /**
     * Kept in fields so restoreOwner can reach the account once the test method has ended.
     */
    private ReplacementServer server;
    private JsonObject account;

    /**
     * Runs whether the test passes or fails and undoes the owner change made before submit,
     * writing under server.state's lock.
     */
    @After
    public void restoreOwner() {
        synchronized (server.state) {
            account.addProperty("owner", "rene.refused");
        }
    }

    @Test
    public void refusedSaveShowsTheErrorAndKeepsTheScreen() throws Exception {
        server = GatewayTestSupport.start();
        synchronized (server.state) {
            // Seeding runs under the lock, and the returned account object is the one whose owner
            // is changed later.
            account = GatewayTestSupport.seedCardholder(server, "rene.refused", "TR-9341");
        }
        AppTestSupport.Host host = GatewayTestSupport.bankHost("rene.refused", c -> screen -> {
            if (screen instanceof PostalAddressFragment) {
                new PostalAddressInjectorFactory(c).create(screen).inject(screen);
            }
        });
        CardholderTestSupport.stepUp(server, "rene.refused");
        Bundle args = new Bundle();
        args.putString("transientReferenceId", "TR-9341");
        args.putString("postalAddressInitiatedFrom", host.getString(R.string.address_type));
        args.putParcelable("cardholderAddress", new CardholderAddressDto(1800.0, "HOME", "1 Old Road", "", "TORONTO", "ON", "CA",
                "M5V2T6", "RENT", "1 Old Road", "", "TORONTO", "ON", "CA", "M5V2T6", false));
        args.putBoolean("isPrimaryCardHolder", true);
        NavHostFragment navHost = AppTestSupport.startGraph(host, R.xml.nav_graph, R.id.add_edit_postal_address_fragment, args);
        shadowOf(Looper.getMainLooper()).idle();
        PostalAddressFragment screen = (PostalAddressFragment) navHost.getChildFragmentManager().getPrimaryNavigationFragment();
        screen.binding.phoneInput.requestFocus();
        screen.binding.phoneInput.setText("Maple Avenue");
        // This is the same lookup as the successful save: one suggestion, three addresses after
        // opening it, and row 1 retrieved.
        AppTestSupport.idleUntil(() -> rows(screen.binding.addressList) == 1);
        click(screen.binding.addressList, 0);
        AppTestSupport.idleUntil(() -> rows(screen.binding.addressList) == 3);
        click(screen.binding.addressList, 1);
        AppTestSupport.idleUntil(() -> screen.getResidenceAddressSavedData() != null);

        // The account is no longer the user's when the save arrives.
        synchronized (server.state) {
            // The lookup has already finished for the real owner, so only the save sees the new
            // owner.
            account.addProperty("owner", "someone.else");
        }
        // The dialog held before submit is the baseline; a different object afterwards shows that
        // a new confirmation was shown.
        Object before = ConfirmationDialogHelper.INSTANCE.getDialog();
        screen.binding.consentCheckBox.performClick();
        screen.binding.submitButton.performClick();
        // Polls until both the dialog has changed and the loader is hidden; the assertions below
        // then check each condition on its own.
        AppTestSupport.idleUntil(() -> ConfirmationDialogHelper.INSTANCE.getDialog() != before
                && screen.binding.loaderView.getVisibility() == View.GONE);

        assertNotSame(before, ConfirmationDialogHelper.INSTANCE.getDialog());
        assertEquals(View.GONE, screen.binding.loaderView.getVisibility());
        // The destination is still the postal screen, so the member can try the save again.
        assertEquals(R.id.add_edit_postal_address_fragment, navHost.getNavController().getCurrentDestination().getId());
        synchronized (server.state) {
            // No civicLine1 means the refused save wrote nothing to the cardholder's address.
            assertEquals(false, account.getAsJsonObject("cardholder").getAsJsonObject("address").has("civicLine1"));
        }
    }

    /**
     * Idles the main looper before counting, and reports 0 while the list has no adapter.
     */
    private static int rows(RecyclerView list) {
        shadowOf(Looper.getMainLooper()).idle();
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    @SuppressWarnings("unchecked")
    private static void click(RecyclerView list, int row) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        // A fresh holder of view type 0 is bound to the row outside the list's layout, so any
        // bindable row index can be tapped.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, 0);
        adapter.bindViewHolder(holder, row);
        holder.itemView.findViewById(R.id.address_suggestion).performClick();
    }
}
