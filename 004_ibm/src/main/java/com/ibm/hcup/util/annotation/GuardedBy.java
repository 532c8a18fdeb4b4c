/*
 * Marks a method or field with a string naming what guards it; kept only in source.
 */
package com.ibm.hcup.util.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ ElementType.METHOD, ElementType.FIELD } )
@Retention(RetentionPolicy.SOURCE)
public @interface GuardedBy {
  String value();
}
