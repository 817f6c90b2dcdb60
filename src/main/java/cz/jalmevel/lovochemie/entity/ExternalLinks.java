/*
 * Holds one external link record (name, perex, product GUID, type and URL) and lets a sync layer
 * read and write those fields by name through getProperty and updateProperty. The guid field is
 * inherited and persisted along with them by ExternalLinksDao.
 */
package cz.jalmevel.lovochemie.entity;

import org.importer.SyncObject;

public class ExternalLinks extends SyncObject {

	private String name;
	private String perex;
	/**
	 * GUID of the owning product; ExternalLinksDao filters on it to list a product's links.
	 */
	private Long externalLinkProductGuid;
	private Short type;
	private String url;

	public ExternalLinks() {
	}

	public ExternalLinks(Long guid) {
		this.guid = guid;
	}

	/**
	 * The argument order matches the EXTERNAL_LINKS column order, which
	 * ExternalLinksDao.readEntity passes in by position.
	 */
	public ExternalLinks(String name, String perex,
			Long externalLinkProductGuid, Short type, String url, Long guid) {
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
	@Override
	public void updateProperty(String attributeName, Object attributeValue) {
	
		// Keys are the Java field names, not the column names. A value of the wrong type throws
		// ClassCastException, and any name not matched here is passed on to SyncObject.
		if (false) {
		} else if (attributeName.equals("name")) {
			this.name = (String) attributeValue;
		} else if (attributeName.equals("perex")) {
			this.perex = (String) attributeValue;
		} else if (attributeName.equals("externalLinkProductGuid")) {
			this.externalLinkProductGuid = (Long) attributeValue;
		} else if (attributeName.equals("type")) {
			this.type = (Short) attributeValue;
		} else if (attributeName.equals("url")) {
			this.url = (String) attributeValue;
		} else {
			super.updateProperty(attributeName, attributeValue);
		}
	}
	
	@Override
	public Object getProperty(String attributeName) {
		if (false) {
			return null;
		} else if (attributeName.equals("name")) {
			return this.name;
		} else if (attributeName.equals("perex")) {
			return this.perex;
		} else if (attributeName.equals("externalLinkProductGuid")) {
			return this.externalLinkProductGuid;
		} else if (attributeName.equals("type")) {
			return this.type;
		} else if (attributeName.equals("url")) {
			return this.url;
		}
		return super.getProperty(attributeName);
	}

}
