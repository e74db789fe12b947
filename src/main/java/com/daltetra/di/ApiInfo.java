/*
 * Runtime-retained qualifier, so bindings marked with it match only marked requests.
 */
package com.daltetra.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface ApiInfo {
}
