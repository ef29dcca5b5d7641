/*
 * Hosts one of three promotion pages in one screen, chosen by the integer extra "buy_gifts": the
 * value sets the title area, the share button's visibility and which fragment fills the container.
 * The cart badge is filled from the NumHelper singleton when the screen is created and kept
 * current through onResult, via a listener registered in onCreate and removed in onDestroy. A
 * SharePresenter and ShareConfig are built in onCreate with fixed content and a mini-program path,
 * and the share button passes both to showSharePop, anchored on the parent layout.
 */
package app.zalletix.zpage.commodity;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.center.UIHelper;
import app.zalletix.common.base.BaseActivity;
import app.zalletix.common.base.BaseLazyFragment;
import app.zalletix.entity.resulte.ShareConfig;
import app.zalletix.draleria.R;
import app.zalletix.view.controls.StatusBarUtil;
import app.zalletix.zpage.but_gifts.BuyGiftsFragment;
import app.zalletix.zpage.decoration.help.NumHelper;
import app.zalletix.zpage.new_person.NewPersonFragment;

import butterknife.BindView;
import butterknife.OnClick;

public class SpecialCommodityActivity extends BaseActivity implements NumHelper.OnShopNumChangeListener {

    @BindView(R.id.ibt_back)
    ImageButton ibtBack;
    @BindView(R.id.shop)
    ImageView shop;
    @BindView(R.id.shopNum)
    TextView shopNum;
    @BindView(R.id.titleICon)
    ImageView titleICon;
    @BindView(R.id.parent)
    RelativeLayout parent;
    @BindView(R.id.titleText)
    TextView titleText;
    @BindView(R.id.iv_share)
    ImageView iv_share;

    private SharePresenter sharePresenter;
    private ShareConfig shareConfig;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onCreate(savedInstanceState, R.layout.activity_special_commodity, 0);
        setShopNum(NumHelper.getInstance().getMaxShopNum(NumHelper.getInstance().getShopNum(), "99"));
        // Paired with the unregister call in onDestroy; keep the two together so onResult stops
        // reaching this screen once it is destroyed.
        NumHelper.getInstance().registShopNumChangeListener(this);
        // A missing extra yields 0, so a launch with no extras shows the NewPersonFragment page
        // with the icon title.
        int type = getIntent().getIntExtra("buy_gifts", 0);
        String aid = getIntent().getStringExtra("buy_gifts_data");
        boolean isDefaultList = getIntent().getBooleanExtra("show_all", false);
        // Defaults to 0 and is passed on only to BuyGiftsFragment, in cases 1 and 2.
        int group_type = getIntent().getIntExtra("group_type",0);
        BaseLazyFragment fragment = null;
        // Cases 1 and 2 build the same fragment class and differ only in its second argument (7 or
        // 8). Case 2 also shows the share button and hides the cart icon and badge. Any other
        // value leaves fragment null.
        switch (type) {
            case 0:
                titleICon.setVisibility(View.VISIBLE);
                titleText.setVisibility(View.GONE);
                iv_share.setVisibility(View.GONE);
                fragment = NewPersonFragment.newInstance(aid);
                break;
            case 1:
                titleICon.setVisibility(View.GONE);
                titleText.setVisibility(View.VISIBLE);
                iv_share.setVisibility(View.GONE);
                titleText.setText("买赠活动");
                fragment = BuyGiftsFragment.newInstance(aid, 7, isDefaultList, group_type);
                break;
            case 2:
                titleICon.setVisibility(View.GONE);
                titleText.setVisibility(View.VISIBLE);
                iv_share.setVisibility(View.VISIBLE);
                titleText.setText("超级拼购");
                if (shop!=null){
                    shop.setVisibility(View.GONE);
                }
                if (shopNum!=null){
                    shopNum.setVisibility(View.GONE);
                }
                fragment = BuyGiftsFragment.newInstance(aid, 8, isDefaultList, group_type);
                break;
        }

        // Nothing is added for an unknown type, so the container stays empty; after a recreation
        // the fragment manager has put the page back already.
        if (fragment != null && savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.container, fragment).commit();

        }


        //分享初始化
        if (sharePresenter == null) {
            // Runs on every create, including types 0 and 1 where the share button stays hidden.
            // The bitmap is decoded once, when the presenter is first built.
            sharePresenter = new SharePresenter();
            sharePresenter.setShareBmp(BitmapFactory.decodeResource(getResources(), R.drawable.share_pic));
        }
        if (shareConfig == null) {
            shareConfig = new ShareConfig();
        }

        //设置分享内容
        shareConfig.setShareContent("超值拼团，快来抢购");
        //设置小程序分享路径
        shareConfig.setMiniPath("/pages/stores-list/stores-list?groupIndex=groupIndex");
    }

    /**
     * Returns the same cart view as getShop.
     */
    public ImageView getNewUserShop(){
        return shop;
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        StatusBarUtil.setTranslucentForImageViewInFragment(this, null);
    }

    @Override
    protected void setStatusBarMode() {
        StatusBarUtil.setLightMode(this, true);
    }

    /**
     * A null or empty count is ignored, so the badge keeps its previous text instead of being
     * cleared.
     */
    private void setShopNum(String shopNums) {
        if (shopNum != null&&!TextUtils.isEmpty(shopNums)) {
            shopNum.setText(shopNums);
        }
    }

    public ImageView getShop() {
        return shop;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes any open share popup before the badge listener is removed.
        if (sharePresenter!=null){
            sharePresenter.hideSharePop();
        }
        NumHelper.getInstance().unRegistShopNumChangeListener(this);
    }

    @Override
    public void onResult(String minPrice, String maxPrice) {
        setShopNum(minPrice);
    }

    @OnClick({R.id.ibt_back, R.id.shopLayout,R.id.iv_share})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ibt_back:
                finishAnimation();
                break;
            case R.id.shopLayout:
                UIHelper.startShopSecondPage(this);
                break;
            case R.id.iv_share:
                //分享
                if (sharePresenter != null) {
                    // The presenter is always set in onCreate, so the null check only matters if
                    // onCreate did not reach the share setup.
                    sharePresenter.showSharePop(parent, shareConfig);
                }
                break;
        }
    }
}
