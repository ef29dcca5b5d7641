/*
 * Runs a payment flow from an Activity subclass in four steps. createOrder posts the signed order.
 * startPay checks the network and starts a fraud check. doOrderPush fetches the transaction
 * number, and handleMessage passes it to the subclass's doStartUnionPayPlugin. Each network step
 * runs in its own AsyncTask and calls the next step from onPostExecute on the UI thread, so the
 * steps only run in that order. The steps share state through PayContext (orderMac,
 * serviceMessage, macKey) and the static tn and mHandler fields. Failure texts are broadcast on
 * orderIntent under the "orderMessage" extra, while a missing network opens a dialog instead.
 */
package com.welmebex.up.lib.pay;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;

import com.welmebex.up.lib.parser.OrderParser;
import com.welmebex.up.lib.parser.OrderPushParser;
import com.welmebex.up.lib.parser.ResponseParser;
import com.welmebex.up.lib.domain.OrderMessage;
import com.welmebex.up.lib.domain.OrderPushMessage;
import com.welmebex.up.lib.domain.ServiceMessage;
import com.welmebex.up.lib.utils.DialogUtil;
import com.welmebex.up.lib.utils.HttpRequester;
import com.welmebex.up.lib.utils.Md5Util;
import com.welmebex.up.lib.utils.NetworkUtil;
import com.welmebex.up.lib.utils.PayContext;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.util.EntityUtils;

/**
 * 该类是支付时的方法类，主要有四个方法startPay;doOrderPush;createOrder;doFraudservice
 * 
 * @startPay 检测网络后向服务器发起订单欺诈检查。
 * @doOrderPush 推送订单信息，成功后获取交易流水号并启动银联支付插件。
 * @createOrder
 *              创建订单的方法。下单成功后调用startPay继续支付流程，否则返回给用户失败提示。
 * @doFraudservice 上送订单号与订单mac，向服务器进行欺诈检查。
 */
public abstract class PayEasePay extends Activity implements Handler.Callback {

    public static final int PLUGIN_NOT_INSTALLED = -1;
    public static final int PLUGIN_VALID = 0;
    public static final int PLUGIN_NEED_UPGRADE = 2;

    public static final String  LOG_TAG  = "PayDemo";

    private String theKey;

    private static final String TAG = PayEasePay.class.getName();
    /**
     * This field is static, so doOrderPush posts to the handler made by the most recent onCreate
     * of any instance. It stays null until onCreate runs, so doOrderPush's success path needs
     * onCreate to have run first.
     */
    private static Handler mHandler = null;
    /**
     * This field is static and shared by every instance, so each call to the four-argument
     * constructor replaces the handler for all of them.
     */
    public static Handler callBack;
    /**
     * Holds the transaction number from the last successful order push. It is static, so
     * handleMessage reads the same value that doOrderPush sent as the message object.
     */
    public static String tn = null;
    /**
     * The subclass implements this. handleMessage calls it with this activity, tn and mMode, and
     * if it throws, handleMessage calls it once more before giving up.
     */
    public abstract void doStartUnionPayPlugin(Activity activity, String tn, String mode);

    /**
     * Holds the result of the last order push. It is reset to null before each request, so a
     * failed request shows up as null in onPostExecute.
     */
    OrderPushMessage orderPushMgs;
    String bankrefnumber;
    /**
     * Holds the fraud-check reply. Null means no 200 response was parsed, and onPostExecute treats
     * that the same as an empty server status.
     */
    private ServiceMessage fsMessage;

    private EditText mMid;
    private EditText mMoney;
    private Button mOrder;

