/*
 * Holds one named value belonging to a product as a syncable record: the name and value strings
 * plus the guid of the owning product, with guid itself inherited from SyncObject. updateProperty
 * and getProperty let generic code set or read these three fields by their string names and pass
 * any other name on to SyncObject.
 */
package cz.jalmevel.lovochemie.entity;

import org.importer.SyncObject;

/**
 * Entity mapped to table "CHEMICAL_PROPERTY".
 */
public class ChemicalProperty extends SyncObject  {

    private String name;
    private String value;
    /**
     * Links this property to its product; ChemicalPropertyDao queries by this column to build a
     * product's property list.
     */
    private Long chemicalPropertyProductGuid;

    public ChemicalProperty() {
    }

    public ChemicalProperty(Long guid) {
        this.guid = guid;
    }

    /**
     * The argument order matches the column order ChemicalPropertyDao reads from the cursor: name,
     * value, product guid, guid.
     */
    public ChemicalProperty(String name, String value, Long chemicalPropertyProductGuid, Long guid) {
        this.name = name;
        this.value = value;
        this.chemicalPropertyProductGuid = chemicalPropertyProductGuid;
        this.guid = guid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public Long getChemicalPropertyProductGuid() {
        return chemicalPropertyProductGuid;
    }

    public void setChemicalPropertyProductGuid(Long chemicalPropertyProductGuid) {
        this.chemicalPropertyProductGuid = chemicalPropertyProductGuid;
    }

    /**
     * Names must match exactly and are case-sensitive. The value is cast to the field's type, so
     * passing an Integer for "chemicalPropertyProductGuid" throws ClassCastException, and a null
     * attributeName throws NullPointerException.
     */
    public void updateProperty(String attributeName, Object attributeValue) {
                if(false)
                this.name = (String)attributeValue;
        else if(attributeName.equals("name"))
                this.name = (String)attributeValue;
        else if(false)
                this.value = (String)attributeValue;
        else if(attributeName.equals("value"))
                this.value = (String)attributeValue;
        else if(false)
                this.chemicalPropertyProductGuid = (Long)attributeValue;
        else if(attributeName.equals("chemicalPropertyProductGuid"))
                this.chemicalPropertyProductGuid = (Long)attributeValue;
        else
                super.updateProperty(attributeName, attributeValue);
    }

    /**
     * Returns the current field value, which may be null, for a known name; any other name is
     * deferred to SyncObject.getProperty.
     */
    public Object getProperty(String attributeName) {
                if(false)
                return this.name;
        else if(attributeName.equals("name"))
                return this.name;

        else if(false)
                return this.value;
        else if(attributeName.equals("value"))
                return this.value;

        else if(false)
                return this.chemicalPropertyProductGuid;
        else if(attributeName.equals("chemicalPropertyProductGuid"))
                return this.chemicalPropertyProductGuid;

        else
                return super.getProperty(attributeName);
    }
}
