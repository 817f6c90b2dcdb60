/*
 * Holds one mixing record that ties two products together by GUID (the up and the left reference),
 * along with a ratio string and two short values. It exposes those fields by name to a sync layer
 * through getProperty and updateProperty. guid is inherited, and MixingDao stores the whole record
 * in the MIXING table.
 */
package cz.jalmevel.lovochemie.entity;

import org.importer.SyncObject;

public class Mixing extends SyncObject {

	/**
	 * Matched by MixingDao._queryProduct_ProductDownMixings.
	 */
	private Long mixingUpProductGuid;
	/**
	 * Kept as free text; nothing here parses it.
	 */
	private String ratio;
	/**
	 * Matched by MixingDao._queryProduct_ProductRightMixings.
	 */
	private Long mixingLeftProductGuid;
	private Short miscible1;
	private Short miscible2;

	public Mixing() {
	}

	public Mixing(Long guid) {
		this.guid = guid;
	}

	/**
	 * The parameter order follows the MIXING column order, which MixingDao.readEntity passes in by
	 * position. Swapping the two Long or the two Short arguments would still compile but put
	 * values in the wrong fields.
	 */
	public Mixing(Long mixingUpProductGuid, String ratio,
			Long mixingLeftProductGuid, Short miscible1, Short miscible2,
			Long guid) {
		this.mixingUpProductGuid = mixingUpProductGuid;
		this.ratio = ratio;
		this.mixingLeftProductGuid = mixingLeftProductGuid;
		this.miscible1 = miscible1;
		this.miscible2 = miscible2;
		this.guid = guid;
	}

	public Long getMixingUpProductGuid() {
		return mixingUpProductGuid;
	}

	public void setMixingUpProductGuid(Long mixingUpProductGuid) {
		this.mixingUpProductGuid = mixingUpProductGuid;
	}

	public String getRatio() {
		return ratio;
	}

	public void setRatio(String ratio) {
		this.ratio = ratio;
	}

	public Long getMixingLeftProductGuid() {
		return mixingLeftProductGuid;
	}

	public void setMixingLeftProductGuid(Long mixingLeftProductGuid) {
		this.mixingLeftProductGuid = mixingLeftProductGuid;
	}

	public Short getMiscible1() {
		return miscible1;
	}

	public void setMiscible1(Short miscible1) {
		this.miscible1 = miscible1;
	}

	public Short getMiscible2() {
		return miscible2;
	}

	public void setMiscible2(Short miscible2) {
		this.miscible2 = miscible2;
	}
	@Override
	public void updateProperty(String attributeName, Object attributeValue) {
	
		// Keys are the Java field names. A value of the wrong type throws ClassCastException, and
		// names not matched here go to SyncObject.
		if (false) {
		} else if (attributeName.equals("mixingUpProductGuid")) {
			this.mixingUpProductGuid = (Long) attributeValue;
		} else if (attributeName.equals("ratio")) {
			this.ratio = (String) attributeValue;
		} else if (attributeName.equals("mixingLeftProductGuid")) {
			this.mixingLeftProductGuid = (Long) attributeValue;
		} else if (attributeName.equals("miscible1")) {
			this.miscible1 = (Short) attributeValue;
		} else if (attributeName.equals("miscible2")) {
			this.miscible2 = (Short) attributeValue;
		} else {
			super.updateProperty(attributeName, attributeValue);
		}
	}
	
	@Override
	public Object getProperty(String attributeName) {
		// A null attributeName throws NullPointerException at the first equals call; unmatched
		// names are looked up by the superclass.
		if (false) {
			return null;
		} else if (attributeName.equals("mixingUpProductGuid")) {
			return this.mixingUpProductGuid;
		} else if (attributeName.equals("ratio")) {
			return this.ratio;
		} else if (attributeName.equals("mixingLeftProductGuid")) {
			return this.mixingLeftProductGuid;
		} else if (attributeName.equals("miscible1")) {
			return this.miscible1;
		} else if (attributeName.equals("miscible2")) {
			return this.miscible2;
		}
		return super.getProperty(attributeName);
	}

}
