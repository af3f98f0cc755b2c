package com.belbenia.common.core.http;

import android.content.Context;

import com.belbenia.common.R;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app's HTTP client. The server's address is the setting R.string.base_url; its REST API
 * listens on port 8088 there, its socket.io server on 8089 (SocketHelper).
 */
public class NetworkManager {

    public static String baseUrl = "http://127.0.0.1";

    private static NetworkManager instance;
    private final Retrofit retrofit;

    private NetworkManager() {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .build();
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl + ":8088/")
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /** Reads the server's address from the app's settings. */
    public static void init(Context context) {
        baseUrl = context.getString(R.string.base_url);
        instance = null;
    }

    public static synchronized NetworkManager instance() {
        if (instance == null) {
            instance = new NetworkManager();
        }
        return instance;
    }

    public <T> T create(Class<T> service) {
        return retrofit.create(service);
    }
}
