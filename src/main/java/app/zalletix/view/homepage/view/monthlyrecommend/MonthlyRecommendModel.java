/*
 * Holds one trading-area module whose items are SalerModel records, adding a title and a show-more
 * flag to the fields of its base class. Instances come from Builder, either by chaining the with
 * methods or from newBuilder(JSONObject), which reads the module fields out of a parsed fastjson
 * object; build then copies the builder fields into the base setters. The items arrive as the raw
 * modularDataList string and are read back as a list through getmRecommendSalerList.
 */
package app.zalletix.view.homepage.view.monthlyrecommend;

import app.zalletix.view.homepage.tradingAreaModel.SalerModel;
import app.zalletix.view.homepage.tradingAreaModel.TradingAreaBaseModel;

import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;
import java.util.List;

public class MonthlyRecommendModel extends TradingAreaBaseModel<SalerModel> implements Serializable {

    //是否显示查看更多
    protected int isShowMore = -1;
    protected String modularTitle;

    public MonthlyRecommendModel() {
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
     * fastjson's getIntValue yields 0 for a missing or null key, while getString yields null, so
     * an absent modularTitle or modularDataList stays null. The item list is passed on unparsed,
     * as a string.
     */
    public final static Builder newBuilder(JSONObject json) {
        return newBuilder()
                .withRecordId(json.getIntValue("recordId"))
                .withModularId(json.getIntValue("modularId"))
                .withModularType(json.getIntValue("modularType"))
                .withModularStyle(json.getIntValue("modularStyle"))
                .withModularTitle(json.getString("modularTitle"))
                .withModularDataList(json.getString("modularDataList"));
    }

    public String getModularTitle() {
        return modularTitle;
    }

    public void setModularTitle(String modularTitle) {
        this.modularTitle = modularTitle;
    }

    @Override
    public Class<SalerModel> getInnerListClass() {
        return SalerModel.class;
    }

    public List<SalerModel> getmRecommendSalerList() {
        return getInnerModelList();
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

        public Builder withRecordId(int recordId) {
            this.recordId = recordId;
            return this;
        }

        public Builder withModularId(int modularId) {
            this.modularId = modularId;
            return this;
        }

        public Builder withModularType(int modularType) {
            this.modularType = modularType;
            return this;
        }

        public Builder withModularStyle(int modularStyle) {
            this.modularStyle = modularStyle;
            return this;
        }

        public Builder withModularDataList(String modularDataList) {
            this.modularDataList = modularDataList;
            return this;
        }

        public Builder withModularTitle(String modularTitle) {
            this.modularTitle = modularTitle;
            return this;
        }


        public MonthlyRecommendModel build() {
            return new MonthlyRecommendModel(this);
        }


    }

    /**
     * Reached only through Builder.build. It copies all six builder fields, and any field never
     * set on the builder keeps its default of 0 or null.
     */
    private MonthlyRecommendModel(Builder builder) {
        setRecordId(builder.recordId);
        setModularId(builder.modularId);
        setModularType(builder.modularType);
        setModularStyle(builder.modularStyle);
        setModularDataList(builder.modularDataList);
        setModularTitle(builder.modularTitle);
    }
}
