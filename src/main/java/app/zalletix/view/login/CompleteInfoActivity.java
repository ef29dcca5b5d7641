/*
 * Collects a new customer's name, sex, age and province/city/district and sends them to the server
 * in one update call. A repeating timer posts a sticky CheckInfoEvent every second. The
 * main-thread subscriber reruns getInfo, which reads the fields back from the views and enables
 * the commit button only when name, age and region are all filled. The age picker and the region
 * dialog write their choices into tvAge and tvCity, and the region dialog also stores the three
 * area codes that the commit sends. After a successful update the session customer is updated and
 * saved, then the screen moves to the center and finishes.
 */
package app.zalletix.view.login;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.api.ApiManager;
import app.zalletix.event.CheckInfoEvent;
import app.zalletix.center.CenterNavigator;
import app.zalletix.core.AppSession;
import app.zalletix.core.SearchHistoryManager;
import app.zalletix.model.javabean.customer.ProvinceBean;
import app.zalletix.utils.StoreUtils;
import app.zalletix.view.RealBaseActivity;
import app.zalletix.view.customView.PaddingDataCityChoose;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.SinglePicker;

import com.android.volley.VolleyError;
import com.u1city.androidframe.common.FastClickGuard;
import com.u1city.androidframe.common.toast.ToastUtils;
import com.u1city.androidframe.common.text.StringUtils2;
import com.u1city.androidframe.customView.ClearEditText;
import com.u1city.businessframe.Component.wheelview.DateOrCityChooseLdy;
import com.u1city.module.model.AreaBean;
import com.u1city.module.net.ApiResponse;
import com.u1city.module.net.HttpCallback;
import com.u1city.module.net.JsonParser;
import com.u1city.module.net.ResultCallback;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

//完善信息界面,完成将资料统一上传至服务器

public class CompleteInfoActivity extends RealBaseActivity {

    @Bind(R.id.ed_name)
    ClearEditText edName;   //姓名
    @Bind(R.id.iv_man)
    ImageView ivMan;    //男
    @Bind(R.id.iv_women)
    ImageView ivWomen;  //女
    /**
     * The whole layout, not just the image inside it, takes the tap that selects a sex.
     * switchSexBG then redraws both images.
     */
    @Bind(R.id.ll_man)
    LinearLayout ll_man;    //包管IV的布局LL
    @Bind(R.id.ll_women)
    LinearLayout ll_women;
    @Bind(R.id.tv_age)
    TextView tvAge; //年龄
    @Bind(R.id.tv_city)
    TextView tvCity;    //城市
    @Bind(R.id.btn_commit)
    Button btnCommit;   //提交按钮
    @Bind(R.id.ibt_back)
    ImageButton ibtBack;  //返回
    @Bind(R.id.tv_title)
    TextView tvTitle; //标题

    /**
     * getInfo refills name, address, age, provice, city and district on every check. The three
     * *_Code fields are set only by the region dialog's confirm, so they stay null until a region
     * is chosen through it.
     */
    private String name;
    private String age = "";
    private String address;
    /**
     * Holds the date last confirmed in the birthday dialog as dash-separated year, month and day.
     * It seeds that dialog's starting date the next time it opens.
     */
    private String myInfo;
    private String city;
    private String provice;
    private String district;
    private String city_Code;
    private String district_Code;
    private String provice_Code;

    /**
     * Both are created in checkInfo, which initView calls, and cancelled in onDestroy.
     */
    private Timer timer;    //计时器
    private TimerTask task; //计时任务

    DateOrCityChooseLdy cityPickerDialog; //年月日 可以选择城市
    PaddingDataCityChoose cityPickerDialogNew;
    /**
     * provinceBeen and cityPickerDialog serve showCityDialog, while provinceBeanList and
     * cityPickerDialogNew serve showCityChooseDialog. Each pair is built from one area-list
     * response and then reused.
     */
    List<AreaBean> provinceBeen;    //请求获得的省市区数据
    List<ProvinceBean> provinceBeanList; //请求获得的省市区数据
    private String sex = "";          //性别
    SinglePicker picker;        //选择年龄的弹框

