/*
 * Resolves services by interface name into cached dynamic proxies whose implementation object is
 * created only when a method is first called. A single static instance holds a map from service
 * name to invocation handler; getService finds or builds the proxy, and the handler asks
 * ServiceRegistry for the implementor class on first invocation. The static initializer creates
 * that instance and then builds proxies for every auto-start service. flushService drops an
 * implementation so the next call rebuilds it, while the proxy itself stays cached. The typed
 * getters cast the proxy to one interface, and the registered-* methods gather proxies named by
 * DomainRegistry into sets or ordered lists.
 */
package com.ibm.ensemble.common.services.factory;

import com.ibm.ensemble.common.aefs.pubint.IAdviceElementFactoryService;
import com.ibm.ensemble.common.availabilityhandler.pubint.IAvailabilityHandlerService;
import com.ibm.ensemble.common.cli.pubint.ICLIService;
import com.ibm.ensemble.common.control.services.DomainRegistry;
import com.ibm.ensemble.common.control.services.RegisteredDomainService;
import com.ibm.ensemble.common.control.services.ServiceRegistry;
import com.ibm.ensemble.common.handler.RegisteredHandler;
import com.ibm.ensemble.common.metrics.MetricDataRetriever;
import com.ibm.ensemble.common.metrics.Predictor;
import com.ibm.ensemble.common.nbb.pubint.IPlacementService;
import com.ibm.ensemble.common.networkhandler.pubint.INetworkHandlerService;
import com.ibm.ensemble.common.performanceadvisor.pubint.IPerformanceAdvisorService;
import com.ibm.ensemble.common.placementoptimizer.pubint.IPlacementOptimizerService;
import com.ibm.ensemble.common.placementorchestrator.pubint.IPlacementOrchestratorService;
import com.ibm.ensemble.common.populationadvisor.pubint.IPopulationAdvisorService;
import com.ibm.ensemble.common.resourcereservation.pubint.IResourceReservationService;
import com.ibm.ensemble.common.securityadvisor.pubint.ISecurityAdvisorService;
import com.ibm.ensemble.common.services.exception.ServiceNotAvailableException;
import com.ibm.ensemble.common.southbound.pubint.ISouthBoundAdapterFactoryService;
import com.ibm.ensemble.common.southbound.pubint.ISouthBoundService;
import com.ibm.ensemble.datamodel.util.pubint.IDataModelService;
import com.ibm.ensemble.datamodel.util.pubint.IVSCRepositoryService;
import com.ibm.hcup.util.AbstractFactory;
import com.ibm.vrps.iface.RegisteredAdvisor;
import com.ibm.vrps.iface.RegisteredOperationFilter;
import com.ibm.vrps.iface.ValidationEngine;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.Vector;
import java.util.logging.Logger;

public class ServicesFactory {
	/** Class reference */
	final static Class<ServicesFactory> sCLASS = ServicesFactory.class;
	/** Class name */
	static final String CLASSNAME = sCLASS.getName();
	/** Logger */
	static Logger           sLOGGER     = Logger.getLogger("vsilogger.debug");

	private static ServicesFactory sFactory;
	static {
		// The constructor is empty, so this catch only logs; init below runs either way.
		try {
			sFactory = new ServicesFactory();		
		} catch (Throwable th) {
			sLOGGER.throwing(sCLASS.getName(), "<clinit>", th);
		}
		// Must follow the assignment, since init goes through getService, which calls into
		// sFactory; a ServiceNotAvailableException from an unknown auto-start name escapes the
		// initializer as ExceptionInInitializerError and leaves the class unusable.
		init();		
	}
	
	private static void init() {
		Set<String> autoStarts = ServiceRegistry.getAllAutoStartServices();
		for (String serviceName : autoStarts) {
			// Only builds and caches the proxy; no implementation is created until a method is
			// first called on it.
			getService(serviceName);
		}
	}
	
	/** Resource bundle for localization purposes */
	ResourceBundle rBundle = null;
	
	/** Cached information about each service */
	private Map<String,VsiServiceInvocationHandler> cachedServiceMap = new HashMap<String, VsiServiceInvocationHandler>();
	
	private ServicesFactory()  {		
	}
	
