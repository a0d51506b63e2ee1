/*
 * Shows the pending-card merge fragment in a bare host whose injector builds a per-fragment
 * component from MergePendingCardFragmentFactory, not from the app's injector map. The fragment
 * receives its card through the same "MergeDto" argument key the merge-card route uses. The birth
 * year is filled through the year picker and the postal code through its text field. The submit
 * flag must then be enabled, and after the action button is tapped the test waits for the success
 * bottom sheet.
 */
package ca.renlerix.retail.dalvizo.dalvizo.pending_card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.os.Bundle;

import app.picker.YearPickerDialog;

import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.MergePendingCardFragmentFactory;
import ca.renlerix.retail.dalvizo.network.models.DalviZoResponseDto;
import ca.renlerix.testing.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Merging a pending card, injected by its own injector: its postal code and birth year let it merge, and success shows. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class MergePendingCardTest {

    @Test
    public void theCardsPostalCodeAndBirthYearMergeIt() throws Exception {
        AppTestSupport.Host host = AppTestSupport.startHost(
                component -> instance -> new MergePendingCardFragmentFactory(component).create(instance).inject(instance));
        DalviZoResponseDto merge = new DalviZoResponseDto();
        merge.setData("6362730000000090");
        Bundle args = new Bundle();
        args.putSerializable("MergeDto", merge);
        MergePendingCardFragment fragment = new MergePendingCardFragment();
        fragment.setArguments(args);
        AppTestSupport.show(host, fragment);

        // Clicking the emailInput view opens the year picker, and the picked year is delivered by
        // calling the latest dialog's listener directly.
        fragment.getBinding().emailInput.performClick();
        ((YearPickerDialog) ShadowDialog.getLatestDialog()).listener.onYearPicked("1970");
        fragment.getBinding().passwordInput.setText("b3h1w2");
        // The field reformats its input: "b3h1w2" reads back as "B3H 1W2", upper-cased with a
        // space after the third character.
        assertEquals("B3H 1W2", fragment.getBinding().passwordInput.getText().toString());
        // With both the year and the postal code in place, the view model's submit flag reads
        // TRUE.
        assertEquals(Boolean.TRUE, fragment.getViewModel().getSubmitEnabledLiveData().getValue());
        fragment.getBinding().actionButton.performClick();
        // The success sheet is looked up by tag in the activity's fragment manager, so the wait
        // ends as soon as it is added.
        AppTestSupport.idleUntil(() -> host.getSupportFragmentManager().findFragmentByTag("MergeSuccessBottomSheet") != null);

        assertNotNull(host.getSupportFragmentManager().findFragmentByTag("MergeSuccessBottomSheet"));
    }
}
