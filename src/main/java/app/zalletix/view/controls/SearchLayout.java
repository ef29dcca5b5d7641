/*
 * Inflates the search bar into this horizontal LinearLayout and wires up its field, clear icon and
 * scope label. A TextWatcher shows or hides the clear icon and forwards every text change. The
 * editor-action listener runs search, which chooses between the typed text and the hint before
 * calling the OnSearchListener. While no listener is set, both kinds of event are dropped.
 */
package app.zalletix.view.controls;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.common.utils.SoftKeyboardUtil;

/**
 * 搜索栏：输入框、清除按钮和（首页搜索时显示的）搜索范围标签。
 * Typing is reported through onSearchTextChanged. The keyboard's send key reports
 * onSearch(text, true) for typed text; with an empty field it reports onSearch(hint, false), so the
 * hint (a hot word) is searched instead.
 */
public class SearchLayout extends LinearLayout {

    private SeachEditView et_search;
    private ImageView iv_clear;
    private TextView tv_search_select;
    private OnSearchListener onSearchListener;

    public SearchLayout(Context context) {
        this(context, null);
    }

    public SearchLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        // With attachToRoot true, the layout's children are added to this view, so the lookups
        // below search the inflated tree.
        View rootView = LayoutInflater.from(context).inflate(R.layout.layout_search, this, true);
        et_search = rootView.findViewById(R.id.et_search);
        iv_clear = rootView.findViewById(R.id.iv_clear);
        tv_search_select = rootView.findViewById(R.id.tv_search_select);
        initListener();
    }

    private void initListener() {
        iv_clear.setOnClickListener(v -> et_search.setText(""));
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This also runs for changes made in code: setText and the clear icon both report
                // through onSearchTextChanged, the clear icon with an empty string.
                iv_clear.setVisibility(s.length() > 0 ? VISIBLE : GONE);
                if (onSearchListener != null) {
                    onSearchListener.onSearchTextChanged(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        et_search.setOnEditorActionListener((v, actionId, event) -> {
            // A hardware enter key counts only on key down, so its matching up event does not
            // start a second search.
            boolean enter = event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                    && event.getAction() == KeyEvent.ACTION_DOWN;
            if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_SEARCH || enter) {
                search();
                // Returning true consumes the action, so the keyboard's default handling for it
                // does not run.
                return true;
            }
            return false;
        });
    }

    private void search() {
        if (onSearchListener == null) {
            return;
        }
        // The text is trimmed first, so a field holding only spaces counts as empty and the hint
        // is searched. If the hint is empty too, nothing is reported.
        String text = et_search.getText() == null ? "" : et_search.getText().toString().trim();
        if (!TextUtils.isEmpty(text)) {
            onSearchListener.onSearch(text, true);
        } else if (!TextUtils.isEmpty(et_search.getHint())) {
            onSearchListener.onSearch(et_search.getHint().toString(), false);
        }
    }

    public void setOnSearchListener(OnSearchListener onSearchListener) {
        this.onSearchListener = onSearchListener;
    }

    public void setHintText(String hintText) {
        et_search.setHint(hintText);
    }

    public void setText(String text) {
        et_search.setText(text);
        // The text watcher also fires here, so the listener hears the new text through
        // onSearchTextChanged.
        et_search.setSelection(et_search.getText().length());
    }

    /**
     * 显示搜索范围标签（首页搜索：商品、品牌、店铺都可搜）
     */
    public void showSelect() {
        tv_search_select.setVisibility(VISIBLE);
    }

    /**
     * 输入框取得焦点并弹出软键盘
     */
    public void getFocus() {
        // Focusability is forced on first, because requestFocus does nothing on a view that cannot
        // take focus.
        et_search.setFocusable(true);
        et_search.setFocusableInTouchMode(true);
        et_search.requestFocus();
        SoftKeyboardUtil.showSoftInput(getContext(), et_search);
    }

    public SeachEditView getEditText() {
        return et_search;
    }

    public interface OnSearchListener {
        void onSearchTextChanged(String text);

        /**
         * @param content        the words to search
         * @param isFromEditText true for text typed in the field, false for the hint searched in its
         *                       place
         */
        default void onSearch(String content, boolean isFromEditText) {
            onSearch(content);
        }

        default void onSearch(String content) {
        }
    }
}
