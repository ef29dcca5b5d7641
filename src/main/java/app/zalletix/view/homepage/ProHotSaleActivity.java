/*
 * Lists hot-sale goods page by page in a pull-to-refresh staggered grid under a fixed title, with
 * a back button. onDataPrepare requests the page at getIndexPage for the current customer. It
 * parses the "hotSaleProductList" field of the reply into GoodsBean models for
 * executeOnLoadDataSuccess. onResume and onPause pair the Umeng and Baidu analytics calls under
 * one page name, and onDestroy cancels this activity's outstanding requests.
 */
package app.zalletix.view.homepage;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.api.ApiManager;
import app.zalletix.core.AppSession;
import app.zalletix.model.javabean.GoodsBean;
import app.zalletix.view.GoodsAdapter;

import com.baidu.mobstat.StatService;
import com.u1city.androidframe.common.text.StringUtils2;
import com.u1city.module.net.ApiResponse;
import com.u1city.module.net.HttpCallback;
import com.u1city.module.net.JsonParser;
import com.u1city.module.base.BaseAbsActivity;
import com.u1city.module.pulltorefresh.PullToRefreshStaggeredGridView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class ProHotSaleActivity extends BaseAbsActivity<PullToRefreshStaggeredGridView> implements
		View.OnClickListener
{

	private static final String TAG = "ProNewArrivalActivity";

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState, R.layout.activity_newarrival, R.layout.title_default2);
	}

	@Override
	protected void viewHandler()
	{
		super.viewHandler();
	}

	@Override
	public void initView()
	{
		super.initView();
		((TextView) findViewById(R.id.tv_title)).setText("热卖商品");
		findViewById(R.id.ibt_back).setOnClickListener(this);

		// The adapter starts with an empty model list and goods type 1 before it is handed to the
		// base class.
		GoodsAdapter adapter = new GoodsAdapter(this);

		adapter.setGoodsType(1);
		adapter.setModels(new ArrayList<GoodsBean>());
		initAdapter(adapter);

		setFooterViewBgColor(R.color.white);

	}

	@Override
	public void initData()
	{
		super.initData();
	}

	@Override
	public View onGetView(int position, View convertView, ViewGroup parent)
	{
		return null;
	}

	@Override
	protected void onDataPrepare(final boolean isFirstLoading)
	{
		final JsonParser<GoodsBean> parser = new JsonParser<GoodsBean>();
		ApiManager.getInstance().getHotSaleProducts(AppSession.getCustomerId(), getIndexPage(), new HttpCallback(this)
		{
			@Override
			public void onSuccess(ApiResponse response)
			{
				List<GoodsBean> models = new ArrayList<GoodsBean>();
				// An empty result reports nothing to the list. A parse failure is only logged, so
				// neither case calls executeOnLoadDataSuccess.
				if (!StringUtils2.isEmpty(response.getResult()))
				{
					try
					{
						models = parser.parseList(
								response.getField("hotSaleProductList"), GoodsBean.class);
						executeOnLoadDataSuccess(models, response.getTotal(), isFirstLoading);
					}
					catch (Exception e)
					{
						e.printStackTrace();
					}
				}
			}

			@Override
			public void onComplete(int code)
			{
				// Ends the pull-to-refresh state once the request completes.
				pullToRefreshAdapterViewBase.onRefreshComplete();
			}

		});
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		MobclickAgent.onPause(this);
		StatService.onPageEnd(this, "热卖商品");
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		ApiManager.getInstance().cancelRequests(this);
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		MobclickAgent.onResume(this);
		// Restores the session customer when the static field is null, so customer-based calls
		// have data.
		if (AppSession.customer == null)
		{
			AppSession.restoreCustomer(this);
		}
		StatService.onPageStart(this, "热卖商品");
	}

	@Override
	public void onClick(View v)
	{
		// Only the back button registers this listener, so any click closes the screen.
		finishAnimation();
	}
}
