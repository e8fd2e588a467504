/*
 * Declares a public class with no fields or methods.
 */
package com.garvatia.cockeyesapp.api;

public class API {

}
