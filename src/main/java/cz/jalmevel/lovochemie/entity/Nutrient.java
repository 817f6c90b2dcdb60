/*
 * Holds one nutrient row: a name, a volume and the guid of the product it belongs to, plus the
 * guid kept in SyncObject. The importer reads and writes its fields by attribute name through
 * getProperty and updateProperty. NutrientDao builds it through the four-argument constructor and
 * reads it through the getters.
 */
package cz.jalmevel.lovochemie.entity;

import org.importer.SyncObject;

public class Nutrient extends SyncObject  {

    private String name;
    private Float volume;
    /**
     * Guid of the owning Product; NutrientDao looks nutrients up by this value.
     */
    private Long nutrientProductGuid;

    public Nutrient() {
    }

    /**
     * ObjectFactoryImpl.createEntity calls this constructor, so a freshly created entity has only
     * its guid set and every other field null.
     */
    public Nutrient(Long guid) {
        this.guid = guid;
    }

    public Nutrient(String name, Float volume, Long nutrientProductGuid, Long guid) {
        this.name = name;
        this.volume = volume;
        this.nutrientProductGuid = nutrientProductGuid;
        this.guid = guid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Float getVolume() {
        return volume;
    }

    public void setVolume(Float volume) {
        this.volume = volume;
    }

    public Long getNutrientProductGuid() {
        return nutrientProductGuid;
    }

    public void setNutrientProductGuid(Long nutrientProductGuid) {
        this.nutrientProductGuid = nutrientProductGuid;
    }

    /**
     * Assigns the field whose exact, case-sensitive name matches attributeName and hands any other
     * name to SyncObject. The value is cast to the field type, so a Double passed for "volume"
     * throws ClassCastException, and a null attributeName throws NullPointerException.
     */
    public void updateProperty(String attributeName, Object attributeValue) {
                if(false)
                this.name = (String)attributeValue;
        else if(attributeName.equals("name"))
                this.name = (String)attributeValue;
        else if(false)
                this.volume = (Float)attributeValue;
        else if(attributeName.equals("volume"))
                this.volume = (Float)attributeValue;
        else if(false)
                this.nutrientProductGuid = (Long)attributeValue;
        else if(attributeName.equals("nutrientProductGuid"))
                this.nutrientProductGuid = (Long)attributeValue;
        else
                super.updateProperty(attributeName, attributeValue);
    }

    /**
     * Reads a field by the same names that updateProperty accepts and falls back to SyncObject for
     * every other name.
     */
    public Object getProperty(String attributeName) {
                if(false)
                return this.name;
        else if(attributeName.equals("name"))
                return this.name;

        else if(false)
                return this.volume;
        else if(attributeName.equals("volume"))
                return this.volume;

        else if(false)
                return this.nutrientProductGuid;
        else if(attributeName.equals("nutrientProductGuid"))
                return this.nutrientProductGuid;

        else
                return super.getProperty(attributeName);
    }
}
