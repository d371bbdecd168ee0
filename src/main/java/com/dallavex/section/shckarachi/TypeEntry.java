/*
 * Pairs an id with a display label, and toString returns only the label, so Swing components that
 * render items by toString show the label.
 */
package com.dallavex.section.shckarachi;

public class TypeEntry {
	private Long value;
	private String label;
	private String value_str;
	private String pending_status;
	private String casegroup_code;
	private String judicialside_code;
	private String avail;
	private String pend_judicialsidecode;
	
	public TypeEntry(Long id, String label) {
	    value = id;
	    this.label = label;
	}
	/**
	 * A text id goes to value_str and leaves getValue null; each constructor sets only its own
	 * fields and leaves the rest null.
	 */
	public TypeEntry(String id, String label) {
	    value_str = id;
	    this.label = label;
	}
	/**
	 * This form stores its side code in pend_judicialsidecode; judicialside_code is set only by
	 * the four-argument constructor.
	 */
	public TypeEntry(Long id, String label, String status, String avail, String judicialsidecode) {
	    value = id;
	    this.label = label;
	    pending_status=status;
	    this.avail=avail;
	    pend_judicialsidecode=judicialsidecode;
	}
	public TypeEntry(Long id, String label, String casegroupcode, String judicialsidecode){
	    value = id;
	    this.label = label;
	    casegroup_code=casegroupcode;
	    judicialside_code=judicialsidecode;
	}
	public Long getValue() {
	return value;
	}
	public String getValue_str() {
		return value_str;
	}
	public String getLabel() {
	return label;
	}
	public String toString() {
	return getLabel();
	}
	public String getPendingStatus(){
		return pending_status;
	}
	public String getJudicialside_code() {
    return judicialside_code;
	}
	public String getCasegroup_code() {
		return casegroup_code;
	}
	public String getPend_judicialsidecode() {
		return pend_judicialsidecode;
	}
}
