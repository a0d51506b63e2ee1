/*
 * Builds a SelnoMexViewModel by hand over a gateway that is started and signed in before each
 * test. Its repository and payment service share one ApiClient2. One test calls the one-time
 * payment retrieval with a combined callback and waits for paymentInfo and the loading flag. The
 * other drives a CttTextInputEditText through CurrencyTextWatcher and checks amountValid and
 * amountZero at the limit, one cent over it, and at zero.
 */
package selnomex.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import analytics2.AnalyticsEventBus;

import app.api.RequestUtil;
import app.auth.callbacks.ApiClient2;
import app.auth.callbacks.CardholderTestSupport;
import app.auth.callbacks.GatewayTestSupport;
import app.bank.repository.BankAccountRepository;
import app.callbacks.CallbackFactory;
import app.payment.repository.PaymentService;
import app.payment.transport.ClientHolder;

import ca.renlerix.retail.bank.selnomex.networking.model.PaymentInfo;
import ca.renlerix.retail.common.widget.CttTextInputEditText;

import net.dralafen.NetworkLiveData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


/** Make a payment: the chosen card's one-time payment comes from the gateway, and the amount field keeps its limits. */
@RunWith(RobolectricTestRunner.class)
public class SelnoMexPaymentTest {

    private SelnoMexViewModel viewModel;

    @Before
    public void signIn() throws Exception {
        GatewayTestSupport.start();
        GatewayTestSupport.signIn("jane.doe", "Maple#2024");
        Application app = ApplicationProvider.getApplicationContext();
        ApiClient2 client = new ApiClient2(new RequestUtil());
        BankAccountRepository repository = CardholderTestSupport.repository(client);
        // The repository and the PaymentService's ClientHolder wrap the same client, so both talk
        // to the gateway signed in above.
        viewModel = new SelnoMexViewModel(new NetworkLiveData(app), repository,
                new PaymentService(new ClientHolder(client), repository), new AnalyticsEventBus());
    }

    /** As the screen does when another card is picked: loading on, the card's one-time payment, loading off. */
    @Test
    @SuppressWarnings("unchecked")
    public void chosenCardLoadsItsOneTimePayment() throws Exception {
        // combine joins the loading callback over getLoadingState with PaymentResponseCallback.
        // The test then observes the result through paymentInfo and the loading state.
        viewModel.paymentRepository.retrieveOneTimePayment("TR-1001", CallbackFactory.combine(
                CallbackFactory.loadingCallback(viewModel.getLoadingState()), new PaymentResponseCallback(viewModel)));
        // The gateway answers asynchronously, so the test polls until paymentInfo has a value
        // before reading it.
        GatewayTestSupport.await(() -> viewModel.paymentInfo.getValue() != null);
        PaymentInfo info = viewModel.paymentInfo.getValue();
        assertNotNull(info);
        assertEquals("TR-1001", info.getTransientReference());
        assertEquals("NOT_ENROLLED", info.getEnrolState());
        // Waits for an explicit FALSE; a null or TRUE loading state keeps the wait going.
        GatewayTestSupport.await(() -> Boolean.FALSE.equals(viewModel.getLoadingState().getValue()));
        assertEquals(Boolean.FALSE, viewModel.getLoadingState().getValue());
    }

    /** Typed digits are cents; 25,000.00 is the most one payment may be, and zero is no payment. */
    @Test
    public void amountFieldKeepsThePaymentLimits() throws Exception {
        CttTextInputEditText field = new CttTextInputEditText(ApplicationProvider.getApplicationContext(), null);
        field.addTextChangedListener(new CurrencyTextWatcher(viewModel, field));

        // Digits are cents: 2500000 / 100 = 25000.0, exactly the limit, so the amount is valid and
        // not zero.
        field.setText("2500000");
        GatewayTestSupport.await(() -> viewModel.amountValid.getValue() != null);
        assertEquals(25000.0, viewModel.parseAmount(field.getText().toString()), 0.0);
        assertEquals(Boolean.TRUE, viewModel.amountValid.getValue());
        assertEquals(Boolean.FALSE, viewModel.amountZero.getValue());

        // 2500001 is 25,000.01, one cent over the limit, so amountValid turns FALSE.
        field.setText("2500001");
        GatewayTestSupport.await(() -> Boolean.FALSE.equals(viewModel.amountValid.getValue()));
        assertEquals(Boolean.FALSE, viewModel.amountValid.getValue());

        // "0" sets amountZero to TRUE, and a zero amount is also not valid.
        field.setText("0");
        GatewayTestSupport.await(() -> Boolean.TRUE.equals(viewModel.amountZero.getValue()));
        assertEquals(Boolean.FALSE, viewModel.amountValid.getValue());
    }
}
