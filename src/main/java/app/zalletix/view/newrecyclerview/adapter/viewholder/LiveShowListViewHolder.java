/*
 * Rebuilds a vertical list of inflated rows, one per LiveInfoBean, each time bindData runs. Old
 * rows are removed first.
 */
package app.zalletix.view.newrecyclerview.adapter.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.u1city.androidframe.common.image.ImageLoader;

import java.util.List;

import app.zalletix.R;
import app.zalletix.model.javabean.liveShow.LiveInfoBean;
import app.zalletix.view.newrecyclerview.bean.BaseDataBean;

/**
 * 直播模块：每场直播一行（封面、标题、时长和状态：1 直播中，2 回放，其他为预告）。
 * 这里只展示，不能在本应用里观看直播。
 */
public class LiveShowListViewHolder {

    private final LinearLayout container;
    private final TextView titleTv;

    public LiveShowListViewHolder(View itemView) {
        container = (LinearLayout) itemView.findViewById(R.id.live_show_container_ll);
        titleTv = (TextView) itemView.findViewById(R.id.live_show_title_tv);
    }

    @SuppressWarnings("unchecked")
    public void bindData(BaseDataBean data) {
        // Rows are removed before the check, so invalid data leaves the list empty, though the
        // title keeps its previous text.
        container.removeAllViews();
        if (data == null || !(data.getData() instanceof List)) {
            return;
        }
        titleTv.setText(data.getModularTitle() == null ? "直播" : data.getModularTitle());
        LayoutInflater inflater = LayoutInflater.from(container.getContext());
        // The data is only checked as a List; each element is cast to LiveInfoBean as the loop
        // reads it.
        for (LiveInfoBean live : (List<LiveInfoBean>) data.getData()) {
            // Inflated with attachToRoot false so the container's layout params apply; the row is
            // added explicitly at the end of the loop.
            View row = inflater.inflate(R.layout.item_live_show_row, container, false);
            ImageLoader.getInstance().displayImage(live.getLivePicUrl(), R.drawable.ic_default_rectangle,
                    (ImageView) row.findViewById(R.id.live_show_row_pic_iv));
            ((TextView) row.findViewById(R.id.live_show_row_title_tv)).setText(live.getLiveTitle());
            ((TextView) row.findViewById(R.id.live_show_row_hour_tv)).setText(live.getLiveHour());
            // Status 1 and 2 get their own labels; every other value, including 0, shows the
            // preview label.
            String status = live.getLiveStatus() == 1 ? "直播中" : live.getLiveStatus() == 2 ? "回放" : "预告";
            ((TextView) row.findViewById(R.id.live_show_row_status_tv)).setText(status);
            container.addView(row);
        }
    }
}
