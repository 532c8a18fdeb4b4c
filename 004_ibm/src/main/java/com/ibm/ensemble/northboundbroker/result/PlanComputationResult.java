/*
 * A FlowResult that carries a computed plan and records the VSC id and the plan as XML elements in
 * the inherited result body. getVSCId reads the id back from the first VSCID element. A static
 * factory builds a marker result with fixed task and VSC ids, and
 * isACancelAllReservationResourceMarker recognizes a marker by matching both ids.
 */
package com.ibm.ensemble.northboundbroker.result;

import com.ibm.avsm.planning.iface.IJobContext;
import com.ibm.avsm.planning.iface.Plan;
import com.ibm.avsm.util.PlanUtil;
import com.ibm.ensemble.common.exceptions.InvalidEnsembleIdException;
import com.ibm.ensemble.common.exceptions.PivotSoftwareErrorException;
import com.ibm.ensemble.common.exceptions.PlacementServiceException;

import java.util.logging.Logger;

import org.w3c.dom.CharacterData;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class PlanComputationResult extends FlowResult
{
    @Override
    public String toString() {
        return "PlanComputationResult [plan=" + plan + "]\n"+super.toString();
    }
    
    final static Class<PlanComputationResult> sCLASS = PlanComputationResult.class;
    final static String CLASSNAME = sCLASS.getSimpleName();
    /**
     * A result counts as the cancel-all marker only when both its task id and its VSC id equal
     * these strings.
     */
    private final static String ALL_PLANS_VSC_ID_MARKER = "ALL_PLANS_CANCEL_RESOURCES_VSC_ID_MARKER";
    private final static String ALL_PLANS_TASK_ID_MARKER = "ALL_PLANS_CANCEL_RESOURCES_TASK_ID_MARKER";
    static Logger sLOGGER = Logger.getLogger("vsilogger.debug");
    
    private Plan plan;

    /**
     * Uses placeholder ids and COMPLETED_FAILED_SAFE status, and adds no VSCID element itself.
     */
    public PlanComputationResult(IJobContext jobContext){
        super(jobContext, "unknownTaskId",TaskStatus.COMPLETED_FAILED_SAFE,"UnknownVscId",true);
    }
    
    public PlanComputationResult(IJobContext jobContext, String taskId, TaskStatus status, String vscId) throws PlacementServiceException, InvalidEnsembleIdException
    {
        super(jobContext, taskId,status,vscId);
        
        final String METHOD = "PlanComputationResult";

        String debugMsg = CLASSNAME + " " + METHOD+" invoked with "+"status="+status.toString()+" vscId="+vscId;
           
        sLOGGER.info(debugMsg);
        
        this.setTaskId(taskId);
        // A null vscId adds no VSCID element here.
        if (vscId != null)
        {
            Element vscIdElem = doc.createElement("VSCID");
            vscIdElem.setTextContent(vscId);
            this.addElementToBody(vscIdElem);
        }
    }
    
    
    /**
     * Each call appends another plan element to the body. A second call replaces the field but
     * leaves the earlier XML in place.
     */
    public void setPlan(Plan thePlan)
    {
        plan = thePlan;
        addElementToBody(PlanUtil.toXML(thePlan, this.doc));
    }
    
    /**
     * Requires setPlan to have been called first, since plan is null until then.
     */
    public int getPlanOperationCount()
    { return plan.getOperations().size(); }
        
    public Plan getPlan() {
        return plan;
    }

    
    /**
     * Returns the text of the first VSCID element, or null when there is none. An empty VSCID
     * element has no first child, which fails the CharacterData test and throws.
     */
    public String getVSCId() throws PlacementServiceException
    {
        NodeList vscList = body.getElementsByTagName("VSCID");
        if (vscList.getLength() == 0) return null;
        Node id = vscList.item(0).getFirstChild();
        if (id instanceof CharacterData) {
            CharacterData textId = (CharacterData) id;
            return textId.getData();
        }
        throw new PivotSoftwareErrorException("Illegal VSC id format!");
    }



    /**
     * Checked exceptions from the constructor are rethrown wrapped in RuntimeException.
     */
    public static PlanComputationResult getCancelAllReservedResourcesPCRMarker(IJobContext jobContext)
    {
        PlanComputationResult pcr = null;
        try
        {
            pcr =  new PlanComputationResult(jobContext, ALL_PLANS_TASK_ID_MARKER, TaskStatus.VALIDATED_EXECUTING, ALL_PLANS_VSC_ID_MARKER );
        }
        catch( Exception e ) { throw new RuntimeException(e); }

        return pcr;
    }

    public boolean isACancelAllReservationResourceMarker() throws PlacementServiceException
    {
        return ALL_PLANS_TASK_ID_MARKER.equals(getTaskId()) &&
               ALL_PLANS_VSC_ID_MARKER.equals(getVSCId() );

    }

}
