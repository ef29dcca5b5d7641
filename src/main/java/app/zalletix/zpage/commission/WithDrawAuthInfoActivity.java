/*
 * Collects a real name, an ID number and two ID photos and submits them for verification. Tapping
 * either photo opens an image picker with that side's request code. onActivityResult records which
 * side was picked and starts the upload. getUpload, called back by UploadPresenter, stores the
 * returned URL and shows it in that side's image. submit checks the fields in order, posts all
 * four values, and on success posts the auth-changed event and closes; the request holder and the
 * upload presenter are both destroyed with the activity.
 */
package app.zalletix.zpage.commission;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import app.zalletix.R;
import app.zalletix.center.ToastCenter;
import app.zalletix.common.base.BaseActivity;
import app.zalletix.common.base.BaseNPresenter;
import app.zalletix.common.event.AppEventBus;
import app.zalletix.common.observable.BDialogObserver;
import app.zalletix.common.utils.GlideNUtils;
import app.zalletix.entity.BaseResultEntity;
import app.zalletix.presenter.upload.UploadPresenter;
import app.zalletix.presenter.upload.UploadView;
import app.zalletix.remote.NetFactory;

import java.util.HashMap;
import java.util.Map;

/**
 * 提现前的实名认证：姓名、身份证号和身份证正反面照片（从相册选取后上传），提交到
 * saveGuideAuthentication。提交成功后通知提现页（事件 15）重新查询认证状态，并关闭本页。
 */
public class WithDrawAuthInfoActivity extends BaseActivity implements UploadView {

    /**
     * Request codes of the two pickers; the same values are stored in uploadingSide.
     */
    private static final int REQUEST_FRONT = 101;
    private static final int REQUEST_BACK = 102;
    /** Event that makes WithDrawActivity ask for the verification status again. */
    private static final int EVENT_AUTH_CHANGED = 15;

    private EditText etName;
    private EditText etIdCard;
    private ImageView ivFront;
    private ImageView ivBack;
    private UploadPresenter uploadPresenter;
    private final BaseNPresenter requests = new BaseNPresenter();
    /**
     * Side of the latest pick. getUpload puts the returned URL on this side, so a reply is matched
     * to whichever picker returned last.
     */
    private int uploadingSide;
    /**
     * URLs returned by the upload, not the local picture URIs. submit requires both.
     */
    private String frontUrl;
    private String backUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onCreate(savedInstanceState, R.layout.activity_withdraw_auth_info, R.layout.title_default);
    }

    @Override
    public void initView() {
        super.initView();
        setTitleContent("实名认证");
        etName = findViewById(R.id.etName);
        etIdCard = findViewById(R.id.etIdCard);
        ivFront = findViewById(R.id.ivFront);
        ivBack = findViewById(R.id.ivBack);
        Button submit = findViewById(R.id.btnSubmit);
        uploadPresenter = new UploadPresenter(this, this);
        ivFront.setOnClickListener(v -> pickImage(REQUEST_FRONT));
        ivBack.setOnClickListener(v -> pickImage(REQUEST_BACK));
        submit.setOnClickListener(v -> submit());
    }

    private void pickImage(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        // Wrapped in a chooser so the user picks which app supplies the picture.
        startActivityForResult(Intent.createChooser(intent, "选择身份证照片"), requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or one without a URI, changes nothing and keeps any photo already
        // uploaded for that side.
        if (resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        if (requestCode == REQUEST_FRONT || requestCode == REQUEST_BACK) {
            uploadingSide = requestCode;
            Uri uri = data.getData();
            // Uploads the content URI as a string; the image updates only when getUpload is called
            // back.
            uploadPresenter.getUpload(this, uri.toString());
        }
    }

    @Override
    public void getUpload(String url) {
        if (uploadingSide == REQUEST_FRONT) {
            frontUrl = url;
            GlideNUtils.loadImage(this, url, ivFront);
        } else if (uploadingSide == REQUEST_BACK) {
            backUrl = url;
            GlideNUtils.loadImage(this, url, ivBack);
        }
    }

    private void submit() {
        String name = etName.getText().toString().trim();
        String idCard = etIdCard.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastCenter.init().showCenter("请输入真实姓名");
            return;
        }
        // Only the length is checked, so any trimmed text of 15 or 18 characters passes.
        if (idCard.length() != 15 && idCard.length() != 18) {
            ToastCenter.init().showCenter("请输入正确的身份证号");
            return;
        }
        if (TextUtils.isEmpty(frontUrl) || TextUtils.isEmpty(backUrl)) {
            ToastCenter.init().showCenter("请上传身份证正反面照片");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("realName", name);
        params.put("idCard", idCard);
        params.put("fontUrl", frontUrl);
        params.put("backUrl", backUrl);
        NetFactory.SERVICE_API_2.saveGuideAuthentication(params)
                .subscribe(new BDialogObserver<BaseResultEntity<String>>(requests, this) {
                    @Override
                    public void onSuccess(BaseResultEntity<String> result) {
                        // A reply that is not a success shows its message and keeps the page open,
                        // so the user can submit again.
                        if (result != null && result.isSuccess()) {
                            ToastCenter.init().showCenter("认证信息已提交");
                            // Posted before closing so that WithDrawActivity refreshes the status
                            // it shows.
                            AppEventBus.getInstance().post(EVENT_AUTH_CHANGED);
                            finishAnimation();
                        } else {
                            ToastCenter.init().showCenter(result == null ? "提交失败" : result.getMsg());
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        requests.onDestroy();
        uploadPresenter.onDestroy();
    }
}
