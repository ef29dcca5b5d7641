/*
 * Sets up the order remark page: dealInputText caps the remark at MAX_LENGTH characters and keeps
 * a typed/limit counter, dealShortcut fills a TagFlowLayout from the tags RemarkCacheHelper has
 * stored, and insertData saves the current remark back there. In normal mode a tapped tag is
 * appended to the remark; in edit mode the tapped position goes to the registered IOrderRemarkLis.
 * As a process-wide singleton it has one listener field shared by every caller, and the last
 * setOnItemClickListener call wins.
 */
package app.zalletix.zpage.confirmorder;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.center.ToastCenter;
import app.zalletix.db.OrderRemarkBean;

import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

/**
 * 订单备注页的输入和快捷标签：备注最多 MAX_LENGTH 字并显示字数；保存过的备注作为快捷标签，
 * 普通状态下点标签把内容接到备注后面，编辑状态下点标签把它标记为待删除（交给 IOrderRemarkLis）。
 */
public class OrderRemarkHelp {

    /**
     * The input filter and the tag-append check both use this limit, so they never disagree.
     */
    public static final int MAX_LENGTH = 50;

    private static volatile OrderRemarkHelp instance;

    private IOrderRemarkLis listener;

    private OrderRemarkHelp() {
    }

    public static OrderRemarkHelp getInstance() {
        if (instance == null) {
            synchronized (OrderRemarkHelp.class) {
                if (instance == null) {
                    instance = new OrderRemarkHelp();
                }
            }
        }
        return instance;
    }

    /**
     * 限制备注长度，并在 tvNumber 上显示"已输入/上限"
     */
    public void dealInputText(EditText etInput, TextView tvNumber) {
        // LengthFilter drops typed or pasted characters past the limit, so afterTextChanged never
        // sees more than 50.
        etInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_LENGTH)});
        // Shows the starting count before any edit, e.g. "0/50" for an empty box.
        tvNumber.setText(etInput.length() + "/" + MAX_LENGTH);
        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                tvNumber.setText(s.length() + "/" + MAX_LENGTH);
            }
        });
    }

    /**
     * 显示快捷标签
     *
     * @param isEdit 编辑状态：标签可多选，点选的位置交给 IOrderRemarkLis；否则点标签把内容接到备注后面
     */
    public void dealShortcut(Context context, EditText etInput, TagFlowLayout tagFlowLayout, boolean isEdit) {
        // The list is read once and captured by both the adapter and the click listener, so tags
        // saved or deleted later show up only after dealShortcut is called again; click positions
        // index this snapshot.
        List<OrderRemarkBean> data = RemarkCacheHelper.getInstance().getData();
        // The selection limit is -1 in edit mode and 0 otherwise; the onSelected and unSelected
        // overrides below copy the layout's selection onto each tag view's selected state.
        tagFlowLayout.setMaxSelectCount(isEdit ? -1 : 0);
        tagFlowLayout.setAdapter(new TagAdapter<OrderRemarkBean>(data) {
            @Override
            public View getView(FlowLayout parent, int position, OrderRemarkBean bean) {
                TextView tag = (TextView) LayoutInflater.from(context).inflate(R.layout.item_order_remark_tag, parent, false);
                tag.setText(bean.getContent());
                return tag;
            }

            @Override
            public void onSelected(int position, View view) {
                view.setSelected(true);
            }

            @Override
            public void unSelected(int position, View view) {
                view.setSelected(false);
            }
        });
        tagFlowLayout.setOnTagClickListener((view, position, parent) -> {
            if (isEdit) {
                if (listener != null) listener.setOnItemClickListener(position);
                return true;
            }
            // Example: remark "less ice" (8 chars) plus tag "no straw" gives "less ice no straw"
            // (17); the space is only added when the remark is not empty. If the merge would pass
            // 50 characters, the remark is left as it was and a toast explains the limit.
            String content = data.get(position).getContent();
            String current = etInput.getText().toString();
            String merged = current.isEmpty() ? content : current + " " + content;
            if (merged.length() > MAX_LENGTH) {
                ToastCenter.init().showCenter("备注最多" + MAX_LENGTH + "个字");
                return true;
            }
            etInput.setText(merged);
            // Moves the cursor to the end so typing continues after the appended tag.
            etInput.setSelection(merged.length());
            return true;
        });
    }

    /**
     * 把当前备注存为快捷标签
     */
    public void insertData(EditText etInput) {
        // RemarkCacheHelper.insert trims the text and ignores it when blank.
        RemarkCacheHelper.getInstance().insert(etInput.getText().toString());
    }

    public void setOnItemClickListener(IOrderRemarkLis listener) {
        this.listener = listener;
    }

    public interface IOrderRemarkLis {
        void setOnItemClickListener(int pos);
    }
}
