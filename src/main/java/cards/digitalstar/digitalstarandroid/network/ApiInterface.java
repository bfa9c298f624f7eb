/*
 * Declares the Retrofit HTTP endpoints for device auth and logout, cluster lists, statistics
 * events, feedback, promo codes, offer activation, profile updates and a geo lookup. Each method
 * only builds a Call, and nothing is sent until the caller executes or enqueues it. Retrofit fills
 * path placeholders from the @Path arguments by name, and @FormUrlEncoded methods send their
 * @Field arguments as a form body.
 */
package cards.digitalstar.digitalstarandroid.network;

import cards.digitalstar.digitalstarandroid.model.ActivationsOfferModel;
import cards.digitalstar.digitalstarandroid.model.CheckDeviceModel;
import cards.digitalstar.digitalstarandroid.model.ClientId;
import cards.digitalstar.digitalstarandroid.model.ClusterResult;
import cards.digitalstar.digitalstarandroid.model.CountryLocation;
import cards.digitalstar.digitalstarandroid.model.ErrorCode;
import cards.digitalstar.digitalstarandroid.model.PromoCode;
import cards.digitalstar.digitalstarandroid.model.SuccessUpdateProfile;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface ApiInterface {

    /**
     * The whole relative path is the address, so the base URL alone decides which service answers.
     */
    @GET("{ip}")
    Call<CountryLocation> getGeoIp(@Path("ip") String ip);

    /**
     * Uses the same auth endpoint as the method below but sends only the fpr field.
     */
    @FormUrlEncoded
    @POST("auth")
    Call<ClientId> authOnlyFpr(@Field("fpr") String fpr);

    @FormUrlEncoded
    @POST("auth")
    Call<ClientId> auth(@Field("advId") String advId, @Field("fpr") String fpr);

    @FormUrlEncoded
    @POST("logout")
    Call<ClientId> logout(@Field("l") String clientId);

    @GET("auth/l/{client_id}")
    Call<CheckDeviceModel> checkClientId(@Path("client_id") String clientId);

    @GET("getClustersList/clientId/{clientId}/event/{event}")
    Call<ClusterResult> getClusterList(@Path("clientId") String clientId, @Path("event") String event);

    /**
     * Returns no body; the overload below adds clusterId as a third form field.
     */
    @FormUrlEncoded
    @POST("statevent")
    Call<Void> sendStatEvent(@Field("event") String event, @Field("clientId") String clientId);

    @FormUrlEncoded
    @POST("statevent")
    Call<Void> sendStatEvent(@Field("event") String event, @Field("clientId") String clientId, @Field("clusterId") int clusterId);

    /**
     * The leading slash makes this path resolve from the host root, dropping any path part of the
     * base URL.
     */
    @FormUrlEncoded
    @POST("/clientapi/feedback")
    Call<ErrorCode> postFeedback(@Field("subject") String subject, @Field("body") String body, @Field("clientId") String clientId, @Field("email") String email);

    @GET("activatePromoCode/promoCode/{promo_code}")
    Call<Void> activatePromoCode(@Path("promo_code") String promoCode);

    /**
     * Retrofit binds path values by name, so offerId can come first while filling the second
     * placeholder; the path keeps its trailing slash.
     */
    @GET("getActivations/clientId/{client_id}/offerId/{offer_id}/")
    Call<ActivationsOfferModel> getActivations(@Path("offer_id") Integer offerId, @Path("client_id") String clientId);

    @GET("getPromoCode/offerId/{offer_id}/clientId/{client_id}")
    Call<Void> getPromoCode(@Path("offer_id") String offerId, @Path("client_id") String clientId);

    @FormUrlEncoded
    @POST("updateClientProfile")
    Call<SuccessUpdateProfile> updateProfile(@Field("clientId") String clientId, @Field("email") String email, @Field("name") String name,
                                             @Field("surname") String surName);

    @GET("regeneratePromoCode/offerId/{offer_id}/clientId/{client_id}")
    Call<PromoCode> regeneratePromo(@Path("offer_id") Integer offer_id, @Path("client_id") String clientId);

    /**
     * This overload adds the banner as a third path segment; the one below omits it.
     */
    @GET("activateOffer/offerId/{offer_id}/clientId/{client_id}/bannerId/{banner_id}")
    Call<Void> activateOffer(@Path("offer_id") Integer offerId, @Path("client_id") String clientId,
                             @Path("banner_id") String bannerId);

    @GET("activateOffer/offerId/{offer_id}/clientId/{client_id}")
    Call<Void> activateOffer(@Path("offer_id") Integer offerId, @Path("client_id") String clientId);
}
