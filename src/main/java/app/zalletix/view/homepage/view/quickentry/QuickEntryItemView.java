/*
 * Builds one clickable quick-entry cell. The builder collects the title, image URL, context,
 * model, listener and entry type. The private constructor inflates the item layout, sets the
 * title, starts loading the icon through the Universal Image Loader singleton, and wires a click
 * on the root to the listener with the model. getView then sizes the icon from the entry type
 * before returning the root.
 */
package app.zalletix.view.homepage.view.quickentry;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.view.homepage.tradingAreaModel.QuickEntryItemModel;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.utils.ContextHelper;
import com.utils.DensityUtils;
import com.utils.image.ImageOptionsUtils;

/**
 * 快捷入口Item
 */
public class QuickEntryItemView {

    /**
     * Icon edge lengths in dp. getIconSize picks one and getView converts it to pixels.
     */
    public static final int SMALL_ICON_SIZE = 40;
    public static final int MEDIUM_ICON_SIZE = 45;
    public static final int LARGE_ICON_SIZE = 50;


    private String title;
    private String imageUrl;
    private int cellWidth;
    private int cellHeight;
    private OnQuickEntryItemCLickListener clickListener;
    private LinearLayout rootView;
    private TextView titleView;
    private ImageView iconView;
    /**
     * Field initializers run before the constructor body, so these options exist by the time the
     * constructor calls displayImage.
     */
    private DisplayImageOptions displayOptions = ImageOptionsUtils.getDisplayOptions(R.drawable.ic_integration_round);
    private QuickEntryItemModel model;
    private Context context;
    private int entryType;


    /**
     * Expects the builder to carry a context, because both ContextHelper and LayoutInflater are
     * fed that same context here.
     */
    private QuickEntryItemView(QuickEntryItemBuilder builder) {
        this.title = builder.title;
        this.imageUrl = builder.imageUrl;
        this.context = builder.context;
        this.clickListener = builder.clickListener;
        this.model = builder.model;
        this.entryType = builder.entryType;

        ContextHelper.getInstance().init(context);

        // Inflated without a parent, so the root has no container layout params until a caller
        // adds it to one.
        rootView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.qiuck_entry_item_layout, null);
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener field is read at click time, so setClickListener after build still
                // takes effect. A listener must be set before the cell is clicked, or this call
                // has nothing to invoke.
                clickListener.onQuickItemClick(model);
            }
        });
        titleView = (TextView) rootView.findViewById(R.id.mEntryTextView);
        iconView = (ImageView) rootView.findViewById(R.id.mEntryImageView);

        titleView.setText(title);
        ImageLoader.getInstance().displayImage(imageUrl, iconView, displayOptions);

    }

    public static QuickEntryItemBuilder newBuilder() {

        return new QuickEntryItemBuilder();
    }

    /**
     * Reapplies the icon size on every call. The cast requires the icon's parent in the item
     * layout to be a LinearLayout. Example: entry type 9 gives 40dp, which DensityUtils.dp2px
     * turns into pixels for both width and height.
     */
    public View getView() {
        int iconSize = DensityUtils.dp2px(context, getIconSize());
        ImageView icon = (ImageView) rootView.findViewById(R.id.mEntryImageView);
        LinearLayout.LayoutParams layoutParams = ((LinearLayout.LayoutParams) icon.getLayoutParams());
        layoutParams.width = iconSize;
        layoutParams.height = iconSize;
        // Changing the params fields alone does not re-measure the view, so a layout pass is
        // requested.
        icon.requestLayout();
        return rootView;
    }

    public void setClickListener(OnQuickEntryItemCLickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Maps the entry type to a dp size. Types 3 and 6 get 50, types 5, 9 and 10 get 40, and every
     * other value gets 45. This includes 0, the value when the builder never sets a type.
     */
    public int getIconSize() {
        int iconSize;
        switch (entryType) {
            case 3:
            case 6:
                iconSize = LARGE_ICON_SIZE;
                break;
            case 5:
            case 9:
            case 10:
                iconSize = SMALL_ICON_SIZE;
                break;
            default://default return medium
                iconSize = MEDIUM_ICON_SIZE;

        }
        return iconSize;
    }

    public interface OnQuickEntryItemCLickListener {
        void onQuickItemClick(QuickEntryItemModel model);
    }

    public static final class QuickEntryItemBuilder {
        private String title;
        private String imageUrl;
        private Context context;
        private OnQuickEntryItemCLickListener clickListener;
        private QuickEntryItemModel model;
        private int entryType;

        private QuickEntryItemBuilder() {
        }


        public QuickEntryItemBuilder setEntryType(int entryType) {
            this.entryType = entryType;
            return this;
        }

        public QuickEntryItemBuilder setModel(QuickEntryItemModel model) {
            this.model = model;
            return this;
        }

        public QuickEntryItemBuilder setClickListener(OnQuickEntryItemCLickListener clickListener) {
            this.clickListener = clickListener;
            return this;
        }

        public QuickEntryItemBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public QuickEntryItemBuilder setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
            return this;
        }

        public QuickEntryItemView build() {
            return new QuickEntryItemView(this);
        }

        public QuickEntryItemBuilder setContext(Context context) {
            this.context = context;
            return this;
        }
    }
}
