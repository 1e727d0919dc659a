/*
 * Lists expense cards from Result entries, showing amount, start date, manager and a status
 * colour. Tapping a card opens ExpenseDetailsActivity, and the options icon opens a popup whose
 * clone item opens ExpenseDetailsClone. Both pass the manager email and the start date converted
 * to ISO form, and both return early without an internet connection.
 */
package com.mivaren.collpay.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPopupHelper;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.PopupMenu;

import com.mivaren.collpay.R;
import com.mivaren.collpay.activities.ExpenseDetailsClone;
import com.mivaren.collpay.models.Result;
import com.mivaren.collpay.screens.expense.details.ExpenseDetailsActivity;
import com.mivaren.collpay.utility.CommonUtils;
import com.mivaren.collpay.utility.ExpenseUtils;
import com.mivaren.collpay.viewCustoms.MyTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * This adapter class deals with ListView about grid card expense.
 */
public class ExpenseCardsAdapter extends BaseAdapter {

  private Context context;
  private LayoutInflater inflater;
  private List<Result> results = null;
  /**
   * Shared holder reference, reassigned on each getView call to the row being bound.
   */
  private CardViewHolder holder;

  public ExpenseCardsAdapter(Context context, ArrayList<Result> results) {
    this.context = context;
    this.results = results;

    inflater = LayoutInflater.from(context);
  }

  @Override public int getCount() {
    return results.size();
  }

  @Override public Object getItem(int i) {
    return results.get(i);
  }

  @Override public long getItemId(int i) {
    return i;
  }

  @Override public View getView(final int i, View view, ViewGroup viewGroup) {

    if (view == null) {
      view = inflater.inflate(R.layout.list_item_cards_others, viewGroup, false);
      holder = new CardViewHolder();
      holder.sectionLayout = view.findViewById(R.id.llSection);
      holder.dateText = view.findViewById(R.id.tvDate);
      holder.amountText = view.findViewById(R.id.tvAmount);
      holder.managerText = view.findViewById(R.id.tvManagerName);
      holder.submitDateText = view.findViewById(R.id.tvSubmitDate);
      holder.optionsIcon = view.findViewById(R.id.ivOptions);
      holder.statusView = view.findViewById(R.id.ivStatus);
      // Lookups happen once per inflated row; recycled rows get the holder back from the tag.
      holder.reportNoText=view.findViewById(R.id.tvReportNo);

      view.setTag(holder);
    } else {
      holder = (CardViewHolder) view.getTag();
    }

    final Result result = results.get(i);
    // The total gets a dollar sign prefix, so a total of 12.50 displays as "$12.50".
    holder.amountText.setText(String.format("$%s", result.getTotal_Amount()));
    holder.dateText.setText(CommonUtils.formatTimestampToMonthDate(result.getVou_Start_Date()));
    // Every card gets the same grey status colour whatever its status.
    holder.statusView.setBackgroundColor(Color.parseColor("#808080"));
    // An empty email, or one that is only the bare domain string, counts as no manager and shows
    // the not-available text; otherwise the domain is stripped from the trimmed address.
    if(result.getManager_EmailId().equalsIgnoreCase("")||result.getManager_EmailId().equalsIgnoreCase("@employer.example")){

      holder.managerText.setText(context.getString(R.string.na_text));
    }else{
      holder.managerText.setText(ExpenseUtils.removeEmailDomain( result.getManager_EmailId().trim()));
    }
    // Draft reports show the not-available text for both submit date and report number.
    if(result.getStatus().equalsIgnoreCase("draft")){
      holder.submitDateText.setText(context.getString(R.string.na_text));
      holder.reportNoText.setText(context.getString(R.string.na_text));
    }


    holder.sectionLayout.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view1) {

        // Without a connection the tap returns before any intent is built.
        if (!CommonUtils.checkInternetConnection(context)) {
          return;
        }
        Intent intent = new Intent(context, ExpenseDetailsActivity.class);
        // FLAG_ACTIVITY_NEW_TASK lets startActivity work when the context is not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The status extra is always "draft", whatever the result's own status.
        intent.putExtra("EXPENSE_STATUS", "draft");
        intent.putExtra("Manager_EmailId", result.getManager_EmailId());
        intent.putExtra("Vou_Start_Date",
            CommonUtils.toIsoDateFromTimestamp(result.getVou_Start_Date().trim()));
        context.startActivity(intent);
      }
    });

    // The row position rides on the icon's tag so the click handler, and then the popup, know
    // which result to clone.
    holder.optionsIcon.setTag(i);
    holder.optionsIcon.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(final View clickedView) {

        if (!CommonUtils.checkInternetConnection(context)) {
          return;
        }
        int index = (int) clickedView.getTag();

        showOptionsMenu(clickedView, index);
      }
    });

    return view;
  }

  private void showOptionsMenu(View view, final int index) {
    PopupMenu popup = new PopupMenu(context, view);
    popup.getMenuInflater().inflate(R.menu.menu_clone, popup.getMenu());

    MenuPopupHelper menuHelper;

    // MenuPopupHelper wraps the popup's menu so its icons can be forced visible; this helper, not
    // the popup, is what gets shown.
    menuHelper = new MenuPopupHelper(context, (MenuBuilder) popup.getMenu(), view);
    menuHelper.setForceShowIcon(true);

    popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
      public boolean onMenuItemClick(MenuItem item) {

        if ((item.getItemId() == R.id.menuClone)) {
          Intent intent = new Intent(context, ExpenseDetailsClone.class);
          intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
          intent.putExtra("EXPENSE_STATUS", "draft");
          intent.putExtra("Manager_EmailId", results.get(index).getManager_EmailId());
          intent.putExtra("Vou_Start_Date", CommonUtils.toIsoDateFromTimestamp(
              results.get(index).getVou_Start_Date().trim()));
          context.startActivity(intent);
        }
        // Returning true marks every item click as handled, including items other than clone.
        return true;
      }
    });
    menuHelper.show();
  }

  public class CardViewHolder {
    private LinearLayout sectionLayout;
    private TextView dateText;
    private TextView amountText;
    private TextView managerText;
    private TextView submitDateText;
    private AppCompatImageView optionsIcon;
    private View statusView;
    private MyTextView reportNoText;
  }
}
