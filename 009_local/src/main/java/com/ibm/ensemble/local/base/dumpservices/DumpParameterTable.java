package com.ibm.ensemble.local.base.dumpservices;

import com.ibm.director.vsm.common.capabilities.Parameter;
import com.ibm.director.vsm.common.capabilities.ParameterConstantIdList;
import com.ibm.director.vsm.common.capabilities.ParameterList;
import com.ibm.director.vsm.common.capabilities.ParameterTable;
import com.ibm.director.vsm.common.capabilities.Selection;
import com.ibm.director.vsm.common.capabilities.SelectionList;
import com.ibm.ensemble.local.base.diagnostic.DiagnosticManager;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Builds a multi-line trace string for a ParameterTable: column headings first, then the option
 * rows, then the value rows.
 */
public class DumpParameterTable {

  private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp\nProgram License Number: L-LHIH-7RRKU8\n(C) Copyright Example Corp. 2009, 2013. All Rights Reserved.\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";
  private static final Logger LOGGER = Logger.getLogger("com.ibm.ensemble.local.base");
  // Set the CLASS variable to the fully qualified name of this class
  private static final String CLASS = DumpParameterTable.class.getName();
  
 
  //-----------------------------------------
  // Dump information about the parameter table
  //-----------------------------------------
  public static String dumpParameterTable(ParameterTable table) {

    String algorithm = "dumpParameterTable()"; //$NON-NLS-1$
    
    // Both checks must match the exit test at the end so that entering and exiting traces pair up.
    if (LOGGER.isLoggable(Level.FINER) && DiagnosticManager.isLoggable()) {
      LOGGER.entering(CLASS, algorithm);
    }
 
    // Initialize output buffer
    StringBuffer sb = new StringBuffer(500);   
    // Section lines are indented six spaces and heading lines eight.
    sb.append("\n");
    sb.append("      ");
    sb.append("HEADERS ");
   
    //------------------------------------------------------------
    // Extract table.getColumnHeadingList.ColumnHeading attributes
    // then build diagnostic output string for tracing
    //------------------------------------------------------------
   
    for (ParameterTable.ColumnHeading col : table.getColumnHeadingList()) {   
      sb.append("\n");
      sb.append("        ");     
      // The table must not be null. This loop runs outside any try, so an exception here reaches
      // the caller. Null heading fields print as "null" through string concatenation.
      sb.append(col.cliAttribute + " " + col.label + " " + col.promptOnAdd + " " + col.required + " " + col.unique);
    } // end for ColumnHeadings

    
    //-----------------------------------------------------------------------
    // Create a ParameterList to store the table options
    //-----------------------------------------------------------------------
   
    dumpOptions: try {   
      // Options and values each have their own try, so an exception while dumping options is
      // written as text and the values dump still runs.
      ParameterList tableOptions = table.getOptions();
   
      // Breaking out here ends the options section after this note; the values section still
      // follows.
      if(tableOptions == null) {
        sb.append("\n");
        sb.append("      ");
        sb.append("tableOptions is null");
        break dumpOptions;
      }
  
      sb.append("\n");
      sb.append("      ");
      sb.append("tableOptions ");   
   
    
      //-----------------------------------------------------------------------
      // Return a ParameterList array representing all rows in the table
      //-----------------------------------------------------------------------
      ParameterList[] allRows = tableOptions.getNestedParameterLists();
       
      if(allRows == null) {
        sb.append("\n");
        sb.append("      ");
        sb.append("allRows is null");
        break dumpOptions;
      }
    
      // Loop through the rows
      int x = 0;
      // Rows are numbered from 1, so the third row starts with "ROW 3 ". A row's cells are
      // appended with no separator between them.
      for (ParameterList row : allRows) {
        sb.append("\n");
        sb.append("      ");
        x++;
        sb.append("ROW ");
        sb.append(x);
        sb.append(" ");
        
      //-----------------------------------------------------------------------
      // Return a Parameter (NOTE: Parameters not ParameterList for cells) array 
      // representing all cells in a row
      //-----------------------------------------------------------------------
        Parameter cells[] = row.getParameters();
        
        if (cells == null) {
          sb.append("cells is null");
        } else {
        
          // Loop through the cells
          for (Parameter cell : cells) {   
            // A null cell in the array throws here. The catch below then ends the rest of the
            // options dump, and the rows already written stay in the buffer.
            if (cell.getProperty() == null) {         
              sb.append("cell property is null");
            } else {
              sb.append(cell.getProperty().toString());
            }
          
            // Is this a Parameter Constant ID?  The selList contains possible values for
            // selecting.
            if(cell instanceof ParameterConstantIdList) {
             
              // Get the SelectionList of the cell
              SelectionList selList = ((ParameterConstantIdList)cell).getIdList();
               
              if (selList == null) {
                sb.append("selList is null");
              } else {              
                
                // Check for null selections
                if(selList.getSelections() == null) {
                  sb.append("selList selections is null");          
                 } else {
                
                   // Loop through the specific list of selList
                   for (Selection sel : selList.getSelections()) {
                     // Selections follow the cell's property text directly, in list order, each
                     // written by its own toTraceString().
                     sb.append(sel.toTraceString());
                   } // end for Selections

                 } // end if
             
	                } // end if
            } // end if ParameterConstantIdList

          } // end for cells
          
        } //end if cells null (row)
        
      } // end for ParameterList
      
    } catch (Exception e) {
      // The exception text replaces the remaining rows of the options section.
      sb.append("\n");
      sb.append("      ");
      sb.append("exception: ");
      sb.append(e);
    } 
    

    //-----------------------------------------------------------------------
    // Create a ParameterList to store values 
    //-----------------------------------------------------------------------
    
    dumpValues: try {   
     // Returns the current sets of values in the table
      ParameterList tableValues = table.getValues();

      // As with options, a null values list ends this section at once.
      if(tableValues == null) {
        sb.append("\n");
        sb.append("      ");
       sb.append("tableValues is null");
        break dumpValues;
      }
   
      sb.append("\n");
      sb.append("      ");
      sb.append("tableValues ");
      
      //-----------------------------------------------------------------------
      // Return a ParameterList array representing all rows in the table
      //-----------------------------------------------------------------------
      ParameterList[] allRows = tableValues.getNestedParameterLists();
      
      if(allRows == null) {
        sb.append("\n");
        sb.append("      ");
        sb.append("allRows is null");
        break dumpValues;
      }
   
      // Loop through rows    
      int x = 0;
      // Same layout as the option rows; numbering starts again at 1.
      for (ParameterList row : allRows) {
        sb.append("\n");
        sb.append("      ");
        x++;
        sb.append("ROW ");
        sb.append(x);
        sb.append(" ");
        
        //-----------------------------------------------------------------------
        // Return a Parameter (NOTE: Parameters not ParameterList for cells) array 
        // representing all cells in a row
        //-----------------------------------------------------------------------
        Parameter cells[] = row.getParameters();
        
        if (cells == null) {
          sb.append("cells is null");
        } else {
          
          // Loop through the cells
          for (Parameter cell : cells) {   
            
            if (cell.getProperty() == null) {         
              sb.append("cell property is null");
            } else {
              sb.append(cell.getProperty().toString());
            }
            
            // Is this a Parameter Constant ID?  The selList contains possible values for
            // selecting.
            if(cell instanceof ParameterConstantIdList) {
               
              // Get the SelectionList of the cell
              SelectionList selList = ((ParameterConstantIdList)cell).getIdList();
               
              if (selList == null) {
                sb.append("selList is null");
              } else {              
                
                // Check for null selections
                if(selList.getSelections() == null) {
                  sb.append("selList selections is null");          
                 } else {
                
                   // Loop through the selections of selList
                   for (Selection sel : selList.getSelections()) {
                     sb.append(sel.toTraceString());
                   } // end for Selections
                 } // end selections is not null
              }
            }
          } // for cells
        }//is not null
      } // for ParameterList

   } catch (Exception e) {
     sb.append("\n");
     sb.append("      ");
     sb.append("exception: ");
     sb.append(e);
   }
    
    // Reached after both sections have been dumped.
    if (LOGGER.isLoggable(Level.FINER) && DiagnosticManager.isLoggable()) {
      LOGGER.exiting(CLASS, algorithm);
    }

    return sb.toString();
  } //end method
  
}
