/*
 * Collects free-text feedback, offers a call to customer service, and links to the user's own
 * feedback list. FeedBackPresenter submits the text, and MyFeedBackPresenter fetches the first
 * page of past feedback. The link appears once that list has any entries. After a successful
 * submit the list is fetched again, and the mIsNeedGoToMyFeedBackPage flag makes that result open
 * the My Feedback page. onResume, onError and a direct tap on the link each clear the flag, so the
 * page is not opened again unasked.
 */
package app.zalletix.zpage.me.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.center.UIHelper;
import app.zalletix.common.Constants;
import app.zalletix.common.base.BaseActivity;
import app.zalletix.common.utils.DialogUtils;
import app.zalletix.entity.resulte.FeedBackModule;
import app.zalletix.entity.resulte.LoginResult;
import app.zalletix.entity.resulte.MyFeedBackBean;
import app.zalletix.presenter.feedback.FeedBackPresenter;
import app.zalletix.presenter.feedback.FeedBackView;
import app.zalletix.presenter.feedback.MyFeedBackContact;
import app.zalletix.presenter.feedback.MyFeedBackPresenter;
import app.zalletix.view.customeview.dialog.HintDialog;
import app.draleria.bussinessutils.utils.StringUtils;
import app.draleria.bussinessutils.utils.ToastUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;

public class HelpFeedbackActivity extends BaseActivity implements View.OnClickListener, FeedBackView, MyFeedBackContact.IView {
    @BindView(R.id.et_help)
    EditText et_help;
    @BindView(R.id.btn_confirm)
    Button btn_confirm;
    @BindView(io.rong.imkit.R.id.tv_title)
    TextView tv_title;
    @BindView(app.zalletix.draleria.R.id.tv_rightBtn)
    TextView tv_rightBtn;
    @BindView(R.id.tv_my_feedback)
    TextView tv_my_feedback;

    private FeedBackPresenter feedBackPresenter;
    /**
     * Set only after a successful submit, it tells onFeedBackInfoSuccess whether the next list
     * result should open the My Feedback page.
     */
    private boolean mIsNeedGoToMyFeedBackPage = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onCreate(savedInstanceState, R.layout.activity_help_feedback, R.layout.title_default);
    }

    @Override
    public void initView() {
        super.initView();
        tv_title.setText("帮助与反馈");
        tv_rightBtn.setText("联系我们");
        tv_rightBtn.setVisibility(View.VISIBLE);

        // The submit button starts disabled, and the watcher below enables it only while
        // StringUtils.isEmpty reports the text as non-empty.
        btn_confirm.setEnabled(false);
        et_help.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (StringUtils.isEmpty(s.toString())) {
                    btn_confirm.setEnabled(false);
                } else {
                    btn_confirm.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        feedBackPresenter = new FeedBackPresenter(this);
        // Only the submit presenter is tied to the lifecycle; the list presenter is created for
        // each fetch in getMyFeedBackData.
        getLifecycle().addObserver(feedBackPresenter);

        getMyFeedBackData();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Returning to this page, for example from the My Feedback page, clears the flag so a late
        // list result does not open that page again.
        mIsNeedGoToMyFeedBackPage = false;
    }

    private void getMyFeedBackData(){
        // A fresh presenter is made for each fetch and is not registered as a lifecycle observer.
        MyFeedBackPresenter myFeedBackPresenter = new MyFeedBackPresenter(this);

        // The customer id is read from the cached login JSON on each call and turned into text,
        // and page 1 is requested.
        String customerId = String.valueOf(new Gson().fromJson(Constants.getInfo(), LoginResult.CustomerInfoBean.class).getCustomerId());
        myFeedBackPresenter.getMyFeedBackList(customerId, 1);
    }

    @Override
    @OnClick({app.zalletix.draleria.R.id.tv_rightBtn, R.id.btn_confirm, R.id.tv_my_feedback})
    public void onClick(View v) {
        switch (v.getId()) {
            case app.zalletix.draleria.R.id.tv_rightBtn:
                // Contact us opens the call dialog, which is a static helper so other screens can
                // show it too.
                showHintDialog(this);
                break;
            case R.id.btn_confirm:
                // The module carries only the text content, and the confirm button is enabled only
                // while that text is non-empty.
                FeedBackModule module = new FeedBackModule();
                module.setContent(et_help.getText().toString());
                feedBackPresenter.setFeedback(module);
                break;
            case R.id.tv_my_feedback:
                // Clearing the flag first stops a pending list result from opening the page a
                // second time.
                mIsNeedGoToMyFeedBackPage = false;
                UIHelper.startMyFeedBackPage(HelpFeedbackActivity.this);
                break;
            default:
                break;
        }
    }

    /**
     * 提示电话对话框
     */
    public static void showHintDialog(Activity context) {
        // The channel_phone string is shown after 致电客服 and is also the number dialled, with cancel
        // on the left, call on the right and no centre action.
        HintDialog dialog = DialogUtils.getInstance().getHintDialog(context, "致电客服 " + context.getResources().getString(R.string.channel_phone), "",
                "取消", "呼叫", null);
        dialog.setOnItemClickListener(new HintDialog.OnItemClickListener() {
            @Override
            public void onLeftClickListener() {
                dialog.dismiss();
            }

            @Override
            public void onCentreClickListener() {

            }

            @Override
            public void onRightClickListener() {
                // The dialog is dismissed before the dialer opens, so it is gone when the user
                // returns.
                dialog.dismiss();
                UIHelper.startToPhone(context, context.getResources().getString(R.string.channel_phone));
            }
        });
        dialog.show();
    }

    @Override
    public void showLoadingDialog() {

    }

    @Override
    public void hintLoadingDialog() {

    }

    @Override
    public void setFeedBackSuccuss() {
        ToastUtils.init().show("提交反馈成功");
        // Clearing the box also fires the watcher, which disables the confirm button again.
        if (et_help != null) {
            et_help.setText("");
        }

        // The flag is set before the refetch so that the coming list result opens the My Feedback
        // page.
        mIsNeedGoToMyFeedBackPage = true;
        getMyFeedBackData();
    }

    @Override
    public void onError(String msg) {
        // Any error reported to this view cancels a pending jump to the My Feedback page.
        mIsNeedGoToMyFeedBackPage = false;
    }

    @Override
    public void onFeedBackInfoSuccess(MyFeedBackBean item) {
        // The link is shown once the total is positive, and a later zero does not hide it again.
        if (item.getTotal() > 0) {
            tv_my_feedback.setVisibility(View.VISIBLE);
        }

        // The flag is true only after a successful submit, until a resume, an error or a direct
        // tap resets it.
        if (mIsNeedGoToMyFeedBackPage) {
            UIHelper.startMyFeedBackPage(HelpFeedbackActivity.this);
        }
    }

}
