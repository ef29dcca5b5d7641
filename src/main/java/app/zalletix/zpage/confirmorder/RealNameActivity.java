/*
 * Collects identity-card details for the signed-in customer (name, card number, and uploaded front
 * and back images) and submits them through RealPresenter. An optional serialized RealNameResult
 * extra switches between creating a record with saveAttachment and updating one by id with
 * updateAttachment, and prefills the name and number. Tapping an image sets type and opens the
 * photo dialog. The picked picture comes back through onActivityResult and goes to
 * presenter.ossCard, and the ossCard callback stores the returned URL in frontImg or sideImg
 * according to type. On success the values are returned as RESULT_OK extras and also posted on
 * RxBus before the screen finishes.
 */
package app.zalletix.zpage.confirmorder;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.center.ToastCenter;
import app.zalletix.common.Constants;
import app.zalletix.common.base.BaseActivity;
import app.zalletix.common.utils.DialogUtils;
import app.zalletix.dialog.RealNameDialog;
import app.zalletix.entity.resulte.LoginResult;
import app.zalletix.entity.resulte.RealNameResult;
import app.zalletix.entity.resulte.RealResult;
import app.zalletix.zpage.confirmorder.contact.RealContact;
import app.zalletix.zpage.confirmorder.contact.RealPresenter;
import app.zalletix.zpage.me.view.PhotoManage;
import app.zalletix.zpage.me.view.dialog.PhotoDialog;
import app.draleria.bussinessutils.rxbus.RxBus;
import app.draleria.bussinessutils.utils.StringUtils;
import app.draleria.bussinessutils.utils.ToastUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import java.util.HashMap;

