/*
 * Maps Content objects to rows of the SQLite CONTENT table, which has two columns:
 * UPDATE_CONTENT_URL at position 0 and the GUID primary key at position 1. These positions are
 * shared by Properties, the CREATE statement, the 1-based statement bindings and the cursor
 * offsets, so they must stay in step. An entity inserted without a guid receives the row id SQLite
 * assigns through updateKeyAfterInsert.
 */
package cz.jalmevel.lovochemie.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import cz.jalmevel.greendao.EternalDao;

import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "CONTENT".
*/
public class ContentDao extends EternalDao<Content, Long> {

    public static final String TABLENAME = "CONTENT";

    /**
     * Properties of entity Content.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 is the first column of the table and the first cursor offset, and is bound at
         * statement index 1.
         */
        public final static Property UpdateContentUrl = new Property(0, String.class, "updateContentUrl", false, "UPDATE_CONTENT_URL");
        public final static Property Guid = new Property(1, Long.class, "guid", true, "GUID");
    };

    public ContentDao(DaoConfig config) {
        super(config);
    }
    
    public ContentDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // Applied to both the table and the index statement, so with false a repeated call fails
        // on the existing objects.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'CONTENT' (" + //
                "'UPDATE_CONTENT_URL' TEXT," + // 0: updateContentUrl
                "'GUID' INTEGER PRIMARY KEY );"); // 1: guid
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_CONTENT_GUID ON CONTENT" +
                " (GUID);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, a missing table raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'CONTENT'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, Content entity) {
        // Clears values left from a previous entity, so a null field below is stored as NULL.
        stmt.clearBindings();
 
        String updateContentUrl = entity.getUpdateContentUrl();
        if (updateContentUrl != null) {
            stmt.bindString(1, updateContentUrl);
        }
 
        Long guid = entity.getGuid();
        if (guid != null) {
            // An unbound guid lets SQLite choose the row id for the INTEGER PRIMARY KEY on insert.
            stmt.bindLong(2, guid);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // GUID is the second column, at offset + 1 from where this entity starts in the row.
        return cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1);
    }    

    /** @inheritdoc */
    @Override
    public Content readEntity(Cursor cursor, int offset) {
        // A null column gives a null field, not an empty string or 0.
        Content entity = new Content( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // updateContentUrl
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1) // guid
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Content entity, int offset) {
        entity.setUpdateContentUrl(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        // Refreshes an existing instance in place with the same mapping as the constructor-based
        // overload.
        entity.setGuid(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(Content entity, long rowId) {
        // Writes the id SQLite chose back into the entity, so later updates and deletes address
        // the inserted row.
        entity.setGuid(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Content entity) {
        // A null entity yields a null key.
        if(entity != null) {
            return entity.getGuid();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        return true;
    }
    
    @Override
    public void deleteCascade(Content entity) {
        // Removes only this row.
        delete(entity);
    }

}
