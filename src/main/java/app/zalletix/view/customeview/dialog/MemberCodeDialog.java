/*
 * Shows a member's QR code and barcode, phone number, a payment entry and, in one app variant, a
 * bank contract section. When isQQW is true, the codes arrive as image URLs from the server:
 * requestQrAndBr fetches them and onQrAndBrCode loads them, and looperGetTime polls each second to
 * request fresh codes once the server-given time is reached. Otherwise getCreate builds the code
 * text and ZXing draws it locally. dismiss stops the polling, and the dismissed flag keeps late
 * responses from restarting it.
 */
package app.zalletix.view.customeview.dialog;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.center.UIHelper;
import app.zalletix.common.Constants;
import app.zalletix.common.LoginManager;
import app.zalletix.common.MatchedStoreInfoHelper;
import app.zalletix.common.base.BaseObserver;
import app.zalletix.common.ext.ListExtKt;
import app.zalletix.common.observable.SuccessObserver;
import app.zalletix.common.utils.GlideNUtils;
import app.zalletix.entity.resulte.BalancePayListEntity;
import app.zalletix.entity.resulte.BarResult;
import app.zalletix.entity.resulte.CategoryCommoditiesResult;
import app.zalletix.entity.resulte.CustomersInfoResult;
import app.zalletix.entity.resulte.LoginResult;
import app.zalletix.entity.resulte.YLContractModel;
import app.zalletix.presenter.qr.BarModule;
import app.zalletix.presenter.qr.QRModule;
import app.zalletix.presenter.qr.QRPresenter;
import app.zalletix.presenter.qr.QRView;
import app.zalletix.presenter.qr.YLContractPresenter;
import app.zalletix.presenter.store.CustomersInfoPresenter;
import app.zalletix.presenter.store.CustomersInfoView;
import app.zalletix.remote.NetFactory;
import app.zalletix.zpage.balance.BalancePayActivity;
import app.zalletix.zpage.balance.otherpay.OtherPayQrCodeHelper;
import app.draleria.bussinessutils.base.BaseDialog;
import app.draleria.bussinessutils.utils.DateUtils;
import app.draleria.bussinessutils.utils.ListUtils;
import app.draleria.bussinessutils.utils.MapFactory;
import app.draleria.bussinessutils.utils.ZXingUtils;

