/*
 * Rebuilds all children on each addSubscriptTags call and places each one by its position code
 * through gravityOf. A tag with a picture becomes an ImageView loaded by Glide. A tag with only a
 * name becomes a small red text label, and a tag with neither is skipped. Bottom-placed views are
 * also kept in bottomTags so that hideBottom can hide them later, and hasSubscript records whether
 * any view was added.
 */
package app.zalletix.view.customeview;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import app.zalletix.entity.resulte.CommodityTag;

/**
 * 商品图上的角标层：盖在商品图片上，按角标的位置（1 左上，2 右上，3 左下，4 右下）显示角标图片；
 * 没有图片的角标显示角标文字。
 * Each call of addSubscriptTags replaces the tags shown, so a recycled row never keeps the previous
 * item's tags.
 */
public class SubscriptView extends FrameLayout {

    /**
     * Upper bound in dp on both sides of a picture tag; adjustViewBounds keeps the picture's
     * aspect ratio within it.
     */
    private static final int MAX_TAG_DP = 48;

    /**
     * Views at positions 3 and 4 from the last addSubscriptTags call. The list is cleared together
     * with the children, so hideBottom only touches views that are still attached.
     */
    private final List<View> bottomTags = new ArrayList<>();
    private boolean hasSubscript;

    public SubscriptView(Context context) {
        this(context, null);
    }

    public SubscriptView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SubscriptView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void addSubscriptTags(List<CommodityTag> tags) {
        // All three pieces of state are reset first, so a null list or a list of empty tags leaves
        // the overlay blank and isHasSubscript false.
        removeAllViews();
        bottomTags.clear();
        hasSubscript = false;
        if (tags == null) {
            return;
        }
        for (CommodityTag tag : tags) {
            if (tag == null) {
                continue;
            }
            View tagView;
            // A picture URL wins over the name when a tag has both.
            if (!TextUtils.isEmpty(tag.getTagPicUrl())) {
                ImageView iv = new ImageView(getContext());
                iv.setAdjustViewBounds(true);
                int max = dp(MAX_TAG_DP);
                iv.setMaxWidth(max);
                iv.setMaxHeight(max);
                // Glide loads the picture asynchronously, so the view is added and laid out before
                // the image arrives.
                Glide.with(getContext()).load(tag.getTagPicUrl()).into(iv);
                tagView = iv;
            } else if (!TextUtils.isEmpty(tag.getTagName())) {
                TextView tv = new TextView(getContext());
                tv.setText(tag.getTagName());
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                tv.setTextColor(Color.WHITE);
                tv.setBackgroundColor(Color.parseColor("#F23D3D"));
                tv.setPadding(dp(3), dp(1), dp(3), dp(1));
                tv.setSingleLine(true);
                tagView = tv;
            } else {
                continue;
            }
            // An unknown position falls back to top-left in gravityOf, but only positions 3 and 4
            // are recorded as bottom tags below.
            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, gravityOf(tag.getPosition()));
            addView(tagView, lp);
            if (tag.getPosition() == 3 || tag.getPosition() == 4) {
                bottomTags.add(tagView);
            }
            // Set only for tags that produced a view; skipped tags do not count.
            hasSubscript = true;
        }
    }

    /**
     * Whether the last addSubscriptTags showed any tag.
     */
    public boolean isHasSubscript() {
        return hasSubscript;
    }

    /**
     * Hides the bottom tags, for when something else is shown over the picture's bottom edge.
     */
    public void hideBottom() {
        // Affects only views from the last addSubscriptTags call. A later call creates new visible
        // views, so hideBottom must be called again after rebinding.
        for (View v : bottomTags) {
            v.setVisibility(GONE);
        }
    }

    /**
     * START and END follow layout direction, so in a right-to-left layout positions 2 and 4 sit on
     * the left.
     */
    private static int gravityOf(int position) {
        switch (position) {
            case 2:
                return Gravity.TOP | Gravity.END;
            case 3:
                return Gravity.BOTTOM | Gravity.START;
            case 4:
                return Gravity.BOTTOM | Gravity.END;
            case 1:
            default:
                return Gravity.TOP | Gravity.START;
        }
    }

    /**
     * Converts dp to pixels and truncates the result. For example, 48dp at density 2.75 gives
     * 132px, and 3dp at density 1.5 gives 4px.
     */
    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
