/*
 * Holds one external link row with name, perex, url, a Short type and the guid of its product. Its
 * fields can be read and written through ordinary accessors or through attribute-name lookups,
 * which pass unknown names on to the superclass.
 */
package cz.jalmevel.lovochemie.entity;

import org.importer.SyncObject;

/**
 * Entity mapped to table "EXTERNAL_LINK".
 */
public class ExternalLink extends SyncObject {

    private String name;
    private String perex;
    private Long externalLinkProductGuid;
    /**
     * Boxed so the column can be null; updateProperty casts to Short, so callers must pass a
     * Short, not an Integer.
     */
    private Short type;
    private String url;

    public ExternalLink() {
    }

    public ExternalLink(Long guid) {
        this.guid = guid;
    }

    public ExternalLink(String name, String perex, Long externalLinkProductGuid, Short type, String url, Long guid) {
        this.name = name;
        this.perex = perex;
        this.externalLinkProductGuid = externalLinkProductGuid;
        this.type = type;
        this.url = url;
        this.guid = guid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPerex() {
        return perex;
    }

    public void setPerex(String perex) {
        this.perex = perex;
    }

    public Long getExternalLinkProductGuid() {
        return externalLinkProductGuid;
    }

    public void setExternalLinkProductGuid(Long externalLinkProductGuid) {
        this.externalLinkProductGuid = externalLinkProductGuid;
    }

    public Short getType() {
        return type;
    }

    public void setType(Short type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Each branch casts to the field's declared type: the Short 2 for "type" is stored, but the
     * Integer 2 throws ClassCastException. A null attributeValue is stored as null for any listed
     * name.
     */
    @Override
    public void updateProperty(String attributeName, Object attributeValue) {
        if (attributeName.equals("name")) {
            name = (String) attributeValue;
        } else if (attributeName.equals("perex")) {
            perex = (String) attributeValue;
        } else if (attributeName.equals("externalLinkProductGuid")) {
            externalLinkProductGuid = (Long) attributeValue;
        } else if (attributeName.equals("type")) {
            type = (Short) attributeValue;
        } else if (attributeName.equals("url")) {
            url = (String) attributeValue;
        } else {
            super.updateProperty(attributeName, attributeValue);
        }
    }

    /**
     * Returns the field named by attributeName, or whatever the superclass returns for other
     * names; every branch overwrites the initial null.
     */
    @Override
    public Object getProperty(String attributeName) {
        Object value = null;
        if (attributeName.equals("name")) {
            value = name;
        } else if (attributeName.equals("perex")) {
            value = perex;
        } else if (attributeName.equals("externalLinkProductGuid")) {
            value = externalLinkProductGuid;
        } else if (attributeName.equals("type")) {
            value = type;
        } else if (attributeName.equals("url")) {
            value = url;
        } else {
            value = super.getProperty(attributeName);
        }
        return value;
    }
}
