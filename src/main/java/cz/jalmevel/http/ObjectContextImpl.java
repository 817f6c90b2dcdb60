package cz.jalmevel.http;

import cz.jalmevel.greendao.EternalDaoSession;

import de.greenrobot.dao.Property;

import org.importer.ObjectContext;
import org.importer.ObjectFactory;
import org.importer.SyncObject;

/**
 * The importer's store on a greenDAO session: entity names resolve through the factory, property
 * types come from the DAOs' Properties.
 */
public class ObjectContextImpl implements ObjectContext {

    private final EternalDaoSession session;
    private final ObjectFactory objectFactory;

    public ObjectContextImpl(EternalDaoSession session, ObjectFactory objectFactory) {
        this.session = session;
        this.objectFactory = objectFactory;
    }

    @Override
    public Class<?> getPropertyType(String entityName, String propertyName) {
        for (Property property : session.getDao(objectFactory.resolveClass(entityName)).getProperties()) {
            if (property.name.equals(propertyName)) {
                return property.type;
            }
        }
        return null;
    }

    @Override
    public SyncObject load(String entityName, long guid) {
        return session.load(objectFactory.resolveClass(entityName), guid);
    }

    @Override
    public void insertOrReplace(SyncObject object) {
        session.insertOrReplace(object);
    }

    @Override
    public void deleteCascade(SyncObject object) {
        // the stored row is deleted, attached to the session, so its relations can be resolved
        SyncObject stored = session.load(object.getClass(), object.getGuid());
        if (stored != null) {
            session.deleteCascade(stored);
        }
    }

    @Override
    public void deleteAll(String entityName) {
        session.deleteAll(objectFactory.resolveClass(entityName));
    }

    @Override
    public void runInTransaction(Runnable work) {
        session.runInTx(work);
    }
}
