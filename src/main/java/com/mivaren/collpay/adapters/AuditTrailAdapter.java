/*
 * Renders audit trail entries as a chain of cards showing date, status and the creating user. The
 * status picks a colour and icon by keyword, falling back to the layout's own defaults captured
 * when the row is first inflated. An arrow links each card to the next, except on the last one.
 */
package com.mivaren.collpay.adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.appcompat.widget.AppCompatImageView;

import com.mivaren.collpay.R;
import com.mivaren.collpay.models.AuditList;
import com.mivaren.collpay.utility.CommonUtils;
import com.mivaren.collpay.viewCustoms.MyTextView;

import java.util.List;

public class AuditTrailAdapter extends BaseAdapter {
  /**
   * Shared across calls and only meaningful for the row currently being bound.
   */
  private AuditViewHolder holder;
  private Context context;
  private LayoutInflater inflater;
  private List<AuditList> auditList = null;

  public AuditTrailAdapter(Context context, List<AuditList> auditList) {
    this.context = context;
    this.auditList = auditList;

    inflater = LayoutInflater.from(context);
  }

  @Override public int getCount() {
    return auditList.size();
  }

  @Override public Object getItem(int i) {
    return auditList.get(i);
  }

  @Override public long getItemId(int i) {
    return i;
  }

  @Override public View getView(int position, View view, ViewGroup viewGroup) {

    if (view == null) {
      view = inflater.inflate(R.layout.card_details_audit_trails, viewGroup, false);
      holder = new AuditViewHolder();

      holder.statusText = view.findViewById(R.id.tvAuditTrailStatus);
      holder.dateText = view.findViewById(R.id.txtAuditDate);
      holder.managerText = view.findViewById(R.id.txtAuditManagerName);
      holder.statusIcon = view.findViewById(R.id.ivAuditTrailStatusImg);
      holder.arrowIcon = view.findViewById(R.id.ivAuditTrailArrow);
      // Defaults are read from the freshly inflated layout before any status changes them, so a
      // recycled row can be reset when its new status matches no keyword.
      holder.defaultStatusColors = holder.statusText.getTextColors();
      holder.defaultStatusIcon = holder.statusIcon.getDrawable();
      view.setTag(holder);
    } else {
      holder = (AuditViewHolder) view.getTag();
    }
    AuditList audit = auditList.get(position);
    holder.dateText.setText(CommonUtils.toDayMonthYear(audit.getCrtd_date()));
    // Lowercasing and trimming make the match case-insensitive, and contains lets extra words
    // surround the keyword.
    String status = audit.getStatus().toLowerCase().toString().trim();
    // Checks run in order and the first match wins; for "Approved - changed", "approved" matches
    // before "change" is reached, giving green and the approved icon.
    if (status.contains("submitted")) {
      holder.statusText.setTextColor(Color.parseColor("#04A339"));
      holder.statusIcon.setImageResource(R.drawable.audit_trail_submit);
    } else if (status.contains("approved")) {
      holder.statusText.setTextColor(Color.parseColor("#04A339"));
      holder.statusIcon.setImageResource(R.drawable.audit_trail_approved);
    } else if (status.contains("rejected")) {
      holder.statusText.setTextColor(Color.parseColor("#f15a24"));
      holder.statusIcon.setImageResource(R.drawable.audit_trail_reject);
    } else if (status.contains("flagged")) {
      holder.statusText.setTextColor(Color.parseColor("#f15a24"));
      holder.statusIcon.setImageResource(R.drawable.audit_trail_flags);
    } else if (status.contains("hold") || status.contains("change")) {
      holder.statusText.setTextColor(Color.parseColor("#f7931e"));
      holder.statusIcon.setImageResource(R.drawable.audit_trail_hold_user);
    } else if (status.contains("amount paid")) {
      holder.statusText.setTextColor(Color.parseColor("#04A339"));
      holder.statusIcon.setImageResource(R.drawable.audit_trail_paid);
    } else {
      holder.statusText.setTextColor(holder.defaultStatusColors);
      holder.statusIcon.setImageDrawable(holder.defaultStatusIcon);
    }
    // The original status string, not the lowercased one, is displayed.
    holder.statusText.setText(audit.getStatus());
    holder.managerText.setText(audit.getCrtd_user() + " |");

    // The arrow points to the next card, so it is hidden only on the last position; with three
    // entries, position 2 has no arrow while 0 and 1 show it. The else branch sets VISIBLE because
    // a recycled last row would otherwise stay hidden.
    if (position == (auditList.size() - 1)) {
      holder.arrowIcon.setVisibility(View.GONE);
    } else {
      holder.arrowIcon.setVisibility(View.VISIBLE);
    }

    return view;
  }

  public class AuditViewHolder {
    private MyTextView statusText;
    private MyTextView dateText;
    private MyTextView managerText;
    private AppCompatImageView statusIcon;
    private AppCompatImageView arrowIcon;
    private ColorStateList defaultStatusColors;
    private Drawable defaultStatusIcon;
  }
}
