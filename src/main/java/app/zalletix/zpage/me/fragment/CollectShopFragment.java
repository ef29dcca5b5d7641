/*
 * Shows collected shops in a vertical swipeable list with a select-all checkbox. initData fills
 * mList with six empty beans through getData, builds the adapter on that list and attaches it. It
 * reads no arguments and does not change the bottom bar's visibility, so the bar stays as the
 * layout sets it. The checkbox sets the select flag on every bean, and the whole list is then
 * redrawn through the adapter.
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
import app.zalletix.entity.resulte.CollectShopBean;
import app.zalletix.zpage.me.adapter.CollectShopAdapter;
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

public class CollectShopFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Filled by CollectShopFragment_ViewBinding using the same ids as the content list, so
     * fragment_collect_shop must contain views with these ids; the fields are null before binding
     * and after unbind.
     */
    @BindView(R.id.rv_fragment_collect_content_list)
    SwipeRecyclerView rv_fragment_collect_content_list;
    @BindView(R.id.ll_fragment_collect_content_bottom)
    LinearLayout ll_fragment_collect_content_bottom;
    @BindView(R.id.ck_item_fragment_collect_content_all)
    CheckBox ck_item_fragment_collect_content_all;

    /**
     * The adapter is built on mList; the checkbox handler edits the beans in mList and then
     * redraws through this adapter.
     */
    private CollectShopAdapter mCollectShopAdapter;

    private List<CollectShopBean> mList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, R.layout.fragment_collect_shop, false, true);
    }

    @Override
    public void initData() {
        super.initData();
        // Sends checkbox taps to onClick; this replaces any click listener set earlier on the same
        // view, including the binding's listener.
        ck_item_fragment_collect_content_all.setOnClickListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_fragment_collect_content_list.setLayoutManager(manager);
        // getData creates mList, so it has to run before the adapter is built on that list.
        getData();
        mCollectShopAdapter = new CollectShopAdapter(R.layout.item_collect_shop, mList);
        rv_fragment_collect_content_list.setAdapter(mCollectShopAdapter);
        // The list's own size does not depend on its contents, so RecyclerView can skip measuring
        // itself when items change.
        rv_fragment_collect_content_list.setHasFixedSize(true);
    }

    /**
     * 删除商品
     */
    private void initDeleteMenu(SwipeRecyclerView rv_fragment_collect_content_list) {
        // 添加菜单。
        SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {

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
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge, int position) {

                menuBridge.closeMenu();
                int direction = menuBridge.getPosition(); // 左侧还是右侧菜单。
                ToastUtils.init().show("删除商品");
            }
        };
        rv_fragment_collect_content_list.setSwipeMenuCreator(mSwipeMenuCreator);
        rv_fragment_collect_content_list.setOnItemMenuClickListener(mMenuItemClickListener);
    }

    /**
     * A CheckBox has already toggled when its click arrives, so isChecked gives the new state. For
     * example, with six beans, checking marks all six as selected and unchecking clears all six.
     * An empty list leaves the beans unchanged, but the list is still redrawn.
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
            // Redraws every row because each select flag may have changed.
            mCollectShopAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Refresh hook required by the base class; it does nothing here.
     */
    @Override
    public void onRefresh() {

    }

    /**
     * Replaces mList with a new list on each call; an adapter that was built earlier keeps the old
     * list.
     */
    public void getData() {
        //模拟网络数据
        mList = new ArrayList<>();
        mList.add(new CollectShopBean());
        mList.add(new CollectShopBean());
        mList.add(new CollectShopBean());
        mList.add(new CollectShopBean());
        mList.add(new CollectShopBean());
        mList.add(new CollectShopBean());
    }
}
