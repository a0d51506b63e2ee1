package ca.renlerix.retail.authorization.signin.trianglelogin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.test.core.app.ApplicationProvider;

import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.R;
import ca.renlerix.app.SignInInjectorFactory;
import ca.renlerix.app.TriangleAppComponent;
import ca.renlerix.app.TriangleApplication;
import ca.renlerix.retail.common.data.networking.RetrofitFactory;

import dagger.android.AndroidInjector;
import dagger.android.HasAndroidInjector;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.TimeUnit;

import javax.inject.Provider;

import okhttp3.Dispatcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import replacementserver.ReplacementServer;

/**
 * Retail sign-in through the screen: a wrong password is refused with the error banner, the right one signs the
 * account in (rba-tmx, the SDK session, access/token, the profile) and the screen hands back to its caller.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class SignInFragmentTest {

    /** Stands where the authorization activity stands: it hands the screen its injector. */
    public static class Host extends FragmentActivity implements HasAndroidInjector {
        TriangleAppComponent component;

        @Override
        public AndroidInjector<Object> androidInjector() {
            return instance -> new SignInInjectorFactory(component).create(instance).inject(instance);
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

    private static <T> T await(LiveData<T> live) throws InterruptedException {
        for (int i = 0; i < 200 && live.getValue() == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return live.getValue();
    }

    @Test
    public void aWrongPasswordIsRefusedAndTheRightOneSignsIn() throws Exception {
        ReplacementServer.shared();
        TriangleApplication app = ApplicationProvider.getApplicationContext();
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
        // The account API queues its calls on a dispatcher of its own.
        Field queued = RetrofitFactory.class.getDeclaredField("dispatcherProvider");
        queued.setAccessible(true);
        queued.set(host.component.retrofitFactory, (Provider<Dispatcher>) () -> new Dispatcher(new MainLooperExecutor()));
        controller.setup();
        FrameLayout container = new FrameLayout(host);
        container.setId(View.generateViewId());
        host.setContentView(container);
        Navigation.setViewNavController(container, new NavController(host));
        SignInFragment fragment = new SignInFragment();
        fragment.setArguments(new Bundle());
        host.getSupportFragmentManager().beginTransaction().add(container.getId(), fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        fragment.loginFormBinding.secondInputField.setText("alex.tremblay@example.com");
        fragment.loginFormBinding.inputField.setText("wrong-password");
        fragment.loginFormBinding.button.performClick();
        assertEquals(false, await(fragment.getViewModel().getLoginResultLive()).isSuccess());
        assertEquals(View.VISIBLE, fragment.loginFormBinding.errorLayout.getVisibility());

        fragment.loginFormBinding.inputField.setText("Maple#2024");
        fragment.loginFormBinding.button.performClick();
        assertEquals(Integer.valueOf(0), await(fragment.getViewModel().getSignInResultLive()));
        assertEquals("alex.tremblay@example.com", fragment.getViewModel().getAccountRepository().getAccount().getEmail());
        assertTrue(host.isFinishing());
    }
}
