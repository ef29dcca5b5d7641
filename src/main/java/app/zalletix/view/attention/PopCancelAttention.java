/*
 * Shows a full-screen popup with a dimmed backdrop and a white sheet at the bottom offering a "not
 * following" action and a dismiss action. The container is cleared before the single sheet is
 * added. The confirm action calls the caller's listener and then closes the popup. The dismiss
 * action and a tap on the dimmed container only close it. Only the listener decides what
 * unfollowing actually does.
 */
package app.zalletix.view.attention;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.zalletix.R;

public class PopCancelAttention {
    public static void showCancelAttentionPop(final Context context, View parent, final OnItemBtClick listener) {
        View popContentView = LayoutInflater.from(context).inflate(R.layout.layout_linear,null);
        // Semi-transparent black backdrop, so the screen behind stays visible but dimmed across
        // the whole match_parent popup.
        popContentView.setBackgroundColor(0x50000000);

        final LinearLayout addPopupLinear = (LinearLayout)popContentView.findViewById(R.id.mLlAdd);

        final PopupWindow popupWindow = new PopupWindow(popContentView,
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        popupWindow.setOutsideTouchable(true);


        addPopupLinear .removeAllViews();
        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View bottomView;
         bottomView = inflater.inflate(R.layout.layout_bottom, null);

        bottomView.setBackgroundColor(Color.WHITE);
        // Alpha 230 of 255 leaves the sheet slightly translucent. It must follow
        // setBackgroundColor, which creates the drawable that getBackground returns.
        bottomView.getBackground().setAlpha(230);

        TextView notAttentionView = (TextView)bottomView.findViewById(R.id.mTvNotAtten);
        TextView disView = (TextView)bottomView.findViewById(R.id.mTvDis);
        notAttentionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before dismiss, so the caller's request starts even though the
                // popup then disappears.
                listener.setNotAttention();
                popupWindow.dismiss();
            }
        });

        disView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        addPopupLinear.setGravity(Gravity.BOTTOM);
        addPopupLinear.addView(bottomView);
        // Clicks on the sheet's two text views are handled by their own listeners. A click on the
        // dim container closes the popup without calling the listener.
        addPopupLinear .setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        // The parent view only supplies the window to attach to. With zero offsets and
        // match_parent size the popup covers the screen.
        popupWindow.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,0,0);
    }

    /**
     * Callback invoked only when the user confirms the "not following" action.
     */
    public interface OnItemBtClick {
        void setNotAttention();
    }
}