    private String v_api;
        private String v_mid;
      private String v_oid;
        private String v_rcvname;
    private String v_rcvaddr;
        private String v_ordmail;
    private String v_rcvtel;
    private String v_rcvpost;
    private String v_amount;
    private String v_ymd;
    private String v_orderstatus;
    private String v_ordername;
    private String v_moneytype;
    private String v_producttype;
    private String v_idaddress;
    private String v_idcountry;
    private String v_idname;
    private String v_billcity;
    private String v_billcountry;
    private String v_billemail;
    private String v_billphone;
    private String v_billpost;
    private String v_billstate;
    private String v_billstreet;
    private String v_shipcity;
    private String v_shipcountry;
    private String v_shipmail;
    private String v_shipphone;
    private String v_shippost;
    private String v_shipstate;
    private String v_shipstreet;
    private String v_itemquantity;
    private String v_itemunitprice;
    private String v_traveltype;
    private String v_traveldeparttime;
    private String v_travelroute;
    private String v_url;
    private String v_merdata;
    private String v_idtype;
    private String v_idnumber;
    private String v_md5info;
    private String v_userref;
    private String v_merdata1;
    private String v_merdata2;
    private String v_merdata3;
    private String v_merdata4;
    private String v_merdata5;
    private String v_merdata6;
    private String v_merdata7;
    private String v_merdata8;
    private String v_merdata9;
    private String v_merdata10;
    private String v_merdata11;
    private String v_merdata12;
    private String v_merdata13;
    private String v_merdata14;
    private String v_merdata15;
    private String v_merdata16;
    private String v_merdata17;
    private String v_merdata18;
    private String v_merdata19;

    private String cardNotInput = null;
    private boolean cardNotChange = false;

    private int mGoodsIdx = 0;
    private Context mContext;

    private ProgressDialog mLoadingDialog = null;
    /**
     * Shared failure broadcast. createOrder makes a new one for each order, and startPay makes one
     * only when it is still null. Every later step that broadcasts depends on it, handleMessage
     * included.
     */
    Intent orderIntent;

