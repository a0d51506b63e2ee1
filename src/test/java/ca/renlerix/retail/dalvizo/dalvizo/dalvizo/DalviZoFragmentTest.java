package ca.renlerix.retail.dalvizo.dalvizo.dalvizo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.test.core.app.ApplicationProvider;

import account.AccountCategory;

import ca.renlerix.app.DalviZoFragmentFactory;
import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.TriangleAppComponent;
import ca.renlerix.app.TriangleApplication;
import ca.renlerix.retail.dalvizo.R;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import dagger.android.AndroidInjector;
import dagger.android.HasAndroidInjector;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.TimeUnit;

import okhttp3.Dispatcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import replacementserver.ReplacementServer;

/** The merge-card screen, injected by its own injector: an entered card number is merged into the account. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class DalviZoFragmentTest {

    /** Stands where the main activity stands: it hands the screen its injector. */
    public static class Host extends FragmentActivity implements HasAndroidInjector {
        TriangleAppComponent component;

        @Override
        public AndroidInjector<Object> androidInjector() {
            return instance -> new DalviZoFragmentFactory(component).create(instance).inject(instance);
        }
    }

    /** Runs the HTTP calls on the main looper, where a phone's Retrofit hands back its answers. */
    private static final class MainLooperExecutor extends AbstractExecutorService {
        private final Handler main = new Handler(Looper.getMainLooper());

        @Override public void execute(Runnable command) { main.post(command); }
        @Override public void shutdown() { }
        @Override public List<Runnable> shutdownNow() { return Collections.emptyList(); }
        @Override public boolean isShutdown() { return false; }
        @Override public boolean isTerminated() { return false; }
        @Override public boolean awaitTermination(long timeout, TimeUnit unit) { return true; }
    }

    @Test
    public void anEnteredCardIsMergedAndTheSuccessSheetShows() throws Exception {
        ReplacementServer server = ReplacementServer.shared();
        TriangleApplication app = ApplicationProvider.getApplicationContext();
        // A phone with an internet connection (the app's network layer refuses calls when offline).
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities internet = ShadowNetworkCapabilities.newInstance();
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), internet);
        ActivityController<Host> controller = Robolectric.buildActivity(Host.class);
        Host host = controller.get();
        host.setTheme(R.style.AppTheme);
        host.component = app.createAppComponent();
        Field executor = Dispatcher.class.getDeclaredField("executorServiceOrNull");
        executor.setAccessible(true);
        executor.set(host.component.okHttpClientProvider.get().dispatcher(), new MainLooperExecutor());
        controller.setup();
        FrameLayout container = new FrameLayout(host);
        container.setId(View.generateViewId());
        host.setContentView(container);
        Navigation.setViewNavController(container, new NavController(host));
        DalviZoFragment fragment = new DalviZoFragment();
        host.getSupportFragmentManager().beginTransaction().add(container.getId(), fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        fragment.binding.prefixInput.setText("730000000074");
        assertEquals("7300 - 0000 - 0074", fragment.binding.prefixInput.getText().toString());
        assertTrue(fragment.binding.submitButton.isEnabled());
        // The profile's answer: no merge under way yet.
        fragment.getViewModel().loyaltyTier.setValue(AccountCategory.NONE);
        for (int i = 0; i < 200 && fragment.tracker == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertNotNull(fragment.tracker);
        assertEquals("ALREADY_LINKED_CARD", card(server, "6362730000000074").get("accountStatus").getAsString());
    }

    private static JsonObject card(ReplacementServer server, String number) {
        for (JsonElement e : server.state.getAsJsonObject("loyaltycards").getAsJsonArray("cards")) {
            if (e.getAsJsonObject().get("loyaltyCardNumber").getAsString().equals(number)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }
}
