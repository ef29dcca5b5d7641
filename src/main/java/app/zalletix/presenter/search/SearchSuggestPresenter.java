/*
 * Requests search suggestions for a keyword through SERVICE_API_2 and hands the list to a
 * SearchSuggestView. The request is wrapped in the view's loading dialog, which is hidden on both
 * success and error.
 */
package app.zalletix.presenter.search;

import app.zalletix.common.base.BaseNPresenter;
import app.zalletix.common.base.BaseView;
import app.zalletix.common.observable.BSuccessObserver;
import app.zalletix.entity.BaseResultEntity;
import app.zalletix.remote.NetFactory;

import java.util.List;

public class SearchSuggestPresenter extends BaseNPresenter {

    private SearchSuggestView searchSuggestView;

    /**
     * The view must implement SearchSuggestView, or this cast throws ClassCastException.
     */
    public SearchSuggestPresenter (BaseView view) {
        searchSuggestView = (SearchSuggestView) view;
    }

    public void getSuggestSearch(GoodSearchKeyWordModule module) {
        searchSuggestView.showLoadingDialog();

        NetFactory.SERVICE_API_2
                .getSuggestSearch(module)
                .subscribe(new BSuccessObserver<BaseResultEntity<List<SearchSuggestResult>>>(this) {

                    @Override
                    public void onSuccess(BaseResultEntity<List<SearchSuggestResult>> baseResultEntity) {
                        searchSuggestView.hintLoadingDialog();
                        // The keyword is read back from the same module that was sent, so the view
                        // receives the list together with the query that produced it.
                        searchSuggestView.getSuggestListSuccess(module.getKeyWord(), baseResultEntity.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        searchSuggestView.hintLoadingDialog();
                        searchSuggestView.onError(e.getMessage());
                    }
                });

    }

}
