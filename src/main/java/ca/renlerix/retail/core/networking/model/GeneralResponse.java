/*
 * Serializable response model that Gson fills from the JSON keys named on its fields, or that code
 * builds directly through static factories for local success or failure results. Callers read
 * status, error code and errors directly, while getMessage picks the first non-null of three text
 * fields.
 */
package ca.renlerix.retail.core.networking.model;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

@Deprecated(since = "Class should be refactored and migrated to Kotlin")
public class GeneralResponse implements Serializable {

    @Keep
    public GeneralResponse() {
        // Gson uses this no-arg constructor, so a payload without an "errors" key leaves an empty
        // list rather than null.
        errors = Collections.emptyList();
    }

    @SuppressWarnings("SameParameterValue")
    public static GeneralResponse of(@NonNull String status, @Nullable String message, @Nullable List<String> errors) {
        GeneralResponse response = new GeneralResponse();
        response.status = status;
        response.message = message;
        // Factory-built responses store the given list as is, so errors can be null here, unlike
        // the constructor's default.
        response.errors = errors;
        return response;
    }

    public static GeneralResponse newError(@Nullable String message, @Nullable List<String> errors) {
        return of("fail", message, errors);
    }

    public static GeneralResponse newSuccess() {
        // Passes null errors, so getErrors on a built success response returns null, not an empty
        // list.
        return of("success", null, null);
    }

    @SerializedName("errCode")
    @Expose
    private String errCode;

    @SerializedName("errors")
    @Expose
    private List<String> errors;

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("description")
    @Expose
    private String description;

    @SerializedName("log-message")
    @Expose
    private String logMessage;

    @SerializedName("status")
    @Expose
    private String status;

    public String getErrCode() {
        return errCode;
    }

    public List<String> getErrors() {
        return errors;
    }

    public String getMessage() {
        // Precedence is message, then log-message, then description; with only description set to
        // "x", logMsg becomes "x" and the method returns "x".
        String logMsg = this.logMessage == null ? this.description : this.logMessage;
        return this.message == null ? logMsg : this.message;
    }
    public String getStatus() {
        return status;
    }
}
