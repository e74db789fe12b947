/*
 * Runtime-retained qualifier that ApplicationComponent uses to mark the Context it exposes.
 */
package com.daltetra.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface ApplicationContext {
}