import com.buried.point.BPSDK;
import com.google.gson.Gson;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang.StringUtils;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class MemberCodeDialog extends BaseDialog implements CustomersInfoView, QRView {

	private ImageView iv_bar_code_member, iv_qr_code_member;
	private Activity activity;
	private LinearLayout llBalancePay;
	private final OtherPayQrCodeHelper otherPayQrCodeHelper;
	private RecyclerView recyclerView;
	private View line;
	private QRPresenter mQRPresenter;
	private YLContractPresenter mYLContractPresenter;
	private LinearLayout contractContainer;
	private LinearLayout bankContainer;
	private TextView tvYmfBankName, tvYmfNo, tvContract;
	private TextView yunShanFuTitle1, yunShanFuTitle2;
	/**
	 * Field initializers run after the BaseDialog constructor, so getContext() is usable here. The
	 * value is true when the app name contains a fixed brand string, and it chooses server-issued
	 * codes and the contract section over locally drawn codes.
	 */
	boolean isQQW = getContext().getString(R.string.app_name).contains("美特好");
	/**
	 * A numeric time string that looperGetTime compares against; requestQrAndBr overwrites it with
	 * the server's value before any polling starts.
	 */
	private String dynamicRequestCodeTime = DateUtils.getNowQrBarTime();
	private Subscription subscription;
	/**
	 * Set by dismiss and checked in requestQrAndBr, so that a response arriving after the dialog
	 * closes starts no new timer.
	 */
	private boolean dismissed;

	public MemberCodeDialog(Activity activity) {
		super(activity);
		this.activity = activity;
		contentView(R.layout.dialog_member_code);
		layoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		otherPayQrCodeHelper = new OtherPayQrCodeHelper(activity, true);
		mQRPresenter = new QRPresenter(this);
		mYLContractPresenter = new YLContractPresenter();
		// init must run before queryCustomerContract, because the contract callbacks write to
		// views that init looks up.
		init();
		queryCustomerContract();
		// A flag value of -1 triggers a report of the customer id to the server; the reply gets no
		// handling beyond BaseObserver's own.
		if (Constants.getShakeWakeUpFlag() == -1) {
			saveOrUpdateShakeWakeUp();
		}
	}

	private void saveOrUpdateShakeWakeUp() {
		HashMap<String, Object> map = MapFactory.ofObjectMap();
		LoginResult.CustomerInfoBean userInfo = LoginManager.getInstance().getUserInfo();
		map.put("customerId", userInfo.getCustomerId());
		NetFactory.SERVICE_API.saveOrUpdateShakeWakeUp(map).subscribe(new BaseObserver<Boolean>(){
			@Override
			public void onNext(Boolean aBoolean) {
				super.onNext(aBoolean);
			}
		});
	}


	/**
	 * Replaces any earlier subscription so that only one timer runs. Every second it parses both
	 * time strings with Integer.parseInt and compares them. Once the current time reaches
	 * dynamicRequestCodeTime, it stops itself and calls requestQrAndBr, which calls back here to
	 * start a fresh timer.
	 */
	private void looperGetTime() {
		if (subscription != null) {
			subscription.unsubscribe();
		}
		subscription = Observable.interval(1000, TimeUnit.MILLISECONDS)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Subscriber<Long>() {
					@Override
					public void onCompleted() {
					}

					@Override
					public void onError(Throwable e) {
					}

					@Override
					public void onStart() {
						super.onStart();
					}

					@Override
					public void onNext(Long aLong) {
						int nowTime = Integer.parseInt(DateUtils.getNowQrBarTime());
						if (nowTime >= Integer.parseInt(dynamicRequestCodeTime)) {
							unsubscribe();
							requestQrAndBr();
						}
					}
				});
	}

	/**
	 * Unsubscribing here stops the one-second timer, which would otherwise keep requesting new
	 * codes after the dialog is gone.
	 */
	@Override
	public void dismiss() {
		super.dismiss();
		dismissed = true;
		if (subscription != null) {
			subscription.unsubscribe();
		}
	}

	/**
	 * 查询客户是否有签约
	 */
	private void queryCustomerContract() {
		// Only the isQQW variant checks the channel. A false answer hides the contract section
		// that init showed; a true one loads the contract list.
		if (isQQW) {
			mYLContractPresenter.isYLChannel(new BaseObserver<Boolean>() {
				@Override
				public void onNext(Boolean aBoolean) {
					if (aBoolean) {
						ylContractQuery();
					} else {
						contractContainer.setVisibility(View.GONE);
					}
				}
			});
		}
	}

	/**
	 * Uses only the first contract. The tag on tvContract drives its click handler in init: "1"
	 * means a card is bound and opens contract management, and "0" opens sign-up. If the first
	 * contract has no card number, the bank row is hidden but the tag and text stay as they were.
	 */
	private void ylContractQuery() {
		mYLContractPresenter.ylContractQuery(new BaseObserver<List<YLContractModel>>() {
			@Override
			public void onNext(List<YLContractModel> ycs) {
				super.onNext(ycs);
				if (!ListUtils.isEmpty(ycs)) {
					YLContractModel yc = ycs.get(0);
					if (!StringUtils.isEmpty(yc.getBankCardNo())) {
						tvContract.setText("签约管理");
						tvContract.setTag("1");
						if (!StringUtils.isEmpty(yc.getBankName())) {
							tvYmfBankName.setText("" + yc.getBankName());
						}
						tvYmfNo.setText("" + yc.getBankCardNo());
						bankContainer.setVisibility(View.VISIBLE);
					} else {
						bankContainer.setVisibility(View.GONE);
					}
				} else {
					tvContract.setText("去签约");
					tvContract.setTag("0");
					bankContainer.setVisibility(View.GONE);
				}
			}
		});
	}

	/**
	 * Looks up the views and sets up the contract section by variant. If the cached customer info
	 * has a VIP card, it draws or requests the codes; without one it asks CustomersInfoPresenter,
	 * whose reply arrives in getCustomersInfo.
	 */
	public void init() {
		iv_bar_code_member = (ImageView) findViewById(R.id.iv_bar_code_member);
		iv_qr_code_member = (ImageView) findViewById(R.id.iv_qr_code_member);
		TextView mTvPhone = (TextView) findViewById(R.id.tv_qr_code_phone);
		llBalancePay = findViewById(R.id.ll_balance_pay);
		ImageView iv_close = findViewById(R.id.iv_close);
		recyclerView = findViewById(R.id.recyclerView);
		line = findViewById(R.id.line);
		contractContainer = findViewById(R.id.contractContainer);
		bankContainer = findViewById(R.id.bankContainer);
		tvYmfBankName = findViewById(R.id.tvYmfBankName);
		tvYmfNo = findViewById(R.id.tvYmfNo);
		tvContract = findViewById(R.id.tvContract);
		yunShanFuTitle1 = findViewById(R.id.yunShanFuTitle1);
		yunShanFuTitle2 = findViewById(R.id.yunShanFuTitle2);

		if (isQQW) {
			contractContainer.setVisibility(View.VISIBLE);

			yunShanFuTitle1.setVisibility(View.VISIBLE);
			yunShanFuTitle2.setVisibility(View.VISIBLE);
			tvContract.setTag("0");
		} else {
			contractContainer.setVisibility(View.GONE);
			yunShanFuTitle1.setVisibility(View.GONE);
			yunShanFuTitle2.setVisibility(View.GONE);
		}

		tvContract.setOnClickListener(v -> {
			// Tag "0" opens the authentication page directly. Any other tag first fetches a client
			// result string and, if it is non-empty, passes it to the contract page.
			if ("0".equals(tvContract.getTag())) {
				UIHelper.startYLAuthenticationPage(getContext());
			} else {
				mYLContractPresenter.getClientResult(new BaseObserver<String>() {
					@Override
					public void onNext(String s) {
						super.onNext(s);
						if (!StringUtils.isEmpty(s)) {
							UIHelper.startYLContractPage(getContext(), s);
						}
					}
				});
			}
		});

		iv_close.setOnClickListener(v -> {
			dismiss();
		});

		CustomersInfoPresenter mCustomersInfoPresenter = new CustomersInfoPresenter(this);
		LoginResult.CustomerInfoBean customerInfo = new Gson().fromJson(Constants.getInfo(), LoginResult.CustomerInfoBean.class);
		// With no cached customer info, the method returns here, so the phone text, the codes, the
		// balance-pay click handler and getConfig are all skipped.
		if (customerInfo == null) {
			return;
		}
		mTvPhone.setText(customerInfo.getPhone());
		try {
			if (StringUtils.isEmpty(customerInfo.getVipCard())) {
				mCustomersInfoPresenter.getCustomersInfo(activity);
			} else {
				if (isQQW) {
					requestQrAndBr();
				} else {
					// The non-variant path draws the same getCreate text as a 500x500 QR code and
					// a 500x200 barcode.
					iv_qr_code_member.setImageBitmap(ZXingUtils.createQRImage(getCreate(null), 500, 500));
					iv_bar_code_member.setImageBitmap(ZXingUtils.creatBarcode(activity, getCreate(null), 500, 200, false));
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		llBalancePay.setOnClickListener(v -> {
			getContext().startActivity(new Intent(activity, BalancePayActivity.class));
			BPSDK.getInstance().track(activity, "vipcode_paycode_click");
		});
		getConfig();
	}


	/**
	 * Stores the server's next code time, then, unless the dialog is dismissed, restarts the timer
	 * and asks QRPresenter for images of getCreate's text with that time as prefix. A null reply
	 * changes nothing and leaves no timer running, since the old timer already stopped itself.
	 */
	private void requestQrAndBr() {
		mYLContractPresenter.geOrdersTimeUrl(new BaseObserver<String>() {
			@Override
			public void onNext(String o) {
				super.onNext(o);
				if (null != o) {
					dynamicRequestCodeTime = o;
					if (dismissed) {
						return;
					}
					looperGetTime();
					QRModule qrModule = new QRModule(getCreate(dynamicRequestCodeTime), 400, 400, "128");
					BarModule barModule = new BarModule(getCreate(dynamicRequestCodeTime), "128");
					mQRPresenter.getQRAndBR(qrModule, barModule);
				}
			}
		});
	}

	/**
	 * Reads the logged-in user's phone directly. A non-empty pay list shows the balance-pay entry
	 * and hides the list and divider. An empty or null list, or a failed request, falls back to
	 * showOtherPay.
	 */
	private void getConfig() {
		String channelNo = MatchedStoreInfoHelper.Companion.getINSTANCE().getChannelNo();
		String phone = LoginManager.getInstance().getUserInfo().getPhone();
		NetFactory.SERVICE_API.getPayList(phone, channelNo)
				.subscribe(new SuccessObserver<BalancePayListEntity>() {
					@Override
					public void onSuccess(BalancePayListEntity balancePayListEntity) {
						if (balancePayListEntity == null
								|| ListExtKt.kotIsNullOrEmpty(balancePayListEntity.getPayList())) {
							showOtherPay();
						} else {
							llBalancePay.setVisibility(View.VISIBLE);
							recyclerView.setVisibility(View.GONE);
							line.setVisibility(View.GONE);
						}
					}

					@Override
					protected boolean onFail(String errCode, String err) {
						showOtherPay();
						return false;
					}
				});
	}

	private void showOtherPay() {
		llBalancePay.setVisibility(View.GONE);
		recyclerView.setVisibility(View.VISIBLE);
		line.setVisibility(View.VISIBLE);
		// The RecyclerView's height comes from the helper's calculation and is set before the list
		// is bound.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				otherPayQrCodeHelper.calculateShouldShowHeight());
		recyclerView.setLayoutParams(params);
		otherPayQrCodeHelper.bindingRecycler(recyclerView, R.drawable.bg_divider_f5_margin10);
	}

	//拼接条形码
	private String getCreate(String sortCode) {
		// Re-reads the cached info on each call, so getCustomersInfo must cache the VIP card
		// before calling here. Without sortCode the text is a two-digit month, a two-digit day,
		// then the VIP card; with a sortCode, that code replaces the date.
		LoginResult.CustomerInfoBean customerInfo = new Gson().fromJson(Constants.getInfo(), LoginResult.CustomerInfoBean.class);
		Calendar c = Calendar.getInstance();
		int month = c.get(Calendar.MONTH) + 1;
		int day = c.get(Calendar.DAY_OF_MONTH);
		String date = day >= 10 ? day + "" : "0" + day;
		String vipCard = customerInfo.getVipCard();
		StringBuilder builder = new StringBuilder();
		String s = month >= 10 ? month + "" : "0" + month;
		date = builder.append(s).append(date).append(vipCard).toString();

		if (!StringUtils.isEmpty(sortCode)) {
			builder = new StringBuilder();
			date = builder.append(sortCode).append(vipCard).toString();
		}

		//相邻两位交换顺序
		String[] split = new String[date.length() + 1];
		split[0] = "";
		for (int j = 0; j < date.length(); j++) {
			split[j + 1] = String.valueOf(date.charAt(j));
		}
		// The indices are shifted by one: split[k] is read as the k-th character counting from 1,
		// so split[0] holds an empty string. An odd last character stays
		// where it is, e.g. "abc" becomes "bac".
		String[] test = new String[split.length - 1];
		// Worked example: on 7 March with VIP card "88", date is "030788". Swapping each pair
		// gives "307088", which is returned as "Q307088", or "Y307088" when isQQW is true.
		for (int i = 0; i < test.length; i++) {
			if (i % 2 == 0) {
				if (i + 1 == test.length) {
					test[i] = split[i + 1];
				} else {
					test[i] = split[i + 2];
				}
			} else {
				test[i] = split[i];
			}
		}
		Log.d("123123", "Q" + StringUtils.join(test));
		if (isQQW) {
			return "Y" + StringUtils.join(test);
		}
		return "Q" + StringUtils.join(test);

	}

	@Override
	public void getCustomersInfo(CustomersInfoResult CustomersInforesult) {
		LoginResult.CustomerInfoBean customerInfo = new Gson().fromJson(Constants.getInfo(), LoginResult.CustomerInfoBean.class);
		customerInfo.setVipCard(String.valueOf(CustomersInforesult.getCustomerVipInfoDto().getVipTypeId()));
		Constants.cacheInfo(new Gson().toJson(customerInfo));
		if (isQQW) {
			requestQrAndBr();
		} else {
			iv_qr_code_member.setImageBitmap(ZXingUtils.createQRImage(getCreate(null), 500, 500));
			iv_bar_code_member.setImageBitmap(ZXingUtils.creatBarcode(activity, getCreate(null), 500, 200, false));
		}
	}

	/**
	 * This callback and the empty ones below it are interface methods the dialog leaves as no-ops.
	 */
	@Override
	public void getVipCode(String vipcode) {
	}

	@Override
	public void getQR_Code(String url) {
	}

	@Override
	public void getBR_Code(BarResult result) {

	}

	@Override
	public void showLoadingDialog() {
	}

	@Override
	public void hintLoadingDialog() {
	}

	@Override
	public void onError(String erroStr) {
	}

	@Override
	public void onOftenBuyData(CategoryCommoditiesResult result) {

	}

	@Override
	public void onQrAndBrCode(String qrUrl, String barUrl) {
		GlideNUtils.loadImage(activity, qrUrl, iv_qr_code_member);
		GlideNUtils.loadImage(activity, barUrl, iv_bar_code_member);
	}
}
