/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.ibm.ensemble.server.core.api.query;

class Relation$1 {}
