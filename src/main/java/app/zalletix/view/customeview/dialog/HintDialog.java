/*
 * Builds a general hint dialog with a title, a body, a left/right button pair and a centre button;
 * each part appears only when its text is given. The dialog is centered, and the back key or an
 * outside touch cancels it. The constructor sets the layout, size and centre animation, then init
 * looks up the views, routes all three buttons to this class's onClick, and hides each part whose
 * text is empty. onClick passes the tapped button to an optional OnItemClickListener and then
 * dismisses. The colour, bold and getter methods change the views afterwards, so they need the
 * constructor to have finished.
 */
package app.zalletix.view.customeview.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.draleria.bussinessutils.base.BaseDialog;
import app.draleria.bussinessutils.utils.StringUtils;

public class HintDialog extends BaseDialog implements View.OnClickListener {

    private TextView tv_title;
    private TextView tv_content;
    private TextView tv_centre;
    private TextView tv_left;
    private TextView tv_right;
    private LinearLayout ll_left_right;

    private OnItemClickListener onItemClickListener;

    public HintDialog(Context context, String title, String content, String left_text, String right_text, String centre_text) {
        super(context, R.style.dialog_common);
        contentView(R.layout.dialog_hint);
        layoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        animType(AnimInType.CENTER);
        init(context, title, content, left_text, right_text, centre_text);
    }

    public void init(Context context, String title, String content, String left_text, String right_text, String centre_text) {
        canceledOnTouchOutside(true);
        setCancelable(true);

        tv_title = findViewById(R.id.tv_title);
        tv_content = findViewById(R.id.tv_content);
        tv_left = findViewById(R.id.tv_left);
        tv_right = findViewById(R.id.tv_right);
        tv_centre = findViewById(R.id.tv_centre);
        ll_left_right = findViewById(R.id.ll_left_right);

        tv_left.setOnClickListener(this);
        tv_right.setOnClickListener(this);
        tv_centre.setOnClickListener(this);

        if (StringUtils.isEmpty(title)) {
            tv_title.setVisibility(View.GONE);
        } else {
            tv_title.setVisibility(View.VISIBLE);
            tv_title.setText(title);
        }
        if (StringUtils.isEmpty(content)) {
            tv_content.setVisibility(View.GONE);
        } else {
            tv_content.setVisibility(View.VISIBLE);
            tv_content.setText(content);
        }
        // The pair row is shown only when both labels are non-empty. If either label is missing,
        // neither button appears, and the label that was given is not applied.
        if (StringUtils.isEmpty(left_text) || StringUtils.isEmpty(right_text)) {
            ll_left_right.setVisibility(View.GONE);
        } else {
            ll_left_right.setVisibility(View.VISIBLE);
            tv_left.setText(left_text);
            tv_right.setText(right_text);
        }
        if (StringUtils.isEmpty(centre_text)) {
            tv_centre.setVisibility(View.GONE);
        } else {
            tv_centre.setVisibility(View.VISIBLE);
            tv_centre.setText(centre_text);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * With no listener set, a button click only dismisses the dialog.
     */
    @Override
    public void onClick(View v) {
        if (onItemClickListener == null) {
            dismiss();
            return;
        }
        // The listener runs before dismiss, so its callback still sees the dialog showing. A click
        // from any other view id calls no callback but still dismisses.
        switch (v.getId()) {
            case R.id.tv_left:
                onItemClickListener.onLeftClickListener();
                break;

            case R.id.tv_right:
                onItemClickListener.onRightClickListener();
                break;

            case R.id.tv_centre:
                onItemClickListener.onCentreClickListener();
                break;
        }
        dismiss();
    }

    public void setLeftColor(int color) {
        tv_left.setTextColor(color);
    }

    public void setRightColor(int color) {
        tv_right.setTextColor(color);
    }

    /**
     * Fake bold thickens the text as the paint draws it, with no bold font needed. The null check
     * makes a call before init a no-op.
     */
    public void leftBold() {
        if (tv_left != null) {
            tv_left.getPaint().setFakeBoldText(true);
        }
    }

    public void rightBold() {
        if (tv_right != null) {
            tv_right.getPaint().setFakeBoldText(true);
        }
    }

    public TextView getTv_left() {
        return tv_left;
    }

    public TextView getTv_right() {
        return tv_right;
    }

    public TextView getTv_content() {
        return tv_content;
    }

    public void setCentreColor(int color) {
        tv_centre.setTextColor(color);
    }

    public void setTitleColor(int color) {
        tv_title.setTextColor(color);
    }

    public void setContentColor(int color) {
        tv_content.setTextColor(color);
    }

    /**
     * Each method matches one button. Implementers must supply all three, even when the texts
     * given hide some of the buttons.
     */
    public interface OnItemClickListener{
        void onLeftClickListener();
        void onRightClickListener();
        void onCentreClickListener();
    }
}
