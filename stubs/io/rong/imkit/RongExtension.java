/*
 * Stand-in for the RongCloud IM kit (io.rong.imkit.RongExtension): the input bar of the conversation
 * page, where extension modules add their plug-ins.
 */
package io.rong.imkit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class RongExtension extends LinearLayout {

    public RongExtension(Context context) {
        super(context);
    }

    public RongExtension(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
