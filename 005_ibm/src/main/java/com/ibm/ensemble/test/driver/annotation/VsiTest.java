package com.ibm.ensemble.test.driver.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Like a JUnit Test, but for use by the vsi driver.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface VsiTest {
	/**
	 * Every use must supply this value, since no default is declared.
	 */
	public int index();
}
