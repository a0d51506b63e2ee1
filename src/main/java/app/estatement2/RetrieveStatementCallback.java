/*
 * Converts a fetched StatementDocument into a RetrieveStatementInfo for the CompositeCallback and
 * forwards failures unchanged.
 */
package app.estatement2;

import androidx.annotation.NonNull;

import app.callbacks.CallbackFactory.CompositeCallback;
import app.callbacks.ResultCallback;

import app.statement.dto.StatementDocument;

import ca.renlerix.bank.estatement.networking.model.RetrieveStatementInfo;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class RetrieveStatementCallback implements ResultCallback<StatementDocument> {

  public final CompositeCallback callback;

  public RetrieveStatementCallback(CompositeCallback callback) {
    this.callback = callback;
  }

  @Override
  public void onSuccess(StatementDocument data) {
    // Arguments go in the order date, document key, encoding, then data payload; the payload is
    // passed through as received, with no decoding done here.
    RetrieveStatementInfo info = new RetrieveStatementInfo(data.statementDate, data.documentKey, data.encoding, data.data);
    callback.onSuccess(info);
  }


  @Override
  public void onFailure(@NonNull Throwable throwable) {
    callback.onFailure(throwable);
  }
}
