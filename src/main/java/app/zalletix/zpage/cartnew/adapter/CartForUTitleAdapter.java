/*
 * Supplies a vlayout section that always holds exactly one title row, whose text view is shown or
 * hidden by a flag. The owner sets the flag with setData. Each bind then reads it to switch the
 * text between visible and gone. The single layout helper pads the row on the left and right, and
 * the holder gets its view through the generated binding via ButterKnife.
 */
package app.zalletix.zpage.cartnew.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.zpage.decoration.Decoration;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;

public class CartForUTitleAdapter extends DelegateAdapter.Adapter<CartForUTitleAdapter.ForUTitle> {

  /**
   * Starts false, so the title text stays gone until setData passes true and the row is bound
   * again.
   */
  private boolean mIsShow = false;

  @Override
  public LayoutHelper onCreateLayoutHelper() {

    SingleLayoutHelper layoutHelper = new SingleLayoutHelper();
    // Only horizontal padding is set. Top and bottom are 0, so the row's height comes from the
    // item layout alone.
    layoutHelper.setPadding(Decoration.getDp15(), 0, Decoration.getDp15(), 0);

    return layoutHelper;
  }

  /**
   * Only stores the flag. The new value appears on screen the next time onBindViewHolder runs for
   * the row.
   */
  public void setData(boolean isShow) {
    mIsShow = isShow;
}

    @NonNull
    @Override
    public ForUTitle onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ForUTitle(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cart_foru_title, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ForUTitle holder, int position) {
      // Only the text view is hidden. The row itself stays, because the item count is 1 either
      // way.
      if(mIsShow){
        holder.tv_foru.setVisibility(View.VISIBLE);
      }else {
        holder.tv_foru.setVisibility(View.GONE);
      }
    }

  @Override
    public int getItemCount() {
        // Fixed at 1, so the section always places one row, matching the single layout helper.
        return 1;
    }

    public static class ForUTitle extends RecyclerView.ViewHolder{
        /**
         * This id comes from app.zalletix.draleria.R, while the row layout is inflated through
         * app.zalletix.R.
         */
        @BindView(app.zalletix.draleria.R.id.tv_foru)
        TextView tv_foru;
        public ForUTitle(@NonNull View itemView) {
            super(itemView);
            // Fills tv_foru through the generated CartForUTitleAdapter$ForUTitle_ViewBinding,
            // which throws if the inflated layout lacks that id.
            ButterKnife.bind(this,itemView);
        }
    }
}
