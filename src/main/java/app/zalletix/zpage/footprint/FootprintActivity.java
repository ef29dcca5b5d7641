/*
 * Runs a footprint list screen with a manage mode and a select-all checkbox. initView sets the
 * title, shows the toggle button and attaches an empty FootprintAdapter to a vertical
 * RecyclerView. initData then fills three entries, each the same FootprintBean holding two child
 * items, and hands the list to the adapter. The select-all checkbox writes select flags into every
 * entry and child and redraws the list. The toggle switches the button text, the bottom bar and
 * the static mIsManage together, then re-attaches the adapter so the rows bind again.
 */
package app.zalletix.zpage.footprint;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.common.base.BaseActivity;
import app.zalletix.entity.resulte.FootprintBean;
import app.zalletix.zpage.footprint.adapter.FootprintAdapter;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

public class FootprintActivity extends BaseActivity {

    /**
     * True while the bottom bar is hidden and false in manage mode. It is static, so it outlives
     * this activity, which is why onDestroy sets it back to true.
     */
    public static boolean mIsManage = true;
    @BindView(io.rong.imkit.R.id.tv_title)
    TextView title;
    @BindView(R.id.tv_add)
    TextView tv_add;
    @BindView(R.id.rv_footprint_activity_list)
    RecyclerView rvFootList;
    @BindView(R.id.ck_item_footprint_activity_shop_all)
    CheckBox ck_item_footprint_activity_shop_all;
    @BindView(R.id.ll_footprint_activity_shop_bottom)
    LinearLayout ll_footprint_activity_shop_bottom;

    private List<FootprintBean> mList;
    FootprintAdapter fAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onCreate(savedInstanceState, R.layout.activity_footprint, R.layout.title_default);
    }
    @Override
    public void initView() {
        super.initView();
        title.setText("我的足迹");
        tv_add.setText("管理");
        tv_add.setVisibility(View.VISIBLE);
        // The tag holds the toggle state that onClick reads by casting it to boolean. It has to be
        // set before any click, or the cast of a null tag throws.
        tv_add.setTag(true);

        // The null data leaves the adapter empty until initData supplies the list.
        fAdapter = new FootprintAdapter(R.layout.item_footprint_activity_show, null);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvFootList.setLayoutManager(linearLayoutManager);
        rvFootList.setAdapter(fAdapter);

    }


    @Override
    public void initData() {
        super.initData();
        // onClick later loops over mList, so it must hold the same beans the adapter shows for the
        // flag changes to appear.
        mList = new ArrayList<>();

        List<FootprintBean.FootShopBean> childList = new ArrayList<>();
        FootprintBean footprintBean = new FootprintBean();
        for (int i = 0; i < 2; i++) {
            childList.add(new FootprintBean.FootShopBean());
        }
        footprintBean.setList(childList);
        mList.add(footprintBean);
        mList.add(footprintBean);
        mList.add(footprintBean);
        fAdapter.setNewData(mList);

    }



    @OnClick({R.id.ck_item_footprint_activity_shop_all, R.id.tv_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ck_item_footprint_activity_shop_all:
                // isChecked already reflects the state after this click, so it tells whether to
                // select or clear everything.
                if (ck_item_footprint_activity_shop_all.isChecked()) {
                    for (int i = 0; i < mList.size(); i++) {
                        mList.get(i).setSelect(true);
                        for (int j = 0; j < mList.get(i).getList().size(); j++) {
                            mList.get(i).getList().get(j).setChildSelect(true);
                        }
                    }
                } else {
                    for (int i = 0; i < mList.size(); i++) {
                        mList.get(i).setSelect(false);
                        for (int j = 0; j < mList.get(i).getList().size(); j++) {
                            mList.get(i).getList().get(j).setChildSelect(false);
                        }
                    }
                }
                // The flags change only the beans, so a full redraw is needed before the rows show
                // the new check state.
                fAdapter.notifyDataSetChanged();
            break;

            case R.id.tv_add:
                // A true tag means the screen is not managing yet, so this click enters manage
                // mode and flips the tag for the next click.
                if ((boolean) tv_add.getTag()) {
                    tv_add.setText("取消");
                    tv_add.setTag(false);
                    ll_footprint_activity_shop_bottom.setVisibility(View.VISIBLE);
                    mIsManage = false;
                } else {
                    tv_add.setText("管理");
                    tv_add.setTag(true);
                    ll_footprint_activity_shop_bottom.setVisibility(View.GONE);
                    mIsManage = true;
                }
                // Setting the same adapter again makes the RecyclerView discard and rebind every
                // row after the mode change.
                rvFootList.setAdapter(fAdapter);

                break;

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets the static flag so the next opening of this screen starts outside manage mode.
        mIsManage = true;
    }
}
