/*
 * Resizes and recolours the row's own itemView from a SpaceItemBean on each bind.
 */
package app.zalletix.view.newrecyclerview.adapter.viewholder;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import app.zalletix.model.javabean.customizedView.SpaceItemBean;
import app.zalletix.view.customizedView.BannerFactory;
import app.zalletix.view.newrecyclerview.bean.BaseDataBean;

/**
 * 模块之间的间隔：高度（750 宽设计稿上的像素）按屏幕宽度换算，背景色为模块给的颜色（"#RRGGBB"），
 * 颜色无效时透明。
 */
public class SpaceItemHolder {

    private final View itemView;

    public SpaceItemHolder(CustomViewHolder holder) {
        this.itemView = holder.itemView;
    }

    public void bindData(BaseDataBean<SpaceItemBean> data) {
        SpaceItemBean space = data == null ? null : data.getData();
        // The height is scaled as if the module were 750 design pixels wide; a missing bean gives
        // height 0, which collapses the gap.
        int height = space == null ? 0 : BannerFactory.getScaledHeight(itemView.getContext(), 750, space.getHeight());
        ViewGroup.LayoutParams lp = itemView.getLayoutParams();
        // Without existing layout params the height change is skipped and only the colour applies.
        if (lp != null) {
            lp.height = height;
            itemView.setLayoutParams(lp);
        }
        int color = Color.TRANSPARENT;
        if (space != null && !TextUtils.isEmpty(space.getBackgroundColor())) {
            try {
                // Trimming lets padded values such as " #FF0000 " parse; Color.parseColor throws
                // IllegalArgumentException on text it cannot read, which resets the colour to
                // transparent.
                color = Color.parseColor(space.getBackgroundColor().trim());
            } catch (IllegalArgumentException ignored) {
                color = Color.TRANSPARENT;
            }
        }
        itemView.setBackgroundColor(color);
    }
}
