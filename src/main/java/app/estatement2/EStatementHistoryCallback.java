/*
 * Turns a statement-history response into an EStatementHistoryInfo by mapping each history item
 * through EStatementItemsMapper, wrapping the resulting list in an EStatementHistoryDto and
 * handing the result to the CompositeCallback; failures are forwarded as received.
 */
package app.estatement2;

import androidx.annotation.NonNull;

import app.callbacks.CallbackFactory.CompositeCallback;
import app.callbacks.ResultCallback;

import app.statement.dto.HistoryItem;
import app.statement.dto.StatementHistoryResponse;

import ca.renlerix.bank.estatement.networking.model.EStatementHistoryDto;
import ca.renlerix.bank.estatement.networking.model.EStatementHistoryInfo;
import ca.renlerix.bank.estatement.networking.model.EStatementItems;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

@Instrumented
public final class EStatementHistoryCallback implements ResultCallback<StatementHistoryResponse> {

  public final CompositeCallback callback;


  public EStatementHistoryCallback(CompositeCallback callback) {
    this.callback = callback;
  }

  @Override
  public void onSuccess(StatementHistoryResponse response) {

    List<HistoryItem> items = response.statementHistoryResponse.historyItems;
    // A null item list becomes an empty list, so the caller always receives a history object: null
    // items yield a DTO with zero entries, while a list of three items yields three
    // EStatementItems in the same order.
    List<EStatementItems> collect = items == null ?
        Collections.emptyList() :
        items.stream().map(new EStatementItemsMapper()).collect(Collectors.toList());
    EStatementHistoryDto dto = new EStatementHistoryDto(collect);


    EStatementHistoryInfo statementHistoryInfo = new EStatementHistoryInfo(dto);
    callback.onSuccess(statementHistoryInfo);
  }

  @Override
  public void onFailure(@NonNull Throwable throwable) {
    callback.onFailure(throwable);

  }
}
