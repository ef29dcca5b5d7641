/*
 * Shows a coupon screen: an auto-playing image banner at the top, a two-tab pager of coupon
 * fragments below it, and a share button in the title bar. initView sets the title text and
 * reveals the share icon. initData then fills the tab titles and fragments in matching order,
 * attaches them to the ViewPager through MeFragmentAdapter, links the MagicIndicator tab strip to
 * that pager, and finally starts the banner. titles and fragments are paired by index, so tab i
 * shows titles.get(i) over fragments.get(i). Banner taps only show a toast, and the share button
 * builds a ShareBean with a QR-code extra and hands it to ShareCenter.
 */
package app.zalletix.zpage.store.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.zalletix.R;
import app.zalletix.center.SharePlatformCenter;
import app.zalletix.common.base.BaseActivity;
import app.zalletix.zpage.me.adapter.MeFragmentAdapter;
import app.zalletix.zpage.store.fragment.DiscountCouponFragment;
import moncity.umengcenter.share.Platform;
import app.draleria.umengcenter.share.ShareBean;
import app.draleria.umengcenter.share.ShareCenter;
import app.draleria.umengcenter.share.engine.QRCodeExtra;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class DiscountCouponActivity extends BaseActivity implements OnBannerListener {
    @BindView(R.id.banner_discount_coupon_title)
    Banner banner_title;
    @BindView(R.id.magic_discount_coupon_indicator)
    MagicIndicator magic_indicator;
    @BindView(R.id.vp_discount_coupon_details)
    ViewPager vp_discount_coupon_details;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ibt_back)
    ImageView ivBack;
    @BindView(R.id.iv_share)
    ImageView iv_share;
    /**
     * Drawable resource ids for the banner, filled in setBanner and loaded by MyImageLoader.
     */
    private ArrayList<Integer> imagePath;
    /**
     * Index-paired with titles; the list sizes must match or the adapter and the tab strip will
     * disagree.
     */
    private List<Fragment> fragments;
    private MeFragmentAdapter meFragmentAdapter;
    private List<String> titles = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onCreate(savedInstanceState, R.layout.activity_discount_coupon, R.layout.title_default);
    }

    @Override
    public void initView() {
        super.initView();

        tvTitle.setText("万劵齐发");
        // The title layout's share icon is shown only on this screen and given the gray share
        // drawable.
        iv_share.setVisibility(View.VISIBLE);
        iv_share.setImageResource(R.drawable.icon_btn_share_gray);
    }

    /**
     * 初始化Banner
     */
    private void setBanner() {
        // A fresh list is built on each call, so the banner always holds exactly these three
        // images in this order.
        imagePath = new ArrayList<>();
        imagePath.add(R.drawable.img_coupon);
        imagePath.add(R.drawable.img_sign_in);
        imagePath.add(R.drawable.bg_me_integral);
        // Glide accepts the drawable ids from imagePath as load sources, so one loader serves
        // resource images as well as URLs.
        MyImageLoader imageLoader = new MyImageLoader();
        /**
         * 引入图片加载类
         */
        banner_title.setImageLoader(imageLoader);
        /**
         * 设置banner动画效果
         */
        banner_title.setBannerAnimation(Transformer.ZoomOutSlide);
        /**
         * 传入图片集合
         */
        banner_title.setImages(imagePath);
        /**
         * 自动切换 滚动时间
         */
        banner_title.setDelayTime(3000);
        /**
         * 是否自动切换
         */
        banner_title.isAutoPlay(true);
        /**
         * 指示符的位置
         */
        banner_title.setIndicatorGravity(6);
        /**
         * 监听
         */
        banner_title.setOnBannerListener(this).start();
    }


    @Override
    public void initData() {
        super.initData();
        // titles must be filled before setIndicator, because the navigator adapter reads
        // titles.size() for its tab count.
        addTabs();
        initFragments();
        meFragmentAdapter = new MeFragmentAdapter(getSupportFragmentManager(), fragments, titles);
        vp_discount_coupon_details.setAdapter(meFragmentAdapter);
        // The indicator is bound after the pager has its adapter, so the tab strip and the pages
        // line up from the first frame.
        setIndicator();
        setBanner();
    }

    @OnClick({R.id.ibt_back, R.id.iv_share})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.ibt_back:
                finishAnimation();
                break;
            case R.id.iv_share:
                // The QR extra carries the caption shown beside the generated code on the shared
                // image.
                QRCodeExtra qrCodeExtra=new QRCodeExtra();
                qrCodeExtra.setQrName("扫码查看更多商品信息");
                ShareBean bean=new ShareBean();
                bean.setContent("111");
                bean.setTitle("分享title");
                bean.setImageDesc("http://app.example/public/static/admin/img/avatar.jpg");
                bean.setTargetUrl("https://www.baidu.com");
                bean.setExtra(qrCodeExtra);
                // The list of platforms offered depends on the bean being shared.
                Platform[] platform = SharePlatformCenter.getSharePlatform(bean);
                // The two null arguments pass no further options to ShareCenter.
                ShareCenter.getInstance().share(this, bean, platform, null, null);
                break;
            default:
                break;
        }
    }

    private void addTabs() {
        titles.add("会员专属");
        titles.add("普通");
    }

    private void initFragments() {
        fragments = new ArrayList<>();
        // Each tab's fragment gets a different argument string, in the same order as titles: "1"
        // for the first tab and "2" for the second.
        fragments.add(DiscountCouponFragment.newInstance("1"));
        fragments.add(DiscountCouponFragment.newInstance("2"));
    }

    private void setIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the tabs evenly across the strip's width instead of letting them
        // scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // A null title list yields zero tabs rather than a crash.
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                //设置两种格式的颜色
                colorTransitionPagerTitleView.setNormalColor(Color.parseColor(getString(R.string.color_666)));
                colorTransitionPagerTitleView.setSelectedColor(Color.parseColor(getString(R.string.tv_color_222)));
                colorTransitionPagerTitleView.setText(titles.get(index));
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The index is captured as final, so each title moves the pager to its own
                        // page when tapped.
                        vp_discount_coupon_details.setCurrentItem(index);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // In exact mode the underline keeps the fixed width set next instead of stretching
                // to the title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(30);
                indicator.setColors(Color.parseColor(getString(R.string.main_color)));
                indicator.setRoundRadius(5);
                return indicator;
            }
        });
        magic_indicator.setNavigator(commonNavigator);
        // The helper forwards the pager's scroll and selection events so the underline and title
        // colors follow swipes.
        ViewPagerHelper.bind(magic_indicator, vp_discount_coupon_details);
    }

    @Override
    public void OnBannerClick(int position) {
        // Banner positions start at 0, so tapping the second image shows 2.
        Toast.makeText(DiscountCouponActivity.this, "你点了第" + (position + 1) + "张轮播图", Toast.LENGTH_SHORT).show();

    }

    /**
     * 自定义图片加载器
     */
    private class MyImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
         // Using the application context ties the Glide request to the application's lifecycle,
         // not this activity's.
         Glide.with(context.getApplicationContext()).load(path).into(imageView);
        }
    }
}
