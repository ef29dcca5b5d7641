/*
 * Wraps a store header view and passes it the store data and the attention-click callback.
 */
package app.zalletix.view.newrecyclerview.adapter.viewholder;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import app.zalletix.model.javabean.homepage.StoreAttentionBean;
import app.zalletix.view.homepage.HomeStoreTopView;

public class StoreHeadViewHolder extends RecyclerView.ViewHolder {
    private HomeStoreTopView mView;

    public StoreHeadViewHolder(View itemView) {
        super(itemView);
        // The item view's tag must already hold the HomeStoreTopView, because the cast and every
        // later setData call depend on it.
        mView = (HomeStoreTopView) itemView.getTag();

    }

    public void setData(StoreAttentionBean storeAttentionBean, HomeStoreTopView.OnAttentionClick onAttentionClick) {
        mView.setStoreData(storeAttentionBean);
        mView.setOnAttentionClick(onAttentionClick);
    }


}
