package app.offers.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** Body of the member's offers request: one page of results in a language. */
public class CustomerOffersRequest {

    @SerializedName("resultsPerPage")
    @Expose
    private final int resultsPerPage;

    @SerializedName("pageNumber")
    @Expose
    private final int pageNumber;

    @SerializedName("lang")
    @Expose
    private final String lang;

    public CustomerOffersRequest(int resultsPerPage, int pageNumber, String lang) {
        this.resultsPerPage = resultsPerPage;
        this.pageNumber = pageNumber;
        this.lang = lang;
    }
}
