/*
 * Brings an existing local ensemble database up to date by adding any missing columns to a fixed
 * set of tables; it never creates or drops tables, and it never changes columns that already
 * exist. migrate calls migrateDataBase_2_x_To_2_4, which opens one connection, either from a JNDI
 * DataSource or, when the static junitMode flag is set, from a Derby URL. For each table it first
 * calls doesTableExist and then calls addColumn once per column. addColumn builds an ALTER TABLE
 * statement from a type code and runs it only when doesColumnExistInTable does not find that
 * column. A failed ALTER is logged inside addColumn, so later columns are still tried, while any
 * other exception ends the run and is logged with the current footprint. The connection is closed
 * in every case.
 */
package com.ibm.ensemble.local;

import com.ibm.ensemble.local.base.common.BaseUtils;
import com.ibm.ensemble.local.base.diagnostic.ErrorLog;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.naming.InitialContext;
import javax.sql.DataSource;

/** 
 * Migrate the Local Ensemble Database
 */
public class LocalEnsembleMigration {

    private static final String COPYRIGHT  =
        "\n\n"+
        "Licensed Materials - Property of Example Corp\n" +
        "Program License Number: L-LHIH-7RRKU8\n" +
        "(C) Copyright Example Corp. 2009, 2013. All Rights Reserved.\n" +
        "US Government Users Restricted Rights - Use, duplication or\n" +
        "disclosure restricted by GSA ADP Schedule Contract with Example Corp.\n"+
        "\n";

    /**
     * Shared logger; the FINER checks gate entry and exit tracing, and the FINEST checks gate the
     * column dumps written by logColumnInfo.
     */
    private static final Logger LOGGER =
                                    Logger.getLogger("com.ibm.ensemble.local");


    /** Name of this class, used when tracing the execution
     *  of the methods in this class.
     */

    private static final  String  CLASS =
                             LocalEnsembleMigration.class.getName();

    public static final String currentVersion = "2.3";
    /**
     * JNDI name looked up for the DataSource when junitMode is false.
     */
    public static final String connectionFactoryName = "jdbc/ProxyDS";
    /**
     * User name passed to DataSource.getConnection, together with a null password.
     */
    public static final String userName = "usmi";
    /**
     * Table names are concatenated straight into SQL text by doesTableExist,
     * doesColumnExistInTable and addColumn, so they must be plain identifiers without spaces or
     * quoting.
     */
    public static final String table_LRTM_VS   = "LRTM_VS";
    public static final String table_LRTM_HOST = "LRTM_HOST";
    public static final String table_LRTM_POOL = "LRTM_POOL";
    public static final String table_LRTM_VSC  = "LRTM_VSC";
    public static final String table_LRTM_ALLOC      = "LRTM_ALLOC";
    public static final String table_LRTM_NIC        = "LRTM_NIC";
    public static final String table_LRTM_IMG        = "LRTM_IMG";

    /**
     * Column names go into ALTER TABLE ... ADD unchanged, and doesColumnExistInTable compares them
     * with the names the database reports using an exact, case-sensitive compareTo, so the
     * spelling here must match what the driver returns.
     */
    public static final String column_PREVIOUS_HOST  = "PREVIOUSHOST";
    public static final String column_STRING_VALUE1  = "STRING_VALUE1";

    public static final String column_STRING_VALUE2  = "STRING_VALUE2";
    public static final String column_STRING_VALUE3  = "STRING_VALUE3";
    public static final String column_STRING_VALUE4  = "STRING_VALUE4";
    public static final String column_STRING_VALUE5  = "STRING_VALUE5";
    public static final String column_STRING_VALUE6  = "STRING_VALUE6";
    public static final String column_STRING_VALUE7  = "STRING_VALUE7";
    public static final String column_STRING_VALUE8  = "STRING_VALUE8";
    public static final String column_STRING_VALUE9  = "STRING_VALUE9";
    public static final String column_STRING_VALUE10	= "STRING_VALUE10";

