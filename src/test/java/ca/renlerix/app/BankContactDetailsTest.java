/*
 * Each test starts from hub, which signs a member in through BankMemberLinksTest.signedIn with a
 * contactInfo deeplink and waits for ContactInformationFragment to show a loaded e-mail. Tapping a
 * section leads to the step-up screen. stepUp types the code from the server's outbox and returns
 * the edit fragment, and returned waits for the contact information to come back after the save.
 * The helpers read the current screen through shown(), which uses the activity field hub sets, so
 * hub must run first in every test. Each test checks the saved value on the returned screen; the
 * postal test also checks it in the server state.
 */
package ca.renlerix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import ca.renlerix.bank.contact_info.ContactInformationFragment;
import ca.renlerix.bank.contact_info.edit_email_address.EditEmailAddressFragment;
import ca.renlerix.bank.contact_info.edit_personal_info.PersonalInformationFragment;
import ca.renlerix.bank.l2stepup.step_up_auth.StepUpAuthFragment;
import ca.renlerix.bank.postal.address.PostalAddressFragment;
import ca.renlerix.testing.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import replacementserver.ReplacementServer;

/**
 * A bank member's contact details from the app's contactInfo link, once signed in: each edit steps up with the code the
 * gateway sends, saves on the gateway and shows on the contact information it returns to (a phone typed key by key, a
 * postal address chosen among the look-up's suggestions).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class BankContactDetailsTest {

    /**
     * Set by hub. shown() reads this activity's current fragment, so the other helpers need hub to
     * have run.
     */
    private TriangleMainActivity activity;

    @Test
    public void aSavedEmailShowsOnTheContactInformation() throws Exception {
        // Tapping the top section's title opens the e-mail edit, behind a step-up.
        hub("ella.email", "TR-8601").binding.topSection.title.performClick();
        EditEmailAddressFragment edit = stepUp("ella.email", EditEmailAddressFragment.class);
        edit.binding.emailInput.setText("jane.new@example.com");
        edit.binding.nameInput.setText("jane.new@example.com");
        edit.binding.submitButton.performClick();

        ContactInformationFragment back = returned();
        // The new address only appears after the contact information reloads, so the test waits
        // for the subtitle before asserting.
        AppTestSupport.idleUntil(() -> "jane.new@example.com".equals(back.binding.topSection.subtitle.getText().toString()));
        assertEquals("jane.new@example.com", back.binding.topSection.subtitle.getText().toString());
    }

    @Test
    public void aPhoneTypedDigitByDigitSaves() throws Exception {
        hub("phil.phone", "TR-8602").binding.footerSection.actionLink.performClick();
        PersonalInformationFragment phones = stepUp("phil.phone", PersonalInformationFragment.class);
        // Cleared first, so the committed digits are the field's only content.
        phones.binding.input1.setText("");
        // Committing through an InputConnection sends one key at a time as a keyboard would, so
        // the field's formatting runs per digit: "4165550199" ends as "(416) 555-0199".
        InputConnection keyboard = phones.binding.input1.onCreateInputConnection(new EditorInfo());
        for (char digit : "4165550199".toCharArray()) {
            keyboard.commitText(String.valueOf(digit), 1);
        }
        assertEquals("(416) 555-0199", phones.binding.input1.getText().toString());
        phones.binding.submitButton.performClick();

        ContactInformationFragment back = returned();
        AppTestSupport.idleUntil(() -> "(416) 555-0199".equals(back.binding.footerSection.primaryPhoneNumber.getText().toString()));
        assertEquals("(416) 555-0199", back.binding.footerSection.primaryPhoneNumber.getText().toString());
    }

    @Test
    public void aNewPostalAddressIsSentAndShown() throws Exception {
        hub("paul.postal", "TR-8603").binding.bodySection.actionLink.performClick();
        PostalAddressFragment postal = stepUp("paul.postal", PostalAddressFragment.class);
        postal.binding.phoneInput.requestFocus();
        postal.binding.phoneInput.setText("Maple Avenue");
        // The look-up for the typed street returns a single suggestion row.
        AppTestSupport.idleUntil(() -> rows(postal.binding.addressList) == 1);
        // Typed but no address chosen: Confirm asks for one and stays.
        postal.binding.submitButton.performClick();
        assertEquals(View.VISIBLE, postal.binding.phoneErrorLayout.getVisibility());
        assertSame(postal, shown());
        // Tapping the first row's suggestion expands it into three rows, and the second of these
        // is chosen. The wait then lasts until the fragment holds the residence address data.
        pick(postal.binding.addressList, 0);
        AppTestSupport.idleUntil(() -> rows(postal.binding.addressList) == 3);
        pick(postal.binding.addressList, 1);
        AppTestSupport.idleUntil(() -> postal.getResidenceAddressSavedData() != null);
        // Lets the chosen address finish applying before the consent box is ticked and Confirm is
        // pressed again.
        shadowOf(Looper.getMainLooper()).idle();
        postal.binding.consentCheckBox.performClick();
        postal.binding.submitButton.performClick();

        ContactInformationFragment back = returned();
        AppTestSupport.idleUntil(() -> back.binding.bodySection.addressText.getText().toString().startsWith("122 Maple Avenue"));
        assertTrue(back.binding.bodySection.addressText.getText().toString(),
                back.binding.bodySection.addressText.getText().toString().startsWith("122 Maple Avenue"));
        // The server's state is read under its monitor. The saved civic line must equal the street
        // of the chosen suggestion.
        synchronized (ReplacementServer.shared().state) {
            assertEquals("122 Maple Avenue", ReplacementServer.shared().state("bank").getAsJsonObject("accounts")
                    .getAsJsonObject("TR-8603").getAsJsonObject("cardholder").getAsJsonObject("address").get("civicLine1").getAsString());
        }
    }

    /** The contact information that the app's contactInfo link opens for the signed-in member, its e-mail loaded. */
    private ContactInformationFragment hub(String name, String ref) throws Exception {
        // Signs in with product code OMX and a contactInfo deeplink. signedIn finishes the bank
        // sign-in and its 2FA step and returns the main activity.
        activity = BankMemberLinksTest.signedIn(name, ref, "OMX", new Intent().putExtra("deeplink", "https://www.example.ca/contactInfo"));
        // A non-empty subtitle means the e-mail has loaded, so each test starts from filled-in
        // data.
        AppTestSupport.idleUntil(() -> shown() instanceof ContactInformationFragment
                && ((ContactInformationFragment) shown()).binding.topSection.subtitle.getText().length() > 0);
        return (ContactInformationFragment) shown();
    }

    /** The gateway asks for a step-up: the code it sent is typed on the step-up screen, which opens the edit screen. */
    @SuppressWarnings("unchecked")
    private <F extends Fragment> F stepUp(String name, Class<F> edit) throws Exception {
        // A non-null view means the fragment's binding can be used.
        AppTestSupport.idleUntil(() -> shown() instanceof StepUpAuthFragment && shown().getView() != null);
        StepUpAuthFragment stepUp = (StepUpAuthFragment) shown();
        synchronized (ReplacementServer.shared().state) {
            // The outbox holds the code the gateway last sent under this name.
            stepUp.binding.input.setText(ReplacementServer.shared().state("bank").getAsJsonObject("outbox").get(name).getAsString());
        }
        stepUp.binding.button.performClick();
        // edit.isInstance accepts whichever edit screen the caller asked for.
        AppTestSupport.idleUntil(() -> edit.isInstance(shown()) && shown().getView() != null);
        // One more idle lets the edit screen finish its setup before the caller types into it.
        shadowOf(Looper.getMainLooper()).idle();
        return (F) shown();
    }

    /** The contact information the saved edit returns to. */
    private ContactInformationFragment returned() throws Exception {
        AppTestSupport.idleUntil(() -> shown() instanceof ContactInformationFragment && shown().getView() != null);
        return (ContactInformationFragment) shown();
    }

    private Fragment shown() {
        return MainActivityRoutesTest.shown(activity);
    }

    private static int rows(RecyclerView list) {
        shadowOf(Looper.getMainLooper()).idle();
        // Idles first so pending list updates are counted. A list without an adapter counts as
        // zero rows.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** Taps the suggestion in the row, as the list binds it. */
    @SuppressWarnings("unchecked")
    private static void pick(RecyclerView list, int row) {
        // Creates a fresh holder of view type 0 and binds the row into it, outside the
        // RecyclerView's own layout. The click then runs the listener the adapter set on
        // address_suggestion, as a tap on that row would.
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, 0);
        adapter.bindViewHolder(holder, row);
        holder.itemView.findViewById(R.id.address_suggestion).performClick();
    }
}
