/*
 * Prints up to eight bytes of the image, read from the offset in the second argument, with the
 * file-system root taken from the first.
 */
package org.rendador.support;

import java.util.Arrays;
import java.util.Collections;

import org.microemu.cldc.file.FileSystem;

public class Example
{
    public static void main(String[] args)
        throws Exception
    {
        new FileSystem().registerImplementation(Collections.singletonMap("fsRoot", args[0]));
        SeekableIODevice dev = new FileBackedSeekableIODevice("msdos50.img");
        dev.seek(Integer.parseInt(args[1]));
        byte[] buf = new byte[8];
        int n = dev.read(buf, 0, 8);
        // A read that returns -1 is clamped to zero, so an empty array is printed.
        System.out.println(dev + " " + dev.length() + " " + Arrays.toString(Arrays.copyOf(buf, Math.max(n, 0))));
    }
}
