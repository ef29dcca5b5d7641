/*
 * Shows collected items in a swipeable vertical list with a select-all checkbox. newInstance
 * stores an isManage flag in the arguments. initData reads that flag, fills mList with six empty
 * beans through getData and builds the adapter on that list. It then either shows the bottom bar
 * (normal mode) or adds a right-swipe delete button to each row and hides the bar (manage mode).
 * The select-all checkbox sets the select flag on every bean in mList and redraws the whole list.
 */
package app.zalletix.zpage.me.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.zalletix.R;
import app.zalletix.common.base.BaseFragment;
import app.zalletix.entity.resulte.CollectContentBean;
import app.zalletix.zpage.me.adapter.CollectContentAdapter;
import app.draleria.bussinessutils.utils.ToastUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class CollectContentFragment extends BaseFragment implements View.OnClickListener {

    /**
     * The views below are filled from the layout by CollectContentFragment_ViewBinding; they are
     * null before binding and after unbind.
     */
    @BindView(R.id.rv_fragment_collect_content_list)
    SwipeRecyclerView rv_fragment_collect_content_list;
    @BindView(R.id.ll_fragment_collect_content_bottom)
    LinearLayout ll_fragment_collect_content_bottom;
    @BindView(R.id.ck_item_fragment_collect_content_all)
    CheckBox ck_item_fragment_collect_content_all;

    /**
     * The adapter is built on mList, so onClick can change the beans in mList and then redraw
     * through this adapter.
     */
    private CollectContentAdapter mCollectContentAdapter;
    private List<CollectContentBean> mList;

    /**
     * Puts the mode in the arguments under the key isManage, which initData reads back; initData
     * needs these arguments to be present.
     */
    public static CollectContentFragment newInstance(boolean isManage) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isManage", isManage);
        CollectContentFragment collectContent = new CollectContentFragment();
        collectContent.setArguments(bundle);
        return collectContent;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, R.layout.fragment_collect_content, false, true);
    }

    @Override
    public void initData() {
        super.initData();
        //是否是管理
        boolean isManage = getArguments().getBoolean("isManage");
        // Sends checkbox taps to onClick below; setOnClickListener replaces any listener set
        // earlier on this view, including the one the binding class installs.
        ck_item_fragment_collect_content_all.setOnClickListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_fragment_collect_content_list.setLayoutManager(manager);
        // getData must run first: it creates mList, and the adapter below is built on that list.
        getData();
        mCollectContentAdapter = new CollectContentAdapter(R.layout.item_collect_content, mList);
        mCollectContentAdapter.setManage(isManage);
        // With newInstance(false) the bar with select-all stays visible and rows have no swipe
        // menu; with newInstance(true) each row gets a delete button and the bar is set to GONE.
        if (!isManage) {
            ll_fragment_collect_content_bottom.setVisibility(View.VISIBLE);
        } else {
            initDeleteMenu(rv_fragment_collect_content_list);
            ll_fragment_collect_content_bottom.setVisibility(View.GONE);
        }
        rv_fragment_collect_content_list.setAdapter(mCollectContentAdapter);
        // Tells RecyclerView that adapter changes never alter its own size, so it can skip
        // measuring itself again.
        rv_fragment_collect_content_list.setHasFixedSize(true);
    }

    /**
     * 删除商品
     */
    private void initDeleteMenu(SwipeRecyclerView rv_fragment_collect_content_list) {
        // 添加菜单。
        SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {

            // Runs for each row position and adds one item to the right menu only, so the row
            // swipes open from the right and the left menu stays empty. The width is 80dp
            // converted to whole pixels for the screen density; the height fills the row.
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
            // Closes the open menu first so the row slides back, then shows the delete text as a
            // toast.
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge, int position) {
                menuBridge.closeMenu();
                int direction = menuBridge.getPosition(); // 左侧还是右侧菜单。
                ToastUtils.init().show("删除商品");
            }
        };
        // Attaching the creator turns on swiping for each row, and the listener receives the taps
        // on the menu buttons.
        rv_fragment_collect_content_list.setSwipeMenuCreator(mSwipeMenuCreator);
        rv_fragment_collect_content_list.setOnItemMenuClickListener(mMenuItemClickListener);

    }

    /**
     * Handles select-all. A CheckBox has already toggled when its click arrives, so isChecked
     * returns the new state. With six beans, checking sets all six to selected and unchecking
     * clears all six. With an empty list, nothing changes, but the list is still redrawn.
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
            // A full redraw is used because every row may have changed.
            mCollectContentAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Refresh hook from the base class; it does nothing here.
     */
    @Override
    public void onRefresh() {

    }

    /**
     * Builds a new list on each call, so calling it after the adapter exists would leave the
     * adapter on the old list.
     */
    public void getData() {
        //模拟网络数据
        mList = new ArrayList<>();
        mList.add(new CollectContentBean());
        mList.add(new CollectContentBean());
        mList.add(new CollectContentBean());
        mList.add(new CollectContentBean());
        mList.add(new CollectContentBean());
        mList.add(new CollectContentBean());
    }


}
