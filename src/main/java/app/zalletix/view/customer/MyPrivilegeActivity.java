/*
 * Shows the member privilege list. initData fetches getAllPrivilege for the session customer. It
 * feeds the current level, points, growth value and parsed privilege list into the
 * PrivilegeAdapter and writes the level into the header. showGift either opens UpgradeGiftActivity
 * with the gift data it is given or reloads this page by running initData again.
 */
package app.zalletix.view.customer;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.u1city.module.base.BaseActivity;
import com.u1city.module.net.ApiResponse;
import com.u1city.module.net.HttpCallback;
import com.u1city.module.net.JsonParser;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.zalletix.R;
import app.zalletix.api.ApiManager;
import app.zalletix.core.AppSession;
import app.zalletix.model.javabean.customer.AllPrivilegeBean;

/**
 * 会员特权：列出各会员等级的特权卡（PrivilegeAdapter），标出当前等级，可用积分兑换升级。
 * 数据来自 getAllPrivilege：Result 的 currentVIPLevel、currentPoint、currentGrowthValue 和 privilegeList。
 * 升级后有多个礼包时，PrivilegeAdapter 通过 showGift 让本页打开礼包页。
 */
public class MyPrivilegeActivity extends BaseActivity {

    static final String METHOD_ALL_PRIVILEGE = "getAllPrivilege";

    private PrivilegeAdapter adapter;
    private TextView levelTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_my_privilege, R.layout.title_default);
    }

    @Override
    public void initView() {
        super.initView();
        ((TextView) findViewById(R.id.tv_title)).setText("会员特权");
        findViewById(R.id.ibt_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishAnimation();
            }
        });
        levelTv = (TextView) findViewById(R.id.my_privilege_level_tv);
        // The adapter is given this activity, through which it can call showGift.
        adapter = new PrivilegeAdapter(this);
        ((ListView) findViewById(R.id.my_privilege_lv)).setAdapter(adapter);
    }

    @Override
    public void initData() {
        super.initData();
        Map<String, String> params = new HashMap<>();
        params.put("CustomerId", String.valueOf(AppSession.getCustomerId()));
        ApiManager.getInstance().get(METHOD_ALL_PRIVILEGE, params, new HttpCallback(this) {
            @Override
            public void onSuccess(ApiResponse response) throws Exception {
                // Read once and used both for the adapter's current-level mark and for the header
                // text below.
                int level = response.getInt("currentVIPLevel");
                adapter.setCurrentLevel(level);
                adapter.setCurrentPoint(response.getInt("currentPoint"));
                adapter.setCurrentGrowthValue(response.getInt("currentGrowthValue"));
                List<AllPrivilegeBean> list = new JsonParser<AllPrivilegeBean>()
                        .parseList(response.optString("privilegeList"), AllPrivilegeBean.class);
                adapter.setModels(list);
                levelTv.setText("当前等级：Lv" + level);
            }

            @Override
            public void onComplete(int code) {
                // Cleared in onComplete rather than onSuccess, so it is reset once the request
                // finishes.
                setFirstLoading(false);
            }
        });
    }

    /**
     * 显示升级礼包：show 为 true 时打开礼包页（data 为升级接口返回的礼包数据），否则只刷新本页。
     */
    public void showGift(String data, boolean show) {
        if (show) {
            Intent intent = new Intent(this, UpgradeGiftActivity.class);
            intent.putExtra(UpgradeGiftActivity.EXTRA_GIFT_DATA, data);
            startActivity(intent, false);
        } else {
            // Reruns the whole request, so level, points, growth value and list are all refreshed
            // after an upgrade.
            initData();
        }
    }
}
