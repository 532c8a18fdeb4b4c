/*
 * Holds an add-resources recommendation: two minimum host counts, a set of location groups, a set
 * of possible solutions, and four more sets (host IDs, violated virtual server IDs, host
 * resources, virtual server requirements) that the full constructor passes to superclass setters.
 * The dump method reads everything back through getters and builds one indented text report. That
 * report can start with advice details derived from an InvalidPlacementException for the current
 * job. Any Exception raised while building it is caught and noted in the text instead of
 * propagating. The report is logged at INFO only when no diagnostic object is given, and it is
 * returned in every case.
 */
package com.ibm.ensemble.local.data.recommendation;

import com.ibm.avsm.planning.iface.IJob;
import com.ibm.ensemble.common.exceptions.InvalidPlacementException;
import com.ibm.ensemble.local.base.diagnostic.DiagnosticObject;
import com.ibm.ensemble.local.base.jobs.JobServiceImpl;
import com.ibm.ensemble.local.data.Member;
import com.ibm.ensemble.local.data.recommendation.iface.AddResourcesRecommendation;
import com.ibm.ensemble.local.data.recommendation.iface.Details;
import com.ibm.ensemble.local.data.recommendation.iface.ExtendedHostMachine;
import com.ibm.ensemble.local.data.recommendation.iface.GeneralContext;
import com.ibm.ensemble.local.data.recommendation.iface.HSAvailableResourcesInfo;
import com.ibm.ensemble.local.data.recommendation.iface.LocationGroup;
import com.ibm.ensemble.local.data.recommendation.iface.LocationGroupExclusion;
import com.ibm.ensemble.local.data.recommendation.iface.PossibleSolution;
import com.ibm.ensemble.local.data.recommendation.iface.VSRequirementInfo;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Recommendation to add resources, holding the possible solutions and location groups.
 * 
 * @see RecommendationImpl
 */
