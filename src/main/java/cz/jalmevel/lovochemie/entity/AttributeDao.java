/*
 * Maps Attribute entities to the ATTRIBUTE SQLite table through greenDAO. The static createTable
 * and dropTable methods manage the schema, bindValues writes an entity's four fields into a reused
 * statement, and readEntity and readKey rebuild them from a cursor column by column. Column
 * position is the contract they share: the Properties ordinals, the CREATE TABLE order, the bind
 * indexes (ordinal plus one) and the cursor offsets must all agree.
 * _queryApplicationRate_Attributes lazily builds one query that selects rows by their
 * application-rate link and reuses it on each thread.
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
 * DAO for table "ATTRIBUTE".
*/
public class AttributeDao extends EternalDao<Attribute, Long> {

    public static final String TABLENAME = "ATTRIBUTE";

    /**
     * Properties of entity Attribute.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinals 0 to 3 fix each column's position; GUID is the only property flagged as primary
         * key, so greenDAO keys entities by it.
         */
        public final static Property Name = new Property(0, String.class, "name", false, "NAME");
        public final static Property StringValue = new Property(1, String.class, "stringValue", false, "STRING_VALUE");
        public final static Property AttributeApplicationRateGuid = new Property(2, Long.class, "attributeApplicationRateGuid", false, "ATTRIBUTE_APPLICATION_RATE_GUID");
        public final static Property Guid = new Property(3, Long.class, "guid", true, "GUID");
    };

    /**
     * Built on first use by _queryApplicationRate_Attributes and then shared; creation is guarded
     * by synchronizing on the DAO.
     */
    private Query<Attribute> applicationRate_AttributesQuery;

    public AttributeDao(DaoConfig config) {
        super(config);
    }
    
    public AttributeDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // The same prefix is reused for the index statement, so with ifNotExists both statements
        // can run against an existing schema without error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // GUID INTEGER PRIMARY KEY makes the column SQLite's rowid alias, which is why
        // updateKeyAfterInsert can copy the insert's rowId into guid.
        db.execSQL("CREATE TABLE " + constraint + "'ATTRIBUTE' (" + //
                "'NAME' TEXT," + // 0: name
                "'STRING_VALUE' TEXT," + // 1: stringValue
                "'ATTRIBUTE_APPLICATION_RATE_GUID' INTEGER," + // 2: attributeApplicationRateGuid
                "'GUID' INTEGER PRIMARY KEY );"); // 3: guid
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_ATTRIBUTE_GUID ON ATTRIBUTE" +
                " (GUID);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'ATTRIBUTE'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, Attribute entity) {
        // The statement is reused across entities, so clearing first makes every skipped null
        // field bind as SQL NULL instead of the previous entity's value.
        stmt.clearBindings();
 
        String name = entity.getName();
        if (name != null) {
            // The bind index is the Property ordinal plus one: name (ordinal 0) goes to parameter
            // 1 and guid (ordinal 3) to parameter 4.
            stmt.bindString(1, name);
        }
 
        String stringValue = entity.getStringValue();
        if (stringValue != null) {
            stmt.bindString(2, stringValue);
        }
 
        Long attributeApplicationRateGuid = entity.getAttributeApplicationRateGuid();
        if (attributeApplicationRateGuid != null) {
            stmt.bindLong(3, attributeApplicationRateGuid);
        }
 
        Long guid = entity.getGuid();
        if (guid != null) {
            stmt.bindLong(4, guid);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor, so the key is read at offset
        // + 3; a NULL column yields a null key.
        return cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3);
    }    

    /** @inheritdoc */
    @Override
    public Attribute readEntity(Cursor cursor, int offset) {
        // Column offset + n feeds the constructor argument for ordinal n; the isNull checks keep
        // SQL NULL as null rather than 0.
        Attribute entity = new Attribute( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // name
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // stringValue
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // attributeApplicationRateGuid
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3) // guid
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Attribute entity, int offset) {
        // Overwrites every field of an existing instance, guid included, so the object mirrors the
        // row exactly.
        entity.setName(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setStringValue(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAttributeApplicationRateGuid(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setGuid(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(Attribute entity, long rowId) {
        // Because GUID aliases the rowid, the row id SQLite returns is the key; for example, if an
        // insert with a null guid gets row 7, getGuid() then returns 7.
        entity.setGuid(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Attribute entity) {
        // A null entity yields a null key rather than an exception.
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
    
    /** Internal query to resolve the "attributes" to-many relationship of ApplicationRate. */
    public List<Attribute> _queryApplicationRate_Attributes(Long attributeApplicationRateGuid) {
        synchronized (this) {
            // The null check sits inside the lock, so concurrent first callers build the query
            // only once.
            if (applicationRate_AttributesQuery == null) {
                QueryBuilder<Attribute> queryBuilder = queryBuilder();
                // eq(null) is only a placeholder; the real value is bound on each call at
                // parameter index 0.
                queryBuilder.where(Properties.AttributeApplicationRateGuid.eq(null));
                applicationRate_AttributesQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns a per-thread copy, so setting the parameter here does not
        // disturb callers on other threads that use the shared query.
        Query<Attribute> query = applicationRate_AttributesQuery.forCurrentThread();
        query.setParameter(0, attributeApplicationRateGuid);
        return query.list();
    }

    @Override
    public void deleteCascade(Attribute entity) {
        // No dependents are unbound or removed; only this attribute's own row is deleted.
        delete(entity);
    }

}
