/*
 * String tags naming buy and group modes, plus request code 10 and result code 11, kept distinct
 * so a result handler can tell them apart.
 */
package app.zalletix.common.utils;

public class ConstantsN {
    public static final String BUY_NOW="buyNow";
    public static final String ADD_CART="addCart";
    public static final String NORMAL_ALL="normalAll";
    public static final String GROUP_ALL="groupAll";
    public static final String SOLICAIRE="solitaire";
    public static final String GROUP_BUY="groupBuy";
    public static final String SELF_BUY="selfBuy";

    public static final int REQUEST_CHOOSE_REACH =10;
    public static final int RESULT_CHOOSE_REACH =11;

}
