/*
 * Holds string constants whose values equal their field names.
 */
package com.jalvovan.tbr.lhdke.utils;

public interface Contact {
    String exit="exit";
    String account="account";
    String password="password";
    String juese="juese";
    String isSetInfo="isSetInfo";
}
