package com.ibm.vespa.util.tproperties;

import com.ibm.vespa.util.configs.VSPConfigOption;
import com.ibm.vespa.util.copyable.VSPDeepCopyable;

import java.io.Serializable;
import java.util.Collection;

/**
 * Named, typed settings.
 */
public interface VSPProperties extends VSPDeepCopyable<VSPProperties>, Serializable {

	/** All settings; never null. */
	public Collection<VSPConfigOption<?>> getPropertyCollection();

	/** The setting of that name, or null. */
	public VSPConfigOption<?> getProperty(String name);

	public int getPropertyInt(String name);

	public long getPropertyLong(String name);

	public float getPropertyFloat(String name);

	public String getPropertyString(String name);

	/** True when a setting of that name was there. */
	public boolean removeProperty(String name);

	public void setProperty(VSPConfigOption<?> property);

	public void setProperty(String name, int newValue);

	public void setProperty(String name, float newValue);

	public void setProperty(String name, long newValue);

	public void setProperty(String name, String newValue);
}
