package com.mivaren.collpay.models.byod;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BYODResult {

    /**
     * The @SerializedName strings keep the "m_Item1" and "m_Item2" spelling while the accessors are getMItem1
     * and getMItem2; mItem1 holds the stipend, mItem2 the new phone.
     */
    @Expose
    @SerializedName("m_Item1")
    private ByodStipendIndividual mItem1;
    @Expose
    @SerializedName("m_Item2")
    private ByodNewCellPhone mItem2;

    public ByodStipendIndividual getMItem1() {
        return mItem1;
    }

    public void setMItem1(ByodStipendIndividual mItem1) {
        this.mItem1 = mItem1;
    }

    public ByodNewCellPhone getMItem2() {
        return mItem2;
    }

    public void setMItem2(ByodNewCellPhone mItem2) {
        this.mItem2 = mItem2;
    }
    }
