package com.ibm.ensemble.server.core.dependency.task;

/**
 * ITaskDisplayInfo implementation for localized content.
 * 
 * Simplifies using the standard ensemble format for labels.
 * 
 * It is expected that ensemble messages have the following
 * settings:
 * <parent prefix>_description=<description>
 * <parent prefix>_title=<title>
 * 
 * 
 */
public class SimplifiedTaskDisplayInfo extends LocalizedTaskDisplayInfo
{
    /**
     * Creates a SimplifiedTaskDisplayInfo based on the parent task name.
     * 
     * @param prefix
     * 	   parent class, can use .class.getName() on any task class in the package 
     * 	   for which the message apply
     */
    public SimplifiedTaskDisplayInfo(String prefix)
    {
        // Example: prefix "a.b.MyTask" gives "a_b_MyTask_description" for both the context chooser
        // description and the description, and "a_b_MyTask_title" for the title.
        super(prefix.replace('.', '_') + "_description", 
        		prefix.replace('.', '_') + "_description",
        		prefix.replace('.', '_') + "_title");
    }
}
