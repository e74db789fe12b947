/*
 * Service-scoped component that fills SyncService's injected fields from ServiceModule and from
 * ApplicationComponent's exposed bindings.
 */
package com.daltetra.di.component;

import com.daltetra.di.PerService;
import com.daltetra.di.module.ServiceModule;
import com.daltetra.service.SyncService;

import dagger.Component;

@PerService
@Component(dependencies = ApplicationComponent.class, modules = ServiceModule.class)
public interface ServiceComponent {

    void inject(SyncService service);
}
