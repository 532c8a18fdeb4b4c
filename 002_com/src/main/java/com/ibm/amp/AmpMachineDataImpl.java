/*
 * Holds one machine's record: a fixed machine ID, a name, an estimated prep time, a cost function
 * and the assignable, assigned and clientId fields. The setters for those last three keep them
 * consistent with each other, so changing one flag can reset the others. The cost function passes
 * through deepCopy on the way in and on the way out. markUnassigned works through those setters.
 * The copy constructor and copyFrom copy all fields as they are, without the setters.
 */
package com.ibm.amp;

import com.ibm.vespa.util.math.VSPScalarFunction;

public class AmpMachineDataImpl implements AmpMutableMachineData
{
	
	private static final long serialVersionUID = 9062314152497864972L;

	//immutable
	private final String machineId;
	
	//mostly mutable
	private String name;
	
	/**
	 * Starts at -1 from the constructor until a value is set.
	 */
	private float estimatedPrepTime;
	private VSPScalarFunction costFunction;
	
	private boolean assignable;
	private boolean assigned;
	
	private String clientId;

	/* (non-Javadoc)
	 * @see com.ibm.amp.AmpMachineData#getMachineId()
	 */
	@Override
	public String getMachineId()
	{
		return machineId;
	}

	/* (non-Javadoc)
	 * @see com.ibm.amp.AmpMachineData#getName()
	 */
	@Override
	public String getName()
	{
		return name;
	}

	/* (non-Javadoc)
	 * @see com.ibm.amp.AmpMutableMachineData#setName(java.lang.String)
	 */
	@Override
	public void setName(String dnsName)
	{
		this.name = dnsName;
	}

	/* (non-Javadoc)
	 * @see com.ibm.amp.AmpMachineData#isAssignable()
	 */
	@Override
	public boolean isAssignable()
	{
		return assignable;
	}

	/* (non-Javadoc)
	 * @see com.ibm.amp.AmpMutableMachineData#setAssignable(boolean)
	 */
	@Override
	public void setAssignable(boolean assignable)
	{
		// Turning assignable on also clears assigned and clientId. Turning it off leaves both of
		// them as they were.
		this.assignable = assignable;
		if(this.assignable)
		{
			this.assigned = false;
			this.clientId = null;
		}
	}

	/* (non-Javadoc)
	 * @see com.ibm.amp.AmpMachineData#isAssigned()
	 */
	@Override
	public boolean isAssigned()
	{
		return assigned;
	}

	/* (non-Javadoc)
	 * @see com.ibm.amp.AmpMutableMachineData#setAssigned(boolean)
	 */
	@Override
	public void setAssigned(boolean assigned)
	{
		// Setting true drops any clientId. Setting false also turns assignable off, so the machine
		// stays unoffered until setAssignable(true) is called.
		this.assigned = assigned;
		if(this.assigned)
			this.clientId = null;
		else
			this.assignable = false;
	}

	/* (non-Javadoc)
	 * @see com.ibm.amp.AmpMachineData#getClientId()
	 */
	@Override
	public String getClientId()
	{
		return clientId;
	}

	/* (non-Javadoc)
	 * @see com.ibm.amp.AmpMutableMachineData#setClientId(java.lang.String)
	 */
	@Override
	public void setClientId(String clientId)
	{
		// A non-null client marks the machine assigned and not assignable. Passing null only
		// clears the ID and leaves both flags alone.
		this.clientId = clientId;
		if(this.clientId != null)
		{
			this.assignable = false;
			this.assigned = true;
		}
	}

	/* (non-Javadoc)
	 * @see com.ibm.amp.AmpMachineData#getEstimatedPrepTime()
	 */
	@Override
	public float getEstimatedPrepTime()
	{
		return estimatedPrepTime;
	}

	/* (non-Javadoc)
	 * @see com.ibm.amp.AmpMutableMachineData#setEstimatedPrepTime(float)
	 */
	@Override
	public void setEstimatedPrepTime(float estimatedPrepTime)
	{
		this.estimatedPrepTime = estimatedPrepTime;
	}

	/* (non-Javadoc)
	 * @see com.ibm.amp.AmpMachineData#getCostFunction()
	 */
	@Override
	public VSPScalarFunction getCostFunction()
	{
		// Each call returns a new deepCopy of the stored function, or null if none is stored.
		return (costFunction == null) ? null : costFunction.deepCopy();
	}

	/* (non-Javadoc)
	 * @see com.ibm.amp.AmpMutableMachineData#setCostFunction(com.ibm.vespa.util.math.VSPScalarFunction)
	 */
	@Override
	public void setCostFunction(VSPScalarFunction costFunction)
	{
		this.costFunction = (costFunction == null) ? null : costFunction.deepCopy();
	}

