/*
 * Runs the order-detail screen's network requests and passes each result to the matching
 * OrderDetailContact.View callback. The points-order detail and deletion go through
 * OrderDialogObserver and its loading dialog, while the other requests use BSuccessObserver with
 * no dialog. The one piece of state is mSharePicUrl: getOrderDetails writes it from the first item
 * of the latest detail and shareClick reads it. Sharing therefore only builds a card after an
 * ordinary detail load has found a picture. Most handlers drop their result once the passed
 * activity is finishing, and several failure handlers stay silent.
 */
package app.zalletix.presenter.order;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import app.zalletix.R;
import app.zalletix.common.App;
import app.zalletix.common.LoginManager;
import app.zalletix.common.base.BaseNPresenter;
import app.zalletix.common.base.BaseObserver;
import app.zalletix.common.observable.BSuccessObserver;
import app.zalletix.center.BmpCenter;
import app.zalletix.center.ToastCenter;
import app.zalletix.dialog.SharePopDialog;
import app.zalletix.entity.resulte.DepositInfoBean;
import app.zalletix.entity.resulte.LoginResult;
import app.zalletix.entity.resulte.OrderDetailsBeanRequest;
import app.zalletix.entity.resulte.SelfPickBackTimeVo;
import app.zalletix.entity.resulte.ThirdDeliveryInfoBean;
import app.zalletix.entity.resulte.WriteStoreVo;
import app.zalletix.remote.NetFactory;

import com.bumptech.glide.Glide;

import java.util.HashMap;

/**
 * 订单详情页的请求：详情、定金信息、核销门店、删除、分享、自提退回时间、第三方配送信息。
 * 详情每次回到页面都会重新取，所以不显示加载框；删除等操作显示加载框。
 */
public class OrderDetailsPresenter extends BaseNPresenter {

    private OrderDetailContact.View mView;

    /**
     * 最近一次取到的详情中第一件商品的图片，分享小程序卡片时用
     */
    private String mSharePicUrl;

    public OrderDetailsPresenter(OrderDetailContact.View view) {
        this.mView = view;
    }

    /**
     * Fetches the detail with no loading dialog and, before handing it on, records the first
     * item's picture for sharing.
     */
    public void getOrderDetails(String orderNo, Activity activity) {
        NetFactory.SERVICE_API.getOrderDetails(orderNo)
                .subscribe(new BSuccessObserver<OrderDetailsBeanRequest>(this) {
                    @Override
                    public void onSuccess(OrderDetailsBeanRequest orderDetails) {
                        if (isGone(activity)) {
                            return;
                        }
                        // A null detail, a null item list and an empty list all skip the update,
                        // so mSharePicUrl keeps what an earlier call stored, or stays null.
                        if (orderDetails != null && orderDetails.getOrderItems() != null
                                && !orderDetails.getOrderItems().isEmpty()) {
                            mSharePicUrl = orderDetails.getOrderItems().get(0).getPicUrl();
                        }
                        mView.onOrderDetailsSuccess(orderDetails);
                    }

                    @Override
                    protected boolean onFail(String code, String message) {
                        // Errors reach the screen only while the activity is open; false is
                        // returned either way.
                        if (!isGone(activity)) {
                            mView.onError(message);
                        }
                        return false;
                    }
                });
    }

    /**
     * 积分兑换订单的详情：与普通订单同一个详情接口，结果同样交给 onOrderDetailsSuccess
     */
    public void getVipCadOrderDetails(String orderNo, Activity activity) {
        // Uses the same endpoint but through OrderDialogObserver, so a loading dialog is shown. It
        // never touches mSharePicUrl, so sharing from a points order has no picture unless
        // getOrderDetails also ran.
        NetFactory.SERVICE_API.getOrderDetails(orderNo)
                .subscribe(new OrderDialogObserver<OrderDetailsBeanRequest>(this, activity) {
                    @Override
                    public void onSuccess(OrderDetailsBeanRequest orderDetails) {
                        if (isGone(activity)) {
                            return;
                        }
                        mView.onOrderDetailsSuccess(orderDetails);
                    }
                });
    }

    /**
     * 定金预售订单的定金、尾款
     */
    public void getDepositInfo(String orderNo, Activity activity) {
        // There is no onFail override here, unlike the silent handlers further down.
        NetFactory.SERVICE_API.getDepositInfo(orderNo)
                .subscribe(new BSuccessObserver<DepositInfoBean>(this) {
                    @Override
                    public void onSuccess(DepositInfoBean depositInfoBean) {
                        if (isGone(activity)) {
                            return;
                        }
                        mView.onDepositInfoBeanSuccess(depositInfoBean);
                    }
                });
    }

    /**
     * 异业订单可核销的门店（按用户当前位置排距离）
     *
     * @param channelId    本渠道 id
     * @param storeNo      异业门店编号
     * @param difChannelId 异业渠道 id
     * @param commodityId  订单第一件商品
     */
    public void getWriteList(String channelId, String storeNo, String difChannelId, String commodityId,
                             Activity activity, int pageIndex, int pageSize) {
        // Parameters go out as a map. lng and lat are read from the app context when the call is
        // made, so the distances reflect the location stored at that moment.
        HashMap<String, Object> params = new HashMap<>();
        params.put("channelId", channelId);
        params.put("storeNo", storeNo);
        params.put("difChannelId", difChannelId);
        params.put("commodityId", commodityId);
        params.put("lng", App.getContext().customerLng);
        params.put("lat", App.getContext().customerLat);
        params.put("pageIndex", pageIndex);
        params.put("pageSize", pageSize);
        NetFactory.SERVICE_API.getStoreList(params)
                .subscribe(new BSuccessObserver<WriteStoreVo>(this) {
                    @Override
                    public void onSuccess(WriteStoreVo vo) {
                        // A null response, like a finishing activity, ends here without any
                        // callback.
                        if (isGone(activity) || vo == null) {
                            return;
                        }
                        mView.onWriteListSuccess(vo.getList());
                    }

                    // Failures are silent: the screen is not told and true is returned.
                    @Override
                    protected boolean onFail(String code, String message) {
                        return true;
                    }
                });
    }

