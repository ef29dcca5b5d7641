/*
 * Holds a shipment's courier name, tracking number, estimated delivery time and a list of trace
 * entries, with the nested DetailsBean describing each entry. Both are plain mutable beans: every
 * field is a string or a list read and written through one getter and setter, and nothing here
 * sorts or filters the traces.
 */
package app.zalletix.entity.resulte;

import java.util.List;

/**
 * 物流信息：承运公司、单号、预计送达时间及物流轨迹（最新的在前）
 */
public class ExpressDataBean {
    private String expressCompany;
    private String expressCompanyNo;
    private String estimatedDeliveryTime;
    /**
     * The list keeps whatever order it was given in and is null when never set, so an empty trace
     * list and an absent one look different.
     */
    private List<DetailsBean> traces;

    public String getExpressCompany() {
        return expressCompany;
    }

    public void setExpressCompany(String expressCompany) {
        this.expressCompany = expressCompany;
    }

    public String getExpressCompanyNo() {
        return expressCompanyNo;
    }

    public void setExpressCompanyNo(String expressCompanyNo) {
        this.expressCompanyNo = expressCompanyNo;
    }

    public String getEstimatedDeliveryTime() {
        return estimatedDeliveryTime;
    }

    public void setEstimatedDeliveryTime(String estimatedDeliveryTime) {
        this.estimatedDeliveryTime = estimatedDeliveryTime;
    }

    public List<DetailsBean> getTraces() {
        return traces;
    }

    public void setTraces(List<DetailsBean> traces) {
        this.traces = traces;
    }

    /**
     * 一条物流轨迹
     */
    public static class DetailsBean {
        private String message;
        /**
         * The accept time stays a string, so ordering traces by time requires parsing it first.
         */
        private String acceptTime;
        private String acceptStation;

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getAcceptTime() {
            return acceptTime;
        }

        public void setAcceptTime(String acceptTime) {
            this.acceptTime = acceptTime;
        }

        public String getAcceptStation() {
            return acceptStation;
        }

        public void setAcceptStation(String acceptStation) {
            this.acceptStation = acceptStation;
        }
    }
}
