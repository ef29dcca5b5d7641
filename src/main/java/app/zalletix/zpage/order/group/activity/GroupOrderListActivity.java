/*
 * Hosts a single GroupOrderListFragment under the default title bar and reloads it when a
 * GroupOrderEvent asks for a refresh. initView adds the fragment only when none with the shared
 * tag exists yet, and onEvent finds it again by the same tag. The activity is registered on RxBus
 * only between onStart and onStop, so it handles events only while started.
 */
package app.zalletix.zpage.order.group.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.common.base.BaseActivity;
import app.zalletix.zpage.order.group.GroupOrderListFragment;
import app.zalletix.zpage.order.group.event.GroupOrderEvent;
import app.draleria.bussinessutils.rxbus.RxBus;
import app.draleria.bussinessutils.rxbus.Subscribe;
import app.draleria.bussinessutils.rxbus.ThreadMode;

import androidx.fragment.app.Fragment;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * 我的拼团：拼团订单列表页，内容是 GroupOrderListFragment（全部状态）。
 * Opened from the "me" tab and after paying a group buy.
 */
public class GroupOrderListActivity extends BaseActivity {

    /**
     * Shared by initView and onEvent; if the two used different tags, the refresh could not find
     * the list.
     */
    private static final String FRAGMENT_TAG = "group_order_list";

    public static void start(Context context) {
        context.startActivity(new Intent(context, GroupOrderListActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onCreate(savedInstanceState, R.layout.activity_group_order_list, R.layout.title_default);
    }

    @Override
    public void initView() {
        super.initView();
        TextView title = findViewById(R.id.tv_title);
        title.setText("我的拼团");
        // after a recreation the fragment manager has put the list back already
        if (getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG) == null) {
            // Status 0 is the all-states list per the class comment; commitAllowingStateLoss lets
            // the add go through even after state has been saved.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_group_order_container, GroupOrderListFragment.newInstance(0), FRAGMENT_TAG)
                    .commitAllowingStateLoss();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registered in onStart and removed in onStop, so registrations stay balanced across every
        // start-stop cycle.
        RxBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        RxBus.getDefault().unRegister(this);
    }

    /**
     * A group order was received or cancelled from its action bar: the list reloads from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GroupOrderEvent event) {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG);
        // Refreshes only when the event asks for it and the fragment has a view, so a list whose
        // views are gone is left alone; null stands in for the refresh layout argument.
        if (event.isRefresh() && fragment instanceof GroupOrderListFragment && fragment.getView() != null) {
            ((GroupOrderListFragment) fragment).onRefresh((RefreshLayout) null);
        }
    }
}
