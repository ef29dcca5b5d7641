/*
 * Shows the current customer's babies in a pull-to-refresh list whose rows can be swiped to reveal
 * a delete action. Every load goes through getData, which fetches the list for the session's
 * customer id and replaces the shared list in place. It then toggles between the list and the
 * empty view, hides the add button at four entries and stores the response status in mStatus. A
 * row click opens a detail or baby page chosen by the row's bornStatus, and a delete calls the API
 * and reloads. getData touches the adapter and bound views, so initView must have run first; any
 * returning activity result also triggers a reload.
 */
package app.zalletix.view.baby;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.api.ApiManager;
import app.zalletix.center.CenterNavigator;
import app.zalletix.core.AppSession;
import app.zalletix.view.baby.model.BabyListInfoModel;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.u1city.androidframe.common.collection.NumberParser;
import com.u1city.androidframe.common.device.ScreenUtils;
import com.u1city.androidframe.common.image.ImageLoader;
import com.u1city.module.base.BaseActivity;
import com.u1city.module.base.U1CityAdapter;
import com.u1city.module.util.ViewHolderUtil;
import com.u1city.module.net.ApiResponse;
import com.u1city.module.net.HttpCallback;
import com.u1city.module.net.JsonParser;
import com.u1city.module.pulltorefresh.PullToRefreshBase;
import com.u1city.module.pulltorefresh.PullToRefreshSwipeListView;
import com.u1city.module.swipemenulistview.SwipeMenuCreator;
import com.u1city.module.swipemenulistview.SwipeMenuListView;
import com.u1city.module.swipemenulistview.SwipeMenu;
import com.u1city.module.swipemenulistview.SwipeMenuItem;

import java.util.ArrayList;
import java.util.List;

