/*
 * Starts the gateway and mcpartner_login at id_b48, and taps enter manually to reach the card
 * step. It waits for that step to load a cardholder name, then types a card number and a
 * three-digit value and clicks next. It then waits for an AlertDialogHelper dialog titled with
 * can_not_find_information_title. Clicking that dialog's done button leads the controller to
 * digital_prof_verify_otp_frag_dest.
 */
package ca.renlerix.bank.createdigitalprofile.enrol_step_one;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentManager;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.auth.callbacks.GatewayTestSupport;
import app.dialog.AlertDialogHelper;

import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.R;
import ca.renlerix.testing.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The card step (the bank sign-in's graph) with a card the bank doesn't know: it can't find the details, and Previous returns to the sign-in. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class NorteToCardNotFoundTest {

    @Test
    public void anUnknownCardIsNotFoundAndPreviousReturnsToTheSignIn() throws Exception {
        GatewayTestSupport.start();
        AppTestSupport.Host host = AppTestSupport.startHost(c -> c.createInjectorMap());
        NavHostFragment navHost = AppTestSupport.startGraph(host, R.navigation.mcpartner_login, R.id.id_b48, null);
        NavController nav = navHost.getNavController();
        // The child fragment manager is kept so the primary fragment can be read again after each
        // navigation.
        FragmentManager screens = navHost.getChildFragmentManager();
        shadowOf(Looper.getMainLooper()).idle();
        screens.getPrimaryNavigationFragment().requireView().findViewById(R.id.enter_manually_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        NorteToAddCardInfoFragment step = (NorteToAddCardInfoFragment) screens.getPrimaryNavigationFragment();
        // Next is clicked only after the step has loaded its cardholder name, so its own start-up
        // calls have finished.
        AppTestSupport.idleUntil(() -> step.getCardholderName() != null);

        step.binding.cardNumberLayout.editText.setText("5499999999999998");
        // The three digits go into cardNumberInput; the card number itself goes into
        // cardNumberLayout's edit text.
        step.binding.cardNumberInput.setText("999");
        step.binding.nextButton.performClick();
        String title = step.getString(R.string.can_not_find_information_title);
        // The null check comes first because AlertDialogHelper.binding is empty until a dialog is
        // built. Matching the title keeps the loop waiting past any dialog with a different title.
        AppTestSupport.idleUntil(() -> AlertDialogHelper.binding != null && title.equals(AlertDialogHelper.binding.dialogTitle.getText().toString()));

        assertEquals(title, AlertDialogHelper.binding.dialogTitle.getText().toString());
        AlertDialogHelper.binding.doneButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // One idle after done is enough for the move to the sign-in destination.
        assertEquals(R.id.digital_prof_verify_otp_frag_dest, nav.getCurrentDestination().getId());
    }
}
