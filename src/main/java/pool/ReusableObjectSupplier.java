/*
 * Supplies a new object on every get call, chosen by the constructor's kind. Kinds 0 and 1 give
 * 8192-element byte or char buffers, 2 gives an empty Stack, 3 gives empty jsoup Elements, and any
 * other value gives an IdentityHashMap.
 */
package pool;

import java.util.IdentityHashMap;
import java.util.Stack;
import java.util.function.Supplier;

import org.apache.commons.io.IOUtils;
import org.jsoup.select.Elements;

public final class ReusableObjectSupplier implements Supplier
{
	public final int kind;

	public ReusableObjectSupplier(int kind)
	{
		this.kind = kind;
	}

	@Override
	public final Object get()
	{
		switch (kind)
		{
			case 0:
				{
					int bufferSize = IOUtils.DEFAULT_BUFFER_SIZE;
					return new byte[8192];
				}
			case 1:
				{
					int bufferSize = IOUtils.DEFAULT_BUFFER_SIZE;
					return new char[8192];
				}
			case 2:
				return new Stack();
			case 3:
				return new Elements();
			default:
				return new IdentityHashMap();
		}
	}
}
