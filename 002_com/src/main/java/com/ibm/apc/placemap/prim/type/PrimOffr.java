package com.ibm.apc.placemap.prim.type;

/**
 * Offering kind of primitive.
 */
public final class PrimOffr extends PrimType {

	private static final long serialVersionUID = 1L;

	private static final PrimOffr INSTANCE = new PrimOffr();

	private PrimOffr() {
		super(3, "O");
	}

	public static PrimOffr getInstance() {
		return INSTANCE;
	}

	/**
	 * Keeps the one instance when a map is read back, so == still holds.
	 */
	private Object readResolve() {
		return INSTANCE;
	}
}
