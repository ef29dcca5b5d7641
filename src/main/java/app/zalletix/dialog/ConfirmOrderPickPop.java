/*
 * Popup that shows the self-pickup store for an order, its address, the pickup time and the
 * store's distance from the customer. setDataPick takes the first self-pickup entry from a
 * ConfirmShopBean, while refreshData takes the values directly. Both build the store label and
 * pass the customer coordinates from App and the store coordinates to dadaShow, which measures the
 * distance and fills the three text views. The confirm button calls the ConfirmListener and then
 * closes the popup, while the close icon and the cancel button only close it.
 */
package app.zalletix.dialog;

import android.app.Activity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.zalletix.R;
import app.zalletix.common.App;
import app.zalletix.entity.resulte.ConfirmShopBean;
import app.zalletix.entity.resulte.ConfirmShopBean.StoreDeliveryInfoBean;
import app.draleria.bussinessutils.base.BasePopupWindow;
import app.draleria.bussinessutils.utils.ListUtils;
import app.draleria.bussinessutils.utils.SpannableStringUtil;
import app.draleria.bussinessutils.utils.StringUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tencent.map.geolocation.TencentLocationUtils;

import java.math.BigDecimal;

public class ConfirmOrderPickPop extends BasePopupWindow {
    @BindView(R.id.dialogParent)
    ConstraintLayout dialogParent;
    @BindView(app.zalletix.draleria.R.id.pickName)
    TextView pickName;
    @BindView(app.zalletix.draleria.R.id.pickAddress)
    TextView pickAddress;
    @BindView(app.zalletix.draleria.R.id.pickTime)
    TextView pickTime;
    private Activity activity;
    private Animation animation;
    private ConfirmListener confirmListener;

    /**
     * pop_in is loaded once here and replayed on dialogParent each time the popup is shown.
     */
    public ConfirmOrderPickPop(Activity context) {
        super(context, R.layout.dialog_confirm_pick, 0);
        activity=context;
        setOnDismissListener(context);
        //加载动画
        animation = AnimationUtils.loadAnimation(activity, R.anim.pop_in);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initView() {
        ButterKnife.bind(this,getContentView());

    }

    @OnClick({app.zalletix.draleria.R.id.disBt,app.zalletix.draleria.R.id.cancel,app.zalletix.draleria.R.id.confirm})
    void onClick(View view){
        switch (view.getId()){
            case app.zalletix.draleria.R.id.disBt:
            case app.zalletix.draleria.R.id.cancel:
                dismiss();
                break;
            case app.zalletix.draleria.R.id.confirm:
                // The listener runs before dismiss, while the popup is still showing. The field
                // starts null, so setConfirmListener must have been called before confirm is
                // pressed.
                confirmListener.confirmPick();
                dismiss();

                break;
        }
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        lightOff(activity);
        super.showAtLocation(parent, gravity, x, y);
        // dialogParent is filled only after ButterKnife has bound the content view, so the
        // animation is skipped while it is still null.
        if (animation!=null&&dialogParent!=null)
            dialogParent.startAnimation(animation);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (dialogParent!=null)
            dialogParent.clearAnimation();
    }

    public void setDataPick(ConfirmShopBean confirmShopBean,String time){
        StoreDeliveryInfoBean.StoreInfoBean storeInfoBean = confirmShopBean.getStoreDeliveryInfo().getStoreInfo();
        StoreDeliveryInfoBean.StoreDeliveryConfig storeDeliveryConfig= confirmShopBean.getStoreDeliveryInfo().getStoreDeliveryConfig();
        //拿自提门店第一个地址
        if (storeDeliveryConfig==null||ListUtils.isEmpty(storeDeliveryConfig.getSelfPickConfigVos()))
            return;
        StoreDeliveryInfoBean.StoreDeliveryConfig.SelfPickConfigVos selfPickConfigVosBean = storeDeliveryConfig.getSelfPickConfigVos().get(0);
        String name = selfPickConfigVosBean.getName();
        String address = selfPickConfigVosBean.getAddress();
        //自提门店名
        String shopName = "自提门店:"+(StringUtils.isEmpty(name)?storeInfoBean.getName():name);
        dadaShow(time,address,Double.valueOf(App.getContext().customerLat),Double.valueOf(App.getContext().customerLng)
                ,Double.valueOf(selfPickConfigVosBean.getLat())
                ,Double.valueOf(selfPickConfigVosBean.getLng()),shopName);

    }

    private void dadaShow(String time, String address,double longitude, double latitude,  double shopLatitude, double shopLongitude,String shopName) {
        double distance = TencentLocationUtils.distanceBetween(longitude, latitude, shopLatitude, shopLongitude);
        //距离
        int dis=(int) distance;
        String disShow="";
        // distance is treated as metres. Below 1000 it is truncated to whole metres, so 856.7
        // shows as 856m. From 1000 up it is divided by 1000 and rounded up to one decimal, so
        // 1234.5 becomes 1.3km and 1000.4 becomes 1.1km.
        if (dis<1000){
            disShow=dis+"m";
            disShow = "(距您"+disShow+")";
        }else{
            BigDecimal bigDecimal = new BigDecimal(distance);
            bigDecimal = bigDecimal.divide(new BigDecimal(1000), 1, BigDecimal.ROUND_UP);
            disShow=bigDecimal+"km";
            disShow = "(距您"+disShow+")";
        }
        shopName=shopName+disShow;
        // The span runs from the end of the original label to the end of the text, so only the
        // appended distance suffix is drawn in main_color.
        pickName.setText(SpannableStringUtil.getColoredText(shopName,activity.getResources().getColor(R.color.main_color),shopName.length()-disShow.length(),shopName.length()));
        pickAddress.setText(address);
        pickTime.setText("自提时间: "+time);
    }

    public void refreshData(String time,String shopName,String address,double lat,double lng){
        // Callers pass the bare store name; the label prefix is added here, as in setDataPick.
        shopName="自提门店:"+shopName;
        dadaShow(time, address, Double.valueOf(App.getContext().customerLat), Double.valueOf(App.getContext().customerLng), lat, lng, shopName);
    }

    public void setConfirmListener(ConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    public interface ConfirmListener{
        void confirmPick();
    }
}
