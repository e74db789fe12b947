package com.daltetra.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.daltetra.PassportMobileApp;
import com.daltetra.data.DataManager;

import javax.inject.Inject;

/**
 * Service that receives the shared DataManager when it is created. It offers no binding.
 */
public class SyncService extends Service {

    @Inject
    DataManager mDataManager;

    @Override
    public void onCreate() {
        super.onCreate();
        ((PassportMobileApp) getApplication()).getComponent().inject(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
