/*
 * Controller for the store page's top section, which wraps an existing view rather than being a
 * View itself. initView finds the banner, logo, name and follow icon inside rootView and sets the
 * banner height from the screen width. setStoreData fills these views from a StoreAttentionBean
 * and connects the follow icon to an OnAttentionClick listener, so initView must run before it.
 * The followed flag set by setStoreData or setFollowed is the value reported to the listener on
 * each click.
 */
package app.zalletix.view.homepage;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.model.javabean.homepage.StoreAttentionBean;
import app.zalletix.view.newrecyclerview.bean.StoreDateBean;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.u1city.androidframe.common.image.ImageLoader;
import com.utils.image.ImageOptionsFactory;
import com.utils.ThrottledClickListener;
import com.u1city.androidframe.common.device.ScreenUtils;

/**
 * 门店的顶部广告，顶部背景及店名
 */
public class HomeStoreTopView {
    private View rootView;
    private Context context;

    private ImageView topBarImage, logoImage;
    private TextView nameText;
    private DisplayImageOptions topBarOptions = ImageOptionsFactory.createOptions(R.drawable.img_bg);
    private DisplayImageOptions logoOptions = ImageOptionsFactory.createOptions(R.drawable.list_loading_special_banner);

    private ImageView attentionImage;
    private OnAttentionClick attentionListener;
    private boolean followed = false;
    private StoreAttentionBean attentionBean;

    public HomeStoreTopView(View view) {
        context = view.getContext();
        this.rootView = view;
    }

    public View initView() {
        topBarImage = (ImageView) rootView.findViewById(R.id.iv_home_store_top_bar);
        logoImage = (ImageView) rootView.findViewById(R.id.iv_home_store_logo);
        nameText = (TextView) rootView.findViewById(R.id.tv_home_store_name);
        attentionImage = (ImageView) rootView.findViewById(R.id.mIvHomeStoreAttention);

        //头部图片适配
        ScreenUtils.getInstance().init(context);
        // The banner height is the screen width divided by 2.3 and truncated; for example, a width
        // of 1080 gives 469.56, which becomes 469 pixels.
        int topImageHeight = (int) (ScreenUtils.getInstance().getScreenWidth() / 2.3f);
        topBarImage.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, topImageHeight));
        topBarImage.requestLayout();
        return rootView;
    }

    public void setStoreData(StoreAttentionBean storeAttentionBean) {
        // A null bean is ignored, and the views keep whatever they showed before.
        if (null != storeAttentionBean) {
            attentionBean = storeAttentionBean;

            ImageLoader.getInstance().displayImage(attentionBean.getStoreUrl(), R.drawable.img_bg, topBarImage);
            ImageLoader.getInstance().displayImage(attentionBean.getStoreLogo(), R.drawable.list_loading_special_banner, logoImage);
            nameText.setText(attentionBean.getStoreName());

            // Only an isFollow value of 1 counts as followed. The icon drawable is set to level 1
            // when followed and level 0 otherwise.
            if (attentionBean.getIsFollow() == 1)
                followed = true;
            else
                followed = false;
            if (followed) {
                attentionImage.getDrawable().setLevel(1);
            } else {
                attentionImage.getDrawable().setLevel(0);
            }

            // The store id and the followed flag are read when the click happens, so a later
            // setFollowed or setStoreData changes what is reported. Clicks before a listener is
            // set are ignored.
            attentionImage.setOnClickListener(new ThrottledClickListener() {
                @Override
                public void onThrottledClick(View v) {
                    if (null != attentionListener)
                        attentionListener.onAttentionClick((ImageView) v, attentionBean.getStoreId(), followed);
                }
            });
        }
    }

    public View getView() {
        return rootView;
    }

    public void setOnAttentionClick(OnAttentionClick listener) {
        this.attentionListener = listener;
    }

    /**
     * Changes only the flag reported on the next click; the icon's drawable level stays as it is.
     */
    public void setFollowed(boolean follow) {
        followed = follow;

    }

    public interface OnAttentionClick {
        void onAttentionClick(ImageView view, int storeId, boolean followed);
    }

    /**
     * Converts the StoreDateBean into a StoreAttentionBean and follows the same path as the other
     * overload.
     */
    public void setStoreData(StoreDateBean storeBean) {
        setStoreData(new StoreAttentionBean(storeBean));

    }

}
