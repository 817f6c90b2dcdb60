package cz.jalmevel.lovochemie.entity;

import de.greenrobot.dao.DaoException;

import java.util.List;

import org.importer.SyncObject;

/**
 * Entity mapped to table "CATEGORY".
 */
public class Category extends SyncObject  {

    private String name;
    private Integer type;
    private Long categoryParentGuid;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient CategoryDao myDao;

    private List<Category> categories;
    private List<Product> products;

    public Category() {
    }

    public Category(Long guid) {
        this.guid = guid;
    }

    public Category(String name, Integer type, Long categoryParentGuid, Long guid) {
        this.name = name;
        this.type = type;
        this.categoryParentGuid = categoryParentGuid;
        this.guid = guid;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getCategoryDao() : null;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Long getCategoryParentGuid() {
        return categoryParentGuid;
    }

    public void setCategoryParentGuid(Long categoryParentGuid) {
        this.categoryParentGuid = categoryParentGuid;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<Category> getCategories() {
        if (categories == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            CategoryDao targetDao = daoSession.getCategoryDao();
            List<Category> categoriesNew = targetDao._queryCategory_Categories(guid);
            synchronized (this) {
                if(categories == null) {
                    categories = categoriesNew;
                }
            }
        }
        return categories;
    }

    public void setCategories(List<Category> list) {
        categories = list;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetCategories() {
        categories = null;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<Product> getProducts() {
        if (products == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            ProductDao targetDao = daoSession.getProductDao();
            List<Product> productsNew = targetDao._queryCategory_Products(guid);
            synchronized (this) {
                if(products == null) {
                    products = productsNew;
                }
            }
        }
        return products;
    }

    public void setProducts(List<Product> list) {
        products = list;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetProducts() {
        products = null;
    }

    /** 
     * Convenient call for {@link AbstractDao#delete(Object)}. 
     * Entity must attached to an entity context.
     */
    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }    
        myDao.delete(this);
    }

    public void deleteCascade() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.deleteCascade(this);
    }

    /**
     * Convenient call for {@link AbstractDao#update(Object)}. 
     * Entity must attached to an entity context.
     */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }    
        myDao.update(this);
    }
    
    /**
     * Convenient call for {@link AbstractDao#refresh(Object)}. 
     * Entity must attached to an entity context.
     */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }    
        myDao.refresh(this);
    }

    public void updateProperty(String attributeName, Object attributeValue) {
                if(false)
                this.name = (String)attributeValue;
        else if(attributeName.equals("name"))
                this.name = (String)attributeValue;
        else if(false)
                this.type = (Integer)attributeValue;
        else if(attributeName.equals("type"))
                this.type = (Integer)attributeValue;
        else if(false)
                this.categoryParentGuid = (Long)attributeValue;
        else if(attributeName.equals("categoryParentGuid"))
                this.categoryParentGuid = (Long)attributeValue;
        else
                super.updateProperty(attributeName, attributeValue);
    }

    public Object getProperty(String attributeName) {
                if(false)
                return this.name;
        else if(attributeName.equals("name"))
                return this.name;

        else if(false)
                return this.type;
        else if(attributeName.equals("type"))
                return this.type;

        else if(false)
                return this.categoryParentGuid;
        else if(attributeName.equals("categoryParentGuid"))
                return this.categoryParentGuid;

        else if(false)
                return this.getCategories();
        else if(attributeName.equals("categories"))
                return this.getCategories();

        else if(false)
                return this.getProducts();
        else if(attributeName.equals("products"))
                return this.getProducts();

        else
                return super.getProperty(attributeName);
    }
}
