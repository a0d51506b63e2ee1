/*
 * A Gson model that maps the JSON keys Response, Department, ResponseSource and Date to private
 * fields, each marked @Expose.
 */
package app.response.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.Date

data class ClientResponseDto(

    @Expose
    @SerializedName("Response")
    private val responseText: String,

    @Expose
    @SerializedName("Department")
    private val department: String,

    @Expose
    @SerializedName("ResponseSource")
    private val responseSource: String,

    @Expose
    @SerializedName("Date")
    private val date: Date
)
