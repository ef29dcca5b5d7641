/*
 * Screen for creating a new delivery address or editing an existing one, picked by whether the
 * intent extra named "edit_address" holds the same string. initView sets the title, and later
 * steps treat that title text as the mode flag: initData reads it to load an existing address, and
 * the save button reads it to choose editAddress or newAddress. Location fields come from
 * AddressLocationActivity through onActivityResult, from the App context as a pre-fill, or from
 * showAddressDetails. ID card photos go through PhotoDialog, PhotoManage and UploadPresenter, and
 * the field mark decides whether the URL returned to getUpload is the front or the back. The
 * success callbacks set the result and finish; in the confirm-order flow a store is matched first.
 */
package app.zalletix.zpage.address;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.center.ToastCenter;
import app.zalletix.common.App;
import app.zalletix.common.Constants;
import app.zalletix.common.base.BaseActivity;
import app.zalletix.common.ext.DialogExtKt;
import app.zalletix.common.utils.DialogUtils;
import app.zalletix.common.utils.SystemPermissionManagerUtils;
import app.zalletix.dialog.ShareResultToast;
import app.zalletix.entity.resulte.AddressListBean;
import app.zalletix.entity.resulte.HomePageEntity;
import app.zalletix.listener.OnMatchStoreListener;
import app.zalletix.presenter.address.AddressListPresenter;
import app.zalletix.presenter.address.AddressListView;
import app.zalletix.presenter.address.SaveAddressModule;
import app.zalletix.presenter.address.SaveAddressPresenter;
import app.zalletix.presenter.address.SaveAddressView;
import app.zalletix.presenter.upload.UploadPresenter;
import app.zalletix.presenter.upload.UploadView;
import app.zalletix.proxy.AddressProxy;
import app.zalletix.view.customeview.SwitchButton;
import app.zalletix.zpage.address.view.LocationView;
import app.zalletix.zpage.me.view.PhotoManage;
import app.zalletix.zpage.me.view.dialog.PhotoDialog;
import app.zalletix.zpage.settlement.helper.SettlementJumpDataHelper;
import app.zalletix.zpage.shopcart.event.ShoppingCartEvent;
import app.draleria.bussinessutils.rxbus.RxBus;
import app.draleria.bussinessutils.utils.DateUtils;
import app.draleria.bussinessutils.utils.PatternUtil;
import app.draleria.bussinessutils.utils.PicassoUtils;
import app.draleria.bussinessutils.utils.StringUtils;
import app.draleria.bussinessutils.utils.ToastUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 添加、修改收货地址
 */
public class BuildAddressActivity extends BaseActivity implements SaveAddressView, UploadView, AddressListView {

    /**
     * Request code for the location picker. onActivityResult handles it apart from the request
     * codes 0 and 1, which it treats as camera and album results.
     */
    private static final int REQUEST_CODE_ADDRESS = 88;
    /**
     * Used both as the extra's key and as its expected value: edit mode starts only when
     * getStringExtra("edit_address") equals "edit_address".
     */
    public static final String REQUEST_CODE_EDIT_ADDRESS = "edit_address";

    /**
     * Its text is also the mode flag: "修改收货地址" means edit, and both initData and the save branch
     * compare against that exact string.
     */
    @BindView(io.rong.imkit.R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_build_address_activity_c)
    LinearLayout mLinearLayout;
    @BindView(R.id.et_build_address_activity_name)
    EditText etName;
    @BindView(R.id.et_build_address_activity_phone)
    EditText etPhone;
    /**
     * Shows the chosen area title. Saving requires it to be non-empty, but the area actually sent
     * is mTitle.
     */
    @BindView(R.id.tv_build_address_activity_dis)
    TextView mDisTv;
    @BindView(R.id.et_build_address_activity_address)
    EditText etAddress;
    @BindView(R.id.tv_build_address_activity_city)
    TextView tvCity;
    @BindView(R.id.rg_build_address_activity_tag)
    RadioGroup rgTag;
    @BindView(R.id.rb_build_address_activity_tag_home)
    RadioButton rb_home;
    @BindView(R.id.rb_build_address_activity_tag_company)
    RadioButton rb_company;
    @BindView(R.id.rb_build_address_activity_tag_school)
    RadioButton rb_school;
    /**
     * Maps to isDefault 1 when checked and 0 otherwise. showAddressDetails sets it from any
     * non-zero isDefault.
     */
    @BindView(R.id.ck_build_address_activity_default)
    SwitchButton ckDefault;
    @BindView(R.id.ed_build_address_activity_name)
    EditText ed_build_address_activity_name;
    @BindView(R.id.ed_build_address_activity_card)
    EditText ed_build_address_activity_card;
    @BindView(R.id.iv_build_address_activity_card_just_delete)
    ImageView iv_build_address_activity_card_just_delete;
    @BindView(R.id.iv_build_address_activity_card_just)
    ImageView iv_build_address_activity_card_just;
    @BindView(R.id.iv_build_address_activity_card_reverse_delete)
    ImageView iv_build_address_activity_card_reverse_delete;
    @BindView(R.id.iv_build_address_activity_card_reverse)
    ImageView iv_build_address_activity_card_reverse;


