/*
 * Holds one product SKU's fields as raw strings and converts them when read. Counts are parsed to
 * int through NumberParser. The sale, member and group prices are parsed to double and formatted
 * to two decimals by one DecimalFormat that the bean keeps. The bean is Serializable, but the
 * formatter is transient, so readObject rebuilds it after deserialization.
 */
package app.zalletix.model.javabean.productDetail;

import com.u1city.androidframe.common.collection.NumberParser;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.text.DecimalFormat;

public class ProSkuItemInfoBean implements Serializable {

	/**
	 * 单品ID
	 */
	private String skuId;

	/**
	 * 规格数量
	 */
	private String quantity;
	/**
	 * 商品的销售价
	 */
	private String price = "0.00";

	/**
	 * 商品的会员价
	 */
	private String memberPrice = "0.00";

	/**
	 * 商品的限购数量
	 */
	private String limitQuantity;
    /**
     * 会员等级名称
     */
    public String levelName;
    /**活动标签
     *
     */
    private String isPromotion;
    /**
     * 规格图片
     */
    private String picUrl;

    /**团购价
     *
     */
    private String groupPrice;


	/**
	 * Transient, so the formatter is not written out. Deserialization skips field initializers and
	 * leaves this null, so readObject must recreate it or every price getter would fail on a null
	 * formatter.
	 */
	private transient DecimalFormat df = new DecimalFormat("0.00");

	/**
	 * Restores the ordinary fields first, then rebuilds the transient formatter with the same
	 * "0.00" pattern the initializer uses.
	 */
	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		in.defaultReadObject();
		df = new DecimalFormat("0.00");
	}

	public String getSkuId() {
		return skuId;
	}

	public void setSkuId(String skuId) {
		this.skuId = skuId;
	}

	public int getQuantity() {
		return NumberParser.toInt(quantity);
	}
	
	public void setQuantity(String quantity) {
		this.quantity = quantity;
	}
	
	/**
	 * Example: price "12.5" parses to 12.5 and is returned as "12.50". Because price starts as
	 * "0.00", a bean whose price was never set still formats to "0.00".
	 */
	public String getPrice() {
		return df.format(NumberParser.toDouble(price));
	}
	public void setPrice(String price) {
		this.price = price;
	}
	public String getMemberPrice() {
		return df.format(NumberParser.toDouble(memberPrice));
	}
	public void setMemberPrice(String memberPrice) {
		this.memberPrice = memberPrice;
	}
	public int getLimitQuantity() {
		return NumberParser.toInt(limitQuantity);
	}
	public void setLimitQuantity(String limitQuantity) {
		this.limitQuantity = limitQuantity;
	}
    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }
    public int getIsPromotion() {
        // Unlike the other int getters, this one passes 0 as an explicit fallback value.
        return NumberParser.toIntOrDefault(0,isPromotion);
    }

    public void setIsPromotion(String isPromotion) {
        this.isPromotion = isPromotion;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getGroupPrice() {
        // groupPrice has no initializer, unlike price and memberPrice, so it is parsed with 0.0 as
        // an explicit fallback; that fallback formats to "0.00".
        return df.format(NumberParser.toDoubleOrDefault(0.0,groupPrice));
    }

    public void setGroupPrice(String groupPrice) {
        this.groupPrice = groupPrice;
    }
}