    public static final String column_STRING_VALUE11	= "STRING_VALUE11";
    public static final String column_STRING_VALUE12	= "STRING_VALUE12";
    public static final String column_STRING_VALUE13	= "STRING_VALUE13";
    public static final String column_STRING_VALUE14	= "STRING_VALUE14";
    /**
     * These two columns are added only when junitMode is true, and only to LRTM_HOST and
     * LRTM_POOL.
     */
    public static final String column_NOT_IN_TABLE1   = "NOT_IN_TABLE1";
    public static final String column_NOT_IN_TABLE2   = "NOT_IN_TABLE2";
    public static final String column_PID               = "PID";
    public static final String column_TIME_SLICE         = "TIME_SLICE";

    /**
     * Unlike the NOT_IN_TABLE columns, JUNIT_STRING is added as VARCHAR(50) to LRTM_VS, LRTM_HOST
     * and LRTM_POOL whatever the mode.
     */
    public static final String column_JUNIT_STRING = "JUNIT_STRING";
    public static final String column_OSTYPESTRING = "OSTYPESTRING";
    public static final String column_KERNEL_VERSION = "KERNEL_VERSION";
    public static final String column_TOTAL_MEMORY_SWAPSPACE_SIZE = "TOTAL_MEMORY_SWAPSPACE_SIZE";
    public static final String column_MODEL = "MODEL";
    public static final String column_MACHINE_TYPE = "MACHINE_TYPE";
    /**
     * The constant name and its value differ, so the column actually added to LRTM_HOST is named
     * PROC_FEAT.
     */
    public static final String column_PROC_FEATURE = "PROC_FEAT";
    public static final String column_VERSION = "VERSION";
    public static final String column_PREVIOUS_AUTO_START = "PREVIOUS_AUTO_START";
    public static final String column_REMOTE_RESTART_CAPABLE = "REMOTE_RESTART_CAPABLE";
    public static final String column_HMC_VERSION = "HMC_VERSION";
    public static final String column_MAX_REMOTE_RESTART_ALLOWED = "MAX_REMOTE_RESTART_ALLOWED";
    public static final String column_MAX_SUSPEND_RESUME_ALLOWED = "MAX_SUSPEND_RESUME_ALLOWED";
    public static final String column_RELOCATION_RESILIENCY = "RELOCATION_RESILIENCY";
    public static final String column_REMOTE_RESTART_RESILIENCY = "REMOTE_RESTART_RESILIENCY";
    /** Column type: VARCHAR(255). */
    public static final int STRING_VALUE   = 1;
    /** Column type: INT. */
    public static final int INT_VALUE      = 2;
    /** Column type: VARCHAR(255). */
    public static final int STRING_VALUE_255 = 3;
    /** Column type: VARCHAR(10). */
    public static final int STRING_VALUE_10 = 4;
    /** Column type: VARCHAR(20). */
    public static final int STRING_VALUE_20 = 5;
    /** Column type: VARCHAR(50). */
    public static final int STRING_VALUE_50 = 6;

    /**
     * Static flag that picks the connection source and adds the NOT_IN_TABLE columns; it stays in
     * effect for every later call until setJunitMode changes it.
     */
    private static boolean junitMode   = false;

    /**
     * Migrate the database. All migration is done by table.
     */
    public static void migrate() {

        // The only migration pass; it can run again on an already migrated database, because
        // addColumn skips any column that doesColumnExistInTable finds.
        migrateDataBase_2_x_To_2_4();

    }

