/*
 * Wires AddressFormValidator by hand with real input and error views on a Robolectric activity. It
 * then checks that each validate method rejects a value outside its rule and accepts one inside
 * it, and that the address error's message and visibility follow the result.
 */
package address.form;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import ca.renlerix.retail.common.widget.CttTextInputEditText;
import ca.renlerix.retail.common.widget.GenericInlineErrorLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The address form's rules: address 4-40 characters, city 3-19, a Canadian postal code, a chosen province. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AddressFormValidatorTest {
    private FragmentActivity activity;
    private AddressFormValidator validator;

    @Before
    public void setUp() {
        // A fully set-up activity supplies the context the custom views and the string lookups
        // need.
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The theme is set before any widget is built, so views that read theme attributes at
        // construction see the Material theme.
        activity.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light);
        validator = new AddressFormValidator();
        // The validator's fields are assigned directly, so each validate call reads exactly these
        // views.
        validator.context = activity;
        validator.addressInput = new CttTextInputEditText(activity, null);
        validator.cityInput = new CttTextInputEditText(activity, null);
        validator.postalCodeInput = new CttTextInputEditText(activity, null);
        validator.addressError = new GenericInlineErrorLayout(activity, null);
        validator.cityError = new GenericInlineErrorLayout(activity, null);
        validator.postalCodeError = new GenericInlineErrorLayout(activity, null);
        validator.provinceError = new GenericInlineErrorLayout(activity, null);
    }

    @Test
    public void fieldsAreCheckedAgainstTheirLimitsAndShowTheirErrors() {
        // Empty text fails and puts the empty-address message into the error layout.
        validator.addressInput.setText("");
        assertFalse(validator.validateAddress());
        assertEquals(activity.getString(R.string.edit_address_empty_error), validator.addressError.getMessageView().getText().toString());
        // "1 A" has three characters, under the minimum of four, so it fails and the error stays
        // visible.
        validator.addressInput.setText("1 A");
        assertFalse(validator.validateAddress());
        assertEquals(View.VISIBLE, validator.addressError.getVisibility());
        // "12 Main" has seven characters, within 4 to 40, so it passes and the error is hidden.
        validator.addressInput.setText("12 Main");
        assertTrue(validator.validateAddress());
        assertEquals(View.GONE, validator.addressError.getVisibility());

        // "Saint-Jean-sur-Richelieu" has 24 characters, over the city maximum of 19, while "Laval"
        // has 5.
        validator.cityInput.setText("Saint-Jean-sur-Richelieu");
        assertFalse(validator.validateCity());
        validator.cityInput.setText("Laval");
        assertTrue(validator.validateCity());

        // Five digits are not a Canadian postal code. "M5V 2T6" follows the letter-digit-letter,
        // space, digit-letter-digit form.
        validator.postalCodeInput.setText("12345");
        assertFalse(validator.validatePostalCode());
        validator.postalCodeInput.setText("M5V 2T6");
        assertTrue(validator.validatePostalCode());

        // The province_select placeholder text counts as no province chosen, while a real code
        // such as ON passes.
        validator.provinceCode = activity.getString(R.string.province_select);
        assertFalse(validator.validateProvince());
        validator.provinceCode = "ON";
        assertTrue(validator.validateProvince());
    }
}
