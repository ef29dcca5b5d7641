/*
 * Activity that shows a form with three text fields and an order button, and overrides the
 * PayEasePay hook that launches the UnionPay payment plugin. The click handler reads the three
 * fields, hashing the first with Md5Util.
 */
package com.welmebex.up;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.welmebex.up.lib.pay.PayEasePay;
import com.welmebex.up.lib.utils.Md5Util;
import com.unionpay.UPPayAssistEx;

public class JARActivity extends PayEasePay {

    private Context mContext;
    private Handler mHandler = null;
    private Button mOrder;
    private int mGoodsIdx = 0;
    private ProgressDialog mLoadingDialog = null;
    private EditText mMid,mMoney,mMark;

    /**
     * Passes the context, handler and two strings straight to PayEasePay.
     */
    public JARActivity(Context context , Handler handler , String str1 , String str2){
        super(context,handler,str1,str2);
    }

    public JARActivity() {
    }

    // 调用银联支付SDK
    @Override
    public void doStartUnionPayPlugin(Activity activity, String tn, String mMode) {
        Log.e("TAG","tn"+tn);
        // Forwards tn and mMode to the UnionPay SDK, leaving the two middle arguments null.
        UPPayAssistEx.startPay(activity, null, null, tn, mMode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mContext = this;
        mHandler = PayEasePay.getHandler();

        setContentView(R.layout.activity_base);

        mOrder = (Button) findViewById(R.id.btn_mian_order);
        mOrder.setTag(0);
        // The listener reads mMid, mMoney and mMark only when clicked, after onCreate has assigned
        // them below, so registering it before those lookups works.
        mOrder.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                String mMidStr = Md5Util.md5(mMid.getText().toString());
                String mMoneyStr = mMoney.getText().toString();
                String mMarkStr = mMark.getText().toString();
            }
        });
        mMid = (EditText)findViewById(R.id.et_main_mid);
        mMoney = (EditText) findViewById(R.id.et_main_money);
        mMark = (EditText)findViewById(R.id.et_main_mark);
    }
}