	/*
	 * Loads up the service class, and creates a cached proxy for it.
	 */
	private synchronized Object getServiceByName(String serviceName) throws ServiceNotAvailableException {
		Class<?> cl;
		
		// The class is loaded on every call, even when already cached, so an unknown name fails
		// here before the cache is consulted.
		try {
			cl = AbstractFactory.loadClass(serviceName);
		}
		catch(ClassNotFoundException e) {
			throw new ServiceNotAvailableException("Interface class not found for service " + serviceName);
		}
				
		VsiServiceInvocationHandler invocationHandler = cachedServiceMap.get(serviceName); 
		
		if (invocationHandler ==  null){

			try {
				invocationHandler = new VsiServiceInvocationHandler(serviceName);
				// The proxy also implements the three registry interfaces, which lets
				// getRegisteredControlService cast any cached proxy to RegisteredDomainService and
				// lets callers use it as advisor or handler; Proxy requires every entry to be an
				// interface.
				Proxy proxy = (Proxy) Proxy.newProxyInstance(cl.getClassLoader(),
						new Class[] {cl, RegisteredAdvisor.class, RegisteredDomainService.class,
													RegisteredHandler.class},
						invocationHandler);
				// The handler keeps the proxy both to return it and to lock on it while creating
				// the implementation.
				invocationHandler.setProxy(proxy);
				// Cached only after the proxy is built, so a failure leaves no entry and a later
				// call tries again.
				cachedServiceMap.put(serviceName, invocationHandler);
	
			} catch(Exception e) {
				//We cannot access the service so we give up and move on
				Writer exceptionWriter = new StringWriter();
				PrintWriter exceptionPrinter = new PrintWriter(exceptionWriter);
				e.printStackTrace(exceptionPrinter);
				sLOGGER.info(exceptionWriter.toString());
				// The stack trace is logged here because the thrown exception carries only a
				// message, not the cause.
				throw new ServiceNotAvailableException("Could not load service " + serviceName);
			}
		}
		return invocationHandler.proxy;
	}
	
	public static void flushServiceCache() {
		// Locks the same monitor as the synchronized getServiceByName, so no proxy can be added to
		// the map while it is iterated.
		synchronized (sFactory) {
			for (String serviceName : sFactory.cachedServiceMap.keySet()) {
				flushService(serviceName);
			}
		}
		//Request a garbage collection after dropping the service objects
		System.gc();
	}
	
/***********************************************************************************************/
// Convenience methods if you know which interfaces you want

	/*
	 * Methods which get the singleton instance of all services from the factory
	 */
	public static IDataModelService getDataModelService() throws ServiceNotAvailableException {
		// No implementation is created here; the first method call on the returned proxy does
		// that, so a missing or failing implementor surfaces at that call rather than here.
		return (IDataModelService)getService(IDataModelService.SERVICE_NAME);
	}
	
	public static IVSCRepositoryService getVSCRepositoryService() throws ServiceNotAvailableException {
		return (IVSCRepositoryService)getService(IVSCRepositoryService.NAME);
	}
	
	public static ISouthBoundService getSouthBoundService() throws ServiceNotAvailableException {
		return (ISouthBoundService)getService(ISouthBoundService.SERVICE_NAME);
	}
	
	public static IPlacementOrchestratorService getPlacementOrchestratorService() throws ServiceNotAvailableException {
		return (IPlacementOrchestratorService)getService(IPlacementOrchestratorService.SERVICE_NAME);
	}
	
	public static ISouthBoundAdapterFactoryService getSouthBoundAdapterService() throws ServiceNotAvailableException {
		return (ISouthBoundAdapterFactoryService)getService(ISouthBoundAdapterFactoryService.SERVICE_NAME);
	}
	
	public static ISecurityAdvisorService getSecurityAdvisorService() throws ServiceNotAvailableException {
		return (ISecurityAdvisorService)getService(ISecurityAdvisorService.SERVICE_NAME);
	}
	
	public static INetworkHandlerService getNetworkManagerService() throws ServiceNotAvailableException {
		return (INetworkHandlerService)getService(INetworkHandlerService.SERVICE_NAME);
	}
	
	public static IAvailabilityHandlerService getAvailabilityHandlerService() throws ServiceNotAvailableException {
		return (IAvailabilityHandlerService)getService(IAvailabilityHandlerService.SERVICE_NAME);
	}
	
	public static IPopulationAdvisorService getPopulationAdvisorService() throws ServiceNotAvailableException {
		return (IPopulationAdvisorService)getService(IPopulationAdvisorService.SERVICE_NAME);
	}
	
