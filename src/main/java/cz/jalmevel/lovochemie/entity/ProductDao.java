/*
 * Maps Product objects to and from the PRODUCT SQLite table through greenDAO. createTable and
 * dropTable manage the schema, bindValues writes an entity's fields into a prepared statement, and
 * readEntity and readKey rebuild an entity from a cursor row. These methods share one column
 * order: the Properties ordinal n is column n in the CREATE statement, cursor index offset + n,
 * and statement bind index n + 1, with GUID last at ordinal 10. deleteCascade first clears the
 * product reference in each related Dosage, ApplicationRate, ChemicalProperty, Mixing,
 * ExternalLink and Nutrient row, and then deletes the product.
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
 * DAO for table "PRODUCT".
*/
public class ProductDao extends EternalDao<Product, Long> {

    public static final String TABLENAME = "PRODUCT";

    /**
     * Properties of entity Product.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Name = new Property(0, String.class, "name", false, "NAME");
        public final static Property Perex = new Property(1, String.class, "perex", false, "PEREX");
        public final static Property Advantages = new Property(2, String.class, "advantages", false, "ADVANTAGES");
        public final static Property Icon = new Property(3, String.class, "icon", false, "ICON");
        public final static Property IdNumber = new Property(4, Long.class, "idNumber", false, "ID_NUMBER");
        public final static Property Packaging = new Property(5, String.class, "packaging", false, "PACKAGING");
        public final static Property Recommendation = new Property(6, String.class, "recommendation", false, "RECOMMENDATION");
        public final static Property Usage = new Property(7, String.class, "usage", false, "USAGE");
        /**
         * WeightRate is a Float in Java but a REAL column, so bindValues widens it with bindDouble
         * and readEntity narrows it back with getFloat.
         */
        public final static Property WeightRate = new Property(8, Float.class, "weightRate", false, "WEIGHT_RATE");
        public final static Property ProductCategoryGuid = new Property(9, Long.class, "productCategoryGuid", false, "PRODUCT_CATEGORY_GUID");
        /**
         * Guid is the only property marked as primary key (the true in the fourth argument), and
         * its ordinal 10 is why readKey reads cursor column offset + 10.
         */
        public final static Property Guid = new Property(10, Long.class, "guid", true, "GUID");
    }

    /**
     * Stays null when the one-argument constructor is used, so attachEntity then gives entities a
     * null session.
     */
    private DaoSession daoSession;

    /**
     * Built lazily on the first call of _queryCategory_Products and reused afterwards; the build
     * is guarded by synchronizing on this DAO.
     */
    private Query<Product> category_ProductsQuery;

    public ProductDao(DaoConfig config) {
        super(config);
    }
    
    public ProductDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // The same prefix applies to both the table and the index, so a call with true on an
        // existing schema creates neither.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // GUID is declared INTEGER PRIMARY KEY, which makes it SQLite's rowid alias;
        // updateKeyAfterInsert depends on that when it copies the new row id into the entity.
        db.execSQL("CREATE TABLE " + constraint + "'PRODUCT' (" + //
                "'NAME' TEXT," + // 0: name
                "'PEREX' TEXT," + // 1: perex
                "'ADVANTAGES' TEXT," + // 2: advantages
                "'ICON' TEXT," + // 3: icon
                "'ID_NUMBER' INTEGER," + // 4: idNumber
                "'PACKAGING' TEXT," + // 5: packaging
                "'RECOMMENDATION' TEXT," + // 6: recommendation
                "'USAGE' TEXT," + // 7: usage
                "'WEIGHT_RATE' REAL," + // 8: weightRate
                "'PRODUCT_CATEGORY_GUID' INTEGER," + // 9: productCategoryGuid
                "'GUID' INTEGER PRIMARY KEY );"); // 10: guid
        db.execSQL("CREATE INDEX " + constraint + "IDX_PRODUCT_GUID ON PRODUCT" +
                " (GUID);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'PRODUCT'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, Product entity) {
        // The statement is reused, so clearing first matters: a field that is null now stays
        // unbound, which SQLite reads as NULL, and the previous entity's value is not kept.
        stmt.clearBindings();
 
        String name = entity.getName();
        if (name != null) {
            // Bind indexes start at one, so each one is the Properties ordinal plus one: name is
            // ordinal 0 and index 1, and guid is ordinal 10 and index 11.
            stmt.bindString(1, name);
        }
 
        String perex = entity.getPerex();
        if (perex != null) {
            stmt.bindString(2, perex);
        }
 
        String advantages = entity.getAdvantages();
        if (advantages != null) {
            stmt.bindString(3, advantages);
        }
 
        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(4, icon);
        }
 
        Long idNumber = entity.getIdNumber();
        if (idNumber != null) {
            stmt.bindLong(5, idNumber);
        }
 
        String packaging = entity.getPackaging();
        if (packaging != null) {
            stmt.bindString(6, packaging);
        }
 
        String recommendation = entity.getRecommendation();
        if (recommendation != null) {
            stmt.bindString(7, recommendation);
        }
 
        String usage = entity.getUsage();
        if (usage != null) {
            stmt.bindString(8, usage);
        }
 
        Float weightRate = entity.getWeightRate();
        if (weightRate != null) {
            stmt.bindDouble(9, weightRate);
        }
 
        Long productCategoryGuid = entity.getProductCategoryGuid();
        if (productCategoryGuid != null) {
            stmt.bindLong(10, productCategoryGuid);
        }
 
        Long guid = entity.getGuid();
        if (guid != null) {
            // A null guid leaves parameter 11 as NULL, so on insert SQLite assigns the next rowid
            // as the key.
            stmt.bindLong(11, guid);
        }
    }

    @Override
    protected void attachEntity(Product entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor; with offset 0 the key is
        // column 10, and with offset 5 it is column 15.
        return cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10);
    }    

    /** @inheritdoc */
    @Override
    public Product readEntity(Cursor cursor, int offset) {
        // Each column is checked with isNull first because getLong and getFloat return 0 for NULL,
        // and a stored zero could not then be told apart from a missing value.
        Product entity = new Product( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // name
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // perex
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // advantages
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // icon
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // idNumber
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // packaging
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // recommendation
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // usage
            cursor.isNull(offset + 8) ? null : cursor.getFloat(offset + 8), // weightRate
            cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9), // productCategoryGuid
            cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10) // guid
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Product entity, int offset) {
        // Overwrites every field of the given instance, and sets null where the column is NULL, so
        // no value from before the refresh survives.
        entity.setName(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setPerex(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAdvantages(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setIcon(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setIdNumber(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setPackaging(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setRecommendation(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setUsage(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setWeightRate(cursor.isNull(offset + 8) ? null : cursor.getFloat(offset + 8));
        entity.setProductCategoryGuid(cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9));
        entity.setGuid(cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(Product entity, long rowId) {
        // rowId is the id SQLite gave the new row, which equals GUID through the rowid alias;
        // writing it back gives the entity its key.
        entity.setGuid(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Product entity) {
        // A null entity yields a null key instead of throwing.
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
    
    /** Internal query to resolve the "products" to-many relationship of Category. */
    public List<Product> _queryCategory_Products(Long productCategoryGuid) {
        // Only the one-time build is synchronized; later callers go straight to the per-thread
        // copy below.
        synchronized (this) {
            if (category_ProductsQuery == null) {
                QueryBuilder<Product> queryBuilder = queryBuilder();
                // eq(null) only reserves parameter slot 0; the real value is set on each call
                // below.
                queryBuilder.where(Properties.ProductCategoryGuid.eq(null));
                category_ProductsQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives this thread its own Query instance, so setting the parameter here
        // does not race with other threads that use the shared query.
        Query<Product> query = category_ProductsQuery.forCurrentThread();
        // Example: passing 5 lists every product whose PRODUCT_CATEGORY_GUID is 5.
        query.setParameter(0, productCategoryGuid);
        return query.list();
    }
    
    @Override
    public void deleteCascade(Product entity){

        // Each related row is kept but gets its product reference set to null and saved with
        // update, so no row still points at the GUID once the product is deleted.
        DosageDao dosageDao = ((DosageDao)getSession().getDao(Dosage.class));
        // to unbind dependencies, not to delete them
        for(Dosage dependency : entity.getDosages()) {
            dependency.setDosageProductGuid(null);
            dosageDao.update(dependency);
        }


        ApplicationRateDao applicationRateDao = ((ApplicationRateDao)getSession().getDao(ApplicationRate.class));
        // to unbind dependencies, not to delete them
        for(ApplicationRate dependency : entity.getApplicationRates()) {
            dependency.setApplicationRateProductGuid(null);
            applicationRateDao.update(dependency);
        }


        ChemicalPropertyDao chemicalPropertyDao = ((ChemicalPropertyDao)getSession().getDao(ChemicalProperty.class));
        // to unbind dependencies, not to delete them
        for(ChemicalProperty dependency : entity.getChemicalProperties()) {
            dependency.setChemicalPropertyProductGuid(null);
            chemicalPropertyDao.update(dependency);
        }


        MixingDao mixingDao = ((MixingDao)getSession().getDao(Mixing.class));
        // to unbind dependencies, not to delete them
        for(Mixing dependency : entity.getProductDownMixings()) {
            dependency.setMixingUpProductGuid(null);
            mixingDao.update(dependency);
        }


        // to unbind dependencies, not to delete them
        for(Mixing dependency : entity.getProductRightMixings()) {
            dependency.setMixingLeftProductGuid(null);
            mixingDao.update(dependency);
        }


        ExternalLinkDao externalLinkDao = ((ExternalLinkDao)getSession().getDao(ExternalLink.class));
        // to unbind dependencies, not to delete them
        for(ExternalLink dependency : entity.getExternalLinks()) {
            dependency.setExternalLinkProductGuid(null);
            externalLinkDao.update(dependency);
        }


        // Nutrient is the last relation to be unbound; the product row itself is deleted only
        // after all the updates above.
        NutrientDao nutrientDao = ((NutrientDao)getSession().getDao(Nutrient.class));
        // to unbind dependencies, not to delete them
        for(Nutrient dependency : entity.getNutrients()) {
            dependency.setNutrientProductGuid(null);
            nutrientDao.update(dependency);
        }


        // Remove this entity
        delete(entity);
    }
}
