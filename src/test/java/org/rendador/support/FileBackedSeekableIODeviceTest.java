/*
 * Tests the file-backed device against a temporary folder: each test registers that folder as the
 * file-system root, optionally writes an image under c:/other, and checks reads, end-of-data,
 * write refusal and missing-image behaviour.
 */
package org.rendador.support;

import static org.junit.Assert.*;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Collections;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.microemu.cldc.file.FileSystem;

public class FileBackedSeekableIODeviceTest
{
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private FileBackedSeekableIODevice open(byte[] image)
        throws IOException
    {
        File dir = tmp.newFolder("c:", "other");
        // A null image leaves the folder empty, which gives the missing-image case.
        if (image != null)
            Files.write(new File(dir, "msdos50.img").toPath(), image);
        new FileSystem().registerImplementation(Collections.singletonMap("fsRoot", tmp.getRoot().getPath()));
        return new FileBackedSeekableIODevice("msdos50.img");
    }

    @Test
    public void readsFromSeekPositionAndKeepsItAtEnd()
        throws IOException
    {
        SeekableIODevice dev = open("0123456789".getBytes());
        assertEquals(10, dev.length());
        byte[] buf = new byte[4];
        dev.seek(7);
        // From offset 7 in a ten-byte image only three bytes remain, and they are stored at
        // buf[1..3].
        assertEquals(3, dev.read(buf, 1, 3));
        assertEquals("789", new String(buf, 1, 3));
        // Repeated reads at the end keep returning -1.
        assertEquals(-1, dev.read(buf, 0, 4));
        assertEquals(-1, dev.read(buf, 0, 4));
    }

    @Test
    public void refusesWritesAndNamesImage()
        throws IOException
    {
        SeekableIODevice dev = open(null);
        assertEquals(-1, dev.write(new byte[1], 0, 1));
        assertTrue(dev.readOnly());
        assertEquals("msdos50.img", dev.toString());
    }

    @Test(expected = IOException.class)
    public void missingImageHasNoLengthAndCannotBeRead()
        throws IOException
    {
        SeekableIODevice dev = open(null);
        // A missing image reports length 0, while the read below must throw IOException.
        assertEquals(0, dev.length());
        dev.read(new byte[1], 0, 1);
    }
}
