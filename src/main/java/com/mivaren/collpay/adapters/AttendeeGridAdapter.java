/*
 * Shows a grid of AddName entries, each with a name and a delete button. The button's tag carries
 * the row position into a confirmation dialog, and confirming removes that entry from the list and
 * redraws the grid.
 */
package com.mivaren.collpay.adapters;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.mivaren.collpay.R;
import com.mivaren.collpay.models.AddName;
import com.mivaren.collpay.viewCustoms.MyButton;
import com.mivaren.collpay.viewCustoms.MyTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * This adapter class deals with GridView.
 */
public class AttendeeGridAdapter extends BaseAdapter {
  private Context context;
  private LayoutInflater inflater;
  /**
   * Kept by reference, so removals here also change the list the caller passed in.
   */
  private List<AddName> attendees = null;
  /**
   * One field reused by every getView call; it only points at the holder of the row being bound.
   */
  private GridViewHolder holder;

  public AttendeeGridAdapter(Context c, ArrayList<AddName> attendees1) {
    context = c;
    this.attendees = attendees1;
    inflater = LayoutInflater.from(context);
  }

  @Override public int getCount() {
    return attendees.size();
  }

  @Override public Object getItem(int i) {
    return attendees.get(i);
  }

  @Override public long getItemId(int i) {
    return i;
  }

  @Override public View getView(int i, View view, ViewGroup viewGroup) {

    if (view == null) {
      view = inflater.inflate(R.layout.list_item_grid_name, viewGroup, false);
      // View lookups run once per inflated row; recycled rows get their holder back from the tag.
      holder = new GridViewHolder();
      holder.nameView = view.findViewById(R.id.tvAttendeeName);
      holder.deleteButton = view.findViewById(R.id.btnDelete);
      holder.tagContainer = view.findViewById(R.id.llTag);
      view.setTag(holder);
    } else {
      holder = (GridViewHolder) view.getTag();
    }

    holder.nameView.setText(attendees.get(i).attendeesName);
    // The position is stored on the button and refreshed on every bind, so a recycled button
    // reports its current row, not the one it was first built for.
    holder.deleteButton.setTag(i);
    holder.deleteButton.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        int index = (int) view.getTag();

        showDeleteDialog(index, view);
      }
    });
    return view;
  }

  private void showDeleteDialog(final int index, View view) {
    new AlertDialog.Builder(view.getRootView().getContext(),
        android.R.style.Theme_DeviceDefault_Light_Dialog_Alert).setTitle("Delete")
        .setMessage("Are you sure you want to delete attendees ?")
        .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
          public void onClick(DialogInterface dialog, int which) {
            attendees.remove(index);
            // notifyDataSetChanged makes the grid rebind, so later entries shift down one place;
            // removing index 1 of 3 moves the old index 2 to index 1.
            notifyDataSetChanged();
          }
        })
        .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
          @Override public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
          }
        })
        .show();
  }

  public class GridViewHolder {
    private MyTextView nameView;
    private MyButton deleteButton;
    private LinearLayout tagContainer;
  }
}
