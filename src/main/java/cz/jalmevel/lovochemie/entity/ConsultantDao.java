/*
 * Maps Consultant objects to rows of the SQLite CONSULTANT table: it creates and drops the table
 * with its GUID index, binds an entity's eight fields into a prepared statement, and rebuilds
 * entities from cursor rows. The column order 0–7 in Properties is shared by the CREATE statement,
 * the 1-based bind indices and the cursor offsets, so changing a column means changing all four
 * together. GUID is the primary key; an entity inserted without one gets the row id SQLite picks,
 * and updateKeyAfterInsert writes that id back into the entity.
 */
package cz.jalmevel.lovochemie.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import cz.jalmevel.greendao.EternalDao;

import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "CONSULTANT".
*/
public class ConsultantDao extends EternalDao<Consultant, Long> {

    /**
     * Also used unquoted as the table name in the CREATE INDEX statement below.
     */
    public static final String TABLENAME = "CONSULTANT";

    /**
     * Properties of entity Consultant.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each greenDAO Property is (ordinal, Java type, field name, primary key flag, column
         * name); the ordinal is the column's position in the CREATE statement and its offset in a
         * cursor row.
         */
        public final static Property Name = new Property(0, String.class, "name", false, "NAME");
        public final static Property Place = new Property(1, String.class, "place", false, "PLACE");
        public final static Property Email = new Property(2, String.class, "email", false, "EMAIL");
        public final static Property Phone = new Property(3, String.class, "phone", false, "PHONE");
        public final static Property ImagePath = new Property(4, String.class, "imagePath", false, "IMAGE_PATH");
        public final static Property XCoordinate = new Property(5, Float.class, "xCoordinate", false, "X_COORDINATE");
        public final static Property YCoordinate = new Property(6, Float.class, "yCoordinate", false, "Y_COORDINATE");
        /**
         * The only property flagged as primary key, at the last position, which is why readKey
         * reads offset + 7.
         */
        public final static Property Guid = new Property(7, Long.class, "guid", true, "GUID");
    };

    public ConsultantDao(DaoConfig config) {
        super(config);
    }
    
    public ConsultantDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // The same prefix is applied to both CREATE statements, so with ifNotExists false a second
        // call fails on the existing table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Must run before the index statement, which needs the table to exist.
        db.execSQL("CREATE TABLE " + constraint + "'CONSULTANT' (" + //
                "'NAME' TEXT," + // 0: name
                "'PLACE' TEXT," + // 1: place
                "'EMAIL' TEXT," + // 2: email
                "'PHONE' TEXT," + // 3: phone
                "'IMAGE_PATH' TEXT," + // 4: imagePath
                "'X_COORDINATE' REAL," + // 5: xCoordinate
                "'Y_COORDINATE' REAL," + // 6: yCoordinate
                "'GUID' INTEGER PRIMARY KEY );"); // 7: guid
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_CONSULTANT_GUID ON CONSULTANT" +
                " (GUID);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // Without ifExists, dropping a missing table raises an SQL error; SQLite drops the table's
        // index along with it.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'CONSULTANT'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, Consultant entity) {
        // Clearing first matters because the statement is reused: a null field below is simply not
        // bound, so it goes in as NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
 
        String name = entity.getName();
        if (name != null) {
            // Statement parameters are 1-based, so each bind index is the property ordinal plus
            // one: name is ordinal 0, bound at 1.
            stmt.bindString(1, name);
        }
 
        String place = entity.getPlace();
        if (place != null) {
            stmt.bindString(2, place);
        }
 
        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(3, email);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(4, phone);
        }
 
        String imagePath = entity.getImagePath();
        if (imagePath != null) {
            stmt.bindString(5, imagePath);
        }
 
        Float xCoordinate = entity.getXCoordinate();
        if (xCoordinate != null) {
            // The Float is widened to double for the REAL column; reading it back with getFloat
            // gives the same float value.
            stmt.bindDouble(6, xCoordinate);
        }
 
        Float yCoordinate = entity.getYCoordinate();
        if (yCoordinate != null) {
            stmt.bindDouble(7, yCoordinate);
        }
 
        Long guid = entity.getGuid();
        if (guid != null) {
            // When guid is null nothing is bound, and SQLite assigns a row id to the INTEGER
            // PRIMARY KEY column on insert.
            stmt.bindLong(8, guid);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row, so the key sits eight
        // columns in, at offset + 7.
        return cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7);
    }    

    /** @inheritdoc */
    @Override
    public Consultant readEntity(Cursor cursor, int offset) {
        // Arguments are read in column order 0 to 7, each null column becoming a null field
        // instead of a default such as 0 or 0.0.
        Consultant entity = new Consultant( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // name
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // place
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // email
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // phone
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // imagePath
            cursor.isNull(offset + 5) ? null : cursor.getFloat(offset + 5), // xCoordinate
            cursor.isNull(offset + 6) ? null : cursor.getFloat(offset + 6), // yCoordinate
            cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7) // guid
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Consultant entity, int offset) {
        // Refreshes an existing instance in place with the same column-to-field mapping as the
        // constructor-based overload.
        entity.setName(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setPlace(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setEmail(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPhone(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setImagePath(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setXCoordinate(cursor.isNull(offset + 5) ? null : cursor.getFloat(offset + 5));
        entity.setYCoordinate(cursor.isNull(offset + 6) ? null : cursor.getFloat(offset + 6));
        entity.setGuid(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(Consultant entity, long rowId) {
        // rowId is the id SQLite returned for the inserted row; storing it makes later updates and
        // deletes of this instance find the row.
        entity.setGuid(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Consultant entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getGuid();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Reports that Consultant instances may be changed in place, which the setter-based
        // readEntity and updateKeyAfterInsert both do.
        return true;
    }
    
    @Override
    public void deleteCascade(Consultant entity) {
        // Deletes only this entity's row; this method touches no other table.
        delete(entity);
    }

}
