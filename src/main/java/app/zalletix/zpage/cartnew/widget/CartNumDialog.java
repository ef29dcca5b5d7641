/*
 * Lets the user edit the quantity of one cart item in a dialog and hands the accepted number to a
 * listener. The constructor stores the item and starting count, loads the layout, then runs init,
 * which wires the close button, the numeric editor and the confirm button.
 * dealInitPurChaseNumAndLimitNum fills the minimum, limit, over-limit flag and stock fields that
 * every later check reads at click time. Confirm validates the typed count, passes checkLegal's
 * possibly clamped value to OnOKClickListener, hides the keyboard and dismisses.
 */
package app.zalletix.zpage.cartnew.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import app.zalletix.R;
import app.zalletix.center.ToastCenter;
import app.zalletix.common.utils.SoftKeyboardUtil;
import app.zalletix.entity.resulte.ShoppingCartBean;
import app.zalletix.view.controls.ChangeNumEditView;
import app.draleria.bussinessutils.base.BaseDialog;
import app.draleria.bussinessutils.utils.ListUtils;

public class CartNumDialog extends BaseDialog {

    /**
     * 当前购物车中数量
     */
    private int currentNum = 1;

    /**
     * 限购数量
     */
    private int limitNum = -1;
    /**
     * 剩余库存
     */
    private int stock = 0;
    /**
     * 是否可超出限购数量
     */
    private boolean isOverLimit = true;
    /**
     * 商品初始购买数量
     */
    private int purchaseNum = -1;

    private ImageView iv_close;
    private Button btn_sure;

    private ChangeNumEditView et_change_num;

    /**
     * When null, init stops after wiring the close button, so confirm and the editor get no
     * listeners.
     */
    private ShoppingCartBean.ValidPartitionBean.CartItemsBean data;

    public static CartNumDialog newInstance(Context context, ShoppingCartBean.ValidPartitionBean.CartItemsBean data, int currentNum) {
        return new CartNumDialog(context, data, currentNum);
    }

    /**
     * data and currentNum must be assigned before init runs, because init reads both.
     */
    public CartNumDialog(Context context, ShoppingCartBean.ValidPartitionBean.CartItemsBean data, int currentNum) {
        super(context);
        this.data = data;
        this.currentNum = currentNum;
        contentView(R.layout.dialog_cartnum);
        layoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        init();
    }

