package app.zalletix.zpage.prodetails.adapter;

import android.widget.ImageView;

import app.zalletix.R;
import app.zalletix.common.utils.GlideNUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * The pictures chosen for the share poster, in the order they were picked (the grid's span
 * lookup sizes them).
 */
public class PosterAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public PosterAdapter(List<String> data) {
        super(R.layout.item_poster_img, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String url) {
        ImageView ivPic = helper.getView(R.id.iv_pic);
        GlideNUtils.loadImage(mContext, url, ivPic);
    }
}
