/*
 * Holds the four values given to the constructor and has no setters; the Date is stored and
 * returned as the same object, so changing it changes this entry.
 */
package com.kt.common.ftp;

import java.util.Date;

/**
 * Name, size, time and kind of one entry of a FTP listing.
 */
public class FTPFileInfo {

    private String name;
    private long size;
    private Date timestamp;
    private boolean directory;

    public FTPFileInfo(String name, long size, Date timestamp, boolean directory) {
        this.name = name;
        this.size = size;
        this.timestamp = timestamp;
        this.directory = directory;
    }

    public String getName() {
        return name;
    }

    public long getSize() {
        return size;
    }

    public Date getTimestamp() {
        return timestamp;
    }

    public boolean isDirectory() {
        return directory;
    }
}
