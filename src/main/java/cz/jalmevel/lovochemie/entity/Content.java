/*
 * Holds the updateContentUrl value of the CONTENT table next to the guid inherited from
 * SyncObject, and reads and writes that field by attribute name through updateProperty and
 * getProperty, passing any other name on to SyncObject.
 */
package cz.jalmevel.lovochemie.entity;

import org.importer.SyncObject;

/**
 * Entity mapped to table "CONTENT".
 */
public class Content extends SyncObject  {

    private String updateContentUrl;

    public Content() {
    }

    public Content(Long guid) {
        this.guid = guid;
    }

    /**
     * Parameter order matches the column order ContentDao.readEntity reads: updateContentUrl, then
     * guid.
     */
    public Content(String updateContentUrl, Long guid) {
        this.updateContentUrl = updateContentUrl;
        this.guid = guid;
    }

    public String getUpdateContentUrl() {
        return updateContentUrl;
    }

    public void setUpdateContentUrl(String updateContentUrl) {
        this.updateContentUrl = updateContentUrl;
    }

    /**
     * A value that is not a String makes the cast throw ClassCastException; a null attributeName
     * throws at equals.
     */
    public void updateProperty(String attributeName, Object attributeValue) {
                if(false)
                this.updateContentUrl = (String)attributeValue;
        else if(attributeName.equals("updateContentUrl"))
                this.updateContentUrl = (String)attributeValue;
        else
                super.updateProperty(attributeName, attributeValue);
    }

    /**
     * Names other than "updateContentUrl" are answered by SyncObject.
     */
    public Object getProperty(String attributeName) {
                if(false)
                return this.updateContentUrl;
        else if(attributeName.equals("updateContentUrl"))
                return this.updateContentUrl;

        else
                return super.getProperty(attributeName);
    }
}
