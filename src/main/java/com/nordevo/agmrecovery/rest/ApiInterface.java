/*
 * Declares the recovery server endpoints for Retrofit, which turns each method into a Call against
 * a path under adm_recovery/api, relative to the base URL set in RestClient. Reads pass the agent
 * id as a query parameter, writes send form-encoded fields, and each JSON body is parsed into the
 * named response type.
 */
package com.nordevo.agmrecovery.rest;

import com.nordevo.agmrecovery.model.CommonResponse;
import com.nordevo.agmrecovery.model.customer.CustomerResponse;
import com.nordevo.agmrecovery.model.dailyReport.DailyReportResponse;
import com.nordevo.agmrecovery.model.ledgerCustomervise.LedgerCustomerResponse;
import com.nordevo.agmrecovery.model.ledgerDatevise.LedgerDateResponse;
import com.nordevo.agmrecovery.model.login.LoginResponse;
import com.nordevo.agmrecovery.model.notification.NotificationResponse;
import com.nordevo.agmrecovery.model.outStandingDue.OutStandingDueResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ApiInterface {

    /**
     * Only login asks for JSON explicitly through the Accept header; email and password travel as
     * form fields in the POST body.
     */
    @Headers({"Accept: application/json"})
    @FormUrlEncoded
    @POST("adm_recovery/api/login")
    Call<LoginResponse> doLogin(@Field("email") String email, @Field("password") String password);

    /**
     * The agent id is appended as a query, so "7" gives customerList?agent_id=7.
     */
    @GET("adm_recovery/api/customerList")
    Call<CustomerResponse> getCustomer(@Query("agent_id") String agent_id);

    @GET("adm_recovery/api/notification")
    Call<NotificationResponse> getNotification(@Query("agent_id") String agent_id);

    @GET("adm_recovery/api/outstandingDue")
    Call<OutStandingDueResponse> getOutStandingDue(@Query("agent_id") String agent_id);

    /**
     * All amounts and the follow-up date go as strings, so callers format them before the call.
     */
    @FormUrlEncoded
    @POST("adm_recovery/api/addReceipt")
    Call<CommonResponse> addReceipt(@Field("user_id") String user_id, @Field("customer_id") String customer_id,
                                    @Field("amount_due") String amount_due, @Field("amount_received") String amount_received,
                                    @Field("followup_date") String followup_date, @Field("payment_mode") String payment_mode);

    @FormUrlEncoded
    @POST("adm_recovery/api/addRemarks")
    Call<CommonResponse> addRemark(@Field("id") String customer_id, @Field("remarks") String remarks,
                                   @Field("followup_date") String followup_date, @Field("user_id") String user_id,
                                   @Field("payment_mode") String payment_mode);

    @FormUrlEncoded
    @POST("adm_recovery/api/addCustomer")
    Call<CustomerResponse> addCustomer(@Field("name") String name, @Field("mobile") String mobile, @Field("address") String address,
                                       @Field("followup_date") String followup_date, @Field("user_id") String user_id,
                                       @Field("total_amount") String total_amount, @Field("payment_mode") String payment_mode,
                                       @Field("type") String type);

    @FormUrlEncoded
    @POST("adm_recovery/api/addCustomer")
    Call<CustomerResponse> editCustomer(@Field("name") String name, @Field("mobile") String mobile, @Field("address") String address,
                                        @Field("user_id") String user_id, @Field("type") String type, @Field("id") String id);

    /**
     * The device token is sent as a GET query together with the user id.
     */
    @GET("adm_recovery/api/devicetoken")
    Call<CommonResponse> updateDeviceToken(@Query("id") String id,@Query("device_token") String token);

    @GET("adm_recovery/api/dailyReport")
    Call<DailyReportResponse> getDailyReport(@Query("agent_id") String token);

    /**
     * Both ledger calls post to ledgerReport; this one sends the first argument as date_from and
     * the second as date_to, and parses the body as a date-based report.
     */
    @FormUrlEncoded
    @POST("adm_recovery/api/ledgerReport")
    Call<LedgerDateResponse> getLedgerDateVise(@Field("date_from") String token,@Field("date_to") String date_to);

    /**
     * The same endpoint with only customer_id, parsed into the per-customer ledger model.
     */
    @FormUrlEncoded
    @POST("adm_recovery/api/ledgerReport")
    Call<LedgerCustomerResponse> getLedgerCustomer(@Field("customer_id") String token);

}
