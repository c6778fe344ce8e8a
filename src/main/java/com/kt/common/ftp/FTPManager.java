/*
 * Wraps a commons-net FTP client bound to one host and one set of credentials, and reconnects on
 * demand. Listing, retrieval and directory changes call login first whenever the control
 * connection is down, so callers need not connect explicitly. Login connects, checks the greeting,
 * authenticates and optionally enters local passive mode. Most failure paths disconnect before
 * throwing, so the next operation starts a fresh session in which any earlier working directory
 * change is gone. Raw command, reply and stream accessors expose the client for protocol-level
 * work.
 */
package com.kt.common.ftp;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.net.ProtocolCommandListener;
import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPFile;
import org.apache.commons.net.ftp.FTPReply;
import org.apache.log4j.Logger;

/**
 * 
 * Provides basic FTP services to interact with a FTP Server
 * 
 *
 */

public class FTPManager {

    private static final Logger LOG = Logger.getLogger(FTPManager.class);

    /**
     * Milliseconds, passed to setDefaultTimeout; also the fallback when a negative timeout is
     * given.
     */
    private static final int DEF_TIMEOUT = 30000; // Default timeout for FTPClient operations.
    
    /**
     * Created as the Client subclass so that getOutputStream and getInputStream can cast it and
     * reach its protected streams.
     */
    protected FTPClient ftp;
    protected String url;
    protected String user;
    protected String password;
    /**
     * Read only by login, after authentication; the shorter constructors pass true.
     */
    protected boolean passive = true;

    public FTPManager(String url, String user, String password) {
        this(url, user, password, true);
    }

    public FTPManager(String url, String user, String password, boolean passive) {
        this(url, user, password, passive, DEF_TIMEOUT);
    }

    public FTPManager(String url, String user, String password, boolean passive, int timeout) {
        
        super();
        ftp = new Client();
        this.url = url;
        this.user = user;
        this.password = password;
        this.passive = passive;
        
        // Only negative values fall back to 30000, so a timeout of 0 is passed through unchanged.
        // The client is not connected here; nothing touches the network until login runs.
        if(timeout >= 0) ftp.setDefaultTimeout(timeout);
        else ftp.setDefaultTimeout(DEF_TIMEOUT);
    }
    
    public boolean isConnected() {
        return ftp.isConnected();
    }
    
    public void login() throws FTPException {
        try {
            connect();
            // login returns false rather than throwing when the server rejects the credentials, so
            // the session is closed here before the FTPException is raised.
            if (!ftp.login(user, password)) {
                ftp.logout();
                disconnect();
                String msg = "Could not login to FTP Server";
                LOG.error(msg);
                throw new FTPException(msg);
            }
            // Passive mode is set only here, so every reconnect through login applies it again.
            if (passive) {
                ftp.enterLocalPassiveMode();
            }
        } catch (IOException e) {
            disconnect();
            String msg = "Could not connect to server.";
            LOG.error(msg);
            throw new FTPException(msg, e);
        }
    }

    public void logout() throws FTPException {
        try {
            ftp.logout();
        } catch (IOException e) {
            String msg = e.getClass().getName() + "   Could not logout from server.";
            LOG.error(e.getClass().getName() + " " + msg);
            throw new FTPException(msg, e);
        } finally {
            disconnect();
        }
    }

    protected void connect() throws FTPException {
        try {
            // The url is passed as a host name to the single-argument connect, so the default FTP
            // port is used. A negative greeting does not throw, which is why the reply code is
            // checked next.
            ftp.connect(url);
            int reply = ftp.getReplyCode();

            if (!FTPReply.isPositiveCompletion(reply)) {
                ftp.disconnect();
                String msg = "FTP Server refused connection";
                LOG.error(msg);
                throw new FTPException(msg);
            }
        } catch (IOException e) {
            disconnect();
            String msg = "Could not connect to server.";
            LOG.error(msg);
            throw new FTPException(msg, e);
        }
    }

    /**
     * Does nothing when already disconnected, and only logs a close failure. This lets the error
     * paths call it without hiding their own exception.
     */
    public void disconnect() {
        if (ftp.isConnected()) {
            try {
                ftp.disconnect();
            } catch (IOException ex) {
                String msg = "Could not disconnect from FTP Server";
                LOG.error(msg);
            }
        }
    }

    public FTPFile[] listFiles() throws IOException, FTPException {
        return listFiles(null);
    }

    /**
     * A null or blank directory lists the current working directory. Unlike list, an I/O failure
     * is rethrown as the raw IOException after disconnecting, while a failed login surfaces as
     * FTPException.
     */
    public FTPFile[] listFiles(String directory) throws IOException, FTPException {
        FTPFile[] files = null;
        if (!ftp.isConnected()) {
            login();
        }
        try {
            if (StringUtils.isNotBlank(directory)) {
                files = ftp.listFiles(directory);
            } else {
                files = ftp.listFiles();
            }
        } catch (IOException ex) {
            disconnect();
            throw ex;
        }
        return files;
    }

    public List<FTPFileInfo> listFileInfos() throws IOException, FTPException {
        return listFileInfos(null);
    }

    public List<FTPFileInfo> listFileInfos(String directory) throws IOException, FTPException {
        List<FTPFileInfo> fileInfos = null;
        FTPFile[] files = listFiles(directory);
        
        // Returns null, not an empty list, when the listing is null or has no entries. An entry
        // without a timestamp passes null instead of a Date.
        if (files != null && files.length > 0) {
            fileInfos = new ArrayList<FTPFileInfo>(files.length);
            
            for (FTPFile file : files) {
                fileInfos.add(new FTPFileInfo(file.getName(), file.getSize(), 
                        file.getTimestamp() == null ? null : file.getTimestamp().getTime(), file.isDirectory()));
            }
        }
        
        return fileInfos;
    }
    
