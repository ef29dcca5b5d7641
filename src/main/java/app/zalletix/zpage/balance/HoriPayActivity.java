/*
 * Full-screen payment code page. start packs a barcode image URL and a number into the intent, and
 * initData reads them back, loads the image and shows the number. A tip dialog opens each time the
 * page initialises, and tapping the root layout closes the page.
 */
package app.zalletix.zpage.balance;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.common.LoginManager;
import app.zalletix.common.base.BaseActivity;
import app.zalletix.view.controls.StatusBarUtil;
import app.zalletix.zpage.login.LoginActivity;
import app.draleria.bussinessutils.utils.PicassoUtils;

import butterknife.BindView;

public class HoriPayActivity extends BaseActivity{

    @BindView(R.id.iv_code)
    ImageView ivQrCode;
    @BindView(R.id.tv_see_num)
    TextView tv_see_num;
    @BindView(app.zalletix.draleria.R.id.ll_parent)
    LinearLayout ll_parent;

    public static void start(Context context,String barCodeUrl,String num){
        Intent intent = new Intent(context,HoriPayActivity.class);
        intent.putExtra("barCodeUrl",barCodeUrl);
        intent.putExtra("num",num);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Passes 0 in place of the title layout that other screens supply.
        onCreate(savedInstanceState, R.layout.activity_hori_pay, 0);

    }

    @Override
    public void initView() {
        super.initView();

    }

    @Override
    protected void setStatusBarMode() {
        StatusBarUtil.setLightMode(this, true);
    }

    @Override
    public void initData() {
        super.initData();
        if (!LoginManager.getInstance().isLogin()){
            // Opening login does not stop this method; the dialog, image and number are still set
            // up below.
            startActivity(new Intent(HoriPayActivity.this, LoginActivity.class),true);
        }
        PayTipDialog.newInstance(this).show();
        String barCodeUrl = getIntent().getStringExtra("barCodeUrl");
        String num = getIntent().getStringExtra("num");
        PicassoUtils.loadNormalImage(this,barCodeUrl,ivQrCode);
        tv_see_num.setText(num);
        // The whole parent layout acts as the close button.
        ll_parent.setOnClickListener(v -> {
                finishAnimation();
        });
    }


}
