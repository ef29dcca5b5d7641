/*
 * Bridges a web page's JavaScript into native navigation and payment. The page calls
 * clickOnAndroid with an action code and a data string, and the call is posted onto mHandler. A
 * switch on the code then closes the page, opens order, item, main or points screens, or hands off
 * to orderPay, which builds a PayRequest from the data. Codes with no case do nothing.
 */
package app.zalletix.presenter.H5;

import android.content.Intent;
import android.os.Handler;
import android.webkit.JavascriptInterface;

import app.zalletix.center.ActivityNavigator;
import app.zalletix.center.ActivityStackManager;
import app.zalletix.center.CenterNavigator;
import app.zalletix.core.AppSession;
import app.zalletix.sdk.pay.PayRequest;
import app.zalletix.view.integral.IntegralParadiseActivity;

import com.u1city.androidframe.common.text.StringUtils2;
import com.u1city.androidframe.framework.model.prefs.SharedPrefUtil;
import com.u1city.module.base.BaseActivity;
import com.u1city.module.net.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class AndroidClickJsHandler {

	/**
	 * Created with no Looper argument, so it posts to the thread that constructed this object.
	 * JavaScript interface methods are called on a separate thread, and posting moves the activity
	 * and view work back.
	 */
	private Handler mHandler = new Handler();
	private BaseActivity baseActivity;

	public AndroidClickJsHandler(BaseActivity baseActivity) {
		this.baseActivity = baseActivity;
	}

	@JavascriptInterface
	public int clickOnAndroid(final int code, final String data) {

		mHandler.post(new Runnable() {
			@Override
			public void run() {
				switch (code) {
					case 1:
						// Codes 1 and 2 fix the pay mode themselves and treat data as the bare
						// trade number.
						orderPay(1, code, data);
						break;
					case 2:
						orderPay(2, code, data);
						break;
					case 4: // 关闭H5页面返回上级
						baseActivity.finishAnimation();
						break;
					case 5: // 支付方式由 data 中的 payType 决定
						// -1 is only a placeholder; orderPay replaces it with payType read from
						// the JSON in data.
						orderPay(-1, code, data);
						break;
					case 6: // 跳转至订单详情
						baseActivity.finishAnimation();
						CenterNavigator.openDetailPage(baseActivity, data, 1, true);
						break;
					case 7: // 跳转首页
						ActivityStackManager.getInstance().finishAllActivities();
						ActivityStackManager.getInstance().popToRoot();
						break;
					case 8: // 跳转至当前店铺首页
						ActivityNavigator.openMainPage(baseActivity);
						break;
					case 9: //跳转至订单详情
						baseActivity.finishAnimation();
						CenterNavigator.openDetailPage(baseActivity, data, 0, true);
						break;
					case 10: //跳转至商品详情
						if (!StringUtils2.isEmpty(data)) {
							// The refresh flag is set before parsing, so it stays set even when
							// data is not valid JSON or lacks businessId or storeId; in that case
							// getString throws and no page opens.
							SharedPrefUtil.put(baseActivity, "REFRESH_WEB_VIEW", true);
							try {
								JSONObject jsonObject = new JSONObject(data);
								String businessItemId = jsonObject.getString("businessId");
								String itemStoreId = jsonObject.getString("storeId");
								CenterNavigator.openItemDetail(baseActivity, businessItemId, itemStoreId);
							} catch (JSONException e) {
								e.printStackTrace();
							}
						}
						break;
					case 11: // 关闭H5页面并切换主页标签
						baseActivity.finishAnimation();
						CenterNavigator.openMainTab(baseActivity, 1);
						break;
					case 12: // 跳转至订单详情
						String redirectUrl =data;
						CenterNavigator.openTradeDetail(baseActivity, redirectUrl, "0");
						break;
					case 13: //跳转至积分乐园
						Intent intent = new Intent();
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						intent.setClass(baseActivity, IntegralParadiseActivity.class);
						baseActivity.startActivity(intent,false);
						break;
				}
			}
		});
		// Returned at once, before the posted action runs: the page receives 1 only for code 10
		// and -1 for every other code, whatever the action later does.
		return code == 10 ? 1 : -1;
	}

	/**
	 *订单支付
	 */
	private void orderPay(int payMode, int code, String data){
		// Empty data submits nothing. For code 5, data is JSON:
		// {"orderNo":"A1","payBusinessType":2,"payType":3} submits trade A1 with pay mode 3 and
		// business type 2. For other codes, data is the trade number itself and the business type
		// stays 0.
		if (!StringUtils2.isEmpty(data)) {
			String tradeNo;
			int payBusinessType = 0;
			try {
				if (code == 5) {
					JSONObject jsonObject = new JSONObject(data);
					tradeNo = jsonObject.getString("orderNo");
					payBusinessType = jsonObject.getInt("payBusinessType");
					payMode = jsonObject.getInt("payType");
				} else {
					tradeNo = data;
				}
				new PayRequest(baseActivity).submit(AppSession.getCustomerId(),1,payMode,tradeNo,payBusinessType,"");
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 打开商品详情
	 *
	 * @param jsonStr 含 itemId 与 storeId 的 JSON
	 */
	private void startProductDetail(String jsonStr) {
		try {
			JSONObject jsonObject = new JSONObject(jsonStr);
			String businessId = jsonObject.optString("itemId");
			String storeId = jsonObject.optString("storeId");

			Logger.debug("startProductDetailStoreId", "" + storeId);

			CenterNavigator.openItemDetail(baseActivity, businessId, storeId);
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

}
