package cz.jalmevel.lovochemie.entity;

import de.greenrobot.dao.DaoException;

import java.util.List;

import org.importer.SyncObject;

/**
 * Synced entity stored through ProductDao. Its guid is the key its to-many relations query by, and
 * it has lazily loaded lists of dosages, rates, properties, mixings, links and nutrients.
 */
public class Product extends SyncObject  {

    private String name;
    private String perex;
    private String advantages;
    private String icon;
    private Long idNumber;
    private String packaging;
    private String recommendation;
    private String usage;
    private Float weightRate;
    private Long productCategoryGuid;

    /**
     * These fields are transient and set by __setDaoSession. While they are null the entity is
     * detached: relation getters that still need loading, plus delete, deleteCascade, update and
     * refresh, throw DaoException.
     */
    private transient DaoSession daoSession;
    private transient ProductDao myDao;

    /**
     * In each relation field, null means "not loaded yet". An empty list is a loaded result with
     * no rows.
     */
    private List<Dosage> dosages;
    private List<ApplicationRate> applicationRates;
    private List<ChemicalProperty> chemicalProperties;
    private List<Mixing> productDownMixings;
    private List<Mixing> productRightMixings;
    private List<ExternalLink> externalLinks;
    private List<Nutrient> nutrients;

    public Product() {
    }

    public Product(Long guid) {
        this.guid = guid;
    }

