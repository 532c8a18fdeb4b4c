package com.ibm.ensemble.local.base.common;

import com.ibm.director.im.common.logging.FlightRecorder;
import com.ibm.ensemble.local.base.diagnostic.DiagnosticManager;
import com.ibm.ensemble.local.base.diagnostic.DiagnosticManagerUtils;
import com.ibm.ensemble.local.base.diagnostic.DiagnosticObject;
import com.ibm.ensemble.local.base.diagnostic.ErrorLog;
import com.ibm.ensemble.local.base.diagnostic.IntegratedTrace;
import com.ibm.ensemble.local.base.diagnostic.IntegratedTraceObject;
import com.ibm.ensemble.local.data.DataObject;
import com.ibm.ensemble.local.data.DataProperty;
import com.ibm.icu.text.DateFormat;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.LinkedList;
import java.util.logging.Level;
import java.util.logging.Logger;


/*
 * Register with configuration services for our table size and configurable logging
 */
public class ErrorLogger implements ConfigurationChange, FlightRecorder {
   private static final String COPYRIGHT = "\n\nLicensed Materials - Property of IBM\nProgram License Number: L-LHIH-7RRKU8\n(C) Copyright IBM Corp. 2009, 2013. All Rights Reserved.\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n\n";
   private static final String CLASS = ErrorLogger.class.getName();

   private static Logger LOGGER = Logger.getLogger("com.ibm.ensemble.local.base");

   /**
    * Supported name spaces, each with the configuration property that holds its history table size.<P>
    * New name spaces are added before the LAST constant.
    */
   public enum LoggerNameSpace {
      /**
       * These property names are the configuration keys registered for size changes; LAST is
       * skipped by its "null" name.
       */
      GRTM("grtm.error.log.size"),
      TASK("task.log.size"),
      IM("im.error.log.size"),
      /** name space only used to set the table size */
      LAST("null");

      private final String propertyName;

      LoggerNameSpace(String prop) {
         propertyName = prop;
      }

      public String getPropName() {
         return propertyName;
      }
   }

   // History tables keyed by the name space ordinal.
   private static Hashtable<Integer, ErrorLoggerHistoryTable> nameSpaceHashTable = new Hashtable<Integer, ErrorLoggerHistoryTable> (LoggerNameSpace.LAST.ordinal() + 1);

   private static ErrorLogger errorLogger = null;

   static {
      // initialize loggerNameSpace hashtable
      for (LoggerNameSpace nextNameSpace : LoggerNameSpace.values()) {
         // Every constant, LAST included, gets a table, so a lookup by any ordinal from GRTM
         // through LAST finds one.
         ErrorLoggerHistoryTable errorLoggerHistoryTable = new ErrorLoggerHistoryTable();
         // The enum name is the label shown in the report header.
         errorLoggerHistoryTable.nameSpace = nextNameSpace.toString();
         errorLoggerHistoryTable.lrtmPropertyFortableSize = nextNameSpace.getPropName();
         nameSpaceHashTable.put(nextNameSpace.ordinal(), errorLoggerHistoryTable);
      }
   }

   /**
    * logInfoMessage. <P>
    *
    * @param nameSpace     - integer        - Name space key, used to determine type of ErrorLoggerHistoryTable to use.
    * @param message       - String         - The message to put into the log.
    * @param throwable     - Throwable      - Can be null.  Only used by Logger to log the throwable.
    * @param logger        - Logger         - Allows the user to supply their own logger.  If null is supplied, then the LRTM logger is used.
    */
   public static void logInfoMessage(int nameSpace, String message, Throwable throwable, Logger logger) {
      // Use the Logger class to log the data object.
      // This will give us visibility of the error logs to the end user.

      if (LOGGER.isLoggable(Level.FINEST)) {
         String callerInfo = BaseUtils.getCallerInformantion();
         LOGGER.log(Level.FINEST, CLASS + "." + "logWarningMessage()" + "\n" +
               " caller:             " + callerInfo);
      }
      // Index 2 assumes the usual stack layout, where frame 0 is getStackTrace itself and frame 1
      // is this method. It therefore records the direct caller.
      StackTraceElement ste = Thread.currentThread().getStackTrace()[2];
      String fullSourceClass = ste.getClassName();
      String sourceMethod = ste.getMethodName();
      int index = fullSourceClass.lastIndexOf(".");
      // lastIndexOf gives -1 when there is no package, so the whole name is kept; "a.b.Foo"
      // becomes "Foo".
      String sourceClass = fullSourceClass.substring(index + 1, fullSourceClass.length());
      int lineNumber = ste.getLineNumber();
      // Negative stack line numbers, used for unknown or native frames, become 0, which logMessage
      // prints without a line suffix.
      if (lineNumber <= 0) {
         lineNumber = 0;
      }

      logMessage(nameSpace, message, throwable, logger, Level.INFO, fullSourceClass, sourceClass,
            sourceMethod, lineNumber, false);
   }

