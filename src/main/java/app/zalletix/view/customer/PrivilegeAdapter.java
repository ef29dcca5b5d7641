/*
 * Renders the member level list and runs the upgrade-by-points flow. getView builds each row from
 * an AllPrivilegeBean, comparing it with the current level, points and growth value that the host
 * sets through setters. A single click listener routes by view id to the privilege detail dialog,
 * the points confirmation dialog or the growth rule page. Confirming calls upgradeVipLevel; on
 * success the host reloads and a gift dialog is picked by package count, with giftBtnEnable
 * carrying the multi-package case from the response to that dialog's dismiss listener. Every
 * dialog is created lazily and then reused.
 */
package app.zalletix.view.customer;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.api.ApiManager;
import app.zalletix.core.App;
import app.zalletix.core.AppSession;
import app.zalletix.model.javabean.customer.AllPrivilegeBean;
import app.zalletix.model.javabean.customer.GiftBean;
import app.zalletix.model.javabean.customer.GiftListBean;
import app.zalletix.presenter.H5.GroupIntroPresenter;
import app.zalletix.utils.StoreUtils;
import app.zalletix.view.coupon.NewCouponActivity;
import app.zalletix.view.customView.ConfirmDialog;
import app.zalletix.view.customView.SimpleCloseableDialog;
import app.zalletix.view.integral.IntegralParadiseActivity;

import com.android.volley.VolleyError;
import com.u1city.androidframe.common.FastClickGuard;
import com.u1city.androidframe.common.device.ScreenUtils;
import com.u1city.androidframe.common.toast.ToastUtils;
import com.u1city.androidframe.common.image.ImageLoader;
import com.u1city.androidframe.common.text.SpanUtils;
import com.u1city.androidframe.common.text.StringUtils2;
import com.u1city.androidframe.customView.dialog.LoadingDialog;
import com.u1city.androidframe.framework.model.prefs.SharedPrefUtil;
import com.u1city.businessframe.framework.model.cache.image.ImageUrlBuilder;
import com.u1city.module.base.BaseActivity;
import com.u1city.module.base.U1CityAdapter;
import com.u1city.module.util.ViewHolderUtil;
import com.u1city.module.net.ApiResponse;
import com.u1city.module.net.JsonParser;
import com.u1city.module.net.ResultCallback;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONException;
import org.json.JSONObject;

public class PrivilegeAdapter extends U1CityAdapter<AllPrivilegeBean> {

    /**
     * The host activity is used for inflating views, resources, dialogs and navigation; the gift
     * paths cast it to MyPrivilegeActivity, so they need that host.
     */
    private BaseActivity activity;
    private MemberPrivilegeDialog privilegeDialog;
    private SimpleCloseableDialog giftDialog;
    /**
     * The level the user holds, compared with each row's level; it stays 1 until setCurrentLevel
     * is called.
     */
    private int currentLevel = 1;
    /**
     * Set when the upgrade response has more than one gift package; the gift dialog's dismiss
     * listener reads it to open the gift view on the host, and both that listener and the birthday
     * button reset it to false.
     */
    private boolean giftBtnEnable = false;
    private int currentPoint = 0;
    private int currentGrowthValue = 0;
    private ConfirmDialog submitDialog;
    private LoadingDialog loadingDialog;
    /**
     * sumitAvoider gates only the confirm button that sends the upgrade request, while
     * dialogAvoider gates opening dialogs and the rule page, so the two never block each other.
     */
    private FastClickGuard sumitAvoider = new FastClickGuard();
    private FastClickGuard dialogAvoider = new FastClickGuard();
    /**
     * Row paddings are converted once from 15 dp and 20 dp; at density 2, for example, they are 30
     * px and 40 px.
     */
    private int leftPadding;
    private int topPadding;

    public PrivilegeAdapter(BaseActivity activity) {
        this.activity = activity;
        loadingDialog = new LoadingDialog(activity);
        leftPadding = ScreenUtils.dp2px(activity, 15);
        topPadding = ScreenUtils.dp2px(activity, 20);
    }

