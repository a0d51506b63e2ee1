/*
 * Base class for each wallet server call. execute runs the subclass's validateInputs and then
 * hands this object to a ServerCommunicator; a failure in either step goes to the callback
 * handler. handleResponse routes a reply by its code. Code 0 stores the session ID, lets
 * processResponse replace serviceResponse with a parsed object, and reports success. Code 15007
 * reports the system error message. Wallet-status codes, device codes and code 99 are reported as
 * fatal, and any other code is parsed as a server error body. Subclasses supply the action and
 * body, and may supply validation and parsing; the method defaults to POST.
 */
package com.dratabex.trianglelib.service;

import android.content.Context;
import android.content.res.Resources;

import com.dratabex.trianglelib.CallbackHandler;
import com.dratabex.trianglelib.R;
import com.dratabex.trianglelib.WalletException;
import com.dratabex.trianglelib.comms.HttpResponse;
import com.dratabex.trianglelib.comms.RequestHeader;
import com.dratabex.trianglelib.comms.ServerCommunicator;
import com.dratabex.trianglelib.entity.response.ServerExceptionRes;
import com.dratabex.trianglelib.internal.WalletContext;
import com.dratabex.trianglelib.service.wallet.ReloadService;
import com.dratabex.trianglelib.service.wallet.SignInService;
import com.dratabex.trianglelib.service.wallet.VerifyAnswerOnReloadService;
import com.dratabex.trianglelib.util.JsonUtils;
import com.dratabex.trianglelib.util.LoggerUtility;

import java.util.Map;

public abstract class Service implements IService {

    /**
     * Code 0 is the only value handleResponse treats as success, and 15007 is the only code
     * answered with the localized system message instead of the server's own text.
     */
    public static final int COMMS_ERROR_CODE = 15007;

    public static final int COMMS_SUCCESS_CODE = 0;

    /**
     * Used by execute to wrap any exception that is not a WalletException, keeping only its
     * message.
     */
    public static final int GENERAL_ERROR_CODE = 15006;

    public static final int IO_ERROR_CODE = 15005;

    public static final int NETWORK_ERROR_CODE = 15003;

    public static final int PROTOCOL_ERROR_CODE = 15004;

    protected CallbackHandler callBackHandler;

    protected Context context;

    protected Map<String, String> requestHeader;

    /**
     * Holds the value passed to handleOnSuccess. handleResponse first sets it to the raw body
     * text, and a subclass's processResponse may then replace it with a parsed object.
     */
    public Object serviceResponse = null;

    /**
     * Validation must come first, so a request that fails it never reaches the server. A
     * WalletException from either step is passed on unchanged. Any other exception becomes code
     * 15006 with its message, and the cause's type is lost.
     */
    public void execute() {
        try {
            validateInputs();
            new ServerCommunicator(this).connect();
        } catch (WalletException e) {
            callBackHandler.handleOnFailure(e, null);
        } catch (Exception e) {
            callBackHandler.handleOnFailure(new WalletException(GENERAL_ERROR_CODE, e.getMessage()), null);
        }
    }

    @Override
    public Map<String, String> getRequestHeaders() {
        RequestHeader headers = new RequestHeader();
        // Matching is by simple class name, not instanceof. So only those three exact classes get
        // getHeaderMap(true); a subclass of SignInService has a different simple name and gets
        // false.
        if (this.getClass().getSimpleName().equals(SignInService.class.getSimpleName())
                || this.getClass().getSimpleName().equals(VerifyAnswerOnReloadService.class.getSimpleName())
                || this.getClass().getSimpleName().equals(ReloadService.class.getSimpleName())) {
            return headers.getHeaderMap(true);
        }
        return headers.getHeaderMap(false);
    }