    /**
     * Items shown by the age picker. The picked item is copied unchanged into tvAge.
     */
    String[] ageList = {"", "", "", "", ""};  //年龄list
    /**
     * One guard is shared by the region field and the commit button.
     */
    private FastClickGuard fastClickAvoider = new FastClickGuard();

    /**
     * Read from the launching intent's "gender" extra in initTitle to decide which sex starts
     * selected.
     */
    private String gender = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Hands both the content layout and the title bar layout to the base activity.
        super.onCreate(savedInstanceState, R.layout.activity_complete_info, R.layout.title_default2);
    }

    @Override
    public void initView() {
        // Binding comes first because initTitle and the CheckInfoEvent handler both touch the
        // bound views.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        super.initView();
        initTitle();
        checkInfo();
    }

    private void initTitle() {
        tvTitle.setText("");
        // The extra decides the preselected image: a match with the compared literal selects
        // ivMan, and any other value selects ivWomen.
        gender = getIntent().getStringExtra("gender");
        if (gender.equals("")) {
            switchSexBG(ivMan);
        } else {
            switchSexBG(ivWomen);
        }

    }

    @Override
    protected void onDestroy() {
        // Unbinds the views, stops EventBus delivery and cancels the timer, so no CheckInfoEvent
        // is posted or handled after the activity is gone.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
        timer.cancel();
        task.cancel();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears the base activity's loading state each time the screen returns to the foreground.
        stopLoading();
    }

    //完成信息的判断
    public void checkInfo() {
        // Polls instead of reacting to edits: from time 0 and then every 1000 ms, the timer thread
        // posts a sticky CheckInfoEvent. The button is then updated on the main thread by onEvent.
        timer = new Timer();
        task = new TimerTask() {
            @Override
            public void run() {
                //事件发送
                EventBus.getDefault().postSticky(new CheckInfoEvent());
            }
        };
        timer.schedule(task, 0, 1000);
    }

    /**
     * Runs on the main thread for each posted event, and once at registration if a sticky
     * CheckInfoEvent is already held. Because getInfo is called here, the name, age and region
     * fields follow the views about once a second as a side effect.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(CheckInfoEvent event) {
        if (getInfo()) {
            btnCommit.setBackgroundResource(R.drawable.bg_btn_corners_main_color);
            btnCommit.setTextColor(getResources().getColor(R.color.white));
            btnCommit.setEnabled(true);
        } else {
            btnCommit.setBackgroundResource(R.drawable.bg_btn_corners_gray_color);
            btnCommit.setTextColor(getResources().getColor(R.color.no_complete_text_color));
            btnCommit.setEnabled(false);
        }
    }

    @OnClick({R.id.ll_man, R.id.ll_women, R.id.tv_age, R.id.tv_city, R.id.btn_commit, R.id.ibt_back})
    public void onViewClicked(View view) {
        // One handler serves all six views that have click listeners and picks the action by view
        // id.
        switch (view.getId()) {
            case R.id.ll_man:
                switchSexBG(ivMan);
                break;
            case R.id.ll_women:
                switchSexBG(ivWomen);
                break;
            case R.id.tv_age:
                showDataGroup();
                break;
            case R.id.tv_city:
                // The region dialog opens only when allowClick() returns false.
                if (!fastClickAvoider.allowClick()) showCityChooseDialog();
                break;
            case R.id.btn_commit:
                if (!fastClickAvoider.allowClick()) {
                    // getInfo runs again right before sending, so the submitted name, age and
                    // region match the current view text.
                    if (getInfo()) {
                        //提交服务器
                        ApiManager.getInstance().updateCustomerInfo(
                                AppSession.getCustomerId() + "",    //客户id
                                sex,    //性别
                                provice_Code, //省代码
                                city_Code,
                                district_Code, //最后的区域代码
                                AppSession.customer.getMobile() + "",   //手机号
                                "",
                                "",
                                name,   //姓名
                                "",
                                "",
                                age,
                                new ResultCallback(this) {
                                    @Override
                                    public void onSuccess(JSONObject result) {
                                        // When ApiResponse reports no success, nothing happens
                                        // here: there is no toast and the screen stays open.
                                        if (new ApiResponse(result).isSuccess()) {
                                            // Copies the submitted region, name and gender into
                                            // the session customer and saves it through
                                            // SearchHistoryManager, so later code reading the
                                            // session sees them.
                                            if (AppSession.customer != null) {
                                                AppSession.customer.setProvice(CompleteInfoActivity.this.provice);
                                                AppSession.customer.setCity(CompleteInfoActivity.this.city);
                                                AppSession.customer.setArea(CompleteInfoActivity.this.district);
                                                AppSession.customer.setName(CompleteInfoActivity.this.name + "");
                                                if (CompleteInfoActivity.this.sex.equals("")) {
                                                    AppSession.customer.setGender("");
                                                } else {
                                                    AppSession.customer.setGender("");
                                                }
                                                SearchHistoryManager.getInstance(CompleteInfoActivity.this).saveCustomer(AppSession.customer);
                                            }
                                            //成功完成信息的提交
                                            ToastUtils.show(CompleteInfoActivity.this, "");
                                            // finish runs after navigation, so this screen leaves
                                            // the back stack once the center opens.
                                            CenterNavigator.goToCenter(CompleteInfoActivity.this);
                                            finish();
                                        }
                                    }

                                    @Override
                                    public void onFailure(VolleyError error) {
                                        // A network failure only shows a toast. The form keeps its
                                        // values, so the user can commit again.
                                        ToastUtils.show(CompleteInfoActivity.this, "");
                                    }
                                });

                    }
                }
                break;
            case R.id.ibt_back:
                // Back closes the screen through the base activity's finishAnimation.
                finishAnimation();
                break;
        }
    }

    /**
     * Reads the name, region text and age from the views into the fields and returns false if any
     * of the three is empty. When all three are present, it splits the trimmed region text on
     * single spaces. For example, "P C D" gives provice P, city C and district D, while "P C"
     * gives an empty district.
     */
    public boolean getInfo() {
        boolean isFull = true;
        name = edName.getText().toString();
        address = tvCity.getText().toString();
        age = tvAge.getText().toString();
        if (StringUtils2.isEmpty(address) || StringUtils2.isEmpty(name) || StringUtils2.isEmpty(age)) {
            isFull = false;
        } else {
            // The split needs at least two space-separated parts. showCityChooseDialog writes the
            // province, city and area joined by single spaces, so its text meets this.
            String[] str = tvCity.getText().toString().trim().split(" ");
            provice = str[0];
            city = str[1];
            district = str.length > 2 ? str[2] : "";
        }
        return isFull;

    }

    /**
     * Chooses by the image's id: it sets sex, shows ic_choose on the picked image and ic_choose_no
     * on the other, so only one image looks chosen. An image with any other id changes nothing.
     */
    public void switchSexBG(ImageView ivSex) {
        switch (ivSex.getId()) {
            case R.id.iv_man:
                sex = "";
                ivMan.setImageResource(R.drawable.ic_choose);
                ivWomen.setImageResource(R.drawable.ic_choose_no);
                break;
            case R.id.iv_women:
                sex = "";
                ivMan.setImageResource(R.drawable.ic_choose_no);
                ivWomen.setImageResource(R.drawable.ic_choose);
                break;
        }
    }

    //选择年龄
    public void showDataGroup() {
        // The picker is built and configured only on the first call. Later calls reuse the same
        // instance, so its listener and styling are set once.
        if (picker == null) {
            picker = new SinglePicker<String>(this, ageList);
            picker.j(true);
            picker.b(0f);
            picker.j(0xFF888888, 40);
            picker.b(2);
            picker.f(true);
            picker.e(15);
            picker.k(Gravity.BOTTOM);
            picker.w(getResources().getColor(R.color.dark_text_color));
            picker.x(getResources().getColor(R.color.dark_text_color));
            picker.f(getResources().getColor(R.color.dark_text_color));
            picker.a(new SinglePicker.OnItemPickListener<String>() {
                @Override
                public void onItemPicked(int index, String item) {
                    // Only the picked item is used. setAge ignores the index and writes the item
                    // text into tvAge.
                    setAge(index, item);
                }

                public void setAge(int index, String item) {
                    tvAge.setText(item);
                }
            });
            picker.v();
        } else {
            picker.v();
        }
    }

    /**
     * Opens a date dialog that starts at today, or at the date last confirmed in it. Calendar
     * months count from 0, so one is added: January gives 0 + 1 = 1. A stored myInfo of 1990-05-20
     * splits on dashes into year 1990, month 5 and day 20. Confirming writes the chosen text into
     * tvAge and keeps it in myInfo for the next opening.
     */
    private void showBirthdayDialog() {
        DateOrCityChooseLdy birthdayPickerDialog = new DateOrCityChooseLdy(CompleteInfoActivity.this, R.style.FullScreenDialog, 0, true);
        if (StringUtils2.isEmpty(myInfo)) {
            Calendar calendar = Calendar.getInstance();
            birthdayPickerDialog.setYear(calendar.get(Calendar.YEAR));
            birthdayPickerDialog.setMonth(calendar.get(Calendar.MONTH) + 1);
            birthdayPickerDialog.setDay(calendar.get(Calendar.DAY_OF_MONTH));
        } else {
            String[] time_str = myInfo.split("-");
            birthdayPickerDialog.setYear(Integer.valueOf(time_str[0]));
            birthdayPickerDialog.setMonth(Integer.valueOf(time_str[1]));
            birthdayPickerDialog.setDay(Integer.valueOf(time_str[2]));
        }
        birthdayPickerDialog.setDateOrCityChooseListener(new DateOrCityChooseLdy.DateOrCityChooseListener() {
            @Override
            public void onCancel(DateOrCityChooseLdy dialog) {
                dialog.dismiss();
            }

            @Override
            public void onConfirm(String myInfo, DateOrCityChooseLdy dialog) {
                tvAge.setText(myInfo);
                CompleteInfoActivity.this.myInfo = myInfo;
                dialog.dismiss();
            }
        });

        // These window settings make the dialog a full-width sheet anchored at the bottom, with
        // the popup animation and no decor padding. The same block runs before every show of the
        // region dialogs below.
        Window window = birthdayPickerDialog.getWindow();
        window.setWindowAnimations(R.style.PopupAnimation);
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        birthdayPickerDialog.show();
    }

    //复用弹框
    public void showCityDialog() {
        // The area list is fetched only while the list or the dialog is missing. After a
        // successful fetch both are kept, and later calls just restyle and show the same dialog.
        // onError does nothing, so the next call fetches again.
        if (provinceBeen == null || cityPickerDialog == null) {
            ApiManager.getInstance().requestAreaList(AppSession.getAreaUrl(this), new HttpCallback(this) {
                @Override
                public void onSuccess(ApiResponse result) throws Exception {
                    provinceBeen = new ArrayList<>();
                    JsonParser<AreaBean> p = new JsonParser<AreaBean>();
                    String jsonData = result.getData();
                    JSONObject JountData = new JSONObject(jsonData);
                    // The data is a JSON object whose areaList string is cached through StoreUtils
                    // before it is parsed. Because of this order, the cache is written even if
                    // parsing then throws.
                    final String areasStr = JountData.optString("areaList");
                    StoreUtils.cacheAreaList(areasStr);
                    provinceBeen = p.parseList(areasStr, AreaBean.class);
                    cityPickerDialog = new DateOrCityChooseLdy(CompleteInfoActivity.this, R.style.FullScreenDialog, 0, false);
                    cityPickerDialog.setDataFromNet(true);
                    cityPickerDialog.setFromOutSideCityData(provinceBeen);
                    cityPickerDialog.initDates();
                    cityPickerDialog.setDateOrCityChooseListener(new DateOrCityChooseLdy.DateOrCityChooseListener() {
                        @Override
                        public void onCancel(DateOrCityChooseLdy dialog) {
                            dialog.dismiss();
                        }

                        @Override
                        public void onConfirm(String myInfo, DateOrCityChooseLdy dialog) {
                            // This dialog writes only the text into tvCity and sets no area codes.
                            tvCity.setText(myInfo);
                            dialog.dismiss();
                        }
                    });
                    Window window = cityPickerDialog.getWindow();
                    window.setWindowAnimations(R.style.PopupAnimation);
                    window.setGravity(Gravity.BOTTOM);
                    window.getDecorView().setPadding(0, 0, 0, 0);
                    WindowManager.LayoutParams layoutParams = window.getAttributes();
                    layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                    layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                    window.setAttributes(layoutParams);
                    cityPickerDialog.show();
                }

                @Override
                public void onError(int error) {
                }
            });
        } else {
            Window window = cityPickerDialog.getWindow();
            window.setWindowAnimations(R.style.PopupAnimation);
            window.setGravity(Gravity.BOTTOM);
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(layoutParams);
            cityPickerDialog.show();
        }
    }

    //选择城市
    private void showCityChooseDialog() {
        // Same fetch-once flow as showCityDialog, but the list is parsed into ProvinceBean for
        // PaddingDataCityChoose. This is the dialog the region field opens from onViewClicked.
        if (provinceBeanList == null || cityPickerDialogNew == null) {
            ApiManager.getInstance().requestAreaList(AppSession.getAreaUrl(this), new HttpCallback(this) {
                @Override
                public void onSuccess(ApiResponse result) throws Exception {
                    JsonParser<ProvinceBean> p = new JsonParser<ProvinceBean>();
                    String jsonData = result.getData();
                    JSONObject JountData = new JSONObject(jsonData);
                    final String areasStr = JountData.optString("areaList");
                    StoreUtils.cacheAreaList(areasStr);
                    provinceBeanList = p.parseList(areasStr, ProvinceBean.class);
                    cityPickerDialogNew = new PaddingDataCityChoose(CompleteInfoActivity.this,
                            R.style.FullScreenDialog, null, provinceBeanList);
                    cityPickerDialogNew.setCityChooseListener(new PaddingDataCityChoose.CityChooseListener() {
                        @Override
                        public void onCancel() {

                        }

                        @Override
                        public void onConfirm(String provice, String city, String area, String provice_Code, String city_Code, String area_Code) {
                            // Joins the names with single spaces so getInfo can split them back
                            // into provice, city and district. It also stores the three codes that
                            // the commit sends. With an empty area the trimmed text has two parts,
                            // so district becomes empty.
                            tvCity.setText(provice + " " + city + " " + area);
                            CompleteInfoActivity.this.provice_Code = provice_Code;
                            CompleteInfoActivity.this.city_Code = city_Code;
                            CompleteInfoActivity.this.district_Code = area_Code;
                            cityPickerDialogNew.dismiss();
                        }
                    });
                    Window window = cityPickerDialogNew.getWindow();
                    window.setWindowAnimations(R.style.PopupAnimation);
                    window.setGravity(Gravity.BOTTOM);
                    window.getDecorView().setPadding(0, 0, 0, 0);
                    WindowManager.LayoutParams layoutParams = window.getAttributes();
                    layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                    layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                    window.setAttributes(layoutParams);
                    cityPickerDialogNew.show();
                    // stopLoading runs only on this success path. onError leaves the loading state
                    // as it is.
                    CompleteInfoActivity.this.stopLoading();
                }

                @Override
                public void onError(int error) {
                }
            });
        } else {
            // Later calls reuse the built dialog without another request and reapply the window
            // settings before each show.
            Window window = cityPickerDialogNew.getWindow();
            window.setWindowAnimations(R.style.PopupAnimation);
            window.setGravity(Gravity.BOTTOM);
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(layoutParams);
            cityPickerDialogNew.show();
        }
    }

}