	public static IPerformanceAdvisorService getPerformanceAdvisorService() throws ServiceNotAvailableException {
		return (IPerformanceAdvisorService)getService(IPerformanceAdvisorService.SERVICE_NAME);
	}
	
	public static IPlacementOptimizerService getPlacementOptimizer() throws ServiceNotAvailableException {
		return (IPlacementOptimizerService)getService(IPlacementOptimizerService.SERVICE_NAME);
	}
	
	public static ValidationEngine getValidationEngine() throws ServiceNotAvailableException {
		return (ValidationEngine)getService(ValidationEngine.SERVICE_NAME);
	}
	
	public static IResourceReservationService getResourceReservationService() throws ServiceNotAvailableException {
		return (IResourceReservationService)getService(IResourceReservationService.SERVICE_NAME);
	}
	
	public static ICLIService getCLIService() throws ServiceNotAvailableException {
		return (ICLIService)getService(ICLIService.SERVICE_NAME);
	}
	
	public static IAdviceElementFactoryService getAdviceElementFactory() throws ServiceNotAvailableException {
		return (IAdviceElementFactoryService)getService(IAdviceElementFactoryService.SERVICE_NAME);
	}
    
/* Convenience methods if you dont know which interfaces you want, and may spread them out among multiple interfaces
 */	
	public static Set<RegisteredAdvisor> getAllRegisteredAdvisors() {
		Set<RegisteredAdvisor> raSet = new HashSet<RegisteredAdvisor>();
		Set<String> advisorServiceNames = DomainRegistry.getAllRegisteredAdvisorServiceNames();
		for (String serviceName : advisorServiceNames) {
			// Calling asAdvisor on the proxy goes through invoke, so collecting advisors creates
			// each implementation; one service returning null aborts the whole collection with
			// RuntimeException.
			RegisteredAdvisor ra = getRegisteredControlService(serviceName).asAdvisor();
			if (ra == null){
				throw new RuntimeException("Service: " + serviceName + " has no advisor interface!");
			} else {
				raSet.add(ra);
			}
		}
		return raSet;
	}
	
	public static Set<RegisteredOperationFilter> getAllRegisteredOperationFilters() {
		// Same names as getOrderedRegisteredOperationFilters, but the HashSet drops
		// DomainRegistry's order.
		Set<RegisteredOperationFilter> rofSet = new HashSet<RegisteredOperationFilter>();
		List<String> filterServiceNames = DomainRegistry.getRegisteredOperationFilterServiceNames();
		for (String serviceName : filterServiceNames) {
			RegisteredOperationFilter rof = getRegisteredControlService(serviceName).asOperationFilter();
			if (rof == null){
				throw new RuntimeException("Service: " + serviceName + " has no operation filter interface!");
			} else {
				rofSet.add(rof);
			}
		}
		return rofSet;
	}
	
	public static Set<RegisteredHandler> getAllRegisteredHandlers() {
		Set<RegisteredHandler> rhSet = new HashSet<RegisteredHandler>();
		Set<String> handlerServiceNames = DomainRegistry.getAllRegisteredHandlerServiceNames();
		for (String serviceName : handlerServiceNames) {
			RegisteredHandler rh = getRegisteredControlService(serviceName).asHandler();
			if (rh == null){
				throw new RuntimeException("Service: " + serviceName + " has no handler interface!");
			} else {
				rhSet.add(rh);
			}
		}
		return rhSet;
	}
	
	public static List<RegisteredOperationFilter> getOrderedRegisteredOperationFilters() {
		// The Vector keeps the order DomainRegistry returns, which the set-based variant loses.
		List<RegisteredOperationFilter> list = new Vector<RegisteredOperationFilter>();
		List<String> filterServiceNames = DomainRegistry.getRegisteredOperationFilterServiceNames();
		for (String serviceName : filterServiceNames) {
			RegisteredOperationFilter rof = getRegisteredControlService(serviceName).asOperationFilter();
			if (rof == null){
				throw new RuntimeException("Service: " + serviceName + " has no operation filter interface!");
			} else {
				list.add(rof);
			}
		}
		return list;
	}
	
