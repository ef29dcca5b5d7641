package app.zalletix.view.membercard;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.api.ApiManager;
import app.zalletix.core.AppSession;
import app.zalletix.view.coupon.NewCouponActivity;
import app.zalletix.view.customer.MyWalletActivity;
import app.zalletix.view.integral.IntegralParadiseActivity;
import app.zalletix.view.membercard.model.MemberCardModel;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.u1city.androidframe.common.toast.ToastUtils;
import com.u1city.module.base.BaseActivity;
import com.u1city.module.net.ApiResponse;
import com.u1city.module.net.HttpCallback;
import com.u1city.module.net.JsonParser;
import com.umeng.analytics.MobclickAgent;
import com.utils.image.ImageOptionsFactory;

public class MemberCardActivity extends BaseActivity {

    private DisplayImageOptions options;

    @Bind(R.id.tv_title)
    TextView mTitle;

    @Bind(R.id.mMemberName)
    TextView mMemberName;
    @Bind(R.id.mMemberLevel)
    TextView mMemberLevel;
    @Bind(R.id.memberCardQRCodeIv)
    ImageView memberCardQRCodeIv;
    @Bind(R.id.mMemberCardNoTv)
    TextView mMemberCardNoTv;
    @Bind(R.id.mMembercardBalanceTv)
    TextView mMembercardBalanceTv;
    @Bind(R.id.mMembercardLipingTv)
    TextView mMembercardLipingTv;

    public MemberCardActivity() {
        options = ImageOptionsFactory.create(R.drawable.list_loading_rectangle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState,R.layout.membership_card,R.layout.title_default);
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        mTitle.setText("");
    }


    @Override
    public void initData() {
        ApiManager.getInstance().getMemberCard(AppSession.getParams(this), new HttpCallback(this) {
            @Override
            public void onSuccess(ApiResponse apiResponse) throws Exception {
                MemberCardModel model =  new JsonParser<MemberCardModel>().parse(apiResponse.getData(), MemberCardModel.class);
                showData(model);
            }

            @Override
            public void onFailure(int errorCode) {

            }
        });
    }

    private void showData(MemberCardModel model) {
        mMemberName.setText(model.getNick());
        mMemberLevel.setText(""+model.getCurrentVIPLevelName());
        mMemberCardNoTv.setText(model.getCardNo());
        ImageLoader.getInstance().displayImage(model.getBarCodeUrl(),memberCardQRCodeIv,options);
        mMembercardBalanceTv.setText(""+model.getAccount());
        mMembercardLipingTv.setText(""+model.getIntegral());
    }

    @OnClick({R.id.ibt_back, R.id.mMembercardBalanceTv, R.id.mMembercardLipingTv, R.id.mMembercardCouponTv, R.id.mMembercardYouleTv})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.ibt_back:
                finish();
                break;
            case R.id.mMembercardBalanceTv://余额
                startActivity(new Intent(MemberCardActivity.this, MyWalletActivity.class), false);
                break;
            case R.id.mMembercardLipingTv://积分
                MobclickAgent.onEvent(MemberCardActivity.this, "memberMyIntegralEvent");
                startActivity(new Intent(MemberCardActivity.this, IntegralParadiseActivity.class), false);
                break;
            case R.id.mMembercardCouponTv://优惠券
                MobclickAgent.onEvent(MemberCardActivity.this, "memberMoneyTicEvent");
                intent = new Intent(MemberCardActivity.this, NewCouponActivity.class);
                intent.putExtra("couponType",0);
                startActivity(intent);
                break;
            case R.id.mMembercardYouleTv://游乐券
                ToastUtils.show(this, "");
                break;
            default:
                break;

        }
    }
}
