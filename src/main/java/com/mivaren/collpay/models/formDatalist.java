/*
 * Holds two parallel public static arrays of six entries each, where index i pairs a name in
 * nameArray with the drawable in drawableArray.
 */
package com.mivaren.collpay.models;

import com.mivaren.collpay.R;

public class formDatalist {

    public static String[] nameArray={"Travel","Hotel","It","Food","Transportation","Others"};

    public static Integer[] drawableArray={R.drawable.ic_airfare_luggage,R.drawable.ic_approved_lodging,R.drawable.ic_approved_it
            ,R.drawable.ic_personal_meals,R.drawable.ic_car_rent,R.drawable.ic_approved_others
    };


}
