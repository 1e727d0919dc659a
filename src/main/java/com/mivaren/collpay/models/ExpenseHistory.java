/*
 * Declares a class with no fields, methods or constructors of its own.
 */
package com.mivaren.collpay.models;

public class ExpenseHistory {
}
