/*
 * Shows a custom template page by hosting a MainNewFragment that is fed a HomeTemplateModel built
 * from the launching intent, and lets the user share a link to that page. initView binds the views
 * and builds the model, then either reuses a fragment already in the container or adds a new one.
 * The share text and logo come from setShareBean, which also makes the share icon visible. onClick
 * builds the link from session values at the moment of the tap.
 */
package app.zalletix.view.customerPager;

import android.os.Bundle;
import androidx.fragment.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.center.ShareHelper;
import app.zalletix.core.AppSession;
import app.zalletix.model.modelWork.work.ShareLinkBuilder;
import app.zalletix.utils.StoreUtils;
import app.zalletix.view.homepage.MainNewFragment;
import app.zalletix.view.newIndex.model.HomeTemplateModel;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.u1city.androidframe.common.text.StringUtils2;
import com.u1city.module.base.BaseActivity;

import moncity.umengcenter.share.Platform;
import moncity.umengcenter.share.ShareContent;
import moncity.umengcenter.share.ShareManager;

/**
 * 自定义详情页
 */
public class CustomerPageActivity extends BaseActivity {

    /**
     * Every instance shares this counter; the post-increment in the fragment tag gives tags
     * CustomerPage_0, CustomerPage_1 and so on across the process.
     */
    public static int COUNTER = 0;

    @Bind(R.id.iv_share)
    ImageView mShareIv;
    @Bind(R.id.tv_title)
    TextView mTitle;
    private String mShareTitle;
    private String mShareIntrodution;
    private String mShareLogoUrl;

    private HomeTemplateModel mHomeTemplateModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.customer_page_activity, R.layout.title_default);
    }

    /**
     * This String overload, not Activity.setTitle, writes the custom title view, so mTitle must
     * already be bound by initView.
     */
    public void setTitle(String title) {
        mTitle.setText(title);
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        String title = getIntent().getStringExtra("title");
        // Missing extras read as 0, and a storeId of 0 is replaced by the store id kept by
        // StoreUtils.
        int templateId = getIntent().getIntExtra("TemplateId", 0);
        int storeId = getIntent().getIntExtra("storeId", 0);
        storeId = storeId == 0 ? StoreUtils.getStoreId(this) : storeId;
        mHomeTemplateModel = new HomeTemplateModel();
        mHomeTemplateModel.setAppHomeTemplateId(templateId);
        mHomeTemplateModel.setStoreId(storeId);
        mHomeTemplateModel.setTitle(title);
        mShareIv.setBackgroundResource(R.drawable.ic_title_share);
        // The container already holds a MainNewFragment when the fragment manager has restored it
        // after recreation. Reusing it with the fresh model and returning avoids stacking a second
        // fragment.
        MainNewFragment restored = (MainNewFragment) getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        if (restored != null) {
            restored.setTemplateModel(mHomeTemplateModel, true);
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        MainNewFragment fragment = new MainNewFragment();

        fragment.setTemplateModel(mHomeTemplateModel, true);

        transaction.add(R.id.fragmentContainer, fragment, "CustomerPage_" + COUNTER++);
        transaction.commit();
    }


    @OnClick({R.id.ibt_back, R.id.iv_share})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ibt_back:
                finish();
                break;
            case R.id.iv_share:
                if (mHomeTemplateModel != null) {
                    // These hold whatever setShareBean last stored and are null until it runs.
                    String title = mShareTitle;
                    String description = mShareIntrodution;

                    // Numbers are turned into strings with "" + before filling the %s slots. For
                    // example, store 12 and template 5 end the link with
                    // storeId=12&shareAgentId=...&app=1&appHomeTemplateId=5.
                    String url = String.format("%s/getTemplateSecond?tmallShopId=%s&storeId=%s&shareAgentId=%s&app=1&appHomeTemplateId=%s", AppSession.getBaseUrl(),
                            "" + AppSession.getTmallShopId(), "" + mHomeTemplateModel.getStoreId(), AppSession.getShareAgentId(), "" + mHomeTemplateModel.getAppHomeTemplateId());

                    // The default logo is kept when setShareBean gave a null or empty logo URL.
                    String logoUrl = AppSession.getDefaultLogoUrl();
                    if (!StringUtils2.isEmpty(mShareLogoUrl)) {
                        logoUrl = mShareLogoUrl;
                    }

                    ShareContent showShareContent = new ShareContent();
                    showShareContent.setTitle(title);
                    showShareContent.setContent(description);
                    showShareContent.setImageUrl(logoUrl);
                    showShareContent.setTargetUrl(ShareLinkBuilder.build(url));
                    Platform[] platform = ShareHelper.getSharePlatforms(showShareContent);
                    ShareManager.getInstance().share(this, showShareContent, platform, null, null);
                }
                break;
        }
    }

    /**
     * 设置分享bean
     */
    public void setShareBean(String title, String introduction, String logoUrl) {
        // The values are only read when the share icon is tapped, so the last call wins. mShareIv
        // must be bound, so call this after initView.
        mShareTitle = title;
        mShareIntrodution = introduction;
        mShareLogoUrl = logoUrl;
        mShareIv.setVisibility(View.VISIBLE);
    }

}
