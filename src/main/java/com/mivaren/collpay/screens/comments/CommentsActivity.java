/*
 * Shows a read-only list of expense comments passed in through the launching intent, under a fixed
 * header with a back button. onCreate binds the views, reads the list into a field, then fills the
 * header, wires the back button and attaches an adapter. The inner adapter reads that same field
 * for every row, so the list must be set before populateComments runs.
 */
package com.mivaren.collpay.screens.comments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mivaren.collpay.R;
import com.mivaren.collpay.models.ExpenseComment;

import java.util.List;

public class CommentsActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Log tag taken from the class's canonical name.
     */
    private final String tag = CommentsActivity.class.getCanonicalName();

    @BindView(R.id.tvHeader)
    TextView tvHeader;
    @BindView(R.id.btnBack)
    ImageView btnBack;

    private List<ExpenseComment> comments;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_comments);

        ButterKnife.bind(this);

        // The list arrives as a parcelable array list under "ipc_key_expense_comments" and is null
        // when the extra is absent.
        comments = getIntent().getParcelableArrayListExtra("ipc_key_expense_comments");

        showHeader();
        setBackListener();
        populateComments();
    }

    private void setBackListener(){
        btnBack.setOnClickListener(this);
    }

    private void showHeader(){
        tvHeader.setText(R.string.comments);
    }

    private void populateComments(){
        // A null or empty list leaves the ListView with no adapter, so no rows are shown.
        if(comments != null && !comments.isEmpty()){
            Log.e(tag, "Comment List size: " + comments.size());

            ListView listView = findViewById(R.id.lv_comments);

            listView.setAdapter(new CommentsAdapter());

        }
    }

    @Override
    public void onClick(View v) {

        // Only the back button has this activity as its click listener, so this check matches that
        // single view and closes the screen.
        if(v.getId() == R.id.btnBack){
            finish();
        }
    }

    /**
     * Adapter over the activity's comments field; count and items come straight from that list, so
     * each row reflects the list as it stands when the row is drawn.
     */
    private class CommentsAdapter extends BaseAdapter{

        @Override
        public int getCount() {
            return comments.size();
        }

        @Override
        public Object getItem(int position) {
            return comments.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // A new row is inflated on each call; passing parent with attachToRoot false gives the
            // row the parent's layout params without adding it to the parent.
            convertView = LayoutInflater.from(CommentsActivity.this).inflate(R.layout.list_row_expense_comment, parent, false);

            ExpenseComment comment = comments.get(position);

            TextView tvCommentTitle = convertView.findViewById(R.id.tv_comment_title);
            tvCommentTitle.setText(comment.getCommentTitle());

            TextView tvCommentDescription = convertView.findViewById(R.id.tv_comment_description);
            tvCommentDescription.setText(comment.getCommentDesc());

            return convertView;
        }
    }
}
