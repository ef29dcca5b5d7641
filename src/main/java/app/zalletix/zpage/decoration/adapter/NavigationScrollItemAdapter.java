/*
 * Adapter for an inner RecyclerView of navigation entries; every cell is built in code at the
 * fixed width given to the constructor. The owner supplies the module, an optional name colour and
 * the details. Only setList refreshes, while the colour and the module are read on each bind, so
 * set them before setList. Binding loads the icon, resolves the name through nameOf, picks the
 * text colour and sends taps to the click proxy with the detail, module and position.
 */
package app.zalletix.zpage.decoration.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.entity.resulte.DecorationEntity;
import app.zalletix.zpage.decoration.Decoration;
import app.zalletix.zpage.decoration.DecorationClickProxy;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.List;

/**
 * One row of a navigation module (金刚区): each entry is its icon (the detail's value, a picture)
 * above its name, itemWidth wide. The name is the detail's extendStr, or its "name" / "title"
 * when extendStr is a JSON object. A tap follows the entry's link.
 */
public class NavigationScrollItemAdapter extends RecyclerView.Adapter<NavigationScrollItemAdapter.ItemViewHolder> {

    /**
     * Cell width in pixels; it also caps the icon's side.
     */
    private final int itemWidth;
    private List<DecorationEntity.DecorationDetail> list;
    private DecorationEntity.DecorationModule decorationModule;
    /**
     * Colour string parsed on every bind; a null, empty or unparseable value keeps #333333.
     */
    private String navigationNameTextColor;

    public NavigationScrollItemAdapter(int itemWidth) {
        this.itemWidth = itemWidth;
    }

    public void setNavigationNameTextColor(String navigationNameTextColor) {
        this.navigationNameTextColor = navigationNameTextColor;
    }

    public void setDecorationModule(DecorationEntity.DecorationModule decorationModule) {
        this.decorationModule = decorationModule;
    }

    public void setList(List<DecorationEntity.DecorationDetail> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * The entry's name: extendStr, or its "name" / "title" member when it is a JSON object.
     */
    static String nameOf(DecorationEntity.DecorationDetail detail) {
        String extend = detail.getExtendStr();
        // A null or empty extendStr gives an empty name.
        if (TextUtils.isEmpty(extend)) {
            return "";
        }
        String trimmed = extend.trim();
        // Only text that starts with '{' after trimming is parsed as JSON; any other text, such as
        // Sale, is used unchanged as the name.
        if (trimmed.startsWith("{")) {
            try {
                JsonElement element = JsonParser.parseString(trimmed);
                if (element.isJsonObject()) {
                    JsonObject object = element.getAsJsonObject();
                    // name is checked before title, and each must be a primitive:
                    // {"name":{},"title":"Top"} gives Top, and {"name":5} gives 5.
                    for (String key : new String[]{"name", "title"}) {
                        if (object.has(key) && object.get(key).isJsonPrimitive()) {
                            return object.get(key).getAsString();
                        }
                    }
                }
                // A parsed object with no usable key gives an empty name, not the raw text.
                return "";
            } catch (RuntimeException e) {
                // Text that starts with '{' but fails to parse, such as {broken, is shown
                // unchanged and untrimmed.
                return extend;
            }
        }
        return extend;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LinearLayout root = new LinearLayout(parent.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setLayoutParams(new RecyclerView.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
        ImageView icon = new ImageView(parent.getContext());
        icon.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // The icon is square, using the smaller of the cell width and the 50dp dimension, so a
        // 40dp cell gets a 40dp icon.
        int iconSize = Math.min(itemWidth, Decoration.getDistance(app.zalletix.R.dimen.dp_50));
        root.addView(icon, new LinearLayout.LayoutParams(iconSize, iconSize));
        TextView name = new TextView(parent.getContext());
        name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        name.setGravity(Gravity.CENTER);
        name.setSingleLine(true);
        name.setEllipsize(TextUtils.TruncateAt.END);
        LinearLayout.LayoutParams nameParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        nameParams.topMargin = Decoration.getDp5();
        root.addView(name, nameParams);
        return new ItemViewHolder(root, icon, name);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        DecorationEntity.DecorationDetail detail = list.get(position);
        // The icon is loaded with sizes 0 and no request options, the same values
        // HorizontalAdvertAdapter passes when no size or corner radius is set.
        Decoration.dealPic(holder.itemView.getContext(), detail.getValue(), holder.icon, 0, 0, null,
                Decoration.createPlaceholderDrawable(holder.itemView.getContext()));
        holder.name.setText(nameOf(detail));
        // The colour is set on every bind, even when no colour is given, so a recycled holder
        // never keeps another entry's colour.
        int color = Color.parseColor("#333333");
        if (!TextUtils.isEmpty(navigationNameTextColor)) {
            try {
                color = Color.parseColor(navigationNameTextColor);
            } catch (IllegalArgumentException ignored) {
                // A colour the page cannot name keeps the default text colour.
            }
        }
        holder.name.setTextColor(color);
        // The adapter position is read when the entry is tapped, so it matches the entry after the
        // list shifts.
        holder.itemView.setOnClickListener(v -> DecorationClickProxy.getInstance()
                .jumpByLinkType(v.getContext(), detail, decorationModule, holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        // A null list shows no entries; bind relies on the list being set whenever this count is
        // above 0.
        return list == null ? 0 : list.size();
    }

    /**
     * Keeps the icon and name views created in onCreateViewHolder so that bind needs no lookup.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView name;

        ItemViewHolder(@NonNull LinearLayout itemView, ImageView icon, TextView name) {
            super(itemView);
            this.icon = icon;
            this.name = name;
        }
    }
}
