package app.talratro.ui;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import app.callbacks.ResultCallback;

import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.NationalFragmentSubcomponentFactory;
import ca.renlerix.app.R;
import ca.renlerix.retail.account.repository.AccountRepositoryImpl;
import ca.renlerix.testing.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The national membership screen, injected by its own injector: the member's dates and lifetime dollars from their rewards profile. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class NationalFragmentTest {

    @Test
    @SuppressWarnings("unchecked")
    public void theMembersRewardsProfileGivesTheirDatesAndLifetimeDollars() throws Exception {
        AppTestSupport.Host host = AppTestSupport.startHost(
                component -> instance -> new NationalFragmentSubcomponentFactory(component).create(instance).inject(instance));
        // The member's profile (card LMS-1004), as the app fetches it after sign-in.
        AccountRepositoryImpl accounts = host.component.accountRepositoryProvider.get();
        accounts.fetchAccount((ResultCallback) ResultCallback.EMPTY);
        AppTestSupport.idleUntil(() -> accounts.getAccountState().getValue().getLoyaltyCard() != null);

        View view = AppTestSupport.show(host, new NationalFragment()).requireView();
        TextView endDate = view.findViewById(R.id.value);
        AppTestSupport.idleUntil(() -> endDate.getText().length() > 0);

        assertEquals("Mar. 14th, 2026", endDate.getText().toString());
        assertEquals("Mar. 15th, 2021", ((TextView) view.findViewById(R.id.label)).getText().toString());
        assertEquals("$1,234.50", ((TextView) view.findViewById(R.id.firstText)).getText().toString());
        assertEquals(View.GONE, view.findViewById(R.id.errorView).getVisibility());
    }

    /** The English dates' suffix: 1st, 2nd, 3rd, 21st, 22nd, but 11th, 12th and 13th. */
    @Test
    public void ordinalDatesTakeThFromTheEleventhToTheThirteenth() throws Exception {
        AppTestSupport.Host host = AppTestSupport.startHost(
                component -> instance -> new NationalFragmentSubcomponentFactory(component).create(instance).inject(instance));
        TalraTroViewModel viewModel = AppTestSupport.show(host, new NationalFragment()).getViewModel();

        assertEquals("Mar. 1st, 2021", viewModel.formatOrdinalDate(viewModel.parseDate("03012021")));
        assertEquals("Mar. 11th, 2021", viewModel.formatOrdinalDate(viewModel.parseDate("03112021")));
        assertEquals("Mar. 12th, 2021", viewModel.formatOrdinalDate(viewModel.parseDate("03122021")));
        assertEquals("Mar. 13th, 2021", viewModel.formatOrdinalDate(viewModel.parseDate("03132021")));
        assertEquals("Mar. 22nd, 2021", viewModel.formatOrdinalDate(viewModel.parseDate("03222021")));
        assertEquals("Mar. 23rd, 2021", viewModel.formatOrdinalDate(viewModel.parseDate("03232021")));
        assertEquals("", viewModel.formatOrdinalDate(viewModel.parseDate("not a date")));
    }
}
