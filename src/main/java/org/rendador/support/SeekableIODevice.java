/*
 * Declares a byte device positioned by seek before read or write, reporting its length and
 * read-only state.
 */
package org.rendador.support;

import java.io.IOException;

public interface SeekableIODevice
{
    public void seek(int i)
        throws IOException;

    public int write(byte[] buf, int off, int len)
        throws IOException;

    public int read(byte[] buf, int off, int len)
        throws IOException;

    public int length();

    public boolean readOnly();
}
