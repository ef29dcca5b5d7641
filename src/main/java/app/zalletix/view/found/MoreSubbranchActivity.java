/*
 * Paged pull-to-refresh list of branches fetched by location, channel and city, with a detail
 * screen opened on tap. initView chooses the request parameters. When launched with
 * fromTheFirstLoc it adds a header, takes coordinates and city from the intent and turns off item
 * taps. Otherwise it starts from the app's stored customer position and asks for one location fix
 * that overwrites those fields when it arrives. Each onDataPrepare sends the fields with a page
 * size of 20, and standardCallback passes the parsed list to the base class or ends the refresh on
 * error.
 */
package app.zalletix.view.found;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.api.ApiManager;
import app.zalletix.core.App;
import app.zalletix.core.AppSession;
import app.zalletix.model.javabean.found.SubbranchInfoBean;

import com.baidu.mobstat.StatService;
import com.u1city.androidframe.common.text.StringUtils2;
import com.u1city.module.net.ApiResponse;
import com.u1city.module.net.HttpCallback;
import com.u1city.module.net.JsonParser;
import com.u1city.module.base.BaseAbsActivity;
import com.u1city.module.pulltorefresh.PullToRefreshListView;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import moncity.amapcenter.LocationInfo;
import moncity.amapcenter.OnceLocationBusiness;
import moncity.amapcenter.OnceLocationManager;

public class MoreSubbranchActivity extends BaseAbsActivity<PullToRefreshListView> implements View.OnClickListener, AdapterView.OnItemClickListener {
	
	private boolean isDrawDown;
	private String currentCity;
	private SubbranchAdapter subbranchAdapter;
	/**
	 * Zero on both axes means no location is known.
	 */
	private double longitude = 0;
	private double latitude = 0;