public class AddResourcesRecommendationImpl
  extends RecommendationImpl
  implements AddResourcesRecommendation
{
  /**
   * Looked up by the data package name rather than this class's name, so the level set on that
   * package logger decides which of the messages below are written.
   */
  private static final Logger LOGGER = Logger.getLogger("com.ibm.ensemble.local.data");

  /**
   * Used as the prefix of every log message here and as the source class passed to exiting().
   */
  private static final String CLASS = AddResourcesRecommendationImpl.class.getName();

  /**
   * Both counts are zero unless the full constructor supplies them; the getters return them
   * unchanged and dump prints them as stored.
   */
  private transient int minimumRequiredHosts = 0;
  private transient int minimumRequiredHostsHA = 0;

  /**
   * Null only until a constructor runs: the default constructor installs empty sets, the full
   * constructor stores whatever set object it is given.
   */
  private transient Set<LocationGroup> lgSet = null;
  private transient Set<PossibleSolution> psSet = null;

  /**
   * Default constructor.
   */
  public AddResourcesRecommendationImpl()
  {
    minimumRequiredHosts = 0;
    minimumRequiredHostsHA = 0;

    // Empty sets let dump's loops run zero times on a default-constructed object; a null set would
    // throw in the for-each there.
    lgSet = new HashSet<LocationGroup>();
    psSet= new HashSet<PossibleSolution>();
  }

  /**
   * Constructor taking all required attributes.
   * 
   * @param minimumRequiredHosts minimum required hosts for Add Host recommendation
   * @param minimumRequiredHostsHA minimum required hosts for Add Host HA recommendation
   * @param lgSet location group set
   * @param psSet possible solution set
   * @param hostsAvailableResourcesSet hosts with available resources set
   * @param violatedVSSet violated VS set
   * @param hsriSet the available host resources
   * @param vriSet the resources required by the VS
   */
  public AddResourcesRecommendationImpl(int minimumRequiredHosts,
                                        int minimumRequiredHostsHA,
                                        Set<LocationGroup> lgSet,
                                        Set<PossibleSolution> psSet,
                                        Set<String> hostsAvailableResourcesSet,
                                        Set<String> violatedVSSet,
                                        Set<HSAvailableResourcesInfo> hsriSet,
                                        Set<VSRequirementInfo> vriSet)
  {
    this.minimumRequiredHosts = minimumRequiredHosts;
    this.minimumRequiredHostsHA = minimumRequiredHostsHA;
    // The caller's set objects are stored themselves, not copied, so later changes by the caller
    // show up in getLocationGroups, getPossibleSolutions and dump. A null argument stays null
    // here.
    this.lgSet = lgSet;
    this.psSet= psSet;

    // These four sets are handed to the superclass; dump reads them back through
    // getHostsWithAvailableResources, getViolatedVS, getHSResourcesSet and getVSResourcesSet.
    setHostsWithAvailableResources(hostsAvailableResourcesSet);
    setViolatedVS(violatedVSSet);
    setHSResources(hsriSet);
    setVSResources(vriSet);
  }

  @Override
  public int getMinimumRequiredHosts()
  {
    return minimumRequiredHosts;
  }

  @Override
  public int getMinimumRequiredHostsHA()
  {
    return minimumRequiredHostsHA;
  }
  
  @Override
  public Set<LocationGroup> getLocationGroups() 
  {
    // Returns the stored set itself, so callers that modify it change this recommendation.
    return lgSet;
  }
  
  @Override
  public Set<PossibleSolution> getPossibleSolutions()
  {
    // Returns the stored set itself, not a copy.
    return psSet;
  }
  
  /**
   * Produce a dump of the content of the objects in this class.
   *
   * @param diagObject the Diagnostic object
   * @param exp the exception to take advice details from
   * @return formated string representation of the input data
   */
  public String dump(DiagnosticObject diagObject,
                     Exception exp)
  {
    // Start marker, written only when INFO is enabled; the matching end marker is logged near the
    // return.
    if (LOGGER.isLoggable(Level.INFO))
    {
      LOGGER.log(Level.INFO, new StringBuilder()
          .append(CLASS).append(".").append("dump()").append("\n")
          .append(" Begin LRTM Recommendation data dump processing. ")
          .toString());
    }
    // A non-null diagnostic object shifts every report line right by three spaces. With null there
    // is no extra indent.
    String indent = "";
    if (diagObject != null)
    {
      indent = "   ";
    }

    String dumpString = "";
    // Starts empty so the isEmpty test below is false when no advice lookup happens.
    List<Details> adviceDetails = new ArrayList<Details>();

    try
    {
      // Zero means no current job. The id comes only from the diagnostic object, so a null
      // diagObject always skips the advice section.
      long currentJobId = 0;
      //Get advice details for an invalid placement.
      if (diagObject != null)
      {
        currentJobId = diagObject.currentJobId;
      }
      // Advice is gathered only when all three hold: a nonzero job id, a job returned by
      // JobServiceImpl for it, and an exception that is an InvalidPlacementException. Failing any
      // of them leaves the advice section out.
      if (currentJobId != 0)
      {
        IJob job= JobServiceImpl.getInstance().getJob(currentJobId);
        if (job != null)
        {
          if (exp != null && exp instanceof InvalidPlacementException)
          {
            AdviceDetails ad = new AdviceDetails();
            adviceDetails = ad.getIPEAdviceDetails((InvalidPlacementException)exp, job);
            // The advice text comes from the same AdviceDetails instance that produced the list,
            // and it is appended only when that list is non-empty.
            if (!adviceDetails.isEmpty())
            {
              dumpString += indent + "\n" + ad.detailsToString();
            }
          }
        }
      }

      //Get the values.
      Set<String> hostsWithAvailableResourcesSet = getHostsWithAvailableResources();
      // All values are read before any section is written. A null set among them throws a
      // NullPointerException at its for-each below; the catch then appends a failure note after
      // the sections already built.
      Set<String> violatedSet = getViolatedVS();
      int minimumRequired = getMinimumRequiredHosts();
      int minimumRequiredHA = getMinimumRequiredHostsHA();
      Set<PossibleSolution> possibleSolutionSet = getPossibleSolutions();
      Set<LocationGroup> locationGroupSet = getLocationGroups();
      Set<HSAvailableResourcesInfo> hsAvailableResourcesInfoSet = getHSResourcesSet();
      Set<VSRequirementInfo> vsRequirementInfoSet = getVSResourcesSet();


        //Use all the data
        dumpString += "\n" + indent + " >>>>> Base Recommendation data. <<<<<";
        dumpString += "\n" + indent + " -------------------------------------";

        dumpString += "\n";
        // Counts are printed exactly as stored, including zero from the default constructor.
        dumpString += "\n" + indent + " Minimum required Hosts:    " + minimumRequired;
        dumpString += "\n" + indent + " Minimum required Hosts HA: " + minimumRequiredHA;

        dumpString += "\n";
        dumpString += "\n" + indent + " >>>>> Hosts with available resources set. <<<<<";
        dumpString += "\n" + indent + " -----------------------------------------------";

        for (String peId : hostsWithAvailableResourcesSet)
        {
          dumpString += "\n" + indent + "   " + " Host ID:  " + peId;
        }

        dumpString += "\n";
        dumpString += "\n" + indent + " >>>>> Virtual Server violation set. <<<<<";
        dumpString += "\n" + indent + " -----------------------------------------";

        for (String veId : violatedSet)
        {
          dumpString += "\n" + indent + "   " + " Virtual Server ID:  " + veId;
        }

        dumpString += "\n";
        dumpString += "\n" + indent + " >>>>> Possible solution set. <<<<<";
        dumpString += "\n" + indent + " ----------------------------------";

        // Solution numbering starts at 1 and follows the set's iteration order, so a number
        // identifies a solution only within this one dump.
        int x = 0;
        for (PossibleSolution possibleSolution : possibleSolutionSet)
        {
          Set<ExtendedHostMachine> modifiedHostsResources = possibleSolution.getModifiedHostsResources();
          Set<ExtendedHostMachine> newHostsResources = possibleSolution.getNewHostsResources();
          x += 1;

          dumpString += "\n";
          dumpString += "\n" + indent + "   >>>>> Solution set " + x + " <<<<<";
          dumpString += "\n" + indent + "   --------------------------------------";

          dumpString += "\n" + indent + "  " + " >>>>> Modified host resources. <<<<<";
          dumpString += "\n" + indent + "  " + " ------------------------------------";

          // found records whether the loop ran at least once. For example, an empty modified-hosts
          // set leaves it false, and the placeholder line below is printed instead of host
          // entries.
          boolean found = false;
          for (ExtendedHostMachine extendedHostMachine : modifiedHostsResources)
          {
            found = true;
            dumpString += "\n";
            dumpString += "\n" + indent + "  "
                        + " Possible Solution for OID:                 "
                        + extendedHostMachine.getID();
            // Property lines sit two spaces deeper than their OID line. The memory, frequency,
            // bandwidth and vCPU values are printed as the getters return them.
            dumpString += "\n" + indent + "    "
                        + " Memory in MB:                              "
                        + extendedHostMachine.getMemory();
            dumpString += "\n" + indent + "    "
                        + " rPerf or CPU frequency in MHz:             "
                        + extendedHostMachine.getCpuFrequency();
            dumpString += "\n" + indent + "    "
                        + " Network bandwidth:                         "
                        + extendedHostMachine.getNetworkBandwidth();
            dumpString += "\n" + indent + "    "
                        + " Storage bandwidth:                         "
                        + extendedHostMachine.getStorageBandwidth();
            dumpString += "\n" + indent + "    "
                        + " Processor count:                           "
                        + extendedHostMachine.getTotalVCPUCapacity();
          }
          if (found == false)
          {
            dumpString += "\n";
            dumpString += "\n" + indent + "    "
                        + " No modified host resources exist. ";
          }

          dumpString += "\n";
          dumpString += "\n" + indent + "  " + " >>>>> New host resources. <<<<<";
          dumpString += "\n" + indent + "  " + " -------------------------------";

          // found is reset so the new-hosts placeholder depends only on the new-hosts set, not on
          // the modified set above.
          found = false;
          for (ExtendedHostMachine extendedHostMachine : newHostsResources)
          {
            found = true;
            dumpString += "\n";
            // New-host entries are indented two spaces deeper than modified ones and add a Like
            // Host line from getLikeHostOID.
            dumpString += "\n" + indent + "    "
                        + " Possible Solution for OID:                 "
                        + extendedHostMachine.getID();
            dumpString += "\n" + indent + "      "
                        + " Memory in MB:                              "
                        + extendedHostMachine.getMemory();
            dumpString += "\n" + indent + "      "
                        + " rPerf or CPU frequency in MHz:             "
                        + extendedHostMachine.getCpuFrequency();
            dumpString += "\n" + indent + "      "
                        + " Network bandwidth:                         "
                        + extendedHostMachine.getNetworkBandwidth();
            dumpString += "\n" + indent + "      "
                        + " Storage bandwidth:                         "
                        + extendedHostMachine.getStorageBandwidth();
            dumpString += "\n" + indent + "      "
                        + " Processor count:                           "
                        + extendedHostMachine.getTotalVCPUCapacity();
            dumpString += "\n" + indent + "      "
                        + " Like Host:                                 "
                        + extendedHostMachine.getLikeHostOID();
          }
          if (found == false)
          {
            dumpString += "\n";
            dumpString += "\n" + indent + "  "
                        + " No new host resources exist.";
          }
        }

        dumpString += "\n";
        dumpString += "\n" + indent + " >>>>> Location Group set. <<<<<";
        dumpString += "\n" + indent + " -------------------------------";

        // x is reused and reset, so location groups are numbered from 1 independently of the
        // solutions.
        x = 0;
        for (LocationGroup locationGroup : locationGroupSet)
        {
          Set<String> veIdSet = locationGroup.getVSID();
          Set<String> peIdSet = locationGroup.getPossibleTargetHostsID();
          x += 1;

          dumpString += "\n";
          dumpString += "\n" + indent + "   >>>>> Location Group set " + x + " <<<<<";
          dumpString += "\n" + indent + "   --------------------------------";

          dumpString += "\n" + indent + "    " + " >>>>> Virtual Servers. <<<<<";
          dumpString += "\n" + indent + "    " + " ----------------------------";

          // Same empty-set handling as the solution sections: found stays false for an empty VS
          // set, and the placeholder is printed.
          boolean found = false;
          for (String veId : veIdSet)
          {
            found = true;
            dumpString += "\n" + indent + "      " + " Virtual Server ID:  " + veId;
          }
          if (found == false)
          {
            dumpString += "\n" + indent + "      "
                        + " No virtual server found. ";
          }

          dumpString += "\n";
          dumpString += "\n" + indent + "    " + " >>>>> Hosts <<<<<";
          dumpString += "\n" + indent + "    " + " -----------------";

          found = false;
          for (String peId : peIdSet)
          {
            found = true;
            dumpString += "\n" + indent + "      " + " Host ID:  " + peId;
          }
          if (found == false)
          {
            dumpString += "\n" + indent + "      " + " No host found. ";
          }

          dumpString += "\n";
          dumpString += "\n" + indent + "    " + " >>>>> Location Group Exclusions. <<<<<";
          dumpString += "\n" + indent + "    " + " --------------------------------------";

          Set<LocationGroupExclusion> lgeSet = locationGroup.getExclusions();
          // y restarts at 1 for each location group, so exclusion numbers count only within the
          // current group.
          int y = 0;
          for (LocationGroupExclusion lge : lgeSet)
          {
            Set<String> veLgeIdSet = lge.getVSID();
            Set<String> peLgeIdSet = lge.getPossibleTargetHostsID();
            y += 1;

            dumpString += "\n";
            dumpString += "\n" + indent + "     >>>>> Location Group exclusion set " + y + " <<<<<";
            dumpString += "\n" + indent + "     -----------------------------------------";

            dumpString += "\n" + indent + "    " + " >>>>> Virtual Servers. <<<<<";
            dumpString += "\n" + indent + "    " + " ----------------------------";

            // Each exclusion prints its own VS and host IDs, with a placeholder line for either
            // set when it is empty.
            found = false;
            for (String lgeVeId : veLgeIdSet)
            {
              found = true;
              dumpString += "\n" + indent + "      " + " Virtual Server ID:  " + lgeVeId;
            }
            if (found == false)
            {
              dumpString += "\n" + indent + "    " + " No virtual server found. ";
            }

            dumpString += "\n";
            dumpString += "\n" + indent + "    " + " >>>>> Hosts <<<<<";
            dumpString += "\n" + indent + "    " + " -----------------";

            found = false;
            for (String lgePeId : peLgeIdSet)
            {
              found = true;
              dumpString += "\n" + indent + "    " + " Host ID:  " + lgePeId;
            }
            if (found == false)
            {
              dumpString += "\n" + indent + "    " + " No host found. ";
            }
          }


          // Contexts are listed after the exclusions. y is reset again so context numbering also
          // restarts at 1 within each group.
          Set<GeneralContext> contextSet = locationGroup.getContext();
          y = 0;
          for (GeneralContext context : contextSet)
          {
            GeneralContext.ContextType type = context.getType();
            Map<String, String> values = context.getValues();
            Set<String> keys = values.keySet();
            y += 1;

            dumpString += "\n";
            dumpString += "\n" + indent + "     >>>>> Location Group context set " + y + " <<<<<";
            dumpString += "\n" + indent + "     -----------------------------------------";

            dumpString += "\n" + indent + "      " + " Type: " + type;

            // Each key of the context's map is printed with its value. There is no placeholder
            // here, so a context with an empty map shows only its Type line.
            for (String key : keys)
            {
               // The value is looked up per key; a null value is printed as the text null by
               // string concatenation.
               String value = values.get(key);
               dumpString += "\n" + indent + "      " + " Key: " + key + " Value: " + value;
            }
          }
        }

        dumpString += "\n";
        dumpString += "\n" + indent + " >>>>> Host available resource information set. <<<<<";
        dumpString += "\n" + indent + " ----------------------------------------------------" ;

        for (HSAvailableResourcesInfo hsAvailableResourcesInfo : hsAvailableResourcesInfoSet)
        {
          // The reservation total is fetched per host from Member. By the label below, -99 marks a
          // total that could not be calculated; a null result would print as null.
          final Long totalMemoryReservationsByVS = Member.getMemResDefinedByVirtualServers(hsAvailableResourcesInfo.getId());

          dumpString += "\n";
          dumpString += "\n" + indent + "  " + " Host ID:  " + hsAvailableResourcesInfo.getId();
          // Labelled as memory left after VS and hypervisor reservations, so it is a remaining
          // amount rather than the host's capacity.
          dumpString += "\n" + indent + "    " + " Total Memory in MB:                        "
            + hsAvailableResourcesInfo.getAvailableMemory()
            + " (Represents the total memory left. Minus the amount of memory reserved by VSes and by PIVOT for the hypervisor.) ";
          dumpString += "\n" + indent + "    " + " Total memory reservation by VS:            "
            + totalMemoryReservationsByVS
            + " (Represents the total memory reservation defined by all virtual servers or -99 if it can not be calculated. ";
          dumpString += "\n" + indent + "    " + " rPerf or CPU frequency in MHz:             "
            + hsAvailableResourcesInfo.getAvailableCPU();
          dumpString += "\n" + indent + "    " + " Total Processor count:                     "
            + hsAvailableResourcesInfo.getAvailableVCPU();
        }

        dumpString += "\n";
        dumpString += "\n" + indent + " >>>>> Virtual Server available resource information set. <<<<<";
        dumpString += "\n" + indent + " --------------------------------------------------------------" ;

        // Lists each virtual server's required CPU, memory and vCPU, as read from
        // vsRequirementInfoSet.
        for (VSRequirementInfo vsRequirementInfo: vsRequirementInfoSet)
        {
          dumpString += "\n";
          dumpString += "\n" + indent + "  " + " Virtual Server ID:  " + vsRequirementInfo.getId();
          dumpString += "\n" + indent + "    " + " rePerf or Required CPU frequency in MHz:   "
            + vsRequirementInfo.getRequiredCPU();
          dumpString += "\n" + indent + "    " + " Required Memory in MB:                     "
            + vsRequirementInfo.getRequiredMemory();
          dumpString += "\n" + indent + "    " + " Required Processor count:                  "
            + vsRequirementInfo.getRequiredVCPU();
        }
      } catch (Exception e) {
        // Text appended before the failure stays in place, so the result is a partial report
        // followed by the exception's toString.
        dumpString += "\n";
        dumpString += "\n" + indent + "  " + " Processing failure ";
        dumpString += "\n" + indent + "    " + " Exception:       " + e.toString();
      }

      // With a diagnostic object present, the report is not logged here and reaches the caller
      // only through the return value.
      if (LOGGER.isLoggable(Level.INFO) &&
          diagObject == null)//Only log the full dump when no diagnostic object is given.
      {
        //Log everything in one message.
        LOGGER.log(Level.INFO, new StringBuilder()
            .append(CLASS).append(".").append("dump()").append("\n")
            .append("------------------------------------").append("\n")
            .append("| Start of Recommendation data dump. |").append("\n")
            .append("------------------------------------")
            .append(dumpString).append("\n").append("\n")
            .append("------------------------------------").append("\n")
            .append("| End of Recommendation data dump. |").append("\n")
            .append("------------------------------------").append("\n")
            .toString());
      }

      // The end marker is logged at INFO whether or not a diagnostic object was given.
      if (LOGGER.isLoggable(Level.INFO))
      {
        LOGGER.log(Level.INFO, new StringBuilder()
            .append(CLASS).append(".").append("dump()").append("\n")
            .append(" End LRTM Recommendation data dump processing.")
            .toString());
      }
      // The exiting() trace entry is emitted only when FINER is enabled.
      if (LOGGER.isLoggable(Level.FINER))
      {
        LOGGER.exiting(CLASS, "dump()");
      }

      // Never null: even on failure, it holds at least the failure note.
      return dumpString;
  }
}
