/*
 * TestGenerator declares no fields, constructors or methods.
 */
package com.ibm.ensemble.test.driver;

public class TestGenerator {
}
