/*
 * Contract for the recharge page. The presenter builds one page view per amount tier and drives
 * payment. The view receives the generated pages, the selected amount, and the payment outcome.
 */
package app.zalletix.zpage.balance;

import androidx.viewpager.widget.ViewPager;

import app.zalletix.common.base.BaseView;

import net.lucode.hackware.magicindicator.MagicIndicator;

import java.util.List;

/**
 * 余额充值页（ReChargeActivity）与 ReChargePresenter 之间的约定
 */
public interface ReChargeContract {

    /**
     * Inside this interface, View names the contract itself, so the page list has to spell out
     * android.view.View.
     */
    interface View extends BaseView {

        /**
         * 各充值档位的页面和充值说明（为空时不显示说明入口）
         */
        void showData(List<android.view.View> list, String rechargeTip);

        /**
         * 当前档位的金额，用于支付按钮的文字
         */
        void dealConfirm(String content);

        void dealPaySuccess();

        /**
         * 第三方支付的交易号，用于之后查询支付结果
         */
        void dealTradeNo(String tradeNo);

        void dealPayFail();

        /**
         * 第三方支付结果未知（带交易号）
         */
        void dealThirdPayKnown(String message);

        void dealThirdPayFailed();
    }

    interface Presenter {

        /**
         * The presenter receives the tab strip and pager widgets themselves, so tab setup happens
         * in the presenter rather than in the view.
         */
        void initTab(MagicIndicator mTabRecharge, ViewPager mViewPager);

        /**
         * 生成一个充值档位的页面
         *
         * @param tip   赠送内容
         * @param limit 限送次数，为空时不显示
         */
        void createRechargeItem(String amount, String tip, String limit);

        /**
         * 第 position 个档位的金额（元），越界时为空串
         */
        String getCurrentAmount(int position);

        void reCharge(String channel, String amount);

        void getRecharge(String channelNo);
    }
}
