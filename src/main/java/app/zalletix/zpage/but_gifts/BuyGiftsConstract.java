/*
 * The presenter answers getPerson(number) by calling showHasFightTogether with the fetched list,
 * and BuyGiftsPresenter never passes that list as null.
 */
package app.zalletix.zpage.but_gifts;

import app.zalletix.entity.resulte.FightTogetherEntity;

import java.util.List;

/**
 * 买赠 / 超级拼购页与 BuyGiftsPresenter 之间的约定
 */
public interface BuyGiftsConstract {

    interface View {
        /**
         * 正在拼团的人（页面轮流提示“某某正在拼团”）
         */
        void showHasFightTogether(List<FightTogetherEntity> hasFightTogether);
    }

    interface Presenter {
        void getPerson(int number);
    }
}
