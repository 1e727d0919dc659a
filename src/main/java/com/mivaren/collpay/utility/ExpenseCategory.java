/*
 * Nine expense categories; values() returns them in declaration order, AirFare first.
 */
package com.mivaren.collpay.utility;

public enum ExpenseCategory {
    AirFare, Airfare_Luggage, Entertainment, Hotel, Mileage, Transportation, ITCharges, Meals, Others;
}
