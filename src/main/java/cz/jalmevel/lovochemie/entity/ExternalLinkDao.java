/*
 * Maps ExternalLink objects to rows of the EXTERNAL_LINK SQLite table through greenDAO's DAO
 * hooks. Four things must agree: the Properties ordinals, the CREATE TABLE column order, the
 * 1-based bind indices in bindValues and the cursor offsets in the read methods. Column n is
 * property n, bound at index n+1 and read at offset+n. GUID is the primary key, and an insert
 * without one gets the SQLite row id copied back by updateKeyAfterInsert. One lazily built, cached
 * query lists the links whose product GUID equals a given value.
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
 * DAO for table "EXTERNAL_LINK".
*/
public class ExternalLinkDao extends EternalDao<ExternalLink, Long> {

    public static final String TABLENAME = "EXTERNAL_LINK";

    /**
     * Properties of entity ExternalLink.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The first argument is the ordinal, so Name is cursor column offset+0 and bind index 1;
         * the boolean is the primary-key flag, set only on Guid.
         */
        public final static Property Name = new Property(0, String.class, "name", false, "NAME");
        public final static Property Perex = new Property(1, String.class, "perex", false, "PEREX");
        public final static Property ExternalLinkProductGuid = new Property(2, Long.class, "externalLinkProductGuid", false, "EXTERNAL_LINK_PRODUCT_GUID");
        public final static Property Type = new Property(3, Short.class, "type", false, "TYPE");
        public final static Property Url = new Property(4, String.class, "url", false, "URL");
        public final static Property Guid = new Property(5, Long.class, "guid", true, "GUID");
    };

    /**
     * Built on the first call to _queryProduct_ExternalLinks and reused afterwards; its creation
     * is guarded by this DAO's monitor.
     */
    private Query<ExternalLink> product_ExternalLinksQuery;

    public ExternalLinkDao(DaoConfig config) {
        super(config);
    }
    
    public ExternalLinkDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // The same prefix is applied to the index below, so calling with true on an existing
        // database fails on neither the table nor the index.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Declaring GUID as INTEGER PRIMARY KEY makes it SQLite's row id, which is why an insert
        // with a null GUID still gets a key.
        db.execSQL("CREATE TABLE " + constraint + "'EXTERNAL_LINK' (" + //
                "'NAME' TEXT," + // 0: name
                "'PEREX' TEXT," + // 1: perex
                "'EXTERNAL_LINK_PRODUCT_GUID' INTEGER," + // 2: externalLinkProductGuid
                "'TYPE' INTEGER," + // 3: type
                "'URL' TEXT," + // 4: url
                "'GUID' INTEGER PRIMARY KEY );"); // 5: guid
        db.execSQL("CREATE INDEX " + constraint + "IDX_EXTERNAL_LINK_GUID ON EXTERNAL_LINK" +
                " (GUID);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'EXTERNAL_LINK'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, ExternalLink entity) {
        // The compiled statement is reused from one entity to the next, so old bindings are
        // cleared first; a null field then stays unbound and is stored as NULL instead of keeping
        // the previous entity's value.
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
            stmt.bindLong(4, type);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(5, url);
        }
 
        Long guid = entity.getGuid();
        if (guid != null) {
            // Bind index 6 is Guid's ordinal 5 plus one; when guid is null nothing is bound and
            // SQLite assigns the row id on insert.
            stmt.bindLong(6, guid);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column; offset is where this entity's first column sits in the row,
        // so with offset 3 the key comes from column 8.
        return cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5);
    }    

    /** @inheritdoc */
    @Override
    public ExternalLink readEntity(Cursor cursor, int offset) {
        // Each column is checked with isNull first, so a missing value becomes null rather than 0
        // or an empty string.
        ExternalLink entity = new ExternalLink( //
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
    public void readEntity(Cursor cursor, ExternalLink entity, int offset) {
        entity.setName(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setPerex(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setExternalLinkProductGuid(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setType(cursor.isNull(offset + 3) ? null : cursor.getShort(offset + 3));
        entity.setUrl(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setGuid(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(ExternalLink entity, long rowId) {
        // rowId is what SQLite reported for the insert, and because GUID is the row id it is the
        // key the stored row now has.
        entity.setGuid(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(ExternalLink entity) {
        if(entity != null) {
            return entity.getGuid();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // True because ExternalLink has setters, which updateKeyAfterInsert and the in-place
        // readEntity use.
        return true;
    }
    
    /** Internal query to resolve the "externalLinks" to-many relationship of Product. */
    public List<ExternalLink> _queryProduct_ExternalLinks(Long externalLinkProductGuid) {
        synchronized (this) {
            if (product_ExternalLinksQuery == null) {
                QueryBuilder<ExternalLink> queryBuilder = queryBuilder();
                // The null only creates parameter slot 0; each call fills it with the requested
                // product GUID.
                queryBuilder.where(Properties.ExternalLinkProductGuid.eq(null));
                product_ExternalLinksQuery = queryBuilder.build();
            }
        }
        // forCurrentThread hands back this thread's own instance of the cached query, so setting
        // its parameter cannot race with another thread.
        Query<ExternalLink> query = product_ExternalLinksQuery.forCurrentThread();
        query.setParameter(0, externalLinkProductGuid);
        return query.list();
    }

    @Override
	public void deleteCascade(ExternalLink entity) {
		// Removes only this entity's own row; rows in other tables are left as they are.
		delete(entity);
	}

}
