/*
 * Wraps a response with an int Result, a message and a boolean error flag, and prints itself as
 * JSON through Gson.
 */
package com.mivaren.collpay.models;

import com.google.gson.Gson;

public class ResponseResultInteger
{
    private String Message;

    private boolean HasError;

    /**
     * Reads 0 until set, so a zero result and a missing one look the same.
     */
    private int Result;

    public String getMessage ()
    {
        return Message;
    }

    public boolean getHasError() {
        return HasError;
    }

    public int getResult ()
    {
        return Result;
    }

    public void setHasError(boolean HasError) {
        this.HasError = HasError;
    }

    public void setMessage (String Message)
    {
        this.Message = Message;
    }

    public void setResult (int Result)
    {
        this.Result = Result;
    }

    /**
     * Gson leaves out Message when it is null but always writes the two primitive fields.
     */
    @Override
    public String toString()
    {
        return new Gson().toJson(this);
    }
}
