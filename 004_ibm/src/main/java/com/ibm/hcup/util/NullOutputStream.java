package com.ibm.hcup.util;

import java.io.IOException;
import java.io.OutputStream;

/**
 * A no-op stream that is often used to replace a PrintStream
 */
public class NullOutputStream extends OutputStream
{
    @Override
	public void write(int b) throws IOException
    {
    }

}
