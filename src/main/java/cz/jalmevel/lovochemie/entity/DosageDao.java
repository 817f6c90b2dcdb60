/*
 * Maps Dosage objects to the DOSAGE table. It creates and drops the table, writes an entity's
 * fields into a prepared statement, reads rows back from a cursor, and looks up dosages by the
 * guid of their product. Column positions are shared by Properties, the CREATE statement,
 * bindValues and the cursor readers, so all four must change together. GUID is the primary key,
 * and after an insert the row id becomes the entity's guid.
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
 * DAO for table "DOSAGE".
*/
public class DosageDao extends EternalDao<Dosage, Long> {

    public static final String TABLENAME = "DOSAGE";

    /**
     * Properties of entity Dosage.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The first argument is the column position used for cursor offsets; true in the fourth
         * argument marks the primary key, which here is only Guid.
         */
        public final static Property Name = new Property(0, String.class, "name", false, "NAME");
        public final static Property Value = new Property(1, String.class, "value", false, "VALUE");
        public final static Property DosageProductGuid = new Property(2, Long.class, "dosageProductGuid", false, "DOSAGE_PRODUCT_GUID");
        public final static Property Guid = new Property(3, Long.class, "guid", true, "GUID");
    }

    private Query<Dosage> product_DosagesQuery;

    public DosageDao(DaoConfig config) {
        super(config);
    }
    
    public DosageDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // GUID declared INTEGER PRIMARY KEY becomes SQLite's rowid, which is why
        // updateKeyAfterInsert can take the insert's row id as the guid.
        db.execSQL("CREATE TABLE " + constraint + "'DOSAGE' (" + //
                "'NAME' TEXT," + // 0: name
                "'VALUE' TEXT," + // 1: value
                "'DOSAGE_PRODUCT_GUID' INTEGER," + // 2: dosageProductGuid
                "'GUID' INTEGER PRIMARY KEY );"); // 3: guid
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_DOSAGE_GUID ON DOSAGE" +
                " (GUID);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'DOSAGE'";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, Dosage entity) {
        // The statement is reused, so clearing comes first: a null field is skipped, and without
        // the clear it would keep the previous entity's value instead of NULL. Statement indices
        // start at 1, so column position n binds at n+1.
        stmt.clearBindings();
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(1, name);
        }
 
        String value = entity.getValue();
        if (value != null) {
            stmt.bindString(2, value);
        }
 
        Long dosageProductGuid = entity.getDosageProductGuid();
        if (dosageProductGuid != null) {
            stmt.bindLong(3, dosageProductGuid);
        }
 
        Long guid = entity.getGuid();
        if (guid != null) {
            stmt.bindLong(4, guid);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor; with offset 0 the guid comes
        // from column 3, and with offset 4 from column 7.
        return cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3);
    }    

    @Override
    public Dosage readEntity(Cursor cursor, int offset) {
        Dosage entity = new Dosage( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // name
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // value
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // dosageProductGuid
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3) // guid
        );
        return entity;
    }
     
    /**
     * Refills an existing object in place instead of making a new one, using the same column
     * offsets as the constructor form above.
     */
    @Override
    public void readEntity(Cursor cursor, Dosage entity, int offset) {
        entity.setName(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setValue(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDosageProductGuid(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setGuid(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
     }
    
    /**
     * For example, an insert that yields row id 42 sets the entity's guid to 42 and returns 42 as
     * the key.
     */
    @Override
    protected Long updateKeyAfterInsert(Dosage entity, long rowId) {
        entity.setGuid(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(Dosage entity) {
        if(entity != null) {
            return entity.getGuid();
        } else {
            return null;
        }
    }

    @Override    
    protected boolean isEntityUpdateable() {
        return true;
    }
    
    /** Internal query to resolve the "dosages" to-many relationship of Product. */
    public List<Dosage> _queryProduct_Dosages(Long dosageProductGuid) {
        // The query is built once under the DAO lock with a null placeholder; forCurrentThread
        // then gives each thread its own copy, so setting parameter 0 on one thread does not
        // change another thread's query.
        synchronized (this) {
            if (product_DosagesQuery == null) {
                QueryBuilder<Dosage> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.DosageProductGuid.eq(null));
                product_DosagesQuery = queryBuilder.build();
            }
        }
        Query<Dosage> query = product_DosagesQuery.forCurrentThread();
        query.setParameter(0, dosageProductGuid);
        return query.list();
    }

    /**
     * Deletes just this dosage row; no related rows are removed here.
     */
    @Override
    public void deleteCascade(Dosage entity) {
        delete(entity);
    }

}
