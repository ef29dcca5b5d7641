/*
 * Shows a pre-sale block as one vlayout item: a title taken from the extend entity, and a
 * horizontal list of promotion commodities drawn by a PreSaleDetailAdapter. setList refreshes the
 * block. setDecorationModule does not notify and applies from the next bind onward. Tapping the
 * "more" area opens the promotion page with the stored ids and a promotion type derived from
 * linkType.
 */
package app.zalletix.zpage.decoration.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.center.UIHelper;
import app.zalletix.entity.resulte.DecorationEntity;
import app.zalletix.entity.resulte.DecorationExtendEntity;
import app.zalletix.entity.resulte.PromotionCommodityEntity;
import app.zalletix.zpage.decoration.Decoration;
import app.draleria.bussinessutils.utils.ListUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;

import java.util.List;

public class PreSaleAdapter extends DelegateAdapter.Adapter<PreSaleAdapter.PreSaleViewHolder> {
    private LayoutHelper layoutHelper;
    private List<PromotionCommodityEntity> list;
    private DecorationEntity.DecorationModule decorationModule;
    /**
     * Passed unchanged to the promotion page. When it is empty or null, a tap on "more" does
     * nothing.
     */
    private String ids;
    /**
     * Only 12 and 32 map to a specific promotion type. Any other value leads to -1.
     */
    private int linkType;
    private DecorationExtendEntity extendEntity;

    public PreSaleAdapter(LayoutHelper layoutHelper, DecorationExtendEntity decorationExtendEntity, String ids, int linkType) {
        this.layoutHelper = layoutHelper;
        this.extendEntity = decorationExtendEntity;
        this.ids = ids;
        this.linkType = linkType;
    }

    public void setList(List<PromotionCommodityEntity> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    public void setDecorationModule(DecorationEntity.DecorationModule decorationModule) {
        this.decorationModule = decorationModule;
    }

    @Override
    public PreSaleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = Decoration.createView(parent.getContext(),R.layout.view_decoration_pre_sale,parent,false);
        PreSaleViewHolder viewHolder = new PreSaleViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(PreSaleViewHolder holder, int position) {

        // With no list nothing is bound, so the views keep what the layout or an earlier bind set.
        if(list == null)return;
        final Context context = holder.itemView.getContext();
        // Without an extend entity the title text is left unchanged.
        if(extendEntity != null){
            holder.title.setText(extendEntity.getTitle());
        }

        // A new layout manager and detail adapter are built on every bind, so the inner list
        // always shows the current list and module.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        holder.recyclerView.setLayoutManager(linearLayoutManager);
        // The shopping-cart flag is true when there is no extend entity. Otherwise it comes from
        // isShowShoppingCart.
        PreSaleDetailAdapter detailAdapter = new PreSaleDetailAdapter(extendEntity ==null || extendEntity.isShowShoppingCart());
        detailAdapter.setDecorationModule(decorationModule);
        detailAdapter.setList(list);
        holder.recyclerView.setAdapter(detailAdapter);

        // The listener is replaced on every bind. It captures this bind's context and reads ids
        // and linkType only when tapped.
        holder.moreLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(TextUtils.isEmpty(ids))return;
                // map the link type to a promotion type
                int promotionType = -1;
                // linkType 12 gives promotion type 2 and 32 gives 1. Any other value keeps -1,
                // which is still passed on.
                switch (linkType) {
                    case 12:
                        promotionType = 2;
                        break;
                    case 32:
                        promotionType = 1;
                        break;
                }
                UIHelper.startToPromotionPage(context,promotionType,ids,null,null ,null,4);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The block is one item only while ListUtils.isEmpty reports the list as not empty.
        // Otherwise it disappears from the layout.
        if(!ListUtils.isEmpty(list))
            return 1;
        else
            return 0;
    }

    /**
     * ButterKnife fills the five view fields from the item view in the constructor, using the ids
     * named in the annotations.
     */
    class PreSaleViewHolder extends RecyclerView.ViewHolder {

        @BindView(app.zalletix.draleria.R.id.titleLayout)
        ConstraintLayout titleLayout;
        @BindView(butterknife.R.id.title)
        TextView title;
        @BindView(app.zalletix.draleria.R.id.desc)
        TextView desc;
        @BindView(R.id.moreLayout)
        LinearLayout moreLayout;
        @BindView(R.id.recyclerview)
        RecyclerView recyclerView;


        public PreSaleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

}