    /** Add the columns needed by version 2.4 to the
     *  local ensemble tables, where they are missing.
     */
    public static void migrateDataBase_2_x_To_2_4() { // NOSONAR

        final String METHODNAME = "migrateDataBase_2_x_To_2_4";
        Connection conn = null;

        if (LOGGER.isLoggable(Level.FINER)) {
            LOGGER.entering(CLASS, METHODNAME);
        }

        // footPrint is updated before each phase so that the catch-all handler below can report
        // which step was running when the exception occurred.
        String footPrint = " ";

        try {

            footPrint = " Getting connection. "; 

            // When junitMode is false, the connection comes from the DataSource registered under
            // jdbc/ProxyDS; otherwise it comes from DriverManager.
            if (!junitMode) {
                InitialContext context = new InitialContext();
                DataSource dataSource =
                    (DataSource) context.lookup(connectionFactoryName);
                conn = dataSource.getConnection(userName,
        	                                    null);
            } else {
                // Embedded Derby database under target/database; DriverManager can open it only if
                // the Derby driver is on the classpath.
                conn = DriverManager.getConnection("jdbc:derby:target/database/sema-jpa");
            }

            // LRTM_VS

            footPrint = " Checking LRTM_VS table.";

            // A missing table is only logged at INFO, and the run moves on to the next table
            // without creating it.
            if (!doesTableExist(conn, table_LRTM_VS)) {
                LOGGER.log(Level.INFO, "\n Table does not exist. " +
                            "\n table:              " + table_LRTM_VS);

            } else { // table exists

                // Metadata is fetched here only for the FINEST dump of the columns as they were
                // before any change.
                DatabaseMetaData metaData = conn.getMetaData();

                if (LOGGER.isLoggable(Level.FINEST)) {
                    LOGGER.log(Level.FINEST, "\n databaseType:       " +
                               metaData.getDatabaseProductName());
                    logColumnInfo(metaData, table_LRTM_VS);
                }

                // Each addColumn call is independent and runs its own existence query, so n
                // columns cost n SELECT * queries plus up to n ALTERs. For example, if LRTM_VS
                // already has PID but lacks TIME_SLICE, the PID call only logs "No need", and the
                // TIME_SLICE call runs ALTER TABLE LRTM_VS ADD TIME_SLICE VARCHAR(255).
                addColumn(conn, column_PREVIOUS_HOST,     table_LRTM_VS, STRING_VALUE);
                addColumn(conn, column_PID, table_LRTM_VS, STRING_VALUE);
                addColumn(conn, column_TIME_SLICE, table_LRTM_VS, STRING_VALUE);
                addColumn(conn, column_STRING_VALUE1, table_LRTM_VS, STRING_VALUE);
                addColumn(conn, column_JUNIT_STRING,      table_LRTM_VS, STRING_VALUE_50);

                addColumn(conn, column_STRING_VALUE2, table_LRTM_VS, STRING_VALUE);
                // STRING_VALUE_10 and STRING_VALUE_20 make these VARCHAR(10) and VARCHAR(20)
                // columns; the code never resizes a column that already exists with another size.
                addColumn(conn, column_STRING_VALUE3, table_LRTM_VS, STRING_VALUE_10);
                addColumn(conn, column_STRING_VALUE4, table_LRTM_VS, STRING_VALUE_10);
                addColumn(conn, column_STRING_VALUE5, table_LRTM_VS, STRING_VALUE_10);
                addColumn(conn, column_STRING_VALUE6, table_LRTM_VS, STRING_VALUE_10);
                addColumn(conn, column_STRING_VALUE7, table_LRTM_VS, STRING_VALUE_20);
                addColumn(conn, column_STRING_VALUE8, table_LRTM_VS, STRING_VALUE_20);
                addColumn(conn, column_STRING_VALUE9, table_LRTM_VS, STRING_VALUE_10);
				addColumn(conn, column_STRING_VALUE10, table_LRTM_VS, STRING_VALUE_10);

				addColumn(conn, column_STRING_VALUE11, table_LRTM_VS, STRING_VALUE_10);
				addColumn(conn, column_STRING_VALUE12, table_LRTM_VS, STRING_VALUE_10);
				addColumn(conn, column_STRING_VALUE13, table_LRTM_VS, STRING_VALUE_10);
				addColumn(conn, column_STRING_VALUE14, table_LRTM_VS, STRING_VALUE_10);

				addColumn(conn, column_REMOTE_RESTART_CAPABLE, table_LRTM_VS, STRING_VALUE_10);
				addColumn(conn, column_PREVIOUS_AUTO_START, table_LRTM_VS, STRING_VALUE_10);
                
                metaData = conn.getMetaData();      // get this again, now it's got new stuff in it

                if (LOGGER.isLoggable(Level.FINEST)) {
                    logColumnInfo(metaData, table_LRTM_VS);
                }

            } // endif table exists


            // Table: LRTM_HOST
            footPrint = " Checking LRTM_HOST table. ";
            
            // LRTM_HOST follows the same pattern: log the columns, add the missing ones, then log
            // the columns again at FINEST.
            if (!doesTableExist(conn, table_LRTM_HOST)) {
                LOGGER.log(Level.INFO, "\n Table does not exist. " +
                          "\n table:              " + table_LRTM_HOST);
            } else {

                DatabaseMetaData metaData = conn.getMetaData();

                if (LOGGER.isLoggable(Level.FINEST)) {
                    LOGGER.log(Level.FINEST, "Database type: " +
                            metaData.getDatabaseProductName());
                    logColumnInfo(metaData, table_LRTM_HOST);
                }

				addColumn(conn, column_OSTYPESTRING, table_LRTM_HOST, STRING_VALUE);
				addColumn(conn, column_KERNEL_VERSION, table_LRTM_HOST, STRING_VALUE);
				addColumn(conn, column_TOTAL_MEMORY_SWAPSPACE_SIZE, table_LRTM_HOST, STRING_VALUE);

                addColumn(conn, column_STRING_VALUE1, table_LRTM_HOST, STRING_VALUE);
                addColumn(conn, column_JUNIT_STRING, table_LRTM_HOST, STRING_VALUE_50);
				addColumn(conn, column_MODEL, table_LRTM_HOST, STRING_VALUE);
				addColumn(conn, column_MACHINE_TYPE, table_LRTM_HOST, STRING_VALUE);
				addColumn(conn, column_STRING_VALUE2, table_LRTM_HOST, STRING_VALUE_10);
				addColumn(conn, column_STRING_VALUE3, table_LRTM_HOST, STRING_VALUE_10);
				addColumn(conn, column_STRING_VALUE4, table_LRTM_HOST, STRING_VALUE_10);
				addColumn(conn, column_STRING_VALUE5, table_LRTM_HOST, STRING_VALUE_10);
				addColumn(conn, column_STRING_VALUE6, table_LRTM_HOST, STRING_VALUE_10);
				addColumn(conn, column_STRING_VALUE7, table_LRTM_HOST, STRING_VALUE_10);
				addColumn(conn, column_REMOTE_RESTART_CAPABLE , table_LRTM_HOST, STRING_VALUE_10);
				addColumn(conn, column_HMC_VERSION, table_LRTM_HOST, STRING_VALUE_50);
				addColumn(conn, column_MAX_REMOTE_RESTART_ALLOWED, table_LRTM_HOST, STRING_VALUE_10);
				addColumn(conn, column_MAX_SUSPEND_RESUME_ALLOWED, table_LRTM_HOST, STRING_VALUE_10);

                // Test-only columns, added only when setJunitMode(true) was called before the run.
                if (junitMode == true) {
                    addColumn(conn, column_NOT_IN_TABLE1, table_LRTM_HOST, STRING_VALUE);
                    addColumn(conn, column_NOT_IN_TABLE2, table_LRTM_HOST, STRING_VALUE);
                }

				addColumn(conn, column_PROC_FEATURE, table_LRTM_HOST, STRING_VALUE);
				addColumn(conn, column_VERSION, table_LRTM_HOST, STRING_VALUE_10);

                metaData = conn.getMetaData();      // get this again, now it's got new stuff in it
                if (LOGGER.isLoggable(Level.FINEST)) {
                    logColumnInfo(metaData, table_LRTM_HOST);
                }
            }

            // LRTM_POOL gets four string columns plus JUNIT_STRING; STRING_VALUE4 is the only one
            // of them sized VARCHAR(10).
            footPrint = " Checking LRTM_POOL table. ";
            
            if (!doesTableExist(conn, table_LRTM_POOL)) {
                LOGGER.log(Level.INFO, "\n Table does not exist. " +
                          "\n table:              " + table_LRTM_POOL);
            } else {

                DatabaseMetaData metaData = conn.getMetaData();

                if (LOGGER.isLoggable(Level.FINEST)) {
                    LOGGER.log(Level.FINEST, "\n databaseType:       " +
                               metaData.getDatabaseProductName());
                    logColumnInfo(metaData, table_LRTM_POOL);
                }
                addColumn(conn, column_STRING_VALUE1, table_LRTM_POOL, STRING_VALUE);
                addColumn(conn, column_STRING_VALUE2, table_LRTM_POOL, STRING_VALUE);
                if (junitMode == true) {
                    addColumn(conn, column_NOT_IN_TABLE1, table_LRTM_POOL, STRING_VALUE);
                    addColumn(conn, column_NOT_IN_TABLE2, table_LRTM_POOL, STRING_VALUE);
                }
                addColumn(conn, column_STRING_VALUE3, table_LRTM_POOL, STRING_VALUE);
                addColumn(conn, column_STRING_VALUE4, table_LRTM_POOL, STRING_VALUE_10); 
                addColumn(conn, column_JUNIT_STRING, table_LRTM_POOL, STRING_VALUE_50);
                metaData = conn.getMetaData();      // get this again, now it's got new stuff in it
                if (LOGGER.isLoggable(Level.FINEST)){
                    logColumnInfo(metaData, table_LRTM_POOL);
                }
            }

            // LRTM_VSC gets three VARCHAR(10) columns.
            footPrint = " Checking LRTM_VSC table. ";
            
            if (!doesTableExist(conn, table_LRTM_VSC)) {
                LOGGER.log(Level.INFO, "\n Table does not exist. " +
                          "\n table:              " + table_LRTM_VSC);
            } else { // table exists

                DatabaseMetaData metaData = conn.getMetaData();

                if (LOGGER.isLoggable(Level.FINEST)) {
                    LOGGER.log(Level.FINEST, "\n databaseType:       " +
                               metaData.getDatabaseProductName());
                    logColumnInfo(metaData, table_LRTM_VSC);
                }
                addColumn(conn, column_RELOCATION_RESILIENCY, table_LRTM_VSC, STRING_VALUE_10);
                addColumn(conn, column_REMOTE_RESTART_RESILIENCY, table_LRTM_VSC, STRING_VALUE_10);
				addColumn(conn, column_STRING_VALUE1, table_LRTM_VSC, STRING_VALUE_10);
                metaData = conn.getMetaData();      // get this again, now it's got new stuff in it      
                if (LOGGER.isLoggable(Level.FINEST)) {
                    logColumnInfo(metaData, table_LRTM_VSC);
                }
            } // endif table exists


            // LRTM_ALLOC, LRTM_NIC and LRTM_IMG receive no new columns; they are only checked and
            // dumped at FINEST. Unlike the tables above, a missing one here produces no INFO
            // message.
            footPrint = " Checking LRTM_ALLOC table. ";
            if (doesTableExist(conn, table_LRTM_ALLOC)) {
                DatabaseMetaData metaData = conn.getMetaData();
                if (LOGGER.isLoggable(Level.FINEST)) {
                    LOGGER.log(Level.FINEST, "\n databaseType:       " +
                               metaData.getDatabaseProductName());
                    logColumnInfo(metaData, table_LRTM_ALLOC);
                }
            }

            footPrint = " Checking LRTM_NIC table. ";
            if (doesTableExist(conn, table_LRTM_NIC)) {
                DatabaseMetaData metaData = conn.getMetaData();
                if (LOGGER.isLoggable(Level.FINEST)) {
                    LOGGER.log(Level.FINEST, "\n databaseType:       " +
                               metaData.getDatabaseProductName());
                    logColumnInfo(metaData, table_LRTM_NIC);
                }
            }

            footPrint = " Checking LRTM_IMG table. ";
            if (doesTableExist(conn, table_LRTM_IMG)) {
                DatabaseMetaData metaData = conn.getMetaData();
                if (LOGGER.isLoggable(Level.FINEST)) {
                    LOGGER.log(Level.FINEST, "\n databaseType:       " +
                               metaData.getDatabaseProductName());
                    logColumnInfo(metaData, table_LRTM_IMG);
                }
            }

        } catch (Exception e) {
            
            // Catching Exception covers NamingException from the lookup as well as SQLException;
            // the remaining tables are skipped, but control still reaches the close below.
            if (LOGGER.isLoggable(Level.SEVERE)) {
                ErrorLog.logSevereMessage(
                    " footprint:          ".trim()   + footPrint  +      "  " +
                    " exception:          ".trim()   + e,  e,  LOGGER);
            }

        }

        // The close sits after the try/catch rather than in a finally block; it runs after a
        // normal finish and after any caught Exception.
        try {
            if (conn != null) {
               conn.close();
            }
        } catch (SQLException e) {
            
            if (LOGGER.isLoggable(Level.SEVERE)) {
                ErrorLog.logSevereMessage(
                    " SQL Exception while close() connection. ".trim()   +
                    "  " +
                    " exception:          ".trim()   + e,  e,  LOGGER);
            }

        }

        if (LOGGER.isLoggable(Level.FINER)) {
            LOGGER.exiting(CLASS, METHODNAME);
        }

    } // endif migrateDataBase_2_x_To_2_4()

    
    /** Add designated column to the table, unless it is already there.
     */
    private static void addColumn(final Connection conn, final String columnName, final String tableName,
                                  int type) {

        // sql stays null unless the type code matches one of the five handled codes.
        String sql = null;
        PreparedStatement stmt = null;

        try {

            // Maps the type code to a column type: 1 and 3 give VARCHAR(255), 4 gives VARCHAR(10),
            // 5 gives VARCHAR(20), 6 gives VARCHAR(50), and 2 gives INT. For example,
            // ("STRING_VALUE3", "LRTM_VS", STRING_VALUE_10) builds ALTER TABLE LRTM_VS ADD
            // STRING_VALUE3 VARCHAR(10).
            if ((type == STRING_VALUE) || (type == STRING_VALUE_255)) {
                sql = "ALTER TABLE " + tableName + " ADD " +
                            columnName + " " + "VARCHAR(255)";
            } else if (type == STRING_VALUE_10) {
				sql = "ALTER TABLE " + tableName + " ADD " +
                            columnName + " " + "VARCHAR(10)"; 
			} else if (type == STRING_VALUE_20) {
				sql = "ALTER TABLE " + tableName + " ADD " +
                            columnName + " " + "VARCHAR(20)"; 
			} else if (type == STRING_VALUE_50) {
				sql = "ALTER TABLE " + tableName + " ADD " +
                            columnName + " " + "VARCHAR(50)"; 
			} else if (type == INT_VALUE) {
                sql = "ALTER TABLE " + tableName + " ADD " +
                            columnName + " " + "INT"; 
            }
            // The SQL is built before this check so that the "no need" message can show it. It is
            // executed only when the column is absent. If the check itself fails, it reports
            // false, so the ALTER is still attempted and any error from it is logged below.
            if (!doesColumnExistInTable(conn, columnName, tableName)) {
                LOGGER.log(Level.INFO, "\n Adding column to table. " +
                            "\n sql:                " + sql);
                stmt = conn.prepareStatement(sql);

                // execute returns true only when the statement produced a ResultSet. An ALTER
                // TABLE yields no ResultSet, so the false branch is the usual path, and the true
                // branch closes the ResultSet it received.
                boolean resultSetExist = stmt.execute();
                if (resultSetExist) {
                    ResultSet rs = stmt.getResultSet();
                    if (LOGGER.isLoggable(Level.FINEST)) {
                        LOGGER.log(Level.FINEST, "\n Result set exists. " +
                                    "\n sql:                " + sql        + 
                                    "\n" +
                                    " resultSet:          " + rs         +
                                    "\n" + 
                                    " columnName:         " + columnName);
                    }
                    rs.close();
                } else {
                    if (LOGGER.isLoggable(Level.FINEST)) {
                        LOGGER.log(Level.FINEST, "\n Result set does not " +
                                    "exist. \n sql:                " + sql  +
                                    "\n" +
                                    " columnName:         " + columnName);
                    }
                }
            } else {
                if (LOGGER.isLoggable(Level.FINEST)) {
                    LOGGER.log(Level.FINEST, "\n No need to add column to " +
                                             "table. \n sql:                "
                        + sql + "\n" + " columnName:         " + columnName);
                }
            }
        } catch (SQLException e) {
            // A failed ALTER is logged and swallowed, so migrateDataBase_2_x_To_2_4 goes on to the
            // next column without learning that this one failed.
            if (LOGGER.isLoggable(Level.SEVERE)) {
                ErrorLog.logSevereMessage(" sql:                ".trim()
                        + sql + "  " + " columnName:         ".trim()
                        + columnName + "  " + " exception:          ".trim()
                        + e, e, LOGGER);
            }
        }

        // The statement is closed outside the main try, so a close failure is logged separately,
        // and it is skipped when no statement was prepared because the column already existed.
        try {
            if (stmt != null) {
                stmt.close();
            }
        } catch (SQLException e) {
            if (LOGGER.isLoggable(Level.SEVERE)) {
                ErrorLog.logSevereMessage(" sql:                ".trim()
                        + sql + "  " + " columnName:         ".trim()
                        + columnName + "  " + " exception:          ".trim()
                        + e, e, LOGGER);
            }
        }

    } // endif addColumn()
    
    
    /** column exists
     */
    public static boolean doesColumnExistInTable(final Connection conn, 
                           final  String columnName, final String tableName) {

        // Starts false, so any path that does not reach a matching name reports the column as
        // missing.
        boolean  exists = false;
        ResultSet result = null;
        Statement stmt   = null;
        
        try {
            stmt = conn.createStatement();
            // Column names are taken from the metadata of a SELECT * result rather than from
            // DatabaseMetaData.getColumns; rows are never read. Unlike doesTableExist, this query
            // has no row filter.
            result = stmt.executeQuery("SELECT * FROM " + tableName);

            ResultSetMetaData meta = result.getMetaData();
            int col = meta.getColumnCount();
            String colName = null;

            if (LOGGER.isLoggable(Level.FINEST)) {
                LOGGER.log(Level.FINEST, "\n numberOfColumns:    " + col +
                           "\n" + 
                           " columnName:         " + columnName);
            }

            // JDBC column indexes start at 1. Example: if LRTM_POOL reports STRING_VALUE1 and
            // STRING_VALUE2, a lookup for STRING_VALUE2 matches at i = 2 and stops, while a lookup
            // for STRING_VALUE3 checks both names and returns false.
            for (int i = 1; i <= col; i++) {
                colName = meta.getColumnName(i);

                if (colName.compareTo(columnName) == 0) {
                    exists = true;
                    break;
                }

                // Only non-matching names are logged, because a match breaks out of the loop
                // before this point.
                if (LOGGER.isLoggable(Level.FINEST)) {
                    LOGGER.log(Level.FINEST, "\n columnName:         " +
                               colName);
                }
            
            } // endfor

        } catch (SQLException e) {
            if (LOGGER.isLoggable(Level.SEVERE)) {
                ErrorLog.logSevereMessage(" exception:          ".trim()  +  e,
                                          e, LOGGER);
            }
            // Any SQLException, such as a missing table, is reported as "column absent"; callers
            // cannot tell that apart from a real miss.
            exists = false;
        } // try

        // ResultSet is closed before its Statement; both are null-checked because either may never
        // have been created if the query failed.
        try {
            if (result != null) {
                result.close();
            }
            if (stmt != null) {
                stmt.close();
            }
        } catch (SQLException e) {
            if (LOGGER.isLoggable(Level.SEVERE)) {
                ErrorLog.logSevereMessage(" table:              ".trim()
                        + tableName + "  " + " columnName:         ".trim()
                        + columnName  + " exception:          ".trim()  + e
                        , e, LOGGER);
            }
        }

        if (LOGGER.isLoggable(Level.FINEST)) {
            LOGGER.log(Level.FINEST, "It is " + exists + " that column ["
                        + columnName + "] " + "exist in Table [" + tableName
                        + "]");
        }

        return exists;

    } // endif doesColumnExistInTable()


