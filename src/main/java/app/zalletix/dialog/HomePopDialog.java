/*
 * Shows one promotional image popup, chosen from a list of HomePopModule entries so that an entry
 * the current customer has already seen today is skipped. setData goes through the list in order
 * and asks hasShowed about the first content item of each entry. hasShowed compares a cached key
 * with the customer ID, the item ID and the current date, and records a fresh entry whenever they
 * differ. The first item not yet shown goes to setImg, which stores it, sizes the image view and
 * loads the picture. A tap on the image then routes by the item's link, records a "pop_click"
 * event and dismisses the dialog.
 */
package app.zalletix.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.zalletix.R;
import app.zalletix.common.App;
import app.zalletix.common.Constants;
import app.zalletix.common.DecorationSecondSourceMap;
import app.zalletix.common.LoginManager;
import app.zalletix.entity.resulte.DecorationEntity;
import app.zalletix.entity.resulte.LoginResult;
import app.zalletix.presenter.ad.HomePopModule;
import app.zalletix.zpage.decoration.Decoration;
import app.zalletix.zpage.decoration.DecorationClickProxy;
import app.draleria.bussinessutils.base.BaseDialog;
import app.draleria.bussinessutils.utils.DateUtils;
import app.draleria.bussinessutils.utils.MapFactory;
import app.draleria.bussinessutils.utils.PicassoUtils;
import app.draleria.bussinessutils.utils.StringUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.buried.point.BPSDK;

import java.util.HashMap;
import java.util.List;

public class HomePopDialog extends BaseDialog {
    private Context mContext;
    /**
     * Content item picked by setImg. It stays null until then, and the image click handler reads
     * its link and ID.
     */
    private HomePopModule.PmContentListBean bean;
    @BindView(R.id.dialog_img)
    ImageView img;
    @BindView(R.id.dialog_close_iv)
    ImageView dialog_close_iv;

    public HomePopDialog(Context context) {
        super(context);
        mContext = context;
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_dialog, null);
        ButterKnife.bind(this,v);
        contentView(v).canceledOnTouchOutside(true);
    }

    public void setData(List<HomePopModule> data){
        if (data==null){
            return;
        }

        // The loop stops at the first entry that has not been shown, so later entries are neither
        // checked nor cached. Only element 0 of each entry's content list is used, so every list
        // needs at least one item.
        for (int i =0;i<data.size();i++){
            HomePopModule homePopModule = data.get(i);
            HomePopModule.PmContentListBean  pmContentListBean=  homePopModule.getPmContentList().get(0);
            //该帖子是否已经展示过
           boolean isShow = hasShowed(pmContentListBean);
            if (!isShow){//未展示过
                setImg(pmContentListBean);
                break;
            }
        }
    }

    /**
     * Returns true only when the item has an ID and the cached value for that ID equals customerId
     * + id + the current date string. For example, customer 42, item "7" and date string D give
     * "427" + D. In every other case it calls cacheHomePop before returning false, so a check also
     * records the item. It needs a logged-in user, because the result of getUserInfo is
     * dereferenced.
     */
    private boolean hasShowed(HomePopModule.PmContentListBean pmContentListBean) {
        LoginResult.CustomerInfoBean customerInfoBean = LoginManager.getInstance().getUserInfo();
        if (StringUtils.isEmpty(pmContentListBean.getId())||
                StringUtils.isEmpty(Constants.getHomePop(pmContentListBean.getId()))
                ||!Constants.getHomePop(pmContentListBean.getId()).equals(customerInfoBean.getCustomerId()+pmContentListBean.getId()+ DateUtils.getCurrentTimeDate())){
            Constants.cacheHomePop(String.valueOf(customerInfoBean.getCustomerId()),pmContentListBean.getId());
              return false;
        }else{
            return true;
        }

    }

    public void setImg(HomePopModule.PmContentListBean imgDetail) {
        bean = imgDetail;
        screenWidth();
        // Sizing runs first, then the image at the item's value is loaded into the resized view.
        PicassoUtils.loadNormalImage(mContext,imgDetail.getValue(),img);
    }
    /**
     * False when setData got null, got an empty list, or found only entries already shown today.
     * Showing the dialog in that state would leave bean null for the image click.
     */
    public boolean isCanShow(){
        return bean!=null;
    }

    /***
     * 适配屏幕宽度
     */
    private void screenWidth() {
        // Fills the screen width with dp_35 of padding on each side, and caps the height at five
        // times the width. For example, on a 1080 px wide screen the width is 1080 and the maximum
        // height is 5400.
        int mWidth = Decoration.screenWidth();
        ViewGroup.LayoutParams params = img.getLayoutParams();
        params.width = mWidth;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        img.setLayoutParams(params);
        img.setMaxWidth(mWidth);
        img.setPadding((int)App.getContext().getResources().getDimension(R.dimen.dp_35),
                0,(int)App.getContext().getResources().getDimension(R.dimen.dp_35),0);
        img.setMaxHeight(mWidth*5);

    }

    @OnClick({R.id.dialog_img, R.id.dialog_close_iv})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_img:
                // Copies only the link value and the link type into a DecorationDetail, so the
                // popup reuses the shared link-type routing.
                DecorationEntity.DecorationDetail detailBean = new DecorationEntity.DecorationDetail();
                        detailBean.setLinkValue(bean.getLinkValue());
                        detailBean.setLinkType(bean.getLinkType());

                DecorationClickProxy.getInstance().jumpByLinkType(v.getContext(), detailBean);
                HashMap<String, Object> map = MapFactory.ofObjectMap();
                map.put("弹窗ID", bean.getId());
                BPSDK.getInstance().track(mContext,"pop_click",map );
                // Sets the advertise-dialog-click flag on the shared DecorationSecondSourceMap
                // instance before the dialog closes.
                DecorationSecondSourceMap.Companion.getInstance().setAdvertiseDialogClick(true);
                dismiss();
                break;
            case R.id.dialog_close_iv:
                dismiss();
                break;
        }
    }
}
