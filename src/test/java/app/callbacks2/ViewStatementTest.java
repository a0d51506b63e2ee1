package app.callbacks2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import analytics2.AnalyticsEventBus;

import app.api.RequestUtil;
import app.auth.callbacks.ApiClient2;
import app.auth.callbacks.GatewayTestSupport;
import app.connectivity.InjectorFactory;
import app.estatement2.EStatementService;
import app.network.callback.ClientHolder;
import app.response.ItemSanitizer;

import ca.renlerix.bank.estatement.networking.model.EStatementEnrolInfo;
import ca.renlerix.retail.bank.estatement.view_statement.ViewStatementFragment;

import dagger.android.AndroidInjector;
import dagger.android.HasAndroidInjector;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

import net.dralafen.NetworkLiveData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** View statements: the history fills the year and month of the latest statement, and Download opens its PDF. */
@RunWith(RobolectricTestRunner.class)
public class ViewStatementTest {

    /** Hosts the screen in a nav container and injects it as ViewStatementSubcomponent does. */
    public static class Host extends FragmentActivity implements HasAndroidInjector {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            FrameLayout container = new FrameLayout(this);
            container.setId(android.R.id.content + 1);
            Navigation.setViewNavController(container, new NavController(this));
            setContentView(container);
        }

        @Override
        public AndroidInjector<Object> androidInjector() {
            return instance -> {
                ViewStatementFragment fragment = (ViewStatementFragment) instance;
                ApiClient2 client = new ApiClient2(new RequestUtil());
                EStatementService service = new EStatementService(new ClientHolder(client), new ItemSanitizer(client));
                AnalyticsEventBus bus = new AnalyticsEventBus();
                fragment.setViewModelFactory(new InjectorFactory(Collections.<Class<?>, javax.inject.Provider<?>>singletonMap(ViewStatementViewModel.class,
                        new ViewStatementViewModelFactory(() -> new NetworkLiveData(getApplication()), () -> service, () -> bus))));
                fragment.setAnalyticsEventBus(bus);
                fragment.setChildFragmentInjector(child -> { });
            };
        }
    }

    @Test
    public void latestStatementIsShownAndDownloaded() throws Exception {
        GatewayTestSupport.start();
        GatewayTestSupport.signIn("jane.doe", "Maple#2024");
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        ViewStatementFragment fragment = new ViewStatementFragment();
        Bundle args = new Bundle();
        args.putParcelable("eStatementEnrolInfoResponse",
                new EStatementEnrolInfo("ENABLED", "jane@example.com", "TR-1001", "1", null, null, "N", true));
        args.putString("cardNameAndNumber", "Mastercard ending 1001");
        fragment.setArguments(args);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content + 1, fragment).commitNow();

        GatewayTestSupport.await(() -> !fragment.statementItems.isEmpty());
        assertEquals(3, fragment.statementItems.size());
        assertEquals("2026", fragment.getBinding().details.yearText.getText().toString());
        assertEquals("December", fragment.getBinding().details.monthText.getText().toString());

        fragment.getBinding().details.submitButton.performClick();
        GatewayTestSupport.await(() -> shadowOf(host).peekNextStartedActivity() != null);
        Intent open = shadowOf(host).getNextStartedActivity();
        assertEquals("application/pdf", open.getType());
        File pdf = new File(host.getExternalFilesDir("/Triangle"), "statement-2026-12-03.pdf");
        String text = new String(Files.readAllBytes(pdf.toPath()), "ISO-8859-1");
        assertTrue(text, text.startsWith("%PDF") && text.contains("Balance $980.10"));
    }
}
