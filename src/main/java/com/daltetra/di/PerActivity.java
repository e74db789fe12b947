/*
 * Runtime-retained scope on ActivityComponent, so its scoped bindings exist once per component
 * instance.
 */
package com.daltetra.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface PerActivity {
}
