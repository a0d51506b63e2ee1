/*
 * Retrofit endpoint that posts a SignInResponse2 body to the triangleId sign-in route and returns
 * a Call of the same type.
 */
package app.signin.api

import ca.renlerix.retail.bank.signin.network.model.SignInResponse2
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface TriangleSignInApi {
    @POST("authorization/signin/triangleId")
    fun signInByTriangleId(@Body bankProfileDto: SignInResponse2): Call<SignInResponse2>
}
