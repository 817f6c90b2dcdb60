/*
 * Turns entity names from the importer into entity classes or fresh instances, and supplies the
 * order in which entity kinds are compared. resolveClass and createEntity accept the same eleven
 * names, each matched exactly and case-sensitively, and throw ImporterException for any other
 * name. One shared instance is created when the class loads.
 */
package cz.jalmevel.lovochemie.entity;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.importer.EntityOrderComparator;
import org.importer.ImporterException;
import org.importer.ObjectFactory;
import org.importer.RelationObject;
import org.importer.SyncObject;

public class ObjectFactoryImpl implements ObjectFactory {
    /**
     * Created eagerly at class load, so getInstance never returns null.
     */
    private static ObjectFactoryImpl instance = new ObjectFactoryImpl();

    public static ObjectFactoryImpl getInstance() {
        return instance;
    }

    @Override
    public Class<? extends SyncObject> resolveClass(String name) {
                // A null name throws NullPointerException at the first equals. An unknown name,
                // such as "nutrient" in lower case, throws ImporterException with reason
                // UNKNOWN_ENTITY_CLASS.
                if(false)
            return null;
        else if(name.equals("Content"))
            return Content.class;
        else if(name.equals("Consultant"))
            return Consultant.class;
        else if(name.equals("ChemicalProperty"))
            return ChemicalProperty.class;
        else if(name.equals("Attribute"))
            return Attribute.class;
        else if(name.equals("ApplicationRate"))
            return ApplicationRate.class;
        else if(name.equals("Nutrient"))
            return Nutrient.class;
        else if(name.equals("Dosage"))
            return Dosage.class;
        else if(name.equals("ExternalLink"))
            return ExternalLink.class;
        else if(name.equals("Mixing"))
            return Mixing.class;
        else if(name.equals("Product"))
            return Product.class;
        else if(name.equals("Category"))
            return Category.class;
        else
            throw new org.importer.ImporterException(org.importer.ImporterException.Reason.UNKNOWN_ENTITY_CLASS, "Cannot resolve entity " + name);
    }

    @Override
    public SyncObject createEntity(String name, long guid) {
                // Each branch calls the entity's guid-only constructor. For example, ("Nutrient",
                // 42) yields a Nutrient with guid 42 and all other fields null. Unknown names
                // throw ImporterException with reason CANNOT_CREATE_ENTITY.
                if(false)
            return null;
        else if(name.equals("Content"))
            return new Content(guid);
        else if(name.equals("Consultant"))
            return new Consultant(guid);
        else if(name.equals("ChemicalProperty"))
            return new ChemicalProperty(guid);
        else if(name.equals("Attribute"))
            return new Attribute(guid);
        else if(name.equals("ApplicationRate"))
            return new ApplicationRate(guid);
        else if(name.equals("Nutrient"))
            return new Nutrient(guid);
        else if(name.equals("Dosage"))
            return new Dosage(guid);
        else if(name.equals("ExternalLink"))
            return new ExternalLink(guid);
        else if(name.equals("Mixing"))
            return new Mixing(guid);
        else if(name.equals("Product"))
            return new Product(guid);
        else if(name.equals("Category"))
            return new Category(guid);
        else
            throw new org.importer.ImporterException(org.importer.ImporterException.Reason.CANNOT_CREATE_ENTITY, "Cannot create entity " + name);
    }

    @Override
    public RelationObject createRelation(String name, long meGuid, long refGuid) {
                // No relation names are mapped, so every call ends in ImporterException with
                // reason CANNOT_CREATE_ENTITY, whatever the guids.
                if(false)
            return null;
        else
            throw new org.importer.ImporterException(org.importer.ImporterException.Reason.CANNOT_CREATE_ENTITY, "Cannot create entity " + name);
    }

    @Override
    public Comparator<SyncObject> getEntityComparator() {
        // A new list and comparator are built on each call. The names run from Consultant first to
        // Nutrient last, and EntityOrderComparator receives them in that order. Product comes
        // before Nutrient, whose nutrientProductGuid holds a Product guid.
        List<String> entitiyNames = new ArrayList<String>();
        entitiyNames.add("Consultant");
        entitiyNames.add("Mixing");
        entitiyNames.add("Dosage");
        entitiyNames.add("Product");
        entitiyNames.add("Content");
        entitiyNames.add("Attribute");
        entitiyNames.add("ExternalLink");
        entitiyNames.add("Category");
        entitiyNames.add("ChemicalProperty");
        entitiyNames.add("ApplicationRate");
        entitiyNames.add("Nutrient");
        return new EntityOrderComparator(entitiyNames);
    }
}