   /**
    * logWarningMessage. <P>
    *
    * @param nameSpace     - integer        - Name space key, used to determine type of ErrorLoggerHistoryTable to use.
    * @param message       - String         - The message to put into the log.
    * @param throwable     - Throwable      - Can be null.  Only used by Logger to log the throwable.
    * @param logger        - Logger         - Allows the user to supply their own logger.  If null is supplied, then the LRTM logger is used.
    */
   public static void logWarningMessage(int nameSpace, String message, Throwable throwable, Logger logger) {
      // Use the Logger class to log the data object.
      // This will give us visibility of the error logs to the end user.

      if (LOGGER.isLoggable(Level.FINEST)) {
         String callerInfo = BaseUtils.getCallerInformantion();
         LOGGER.log(Level.FINEST, CLASS + "." + "logWarningMessage()" + "\n" +
               " caller:             " + callerInfo);
      }
      // Same depth rule as logInfoMessage: frame 2 is the direct caller.
      StackTraceElement ste = Thread.currentThread().getStackTrace()[2];
      String fullSourceClass = ste.getClassName();
      String sourceMethod = ste.getMethodName();
      int index = fullSourceClass.lastIndexOf(".");
      String sourceClass = fullSourceClass.substring(index + 1, fullSourceClass.length());
      int lineNumber = ste.getLineNumber();
      if (lineNumber <= 0) {
         lineNumber = 0;
      }
      
      logMessage(nameSpace, message, throwable, logger, Level.WARNING, fullSourceClass, sourceClass,
            sourceMethod, lineNumber, false);
   }
   
   /**
    * logWarningMessage. <P>
    *
    * @param nameSpace     - integer        - Name space key, used to determine type of ErrorLoggerHistoryTable to use.
    * @param message       - String         - The message to put into the log.
    * @param throwable     - Throwable      - Can be null.  Only used by Logger to log the throwable.
    * @param logger        - Logger         - Allows the user to supply their own logger.  If null is supplied, then the LRTM logger is used.
    * @param mark          - boolean        - If true the level will be marked so you can quickly search for it in the diagnostic report. This is done
    *                                         by appending a '*' to the level passed.
    */
   public static void logWarningMessage(int nameSpace, String message, Throwable throwable, Logger logger, boolean mark) {
      // Use the Logger class to log the data object.
      // This will give us visibility of the error logs to the end user.

      if (LOGGER.isLoggable(Level.FINEST)) {
         String callerInfo = BaseUtils.getCallerInformantion();
         LOGGER.log(Level.FINEST, CLASS + "." + "logWarningMessage()" + "\n" +
               " caller:             " + callerInfo);
      }
      // Same depth rule as logInfoMessage: frame 2 is the direct caller.
      StackTraceElement ste = Thread.currentThread().getStackTrace()[2];
      String fullSourceClass = ste.getClassName();
      String sourceMethod = ste.getMethodName();
      int index = fullSourceClass.lastIndexOf(".");
      String sourceClass = fullSourceClass.substring(index + 1, fullSourceClass.length());
      int lineNumber = ste.getLineNumber();
      if (lineNumber <= 0) {
         lineNumber = 0;
      }

      logMessage(nameSpace, message, throwable, logger, Level.WARNING, fullSourceClass, sourceClass,
            sourceMethod, lineNumber, mark);
   }

   /**
    * logSevereMessage. <P>
    *
    * @param nameSpace     - integer        - Name space key, used to determine type of ErrorLoggerHistoryTable to use.
    * @param message       - String         - The message to put into the log.
    * @param throwable     - Throwable      - Can be null.  Only used by Logger to log the throwable.
    * @param logger        - Logger         - Allows the user to supply their own logger.  If null is supplied, then the LRTM logger is used.
    */
   public static void logSevereMessage(int nameSpace, String message, Throwable throwable, Logger logger) {
      // Use the Logger class to log the data object.
      // This will give us visibility of the error logs to the end user.

      if (LOGGER.isLoggable(Level.FINEST)) {
         String callerInfo = BaseUtils.getCallerInformantion();
         LOGGER.log(Level.FINEST, CLASS + "." + "logSevereMessage()" + "\n" +
               " caller:             " + callerInfo);
      }
      // Same depth rule as logInfoMessage: frame 2 is the direct caller.
      StackTraceElement ste = Thread.currentThread().getStackTrace()[2];
      String fullSourceClass = ste.getClassName();
      String sourceMethod = ste.getMethodName();
      int index = fullSourceClass.lastIndexOf(".");
      String sourceClass = fullSourceClass.substring(index + 1, fullSourceClass.length());
      int lineNumber = ste.getLineNumber();
      if (lineNumber <= 0) {
         lineNumber = 0;
      }

      logMessage(nameSpace, message, throwable, logger, Level.SEVERE, fullSourceClass, sourceClass,
            sourceMethod, lineNumber, false);
   }