public class RealNameActivity extends BaseActivity implements RealContact.View {
    /**
     * Intent extra key for the RealNameResult being edited; when absent, the screen creates a new
     * record.
     */
    public static String REAL_NAME_ID = "realNameId";
    @BindView(io.rong.imkit.R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.ivFront)
    ImageView ivFront;
    @BindView(R.id.ivSide)
    ImageView ivSide;
    @BindView(app.zalletix.draleria.R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvCard)
    TextView tvCard;
    @BindView(R.id.btn)
    Button btn;
    @BindView(R.id.tvError)
    TextView tvError;
    @BindView(R.id.tvDepict)
    TextView tvDepict;
    private PhotoDialog photoDialog;
    private RealPresenter presenter;
    /**
     * 1 means front image and 2 means back image; 0 before any tap. It is shared by onClick,
     * onActivityResult and ossCard, and check() also overwrites it. A callback while it holds any
     * other value stores no URL.
     */
    private int type = 0;
    private String frontImg;
    private String sideImg;
    /**
     * Created once and reused across submit attempts, so keys from an earlier attempt stay in it.
     */
    private HashMap<String, Object> map;
    private LoginResult.CustomerInfoBean customerInfoBean;
    private RealNameDialog realNameDialog;
    private RealNameResult realNameResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onCreate(savedInstanceState, R.layout.activity_real_name, R.layout.title_default);
    }

    @Override
    public void initView() {
        super.initView();
        realNameResult=(RealNameResult) getIntent().getSerializableExtra(REAL_NAME_ID);
        tv_title.setText(realNameResult==null?"新增身份信息":"上传身份证信息");

        if (photoDialog == null) {
            photoDialog = DialogUtils.getInstance().getPhotoDialog(this);
        }
        if (realNameDialog == null) {
            realNameDialog = new RealNameDialog(this);
        }
        presenter = new RealPresenter(this);
        if (customerInfoBean == null) {
            // The customer id sent on submit comes from the login info JSON, parsed once per
            // screen.
            customerInfoBean = new Gson().fromJson(Constants.getInfo(), LoginResult.CustomerInfoBean.class);
        }
        if(realNameResult!=null){
            tvName.setText(realNameResult.getName());
            tvCard.setText(realNameResult.getIdCardNo());
        }

    }

    @Override
    public void initData() {
        super.initData();
        // Two leading spaces are added, and the span below replaces only the first character
        // (index 0 to 1) with the icon, leaving one space between icon and text.
        SpannableString sp = new SpannableString("  " + tvDepict.getText().toString());
        //获得一个要显示的图文混拍样式的Drawble对象
        Drawable drawable = getResources().getDrawable(R.drawable.realname_icon_prompt);
        //调用setBounds()方法来指定图片的尺寸，getMinimumWidth()是获得图片的最小宽度，这是一个建议值 ，跟实际的有所出入
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        //创建一个VerticalImageSpan
        VerticalImageSpan span = new VerticalImageSpan(drawable);
        //设置要替换为图片的字体的字数和图片替换。
        sp.setSpan(span, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The span only shows because the SpannableString itself is set as the text.
        tvDepict.setText(sp);
    }

    @OnClick({R.id.ivFront, R.id.ivSide, R.id.btn, R.id.tvGive})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.ivFront:
                type = 1;
                if (photoDialog != null && !photoDialog.isShowing()) {
                    photoDialog.show();
                }
                break;
            case R.id.ivSide:
                type = 2;
                if (photoDialog != null && !photoDialog.isShowing()) {
                    photoDialog.show();
                }
                break;
            case R.id.btn:
                if (map == null) {
                    map = new HashMap<>();
                }
                // New-record path: checks name, card, front and back in that order and stops at
                // the first failure with a toast. Each value is put into the map once it passes,
                // so a failed attempt leaves partial entries.
                if(realNameResult==null){
                    if (StringUtils.isEmpty(tvName.getText().toString())) {
                        ToastUtils.init().show("身份证姓名识别失败");
                        return;
                    }
                    map.put("name", tvName.getText().toString());
                    if (StringUtils.isEmpty(tvCard.getText().toString())) {
                        ToastUtils.init().show("身份证号识别失败");
                        return;
                    }
                    map.put("idCardNo", tvCard.getText().toString());
                    map.put("customerId", customerInfoBean.getCustomerId());
                    if (StringUtils.isEmpty(frontImg)) {
                        ToastUtils.init().show("身份证正面无效");
                        return;
                    }
                    map.put("idCardFrontUrl", frontImg);
                    if (StringUtils.isEmpty(sideImg)) {
                        ToastUtils.init().show("身份证反面无效");
                        return;
                    }
                    map.put("idCardBackUrl", sideImg);
                    presenter.saveAttachment(map);
                }else {
                    // Update path: only the two images are checked; name and card are sent even
                    // when empty.
                    map.put("id", realNameResult.getId());
                    if (StringUtils.isEmpty(frontImg)) {
                        ToastUtils.init().show("身份证正面无效");
                        return;
                    }
                    map.put("idCardFrontUrl", frontImg);
                    if (StringUtils.isEmpty(sideImg)) {
                        ToastUtils.init().show("身份证反面无效");
                        return;
                    }
                    map.put("name", tvName.getText().toString());
                    map.put("idCardNo", tvCard.getText().toString());
                    map.put("idCardBackUrl", sideImg);
                    map.put("customerId", customerInfoBean.getCustomerId());
                    presenter.updateAttachment(map);
                }
                break;
            case R.id.tvGive:
                // The dialog is always built in initView, so it is not null here.
                if (!realNameDialog.isShowing()) {
                    realNameDialog.show();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 0://相机返回
                // The camera result goes straight to upload with no emptiness check, unlike the
                // album branch below.
                presenter.ossCard(PhotoManage.getInstance().getCamera(this, photoDialog, data), this, type);
                break;
            case 1://相册返回
                // An empty path hides the loading indicator and skips the upload. getPhoto is
                // called a second time to get the path to upload.
                if (StringUtils.isEmpty(PhotoManage.getInstance().getPhoto(this, data))) {
                    hintLoading();
                } else {
                    presenter.ossCard(PhotoManage.getInstance().getPhoto(this, data), this, type);
                }
                break;
        }
    }

    @Override
    public void ossCard(String url) {
        if (type == 1) {
            frontImg = url;
            Picasso.get().load(url).into(ivFront);
        }
        if (type == 2) {
            sideImg = url;
            Picasso.get().load(url).into(ivSide);
        }
        // The button is enabled only when name, card and back image are all set. The front image
        // is not checked here, but the submit click still rejects a missing front.
        if(StringUtils.isEmpty(tvName.getText().toString())||StringUtils.isEmpty(tvCard.getText().toString())||StringUtils.isEmpty(sideImg)){
            btn.setEnabled(false);
            btn.setBackgroundResource(R.drawable.bg_round_gray_e0);
        }else {
            btn.setEnabled(true);
            btn.setBackgroundResource(R.drawable.bg_round_main_color);
        }
    }

    @Override
    public void check(RealResult result) {
        // Each recognition result clears the error, and only non-empty fields overwrite what is
        // shown.
        tvError.setVisibility(View.GONE);
        if (result != null) {
            if (!StringUtils.isEmpty(result.getName())) {
                tvName.setText(result.getName());
            }
            if (!StringUtils.isEmpty(result.getNumber())) {
                tvCard.setText(result.getNumber());
            }
            // Replaces the side selected by the last tap, so the next ossCard callback stores its
            // URL according to this value.
            type = result.getType();
        }
    }

    @Override
    public void checkError(String msg) {
        tvError.setVisibility(View.VISIBLE);
        // The message passed in is not shown; the same fixed text appears for every failure.
        tvError.setText("身份证号异常，请重新修改图片；\n或姓名与身份证号不匹配，请重新修改图片。");
    }

    @Override
    public void submitSuccess(String msg) {
        setResultN(msg);
    }

    /**
     * The same four values go out twice: as result extras for the caller and in an RxBus event for
     * other listeners. The toast is shown before the screen finishes.
     */
    private void setResultN(String msg) {
        Intent intent = new Intent();
        intent.putExtra("name", tvName.getText().toString());
        intent.putExtra("card", tvCard.getText().toString());
        intent.putExtra("frontImg", frontImg);
        intent.putExtra("sideImg", sideImg);
        setResult(RESULT_OK, intent);
        // RealNameEventData is an inner class, so an outer RealNameEvent instance is created just
        // to build it.
        RxBus.getDefault().post(new RealNameEvent().new RealNameEventData(buildResultMap()));
        ToastCenter.init().showCenter(msg);
        finishAnimation();
    }

    private HashMap<Object, Object> buildResultMap() {
        // Keys match the result extras set in setResultN, so listeners and the caller read the
        // same names.
        HashMap<Object, Object> map = new HashMap<>();
        map.put("name", tvName.getText().toString());
        map.put("card", tvCard.getText().toString());
        map.put("frontImg", frontImg);
        map.put("sideImg", sideImg);
        return map;
    }


}
