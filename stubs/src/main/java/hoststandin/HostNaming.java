/*
 * Stand-in for the management server platform's naming service: the JNDI context in which the
 * host offers its database connection factory, "jdbc/ProxyDS", over an embedded Derby database
 * (the setting host.database names its folder; target/database/sema-jpa by default).
 */
package hoststandin;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Hashtable;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.naming.Context;
import javax.naming.NameNotFoundException;
import javax.naming.OperationNotSupportedException;
import javax.naming.spi.InitialContextFactory;

import org.apache.derby.jdbc.EmbeddedDataSource;

public class HostNaming implements InitialContextFactory {

	/** What the host binds, by name. */
	static final Map<String, Object> BOUND = new ConcurrentHashMap<String, Object>();

	/** Makes this the JNDI initial context of the JVM (unless one is set) and binds the database. */
	static void install() {
		if (System.getProperty(Context.INITIAL_CONTEXT_FACTORY) == null) {
			System.setProperty(Context.INITIAL_CONTEXT_FACTORY, HostNaming.class.getName());
		}
		EmbeddedDataSource database = new EmbeddedDataSource();
		database.setDatabaseName(System.getProperty("host.database", "target/database/sema-jpa"));
		database.setCreateDatabase("create");
		BOUND.put("jdbc/ProxyDS", database);
	}

	/** A context that looks names up among the bound objects; it cannot be changed through JNDI. */
	public Context getInitialContext(Hashtable<?, ?> environment) {
		return (Context) Proxy.newProxyInstance(Context.class.getClassLoader(), new Class<?>[] { Context.class },
				new InvocationHandler() {
					public Object invoke(Object proxy, Method method, Object[] args) throws Exception {
						if (method.getName().equals("lookup")) {
							Object bound = BOUND.get(String.valueOf(args[0]));
							if (bound == null) {
								throw new NameNotFoundException(String.valueOf(args[0]));
							}
							return bound;
						}
						if (method.getName().equals("close")) {
							return null;
						}
						throw new OperationNotSupportedException(method.getName());
					}
				});
	}
}