    public Product(String name, String perex, String advantages, String icon, Long idNumber, String packaging, String recommendation, String usage, Float weightRate, Long productCategoryGuid, Long guid) {
        this.name = name;
        this.perex = perex;
        this.advantages = advantages;
        this.icon = icon;
        this.idNumber = idNumber;
        this.packaging = packaging;
        this.recommendation = recommendation;
        this.usage = usage;
        this.weightRate = weightRate;
        this.productCategoryGuid = productCategoryGuid;
        this.guid = guid;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Caches this entity's own DAO for delete, update and refresh. Passing null detaches both
        // fields together.
        myDao = daoSession != null ? daoSession.getProductDao() : null;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPerex() {
        return perex;
    }

    public void setPerex(String perex) {
        this.perex = perex;
    }

    public String getAdvantages() {
        return advantages;
    }

    public void setAdvantages(String advantages) {
        this.advantages = advantages;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public Long getIdNumber() {
        return idNumber;
    }

    public void setIdNumber(Long idNumber) {
        this.idNumber = idNumber;
    }

    public String getPackaging() {
        return packaging;
    }

    public void setPackaging(String packaging) {
        this.packaging = packaging;
    }

    public String getRecommendation() {
        return recommendation;
    }

    public void setRecommendation(String recommendation) {
        this.recommendation = recommendation;
    }

    public String getUsage() {
        return usage;
    }

    public void setUsage(String usage) {
        this.usage = usage;
    }

    public Float getWeightRate() {
        return weightRate;
    }

    public void setWeightRate(Float weightRate) {
        this.weightRate = weightRate;
    }

    public Long getProductCategoryGuid() {
        return productCategoryGuid;
    }

    public void setProductCategoryGuid(Long productCategoryGuid) {
        this.productCategoryGuid = productCategoryGuid;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<Dosage> getDosages() {
        // The query runs outside the lock. If two threads both load, the first assignment wins,
        // and every caller returns that same list from the field.
        if (dosages == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            DosageDao targetDao = daoSession.getDosageDao();
            List<Dosage> dosagesNew = targetDao._queryProduct_Dosages(guid);
            synchronized (this) {
                if(dosages == null) {
                    dosages = dosagesNew;
                }
            }
        }
        return dosages;
    }

    /**
     * The given list is returned by later gets until reset. Nothing is written to the database.
     */
    public void setDosages(List<Dosage> list) {
        dosages = list;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetDosages() {
        // Synchronized on this, the same lock the getter uses when it assigns the loaded list.
        dosages = null;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<ApplicationRate> getApplicationRates() {
        if (applicationRates == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            ApplicationRateDao targetDao = daoSession.getApplicationRateDao();
            // Same lazy load and detach rule as getDosages, filtered by this product's guid.
            List<ApplicationRate> applicationRatesNew = targetDao._queryProduct_ApplicationRates(guid);
            synchronized (this) {
                if(applicationRates == null) {
                    applicationRates = applicationRatesNew;
                }
            }
        }
        return applicationRates;
    }

    public void setApplicationRates(List<ApplicationRate> list) {
        applicationRates = list;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetApplicationRates() {
        applicationRates = null;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<ChemicalProperty> getChemicalProperties() {
        if (chemicalProperties == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            ChemicalPropertyDao targetDao = daoSession.getChemicalPropertyDao();
            // Same lazy load and detach rule as getDosages.
            List<ChemicalProperty> chemicalPropertiesNew = targetDao._queryProduct_ChemicalProperties(guid);
            synchronized (this) {
                if(chemicalProperties == null) {
                    chemicalProperties = chemicalPropertiesNew;
                }
            }
        }
        return chemicalProperties;
    }

    public void setChemicalProperties(List<ChemicalProperty> list) {
        chemicalProperties = list;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetChemicalProperties() {
        chemicalProperties = null;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<Mixing> getProductDownMixings() {
        if (productDownMixings == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // Both mixing relations use MixingDao, but through separate query methods. The down
            // and right lists are loaded, cached and reset independently.
            MixingDao targetDao = daoSession.getMixingDao();
            List<Mixing> productDownMixingsNew = targetDao._queryProduct_ProductDownMixings(guid);
            synchronized (this) {
                if(productDownMixings == null) {
                    productDownMixings = productDownMixingsNew;
                }
            }
        }
        return productDownMixings;
    }

    public void setProductDownMixings(List<Mixing> list) {
        productDownMixings = list;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetProductDownMixings() {
        productDownMixings = null;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<Mixing> getProductRightMixings() {
        if (productRightMixings == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            MixingDao targetDao = daoSession.getMixingDao();
            List<Mixing> productRightMixingsNew = targetDao._queryProduct_ProductRightMixings(guid);
            synchronized (this) {
                if(productRightMixings == null) {
                    productRightMixings = productRightMixingsNew;
                }
            }
        }
        return productRightMixings;
    }

    public void setProductRightMixings(List<Mixing> list) {
        productRightMixings = list;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetProductRightMixings() {
        productRightMixings = null;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<ExternalLink> getExternalLinks() {
        if (externalLinks == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            ExternalLinkDao targetDao = daoSession.getExternalLinkDao();
            // Same lazy load and detach rule as getDosages.
            List<ExternalLink> externalLinksNew = targetDao._queryProduct_ExternalLinks(guid);
            synchronized (this) {
                if(externalLinks == null) {
                    externalLinks = externalLinksNew;
                }
            }
        }
        return externalLinks;
    }

    public void setExternalLinks(List<ExternalLink> list) {
        externalLinks = list;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetExternalLinks() {
        externalLinks = null;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<Nutrient> getNutrients() {
        if (nutrients == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            NutrientDao targetDao = daoSession.getNutrientDao();
            // Runs NutrientDao's cached query for rows whose nutrientProductGuid equals this guid.
            List<Nutrient> nutrientsNew = targetDao._queryProduct_Nutrients(guid);
            synchronized (this) {
                if(nutrients == null) {
                    nutrients = nutrientsNew;
                }
            }
        }
        return nutrients;
    }

    public void setNutrients(List<Nutrient> list) {
        nutrients = list;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetNutrients() {
        nutrients = null;
    }

    /** 
     * Convenient call for {@link AbstractDao#delete(Object)}. 
     * Entity must attached to an entity context.
     */
    public void delete() {
        // Deletes through ProductDao. Relation lists already cached on this object are not reset.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }    
        myDao.delete(this);
    }

    public void deleteCascade() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        // Which rows besides this one are removed is decided by ProductDao.deleteCascade.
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
        // Overwrites the fields on this object with the stored row.
        myDao.refresh(this);
    }

    // KEEP METHODS - put your custom methods here

    @Override
    public String toString() {
        return name == null ? "" : name.trim();
    }

    // KEEP METHODS END

    public void updateProperty(String attributeName, Object attributeValue) {
                // Only scalar columns can be set here; relation lists cannot. idNumber and
                // productCategoryGuid need a Long and weightRate needs a Float, or the cast throws
                // ClassCastException. Unknown names go to SyncObject.
                if(false)
                this.name = (String)attributeValue;
        else if(attributeName.equals("name"))
                this.name = (String)attributeValue;
        else if(false)
                this.perex = (String)attributeValue;
        else if(attributeName.equals("perex"))
                this.perex = (String)attributeValue;
        else if(false)
                this.advantages = (String)attributeValue;
        else if(attributeName.equals("advantages"))
                this.advantages = (String)attributeValue;
        else if(false)
                this.icon = (String)attributeValue;
        else if(attributeName.equals("icon"))
                this.icon = (String)attributeValue;
        else if(false)
                this.idNumber = (Long)attributeValue;
        else if(attributeName.equals("idNumber"))
                this.idNumber = (Long)attributeValue;
        else if(false)
                this.packaging = (String)attributeValue;
        else if(attributeName.equals("packaging"))
                this.packaging = (String)attributeValue;
        else if(false)
                this.recommendation = (String)attributeValue;
        else if(attributeName.equals("recommendation"))
                this.recommendation = (String)attributeValue;
        else if(false)
                this.usage = (String)attributeValue;
        else if(attributeName.equals("usage"))
                this.usage = (String)attributeValue;
        else if(false)
                this.weightRate = (Float)attributeValue;
        else if(attributeName.equals("weightRate"))
                this.weightRate = (Float)attributeValue;
        else if(false)
                this.productCategoryGuid = (Long)attributeValue;
        else if(attributeName.equals("productCategoryGuid"))
                this.productCategoryGuid = (Long)attributeValue;
        else
                super.updateProperty(attributeName, attributeValue);
    }

    /**
     * Besides the columns, the relation names return their lists. Reading one may query the
     * database, or throw DaoException while the entity is detached.
     */
    public Object getProperty(String attributeName) {
                if(false)
                return this.name;
        else if(attributeName.equals("name"))
                return this.name;

        else if(false)
                return this.perex;
        else if(attributeName.equals("perex"))
                return this.perex;

        else if(false)
                return this.advantages;
        else if(attributeName.equals("advantages"))
                return this.advantages;

        else if(false)
                return this.icon;
        else if(attributeName.equals("icon"))
                return this.icon;

        else if(false)
                return this.idNumber;
        else if(attributeName.equals("idNumber"))
                return this.idNumber;

        else if(false)
                return this.packaging;
        else if(attributeName.equals("packaging"))
                return this.packaging;

        else if(false)
                return this.recommendation;
        else if(attributeName.equals("recommendation"))
                return this.recommendation;

        else if(false)
                return this.usage;
        else if(attributeName.equals("usage"))
                return this.usage;

        else if(false)
                return this.weightRate;
        else if(attributeName.equals("weightRate"))
                return this.weightRate;

        else if(false)
                return this.productCategoryGuid;
        else if(attributeName.equals("productCategoryGuid"))
                return this.productCategoryGuid;

        else if(false)
                return this.getDosages();
        else if(attributeName.equals("dosages"))
                return this.getDosages();

        else if(false)
                return this.getApplicationRates();
        else if(attributeName.equals("applicationRates"))
                return this.getApplicationRates();

        else if(false)
                return this.getChemicalProperties();
        else if(attributeName.equals("chemicalProperties"))
                return this.getChemicalProperties();

        else if(false)
                return this.getProductDownMixings();
        else if(attributeName.equals("productDownMixings"))
                return this.getProductDownMixings();

        else if(false)
                return this.getProductRightMixings();
        else if(attributeName.equals("productRightMixings"))
                return this.getProductRightMixings();

        else if(false)
                return this.getExternalLinks();
        else if(attributeName.equals("externalLinks"))
                return this.getExternalLinks();

        else if(false)
                return this.getNutrients();
        else if(attributeName.equals("nutrients"))
                return this.getNutrients();

        else
                return super.getProperty(attributeName);
    }
}
