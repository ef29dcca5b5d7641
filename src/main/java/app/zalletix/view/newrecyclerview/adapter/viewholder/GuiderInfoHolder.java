/*
 * Binds the home header row. The guide's name and avatar come from AppSession, while the three
 * counts come from the bound HomeHeadBean. The constructor attaches the two click listeners once,
 * and both go through open, which starts an activity only when LoginChecker.checkLogin returns
 * true. bindData can run repeatedly; each call overwrites every text and the avatar, so nothing
 * stale survives a rebind.
 */
package app.zalletix.view.newrecyclerview.adapter.viewholder;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.u1city.androidframe.common.image.ImageLoader;

import app.zalletix.R;
import app.zalletix.core.AppSession;
import app.zalletix.model.javabean.homepage.HomeHeadBean;
import app.zalletix.model.javabean.login.GuideBean;
import app.zalletix.utils.LoginChecker;
import app.zalletix.view.coupon.NewCouponActivity;
import app.zalletix.view.integral.IntegralParadiseActivity;
import app.zalletix.view.newrecyclerview.bean.BaseDataBean;

/**
 * 首页的专属导购模块：导购头像和昵称，以及我的优惠券张数、导购未读动态数和可签到积分；
 * 点优惠券打开我的优惠券，点积分打开积分乐园（未登录时先登录）。
 */
public class GuiderInfoHolder {

    private final Context context;
    private final ImageView guiderLogoIv;
    private final TextView guiderNickTv;
    private final TextView couponNumTv;
    private final TextView dynamicNumTv;
    private final TextView signPointTv;

    public GuiderInfoHolder(View itemView, Context context) {
        this.context = context;
        guiderLogoIv = (ImageView) itemView.findViewById(R.id.guider_info_logo_iv);
        guiderNickTv = (TextView) itemView.findViewById(R.id.guider_info_nick_tv);
        couponNumTv = (TextView) itemView.findViewById(R.id.guider_info_coupon_num_tv);
        dynamicNumTv = (TextView) itemView.findViewById(R.id.guider_info_dynamic_num_tv);
        signPointTv = (TextView) itemView.findViewById(R.id.guider_info_sign_point_tv);
        couponNumTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                open(NewCouponActivity.class);
            }
        });
        signPointTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                open(IntegralParadiseActivity.class);
            }
        });
    }

    /**
     * Starts the given activity from the stored context only after the login check passes; what
     * happens otherwise is up to LoginChecker.
     */
    private void open(Class<?> page) {
        if (LoginChecker.checkLogin(context)) {
            context.startActivity(new Intent(context, page));
        }
    }

    public void bindData(BaseDataBean<HomeHeadBean> data) {
        // A guide is used only while logged in; otherwise the default avatar and an empty nickname
        // are set, which also clears values from an earlier logged-in bind.
        GuideBean guide = AppSession.isLogin() ? AppSession.getGuideBean() : null;
        if (guide != null) {
            guiderNickTv.setText(guide.getGuiderNick() == null ? "" : guide.getGuiderNick());
            ImageLoader.getInstance().displayImage(guide.getGuiderLogo(), R.drawable.img_default_guider, guiderLogoIv);
        } else {
            guiderNickTv.setText("");
            guiderLogoIv.setImageResource(R.drawable.img_default_guider);
        }
        // A null row or null content shows 0 in each of the three labels.
        HomeHeadBean head = data == null ? null : data.getData();
        couponNumTv.setText("优惠券 " + (head == null ? 0 : head.getCouponNum()));
        dynamicNumTv.setText("新动态 " + (head == null ? 0 : head.getDynmaicNum()));
        signPointTv.setText("签到积分 " + (head == null ? 0 : head.getSignPointNum()));
    }
}
