package standin;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

/**
 * Stand-in for the device's GPU, with which a run plays the GL thread's part. It draws nothing:
 * every call answers zero, false or null by its return type, glGenTextures hands out fresh
 * names, and each call is kept (name and arguments, a FloatBuffer as a copy of what it holds)
 * so that a run can see what a frame drew.
 */
public class GL10StandIn implements InvocationHandler
{
	public static class Call
	{
		public final String m_sName;
		public final Object [] m_pArgs;
		Call(String sName, Object [] pArgs) { m_sName = sName; m_pArgs = pArgs; }
	}

	public final List<Call> m_pCalls = new ArrayList<>();
	public final GL10 m_gl = (GL10)Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] { GL10.class }, this);
	private int m_nLastName = 0;

	@Override
	public Object invoke(Object proxy, Method method, Object [] pArgs) throws Throwable
	{
		if (method.getDeclaringClass() == Object.class)
			return method.invoke(this, pArgs);
		pArgs = pArgs == null ? new Object[0] : pArgs.clone();
		if (method.getName().equals("glGenTextures") && pArgs[1] instanceof int[])
			for (int n = 0; n < (Integer)pArgs[0]; n++)
				((int [])pArgs[1])[(Integer)pArgs[2] + n] = ++m_nLastName;
		for (int n = 0; n < pArgs.length; n++)
			if (pArgs[n] instanceof FloatBuffer)
			{
				FloatBuffer pBuffer = ((FloatBuffer)pArgs[n]).duplicate();
				float [] pCopy = new float[pBuffer.remaining()];
				pBuffer.get(pCopy);
				pArgs[n] = pCopy;
			}
		m_pCalls.add(new Call(method.getName(), pArgs));

		Class<?> pType = method.getReturnType();
		if (pType == boolean.class)
			return false;
		return pType == int.class ? (Object)0 : null;
	}
}
