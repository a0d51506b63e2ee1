/*
 * Turns a PromiseList reply into a PaymentPromisesDto for the wrapped callback, mapping each
 * Promise through PromiseInfoMapper. Failures pass straight through.
 */
package app.brilanix;

import androidx.annotation.NonNull;

import app.callbacks.ResultCallback;
import app.promises.PromiseList;

import ca.renlerix.bank.brilanix.networking.model.PaymentPromisesDto;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

public final class RetrievePaymentPromisesCallback implements ResultCallback {

  public final ResultCallback callback;

  public RetrievePaymentPromisesCallback(ResultCallback iResultCallback) {
    this.callback = iResultCallback;
  }

  @Override
  public final void onFailure(@NonNull Throwable th) {
    this.callback.onFailure(th);
  }

  @Override
  public final void onSuccess(Object obj) {
    PromiseList promiseList = (PromiseList) obj;
    Collection promises = promiseList.promises;

    // A null promises collection gives an empty list instead of failing on stream(). For example,
    // three promises yield three PromiseInfo items in the collection's iteration order.
    List list = promises == null ?
        Collections.emptyList() :
        (List) promises.stream()
            .map(new PromiseInfoMapper())
            .collect(Collectors.toList());

    this.callback.onSuccess(new PaymentPromisesDto(list));
  }
}
