/*
 * A search header with back, cart and clear buttons around an edit field. Every text change and
 * every submit goes to OnSearchListener, and each callback is skipped when no listener is set. A
 * submit happens on the send action or an Enter key, and only when the text is non-empty. The cart
 * count label and cart icon are exposed so callers can update them. showSimilarTitle swaps the
 * search row for a title.
 */
package app.zalletix.view.controls;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.zalletix.R;
import app.draleria.bussinessutils.utils.StringUtils;

public class SearchNewLayout extends RelativeLayout {

    private ImageView iv_clear,iv_shop_cart,iv_back;
    private SeachEditView et_search;
    private TextView tv_similar_title,tv_cart_num;
    private OnSearchListener onSearchListener;
    private LinearLayout ll_search;
    private ConstraintLayout constraint_cart;

    public SearchNewLayout(Context context) {
        super(context);
        initView(context);
    }

    public SearchNewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SearchNewLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        View rootView= LayoutInflater.from(context).inflate(R.layout.layout_search_new,this);
        ll_search=rootView.findViewById(app.zalletix.draleria.R.id.ll_search);
        tv_similar_title=rootView.findViewById(R.id.tv_similar_title);
        iv_clear=rootView.findViewById(R.id.iv_clear);
        iv_back=rootView.findViewById(app.zalletix.draleria.R.id.iv_back);
        et_search=rootView.findViewById(R.id.et_search);
        tv_cart_num=rootView.findViewById(R.id.tv_cart_num);
        iv_shop_cart=rootView.findViewById(R.id.iv_shop_cart);
        constraint_cart=rootView.findViewById(R.id.constraint_cart);
        initListener();
    }

    private void initListener() {
        constraint_cart.setOnClickListener(view -> {
            if(null != onSearchListener){
                onSearchListener.onCartClick();
            }
        });

        iv_clear.setOnClickListener(view -> {
            // Clearing the text also triggers the TextWatcher, so the listener receives the change
            // as well.
            et_search.setText("");
        });

        iv_back.setOnClickListener(view -> {
            if(null != onSearchListener){
                onSearchListener.onBackClick();
            }
        });

        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(null != onSearchListener){
                    // This fires on every edit, including programmatic ones from setText and the
                    // clear button.
                    onSearchListener.onSearchTextChanged(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        et_search.setOnEditorActionListener(onEditorActionListener);
        // The field takes focus as soon as the view is built.
        et_search.requestFocus();
    }

    private TextView.OnEditorActionListener onEditorActionListener = (v, actionId, event) -> {
        // For IME actions the event can be null, so it is checked before its key code is read; any
        // key event with Enter counts as a submit.
        if (actionId == EditorInfo.IME_ACTION_SEND || ((event != null) && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER))) {
            et_search.setFocusable(true);
            et_search.requestFocus();
            // Empty text is never submitted, though the field still keeps focus.
            if (!StringUtils.isEmpty(et_search.getText().toString())) {
                if (onSearchListener != null) {
                    onSearchListener.onSearch(et_search.getText().toString());
                }
            }
        }
        // Returning false leaves the action unconsumed, so the editor's default handling still
        // runs.
        return false;
    };

    public void setOnSearchListener(OnSearchListener onSearchListener) {
        this.onSearchListener = onSearchListener;
    }

    public TextView getCartNumText(){
        return tv_cart_num;
    }

    public ImageView getShopCart() {
        return iv_shop_cart;
    }

    public interface OnSearchListener{
        void onSearch(String text);
        void onSearchTextChanged(String text);
        void onCartClick();
        void onBackClick();
    }

    /**
     * Hides the search row and shows the similar-items title in its place.
     */
    public void showSimilarTitle(){
        if(null == ll_search){
            return;
        }
        ll_search.setVisibility(GONE);
        tv_similar_title.setVisibility(VISIBLE);
    }

    public void setHintText(String hintText){
        if(null != et_search){
            et_search.setHint(hintText);
        }
    }

    public void setText(String text){
        // text must be non-null because its length places the cursor at the end; this call also
        // reaches onSearchTextChanged.
        et_search.setText(text);
        et_search.setSelection(text.length());
    }
}
