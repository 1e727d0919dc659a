/*
 * Builds the Retrofit clients used to reach the backend. Both factory methods attach a logging
 * interceptor that is verbose only in debuggable builds, plus an interceptor that adds a bearer
 * Authorization header taken from SessionManager on every request. createApi adds two-minute
 * timeouts and the RxJava2 call adapter and returns a ready ExpenseApi. createRetrofit returns a
 * plain Retrofit with the Gson converter, default timeouts and no Rx adapter.
 */
package com.mivaren.collpay.api;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.mivaren.collpay.ExpenseApplication;
import com.mivaren.collpay.utility.SessionManager;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

public class RetrofitClient {
    /**
     * Read once when the class loads, so later changes to the application's base URL don't reach
     * these fields or any new client.
     */
    private static final String baseUrl = ExpenseApplication.getBaseUrl();
    /**
     * Built by plain concatenation, so these URLs fall under the base URL only when it ends with a
     * slash.
     */
    public static final String policyUrl = baseUrl + "policy.html";
    public static final String helpUrl = baseUrl + "CollPayHelp.html";

    public static Retrofit createRetrofit(final Context context) {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        boolean debuggable = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        // BODY logs full request and response bodies; NONE logs nothing.
        loggingInterceptor.setLevel(debuggable ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);

        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        // Logging is added before the auth interceptor, so the logged request does not yet include
        // the Authorization header.
        httpClient.addInterceptor(loggingInterceptor);
        httpClient.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request.Builder builder = chain.request().newBuilder();
                // The token is read on each request, so a token stored after this client was built
                // is still used. addHeader appends, so a request that already has an Authorization
                // header ends up with two.
                builder.addHeader("Authorization", "bearer " + SessionManager.getInstance(context).getAccessToken());
                return chain.proceed(builder.build());
            }
        });

        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(baseUrl);
        builder.client(httpClient.build());
        builder.addConverterFactory(GsonConverterFactory.create());

        return builder.build();
    }

    public static ExpenseApi createApi(final Context context) {

        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        boolean debuggable = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        loggingInterceptor.setLevel(debuggable ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);

        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        // Two minutes each for connect, read and write, instead of OkHttp's ten-second defaults.
        httpClient.connectTimeout(2, TimeUnit.MINUTES);
        httpClient.readTimeout(2, TimeUnit.MINUTES);
        httpClient.writeTimeout(2, TimeUnit.MINUTES);
        httpClient.addInterceptor(loggingInterceptor);
        // header replaces any existing Authorization value, unlike addHeader in createRetrofit.
        httpClient.addInterceptor(chain -> chain.proceed(chain.request()
                .newBuilder()
                .header("Authorization", "bearer " + SessionManager.getInstance(context).getAccessToken())
                .build()));

        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.baseUrl(baseUrl);
        // Required for the Observable return types declared in ExpenseApi.
        retrofitBuilder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create());
        retrofitBuilder.client(httpClient.build());

        Retrofit retrofit = retrofitBuilder.build();
        return retrofit.create(ExpenseApi.class);
    }
}
