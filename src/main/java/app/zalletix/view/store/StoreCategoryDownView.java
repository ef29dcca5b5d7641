/*
 * Builds the dropdown grid shown in StoreCategoryActivity's popup: one centred text cell per
 * category, three cells per horizontal row, then a divider line and an image. The cell at
 * currentItem is coloured red and the rest grey. Each cell carries its list index as its tag. A
 * click posts a CategorySelectEvent with that index on the default EventBus, for the activity to
 * act on.
 */
package app.zalletix.view.store;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.event.CategorySelectEvent;
import app.zalletix.store.model.StoreCategoryModel;

import com.utils.DensityUtils;
import com.u1city.androidframe.common.device.ScreenUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class StoreCategoryDownView extends LinearLayout {

    /**
     * One event object shared by every listener in this view; each click sets its position just
     * before posting it.
     */
    CategorySelectEvent event = new CategorySelectEvent();

    public StoreCategoryDownView(Context context, List<StoreCategoryModel> list, int currentItem) {
        super(context);
        initView(context, list, currentItem);
    }

    private void initView(Context context, List<StoreCategoryModel> list, int currentItem) {
        // Skips building anything in the layout editor preview.
        if (isInEditMode())
            return;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflates into this view, then uses the container inside it as the grid root and replaces
        // its children with the rows built below.
        View mContentView = inflater.inflate(R.layout.popupwindow, this);
        mContentView.setBackgroundColor(0xffffffff);
        LinearLayout mLlPopupwindow = (LinearLayout) mContentView.findViewById(R.id.mLlPopupwindow);
        // The container's own tag is the current index, so a tap on its empty area re-selects the
        // current page rather than changing it.
        mLlPopupwindow.setTag(currentItem);
        mLlPopupwindow.setOnClickListener(new ItemClickListener(mLlPopupwindow));
        mLlPopupwindow.setOrientation(LinearLayout.VERTICAL);
        ScreenUtils screenUtils = new ScreenUtils();
        screenUtils.init(context);
        // Each cell takes a third of the screen width, so three cells fill a row.
        LinearLayout.LayoutParams lp = new LayoutParams(screenUtils.getScreenWidth() / 3, LayoutParams.WRAP_CONTENT, 0);
        LinearLayout.LayoutParams lp2 = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 0);
        // Rows span the full width with 15dp above and 14dp below, converted to pixels for this
        // display.
        lp2.setMargins(0, DensityUtils.dp2px(context, 15), 0, DensityUtils.dp2px(context, 14));

        LinearLayout layout = new LinearLayout(context);
        layout.setLayoutParams(lp2);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.removeAllViews();
        mLlPopupwindow.setGravity(Gravity.CENTER);
        // With an empty list the loop body never runs, so the grid stays empty, with no divider or
        // image.
        mLlPopupwindow.removeAllViews();
        // three items per row; the last row is followed by a divider and an image
        for (int i = 0; i < list.size(); i++) {

            TextView tv = new TextView(context);
            tv.setText(list.get(i).getName());
            tv.setTag(i);
            tv.setLayoutParams(lp);
            tv.setGravity(Gravity.CENTER);
            tv.setTextColor(Color.parseColor("#666666"));
            tv.setTextSize(14);
            tv.setOnClickListener(new ItemClickListener(tv));
            layout.addView(tv);
            if (i == currentItem) {
                tv.setTextColor(Color.parseColor("#FF5252"));
            }

            // The last-item check comes before the row-break check. When the final item also
            // completes a row of three, that row is added once and no empty row follows. For
            // example, 5 items give rows [0,1,2] and [3,4], and 6 items give [0,1,2] and [3,4,5].
            if (i == list.size() - 1) {
                mLlPopupwindow.addView(layout);
                View vLine = new View(context);
                vLine.setBackgroundColor(Color.parseColor("#d2d2d2"));
                vLine.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, 1,1));
                mLlPopupwindow.addView(vLine);
                ImageView iv = new ImageView(context);
                iv.setImageResource(R.drawable.ic_vouchers_type_pic);
                LinearLayout.LayoutParams ivLp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 0);
                ivLp.setMargins(0, DensityUtils.dp2px(context, 11), 0, DensityUtils.dp2px(context, 11));
                iv.setLayoutParams(ivLp);
                mLlPopupwindow.addView(iv);
                return;
            }
            // Indexes 2, 5, 8 and so on close a row: the row is added and a fresh one with the
            // same layout params starts.
            if (i % 3 == 2) {
                mLlPopupwindow.addView(layout);
                layout = new LinearLayout(context);
                layout.setLayoutParams(lp2);
                layout.setOrientation(LinearLayout.HORIZONTAL);
                layout.removeAllViews();
            }
        }

    }

    /**
     * Reads the index from the tag of the view it was built with, not from the clicked argument,
     * so one class serves both the cells and the container. Every view given this listener has an
     * Integer tag for the cast to unbox.
     */
    public class ItemClickListener implements View.OnClickListener {
        View view;

        public ItemClickListener(View view) {
            this.view = view;
        }

        @Override
        public void onClick(View view) {
            event.setPosition((int) this.view.getTag());
            EventBus.getDefault().post(event);
        }
    }
}
