/*
 * Stand-in for the management server platform's services that command managed systems
 * (virtualization commands, restart and relocation of virtual servers, image deploys and remote
 * sessions). No hypervisor, hardware console or image repository is attached to this host, so each
 * request is refused with an error that says so; the project's callers log and report it.
 * Each service is an object of its own, as the project's trackers tell services apart by type.
 */
package hoststandin;

import java.util.List;
import java.util.Locale;
import java.util.Properties;

import com.ibm.director.im.common.IMEnvironment;
import com.ibm.director.im.common.customization.CustomizationCollection;
import com.ibm.director.im.common.interfaces.service.ImageService;
import com.ibm.director.vmc.relocation.client.IVmcRelocationService;
import com.ibm.director.vmc.resiliency.services.IResiliencyService;
import com.ibm.director.vsm.common.capabilities.ParameterList;
import com.ibm.director.vsm.services.IVirtualizationService;
import com.ibm.sysmgmt.resource.collection.Property;
import com.ibm.sysmgmt.resource.collection.ResourceInstance;
import com.ibm.sysmgmt.resource.collection.ResourceList;
import com.ibm.usmi.client.remotesession.IRemoteSessionService;
import com.ibm.usmi.services.task.IActivationContext;

public class HostSystems {

	private static Exception notAttached(String request, Object system) {
		return new Exception(request + " for system " + system + ": no managed system is attached to this host");
	}

	final IVirtualizationService virtualization = new IVirtualizationService() {
		public List<Property> runCommand(int command, long oid, List<Property> properties, Object extension,
				Locale locale, int timeout) throws Exception {
			throw notAttached("command " + command, oid);
		}

		public ParameterList getExtendedProperties(long oid, ParameterList groups, Locale locale, int timeout)
				throws Exception {
			throw notAttached("extended properties", oid);
		}
	};

	final IResiliencyService resiliency = new IResiliencyService() {
		public void restartVSOnHost(Long virtualServerOid, Long targetHostOid, ResourceInstance systemSettings,
				ResourceList resourceAllocations, IActivationContext context, Locale locale, int initialState)
				throws Exception {
			throw notAttached("restart of virtual server " + virtualServerOid, targetHostOid);
		}

		public void destroyVSOnHost(long virtualServerOid, long hostOid, IActivationContext context, Locale locale)
				throws Exception {
			throw notAttached("removal of virtual server " + virtualServerOid, hostOid);
		}
	};

	final ImageService images = new ImageService() {
		public List<Long> deployNew(Long virtualApplianceOid, long hostOid, List<CustomizationCollection> customizations,
				IMEnvironment environment) throws Exception {
			throw notAttached("deploy of appliance " + virtualApplianceOid, hostOid);
		}
	};

	final IVmcRelocationService relocation = new IVmcRelocationService() {
		public void relocate(long virtualServerOid, long targetHostOid, Properties options, IActivationContext context)
				throws Exception {
			throw notAttached("relocation of virtual server " + virtualServerOid, targetHostOid);
		}
	};

	/** No remote sessions: there is no system to open one to. */
	final IRemoteSessionService sessions = new IRemoteSessionService() {
		public Object getSessionByEndpoint(String endpointOid) {
			return null;
		}
	};
}
