package com.dratabex.trianglelib;

public interface CallbackHandler {
    void handleOnSuccess(Object data);

    /**
     * Handle the on failure for the Request.
     *
     * @param walletException Any error that occurred.
     * @param data            Additional data passed along with the failure.
     */
    void handleOnFailure(WalletException walletException, Object data);

    /**
     * This is kept apart from handleOnFailure, so implementations must handle both failure paths.
     */
    void handleOnFatalFailure(WalletException walletException, Object data);
}
