/*
 * Holds a recommendation module whose items parse into SalerModel. Instances come from a
 * no-argument constructor or from a Builder, which can be filled from a fastjson JSONObject. The
 * item list stays a raw JSON string until getmRecommendSalerList triggers the base class's lazy
 * parse.
 */
package app.zalletix.view.homepage.tradingAreaModel;

import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;
import java.util.List;

public class MonthlyRecommendModel extends TradingAreaBaseModel<SalerModel> implements Serializable {

    protected String modularTitle;

    /**
     * Starts at -1 rather than the int default of 0. The builder never sets this field, so built
     * instances keep -1.
     */
    protected int isShowMore = -1;

    public MonthlyRecommendModel() {

    }
    /**
     * Copies only id, type, style, title and the raw list string. Height, width, scale and the
     * parsed list keep their defaults.
     */
    private MonthlyRecommendModel(Builder builder) {
        setRecordId(builder.recordId);
        setModularId(builder.modularId);
        setModularType(builder.modularType);
        setModularStyle(builder.modularStyle);
        setModularDataList(builder.modularDataList);
        setModularTitle(builder.modularTitle);
    }

    public int getIsShowMore() {
        return isShowMore;
    }

    public void setIsShowMore(int isShowMore) {
        this.isShowMore = isShowMore;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * fastjson's getIntValue yields 0 for a missing key, and getString yields null. A JSON object
     * without "modularDataList" therefore gives a model whose list parses to null and cannot show.
     */
    public static final Builder newBuilder(JSONObject sourceData) {
        return newBuilder()
                .withRecordId(sourceData.getIntValue("recordId"))
                .withModularId(sourceData.getIntValue("modularId"))
                .withModularType(sourceData.getIntValue("modularType"))
                .withModularStyle(sourceData.getIntValue("modularStyle"))
                .withModularTitle(sourceData.getString("modularTitle"))
                .withModularDataList(sourceData.getString("modularDataList"));

    }

    public String getModularTitle() {
        return modularTitle;
    }

    public void setModularTitle(String modularTitle) {
        this.modularTitle = modularTitle;
    }

    public static final class Builder {
        private int recordId;
        private int modularId;
        private int modularType;
        private int modularStyle;

        private String modularDataList;

        private String modularTitle;

        private Builder() {
        }

        public Builder withRecordId(int val) {
            recordId = val;
            return this;
        }

        public Builder withModularId(int val) {
            modularId = val;
            return this;
        }

        public Builder withModularType(int val) {
            modularType = val;
            return this;
        }

        public Builder withModularStyle(int val) {
            modularStyle = val;
            return this;
        }

        public Builder withModularDataList(String val) {
            modularDataList = val;
            return this;
        }

        public Builder withModularTitle(String val) {
            modularTitle = val;
            return this;
        }


        public MonthlyRecommendModel build() {
            return new MonthlyRecommendModel(this);
        }
    }

    @Override
    public Class<SalerModel> getInnerListClass() {
        return SalerModel.class;
    }

    /**
     * Parses on first call and reuses the cached list afterwards, as long as parsing produced a
     * non-null list.
     */
    public List<SalerModel> getmRecommendSalerList() {
      return getInnerModelList();
    }

}
