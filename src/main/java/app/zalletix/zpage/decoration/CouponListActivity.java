package app.zalletix.zpage.decoration;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.common.base.BaseActivity;
import app.zalletix.entity.resulte.CouponSecondDecoration;
import app.zalletix.entity.resulte.DecorationEntity;
import app.zalletix.zpage.decoration.help.CouponHelper;
import app.draleria.bussinessutils.utils.ListUtils;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 优惠券列表 (link type 25): every coupon of a coupon module, opened from the module's "all" entry.
 * extra_data carries the module's configuration (the CouponSecondDecoration JSON that CouponHelper
 * keeps in the detail's extendStr), pageTag the page type of the module it came from. The coupons
 * are loaded and claimed as in the module itself (CouponHelper, CouponSecondAdapter in its one
 * column style), only without the limit of showNum.
 */
public class CouponListActivity extends BaseActivity {

    /** Module type of the coupon modules that CouponHelper builds from a CouponSecondDecoration. */
    private static final int MODULE_TYPE_COUPON_SECOND = 26;

    private RecyclerView recyclerView;
    private DelegateAdapter delegateAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onCreate(savedInstanceState, R.layout.activity_coupon_list, R.layout.title_default);
    }

    @Override
    public void initView() {
        super.initView();
        recyclerView = findViewById(R.id.rv_coupon_list);
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        delegateAdapter = new DelegateAdapter(layoutManager);
        recyclerView.setAdapter(delegateAdapter);
    }

    @Override
    public void initData() {
        super.initData();
        CouponSecondDecoration decoration = readDecoration(getIntent().getStringExtra("extra_data"));
        setTitleContent(decoration == null || TextUtils.isEmpty(decoration.getTitle()) ? "优惠券" : decoration.getTitle());
        if (decoration == null || ListUtils.isEmpty(decoration.getComInfo())) {
            return;
        }
        // The list shows every configured coupon, so neither the "all" entry nor the footer
        // that the module shows beyond showNum belongs here.
        decoration.setShowNum(decoration.getComInfo().size());
        if (TextUtils.isEmpty(decoration.getColor())) {
            decoration.setColor("#00000000");
        }
        DecorationEntity.DecorationDetail detail = new DecorationEntity.DecorationDetail();
        detail.setLinkType(1);
        detail.setValue(new Gson().toJson(decoration));

        DecorationEntity.DecorationModule module = new DecorationEntity.DecorationModule();
        module.setModuleType(MODULE_TYPE_COUPON_SECOND);
        module.setStyle(1);
        module.setPageType(getIntent().getIntExtra("pageTag", 0));
        module.setTitle(decoration.getTitle());
        module.setDetails(new ArrayList<>(Collections.singletonList(detail)));

        List<DelegateAdapter.Adapter> adapters = new ArrayList<>();
        new CouponHelper(this).startDecoration(adapters, module, null);
        delegateAdapter.setAdapters(adapters);
    }

    private static CouponSecondDecoration readDecoration(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return new Gson().fromJson(json, CouponSecondDecoration.class);
        } catch (JsonSyntaxException e) {
            return null;
        }
    }
}