    public String[] list() throws FTPException {
        return list(null);
    }

    /**
     * Uses the same on-demand login and blank-directory rule as listFiles, but any exception,
     * runtime ones included, is wrapped in FTPException after disconnecting.
     */
    public String[] list(String directory) throws FTPException {
        String[] files = null;
        if (!ftp.isConnected()) {
            login();
        }
        try {
            if (StringUtils.isNotBlank(directory)) {
                files = ftp.listNames(directory);
            } else {
                files = ftp.listNames();
            }
        } catch (Exception e) {
            String msg = "Error listing files in ftp server";
            LOG.error(msg, e);
            disconnect();
            throw new FTPException(msg, e);
        }
        return files;
    }

    /**
     * Decodes the bytes with the platform default charset; null for a blank filename.
     */
    public String getAsString(String filename) throws FTPException {
        return getAsString(filename, null);
    }

    public byte[] get(String filename) throws FTPException {
        return get(filename, null);
    }

    public String getAsString(String filename, String directory) throws FTPException {
        byte[] content = get(filename, directory);
        return content == null ? null : new String(content);
    }

    /**
     * Returns null for a blank filename. The directory change persists on this connection and
     * affects later relative paths. The whole file is buffered in memory. A directory that cannot
     * be entered, or a file that cannot be retrieved, throws FTPException.
     */
    public byte[] get(String filename, String directory) throws FTPException {
        byte[] content = null;
        if (StringUtils.isNotBlank(filename)) {
            if (!ftp.isConnected()) {
                login();
            }
            ByteArrayOutputStream os = null;
            try {
                // With a blank directory, the filename resolves against whatever working directory
                // earlier calls on this session left behind.
                if (StringUtils.isNotBlank(directory) && !ftp.changeWorkingDirectory(directory)) {
                    throw new FTPException("Could not change to directory " + directory);
                }
                os = new ByteArrayOutputStream();
                // retrieveFile reports a negative server reply by returning false, not by
                // throwing. The file type set through setAscii or setBinary governs how the bytes
                // are transferred.
                if (!ftp.retrieveFile(filename, os)) {
                    throw new FTPException("Could not retrieve file " + filename);
                }
                content = os.toByteArray();
            } catch (Exception e) {
                String msg = "Error retrieving files in ftp server";
                LOG.error(msg, e);
                disconnect();
                throw new FTPException(msg, e);
            } finally {
                // os is still null when the directory change fails, because the stream is created
                // only after it succeeds.
                if (os != null) {
                    try {
                        os.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                        LOG.error("Error closing OutputStream.");
                    }
                }
            }
        }
        return content;
    }

    /**
     * Sends TYPE on the current connection. Unlike the listing methods, setAscii and setBinary do
     * not log in on demand, so call them after login.
     */
    public void setAscii() throws IOException {
        ftp.setFileType(FTP.ASCII_FILE_TYPE);
    }

    public void setBinary() throws IOException {
        ftp.setFileType(FTP.BINARY_FILE_TYPE);
    }

    /**
     * Logs in on demand. A blank directory only ensures the connection. A rejected change is
     * rewrapped with the generic message after disconnecting.
     */
    public void changeDirectory(String directory) throws FTPException {
        if (!ftp.isConnected()) {
            login();
        }
        try {
            if (StringUtils.isNotBlank(directory) && !ftp.changeWorkingDirectory(directory)) {
                throw new FTPException("Could not change to directory " + directory);
            }
        } catch (Exception e) {
            String msg = "Error listing files in ftp server";
            LOG.error(msg, e);
            disconnect();
            throw new FTPException(msg, e);
        }
    }

    public OutputStream getOutputStream() {
        // The cast holds because the constructor always creates a Client.
        return ((Client) ftp).getOutputStream();
    }

    public InputStream getInputStream() {
        return ((Client) ftp).getInputStream();
    }

    /**
     * The client, with its control-connection streams made public.
     */
    protected static class Client extends FTPClient {
        /**
         * _output_ and _input_ are the socket streams inherited from SocketClient. They are
         * reassigned on each connect, so fetch them again after any reconnect.
         */
        public OutputStream getOutputStream() {
            return _output_;
        }

        public InputStream getInputStream() {
            return _input_;
        }
    }

    /**
     * Sends the raw command without logging in on demand, and returns the server's numeric reply
     * code, which the isPositive checks below also read.
     */
    public int sendCommand(String command, String args) throws IOException {
        return ftp.sendCommand(command, args);
    }

    public int sendCommand(String command) throws IOException {
        return ftp.sendCommand(command);
    }

    public String[] getReplyStrings() {
        return ftp.getReplyStrings();
    }

    public String getReplyString() {
        return ftp.getReplyString();
    }

    public void registerProtocalCommandListener(ProtocolCommandListener pcl) {
        ftp.addProtocolCommandListener(pcl);
    }

    /**
     * Reads the final reply after a transfer started through raw commands or streams. It returns
     * false when that reply is not a positive completion.
     */
    public boolean completePendingCommand() throws IOException {
        return ftp.completePendingCommand();
    }

    /**
     * The three checks classify the most recent reply code by its first digit: 1xx is preliminary,
     * 2xx completion and 3xx intermediate. For example, 331 after USER counts as intermediate.
     */
    public boolean isPositiveIntermediate() {
        return FTPReply.isPositiveIntermediate(ftp.getReplyCode());
    }

    public boolean isPositiveCompletion() {
        return FTPReply.isPositiveCompletion(ftp.getReplyCode());
    }

    public boolean isPositivePreliminary() {
        return FTPReply.isPositivePreliminary(ftp.getReplyCode());
    }
}
