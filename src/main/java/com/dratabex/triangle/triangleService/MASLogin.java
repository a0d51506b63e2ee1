/*
 * Signs a user in through the MAS SDK and turns its result into VolleyCallback calls. login passes
 * the credentials to MASUser.login; on success the callback gets the user name, and on failure
 * onError inspects the exception's cause to pick a numeric code, which ErrorStatus turns into a
 * localized message. Causes that yield no code are reported with code 0 and a fixed message.
 */
package com.dratabex.triangle.triangleService;

import com.ca.mas.core.auth.AuthenticationException;
import com.ca.mas.core.error.TargetApiException;
import com.ca.mas.core.oauth.OAuthServerException;
import com.ca.mas.foundation.MASCallback;
import com.ca.mas.foundation.MASException;
import com.ca.mas.foundation.MASUser;
import com.dratabex.triangle.CTFSApplication;
import com.dratabex.triangle.R;
import com.dratabex.triangle.triangleInterface.VolleyCallback;

import java.util.List;
import java.util.Map;

public class MASLogin {
    /**
     * Returns immediately; the outcome arrives through callback from the MAS SDK, with the
     * password handed over as a char array built from the String.
     */
    public void login(String userID, String password, VolleyCallback callback) {
        MASUser.login(userID, password.toCharArray(), new MASCallback<MASUser>() {

            public void onSuccess(MASUser masUser) {
                // The second argument is the empty string here, as no cookies are passed on for
                // this call.
                callback.onSuccessResponse(masUser.getUserName(), "");
            }


            @Override
            public void onError(Throwable e) {
                int errorCode = 0;

                // A target API failure uses its HTTP response code; e.g. 401 has no case in
                // ErrorStatus and so yields the default error_json_tree text.
                if (e.getCause() instanceof TargetApiException) {
                    TargetApiException exception = ((TargetApiException) e.getCause());
                    exception.getResponse().getResponseMessage();
                    exception.getResponse().getBody();
                    errorCode = exception.getResponse().getResponseCode();
                    callback.onFailureResponse(ErrorStatus(errorCode), errorCode);
                }

                else if (e.getCause() instanceof OAuthServerException) {
                    // OAuth failures use the error code carried by the exception instead of an
                    // HTTP status.
                    OAuthServerException exception = ((OAuthServerException) e.getCause());
                    Object error = exception.getCause().getLocalizedMessage();
                    errorCode = exception.getErrorCode();
                    callback.onFailureResponse(ErrorStatus(errorCode), errorCode);
                }

                // The checks form one chain, so only a cause matching none of them reaches the
                // else branch.
                else if (e.getCause() instanceof AuthenticationException) {
                    AuthenticationException authenticationException = (AuthenticationException) e.getCause();
                    try {
                        // The server's error code is carried in the x-ctfs-err response header.
                        AuthenticationException rootException = (AuthenticationException) ((MASException) e).getRootCause();
                        Map<String, List<String>> s = rootException.getResponse().getHeaders();
                        List<String> ctfsErr = s.get("x-ctfs-err");
                        // Example: a header value list of ["852"] gives code 852 and the error_852
                        // text; a missing header, an empty list, a non-numeric value or a root
                        // cause of another type throws and lands in the catch below.
                        errorCode = Integer.parseInt(ctfsErr.get(0));
                        callback.onFailureResponse(ErrorStatus(errorCode), errorCode);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        // Every failure while reading the header collapses to the
                        // error_mas_exception text with code 0.
                        callback.onFailureResponse(CTFSApplication.getInstance().getActivityContext().getString(R.string.error_mas_exception), 0);
                    }
                } else {

                    Throwable error1 = ((MASException) e).getRootCause();
                    // Any other cause is reported with code 0 and the same error_json_tree text
                    // that ErrorStatus uses as its default.
                    callback.onFailureResponse(CTFSApplication.getInstance().getActivityContext().getString(R.string.error_json_tree), 0);
                }


            }
        });
    }

    /**
     * Maps the login error codes 850 to 855, 858, 860, 875, 878 to 883, 206 and 208 each to its
     * own string resource, read through the application's current activity context; any other
     * code, including HTTP statuses and 0, falls to the error_json_tree text.
     */
    public String ErrorStatus(int errorCode) {
        String errorMessage = "";

        switch (errorCode) {
            case 850: {
                errorMessage = CTFSApplication.getInstance().getActivityContext().getString(R.string.error_850);
                break;
            }

            case 851: {
                errorMessage = CTFSApplication.getInstance().getActivityContext().getString(R.string.error_851);
                break;
            }

            case 852: {
                errorMessage = CTFSApplication.getInstance().getActivityContext().getString(R.string.error_852);
                break;
            }

            case 853: {
                errorMessage = CTFSApplication.getInstance().getActivityContext().getString(R.string.error_853);
                break;
            }

            case 854: {
                errorMessage = CTFSApplication.getInstance().getActivityContext().getString(R.string.error_854);
                break;
            }

            case 855: {
                errorMessage = CTFSApplication.getInstance().getActivityContext().getString(R.string.error_855);
                break;
            }

            case 858: {
                errorMessage = CTFSApplication.getInstance().getActivityContext().getString(R.string.error_858);
                break;
            }

            case 860: {
                errorMessage = CTFSApplication.getInstance().getActivityContext().getString(R.string.error_860);
                break;
            }

            case 875: {
                errorMessage = CTFSApplication.getInstance().getActivityContext().getString(R.string.error_875);
                break;
            }

            case 878: {
                errorMessage = CTFSApplication.getInstance().getActivityContext().getString(R.string.error_878);
                break;
            }

            case 879: {
                errorMessage = CTFSApplication.getInstance().getActivityContext().getString(R.string.error_879);
                break;
            }

            case 880: {
                errorMessage = CTFSApplication.getInstance().getActivityContext().getString(R.string.error_880);
                break;
            }

            case 881: {
                errorMessage = CTFSApplication.getInstance().getActivityContext().getString(R.string.error_881);
                break;
            }

            case 882: {
                errorMessage = CTFSApplication.getInstance().getActivityContext().getString(R.string.error_882);
                break;
            }

            case 883: {
                errorMessage = CTFSApplication.getInstance().getActivityContext().getString(R.string.error_883);
                break;
            }

            case 208: {
                errorMessage = CTFSApplication.getInstance().getActivityContext().getString(R.string.error_208);
                break;
            }

            case 206: {
                errorMessage = CTFSApplication.getInstance().getActivityContext().getString(R.string.error_206);
                break;
            }


            default:
                errorMessage = CTFSApplication.getInstance().getActivityContext().getString(R.string.error_json_tree);
        }
        return errorMessage;
    }


}
