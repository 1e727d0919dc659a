/*
 * Shows audit entries in a RecyclerView, one row per entry with its creating user, status and
 * creation date as plain text. The touch-listener methods take no part in gestures.
 */
package com.mivaren.collpay.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mivaren.collpay.R;
import com.mivaren.collpay.models.AuditList;

import java.util.ArrayList;

public class AuditListAdapter extends RecyclerView.Adapter<AuditListAdapter.AuditRowHolder> implements RecyclerView.OnItemTouchListener {

    private ArrayList<AuditList> auditList;

    /**
     * The context argument is not kept, and the list is stored without copying.
     */
    public AuditListAdapter(ArrayList<AuditList> aList, Context context) {
        this.auditList = aList;
    }

    public class AuditRowHolder extends RecyclerView.ViewHolder {

        TextView statusView, userView, dateView;

        public AuditRowHolder(View itemView) {
            super(itemView);

            statusView = itemView.findViewById(R.id.txtstatus);
            userView = itemView.findViewById(R.id.txtUser);
            dateView = itemView.findViewById(R.id.txtDate);
        }
    }

    @Override
    public AuditRowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each row uses the statustableitem layout, and the holder looks up its three text views
        // once.
        View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.statustableitem, parent, false);
        return new AuditRowHolder(item);
    }

    @Override
    public void onBindViewHolder(AuditRowHolder holder, int position) {

        // Binding only sets text, so a recycled row keeps no stale values beyond these three
        // fields.
        holder.userView.setText(auditList.get(position).getCrtd_user());
        holder.statusView.setText(auditList.get(position).getStatus());
        holder.dateView.setText(auditList.get(position).getCrtd_date());
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        // Returning false leaves every touch to the RecyclerView.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {

    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }

    @Override
    public int getItemCount() {
        // The count follows the stored list's current size.
        return auditList.size();
    }
}