	public static List<RegisteredHandler> getPreOrderRegisteredHandlers() {
		// Pre-order and post-order lists differ only in which DomainRegistry name list they walk.
		List<RegisteredHandler> preList = new Vector<RegisteredHandler>();
		List<String> handlerServiceNames = DomainRegistry.getPreOrderRegisteredHandlerServiceNames();
		for (String serviceName : handlerServiceNames) {
			RegisteredHandler rh = getRegisteredControlService(serviceName).asHandler();
			if (rh == null){
				throw new RuntimeException("Service: " + serviceName + " has no handler interface!");
			} else {
				preList.add(rh);
			}
		}
		return preList;
	}
	
	public static List<RegisteredHandler> getPostOrderRegisteredHandlers() {
		List<RegisteredHandler> postList = new Vector<RegisteredHandler>();
		List<String> handlerServiceNames = DomainRegistry.getPostOrderRegisteredHandlerServiceNames();
		for (String serviceName : handlerServiceNames) {
			RegisteredHandler rh = getRegisteredControlService(serviceName).asHandler();
			if (rh == null){
				throw new RuntimeException("Service: " + serviceName + " has no handler interface!");
			} else {
				postList.add(rh);
			}
		}
		return postList;
	}
	
	private static RegisteredDomainService getRegisteredControlService(String serviceName) {
		// Returns null for names DomainRegistry does not list as control services; the cast below
		// holds for any cached proxy, since each one implements RegisteredDomainService.
		if (!DomainRegistry.isRegisteredControlService(serviceName)){
			return null;
		}
		return ((RegisteredDomainService)getService(serviceName));
	}
	
	public static Object getService(String pServiceName) throws ServiceNotAvailableException{
		// Delegates to the synchronized instance method, so lookups and proxy creation are
		// serialized on the single factory.
		return sFactory.getServiceByName(pServiceName);
	}

	public static IPlacementService getNorthBoundBrokerService() {
		return (IPlacementService)getService(IPlacementService.SERVICE_NAME);
	}

	public static MetricDataRetriever getMetricDataRetriever() {
		return (MetricDataRetriever)getService(MetricDataRetriever.class.getName());
	}

	public static Predictor getPredictor() {
		return (Predictor)getService(Predictor.class.getName());
	}

	public static void flushService(String serviceName) {
		// Reads the map without taking the factory lock; flushServiceCache calls it while holding
		// that lock.
		VsiServiceInvocationHandler invocationHandler = sFactory.cachedServiceMap.get(serviceName);
		sLOGGER.info("Flushing service " + serviceName);
		//A service that was never requested has nothing to flush
		if (invocationHandler != null) {
			// The proxy stays cached and any copy already handed out remains usable; its next
			// method call builds a fresh implementation through invoke.
			invocationHandler.implObject = null;
		}
	}

	/**
	 * Holds the implementation behind one proxy, created on demand; the factory reads and clears
	 * implObject directly.
	 */
	private class VsiServiceInvocationHandler implements InvocationHandler {
		private String serviceName;
		private Object implObject;
		private Proxy proxy;
		
		public VsiServiceInvocationHandler(String serviceName) {
			this.serviceName = serviceName;
		}
		
		public void setProxy(Proxy proxy){
			this.proxy = proxy;
		}

		@Override
		public Object invoke(Object proxy, Method method, Object[] args)
				throws Throwable {
			Object impl;
			// Locking the proxy serializes creation per service and implObject is read under the
			// lock, but the method itself runs outside it, so calls on one service may execute
			// concurrently.
			synchronized(this.proxy){ //Create the implementation object lazily, only once per proxy
				if (implObject == null){
					// A null or empty implementor name throws without caching anything, so every
					// later call repeats the lookup.
					String implClassName = ServiceRegistry.getImplementorClassName(serviceName); 
					if (implClassName != null && implClassName.length() > 0) {
						implObject = AbstractFactory.createObject(implClassName);
					} else {
						throw new ServiceNotAvailableException("Could not locate service " + serviceName);
					}
				}
				impl = implObject;
			}
			
			try {
				// Every method, including toString, equals and hashCode, is forwarded to impl; if
				// impl does not implement the method's declaring interface, Method.invoke throws
				// IllegalArgumentException.
				return method.invoke(impl, args);
			} catch(InvocationTargetException e){
				// Unwrapping lets callers see the implementation's own exception; a checked one
				// not declared by the interface method reaches them as
				// UndeclaredThrowableException from the proxy.
				throw e.getTargetException();
			}
		}
		
		
	}
}
