package cz.jalmevel.lovochemie.entity;

import org.importer.SyncObject;

/**
 * Entity mapped to table "ATTRIBUTE".
 */
public class Attribute extends SyncObject  {

    private String name;
    private String stringValue;
    private Long attributeApplicationRateGuid;

    public Attribute() {
    }

    public Attribute(Long guid) {
        this.guid = guid;
    }

    public Attribute(String name, String stringValue, Long attributeApplicationRateGuid, Long guid) {
        this.name = name;
        this.stringValue = stringValue;
        this.attributeApplicationRateGuid = attributeApplicationRateGuid;
        this.guid = guid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStringValue() {
        return stringValue;
    }

    public void setStringValue(String stringValue) {
        this.stringValue = stringValue;
    }

    public Long getAttributeApplicationRateGuid() {
        return attributeApplicationRateGuid;
    }

    public void setAttributeApplicationRateGuid(Long attributeApplicationRateGuid) {
        this.attributeApplicationRateGuid = attributeApplicationRateGuid;
    }

    public void updateProperty(String attributeName, Object attributeValue) {
                if(false)
                this.name = (String)attributeValue;
        else if(attributeName.equals("name"))
                this.name = (String)attributeValue;
        else if(false)
                this.stringValue = (String)attributeValue;
        else if(attributeName.equals("stringValue"))
                this.stringValue = (String)attributeValue;
        else if(false)
                this.attributeApplicationRateGuid = (Long)attributeValue;
        else if(attributeName.equals("attributeApplicationRateGuid"))
                this.attributeApplicationRateGuid = (Long)attributeValue;
        else
                super.updateProperty(attributeName, attributeValue);
    }

    public Object getProperty(String attributeName) {
                if(false)
                return this.name;
        else if(attributeName.equals("name"))
                return this.name;

        else if(false)
                return this.stringValue;
        else if(attributeName.equals("stringValue"))
                return this.stringValue;

        else if(false)
                return this.attributeApplicationRateGuid;
        else if(attributeName.equals("attributeApplicationRateGuid"))
                return this.attributeApplicationRateGuid;

        else
                return super.getProperty(attributeName);
    }
}
