/*
 * Supplies the single header row above a food article section on a vlayout page. The row shows the
 * extend entity's remote image when it has a URL and hides it otherwise. Tapping the row opens the
 * more-articles page for the stored ids. The extend entity given to the constructor is read in the
 * layout helper and on every bind, so it must be non-null.
 */
package app.zalletix.zpage.decoration.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.entity.resulte.DecorationExtendEntity;
import app.zalletix.zpage.decoration.Decoration;
import app.zalletix.zpage.decoration.DecorationClickProxy;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;

public class EatTitleAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
    /**
     * Identifiers passed unchanged to the more-articles page.
     */
    private String ids;

    private DecorationExtendEntity mExtendEntity;

    public EatTitleAdapter(String ids, DecorationExtendEntity ExtendEntity) {
        this.ids = ids;
        this.mExtendEntity = ExtendEntity;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        SingleLayoutHelper layoutHelper = new SingleLayoutHelper();
        layoutHelper.setPaddingLeft(Decoration.getDp10());
        layoutHelper.setPaddingRight(Decoration.getDp10());
        layoutHelper.setBgColor(mExtendEntity.getBackgroundColorInt());
        return layoutHelper;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new EatTitleViewHolder(Decoration.createView(parent.getContext(), R.layout.view_decoration_eat_title, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof EatTitleViewHolder) {
            EatTitleViewHolder titleViewHolder = (EatTitleViewHolder) holder;
            // An empty or null URL hides the image view; otherwise it is shown and loaded with no
            // size limits or request options.
            if(TextUtils.isEmpty(mExtendEntity.getImgUrl())){
                titleViewHolder.remoteBackground .setVisibility(View.GONE);
            }else {
                titleViewHolder.remoteBackground.setVisibility(View.VISIBLE);
                Decoration.dealPic( titleViewHolder.remoteBackground.getContext(),  mExtendEntity.getImgUrl(),  titleViewHolder.remoteBackground, 0, 0,null,null);
            }

            // With showCategory set, the entity's background, text and checked text colours are
            // passed along too; otherwise only the ids and the flag are sent.
            holder.itemView.setOnClickListener(v -> {
                if (mExtendEntity.isShowCategory()) {
                    DecorationClickProxy.getInstance().jumpEatMoreWithTabConfig(holder.itemView.getContext(), ids, mExtendEntity.isShowCategory(),mExtendEntity.getBackgroundColor(), mExtendEntity.getTextColor(), mExtendEntity.getCheckedTextColor());
                } else {
                    DecorationClickProxy.getInstance().jumpEatMore(holder.itemView.getContext(), ids, mExtendEntity.isShowCategory());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    class EatTitleViewHolder extends RecyclerView.ViewHolder {
        @BindView(app.zalletix.draleria.R.id.titleLayout)
        ConstraintLayout titleLayout;
        @BindView(R.id.remoteBackground)
        ImageView remoteBackground;

        public EatTitleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
