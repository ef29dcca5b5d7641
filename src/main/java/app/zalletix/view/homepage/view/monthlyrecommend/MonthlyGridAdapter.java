/*
 * Binds each SalerModel in a RecyclerView grid to a store card: the store name, a background image
 * sized from the screen width, and a round logo, both loaded through the shared ImageLoader.
 * Tapping the background opens a store dialog for that record's store id. One dialog is created
 * lazily and reused for every item the adapter binds.
 */
package app.zalletix.view.homepage.view.monthlyrecommend;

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

public class MonthlyGridAdapter extends RecycleBaseAdapter<SalerModel> {

    private DisplayImageOptions roundOption;
    private DisplayImageOptions option;
    private OpenStoreDailog mOpenStoreDailog;

    public MonthlyGridAdapter(Context context) {
        super(context, R.layout.item_tradingarea_grid_store);

        // roundOption, used for the logo, falls back to the no-picture drawable; option, used for
        // the background, falls back to the store background drawable.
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
            // Clearing the text matters because holders are reused, so a nameless store would
            // otherwise show a previous store's name.
            mTvStoreTitle.setText("");
        }

        //动态控制宽高
        int displayWidth = DisplayUtils.getScreenWidth(mContext);
        // Two cards share the screen width minus 45 dp; e.g. 1080 px at density 3 leaves (1080 -
        // 135) / 2 = 472 px wide, and the height is half that, 236 px.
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
                    // Created on the first tap only; mContext must be a BaseActivity or the cast
                    // throws.
                    mOpenStoreDailog = new OpenStoreDailog((BaseActivity) mContext);
                }
                // The store id must be numeric text, or parseInt throws. Because the dialog is
                // shared, the id is set again before each show.
                mOpenStoreDailog.setStoreId(Integer.parseInt(salerModel.getStoreId()));
                mOpenStoreDailog.show();
            }
        });

    }


}
