package ca.renlerix.retail.account.find_us;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import ca.renlerix.app.FindUsSubcomponentFactory;
import ca.renlerix.app.R;
import ca.renlerix.app.TriangleAppComponent;
import ca.renlerix.app.TriangleApplication;

import dagger.android.AndroidInjector;
import dagger.android.HasAndroidInjector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Find us, injected by its own injector from the app component: the store banners, and a tap opens that banner's page. */
@RunWith(RobolectricTestRunner.class)
public class FindUsFragmentTest {

    /** Stands where the main activity stands: it hands the screen its injector. */
    public static class Host extends FragmentActivity implements HasAndroidInjector {
        TriangleAppComponent component;

        @Override
        public AndroidInjector<Object> androidInjector() {
            return instance -> new FindUsSubcomponentFactory(component).create(instance).inject(instance);
        }
    }

    @Test
    public void aBannerRowOpensThatBannersPage() throws Exception {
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
        // a browser that can show the pages
        Intent browse = new Intent(Intent.ACTION_VIEW, Uri.parse("http://127.0.0.1:8089/find-us/marks"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(host.getPackageManager()).addResolveInfoForIntent(browse, browser);

        FindUsFragment fragment = new FindUsFragment();
        host.getSupportFragmentManager().beginTransaction().add(container.getId(), fragment).commitNow();
        RecyclerView list = fragment.binding.recyclerView;
        // the adapter diffs the list on a background thread, then hands it to the main thread
        for (int i = 0; i < 100 && list.getAdapter().getItemCount() == 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);

        // header, sub-header, six banners, then the closing space
        assertEquals(9, list.getAdapter().getItemCount());
        View marks = list.findViewHolderForAdapterPosition(3).itemView;
        assertEquals(host.getString(2132020264), ((TextView) marks.findViewById(R.id.label)).getText().toString());
        marks.performClick();

        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("http://127.0.0.1:8089/find-us/marks", started.getDataString());
    }
}
