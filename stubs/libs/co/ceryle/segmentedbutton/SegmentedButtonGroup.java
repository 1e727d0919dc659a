/*
 * Stand-in for co.ceryle's SegmentedButtonGroup, which is not served: a row of buttons (its child views
 * in the layout), one selected at a time; a tap selects the button and reports its position.
 */
package co.ceryle.segmentedbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class SegmentedButtonGroup extends LinearLayout {

    public interface OnClickedButtonPosition {
        void onClickedButtonPosition(int position);
    }

    private OnClickedButtonPosition onClickedButtonPosition;

    public SegmentedButtonGroup(Context context) {
        this(context, null);
    }

    public SegmentedButtonGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        child.setOnClickListener(v -> {
            int position = indexOfChild(v);
            for (int i = 0; i < getChildCount(); i++) {
                getChildAt(i).setSelected(i == position);
            }
            if (onClickedButtonPosition != null) {
                onClickedButtonPosition.onClickedButtonPosition(position);
            }
        });
        child.setSelected(getChildCount() == 1);
    }

    public void setOnClickedButtonPosition(OnClickedButtonPosition listener) {
        this.onClickedButtonPosition = listener;
    }
}
