/*
 * Binds a list of Result rows into RecyclerView items that show a number, subject, contact and
 * date, with an optional checkbox and delete button on each row. Checkbox changes are written
 * straight back into the shared Result objects, and getSelectedJournals later reads those flags to
 * build ContactJournals for the checked rows. Delete clicks go to the OnDeleteListener with the
 * position captured when the row was bound. The visibility flags set on the adapter are applied as
 * each row is bound.
 */
package com.mivaren.collpay.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.mivaren.collpay.R;
import com.mivaren.collpay.models.ContactJournals;
import com.mivaren.collpay.models.Result;
import com.mivaren.collpay.utility.CommonUtils;
import com.mivaren.collpay.viewCustoms.MyTextView;

import java.util.ArrayList;
import java.util.List;

public class JournalAdapter extends RecyclerView.Adapter<JournalAdapter.JournalViewHolder>
        implements RecyclerView.OnItemTouchListener {
    private OnDeleteListener deleteListener;
    private List<Result> results;
    /**
     * The same list instance is returned by every call to getSelectedJournals, which clears and
     * refills it each time.
     */
    private List<ContactJournals> selectedJournals = new ArrayList();
    /**
     * Read only in onBindViewHolder, so changing either flag affects a row only when that row is
     * bound again.
     */
    private boolean checkboxVisible = false;
    private boolean deleteVisible = false;


    /**
     * The Result list is kept by reference, so checkbox writes land in the caller's objects.
     */
    public JournalAdapter(List<Result> results, Context context, OnDeleteListener onDeleteListener) {
        this.results = results;
        deleteListener = onDeleteListener;
    }

    /**
     * Walks every row and builds a new ContactJournals for each Result whose checked flag is set,
     * with the expense type always set to Entertainment. For example, with three rows where only
     * the second is checked, the returned list holds one entry built from that row.
     */
    public List<ContactJournals> getSelectedJournals() {
        selectedJournals.clear();
        for (int i = 0; i < getItemCount(); i++) {
            if (results.get(i).getisChecked()) {
                ContactJournals contactJournals = new ContactJournals();
                contactJournals.setManagerID(results.get(i).getManager_ID());
                contactJournals.setUserid(results.get(i).getUserid());
                contactJournals.setJournalID(results.get(i).getSNO());
                contactJournals.setUserid(results.get(i).getUserid());
                contactJournals.setJournalID(results.get(i).getSNO());
                contactJournals.setSubject(results.get(i).getSubject());
                contactJournals.setCrtd_Date(results.get(i).getCrtd_Date());
                contactJournals.setContact(results.get(i).getContact());
                contactJournals.setExp_ID(results.get(i).getExpense_Item_Id());
                contactJournals.setExpense_Type("Entertainment");
                selectedJournals.add(contactJournals);
            }
        }
        return selectedJournals;
    }

    @Override
    public void onBindViewHolder(final JournalViewHolder journalViewHolder, final int position) {
        // SNO is shown with a leading hash, so an SNO of 42 appears as #42.
        journalViewHolder.serialNoView.setText(String.format("#%s", new Object[]{results.get(position).getSNO()}));
        journalViewHolder.subjectView.setText(results.get(position).getSubject());
        journalViewHolder.contactView.setText(results.get(position).getContact());
        journalViewHolder.dateView.setText(CommonUtils.toMonthDayYear(results.get(position).getCrtd_Date()));
        // Clearing the listener first matters for recycled holders: otherwise setChecked below
        // would fire the previous row's listener and write this row's state into another Result.
        journalViewHolder.checkBox.setOnCheckedChangeListener(null);
        journalViewHolder.checkBox.setChecked(results.get(position).getisChecked());
        // The tag carries the position so the checked-change listener can find which Result to
        // update.
        journalViewHolder.checkBox.setTag(Integer.valueOf(position));
        // INVISIBLE rather than GONE keeps the column's space, so the row layout doesn't shift
        // when the flags change.
        journalViewHolder.checkBox.setVisibility(checkboxVisible ? View.VISIBLE : View.INVISIBLE);
        journalViewHolder.deleteButton.setVisibility(deleteVisible ? View.VISIBLE : View.INVISIBLE);
        journalViewHolder.deleteButton.setOnClickListener(new android.view.View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Log.d("JournalAdapter", "Need to delete journal at position: " + position);
                if (deleteListener != null) {
                    // Passes the position captured at bind time; the listener decides what to do
                    // with it.
                    deleteListener.onDeleteClick(position);
                }
            }
        });
        journalViewHolder.checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            int position1 = (Integer) buttonView.getTag();
            if (isChecked) {
                JournalAdapter.this.results.get(position1).setisChecked(true);
                journalViewHolder.checkBox.setChecked(true);
            } else {
                journalViewHolder.checkBox.setChecked(false);
                JournalAdapter.this.results.get(position1).setisChecked(false);
            }
        });
    }

    @Override
    public JournalAdapter.JournalViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.journal_item, viewGroup, false);
        return new JournalViewHolder(inflate);
    }

    /**
     * Returning false passes every touch through to the RecyclerView's normal handling; the other
     * two touch callbacks do nothing.
     */
    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        return false;
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean z) {
    }

    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
    }

    @Override
    public int getItemCount() {
        return results.size();
    }

    public void setDeleteVisible(boolean deleteVisible) {
        this.deleteVisible = deleteVisible;
    }

    public void setCheckboxVisible(boolean checkboxVisible) {
        this.checkboxVisible = checkboxVisible;
    }

    class JournalViewHolder extends RecyclerView.ViewHolder {
        MyTextView contactView, dateView, serialNoView, subjectView;
        CheckBox checkBox;
        View deleteButton;

        JournalViewHolder(View view) {
            super(view);
            serialNoView = view.findViewById(R.id.txtsrno);
            subjectView = view.findViewById(R.id.txtsubjct);
            contactView = view.findViewById(R.id.txtcontct);
            dateView = view.findViewById(R.id.txtdate);
            checkBox = view.findViewById(R.id.chk_box);
            deleteButton = view.findViewById(R.id.delete_journal);
        }
    }

    public interface OnDeleteListener {
        void onDeleteClick(int pos);
    }
}
