/*
 * Stand-in for the maker's u1city businessframe library (not served): the TextView of comments
 * that may hold emoji. The platform draws emoji itself, so the text is shown as it is;
 * setUseSystemDefault is kept for the callers (system emoji are the only ones here).
 */
package com.u1city.businessframe.Component.emojimaster;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class EmojiconTextView extends TextView {

    private boolean useSystemDefault = true;

    public EmojiconTextView(Context context) {
        super(context);
    }

    public EmojiconTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmojiconTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setUseSystemDefault(boolean useSystemDefault) {
        this.useSystemDefault = useSystemDefault;
    }
}
