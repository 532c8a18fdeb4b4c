/*
 * Holds a datastore name, a folder and the files in that folder, and totals the file sizes in
 * megabytes. The file list is copied when set and when read, so callers never hold the internal
 * list. toString and getTotalSizeMb read that list directly instead. A null list means no file
 * data and is kept distinct from an empty one.
 */
package com.ibm.venture.vm.impl;

import com.ibm.venture.vm.DatastoreFolderData;
import com.ibm.venture.vm.FileData;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Information on one of the folders within a datastore.
 *
 * The datastore folder data also includes information on
 * the sizes of the files located within the folder.
 */
public class DatastoreFolderDataImpl implements DatastoreFolderData {

    private static final long serialVersionUID = 4488618132581532332L;

    /**
     * Multiplying a byte count by this gives megabytes, e.g. 3145728 bytes times 1/1048576 gives
     * 3.0.
     */
    private static final float MB_PER_BYTE = 1.0f / (1024 * 1024);  // 1048576

    String datastore;
    String folder;
    Collection<FileData> fileData;

    /**
     * Constructor
     */
    public DatastoreFolderDataImpl() {
        super();
        datastore = null;
        folder = null;
        fileData = null;
    }

    /**
     * Copy constructor.
     *
     * @param obj The DatastoreFolderData to use for initializing this object. Cannot be null.
     */
    public DatastoreFolderDataImpl(DatastoreFolderData obj) {
        super();
        datastore = obj.getDatastore();
        folder = obj.getFolder();
        // For this class getFileData already returns a new list, but the FileData elements in it
        // are shared with obj.
        fileData = obj.getFileData();
    }

    @Override
    public String getDatastore() {
        return this.datastore;
    }

    @Override
    public void setDatastore(String datastoreId) {
        this.datastore = datastoreId;
    }

    @Override
    public String getFolder() {
        return folder;
    }

    @Override
    public void setFolder(String folder) {
        this.folder = folder;
    }

    @Override
    public Collection<FileData> getFileData() {
        // Null stays null so callers can tell unset from empty; otherwise a new list is returned,
        // so changes to it never reach this object.
        if (fileData == null) {
            return null;
        }

        Collection<FileData> copy = new ArrayList<FileData>();
        copy.addAll(fileData);
        return copy;
    }

    protected Collection<FileData> getRawFileData() {
        return fileData;
    }

    @Override
    public void setFileData(Collection<FileData> files) {
        // Null resets to unset; otherwise the existing list is reused and refilled, so the
        // caller's collection itself is not kept.
        if (files == null) {
            fileData = null;
        } else {
            if (fileData == null){
                fileData = new ArrayList<FileData>();
            } else {
                fileData.clear();
            }
            fileData.addAll(files);
        }
    }

    @Override
    public DatastoreFolderData deepCopy() {
        return new DatastoreFolderDataImpl(this);
    }

    @Override
    public String toString() {
        StringBuilder str = new StringBuilder();
        // Uses getRawFileData to avoid building a throwaway copy of the list just for printing.
        str.append("{")
            .append(this.getClass().getSimpleName())
            .append(" datastore=")
            .append(getDatastore())
            .append(",")
            .append(" folder=")
            .append(getFolder())
            .append(",")
            .append(" fileData=")
            .append(getRawFileData())
            .append("}");
        return str.toString();
    }

    @Override
    public float getTotalSizeMb() {
        float sum = 0.0f;
        if (fileData != null) {
            for (FileData fd: fileData) {
                // Files with a null size are skipped, and a null or empty list gives 0; the double
                // product is narrowed back to float by the compound assignment.
                Long bytes = fd.getSize();
                if (bytes != null) {
                    sum += (bytes.doubleValue() * MB_PER_BYTE);
                }
            }
        }
        return sum;
    }
}