    @Override
    public void handleResponse(HttpResponse response) {
        try {
            Map<String, String> responseHeaders = response.getResponseHeaders();
            int responseCode = response.getResponseCode();
            String responseData = response.getResponse();
            // Setting the raw text first means a subclass that leaves processResponse alone, such
            // as MarkDefaultService, delivers the unparsed body to the success callback.
            serviceResponse = responseData;
            LoggerUtility.info("ResponseData", "responseCode=" + responseCode);
            if (responseCode == COMMS_SUCCESS_CODE) {
                // The session ID comes from the "sessionID" response header and is stored before
                // parsing. A reply without that header stores whatever the header map returns for
                // a missing key.
                WalletContext.getInstance().setSessionID(responseHeaders.get("sessionID"));
                processResponse(responseData);
                // An exception thrown by the success callback is printed here. Without this catch
                // it would reach the outer catch and fire handleOnFailure after handleOnSuccess
                // had already run.
                try {
                    callBackHandler.handleOnSuccess(serviceResponse);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
            } else if (responseCode == COMMS_ERROR_CODE) {
                // This depends on an application context having been set on WalletContext; if none
                // was set, this line throws, and the outer catch tries the same call again.
                Resources r = WalletContext.getInstance().getApplicationContext().getResources();
                WalletException we = new WalletException(Service.COMMS_ERROR_CODE, r.getString(R.string.errorMessgae_system));
                callBackHandler.handleOnFailure(we, null);
            } else if (alternateResponseHandled(response)) {
                WalletContext.getInstance().setSessionID(responseHeaders.get("sessionID"));
            } else {
                // For example, a code of 500 that is in neither map and is not 99 ends here. The
                // body is parsed for the server's own error code and message.
                handleServerException(responseData);
            }
        } catch (WalletException e) {
            // Catches a WalletException raised during parsing or validation inside
            // processResponse, and reports it with its own code and message.
            callBackHandler.handleOnFailure(e, null);
        } catch (Exception e) {
            // Any parse error becomes a COMMS_ERROR_CODE failure with the system
            // message. Only the printed stack trace keeps the original cause.
            e.printStackTrace();
            Resources r = WalletContext.getInstance().getApplicationContext().getResources();
            WalletException we = new WalletException(Service.COMMS_ERROR_CODE, r.getString(R.string.errorMessgae_system));
            callBackHandler.handleOnFailure(we, null);
        }

    }

    /**
     * The reported code is the one in the JSON body, not the response code. A body that cannot be
     * parsed throws here and ends in the COMMS_ERROR_CODE branch of handleResponse.
     */
    private void handleServerException(String responseData) {
        ServerExceptionRes serverExceptionRes = JsonUtils.fromJson(responseData, ServerExceptionRes.class);
        int errorcode = serverExceptionRes.getErrorCode();
        String errorMessage = serverExceptionRes.getErrorMessage();
        WalletException we = new WalletException(errorcode, errorMessage);
        callBackHandler.handleOnFailure(we, null);
    }

    /**
     * Returns true only after it has sent handleOnFatalFailure itself, so the caller must not
     * report the response again. For example, code 99 is treated as fatal whatever the two maps
     * contain.
     */
    private boolean alternateResponseHandled(HttpResponse response) {
        int responseCode = response.getResponseCode();
        String responseData = response.getResponse();

        // wallet status, device and server-to-server (99) errors are reported as fatal
        boolean delegateTypeResponse = WalletException.errorCodeMapWalletStatus.containsKey(responseCode);
        // Using or-assignment means a match in any one of the three checks is enough to make the
        // failure fatal.
        delegateTypeResponse |= WalletException.errorCodeMapDevice.containsKey(responseCode);
        delegateTypeResponse |= responseCode == 99;

        if (delegateTypeResponse) {
            ServerExceptionRes serverExceptionRes = JsonUtils.fromJson(responseData, ServerExceptionRes.class);
            int errorcode = serverExceptionRes.getErrorCode();
            String errorMessage = serverExceptionRes.getErrorMessage();
            WalletException we = new WalletException(errorcode, errorMessage);
            callBackHandler.handleOnFatalFailure(we, null);
            return true;
        }

        return false;
    }

    /**
     * The default does nothing, so serviceResponse stays the raw response string.
     */
    protected void processResponse(String response) {
        // set the respective response/error if any in here;
    }

    /**
     * The default performs no checks; subclasses override it to reject incomplete requests before
     * any connection is made.
     */
    protected void validateInputs() {
        // add input validations in this method override in its sub-class
    }

    /**
     * Sends the exception to the failure callback unchanged, with no second argument.
     */
    @Override
    public void handleException(WalletException response) {
        callBackHandler.handleOnFailure(response, null);
    }

    /**
     * Subclasses inherit POST unless they override this method.
     */
    @Override
    public String getMethod() {
        return "POST";
    }

}
