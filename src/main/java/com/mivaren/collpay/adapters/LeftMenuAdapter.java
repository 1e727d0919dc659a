package com.mivaren.collpay.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.mivaren.collpay.R;
import com.mivaren.collpay.models.LeftMenu;

import java.util.List;

/**
 * Drawer menu adapter. Rows are reused through a ViewHolder kept in the view's tag.
 */
public class LeftMenuAdapter extends BaseAdapter {
    private Context context;
    private List<LeftMenu> menuItems;

    public LeftMenuAdapter(Context context, List<LeftMenu> menuItems) {
        this.context = context;
        this.menuItems = menuItems;

    }

    @Override
    public int getCount() {
        return menuItems.size();
    }

    @Override
    public Object getItem(int i) {
        return menuItems.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the row id.
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {

        ViewHolder viewHolder;

        // Title and icon are set only when a row is first inflated.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.list_single_item, viewGroup, false);
            viewHolder = new ViewHolder();

            viewHolder.titleView = convertView.findViewById(R.id.nav_textview);
            viewHolder.countView = convertView.findViewById(R.id.tv_message_count);
            viewHolder.iconView = convertView.findViewById(R.id.nav_imageview);

            viewHolder.titleView.setText(menuItems.get(i).getTitle());
            viewHolder.iconView.setImageResource(menuItems.get(i).getIcon());

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();

        }

        // The badge is refreshed on every bind. A count above zero is shown as text, e.g. 3 shows
        // "3". Zero or a negative count hides it with GONE, so it takes no space.
        if (menuItems.get(i).getCount() > 0) {
            viewHolder.countView.setVisibility(View.VISIBLE);
            viewHolder.countView.setText(String.valueOf(menuItems.get(i).getCount()));
        } else {
            viewHolder.countView.setVisibility(View.GONE);
        }

        return convertView;

    }

    class ViewHolder {
        TextView titleView;
        TextView countView;
        AppCompatImageView iconView;

    }
}
