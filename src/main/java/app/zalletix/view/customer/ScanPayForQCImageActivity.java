/*
 * Shows a QR code image full screen from the URL in the "imageQc" extra and closes when the top
 * layout is tapped. The image is loaded from the intent on creation and on each new intent. It is
 * replaced whenever a sticky QrImageEvent arrives on the main thread; ScanPayForQCCodeActivity
 * posts that event after fetching a new code while this screen is open.
 */
package app.zalletix.view.customer;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.RequiresApi;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.zalletix.R;
import app.zalletix.event.QrImageEvent;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.u1city.androidframe.common.image.ImageLoader;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ScanPayForQCImageActivity extends Activity{

    @Bind(R.id.iv_image)
    ImageView ivImage;
    @Bind(R.id.rl_top)
    RelativeLayout rlTop;
    private String imageUrl;

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_to_pay_for_qr_image);
        ButterKnife.bind(this);
        bindEvent();
        // Registration delivers any sticky QrImageEvent at once, and initUI just after it puts
        // back the URL from the intent extras.
        EventBus.getDefault().register(this);
        // Loaded from the intent URL at start and on a new intent only, so a resume keeps the URL a
        // refresh event showed.
        initUI();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent in initUI read the new extras instead of those from creation.
        setIntent(intent);
        initUI();
    }

    public void initUI() {

        Bundle bundle = getIntent().getExtras();
        // The key matches the extra that ScanPayForQCCodeActivity puts when its QR image is
        // tapped.
        imageUrl = bundle.getString("imageQc");
        ImageLoader.getInstance().displayImage(imageUrl, ivImage);
    }

    private void bindEvent(){
        rlTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ScanPayForQCImageActivity.this.finish();
                // Gives no enter animation to the screen below, while this one leaves with qr_in.
                overridePendingTransition(0,R.anim.qr_in);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(sticky = true,threadMode = ThreadMode.MAIN)
    public void onEvent(QrImageEvent event){
        if(event!=null){
            imageUrl = event.getQrCodeUrl();
            ImageLoader.getInstance().displayImage(imageUrl, ivImage);
        }
    }

}
