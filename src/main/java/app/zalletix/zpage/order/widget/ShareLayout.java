/*
 * A single share option in a share panel: a vertical item, inflated from layout_share_item, with
 * an icon above a name. bindData stores the entity and fills the views, and setShareItemClick
 * stores the listener. The click listener is set once in init and reads both fields only when a
 * click happens, so they can be set in either order and replaced later. A click does nothing until
 * both an entity and a listener are present.
 */
package app.zalletix.zpage.order.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.entity.resulte.ShareFlavorEntity;

/**
 * 分享面板里的一个分享方式：图标在上、名称在下，点击时把分享类型交给 ShareItemClick
 */
public class ShareLayout extends LinearLayout {

    private ImageView ivShareIcon;
    private TextView tvShareName;
    private ShareFlavorEntity shareFlavor;
    private ShareItemClick shareItemClick;

    public ShareLayout(Context context) {
        super(context);
        init();
    }

    public ShareLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ShareLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
        // Each option takes an equal share of the panel's row.
        setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        // Inflating with attachToRoot true puts the item's children directly inside this layout,
        // so the findViewById calls below search those children.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_share_item, this, true);
        ivShareIcon = findViewById(R.id.iv_share_icon);
        tvShareName = findViewById(R.id.tv_share_name);
        setOnClickListener(v -> {
            if (shareItemClick != null && shareFlavor != null) {
                shareItemClick.onShareItemClick(shareFlavor.getShareType());
            }
        });
    }

    public void bindData(ShareFlavorEntity shareFlavorEntity) {
        this.shareFlavor = shareFlavorEntity;
        // The null entity is still stored above, so later clicks are ignored, and the views keep
        // whatever they showed before.
        if (shareFlavorEntity == null) {
            return;
        }
        // An icon id of 0 leaves the current image as it is instead of passing 0 as a resource id.
        if (shareFlavorEntity.getShareIcon() != 0) {
            ivShareIcon.setImageResource(shareFlavorEntity.getShareIcon());
        }
        tvShareName.setText(shareFlavorEntity.getShareName());
    }

    public void setShareItemClick(ShareItemClick shareItemClick) {
        this.shareItemClick = shareItemClick;
    }

    public interface ShareItemClick {
        /**
         * @param share_type 分享类型（ShareFlavorFactory 的 TYPE_*）
         */
        void onShareItemClick(int share_type);
    }
}
