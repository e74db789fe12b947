/*
 * A Dagger module that keeps its constructor's Service but provides no bindings.
 */
package com.daltetra.di.module;

import android.app.Service;

import dagger.Module;

@Module
public class ServiceModule {

    private final Service mService;

    public ServiceModule(Service service) {
        mService = service;
    }
}
