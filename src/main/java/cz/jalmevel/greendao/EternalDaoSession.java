package cz.jalmevel.greendao;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.AbstractDaoSession;

/**
 * Session whose DAOs are all {@link EternalDao}s, so any registered entity can be deleted with
 * its dependencies.
 */
public class EternalDaoSession extends AbstractDaoSession {

    public EternalDaoSession(SQLiteDatabase db) {
        super(db);
    }

    @SuppressWarnings("unchecked")
    public <T> void deleteCascade(T entity) {
        ((EternalDao<T, ?>) getDao(entity.getClass())).deleteCascade(entity);
    }
}
