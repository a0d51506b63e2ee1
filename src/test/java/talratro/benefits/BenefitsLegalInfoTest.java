/*
 * Shows BenefitsFragment2 with the app's injector map, clicks the legal information view, and
 * checks that the contact information sheet opens as a showing dialog.
 */
package talratro.benefits;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.R;
import ca.renlerix.testing.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The membership benefits screen's legal information link opens the contact information sheet. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class BenefitsLegalInfoTest {

    @Test
    public void legalInformationOpensTheContactInformationSheet() throws Exception {
        AppTestSupport.Host host = AppTestSupport.startHost(component -> component.createInjectorMap());
        View view = AppTestSupport.show(host, new BenefitsFragment2()).requireView();

        view.findViewById(R.id.benefits_legal_info).performClick();
        // Waits in two steps: the sheet is added to the host's fragment manager under its TAG
        // before its view exists.
        AppTestSupport.idleUntil(() -> host.getSupportFragmentManager().findFragmentByTag(ContactInfoBottomSheetFragment.TAG) != null);

        Fragment sheet = host.getSupportFragmentManager().findFragmentByTag(ContactInfoBottomSheetFragment.TAG);
        AppTestSupport.idleUntil(() -> sheet.getView() != null);
        assertEquals(true, ((ContactInfoBottomSheetFragment) sheet).getDialog().isShowing());
        // Casting the sheet's root view to TextView makes the test rely on that root being a
        // TextView holding the contact_information string.
        assertEquals(host.getString(R.string.contact_information), ((TextView) sheet.requireView()).getText().toString());
    }
}