   /**
    * logMessage. <P>
    * A general API to log or record messages to the ErrorLogger.
    *
    * @param nameSpace        - integer        - Name space key, used to determine type of ErrorLoggerHistoryTable to use.
    * @param message          - String         - The message to put into the log.
    * @param throwable        - Throwable      - Can be null.  Only used by Logger to log the throwable.
    * @param logger           - Logger         - Allows the user to supply their own logger.  If null is supplied, then the LRTM logger is used.
    * @param level            - Level          - The level to log the message under.
    * @param fullSourceClass  - String         - The full class name, used in the text written to the logger.
    * @param sourceClass      - String         - Contains the compacted class name. Internal code can use this.
    * @param sourceMethod     - String         - Contains the compacted method name. Internal code can use this.
    * @param lineNumber       - int            - Contains the line number where the log statement was issued.
    * @param mark             - boolean        - If true a '*' is appended to the level saved in the history table.
    */
   public static void logMessage(int nameSpace, String message, Throwable throwable, Logger logger, Level level,
         String fullSourceClass, String sourceClass, String sourceMethod, int lineNumber, boolean mark) {

      // Every failure, including one from the Logger itself, is swallowed by the catch at the end,
      // so logging never throws into the caller.
      try {
         // Use the Logger class to log the data object.
         // This will give us visibility of the error logs to the end user.
         Logger loggerToUse = LOGGER;
         if (logger != null) {
            loggerToUse = logger;
         }
         // A positive line number is appended after the method, as in "a.b.Foo.bar().42" followed
         // by a newline and the message; zero drops the suffix.
         if (lineNumber > 0) {
            if (throwable != null) {
               loggerToUse.log(level, fullSourceClass + "."
                     + sourceMethod + "()" + "." + lineNumber + "\n" + message, throwable);
            }
            else {
               loggerToUse.log(level, fullSourceClass + "."
                     + sourceMethod + "()" + "." + lineNumber + "\n" + message);
            }
         }
         else {
            if (throwable != null) {
               loggerToUse.log(level, fullSourceClass + "."
                     + sourceMethod + "()" + "\n" + message, throwable);
            }
            else {
               loggerToUse.log(level, fullSourceClass + "."
                     + sourceMethod + "()" + "\n" + message);
            }
         }

         // Now determine where the data object is to be put, based on the name space.
         ErrorLoggerHistoryTable elht = nameSpaceHashTable.get(nameSpace);
         // An unknown name space still has its text sent to the Logger above, but nothing is
         // stored.
         if (elht == null) {
            if (LOGGER.isLoggable(Level.FINER) && DiagnosticManager.isLoggable()) {
               LOGGER.exiting(CLASS, "logMessage()" +
                     "\n No name space found for: " + nameSpace);
            }
            return;
         }

         // See if we need to initialize the table.
         if (elht.initializeTable == true) {
            // we need to check if configuration services is ready.
            boolean configInitialized = ConfigurationProperties.isConfigInitialized();
            boolean baseDone = BaseInitialization.isBaseInitializationComplete();
            // Until both configuration services and base initialization are done, the method
            // returns here with the flag still set. The message reaches the Logger but is not kept
            // in history, and the next call tries again.
            if (configInitialized == false || baseDone == false) {
               if (LOGGER.isLoggable(Level.INFO)) {
                  LOGGER.log(Level.INFO, CLASS + "." + "logMessage()" + "\n" +
                        " LRTM history log services not initialized yet. ");
                  // Note - the message that was just logged above will not be saved in the
                  // history table.
               }
               return;
            }

            // The size is read only if the property was modified; otherwise the table keeps the
            // size and Hashtable it already has.
            if (ConfigurationProperties.wasModified(elht.lrtmPropertyFortableSize) == true) {

               int tableSize = ((Integer) ConfigurationProperties.getProperty(elht.lrtmPropertyFortableSize)).intValue();

               // Check if we need to create the hashtable.  We could have been called more than once.
               if (elht.elementTableSize != tableSize) {
                  elht.elementTableSize = tableSize;
                  // A new Hashtable replaces the old one, so anything stored earlier in this name
                  // space is dropped.
                  elht.elementHashTable = new Hashtable<Integer, DataObject> (elht.elementTableSize);
               }
            }
            // Cleared even when the property was not modified, so this check runs once per name
            // space; later size changes arrive through propertyChanged.
            elht.initializeTable = false;
         }

         // The first message that gets past initialization creates the listener instance and
         // registers it for every size property, once for the process.
         registerListenerOnce();

         // Create a data object.  We want to capture the sourceClass, sourceMethod
         // sourceLine, message, thread, and timestamp.
         long currentTime = System.currentTimeMillis();
         Long lCurrentTime = Long.valueOf(currentTime);
         Integer iLineNumber = Integer.valueOf(lineNumber);
         String threadName = Thread.currentThread().getName();
         String levelToShow = level.toString();
         // The '*' matches the WARNING* and SEVERE* note printed in the report header.
         if (mark)
            levelToShow +="*";
         // These keys are read back by dumpToDiagnosticReport and createIntegratedTraceObject. The
         // timestamp stays a Long and the line number is stored as a String, which is what both
         // readers cast to.
         DataObject dataObject = new DataObject(new DataProperty[]{new DataProperty("MSG_TIMESTAMP_KEY",lCurrentTime),
                                                                   new DataProperty("MSG_CLASSNAME_KEY", sourceClass),
                                                                   new DataProperty("MSG_METHODNAME_KEY", sourceMethod),
                                                                   new DataProperty("MSG_LINE_NUMBER_KEY", iLineNumber.toString()),
                                                                   new DataProperty("MSG_MESSAGE_KEY", message),
                                                                   new DataProperty("MSG_THREAD_KEY", threadName),
                                                                   new DataProperty("MSG_LEVEL_KEY", levelToShow)});

         // Now put the object in the table.
         putInTable(elht, dataObject);

      } // END - try
      catch (Throwable e) {
         // Failures while logging a message are ignored.
      }

   }