public class BabyInformationActivity extends BaseActivity {
    public final static int REQUEST_ADD_CODE = 101;
    public final static int REQUEST_SETTING_CODE = 100;
    public final static int RESULT_ADD_CODE = 103;
    public final static int RESULT_SETTING_CODE = 102;
    @Bind(R.id.mListView)
    PullToRefreshSwipeListView mListView;
    @Bind(R.id.mEmptyView)
    LinearLayout mEmptyView;
    @Bind(R.id.mAddBabyInfoBtn)
    LinearLayout mAddBabyInfoBtn;
    @Bind(R.id.tv_title)
    TextView mTitleTv;
    private U1CityAdapter<BabyListInfoModel> adapter;
    private List<BabyListInfoModel> list;
    /**
     * Holds the "status" value from the last successful list response. It is 0 until then, and
     * onClick uses it to choose what status the add button passes.
     */
    private int mStatus;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Hands the content layout and the title layout to BaseActivity's three-argument onCreate.
        super.onCreate(savedInstanceState, R.layout.baby_info_layout_irecyclerview, R.layout.title_default);
    }

    @Override
    public void initView() {
        // Must run first: the bound fields used below are null until ButterKnife fills them.
        ButterKnife.bind(this);
        mTitleTv.setText("宝宝信息");
        // The adapter, both click listeners and getData all share this one instance. getData
        // clears and refills it rather than replacing it, so the adapter keeps seeing the current
        // data.
        list = new ArrayList<>();
        // Only pull-down is enabled, and it reloads the whole list; there is no paging.
        mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<SwipeMenuListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<SwipeMenuListView> refreshView) {
                getData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<SwipeMenuListView> refreshView) {

            }
        });
        final SwipeMenuListView listView = mListView.getRefreshableView();
        // Each row's menu gets exactly one item, so index 0 in the menu click listener below is
        // always this delete item.
        SwipeMenuCreator creator = new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {
                SwipeMenuItem deleteItem = new SwipeMenuItem(
                        BabyInformationActivity.this);
                deleteItem.setBackground(new ColorDrawable(Color.rgb(0xF9,
                        0x3F, 0x25)));
                // The 90 dp width is converted to pixels so the button keeps its size across
                // screen densities.
                deleteItem.setWidth(ScreenUtils.dip2px(
                        BabyInformationActivity.this, 90));
                deleteItem.setTitle("删除");
                deleteItem.setTitleSize(15);
                deleteItem.setTitleColor(Color.WHITE);
                menu.addMenuItem(deleteItem);
            }
        };
        listView.setMenuCreator(creator);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions at or past list.size() are ignored rather than indexing out of bounds.
                if(position < list.size()) {
                    // bornStatus 1 and 0 both open the detail page with the model. Any other
                    // value, such as 2, opens the baby page in mode 3 with the baby's id.
                    if(list.get(position).getBornStatus() == 1) {
                        CenterNavigator.openBabyDetail(BabyInformationActivity.this,list.get(position));
                    } else if (list.get(position).getBornStatus() == 0) {
                        CenterNavigator.openBabyDetail(BabyInformationActivity.this,list.get(position));
                    } else {
                        CenterNavigator.openBabyPage(BabyInformationActivity.this, 3, list.get(position).getEasyAgentBabyId());
                    }
                }
            }
        });
        listView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(final int position, SwipeMenu menu, int index) {
                switch (index) {
                    case 0:
                        // The id is stored as a string and parsed to a number for the delete call.
                        // On success the list is reloaded; on failure nothing changes on screen.
                        ApiManager.getInstance().deleteBaby(NumberParser.parse(list.get(position).getEasyAgentBabyId()), new HttpCallback(BabyInformationActivity.this) {
                            @Override
                            public void onSuccess(ApiResponse response) throws Exception {
                                getData();
                            }

                            @Override
                            public void onFailure(int errorCode) {
                            }
                        });
                        break;
                }

                return false;
            }
        });
        adapter = new U1CityAdapter<BabyListInfoModel>(this, list);
        adapter.setOnGetViewListener(new U1CityAdapter.OnGetViewListener() {
            @Override
            public View onGetView(int position, View convertView, ViewGroup parent) {
                // A row is inflated only when no recycled view is passed in; otherwise the old
                // row's views are rewritten below.
                if (convertView == null) {
                    convertView = LayoutInflater.from(BabyInformationActivity.this).inflate(R.layout.item_baby_info, null);
                }
                BabyListInfoModel model = list.get(position);
                TextView babyName = (TextView) ViewHolderUtil.get(convertView, R.id.mBabyName);
                TextView babyDate = (TextView) ViewHolderUtil.get(convertView, R.id.mBabyDate);
                // bornStatus picks the row text. A status of 1 shows the name and age, 0 shows a
                // fixed name with the pregnancy date and the tag, and 2 shows the user's nick with
                // a fixed label and no tag.
                if (model.getBornStatus() == 1) {
                    babyName.setText(model.getBabyName());
                    babyDate.setText(model.getBabyAgeStr());
                    ViewHolderUtil.get(convertView, R.id.mBabyTagTv).setVisibility(View.INVISIBLE);
                } else if (model.getBornStatus() == 0) {
                    babyName.setText("我的宝宝");
                    babyDate.setText(model.getPregnancyDateStr());
                    ViewHolderUtil.get(convertView, R.id.mBabyTagTv).setVisibility(View.VISIBLE);
                } else if(model.getBornStatus() == 2) {
                    ViewHolderUtil.get(convertView, R.id.mBabyTagTv).setVisibility(View.INVISIBLE);
                    babyName.setText(model.getUserNick());
                    babyDate.setText("备孕中");
                }
                // The avatar is loaded for every status, with the placeholder drawable passed for
                // when no image is shown.
                ImageLoader.getInstance().displayImage(model.getBabyAvatarUrl(), R.drawable.ic_baby_placeholder,
                        (ImageView) ViewHolderUtil.get(convertView, R.id.mBabyAvaterIv));

                return convertView;
            }
        });
        mListView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        super.initData();
        // Initial load of the list once the views are set up.
        getData();
    }

    /**
     * Only swaps visibility; the list contents and the adapter are left as they were.
     */
    protected void setEmptyView() {
        mEmptyView.setVisibility(View.VISIBLE);
        mListView.setVisibility(View.GONE);
    }

    @OnClick({R.id.ibt_back, R.id.mAddBabyInfoBtn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ibt_back:
                finishAnimation();
                break;
            case R.id.mAddBabyInfoBtn:
                // The status starts at 0. An mStatus of 1 gives 2, and an mStatus of 0 or any
                // other value keeps 0. For example, a server status of 1 leads to
                // openBabyPage(this, 2, "0").
                int status =0;
                    if (mStatus == 1) {
                        status = 2;
                    } else if (mStatus == 0) {
                    }
                CenterNavigator.openBabyPage(BabyInformationActivity.this, status, "0");
                break;
            default:
                break;
        }
    }

    protected void getData() {
        ApiManager.getInstance().getBabyList(AppSession.getCustomerId(this), new HttpCallback(this) {
            @Override
            public void onSuccess(ApiResponse response) throws Exception {
                // Ends the pull indicator before parsing, so it stops even if parsing the response
                // throws.
                mListView.onRefreshComplete();
                mStatus = response.getInt("status");
                List<BabyListInfoModel> babyList = new JsonParser<BabyListInfoModel>().parseArray
                        (response.getString("babyList"), BabyListInfoModel.class);

                if (list == null) {
                    list = new ArrayList<BabyListInfoModel>();
                }
                // When the response is empty, the old entries stay in list but the list view is
                // hidden. After deleting the only baby, for example, the empty view appears while
                // list still holds that entry.
                if (babyList == null || babyList.size() == 0) {
                    setEmptyView();
                } else {
                    mEmptyView.setVisibility(View.GONE);
                    mListView.setVisibility(View.VISIBLE);
                    list.clear();
                    list.addAll(babyList);
                    adapter.notifyDataSetChanged();
                }
                // no more babies can be added once four are listed
                if (babyList != null && babyList.size() >= 4) {
                    mAddBabyInfoBtn.setVisibility(View.GONE);
                } else {
                    mAddBabyInfoBtn.setVisibility(View.VISIBLE);
                }
                // stopLoading runs on both the success path and the failure path.
                stopLoading();
            }

            @Override
            public void onFailure(int errorCode) {
                // On failure the list, the empty view and the add button keep their previous
                // state.
                mListView.onRefreshComplete();
                stopLoading();
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads for every result, without checking requestCode or resultCode.
        getData();
    }
}
