/*
 * Wraps suspending network calls so they run on a given dispatcher and return a Result instead of
 * throwing. Caught exceptions end in one of three ways: a CdsException passes through unchanged, a
 * connectivity failure found by isNetworkError becomes NoInternetException, and anything else is
 * wrapped in a new CdsException. The Response-based overload also checks the HTTP outcome. On
 * success it maps the body through the Transformer. On failure it builds a CdsException with
 * toApiException, which parses the JSON error body with Gson.
 */
package ca.renlerix.retail.common.data.networking

import ca.renlerix.retail.common.data.networking.model.CdsErrorResponseDto
import cds.CdsErrorResponse
import app.errors.NoInternetException
import app.cds.CdsException
import java.io.InterruptedIOException
import java.net.HttpURLConnection
import java.net.SocketException
import java.net.UnknownHostException
import java.util.Locale
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import mapping.Transformer
import app.common.result.Result
import com.google.gson.Gson
import retrofit2.Response

/**
 * Runs block on dispatcher and wraps its return value in Result.Success. This overload only sees
 * thrown exceptions, never an HTTP error body, so failures that are neither CDS nor network errors
 * get a fixed CdsException with status -1 and error code "-1".
 */
public suspend fun <T> executeSafely(
    dispatcher: CoroutineDispatcher,
    block: suspend () -> T
): Result<T> = withContext(dispatcher) {
    return@withContext try {
        val response = block.invoke()
        Result.Success(response)
    } catch (e: Exception) {
        when {
            // CdsException is checked first so that one already thrown by block keeps its own
            // status and error code instead of being replaced.
            e is CdsException -> Result.Error(e)
            e.isNetworkError() -> Result.Error(NoInternetException())
            else -> {
                Result.Error(
                    CdsException(
                        httpResponseStatusCode = -1,
                        message = "executeSafely(\n" +
                                "  dispatcher: CoroutineDispatcher,\n" +
                                "  block: suspend () -> T\n" +
                                ") do not support error handling from body, to handle error use executeSafely(\n" +
                                "  dispatcher: CoroutineDispatcher,\n" +
                                "  mapper: MapTo<T, R>,\n" +
                                "  block: suspend () -> Response<T>\n" +
                                ")\n",
                        cdsErrorCode = "-1"
                    )
                )
            }
        }
    }
}

/**
 * A function to execute safely suspending API function with custom Result supported
 *
 * @param dispatcher the CoroutineDispatcher for thread switching
 * @param mapper maps the response body to the result value
 * @param block the suspend function to be called
 *
 * @return the Result which is success if request is successful else return error
 */
public suspend fun <T, R> executeSafely(
    dispatcher: CoroutineDispatcher,
    mapper: Transformer<T, R>,
    block: suspend () -> Response<T>
): Result<R> = withContext(dispatcher) {
    return@withContext try {
        val response = block.invoke()
        // isSuccessful covers 2xx codes; any other code goes to toApiException so the error body
        // can be read.
        if (response.isSuccessful) {
            // 204 and 205 responses have no body, so Unit is passed to the mapper in place of a
            // body.
            if (response.code() == HttpURLConnection.HTTP_NO_CONTENT || response.code() == HttpURLConnection.HTTP_RESET) {
                val responseBody = Unit as T
                Result.Success(mapper.transform(responseBody))
            } else {
                val responseBody = response.body()
                // Any other 2xx response with a null body, for example a 200 with no content, is
                // reported as an error carrying that status code.
                if (responseBody != null) {
                    Result.Success(mapper.transform(responseBody))
                } else {
                    Result.Error(CdsException(response.code(), "Body not present"))
                }
            }
        } else {
            Result.Error(response.toApiException())
        }
    } catch (e: Exception) {
        when {
            e is CdsException -> Result.Error(e)
            e.isNetworkError() -> Result.Error(NoInternetException())
            else -> {
                // Other exceptions get status 0, keeping the exception's message when it has one.
                Result.Error(CdsException(0, e.message ?: "executeSafely execution error"))
            }
        }
    }
}

/**
 * Builds a CdsException for a failed response. For example, a 404 with message "Not Found" gives
 * "Request was not successful. 404 Not Found.". When an error body exists, its fields are copied
 * into a CdsErrorResponse, and its error code is also passed as the CDS error code.
 */
public fun <T> Response<T>.toApiException(): CdsException {
    return try {
        val errorMessage = String.format(
            Locale.US,
            "Request was not successful. %d %s.",
            code(),
            message()
        )
        val errorResponse = errorBody()
        if (errorResponse != null) {
            // string() consumes the error body. A malformed body or a null parse result (failing
            // the !!) lands in the catch below, which keeps only the status code.
            val parsedError = Gson().fromJson(errorResponse.string(), CdsErrorResponseDto::class.java)!!
            CdsException(
                httpResponseStatusCode = code(),
                message = errorMessage,
                cdsResponse = CdsErrorResponse(
                    status = parsedError.getStatus(),
                    message = parsedError.getMessage(),
                    logMessage = parsedError.getLogMessage(),
                    errCode = parsedError.getErrCode(),
                    description = parsedError.getDescription(),
                ),
                parsedError.getErrCode()
            )
        } else {
            CdsException(httpResponseStatusCode = code(), message = errorMessage)
        }
    } catch (e: Exception) {
        CdsException(httpResponseStatusCode = code(), message = "Error while parsing error response.")
    }
}

// Connectivity failures that are reported as a missing internet connection
public fun Throwable.isNetworkError(): Boolean =
    this is SocketException || this is InterruptedIOException || this is UnknownHostException