   /**
    * FlightRecorder implementation.
    * 
    * @see com.ibm.director.im.common.logging.FlightRecorder
    */
   @Override
   public void record(String className, String methodName, int lineNumber, Level level, String message, Throwable throwable) {
      try {
         // A null className throws here and is reported through ErrorLog instead of reaching the
         // caller.
         int index = className.lastIndexOf(".");
         String shortClassName = className.substring(index + 1, className.length());
         // Flight recorder entries always go to the IM name space and are kept in history only,
         // never written to a Logger.
         recordMessage( LoggerNameSpace.IM.ordinal(), message, throwable, 
               /* logger */ null, level, className, shortClassName,
               methodName,  lineNumber);

      } catch (Exception e) {
         if (LOGGER.isLoggable(Level.SEVERE)) {
            ErrorLog.logSevereMessage(" exception:          ".trim() + e, e, LOGGER);
         }
      }
   }


   /**
    * recordMessage. <P>
    * A general API to record messages to the ErrorLogger.
    * 
    * Note, this version saves the message, but does NOT write it out to a trace.
    *
    * @param nameSpace        - integer        - Name space key, used to determine type of ErrorLoggerHistoryTable to use.
    * @param message          - String         - The message to put into the log.
    * @param throwable        - Throwable      - Not used.
    * @param logger           - Logger         - Not used.
    * @param level            - Level          - The level to log the message under.
    * @param fullSourceClass  - String         - The full class name. Not used.
    * @param sourceClass      - String         - Contains the compacted class name. Internal code can use this.
    * @param sourceMethod     - String         - Contains the compacted method name. Internal code can use this.
    * @param lineNumber       - int            - Contains the line number where the log statement was issued.
    */
   public static void recordMessage(int nameSpace, String message, Throwable throwable, Logger logger, Level level,
         String fullSourceClass, String sourceClass, String sourceMethod, int lineNumber) {

      // Same table handling as logMessage, but nothing goes to a Logger and no '*' mark is
      // possible; throwable, logger and fullSourceClass are ignored.
      try {
         // Now determine where the data object is to be put, based on the name space.
         ErrorLoggerHistoryTable elht = nameSpaceHashTable.get(nameSpace);
         if (elht == null) {
            if (LOGGER.isLoggable(Level.FINER) && DiagnosticManager.isLoggable()) {
               LOGGER.exiting(CLASS, "logMessage()" +
                     "\n No name space found for: " + nameSpace);
            }
            return;
         }

         // See if we need to initialize the table.
         if (elht.initializeTable == true) {
            // we need to check if configuration services is ready.
            boolean configInitialized = ConfigurationProperties.isConfigInitialized();
            boolean baseDone = BaseInitialization.isBaseInitializationComplete();
            // Before initialization the record is lost entirely, since this path writes to no
            // Logger.
            if (configInitialized == false || baseDone == false) {
               if (LOGGER.isLoggable(Level.INFO)) {
                  LOGGER.log(Level.INFO, CLASS + "." + "logMessage()" + "\n" +
                        " LRTM history log services not initialized yet. ");
               }
               return;
            }

            if (ConfigurationProperties.wasModified(elht.lrtmPropertyFortableSize) == true) {

               int tableSize = ((Integer) ConfigurationProperties.getProperty(elht.lrtmPropertyFortableSize)).intValue();

               // Check if we need to create the hashtable.  We could have been called more than once.
               if (elht.elementTableSize != tableSize) {
                  elht.elementTableSize = tableSize;
                  elht.elementHashTable = new Hashtable<Integer, DataObject> (elht.elementTableSize);
               }
            }
            elht.initializeTable = false;
         }

         registerListenerOnce();

         // Create a data object.  We want to capture the sourceClass, sourceMethod
         // sourceLine, message, thread, and timestamp.
         long currentTime = System.currentTimeMillis();
         Long lCurrentTime = Long.valueOf(currentTime);
         Integer iLineNumber = Integer.valueOf(lineNumber);
         String threadName = Thread.currentThread().getName();
         DataObject dataObject = new DataObject(new DataProperty[]{new DataProperty("MSG_TIMESTAMP_KEY",lCurrentTime),
                                                                   new DataProperty("MSG_CLASSNAME_KEY", sourceClass),
                                                                   new DataProperty("MSG_METHODNAME_KEY", sourceMethod),
                                                                   new DataProperty("MSG_LINE_NUMBER_KEY", iLineNumber.toString()),
                                                                   new DataProperty("MSG_MESSAGE_KEY", message),
                                                                   new DataProperty("MSG_THREAD_KEY", threadName),
                                                                   new DataProperty("MSG_LEVEL_KEY", level.toString())});

         // Now put the object in the table.
         putInTable(elht, dataObject);

      } // END - try
      catch (Throwable e) {
         // Failures while recording a message are ignored.
      }

   }

