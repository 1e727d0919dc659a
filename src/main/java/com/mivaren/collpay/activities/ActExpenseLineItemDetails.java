/*
 * Shows the expense detail layout under an "Expense Details" header. Its only behavior is the back
 * button, which closes the screen.
 */
package com.mivaren.collpay.activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivaren.collpay.R;

public class ActExpenseLineItemDetails extends Activity implements View.OnClickListener {

    private ImageView backButton;
    private TextView headerText;

    private void bindViews() {
        backButton = findViewById(R.id.btnBack);
        headerText = findViewById(R.id.tvHeader);
        headerText.setText("Expense Details");
        backButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == this.backButton) {
            onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_expense_item_detail);
        bindViews();
    }
}
