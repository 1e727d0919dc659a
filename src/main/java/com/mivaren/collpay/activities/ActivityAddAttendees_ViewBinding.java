/*
 * Looks up the four views of ActivityAddAttendees by id and stores them in its fields. Each lookup
 * fails if the view is missing or has another type, so a layout without any of these ids stops
 * binding at once.
 */
package com.mivaren.collpay.activities;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivaren.collpay.R;
import com.mivaren.collpay.viewCustoms.MyEditText;

public class ActivityAddAttendees_ViewBinding implements Unbinder {
  public ActivityAddAttendees_ViewBinding(ActivityAddAttendees target, View source) {
    target.mvAddAttendees = Utils.findRequiredViewAsType(source,
        R.id.mvAddAttendees, "field 'mvAddAttendees'", AppCompatImageView.class);
    target.etAddAttendees = Utils.findRequiredViewAsType(source,
        R.id.et_add_attendees, "field 'etAddAttendees'", MyEditText.class);
    target.AttendeesListView = Utils.findRequiredViewAsType(source,
        R.id.lv_attendees_list, "field 'AttendeesListView'", ListView.class);
    target.btnAddAttendees = Utils.findRequiredViewAsType(source,
        R.id.btnAddAttendees, "field 'btnAddAttendees'", Button.class);
  }

  /**
   * Does nothing, so the activity's view fields stay set after unbind is called.
   */
  @Override
  public void unbind() {
  }
}
