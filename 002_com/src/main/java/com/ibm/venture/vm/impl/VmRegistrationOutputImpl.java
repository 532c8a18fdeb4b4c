/*
 * Pairs a registration id with the name on the hypervisor, both fixed at construction and exposed
 * through the VmRegistrationOutput getters.
 */
package com.ibm.venture.vm.impl;

import com.ibm.venture.vm.appliance.VmRegistrationOutput;

public class VmRegistrationOutputImpl implements VmRegistrationOutput
{

    private static final long serialVersionUID = 6990423256960052770L;

    private String id;

    private String name;

    public VmRegistrationOutputImpl(String id, String name)
    {
        this.id = id;
        this.name = name;
    }

    @Override
    public String getRegistrationId()
    {
        return id;
    }

    @Override
    public String getNameOnHypervisor()
    {
        return name;
    }

    @Override
    public String toString()
    {
        // Produces, for example, {VmRegistrationOutputImpl: id=r1 name=vm1}. The class name is
        // read at run time, so a subclass prints its own name.
        return (new StringBuilder().append("{").append(getClass().getSimpleName()).append(": id=").append(id).append(" name=").append(this.name).append("}")
                .toString());
    }
}
