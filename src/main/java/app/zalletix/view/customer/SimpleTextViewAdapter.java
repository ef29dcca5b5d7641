/*
 * Lists strings one per row, each drawn as a styled dot followed by the text, both in one color.
 * getView reuses a recycled row when it is given one and fetches the row's two text views through
 * ViewHolderUtil. It sets the color, the dot and the content on every call, so a recycled row does
 * not keep its old values.
 */
package app.zalletix.view.customer;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.zalletix.R;

import com.u1city.androidframe.common.text.SpanUtils;
import com.u1city.androidframe.common.text.StringUtils2;
import com.u1city.module.base.U1CityAdapter;
import com.u1city.module.util.ViewHolderUtil;

import java.util.List;

public class SimpleTextViewAdapter extends U1CityAdapter<String> {

    /**
     * Holds a color resource id, not a color value. getView resolves it on each call, so
     * setTextColor affects rows drawn after the change.
     */
    private int   textColor    = R.color.dark_text_color;

    public SimpleTextViewAdapter(Context context, List<String> data) {
        super(context, data);
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        String item = getItem(position);

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_simple_textview, null);
        }

        TextView dotTextView = ViewHolderUtil.get(convertView, R.id.item_simple_textview_dot_tv);
        TextView contentTextView = ViewHolderUtil.get(convertView, R.id.item_simple_textview_content_tv);

        final int barColor = getContext().getResources().getColor(textColor);
        dotTextView.setTextColor(barColor);
        contentTextView.setTextColor(barColor);

        SpannableStringBuilder ssb = new SpannableStringBuilder("·  ");
        // The span covers the dot and the first space of the three-character prefix, leaving the
        // second space unstyled.
        SpanUtils.applyStyle(ssb, 0, 2);
        dotTextView.setText(ssb);

        StringUtils2.setText(contentTextView, item);

        return convertView;
    }

}
