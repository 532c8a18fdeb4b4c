/*
 * Keeps a bounded table of DatabaseMonitorObject records under integer keys that cycle, and
 * renders them either as a text report or as integrated trace entries. putInTable hands out keys
 * from 1 up to the configured size and then wraps to 0, so a new record overwrites whatever older
 * record held the reused key. The table, key counter and size are static and shared by all
 * callers, with the size read from configuration by getInstance, clean and propertyChanged. dump
 * orders records by time stamp, optionally prints the raw objects, then prints a column table and
 * a list of entity managers whose final recorded action is not CLOSE. propertyChanged reacts to
 * monitoring being switched off and to changes in the table size.
 */
package com.ibm.ensemble.local.base.databasemonitor;

import com.ibm.ensemble.local.base.common.BaseUtils;
import com.ibm.ensemble.local.base.common.ConfigurationChange;
import com.ibm.ensemble.local.base.common.ConfigurationProperties;
import com.ibm.ensemble.local.base.common.EntityBaseUtils;
import com.ibm.ensemble.local.base.common.ErrorLogger;
import com.ibm.ensemble.local.base.common.LocalEnsembleException;
import com.ibm.ensemble.local.base.diagnostic.DiagnosticManager;
import com.ibm.ensemble.local.base.diagnostic.DiagnosticManagerUtils;
import com.ibm.ensemble.local.base.diagnostic.DiagnosticObject;
import com.ibm.ensemble.local.base.diagnostic.IntegratedTrace;
import com.ibm.ensemble.local.base.diagnostic.IntegratedTraceObject;
import com.ibm.icu.text.DateFormat;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 *  This singleton is used to track objects loaded and unloaded by base entities.     
**/
public class DatabaseMonitor implements ConfigurationChange
{
  private static final String COPYRIGHT = 
      "\n\nLicensed Materials - Property of Examplesoft" +
      "\nProgram License Number: L-LHIH-7RRKU8" +
      "\n(C) Copyright Examplesoft Inc. 2009, 2013. All Rights Reserved." +
      "\nUS Government Users Restricted Rights - Use, duplication or" +
      "\ndisclosure restricted by GSA ADP Schedule Contract with Examplesoft Inc.\n\n";
  
  
  /*-------------------------------------------------------------------------
   * Class constants.
   */
  private static final String CLASS = DatabaseMonitor.class.getName();
  private static final Logger LOGGER = Logger.getLogger( "com.ibm.ensemble.local.base" );
       
  /*-------------------------------------------------------------------------
   * Class Fields.
   */
  private static DatabaseMonitor databaseMonitor = null;
  /**
   * Last key handed out by putInTable; it is not reset by clean or by resizing, so numbering
   * continues across them.
   */
  private static int key = 0;
  /**
   * Upper bound for keys; starts at 1 and is replaced by the configured value when getInstance
   * first runs.
   */
  private static int databasemonitorTableSize = 1;
  /**
   * Replaced wholesale by clean and by a size reduction, so any reference held elsewhere to the
   * old table is not updated.
   */
  private static Hashtable<Integer,DatabaseMonitorObject> monitorHashTable = new Hashtable<Integer,DatabaseMonitorObject>();

  
  
