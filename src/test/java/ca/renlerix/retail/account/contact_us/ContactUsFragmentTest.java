package ca.renlerix.retail.account.contact_us;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import ca.renlerix.app.ContactUsFragmentSubcomponentFactory;
import ca.renlerix.app.R;
import ca.renlerix.app.TriangleAppComponent;
import ca.renlerix.app.TriangleApplication;

import contactus2.ContactUsItem;

import dagger.android.AndroidInjector;
import dagger.android.HasAndroidInjector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Contact us, injected by its own injector: the rewards program's number row dials that number. */
@RunWith(RobolectricTestRunner.class)
public class ContactUsFragmentTest {

    /** Stands where the main activity stands: it hands the screen its injector. */
    public static class Host extends FragmentActivity implements HasAndroidInjector {
        TriangleAppComponent component;

        @Override
        public AndroidInjector<Object> androidInjector() {
            return instance -> new ContactUsFragmentSubcomponentFactory(component).create(instance).inject(instance);
        }
    }

    @Test
    public void aPhoneRowDialsItsNumber() throws Exception {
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

        ContactUsFragment fragment = new ContactUsFragment();
        host.getSupportFragmentManager().beginTransaction().add(container.getId(), fragment).commitNow();
        RecyclerView list = (RecyclerView) fragment.requireView();
        // the adapter diffs the list on a background thread, then hands it to the main thread
        for (int i = 0; i < 100 && list.getAdapter().getItemCount() == 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);

        int row = fragment.getViewModel().items.getValue().indexOf(ContactUsItem.TRIANGLE_REWARDS_PROGRAM_NUMBER);
        list.findViewHolderForAdapterPosition(row).itemView.performClick();

        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, started.getAction());
        assertEquals("tel:" + host.getString(R.string.contact_us_detail__triangle_rewards_program_number), started.getDataString());
    }
}
