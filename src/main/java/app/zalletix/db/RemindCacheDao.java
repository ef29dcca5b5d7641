/*
 * Maps RemindCache objects, holding a store id and a date string, to rows of REMIND_CACHE and
 * back. The date goes in and out of a TEXT column unchanged, without parsing. Column positions
 * match across the table definition, the bindings and the cursor reads, and the id key comes from
 * SQLite's row id after an insert.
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
 * DAO for table "REMIND_CACHE".
*/
public class RemindCacheDao extends AbstractDao<RemindCache, Long> {

    public static final String TABLENAME = "REMIND_CACHE";

    /**
     * Properties of entity RemindCache.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal gives the column position: Date, ordinal 2, is bound at parameter 3 and
         * read at offset+2.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property StoreId = new Property(1, String.class, "storeId", false, "STORE_ID");
        public final static Property Date = new Property(2, String.class, "date", false, "DATE");
    }


    public RemindCacheDao(DaoConfig config) {
        super(config);
    }
    
    public RemindCacheDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With true, the statement is CREATE TABLE IF NOT EXISTS "REMIND_CACHE"; with false, an
        // existing table makes it fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"REMIND_CACHE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"STORE_ID\" TEXT," + // 1: storeId
                "\"DATE\" TEXT);"); // 2: date
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Passing false makes the drop fail if REMIND_CACHE is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"REMIND_CACHE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RemindCache entity) {
        // Clears the previous entity's values, because null fields below are skipped and would
        // otherwise keep the old ones.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Binding only a non-null id lets an insert with a null id take a fresh AUTOINCREMENT
            // key.
            stmt.bindLong(1, id);
        }
 
        String storeId = entity.getStoreId();
        if (storeId != null) {
            stmt.bindString(2, storeId);
        }
 
        String date = entity.getDate();
        if (date != null) {
            // The date is bound as the string it is, so comparisons on this column in SQL are text
            // comparisons.
            stmt.bindString(3, date);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, RemindCache entity) {
        // Keep in step with the DatabaseStatement overload: same fields, same indexes.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String storeId = entity.getStoreId();
        if (storeId != null) {
            stmt.bindString(2, storeId);
        }
 
        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(3, date);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public RemindCache readEntity(Cursor cursor, int offset) {
        // NULL columns become null fields. With offset 3, storeId is read from column 4 and date
        // from column 5.
        RemindCache entity = new RemindCache( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // storeId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // date
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, RemindCache entity, int offset) {
        // Overwrites all three fields of the given object, nulls included, from the same positions
        // used when a new object is read.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setStoreId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDate(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(RemindCache entity, long rowId) {
        // Stores the row id SQLite chose as the entity's id and returns it as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(RemindCache entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(RemindCache entity) {
        // Dereferences the entity, so it must be non-null, unlike getKey.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
