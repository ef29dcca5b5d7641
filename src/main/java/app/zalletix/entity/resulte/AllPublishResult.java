/*
 * Holds one page of product reviews as a list of ListBean rows. Each row carries the reviewer, a
 * rating score, the text, spec notes, the seller's reply and image URLs. Its itemType is stored,
 * not derived, so getItemType returns whatever was last set and not something computed from
 * imgList.
 */
package app.zalletix.entity.resulte;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.util.List;

/**
 * 商品评价列表
 */
public class AllPublishResult {
    /**
     * Stays null until set, so an empty response has to be handled by the caller.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * itemType 0 带图，1 无图（由界面按 imgList 设置）
     */
    public static class ListBean implements MultiItemEntity {
        private String customerName;
        private String customerLogo;
        /** 匿名评价 */
        private boolean isAnonymity;
        private int vipType;
        /**
         * Raw int rating with no range check here.
         */
        private int score;
        private String createTime;
        private String content;
        /** 规格等描述 */
        private String depict;
        /** 商家回复 */
        private String sellerReply;
        /**
         * Can be null as well as empty; both mean the review has no images.
         */
        private List<String> imgList;
        /**
         * Defaults to 0, the value that means images, so a row whose type is never set gets the
         * image layout.
         */
        private int itemType;

        public String getCustomerName() {
            return customerName;
        }

        public void setCustomerName(String customerName) {
            this.customerName = customerName;
        }

        public String getCustomerLogo() {
            return customerLogo;
        }

        public void setCustomerLogo(String customerLogo) {
            this.customerLogo = customerLogo;
        }

        public boolean isAnonymity() {
            return isAnonymity;
        }

        public void setAnonymity(boolean isAnonymity) {
            this.isAnonymity = isAnonymity;
        }

        public int getVipType() {
            return vipType;
        }

        public void setVipType(int vipType) {
            this.vipType = vipType;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getDepict() {
            return depict;
        }

        public void setDepict(String depict) {
            this.depict = depict;
        }

        public String getSellerReply() {
            return sellerReply;
        }

        public void setSellerReply(String sellerReply) {
            this.sellerReply = sellerReply;
        }

        public List<String> getImgList() {
            return imgList;
        }

        public void setImgList(List<String> imgList) {
            this.imgList = imgList;
        }

        /**
         * A multi-type list adapter picks the row layout from this value, so it has to be set
         * before the list is shown.
         */
        public int getItemType() {
            return itemType;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }
    }
}
