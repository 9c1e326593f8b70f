/*
 * Sets up process-wide services when the app starts. It initialises Umeng analytics with automatic
 * page collection. It then builds an OkHttp client from ClientTrustManager, ClientHostnameVerifier
 * and 20-second timeouts, and swaps it into Glide so that GlideUrl image loads go through that
 * client. Last, it keeps the existing default uncaught-exception handler in a field and installs
 * CrashHandler in its place.
 */
package com.ralverel.toolbox.application;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.io.InputStream;
import java.security.SecureRandom;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import strings.StringLookup;

import ssl.ClientHostnameVerifier;
import ssl.ClientTrustManager;

import okhttp3.OkHttpClient;

import com.bumptech.glide.load.model.GlideUrl;

import support.CrashHandler;

public class Application extends android.app.Application {
    public static final int INITIAL_VALUE = 0;

    public Thread.UncaughtExceptionHandler defaultExceptionHandler;

    public void onCreate() {
        //友盟统计
        UMConfigure.init(this, StringLookup.lookup(""), StringLookup.lookup(""), 1, null);
        //页面采集模式
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        Registry registry = Glide.get(this).getRegistry();
        OkHttpClient okHttpClient;
        try {
            final TrustManager[] trustManagerArr = {new ClientTrustManager()};
            // The protocol name comes from StringLookup, and the context is seeded with a fresh
            // SecureRandom.
            final SSLContext instance = SSLContext.getInstance(StringLookup.lookup(""));
            instance.init(null, trustManagerArr, new SecureRandom());
            final SSLSocketFactory socketFactory = instance.getSocketFactory();
            final OkHttpClient.Builder builder = new OkHttpClient.Builder();
            // OkHttp takes the trust manager together with the socket factory built from it. The
            // cast throws if ClientTrustManager is not an X509TrustManager, and that exception
            // ends up in the catch below.
            builder.sslSocketFactory(socketFactory, (X509TrustManager) trustManagerArr[0]);
            //自定义hostnameVerifier
            builder.hostnameVerifier(new ClientHostnameVerifier());
            builder.connectTimeout(20L, TimeUnit.SECONDS);
            builder.readTimeout(20L, TimeUnit.SECONDS);
            okHttpClient = builder.build();
        } catch (Exception e) {
            // Any failure while building the client propagates out of onCreate, so the app does
            // not start with a half-configured Glide.
            throw new RuntimeException(e);
        }
        //Glide 通过该客户端加载图片
        registry.replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(okHttpClient));
        //全局异常捕获
        defaultExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
        // The previous handler is read into defaultExceptionHandler before being replaced, so it
        // is still reachable after CrashHandler takes over.
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));
        // The superclass onCreate runs only after analytics, Glide and crash handling are in
        // place.
        super.onCreate();
    }

    // the app's preferences, as HomeThreeFragment reads them; MainActivity sets them (this class is not started, README)
    public static android.content.SharedPreferences sharedPreferences;
}