	private String mEasyChannleId="";
	private View headView;
	/**
	 * Any non-empty value blocks item taps in onItemClick.
	 */
	private  String headViewClick="";
	private String address;
	String locFromFirstLoc="";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The base activity receives the content layout and the title layout.
		super.onCreate(savedInstanceState, R.layout.activity_more_subbranch, R.layout.title_default);
	}


	@Override
	public View onGetView(int position, View convertView, ViewGroup parent) {
		return null;
	}

	@Override
	public void initView() {
		super.initView();
		TextView mTvTitle = (TextView) findViewById(R.id.tv_title);
		mTvTitle.setTextSize(20);
		ImageButton mBtnBack = (ImageButton) findViewById(R.id.ibt_back);
		mBtnBack.setVisibility(View.VISIBLE);
		mBtnBack.setOnClickListener(this);

		subbranchAdapter = new SubbranchAdapter(this);
		this.initAdapter(subbranchAdapter);

		// Defaults come from the app-wide customer position; the branches below may replace them.
		latitude = App.getContext().customerLat;
		longitude = App.getContext().customerLng;
		currentCity = App.getContext().customerCity;
 		 mEasyChannleId = getIntent().getStringExtra("easyChannleId");
		 locFromFirstLoc = getIntent().getStringExtra("fromTheFirstLoc");

		// Three modes: header mode from intent extras, no channel id (channel forced to "0"), or a
		// given channel id kept as is. The last two start a one-time location whose callback
		// overwrites the fields later, so a request sent before it arrives uses the defaults.
		if ( !StringUtils2.isEmpty(locFromFirstLoc))	 {
			mTvTitle.setText("");
			headView = LayoutInflater.from(this).inflate(R.layout.item_moresubbranch_headview, null);
			pullToRefreshAdapterViewBase.getRefreshableView().addHeaderView(headView);
			// The channel extra is stored app-wide and shown in the header before the channel id
			// is reset to "0".
			App.getContext().addressSelect=mEasyChannleId;
			TextView TvLocName = (TextView) headView.findViewById(R.id.tv_loc_name);
			TvLocName.setText(mEasyChannleId);
			setShowHeadViewOrFootView(true);
			mEasyChannleId="0";
			headViewClick="click";
			// Missing extras give 0, which onDataPrepare treats as no location.
			latitude = getIntent().getDoubleExtra("lat", 0);
			longitude = getIntent().getDoubleExtra("lon", 0);
			currentCity = getIntent().getStringExtra("currentCity");
		}else if (StringUtils2.isEmpty(mEasyChannleId)){
			OnceLocationManager.getInstance().startLocation(this, new OnceLocationBusiness.LocationInfoListener() {
				@Override
				public void getLocation(LocationInfo locationInfo) {
					latitude = locationInfo.getLatitude();
					longitude = locationInfo.getLongitude();
					currentCity = locationInfo.getCity();
					address = locationInfo.getAddress();
				}
			});
			mTvTitle.setText("");
			mEasyChannleId="0";
		}else{
			OnceLocationManager.getInstance().startLocation(this, new OnceLocationBusiness.LocationInfoListener() {
				@Override
				public void getLocation(LocationInfo locationInfo) {
					latitude = locationInfo.getLatitude();
					longitude = locationInfo.getLongitude();
					currentCity = locationInfo.getCity();
					address = locationInfo.getAddress();
				}
			});

			mTvTitle.setText("");
		}

		pullToRefreshAdapterViewBase.setOnItemClickListener(this);
		pullToRefreshAdapterViewBase.getRefreshableView().setHeaderDividersEnabled(true);// 设置 header的线为可显示状态
		pullToRefreshAdapterViewBase.getRefreshableView().setFooterDividersEnabled(false);// 设置 footer的线为不可显示状态

	}

	@Override
	public void initData() {
		super.initData();

	}

	@Override
	protected void onPause(){
		super.onPause();
		MobclickAgent.onPause(this);
		StatService.onPageEnd(this, "");
	} 
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pending requests tagged with this activity are cancelled once it is destroyed.
		ApiManager.getInstance().cancelRequests(this);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		
		// Customer info is restored from storage when the session has lost it.
		if (AppSession.customerInfo == null)
			AppSession.restoreCustomerInfo(this);
		StatService.onPageStart(this, "");
	}
	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long id)
	{
		// Rows are offset by one for the list header, so position 1 maps to model 0; the bounds
		// check uses the same offset.
		if(adapter.getCount()>position-1) {

            if(StringUtils2.isEmpty(headViewClick)) {
                MobclickAgent.onEvent(this, "discoverBranchDetailEvent");
                SubbranchInfoBean subbranchInfoBean = (SubbranchInfoBean) adapter.getModels().get(position - 1);
                Intent intent = new Intent();
                intent.setClass(this, SubbranchInfoActivity.class);
                intent.putExtra("subbranchInfo", subbranchInfoBean);
                startActivity(intent);
            }
		}
	}

	@Override
	protected void onDataPrepare(final boolean isDrawDown) {
		this.isDrawDown=isDrawDown;
		// Location counts as present when either coordinate is nonzero; 0,0 gives none.
		subbranchAdapter.setHasLocation(longitude !=0 || latitude !=0);
		// Coordinates go as strings, longitude before latitude, with page indexPage and 20 rows.
		ApiManager.getInstance().getSubbranchList(AppSession.getCustomerId(), mEasyChannleId, getResources().getString(R.string.BUSINESS_ID), "" + longitude, "" + latitude,
				currentCity, indexPage, 20, standardCallback);
	}

	private HttpCallback standardCallback = new HttpCallback(this) {

		@Override
		public void onResult(ApiResponse response) throws Exception {
			try {
				// A parse failure calls onError(1), which only ends the refresh indicator.
				List<SubbranchInfoBean> subbranchInfos = new JsonParser<SubbranchInfoBean>().parseList(response.getString("list"),
						SubbranchInfoBean.class);
				// The list is handed to the base class with the total count and whether this load
				// was a pull-down.
				executeOnLoadDataSuccess(subbranchInfos, response.getTotal(),isDrawDown);
			}catch (Exception e){
				e.printStackTrace();
				onError(1);
			}
		}

		@Override
		public void onError(int validCode) {
			pullToRefreshAdapterViewBase.onRefreshComplete();
		}
	};

	
	// 1.点击返回
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ibt_back:
			finishAnimation();
			break;
		default:
			break;
		}
	}
}
