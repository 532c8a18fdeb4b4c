package com.ibm.apc.placemap.prim.type;

/**
 * Application kind of primitive.
 */
public final class PrimAppl extends PrimType {

	private static final long serialVersionUID = 1L;

	private static final PrimAppl INSTANCE = new PrimAppl();

	private PrimAppl() {
		super(1, "A");
	}

	public static PrimAppl getInstance() {
		return INSTANCE;
	}

	/**
	 * Keeps the one instance when a map is read back, so == still holds.
	 */
	private Object readResolve() {
		return INSTANCE;
	}
}
