/*
 * Holds brand listings grouped by category. The outer bean carries a total count, a brand-name
 * display flag string, and a list of GoodsBrandBean groups. Each group carries a category id and
 * name, a brand count, a show-more flag and its BrandList entries. Only the outer total is
 * converted, to int. Every other value is returned as stored.
 */
package app.zalletix.model.javabean.productList;

import com.u1city.androidframe.common.collection.NumberParser;

import java.util.List;

public class GoodsClassBrandBean {
	private List<GoodsBrandBean> brandClassList;

	private String total;

	private String isShowBrandName;
	
	/**
	 * Parsed from the stored string on every call.
	 */
	public int getTotal() {
		return NumberParser.toInt(total);
	}

	public void setTotal(String total) {
		this.total = total;
	}

	public List<GoodsBrandBean> getBrandClassList() {
		return brandClassList;
	}

	public void setBrandClassList(List<GoodsBrandBean> brandClassList) {
		this.brandClassList = brandClassList;
	}

	public String getIsShowBrandName() {
		return isShowBrandName;
	}

	public void setIsShowBrandName(String isShowBrandName) {
		this.isShowBrandName = isShowBrandName;
	}

	/**
	 * A non-static inner class, so each group holds a reference to an enclosing
	 * GoodsClassBrandBean instance.
	 */
	public class GoodsBrandBean {
		/**
		 * 品牌list
		 */
		private List<BrandList> brandList;
		/**
		 * 品牌数目
		 */
		private String brandTotal;
		/**
		 * Kept and returned as a raw string; nothing in this bean interprets it.
		 */
		private String isShowMore;
		/**
		 * 品类id
		 */
		private String brandClassId;
		/**
		 * 品类
		 */
		private String brandClassName;
		public List<BrandList> getBrandList() {
			return brandList;
		}

		public void setBrandList(List<BrandList> brandList) {
			this.brandList = brandList;
		}

		public String getBrandTotal() {
			return brandTotal;
		}

		public void setBrandTotal(String brandTotal) {
			this.brandTotal = brandTotal;
		}

		public String getBrandClassId() {
			return brandClassId;
		}

		public void setBrandClassId(String brandClassId) {
			this.brandClassId = brandClassId;
		}

		public String getBrandClassName() {
			return brandClassName;
		}

		public void setBrandClassName(String brandClassName) {
			this.brandClassName = brandClassName;
		}

		public String getIsShowMore() {
			return isShowMore;
		}

		public void setIsShowMore(String isShowMore) {
			this.isShowMore = isShowMore;
		}

		/**
		 * Also non-static, so each brand entry is tied to an enclosing GoodsBrandBean instance.
		 */
		public class BrandList {
			/**
			 * Raw string returned unchanged; no conversion is done here.
			 */
			private String showMore;
			/**
			 * 上级品牌分类id
			 */
			private String firstClassId;
			private String otherTag;
			/**
			 * 品牌位置
			 */
			private int position;
			/**
			 * 品牌Id
			 */
			private String brandId;
			/**
			 * 品牌名字
			 *
			 */
			private String brandName;
			/**
			 * 品牌头像
			 *
			 */
			private String brandLogo;

			public String getShowMore() {
				return showMore;
			}

			public void setShowMore(String showMore) {
				this.showMore = showMore;
			}

			public String getFirstClassId() {
				return firstClassId;
			}

			public void setFirstClassId(String firstClassId) {
				this.firstClassId = firstClassId;
			}

			public String getOtherTag() {
				return otherTag;
			}

			public void setOtherTag(String otherTag) {
				this.otherTag = otherTag;
			}

			public int getPosition() {
				return position;
			}

			public void setPosition(int position) {
				this.position = position;
			}

			public String getBrandId() {
				return brandId;
			}

			public void setBrandId(String brandId) {
				this.brandId = brandId;
			}

			public String getBrandName() {
				return brandName;
			}

			public void setBrandName(String brandName) {
				this.brandName = brandName;
			}

			public String getBrandLogo() {
				return brandLogo;
			}

			public void setBrandLogo(String brandLogo) {
				this.brandLogo = brandLogo;
			}

		}
	}
}
