/*
 * Mutable holder of an amount and a date, both kept as strings, plus an int position.
 */
package com.mivaren.collpay.models;

public class CloneHeaderData {
    private String amount;
    private String date;

    public int getCloneObjectPosition() {
        return cloneObjectPosition;
    }

    public void setCloneObjectPosition(int cloneObjectPosition) {
        this.cloneObjectPosition = cloneObjectPosition;
    }

    /**
     * Declared after its accessors; as an int it reads 0 until setCloneObjectPosition is called.
     */
    private int cloneObjectPosition;


    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
