/*
 * Small "more" menu popup on the product details screen with two entries. Share builds a ShareBean
 * with a QR-code extra, asks SharePlatformCenter for the target platforms and passes both to the
 * ShareCenter singleton. Message opens IMActivity. The width is wrap-content, so the menu sizes
 * itself to its entries, and the popup dismisses itself after either tap.
 */
package app.zalletix.view.customeview.pop;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.center.SharePlatformCenter;
import app.zalletix.zpage.message.activity.IMActivity;
import app.draleria.bussinessutils.base.BasePopupWindow;
import moncity.umengcenter.share.Platform;
import app.draleria.umengcenter.share.ShareBean;
import app.draleria.umengcenter.share.ShareCenter;
import app.draleria.umengcenter.share.engine.QRCodeExtra;

public class ProDetailsMorePopWindow extends BasePopupWindow implements View.OnClickListener {

    private TextView tv_share;
    private TextView tv_msg;

    public ProDetailsMorePopWindow(Context context, int animRes) {
        super(context, R.layout.pop_prodetails_more, animRes);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void initView() {
        tv_share = (TextView) mContentView.findViewById(R.id.tv_share);
        tv_msg = (TextView) mContentView.findViewById(R.id.tv_msg);
    }

    /**
     * Uses the views looked up in initView, so initView has to run first or setOnClickListener is
     * called on null.
     */
    @Override
    public void initListener() {
        tv_share.setOnClickListener(this);
        tv_msg.setOnClickListener(this);
        setOnDismissListener();
    }


    private void setOnDismissListener() {
        setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_share:
                // A new share payload is built from constant values on each tap; nothing from the
                // displayed product goes into it. The QR extra carries the caption for the QR
                // code.
                QRCodeExtra qrCodeExtra = new QRCodeExtra();
                qrCodeExtra.setQrName("扫码查看更多商品信息");
                ShareBean shareBean = new ShareBean();
                shareBean.setContent("111");
                shareBean.setTitle("分享title");
                shareBean.setImageDesc("http://app.example/public/static/admin/img/avatar.jpg");
                shareBean.setTargetUrl("https://www.baidu.com");
                shareBean.setExtra(qrCodeExtra);
                Platform[] platforms = SharePlatformCenter.getSharePlatform(shareBean);
                ShareCenter.getInstance().share(mContext, shareBean, platforms, null, null);
                break;
            case R.id.tv_msg:
                mContext.startActivity(new Intent(mContext, IMActivity.class));
                break;
        }
        // Runs after every click on either entry, so the menu always closes once an action has
        // been started.
        dismiss();
    }

}