   /**
    * Creates the listener instance and registers it for every size property, once for the
    * process.
    */
   private static void registerListenerOnce() {
      synchronized (ErrorLogger.class) {
         if (errorLogger == null) {
            errorLogger = new ErrorLogger();

            // need to register the listeners.
            for (LoggerNameSpace nextNameSpace : LoggerNameSpace.values()) {
               // Check if this is the end of the enums.
               if ("null".equals(nextNameSpace.propertyName)) {
                  continue;
               }

               // Ok, this is an active name space -- register it.
               ConfigurationProperties.registerPropertyChangeListener(errorLogger, nextNameSpace.propertyName);
            }
         }
      }
   }

   /**
    * putInTable - add a data object to the hashtable at the next location.
    * When we get to the end, we need to wrap to the first entry.
    *
    * @param elht - IN - ErrorLoggerHistoryTable
    * @param dataObject - IN - DataObject - data to save
    */
   public synchronized static void putInTable(ErrorLoggerHistoryTable elht, DataObject dataObject) {
      // Increment the key.
      elht.key = elht.key + 1;
      // Keys cycle through 0..elementTableSize, so a table holds up to elementTableSize + 1
      // entries and each put overwrites the oldest slot. With size 3 the keys run 1, 2, 3, 0, 1,
      // and so on. A key still above a size that has just shrunk wraps to 0 on the next put.
      if (elht.key > elht.elementTableSize) {
         elht.key = 0;
      }
      Integer keyInteger = Integer.valueOf(elht.key);
      // Puts for every name space are serialized on the class lock, so the increment, wrap and
      // store happen as one step.
      elht.elementHashTable.put(keyInteger, dataObject);
   }

