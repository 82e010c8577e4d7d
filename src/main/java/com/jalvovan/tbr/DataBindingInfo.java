/*
 * Declares an empty public class with no fields or methods.
 */
package com.jalvovan.tbr;

public class DataBindingInfo {

}
