/*
 * Maps Mixing objects to the MIXING SQLite table. The property ordinals, the CREATE TABLE order,
 * the bind indices (ordinal + 1) and the cursor positions (offset + ordinal) must stay in step.
 * GUID is the primary key and SQLite row id, so inserts without one get a generated key that
 * updateKeyAfterInsert copies back. Two lazily built, cached queries list the mixings that
 * reference a given product through either the up or the left product GUID column.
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
 * DAO for table "MIXING".
*/
public class MixingDao extends EternalDao<Mixing, Long> {

    public static final String TABLENAME = "MIXING";

    /**
     * Properties of entity Mixing.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property MixingUpProductGuid = new Property(0, Long.class, "mixingUpProductGuid", false, "MIXING_UP_PRODUCT_GUID");
        public final static Property Ratio = new Property(1, String.class, "ratio", false, "RATIO");
        public final static Property MixingLeftProductGuid = new Property(2, Long.class, "mixingLeftProductGuid", false, "MIXING_LEFT_PRODUCT_GUID");
        public final static Property Miscible1 = new Property(3, Short.class, "miscible1", false, "MISCIBLE1");
        public final static Property Miscible2 = new Property(4, Short.class, "miscible2", false, "MISCIBLE2");
        /**
         * Only Guid carries the primary-key flag; its ordinal 5 gives bind index 6 and cursor
         * column offset + 5.
         */
        public final static Property Guid = new Property(5, Long.class, "guid", true, "GUID");
    };

    /**
     * Both cached queries are created on first use inside synchronized (this) and reused for the
     * DAO's lifetime.
     */
    private Query<Mixing> product_ProductDownMixingsQuery;
    private Query<Mixing> product_ProductRightMixingsQuery;

    public MixingDao(DaoConfig config) {
        super(config);
    }
    
    public MixingDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // Also applied to the index, so a repeated create with true changes nothing for either.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // GUID INTEGER PRIMARY KEY aliases SQLite's row id; the two product GUID columns have no
        // foreign-key constraint here.
        db.execSQL("CREATE TABLE " + constraint + "'MIXING' (" + //
                "'MIXING_UP_PRODUCT_GUID' INTEGER," + // 0: mixingUpProductGuid
                "'RATIO' TEXT," + // 1: ratio
                "'MIXING_LEFT_PRODUCT_GUID' INTEGER," + // 2: mixingLeftProductGuid
                "'MISCIBLE1' INTEGER," + // 3: miscible1
                "'MISCIBLE2' INTEGER," + // 4: miscible2
                "'GUID' INTEGER PRIMARY KEY );"); // 5: guid
        db.execSQL("CREATE INDEX " + constraint + "IDX_MIXING_GUID ON MIXING" +
                " (GUID);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // In SQLite, dropping the table removes IDX_MIXING_GUID with it.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'MIXING'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, Mixing entity) {
        // The statement is reused between rows, so clearing comes first. Without it, a Mixing with
        // a null ratio saved right after one whose ratio is "1:2" would be stored with "1:2"
        // instead of NULL.
        stmt.clearBindings();
 
        Long mixingUpProductGuid = entity.getMixingUpProductGuid();
        if (mixingUpProductGuid != null) {
            stmt.bindLong(1, mixingUpProductGuid);
        }
 
        String ratio = entity.getRatio();
        if (ratio != null) {
            stmt.bindString(2, ratio);
        }
 
        Long mixingLeftProductGuid = entity.getMixingLeftProductGuid();
        if (mixingLeftProductGuid != null) {
            stmt.bindLong(3, mixingLeftProductGuid);
        }
 
        Short miscible1 = entity.getMiscible1();
        if (miscible1 != null) {
            // Short values are widened to long here and read back with getShort.
            stmt.bindLong(4, miscible1);
        }
 
        Short miscible2 = entity.getMiscible2();
        if (miscible2 != null) {
            stmt.bindLong(5, miscible2);
        }
 
        Long guid = entity.getGuid();
        if (guid != null) {
            stmt.bindLong(6, guid);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the GUID at offset + 5, without building the entity.
        return cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5);
    }    

    /** @inheritdoc */
    @Override
    public Mixing readEntity(Cursor cursor, int offset) {
        // Each column is tested with isNull first, so missing values become null objects rather
        // than 0.
        Mixing entity = new Mixing( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // mixingUpProductGuid
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // ratio
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // mixingLeftProductGuid
            cursor.isNull(offset + 3) ? null : cursor.getShort(offset + 3), // miscible1
            cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4), // miscible2
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5) // guid
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Mixing entity, int offset) {
        // Refreshes an existing instance using the same column mapping.
        entity.setMixingUpProductGuid(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRatio(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setMixingLeftProductGuid(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setMiscible1(cursor.isNull(offset + 3) ? null : cursor.getShort(offset + 3));
        entity.setMiscible2(cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4));
        entity.setGuid(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(Mixing entity, long rowId) {
        // rowId equals the stored GUID because that column is the row id.
        entity.setGuid(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Mixing entity) {
        // Returns null for a null entity instead of throwing.
        if(entity != null) {
            return entity.getGuid();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // True since Mixing has setters, which updateKeyAfterInsert and the in-place readEntity
        // use.
        return true;
    }
    
    /** Internal query to resolve the "productDownMixings" to-many relationship of Product. */
    public List<Mixing> _queryProduct_ProductDownMixings(Long mixingUpProductGuid) {
        // The build is guarded by the DAO's monitor, so two threads cannot both build the query
        // and overwrite the cached one.
        synchronized (this) {
            if (product_ProductDownMixingsQuery == null) {
                QueryBuilder<Mixing> queryBuilder = queryBuilder();
                // eq(null) only creates parameter slot 0, which each call fills with the product
                // GUID.
                queryBuilder.where(Properties.MixingUpProductGuid.eq(null));
                product_ProductDownMixingsQuery = queryBuilder.build();
            }
        }
        // The per-thread copy keeps setParameter on one thread from affecting a list() running on
        // another.
        Query<Mixing> query = product_ProductDownMixingsQuery.forCurrentThread();
        query.setParameter(0, mixingUpProductGuid);
        return query.list();
    }

    /** Internal query to resolve the "productRightMixings" to-many relationship of Product. */
    public List<Mixing> _queryProduct_ProductRightMixings(Long mixingLeftProductGuid) {
        // Same pattern as the down query, but on MIXING_LEFT_PRODUCT_GUID: a product's right
        // mixings are the rows that name it as the left reference.
        synchronized (this) {
            if (product_ProductRightMixingsQuery == null) {
                QueryBuilder<Mixing> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.MixingLeftProductGuid.eq(null));
                product_ProductRightMixingsQuery = queryBuilder.build();
            }
        }
        Query<Mixing> query = product_ProductRightMixingsQuery.forCurrentThread();
        query.setParameter(0, mixingLeftProductGuid);
        return query.list();
    }

    @Override
	public void deleteCascade(Mixing entity) {
		// Deletes only this Mixing row; the products it references are left in place.
		delete(entity);
	}

}
