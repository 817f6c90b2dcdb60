/*
 * Maps ExternalLinks objects to the EXTERNAL_LINKS SQLite table, with the same six columns as
 * EXTERNAL_LINK. Property ordinal n is cursor column offset+n and bind index n+1, and the CREATE
 * TABLE order must follow the same numbering. GUID doubles as the SQLite row id, so a row inserted
 * without a GUID receives one, and updateKeyAfterInsert writes it into the entity. A cached query,
 * built once, returns all links pointing at a given product GUID.
 */
package cz.jalmevel.lovochemie.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import cz.jalmevel.greendao.EternalDao;

import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.query.Query;
import de.greenrobot.dao.query.QueryBuilder;

import java.util.List;

/** 
 * DAO for table "EXTERNAL_LINKS".
*/
public class ExternalLinksDao extends EternalDao<ExternalLinks, Long> {

    /**
     * createTable and dropTable spell the table name as literals, so renaming it means changing
     * those strings too.
     */
    public static final String TABLENAME = "EXTERNAL_LINKS";

    /**
     * Properties of entity ExternalLinks.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Name = new Property(0, String.class, "name", false, "NAME");
        public final static Property Perex = new Property(1, String.class, "perex", false, "PEREX");
        public final static Property ExternalLinkProductGuid = new Property(2, Long.class, "externalLinkProductGuid", false, "EXTERNAL_LINK_PRODUCT_GUID");
        public final static Property Type = new Property(3, Short.class, "type", false, "TYPE");
        public final static Property Url = new Property(4, String.class, "url", false, "URL");
        /**
         * Guid is the only property flagged as primary key; ordinal 5 means cursor column offset+5
         * and bind index 6.
         */
        public final static Property Guid = new Property(5, Long.class, "guid", true, "GUID");
    };

    /**
     * Lazily created inside synchronized (this) and kept for the DAO's lifetime.
     */
    private Query<ExternalLinks> product_ExternalLinksQuery;

    public ExternalLinksDao(DaoConfig config) {
        super(config);
    }
    
    public ExternalLinksDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // Used for the index as well, so a repeated create with true leaves both the table and the
        // index untouched.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // GUID INTEGER PRIMARY KEY aliases SQLite's row id; EXTERNAL_LINK_PRODUCT_GUID is a plain
        // integer with no foreign-key constraint.
        db.execSQL("CREATE TABLE " + constraint + "'EXTERNAL_LINKS' (" + //
                "'NAME' TEXT," + // 0: name
                "'PEREX' TEXT," + // 1: perex
                "'EXTERNAL_LINK_PRODUCT_GUID' INTEGER," + // 2: externalLinkProductGuid
                "'TYPE' INTEGER," + // 3: type
                "'URL' TEXT," + // 4: url
                "'GUID' INTEGER PRIMARY KEY );"); // 5: guid
        db.execSQL("CREATE INDEX " + constraint + "IDX_EXTERNAL_LINKS_GUID ON EXTERNAL_LINKS" +
                " (GUID);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // In SQLite, dropping a table also drops its indexes, including IDX_EXTERNAL_LINKS_GUID.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'EXTERNAL_LINKS'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, ExternalLinks entity) {
        // Bindings from the previous entity would otherwise stay on the reused statement; after
        // clearing, every field skipped below is written as NULL.
        stmt.clearBindings();
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(1, name);
        }
 
        String perex = entity.getPerex();
        if (perex != null) {
            stmt.bindString(2, perex);
        }
 
        Long externalLinkProductGuid = entity.getExternalLinkProductGuid();
        if (externalLinkProductGuid != null) {
            stmt.bindLong(3, externalLinkProductGuid);
        }
 
        Short type = entity.getType();
        if (type != null) {
            // The Short is widened to long for binding and read back with getShort.
            stmt.bindLong(4, type);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(5, url);
        }
 
        Long guid = entity.getGuid();
        if (guid != null) {
            stmt.bindLong(6, guid);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Fetches just the key without building an entity; offset shifts every read when this
        // entity's columns do not start at column 0.
        return cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5);
    }    

    /** @inheritdoc */
    @Override
    public ExternalLinks readEntity(Cursor cursor, int offset) {
        // Null columns become null fields rather than primitive defaults, so an absent type stays
        // null instead of 0.
        ExternalLinks entity = new ExternalLinks( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // name
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // perex
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // externalLinkProductGuid
            cursor.isNull(offset + 3) ? null : cursor.getShort(offset + 3), // type
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // url
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5) // guid
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ExternalLinks entity, int offset) {
        // Refreshes an existing instance in place, using the same column-to-field mapping as the
        // constructor path.
        entity.setName(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setPerex(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setExternalLinkProductGuid(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setType(cursor.isNull(offset + 3) ? null : cursor.getShort(offset + 3));
        entity.setUrl(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setGuid(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(ExternalLinks entity, long rowId) {
        // Because GUID is the row id, the rowId from the insert equals the stored key.
        entity.setGuid(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(ExternalLinks entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getGuid();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // True since ExternalLinks has setters, which the key write-back and in-place readEntity
        // rely on.
        return true;
    }
    
    /** Internal query to resolve the "externalLinks" to-many relationship of Product. */
    public List<ExternalLinks> _queryProduct_ExternalLinks(Long externalLinkProductGuid) {
        // Only the one-time build is locked; later calls go straight to the per-thread copy.
        synchronized (this) {
            if (product_ExternalLinksQuery == null) {
                QueryBuilder<ExternalLinks> queryBuilder = queryBuilder();
                // eq(null) reserves parameter slot 0, which setParameter fills below.
                queryBuilder.where(Properties.ExternalLinkProductGuid.eq(null));
                product_ExternalLinksQuery = queryBuilder.build();
            }
        }
        // Each thread gets its own query instance, so one thread's parameter cannot leak into
        // another's list().
        Query<ExternalLinks> query = product_ExternalLinksQuery.forCurrentThread();
        query.setParameter(0, externalLinkProductGuid);
        return query.list();
    }

    @Override
	public void deleteCascade(ExternalLinks entity) {
		// Deletes only this row; no related rows elsewhere are removed.
		delete(entity);
	}

}
