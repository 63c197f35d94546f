package com.bralenix.symulator.loader;

import com.bralenix.symulator.data.BazaType;

/**
 * Supplies the unmarshalled question base as a BazaType.
 */
public interface DataProvider {
	// data for marshaled data object format
	BazaType getData();
}
