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
 * DAO for table "APPLICATION_RATE".
*/
public class ApplicationRateDao extends EternalDao<ApplicationRate, Long> {

    public static final String TABLENAME = "APPLICATION_RATE";

    /**
     * Properties of entity ApplicationRate.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Text = new Property(0, String.class, "text", false, "TEXT");
        public final static Property ApplicationRateProductGuid = new Property(1, Long.class, "applicationRateProductGuid", false, "APPLICATION_RATE_PRODUCT_GUID");
        public final static Property Guid = new Property(2, Long.class, "guid", true, "GUID");
    };

    private DaoSession daoSession;

    private Query<ApplicationRate> product_ApplicationRatesQuery;

    public ApplicationRateDao(DaoConfig config) {
        super(config);
    }
    
    public ApplicationRateDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'APPLICATION_RATE' (" + //
                "'TEXT' TEXT," + // 0: text
                "'APPLICATION_RATE_PRODUCT_GUID' INTEGER," + // 1: applicationRateProductGuid
                "'GUID' INTEGER PRIMARY KEY );"); // 2: guid
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_APPLICATION_RATE_GUID ON APPLICATION_RATE" +
                " (GUID);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'APPLICATION_RATE'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, ApplicationRate entity) {
        stmt.clearBindings();
 
        String text = entity.getText();
        if (text != null) {
            stmt.bindString(1, text);
        }
 
        Long applicationRateProductGuid = entity.getApplicationRateProductGuid();
        if (applicationRateProductGuid != null) {
            stmt.bindLong(2, applicationRateProductGuid);
        }
 
        Long guid = entity.getGuid();
        if (guid != null) {
            stmt.bindLong(3, guid);
        }
    }

    @Override
    protected void attachEntity(ApplicationRate entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2);
    }    

    /** @inheritdoc */
    @Override
    public ApplicationRate readEntity(Cursor cursor, int offset) {
        ApplicationRate entity = new ApplicationRate( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // text
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // applicationRateProductGuid
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2) // guid
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ApplicationRate entity, int offset) {
        entity.setText(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setApplicationRateProductGuid(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setGuid(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(ApplicationRate entity, long rowId) {
        entity.setGuid(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(ApplicationRate entity) {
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
    
    /** Internal query to resolve the "applicationRates" to-many relationship of Product. */
    public List<ApplicationRate> _queryProduct_ApplicationRates(Long applicationRateProductGuid) {
        synchronized (this) {
            if (product_ApplicationRatesQuery == null) {
                QueryBuilder<ApplicationRate> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.ApplicationRateProductGuid.eq(null));
                product_ApplicationRatesQuery = queryBuilder.build();
            }
        }
        Query<ApplicationRate> query = product_ApplicationRatesQuery.forCurrentThread();
        query.setParameter(0, applicationRateProductGuid);
        return query.list();
    }

    @Override
    public void deleteCascade(ApplicationRate entity) {

        AttributeDao attributeDao = ((AttributeDao)getSession().getDao(Attribute.class));
        // to unbind dependencies, not to delete them
        for(Attribute dependency : entity.getAttributes()) {
            dependency.setAttributeApplicationRateGuid(null);
            attributeDao.update(dependency);
        }


        // Remove this entity
        delete(entity);
    }

}
