/*
 * Lists withdrawal records in a vertical RecyclerView with a header view above them. initData sets
 * the layout manager, then calls getData, which fills the list with seven default beans and
 * creates the adapter. It then attaches the adapter and adds the header to it. The adapter stays
 * null until getData runs, so getData must come before both setAdapter and initHeadView.
 */
package app.zalletix.zpage.me.activity;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.common.base.BaseActivity;
import app.zalletix.model.javabean.WithDrawDetailsBean;
import app.zalletix.zpage.me.adapter.WithDrawDetailsAdapter;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

/**
 * 提现详情
 */
public class WithDrawDetailsActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.rc_withdraw_details)
    RecyclerView rc_withdraw_details;

    private WithDrawDetailsAdapter adapter;
    /**
     * Backing list that the adapter is built from in getData.
     */
    private List<WithDrawDetailsBean> data=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onCreate(savedInstanceState,R.layout.activity_withdraw_detail,R.layout.title_default);
    }

    @Override
    public void initView() {
        super.initView();
        tv_title.setText("提现记录");
    }

    @Override
    public void initData() {
        super.initData();

        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rc_withdraw_details.setLayoutManager(linearLayoutManager);

        // Creates the adapter; calling setAdapter or initHeadView before this line would pass a
        // null adapter.
        getData();

        rc_withdraw_details.setAdapter(adapter);

        initHeadView();

    }

    //添加模拟数据
    private void getData() {
        // Seven default-constructed beans, which give seven rows below the header.
        data.add(new WithDrawDetailsBean());
        data.add(new WithDrawDetailsBean());
        data.add(new WithDrawDetailsBean());
        data.add(new WithDrawDetailsBean());
        data.add(new WithDrawDetailsBean());
        data.add(new WithDrawDetailsBean());
        data.add(new WithDrawDetailsBean());

        adapter=new WithDrawDetailsAdapter(data);
    }

    //添加头布局
    private void initHeadView() {
        // Inflated with a null parent, so the inflater does not apply the layout_ attributes on
        // the header's root view.
        View headView= LayoutInflater.from(this).inflate(R.layout.header_withdraw_details,null);
        adapter.addHeaderView(headView);
    }
}