   /**
    * dumpToDiagnosticReport - creates a formatted string of the ErrorLogger trace data.
    *
    * @param nameSpace - IN - integer  - name space to search for.
    * @param diagObject - IN - DiagnosticObject
    * @return returnValue String containing error log traces.
    * @throws LocalEnsembleException
    */
   public static String dumpToDiagnosticReport(int nameSpace, DiagnosticObject diagObject)
         throws LocalEnsembleException {
      if (LOGGER.isLoggable(Level.FINER) && DiagnosticManager.isLoggable()) {
         LOGGER.entering(CLASS, "dumpToDiagnosticReport()", new Object[0]);
      }

      ErrorLoggerHistoryTable elht = nameSpaceHashTable.get(nameSpace);
      // Both an unknown and an empty name space return null, not an empty string, so callers must
      // handle null.
      if (elht == null || elht.elementHashTable.isEmpty()) {
         String outputText = " No name space found for: ";
         if (elht != null) {
            outputText = " Name space empty for: ";
         }
         if (LOGGER.isLoggable(Level.FINER) && DiagnosticManager.isLoggable()) {
            LOGGER.exiting(CLASS, "dumpToDiagnosticReport()" +
                  "\n" + outputText + nameSpace);
         }
         return null;
      }

      // Check the enhanced views property and then create the appropriate size buffer.
      Boolean enhancedViews = (Boolean) ConfigurationProperties.getProperty("lrtm.diagnostic.enhanced.trace.views");
      int sizeToUse = 5000;
      if (elht.elementHashTable.size() > 20) {
         // Buffer estimate is 5000 characters, plus 300 per entry once there are more than 20; 50
         // entries give 20000.
         sizeToUse = sizeToUse + (elht.elementHashTable.size() * 300);
      }

      StringBuffer sb = new StringBuffer(sizeToUse);
      try {
         // Dump the table by looking at the time stamps.
         // Create a new list and insert what is in the table in order.
         LinkedList<String> elementList = new LinkedList<String>();
         // Hashtable enumeration order has nothing to do with insertion or the wrapping key.
         // Entries are therefore first sorted by timestamp into strings of the form
         // "time#keySTART"; key 5 stored at millisecond 1200 becomes "1200#5START".
         Enumeration<Integer> keys = elht.elementHashTable.keys();
         while (keys.hasMoreElements()) {
            Integer key = keys.nextElement();
            DataObject dObject = elht.elementHashTable.get(key);
            if (dObject != null) {
               Long startLongTime = (Long) dObject.getProperty("MSG_TIMESTAMP_KEY");
               String stringKey = key.toString();

               if (elementList.isEmpty()) {
                  String element = startLongTime.toString() + "#" + stringKey + "START";
                  elementList.add(element);
                  continue;
               }
               // At this point we must determine where to put this data object.
               boolean added = false;
               // Walks back from the newest end so the list stays in ascending time order; an
               // entry newer than element x goes right after it.
               for (int x = elementList.size() - 1; x > -1; x--) {
                  String element = elementList.get(x);
                  int index = element.indexOf("#");
                  String stringElementTime = element.substring(0, index);
                  Long elementTime = Long.valueOf(stringElementTime);
                  if (startLongTime > elementTime) {
                     elementList.add(x + 1, startLongTime.toString() + "#" + stringKey + "START");
                     added = true;
                     break;
                  }
                  if (startLongTime.equals(elementTime)) {
                     elementList.add(x + 1, startLongTime.toString() + "#" + stringKey + "START");
                     added = true;
                     break;
                  }
               }
               // Older than everything already listed, so it goes to the front.
               if (added == false) {
                  elementList.addFirst(startLongTime.toString() + "#" + stringKey + "START");
               }
            }
         }

         boolean writeHeader = true;
         boolean writeHeader2 = true;
         for (String element : elementList) {
            String stringKey = null;
            if (element.indexOf("START") != -1) {
               int index = element.indexOf("#");
               int index2 = element.indexOf("START");
               // Recovers the table key between '#' and "START"; for "1200#5START" this gives "5".
               stringKey = element.substring(index + 1, index2);
            }
            if (stringKey == null) continue;
            Integer key = Integer.valueOf(stringKey);

            // The entry is looked up again here, so a slot overwritten since the sort shows its
            // current object, and a slot that is gone is skipped.
            DataObject dObject = elht.elementHashTable.get(key);
            if (dObject != null) {
               if (writeHeader == true) {
                  sb.append("\n");
                  sb.append("\n");
                  sb.append(
                        " ***************************************************************************************************");
                  sb.append("\n");
                  sb.append("\n");
                  sb.append(" Trace Log ");
                  sb.append("\n");
                  sb.append(" --------- ");
                  sb.append("\n");
                  sb.append("   ");
                  sb.append("This log represents traces for name space: ");
                  sb.append(elht.nameSpace);
                  sb.append("\n");
                  sb.append("   ");
                  sb.append(
                        "If WARNING* or SEVERE* show up under level this indicates that the message was issued as a WARNING or SEVERE under a Level.INFO/FINEST/DEBUG.");
                  sb.append("\n");
                  sb.append("   ");
                  sb.append("Maximum size of table: ");
                  sb.append(elht.elementTableSize);
                  writeHeader = false;
               }
               if (writeHeader2 == true) {
                  sb.append("\n");
                  sb.append("   ");
                  sb.append(BaseUtils.padRight("|Time ", 25));
                  sb.append(BaseUtils.padRight("|Level ", 9));
                  sb.append(BaseUtils.padRight("|ClassName ", 38));
                  sb.append(BaseUtils.padRight("|MethodName ", 40));
                  sb.append(BaseUtils.padRight("|ThreadName ", 20));
                  sb.append(BaseUtils.padRight("|Message ", 50));
                  sb.append("\n");
                  sb.append("   ");
                  sb.append(BaseUtils.padRight("|---- ", 25));
                  sb.append(BaseUtils.padRight("|----- ", 9));
                  sb.append(BaseUtils.padRight("|--------- ", 38));
                  sb.append(BaseUtils.padRight("|---------- ", 40));
                  sb.append(BaseUtils.padRight("|---------- ", 20));
                  sb.append(BaseUtils.padRight("|------- ", 50));
                  writeHeader2 = false;
               }

               String className = (String) dObject.getProperty("MSG_CLASSNAME_KEY");
               String methodName = (String) dObject.getProperty("MSG_METHODNAME_KEY");
               String message = (String) dObject.getProperty("MSG_MESSAGE_KEY");
               String level = (String) dObject.getProperty("MSG_LEVEL_KEY");
               String lineNumber = (String) dObject.getProperty("MSG_LINE_NUMBER_KEY");
               if (level == null) {
                  level = " ";
               }
               Long longTime = (Long) dObject.getProperty("MSG_TIMESTAMP_KEY");
               String time = "";

               Long timeStampValue = longTime;
               if (longTime != null) {
                  Calendar calendar = Calendar.getInstance();
                  calendar.setTimeInMillis(timeStampValue.longValue());
                  Date date = calendar.getTime();
                  // ICU date-time format in the default locale.
                  time = DateFormat.getDateTimeInstance().format(date);
               }
               // The line number is joined to the method, as in "bar.42", only when it is
               // positive.
               if (lineNumber != null) {
                  Integer iLineNumber = Integer.valueOf(lineNumber);
                  if (iLineNumber.intValue() > 0) {
                     methodName = methodName + "." + lineNumber;
                  }
               }

               if (message.contains("RETURN-ByException ")) {
                  try {
                     // process the caller information. We are going to reset the className and MethodName to
                     // what it really is.
                     int indexFirst = message.indexOf(" caller:             ".trim());
                     int indexLast = message.indexOf(" exception:          ".trim());
                     // The text between the caller and exception markers holds the real caller.
                     // For "a.b.Foo.bar.42" the last three dots give class "Foo" and method
                     // "bar.42". Both markers must sit past position 0, and any parse error leaves
                     // the stored names as they were.
                     if (indexFirst > 0 && indexLast > 0) {
                        String output = message.substring(indexFirst + " caller:             ".trim().length(), indexLast);
                        int index2ndToLast /*classname*/ = output.lastIndexOf(".");
                        String output2 = output.substring(0, index2ndToLast);
                        int index3rdToLast /*methodname*/ = output2.lastIndexOf(".");
                        String output3 = output.substring(0, index3rdToLast);
                        int index4thToLast /*class Name*/ = output3.lastIndexOf(".");
                        className = output.substring(index4thToLast + 1, index3rdToLast);
                        methodName = output.substring(index3rdToLast + 1, output.length());
                        methodName = methodName.trim();
                     }
                  } catch (Exception e) {
                     // ignore missed parsing of the message
                  }
               }
               // Checked per row, so the summary is written once for each matching entry.
               if (message.contains("VSMException") && message.contains(
                     "The operation cannot be performed at this time because the discovery of virtual resources for system")) {
                  // add a message header for the summary info.
                  String summary = "DRVMC0024 Some operations cannot be performed at this time because the discovery of virtual resources have not been done.  See Error Log for more details.";
                  DiagnosticManagerUtils.writeSummaryInfo(diagObject, summary, "WARNING", Level.WARNING);
               }

               // Unless enhanced views are on, a message over 3000 characters keeps its first 2999
               // and gets a suppression note.
               if (message.length() > 3000 && !(enhancedViews.booleanValue())) {
                  message = message.substring(0, 2999) + " ..... " + "Rest of data suppressed. ";
               }

               String threadName = (String) dObject.getProperty("MSG_THREAD_KEY");
               if (threadName == null) {
                  threadName = " ";
               }
               // Names over 16 characters keep 16 plus "...", which is 19 characters and fits the
               // 20-wide column with its leading '|'.
               if (threadName.length() > 16) {
                  threadName = threadName.substring(0, 16) + "...";
               }
               sb.append("\n");
               sb.append("   ");
               sb.append(BaseUtils.padRight("|" + time, 25));
               sb.append(BaseUtils.padRight("|" + level, 9));
               sb.append(BaseUtils.padRight("|" + className, 38));
               sb.append(BaseUtils.padRight("|" + methodName, 40));
               sb.append(BaseUtils.padRight("|" + threadName, 20));
               sb.append(BaseUtils.padRight("|" + message, 50));
            }
         }

      } catch (Exception e) {
         // A failure keeps the rows already written in the buffer and appends the exception and
         // stack trace, so a partial section is still returned.
         String summary = "DRVMC0010 Diagnostic Report encountered a report failure.  Report data is incomplete. ";
         summary = summary + " Failed creating the Error Log section. (ErrorLogger)";
         DiagnosticManagerUtils.writeSummaryInfo(diagObject, summary, "WARNING", Level.WARNING);
         sb.append("\n");
         sb.append("   ");
         sb.append(" exception:          ".trim());
         sb.append(e);
         String stackTrace = BaseUtils.getStackTrace(e, 0);
         sb.append("\n");
         sb.append("   ");
         sb.append(" stackTrace:         ".trim());
         sb.append(stackTrace);

         if (LOGGER.isLoggable(Level.SEVERE)) {
            ErrorLog.logSevereMessage(" exception:          ".trim() + e + "  " + " stackTrace:         ".trim() + stackTrace,
                  e, LOGGER);
         }
      }

      if (LOGGER.isLoggable(Level.FINER) && DiagnosticManager.isLoggable()) {
         LOGGER.exiting(CLASS, "dumpToDiagnosticReport()");
      }
      return sb.toString();
   }

