/*
 * Defines the integer codes that AppEventBus.post wraps in EventCenter, so subscribers tell events
 * apart by comparing the code.
 */
package app.zalletix.common.event;

public class EventBusCode {

	/**
	 * Together with the codes below, these cover each value from 1 to 20 exactly once, so a new
	 * code needs a value outside that range, or subscribers to an existing code would react to it
	 * too.
	 */
	public static final  int SUPPORT_ACTIVE_ANCHOR_FRAGMENT_REFRESH=11;
	public static final  int SUPPORT_ACTIVE_COMMODITY_SHARE=13;
	public static final  int SUPPORT_ACTIVE_PAGE_REFRESH=14;

	
	public static final int    REFRESH_CART  = 1;
	public static final int    HOMETOP_SHOW  = 2;
	public static final int    HOMETOP_HIDE  = 3;
	public static final int    SLIDE_TOP     = 4;
	public static final int    RESHOW        = 5;   //重新加载当前界面
	public static final int    HOMETOP_CHECK         = 6;
	public static final int    INVOICE_TYPE    =7;       //可以开具发票的商品总金额
	public static final int    INVOICE_TYPE_APPLY =8;       //申请发票
	public static final int    CART_SHOW   = 9;
	public static final int    PROMOTION_REFRESH   = 10;
	public static final int    REFRESH_PETCARD = 12;     // 更改宠物卡
	public static final int    DELETE_CART         = 20;
	public static final int    WITH_DRAW_AUTH_COMPLETE=15;
	public static final int    WITH_DRAW_SERVICE_AGREEMENT_READ_COMPLETE=16;
	public static final int    WITH_DRAW_SUCCESS=17;
	public static final int    INTEGRAL_FULFILL_BASE_INFO=18;
	public static final int    INTEGRAL_TASK_SECOND_COMPLETE=19;

}
