package app.triangle.actions;

import actions.model.RewardActionsResponse;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/** The loyalty API's earn actions (triangle actions) of a member. */
public interface TriangleActionService {

    @GET("loyalty/triangle-actions")
    Call<RewardActionsResponse> getTriangleActions(@Query("loyaltyId") String loyaltyId);
}
