/*
 * Checks, against Robolectric's package manager, that the manifest's components resolve to real
 * classes. One test asks for activities, services, receivers and providers in a single
 * getPackageInfo call and hands each array to assertKind, which loads every named class and
 * requires it to extend the expected base and not be abstract. Another resolves the account
 * authenticator intent within this package and reads the service's authenticator XML. A third
 * creates androidx.startup's InitializationProvider and checks that TouchPointConfig then holds a
 * context.
 */
package ca.renlerix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.ComponentInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.content.res.XmlResourceParser;

import androidx.startup.InitializationProvider;
import androidx.test.core.app.ApplicationProvider;

import java.lang.reflect.Modifier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.xmlpull.v1.XmlPullParser;

import app.auth.account.AccountAuthService;
import com.mimelor.touchpointkit.utils.TouchPointConfig;

/**
 * The host finds the app's components as the manifest declares them: each is a concrete class of
 * its kind, the account manager finds the authenticator, and androidx.startup's provider runs its initializer.
 */
@RunWith(RobolectricTestRunner.class)
public class ManifestComponentsTest {

    /**
     * Read when JUnit builds the test instance, one per test method; its package manager reflects
     * the merged manifest.
     */
    private final Application app = ApplicationProvider.getApplicationContext();

    @Test
    public void everyDeclaredComponentIsAConcreteClassOfItsKind() throws Exception {
        // The flags are ORed so one call fills all four component arrays; PackageInfo leaves the
        // array of any category whose flag is missing null.
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES
                | PackageManager.GET_SERVICES | PackageManager.GET_RECEIVERS | PackageManager.GET_PROVIDERS);
        assertKind(info.activities, Activity.class);
        assertKind(info.services, Service.class);
        assertKind(info.receivers, BroadcastReceiver.class);
        assertKind(info.providers, ContentProvider.class);
    }

    @Test
    public void theStartupProviderRunsTheInitializerItsMetaDataNames() {
        // Robolectric creates a declared provider only when asked; a phone creates it as the app starts.
        Robolectric.setupContentProvider(InitializationProvider.class);
        // A non-null context shows that the initializer named in the provider's meta-data ran
        // during provider setup.
        assertNotNull(TouchPointConfig.Instance.INSTANCE.get().getContext());
    }

    /**
     * Class.forName uses the test's class loader, so a manifest name with no matching class throws
     * ClassNotFoundException and fails the test; the component name is the message of each
     * assertion, identifying which entry failed.
     */
    private static void assertKind(ComponentInfo[] components, Class<?> kind) throws ClassNotFoundException {
        for (ComponentInfo component : components) {
            Class<?> type = Class.forName(component.name);
            assertTrue(component.name, kind.isAssignableFrom(type));
            assertFalse(component.name, Modifier.isAbstract(type.getModifiers()));
        }
    }

    @Test
    public void theAccountManagerFindsTheAuthenticator() throws Exception {
        PackageManager pm = app.getPackageManager();
        // setPackage limits resolution to this app, so no other package's authenticator can
        // satisfy the test; GET_META_DATA is needed for loadXmlMetaData below.
        ServiceInfo authenticator = pm.resolveService(new Intent(AccountManager.ACTION_AUTHENTICATOR_INTENT)
                .setPackage(app.getPackageName()), PackageManager.GET_META_DATA).serviceInfo;
        assertEquals(AccountAuthService.class.getName(), authenticator.name);
        XmlResourceParser xml = authenticator.loadXmlMetaData(pm, AccountManager.AUTHENTICATOR_META_DATA_NAME);
        // The loop body is empty because next() itself advances the parser; it stops at the first
        // start tag, the root element.
        while (xml.next() != XmlPullParser.START_TAG) { }
        assertEquals("account-authenticator", xml.getName());
        // accountType is read in the android namespace and must equal the package name.
        assertEquals(app.getPackageName(), xml.getAttributeValue("http://schemas.android.com/apk/res/android", "accountType"));
    }
}
