/*
 * Qualifier that tells one binding apart from others of the same type; it is kept at runtime.
 */
package com.elvitra.housekeeper.di.qualifier;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Documented
@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface HttpUrl {
}
