package com.bralenix.symulator.data;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * One question. Child elements are bound in propOrder order.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "qType", propOrder = { "n", "s", "a", "b", "c", "d", "ans", "e", "g", "k", "t", "x", "y", "path" })
public class QType {

	// n and t are primitive ints without @XmlElement; when absent from the XML they stay 0.
	protected int n;
	// s is the question text, shown together with a to d as the options A to D. Without a schema
	// the unmarshaller does not enforce required = true, so a missing element leaves its field
	// null.
	@XmlElement(required = true)
	protected String s;
	@XmlElement(required = true)
	protected String a;
	@XmlElement(required = true)
	protected String b;
	@XmlElement(required = true)
	protected String c;
	@XmlElement(required = true)
	protected String d;
	@XmlElement(required = true)
	protected String ans;
	// e is the text shown by the explanation dialog.
	@XmlElement(required = true)
	protected String e;
	@XmlElement(required = true)
	protected String g;
	@XmlElement(required = true)
	protected String k;
	protected int t;
	@XmlElement(required = true)
	protected String x;
	@XmlElement(required = true)
	protected String y;
	// A null or empty path means the question has no attachment; AttachmentsWindow shows the path
	// together with s.
	@XmlElement(required = true)
	protected String path;

	/**
	 * Gets the value of the n property.
	 * 
	 */
	public int getN() {
		return n;
	}

	/**
	 * Sets the value of the n property.
	 * 
	 */
	public void setN(int value) {
		this.n = value;
	}

	/**
	 * Gets the value of the s property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getS() {
		return s;
	}

	/**
	 * Sets the value of the s property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setS(String value) {
		this.s = value;
	}

	/**
	 * Gets the value of the a property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getA() {
		return a;
	}

	/**
	 * Sets the value of the a property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setA(String value) {
		this.a = value;
	}

	/**
	 * Gets the value of the b property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getB() {
		return b;
	}

	/**
	 * Sets the value of the b property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setB(String value) {
		this.b = value;
	}

	/**
	 * Gets the value of the c property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getC() {
		return c;
	}

	/**
	 * Sets the value of the c property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setC(String value) {
		this.c = value;
	}

	/**
	 * Gets the value of the d property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getD() {
		return d;
	}

	/**
	 * Sets the value of the d property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setD(String value) {
		this.d = value;
	}

	/**
	 * Gets the value of the ans property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getAns() {
		return ans;
	}

	/**
	 * Sets the value of the ans property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setAns(String value) {
		this.ans = value;
	}

	/**
	 * Gets the value of the e property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getE() {
		return e;
	}

	/**
	 * Sets the value of the e property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setE(String value) {
		this.e = value;
	}

	/**
	 * Gets the value of the g property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getG() {
		return g;
	}

	/**
	 * Sets the value of the g property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setG(String value) {
		this.g = value;
	}

	/**
	 * Gets the value of the k property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getK() {
		return k;
	}

	/**
	 * Sets the value of the k property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setK(String value) {
		this.k = value;
	}

	/**
	 * Gets the value of the t property.
	 * 
	 */
	public int getT() {
		return t;
	}

	/**
	 * Sets the value of the t property.
	 * 
	 */
	public void setT(int value) {
		this.t = value;
	}

	/**
	 * Gets the value of the x property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getX() {
		return x;
	}

	/**
	 * Sets the value of the x property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setX(String value) {
		this.x = value;
	}

	/**
	 * Gets the value of the y property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getY() {
		return y;
	}

	/**
	 * Sets the value of the y property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setY(String value) {
		this.y = value;
	}

	/**
	 * Gets the value of the path property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getPath() {
		return path;
	}

	/**
	 * Sets the value of the path property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setPath(String value) {
		this.path = value;
	}

}
