/*
 * Maps OrderRemarkBean objects, holding a remark text and a save time, to rows of
 * ORDER_REMARK_BEAN and back. The position of each of the three columns is the same in the table
 * definition, the statement bindings and the cursor reads. The id is filled in from SQLite's row
 * id after an insert.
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
 * DAO for table "ORDER_REMARK_BEAN".
*/
public class OrderRemarkBeanDao extends AbstractDao<OrderRemarkBean, Long> {

    public static final String TABLENAME = "ORDER_REMARK_BEAN";

    /**
     * Properties of entity OrderRemarkBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal n is bound at parameter n+1 and read at cursor offset+n. For example, CreateTime
         * with ordinal 2 is bound at 3 and read at offset+2.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Content = new Property(1, String.class, "content", false, "CONTENT");
        public final static Property CreateTime = new Property(2, Long.class, "createTime", false, "CREATE_TIME");
    }


    public OrderRemarkBeanDao(DaoConfig config) {
        super(config);
    }
    
    public OrderRemarkBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The empty string for false makes a plain CREATE TABLE, which fails if ORDER_REMARK_BEAN
        // already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"ORDER_REMARK_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CONTENT\" TEXT," + // 1: content
                "\"CREATE_TIME\" INTEGER);"); // 2: createTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ORDER_REMARK_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, OrderRemarkBean entity) {
        // Clearing first prevents a value bound for an earlier entity from standing in for a field
        // that is null now, since null fields are not bound.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // Leaving the id unbound inserts NULL into the AUTOINCREMENT column, so SQLite chooses the
        // key.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(2, content);
        }
 
        Long createTime = entity.getCreateTime();
        if (createTime != null) {
            // createTime is stored as a plain INTEGER; no unit or conversion is applied here.
            stmt.bindLong(3, createTime);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, OrderRemarkBean entity) {
        // Must bind the same columns at the same indexes as the DatabaseStatement overload above.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(2, content);
        }
 
        Long createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindLong(3, createTime);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public OrderRemarkBean readEntity(Cursor cursor, int offset) {
        // A NULL column becomes null rather than 0. With offset 0, id, content and createTime come
        // from columns 0, 1 and 2.
        OrderRemarkBean entity = new OrderRemarkBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // content
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2) // createTime
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, OrderRemarkBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setContent(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCreateTime(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(OrderRemarkBean entity, long rowId) {
        // Copies the assigned row id into the object, so a later update or delete through this DAO
        // finds the same row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(OrderRemarkBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(OrderRemarkBean entity) {
        // Requires a non-null entity; getKey instead returns null for null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
