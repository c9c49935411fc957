/*
 * Declares the FarmBook API routes for Retrofit 1. Each route returns the raw Response, so the
 * caller reads the body itself. Login and code are form-encoded POSTs that send the phone; the
 * three lists are GETs with an idfermier query parameter.
 */
package net.elnelix.farmbook.service;

import retrofit.client.Response;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Query;

/**
 * Les routes de l'API FarmBook (Retrofit 1). Les listes sont demandées par identifiant de fermier.
 */
public interface Service {

    @FormUrlEncoded
    @POST("/login")
    Response Login(@Field("phone") String phone);

    @FormUrlEncoded
    @POST("/code")
    Response SetCode(@Field("phone") String phone, @Field("code") int code);

    @GET("/speculations")
    Response GetSpeculations(@Query("idfermier") String idfermier);

    @GET("/messages")
    Response GetMessages(@Query("idfermier") String idfermier);

    @GET("/alertes")
    Response GetAlertes(@Query("idfermier") String idfermier);
}