  /*---------------------------------------------------------------------------
   * Accessor methods
   *-------------------------------------------------------------------------*/
  /**
   *  getInstance() is used to obtain the singleton instance of the database monitoring.
   *  
   * @return com.ibm.ensemble.local.base.databasemonitor.DatabaseMonitor
   */
  public static synchronized DatabaseMonitor getInstance()
  {          
    // Creation, the size read and the two listener registrations happen once, under the class
    // lock, on the first call.
    if( databaseMonitor == null )
    {
      databaseMonitor = new DatabaseMonitor();
      databasemonitorTableSize = (Integer) ConfigurationProperties.getProperty( "lrtm.database.monitoring.size" );
      ConfigurationProperties.registerPropertyChangeListener( databaseMonitor, "lrtm.database.monitoring" );
      ConfigurationProperties.registerPropertyChangeListener( databaseMonitor, "lrtm.database.monitoring.size" );
    }
    
    return databaseMonitor;
  }// end getInstance().
  
  
  /**
   * This method cleans out the table.
   */
  public void clean()
  {
    // Rereads the size and drops every record, but the key counter keeps its value, so the next
    // key follows on from the last one issued.
    databasemonitorTableSize = (Integer) ConfigurationProperties.getProperty( "lrtm.database.monitoring.size" );
    monitorHashTable = new Hashtable<Integer,DatabaseMonitorObject>();
  }// end clean().
 
  
  /**
   * This method dumps out the database monitoring table.
   * @return String 
   */
  public String dump()
  {    
    final String METHOD = "dump()";
        
    if( LOGGER.isLoggable(Level.FINER) && DiagnosticManager.isLoggable() )
      LOGGER.entering( CLASS, METHOD );
    
    // order the table entries by their time stamps
    LinkedList<String> elementList = new LinkedList<String>();
    // Hashtable enumeration order is unspecified, so the loop below builds a list sorted by time
    // stamp; each entry is "<millis>#<key>START".
    Enumeration<Integer> keys = monitorHashTable.keys();
    while (keys.hasMoreElements()) {
      Integer key = keys.nextElement();
    
      DatabaseMonitorObject dObject = monitorHashTable.get(key);
 	  
      if (dObject != null)
      {
        // The time stamp is stored as a string of epoch milliseconds and must parse as a long.
        String currentTime = (String) dObject.getProperty( "TIME_STAMP_KEY" );
        Long startLongTime = Long.valueOf(currentTime);

        String stringKey = key.toString();

        if (elementList.isEmpty()) 
        {
          String element = startLongTime.toString() + "#" + stringKey + "START";
          elementList.add(element);
        }
        else 
        {
          boolean added = false;
          // Scans from the newest end and inserts after the first entry not later than the new
          // one. Example: list [100#2START, 300#5START] and a record at 200 with key 7 is placed
          // between them; equal times go after the existing entry.
          for (int x=elementList.size()-1; x>-1; x--) 
          {
            String element = elementList.get(x);
  	            
            int index = element.indexOf("#");
            String stringElementTime = element.substring(0, index);

            Long elementTime = Long.valueOf(stringElementTime);
  	            
            if (startLongTime > elementTime) 
            {
              elementList.add(x+1, startLongTime.toString() + "#" + stringKey + "START");
              added = true;
              break;
            }
            else if (startLongTime.equals(elementTime)) 
            {
              elementList.add(x+1, startLongTime.toString() + "#" + stringKey + "START");
              added = true;
              break;
            }
  	        	
          }
  	        	
          // The new record is earlier than every entry already listed, so it goes at the front.
          if (!added) {
            elementList.addFirst(startLongTime.toString() + "#" + stringKey + "START");
          }
        }
      }
    }
            

    StringBuffer sb = new StringBuffer( 20000 );
    boolean writeHeader = true;
    
    // The raw section prints each record's own toString in time order, only when this flag is set.
    if ((Boolean)ConfigurationProperties.getProperty( "lrtm.database.monitoring.show.raw.data" )) 
    {
      for (String element : elementList) 
      {
        String stringKey = null;
        if (element.indexOf("START") != -1) 
        {
          // The table key is the text between "#" and "START", then parsed back to an Integer to
          // fetch the record.
          int index = element.indexOf("#");
          int index2 = element.indexOf("START");
          stringKey = element.substring(index+1, index2);
        }
        else
          continue;

        Integer key = Integer.valueOf(stringKey);

        DatabaseMonitorObject dObject = monitorHashTable.get(key);

        if (dObject != null)
        {
          if( writeHeader )
          {
            sb.append( "\n" );
            sb.append( " Database monitoring tracing " );
            sb.append( "\n" );
            sb.append( " --------------------------- " );
            writeHeader = false;
          }
          sb.append(dObject.toString());
        }
      }
    }
      
    //
    // loop thru finding any entity manager base items that have not been closed
    //
    HashMap<String,String> entityBaseStatus = new HashMap<String,String>();
    boolean writeHeader2 = true;
    
    for (String element : elementList) 
    {
          
      String stringKey = null;
      if (element.indexOf("START") != -1) 
      {
        int index = element.indexOf("#");
        int index2 = element.indexOf("START");
        stringKey = element.substring(index+1, index2);
      }
      else
        continue;
          

      Integer key = Integer.valueOf(stringKey);
      DatabaseMonitorObject dObject = monitorHashTable.get(key);

      if (dObject != null)
      {
        // If the raw section already wrote the heading, writeHeader is false here and the
        // maximum-size line is not printed.
        if( writeHeader )
        {
          int dHistoryTableSize = (Integer) ConfigurationProperties.getProperty( "lrtm.database.monitoring.size" );
          sb.append( "\n" );
          sb.append( " Database monitoring tracing " );
          sb.append( "\n" );
          sb.append( " --------------------------- " );
          sb.append( "\n" );
          sb.append( "   " ); // fields are padded with a bar within button for easy reading
          sb.append( "Maximum size of table: ");
          sb.append( dHistoryTableSize );
          writeHeader = false;
        }
        
        if( writeHeader2 ) 
        {
          sb.append( "\n" );
          sb.append( "   " + BaseUtils.padRight("|Object key "        ,40) + BaseUtils.padRight("|Obj Id "        ,35) + 
                             BaseUtils.padRight("|Task "              ,8)  + BaseUtils.padRight("|Time "         ,25) + 
                             BaseUtils.padRight("|Entity Manager "    ,16) + BaseUtils.padRight("|Thread Key "    ,30) + 
                             BaseUtils.padRight("|Caller Key "        ,10) );
          sb.append( "\n" );
          sb.append( "   " + BaseUtils.padRight("|---------- "        ,40) + BaseUtils.padRight("|------ "        ,35) + 
                             BaseUtils.padRight("|---- "              ,8)  + BaseUtils.padRight("|---- "         ,25) + 
                             BaseUtils.padRight("|-------------- "      ,16) + BaseUtils.padRight("|---------- "    ,30) + 
                             BaseUtils.padRight("|---------- "        ,10) );

          writeHeader2 = false;
        }
    
        String obj = (String) dObject.getProperty( "OBJECT_KEY" );
      
        String objId = (String) dObject.getProperty( "OBJECT_ID_KEY" );
    
        String time = (String) dObject.getProperty( "TIME_STAMP_KEY" );
        Long timeStampValue = 0L;
        if (time != null)
        {
          timeStampValue = Long.valueOf(time);
          Calendar calendar = Calendar.getInstance();
          calendar.setTimeInMillis(timeStampValue);
          Date date = calendar.getTime();

          // Uses the default ICU date-time format for the report column; a record with no time
          // stamp shows "null".
          time = DateFormat.getDateTimeInstance().format(date);
        }
                  
        String action = (String) dObject.getProperty( "ACTION_KEY" );

        String emKey = (String) dObject.getProperty( "ENTITY_MGR_KEY" );
      
        String cKey = (String) dObject.getProperty( "CALLER_KEY" );
      
        String thread = (String) dObject.getProperty( "THREAD_KEY" );
        // Truncating to 28 characters keeps the thread name plus its leading bar inside the
        // 30-wide column.
        if( thread != null && thread.length() > 28 )
        {
        	thread = thread.substring(0,28); // size the thread string to make room in display area for tabbing
        }
        
        // once an EM has been recorded as CLOSE it stays so; otherwise store its latest action.
        String actionInTable = entityBaseStatus.get( emKey );
        // Records are visited in time order, so each entity manager ends with its latest action
        // unless CLOSE was seen earlier, which then sticks. Example: actions X then CLOSE give
        // CLOSE; CLOSE then X also give CLOSE.
        if( actionInTable == null || ! actionInTable.equals( "CLOSE" ) ) entityBaseStatus.put( emKey, action );
        
        sb.append( "\n" );
        sb.append( "   " ); // fields are padded with a bar within button for easy reading
        sb.append( BaseUtils.padRight("|"+obj         ,40) );
        sb.append( BaseUtils.padRight("|"+objId       ,35) );
        sb.append( BaseUtils.padRight("|"+action      ,8) );
        sb.append( BaseUtils.padRight("|"+time        ,25) );
        sb.append( BaseUtils.padRight("|"+emKey       ,16) );
        sb.append( BaseUtils.padRight("|"+thread      ,30) );
        sb.append( BaseUtils.padRight("|"+cKey        ,10) );
      }
      
      
    }// end for( element ).
    
    // if there's entity managers that have not been closed, provide a listing of them
    if( entityBaseStatus != null && ! entityBaseStatus.isEmpty() )
    {         
        // The flag is reused so the not-closed heading is written once, only if at least one
        // manager qualifies.
        writeHeader = true;
          
        Map.Entry pairs;
        String key;
        String value;
          
        Iterator it = entityBaseStatus.entrySet().iterator();
        while (it.hasNext()) {
          // the raw iterator returns unchecked on the .next() call.
          @SuppressWarnings("unchecked")
          Map.Entry<String,String> pair = (Map.Entry<String,String>) it.next();
          pairs = pair;
          key = (String) pairs.getKey();
          value = (String) pairs.getValue();

          // Only managers whose kept action is not CLOSE are listed; the listing order follows
          // HashMap iteration, not time.
          if(!value.equals("CLOSE")) {
            if (writeHeader) {
              writeHeader = false;
              sb.append("\n");
              sb.append("\n");
              sb.append(" Entity Managers Not Closed ");
              sb.append("\n");
              sb.append(" -------------------------- ");
              sb.append("\n");
                  
              sb.append("\n");
                  
              sb.append("   "); // fields are padded with a bar within button for easy reading
              sb.append(BaseUtils.padRight("Entity Manager ID ", 25));
              sb.append(BaseUtils.padRight("Status", 8));
              sb.append("\n");

              sb.append("   "); // fields are padded with a bar within button for easy reading
              sb.append(BaseUtils.padRight("----------------- ", 25));
              sb.append(BaseUtils.padRight("------ ", 8));
            }

            sb.append("\n");
            sb.append("   "); // fields are padded with a bar within button for easy reading
            sb.append(BaseUtils.padRight(key, 25));
            sb.append(BaseUtils.padRight(value, 8));
          }
        }
    }
    
    if( LOGGER.isLoggable(Level.FINER) && DiagnosticManager.isLoggable() )
      LOGGER.exiting( CLASS, METHOD );
    
    return sb.toString();
  }// end dump
  
  
  /**
  *  Build the integrated Trace Information For Database Monitoring.
  *  
  *  @param diagObject
  *
  *  @return LinkedList of IntegratedTraceObjects.
  *
  *  @exception LocalEnsembleException 
  */
 public static LinkedList<IntegratedTraceObject> createIntegratedTraceObject(DiagnosticObject diagObject)
     throws LocalEnsembleException
 {
   final String METHOD = "createIntegratedTraceObject()";
   if( LOGGER.isLoggable(Level.FINER) && DiagnosticManager.isLoggable() )
     LOGGER.entering( CLASS, METHOD, new Object[0] );

   LinkedList<IntegratedTraceObject> elementList = new LinkedList<IntegratedTraceObject>();

   
   try
   { 
     // Unlike dump, records are not sorted here; they go to IntegratedTrace.addInObjects in table
     // enumeration order.
     Enumeration<Integer> keys = monitorHashTable.keys();
     
     while (keys.hasMoreElements()) 
     {
       Integer key = keys.nextElement();
     
       DatabaseMonitorObject dObject = monitorHashTable.get(key);
       if (dObject != null)
       {
         IntegratedTraceObject itObject = new IntegratedTraceObject();
         
         itObject.traceType = "DataTrace";
       
         String stringValue = (String) dObject.getProperty( "TIME_STAMP_KEY" );
         Long longStartTimeStamp = Long.valueOf(stringValue);
         // Example format: "Mar 05.2013 14:07:09"; the raw millisecond value is also kept in
         // traceTime.
         SimpleDateFormat sdf = new SimpleDateFormat("MMM dd.yyyy HH:mm:ss");
         Date resultValue = new Date(longStartTimeStamp.longValue());
         stringValue = sdf.format(resultValue);
         itObject.sTraceTime = stringValue;     
         itObject.traceTime = longStartTimeStamp;
     
         String objectId = (String) dObject.getProperty( "OBJECT_ID_KEY" );
         itObject.traceObjectID = objectId;
         
         String action = (String) dObject.getProperty( "ACTION_KEY" );
         String object = (String) dObject.getProperty( "OBJECT_KEY" );
         
         // The object text is padded to 40 characters so the action lines up at a fixed column in
         // the trace data.
         itObject.traceData = BaseUtils.padRight("Object: " + object,40) + 
                              BaseUtils.padRight("Action: ", 8) + action;
      
         itObject.threadName = (String) dObject.getProperty( "THREAD_KEY" );

         IntegratedTrace.addInObjects(elementList, itObject);
       } 
     }
   }
   catch(Exception e)
   {            
     // Any failure, such as a record whose time stamp does not parse, ends the scan; entries
     // gathered so far are kept and a warning summary is written to the diagnostic object.
     if( LOGGER.isLoggable(Level.FINEST) && DiagnosticManager.isLoggable() )
                     LOGGER.log( Level.FINEST, CLASS + "." + METHOD + "\n" +
                                 " exception:          " + e,e );
     
     String summary = "DRVMC0010 Diagnostic Report encountered a report failure.  Report data is incomplete. ";
     DiagnosticManagerUtils.writeSummaryInfo( diagObject, summary, "WARNING", Level.WARNING );
   }    
   
   // The first and last entries are tagged to bound the data trace block; with a single entry it
   // ends up tagged "LastDataTrace" because the second assignment overwrites the first.
   if (!elementList.isEmpty()) 
   {
     IntegratedTraceObject firstElement = elementList.getFirst();
     if (firstElement != null) 
     {
       firstElement.status = "FirstDataTrace";
     }
   
     IntegratedTraceObject lastElement = elementList.getLast();
     if (lastElement != null) 
     {
       lastElement.status = "LastDataTrace";
     }
   }
     
    
   if( LOGGER.isLoggable(Level.FINER) && DiagnosticManager.isLoggable() )
     LOGGER.exiting( CLASS, METHOD );

   return elementList;
 }// end createIntegratedTraceObject()
   
  
  /**
   *  get a database monitor object from the database monitor table
   *  
   * @param key
   * 
   * @return com.ibm.ensemble.local.base.databasemonitor.DatabaseMonitorObject
   */
  public DatabaseMonitorObject getObjectInTable(Integer key) {
    // Not synchronized; returns null for a key that was never issued or whose table was replaced.
    return monitorHashTable.get(key);
  }// end getObjectInTable().
  
  
  /*---------------------------------------------------------------------------
   * Mutator methods
   *-------------------------------------------------------------------------*/ 
  /**
   *  put a database monitor object in the database monitor table
   *  
   * @param dObject
   * 
   * @return java.lang.Integer
   */
  public synchronized Integer putInTable(
    DatabaseMonitorObject dObject)
  {
    // Keys cycle through 1..size and then 0, giving size + 1 slots. Example: with size 3 the keys
    // run 1, 2, 3, 0, 1, and the fifth put overwrites the first record.
    key++;
    if (key > databasemonitorTableSize) key = 0;
	 
    Integer keyInteger = 0;
    
    // A null record makes Hashtable.put throw; the exception is caught and the key is still
    // returned with nothing stored under it.
    try 
    {
      keyInteger = key;
      monitorHashTable.put(keyInteger, dObject);    
    } 
    catch (Exception e) {
    
    }   
    
    return keyInteger;
  }// end putInTable().
 
   
  /**
   *  This method is called by local ensemble when a registered property's
   *  configuration  value changes.
   *  
   * @param property - A String containing the property whose value has changed.
   * @param value - A String containing the value of the property that changed.
   *
   * @see com.ibm.ensemble.local.base.common.ConfigurationChange#propertyChanged(java.lang.String, java.lang.String)
   */
  @Override
  public void propertyChanged(String property, String value)
  {
    final String METHOD = "propertyChanged()";
    if( LOGGER.isLoggable(Level.FINER))              
      LOGGER.entering( CLASS, METHOD, new Object[]{ "\n property:           " + property,
                                                    "\n value:              " + value  });
    // Switching monitoring off hands cleanup to EntityBaseUtils.clean.
    if( "lrtm.database.monitoring".equals( property ) &&
        value.equals("false") )
    {
      EntityBaseUtils.clean(); 
    }
    
    if( "lrtm.database.monitoring.size".equals( property ) )
    {
      // The size is reread from configuration rather than taken from the value argument.
      int historyTableSize = (Integer) ConfigurationProperties.getProperty( "lrtm.database.monitoring.size" );     
      
      // if table size changes, take the table down and create a new one with the new size.
      if( historyTableSize != databasemonitorTableSize )
      {            
        // Only a reduction rebuilds the table and drops every record; a larger size just raises
        // the key bound so later keys run higher.
        int oldSize = databasemonitorTableSize;
          
        // Set the new size.
        databasemonitorTableSize = historyTableSize;
          
        // Downsize table by building new one of the desired size (already set here).
        if( databasemonitorTableSize < oldSize )
        {          
          // The argument is only the initial capacity. The key counter is not reset, so from size
          // 100 down to 10 with the last key at 57, the next put yields 58, exceeds 10 and wraps
          // to 0.
          monitorHashTable = new Hashtable<Integer,DatabaseMonitorObject>( databasemonitorTableSize );
          
          ErrorLogger.logMessage( ErrorLogger.LoggerNameSpace.TASK.ordinal(), 
                                  "LRTM dataBase monitoring table has been resized smaller.  New size: " + databasemonitorTableSize, 
                                  null, 
                                  LOGGER, 
                                  Level.INFO, 
                                  "DatabaseMonitor", 
                                  "DatabaseMonitor", 
                                  "propertyChanged", 
                                  0, 
                                  false );
        }
      }// end if( historyTableSize ).
    }
    
    if( LOGGER.isLoggable(Level.FINER) )
      LOGGER.exiting( CLASS, METHOD );
  }// end propertyChanged

}// end class DatabaseMonitor.
