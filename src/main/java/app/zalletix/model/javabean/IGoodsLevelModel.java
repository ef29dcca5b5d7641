package app.zalletix.model.javabean;

import java.io.Serializable;
import java.util.List;

/**
 * One node of the three-level goods category tree (first, second and third level of
 * GoodsClassBean and its variants), so the category screens can walk the tree without knowing
 * the concrete class of a level.
 */
public interface IGoodsLevelModel extends Serializable {

    /** 1, 2 or 3. */
    int getLevel();

    String getLevelId();

    String getLevelName();

    String getPicUrl();

    /** Goods count of the node, as sent. */
    String getTotal();

    /** 1 when the node's children have a third level below them. */
    int getIsThirdLevel();

    int getCategoryType();

    /** What the node's banner opens (advertisement type) and its link. */
    int getAdvertisementType();

    String getLinkId();

    /**
     * The levels below this one. The levels declare it as List&lt;? extends IGoodsLevelModel&gt;;
     * the type variable lets a caller take the list as the element type it works with.
     */
    <T extends IGoodsLevelModel> List<T> getChildren();

    int getChildrenCount();

    IGoodsLevelModel getParent();

    void setParent(IGoodsLevelModel parent);

    String getParentId();

    void setParentId(String parentId);

    /** Whether the third level is unfolded in the list. */
    boolean isShowThree();

    void setShowThree(boolean isShowThree);

    /** Position of the node in its list. */
    int getPosition();

    void setPosition(int position);
}
