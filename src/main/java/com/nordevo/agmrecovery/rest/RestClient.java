/*
 * Builds the Retrofit ApiInterface on the first getClient call and hands the same instance out
 * afterwards. It uses OkHttp with long timeouts and a lenient Gson converter.
 */
package com.nordevo.agmrecovery.rest;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RestClient {

    /**
     * Read only when the client is first built, so changing it later does not affect the cached
     * interface.
     */
    public static String baseUrl = "https://recovery-api.example";

    public static ApiInterface apiInterface;

    public static ApiInterface getClient() {
        if (apiInterface == null) {

            OkHttpClient.Builder httpClient = new OkHttpClient.Builder();

            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();

            httpClient.connectTimeout(5, TimeUnit.MINUTES).readTimeout(5, TimeUnit.MINUTES);

            OkHttpClient client = httpClient.build();
            // Lenient mode lets Gson accept slightly malformed JSON, such as unquoted names,
            // instead of failing.
            Gson gson = new GsonBuilder().setLenient().create();
            Retrofit retrofit = new Retrofit.Builder().baseUrl(baseUrl).
                    client(client)
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .build();

            apiInterface = retrofit.create(ApiInterface.class);
        }

        return apiInterface;
    }
}
