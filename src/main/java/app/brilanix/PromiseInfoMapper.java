/*
 * Converts one Promise into a PromiseInfo by copying its id, amount, date, editable flag, method
 * and paid flag in that order. An input that is not a Promise throws ClassCastException.
 */
package app.brilanix;

import app.promises.Promise;

import ca.renlerix.bank.brilanix.networking.model.PromiseInfo;

import java.util.function.Function;

public final class PromiseInfoMapper implements Function {

  @Override
  public Object apply(Object obj) {
    final Promise promise = (Promise) obj;

    return new PromiseInfo(
        promise.promiseId,
        promise.promiseAmount,
        promise.promiseDate,
        promise.isEditable,
        promise.promiseMethod,
        promise.promisePaid);
  }
}
