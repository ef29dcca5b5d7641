/*
 * Connects every @Bind field of DeatilSendGiftActivity to its view in the inflated layout, and
 * later lets go of them again. bind runs one find-then-cast pair per field against the source, in
 * the order the fields are declared in the activity, and unbind sets the same fields back to null.
 * ButterKnife.bind(this) in the activity's initView reaches bind, and ButterKnife.unbind(this) in
 * onDestroy reaches unbind, so the fields hold views only between those two calls. The views form
 * a title bar, three alternative gift panels and a customer-service row.
 */
package app.zalletix.view.sendgift;

import android.view.View;

import app.zalletix.R;

import butterknife.ButterKnife;

/**
 * The bound T is the activity, so the assignments below reach its fields directly; those fields
 * have package access, which ties this class to the package app.zalletix.view.sendgift.
 */
public class DeatilSendGiftActivity$$ViewBinder<T extends app.zalletix.view.sendgift.DeatilSendGiftActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * For an activity bound with ButterKnife.bind(this), source is the activity itself. Every view
   * here is required: if the layout lacks one of these ids, findRequiredView throws, and the
   * quoted field description is put into the message. All fields after the failing one then stay
   * unassigned.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Title bar first: back button, loading spinner, title text and the tv_gift_bus text that
    // initTitle hides.
    view = finder.findRequiredView(source, R.id.ibt_back, "field 'ibtBack'");
    // castView casts the found view to the declared field type, ImageButton here. If the layout
    // widget does not match that type, it fails with an error that names the same description
    // rather than a bare ClassCastException.
    target.ibtBack = finder.castView(view, R.id.ibt_back, "field 'ibtBack'");
    view = finder.findRequiredView(source, R.id.pb_loading, "field 'pbLoading'");
    target.pbLoading = finder.castView(view, R.id.pb_loading, "field 'pbLoading'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_gift_bus, "field 'tvGiftBus'");
    target.tvGiftBus = finder.castView(view, R.id.tv_gift_bus, "field 'tvGiftBus'");
    // llMetome and the views up to tvGetGoodstime make up the panel that show fills when the gift
    // type is "3".
    view = finder.findRequiredView(source, R.id.ll_metome, "field 'llMetome'");
    target.llMetome = finder.castView(view, R.id.ll_metome, "field 'llMetome'");
    // tvFirstlineName, tvPhone and tvAddress take the recipient details, and ivContentLeft is the
    // goods image that opens product details when tapped.
    view = finder.findRequiredView(source, R.id.tv_firstline_name, "field 'tvFirstlineName'");
    target.tvFirstlineName = finder.castView(view, R.id.tv_firstline_name, "field 'tvFirstlineName'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.iv_content_left, "field 'ivContentLeft'");
    target.ivContentLeft = finder.castView(view, R.id.iv_content_left, "field 'ivContentLeft'");
    view = finder.findRequiredView(source, R.id.tv_name_something, "field 'tvNameSomething'");
    target.tvNameSomething = finder.castView(view, R.id.tv_name_something, "field 'tvNameSomething'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    // Each description string repeats the Java field name, not the layout id. Here both read
    // tv_code, but at R.id.listview below the description says mRemarkListView.
    view = finder.findRequiredView(source, R.id.tv_code, "field 'tv_code'");
    target.tv_code = finder.castView(view, R.id.tv_code, "field 'tv_code'");
    view = finder.findRequiredView(source, R.id.is_get, "field 'isGet'");
    target.isGet = finder.castView(view, R.id.is_get, "field 'isGet'");
    view = finder.findRequiredView(source, R.id.tv_price2, "field 'tvPrice2'");
    target.tvPrice2 = finder.castView(view, R.id.tv_price2, "field 'tvPrice2'");
    // tvPrice2 through tvGetGoodstime hold the type "3" order summary. The type "1" panel repeats
    // the same set under names with a 2 suffix.
    view = finder.findRequiredView(source, R.id.tv_score, "field 'tvScore'");
    target.tvScore = finder.castView(view, R.id.tv_score, "field 'tvScore'");
    view = finder.findRequiredView(source, R.id.tv_goods_num, "field 'tvGoodsNum'");
    target.tvGoodsNum = finder.castView(view, R.id.tv_goods_num, "field 'tvGoodsNum'");
    view = finder.findRequiredView(source, R.id.tv_real_pay, "field 'tvRealPay'");
    target.tvRealPay = finder.castView(view, R.id.tv_real_pay, "field 'tvRealPay'");
    view = finder.findRequiredView(source, R.id.tv_order_number, "field 'tvOrderNumber'");
    target.tvOrderNumber = finder.castView(view, R.id.tv_order_number, "field 'tvOrderNumber'");
    view = finder.findRequiredView(source, R.id.tv_order_time, "field 'tvOrderTime'");
    target.tvOrderTime = finder.castView(view, R.id.tv_order_time, "field 'tvOrderTime'");
    view = finder.findRequiredView(source, R.id.tv_pay_time, "field 'tvPayTime'");
    target.tvPayTime = finder.castView(view, R.id.tv_pay_time, "field 'tvPayTime'");
    view = finder.findRequiredView(source, R.id.tv_send_goostime, "field 'tvSendGoostime'");
    target.tvSendGoostime = finder.castView(view, R.id.tv_send_goostime, "field 'tvSendGoostime'");
    view = finder.findRequiredView(source, R.id.tv_get_goodstime, "field 'tvGetGoodstime'");
    target.tvGetGoodstime = finder.castView(view, R.id.tv_get_goodstime, "field 'tvGetGoodstime'");
    // llToFriend through tvGetGoodstime2 belong to the type "1" panel: a header for the unclaimed
    // part, a list of received shares and an order summary.
    view = finder.findRequiredView(source, R.id.ll_to_friend, "field 'llToFriend'");
    target.llToFriend = finder.castView(view, R.id.ll_to_friend, "field 'llToFriend'");
    // scrollView is the outer scroll container that show scrolls back to the top after filling the
    // received list.
    view = finder.findRequiredView(source, R.id.scrollview, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollview, "field 'scrollView'");
    // Only the id decides which view is found; the description text is used only in error
    // messages, so its mismatch with the id has no effect on binding.
    view = finder.findRequiredView(source, R.id.listview, "field 'mRemarkListView'");
    target.mRemarkListView = finder.castView(view, R.id.listview, "field 'mRemarkListView'");
    // ll_top_head and the five views after it form the header for the unclaimed part of a type "1"
    // gift. A tap on tv_to_otherhead starts the share action.
    view = finder.findRequiredView(source, R.id.ll_top_head, "field 'll_top_head'");
    target.ll_top_head = finder.castView(view, R.id.ll_top_head, "field 'll_top_head'");
    view = finder.findRequiredView(source, R.id.iv_good_bg_head, "field 'iv_good_bg_head'");
    target.iv_good_bg_head = finder.castView(view, R.id.iv_good_bg_head, "field 'iv_good_bg_head'");
    view = finder.findRequiredView(source, R.id.tv_name_head, "field 'tv_name_head'");
    target.tv_name_head = finder.castView(view, R.id.tv_name_head, "field 'tv_name_head'");
    view = finder.findRequiredView(source, R.id.tv_price_head, "field 'tv_price_head'");
    target.tv_price_head = finder.castView(view, R.id.tv_price_head, "field 'tv_price_head'");
    view = finder.findRequiredView(source, R.id.is_get_hit_head, "field 'is_get_hit_head'");
    target.is_get_hit_head = finder.castView(view, R.id.is_get_hit_head, "field 'is_get_hit_head'");
    view = finder.findRequiredView(source, R.id.tv_to_otherhead, "field 'tv_to_otherhead'");
    target.tv_to_otherhead = finder.castView(view, R.id.tv_to_otherhead, "field 'tv_to_otherhead'");
    // tv_price2_2 through tvGetGoodstime2 mirror the type "3" summary fields for the type "1"
    // panel.
    view = finder.findRequiredView(source, R.id.tv_price2_2, "field 'tv_price2_2'");
    target.tv_price2_2 = finder.castView(view, R.id.tv_price2_2, "field 'tv_price2_2'");
    view = finder.findRequiredView(source, R.id.tv_score2, "field 'tvScore2'");
    target.tvScore2 = finder.castView(view, R.id.tv_score2, "field 'tvScore2'");
    view = finder.findRequiredView(source, R.id.tv_goods_num2, "field 'tvGoodsNum2'");
    target.tvGoodsNum2 = finder.castView(view, R.id.tv_goods_num2, "field 'tvGoodsNum2'");
    view = finder.findRequiredView(source, R.id.tv_real_pay2, "field 'tvRealPay2'");
    target.tvRealPay2 = finder.castView(view, R.id.tv_real_pay2, "field 'tvRealPay2'");
    view = finder.findRequiredView(source, R.id.tv_order_number2, "field 'tvOrderNumber2'");
    target.tvOrderNumber2 = finder.castView(view, R.id.tv_order_number2, "field 'tvOrderNumber2'");
    view = finder.findRequiredView(source, R.id.tv_order_time2, "field 'tvOrderTime2'");
    target.tvOrderTime2 = finder.castView(view, R.id.tv_order_time2, "field 'tvOrderTime2'");
    view = finder.findRequiredView(source, R.id.tv_pay_time2, "field 'tvPayTime2'");
    target.tvPayTime2 = finder.castView(view, R.id.tv_pay_time2, "field 'tvPayTime2'");
    view = finder.findRequiredView(source, R.id.tv_send_goostime2, "field 'tvSendGoostime2'");
    target.tvSendGoostime2 = finder.castView(view, R.id.tv_send_goostime2, "field 'tvSendGoostime2'");
    view = finder.findRequiredView(source, R.id.tv_get_goodstime2, "field 'tvGetGoodstime2'");
    target.tvGetGoodstime2 = finder.castView(view, R.id.tv_get_goodstime2, "field 'tvGetGoodstime2'");
    // llFriendtome through tvZhengyan make up the type "2" panel. ll_code_parent is bound so that
    // show can hide it.
    view = finder.findRequiredView(source, R.id.ll_friend_to_me, "field 'llFriendtome'");
    target.llFriendtome = finder.castView(view, R.id.ll_friend_to_me, "field 'llFriendtome'");
    // The views with a 3 suffix repeat the recipient and goods views for the type "2" panel.
    view = finder.findRequiredView(source, R.id.tv_firstline_name3, "field 'tvFirstlineName3'");
    target.tvFirstlineName3 = finder.castView(view, R.id.tv_firstline_name3, "field 'tvFirstlineName3'");
    view = finder.findRequiredView(source, R.id.tv_phone3, "field 'tvPhone3'");
    target.tvPhone3 = finder.castView(view, R.id.tv_phone3, "field 'tvPhone3'");
    view = finder.findRequiredView(source, R.id.tv_address3, "field 'tvAddress3'");
    target.tvAddress3 = finder.castView(view, R.id.tv_address3, "field 'tvAddress3'");
    view = finder.findRequiredView(source, R.id.iv_content_left3, "field 'ivContentLeft3'");
    target.ivContentLeft3 = finder.castView(view, R.id.iv_content_left3, "field 'ivContentLeft3'");
    view = finder.findRequiredView(source, R.id.tv_name_something3, "field 'tvNameSomething3'");
    target.tvNameSomething3 = finder.castView(view, R.id.tv_name_something3, "field 'tvNameSomething3'");
    view = finder.findRequiredView(source, R.id.tv_price3, "field 'tvPrice3'");
    target.tvPrice3 = finder.castView(view, R.id.tv_price3, "field 'tvPrice3'");
    view = finder.findRequiredView(source, R.id.ll_code_parent, "field 'll_code_parent'");
    target.ll_code_parent = finder.castView(view, R.id.ll_code_parent, "field 'll_code_parent'");
    view = finder.findRequiredView(source, R.id.tv_yanzhengma3, "field 'tvYanzhengma3'");
    target.tvYanzhengma3 = finder.castView(view, R.id.tv_yanzhengma3, "field 'tvYanzhengma3'");
    // isGet3, tvOrdernum23, tvBy3 and tvZhengyan hold the claim label, trade number, sender and
    // remark of the type "2" panel.
    view = finder.findRequiredView(source, R.id.is_get3, "field 'isGet3'");
    target.isGet3 = finder.castView(view, R.id.is_get3, "field 'isGet3'");
    view = finder.findRequiredView(source, R.id.tv_ordernum2_3, "field 'tvOrdernum23'");
    target.tvOrdernum23 = finder.castView(view, R.id.tv_ordernum2_3, "field 'tvOrdernum23'");
    view = finder.findRequiredView(source, R.id.tv_by_3, "field 'tvBy3'");
    target.tvBy3 = finder.castView(view, R.id.tv_by_3, "field 'tvBy3'");
    view = finder.findRequiredView(source, R.id.tv_zhengyan, "field 'tvZhengyan'");
    target.tvZhengyan = finder.castView(view, R.id.tv_zhengyan, "field 'tvZhengyan'");
    // The rl_kefu row and its phone and time texts are filled for every gift type once a non-null
    // model arrives.
    view = finder.findRequiredView(source, R.id.rl_kefu, "field 'rl_kefu'");
    target.rl_kefu = finder.castView(view, R.id.rl_kefu, "field 'rl_kefu'");
    view = finder.findRequiredView(source, R.id.tv_service_phone, "field 'tv_service_phone'");
    target.tv_service_phone = finder.castView(view, R.id.tv_service_phone, "field 'tv_service_phone'");
    view = finder.findRequiredView(source, R.id.tv_service_time, "field 'tv_service_time'");
    target.tv_service_time = finder.castView(view, R.id.tv_service_time, "field 'tv_service_time'");
  }

  /**
   * Clears each reference that bind sets, in the same order, so the activity holds no views after
   * onDestroy. It makes no lookups and only assigns null, so it also completes when bind stopped
   * part-way.
   */
  @Override public void unbind(T target) {
    target.ibtBack = null;
    target.pbLoading = null;
    target.tvTitle = null;
    target.tvGiftBus = null;
    target.llMetome = null;
    target.tvFirstlineName = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.ivContentLeft = null;
    target.tvNameSomething = null;
    target.tvPrice = null;
    target.tv_code = null;
    target.isGet = null;
    target.tvPrice2 = null;
    target.tvScore = null;
    target.tvGoodsNum = null;
    target.tvRealPay = null;
    target.tvOrderNumber = null;
    target.tvOrderTime = null;
    target.tvPayTime = null;
    target.tvSendGoostime = null;
    target.tvGetGoodstime = null;
    target.llToFriend = null;
    // Fields of the panels that show left hidden are cleared too, because bind always assigns all
    // of them.
    target.scrollView = null;
    target.mRemarkListView = null;
    target.ll_top_head = null;
    target.iv_good_bg_head = null;
    target.tv_name_head = null;
    target.tv_price_head = null;
    target.is_get_hit_head = null;
    target.tv_to_otherhead = null;
    target.tv_price2_2 = null;
    target.tvScore2 = null;
    target.tvGoodsNum2 = null;
    target.tvRealPay2 = null;
    target.tvOrderNumber2 = null;
    target.tvOrderTime2 = null;
    target.tvPayTime2 = null;
    target.tvSendGoostime2 = null;
    target.tvGetGoodstime2 = null;
    target.llFriendtome = null;
    target.tvFirstlineName3 = null;
    target.tvPhone3 = null;
    target.tvAddress3 = null;
    target.ivContentLeft3 = null;
    target.tvNameSomething3 = null;
    target.tvPrice3 = null;
    target.ll_code_parent = null;
    target.tvYanzhengma3 = null;
    target.isGet3 = null;
    target.tvOrdernum23 = null;
    target.tvBy3 = null;
    target.tvZhengyan = null;
    target.rl_kefu = null;
    target.tv_service_phone = null;
    target.tv_service_time = null;
  }
}
