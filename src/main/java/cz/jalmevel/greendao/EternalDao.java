package cz.jalmevel.greendao;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO whose entities are deleted through {@link #deleteCascade}, which unbinds or removes the rows
 * that depend on them.
 */
public abstract class EternalDao<T, K> extends AbstractDao<T, K> {

    public EternalDao(DaoConfig config) {
        super(config);
    }

    public EternalDao(DaoConfig config, AbstractDaoSession daoSession) {
        super(config, daoSession);
    }

    public abstract void deleteCascade(T entity);
}
