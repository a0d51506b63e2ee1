/*
 * Adapts an EncryptedFileStore result callback to a Consumer: when a UserIdCredential arrives,
 * only its user id string is passed to the wrapped consumer.
 */
package ca.renlerix.retail.dashboard.dashboard.home;

import app.biometric.EncryptedFileStore;

import credentials.UserIdCredential;

import java.util.function.Consumer;

public final class ResultConsumerAdapter implements EncryptedFileStore.ResultCallback<UserIdCredential> {

    // instance variables
    public final Consumer consumer;

    // constructor
    public ResultConsumerAdapter(Consumer consumer) {
        this.consumer = consumer;
    }

    /**
     * A null credential throws before the consumer is called.
     */
    @Override
    public final void onResult(UserIdCredential obj) {

        // get callback result
        String string = obj.getUserId();

        // pass it to the consumer
        this.consumer.accept(string);
    }

}