   /**
    * createIntegratedTraceObject - create elements of a linked list.
    * Each element will be a INTEGRATED_TRACE_OBJECT.
    * 
    * @param nameSpace - IN - integer     - name space to create the list for.
    * @param diagObject - IN - DiagnosticObject
    * @return elementList - LinkedList<IntegratedTraceObject> - list to work with
    * @throws LocalEnsembleException
    */
   public static LinkedList<IntegratedTraceObject> createIntegratedTraceObject(int nameSpace, DiagnosticObject diagObject)
         throws LocalEnsembleException {
      if (LOGGER.isLoggable(Level.FINER) && DiagnosticManager.isLoggable()) {
         LOGGER.entering(CLASS, "createIntegratedTraceObject()");
      }
      LinkedList<IntegratedTraceObject> elementList = new LinkedList<IntegratedTraceObject>();
      DataObject dObject = null;
      String errorLogName = "?";

      try {
         ErrorLoggerHistoryTable elht = nameSpaceHashTable.get(nameSpace);
         // Unlike dumpToDiagnosticReport, an unknown or empty name space yields an empty list,
         // never null.
         if (elht == null || elht.elementHashTable.isEmpty()) {
            if (LOGGER.isLoggable(Level.FINER) && DiagnosticManager.isLoggable()) {
               LOGGER.exiting(CLASS, "createIntegratedTraceObject()" +
                     "\n No name space found for: " + nameSpace);
            }
            return elementList;
         }
         // Set before any entry is added, so whenever the list is non-empty the status strings
         // below use the real name space.
         errorLogName = elht.nameSpace;

         // Now process the hashtable data. Add the objects into a linkedList.

         Enumeration<Integer> keys = elht.elementHashTable.keys();
         while (keys.hasMoreElements()) {
            Integer key = keys.nextElement();
            dObject = elht.elementHashTable.get(key);
            if (dObject != null) {
               String className;
               String methodName;
               String message;

               IntegratedTraceObject itObject = new IntegratedTraceObject();

               itObject.traceType = "ErrorTrace";

               Long longStartTimeStamp = (Long) dObject.getProperty("MSG_TIMESTAMP_KEY");
               SimpleDateFormat sdf = new SimpleDateFormat("MMM dd.yyyy HH:mm:ss");
               Date resultValue = new Date(longStartTimeStamp.longValue());
               String stringValue = sdf.format(resultValue);
               itObject.sTraceTime = stringValue;
               itObject.traceTime = longStartTimeStamp;

               className = (String) dObject.getProperty("MSG_CLASSNAME_KEY");
               methodName = (String) dObject.getProperty("MSG_METHODNAME_KEY");
               message = (String) dObject.getProperty("MSG_MESSAGE_KEY");
               String level = (String) dObject.getProperty("MSG_LEVEL_KEY");
               String lineNumber = (String) dObject.getProperty("MSG_LINE_NUMBER_KEY");
               // Only an exact "SEVERE" level gets a status here; a marked "SEVERE*" does not.
               if (level != null && level.equals(Level.SEVERE.toString())) {
                  itObject.status = "Level." + level;
               }
               // Both writers in this class store the line number as a String, which trim relies
               // on.
               itObject.traceData = BaseUtils.padRight("(" + level + ")", 10) +
                     BaseUtils.padRight(className + "." + methodName + "." + lineNumber.trim(), 45) + "  " + message;

               itObject.threadName = (String) dObject.getProperty("MSG_THREAD_KEY");

               IntegratedTrace.addInObjects(elementList, itObject);
            }
         }

      } catch (Exception e) {
         if (LOGGER.isLoggable(Level.FINEST) && DiagnosticManager.isLoggable()) {
            LOGGER.log(Level.FINEST, CLASS + "." + "createIntegratedTraceObject()" +
                  "DATA_OBJECT" + dObject + "\n" +
                  " exception:          " + e, e);
         }
         // Entries converted before the failure stay in the returned list.
         String summary = "DRVMC0010 Diagnostic Report encountered a report failure.  Report data is incomplete. ";

         DiagnosticManagerUtils.writeSummaryInfo(diagObject, summary, "WARNING", Level.WARNING);
      }

      // Mark the first entry and last entry in the elementList. It is possible that the list only contains one
      // element, so the last status then overrides the first.
      if (elementList.isEmpty() == false) {
         IntegratedTraceObject firstElement = elementList.getFirst();
         if (firstElement != null) {
            firstElement.status = "First" + /* we know errorLogName is not null */errorLogName + "Trc";
         }
         IntegratedTraceObject lastElement = elementList.getLast();
         if (lastElement != null) {
            lastElement.status = "Last" + /* we know errorLogName is not null */errorLogName + "Trc";
         }
      }

      if (LOGGER.isLoggable(Level.FINER) && DiagnosticManager.isLoggable()) {
         LOGGER.exiting(CLASS, "createIntegratedTraceObject()");
      }

      return elementList;
   }

