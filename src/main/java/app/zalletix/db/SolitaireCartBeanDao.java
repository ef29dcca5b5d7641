/*
 * Maps SolitaireCartBean objects to rows of the SOLITAIRE_CART_BEAN table for greenDAO. Properties
 * fixes each field's ordinal, which is also its column position: createTable declares the columns
 * in that order, bindValues writes statement parameter ordinal+1, and the readers fetch cursor
 * column offset+ordinal. The id column is an AUTOINCREMENT primary key, so an entity inserted with
 * a null id gets its key from SQLite, and updateKeyAfterInsert copies that key back. A change to
 * any column has to be made together in Properties, the create SQL, both bindValues overloads and
 * both readEntity methods.
 */
package app.zalletix.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SOLITAIRE_CART_BEAN".
*/
public class SolitaireCartBeanDao extends AbstractDao<SolitaireCartBean, Long> {

    public static final String TABLENAME = "SOLITAIRE_CART_BEAN";

    /**
     * Properties of entity SolitaireCartBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Only Id is flagged as primary key, and its column is named _id rather than following the
         * upper-case naming of the other columns.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserId = new Property(1, String.class, "userId", false, "USER_ID");
        public final static Property StoreId = new Property(2, String.class, "storeId", false, "STORE_ID");
        public final static Property PageId = new Property(3, Long.class, "pageId", false, "PAGE_ID");
        public final static Property Quantity = new Property(4, Long.class, "quantity", false, "QUANTITY");
        public final static Property StoreCommodityId = new Property(5, Long.class, "storeCommodityId", false, "STORE_COMMODITY_ID");
        public final static Property ShopInfo = new Property(6, String.class, "shopInfo", false, "SHOP_INFO");
    }


    public SolitaireCartBeanDao(DaoConfig config) {
        super(config);
    }
    
    public SolitaireCartBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it on
        // an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"SOLITAIRE_CART_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"USER_ID\" TEXT," + // 1: userId
                "\"STORE_ID\" TEXT," + // 2: storeId
                "\"PAGE_ID\" INTEGER," + // 3: pageId
                "\"QUANTITY\" INTEGER," + // 4: quantity
                "\"STORE_COMMODITY_ID\" INTEGER," + // 5: storeCommodityId
                "\"SHOP_INFO\" TEXT);"); // 6: shopInfo
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SOLITAIRE_CART_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SolitaireCartBean entity) {
        // Clearing first resets every parameter to NULL, so a null field, which is skipped below,
        // is stored as NULL instead of keeping a value bound for an earlier entity. Parameter
        // numbers are 1-based, one above the Properties ordinal.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 NULL, which lets SQLite choose the next key on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }
 
        String storeId = entity.getStoreId();
        if (storeId != null) {
            stmt.bindString(3, storeId);
        }
 
        Long pageId = entity.getPageId();
        if (pageId != null) {
            stmt.bindLong(4, pageId);
        }
 
        Long quantity = entity.getQuantity();
        if (quantity != null) {
            stmt.bindLong(5, quantity);
        }
 
        Long storeCommodityId = entity.getStoreCommodityId();
        if (storeCommodityId != null) {
            stmt.bindLong(6, storeCommodityId);
        }
 
        String shopInfo = entity.getShopInfo();
        if (shopInfo != null) {
            stmt.bindString(7, shopInfo);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SolitaireCartBean entity) {
        // Same binding as the DatabaseStatement overload but for the platform SQLiteStatement;
        // both must keep the same parameter order.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }
 
        String storeId = entity.getStoreId();
        if (storeId != null) {
            stmt.bindString(3, storeId);
        }
 
        Long pageId = entity.getPageId();
        if (pageId != null) {
            stmt.bindLong(4, pageId);
        }
 
        Long quantity = entity.getQuantity();
        if (quantity != null) {
            stmt.bindLong(5, quantity);
        }
 
        Long storeCommodityId = entity.getStoreCommodityId();
        if (storeCommodityId != null) {
            stmt.bindLong(6, storeCommodityId);
        }
 
        String shopInfo = entity.getShopInfo();
        if (shopInfo != null) {
            stmt.bindString(7, shopInfo);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row, and the key is the first
        // of them.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public SolitaireCartBean readEntity(Cursor cursor, int offset) {
        // isNull is checked before each read so a NULL column becomes a null field; for the Long
        // columns this keeps NULL apart from a stored 0.
        SolitaireCartBean entity = new SolitaireCartBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // storeId
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // pageId
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // quantity
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // storeCommodityId
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // shopInfo
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SolitaireCartBean entity, int offset) {
        // Fills an existing instance instead of creating one, with the same column order and NULL
        // handling as the constructor-based readEntity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setStoreId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPageId(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setQuantity(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setStoreCommodityId(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setShopInfo(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(SolitaireCartBean entity, long rowId) {
        // rowId is the SQLite rowid of the new row, which for an INTEGER PRIMARY KEY column is the
        // _id itself. For example, inserting with a null id when the largest id ever used is 7
        // gives rowId 8, which is stored into the entity and returned as its key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(SolitaireCartBean entity) {
        // A null entity yields a null key here, whereas hasKey dereferences its argument and needs
        // a non-null entity.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(SolitaireCartBean entity) {
        // True once the entity has an id, whether the caller set it or it was written back after
        // insert.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
