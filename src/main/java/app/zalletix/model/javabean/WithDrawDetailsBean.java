/*
 * Empty Serializable item for a multi-type adapter list; every instance reports item type 0.
 */
package app.zalletix.model.javabean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class WithDrawDetailsBean implements Serializable,MultiItemEntity {

    @Override
    public int getItemType() {
        return 0;
    }
}
