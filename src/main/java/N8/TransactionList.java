/*
 * Gson wrapper that reads a transactions array into Transaction2 items; the list stays null, not
 * empty, when the key is absent.
 */
package N8;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.List;

@Instrumented
public class TransactionList {

    @SerializedName("transactions")
    @Expose
    public List<Transaction2> transactions = null;

}
