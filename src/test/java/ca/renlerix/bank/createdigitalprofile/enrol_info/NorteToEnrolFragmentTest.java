/*
 * Starts the app's nav graph at the enrol screen and idles until that fragment is shown. It then
 * checks that the no-PIN text holds exactly one link. Clicking that link opens an
 * AlertDialogHelper dialog whose title matches a string resource, and the dialog's done button
 * dismisses it. Last, the enter manually button moves the controller to id_3ce. The dialog is read
 * through AlertDialogHelper's static binding and dialog fields, so it has to be shown before they
 * are read.
 */
package ca.renlerix.bank.createdigitalprofile.enrol_info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.dialog.AlertDialogHelper;

import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.NorteToAddCardInfoFragmentInjectorFactory;
import ca.renlerix.app.NorteToEnrolFragmentInjectorFactory;
import ca.renlerix.app.R;
import ca.renlerix.testing.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The digital profile's first screen, from the app's nav graph: the no-PIN link explains in a dialog, and entering the
 * card by hand goes on to the card step.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class NorteToEnrolFragmentTest {

    @Test
    @SuppressWarnings("unchecked")
    public void noPinLinkExplainsAndEnterManuallyGoesToTheCardStep() throws Exception {
        // Enrol fragments get their own injector. Every other fragment, including whatever enter
        // manually opens, is injected as the add card info screen.
        AppTestSupport.Host host = AppTestSupport.startHost(c -> screen -> {
            if (screen instanceof NorteToEnrolFragment) {
                new NorteToEnrolFragmentInjectorFactory(c).create(screen).inject(screen);
            } else {
                new NorteToAddCardInfoFragmentInjectorFactory(c).create(screen).inject(screen);
            }
        });
        NavHostFragment navHost = AppTestSupport.startGraph(host, R.xml.nav_graph, R.id.norteToEnrolFragment, null);
        NavController nav = navHost.getNavController();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment enrol = navHost.getChildFragmentManager().getPrimaryNavigationFragment();

        TextView noPin = enrol.requireView().findViewById(R.id.do_not_have_pin_text);
        // The text is a Spanned whose links are ClickableSpan objects. Searching from 0 to its
        // full length finds every link, and exactly one is expected.
        ClickableSpan[] links = ((Spanned) noPin.getText()).getSpans(0, noPin.getText().length(), ClickableSpan.class);
        assertEquals(1, links.length);
        // Calling onClick on the span triggers the link without working out where it sits on
        // screen.
        links[0].onClick(noPin);
        // The idle lets the dialog be built and shown, which fills AlertDialogHelper.binding
        // before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(enrol.getString(R.string.cc_profile_dont_have_pin_card_number), AlertDialogHelper.binding.dialogTitle.getText().toString());
        AlertDialogHelper.binding.doneButton.performClick();
        // After done, the static dialog field still points at the same dialog, which should no
        // longer be showing.
        assertFalse(AlertDialogHelper.dialog.isShowing());

        enrol.requireView().findViewById(R.id.enter_manually_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.id_3ce, nav.getCurrentDestination().getId());
    }
}
