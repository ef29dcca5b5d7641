/*
 * Lets the user edit their nickname. initData creates NickNamePresenter, registers it as a
 * lifecycle observer and applies an InputFilterUtils filter to the field. The save button trims
 * the text and hands it to the presenter inside a NickNameModule; the presenter reports back
 * through the NickNameView methods. When getNickNameView receives a non-empty message, the screen
 * shows it, returns the trimmed name under NICK_NAME with RESULT_OK and closes.
 */
package app.zalletix.zpage.me.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.center.ToastCenter;
import app.zalletix.common.base.BaseActivity;
import app.zalletix.common.utils.InputFilterUtils;
import app.zalletix.presenter.person.NickNameModule;
import app.zalletix.presenter.person.NickNamePresenter;
import app.zalletix.presenter.person.NickNameView;
import app.zalletix.zpage.me.view.NickEditText;
import app.draleria.bussinessutils.utils.StringUtils;
import app.draleria.bussinessutils.utils.ToastUtils;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

/**
 * 修改昵称
 */
public class NickNameActivity extends BaseActivity implements NickNameView {
    /**
     * Extra key under which the saved name is returned to the caller.
     */
    public static final String NICK_NAME = "nick_name";
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_add)
    TextView tvSave;
    @BindView(R.id.ed_nick_name)
    NickEditText ed_nick_name;
    /**
     * Trimmed name from the last save tap; getNickNameView returns this value, not a fresh read of
     * the field.
     */
    private String mName;
    private NickNamePresenter mNickNamePresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.onCreate(savedInstanceState, R.layout.activity_nick_name, R.layout.title_default);
    }

    @Override
    public void initView() {
        super.initView();
        tvTitle.setText("修改个人昵称");
        tvSave.setVisibility(View.VISIBLE);
        tvSave.setText("保存");
        tvSave.setTextColor(getResources().getColor(R.color.main_color));
    }

    @Override
    public void initData() {
        super.initData();
        mNickNamePresenter = new NickNamePresenter(this);
        // Registered as an observer so the presenter receives this activity's lifecycle events.
        getLifecycle().addObserver(mNickNamePresenter);
        InputFilterUtils.setEditTextInhibitInputSpaChat(ed_nick_name);

    }


    @OnClick({R.id.tv_add})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.tv_add:
                mName = ed_nick_name.getText().toString().trim();
                // The text is trimmed first, so input made only of spaces counts as empty and is
                // not sent.
                if (StringUtils.isEmpty(mName)) {
                    ToastCenter.init().showCenter("请输入昵称");
                    return;
                }
                mNickNamePresenter.updateNickName(new NickNameModule(mName));
                break;
        }
    }

    @OnTextChanged(value = R.id.ed_nick_name, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterTextChanged(Editable s) {
        // Fires only when the length is exactly 10, for example on typing the tenth character;
        // lengths of 9 or 11 show nothing, and no length limit is set here.
        if (s.length() == 10) {
            ToastCenter.init().showCenter("最多只能输入10个字符");
        }
    }

    @Override
    public void showLoadingDialog() {
        showLoading();
    }

    @Override
    public void hintLoadingDialog() {
        hintLoading();
    }

    @Override
    public void onError(String error) {
        // Only hides the loading dialog; no error text is shown to the user here.
        hintLoading();
    }

    @Override
    public void getNickNameView(String message) {
        // A null or empty message leaves the screen open with no result set.
        if (!TextUtils.isEmpty(message)) {
            ToastUtils.init().show(message);
            Intent intent = new Intent(NickNameActivity.this, PersonInfoActivity.class);
            intent.putExtra(NICK_NAME, mName);
            // The caller gets RESULT_OK with the name in the intent; the class set on the intent
            // does not change where the result goes.
            setResult(RESULT_OK, intent);
            finishAnimation();
        }
    }
}
