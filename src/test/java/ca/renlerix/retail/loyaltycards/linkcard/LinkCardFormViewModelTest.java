/*
 * Builds the view model through its generated Dagger factory, with a real NetworkLiveData and
 * AnalyticsEventBus. It then calls checkAge with an age and a birth year relative to the view
 * model's currentYear, reading cardStatus after each call.
 */
package ca.renlerix.retail.loyaltycards.linkcard;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import analytics2.AnalyticsEventBus;

import dagger.internal.InstanceFactory;

import net.dralafen.NetworkLiveData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The link card form's birth-year rule against the province's age of majority (18 or 19). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LinkCardFormViewModelTest {

    @Test
    public void birthYearAgainstTheAgeOfMajority() {
        Application app = ApplicationProvider.getApplicationContext();
        NetworkLiveData network = new NetworkLiveData(app);
        AnalyticsEventBus bus = new AnalyticsEventBus();
        LinkCardFormViewModel viewModel = (LinkCardFormViewModel) new LinkCardFormViewModel_Factory(
                InstanceFactory.create(app), () -> network, () -> bus).get();
        // Using the view model's own year keeps the offsets below aligned with the year it
        // compares against.
        int year = viewModel.currentYear;

        // Age 19 with a birth year 18 years back is one year short and gives AGE_OF_MAJORITY.
        viewModel.checkAge(19, String.valueOf(year - 18));
        assertEquals(FormState.AGE_OF_MAJORITY, viewModel.cardStatus.getValue());
        // A birth year exactly 19 years back, for age 19, gives SHOW_DIALOG.
        viewModel.checkAge(19, String.valueOf(year - 19));
        assertEquals(FormState.SHOW_DIALOG, viewModel.cardStatus.getValue());
        // The same birth year for age 18 is one year beyond the threshold and gives WRITE_DATE.
        viewModel.checkAge(18, String.valueOf(year - 19));
        assertEquals(FormState.WRITE_DATE, viewModel.cardStatus.getValue());
    }
}
