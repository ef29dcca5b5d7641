package app.zalletix.zpage.order;

/**
 * 三个标签的订单页（OrderActivity）的一页：与 OrderListFragment 相同的按状态分页订单列表
 */
public class OrderTabItemFragment extends OrderListFragment {

    /**
     * @param status 订单列表的状态码（OrderActivity.ALL / IN_PROGRESS / COMPLETED）
     */
    public static OrderTabItemFragment newInstance(int status) {
        OrderTabItemFragment fragment = new OrderTabItemFragment();
        // Same arguments as the order list's own tabs, so the status is read the same way.
        fragment.setArguments(OrderListFragment.newInstance(status).getArguments());
        return fragment;
    }
}
