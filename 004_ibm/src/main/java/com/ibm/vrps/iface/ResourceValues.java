/*
 * Holds one Long amount per ResourceType in an EnumMap, where null marks a type as unset, and
 * offers per-type arithmetic and comparisons. Most operations copy the map with the copy
 * constructor, change only the copy and return it; getMissingGap and supplementFromDefault change
 * the object they act on instead. Reads go through getValue, which passes the stored entry through
 * ObjectUtil.null2Zero, so binary operations can mix set and unset types. Loops visit only the
 * keys held by the map they walk, and that map holds every type unless it was built with the
 * two-list constructor.
 */
package com.ibm.vrps.iface;

import com.ibm.hcup.util.ObjectUtil;
import com.ibm.vrps.advice.impl.standalone.SAResource;

import java.util.Collection;
import java.util.EnumMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ResourceValues {
	/**
	 * Type and value pair consumed by the collection constructor.
	 */
	public static class ResourceValue<T> {
		ResourceType _type;
		T _value;

		public ResourceValue(ResourceType type, T value) {
			this._type = type;
			this._value = value;
		}

		public ResourceType getType() {
			return this._type;
		}

		public T getValue() {
			return this._value;
		}
	}

	/**
	 * Every type set to 0.
	 */
	public static final ResourceValues ZERO_RV = new ResourceValues(0l);
	public static final Long UN_SET = null;
	/**
	 * Every type set to Long.MAX_VALUE.
	 */
	public static final ResourceValues INFINITE_RV = new ResourceValues(
			Long.MAX_VALUE);
	private EnumMap<ResourceType, Long> _resources;

	/**
	 * Starts with every type unset and then overlays the given pairs, so types not listed stay
	 * null and a repeated type keeps its last value.
	 */
	public ResourceValues(Collection<ResourceValue<Long>> resources) {
		initFromValue(UN_SET);
		for (ResourceValue<Long> resource : resources) {
			_resources.put(resource.getType(), resource.getValue());
		}
	}

	/**
	 * Pairs each type with the value at the same index.
	 * @param resourcesTypes
	 * @param resourcesValues
	 */
	public ResourceValues(List<ResourceType> resourcesTypes, List<Long> resourcesValues){
		// Unequal list sizes fail at once instead of pairing types with the wrong values.
		if (resourcesTypes.size() != resourcesValues.size()){
			throw new RuntimeException("When initializeing resourceValues from types and values, number of types should be equal to the number of values");
		}
		
		// Only the listed types become keys, so isSet is false for the others and loops over this
		// map skip them.
		_resources = new EnumMap<ResourceType, Long>(ResourceType.class);
		for (int resourceIndex = 0; resourceIndex < resourcesTypes.size() ; resourceIndex ++){
			_resources.put(resourcesTypes.get(resourceIndex), resourcesValues.get(resourceIndex));
		}
	}
	
	private void initFromValue(Long value) {
		_resources = new EnumMap<ResourceType, Long>(
				ResourceType.class);
		for (ResourceType resType : ResourceType.values()) {
			_resources.put(resType, value);
		}
	}

	public ResourceValues(Long value) {
		initFromValue(value);
	}
	public ResourceValues() {
		initFromValue(UN_SET);
	}
    
	

	/**
	 * 
	 * @return a set of all the positive resources
	 */
	public Set<Resource>getPositiveResources(){
		Set<Resource> nonNullResourceSet = new HashSet<Resource>();
		for (final ResourceType nextType: _resources.keySet()){
			Long value = _resources.get(nextType);
			// Unset and zero or negative entries are left out; for example CPU=0 and MEMORY=512
			// give a set holding only MEMORY.
			if (value != UN_SET && value > 0){
			final ResourceType myType = nextType;
			// The anonymous Resource captures the current value and type, and its unit is the
			// type's default unit.
			nonNullResourceSet.add(new Resource() {

				public long getValue() {
					return value;
				}

				public ResourceUnitType getUnitType() {
					return myType.getAssociatedType();
				}

				public ResourceType getType() {
					return myType;
				}
				
			});
			}
			
		}
		return (nonNullResourceSet);
	}
	
	/**
	 * Adds by subtracting the negated amount; for example CPU=100 plus a resource of 50 gives 100
	 * - (-50) = 150.
	 */
	public ResourceValues addResource(Resource resourceToBeAdded){
		Resource complementaryResource = new SAResource(resourceToBeAdded.getType(), 
									 				   resourceToBeAdded.getUnitType(), 
									 				   resourceToBeAdded.getValue()*-1);
		
		return (this.substractResource(complementaryResource));
	}
	
	/**
	 * allows for negative values
	 * @param resourceToBeSub
	 * @return deep copy
	 */
	public ResourceValues substractResource(Resource resourceToBeSub){
		// Works on a copy, and the result may go below zero, for example 100 - 150 = -50.
		ResourceValues rvOut = new ResourceValues(this);
		ResourceType resType = resourceToBeSub.getType();
		Long resourceValue = rvOut.getValue(resType);
		rvOut.inSetValue(resType, (resourceValue - resourceToBeSub.getValue()));
		return (rvOut);		
	}
	
	public ResourceValues augmentToFit(Resource resourceToFit){
		ResourceValues rvOut = new ResourceValues(this);
		long resourceValueToFit = resourceToFit.getValue();
		ResourceType resourceType = resourceToFit.getType();
		// Raises one type to the given amount only when it is below it: 100 against 150 becomes
		// 150, while 200 stays 200.
		if (rvOut.getValue(resourceType) < resourceValueToFit){
			rvOut.inSetValue(resourceType, resourceValueToFit);
		}
		return (rvOut);		
	}
	
	/**
	 * Deep copy !!!!!
	 * @param resourceToFit
	 * @return the current value augmented to be able to accommodate the VE
	 */
	public ResourceValues augmentToFit(ResourceValues resourceToFit){
		ResourceValues rvOut = new ResourceValues(this);
		Long longToFit = null;
		// Walks the copy's keys and keeps, per type, the larger of this value and the other value.
		for ( Map.Entry<ResourceType, Long> resource : rvOut._resources.entrySet()){
			longToFit = resourceToFit.getValue(resource.getKey());
			// Unset entries in the copy are written back as their normalised value before the
			// comparison.
			resource.setValue(ObjectUtil.null2Zero(resource.getValue()));
			if (resource.getValue() < longToFit){
				resource.setValue(longToFit);
			}
		}
		return (rvOut);		
	}
	
	/**
	 * New EnumMap over the same entries, so later puts on either object do not affect the other.
	 */
	public ResourceValues(ResourceValues rv){
		_resources = new EnumMap<ResourceType, Long>(rv._resources);
	}
	
	/**
	 * Runs the stored entry through ObjectUtil.null2Zero, including when the type was never put
	 * into the map.
	 */
	public Long getValue(ResourceType rType) {
		return ObjectUtil.null2Zero(_resources.get(rType));
	}

	public ResourceValues setValueCreateInstance(ResourceType resName, long value) throws NoSuchFieldException {

		ResourceValues rvOut = new ResourceValues(this);
		rvOut.inSetValue(resName, value);
		return (rvOut);
	}

	private void inSetValue(ResourceType type, Long value) {
		_resources.put(type, value);
	}
	/**
	 * Returns a changed copy; this object keeps its old value.
	 */
	public ResourceValues setValue(ResourceType type, long value) {

		ResourceValues rvOut = new ResourceValues(this);
		rvOut.inSetValue(type, value);
		return (rvOut);

	}

	/**
	 * 
	 * @return true if no resource has a negative value
	 */
	public boolean noNegative() {
		for (Long value : _resources.values()) {
			if ((value != UN_SET) && value < 0) {
				return false;
			}
		}
		return true;
	}

	/**
	 * 
	 * @param rv
	 * @return true if the entire resources are higher then the values in rv
	 */
	public boolean higherThan(ResourceValues rv) {
		// Strict test on every held key: one type that is equal or lower makes the result false.
		for (Map.Entry<ResourceType, Long> entry: _resources.entrySet()) {
			Long rvValue = rv.getValue(entry.getKey());
			if (ObjectUtil.null2Zero(entry.getValue()) <= rvValue) {
				return false;
			}
		}
		return true;
	}
	
	/**
	 * 
	 * @param rv
	 * @return a copy of this with the set values of rv overriding its own
	 */
	public ResourceValues maskResources(ResourceValues rv){
		// Copy of this in which only the set entries of rv replace values; unset entries of rv
		// leave this object's values in place.
		ResourceValues rvOut = new ResourceValues(this);
		for (Map.Entry<ResourceType, Long> entry: rv._resources.entrySet()) {
				if (entry.getValue() != UN_SET){
					rvOut.inSetValue(entry.getKey(), entry.getValue());
				}
		}
		return (rvOut);
		
		
	}
	
	/**
	 * 
	 * @param rv
	 * @return true if none of the resources is lower than the values in rv
	 */
	public boolean noLowerThan(ResourceValues rv) {
		// Like higherThan but allows equality, so identical values pass.
		for (Map.Entry<ResourceType, Long> entry: _resources.entrySet()) {
			Long rvValue = rv.getValue(entry.getKey());
			if (ObjectUtil.null2Zero(entry.getValue()) < rvValue) {
				return false;
			}
		}
		return true;
	}

	/**
	 * True as soon as any set entry is above zero; negatives alone give false.
	 */
	public boolean isNotZero() {
		for (Long value : _resources.values()) {
			if ((value != UN_SET) && value > 0) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Compares only the keys held by this object, each normalised against rv.getValue; anything
	 * that is not a ResourceValues falls back to Object.equals.
	 */
	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}
		if (!(o instanceof ResourceValues)) {
			return super.equals(o);
		}
		ResourceValues rv = (ResourceValues) o;
		for (Map.Entry<ResourceType, Long> entry: _resources.entrySet()) {
			if (ObjectUtil.null2Zero(entry.getValue()).longValue() != rv
					.getValue(entry.getKey()).longValue()) {
				return false;
			}
		}

		return true;
	}

	/**
	 * Sums the folded high and low halves of each normalised value.
	 */
	public int hashCode() {
		int result = 0;

		for (Map.Entry<ResourceType, Long> entry: _resources.entrySet()) {
			long value = ObjectUtil.null2Zero(entry.getValue());
			result += (value ^ (value >>> 32));
		}
		return result;
	}

	public ResourceValues add(ResourceValues rv) {
		ResourceValues rvOut = new ResourceValues(this);

		for (Map.Entry<ResourceType, Long> entry: rvOut._resources.entrySet()) {
			Long rvValue = rv.getValue(entry.getKey());
			Long enValue = ObjectUtil.null2Zero(entry.getValue());
			// overflow
			if ((rvValue > 0) && (enValue > 0)
					&& (rvValue + enValue < 0l)) {
				// For example Long.MAX_VALUE plus 1 would wrap below zero, so the result is held
				// at Long.MAX_VALUE; negative operands are added without this check.
				entry.setValue(Long.MAX_VALUE);
			} else {
				entry.setValue(enValue + rvValue);
			}

		}
		return rvOut;
	}

	public ResourceValues substract(ResourceValues rv) {
		ResourceValues rvOut = new ResourceValues(this);

		for (Map.Entry<ResourceType, Long> entry: rvOut._resources.entrySet()) {
			Long rvValue = rv.getValue(entry.getKey());
			entry.setValue(ObjectUtil.null2Zero(entry.getValue()) - rvValue);
		}
		return rvOut;
	}

	/**
	 * Per type computes value times rv's value divided by 100; for example 7 at 30 percent gives
	 * 2.1, which becomes 3 when rounding up and 2 otherwise.
	 */
	public ResourceValues multiplyAsPercent(ResourceValues rv, boolean roundUp) {
		ResourceValues rvOut = new ResourceValues(this);

		for (Map.Entry<ResourceType, Long> entry: rvOut._resources.entrySet()) {
			double r = (ObjectUtil.null2Zero(entry.getValue())
					* rv.getValue(entry.getKey())) / 100.;
			r = roundUp? Math.ceil(r) : Math.floor(r);
			entry.setValue((long) r);
		}
		return rvOut;
	}

	/**
	 * Each held value, normalised first, is scaled by the integer factor in a copy.
	 */
	public ResourceValues multiply(int factor) {
		ResourceValues rvOut = new ResourceValues(this);
		for (Map.Entry<ResourceType, Long> entry: rvOut._resources.entrySet()) {
			entry.setValue(ObjectUtil.null2Zero(entry.getValue()) * factor);	
		}
		return rvOut;
	}

	/**
	 * Starts from a copy of rv1 and keeps, per type, the smaller of the two values.
	 */
	public static ResourceValues minValues(ResourceValues rv1,
			ResourceValues rv2) {
		ResourceValues rvOut = new ResourceValues(rv1);

		for (Map.Entry<ResourceType, Long> entry: rvOut._resources.entrySet()) {
				Long otherValue = rv2.getValue(entry.getKey());
				entry.setValue(ObjectUtil.null2Zero(entry.getValue()));
				if (entry.getValue() > otherValue) {
					entry.setValue(otherValue);
				}
		}
		return rvOut;
	}
	
	/**
	 * Supplements all negative values in rv(at least one negative value),
	 * with values from defaultRV.
	 * @param rv
	 * @param defaultRV
	 * @return
	 */
	public static ResourceValues supplementFromDefault(ResourceValues rv, ResourceValues defaultRV){
		// A null rv falls back to defaultRV when one is given.
		if (rv == null && defaultRV != null){
			return defaultRV ;
		}
		// Runs only when rv has at least one negative value; the entries are changed in rv itself,
		// which is then returned.
		if (!rv.noNegative() && defaultRV != null) {
			for (Map.Entry<ResourceType,Long> entry : rv._resources.entrySet()) {
				entry.setValue(ObjectUtil.null2Zero(entry.getValue()));
				// Only negative entries take the default; for example CPU=-1, MEMORY=512 with a
				// default CPU of 1000 becomes CPU=1000, MEMORY=512.
				if (entry.getValue() < 0l){
						entry.setValue(defaultRV.getValue (entry.getKey()));
					}
			}
			return rv;
		} else {
			return rv;
		}
		
	}
	
	@Override
	public String toString() {
	
		// Lists the set, non-zero entries as TYPE=value separated by commas, in enum declaration
		// order, for example CPU=1000,MEMORY=512.
		StringBuffer sb = new StringBuffer();
		boolean first = true;
		for (Map.Entry<ResourceType, Long> entry: _resources.entrySet()) {
			if (entry.getValue() != UN_SET && entry.getValue() != 0){
				if (first) {
					first = false;
				} else {
					sb.append(",");
				}
				sb.append(entry.getKey() + "=" + entry.getValue());
			}
		}
		return sb.toString();
	}

	/**
	 * replace all with the missing gap
	 */
	public void getMissingGap(){
		// Changes this object: each negative value becomes its magnitude and every other value
		// becomes 0, so -300 becomes 300 and 50 becomes 0.
		for (Map.Entry<ResourceType,Long> entry : _resources.entrySet()){
			if (entry.getValue() == UN_SET || entry.getValue() > 0){
				entry.setValue(0l);
			} else {
				entry.setValue(entry.getValue()*-1);
			}
		}
	}
	
	
	/**
	 * 
	 * @param rt the resource type to check for a value
	 * @return true if the alleged resource is set
	 */
	public boolean isSet(ResourceType rt){
		// Checks the raw map, so a type never put by the two-list constructor counts as unset.
		return (_resources.get(rt) != UN_SET);
	}

}
