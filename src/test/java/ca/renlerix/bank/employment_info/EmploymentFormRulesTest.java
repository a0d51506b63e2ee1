/*
 * Opens the employment info screen at the nav graph's id_408 destination for a seeded, employed
 * cardholder and drives its form. Each test edits one field, clicks the action button, lets the
 * main looper run, and then checks both the screen and the gateway's stored cardholder. The shared
 * open helper waits until the job field reads "Engineer", so the tests edit only a form that the
 * saved details have already filled. The seeded employer "ACME LTD" and monthly income 6200 act as
 * the unchanged values that show nothing was saved.
 */
package ca.renlerix.bank.employment_info;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;

import androidx.navigation.fragment.NavHostFragment;

import app.auth.callbacks.CardholderTestSupport;
import app.auth.callbacks.GatewayTestSupport;

import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.EmploymentInfoInjectorFactory;
import ca.renlerix.app.R;
import ca.renlerix.testing.AppTestSupport;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import replacementserver.ReplacementServer;

/** The employment form's checks on the employment info screen: a blank employer is refused, a low income is confirmed first. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class EmploymentFormRulesTest {

    @Test
    public void aBlankEmployerShowsTheRequiredErrorAndSavesNothing() throws Exception {
        ReplacementServer server = GatewayTestSupport.start();
        EmploymentInfoFragment screen = open(server, "efr.blank", "TR-6111");

        // The employer is two spaces, not an empty string, so the check must treat a
        // whitespace-only employer as blank.
        screen.binding.formSection.thirdInput.setText("  ");
        screen.binding.actionButton.performClick();
        // Idling the main looper runs the work posted by the click before the asserts read the
        // screen.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.VISIBLE, screen.binding.formSection.thirdInputError.getVisibility());
        assertEquals("This field is required", screen.binding.formSection.thirdInputError.getErrorText().getText().toString());
        // The gateway still holds the seeded employer, so the refused form sent nothing.
        assertEquals("ACME LTD", CardholderTestSupport.account(server, "TR-6111").getAsJsonObject("cardholder").get("employerName").getAsString());
    }

    @Test
    public void aMonthlyIncomeOf417OrLessAsksForConfirmationBeforeSaving() throws Exception {
        ReplacementServer server = GatewayTestSupport.start();
        EmploymentInfoFragment screen = open(server, "efr.low", "TR-6112");

        // $400 is at or under the 417 limit in the test's name, so a confirmation dialog appears
        // instead of a save.
        screen.binding.inputField.setText("$400");
        screen.binding.actionButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(true, dialog != null && dialog.isShowing());
        // The dialog holds the amount without its dollar sign: "$400" becomes "400".
        assertEquals("400", screen.monthlyGrossIncomeConfirmationDialog.getAmount());
        // 6200 is the seeded income, so nothing is saved while the confirmation is still open.
        assertEquals(6200, CardholderTestSupport.account(server, "TR-6112").getAsJsonObject("cardholder").get("monthlyIncome").getAsInt());
    }

    @Test
    public void theOtherJobCategoryIsSavedAsOther() throws Exception {
        ReplacementServer server = GatewayTestSupport.start();
        EmploymentInfoFragment screen = open(server, "efr.other", "TR-6113");

        Spinner categories = screen.binding.formSection.spinner;
        // Selects the spinner's last entry, the other-category choice that should be stored as
        // OTHER.
        categories.setSelection(categories.getCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        screen.binding.actionButton.performClick();
        // The toast marks the end of the save, so the gateway is read only after it appears.
        AppTestSupport.idleUntil(() -> ShadowToast.getLatestToast() != null);

        assertEquals("OTHER", CardholderTestSupport.account(server, "TR-6113").getAsJsonObject("cardholder").get("jobCategory").getAsString());
    }

    /** The screen opened by the cards tab's route id_408 for an employed cardholder, its saved details loaded. */
    private static EmploymentInfoFragment open(ReplacementServer server, String user, String ref) throws Exception {
        JsonObject cardholder = GatewayTestSupport.seedCardholder(server, user, ref).getAsJsonObject("cardholder");
        // The cardholder is marked as employed full time in a profession, the starting state that
        // these form checks expect.
        cardholder.addProperty("employmentStatus", "FULL_TIME");
        cardholder.addProperty("jobCategory", "PROFESSION");
        // For each screen the host creates, the lambda builds the employment info injector and
        // injects that screen.
        AppTestSupport.Host host = GatewayTestSupport.bankHost(user,
                c -> screen -> new EmploymentInfoInjectorFactory(c).create(screen).inject(screen));
        Bundle args = new Bundle();
        // These are the arguments the cards tab passes to the route: a title, the card reference,
        // and promo and offer codes.
        args.putString("toolBarTitleStr", "CardsTab");
        args.putString("transientReferenceId", ref);
        args.putString("promocode", "PROMO1");
        args.putString("offercode", "OFFER1");
        NavHostFragment navHost = AppTestSupport.startGraph(host, R.xml.nav_graph, R.id.id_408, args);
        shadowOf(Looper.getMainLooper()).idle();
        EmploymentInfoFragment screen = (EmploymentInfoFragment) navHost.getChildFragmentManager().getPrimaryNavigationFragment();
        // Waits for the saved job description to appear, which shows that the form has loaded the
        // cardholder.
        AppTestSupport.idleUntil(() -> "Engineer".equals(screen.binding.formSection.autoCompleteField.getText().toString()));
        return screen;
    }
}
