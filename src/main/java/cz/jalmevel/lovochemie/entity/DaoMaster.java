/*
 * Ties eleven entity DAO classes to one SQLite database. Static helpers create or drop their
 * tables, and the helper classes run those helpers when Android opens the database. The
 * constructor registers each DAO class so that sessions can be opened from it. A caller opens the
 * database through a helper, wraps it in DaoMaster, then calls newSession to get a DaoSession
 * whose DAOs share that database. SCHEMA_VERSION goes both to SQLiteOpenHelper and to the
 * superclass, so raising it is what triggers onUpgrade on existing databases.
 */
package cz.jalmevel.lovochemie.entity;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import de.greenrobot.dao.AbstractDaoMaster;
import de.greenrobot.dao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 205): knows all DAOs.
*/
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Stored as the database's user version; when an installed database reports a lower number,
     * SQLiteOpenHelper calls onUpgrade with both values, for example 204 and 205.
     */
    public static final int SCHEMA_VERSION = 205;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(SQLiteDatabase db, boolean ifNotExists) {
        ContentDao.createTable(db, ifNotExists);
        ConsultantDao.createTable(db, ifNotExists);
        ChemicalPropertyDao.createTable(db, ifNotExists);
        AttributeDao.createTable(db, ifNotExists);
        ApplicationRateDao.createTable(db, ifNotExists);
        NutrientDao.createTable(db, ifNotExists);
        DosageDao.createTable(db, ifNotExists);
        ExternalLinkDao.createTable(db, ifNotExists);
        MixingDao.createTable(db, ifNotExists);
        ProductDao.createTable(db, ifNotExists);
        CategoryDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(SQLiteDatabase db, boolean ifExists) {
        ContentDao.dropTable(db, ifExists);
        ConsultantDao.dropTable(db, ifExists);
        ChemicalPropertyDao.dropTable(db, ifExists);
        AttributeDao.dropTable(db, ifExists);
        ApplicationRateDao.dropTable(db, ifExists);
        NutrientDao.dropTable(db, ifExists);
        DosageDao.dropTable(db, ifExists);
        ExternalLinkDao.dropTable(db, ifExists);
        MixingDao.dropTable(db, ifExists);
        ProductDao.dropTable(db, ifExists);
        CategoryDao.dropTable(db, ifExists);
    }
    
    /**
     * Left abstract because it supplies onCreate but not onUpgrade, which SQLiteOpenHelper
     * requires, so a subclass must decide how an older schema is moved forward.
     */
    public static abstract class OpenHelper extends SQLiteOpenHelper {

        public OpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            createAllTables(db, false);
        }
    }
    
    /** Drops all tables on upgrade. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // Every table is dropped and recreated, so any version change loses all stored rows;
            // ifExists true keeps the drop from failing when a table was never created.
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    public DaoMaster(SQLiteDatabase db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(ContentDao.class);
        registerDaoClass(ConsultantDao.class);
        registerDaoClass(ChemicalPropertyDao.class);
        registerDaoClass(AttributeDao.class);
        registerDaoClass(ApplicationRateDao.class);
        registerDaoClass(NutrientDao.class);
        registerDaoClass(DosageDao.class);
        registerDaoClass(ExternalLinkDao.class);
        registerDaoClass(MixingDao.class);
        registerDaoClass(ProductDao.class);
        registerDaoClass(CategoryDao.class);
    }
    
    /**
     * A Session identity scope caches loaded entities by key within that session, so loading the
     * same key twice there returns the same object.
     */
    @Override
    public DaoSession newSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    
    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }
    
}
