/*
 * Shows search suggestions as single-text rows and, once a keyword is set, highlights it inside
 * each suggestion through ChangeTextSubColor.
 */
package app.zalletix.zpage.search.adapter;

import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.presenter.search.SearchSuggestResult;
import app.zalletix.zpage.search.ChangeTextSubColor;
import app.draleria.bussinessutils.utils.StringUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/******
 *联想词adapter
 */
public class SearchLenovoAdapter extends BaseQuickAdapter<SearchSuggestResult, BaseViewHolder> {


    /**
     * Starts empty, so suggestions render as plain text until a keyword is set.
     */
    private String searchKeyWord = "";

    public SearchLenovoAdapter(int layoutResId, List<SearchSuggestResult> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, SearchSuggestResult data) {
        TextView textView = helper.getView(R.id.tv_search_lenovo);
        textView.setText(data.getKeyWord());
        // A keyword of only spaces fails the trimmed check, so the plain text set above stays.
        if (!StringUtils.isEmpty(searchKeyWord) && !StringUtils.isEmpty(searchKeyWord.trim())) {
            CharSequence name = ChangeTextSubColor.INSTANCE.dealSpan(data.getKeyWord(), searchKeyWord);
            textView.setText(name);
        }
    }

    /**
     * Only stores the keyword; rows already bound keep their old rendering until they are bound
     * again.
     */
    public void setSearchKeyWord(String searchKeyWord) {
        this.searchKeyWord = searchKeyWord;
    }
}
