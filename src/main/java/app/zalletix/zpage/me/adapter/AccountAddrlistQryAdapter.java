/*
 * Shows a list of image URL strings as thumbnails in a RecyclerView, each loaded through
 * PicassoUtils with the activity as context. Tapping any thumbnail rebuilds the whole list as
 * PicEntity objects and opens ExaminePublishActivity with that list and the tapped position. The
 * adapter keeps the list it was given, so getItemCount follows that list's size.
 */
package app.zalletix.zpage.me.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.entity.resulte.PicEntity;
import app.zalletix.zpage.me.activity.ExaminePublishActivity;
import app.draleria.bussinessutils.utils.PicassoUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AccountAddrlistQryAdapter extends RecyclerView.Adapter<AccountAddrlistQryAdapter.ViewHolder> {

    private Activity activity;
    private List<String> list;

    public AccountAddrlistQryAdapter(Activity activity, List<String> list) {
        super();
        this.activity = activity;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_all_publish_img, parent,
                false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The listener is set again on each bind and captures position as it was at bind time.
        holder.iv_item_all_publish_img.setOnClickListener(view -> {
            // Example: with three URLs and a tap on the second, picList holds three entries in
            // list order and position 1 is sent.
            List<PicEntity> picList = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                PicEntity vo = new PicEntity();
                vo.setUrl(list.get(i));
                picList.add(vo);
            }

            Intent intent = new Intent(activity, ExaminePublishActivity.class);
            // The cast selects the putExtra overload that takes a Serializable; ArrayList
            // implements it.
            intent.putExtra("picture", (Serializable) picList);
            intent.putExtra("position", position);
            activity.startActivity(intent);
        });
        PicassoUtils.loadImage(activity, list.get(position), holder.iv_item_all_publish_img);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_item_all_publish_img;
        LinearLayout rl_item;

        public ViewHolder(View view) {
            super(view);
            iv_item_all_publish_img = (ImageView) view.findViewById(R.id.iv_item_all_publish_img);
            rl_item = (LinearLayout) view.findViewById(app.zalletix.draleria.R.id.rl_root);
        }
    }

    /**
     * 设置视图是否显示，并重新设置大小
     */
    public void setVisibility(boolean isButtonVisibility, View view) {
        // The cast requires the view's layout params to be RecyclerView.LayoutParams, so the view
        // must be an item view of a RecyclerView.
        RecyclerView.LayoutParams ll = (RecyclerView.LayoutParams) view.getLayoutParams();
        if (isButtonVisibility) {
            ll.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            ll.width = ViewGroup.LayoutParams.MATCH_PARENT;
            view.setVisibility(View.VISIBLE);
        } else {
            // A GONE item also gets zero size so it takes no room in the list.
            view.setVisibility(View.GONE);
            ll.height = 0;
            ll.width = 0;
        }
        // Set again so the changed width and height take effect.
        view.setLayoutParams(ll);
    }

}
