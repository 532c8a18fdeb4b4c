package com.ibm.apc.helpers.modifier;

/**
 * Base modifier holding the name and type; refresh defaults to a no-op.
 *
 * @param <T> the type of object visited by the modifier
 */
public abstract class APCModifierAbstract<T> implements APCModifier<T> {

	private final String name;
	private final APCModifierType type;
	
	/**
	 * Name and type are fixed at construction and not checked for null, so either getter can
	 * return null.
	 */
	protected APCModifierAbstract(String name, APCModifierType type) {
		this.name = name;
		this.type = type;
	}
	
	public String getName() {
		return name;
	}

	public APCModifierType getTypeOfModifier(){
		return type;
	}
	
	/**
	 * Default non-refresh action.
	 */
	@Override
	public void refresh() {
		//Default is a no-op
	}
	
	
}
