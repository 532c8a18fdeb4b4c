/*
 * Static feasibility checks for placement. canApplRunAboveBLCI tests an appl against a container
 * instance in this order: manual mode, allocation restriction, ignored, maintenance mode, each
 * load-independent demand against effective capacity, then the minimum load-dependent demand
 * against the capacity of the map's driving load-dependent demand. The first failure stops the
 * checks and, when a WhyNot is supplied, is recorded in it. canCntrRunAboveCntrInst runs the
 * manual-mode test, an effective maximum instance count and the load-independent demands, with no
 * WhyNot.
 */
package com.ibm.apc.brain.mapping;

import com.ibm.apc.placemap.OperationalMode;
import com.ibm.apc.placemap.PlaceMap;
import com.ibm.apc.placemap.artefacts.Appl;
import com.ibm.apc.placemap.artefacts.Cntr;
import com.ibm.apc.placemap.artefacts.CntrInstance;
import com.ibm.apc.placemap.demand.Demand;
import com.ibm.apc.placemap.demand.DemandFlavour;
import com.ibm.apc.placemap.demand.Demands;
import com.ibm.apc.placemap.supermap.WhyNot;
import com.ibm.apc.placemap.supermap.WhyNotReason;

public class WrapperHelpers {
  /**
   * Only static helpers, so no instances are made.
   */
  private WrapperHelpers() {
  }

  /**
   * whyNot may be null; when it is given, only the first failing reason is set, plus the demand
   * name for capacity failures.
   */
  public static boolean canApplRunAboveBLCI(PlaceMap map, Appl appl, CntrInstance blci, WhyNot whyNot) {
    boolean retVal = false;

    // 1: Manual mode?
    boolean sniffGood = (appl.getOperationalMode() != OperationalMode.MANUAL);
    if (!sniffGood) {
      if (whyNot != null) {
        whyNot.setWhyNot(WhyNotReason.MANUAL_MODE);
      }
    } else {
      // 2: Allocation restriction?
      sniffGood = appl.getAllocationRestriction(blci.getInstName());
      if (!sniffGood) {
        if (whyNot != null) {
          whyNot.setWhyNot(WhyNotReason.ALLOCATION_RESTRICTIONS);
        }
      } else {
        // 3: Ignored?
        sniffGood = (!blci.isIgnored());
        if (!sniffGood) {
          if (whyNot != null) {
            whyNot.setWhyNot(WhyNotReason.BLCI_NOT_AVAILABLE);
          }
        }

        // 4: Container in maintenance mode?
        else {
          // Ignored and maintenance mode both report BLCI_NOT_AVAILABLE, so the WhyNot cannot tell
          // them apart.
          sniffGood = !blci.isInMaintenanceMode();
          if (!sniffGood) {
            if (whyNot != null) {
              whyNot.setWhyNot(WhyNotReason.BLCI_NOT_AVAILABLE);
            }
          }
        }
      }
    }

    // sniffGood holds true here only when all four gate checks passed.
    if (sniffGood) {
      // 5: Are all the LID capacities satified
      boolean allLIDGood = true;

      for (Demands.DemandValPair pair = appl.getDemands().getFirst();
           pair != null;
           pair = appl.getDemands().getNext(pair)) {
        final Demand demand = pair.getDemand();
        final float demandVal = pair.getVal();

        // Only load-independent demands are compared per demand; load-dependent ones are covered
        // by the single minimum check below.
        if (demand.getFlavour() == DemandFlavour.LOAD_INDEPENDENT) {
          final float availFigure = CapacityHelpersWrapper.getEffectiveCapacity(map, blci, demand);
          // Written as !(a <= b), so a NaN on either side counts as a failure; e.g. demand 2.0
          // against 1.5 available fails, and 1.5 against 1.5 passes.
          if (!(demandVal <= availFigure)) {
            allLIDGood = false;

            if (whyNot != null) {
              whyNot.setWhyNot(WhyNotReason.LID_CAPACITY);
              whyNot.setSubReasons(demand.toString());
            }

            // Stops at the first short demand, so WhyNot names just that one.
            break;
          }
        }
      }

      if (allLIDGood) {
        // 6: OK, now if the Appl uses any LD at all, do we have enough LD supply?
        final float minLDdemand = appl.getMinLDdemand();

        // A minimum of zero or less means the appl needs no load-dependent supply, so it passes
        // without a capacity lookup.
        if (minLDdemand <= 0) {
          retVal = true;
        } else if (minLDdemand <= CapacityHelpersWrapper.getEffectiveCapacity(map,
                                                                              blci,
                                                                              map.getExtantDemands().getDrivingLDdemand())) {
          retVal = true;
        } else {
          if (whyNot != null) {
            whyNot.setWhyNot(WhyNotReason.LD_CAPACITY);
            whyNot.setSubReasons(map.getExtantDemands().getDrivingLDdemand().toString());
          }
        }
      }
    }

    return retVal;
  }

  public static boolean canCntrRunAboveCntrInst(PlaceMap map, Cntr cntr, CntrInstance cntrInst) {
    boolean retVal = false;

    // 1: Is this container in manual mode?
    if (cntr.getOperationalMode() != OperationalMode.MANUAL) {
      // 2: Are there any instances of this container still available for use above this
      // container instance?
      final PlaceMapWrapper mmap = PlaceMapUpconverter.getMapWrapper(map);
      // The effective maximum is measured above this particular container instance; zero or a
      // negative count means no instance can be placed there.
      int effectiveMax = mmap.getCntrWrapper(cntr.getName()).getEffectiveMaxInstancesAboveCntrInst(mmap,
                                                                                                   cntrInst.getInstName());
      boolean sniffGood = (effectiveMax > 0);

      if (sniffGood) {
        // 3: Are all the LID capacities satified?
        boolean allLIDGood = true;

        for (Demands.DemandValPair pair = cntr.getDemands().getFirst();
             pair != null;
             pair = cntr.getDemands().getNext(pair)) {
          final Demand demand = pair.getDemand();
          final float demandVal = pair.getVal();
          if (demand.getFlavour() == DemandFlavour.LOAD_INDEPENDENT) {
            final float availFigure = CapacityHelpersWrapper.getEffectiveCapacity(map, cntrInst, demand);
            // Same NaN-failing comparison as in canApplRunAboveBLCI, but the failing demand is not
            // reported.
            if (!(demandVal <= availFigure)) {
              allLIDGood = false;
              break;
            }
          }
        }

        retVal = allLIDGood;
        // The LD supply is not checked here.
      }
    }

    return retVal;
  }
}
