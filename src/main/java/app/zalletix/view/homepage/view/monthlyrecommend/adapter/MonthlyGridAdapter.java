/*
 * Fills a recommended-stores grid: for each SalerModel it sets the store name, sizes the
 * background image from the screen width, and loads the background and the round logo through the
 * shared ImageLoader. A tap on the background opens a store dialog for that record's store id. The
 * adapter creates that dialog on the first tap and reuses it for every later tap.
 */
package app.zalletix.view.homepage.view.monthlyrecommend.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.view.dailog.OpenStoreDailog;
import app.zalletix.view.homepage.tradingAreaModel.SalerModel;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.u1city.module.base.BaseActivity;
import com.u1city.module.util.DisplayUtils;
import com.u1city.androidframe.common.text.StringUtils2;
import com.utils.image.ImageOptionsFactory;
import com.widget.RoundedImageView;
import com.chad.library.adapter.base.BaseViewHolder;
import com.widget.irecyclerview.RecycleBaseAdapter;

/**
 * 本月推荐 适配器
 */
public class MonthlyGridAdapter extends RecycleBaseAdapter<SalerModel> {

    private DisplayImageOptions roundOption;
    private DisplayImageOptions option;
    private OpenStoreDailog mOpenStoreDailog;

    public MonthlyGridAdapter(Context context) {
        super(context, R.layout.item_tradingarea_grid_store);

        // The logo uses the no-picture drawable as its fallback, and the background uses the store
        // background drawable.
        roundOption = ImageOptionsFactory.createOptions(R.drawable.ic_no_picture);
        option = ImageOptionsFactory.createOptions(R.drawable.store_with_logo_iv_bg);

    }

    @Override
    public void convertViewHolder(BaseViewHolder viewHolder, final SalerModel salerModel) {
        ImageView mIvStoreBg = (ImageView) viewHolder.getView(R.id.mIvStoreBg);
        RoundedImageView mRivStoreLogo = (RoundedImageView) viewHolder.getView(R.id.mRivStoreLogo);
        TextView mTvStoreTitle = (TextView) viewHolder.getView(R.id.mTvStoreTitle);

        if (!StringUtils2.isEmpty(salerModel.getStoreName())) {
            mTvStoreTitle.setText(salerModel.getStoreName());
        } else {
            // Set even when empty, because a reused holder would otherwise keep an earlier store's
            // name.
            mTvStoreTitle.setText("");
        }

        //动态控制宽高
        int displayWidth = DisplayUtils.getScreenWidth(mContext);
        // Half of the screen width left after 45 dp; e.g. 720 px at density 2 gives (720 - 90) / 2
        // = 315 px wide, and the height is set to 157 px.
        int iconMarginWidth = (displayWidth - DisplayUtils.dpToPx(mContext, 45)) / 2;
        ViewGroup.LayoutParams layoutParams = mIvStoreBg.getLayoutParams();
        layoutParams.height = iconMarginWidth / 2;
        layoutParams.width = iconMarginWidth;
        mIvStoreBg.setLayoutParams(layoutParams);

        ImageLoader.getInstance().displayImage(salerModel.getStoreUrl(), mIvStoreBg, option);
        ImageLoader.getInstance().displayImage(salerModel.getStoreLogo(), mRivStoreLogo, roundOption);
        mIvStoreBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOpenStoreDailog == null) {
                    // Built only once, on the first tap; mContext must be a BaseActivity or the
                    // cast throws.
                    mOpenStoreDailog = new OpenStoreDailog((BaseActivity) mContext);
                }
                // parseInt throws unless the store id is numeric text. The id is set before every
                // show because one dialog serves all items.
                mOpenStoreDailog.setStoreId(Integer.parseInt(salerModel.getStoreId()));
                mOpenStoreDailog.show();
            }
        });

    }


}
