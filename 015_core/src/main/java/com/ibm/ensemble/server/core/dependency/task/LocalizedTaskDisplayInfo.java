package com.ibm.ensemble.server.core.dependency.task;

import com.ibm.ensemble.server.core.api.EMLocales;
import com.ibm.usmi.services.task.ITaskDisplayInfo;

import java.util.Locale;

/**
 * ITaskDisplayInfo implementation for localized content.  
 * 
 * Provide this information via a ResourceBundle.
 * 
 * 
 */
public class LocalizedTaskDisplayInfo implements ITaskDisplayInfo
{
    /**
     * The fields hold resource keys, not text; each getter resolves its key for the locale given
     * on that call, with no format arguments.
     */
    private String    contextChooserDescription = null;
    private String description = null;
    private String    title = null;


    /**
     * Construct a LocalizedTaskDisplayInfo
     * @param contextChooserDescription
     * @param description
     * @param title
     */
    public LocalizedTaskDisplayInfo(String contextChooserDescription, 
            String description, String title)
    {
        this.contextChooserDescription = contextChooserDescription;
        this.description = description;
        this.title = title;
    }

    
    /*
     * 
     * @param locale
     * @return String
     */
    public String getContextChooserDescription(Locale locale)
    {
        return EMLocales.getFormattedString(contextChooserDescription, locale, null);
    }

    
    /* 
     * @param locale
     * @return String
     */
    public String getDescription(Locale locale)
    {
        return EMLocales.getFormattedString(description, locale, null);
    }

    /*
     *
     * @param locale
     * @return String
     */
    public String getTitle(Locale locale)
    {
        return EMLocales.getFormattedString(title, locale, null);
    }

}
