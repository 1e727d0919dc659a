/*
 * Holds attendee, job and review values as strings, filled either through the public fields or
 * from a JSON object. The no-argument constructor leaves every field null.
 */
package com.mivaren.collpay.models;

import android.util.Log;

import org.json.JSONObject;

public class AddName {

   public String id;
    public String user_id;
    public String job_title;
    public String posted_date;
    public String ratings_by_customer;
    public String review_text_by_customer;
    public String transporter_name;
    public String attendeesName;

    public AddName() {

    }

    public AddName(JSONObject attendeesList) {
        try {

            // optString returns its default fallback for a missing key instead of null. Fields
            // filled here are therefore non-null, unlike those of an instance made with the empty
            // constructor.
            attendeesName = attendeesList.optString("attendeesName");
            id = attendeesList.optString("id");
            user_id = attendeesList.optString("user_id");
            job_title = attendeesList.optString("job_title");
            posted_date = attendeesList.optString("posted_date");
            ratings_by_customer = attendeesList.optString("ratings_by_customer");
            review_text_by_customer = attendeesList.optString("review_text_by_customer");
            transporter_name = attendeesList.optString("transporter_name");

        } catch (Exception ex) {
            // Check Log cat write exception if error occur
            Log.e("Exception AddName model", ex.toString());
        }
    }
}
