/*
 * Maps Nutrient entities to the SQLite table NUTRIENT for greenDAO. Properties fixes the column
 * order: name, volume, product guid, then guid as the primary key. createTable, bindValues and
 * both readEntity methods rely on that same order, with bind positions one higher than cursor
 * offsets. The only query of its own fetches the nutrients of one product and is cached after its
 * first build.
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
 * DAO for table NUTRIENT.
 */
public class NutrientDao extends EternalDao<Nutrient, Long> {

    public static final String TABLENAME = "NUTRIENT";

    /**
     * Properties of entity Nutrient.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinals must match the column order in createTable and the offsets read in readEntity;
         * Guid is the only primary-key property.
         */
        public final static Property Name = new Property(0, String.class, "name", false, "NAME");
        public final static Property Volume = new Property(1, Float.class, "volume", false, "VOLUME");
        public final static Property NutrientProductGuid = new Property(2, Long.class, "nutrientProductGuid", false, "NUTRIENT_PRODUCT_GUID");
        public final static Property Guid = new Property(3, Long.class, "guid", true, "GUID");
    };

    /**
     * Built lazily on first use by _queryProduct_Nutrients and reused after that, guarded by this
     * DAO's monitor.
     */
    private Query<Nutrient> product_NutrientsQuery;

    public NutrientDao(DaoConfig config) {
        super(config);
    }
    
    public NutrientDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true, both the table and its index are created only if missing, so the
        // call can be repeated.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'NUTRIENT' (" + //
                "'NAME' TEXT," + // 0: name
                "'VOLUME' REAL," + // 1: volume
                "'NUTRIENT_PRODUCT_GUID' INTEGER," + // 2: nutrientProductGuid
                "'GUID' INTEGER PRIMARY KEY );"); // 3: guid
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_NUTRIENT_GUID ON NUTRIENT" +
                " (GUID);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'NUTRIENT'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, Nutrient entity) {
        // The statement is reused, and a null field is left unbound. Clearing first means such a
        // field is stored as NULL rather than keeping the previous entity's value. Positions are
        // one-based, so name goes to 1 and guid to 4.
        stmt.clearBindings();
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(1, name);
        }
 
        Float volume = entity.getVolume();
        if (volume != null) {
            stmt.bindDouble(2, volume);
        }
 
        Long nutrientProductGuid = entity.getNutrientProductGuid();
        if (nutrientProductGuid != null) {
            stmt.bindLong(3, nutrientProductGuid);
        }
 
        Long guid = entity.getGuid();
        if (guid != null) {
            stmt.bindLong(4, guid);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the fourth column, so with offset 0 it is read from column 3; a NULL column
        // gives a null key.
        return cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3);
    }    

    /** @inheritdoc */
    @Override
    public Nutrient readEntity(Cursor cursor, int offset) {
        Nutrient entity = new Nutrient( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // name
            cursor.isNull(offset + 1) ? null : cursor.getFloat(offset + 1), // volume
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // nutrientProductGuid
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3) // guid
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Nutrient entity, int offset) {
        entity.setName(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setVolume(cursor.isNull(offset + 1) ? null : cursor.getFloat(offset + 1));
        entity.setNutrientProductGuid(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setGuid(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(Nutrient entity, long rowId) {
        // GUID is declared INTEGER PRIMARY KEY, so SQLite uses it as the rowid. The returned row
        // id is therefore the guid and is written back into the entity.
        entity.setGuid(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Nutrient entity) {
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
    
    /** Internal query to resolve the "nutrients" to-many relationship of Product. */
    public List<Nutrient> _queryProduct_Nutrients(Long nutrientProductGuid) {
        // The lock covers only building the shared query. A placeholder null is bound at build
        // time and replaced on each call.
        synchronized (this) {
            if (product_NutrientsQuery == null) {
                QueryBuilder<Nutrient> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.NutrientProductGuid.eq(null));
                product_NutrientsQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives this thread its own query instance, so setting parameter 0 here
        // does not disturb other threads using the cached query.
        Query<Nutrient> query = product_NutrientsQuery.forCurrentThread();
        query.setParameter(0, nutrientProductGuid);
        return query.list();
    }

    @Override
    public void deleteCascade(Nutrient entity) {

                // Only this entity's own row is deleted.
                this.delete(entity);
    }

}
