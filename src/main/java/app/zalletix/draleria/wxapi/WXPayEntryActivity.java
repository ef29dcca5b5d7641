/*
 * Receives the result of a WeChat Pay request: when the activity is created or re-launched, it
 * passes the launching intent to the WeChat SDK API, which then calls onResp. For a pay-type
 * response it reduces the error code to -2, -1 or 0, hands that number to whatever callback
 * WXPayHelper holds at that moment, and closes the activity.
 */
package app.zalletix.draleria.wxapi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import app.zalletix.common.Constants;
import app.zalletix.common.base.BaseActivity;
import app.zalletix.draleria.R;
import app.zalletix.sdk.pay.IPayCallBack;
import app.zalletix.sdk.pay.WXPayHelper;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.apache.commons.lang.StringUtils;

public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler{

	private IWXAPI m_WXApi;
	private Context context;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.onCreate(savedInstanceState, R.layout.activity_wxpay_entry , R.layout.title_default);
	}

	@Override
	public void initView() {
		context = this;
		// The API object must exist before onNewIntent runs, because onNewIntent reuses it.
		m_WXApi = WXAPIFactory.createWXAPI(this, Constants.APP_ID);
		boolean handleInInitView = m_WXApi.handleIntent(getIntent(), this);
		Log.e(TAG,"handleInInitView:"+handleInInitView);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent comes first so that getIntent returns the new intent and not the one that
		// started the activity.
		setIntent(intent);
		boolean handleInInitView = m_WXApi.handleIntent(getIntent(), this);
		Log.e(TAG,"handleInInitView:"+handleInInitView);
	}

	@Override
	public void onReq(BaseReq baseReq) {

	}

	@Override
	public void onResp(BaseResp baseResp) {
		Log.e(TAG, "payEntry errorCode:"+baseResp.errCode +" -- errorStr:" + baseResp.errStr);
		// 5: 支付结果
		if (baseResp.getType() == 5){
			// Any code other than -2 or -1 leaves 0; for example, errCode 0 gives payResult 0.
			int payResult = 0;
			if (baseResp.errCode == -2){
				//用户取消
				payResult = -2;
			}
			if (baseResp.errCode == -1){

                if (!StringUtils.isEmpty(baseResp.errStr)){
                    String errStr = baseResp.errStr;
                }
				payResult = -1;
			}

			IPayCallBack iPayCallBack = WXPayHelper.getIPayCallBack();
			if (iPayCallBack !=null){
				iPayCallBack.payCallBack(payResult);
			}

			// Only pay responses finish the activity; other response types leave it open.
			finishAnimation();
		}
	}




}
