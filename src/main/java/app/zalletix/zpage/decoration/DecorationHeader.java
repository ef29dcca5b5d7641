package app.zalletix.zpage.decoration;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Pull-to-refresh header of the category pages: the decorated pages' header on the page
 * background colour.
 */
public class DecorationHeader extends DecorationAnimHeader {

    public DecorationHeader(Context context) {
        this(context, null);
    }

    public DecorationHeader(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        setBg(getResources().getColor(app.zalletix.R.color.background_color));
    }
}
