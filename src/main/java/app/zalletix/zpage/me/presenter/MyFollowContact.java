/*
 * Contract for a paged follow list: getMyFollow(page, pageSize) is answered through onGetMyFollow
 * with a MySupplierListEntity.
 */
package app.zalletix.zpage.me.presenter;

import app.zalletix.common.base.BaseView;
import app.zalletix.entity.MySupplierListEntity;

public interface MyFollowContact {

	interface View extends BaseView {

		void onGetMyFollow(MySupplierListEntity entity);

	}

	interface Presenter {
		void getMyFollow(int page, int pageSize);
	}
}
