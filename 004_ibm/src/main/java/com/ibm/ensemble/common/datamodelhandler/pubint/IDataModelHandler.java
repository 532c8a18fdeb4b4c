/*
 * Declares an empty interface with no methods, used only as a type.
 */
package com.ibm.ensemble.common.datamodelhandler.pubint;

public interface IDataModelHandler
{
}
