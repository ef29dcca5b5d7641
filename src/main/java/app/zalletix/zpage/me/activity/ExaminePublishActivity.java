/*
 * Full-screen viewer for a review's pictures: a swipeable pager with an "n/total" counter, plus
 * the review text, star score and any seller reply. initData builds one PhotoFragment per URL from
 * the "picture" extra and jumps to the "position" extra. getExaminePublish, from
 * ExaminePublishView, appends the result's images, fills the text and rating, and rebuilds the
 * adapter. fragments and titles are kept parallel, and the size of titles is the page total in the
 * counter.
 */
package app.zalletix.zpage.me.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.zalletix.R;
import app.zalletix.common.base.BaseActivity;
import app.zalletix.entity.resulte.ExaminePublishResult;
import app.zalletix.entity.resulte.PicEntity;
import app.zalletix.presenter.publish.ExaminePublishPresenter;
import app.zalletix.presenter.publish.ExaminePublishView;
import app.zalletix.view.controls.RatingBar;
import app.zalletix.view.controls.StatusBarUtil;
import app.zalletix.zpage.me.adapter.MeFragmentAdapter;
import app.zalletix.zpage.me.fragment.PhotoFragment;
import app.zalletix.zpage.me.view.HackyViewPager;
import app.draleria.bussinessutils.utils.SpannableStringUtil;
import app.draleria.bussinessutils.utils.StringUtils;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

/**
 * 评价 预览 Activity
 */
public class ExaminePublishActivity extends BaseActivity implements ExaminePublishView, ViewPager.OnPageChangeListener {
    @BindView(R.id.vp_activity_examine_publish_viewpager)
    HackyViewPager mViewPager;
    @BindView(R.id.tv_activity_examine_publish_title)
    TextView tv_activity_examine_publish_title;
    @BindView(R.id.tv_activity_examine_publish_context)
    TextView tv_activity_examine_publish_context;
    @BindView(R.id.tv_activity_examine_publish_reply)
    TextView tvReply;
    @BindView(R.id.rt_activity_examine_publish_shop)
    RatingBar rt_activity_examine_publish_shop;

    /**
     * Runs parallel to fragments, with one URL per page; its size is the total shown in the
     * counter.
     */
    private List<String> titles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    private MeFragmentAdapter meFragmentAdapter;
    private ExaminePublishPresenter mExaminePublishPresenter;

    /**
     * Used as the single page's URL when no pictures are supplied.
     */
    private String shopPicUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onCreate(savedInstanceState, R.layout.activity_examine_publish, 0);
    }

    @Override
    public void initView() {
        super.initView();
    }

    @Override
    public void initData() {
        super.initData();

        // getParcelableArrayListExtra returns null when the extra is absent, so callers must pass
        // "picture".
        ArrayList<PicEntity> listImgUrl = getIntent().getParcelableArrayListExtra("picture");
        // -1 means no start page: the pager stays on the first page and the counter text is left
        // as the layout set it.
        int position = getIntent().getIntExtra("position", -1);
        for (int i = 0; i < listImgUrl.size(); i++) {
            fragments.add(PhotoFragment.newInstance(listImgUrl.get(i).getUrl()));
            titles.add(listImgUrl.get(i).getUrl());
        }
        // An empty list still gets one fallback page, so the pager is never empty.
        if (fragments.size() == 0 && titles.size() == 0) {
            fragments.add(PhotoFragment.newInstance(shopPicUrl));
            titles.add(shopPicUrl);
        }
        meFragmentAdapter = new MeFragmentAdapter(getSupportFragmentManager(), fragments, titles);
        mViewPager.setAdapter(meFragmentAdapter);

        Log.e("1111111111", "---------fragments---" + fragments.size() + "--titles----" + titles.size());

        if (position != -1) {
            mViewPager.setCurrentItem(position);
            // The counter is 1-based; for example, position 2 with 5 pictures shows "3/5".
            tv_activity_examine_publish_title.setText((position + 1) + "/" + titles.size());
        }

        // Registered after setCurrentItem, so the start page's counter is set above rather than by
        // onPageSelected.
        mViewPager.addOnPageChangeListener(this);

    }

    @OnClick({R.id.iv_activity_examine_publish_close})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_activity_examine_publish_close:
                finishAnimation();
                break;
        }
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void getExaminePublish(ExaminePublishResult result) {
        // Appends to pages already built in initData; the fallback page is added only if both
        // lists are still empty.
        for (int i = 0; i < result.getImgList().size(); i++) {
            fragments.add(PhotoFragment.newInstance(result.getImgList().get(i)));
            titles.add(result.getImgList().get(i));
        }
        if (fragments.size() == 0 && titles.size() == 0) {
            fragments.add(PhotoFragment.newInstance(shopPicUrl));
            titles.add(shopPicUrl);
        }
        tv_activity_examine_publish_context.setText(result.getContent());
        rt_activity_examine_publish_shop.setStar(result.getScore());

        if (!StringUtils.isEmpty(result.getSellerReply())) {
            String s = "商家回复: " + result.getSellerReply();
            // The range 0 to 6 covers the six-character prefix "商家回复: ", which is coloured white.
            tvReply.setText(SpannableStringUtil.getColoredText(s, Color.parseColor("#FFFFFF"), 0, 6));
            tvReply.setVisibility(View.VISIBLE);
        } else {
            tvReply.setVisibility(View.GONE);
        }

        // A new adapter replaces the old one so the pager shows the enlarged lists.
        meFragmentAdapter = new MeFragmentAdapter(getSupportFragmentManager(), fragments, titles);
        mViewPager.setAdapter(meFragmentAdapter);

        Log.e("1111111111", "---------fragments---" + fragments.size() + "--titles----" + titles.size());

        mViewPager.addOnPageChangeListener(this);
        // Resets the counter to page one after the adapter swap.
        tv_activity_examine_publish_title.setText("1/" + titles.size());
    }

    @Override
    public void onPageSelected(int position) {
        // position is zero-based, so the first of 4 pages reads "1/4".
        tv_activity_examine_publish_title.setText((position + 1) + "/" + titles.size());
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        // Makes the status bar translucent over the image content.
        StatusBarUtil.setTranslucentForImageViewInFragment(this, null);
    }

}
