package ca.renlerix.retail.benefits;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager.widget.ViewPager;

import ca.renlerix.app.BenefitsFragmentFactory;
import ca.renlerix.app.TriangleAppComponent;
import ca.renlerix.app.TriangleApplication;

import dagger.android.AndroidInjector;
import dagger.android.HasAndroidInjector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The benefits screen, injected by its own injector from the app component, shows every partner's benefit page. */
@RunWith(RobolectricTestRunner.class)
public class BenefitsFragmentTest {

    /** Stands where the main activity stands: it hands the screen its injector. */
    public static class Host extends FragmentActivity implements HasAndroidInjector {
        TriangleAppComponent component;

        @Override
        public AndroidInjector<Object> androidInjector() {
            return instance -> new BenefitsFragmentFactory(component).create(instance).inject(instance);
        }
    }

    @Test
    public void theHeaderPagerHoldsEachPartnersBenefit() {
        TriangleApplication app = ApplicationProvider.getApplicationContext();
        ActivityController<Host> controller = Robolectric.buildActivity(Host.class);
        Host host = controller.get();
        host.setTheme(R.style.AppTheme);
        host.component = app.createAppComponent();
        controller.setup();
        FrameLayout container = new FrameLayout(host);
        container.setId(View.generateViewId());
        host.setContentView(container);
        Navigation.setViewNavController(container, new NavController(host));

        BenefitsFragment fragment = new BenefitsFragment();
        host.getSupportFragmentManager().beginTransaction().add(container.getId(), fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        ViewPager pager = fragment.requireView().findViewById(R.id.pager);
        assertEquals(11, pager.getAdapter().getCount());
    }
}