    /** Log column info
     */
    private static void logColumnInfo(final DatabaseMetaData metaData,
                                  final String tableName) {

        ResultSet result = null;
        String name      = null;
        String type      = null;
        String tableOutput = " ";

        // Entry and exit are traced under the name listColumnInfo(), which is worth knowing when
        // searching the logs for this method.
        LOGGER.entering(CLASS, "listColumnInfo()");

        try {
            // Null catalog and schema arguments let the table name match in any schema. The name
            // is treated as a pattern in which underscore matches any single character, so LRTM_VS
            // would also match a table named LRTMXVS.
            result = metaData.getColumns(null, null, tableName, null);

            // Logs at FINEST without its own level check; callers already call this method only
            // inside FINEST checks.
            LOGGER.log(Level.FINEST, "Table [" + tableName + 
                       "] has the following columns: ");
            tableOutput =  "\nTable [" + tableName + 
                       "] has the following columns: ";
            while (result.next()) {

                name = result.getString("COLUMN_NAME");
                type = result.getString("TYPE_NAME");
                int size = result.getInt("COLUMN_SIZE");
                // Each column appends one line made of three fields, name, type and size, passed
                // to BaseUtils.padRight with widths 50, 40 and 30 so that the dump lines up.
                tableOutput = tableOutput + "\n" + BaseUtils.padRight(
                " columnName:         " + name,50) +
                            BaseUtils.padRight(" type:               " + type ,40)
                        + BaseUtils.padRight(" size:               " + size, 30);
            }
            
            LOGGER.log(Level.FINEST, tableOutput);
        } catch (Exception e) {
            // On failure, the text gathered so far is still logged before the error, so a partial
            // column list is not lost.
            LOGGER.log(Level.FINEST, tableOutput);
            if (LOGGER.isLoggable(Level.SEVERE)) {
                ErrorLog.logSevereMessage(" exception:          ".trim()   +
                                                     e,  e,  LOGGER);
            }
        }

        // Closed outside the main try, so a close error is logged with its own message.
        try {
            if (result != null) {
                result.close();
            }
        } catch (SQLException e) {
            if (LOGGER.isLoggable(Level.SEVERE)) {
                ErrorLog.logSevereMessage(
                    " SQL Exception encountered when closing ResultSet. ".trim()
                    + "  " +
                    " exception:          ".trim()   + e,  e,  LOGGER);
            }
        }

        LOGGER.exiting(CLASS, "listColumnInfo()");

    } // endif logColumnInfo()


