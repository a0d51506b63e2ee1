/*
 * Each test builds a host, navigates nav_graph to id_b39 with linkCard arguments, and shows a
 * LinkCardFormFragment holding those same arguments. The birth-year tests click the third input
 * and call the year picker's listener directly. A year ten years back brings up the
 * CtcDialogFragment with the access_denied heading and leaves the field empty. A year equal to the
 * current year minus the selected province's age opens a DatePickerDialog set to that year, and
 * the confirmed date is written into the field. The Quebec test finds CA-QC by index, selects it,
 * fills in the form, and expects the Quebec terms destination.
 */
package ca.renlerix.retail.loyaltycards.linkcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;

import app.picker.YearPickerDialog;

import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.R;
import ca.renlerix.testing.AppTestSupport;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The link-card form's province (from the provinces asset): its age of majority refuses a too recent birth year, and a
 * Quebec address goes on to the Quebec terms.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class LinkCardFormProvinceTest {
    /**
     * Set by form() and read afterwards, to find the refusal dialog through the host's fragment
     * manager.
     */
    private AppTestSupport.Host host;
    /**
     * Set by form(), so each test can check where the form navigated to.
     */
    private NavController nav;

    private LinkCardFormFragment form() throws Exception {
        host = AppTestSupport.startHost(component -> component.createInjectorMap());
        nav = AppTestSupport.graphNav(host, R.xml.nav_graph);
        Bundle args = new Bundle();
        args.putString("screenname", "linkCard");
        args.putString("cardNumber", "6362739950000017");
        // Navigating first makes id_b39 the current destination, so the form's later navigation
        // starts from there.
        nav.navigate(R.id.id_b39, args);
        LinkCardFormFragment fragment = new LinkCardFormFragment();
        fragment.setArguments(args);
        AppTestSupport.show(host, nav, fragment);
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    @Test
    public void aBirthYearUnderTheAgeOfMajorityIsRefused() throws Exception {
        LinkCardFormFragment fragment = form();

        // Clicking the third input opens the year picker. The test then picks a year by calling
        // the picker's listener instead of using its UI.
        fragment.binding.thirdInput.performClick();
        ((YearPickerDialog) ShadowDialog.getLatestDialog()).listener
                .onYearPicked(String.valueOf(Calendar.getInstance().get(Calendar.YEAR) - 10));
        shadowOf(Looper.getMainLooper()).idle();

        Fragment refusal = host.getSupportFragmentManager().findFragmentByTag("CtcDialogFragment");
        // The refusal is found by its fragment tag and identified by the heading argument it was
        // created with.
        assertEquals(fragment.getString(R.string.access_denied), refusal.requireArguments().getString("dialogHeading"));
        // A refused year is not kept in the field.
        assertEquals("", fragment.binding.thirdInput.getText().toString());
        // Pressing the dialog's button removes it, which the null lookup below confirms.
        refusal.requireView().findViewById(R.id.button_4fc).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(host.getSupportFragmentManager().findFragmentByTag("CtcDialogFragment"));
    }

    @Test
    public void aBirthYearAtTheAgeOfMajorityAsksTheFullDate() throws Exception {
        LinkCardFormFragment fragment = form();
        // Uses the age of the province that is selected by default. With an age of 19, this is the
        // current year minus 19, exactly at the threshold.
        int year = Calendar.getInstance().get(Calendar.YEAR) - fragment.getProvinces().get(fragment.getSelectedProvinceIndex()).getAge();

        fragment.binding.thirdInput.performClick();
        ((YearPickerDialog) ShadowDialog.getLatestDialog()).listener.onYearPicked(String.valueOf(year));
        shadowOf(Looper.getMainLooper()).idle();

        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The date picker opens on the year that was picked.
        assertEquals(year, picker.getDatePicker().getYear());
        // DatePicker months start at 0, so 0 is January and the date chosen is the first of
        // January.
        picker.updateDate(year, 0, 1);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The field shows 01/01/ followed by the year.
        assertEquals("01/01/" + year, fragment.binding.thirdInput.getText().toString());
    }

    @Test
    public void aQuebecAddressGoesToTheQuebecTerms() throws Exception {
        LinkCardFormFragment fragment = form();
        // Linear search through the provinces list. If CA-QC were missing, this would run past the
        // end and throw.
        int quebec = 0;
        while (!"CA-QC".equals(fragment.getProvinces().get(quebec).getCode())) quebec++;

        // Calls the spinner's selection listener directly, with Quebec's index as both position
        // and id, so the form's province becomes CA-QC.
        fragment.binding.spinner.getOnItemSelectedListener().onItemSelected(fragment.binding.spinner, null, quebec, quebec);
        fragment.binding.fourthInput.setText("Ada");
        fragment.binding.fifthInput.setText("Lovelace");
        fragment.binding.firstInput.setText("1 Rue Main");
        fragment.binding.secondInput.setText("Montreal");
        fragment.binding.eighthInput.setText("H2X 1Y4");
        fragment.binding.continueButton.performClick();

        // Only the province differs from the non-Quebec form test, and it sends the form to the
        // Quebec terms destination instead of openCttLoyaltyRewardsTnc.
        assertEquals(R.id.openCttLoyaltyRewardsTncQuebec, nav.getCurrentDestination().getId());
        assertEquals("linkCard", nav.getCurrentBackStackEntry().getArguments().getString("screenname"));
    }
}
