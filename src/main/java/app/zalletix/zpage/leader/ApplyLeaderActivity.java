/*
 * Collects an application to become a leader and submits it through LeaderPresenter, which reports
 * back through the LeaderContact.View callbacks. initView wires the store, gender and apply
 * controls and fills the phone from the logged-in user; initData creates the presenter and
 * requests the header image. The chosen store arrives in onActivityResult and is held in mReachVo,
 * and checkLegal must pass before a LeaderModule is built and sent. A successful apply opens
 * ApplyResultActivity with status 审核中 and closes this screen.
 */
package app.zalletix.zpage.leader;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.center.ToastCenter;
import app.zalletix.common.LoginManager;
import app.zalletix.common.base.BaseActivity;
import app.zalletix.common.utils.GlideNUtils;
import app.zalletix.entity.resulte.LeaderModule;
import app.zalletix.entity.resulte.LoginResult;
import app.zalletix.entity.resulte.ReachListVo;
import app.draleria.bussinessutils.utils.PatternUtil;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.buried.point.BPSDK;

import java.util.ArrayList;
import java.util.List;

public class ApplyLeaderActivity extends BaseActivity implements LeaderContact.View {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_phone)
    TextView et_phone;
    @BindView(R.id.et_idcard)
    EditText et_idcard;
    @BindView(R.id.tv_sex)
    TextView tv_sex;
    @BindView(R.id.iv_image)
    ImageView iv_image;
    @BindView(R.id.btn_apply)
    Button btn_apply;
    @BindView(R.id.tv_store)
    TextView tv_store;

    /**
     * Assigned only in initData, which also uses it to request the image.
     */
    private LeaderPresenter leaderPresenter;
    /**
     * Null until onActivityResult receives a store; checkLegal rejects the form while it is null.
     */
    private ReachListVo.ListBean mReachVo;

    public static void start(Context context) {
        Intent intent = new Intent(context,ApplyLeaderActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onCreate(savedInstanceState, R.layout.activity_applyleader, R.layout.title_default);
    }

    @Override
    public void initView() {
        super.initView();
        tv_title.setText("申请成为团长");
        // Only opens the store list; the chosen store comes back later through onActivityResult.
        tv_store.setOnClickListener(view -> {
            //选择门店
            ChooseReachListActivity.start(this);
        });
        tv_sex.setOnClickListener(view -> {
            chooseSex();
        });
        LoginResult.CustomerInfoBean userInfo = LoginManager.getInstance().getUserInfo();
        // et_phone is bound as a TextView and filled from the logged-in user's phone; checkLegal
        // still rejects the form if that value is empty.
        et_phone.setText(userInfo.getPhone());
        btn_apply.setOnClickListener(view -> {
            // The tap is tracked before validation, so failed attempts are counted too.
            BPSDK.getInstance().track(this,"application form_apply now");
           if(checkLegal()){
               LeaderModule leaderModule = new LeaderModule();
               leaderModule.setStoreId(mReachVo.getStoreId());
               leaderModule.setStoreName(mReachVo.getStoreName());
               leaderModule.setStoreNo(mReachVo.getStoreNo());
               // Channel id and number come from string resources; roleId 2, role name 团长 and
               // payment 0 are the same for every application.
               leaderModule.setChannelId(getResources().getString(R.string.easy_channel_id));
               leaderModule.setChannelNo(getResources().getString(R.string.easy_channel_no));
               leaderModule.setRoleId(2);
               leaderModule.setRoleName("团长");
               leaderModule.setPayment(0);
               leaderModule.setCustomerId(userInfo.getCustomerId());
               leaderModule.setCustomerName(et_name.getText().toString());
               // Gender is 1 for 男 and 2 otherwise; checkLegal already limited the text to 男 or 女,
               // so 女 gives 2.
               leaderModule.setGender(tv_sex.getText().toString().equals("男")?1:2);
               leaderModule.setIdCardNo(et_idcard.getText().toString());
               leaderModule.setPhone(et_phone.getText().toString());
               // userInfo was captured when initView ran, so the customer id is the one logged in
               // at that moment.
               leaderPresenter.applyLeader(leaderModule,this);
           }
        });
    }

    /**
     * Builds a two-item picker where options1 is the chosen index, so 0 sets 男 and 1 sets 女; the
     * text turns black to mark a real choice.
     */
    private void chooseSex() {
        List<String> items = new ArrayList<>();
        items.add("男");
        items.add("女");
        OptionsPickerView optionsPickerView = new OptionsPickerBuilder(this,(options1,option2,options3,v)->{
            String sex = items.get(options1);
            tv_sex.setText(sex);
            tv_sex.setTextColor(getResources().getColor(R.color.tv_color_black));
        })
        .build();
        optionsPickerView.setPicker(items);
        optionsPickerView.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request 10 with result 11 is handled; the intent carries the store as the
        // serializable extra reachVo, and a new choice replaces the earlier one.
        super.onActivityResult(requestCode, resultCode, data);
        // store chosen in ChooseReachListActivity
        if(requestCode == 10 && resultCode == 11){
            ReachListVo.ListBean reachVo = (ReachListVo.ListBean) data.getSerializableExtra("reachVo");
            tv_store.setText(reachVo.getStoreName());
            tv_store.setTextColor(getResources().getColor(R.color.tv_color_black));
            mReachVo = reachVo;
        }
    }

    /**
     * Checks run in order and stop at the first failure with one toast, so the user sees only the
     * first problem: name, phone, ID number, ID format, gender, then store.
     */
    private boolean checkLegal(){

        if(TextUtils.isEmpty(et_name.getText().toString())){
            ToastCenter.init().showCenter("请输入姓名");
            return false;
        }
        if(TextUtils.isEmpty(et_phone.getText().toString())){
            ToastCenter.init().showCenter("请输入手机号");
            return false;
        }
        if(TextUtils.isEmpty(et_idcard.getText().toString())){
            ToastCenter.init().showCenter("请输入身份证号");
            return false;
        }
        // Empty text was rejected just above, so this format check only sees non-empty input.
        if(!PatternUtil.isIdCardNum(et_idcard.getText().toString())){
            ToastCenter.init().showCenter("请输入正确的身份证号");
            return false;
        }
        // Any starting text other than 男 or 女 fails here until the picker sets one of them.
        if(!tv_sex.getText().toString().equals("男") && !tv_sex.getText().toString().equals("女")){
            ToastCenter.init().showCenter("请选择性别");
            return false;
        }
        if(mReachVo == null){
            ToastCenter.init().showCenter("请选择门店");
            return false;
        }

        return true;
    }


    @Override
    public void initData() {
        super.initData();
        // The presenter gets this activity as its view, so onApplySuccess and onImageSuccess are
        // called back here; the image request passes the channel id resource and the string 2.
        leaderPresenter = new LeaderPresenter(this);
        //获取图片
        leaderPresenter.getImage(getResources().getString(R.string.easy_channel_id),"2");
    }

    @Override
    public void onApplySuccess(String result) {
        // 审核中 does not match 审核失败, so ApplyResultActivity keeps its default icon and button
        // visibility.
        ApplyResultActivity.start(this,"审核中","团长信息正在审核中，请耐心等待");
        finishAnimation();
    }

    @Override
    public void onImageSuccess(String url) {
        //加载团长图片
        GlideNUtils.loadImage(this,url,iv_image);
    }
}
