/*
 * Long-running application instance whose only additions to ApplInstanceAbstractImpl are a
 * constructor passing its ten arguments straight through and a deep copy that returns this
 * concrete type.
 */
package com.ibm.apc.placemap.impl.artefacts;

import com.ibm.apc.placemap.artefacts.ApplInstanceLongRunning;
import com.ibm.apc.placemap.demand.Demands;
import com.ibm.apc.placemap.demand.ExtantDemands;
import com.ibm.apc.placemap.prim.name.PrimInstName;
import com.ibm.apc.placemap.prim.name.PrimName;
import com.ibm.apc.placemap.prim.type.PrimAppl;
import com.ibm.apc.placemap.prim.type.PrimCntr;
import com.ibm.entitlements.core.id.ECID;
import com.ibm.entitlements.ec.EntitlementClient;
import com.ibm.vespa.util.blindobject.VSPBlindObjectWrapper;
import com.ibm.vespa.util.tproperties.VSPProperties;

import java.util.Map;

public class ApplInstanceLongRunningImpl extends ApplInstanceAbstractImpl
    implements ApplInstanceLongRunning
{
  private static final long serialVersionUID = 2135465281234567890L;

  
/**
   * Constructor.
   */
  protected ApplInstanceLongRunningImpl( PrimName<PrimAppl> applName,
                                         PrimInstName<PrimCntr> cntrInstName,
                                         PrimInstName<PrimAppl> applInstName,
                                         ExtantDemands extantDemands,
                                         Demands demands,
                                         float thicknessLimit,
                                         PrimInstName<PrimCntr> pinnedToCntrInstName,
                                         VSPBlindObjectWrapper blindObject,
                                         Map<ECID,EntitlementClient> ecs,
                                         VSPProperties properties )
  {
    super(
           applName,
           cntrInstName,
           applInstName,
           extantDemands,
           demands,
           thicknessLimit,
           pinnedToCntrInstName,
           blindObject,
           ecs,
           properties
         );
  }

  
  /**
   * Create a deep copy of this instance, which has the exact same information
   */
  public ApplInstanceLongRunningImpl deepCopy()
  {
    // Null properties stay null in the copy; otherwise the copy gets the object returned by
    // properties.deepCopy().
    VSPProperties newProps;
    if (getProperties()!=null)
      newProps = getProperties().deepCopy();
    else
      newProps = null;

    // Demands and properties come from deepCopy and entitlement clients from
    // getEntitlementClientsForDup. The names, extantDemands and blind object are passed as the
    // same references this instance holds.
    ApplInstanceLongRunningImpl retVal = new ApplInstanceLongRunningImpl
    (
      this.getPrimName(),
      this.getContainingInstName(),
      this.getInstName(),
      this.extantDemands,
      this.getDemands().deepCopy(),
      this.getThicknessLimit(),
      this.pinnedToWhat(),
      this.getBlindObject(),
      this.getEntitlementClientsForDup(),
      newProps
    );

    // The input-map flag is not a constructor argument, so it must be set after construction or
    // the copy would not carry it.
    retVal.setWasInInputMap(this.wasInInputMap());

    return retVal;
  }



}