    public void init() {
        iv_close = findViewById(app.zalletix.draleria.R.id.iv_close);
        et_change_num = findViewById(R.id.et_change_num);
        btn_sure = findViewById(R.id.btn_sure);
        iv_close.setOnClickListener(v -> {
            SoftKeyboardUtil.hideKeyboard(this);
            dismiss();
        });

        if (data == null) {
            return;
        }

        et_change_num.setNormalEnAble();
        et_change_num.setFocusable(true);
        // Bounds the editor to the range 0 to 10000000; the limit and stock rules are applied
        // separately by the listeners.
        et_change_num.setNumConstraint(0, 10000000);
        et_change_num.setText(String.valueOf(currentNum));

        // Must run after the null check above, since it dereferences data without checking.
        dealInitPurChaseNumAndLimitNum();


        btn_sure.setOnClickListener(v -> {
            try {
                // The checks run in order: zero, below minimum, above getMaxStock, then the limit.
                // For example, with limitNum 5 and a count of 7, a strict item shows a toast and
                // returns, while an over-limit item only warns and goes on to the listener.
                if (et_change_num.getCount() == 0) {
                    ToastCenter.init().showCenter("请输入购买数量哦~");
                    return;
                }
                if (et_change_num.getCount() < purchaseNum) {
                    ToastCenter.init().showCenter("最少购买" + purchaseNum + "件哦~");
                    return;
                }
                if (et_change_num.getCount() > data.getMaxStock()) {
                    ToastCenter.init().showCenter("超出库存啦~");
                    return;
                }
                if (isOverLimit) {
                    if (limitNum != -1 && et_change_num.getCount() > limitNum) {
                        ToastCenter.init().showCenter("已超过限购数量\n超出部分将按原价计算");
                    }
                } else {
                    if (limitNum != -1 && et_change_num.getCount() > limitNum) {
                        ToastCenter.init().showCenter("最多购买" + limitNum + "件哦~");
                        return;
                    }
                }
            } catch (Exception e) {
            }


            if (null != mlistener) {
                // checkLegal runs its own checks again and may return a clamped value, such as
                // purchaseNum instead of a smaller count.
                mlistener.onOkClick(checkLegal());
            }
            SoftKeyboardUtil.hideKeyboard(this);
            dismiss();

        });

        et_change_num.getEditNumEt().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only the exact text "0" is replaced with "1", and the cursor is moved after it;
                // longer text such as "00" is left alone.
                if (s.toString().equals("0")) {
                    et_change_num.setText("1");
                    et_change_num.getEditNumEt().setSelection(1);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        et_change_num.setOnEditNumChangeListener(new ChangeNumEditView.OnEditNumChangeListener() {
            @Override
            public void onAddTipClick() {

            }

            @Override
            public void onReduceNumClick(EditText editText, int goodNums) {
                // Pressing minus below the minimum resets the field to purchaseNum. For example,
                // with purchaseNum 3 and goodNums 2, the field shows 3.
                if (goodNums < purchaseNum) {
                    ToastCenter.init().showCenter("最少购买" + purchaseNum + "件哦");
                    et_change_num.setText(String.valueOf(purchaseNum));
                }
            }

            @Override
            public void onIncreaseNumClick(EditText editText, int goodNums) {
                // Over stock, the field is clamped to stock with the cursor at the end. For
                // example, with stock 3 and goodNums 4, the text becomes "3" and the selection is
                // 1.
                if (goodNums > stock) {
                    ToastCenter.init().showCenter("超出库存");
                    et_change_num.setText(String.valueOf(stock));
                    et_change_num.getEditNumEt().setSelection(String.valueOf(stock).length());
                } else {
                    if (isOverLimit) {
                        if (limitNum != -1 && goodNums > limitNum) {
                            ToastCenter.init().showCenter("已超过限购数量\n超出部分将按原价计算");
                        }
                    } else {
                        if (limitNum != -1 && goodNums > limitNum) {
                            ToastCenter.init().showCenter("该商品限购" + limitNum + "件");
                            et_change_num.setText(String.valueOf(limitNum));
                        }

                    }
                }
            }


        });

    }

    /**
     * 处理计算最小购买数
     */
    private void dealInitPurChaseNumAndLimitNum() {
        // A non-empty combination id selects the combination's limit, minimum and remaining count,
        // and going over the limit is never allowed.
        if (!TextUtils.isEmpty(data.getCombinationId())) {
            limitNum = data.getCombinationLimitNum();
            isOverLimit = false;
            purchaseNum = data.getInitPurchaseNum();
            stock = data.getCombinationRemainNum();
        } else {
            //未参与凑单活动时
            if (!ListUtils.isEmpty(data.getPromotionInfos())) {
                // Later promotions with positive values overwrite earlier ones. For example, with
                // limits 2 and 5 in that order, limitNum ends as 5 and isOverLimit comes from the
                // second promotion.
                for (ShoppingCartBean.ValidPartitionBean.CartItemsBean.PromotionInfosBean act : data.getPromotionInfos()) {
                    if (act.getLimitBuyNum() > 0) {
                        limitNum = act.getLimitBuyNum();
                        isOverLimit = act.isOverLimitAvailable();
                    }
                    if (act.getPromoteInitialPurchasesNum() > 0) {
                        purchaseNum = act.getPromoteInitialPurchasesNum();
                    }
                }
            } else {
                // With no promotions, the item's own limit and initial quantity apply strictly.
                limitNum = data.getCommodityLimitBuyNum();
                purchaseNum = data.getInitPurchasesNum();
                isOverLimit = false;
            }
            //销售限制
            stock = data.getMaxStock();
        }
    }


    /**
     * Returns the first clamp that applies, in the order minimum, limit, stock. For example, with
     * num 12, a strict limit of 10 and stock 8, it returns 10, because the limit is checked before
     * stock. An over-limit item with num above limitNum returns num without the stock check.
     */
    private int checkLegal() {
        int num = et_change_num.getCount();
        //最小购买数量
        if (num < purchaseNum) {
            ToastCenter.init().showCenter("最少购买" + purchaseNum + "件哦");
            return purchaseNum;
        }
        //超出限购数量
        if (isOverLimit) {
            if (limitNum != -1 && num > limitNum) {
                ToastCenter.init().showCenter("已超过限购数量\n超出部分将按原价计算");
                return num;
            }
        } else {
            if (limitNum != -1 && num > limitNum) {
                ToastCenter.init().showCenter("限购" + limitNum + "件");
                return limitNum;
            }
        }
        //超出库存
        if (num > stock) {
            ToastCenter.init().showCenter("超出库存");
            return stock;
        }
        return num;
    }

    /**
     * While this is null, confirm only hides the keyboard and dismisses.
     */
    private OnOKClickListener mlistener;

    public void setOnOKClickListener(OnOKClickListener mlistener) {
        this.mlistener = mlistener;
    }

    public interface OnOKClickListener {
        void onOkClick(int number);
    }
}
