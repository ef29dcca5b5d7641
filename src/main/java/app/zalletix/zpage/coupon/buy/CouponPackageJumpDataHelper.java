/*
 * Holds one rule text in a process-wide singleton. A caller sets it before opening the rule page,
 * and the page reads it in initView. Reading does not clear the text, so it stays until the next
 * set.
 */
package app.zalletix.zpage.coupon.buy;

/**
 * 打开规则页之前放入的规则内容（富文本 HTML 或纯文本），规则页打开时取走。
 */
public class CouponPackageJumpDataHelper {

    private static final CouponPackageJumpDataHelper INSTANCE = new CouponPackageJumpDataHelper();

    private String ruleContent;

    private CouponPackageJumpDataHelper() {
    }

    public static CouponPackageJumpDataHelper getInstance() {
        return INSTANCE;
    }

    public String getRuleContent() {
        return ruleContent;
    }

    public void setRuleContent(String ruleContent) {
        this.ruleContent = ruleContent;
    }
}
