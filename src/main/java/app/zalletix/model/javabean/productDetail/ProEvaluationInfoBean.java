/*
 * Holds the evaluations section of a goods detail page: a total count, a tip text and a list of
 * ProEvaluationBean entries, each set and read on its own.
 */
package app.zalletix.model.javabean.productDetail;

import app.zalletix.model.javabean.evaluate.ProEvaluationBean;
import java.io.Serializable;
import java.util.List;

/**
 * The evaluations block of the goods detail page.
 */
public class ProEvaluationInfoBean implements Serializable {
    /**
     * The total is its own int and is not computed from evaluationList, so it can differ from the
     * list's size, e.g. a total of 120 beside a list of 3 entries.
     */
    private int evaluationTotal;
    private String evaluationTips;
    /**
     * Null until set; the getter returns this list itself, not a copy.
     */
    private List<ProEvaluationBean> evaluationList;

    public int getEvaluationTotal() {
        return evaluationTotal;
    }

    public void setEvaluationTotal(int evaluationTotal) {
        this.evaluationTotal = evaluationTotal;
    }

    public String getEvaluationTips() {
        return evaluationTips;
    }

    public void setEvaluationTips(String evaluationTips) {
        this.evaluationTips = evaluationTips;
    }

    public List<ProEvaluationBean> getEvaluationList() {
        return evaluationList;
    }

    public void setEvaluationList(List<ProEvaluationBean> evaluationList) {
        this.evaluationList = evaluationList;
    }
}
