/*
 * Shows the stores the user has collected, loaded through CollectStorePresenter, in a swipeable
 * vertical list with a select-all checkbox. newInstance stores an isManage flag in the arguments.
 * initData clears mList, starts a list request and builds an empty adapter. Depending on the mode,
 * it then shows the bottom bar or adds a right-swipe menu and hides the bar. Results come back
 * through the CollectStoreView callbacks: getSucceedList appends to mList and hands it to the
 * adapter, and getFollowSucceed clears mList and loads again. mList is the one list that the
 * checkbox, the swipe menu and both callbacks read and write.
 */
package app.zalletix.zpage.me.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.zalletix.R;
import app.zalletix.common.base.BaseFragment;
import app.zalletix.entity.resulte.CollectStoreResult;
import app.zalletix.presenter.collect.CollectStorePresenter;
import app.zalletix.presenter.collect.CollectStoreView;
import app.zalletix.zpage.me.adapter.CollectStoreAdapter;
import app.draleria.bussinessutils.utils.StringUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class CollectStoreFragment extends BaseFragment implements View.OnClickListener, CollectStoreView {

    @BindView(R.id.rv_fragment_collect_content_list)
    SwipeRecyclerView rv_fragment_collect_content_list;
    @BindView(R.id.ll_fragment_collect_content_bottom)
    LinearLayout ll_fragment_collect_content_bottom;
    @BindView(R.id.ck_item_fragment_collect_content_all)
    CheckBox ck_item_fragment_collect_content_all;

    private CollectStoreAdapter mCollectStoreAdapter;

    /**
     * Created in initData with this fragment as its view; its results arrive in getFollowSucceed
     * and getSucceedList.
     */
    private CollectStorePresenter mCollectStorePresenter;
    /**
     * Created once with the fragment and reused: initData and getFollowSucceed clear it,
     * getSucceedList appends to it, and the swipe menu looks up rows in it by position.
     */
    private List<CollectStoreResult.ListBean> mList = new ArrayList<>();

    /**
     * Stores the mode under isManage in the arguments; initData reads it back and needs these
     * arguments to be present.
     */
    public static CollectStoreFragment newInstance(boolean isManage) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isManage", isManage);
        CollectStoreFragment collectContent = new CollectStoreFragment();
        collectContent.setArguments(bundle);
        return collectContent;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, R.layout.fragment_collect_store, false, true);
    }

    @Override
    public void initData() {
        super.initData();
        //是否是管理
        boolean isManage = getArguments().getBoolean("isManage");
        // mList lives as long as the fragment, so it is cleared here to stop rows from an earlier
        // initData being kept when the view is built again.
        mList.clear();
        // The host is cast to RxAppCompatActivity for the presenter; the cast throws
        // ClassCastException in any other kind of activity.
        mCollectStorePresenter = new CollectStorePresenter(this, (RxAppCompatActivity) getContext());
        // Starts the list request; its result is added to mList in getSucceedList.
        mCollectStorePresenter.getListData();
        ck_item_fragment_collect_content_all.setOnClickListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_fragment_collect_content_list.setLayoutManager(manager);
        // The adapter starts with no data; rows appear only when getSucceedList calls setNewData.
        mCollectStoreAdapter = new CollectStoreAdapter(R.layout.item_collect_store, null);
        mCollectStoreAdapter.setManage(isManage);
        // With newInstance(false) the select-all bar is visible and rows cannot be swiped; with
        // newInstance(true) each row gets a delete button and the bar is GONE.
        if (!isManage) {
            Log.e("111111111111", "-----ll_fragment_collect_content_bottom------" + isManage);
            ll_fragment_collect_content_bottom.setVisibility(View.VISIBLE);
        } else {
            initDeleteMenu(rv_fragment_collect_content_list);
            ll_fragment_collect_content_bottom.setVisibility(View.GONE);
            Log.e("111111111111", "-----ll_fragment_collect_content_bottom------" + isManage);
        }
        rv_fragment_collect_content_list.setAdapter(mCollectStoreAdapter);
        // The list's own size does not depend on its contents, so RecyclerView skips measuring
        // itself when items change.
        rv_fragment_collect_content_list.setHasFixedSize(true);
    }

    /**
     * 删除商品
     */
    private void initDeleteMenu(SwipeRecyclerView rv_fragment_collect_content_list) {
        // 添加菜单。
        SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {

            // Called for each row position; it adds one delete item, 80dp wide in whole pixels and
            // as tall as the row, to the right menu only, so rows swipe open from the right.
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
                int width = mContext.getResources().getDimensionPixelSize(R.dimen.dp_80);
                SwipeMenuItem mLeftMenu = new SwipeMenuItem(mContext)
                        .setBackground(R.color.main_color)
                        .setImage(R.drawable.icon_msg_dele)
                        .setWidth(width)
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                rightMenu.addMenuItem(mLeftMenu);
            }

        };
        // 菜单点击监听。
        OnItemMenuClickListener mMenuItemClickListener = new OnItemMenuClickListener() {
            // Closes the menu, then logs the store id of the swiped row, found in mList by the
            // row's position; this requires mList to be in the same order as the rows on screen.
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge, int position) {

                menuBridge.closeMenu();
                int direction = menuBridge.getPosition(); // 左侧还是右侧菜单。
                Log.e("111111111111", "------getStoreId------" + mList.get(position).getStoreId());
            }
        };
        rv_fragment_collect_content_list.setSwipeMenuCreator(mSwipeMenuCreator);
        rv_fragment_collect_content_list.setOnItemMenuClickListener(mMenuItemClickListener);
    }

    /**
     * A CheckBox has already toggled when its click arrives, so isChecked gives the new state.
     * Every loaded store gets that select flag; for example, with four stores loaded, all four
     * change. With nothing loaded, the flags are unchanged, but the list is still redrawn.
     */
    @OnClick(R.id.ck_item_fragment_collect_content_all)
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ck_item_fragment_collect_content_all) {
            if (ck_item_fragment_collect_content_all.isChecked()) {
                for (int i = 0; i < mList.size(); i++) {
                    mList.get(i).setSelect(true);
                }
            } else {
                for (int i = 0; i < mList.size(); i++) {
                    mList.get(i).setSelect(false);
                }
            }
            mCollectStoreAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRefresh() {

    }

    /**
     * Reloads after a follow change. When userId is not empty by StringUtils.isEmpty, the method
     * clears mList, redraws the rows and requests the list again; otherwise the list stays as it
     * is.
     */
    @Override
    public void getFollowSucceed(String userId) {
        if (!StringUtils.isEmpty(userId)) {
            mList.clear();
            mCollectStoreAdapter.notifyDataSetChanged();
            mCollectStorePresenter.getListData();
        }
    }

    @Override
    public void getSucceedList(CollectStoreResult collectStoreResult) {
        mList.addAll(collectStoreResult.getList());
        mCollectStoreAdapter.setNewData(mList);
    }
}