    //地址信息
    private String mTitle, mAddress, mEdit_Address_Id;
    /**
     * Set by the picker result or by showAddressDetails, and left null for a new address that has
     * not been picked. An empty mDistrictCode is replaced by Constants.getAdCode() when saving.
     */
    private String mProvince, mProvinceCode, mCity, mCityCode, mDistrict, mDistrictCode;
    /**
     * Stay 0.0 for a new address without pre-fill or pick, and become 0.0 when the picker result
     * lacks the extras.
     */
    private double mLat, mLng;
    private SaveAddressPresenter mPresenter;
    private UploadPresenter mUploadPresenter;
    //判断标记
    private int mark = -1,mRefreshCard;
    private PhotoDialog mPhotoDialog;
    /**
     * Uploaded URLs of the ID card front and back. The delete taps set them to null, and saving
     * sends an empty value as "".
     */
    private String mCard_just,mCard_reverse;
    private ShareResultToast resultToast;
    private AddressListPresenter addressListPresenter;
    /**
     * Set when the permission dialog sends the user to system settings, so that onResume can
     * continue to the picker once the user returns.
     */
    private boolean intoSystemSettingPager = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Passes the content layout and the default title layout to the BaseActivity overload.
        onCreate(savedInstanceState, R.layout.activity_build_address, R.layout.title_default);
    }

    @Override
    protected void onResume() {
        Log.d("devtag","build onResume");
        super.onResume();
        // Opens the picker on return from settings without checking again whether the permission
        // is now granted. The flag is cleared first so that later resumes do nothing.
        if (intoSystemSettingPager){
            intoSystemSettingPager = false;
            startSelectLocationPage();
        }
        Log.d("devtag","build onResume 2");
    }

    @Override
    public void initView() {
        super.initView();
        // Lets the detailed address wrap over several lines instead of scrolling sideways.
        etAddress.setHorizontallyScrolling(false);
        etAddress.setSingleLine(false);
        Intent intent = getIntent();
        if (intent != null) {
            String mTag = intent.getStringExtra(REQUEST_CODE_EDIT_ADDRESS);
            mEdit_Address_Id = intent.getStringExtra("id");
            // Edit mode returns early, so the title is not overwritten, no pre-fill happens and
            // mRefreshCard keeps its default of 0.
            if (REQUEST_CODE_EDIT_ADDRESS.equals(mTag)) {
                tvTitle.setText("修改收货地址");
                return;
            } else {
                // A "mark" extra of 1 pre-fills the area title, coordinates and address details
                // from the App context. This local value is separate from the field mark used for
                // photos.
                int position = intent.getIntExtra("mark", -1);
                // A value of 1 makes saveAddressSuccess post a ShoppingCartEvent carrying the new
                // delivery id.
                mRefreshCard = intent.getIntExtra("refreshCard",-1);
                if (position == 1) {
                    mTitle = App.getContext().address;
                    mLat = App.getContext().customerLat;
                    mLng = App.getContext().customerLng;
                    mDisTv.setText(App.getContext().address);
                    mAddress = App.getContext().addressDetails;
                }
            }
        }
        tvTitle.setText("新建收货地址");

    }

    @Override
    public void initData() {
        super.initData();
        mPresenter = new SaveAddressPresenter(this, this);
        mUploadPresenter = new UploadPresenter(this, this);
        addressListPresenter = new AddressListPresenter(this, this);
        // Loads the stored address only in edit mode. A missing "id" extra turns into the string
        // "null" through the + "" concatenation.
        if ("修改收货地址".equals(tvTitle.getText().toString())) {
            mPresenter.showAddressDetails(mEdit_Address_Id + "");
        }
    }

    /**
     * With the fine location permission granted, the picker opens at once. Otherwise a dialog
     * offers two paths: one callback still opens the picker without the permission, and the other
     * sets intoSystemSettingPager and opens system settings.
     */
    private void checkLocationPermission() {
        if (EasyPermissions.hasPermissions(BuildAddressActivity.this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            startSelectLocationPage();
        } else {
            DialogExtKt.showLocationPermissionDeniedDialog(BuildAddressActivity.this, "不同意", dialog -> {
                startSelectLocationPage();
                return null;
            }, dialog -> {
                intoSystemSettingPager = true;
                SystemPermissionManagerUtils.INSTANCE.GoToSetting(BuildAddressActivity.this);
                return null;
            });
        }
    }

    private void startSelectLocationPage() {
        // Its result comes back to onActivityResult under REQUEST_CODE_ADDRESS.
        startActivityForResult(new Intent(BuildAddressActivity.this, AddressLocationActivity.class), REQUEST_CODE_ADDRESS);
    }

    @OnClick({app.zalletix.draleria.R.id.ibt_back, R.id.tv_build_address_activity_dis, R.id.tv_build_address_activity_location,
            R.id.bt_address_list_activity_add, R.id.iv_build_address_activity_card_just,
            R.id.iv_build_address_activity_card_reverse, R.id.iv_build_address_activity_card_just_delete,
            R.id.iv_build_address_activity_card_reverse_delete})
    public void OnClick(View v) {
        switch (v.getId()) {
            case app.zalletix.draleria.R.id.ibt_back:
                finishAnimation();
                break;
            case R.id.tv_build_address_activity_dis:
            case R.id.tv_build_address_activity_location:
                // The tap reaches the permission check only when LocationView.isOpen returns true;
                // otherwise it does nothing here.
                if (LocationView.isOpen(this)) {
                    checkLocationPermission();
                }
                break;
            case R.id.bt_address_list_activity_add:
                // The save goes on only when DateUtils.isFastClick() returns true; otherwise the
                // tap is dropped.
                if (!DateUtils.isFastClick()) {
                    return;
                }
                // Checks run in this order: name, phone empty, phone format, area, and ID card
                // format when a number is entered. The first failure shows a toast and returns, so
                // nothing is sent.
                SaveAddressModule module = new SaveAddressModule();
                //判断名字
                if (TextUtils.isEmpty(etName.getText().toString())) {
                    ToastUtils.init().show("请输入姓名");
                    return;
                }
                // Emptiness is checked before the spaces are removed. A name of only spaces, such
                // as "  ", passes the check and is sent as "".
                module.setName(etName.getText().toString().replaceAll(" ", ""));
                //判断输入的手机号
                if (TextUtils.isEmpty(etPhone.getText().toString())) {
                    ToastUtils.init().show("请输入电话");
                    return;
                }
                if (!PatternUtil.isMobileNO(etPhone.getText().toString())) {
                    ToastUtils.init().show("手机号码不正确");
                    return;
                }
                module.setMobile(etPhone.getText().toString().replaceAll("", ""));
                if (TextUtils.isEmpty(mDisTv.getText().toString())) {
                    ToastUtils.init().show("请选择所在区域");
                    return;
                }
                // The area sent is mTitle from the picker, the pre-fill or the loaded address, not the visible mDisTv
                // text. That text is only checked for being non-empty.
                module.setArea(mTitle);

                // The coordinates come from the picker, the App pre-fill or the loaded address,
                // whichever set them last.
                module.setLat(mLat);
                module.setLng(mLng);
                // The house number is typed by the user and trimmed. The address field below holds
                // the picker's detailed address, or "" when none is set.
                module.setHouseNumber(etAddress.getText() == null ? "" : etAddress.getText().toString().trim());
                //详细地址
                module.setAddress(StringUtils.isEmpty(mAddress) ? "" : mAddress);

                //判断是否设为默认地址
                if (ckDefault.isChecked()) {
                    //默认
                    module.setIsDefault(1);
                } else {
                    module.setIsDefault(0);
                }
                // Tag codes are home "1", company "2", school "3", and "6" when no button is
                // checked. showAddressDetails maps only 1 to 3 back to buttons.
                if (rb_home.isChecked()) {
                    module.setRemark("1");
                } else if (rb_company.isChecked()) {
                    module.setRemark("2");
                } else if (rb_school.isChecked()) {
                    module.setRemark("3");
                } else {
                    module.setRemark("6");
                }
                module.setProvince(mProvince);
                module.setProvinceCode(mProvinceCode);
                module.setCity(mCity);
                module.setCityCode(mCityCode);
                module.setDistrict(mDistrict);
                // Falls back to the globally cached district code, which the picker's result also
                // updates.
                module.setDistrictCode(StringUtils.isEmpty(mDistrictCode) ? Constants.getAdCode() : mDistrictCode);

                // The real name is sent as typed, even when empty. The ID card number is optional
                // but must pass PatternUtil.isIdCardNum when it is given.
                module.setRealName(ed_build_address_activity_name.getText().toString());
                if (!StringUtils.isEmpty(ed_build_address_activity_card.getText().toString())) {
                    if (!PatternUtil.isIdCardNum(ed_build_address_activity_card.getText().toString())) {
                        ToastUtils.init().show("身份证号码格式不正确");
                        return;
                    }
                    module.setIdCardNo(ed_build_address_activity_card.getText().toString());
                } else {
                    module.setIdCardNo("");
                }

                // A missing card image is sent as "" rather than null.
                if (StringUtils.isEmpty(mCard_reverse)) {
                    module.setIdCardBackUrl("");
                } else {
                    module.setIdCardBackUrl(mCard_reverse);
                }

                if (StringUtils.isEmpty(mCard_just)) {
                    module.setIdCardFrontUrl("");
                } else {
                    module.setIdCardFrontUrl(mCard_just);
                }
                // Writes the request as JSON only when the TAG is loggable at DEBUG level.
                if (Log.isLoggable(TAG, Log.DEBUG)) {
                    Log.d(TAG, "\u65b0\u5efa\u4fdd\u5b58\u4e0a\u4f20\u53c2\u6570\uff1a" + new Gson().toJson(module));
                }
                //判断标题
                if ("修改收货地址".equals(tvTitle.getText().toString())) {
                    // Edit uses the id from the intent. Success arrives in editAddressSuccess,
                    // while a new address arrives in saveAddressSuccess.
                    mPresenter.editAddress(mEdit_Address_Id, module);
                } else {
                    mPresenter.newAddress(module);
                }
                break;
            case R.id.iv_build_address_activity_card_just:
                // mark 0 routes the next uploaded URL to the front image in getUpload.
                mark = 0;
                mPhotoDialog = DialogUtils.getInstance().getPhotoDialog(this);
                mPhotoDialog.show();
                break;
            case R.id.iv_build_address_activity_card_reverse:
                // mark 1 routes the next uploaded URL to the back image.
                mark = 1;
                mPhotoDialog = DialogUtils.getInstance().getPhotoDialog(this);
                mPhotoDialog.show();
                break;
            case R.id.iv_build_address_activity_card_just_delete:
                // Clearing the URL makes the save send "" for the front, and the placeholder image
                // and hidden delete icon show that the slot is empty.
                mCard_just = null;
                iv_build_address_activity_card_just.setImageResource(R.drawable.zhengmian);
                iv_build_address_activity_card_just_delete.setVisibility(View.GONE);
                break;

            case R.id.iv_build_address_activity_card_reverse_delete:
                // Same reset for the back image: its URL becomes null and is sent as "", the
                // placeholder returns and the delete icon hides.
                mCard_reverse = null;
                iv_build_address_activity_card_reverse.setImageResource(R.drawable.fangmian);
                iv_build_address_activity_card_reverse_delete.setVisibility(View.GONE);
                break;

        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The photo branches do not check resultCode. Their image goes to
        // mUploadPresenter.getUpload, and getUpload(String), this screen's UploadView callback,
        // stores the URL according to mark.
        switch (requestCode) {
            //拍照
            case 0:
                mUploadPresenter.getUpload(this, PhotoManage.getInstance().getCamera(this, mPhotoDialog, data));
                break;

            //相册
            case 1:
                mUploadPresenter.getUpload(this, PhotoManage.getInstance().getPhoto(this, data));
                break;

        }

        // Only the picker result counts, and only with RESULT_CODE_ADDRESS, not RESULT_OK. Missing
        // lat or lng extras become 0.0.
        if (requestCode == REQUEST_CODE_ADDRESS && resultCode == AddressLocationActivity.RESULT_CODE_ADDRESS) {
            mAddress = data.getStringExtra("address");
            mTitle = data.getStringExtra("title");
            mProvince = data.getStringExtra("province");
            mProvinceCode = data.getStringExtra("provinceCode");
            mCity = data.getStringExtra("city");
            mCityCode = data.getStringExtra("cityCode");
            mDistrict = data.getStringExtra("district");
            mDistrictCode = data.getStringExtra("districtCode");
            // The district code is also cached globally. The save step sends mDistrictCode and
            // reads Constants.getAdCode() only when mDistrictCode is empty.
            Constants.cacheAdCode(mDistrictCode);
            mLat = data.getDoubleExtra("lat", 0.0);
            mLng = data.getDoubleExtra("lng", 0.0);
            // Only the area title is shown. The detailed address stays in mAddress and is sent on
            // save without being displayed.
            mDisTv.setText(mTitle);
        }
        Log.d("devtag","build onActivityResult 2");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPhotoDialog != null) {
            mPhotoDialog = null;
        }
    }


    /**
     * These view callbacks are empty, so presenter errors and loading states give no feedback on
     * this screen.
     */
    @Override
    public void onError() {

    }

    @Override
    public void showLoadingDialog() {

    }

    @Override
    public void hintLoadingDialog() {

    }

    @Override
    public void saveAddressSuccess(final String deliveryId) {
        // In the confirm-order flow, the store is matched from the saved coordinates before
        // returning. The result carries deliveryId, configId, storeId and matchedStore, plus the
        // delivery and self-pick config ids when present.
        if (getIntent().getBooleanExtra("confirmOrder", false)) {
            addressListPresenter.matchStore(String.valueOf(mLat), String.valueOf(mLng), null, false, new OnMatchStoreListener() {
                @Override
                public void dealMatchStoreSuccess(HomePageEntity.MatchedStore store, AddressListBean bean) {
                    showMsg("新建成功");
                    Intent intent = new Intent();
                    intent.putExtra("deliveryId", deliveryId);
                    intent.putExtra("configId", String.valueOf(store.getConfigId()));
                    intent.putExtra("storeId", store.getStoreId());
                    intent.putExtra("matchedStore", bean);
                    if (store.getDeliveryConfig() != null) {
                        intent.putExtra("deliveryConfigId", store.getDeliveryConfig().getConfigId());
                    }
                    if (store.getSelfPickConfig() != null) {
                        intent.putExtra("selfConfigId", store.getSelfPickConfig().getConfigId());
                    }
                    // The global customer location is replaced only when settlement is not limited
                    // to express delivery. addressAdCode comes from the cache, which only the
                    // picker updates, so after an edit or a pre-fill it may hold an older code.
                    if (!SettlementJumpDataHelper.Companion.getInstance().getOnlyExpressDeliveryForSettlement()) {
                        App.getContext().customerLat = mLat;
                        App.getContext().customerLng = mLng;
                        App.getContext().address = mTitle;
                        App.getContext().addressDetails = mAddress;
                        App.getContext().addressAdCode = Constants.getAdCode();
                    }
                    // Tells address listeners that the address changed before this screen closes.
                    AddressProxy.getInstance().onAddressChange(new AddressSearchEvent().new AddressChangeEvent(true, false, false));
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }

                @Override
                public void dealMatchStoreFail(String msg) {
                    // The address is already saved, but on a failed match the screen neither sets
                    // a result nor finishes, so the user stays here.
                    ToastCenter.init().showCenter(msg);
                }
            });
        } else {
            showMsg("新建成功");
            // Only when the caller passed refreshCard 1 is the new id posted on the RxBus for the
            // shopping cart's address list.
            if (mRefreshCard == 1) {
                RxBus.getDefault().post(new ShoppingCartEvent().new AddressListFragment(deliveryId));
            }
            Intent intent = new Intent();
            intent.putExtra("deliveryId",deliveryId);
            setResult(Activity.RESULT_OK,intent);
            finish();
        }
    }

    @Override
    public void editAddressSuccess(String deliveryId) {
        // The edit result carries no extras; callers get only RESULT_OK.
        showMsg("修改成功");
        setResult(Activity.RESULT_OK);
        finish();
    }

    /**
     * The address-list callbacks are empty here. This screen uses AddressListPresenter only for
     * matchStore.
     */
    @Override
    public void showAddressList(List<AddressListBean> listBean) {

    }

    @Override
    public void onDeleteSuccess(String deliveryId) {

    }

    @Override
    public void onError(String msg) {

    }

    @Override
    public void setDefaultAddress() {

    }

    /**
     * Fills the form from the loaded address. It also sets mTitle, mAddress, the coordinates and
     * the region codes, so re-saving sends them unchanged unless the picker replaces them.
     */
    @Override
    public void showAddressDetails(SaveAddressModule bean) {
        //名称
        etName.setText(bean.getName());
        //电话
        etPhone.setText(bean.getMobile());
        //地址
        etAddress.setText(bean.getHouseNumber());
        //区域
        mDisTv.setText(bean.getArea());
        mTitle = bean.getArea();
        mAddress = bean.getAddress();
        //标签判断
        if ("1".equals(bean.getRemark())) {
            rb_home.setChecked(true);
        } else if ("2".equals(bean.getRemark())) {
            rb_company.setChecked(true);
        } else if ("3".equals(bean.getRemark())) {
            rb_school.setChecked(true);
        }
        //是否为默认地址
        if (bean.getIsDefault() == 0) {
            ckDefault.setChecked(false);
        } else {
            ckDefault.setChecked(true);
        }

        mProvince = bean.getProvince();
        mLat = bean.getLat();
        mLng = bean.getLng();
        mProvinceCode = bean.getProvinceCode();
        mCity = bean.getCity();
        mCityCode = bean.getCityCode();
        mDistrict = bean.getDistrict();
        mDistrictCode = bean.getDistrictCode();


        ed_build_address_activity_name.setText(bean.getRealName());
        ed_build_address_activity_card.setText(bean.getIdCardNo());

        // Existing card URLs are kept in mCard_just and mCard_reverse so that re-saving keeps
        // them. An empty URL only hides the delete icon.
        if (!StringUtils.isEmpty(bean.getIdCardFrontUrl())) {
            mCard_just = bean.getIdCardFrontUrl();
            iv_build_address_activity_card_just_delete.setVisibility(View.VISIBLE);
            PicassoUtils.loadImage(this, bean.getIdCardFrontUrl(), iv_build_address_activity_card_just);
        } else {
            iv_build_address_activity_card_just_delete.setVisibility(View.GONE);
        }
        if (!StringUtils.isEmpty(bean.getIdCardBackUrl())) {
            mCard_reverse = bean.getIdCardBackUrl();
            iv_build_address_activity_card_reverse_delete.setVisibility(View.VISIBLE);
            PicassoUtils.loadImage(this, bean.getIdCardBackUrl(), iv_build_address_activity_card_reverse);
        } else {
            iv_build_address_activity_card_reverse_delete.setVisibility(View.GONE);
        }
    }

    @Override
    public void getUpload(String mUrl) {
        // Empty URLs are ignored, and so is any URL while mark is still -1, before either card
        // image has been tapped.
        if (!StringUtils.isEmpty(mUrl)) {
            if (mark == 0) {
                mCard_just = mUrl;

                PicassoUtils.loadImage(this, mUrl, iv_build_address_activity_card_just);

                iv_build_address_activity_card_just_delete.setVisibility(View.VISIBLE);
            } else if (mark == 1) {
                mCard_reverse = mUrl;
                PicassoUtils.loadImage(this, mUrl, iv_build_address_activity_card_reverse);
                iv_build_address_activity_card_reverse_delete.setVisibility(View.VISIBLE);
            }
        }
    }

    private void showMsg(String content) {
        // Created lazily once and reused for every later success message.
        if (resultToast == null) {
            resultToast = new ShareResultToast(this);
        }
        resultToast.successByContent(content);
    }
}
