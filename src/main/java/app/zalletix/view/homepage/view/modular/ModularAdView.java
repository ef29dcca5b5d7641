/*
 * Shared base for the advertisement-picture home modules: it inflates the subclass layout once,
 * binds the module title and hands the module's inner list to the subclass to lay out. The call
 * order is getItemView (getLayoutId, then initViews), then setModel, which stores modularModel and
 * calls bindPictures. Subclasses size their pictures through pictureHeight and contentWidth and
 * display each one with showPicture, which also wires the click. Because pictureHeight reads
 * modularModel, it uses the module's own ratio only after setModel has stored the model.
 */
package app.zalletix.view.homepage.view.modular;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.center.CenterNavigator;
import app.zalletix.utils.ImageUrlUtil;
import app.zalletix.view.homepage.base.IDynamicRecyleItemView;
import app.zalletix.view.homepage.tradingAreaModel.HomeLinkModulesModel;
import app.zalletix.view.homepage.tradingAreaModel.TradingAreaBaseModel;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.u1city.androidframe.common.text.StringUtils2;
import com.u1city.businessframe.framework.model.javabean.BaseModel;
import com.u1city.module.util.DimensUtil;
import com.utils.image.ImageOptionsFactory;

import java.util.List;

/**
 * 广告图模块（modularType 0）的公共部分：模块标题、按设计尺寸算图片高度、显示图片并在点击时打开广告指向的内容。
 * 各样式（TypeZeroView ... TypeThreeView）只负责摆放图片。
 */
public abstract class ModularAdView implements IDynamicRecyleItemView {

    /** 没有给出设计尺寸时按 750 x 375 算 */
    private static final int DEFAULT_WIDTH = 750;
    private static final int DEFAULT_HEIGHT = 375;

    protected final Context context;
    protected final LayoutInflater inflater;
    protected View rootView;
    /**
     * Set by setModel; null before the first bind, in which case pictureHeight falls back to the
     * default size.
     */
    protected HomeLinkModulesModel<BaseModel> modularModel;
    /**
     * One option set shared by every picture this view shows, with the banner loading drawable as
     * placeholder.
     */
    protected final DisplayImageOptions imageOptions = ImageOptionsFactory.fromDrawable(R.drawable.list_loading_special_banner);
    private TextView titleView;
    /**
     * -1 until the first bind, so a first call with any real position never returns early.
     */
    private int lastPosition = -1;

    protected ModularAdView(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    /** 模块的布局，其中要有 id 为 modular_title 的标题 */
    protected abstract int getLayoutId();

    /** 布局创建后找出各控件 */
    protected abstract void initViews(View rootView);

    /** 显示模块的广告图 */
    protected abstract void bindPictures(List<BaseModel> pictures);

    @Override
    public View getItemView() {
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutId(), null);
            // Looked up before initViews; the layout must contain this id, since setModel uses
            // titleView without a null check.
            titleView = (TextView) rootView.findViewById(R.id.modular_title);
            initViews(rootView);
        }
        return rootView;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void setModel(TradingAreaBaseModel model, int position, boolean forceUpdate) {
        // The same position without forceUpdate keeps the current binding and skips bindPictures.
        if (lastPosition == position && !forceUpdate) {
            return;
        }
        lastPosition = position;
        // Makes sure the views exist before binding, in case the host calls setModel before
        // getItemView.
        getItemView();
        modularModel = (HomeLinkModulesModel<BaseModel>) model;
        if (StringUtils2.isEmpty(modularModel.getModularTitle())) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(modularModel.getModularTitle());
        }
        // The inner list is passed as is and may be null; both shown subclasses accept null.
        bindPictures(modularModel.getInnerModelList());
    }

    /**
     * 一张宽为 width 像素的图片的高度，按模块的设计宽高比；例如设计尺寸 750 x 300、宽 1080 时为 432
     */
    protected int pictureHeight(int width) {
        // A missing or non-positive design size is replaced by the default, so the divisor below
        // is never zero.
        int designWidth = modularModel != null && modularModel.getModularWidth() > 0 ? modularModel.getModularWidth() : DEFAULT_WIDTH;
        int designHeight = modularModel != null && modularModel.getModularHeight() > 0 ? modularModel.getModularHeight() : DEFAULT_HEIGHT;
        // Multiplying before dividing keeps precision, and integer division truncates: with the
        // default 750 x 375, width 1001 gives 375375 / 750 = 500.
        return width * designHeight / designWidth;
    }

    /** 屏幕宽度减去左右各 marginDp 的可用宽度 */
    protected int contentWidth(int marginDp) {
        // For example, if 5 dp converts to 15 px, a 1080-pixel screen leaves 1080 - 30 = 1050.
        return DimensUtil.getScreenWidth(context) - 2 * DimensUtil.dpToPx(context, marginDp);
    }

    /** 显示一张广告图，点击时按广告类型打开（CenterNavigator.navigate） */
    protected void showPicture(ImageView imageView, final BaseModel picture) {
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The URL goes through ImageUrlUtil.withSize with 750 whatever the cell size; CENTER_CROP
        // above fills the cell when the ratios differ.
        ImageLoader.getInstance().displayImage(ImageUrlUtil.withSize(picture.getPicUrl(), 750), imageView, imageOptions);
        // A new listener replaces any earlier one, so a reused ImageView opens only the picture
        // bound last.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CenterNavigator.navigate(context, picture);
            }
        });
    }
}
