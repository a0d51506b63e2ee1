package ca.renlerix.retail.scancard;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.test.core.app.ApplicationProvider;

import ca.renlerix.app.ScanCardFragmentInjectorFactory;
import ca.renlerix.app.TriangleAppComponent;
import ca.renlerix.app.TriangleApplication;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.oned.Code128Reader;

import dagger.android.AndroidInjector;
import dagger.android.HasAndroidInjector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The scan-card screen, injected by its own injector, shows the card number in blocks and its barcode. */
@RunWith(RobolectricTestRunner.class)
public class ScanCardFragmentTest {

    /** Stands where the main activity stands: it hands the screen its injector. */
    public static class Host extends FragmentActivity implements HasAndroidInjector {
        TriangleAppComponent component;

        @Override
        public AndroidInjector<Object> androidInjector() {
            return instance -> new ScanCardFragmentInjectorFactory(component).create(instance).inject(instance);
        }
    }

    @Test
    public void showsTheCardNumberAndAReadableBarcodeOfIt() throws Exception {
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
        ScanCardFragment fragment = new ScanCardFragment();
        Bundle args = new Bundle();
        args.putString("cardNumber", "6362-7300 0000 0017");
        args.putString("ctmAmount", "");
        fragment.setArguments(args);
        host.getSupportFragmentManager().beginTransaction().add(container.getId(), fragment).commitNow();
        for (int i = 0; i < 200 && fragment.binding.cardImg.getDrawable() == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals("6362 7300 0000 0017", fragment.binding.ctmLoyaltyCodeTV.getText().toString());
        Bitmap bitmap = ((BitmapDrawable) fragment.binding.cardImg.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)));
        assertEquals("636273000000001701", new Code128Reader().decode(image).getText());
    }
}