    /**
     * The growth and point setters only store values; rows pick them up on the next getView.
     */
    public void setCurrentGrowthValue(int currentGrowthValue) {
        this.currentGrowthValue = currentGrowthValue;
    }

    public void setCurrentPoint(int currentPoint) {
        this.currentPoint = currentPoint;
    }

    /**
     * Returns the index of the first row whose level equals currentLevel, or 0 when none matches
     * or the list is empty; for example, levels [1, 2, 3] with currentLevel 2 give 1.
     */
    private int getCurrentLevelPositon() {

        AllPrivilegeBean item;
        for (int i = 0; i < datas.size(); i++) {
            item = (AllPrivilegeBean) datas.get(i);
            if (currentLevel == item.getPrivilegeVIPLevel()) {
                return i;
            }
        }
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // When getItem returns null, the inflated or recycled view is returned unchanged.
        AllPrivilegeBean item = (AllPrivilegeBean) getItem(position);

        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_privilege, null);
        }
        if (item != null) {

            ImageView iv_item_privilege_background_iv = (ImageView) ViewHolderUtil.get(convertView, R.id.item_privilege_background_iv);
            String url = item.getPicUrl();
            // An empty URL makes no image request; in store mode, bg_member_card2 is also passed
            // to the loader along with the URL.
            if (!StringUtils2.isEmpty(url)) {
                String imageUrl = ImageUrlBuilder.build(App.getContext(), url, 600);
                if(StoreUtils.isStoreMode()){
                    ImageLoader.getInstance().display(imageUrl, R.drawable.bg_member_card2, iv_item_privilege_background_iv);
                }else{
                    ImageLoader.getInstance().display(imageUrl, iv_item_privilege_background_iv);
                }
            }
            TextView tv_item_privilege_level_num_tv = (TextView) ViewHolderUtil.get(convertView, R.id.item_privilege_level_num_tv);
            tv_item_privilege_level_num_tv.setText("Lv" + item.getPrivilegeVIPLevel());

            TextView tv_item_privilege_name_tv = (TextView) ViewHolderUtil.get(convertView, R.id.item_privilege_name_tv);

            // Store mode labels a row by its level name; otherwise the label is Lv plus the
            // number, for example Lv3.
            if(StoreUtils.isStoreMode()){
                StringUtils2.setText(tv_item_privilege_name_tv, item.getPrivilegeVIPLevelName());
            } else {
                StringUtils2.setText(tv_item_privilege_name_tv, "Lv" + item.getPrivilegeVIPLevel());
            }

            TextView tv_curent_level = (TextView) ViewHolderUtil.get(convertView, R.id.tv_curent_level);
            ImageView iv_item_privilege_level_num_iv = (ImageView) ViewHolderUtil.get(convertView, R.id.item_privilege_level_num_iv);
            TextView tv_item_privilege_growthvalue_tv = (TextView) ViewHolderUtil.get(convertView, R.id.item_privilege_growthvalue_tv);
            RelativeLayout rl_item_privilege_view_rl = (RelativeLayout) ViewHolderUtil.get(convertView, R.id.item_privilege_view_rl);
            RelativeLayout rl_item_privilege_action_rl = (RelativeLayout) ViewHolderUtil.get(convertView, R.id.item_privilege_action_rl);

            TextView tv_item_privilege_cost_point_tv = (TextView) ViewHolderUtil.get(convertView, R.id.item_privilege_cost_point_tv);
            TextView tv_item_privilege_action_tv = (TextView) ViewHolderUtil.get(convertView, R.id.item_privilege_action_tv);
            ImageView iv_item_privilege_current_mark_iv = (ImageView) ViewHolderUtil.get(convertView, R.id.item_privilege_current_mark_iv);

            // Only the last row gets bottom padding, so the list ends with a gap while the rows in
            // between are spaced by top padding alone.
            if (position >= 0 && position == getCount() - 1) {
                convertView.setPadding(leftPadding, topPadding, leftPadding, topPadding);
            } else {
                convertView.setPadding(leftPadding, topPadding, leftPadding, 0);
            }

            // isUpgrade holds only for levels above the current one. isEnablePoints compares the
            // user's points with the row's cost, so 150 points against a cost of 200 gives false.
            boolean isUpgrade = currentLevel < item.getPrivilegeVIPLevel();
            boolean isEnablePoints = currentPoint >= item.getReachConsumptionPoint();

            // The current level row gets the ic_time icon and other rows get the oval drawable;
            // the current mark image is hidden in both cases.
            if (currentLevel == item.getPrivilegeVIPLevel()) {
                iv_item_privilege_level_num_iv.setImageResource(R.drawable.ic_time);
                iv_item_privilege_current_mark_iv.setVisibility(View.GONE);
            } else {
                iv_item_privilege_current_mark_iv.setVisibility(View.GONE);
                iv_item_privilege_level_num_iv.setImageDrawable(activity.getResources().getDrawable(R.drawable.drawable_bg_oval));
            }
            // Store mode shows the growth gap for higher levels. For example, a target of 500 with
            // 320 held gives 还需 180 成长值可升级, with 180 bolded and enlarged over indices 3 to 6,
            // because the prefix 还需 plus a space is three characters.
            if (StoreUtils.isStoreMode()) {
                if (isUpgrade) {
                    String growthValueStr1 = item.getReachGrowthValue() - currentGrowthValue + "";
                    String growthValueStr2 = "还需 " + growthValueStr1 + " 成长值可升级";

                    SpannableStringBuilder wordtoSpan = new SpannableStringBuilder(growthValueStr2);
                    SpanUtils.setBold(wordtoSpan, 3, 3 + growthValueStr1.length());
                    SpanUtils.setTextSize(wordtoSpan, ScreenUtils.dp2px(activity, 16), 3, growthValueStr1.length() + 3);
                    tv_item_privilege_growthvalue_tv.setText(wordtoSpan);
                } else {
                    tv_item_privilege_growthvalue_tv.setText("");
                }

            } else {
                // Outside store mode the growth line is hidden, and the current-level label
                // appears only on the current row.
                tv_item_privilege_growthvalue_tv.setVisibility(View.GONE);
                if (currentLevel == item.getPrivilegeVIPLevel()) {
                    tv_curent_level.setText("您的当前等级");
                    tv_curent_level.setVisibility(View.VISIBLE);
                } else {
                    tv_curent_level.setVisibility(View.GONE);
                }
            }

            // The points line appears only for higher levels that the server marks with
            // isEnabledUpdate 1. Both prefixes are three characters, so the span always starts at
            // 3: with 150 points against a cost of 200 the line reads 还需 50 积分立即升级 with 50 styled
            // at 3 to 5, and with 250 points the full cost of 200 follows 消耗.
            if (isUpgrade && item.getIsEnabledUpdate() == 1) {  //可以升级的才需要显示 消耗 积分
                rl_item_privilege_action_rl.setVisibility(View.VISIBLE);
                String prefix = isEnablePoints ? "消耗 " : "还需 ";
                String pointStr = isEnablePoints ?
                        item.getReachConsumptionPoint() + "" :
                        item.getReachConsumptionPoint() - currentPoint + "";
                String suffix = " 积分立即升级";
                String costPointNumStr2 = prefix + pointStr + suffix;
                SpannableStringBuilder costPoint = new SpannableStringBuilder(costPointNumStr2);
                SpanUtils.setBold(costPoint, 3, 3 + pointStr.length());
                SpanUtils.setTextSize(costPoint, ScreenUtils.dp2px(activity, 16), 3, pointStr.length() + 3);
                tv_item_privilege_cost_point_tv.setText(costPoint);
            } else {
                rl_item_privilege_action_rl.setVisibility(View.GONE);
            }

            // Having enough points sets the upgrade-now text even on rows that are not above the
            // current level; lacking points on a higher level switches the text to earning points.
            if (isEnablePoints) {
                tv_item_privilege_action_tv.setText("立即升级");
            } else if (isUpgrade) {
                tv_item_privilege_action_tv.setText("赚取积分");
            }

            // The position is stored as a tag because one listener serves every row and recycled
            // views change position.
            tv_item_privilege_action_tv.setTag(R.id.tag_position, position);
            tv_item_privilege_action_tv.setOnClickListener(onClickListener);

            rl_item_privilege_view_rl.setTag(R.id.tag_position, position);
            rl_item_privilege_view_rl.setOnClickListener(onClickListener);
        }
        return convertView;
    }

    /**
     * This value must be set before the list is drawn, because the current-row marks and the
     * upgrade checks depend on it; notifyDataSetChanged is not called here.
     */
    public void setCurrentLevel(int currentLevel) {
        this.currentLevel = currentLevel;
    }

    private OnClickListener onClickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            // view.getTag is unboxed directly, so every view given this listener must carry the
            // tag_position tag, as getView sets it.
            int position = (int) view.getTag(R.id.tag_position);

            AllPrivilegeBean item = (AllPrivilegeBean) getItem(position);
            if (item != null) {
                switch (view.getId()) {
                    case R.id.item_privilege_view_rl:
                        if (!dialogAvoider.isFastClick()) {
                            showPrivilegeDialog(item);
                        }
                        break;
                    case R.id.item_privilege_action_tv:
                        // Here the level test is <=, so a row at the current level without enough
                        // points also opens the growth rule page, while enough points leads to the
                        // confirmation dialog.
                        boolean isUpgrade = currentLevel <= item.getPrivilegeVIPLevel();
                        boolean isEnablePoints = currentPoint >= item.getReachConsumptionPoint();

                        if (isEnablePoints) {
                            if (!dialogAvoider.isFastClick()) {
                                showSubmitDialog(item);
                            }
                        } else if (isUpgrade) {
                            if (!dialogAvoider.isFastClick()) {
                                new GroupIntroPresenter(activity).openMemberGrowthRule();
                            }
                        }
                        break;
                    default:
                        break;
                }
            }
        }
    };

    private void showPrivilegeDialog(AllPrivilegeBean item) {
        // The dialog is created on first use and then reused, so each call only swaps the bean and
        // logs the analytics event before showing it.
        if (privilegeDialog == null) {
            privilegeDialog = new MemberPrivilegeDialog(activity);
        }
        MobclickAgent.onEvent(activity, "memberWatchPrivilegeEvent");
        privilegeDialog.setAllPrivilegeBean(item);
        privilegeDialog.show();
    }

    private void showSubmitDialog(final AllPrivilegeBean bean) {
        // The dialog and its cancel button are built once, at five sixths of the screen width; for
        // example, 1080 px gives 900 px.
        if (submitDialog == null) {
            int width = ScreenUtils.getScreenWidth(activity) * 5 / 6;
            submitDialog = new ConfirmDialog(activity, width);

            submitDialog.getLeftButton().setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    submitDialog.dismiss();
                }
            });
        }

        TextView titleTv = submitDialog.getTitleView();

        // The cost is coloured from the end of the 8-character first part to its own end; for
        // example, a cost of 300 colours indices 8 to 11.
        String content1 = "兑换等级需要消耗";
        String tegralAmount = bean.getReachConsumptionPoint() + "";
        String content2 = "积分，确定兑换？";
        String content = content1 + tegralAmount + content2;
        titleTv.setText(SpanUtils.setColor(content, R.color.main_color, content1.length(), content1.length() + tegralAmount.length()));

        // The confirm listener is replaced on every call, so it captures the bean of the row just
        // tapped rather than the one from when the dialog was first built.
        submitDialog.getRightButton().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!sumitAvoider.isFastClick()) {
                    // The loading dialog is shown before the request and is dismissed in both
                    // callbacks of submitUpdateLevelByPoint.
                    loadingDialog.show();
                    submitUpdateLevelByPoint(bean);
                    submitDialog.dismiss();
                }
            }
        });
        submitDialog.show();
    }

    private void submitUpdateLevelByPoint(final AllPrivilegeBean bean) {
        ApiManager.getInstance().upgradeVipLevel(AppSession.getCustomerId(), bean.getPrivilegeVIPLevel(),
                new ResultCallback(activity) {
                    @Override
                    public void onSuccess(JSONObject object) {
                        loadingDialog.dismiss();
                        ApiResponse resObj = new ApiResponse(object);
                        // On success the host is flagged as first loading and reloaded before the
                        // gift dialog appears; the no-gift dialog's button checks that flag and
                        // holds back while it is set.
                        if (resObj.isSuccess()) {
                            activity.setFirstLoading(true);
                            activity.initData();
                            // The response data is parsed into GiftListBean, and the new level is
                            // stored under currentMemberLevel; more than one package turns on
                            // giftBtnEnable.
                            JsonParser jp = new JsonParser<GiftListBean>();
                            GiftListBean giftListBean = (GiftListBean) jp.parse(resObj.getData(), GiftListBean.class);
                            if (giftListBean != null) {
                                SharedPrefUtil.put(activity, "currentMemberLevel", giftListBean.getCurrentVIPLevel());

                                if (giftListBean.getPackageList() != null && giftListBean.getPackageList().length > 1) {
                                    giftBtnEnable = true;
                                }
                                showGiftDialog(resObj.getData(), giftListBean);
                            }
                        } else {
                            // A failed result shows the server's msg field; if that field is
                            // missing, the JSONException is only printed.
                            try {
                                ToastUtils.show(activity, resObj.getString("msg"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onFailure(VolleyError error) {
                        // A network failure closes the loading dialog and shows the shared network
                        // error toast.
                        loadingDialog.dismiss();
                        ToastUtils.showNetError(activity);
                    }
                });

    }

    /**
     * Picks one of three contents by package count. More than one package shows the birthday style
     * with a button to UpgradeGiftActivity; exactly one shows that gift's summary with a button
     * for coupons (type 1) or points (type 0); none shows a plain level-up notice. A null bean
     * shows nothing.
     */
    protected void showGiftDialog(final String data, final GiftListBean bean) {
        if (bean != null) {
            if (giftDialog == null) {
                giftDialog = new SimpleCloseableDialog(activity);
            }

            // The dismiss listener is set again on each call; while giftBtnEnable is true, it
            // passes the raw response data to the host's showGift and clears the flag, so the
            // hand-off happens once each time the flag is set.
            giftDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    if (giftBtnEnable) {
                        ((MyPrivilegeActivity) activity).showGift(data, true);
                        giftBtnEnable = false;
                    }
                }
            });

            GiftBean[] packageList = bean.getPackageList();
            if (packageList != null && packageList.length > 0) {
                if (packageList != null && packageList.length > 1) {
                    //                    设置生日礼包样式
                    giftDialog.setContent(R.layout.dialog_content_upgrade_privilege);
                    ViewGroup contentGroup = (ViewGroup) giftDialog.getContentGroup();
                    setLevelNum(contentGroup, R.id.dialog_content_upgrade_privilege_level_tv, bean);
                    Button getBtn = (Button) contentGroup.findViewById(R.id.dialog_content_upgrade_privilege_birthday_btn);
                    getBtn.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Clearing the flag before dismissing keeps the dismiss listener from
                            // calling showGift(data, true); this path calls showGift(null, false)
                            // itself.
                            giftBtnEnable = false;
                            Intent intent = new Intent(activity, UpgradeGiftActivity.class);
                            intent.putExtra("EXTRA_VIP_LEVEL", bean.getCurrentVIPLevel());
                            activity.startActivity(intent, false);

                            ((MyPrivilegeActivity) activity).showGift(null, false);
                            giftDialog.dismiss();
                        }
                    });
                } else {
//                    设置单项礼包样式

                    giftDialog.setContent(R.layout.dialog_content_gift);
                    ViewGroup contentGroup = (ViewGroup) giftDialog.getContentGroup();
                    setLevelNum(contentGroup, R.id.dialog_content_gift_level_tv, bean);


                    final GiftBean gift = packageList[0];
                    TextView detailTv = (TextView) contentGroup.findViewById(R.id.dialog_content_gift_detail_tv);
                    String type = "升级奖励：";
                    // With an empty summary only the 5-character prefix is shown; the prefix
                    // length is the bound passed to setColor.
                    String des = StringUtils2.isEmpty(gift.getSummary()) ? type : type + gift.getSummary();
                    detailTv.setText(SpanUtils.setColor(des, "#FE5D56", type.length()));

                    ImageView imageView = (ImageView) contentGroup.findViewById(R.id.dialog_content_gift_iv);

                    TextView noticeTv = (TextView) contentGroup.findViewById(R.id.dialog_content_gift_notice_tv);
                    final Button getBtn = (Button) contentGroup.findViewById(R.id.dialog_content_gift_btn);
                    // Types other than 1 and 0 leave the image, the notice and the button as the
                    // layout defines them.
                    if (gift.getType() == 1) { //优惠券
                        ImageLoader.getInstance().display(gift.getPicUrl(), imageView);
                        noticeTv.setText("获得礼券可在[我的券]中查看");
                        getBtn.setVisibility(View.VISIBLE);
                        getBtn.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(activity, NewCouponActivity.class);
                                activity.startActivity(intent, false);
                                giftDialog.dismiss();
                            }
                        });
                    } else if (gift.getType() == 0) { //积分
                        imageView.setImageResource(R.drawable.ic_integration_round);
                        noticeTv.setText("获得积分可在[我的积分]中查看");

                        getBtn.setVisibility(View.VISIBLE);
                        getBtn.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(activity, IntegralParadiseActivity.class);
                                activity.startActivity(intent, false);
                                giftDialog.dismiss();
                            }
                        });
                    }
                }
            } else {
//                设置无礼包样式
                giftDialog.setContent(R.layout.dialog_member_level_up);
                ViewGroup contentGroup = (ViewGroup) giftDialog.getContentGroup();
                setLevelNum(contentGroup, R.id.tv_level_and_ramark, bean);
                TextView getBtn = (TextView) contentGroup.findViewById(R.id.tv_level_up_btn);
                getBtn.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // While the host is still flagged as first loading after the upgrade, the
                        // button only shows a wait toast; otherwise it opens the detail dialog for
                        // the row matching currentLevel, or row 0 when none matches.
                        if (!activity.isFirstLoading()) {
                            if (!dialogAvoider.isFastClick()) {
                                AllPrivilegeBean item = (AllPrivilegeBean) getItem(getCurrentLevelPositon());
                                showPrivilegeDialog(item);

                                giftDialog.dismiss();
                            }
                        } else {
                            ToastUtils.show(activity, "数据更新中，请稍后");
                        }
                    }
                });
            }

            giftDialog.show();
        }
    }

    /**
     * Colours the level from the end of the 7-character prefix to its own end; for example, level
     * 3 gives 已经成功升级至Lv3等级 with Lv3 at indices 7 to 10.
     */
    private void setLevelNum(ViewGroup contentGroup, int id, GiftListBean bean) {
        TextView levelTv = (TextView) contentGroup.findViewById(id);
        String levelNum = "Lv" + bean.getCurrentVIPLevel();
        String content1 = "已经成功升级至";
        String content2 = "等级";
        String content = content1 + levelNum + content2;
        levelTv.setText(SpanUtils.setColor(content, "#FE5D56", content1.length(), content1.length() + levelNum.length()));
    }

}