    /** Check to see if the designated table exists
     *  @param connection = live connection
     *  @param tableName  = required table name
     */
    private static boolean doesTableExist(final Connection   connection,
                                          final String tableName) {

        boolean       result = false;
        // where 1=0 returns no rows, so the query only proves that the table can be selected from.
        // For example, select * from  LRTM_IMG where 1=0 succeeds on an empty or full LRTM_IMG and
        // fails only when the query cannot run.
        String query         = "select * from  " + tableName + " where 1=0";
        Statement     stmt   = null;
        ResultSet     rs     = null;

        try {
            stmt = connection.createStatement();
            rs = stmt.executeQuery(query);
            result = true;
        } catch (SQLException e) {
            // Any SQLException counts as "table missing", including failures that have nothing to
            // do with whether the table exists, and it is not logged.
            result = false;
        }

        // Cleanup errors are logged but do not change the result already decided above.
        try {
            if (rs != null) {
                rs.close();
            }
            if (stmt != null) {
                stmt.close();
            }
        } catch (SQLException e) {
            if (LOGGER.isLoggable(Level.SEVERE)) {
                ErrorLog.logSevereMessage(" table:              ".trim()
                        + tableName + "  " + " exception:          ".trim()
                        + e, e, LOGGER);
            }
        }

        return result;
    } // endif doesTableExist()

    
	/**
	 * Set JUnit mode
	 */
    public static void setJunitMode(final boolean value) {
        // Must be called before migrate for it to affect that run; true switches the connection to
        // the Derby URL and adds NOT_IN_TABLE1 and NOT_IN_TABLE2 to LRTM_HOST and LRTM_POOL.
        if (LOGGER.isLoggable(Level.INFO)) {
            LOGGER.log(Level.INFO, CLASS + "." + "setJUnitMode()" +
                    "\n" +
                    " value:              " + value);
        }
        // Plain static write; migrateDataBase_2_x_To_2_4 reads the value when it opens the
        // connection and again at the LRTM_HOST and LRTM_POOL steps.
        junitMode = value;
    }


} // endif class LocalEnsembleMigration