    /**
     * 删除（不再显示）订单；服务端答 false 时提示失败
     */
    public void deleteOrder(String orderNo, Activity activity) {
        // The result must be Boolean.TRUE to count as deleted, so false and null both produce the
        // failure toast instead of onDeleteOrderSuccess.
        NetFactory.SERVICE_API.deleteOrder(orderNo)
                .subscribe(new OrderDialogObserver<Boolean>(this, activity) {
                    @Override
                    public void onSuccess(Boolean result) {
                        if (isGone(activity)) {
                            return;
                        }
                        if (Boolean.TRUE.equals(result)) {
                            mView.onDeleteOrderSuccess();
                        } else {
                            ToastCenter.init().showCenter("删除失败，请稍后重试");
                        }
                    }
                });
    }

    /**
     * 分享订单：弹出分享面板，小程序卡片带订单号和用户头像，封面用订单第一件商品的图片。
     * 图片还没取到时面板照样弹出，取到后才生成卡片。
     */
    public void shareClick(Activity activity, View anchor, String orderNo) {
        // Nothing is shown if the activity is finishing or there is no anchor view to place the
        // panel against.
        if (isGone(activity) || anchor == null) {
            return;
        }
        SharePopDialog sharePopDialog = new SharePopDialog(activity, R.style.PopAnim);
        sharePopDialog.setOnDismissListener(activity);
        sharePopDialog.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);

        // A missing user or avatar gives an empty string, so the shareHeaderImg parameter is still
        // present but empty rather than the text "null".
        LoginResult.CustomerInfoBean userInfo = LoginManager.getInstance().getUserInfo();
        String avatar = userInfo == null || userInfo.getAvatarUrl() == null ? "" : userInfo.getAvatarUrl();
        // The avatar is encoded except for ':' and '/', so its own ? & = # stay in this one parameter.
        String pagePath = "/pages/stores-list/stores-list?shareOrderNo=" + orderNo + "&shareHeaderImg=" + Uri.encode(avatar, ":/");
        // With no stored picture the method stops here, leaving the panel open with no
        // mini-program card built.
        if (TextUtils.isEmpty(mSharePicUrl)) {
            return;
        }
        // The picture loads asynchronously. The card is built only if a bitmap arrives while the
        // activity is still open, and it uses the pagePath captured above.
        BmpCenter.getBmpByUrl(Glide.with(activity), mSharePicUrl, new BaseObserver<Bitmap>() {
            @Override
            public void onNext(Bitmap bitmap) {
                if (bitmap != null && !isGone(activity)) {
                    sharePopDialog.buildWxMsg("", pagePath, "这些超值好物推荐给你，大家一起买", bitmap);
                }
            }
        });
    }

    /**
     * 自提订单超时未提的退回时间
     */
    public void getSelfPickBackTime(String orderNo) {
        // The result goes to the screen with no activity check, even when it is null; failures are
        // silent.
        NetFactory.SERVICE_API.getSelfPickBackTime(orderNo)
                .subscribe(new BSuccessObserver<SelfPickBackTimeVo>(this) {
                    @Override
                    public void onSuccess(SelfPickBackTimeVo vo) {
                        mView.onPickBackTimeSuccess(vo);
                    }

                    @Override
                    protected boolean onFail(String code, String message) {
                        return true;
                    }
                });
    }

    /**
     * 第三方配送的骑手信息；信息里没有电话时再单独取骑手电话
     */
    public void getThirdDeliveryInfo(String orderNo) {
        // Passes non-null rider info to the screen first. If its phone is empty, it then chains
        // getThirdPhone, so the phone arrives in a second callback.
        NetFactory.SERVICE_API.getThirdDeliveryInfo(orderNo)
                .subscribe(new BSuccessObserver<ThirdDeliveryInfoBean>(this) {
                    @Override
                    public void onSuccess(ThirdDeliveryInfoBean bean) {
                        if (bean == null) {
                            return;
                        }
                        mView.onThirdDeliveryInfoSuccess(bean);
                        if (TextUtils.isEmpty(bean.getPhone())) {
                            getThirdPhone(orderNo);
                        }
                    }

                    @Override
                    protected boolean onFail(String code, String message) {
                        return true;
                    }
                });
    }

    /**
     * 第三方配送骑手的联系电话
     */
    public void getThirdPhone(String orderNo) {
        // Failures are silent, so a rider without a phone may simply never produce
        // onThirdPhoneSuccess.
        NetFactory.SERVICE_API.thirdPhone(orderNo)
                .subscribe(new BSuccessObserver<String>(this) {
                    @Override
                    public void onSuccess(String phone) {
                        mView.onThirdPhoneSuccess(phone);
                    }

                    @Override
                    protected boolean onFail(String code, String message) {
                        return true;
                    }
                });
    }

    /**
     * True only for a non-null activity that is finishing; a null activity counts as still
     * present, so callers passing null always get their callbacks.
     */
    private static boolean isGone(Activity activity) {
        return activity != null && activity.isFinishing();
    }
}
