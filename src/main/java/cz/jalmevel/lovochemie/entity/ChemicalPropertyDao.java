/*
 * Maps ChemicalProperty entities to the CHEMICAL_PROPERTY table through greenDAO. The static
 * createTable and dropTable methods handle the schema, bindValues copies an entity's fields into a
 * reused insert or update statement, and the readEntity and readKey variants rebuild entities from
 * a cursor at a given column offset. All of these rely on one fixed column order (name, value,
 * product guid, guid). _queryProduct_ChemicalProperties lazily builds a shared query that lists
 * every property linked to one product guid.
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
 * DAO for table "CHEMICAL_PROPERTY".
*/
public class ChemicalPropertyDao extends EternalDao<ChemicalProperty, Long> {

    /**
     * Table name shared by the DDL below.
     */
    public static final String TABLENAME = "CHEMICAL_PROPERTY";

    /**
     * Properties of entity ChemicalProperty.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinals 0 to 3 fix each column's position in binds and cursors; only Guid is marked as
         * primary key.
         */
        public final static Property Name = new Property(0, String.class, "name", false, "NAME");
        public final static Property Value = new Property(1, String.class, "value", false, "VALUE");
        public final static Property ChemicalPropertyProductGuid = new Property(2, Long.class, "chemicalPropertyProductGuid", false, "CHEMICAL_PROPERTY_PRODUCT_GUID");
        public final static Property Guid = new Property(3, Long.class, "guid", true, "GUID");
    };

    /**
     * Built once on first use and reused by every later call to _queryProduct_ChemicalProperties.
     */
    private Query<ChemicalProperty> product_ChemicalPropertiesQuery;

    public ChemicalPropertyDao(DaoConfig config) {
        super(config);
    }
    
    public ChemicalPropertyDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // The prefix is reused for the index statement, so with ifNotExists both statements
        // tolerate an existing schema.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // GUID INTEGER PRIMARY KEY aliases SQLite's rowid, which updateKeyAfterInsert relies on.
        db.execSQL("CREATE TABLE " + constraint + "'CHEMICAL_PROPERTY' (" + //
                "'NAME' TEXT," + // 0: name
                "'VALUE' TEXT," + // 1: value
                "'CHEMICAL_PROPERTY_PRODUCT_GUID' INTEGER," + // 2: chemicalPropertyProductGuid
                "'GUID' INTEGER PRIMARY KEY );"); // 3: guid
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_CHEMICAL_PROPERTY_GUID ON CHEMICAL_PROPERTY" +
                " (GUID);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'CHEMICAL_PROPERTY'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, ChemicalProperty entity) {
        // The statement is reused, so clearing first makes each skipped null field bind as SQL
        // NULL rather than as the previous entity's value.
        stmt.clearBindings();
 
        String name = entity.getName();
        if (name != null) {
            // Parameter index is ordinal plus one: name (0) binds to 1, value (1) to 2, product
            // guid (2) to 3, guid (3) to 4.
            stmt.bindString(1, name);
        }
 
        String value = entity.getValue();
        if (value != null) {
            stmt.bindString(2, value);
        }
 
        Long chemicalPropertyProductGuid = entity.getChemicalPropertyProductGuid();
        if (chemicalPropertyProductGuid != null) {
            stmt.bindLong(3, chemicalPropertyProductGuid);
        }
 
        Long guid = entity.getGuid();
        if (guid != null) {
            stmt.bindLong(4, guid);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset + 3; a NULL column yields a null key.
        return cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3);
    }    

    /** @inheritdoc */
    @Override
    public ChemicalProperty readEntity(Cursor cursor, int offset) {
        // Each isNull check keeps SQL NULL as null; a product guid column holding NULL gives an
        // unlinked property rather than guid 0.
        ChemicalProperty entity = new ChemicalProperty( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // name
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // value
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // chemicalPropertyProductGuid
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3) // guid
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ChemicalProperty entity, int offset) {
        // Overwrites every field of an existing instance, guid included, so it matches the row
        // exactly.
        entity.setName(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setValue(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setChemicalPropertyProductGuid(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setGuid(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(ChemicalProperty entity, long rowId) {
        // The rowId SQLite returns is the GUID value itself because of the rowid alias, so it
        // becomes the entity's key.
        entity.setGuid(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(ChemicalProperty entity) {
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
    
    /** Internal query to resolve the "chemicalProperties" to-many relationship of Product. */
    public List<ChemicalProperty> _queryProduct_ChemicalProperties(Long chemicalPropertyProductGuid) {
        synchronized (this) {
            // The null check is inside the lock, so concurrent first callers build the query only
            // once.
            if (product_ChemicalPropertiesQuery == null) {
                QueryBuilder<ChemicalProperty> queryBuilder = queryBuilder();
                // eq(null) reserves parameter 0; each call binds the real product guid there.
                queryBuilder.where(Properties.ChemicalPropertyProductGuid.eq(null));
                product_ChemicalPropertiesQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives a per-thread copy, so binding the product guid, for example 5,
        // lists the rows whose CHEMICAL_PROPERTY_PRODUCT_GUID is 5 without affecting other
        // threads.
        Query<ChemicalProperty> query = product_ChemicalPropertiesQuery.forCurrentThread();
        query.setParameter(0, chemicalPropertyProductGuid);
        return query.list();
    }

    @Override
    public void deleteCascade(ChemicalProperty entity) {
        // A chemical property has no dependents of its own, so the cascade deletes only this row.
        delete(entity);
    }

}
