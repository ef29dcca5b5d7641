/*
 * A variant of the category tree whose left-hand list comes from ageTypeList instead of the
 * inherited firstLevelList. One node type, AgeFirstList, serves at every depth: its typeLevel
 * field says which level it is, and it nests children of its own type. Child parent ids are not
 * read from the data. getChildren stamps them from this node's ageTypeId, so a child's getParentId
 * is only filled after its parent's children have been requested.
 */
package app.zalletix.model.javabean.productList;

import app.zalletix.model.javabean.IGoodsLevelModel;

import java.util.ArrayList;
import java.util.List;

public class AgeGoodsClassBean extends GoodsClassBean {

    private List<AgeFirstList> ageTypeList;

    @Override
    public List<AgeFirstList> getLeftBeen() {
        return ageTypeList;
    }

    /**
     * A non-static inner class, so each node holds a reference to an enclosing AgeGoodsClassBean.
     * It reuses FirstLevelList's stored parent and its isThirdLevel and advertisement fields, and
     * overrides the getters that depend on level.
     */
    public class AgeFirstList extends GoodsClassBean.FirstLevelList {

        private int typeLevel;
        private String ageTypeId;
        private String name;
        private String picUrl;
        private String taxRate;
        private String parentAgeTypeId;
        private List<AgeFirstList> children;

        @Override
        public String getTotal() {
            // Derived from the children list instead of a stored total. For example, 3 children
            // gives "3", and a null list gives "0".
            return children == null ? "0" : "" + children.size();
        }

        @Override
        public String getFirstLevelName() {
            return name;
        }

        @Override
        public List<? extends IGoodsLevelModel> getChildren() {
            // Reading the children has side effects. Every child gets this node's ageTypeId as its
            // parent id. A null or empty list is replaced by a new empty list stored in the field,
            // so later calls return that same list.
            if (children != null && children.size() > 0) {
                for (AgeFirstList list : children) {
                    list.setParentId(ageTypeId);
                }
            } else {
                children = new ArrayList<>();
            }
            return children;
        }

        @Override
        public String getFirstLevelId() {
            // Only level-one nodes expose a first-level id; nodes at deeper levels return null.
            return typeLevel == 1 ? ageTypeId : null;
        }

        @Override
        public String getParentId() {
            return parentAgeTypeId;
        }

        @Override
        public void setParentId(String parentId) {
            parentAgeTypeId = parentId;
        }

        @Override
        public int getLevel() {
            return typeLevel;
        }

        @Override
        public String getLevelName() {
            return name;
        }

        @Override
        public String getLevelId() {
            return ageTypeId;
        }

        @Override
        public String getPicUrl() {
            return picUrl;
        }

        @Override
        public int getCategoryType() {
            return 0;
        }

        /**
         * Level 1 defers to FirstLevelList, which parses the inherited isThirdLevel string. Level
         * 2 reports 1 when it has at least one child; getChildren here also stamps the children's
         * parent ids. Every other level reports 0.
         */
        @Override
        public int getIsThirdLevel() {
            int mIsThirdLevel = 0;
            if (typeLevel == 1) {
                return super.getIsThirdLevel();
            } else if (typeLevel == 2) {
                if (children != null && getChildren().size() > 0) {
                    mIsThirdLevel = 1;
                }
            }
            return mIsThirdLevel;
        }

        @Override
        public void setParent(IGoodsLevelModel parent) {
            super.setParent(parent);
        }
    }

}
