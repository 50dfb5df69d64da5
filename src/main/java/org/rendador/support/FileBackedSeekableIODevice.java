/*
 * Provides a read-only seekable device over the file at the BOOT path, read through the Java ME
 * file connection API. configure records the file size, seek only stores a position, and each read
 * reopens the file, skips to that position and advances it by the bytes returned.
 */
package org.rendador.support;

import java.io.IOException;
import java.io.InputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.file.FileConnection;

public class FileBackedSeekableIODevice
    implements SeekableIODevice
{
    /**
     * Trailing spaces are removed with trim() wherever the path is used.
     */
    public static final String BOOT = "file:///c:/other/msdos50.img                      ";
    private String fileName;
    private int length;
    private int offset = 0;

    public FileBackedSeekableIODevice()
    {
    }

    public void configure(String fname)
    {
        fileName = fname;
        try {
            // The size always comes from BOOT, not from fname; on IOException length stays 0.
            FileConnection fconn = (FileConnection)Connector.open(BOOT.trim(), Connector.READ);
            length = (int)fconn.fileSize();
            fconn.close();
        } catch (IOException e) {
        }
    }

    public FileBackedSeekableIODevice(String fname)
    {
        configure(fname);
    }

    public void seek(int i)
        throws IOException
    {
        offset = i;
    }

    public int write(byte[] buf, int off, int len)
        throws IOException
    {
        return -1;
    }

    public int read(byte[] buf, int off, int len)
        throws IOException
    {
        System.out.println("read "+offset);
        FileConnection fconn = (FileConnection)Connector.open(BOOT.trim(), Connector.READ);
        int got;
        try {
            InputStream is = fconn.openInputStream();
            try {
                // Loops because skip may skip fewer bytes than asked; it stops at the offset or
                // once skip returns 0.
                for (long n = offset, s; n != 0 && (s = is.skip(n)) > 0; n -= s)
                    ;
                // A single read, so it may return fewer than len bytes.
                got = is.read(buf, off, len);
            } finally {
                is.close();
            }
        } finally {
            fconn.close();
        }
        // end of stream yields -1, which must not move the position back
        if (got > 0)
            offset += got;
        return got;
    }

    public int length()
    {
        return length;
    }

    public boolean readOnly()
    {
        return true;
    }

    /**
     * Returns the text after the last '/' in BOOT.
     */
    public String toString()
    {
        String fn = BOOT.trim();
        int p = fn.lastIndexOf('/');
        return fn.substring(p + 1);
    }
}
