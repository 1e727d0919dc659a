/*
 * Serializable pair of BuHeadID and BuHeadName strings, with plain accessors and a toString.
 */
package com.mivaren.collpay.models;

import java.io.Serializable;

public class BuHeadList implements Serializable {
    private String BuHeadID;

    private String BuHeadName;

    public String getBuHeadID ()
    {
        return BuHeadID;
    }

    public void setBuHeadID (String BuHeadID)
    {
        this.BuHeadID = BuHeadID;
    }

    public String getBuHeadName ()
    {
        return BuHeadName;
    }

    public void setBuHeadName (String BuHeadName)
    {
        this.BuHeadName = BuHeadName;
    }

    /**
     * For id "7" and name "X" this gives "ClassBuList [BuHeadID = 7, BuHeadName = X]", and a null
     * field prints as "null".
     */
    @Override
    public String toString()
    {
        return "ClassBuList [BuHeadID = "+BuHeadID+", BuHeadName = "+BuHeadName+"]";
    }
}
