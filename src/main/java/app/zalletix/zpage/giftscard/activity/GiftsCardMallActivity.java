/*
 * Lists the gift card templates that can be bought for the current channel and customer, in a
 * two-column grid. Tapping one starts GiftCardDetailActivity with that template's id. The title
 * bar's tv_add button links to the user's own card list. An empty-state label shows when the list
 * is null or empty, or when the request fails.
 */
package app.zalletix.zpage.giftscard.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.common.Constants;
import app.zalletix.common.MatchedStoreInfoHelper;
import app.zalletix.common.base.BaseActivity;
import app.zalletix.common.base.BaseNPresenter;
import app.zalletix.common.observable.BDialogObserver;
import app.zalletix.entity.resulte.GiftCardTemplate;
import app.zalletix.remote.NetFactory;
import app.zalletix.zpage.decoration.Decoration;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 礼品卡商城：可购买的礼品卡模板，点一张进入选面额购买。
 */
public class GiftsCardMallActivity extends BaseActivity {

    private final BaseNPresenter presenter = new BaseNPresenter();
    /**
     * Created in initView; onSuccess and the item click both use it.
     */
    private TemplateAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenters.add(presenter);
        onCreate(savedInstanceState, R.layout.activity_gifts_card_mall, R.layout.title_default);
    }

    @Override
    public void initView() {
        super.initView();
        ((TextView) findViewById(R.id.tv_title)).setText("礼品卡");
        TextView mine = findViewById(R.id.tv_add);
        mine.setText("我的礼品卡");
        mine.setVisibility(View.VISIBLE);
        // The title bar's add slot is reused here as a text link.
        mine.setOnClickListener(v -> startActivity(new android.content.Intent(this, MyGiftCardListActivity.class), false));
        RecyclerView recyclerView = findViewById(R.id.giftMallRecyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new TemplateAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((a, view, position) -> {
            // position indexes the adapter's current data, which setNewData replaces on each load.
            GiftCardTemplate template = adapter.getData().get(position);
            GiftCardDetailActivity.start(this, template.getTemplateId());
        });
    }

    @Override
    public void initData() {
        super.initData();
        NetFactory.SERVICE_API.getGiftCardMallList(MatchedStoreInfoHelper.Companion.getINSTANCE().getChannelNo(),
                String.valueOf(Constants.getCustomerId()))
                .subscribe(new BDialogObserver<List<GiftCardTemplate>>(presenter, this) {
                    @Override
                    public void onSuccess(List<GiftCardTemplate> list) {
                        adapter.setNewData(list);
                        // Example: an empty list from the server clears the grid and shows the
                        // label; a non-empty list hides the label again.
                        findViewById(R.id.tvGiftMallEmpty).setVisibility(list == null || list.isEmpty() ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    protected boolean onFail(String code, String message) {
                        // On failure the grid keeps whatever it showed before, and the empty label
                        // is shown.
                        findViewById(R.id.tvGiftMallEmpty).setVisibility(View.VISIBLE);
                        return false;
                    }
                });
    }

    /**
     * A static nested adapter, so it holds no reference to the activity. It binds each template's
     * name and picture.
     */
    private static class TemplateAdapter extends BaseQuickAdapter<GiftCardTemplate, BaseViewHolder> {

        /**
         * One RequestOptions instance is built per adapter and reused for every row's picture.
         */
        private final com.bumptech.glide.request.RequestOptions options = Decoration.createRequestOptions();

        TemplateAdapter() {
            super(R.layout.item_gift_card_template);
        }

        @Override
        protected void convert(BaseViewHolder helper, GiftCardTemplate item) {
            helper.setText(R.id.tvGiftTemplateName, item.getTemplateName());
            // Pictures are requested at 320x200, half of the 640x400 the detail page uses in each
            // dimension.
            Decoration.dealPic(helper.itemView.getContext(), item.getPicUrl(), helper.getView(R.id.ivGiftTemplate), 320, 200, options, null);
        }
    }
}
