/*
 * Models a three-level product category tree behind IGoodsLevelModel. The bean holds the
 * first-level list, each FirstLevelList holds SecondLevelList entries, and each of those holds
 * ThirdLevelList leaves. Every level returns a fixed level number and answers its child count and
 * third-level flag from its own data. Parent links are set through setParent, not parsed from the
 * data. A third-level node's setParent reads its parent's parent, so the second-level node must
 * get its parent first.
 */
package app.zalletix.model.javabean.productList;

import app.zalletix.model.javabean.IGoodsLevelModel;

import com.u1city.androidframe.common.collection.NumberParser;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GoodsClassBean implements Serializable {
	private List<FirstLevelList> firstLevelList;
	/**
	 * Returns a wildcard list so subclasses such as AgeGoodsClassBean can return their own node
	 * lists.
	 */
	public List<? extends IGoodsLevelModel> getLeftBeen(){
		return firstLevelList;
	}
	public void setLeftBeen(List<FirstLevelList> firstLevelList){
		this.firstLevelList = firstLevelList;
	}
	
	@Override
	public String toString() {
		return "GoodsClassBean{" +
				"firstLevelList=" + firstLevelList +
				'}';
	}




	/**
	 * Top-level node. getLevel is fixed at 1, getParentId returns null and setParentId does
	 * nothing; subclasses may override these.
	 */
	public static class FirstLevelList implements IGoodsLevelModel {
		/** 
		 * 总数
		 * 
		 */ 
		private String total;

		/** 
		 * 一级名字
		 *
		 */
		private String firstLevelName;

		/**
		 * 是否有三级列表
		 *
		 */
		protected String isThirdLevel;


		/**
		 * Also served through getPicUrl, so the first level's picture is its banner.
		 */
		private String bannerUrl;


		/** 
		 * 一级ID
		 *
		 */
		private String firstLevelId;

		/**
		 * 位置
		 */
		private int position;

		/**
		 * Flag that the caller can set; isShowThree also forces it to true when the data reports a
		 * third level.
		 */
		private boolean isShowThree;

        /** 
         * 二级列表集合
         *
         */
		private List<SecondLevelList> secondLevelList;

        /**
         * 分类类型
         */
        private String categoryType;

		/**
		 * Protected, so subclasses such as AgeGoodsClassBean inherit the raw link and
		 * advertisement strings.
		 */
		protected String linkId;
		protected String advertisementType;

		public String getBannerUrl() {
			return bannerUrl;
		}

		public void setBannerUrl(String bannerUrl) {
			this.bannerUrl = bannerUrl;
		}

		@Override
		public int getAdvertisementType() {
			// The advertisement type arrives as a string and is parsed to int on every call.
			return NumberParser.toInt(advertisementType);
		}

		public void setAdvertisementType(String advertisementType) {
			this.advertisementType = advertisementType;
		}

		@Override
		public String getLinkId() {
			return linkId;
		}

		public void setLinkId(String linkId) {
			this.linkId = linkId;
		}

		@Override
		public List<? extends IGoodsLevelModel> getChildren() {
			return secondLevelList;
		}

		@Override
		public String getParentId() {
			return null;
		}

		/**
		 * Ignored on purpose, so getParentId stays null for first-level nodes.
		 */
		@Override
		public void setParentId(String parentId) {
		}

		@Override
		public int getLevel() {
			return 1;
		}

		@Override
		public String getLevelName() {
			return firstLevelName;
		}

		@Override
		public String getLevelId() {
			return firstLevelId;
		}

		@Override
		public String getPicUrl() {
			return bannerUrl;
		}

		@Override
		public int getCategoryType() {
			return NumberParser.toInt(categoryType);
		}

		public void setCategoryType(String categoryType) {
			this.categoryType = categoryType;
		}

		/**
		 * Once getIsThirdLevel returns 1 the stored flag is latched to true. A later
		 * setShowThree(false) is then overwritten on the next read. Otherwise the stored flag is
		 * returned unchanged.
		 */
		@Override
		public boolean isShowThree() {
			if(getIsThirdLevel() == 1){
				isShowThree = true;
			}
			return isShowThree;
		}

		@Override
		public void setShowThree(boolean isShowThree) {
			this.isShowThree = isShowThree;
		}

		@Override
		public int getPosition() {
			return position;
		}

		@Override
		public void setPosition(int position) {
			this.position = position;
		}

		public String getFirstLevelId() {
			return firstLevelId;
		}

		public void setFirstLevelId(String firstLevelId) {
			this.firstLevelId = firstLevelId;
		}

		@Override
		public String getTotal() {
			return total;
		}

		public void setTotal(String total) {
			this.total = total;
		}

		public String getFirstLevelName() {
			return firstLevelName;
		}

		public void setFirstLevelName(String firstLevelName) {
			this.firstLevelName = firstLevelName;
		}

		/**
		 * Parses the raw isThirdLevel string; AgeFirstList overrides this for levels other than 1.
		 */
		@Override
		public int getIsThirdLevel() {
			return NumberParser.toInt(isThirdLevel);
		}

		/**
		 * Stored for every node but returned only when getLevel is not 1.
		 */
		private IGoodsLevelModel mParent;

		@Override
		public void setParent(IGoodsLevelModel parent) {
			mParent = parent;
		}

		@Override
		public IGoodsLevelModel getParent() {
			// Uses the overridable getLevel. Here it always returns null, but an AgeFirstList with
			// typeLevel 2 or 3 returns the stored parent.
			return getLevel() == 1 ? null : mParent;
		}

		public void setIsThirdLevel(String isThirdLevel) {
			this.isThirdLevel = isThirdLevel;
		}

		public List<? extends IGoodsLevelModel> getSecondLevelList() {
			return secondLevelList;
		}

		public void setSecondLevelList(List<SecondLevelList> secondLevelList) {
			this.secondLevelList = secondLevelList;
		}

		@Override
		public String toString() {
			return "GoodsClassBean.FirstLevelList{" +
					"total='" + total + '\'' +
					", firstLevelName='" + firstLevelName + '\'' +
					", isThirdLevel='" + isThirdLevel + '\'' +
					", firstLevelId='" + firstLevelId + '\'' +
					", position=" + position +
					", isShowThree=" + isShowThree +
					", secondLevelList=" + secondLevelList +
					", categoryType='" + categoryType + '\'' +
					'}';
		}

		@Override
		public int getChildrenCount() {
			// Returns 0 for a null list instead of failing.
			return secondLevelList != null ? secondLevelList.size() : 0;
		}
	}

    /**
     * 二级分类数据model
     */
    public static class SecondLevelList implements IGoodsLevelModel{
		/**
		 * 上级（一级）分类
		 */
		private IGoodsLevelModel firstLevelList;

		/** 
		 * 三级列表
		 *
		 */
		private List<ThirdLevelList> thirdLevelList;
		/**
		 * 二级名字
		 *
		 */
		private String secondLevelName;
		/**
		 * 二级ID
		 *
		 */
		private String secondLevelId;
        /**
         * Filled by setParent from the parent's level id, or set directly through setParentId.
         */
        private String parentId;

        /**
         * 分类类型
         */
        private String categoryType;

        /** 
         * 总数
         * 
         */ 
        private String total;
        /**
         * 图片
         *
         */
        private String picUrl;
		@Override
		public int getCategoryType() {
			return NumberParser.toInt(categoryType);
		}

		@Override
		public int getIsThirdLevel() {
			// Derived from the data: 1 when at least one third-level entry exists, otherwise 0.
			// The stored total is not consulted.
			return (thirdLevelList != null && thirdLevelList.size() > 0) ? 1 : 0;
		}

		/**
		 * Stores the parent and copies its level id into parentId. A null parent throws a
		 * NullPointerException at getLevelId.
		 */
		@Override
		public void setParent(IGoodsLevelModel parent) {
			firstLevelList = parent;
			parentId = parent.getLevelId();
		}

		@Override
		public IGoodsLevelModel getParent() {
			return firstLevelList;
		}

		public void setCategoryType(String categoryType) {
            this.categoryType = categoryType;
        }
        public String getSecondLevelId() {
			return secondLevelId;
		}

		public void setSecondLevelId(String secondLevelId) {
			this.secondLevelId = secondLevelId;
		}

		@Override
		public int getChildrenCount() {
			return thirdLevelList == null ? 0 : thirdLevelList.size();
		}

		/**
		 * No-op; isShowThree is computed from thirdLevelList instead.
		 */
		@Override
		public void setShowThree(boolean isShowThree) {

		}

		@Override
		public boolean isShowThree() {
			// Follows the same rule as getIsThirdLevel: true only for a non-empty third-level
			// list.
			return thirdLevelList != null && thirdLevelList.size() > 0 ? true : false;
		}

		@Override
		public void setPosition(int position) {

		}

		/**
		 * Second-level nodes keep no position, so this always returns 0 and setPosition does
		 * nothing.
		 */
		@Override
		public int getPosition() {
			return 0;
		}
		
		@Override
		public String getLinkId() {
			return null;
		}

		@Override
		public int getAdvertisementType() {
			return 0;
		}
		@Override
		public String getTotal() {
			return total;
		}

		public void setTotal(String total) {
			this.total = total;
		}

		@Override
		public List<? extends IGoodsLevelModel> getChildren() {
			// Returns a fresh empty list when none is stored, so callers can iterate without a
			// null check. Items added to that list are not kept.
			return thirdLevelList == null ? new ArrayList<ThirdLevelList>() : thirdLevelList;
		}

		@Override
		public String getParentId() {
			return parentId;
		}

		@Override
		public void setParentId(String parentId) {
			this.parentId = parentId;
		}

		@Override
		public int getLevel() {
			return 2;
		}

		@Override
		public String getLevelName() {
			return secondLevelName;
		}

		@Override
		public String getLevelId() {
			return secondLevelId;
		}

		@Override
		public String getPicUrl() {
			return picUrl;
		}

	   public void setPicUrl(String picUrl) {
		this.picUrl = picUrl;
	    }

		public String getSecondLevelName() {
			return secondLevelName;
		}

		public void setSecondLevelName(String secondLevelName) {
			this.secondLevelName = secondLevelName;
		}

		public List<ThirdLevelList> getThirdLevelList() {
			return thirdLevelList;
		}

		public void setThirdLevelList(List<ThirdLevelList> thirdLevelList) {
			this.thirdLevelList = thirdLevelList;
		}

		@Override
		public String toString() {
			return "GoodsClassBean.SecondLevelList{" +
					"total='" + total + '\'' +
					", picUrl='" + picUrl + '\'' +
					", secondLevelName='" + secondLevelName + '\'' +
					", secondLevelId='" + secondLevelId + '\'' +
					", thirdLevelList=" + thirdLevelList +
					", categoryType='" + categoryType + '\'' +
					'}';
		}
	}

    /**
     * 三级分类数据model
     */
    public static class ThirdLevelList implements IGoodsLevelModel{
        /**
         * Parent node. Its id and its own parent's id are copied into the id fields below by
         * setParent.
         */
        private IGoodsLevelModel secondLevelList;

	    private String thirdLevelName;

	    private String thirdLevelId;
        private String parentId;

        /**
         * 分类类型
         */
        private String categoryType;


	    /**
	     * Filled by setParent with the id of the grandparent node.
	     */
	    private String FirstLevelIds;
		/**
		 * 二级id
		 */
	    private String secondLevelIds;

	    /** 
	     * 总数
	     * 
	     */ 
	    private String total;
	    /**
	     * 图片
	     *
	     */
	    private String picUrl;

		@Override
		public int getCategoryType() {
			return NumberParser.toInt(categoryType);
		}

		@Override
		public int getIsThirdLevel() {
			return 0;
		}

		/**
		 * Requires a parent whose getParent is already non-null, meaning that second-level node's
		 * setParent has run; otherwise this throws a NullPointerException. parentId and
		 * secondLevelIds both receive the parent's id, and FirstLevelIds receives the
		 * grandparent's id.
		 */
		@Override
		public void setParent(IGoodsLevelModel parent) {
			secondLevelList = parent;
			parentId = secondLevelList.getLevelId();
			secondLevelIds = secondLevelList.getLevelId();
			FirstLevelIds = secondLevelList.getParent().getLevelId();
		}

		@Override
		public IGoodsLevelModel getParent() {
			return secondLevelList;
		}

		public void setCategoryType(String categoryType) {
			this.categoryType = categoryType;
		}

        public String getFirstLevelIds() {
		return FirstLevelIds;
	    }

	    public void setFirstLevelIds(String firstLevelIds) {
	       FirstLevelIds = firstLevelIds;
	    }

	    public String getSecondLevelIds() {
		    return secondLevelIds;
	    }

	    public void setSecondLevelIds(String secondLevelIds) {
		    this.secondLevelIds = secondLevelIds;
	    }

	    @Override
	    public int getChildrenCount() {
		    // getChildren always returns a new empty list here, so this is always 0.
		    return getChildren() == null ? 0 : getChildren().size();
	    }

	    @Override
	    public void setShowThree(boolean isShowThree) {
	    }

	    @Override
	    public boolean isShowThree() {
		    return false;
	    }

	    @Override
	    public void setPosition(int position) {

	    }

	    @Override
	    public int getPosition() {
		    return 0;
	    }

	    @Override
	    public String getLinkId() {
		    return null;
	    }

	    @Override
	    public int getAdvertisementType() {
		    return 0;
	    }

	    @Override
	    public String getTotal() {
		    return total;
	    }

		public void setTotal(String total) {
			this.total = total;
		}

		public String getThirdLevelId() {
			return thirdLevelId;
		}

	   public void setThirdLevelId(String thirdLevelId) {
		this.thirdLevelId = thirdLevelId;
	    }

		/**
		 * Reads secondLevelIds, not the parentId field. setParentId and setParent write both
		 * fields, so they stay equal unless setSecondLevelIds is called on its own.
		 */
		@Override
		public String getParentId() {
			return secondLevelIds;
		}

	@Override
	public void setParentId(String parentId) {
		secondLevelIds = parentId;
		this.parentId = parentId;
	}

	@Override
	    public List<? extends IGoodsLevelModel> getChildren() {
		    // Third-level nodes are leaves, so each call returns a new empty list.
		    return new ArrayList<ThirdLevelList>();
	    }

	    @Override
	    public int getLevel() {
		    return 3;
	    }

	    @Override
	    public String getLevelName() {
		    return thirdLevelName;
	    }

	    @Override
	    public String getLevelId() {
		    return thirdLevelId;
	    }

	    @Override
	    public String getPicUrl() {
		    return picUrl;
	    }

	   public void setPicUrl(String picUrl) {
		this.picUrl = picUrl;
	    }

	    public String getThirdLevelName() {
		    return thirdLevelName;
	    }

	    public void setThirdLevelName(String thirdLevelName) {
		    this.thirdLevelName = thirdLevelName;
	    }

		@Override
		public String toString() {
			return "GoodsClassBean.ThirdLevelList{" +
					"thirdLevelId='" + thirdLevelId + '\'' +
					", picUrl='" + picUrl + '\'' +
					", thirdLevelName='" + thirdLevelName + '\'' +
					", total='" + total + '\'' +
					", secondLevelIds='" + secondLevelIds + '\'' +
					", FirstLevelIds='" + FirstLevelIds + '\'' +
					", categoryType='" + categoryType + '\'' +
					'}';
		}
	}
	
}
