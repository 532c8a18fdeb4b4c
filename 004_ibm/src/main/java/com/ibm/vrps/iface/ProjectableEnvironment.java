package com.ibm.vrps.iface;

import com.ibm.avsm.planning.iface.Operation;
import com.ibm.ensemble.common.exceptions.StaleOperationException;

/**
 * ProjectableEnvironment
 * 
 * extension of Environment that provides get/set access to internals;
 * supports modification of both virtual and physical configs +
 * placement
 */
public interface ProjectableEnvironment extends Environment {

  /**
   * @return The (writeable) projectable virtual configuration
   */
  @Override
  public ProjectableVirtualConfiguration getVirtualConfiguration();

  /**
   * @return the (writeable) projectable physical configuration
   */
  @Override
  public ProjectablePhysicalConfiguration getPhysicalConfiguration();

  /**
   * @return the (writeable) projectable placement
   */
  public ProjectablePlacement getProjectablePlacement();

  /**
   * Update the environment based on the impact of a given operation.
   * 
   * @param operation operation whose impact to apply to this environment
   * @throws StaleOperationException if the operation's snapshot environment is too old
   */
  public void applyOperationImpact(Operation operation) throws StaleOperationException;

  /**
   * Update the environment based on the worst case impact of a given operation.
   * 
   * @param operation operation whose impact to apply to this environment
   * @throws WorstCaseOperationException if the worst case impact cannot be applied
   */
  public void applyWorstCaseOperationImpact(Operation operation) throws WorstCaseOperationException;

  /**
   * Exception for invalid operations: Element already exists
   */
  class ElementAlreadyExistsException extends Exception {
    /**
     * Nested classes in an interface are implicitly public static. This one extends Exception, so
     * it is checked, and callers must catch or declare it. A null id still yields a message,
     * ending in "null".
     */
    public ElementAlreadyExistsException(String id) {
      super("Element already exists for ID: " + id);
    }
  }
  
  /**
   * Exception for invalid operations: Element does not exist
   */
  class ElementDoesNotExistException extends Exception {
    /**
     * Also a checked exception, thrown when a removal targets an element that is absent. A null id
     * ends the message in "null".
     */
    public ElementDoesNotExistException(String id) {
      super("Missing element for ID: " + id);
    }
  }
}
