/*
 * Shows one quick entry: an icon, a title and a message text. setIconData fills the icon and title
 * from a QuickIconBean and keeps the type and link id. On a tap, these go into a BaseModel for
 * CenterNavigator. Every call to setIconData or changeDynamicNum empties and hides the message
 * text, whatever count is passed.
 */
package app.zalletix.view.customizedView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.center.CenterNavigator;
import app.zalletix.model.javabean.homepage.QuickIconBean;
import app.zalletix.utils.StoreUtils;

import com.u1city.androidframe.common.FastClickGuard;
import com.u1city.androidframe.common.image.ImageLoader;
import com.u1city.androidframe.common.text.StringUtils2;
import com.u1city.businessframe.framework.model.javabean.BaseModel;
import com.u1city.module.base.BaseActivity;

/**
 * 快捷模块 -大模块里的子项
 */
public class QuickItemView extends RelativeLayout implements View.OnClickListener {

    private TextView quickTitleView;
    private ImageView quickLogoView;
    private TextView quickMessageView;
    /**
     * linkId and advertisementType are copied from the bean by setIconData and read back by
     * onClick.
     */
    private String linkId;
    private int advertisementType;
    public FastClickGuard fastClickAvoider = new FastClickGuard();
    private Context context;
    private int signPointNum;
    private String subUrl;

    public QuickItemView(Context context) {
        this(context, null);
    }

    public QuickItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QuickItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        final View rootView = LayoutInflater.from(context).inflate(R.layout.item_quick_view, this, true);
        quickLogoView = (ImageView) rootView.findViewById(R.id.item_quick_logo_iv);
        quickTitleView = (TextView) rootView.findViewById(R.id.item_quick_tv);
        quickMessageView = (TextView) rootView.findViewById(R.id.item_quick_message_tv);
        setOnClickListener(this);
        // A width of 0 leaves the logo's size limits untouched, so this call sets nothing.
        setImageWidth(0,0);
    }

    /**
     * 设置图片宽度
     */
    public void setImageWidth(int imageWidth,int imageHeight){
        if(imageWidth!=0){
            quickLogoView.setMaxWidth(imageWidth);
            quickLogoView.setMaxHeight(imageHeight);
        }
    }

    public void setIconData(QuickIconBean iconBean, int num, int signPointNum) {
        advertisementType = iconBean.getAdvertisementType();
        linkId = iconBean.getLinkId();
        subUrl = iconBean.getSubUrl();
        this.signPointNum = signPointNum;
        // Only a type 14 icon with signPointNum -1 uses the secondary image and title, each
        // falling back to the main one when empty; any other case uses the main url and title.
        if (iconBean.getAdvertisementType() == 14 && signPointNum == -1) {
            if (!StringUtils2.isEmpty(subUrl)) {  //有二级图片取二级图片
                ImageLoader.getInstance().loadImage(subUrl, quickLogoView);
            } else {
                ImageLoader.getInstance().loadImage(iconBean.getUrl(), quickLogoView);
            }
            if (!StringUtils2.isEmpty(iconBean.getSubTitle())) {  //有二级标题取二级标题，否则取快捷入口标题
                quickTitleView.setText(iconBean.getSubTitle());
            } else {
                quickTitleView.setText(iconBean.getTitle());
            }
        } else {
            ImageLoader.getInstance().loadImage(iconBean.getUrl(), quickLogoView);
            quickTitleView.setText(iconBean.getTitle());
        }
        changeDynamicNum(num);
    }

    public void changeDynamicNum(int num) {
        quickMessageView.setText("");
        quickMessageView.setVisibility(GONE);
    }

    @Override
    public void onClick(View v) {
        BaseModel homeItemCompose = new BaseModel();
        homeItemCompose.setType(advertisementType);
        homeItemCompose.setLinkId(linkId);
        // linkId serves as both the link id and the url of the model.
        homeItemCompose.setUrl(linkId);
        // The title sent is the shown text, so it is the secondary title when setIconData chose
        // it.
        homeItemCompose.setTitle(quickTitleView.getText().toString().trim());
        if (homeItemCompose.getStoreId() == 0) {
            homeItemCompose.setStoreId(StoreUtils.getStoreId(context));
        }
        // The constructor's context must be a BaseActivity, as the cast requires.
        CenterNavigator.navigate((BaseActivity) context, homeItemCompose);
    }


    public ImageView getQuickLogoView() {
        return quickLogoView;
    }

    /**
     * Swapping the field leaves the layout unchanged; later image loads and getQuickLogoView use
     * the new view.
     */
    public void setQuickLogoView(ImageView quickLogoView) {
        this.quickLogoView = quickLogoView;
    }


}
