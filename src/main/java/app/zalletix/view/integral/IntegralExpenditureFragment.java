/*
 * Reuses the income page unchanged except for the record type sent and the minus sign shown.
 */
package app.zalletix.view.integral;

/**
 * 积分明细的"积分支出"页：同收入页，列出积分的支出记录（记录类型 2）。
 */
public class IntegralExpenditureFragment extends IntegralIncomeFragment {

    @Override
    protected int getRecordType() {
        return 2;
    }
}