    private final View.OnClickListener mClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
        }
    };

    /**
     * Android creates activities through this no-argument constructor. In that path mContext is
     * only set later, by onCreate.
     */
    public PayEasePay() {

    }

    /**
     * The mode string passed to doStartUnionPayPlugin on every launch attempt.
     */
    private final String mMode = "00";

    public PayEasePay(Context context,Handler handler,String key,String url){
        mContext=context;
        callBack=handler;
        theKey=key;
    }

    public PayEasePay(Context context,String key){
        mContext=context;
        theKey=key;
    }
    /**
     * Returns the shared static handler, which is null until some instance's onCreate has run.
     */
    public static Handler getHandler() {
        return mHandler;
    }

    /**
     * Stores the amount in PayContext.payAmount and makes sure orderIntent exists. It then either
     * shows the no-network prompt or starts the fraud check. v_mac is the order MAC, which
     * createOrder passes in as PayContext.orderMac.
     */
    public void startPay(String v_mid, String v_oid,String v_amount,String v_mac) {

        PayContext.payAmount = v_amount;


        if (orderIntent == null) {
            orderIntent = new Intent();
            orderIntent.setAction("android.intent.action.PLACE_ORDER");
        }
// 检测网络
        int nCurrentNetwork = NetworkUtil.getNetworkState(mContext);
        // A network state of 0 is treated as no network. The dialog offers the system settings and
        // the flow stops here, so the payment has to be started again afterwards.
        if (nCurrentNetwork == 0) {
            AlertDialog dlg = new AlertDialog.Builder(mContext).setTitle("网络提示")
                    .setMessage("未检测到可用网络，开启网络请点击确定。").setPositiveButton("确定", new DialogInterface.OnClickListener() {

                        public void onClick(DialogInterface dialog, int which) {
                            Intent goSettings = new Intent(android.provider.Settings.ACTION_SETTINGS);
                            mContext.startActivity(goSettings);
                        }
                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {

                        public void onClick(DialogInterface dialog, int which) {

                        }
                    }).create();
            dlg.show();
            return;
        }
        //向服务器发起订单欺诈请求
        doFraudservice(v_mid, v_oid, v_mac);
    }

    /***
     * do fraudservice
     * 
     */
    private void doFraudservice(final String v_mid, final String v_oid, final String v_mac) {
        // doInBackground runs off the UI thread, while onPreExecute and onPostExecute run on it.
        // That is why the progress dialog and the next step are started from those two methods.
        AsyncTask<Void, Void, Void> mTask = new AsyncTask<Void, Void, Void>() {
            private ProgressDialog progressDialog;
            private HashMap<String, String> params;

            @Override
            protected void onPreExecute() {

                progressDialog = DialogUtil.showProgressDialog(mContext, null, "正在处理中,请稍等...", true, false);
                fsMessage = null;
                params = new HashMap<String, String>();
                params.put("v_mid", v_mid);
                params.put("v_oid", v_oid);
                params.put("v_mac", v_mac);
                // The ACCESS_NETWORK entry holds the address to call, placed alongside the form
                // fields. The other two requests in this class use the same key with serverAddress
                // plus a path.
                params.put("ACCESS_NETWORK", PayContext.fraudServiceAddress);
            }

            @Override
            protected Void doInBackground(Void... arg0) {

                    try {
                        HttpResponse fs = HttpRequester.request(params);

                        if (fs != null) {
                            // Only a 200 reply is parsed. Any other status, a null response or an
                            // exception leaves fsMessage null.
                            if (fs.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
                                HttpEntity entity = fs.getEntity();
                                String charset = EntityUtils.getContentCharSet(entity);
                                InputStream inputStream = entity.getContent();
                                fsMessage = ResponseParser.parseServiceMessage(inputStream, charset);
                                PayContext.serviceMessage = fsMessage;
                                // Stores the MAC key that doOrderPush later uses to sign mid and
                                // oid, which is why the push must follow a successful fraud check.
                                PayContext.macKey = fsMessage.getMacKey();
                            }

                        }
                        } catch (Exception e) {
                                e.printStackTrace();
                            }
                    return null;
            }

            @Override
            protected void onPostExecute(Void v) {
                DialogUtil.dismissProgressDialog(progressDialog);
                // Starts as an empty string, so a missing reply falls into the busy branch below,
                // just like a null or blank status. Any non-empty status value moves on to the
                // push.
                String server_status = "";
                if (fsMessage != null) {

                    server_status = fsMessage.getServerStatus();
                }

                if (server_status != null && !"".equals(server_status)) {

                    doOrderPush(v_mid, v_oid);

                } else {
                    orderIntent.putExtra("orderMessage", "Server busy, please try again later");
                    sendBroadcast(orderIntent);
                }

            }

        };
        mTask.execute();

    }


    /**
     * Signs mid plus oid with the MAC key from the fraud check and posts them to serverAddress
     * plus orderPushPath. On status "0" it posts the returned bank reference number to mHandler.
     */
    protected void doOrderPush(final String v_mid, final String v_oid) {

        AsyncTask<Void, Void, Void> mTask = new AsyncTask<Void, Void, Void>() {
            private Map<String, String> params;
            private ProgressDialog progressDialog;

            @Override
            protected void onPreExecute() {
                progressDialog = DialogUtil.showProgressDialog(mContext, null, "正在处理中,请稍等...", true, false);
                params = new HashMap<String, String>();
                params.put("v_mid", v_mid);
                params.put("v_oid", v_oid);
                // The signing input is a plain concatenation, so v_mid "M1" and v_oid "O1" are
                // signed as "M1O1". PayContext.macKey must already be set, because trim is called
                // on it.
                String md5info = Md5Util.sign(v_mid + v_oid, PayContext.macKey.trim());

                params.put("v_mac",md5info);
                orderPushMgs = null;
                params.put("ACCESS_NETWORK", String.valueOf(PayContext.serverAddress) + PayContext.orderPushPath);
            }

            @Override
            protected Void doInBackground(Void... arg0) {

                try {
										// Unlike the fraud check, the status code is not tested
										// here, and any response body goes to OrderPushParser. A
										// null response or a parse error is caught and leaves
										// orderPushMgs null.
										HttpResponse fs = HttpRequester.request(params);
                    HttpEntity entity = fs.getEntity();
                    String charset = EntityUtils.getContentCharSet(entity);
                    InputStream inputStream = entity.getContent();
                    orderPushMgs = OrderPushParser.parse(inputStream, charset);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }

            @SuppressLint("NewApi")
            @Override
            protected void onPostExecute(Void v) {
                // Dismissed before any branch, so the dialog closes in every outcome, including
                // the early return.
                progressDialog.dismiss();
                // 服务端未返回数据
                if (orderPushMgs == null) {
                    orderIntent.putExtra("orderMessage", "服务器连接异常！");
                    sendBroadcast(orderIntent);
                    return;
                }
                // 订单欺诈
                if("1".equals(orderPushMgs.getStatus())){
                    // Status "1" marks the order as fraud, and its description is broadcast
                    // unchanged. A status other than "0" or "1" produces neither a broadcast nor a
                    // handler message.
                    orderIntent.putExtra("orderMessage", orderPushMgs.getStatusdesc());
                    sendBroadcast(orderIntent);
                }
                // 下单成功
                if("0".equals(orderPushMgs.getStatus())){
                    // 回调Activity方法
                    tn=orderPushMgs.getBankrefnumber();
                    Log.e("myTN","TN==="+tn);
                    // The message reaches handleMessage on the thread that created mHandler in
                    // onCreate. Its obj is tn, which is null or empty if the reply had no
                    // reference number.
                    Message msg = mHandler.obtainMessage();
                    msg.obj = tn;
                    mHandler.sendMessage(msg);
                }
            }

        };
        mTask.execute();

    }

    /***
     * get order
     * 
     * @param mid
     * @param oid
     * @param rcvname
     * @param rcvaddr
     * @param ordmail
     * @param rcvtel
     * @param rcvpost
     * @param amount
     * @param ymd
     * @param orderstatus
     * @param ordername
     * @param moneytype
     * @param url
     * @param merdata
     * @param idtype
     * @param idnumber
     * @param userref
     * @param key
     * 
     */
    public void createOrder(final String mid, String oid, String rcvname, String rcvaddr, String ordmail,
            String rcvtel, String rcvpost, final String amount, String ymd, String orderstatus, String ordername,
            String moneytype, String url, String merdata, String idtype, String idnumber, String userref, final String key) {

        // A new intent is made for every order. startPay then reuses it, because startPay only
        // creates one when the field is null.
        orderIntent = new Intent();
        orderIntent.setAction("android.intent.action.PLACE_ORDER");

        // Final local copies let the anonymous AsyncTask capture these values. They shadow the
        // same-named fields, which this method leaves unset.
        final String v_mid = mid;
        final String v_oid = oid;
        final String v_amount = amount;
        final String v_rcvname = rcvname;
        final String v_rcvaddr = rcvaddr;
        final String v_ordmail = ordmail;
        final String v_rcvtel = rcvtel;
        final String v_rcvpost = rcvpost;
        final String v_ymd = ymd;
        final String v_orderstatus = orderstatus;
        final String v_ordername = ordername;
        final String v_moneytype = moneytype;
        final String v_url = url;
        final String v_merdata = merdata;
        final String v_idtype = idtype;
        final String v_idnumber = idnumber;
        final String v_userref = userref;

        AsyncTask<Void, Void, Void> mTask1 = new AsyncTask<Void, Void, Void>() {

            HashMap<String, String> params;
            ProgressDialog progressDialog;
            private OrderMessage orderMessage;

            @Override
            protected void onPreExecute() {

                progressDialog = DialogUtil.showProgressDialog(mContext, null, "正在处理中,请稍等...", true, false);

                params = new HashMap<String, String>();
                // Every order request sends this fixed interface version string.
                params.put("v_api", "cps_pp_4.0");
                params.put("v_mid", mid);
                params.put("v_oid", v_oid);
                params.put("v_rcvname", v_rcvname);
                params.put("v_rcvaddr", v_rcvaddr);
                params.put("v_ordmail", v_ordmail);
                params.put("v_rcvtel", v_rcvtel);
                params.put("v_rcvpost", v_rcvpost);
                params.put("v_amount", v_amount);
                params.put("v_ymd", v_ymd);
                params.put("v_orderstatus", v_orderstatus);
                params.put("v_ordername", v_ordername);
                params.put("v_moneytype", v_moneytype);
                params.put("v_url", v_url);
                params.put("v_merdata", v_merdata);
                params.put("v_idtype", v_idtype);
                params.put("v_idnumber", v_idnumber);
                params.put("v_userref", v_userref);

                // create order mac
                PayContext.orderMac = Md5Util.sign(v_moneytype + v_ymd + v_amount + v_rcvname + v_oid + v_mid
                        + v_url, key);
                // The MAC input is moneytype, ymd, amount, rcvname, oid, mid and url joined with
                // no separators. For example "0", "X", "1.00", "R", "O1", "M1", "U" gives
                // "0X1.00RO1M1U". The result is kept in PayContext so startPay can send the same
                // value to the fraud check.
                params.put("v_md5info", PayContext.orderMac);
                params.put("ACCESS_NETWORK", String.valueOf(PayContext.serverAddress) + PayContext.createOrderPath);
            }

            @Override
            protected Void doInBackground(Void... arg0) {

                try {
                    // Any exception, including a null response, is printed and leaves orderMessage
                    // null.
                    HttpResponse httpResponse = HttpRequester.request(params);
                    HttpEntity entity = httpResponse.getEntity();
                    String charset = EntityUtils.getContentCharSet(entity);
                    InputStream inputStream = entity.getContent();
                    orderMessage = OrderParser.parse(inputStream, charset);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void v) {

                // After dismissing the dialog there are four outcomes: no reply, a failed check
                // (isFlag false), a status other than "0", or success. Only isFlag true together
                // with status "0" continues to startPay.
                progressDialog.dismiss();
                // 如果服务端返回数据为空
                if (orderMessage == null) {
                    orderIntent.putExtra("orderMessage", "服务器连接异常！");
                    sendBroadcast(orderIntent);
                } else {
                    // 下单结果验证，如果未通过则不执行
                    if (orderMessage.isFlag()) {
                        // 判断服务器时候正确返回status，如果是错误状态则返回提示语
                        if ("0".equals(orderMessage.getStatus())) {
                            // Continues with the same mid, oid and amount plus the order MAC
                            // computed in onPreExecute. orderIntent is already set at this point,
                            // so startPay keeps it.
                            startPay(v_mid, v_oid, v_amount, PayContext.orderMac);
                        } else {
                            orderIntent.putExtra("orderMessage", "下单失败！");
                            sendBroadcast(orderIntent);
                        }
                    }else{
                        orderIntent.putExtra("orderMessage", "数据校验失败");
                        sendBroadcast(orderIntent);
                    }
                }
            }
        };
        mTask1.execute();
    }

    public boolean verify(String msg, String sign64, String mode){
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 统一给对象初始化
        mContext = PayEasePay.this;
        // mContext becomes this activity, and the static handler is rebuilt with this instance as
        // its callback. Pushes from any instance are therefore delivered to the most recently
        // created activity.
        mHandler = new Handler(this);
    }

    int startpay(Activity act, String tn, int serverRet) {
        return 0;
    }


    /**
     * Runs on the main thread for the message sent by doOrderPush. A null or empty obj is
     * broadcast as a network failure; otherwise the plugin launch is tried at most twice.
     */
    @Override
    public boolean handleMessage(Message msg) {
        if (msg.obj == null || ((String) msg.obj).length() == 0) {
            orderIntent.putExtra("orderMessage", "网络连接失败,请重试!");
            sendBroadcast(orderIntent);
        } else {
            com.unionpay.b.b(mContext);
            try {
                // Passes the static tn, which matches msg.obj because doOrderPush assigns tn
                // before sending the message.
                doStartUnionPayPlugin(this, tn, mMode);
            } catch (Exception e) {
                // 失败时重试一次
                try {
                    doStartUnionPayPlugin(this, tn, mMode);
                } catch (Exception e1) {
                    // This text is broadcast only after both launch attempts have thrown.
                    orderIntent.putExtra("orderMessage", "网络不稳定，请重试...");
                    sendBroadcast(orderIntent);
                }

            }
        }
        // Returning false means the Handler's own handleMessage also runs, as the Handler.Callback
        // contract defines.
        return false;
    }

}
