/*
 * JPA entity mapping one allocation setting to LRTM_ALLOC: a generated ID plus resource type,
 * allocation unit and four integer amounts. Getters read the fields directly. Every setter calls
 * the inherited _begin() before assigning, and delete() hands over to the inherited remove().
 */
package com.ibm.ensemble.local.data.impl;

import com.ibm.ensemble.local.base.common.LocalEnsembleException;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * JPA entity stored in table LRTM_ALLOC: one resource allocation setting (resource type, unit,
 * minimum, normal and maximum amounts, reservation). Each setter joins or begins the entity's
 * transaction like its sibling entities.
 */
@Entity(name = "AllocationSettingImpl")
@Table(name = "LRTM_ALLOC")
public class AllocationSettingImpl extends com.ibm.ensemble.local.data.AllocationSetting {

	/**
	 * There is no setter, so the ID is null until the JPA provider generates it.
	 */
	@Id @GeneratedValue
	@Column(name = "ID")
	private Long id;

	@Basic
	@Column(name = "RESOURCE_TYPE", length = 255)
	private String resourceType;

	@Basic
	@Column(name = "ALLOCATION_UNIT", length = 255)
	private String allocationUnit;

	/**
	 * These are wrapper Integers, so an amount that was never set, or is NULL in its column, reads
	 * as null rather than 0.
	 */
	@Basic
	@Column(name = "MIN_VAL")
	private Integer minVal;

	@Basic
	@Column(name = "NORMAL")
	private Integer normal;

	@Basic
	@Column(name = "MAX_VAL")
	private Integer maxVal;

	@Basic
	@Column(name = "RESERVATION")
	private Integer reservation;

	// JPA constructor
	public AllocationSettingImpl() {
		// JPA builds instances through this no-argument constructor when it loads rows.
		super();
	}

	@Override
	public Long getId() {
		return id;
	}

	@Override
	public String getResourceType() {
		return resourceType;
	}

	@Override
	public void setResourceType(String resourceType) {
		// As in every setter here, _begin() runs before the field is assigned.
		_begin();
		this.resourceType = resourceType;
	}

	@Override
	public String getAllocationUnit() {
		return allocationUnit;
	}

	@Override
	public void setAllocationUnit(String allocationUnit) {
		_begin();
		this.allocationUnit = allocationUnit;
	}

	@Override
	public Integer getMinVal() {
		return minVal;
	}

	@Override
	public void setMinVal(Integer minVal) {
		_begin();
		this.minVal = minVal;
	}

	@Override
	public Integer getNormal() {
		return normal;
	}

	@Override
	public void setNormal(Integer normal) {
		_begin();
		this.normal = normal;
	}

	@Override
	public Integer getMaxVal() {
		return maxVal;
	}

	@Override
	public void setMaxVal(Integer maxVal) {
		_begin();
		this.maxVal = maxVal;
	}

	@Override
	public Integer getReservation() {
		return reservation;
	}

	@Override
	public void setReservation(Integer reservation) {
		_begin();
		this.reservation = reservation;
	}

	@Override
	public void delete() throws LocalEnsembleException {
		this.remove();
	}

	@Override
	public String toString() {
		// Renders one labelled line per field, with the three amounts joined by slashes: min 1,
		// normal 2 and max 4 give "min/normal/max:     1/2/4". Unset values print as null.
		return " id:                 " + id + "\n resourceType:       " + resourceType + "\n allocationUnit:     " + allocationUnit
				+ "\n min/normal/max:     " + minVal + "/" + normal + "/" + maxVal + "\n reservation:        " + reservation;
	}
}
