package com.ibm.apc.placemap.prim.type;

/**
 * Application group kind of primitive.
 */
public final class PrimGrup extends PrimType {

	private static final long serialVersionUID = 1L;

	private static final PrimGrup INSTANCE = new PrimGrup();

	private PrimGrup() {
		super(2, "G");
	}

	public static PrimGrup getInstance() {
		return INSTANCE;
	}

	/**
	 * Keeps the one instance when a map is read back, so == still holds.
	 */
	private Object readResolve() {
		return INSTANCE;
	}
}
