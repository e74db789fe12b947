package com.daltetra;

import android.app.Application;
import android.content.Context;
import android.graphics.drawable.PictureDrawable;

import com.androidnetworking.AndroidNetworking;
import com.bumptech.glide.Glide;
import com.caverock.androidsvg.SVG;
import com.daltetra.data.DataManager;
import com.daltetra.di.component.ApplicationComponent;
import com.daltetra.di.component.DaggerApplicationComponent;
import com.daltetra.di.module.ApplicationModule;
import com.daltetra.utils.svg.SvgDecoder;
import com.daltetra.utils.svg.SvgDrawableTranscoder;

import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import okhttp3.OkHttpClient;

/**
 * The application: builds the app-wide dependency graph and sets up networking and SVG image
 * loading before any screen starts.
 */
public class PassportMobileApp extends Application {

    private static final long NETWORK_TIMEOUT_SECONDS = 30;

    @Inject
    DataManager mDataManager;

    private ApplicationComponent mApplicationComponent;

    /**
     * The running app, reached from any of its contexts.
     */
    public static PassportMobileApp from(Context context) {
        return (PassportMobileApp) context.getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();

        mApplicationComponent = DaggerApplicationComponent.builder()
                .applicationModule(new ApplicationModule(this))
                .build();
        mApplicationComponent.inject(this);

        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(NETWORK_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(NETWORK_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .writeTimeout(NETWORK_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .build();
        AndroidNetworking.initialize(getApplicationContext(), okHttpClient);

        // Lets Glide load SVG images as PictureDrawable (Glide...as(PictureDrawable.class)).
        Glide.get(this)
                .getRegistry()
                .register(SVG.class, PictureDrawable.class, new SvgDrawableTranscoder())
                .append(InputStream.class, SVG.class, new SvgDecoder());
    }

    public ApplicationComponent getComponent() {
        return mApplicationComponent;
    }
}
