/*
 * Drives a chained payment flow and reports each failure to the app by broadcast. createOrder
 * posts signed order fields to the server. On success, startPay checks the network and
 * doFraudservice posts the merchant id, order id and signature to a separate service, whose reply
 * supplies a ticket and the signing key kept in PayContext. doOrderPush then signs the ids with
 * that key and posts them; a "0" status stores the returned reference number in the static tn and
 * sends it to the static handler created in onCreate, whose handleMessage passes it to the
 * subclass's doStartUnionPayPlugin. Each network step runs in an AsyncTask behind a progress
 * dialog, and every failure path broadcasts orderIntent with an "orderMessage" extra.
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
import org.apache.http.util.EntityUtils;

public abstract class PayEasePayServer extends Activity implements Handler.Callback
{
  public static final int PLUGIN_NOT_INSTALLED = -1;
  public static final int PLUGIN_VALID = 0;
  public static final int PLUGIN_NEED_UPGRADE = 2;
  public static final String LOG_TAG = "PayDemo";
  /**
   * Static, so each constructor that takes a handler replaces it for every instance.
   */
  public static Handler callBack;
  /**
   * Created in onCreate with the activity as its callback, so a message sent to it is handled by
   * handleMessage of the most recently created instance; it stays null until some instance has run
   * onCreate.
   */
  private static Handler mHandler = null;
  /**
   * Reference number from the last order push that returned status "0"; handleMessage reads this
   * field rather than the message object when launching the plugin.
   */
  public static String tn = null;
  String bankrefnumber;
  private ProgressDialog mLoadingDialog = null;
  private final String mMode = "00";
  private final View.OnClickListener mClickListener = new View.OnClickListener()
  {
    public void onClick(View view)
    {
    }
  };
  private EditText mMid;
  private EditText mMoney;
  private Button mOrder;
  private Context mContext;
  private String cardNotInput = null;
  private boolean cardNotChange = false;
  private String theKey;
  private int mGoodsIdx = 0;
  private static final String TAG = PayEasePay.class.getName();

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
  private String v_url;
  private String v_userref;
  private String v_md5info;
  private String v_merdata;
  private String v_idtype;
  private String v_idnumber;
  private String v_producttype;
  private String v_shipstreet;
  private String v_shipcity;
  private String v_shipstate;
  private String v_shipcountry;
  private String v_shippost;
  private String v_shipphone;
  private String v_shipmail;
  private String v_billstreet;
  private String v_billcity;
  private String v_billstate;
  private String v_billcountry;
  private String v_billpost;
  private String v_billphone;
  private String v_billemail;
  private String v_itemquantity;
  private String v_itemunitprice;
  private String v_traveltype;
  private String v_idcountry;
  private String v_idname;
  private String v_idaddress;
  private String v_travelroute;
  private String v_traveldeparttime;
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
  /**
   * Reply from the fraud service; reset to null before each request, so null after the request
   * means no usable reply arrived.
   */
  private ServiceMessage fsMessage;
  /**
   * Reply from the order push; reset to null before each request and tested for null in its result
   * step.
   */
  OrderPushMessage orderPushMgs;
  /**
   * Shared broadcast intent for all result messages; because the same instance is reused, each
   * putExtra replaces the previous "orderMessage" value before it is sent.
   */
  Intent orderIntent;

  public PayEasePayServer()
  {
  }

  /**
   * Keeps the context used for dialogs and broadcasts and the signing key; mContext is overwritten
   * with the activity itself if onCreate later runs.
   */
  public PayEasePayServer(Context paramContext, Handler paramHandler, String paramKey, String orderNo) {
    this.mContext = paramContext;
    callBack = paramHandler;
    this.theKey = paramKey;
  }

  public PayEasePayServer(Context paramContext, String paramKey) {
    this.mContext = paramContext;
    this.theKey = paramKey;
  }

  /**
   * Returns the handler that receives the reference number after a successful order push, or null
   * before any instance has run onCreate.
   */
  public static Handler getHandler()
  {
    return mHandler;
  }

  /**
   * The intent is created here only if createOrder has not already done so, so startPay can also
   * be called on its own. The amount is saved in PayContext before the network check, even when no
   * network is found. With no network, the dialog's confirm button opens system settings and the
   * flow stops; the user must call again after reconnecting.
   */
  public void startPay(String mid, String oid, String amount, String mac)
  {
    if (this.orderIntent == null)
    {
      this.orderIntent = new Intent();
      this.orderIntent.setAction("android.intent.action.PLACE_ORDER");
    }
    PayContext.payAmount = amount;
    if (NetworkUtil.isNetworkAvailable(this.mContext) == 0)
    {
      new AlertDialog.Builder(this.mContext).setTitle("网络提示").setMessage("未检测到可用网络，开启网络请点击确定。").setPositiveButton("确定", new DialogInterface.OnClickListener()
      {
        public void onClick(DialogInterface dialog, int which)
        {
          Intent intent = new Intent("android.settings.SETTINGS");
          PayEasePayServer.this.mContext.startActivity(intent);
        }
      })
      .setNegativeButton("取消", new DialogInterface.OnClickListener()
      {
        public void onClick(DialogInterface dialog, int which)
        {
        }
      })
      .create()
      .show();
    }
    else
      doFraudservice(mid, oid, mac);
  }

  /**
   * First network step after order creation; it must succeed before doOrderPush, because the
   * reply's key becomes PayContext.macKey, which doOrderPush uses to sign its request.
   */
  private void doFraudservice(final String mid, final String oid, final String mac)
  {
    new AsyncTask()
    {
      private ProgressDialog progressDialog;
      private HashMap<String, String> params;

      @Override
      protected Object doInBackground(Object... args)
      {
        return doRequest((Void[]) args);
      }

      @Override
      protected void onPostExecute(Object result)
      {
        onResult((Void) result);
      }

      protected void onPreExecute()
      {
        this.progressDialog = DialogUtil.showProgressDialog(PayEasePayServer.this.mContext, null, "正在处理中,请稍等...", true, false);

        // Besides the request fields, the map carries the fraud service address under the
        // ACCESS_NETWORK key.
        this.params = new HashMap();
        this.params.put("v_mid", mid);
        this.params.put("v_oid", oid);
        this.params.put("v_mac", mac);
        PayEasePayServer.this.fsMessage = null;
        this.params.put("ACCESS_NETWORK", PayContext.fraudServiceUrl);
      }

      protected Void doRequest(Void[] paramArrayOfVoid)
      {
        try
        {
          HttpResponse response = HttpRequester.post(this.params);
          // Only an HTTP 200 reply is parsed; any other status, a null response or an exception
          // leaves fsMessage null, which the result step reports as a busy server.
          if ((response != null) && (response.getStatusLine().getStatusCode() == 200)) {
            HttpEntity entity = response.getEntity();
            String charset = EntityUtils.getContentCharSet(entity);
            InputStream in = entity.getContent();
            PayEasePayServer.this.fsMessage = ResponseParser.parse(in, charset);
            PayContext.serviceMessage = PayEasePayServer.this.fsMessage;
            // Both the whole reply and its key are published through PayContext so later steps can
            // read them without this instance.
            PayContext.macKey = PayEasePayServer.this.fsMessage.getKey();
          }
        } catch (Exception e) {
          e.printStackTrace();
        }
        return null;
      }

      protected void onResult(Void result)
      {
        DialogUtil.dismiss(this.progressDialog);

        // Starts as empty so a missing reply and a reply without a ticket take the same failure
        // branch below.
        String ticket = "";

        if (PayEasePayServer.this.fsMessage != null)
          ticket = PayEasePayServer.this.fsMessage.getTicket();
        // A null ticket from the reply also fails this test and is reported as a busy server.
        if ((ticket != null) && (!"".equals(ticket)))
        {
          PayEasePayServer.this.doOrderPush(mid, oid);
        }
        else
        {
          PayEasePayServer.this.orderIntent.putExtra("orderMessage", "Server busy, please try again later");
          PayEasePayServer.this.sendBroadcast(PayEasePayServer.this.orderIntent);
        }
      }
    }
    .execute(new Void[0]);
  }

  /**
   * Must run after doFraudservice has stored PayContext.macKey. A reply with status "0" forwards
   * the reference number to mHandler; status "1" broadcasts the server's description; any other
   * status ends silently.
   */
  protected void doOrderPush(final String mid, final String oid)
  {
    new AsyncTask()
    {
      private Map<String, String> params;
      private ProgressDialog progressDialog;

      @Override
      protected Object doInBackground(Object... args)
      {
        return doRequest((Void[]) args);
      }

      @Override
      protected void onPostExecute(Object result)
      {
        onResult((Void) result);
      }

      protected void onPreExecute()
      {
        this.progressDialog = DialogUtil.showProgressDialog(PayEasePayServer.this.mContext, null, "正在处理中,请稍等...", true, false);

        this.params = new HashMap();
        this.params.put("v_mid", mid);
        this.params.put("v_oid", oid);
        // The signature covers the merchant id followed by the order id, e.g. mid "1001" and oid
        // "A7" sign the string "1001A7" with the trimmed key; String.valueOf turns a null mid into
        // "null".
        String mac = Md5Util.sign(new StringBuilder(String.valueOf(mid)).append(oid).toString(), PayContext.macKey.trim());
        this.params.put("v_mac", mac);
        PayEasePayServer.this.orderPushMgs = null;
        // The target address is the shared server URL with the order-push path appended.
        this.params.put("ACCESS_NETWORK", new StringBuilder(String.valueOf(PayContext.serverUrl)).append(PayContext.orderPushPath).toString());
      }

      protected Void doRequest(Void[] paramArrayOfVoid)
      {
        try {
          HttpResponse response = HttpRequester.post(this.params);
          // The response is used without checking the HTTP status; any exception here is caught
          // and leaves orderPushMgs null.
          HttpEntity entity = response.getEntity();
          String charset = EntityUtils.getContentCharSet(entity);
          InputStream in = entity.getContent();
          PayEasePayServer.this.orderPushMgs = OrderPushParser.parse(in, charset);
        } catch (Exception e) {
          e.printStackTrace();
        }

        return null;
      }

      @SuppressLint("NewApi")
	protected void onResult(Void result)
      {
        this.progressDialog.dismiss();
        // the request failed, so there is no reply to evaluate
        if (PayEasePayServer.this.orderPushMgs == null)
        {
          PayEasePayServer.this.orderIntent.putExtra("orderMessage", "服务器连接异常！");
          PayEasePayServer.this.sendBroadcast(PayEasePayServer.this.orderIntent);
          return;
        }
        if ("1".equals(PayEasePayServer.this.orderPushMgs.getStatus()))
        {
          PayEasePayServer.this.orderIntent.putExtra("orderMessage", PayEasePayServer.this.orderPushMgs.getStatusdesc());
          PayEasePayServer.this.sendBroadcast(PayEasePayServer.this.orderIntent);
        }
        if ("0".equals(PayEasePayServer.this.orderPushMgs.getStatus()))
        {
          // The value goes into the static tn as well as the message, since handleMessage launches
          // the plugin with tn.
          PayEasePayServer.tn = PayEasePayServer.this.orderPushMgs.getBankrefnumber();
          Log.e("myTN", "TN===" + PayEasePayServer.tn);
          Message msg = PayEasePayServer.mHandler.obtainMessage();
          msg.obj = PayEasePayServer.tn;
          PayEasePayServer.mHandler.sendMessage(msg);
        }
      }
    }
    .execute(new Void[0]);
  }

  /**
   * Each call replaces orderIntent with a fresh broadcast intent. The key is used only locally to
   * sign the order, and the resulting signature is kept in PayContext.md5Info and later sent to
   * the fraud service as its mac.
   */
  public void createOrder(String mid, String oid, String rcvName, String rcvAddr, String ordMail, String rcvTel, String rcvPost, String amount, String ymd, String orderStatus, String orderName, String moneyType, String url, String merData, String idType, String idNumber, String userRef, String key)
  {
    this.orderIntent = new Intent();
    this.orderIntent.setAction("android.intent.action.PLACE_ORDER");
    new AsyncTask()
    {
      ProgressDialog progressDialog;
      HashMap<String, String> params;
      private OrderMessage orderMessage;

      @Override
      protected Object doInBackground(Object... args)
      {
        return doRequest((Void[]) args);
      }

      @Override
      protected void onPostExecute(Object result)
      {
        onResult((Void) result);
      }

      protected void onPreExecute()
      {
        this.progressDialog = DialogUtil.showProgressDialog(PayEasePayServer.this.mContext, null, "正在处理中,请稍等...", true, false);

        this.params = new HashMap();
        this.params.put("v_api", "cps_pp_4.0");
        this.params.put("v_mid", mid);
        this.params.put("v_oid", oid);
        this.params.put("v_rcvname", rcvName);
        this.params.put("v_rcvaddr", rcvAddr);
        this.params.put("v_ordmail", ordMail);
        this.params.put("v_rcvtel", rcvTel);
        this.params.put("v_rcvpost", rcvPost);
        this.params.put("v_amount", amount);
        this.params.put("v_ymd", ymd);
        this.params.put("v_orderstatus", orderStatus);
        this.params.put("v_ordername", orderName);
        this.params.put("v_moneytype", moneyType);
        this.params.put("v_url", url);
        this.params.put("v_merdata", merData);
        this.params.put("v_idtype", idType);
        this.params.put("v_idnumber", idNumber);
        this.params.put("v_userref", userRef);

        // The signed string concatenates, in this order, money type, date, amount, receiver name,
        // order id, merchant id and return URL; e.g. "1", "20240101", "9.90", "Li", "A7", "1001",
        // "u" sign "1202401019.90LiA71001u". Changing the order changes the signature.
        PayContext.md5Info = Md5Util.sign(new StringBuilder(String.valueOf(moneyType)).append(ymd).append(amount).append(rcvName).append(oid).append(mid).append(url).toString(), key);

        this.params.put("v_md5info", PayContext.md5Info);
        this.params.put("ACCESS_NETWORK", new StringBuilder(String.valueOf(PayContext.serverUrl)).append(PayContext.createOrderPath).toString());
      }

      // Any exception, including a missing response, is caught and leaves orderMessage null, which
      // the result step reports as a connection error.
      protected Void doRequest(Void[] paramArrayOfVoid)
      {
        try
        {
          HttpResponse response = HttpRequester.post(this.params);
          HttpEntity entity = response.getEntity();
          String charset = EntityUtils.getContentCharSet(entity);
          InputStream in = entity.getContent();
          this.orderMessage = OrderParser.parse(in, charset);
        } catch (Exception e) {
          e.printStackTrace();
        }
        return null;
      }

      // Three failure cases are checked in turn: no parsed reply, a reply whose flag is false
      // (reported as failed data verification), and a status other than "0" (reported as a failed
      // order). Only when all pass does the flow continue to startPay with the stored signature.
      protected void onResult(Void result)
      {
        this.progressDialog.dismiss();
        if (this.orderMessage == null)
        {
          PayEasePayServer.this.orderIntent.putExtra("orderMessage", "服务器连接异常！");
          PayEasePayServer.this.sendBroadcast(PayEasePayServer.this.orderIntent);
        }
        else if (!this.orderMessage.isFlag())
        {
          PayEasePayServer.this.orderIntent.putExtra("orderMessage", "数据校验失败");
          PayEasePayServer.this.sendBroadcast(PayEasePayServer.this.orderIntent);
        }
        else if (!"0".equals(this.orderMessage.getStatus()))
        {
          PayEasePayServer.this.orderIntent.putExtra("orderMessage", "下单失败！");
          PayEasePayServer.this.sendBroadcast(PayEasePayServer.this.orderIntent);
        }
        else
        {
          PayEasePayServer.this.startPay(mid, oid, amount, PayContext.md5Info);
        }
      }
    }
    .execute(new Void[0]);
  }

  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);

    // Window feature 1 is FEATURE_NO_TITLE; it must be requested before any content view is set.
    requestWindowFeature(1);

    this.mContext = this;
    // Passing this as the callback routes every message on the handler to handleMessage on the
    // main thread.
    mHandler = new Handler(this);
  }

  /**
   * An empty or missing reference number is reported as a network failure. Otherwise the plugin is
   * launched, and if it throws it is tried once more before a retry message is broadcast.
   * Returning false lets the Handler's own handleMessage run as well, per the Handler.Callback
   * contract.
   */
  public boolean handleMessage(Message paramMessage)
  {
    if ((paramMessage.obj == null) || (((String)paramMessage.obj).length() == 0))
    {
      this.orderIntent.putExtra("orderMessage", "网络连接失败,请重试!");
      sendBroadcast(this.orderIntent);
    }
    else
    {
      com.unionpay.b.b(this.mContext);
      try
      {
        doStartUnionPayPlugin(this, tn, "00");
      } catch (Exception e) {
        try {
          doStartUnionPayPlugin(this, tn, "00");
        } catch (Exception ee) {
          this.orderIntent.putExtra("orderMessage", "网络不稳定，请重试...");
          sendBroadcast(this.orderIntent);
        }
      }
    }
    return false;
  }

  /**
   * Implemented by subclasses to launch the payment plugin with the given activity, reference
   * number and mode string; an exception thrown here triggers handleMessage's single retry.
   */
  public abstract void doStartUnionPayPlugin(Activity paramActivity, String paramString1, String paramString2);

  public boolean verify(String paramString1, String paramString2, String paramString3) {
    return true;
  }

  int startpay(Activity paramActivity, String orderNo, int paramInt)
  {
    return 0;
  }
}
