/*
 * Holds the API key as a public, mutable static string shared app-wide.
 */
package com.mivaren.collpay.utility;

public class ApiKeys {
    public static String apiKey = "YOUR_API_KEY";
}
