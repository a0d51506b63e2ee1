/*
 * Checks the transactions service against a session signed in on the replacement server. Each
 * asynchronous result is read through a GatewayTestSupport.Outcome, whose await returns the filled
 * outcome. The same service instance serves the list calls and is also handed to the card screen's
 * view model for the details load.
 */
package app.bank.transactions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import app.api.RequestUtil;
import app.auth.callbacks.ApiClient2;
import app.auth.callbacks.GatewayTestSupport;
import app.card.toggle.BankCardViewModel;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import ca.renlerix.retail.bank.card.transactions.networking.transactions.model.BankCardTransactionInfo;
import ca.renlerix.retail.bank.card.transactions.networking.transactions.model.BankTransactionsHistory;

import java.util.List;

import net.dralafen.NetworkLiveData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import transactions.TransactionsClientProvider;

/** Card transactions: a card's posted list and a posted one's details (the card screen's view model), one statement cycle's list, an unknown card's failure. */
@RunWith(RobolectricTestRunner.class)
public class CardTransactionsTest {

    @Test
    public void listsByCategoryAndStatementCycle() throws Exception {
        GatewayTestSupport.start();
        GatewayTestSupport.signIn("jane.doe", "Maple#2024");
        // The service as the card and dashboard injectors build it, over the app's gateway client
        BankTransactionsService service = (BankTransactionsService) new BankTransactionsServiceFactory(
                new TransactionsClientProvider(() -> new ApiClient2(new RequestUtil()))).get();

        // The raw ResultCallback casts let one Outcome type receive any result type; the value is
        // cast back to BankTransactionsHistory when it is read.
        GatewayTestSupport.Outcome posted = new GatewayTestSupport.Outcome();
        service.retrieveTransactionsByCategory("TR-1001", "POSTED", (app.callbacks.ResultCallback) posted);
        List<BankCardTransactionInfo> list = ((BankTransactionsHistory) posted.await().value).getTransactions();
        assertEquals(1, list.size());
        assertEquals("HARDWARE STORE 112", list.get(0).getMerchantName());
        assertEquals("2026-12-08", list.get(0).getTransDate());
        assertEquals("2026-12-09", list.get(0).getPostedDate());

        // Only the network LiveData and the transactions service are passed and the other eight
        // arguments are null; the test calls only loadTransactionDetails and reads the LiveData it
        // fills.
        BankCardViewModel model = new BankCardViewModel(new NetworkLiveData(ApplicationProvider.<Application>getApplicationContext()),
                null, null, service, null, null, null, null, null, null);
        model.loadTransactionDetails(list.get(0), "TR-1001");
        // transactionDetails holds a pair whose first element is the details; loading back at
        // false shows the request has finished.
        GatewayTestSupport.await(() -> model.transactionDetails.getValue() != null);
        assertEquals("APPROVED", model.transactionDetails.getValue().first.getResult());
        assertEquals("CAD", model.transactionDetails.getValue().first.getCurrencyCode());
        assertEquals(Boolean.FALSE, model.loading.getValue());

        GatewayTestSupport.Outcome cycle = new GatewayTestSupport.Outcome();
        // The statement cycle is chosen by a timestamp string, and its one transaction is not the
        // one on the posted list above.
        service.retrieveTransactions("TR-1001", "2026-12-03T00:00:00Z", (app.callbacks.ResultCallback) cycle);
        List<BankCardTransactionInfo> statement = ((BankTransactionsHistory) cycle.await().value).getTransactions();
        assertEquals(1, statement.size());
        assertEquals("2026-11-20", statement.get(0).getTransDate());

        GatewayTestSupport.Outcome unknown = new GatewayTestSupport.Outcome();
        // A reference the server does not know fills the error and leaves the value null on the
        // same Outcome type.
        service.retrieveTransactionsByCategory("TR-9999", "POSTED", (app.callbacks.ResultCallback) unknown);
        assertNotNull(unknown.await().error);
        assertNull(unknown.value);
    }
}
