package app.talratro;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.rating.RatingIcons;
import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.DigitalFragmentInjectorFactory;
import ca.renlerix.retail.common.R;
import ca.renlerix.testing.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The select program's welcome screen (nav talraTroFragment), injected by its own injector: the perks grid and the join link. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class TalraTroWelcomeFragmentTest {

    @Test
    public void theWelcomeScreenShowsThePerksAndJoinOpensTheProgramPage() throws Exception {
        AppTestSupport.Host host = AppTestSupport.startHost(
                component -> instance -> new DigitalFragmentInjectorFactory(component).create(instance).inject(instance));
        TalraTroWelcomeFragment fragment = AppTestSupport.show(host, new TalraTroWelcomeFragment());
        View view = fragment.requireView();

        RecyclerView perks = view.findViewById(R.id.recycler_view);
        assertEquals(RatingIcons.INSTANCE.getICON_IDS().size(), perks.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, view.findViewById(R.id.container).getVisibility());

        view.findViewById(R.id.action_button).performClick();
        Intent opened = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://loyalty.example/en/select-program.html?reff=memberapp", opened.getDataString());
    }
}
