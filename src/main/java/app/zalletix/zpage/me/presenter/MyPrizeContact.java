/*
 * Contract for a paged prize list: getMyFrize takes only a page number, and results arrive through
 * onGetMyPrice.
 */
package app.zalletix.zpage.me.presenter;

import app.zalletix.common.base.BaseView;
import app.zalletix.entity.MyPrizeListEntity;

public interface MyPrizeContact {

	interface View extends BaseView {

		void onGetMyPrice(MyPrizeListEntity entity);

	}

	interface Presenter {
		void getMyFrize(int page);
	}
}