   /**
    * Applies a new history size to each name space whose size property changed.
    */
   @Override
   public void propertyChanged(String property, String value) {
      if (LOGGER.isLoggable(Level.FINER)) {
         LOGGER.entering(CLASS, "propertyChanged()", new Object[]{"\n property:           " + property,
               "\n value:              " + value});
      }

      // LAST's property name "null" is never registered, so only the real name spaces can match.
      for (LoggerNameSpace oneNameSpace : LoggerNameSpace.values()) {
         ErrorLoggerHistoryTable elht = nameSpaceHashTable.get(oneNameSpace.ordinal());

         if (elht == null) continue;

         if (elht.lrtmPropertyFortableSize.equals(property) == true) {

            // The new size is read from ConfigurationProperties; the value argument is not used.
            int historyTableSize = ((Integer) ConfigurationProperties.getProperty(property)).intValue();

            if (historyTableSize == elht.elementTableSize) {
               // no change
            }
            else {
               int oldSize = elht.elementTableSize; // Save table size.
               elht.elementTableSize = historyTableSize;

               // Only shrinking discards history. Growing keeps the current entries and Hashtable,
               // and the new size takes effect through the wrap point in putInTable.
               if (elht.elementTableSize < oldSize) {
                  // We must clean up all records in the table
                  elht.elementHashTable = new Hashtable<Integer, DataObject> (elht.elementTableSize);
                  // The notice goes into the table that was just emptied, with line 0 so no line
                  // suffix, and is also written to LOGGER.
                  logMessage(oneNameSpace.ordinal(),
                             "Table has been resized smaller. New size: " + elht.elementTableSize, null, LOGGER,
                             Level.INFO, "ErrorLogger", "ErrorLogger", "propertyChanged()", 0, false);

               }
            }
         }
      }

      if (LOGGER.isLoggable(Level.FINER)) {
         LOGGER.exiting(CLASS, "propertyChanged()");
      }
   }

}
