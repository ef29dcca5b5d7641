/*
 * Shows the reviews of one commodity with filter buttons, pull-to-refresh and paging. initData
 * creates the presenter and requests only the review counts. The getAllNumber callback labels the
 * filter buttons and then requests page 1 of the unfiltered list. Each getAllPublish callback
 * appends a page to mList and passes the whole list to the adapter. Three fields are shared across
 * these paths: mPageNum, the current filter i, and mList. Filter clicks and refresh reset the page
 * to 1 and clear the list, while load-more advances the page under the same filter.
 */
package app.zalletix.zpage.me.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.common.base.BaseActivity;
import app.zalletix.entity.resulte.AllPublishNumberResult;
import app.zalletix.entity.resulte.AllPublishResult;
import app.zalletix.presenter.publish.AllPublishPresenter;
import app.zalletix.presenter.publish.AllPublishView;
import app.zalletix.draleria.R;
import app.zalletix.view.customeview.MRefreshHeader;
import app.zalletix.zpage.me.adapter.AllPublishAssessmentCenterAdapter;
import app.draleria.bussinessutils.utils.ListUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class AllPublishAssessmentCenterActivity extends BaseActivity implements AllPublishView, OnRefreshLoadMoreListener {

    public static final String COMMODITYID = "commodityId";

    @BindView(app.zalletix.R.id.rv_all_publish_assessment_center_list)
    RecyclerView rv_all_publish_assessment_center_list;
    @BindView(app.zalletix.R.id.all_publish_assessment_center_smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.ibt_back)
    ImageView ivBack;
    @BindView(io.rong.imkit.R.id.tv_title)
    TextView tvTitle;
    @BindView(app.zalletix.R.id.tv_publish_assessment_center_all)
    RadioButton tv_publish_assessment_center_all;
    @BindView(app.zalletix.R.id.tv_publish_assessment_center_good)
    RadioButton tv_publish_assessment_center_good;
    @BindView(app.zalletix.R.id.tv_publish_assessment_center_medium)
    RadioButton tv_publish_assessment_center_medium;
    @BindView(app.zalletix.R.id.tv_publish_assessment_center_difference)
    RadioButton tv_publish_assessment_center_difference;
    @BindView(app.zalletix.R.id.tv_publish_assessment_center_img)
    RadioButton tv_publish_assessment_center_img;
    private AllPublishAssessmentCenterAdapter mAllPublishAssessmentCenterAdapter;
    private AllPublishPresenter mAllPublishPresenter;
    /**
     * A 1-based page number; each request asks for 10 items.
     */
    private int mPageNum = 1;
    /**
     * Holds every page loaded so far under the current filter. It is cleared on any button click
     * and on refresh.
     */
    private List<AllPublishResult.ListBean> mList = new ArrayList<>();
    /**
     * The current filter code, which select reuses when paging. The buttons map as follows: all to
     * 0, good to 1, difference to 2, medium to 3, image to 4.
     */
    private int i = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onCreate(savedInstanceState, app.zalletix.R.layout.activity_all_publish_assessment_center, app.zalletix.R.layout.title_default);
    }

    @Override
    public void initView() {
        super.initView();
        tvTitle.setText("全部评价");

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rv_all_publish_assessment_center_list.setLayoutManager(linearLayoutManager);
        // Starts with no data; rows arrive through setNewData in getAllPublish.
        mAllPublishAssessmentCenterAdapter = new AllPublishAssessmentCenterAdapter(null);
        rv_all_publish_assessment_center_list.setAdapter(mAllPublishAssessmentCenterAdapter);


    }

    @Override
    public void initData() {
        super.initData();
        mAllPublishPresenter = new AllPublishPresenter(this, AllPublishAssessmentCenterActivity.this);

        // Only the counts are requested here; the first list request is made from getAllNumber.
        mAllPublishPresenter.getAllNumber(getIntent().getIntExtra("COMMODITYID", 0));
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(this);
        mSmartRefreshLayout.setRefreshHeader(new MRefreshHeader(this));
    }

    @OnClick({R.id.ibt_back, app.zalletix.R.id.tv_publish_assessment_center_all, app.zalletix.R.id.tv_publish_assessment_center_good, app.zalletix.R.id.tv_publish_assessment_center_difference, app.zalletix.R.id.tv_publish_assessment_center_img, app.zalletix.R.id.tv_publish_assessment_center_medium})
    public void OnClick(View view) {
        // Runs before the switch, so the back button also clears the list.
        mList.clear();
        switch (view.getId()) {
            case R.id.ibt_back:
                finishAnimation();
                break;
            case app.zalletix.R.id.tv_publish_assessment_center_all:
                i = 0;
                mPageNum = 1;
                // The literal 1 matches the mPageNum reset just above, so a later load-more asks
                // for page 2.
                getDataList(1, 0);
                break;
            case app.zalletix.R.id.tv_publish_assessment_center_good:
                i = 1;
                mPageNum = 1;
                getDataList(1, 1);
                break;
            case app.zalletix.R.id.tv_publish_assessment_center_medium:
                i = 3;
                mPageNum = 1;
                getDataList(1, 3);
                break;
            case app.zalletix.R.id.tv_publish_assessment_center_difference:
                i = 2;
                mPageNum = 1;
                getDataList(1, 2);
                break;
            case app.zalletix.R.id.tv_publish_assessment_center_img:
                i = 4;
                mPageNum = 1;
                getDataList(1, 4);
                break;
        }


    }

    @Override
    public void getAllPublish(AllPublishResult allPublishResult) {
        // Appends the new page and then retypes every item in the list: 1 if it has no images and
        // 0 otherwise. The full list goes to the adapter, so after pages 1 and 2 of 10 items each,
        // it shows 20 rows.
        mList.addAll(allPublishResult.getList());
        for (int i = 0; i < mList.size(); i++) {
            if (ListUtils.isEmpty(mList.get(i).getImgList())) {
                mList.get(i).setItemType(1);
            } else {
                mList.get(i).setItemType(0);
            }
        }

        mAllPublishAssessmentCenterAdapter.setNewData(mList);
    }

    @Override
    public void getAllNumber(AllPublishNumberResult allPublishNumberResult) {
        tv_publish_assessment_center_good.setText("好评" + "(" + allPublishNumberResult.getGoodCount() + ")");
        tv_publish_assessment_center_medium.setText("中评" + "(" + allPublishNumberResult.getMedium() + ")");
        tv_publish_assessment_center_img.setText("有图" + "(" + allPublishNumberResult.getHasImg() + ")");
        tv_publish_assessment_center_difference.setText("差评" + "(" + allPublishNumberResult.getBadCount() + ")");
        // The first list load uses filter 0 and the current mPageNum, which is 1 at startup.
        getDataList(mPageNum, 0);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Advances the page before fetching, so a view on page 1 requests page 2 under filter i.
        // finishLoadMore is called as soon as select returns.
        mPageNum += 1;
        select();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mPageNum = 1;
        // The list is cleared before the request so that the reloaded page 1 is not appended after
        // the old items.
        mList.clear();
        select();
        refreshLayout.finishRefresh();
    }


    /**
     * Every case makes the same call, so any filter from 0 to 4 requests mPageNum under that
     * filter. Any other value sends no request.
     */
    private void select() {
        switch (i) {
            case 0:
                getDataList(mPageNum, i);
                break;
            case 1:
                getDataList(mPageNum, i);
                break;
            case 2:
                getDataList(mPageNum, i);
                break;
            case 3:
                getDataList(mPageNum, i);
                break;
            case 4:
                getDataList(mPageNum, i);
                break;
        }
    }

    /**
     * The parameter mPageNum hides the field of the same name, and ii is the filter code. The
     * commodity id is read from the intent on each call and falls back to 0 when the extra is
     * absent.
     */
    public void getDataList(int mPageNum, int ii) {
        mAllPublishPresenter.getAllPublish(getIntent().getIntExtra("COMMODITYID", 0), ii, mPageNum, 10);
    }
}
