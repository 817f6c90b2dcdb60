package cz.jalmevel.lovochemie.entity;

import de.greenrobot.dao.DaoException;

import java.util.List;

import org.importer.SyncObject;

/**
 * Entity mapped to table "APPLICATION_RATE".
 */
public class ApplicationRate extends SyncObject  {

    private String text;
    private Long applicationRateProductGuid;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient ApplicationRateDao myDao;

    private List<Attribute> attributes;

    public ApplicationRate() {
    }

    public ApplicationRate(Long guid) {
        this.guid = guid;
    }

    public ApplicationRate(String text, Long applicationRateProductGuid, Long guid) {
        this.text = text;
        this.applicationRateProductGuid = applicationRateProductGuid;
        this.guid = guid;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getApplicationRateDao() : null;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public Long getApplicationRateProductGuid() {
        return applicationRateProductGuid;
    }

    public void setApplicationRateProductGuid(Long applicationRateProductGuid) {
        this.applicationRateProductGuid = applicationRateProductGuid;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<Attribute> getAttributes() {
        if (attributes == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            AttributeDao targetDao = daoSession.getAttributeDao();
            List<Attribute> attributesNew = targetDao._queryApplicationRate_Attributes(guid);
            synchronized (this) {
                if(attributes == null) {
                    attributes = attributesNew;
                }
            }
        }
        return attributes;
    }

    public void setAttributes(List<Attribute> list) {
        attributes = list;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetAttributes() {
        attributes = null;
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
                this.text = (String)attributeValue;
        else if(attributeName.equals("text"))
                this.text = (String)attributeValue;
        else if(false)
                this.applicationRateProductGuid = (Long)attributeValue;
        else if(attributeName.equals("applicationRateProductGuid"))
                this.applicationRateProductGuid = (Long)attributeValue;
        else
                super.updateProperty(attributeName, attributeValue);
    }

    public Object getProperty(String attributeName) {
                if(false)
                return this.text;
        else if(attributeName.equals("text"))
                return this.text;

        else if(false)
                return this.applicationRateProductGuid;
        else if(attributeName.equals("applicationRateProductGuid"))
                return this.applicationRateProductGuid;

        else if(false)
                return this.getAttributes();
        else if(attributeName.equals("attributes"))
                return this.getAttributes();

        else
                return super.getProperty(attributeName);
    }
}
