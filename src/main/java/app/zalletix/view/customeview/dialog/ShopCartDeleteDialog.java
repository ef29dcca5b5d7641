package app.zalletix.view.customeview.dialog;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import app.zalletix.R;
import app.draleria.bussinessutils.base.BaseDialog;
import app.draleria.bussinessutils.utils.StringUtils;

/**
 * 购物车删除确认框：标题提示 + “取消 / 确定”。
 * One dialog is shared by the cart's rows and its settle bar, so each use sets its own listener:
 * setListener (delete the selected goods, with the default title) or setOnSureListener (a single
 * row, after setTitleTips). Setting one clears the other, so a confirm only runs the action the
 * dialog was last opened for. Cancel and outside touch close it without calling anything.
 */
public class ShopCartDeleteDialog extends BaseDialog {

    private static final String DEFAULT_TITLE = "确认要删除选中的商品吗？";

    private TextView tvTitle;
    private OnDeleteViewClickListener deleteListener;
    private OnSureBtnListener sureListener;

    public ShopCartDeleteDialog(Context context) {
        super(context, R.style.dialog_common);
        contentView(R.layout.dialog_shop_cart_delete);
        layoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        animType(AnimInType.CENTER);
        canceledOnTouchOutside(true);
        init();
    }

    private void init() {
        tvTitle = findViewById(R.id.tv_delete_title);
        TextView tvCancel = findViewById(R.id.tv_delete_cancel);
        TextView tvSure = findViewById(R.id.tv_delete_sure);
        tvTitle.setText(DEFAULT_TITLE);
        tvCancel.setOnClickListener(v -> dismiss());
        tvSure.setOnClickListener(v -> {
            dismiss();
            if (sureListener != null) {
                sureListener.OnSureClick();
            } else if (deleteListener != null) {
                deleteListener.onDeleteClick();
            }
        });
    }

    /**
     * Sets the question shown; an empty text restores the default one.
     */
    public void setTitleTips(String tips) {
        tvTitle.setText(StringUtils.isEmpty(tips) ? DEFAULT_TITLE : tips);
    }

    /**
     * For deleting the selected goods: the title goes back to the default question.
     */
    public void setListener(OnDeleteViewClickListener listener) {
        this.deleteListener = listener;
        this.sureListener = null;
        tvTitle.setText(DEFAULT_TITLE);
    }

    public void setOnSureListener(OnSureBtnListener listener) {
        this.sureListener = listener;
        this.deleteListener = null;
    }

    public interface OnDeleteViewClickListener {
        void onDeleteClick();
    }

    public interface OnSureBtnListener {
        void OnSureClick();
    }
}
