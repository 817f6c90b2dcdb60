/*
 * Holds one dosage row: name and value text plus the guid of the product it belongs to. The fields
 * can be reached through setters or through the string-keyed updateProperty and getProperty, for
 * code that works with attribute names.
 */
package cz.jalmevel.lovochemie.entity;

import org.importer.SyncObject;

/**
 * Entity mapped to table "DOSAGE".
 */
public class Dosage extends SyncObject {

    private String name;
    private String value;
    private Long dosageProductGuid;

    public Dosage() {
    }

    public Dosage(Long guid) {
        this.guid = guid;
    }

    public Dosage(String name, String value, Long dosageProductGuid, Long guid) {
        this.name = name;
        this.value = value;
        this.dosageProductGuid = dosageProductGuid;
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

    public Long getDosageProductGuid() {
        return dosageProductGuid;
    }

    public void setDosageProductGuid(Long dosageProductGuid) {
        this.dosageProductGuid = dosageProductGuid;
    }

    /**
     * Matches the attribute name exactly and casts the value to the field's type, so a value of
     * the wrong class throws ClassCastException. A null attributeName throws NullPointerException,
     * and names not listed here go to the superclass.
     */
    @Override
    public void updateProperty(String attributeName, Object attributeValue) {
        if (attributeName.equals("name")) {
            name = (String) attributeValue;
        } else if (attributeName.equals("value")) {
            value = (String) attributeValue;
        } else if (attributeName.equals("dosageProductGuid")) {
            dosageProductGuid = (Long) attributeValue;
        } else {
            super.updateProperty(attributeName, attributeValue);
        }
    }

    @Override
    public Object getProperty(String attributeName) {
        Object value = null;
        if (attributeName.equals("name")) {
            value = name;
        } else if (attributeName.equals("value")) {
            // The local variable value hides the field here, so this.value is needed to read the
            // field.
            value = this.value;
        } else if (attributeName.equals("dosageProductGuid")) {
            value = dosageProductGuid;
        } else {
            value = super.getProperty(attributeName);
        }
        return value;
    }
}
