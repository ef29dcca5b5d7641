package app.zalletix.zpage.live.contact;

import app.zalletix.common.base.BaseView;
import app.zalletix.entity.resulte.CommondEntity;
import app.zalletix.entity.resulte.LiveBean;
import app.zalletix.entity.resulte.LiveConfigBean;

/**
 * The live room: what LivePresenter reports to LiveActivity.
 */
public interface LiveContact {

    interface View extends BaseView {

        /**
         * The room was entered: its stream, IM group, anchor and counts.
         */
        void enterLive(LiveBean liveBean);

        /**
         * A like was counted; the room's like total.
         */
        void onLikeSuccess(int memberCount);

        /**
         * Entering the room failed: what failed ("config", "sdk", "enter") and the message for
         * the user.
         */
        void enterLiveError(String errorType, String errorContent);

        /**
         * The room was left.
         */
        void leaveLive();

        /**
         * The goods of the room.
         */
        void showShopList(CommondEntity commondEntity);

        /**
         * The live configuration (player licence and IM app) arrived; the screen hands it back
         * to initLiveSDK before the room is entered.
         */
        void onLiveConfigSuccess(LiveConfigBean liveConfigBean);
    }
}
