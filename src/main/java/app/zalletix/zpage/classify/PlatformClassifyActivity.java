/*
 * Shows a two-pane category browser: primary category names in a ListView on the left and a single
 * secondary group in a RecyclerView on the right. initData asks ClassifyPresenter for the category
 * tree, and the getCategoryList callback fills mPrimaryList and mSecondaryList together, one entry
 * per primary category at the same index. It then shows the first group. Tapping a left row
 * highlights it and shows the group at that position. The search field opens NewSearchActivity.
 */
package app.zalletix.zpage.classify;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.common.base.BaseActivity;
import app.zalletix.entity.resulte.PlatformClassifyResult;
import app.zalletix.entity.resulte.PlatformPrimaryClassificationBean;
import app.zalletix.entity.resulte.PlatformSecondaryClassificationBean;
import app.zalletix.entity.resulte.PlatformThirdClassificationBean;
import app.zalletix.presenter.calssify.ClassifyPresenter;
import app.zalletix.presenter.calssify.ClassifyView;
import app.zalletix.zpage.classify.adapter.PlatformPrimaryClassificationAdapter;
import app.zalletix.zpage.classify.adapter.PlatformSecondaryClassificationAdapter;
import app.zalletix.zpage.search.NewSearchActivity;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import java.util.ArrayList;
import java.util.List;

public class PlatformClassifyActivity extends BaseActivity implements ClassifyView {

    @BindView(R.id.tv_search)
    TextView tv_search;
    @BindView(R.id.lv_platform_classify_activity_first)
    ListView lvFirstClassify;
    @BindView(R.id.ll_empty_view_empty)
    LinearLayout llSecondEmpty;
    @BindView(R.id.rv_platform_classify_activity_second)
    RecyclerView rvSecondClassify;
    @BindView(R.id.ll_empty_view)
    LinearLayout llEmpty;


    //一级分类
    private PlatformPrimaryClassificationAdapter mPrimaryAdapter;
    /**
     * The primary adapter holds this list, so entries appended here appear after
     * notifyDataSetChanged.
     */
    private List<PlatformPrimaryClassificationBean> mPrimaryList = new ArrayList<>();
    //二级分类
    private PlatformSecondaryClassificationAdapter mSecondaryAdapter;
    /**
     * Entry i belongs to primary entry i. The right pane is filled through setDataList with
     * one-element lists built from these entries.
     */
    private List<PlatformSecondaryClassificationBean> mSecondaryList =new ArrayList<>();

    //分类的数据处理
    private ClassifyPresenter mClassifyPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Calls the BaseActivity overload with both the content layout and the title layout.
        onCreate(savedInstanceState, R.layout.activity_platform_classify, R.layout.title_select_express);
    }

    @Override
    public void initView() {
        super.initView();
        tv_search.setText("搜索商品、品牌");
        mPrimaryAdapter = new PlatformPrimaryClassificationAdapter(mPrimaryList, this);
        lvFirstClassify.setAdapter(mPrimaryAdapter);
        mSecondaryAdapter = new PlatformSecondaryClassificationAdapter(R.layout.item_platform_classify_activity_secondary, mSecondaryList, this);
        mSecondaryAdapter.setClassify(1);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvSecondClassify.setLayoutManager(linearLayoutManager);
        rvSecondClassify.setAdapter(mSecondaryAdapter);
    }

    @Override
    public void initData() {
        super.initData();
        // The category result comes back through the getCategoryList callback below.
        mClassifyPresenter = new ClassifyPresenter(this, this);
        // 发送获取分类列表的请求
        mClassifyPresenter.getCategoryList();
    }

    @Override
    public void setEvent() {
        super.setEvent();
    }

    @OnClick({app.zalletix.draleria.R.id.ibt_back, R.id.tv_search})
    public void OnClick(View view) {
        switch (view.getId()) {
            case app.zalletix.draleria.R.id.ibt_back:
                finishAnimation();
                break;
            case R.id.tv_search:
                Intent i = new Intent(this, NewSearchActivity.class);
                i.putExtra("FORM_CONTEXT", 1);
                startActivity(i);
                break;
        }
    }

    @OnItemClick(R.id.lv_platform_classify_activity_first)
    public void OnItemClick(int position) {
        mPrimaryAdapter.setCurrentItem(position);
        mPrimaryAdapter.notifyDataSetChanged();

        //右边tab
        PlatformSecondaryClassificationBean secondaryBean = mSecondaryList.get(position);
        int index = secondaryBean.getIndex();
        List<PlatformSecondaryClassificationBean> list = new ArrayList<>();
        list.add(new PlatformSecondaryClassificationBean(secondaryBean.getName(), secondaryBean.getList(), index));
        // index was set to the loop counter when the entry was built, so for lists built by
        // getCategoryList this always equals position.
        if(position == index)
            mSecondaryAdapter.setDataList(list);
    }

    /**
     * Each result becomes one primary name and one secondary entry. Each second-level child
     * becomes a third bean with its name, picture and code. The secondary name is the last
     * third-level name seen across all second-level children. For example, children A(x, y) and
     * B() give "y"; with no third-level children the name is null.
     */
    @Override
    public void getCategoryList(List<PlatformClassifyResult> list) {
        for(int i = 0; i < list.size(); i++) {
            // Reset for each primary category so names do not carry over from the previous one.
            String thirdName = null;
            List<PlatformThirdClassificationBean> mThirdList =  new ArrayList<>();
            mPrimaryList.add(new PlatformPrimaryClassificationBean(list.get(i).getName()));
            List<PlatformClassifyResult.ChildCategoryBeanX> childCategoryX = list.get(i).getChildCategory();
            for(int j = 0; j < childCategoryX.size(); j++) {
                mThirdList.add(new PlatformThirdClassificationBean(childCategoryX.get(j).getName(), childCategoryX.get(j).getPicUrl(), childCategoryX.get(j).getCategoryCode()));
                List<PlatformClassifyResult.ChildCategoryBeanX.ChildCategoryBean> childCategory = childCategoryX.get(j).getChildCategory();
                for(int k = 0; k < childCategory.size(); k++){
                    thirdName = childCategory.get(k).getName();
                }
            }
            mSecondaryList.add(new PlatformSecondaryClassificationBean(thirdName, mThirdList,i));
        }
        mPrimaryAdapter.notifyDataSetChanged();
        // On an empty result the right pane keeps whatever the adapter already held.
        if (mSecondaryList.isEmpty()) {
            return;
        }
        // Shows the first category's group by default, copied into a new one-element list.
        PlatformSecondaryClassificationBean secondaryBean = mSecondaryList.get(0);
        List<PlatformSecondaryClassificationBean> mSecList = new ArrayList<>();
        mSecList.add(new PlatformSecondaryClassificationBean(secondaryBean.getName(), secondaryBean.getList(), secondaryBean.getIndex()));
        mSecondaryAdapter.setDataList(mSecList);
    }

}
