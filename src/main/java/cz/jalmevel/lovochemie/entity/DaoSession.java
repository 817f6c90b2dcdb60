/*
 * Builds, for one session, a private copy of each DAO configuration and one DAO instance per
 * entity, all sharing the database handle passed in. Each configuration is cloned from DaoMaster's
 * map before its identity scope is set up, so entity caches belong to this session alone. The DAOs
 * are then registered by entity class and handed out through plain getters. clear() empties the
 * caches without touching the database.
 */
package cz.jalmevel.lovochemie.entity;

import android.database.sqlite.SQLiteDatabase;

import cz.jalmevel.greendao.EternalDaoSession;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.Map;

public class DaoSession extends EternalDaoSession {

    private final DaoConfig contentDaoConfig;
    private final DaoConfig consultantDaoConfig;
    private final DaoConfig chemicalPropertyDaoConfig;
    private final DaoConfig attributeDaoConfig;
    private final DaoConfig applicationRateDaoConfig;
    private final DaoConfig nutrientDaoConfig;
    private final DaoConfig dosageDaoConfig;
    private final DaoConfig externalLinkDaoConfig;
    private final DaoConfig mixingDaoConfig;
    private final DaoConfig productDaoConfig;
    private final DaoConfig categoryDaoConfig;

    private final ContentDao contentDao;
    private final ConsultantDao consultantDao;
    private final ChemicalPropertyDao chemicalPropertyDao;
    private final AttributeDao attributeDao;
    private final ApplicationRateDao applicationRateDao;
    private final NutrientDao nutrientDao;
    private final DosageDao dosageDao;
    private final ExternalLinkDao externalLinkDao;
    private final MixingDao mixingDao;
    private final ProductDao productDao;
    private final CategoryDao categoryDao;

    /**
     * Each of the eleven DAO classes must be present in daoConfigMap; a missing entry makes get
     * return null, and the clone call then throws NullPointerException. The type given here sets
     * the identity scope for every DAO in this session.
     */
    public DaoSession(SQLiteDatabase db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning before initIdentityScope leaves the shared configuration in DaoMaster unchanged,
        // so a second session gets its own fresh scope instead of this one's cached entities.
        contentDaoConfig = daoConfigMap.get(ContentDao.class).clone();
        contentDaoConfig.initIdentityScope(type);

        consultantDaoConfig = daoConfigMap.get(ConsultantDao.class).clone();
        consultantDaoConfig.initIdentityScope(type);

        chemicalPropertyDaoConfig = daoConfigMap.get(ChemicalPropertyDao.class).clone();
        chemicalPropertyDaoConfig.initIdentityScope(type);

        attributeDaoConfig = daoConfigMap.get(AttributeDao.class).clone();
        attributeDaoConfig.initIdentityScope(type);

        applicationRateDaoConfig = daoConfigMap.get(ApplicationRateDao.class).clone();
        applicationRateDaoConfig.initIdentityScope(type);

        nutrientDaoConfig = daoConfigMap.get(NutrientDao.class).clone();
        nutrientDaoConfig.initIdentityScope(type);

        dosageDaoConfig = daoConfigMap.get(DosageDao.class).clone();
        dosageDaoConfig.initIdentityScope(type);

        externalLinkDaoConfig = daoConfigMap.get(ExternalLinkDao.class).clone();
        externalLinkDaoConfig.initIdentityScope(type);

        mixingDaoConfig = daoConfigMap.get(MixingDao.class).clone();
        mixingDaoConfig.initIdentityScope(type);

        productDaoConfig = daoConfigMap.get(ProductDao.class).clone();
        productDaoConfig.initIdentityScope(type);

        categoryDaoConfig = daoConfigMap.get(CategoryDao.class).clone();
        categoryDaoConfig.initIdentityScope(type);

        // DAOs are created only after every configuration has its identity scope, because each DAO
        // is built from its cloned configuration and is given this session.
        contentDao = new ContentDao(contentDaoConfig, this);
        consultantDao = new ConsultantDao(consultantDaoConfig, this);
        chemicalPropertyDao = new ChemicalPropertyDao(chemicalPropertyDaoConfig, this);
        attributeDao = new AttributeDao(attributeDaoConfig, this);
        applicationRateDao = new ApplicationRateDao(applicationRateDaoConfig, this);
        nutrientDao = new NutrientDao(nutrientDaoConfig, this);
        dosageDao = new DosageDao(dosageDaoConfig, this);
        externalLinkDao = new ExternalLinkDao(externalLinkDaoConfig, this);
        mixingDao = new MixingDao(mixingDaoConfig, this);
        productDao = new ProductDao(productDaoConfig, this);
        categoryDao = new CategoryDao(categoryDaoConfig, this);

        // Registers each entity class with the DAO built above for it; a wrong pairing here would
        // tie one entity type to another type's DAO.
        registerDao(Content.class, contentDao);
        registerDao(Consultant.class, consultantDao);
        registerDao(ChemicalProperty.class, chemicalPropertyDao);
        registerDao(Attribute.class, attributeDao);
        registerDao(ApplicationRate.class, applicationRateDao);
        registerDao(Nutrient.class, nutrientDao);
        registerDao(Dosage.class, dosageDao);
        registerDao(ExternalLink.class, externalLinkDao);
        registerDao(Mixing.class, mixingDao);
        registerDao(Product.class, productDao);
        registerDao(Category.class, categoryDao);
    }
    
    /**
     * Empties the identity caches of this session's DAOs so that later loads read rows from the
     * database again. Stored data is unchanged, and other sessions keep their caches because each
     * session holds its own cloned configurations.
     */
    public void clear() {
        contentDaoConfig.getIdentityScope().clear();
        consultantDaoConfig.getIdentityScope().clear();
        chemicalPropertyDaoConfig.getIdentityScope().clear();
        attributeDaoConfig.getIdentityScope().clear();
        applicationRateDaoConfig.getIdentityScope().clear();
        nutrientDaoConfig.getIdentityScope().clear();
        dosageDaoConfig.getIdentityScope().clear();
        externalLinkDaoConfig.getIdentityScope().clear();
        mixingDaoConfig.getIdentityScope().clear();
        productDaoConfig.getIdentityScope().clear();
        categoryDaoConfig.getIdentityScope().clear();
    }

    /**
     * Each getter returns the single DAO made in the constructor, so repeated calls yield the same
     * instance for the life of the session.
     */
    public ContentDao getContentDao() {
        return contentDao;
    }

    public ConsultantDao getConsultantDao() {
        return consultantDao;
    }

    public ChemicalPropertyDao getChemicalPropertyDao() {
        return chemicalPropertyDao;
    }

    public AttributeDao getAttributeDao() {
        return attributeDao;
    }

    public ApplicationRateDao getApplicationRateDao() {
        return applicationRateDao;
    }

    public NutrientDao getNutrientDao() {
        return nutrientDao;
    }

    public DosageDao getDosageDao() {
        return dosageDao;
    }

    public ExternalLinkDao getExternalLinkDao() {
        return externalLinkDao;
    }

    public MixingDao getMixingDao() {
        return mixingDao;
    }

    public ProductDao getProductDao() {
        return productDao;
    }

    public CategoryDao getCategoryDao() {
        return categoryDao;
    }

}
