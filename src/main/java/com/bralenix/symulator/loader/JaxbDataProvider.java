/*
 * Unmarshals the question bank once, in the constructor, and hands the resulting BazaType to
 * callers through getData.
 */
package com.bralenix.symulator.loader;

import com.bralenix.symulator.Main;
import com.bralenix.symulator.data.BazaType;

import java.io.InputStream;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;

import org.apache.log4j.Logger;

/**
 * This class is is a provider for data object, hiding xml details.
 * 
 */
public final class JaxbDataProvider implements DataProvider {
	private static Logger log = Logger.getLogger(Main.class.getName());

	private JAXBContext context = null;
	private Unmarshaller unmarshaller = null;
	private BazaType data;

	public JaxbDataProvider(final InputStream xmlStream) {
		try {
			// Building the context from the package name relies on its ObjectFactory, which
			// declares the root element baza.
			context = JAXBContext.newInstance("com.bralenix.symulator.data");
			unmarshaller = context.createUnmarshaller();
			// The cast holds because baza is declared through an @XmlElementDecl method, so
			// unmarshal returns a JAXBElement.
			final JAXBElement<BazaType> element = (JAXBElement<BazaType>) unmarshaller.unmarshal(xmlStream);
			data = element.getValue();

		} catch (JAXBException e) {
			// Failures are only logged, leaving data null for getData callers.
			log.error("Unmarshalling problem:", e);
		}
	}

	@Override
	public final BazaType getData() {
		return data;
	}
}
