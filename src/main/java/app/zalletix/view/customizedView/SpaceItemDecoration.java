/*
 * Gives each RecyclerView item right and bottom spacing of space dp. The adapter's first item gets
 * double that as its left margin, and every other item gets a single space.
 */
package app.zalletix.view.customizedView;

import android.graphics.Rect;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.u1city.androidframe.common.device.ScreenUtils;

/**
 * 
 * Recycler View item 边距
 *
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private int space;
    
    public SpaceItemDecoration(int space){
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                               RecyclerView.State state) {
        if(parent.getChildAdapterPosition(view) == 0){
            // With space 5, the first item gets a 10dp left margin and the rest get 5dp.
            outRect.left = ScreenUtils.dip2px(view.getContext(), space * 2);
        }else {
            outRect.left = ScreenUtils.dip2px(view.getContext(), space);
        }
        outRect.bottom = ScreenUtils.dip2px(view.getContext(),space);
        outRect.right = ScreenUtils.dip2px(view.getContext(), space);
        outRect.bottom = ScreenUtils.dip2px(view.getContext(), space);
    }
}
