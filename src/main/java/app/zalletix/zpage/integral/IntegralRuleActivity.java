/*
 * Shows the points rules, either as server-supplied HTML in a WebView or as eight built-in text
 * blocks. initView builds an IntegralPresenter and asks it for the explain text of the current
 * channel. The answer comes back through dealExplainData, which decides which of the two
 * containers is visible; no other view callback here has a body. A scroll listener shows the title
 * bar once the page leaves the top, and every built-in text block has its placeholder replaced by
 * the app name.
 */
package app.zalletix.zpage.integral;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.zalletix.common.Constants;
import app.zalletix.common.base.BaseActivity;
import app.zalletix.entity.resulte.DecorationEntity;
import app.zalletix.entity.resulte.IntegralConfigEntity;
import app.zalletix.entity.resulte.IntegralSignEntity;
import app.zalletix.entity.resulte.IntegralTaskEntity;
import app.zalletix.draleria.R;
import app.zalletix.view.controls.StatusBarUtil;
import app.zalletix.zpage.integral.contact.IntegralContact;
import app.zalletix.zpage.integral.presenter.IntegralPresenter;
import app.zalletix.zpage.prodetails.DetailsHelper;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.List;

public class IntegralRuleActivity extends BaseActivity implements IntegralContact.View {

    @BindView(app.zalletix.R.id.web_view)
    WebView          mWebView;
    @BindView(app.zalletix.R.id.ll_web)
    LinearLayout     mLlWeb;
    @BindView(app.zalletix.R.id.ll_local)
    LinearLayout     mLlLocal;
    @BindView(R.id.back)
    ImageView        back;
    @BindView(app.zalletix.R.id.scrollView)
    ScrollView       scrollView;
    @BindView(R.id.titleLayout)
    ConstraintLayout titleLayout;
    @BindView(app.zalletix.R.id.ruleContent1)
    TextView         ruleContent1;
    @BindView(app.zalletix.R.id.ruleContent2)
    TextView         ruleContent2;
    @BindView(app.zalletix.R.id.ruleContent3)
    TextView         ruleContent3;
    @BindView(app.zalletix.R.id.ruleContent4)
    TextView         ruleContent4;
    @BindView(app.zalletix.R.id.ruleContent5)
    TextView         ruleContent5;
    @BindView(app.zalletix.R.id.ruleContent6)
    TextView         ruleContent6;
    @BindView(app.zalletix.R.id.ruleContent7)
    TextView         ruleContent7;

    @BindView(app.zalletix.R.id.ruleContent8)
    TextView ruleContent8;
    /**
     * Created in initView, with this Activity passed for both constructor arguments.
     */
    private IntegralPresenter integralPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Passes 0 where IntegralRefundActivity passes a title layout, because the title bar here
        // is the titleLayout bound from this screen's own layout.
        onCreate(savedInstanceState, app.zalletix.R.layout.activity_intergral_rule, 0);
    }


    @Override
    public void initView() {
        super.initView();
        integralPresenter = new IntegralPresenter(this, this);
        // The result of this request arrives in dealExplainData.
        integralPresenter.getExplainData(Constants.getChannelId(), this);

        // View.setOnScrollChangeListener exists only from API 23, so on older devices the title
        // bar and back icon keep their initial state.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            scrollView.setOnScrollChangeListener((v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
                // The alpha is all-or-nothing: 0 exactly at the top and 1 after any scroll. The
                // back icon swaps at the same point.
                titleLayout.setAlpha(scrollView.getScrollY() == 0 ? 0 : 1);
                if (scrollView.getScrollY() == 0) {
                    back.setImageResource(app.zalletix.R.drawable.special_icon_back_adapt);
                } else {
                    back.setImageResource(app.zalletix.R.drawable.system_icon_back);
                }
            });
        }

        // Every "%s" in each of the eight rule texts is replaced by the app_name string, so "Earn
        // points in %s" becomes that sentence with the app name in it. replaceAll treats its first
        // argument as a regex, but "%s" contains no special characters, so it matches literally.
        TextView[] textViews = {ruleContent1, ruleContent2, ruleContent3, ruleContent4, ruleContent5, ruleContent6, ruleContent7, ruleContent8,};
        for (int i = 0; i < textViews.length; i++) {
            textViews[i].setText(textViews[i].getText().toString().replaceAll("%s", getString(app.zalletix.R.string.app_name)));
        }

    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTranslucentForImageViewInFragment(this, null);
    }

    @Override
    protected void setStatusBarMode() {
        StatusBarUtil.setLightMode(this, true);
    }

    @OnClick({R.id.back})
    public void onClick(View view) {
        if (view.getId() == R.id.back) {
            finishAnimation();
        }
    }


    /**
     * The loading, config, task, prize, sign, ad and error callbacks are all empty, so none of
     * these results change the screen and the local rules stay as laid out.
     */
    @Override
    public void showLoadingDialog() {

    }

    @Override
    public void hintLoadingDialog() {

    }

    @Override
    public void dealConfig(IntegralConfigEntity integralConfigEntity, boolean isShow) {

    }

    @Override
    public void integralTask(List<IntegralTaskEntity> integralTaskEntityList) {

    }

    @Override
    public void onGetInteralPrizeIsShow(boolean isShow) {

    }

    @Override
    public void empty(Throwable e) {

    }

    @Override
    public void onResultSign(List<IntegralSignEntity> result) {

    }

    @Override
    public void dealExplainData(String explainData) {
        // Null or empty text, or an unbound WebView, falls back to the local rule blocks.
        if (!TextUtils.isEmpty(explainData) && mWebView != null) {
            mLlLocal.setVisibility(View.GONE);
            mLlWeb.setVisibility(View.VISIBLE);
            mWebView.setVisibility(View.VISIBLE);
            // DetailsHelper.getHtmlData wraps the text before it is loaded. The base URL is null,
            // the encoding is UTF-8, and the last argument is the history URL recorded for this
            // page.
            mWebView.loadDataWithBaseURL(null, DetailsHelper.getInstance().getHtmlData(explainData), "text/html", "utf-8", "http://www.baidu.com/");
        } else {
            mLlWeb.setVisibility(View.GONE);
            mLlLocal.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAdPicSuccess(DecorationEntity decorationEntity) {

    }

    @Override
    public void onError(String info) {

    }

}