	/* (non-Javadoc)
	 * @see com.ibm.amp.AmpMachineData#markUnassigned(boolean)
	 */
	@Override
	public boolean markUnassigned(boolean assignable)
	{
		// Example with assignable false, assigned true and clientId "c". markUnassigned(true)
		// calls setAssignable(true), which already clears assigned and clientId, so the later two
		// checks find nothing and the call returns true. markUnassigned(false) skips the first
		// step, then setAssigned(false) and setClientId(null) clear the rest, and it also returns
		// true.
		boolean changed = false;
		
		// Returns true if any of assignable, assigned or clientId was changed
		if(this.isAssignable() != assignable)
		{
			this.setAssignable(assignable);
			changed = true;
		}
		
		if(this.isAssigned())
		{
			this.setAssigned(false);
			changed = true;
		}
		
		if(this.getClientId() != null)
		{
			this.setClientId(null);
			changed = true;
		}
		
		return changed;
	}

	
	// Constructor
	public AmpMachineDataImpl(String machineId)
	{
		// A null ID is rejected here because hashCode calls machineId.hashCode() directly.
		if(machineId == null)
			throw new IllegalArgumentException("Argument \"machineId\" cannot be null");

		this.machineId = machineId;
		this.name = null;
		
		this.estimatedPrepTime = -1f;
		this.costFunction = null;
		
		this.assignable = true;
		this.assigned = false;
		
		this.clientId = null;
	}

	/**
	 * Takes the ID from data and every other field through copyFrom.
	 */
	public AmpMachineDataImpl(AmpMachineData data)
	{
		this.machineId = data.getMachineId();	
		copyFrom(data);
	}
	
	// deep copy
	@Override
	public AmpMachineDataImpl deepCopy() {
		return new AmpMachineDataImpl(this);
	} // deepCopy()
	
	@Override
	public void copyFrom(AmpMachineData data) {
		this.name = data.getName();
		
		this.assignable = data.isAssignable();
		this.assigned = data.isAssigned();
		
		this.clientId = data.getClientId();
		
		this.estimatedPrepTime = data.getEstimatedPrepTime();
		// If data is an AmpMachineDataImpl, its getCostFunction already returns a deepCopy.
		this.costFunction = data.getCostFunction();
	}
	
	@Override
	public String toString()
	{
		return new StringBuilder()
				.append("{")
				.append(getClass().getSimpleName()).append(" ")
				
				.append("machineId=").append(getMachineId()).append(", ")
				
				.append("name=").append(getName()).append(", ")
				
				.append("assignable=").append(isAssignable()).append(", ")
				.append("assigned=").append(isAssigned()).append(", ")
				
				.append("clientId=").append(getClientId()).append(", ")
				
				.append("estimatedPrepTime=").append(getEstimatedPrepTime()).append(", ")
				.append("costFunction=").append(getCostFunction())
				
				.append("}")
				.toString();
	}
	
	@Override
	public boolean equals(Object obj)
	{
		// Matches any AmpMachineData, not only this class, and compares every field. Null strings
		// and functions count as equal only to null, and prep times are compared with ==.
		if(obj == this)
			return true;
		else if(!(obj instanceof AmpMachineData))
			return false;
		
		AmpMachineData data = (AmpMachineData) obj;
		if(safeEquals(getMachineId(), data.getMachineId())
			&& safeEquals(getName(), data.getName())
			
			&& isAssignable() == data.isAssignable()
			&& isAssigned() == data.isAssigned()
			
			&& safeEquals(getClientId(), data.getClientId())
			
			&& safeEquals(getCostFunction(), data.getCostFunction())
			&& getEstimatedPrepTime() == data.getEstimatedPrepTime())
		{
			return true;
		}
		
		return false;
	} // equals()
	
	@Override
	public int hashCode()
	{
		Object field = null;
		
		// Each step multiplies by 37 and adds a field's hash. A true flag adds 1, and null fields
		// are skipped. The machine ID is hashed here and folded in again further down.
		int hc = this.machineId.hashCode();

		if(this.isAssignable()) hc = (hc * 37) + 1;
		if(this.isAssigned()) hc = (hc * 37) + 1;
		
		if((field = getClientId()) != null) hc = (hc * 37) + field.hashCode();
		if((field = getCostFunction()) != null) hc = (hc * 37) + field.hashCode();
		if((field = getName()) != null) hc = (hc * 37) + field.hashCode();
		if((field = getMachineId()) != null) hc = (hc * 37) + field.hashCode();
		
		hc = (hc * 37) + Float.floatToIntBits(this.estimatedPrepTime);
		
		return hc;
	} // hashCode()
	
	/**
	 * Two nulls are equal, and a null is never equal to a non-null value.
	 */
	private static boolean safeEquals(Object obj1, Object obj2) {
		return (obj1 == null) ? (obj2 == null) : (obj1.equals(obj2));
	} // safeEquals()
}
