/*
 * Receives suggestion lists from SearchSuggestPresenter together with the keyword they answer.
 */
package app.zalletix.presenter.search;

import app.zalletix.common.base.BaseView;

import java.util.List;

public interface SearchSuggestView extends BaseView {
    void getSuggestListSuccess(String keyWord, List<SearchSuggestResult> list);
}
