package com.bralenix.symulator.data;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * JAXB locates this registry through the package context; createBaza declares the baza root
 * element, which has no namespace.
 */
@XmlRegistry
public class ObjectFactory {

	private final static QName _Baza_QNAME = new QName("", "baza");

	public ObjectFactory() {
	}

	/**
	 * Create a new BazaType instance
	 * 
	 * @return the new instance
	 */
	public BazaType createBazaType() {
		return new BazaType();
	}

	/**
	 * Create a new QType instance
	 * 
	 * @return the new instance
	 */
	public QType createQType() {
		return new QType();
	}

	/**
	 * Wrapper for newly created BazaType instance
	 * 
	 * @return JAXBElement<BazaType> 
	 */
	@XmlElementDecl(namespace = "", name = "baza")
	public JAXBElement<BazaType> createBaza(BazaType value) {
		// A null scope marks baza as a global element.
		return new JAXBElement<BazaType>(_Baza_QNAME, BazaType.class, null, value);
	}

}
