package com.bralenix.symulator.data;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Content of the baza root element: the questions in document order, bound field by field.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "bazaType", propOrder = { "q" })
public class BazaType {

	@XmlElement(required = true)
	protected List<QType> q;

	/**
	 * Gets the value of the q property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the q property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getQ().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link QType }
	 * 
	 * 
	 */
	public List<QType> getQ() {
		// Created lazily, so callers never get null, even for a document without q elements.
		if (q == null) {
			q = new ArrayList<>();
		}
		return this.q;
	}

}
