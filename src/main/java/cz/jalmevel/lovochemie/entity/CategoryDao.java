/*
 * Persists Category entities in the CATEGORY table and resolves the self-referencing parent/child
 * relation. Schema creation, binding and cursor reading follow one column order (name, type,
 * categoryParentGuid, guid), which the Properties ordinals, bind indexes and cursor offsets share.
 * attachEntity hands each loaded entity the DAO's session, which lets Category lazily load its
 * child categories and products, and _queryCategory_Categories supplies those children by parent
 * guid. deleteCascade first detaches child categories and products by clearing their links and
 * saving them, and only then deletes the category itself.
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
 * DAO for table "CATEGORY".
*/
public class CategoryDao extends EternalDao<Category, Long> {

    public static final String TABLENAME = "CATEGORY";

    /**
     * Properties of entity Category.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Name = new Property(0, String.class, "name", false, "NAME");
        public final static Property Type = new Property(1, Integer.class, "type", false, "TYPE");
        public final static Property CategoryParentGuid = new Property(2, Long.class, "categoryParentGuid", false, "CATEGORY_PARENT_GUID");
        public final static Property Guid = new Property(3, Long.class, "guid", true, "GUID");
    };

    /**
     * Set only by the two-argument constructor; with the one-argument constructor it stays null,
     * so attached entities get no session.
     */
    private DaoSession daoSession;

    /**
     * Lazily built query for the children of a given parent guid, shared by all calls to
     * _queryCategory_Categories.
     */
    private Query<Category> category_CategoriesQuery;

    public CategoryDao(DaoConfig config) {
        super(config);
    }
    
    public CategoryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The parent link is a plain INTEGER column with no declared foreign key, so SQLite itself
        // does not touch child rows when a parent row goes; deleteCascade clears those links in
        // code.
        db.execSQL("CREATE TABLE " + constraint + "'CATEGORY' (" + //
                "'NAME' TEXT," + // 0: name
                "'TYPE' INTEGER," + // 1: type
                "'CATEGORY_PARENT_GUID' INTEGER," + // 2: categoryParentGuid
                "'GUID' INTEGER PRIMARY KEY );"); // 3: guid
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_CATEGORY_GUID ON CATEGORY" +
                " (GUID);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'CATEGORY'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, Category entity) {
        // Clearing first makes every null field bind as SQL NULL rather than keep the value left
        // from the previous entity on this reused statement.
        stmt.clearBindings();
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(1, name);
        }
 
        Integer type = entity.getType();
        if (type != null) {
            // type is an Integer stored with bindLong; readEntity reads it back with getInt.
            stmt.bindLong(2, type);
        }
 
        Long categoryParentGuid = entity.getCategoryParentGuid();
        if (categoryParentGuid != null) {
            stmt.bindLong(3, categoryParentGuid);
        }
 
        Long guid = entity.getGuid();
        if (guid != null) {
            stmt.bindLong(4, guid);
        }
    }

    @Override
    protected void attachEntity(Category entity) {
        // After the base attach, the session is passed on so Category gets its myDao and can load
        // relations; without it, delete, update, refresh and the relation getters throw
        // DaoException.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the fourth column of this entity's block in the cursor, so it is read at
        // offset + 3.
        return cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3);
    }    

    /** @inheritdoc */
    @Override
    public Category readEntity(Cursor cursor, int offset) {
        // Column offset + n supplies constructor argument n; a NULL column becomes null, not 0.
        Category entity = new Category( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // name
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // type
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // categoryParentGuid
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3) // guid
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Category entity, int offset) {
        entity.setName(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setType(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setCategoryParentGuid(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setGuid(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(Category entity, long rowId) {
        // GUID is declared INTEGER PRIMARY KEY, so SQLite's rowid is the key and is copied back
        // into the entity.
        entity.setGuid(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Category entity) {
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
    
    /** Internal query to resolve the "categories" to-many relationship of Category. */
    public List<Category> _queryCategory_Categories(Long categoryParentGuid) {
        synchronized (this) {
            // The null check runs under the DAO's lock, so the query is built only once even if
            // the first calls are concurrent.
            if (category_CategoriesQuery == null) {
                QueryBuilder<Category> queryBuilder = queryBuilder();
                // eq(null) only reserves parameter 0; each call binds the real parent guid there.
                queryBuilder.where(Properties.CategoryParentGuid.eq(null));
                category_CategoriesQuery = queryBuilder.build();
            }
        }
        // Works on a per-thread copy of the shared query; for example, passing 12 returns every
        // category whose CATEGORY_PARENT_GUID is 12.
        Query<Category> query = category_CategoriesQuery.forCurrentThread();
        query.setParameter(0, categoryParentGuid);
        return query.list();
    }

    @Override
    public void deleteCascade(Category entity) {

        // Children are saved through the DAO the session has registered for Category.
        CategoryDao categoryDao = ((CategoryDao)getSession().getDao(Category.class));
        // to unbind dependencies, not to delete them
        for(Category dependency : entity.getCategories()) {
            // Clearing the parent guid and saving turns each child into a category with a NULL
            // parent instead of deleting it.
            dependency.setCategoryParentGuid(null);
            categoryDao.update(dependency);
        }


        // Products are handled the same way, through the session's ProductDao.
        ProductDao productDao = ((ProductDao)getSession().getDao(Product.class));
        // to unbind dependencies, not to delete them
        for(Product dependency : entity.getProducts()) {
            // Each product keeps its row and loses only its category link; the category row is
            // deleted after both loops.
            dependency.setProductCategoryGuid(null);
            productDao.update(dependency);
        }


        // Remove this entity
        delete(entity);
    }

}
