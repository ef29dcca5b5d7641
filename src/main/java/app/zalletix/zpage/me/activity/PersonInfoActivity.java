/*
 * Shows and edits the user's profile: avatar, nickname, masked phone, birthday, gender, and a link
 * to addresses. initData creates the upload, photo and birthday presenters, ties them to the
 * lifecycle, and requests customer info, which getCustomersInfo writes into the views. Birthday
 * and gender edits both go through BirthdayPresenter.updateBirthday and come back through
 * getUpdateBirthday. When both fields are filled and the screen was opened with an integral rule,
 * that callback requests points. A new avatar goes from onActivityResult to an upload, then to
 * updatePhoto, and is drawn in getUpdatePhoto from the stored photo URL.
 */
package app.zalletix.zpage.me.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.common.base.BaseActivity;
import app.zalletix.common.event.AppEventBus;
import app.zalletix.common.ext.CommonExtKt;
import app.zalletix.common.utils.DialogUtils;
import app.zalletix.dialog.FulfillBaseInfoDialog;
import app.zalletix.entity.resulte.CategoryCommoditiesResult;
import app.zalletix.entity.resulte.CustomersInfoResult;
import app.zalletix.entity.resulte.IntegralConfigEntity;
import app.zalletix.presenter.person.BirthdayModule;
import app.zalletix.presenter.person.BirthdayPresenter;
import app.zalletix.presenter.person.BirthdayView;
import app.zalletix.presenter.person.PhotoModule;
import app.zalletix.presenter.person.PhotoPresenter;
import app.zalletix.presenter.person.UpdateImgView;
import app.zalletix.presenter.store.CustomersInfoPresenter;
import app.zalletix.presenter.store.CustomersInfoView;
import app.zalletix.presenter.upload.UploadPresenter;
import app.zalletix.presenter.upload.UploadView;
import app.zalletix.zpage.address.AddressManagementActivity;
import app.zalletix.zpage.me.view.DateFormatUtils;
import app.zalletix.zpage.me.view.PhotoManage;
import app.zalletix.zpage.me.view.dialog.PhotoDialog;
import app.draleria.bussinessutils.utils.CircleTransform;
import app.draleria.bussinessutils.utils.MapFactory;
import app.draleria.bussinessutils.utils.StringUtils;
import app.draleria.bussinessutils.utils.ToastUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.buried.point.BPSDK;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class PersonInfoActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks,
        UploadView, UpdateImgView, BirthdayView, CustomersInfoView {

    /**
     * Request code for the nickname screen. It is distinct from 0 and 1, which onActivityResult
     * treats as camera and album results, so the three cases never collide.
     */
    private final static int REQUEST_CODE = 100;
    @BindView(app.zalletix.draleria.R.id.ibt_back)
    ImageView ivBack;
    @BindView(io.rong.imkit.R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_personal_details_activity_photo)
    ImageView iv_personal_details_activity_photo;
    @BindView(R.id.tv_personal_details_activity_nick_name)
    TextView tv_personal_details_activity_nick_name;
    @BindView(R.id.tv_personal_details_activity_birthday)
    TextView tv_personal_details_activity_birthday;
    @BindView(R.id.birthdayArrow)
    ImageView birthdayArrow;
    @BindView(R.id.tv_personal_details_activity_phone)
    TextView mPhone;
    @BindView(R.id.llAlter)
    LinearLayout llAlter;
    @BindView(R.id.iv_personal_activity_show_new)
    ImageView ivShowPwd;
    @BindView(R.id.tv_personal_details_activity_address)
    TextView tv_personal_details_activity_address;
    @BindView(R.id.llSex)
    LinearLayout llSex;

    @BindView(R.id.sex)
    TextView sex;
    @BindView(R.id.sexArrow)
    ImageView sexArrow;

    private TimePickerView mPvTime;
    private PhotoDialog mPhotoDialog;
    /**
     * URL from the most recent successful upload. getUpdatePhoto loads this value into the avatar
     * view.
     */
    private String photo;
    private UploadPresenter mUploadPresenter;
    private BirthdayPresenter mBirthdayPresenter;
    private PhotoPresenter mPhotoPresenter;
    /**
     * Unmasked phone from getCustomersInfo. The eye toggle switches the phone view between this
     * value and its masked form.
     */
    private String mPhoneNumber;
    /**
     * Non-null only when the screen was opened through startFormIntegral with a rule. It gates the
     * points request in getUpdateBirthday.
     */
    private IntegralConfigEntity.IntegralRule integralRule;

    public static void start(Context context){
        context.startActivity(new Intent(context,PersonInfoActivity.class));
    }

    /**
     * The rule travels as a Serializable extra and is read back with getSerializableExtra in
     * initView.
     */
    public static void startFormIntegral(Context context, IntegralConfigEntity.IntegralRule integralRule){
        Intent intent = new Intent(context, PersonInfoActivity.class);
        intent.putExtra("integralRule",integralRule);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onCreate(savedInstanceState, R.layout.activity_personal_details, R.layout.title_default);
    }

    @Override
    public void initView() {
        super.initView();
        tvTitle.setText("个人信息");
        // The change-phone row is visible only when the open_phone string resource equals "1".
        llAlter.setVisibility("1".equals(getString(R.string.open_phone)) ? View.VISIBLE : View.GONE);
        if (getIntent().hasExtra("integralRule")){
            integralRule = (IntegralConfigEntity.IntegralRule) getIntent().getSerializableExtra("integralRule");
        }
    }

    @Override
    public void initData() {
        super.initData();
        //时间选择器
        DateFormatUtils dateFormatUtils = new DateFormatUtils();
        // The picker is tied to the birthday TextView. The selection callback is set just below.
        mPvTime = dateFormatUtils.getDate(tv_personal_details_activity_birthday, this);


        //上传图片
        mUploadPresenter = new UploadPresenter(this, this);
        //头像更新
        mPhotoPresenter = new PhotoPresenter(this);
        //出生日期实例化
        mBirthdayPresenter = new BirthdayPresenter(this);

        // Registering as lifecycle observers lets each presenter react to this activity's
        // lifecycle events.
        getLifecycle().addObserver(mUploadPresenter);
        getLifecycle().addObserver(mPhotoPresenter);
        getLifecycle().addObserver(mBirthdayPresenter);

        // A picked date sends a module carrying only the birthday. The arrow is hidden at once,
        // and the server reply arrives in getUpdateBirthday.
        dateFormatUtils.setOnClickListener((select_birthday, tv_birthday) -> {
            BirthdayModule birthdayModule = new BirthdayModule();
            birthdayModule.setBirthday(select_birthday);
            birthdayArrow.setVisibility(View.INVISIBLE);
            mBirthdayPresenter.updateBirthday(birthdayModule);
        });

        //初始化请求获取信息
        CustomersInfoPresenter mPersonalInfoPresenter = new CustomersInfoPresenter(this);
        mPersonalInfoPresenter.getCustomersInfo(this);
    }

    @OnClick({app.zalletix.draleria.R.id.ibt_back, R.id.iv_personal_details_activity_photo, R.id.tv_personal_details_activity_nick_name,
            R.id.ll_birthday, R.id.llAlter, R.id.iv_personal_activity_show_new, R.id.tv_personal_details_activity_address, R.id.llSex})
    public void OnClick(View view) {
        switch (view.getId()) {
            case app.zalletix.draleria.R.id.ibt_back:
                finishAnimation();
                break;
            case R.id.llSex:
                // Gender can be chosen only while its text is empty. The warning toast shows
                // first, and the picker opens 2000 ms later. Once gender is filled, by the server
                // or the picker, taps only show the "cannot change" toast.
                if(sex.getText()==null || StringUtils.isEmpty(sex.getText().toString())){
                    ToastUtils.init().show("性别设置后暂不支持修改，请谨慎选择~");
                    sex.postDelayed(this::showSexPickerView,2000);
                }else {
                    ToastUtils.init().show("个人信息设置后暂不支持再次修改");
                }
                break;
            case R.id.tv_personal_details_activity_address:
                //地址管理
                startActivity(new Intent(this, AddressManagementActivity.class));
                break;
            case R.id.iv_personal_activity_show_new:
                // The view tag holds a three-state toggle. Null means the first tap, which reveals
                // the number. After that, true switches to masked and false switches back to
                // revealed. The phone starts masked from getCustomersInfo, so the first tap always
                // reveals it.
                if (view.getTag() == null) {
                    view.setTag(true);
                    mPhone.setText(mPhoneNumber);
                    ivShowPwd.setImageResource(R.drawable.show_pwd);//显示小眼睛
                } else {
                    if ((Boolean) view.getTag()) {
                        view.setTag(false);
                        mPhone.setText(dealPhone(mPhoneNumber));
                        ivShowPwd.setImageResource(R.drawable.hide_pwd);
                    } else {
                        view.setTag(true);
                        mPhone.setText(mPhoneNumber);
                        ivShowPwd.setImageResource(R.drawable.show_pwd);//显示小眼睛
                    }
                }

                break;
            case R.id.llAlter:
                //修改手机号
                startActivity(new Intent(this, AlterPhoneActivity.class), true);
                break;
            case R.id.iv_personal_details_activity_photo:
                // Kept in a field because the camera result in onActivityResult passes this dialog
                // to PhotoManage.getCamera.
                mPhotoDialog = DialogUtils.getInstance().getPhotoDialog(this);
                mPhotoDialog.show();
                BPSDK.getInstance().track(this, "personal-info_avatar_click");
                break;
            case R.id.tv_personal_details_activity_nick_name:
                // The new nickname comes back in onActivityResult under REQUEST_CODE.
                startActivityForResult(new Intent(this, NickNameActivity.class), REQUEST_CODE);
                BPSDK.getInstance().track(this, "personal-info_name_click");
                break;
            case R.id.ll_birthday:
                if(tv_personal_details_activity_birthday.getText()==null || StringUtils.isEmpty(tv_personal_details_activity_birthday.getText().toString())){
                    ToastUtils.init().show("商家可能会根据生日推出相关优惠活动，设置后暂不支持修改呦~ ");
                    // The null check covers a picker reference that was cleared before the delayed
                    // show runs.
                    tv_personal_details_activity_birthday.postDelayed(() -> { if (mPvTime != null) mPvTime.show(); },2000);
                }else {
                    ToastUtils.init().show("个人信息设置后暂不支持再次修改");
                }
                HashMap<String, Object> map = MapFactory.ofObjectMap();
                // The tracking event carries the current birthday text, which is an empty string
                // if the birthday is not set.
                map.put("生日年分",tv_personal_details_activity_birthday.getText().toString());
                BPSDK.getInstance().track(this, "personal-info_birth_click",map);
                break;
        }
    }

    private void showSexPickerView() {
        List<String> list = new ArrayList<>();
        list.add("男");
        list.add("女");

        OptionsPickerView optionsPickerView = new OptionsPickerBuilder(this, (options1, options2, options3, v) -> {
            String sexName = list.get(options1);
            sex.setText(sexName);
            BirthdayModule birthdayModule = new BirthdayModule();

            // The picker index maps to the gender code: 0 ("男") sends "1" and 1 ("女") sends "2".
            // Only gender is set on the module, and the reply comes back through the same
            // getUpdateBirthday path as birthday changes.
            birthdayModule.setGender(options1 == 0 ? "1" : "2");
            mBirthdayPresenter.updateBirthday(birthdayModule);
            sexArrow.setVisibility(View.INVISIBLE);
        })
                .setCancelColor(CommonExtKt.findColor(this,R.color.tv_color_999))
                .setSubmitColor(CommonExtKt.findColor(this, R.color.main_color))
                .build();
        optionsPickerView.setPicker(list);
        optionsPickerView.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Dispatches on requestCode alone. resultCode is not checked here.
        switch (requestCode) {
            case 0:
                //拍照
                mUploadPresenter.getUpload(this, PhotoManage.getInstance().getCamera(this, mPhotoDialog, data));
                break;
            case 1:
                // 相册
                if (StringUtils.isEmpty(PhotoManage.getInstance().getPhoto(this, data))) {
                    hintLoading();
                    return;
                }
                mUploadPresenter.getUpload(this, PhotoManage.getInstance().getPhoto(this, data));
                break;
            case REQUEST_CODE:
                //空判断
                if (data != null) {
                    String nickName = data.getStringExtra("nick_name");
                    tv_personal_details_activity_nick_name.setText(nickName);
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPhotoDialog != null || mPvTime != null) {
            mPhotoDialog = null;
            mPvTime = null;
        }
    }

    //权限在onRequestPermissionResult分发
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions, which calls back onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    //request的结果
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        ToastUtils.init().show("相关权限获取成功");
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        ToastUtils.init().show("请同意相关权限，否则功能无法使用");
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
    public void onError(String exceptionMessage) {
        // Errors only hide the loading state. No message is shown to the user.
        hintLoading();
    }

    @Override
    public void getUpload(String result) {
        if (!StringUtils.isEmpty(result)) {
            // A non-empty upload URL triggers the profile-photo update and is stored for
            // getUpdatePhoto to display.
            mPhotoPresenter.updatePhoto(new PhotoModule(result));
            photo = result;
        }
    }

    @Override
    public void getUpdatePhoto(String message) {
        if (!StringUtils.isEmpty(message)) {
            // The circle transform crops the avatar to a round image. The default avatar is shown
            // both while loading and on failure.
            Picasso.get().load(String.valueOf(photo)).transform(new CircleTransform())
                    .placeholder(R.drawable.center_icon_moren_touxiang)
                    .error(R.drawable.center_icon_moren_touxiang).into(iv_personal_details_activity_photo);
            ToastUtils.init().show(message);
        }
    }

    @Override
    public void getUpdateBirthday(String result) {
        if (!StringUtils.isEmpty(result)) {
            ToastUtils.init().show("修改成功");
        }

        // This check runs after every birthday or gender reply, so whichever field is filled
        // second triggers it. For example, if gender is set while birthday is empty, nothing
        // happens. When a birthday is picked later, the reply finds both texts filled and requests
        // points, provided integralRule is present.
        if (!sex.getText().toString().isEmpty() && !tv_personal_details_activity_birthday.getText().toString().isEmpty()){
            if (integralRule != null){
                mBirthdayPresenter.addIntegralFormBaseInfo(integralRule.getValue());
            }
        }
    }

    @Override
    public void addIntegralFormBaseInfo() {
        // integralRule is non-null here because the points request is sent only when it is set.
        // After showing the dialog, the event code 18 is posted on AppEventBus.
        new FulfillBaseInfoDialog(this,integralRule.getValue()).show();
        AppEventBus.getInstance().post(18);
    }

    @Override
    public void getCustomersInfo(CustomersInfoResult data) {
        // A null result leaves every field as it was.
        if (data == null) {
            return;
        }

        // The nickname falls back to the phone when empty. getCustomerVipInfoDto is called on each
        // line without a null check.
        if (!StringUtils.isEmpty(data.getCustomerVipInfoDto().getNickName())) {
            tv_personal_details_activity_nick_name.setText(data.getCustomerVipInfoDto().getNickName());
        } else {
            tv_personal_details_activity_nick_name.setText(data.getCustomerVipInfoDto().getPhone());
        }
        mPhoneNumber = data.getCustomerVipInfoDto().getPhone();
        // The phone is shown masked first, matching the eye toggle's null-tag starting state.
        mPhone.setText(dealPhone(mPhoneNumber));
        if (!StringUtils.isEmpty(data.getCustomerVipInfoDto().getAvatar())) {
            Picasso.get().load(String.valueOf(data.getCustomerVipInfoDto().getAvatar()))
                    .transform(new CircleTransform()).placeholder(R.drawable.center_icon_moren_touxiang)
                    .error(R.drawable.center_icon_moren_touxiang).into(iv_personal_details_activity_photo);
        } else {
            iv_personal_details_activity_photo.setImageResource(R.drawable.center_icon_moren_touxiang);
        }

        if(!StringUtils.isEmpty(data.getCustomerVipInfoDto().getBirthday())){
            tv_personal_details_activity_birthday.setText(data.getCustomerVipInfoDto().getBirthday());
            // Filling the birthday text also locks editing, because the ll_birthday click now sees
            // non-empty text.
            birthdayArrow.setVisibility(View.INVISIBLE);
        }
        if(!StringUtils.isEmpty(data.getCustomerVipInfoDto().getGender())){
            String gender = data.getCustomerVipInfoDto().getGender();
            // Only "MALE" and "FEMALE" set a label. Any other non-empty value leaves the text
            // blank but still hides the arrow, so the picker remains reachable.
            if(gender.equals("MALE")){
                sex.setText("男");
            }
            if(gender.equals("FEMALE")){
                sex.setText("女");
            }
            sexArrow.setVisibility(View.INVISIBLE);
        }
    }




    /**
     * 手机号显示加密
     *
     * @param phone 原始手机号
     * @return 中间四位以****代替的手机号
     */
    private String dealPhone(String phone) {
        String dealPhone = "";
        // The length check guarantees substring(7) is in range. For example, "12345678901" becomes
        // "123" + "****" + "8901" = "123****8901". An empty value, or one of 7 characters or
        // fewer, shows a toast and is returned unchanged.
        if (!StringUtils.isEmpty(phone) && phone.length() > 7) {
            dealPhone = phone.substring(0, 3) + "****" + phone.substring(7);
        } else {
            showToast("手机号格式不正确");
            return phone;
        }
        return dealPhone;
    }


    @Override
    public void onOftenBuyData(CategoryCommoditiesResult data) {
    }
}
