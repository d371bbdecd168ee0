/*
 * Stand-in for the Oracle server: its client end, for running and testing without Oracle.
 * Not part of the program and not in its jar. H2 is the database behind it.
 *
 * A java.sql.Driver for URLs "jdbc:standin:" + an H2 URL. The connection it hands back passes
 * everything to H2, except that prepareCall on an anonymous PL/SQL block "begin S.P(?,...); end;"
 * gives an oracle.jdbc.internal.OracleCallableStatement that runs it as H2 "CALL S.P(...)".
 */
package standin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.jdbc.OracleTypes;
import oracle.jdbc.internal.OracleCallableStatement;

public class StandinDriver implements Driver {
	private static final String PREFIX = "jdbc:standin:";
	private static final Pattern BLOCK = Pattern.compile("(?is)\\s*begin\\s+([\\w.$]+)\\s*\\(([^)]*)\\)\\s*;\\s*end\\s*;\\s*");

	static {
		try {
			DriverManager.registerDriver(new StandinDriver());
		} catch (SQLException e) {
			throw new ExceptionInInitializerError(e);
		}
	}

	public Connection connect(String url, Properties info) throws SQLException {
		if (!acceptsURL(url))
			return null;
		Connection h2 = DriverManager.getConnection(url.substring(PREFIX.length()), info);
		return (Connection) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { Connection.class }, (proxy, method, args) -> {
			if (method.getName().equals("prepareCall") && args.length == 1) {
				Matcher block = BLOCK.matcher((String) args[0]);
				if (block.matches())
					return block(h2, block.group(1), block.group(2).replaceAll("[^?]", "").length());
			}
			return pass(h2, method, args);
		});
	}

	private static Object pass(Object target, Method method, Object[] args) throws Throwable {
		try {
			return method.invoke(target, args);
		} catch (InvocationTargetException e) {
			throw e.getCause();
		}
	}

	/** The call of procedure name with markers parameters, at most one of them OUT. */
	private static OracleCallableStatement block(Connection h2, String name, int markers) {
		Map<Integer, Object> in = new HashMap<>();
		int[] out = { 0, 0 }; // index and SQL type of the OUT parameter
		Object[] result = { null };
		PreparedStatement[] call = { null };
		return (OracleCallableStatement) Proxy.newProxyInstance(StandinDriver.class.getClassLoader(),
				new Class<?>[] { OracleCallableStatement.class }, (proxy, method, args) -> {
			switch (method.getName()) {
			case "setString":
			case "setInt":
				in.put((Integer) args[0], args[1]);
				return null;
			case "registerOutParameter":
				out[0] = (Integer) args[0];
				out[1] = (Integer) args[1];
				return null;
			case "execute":
				int params = out[0] == 0 ? markers : markers - 1;
				call[0] = h2.prepareStatement("CALL " + name + "(" + "?,".repeat(params).replaceAll(",$", "") + ")");
				for (int i = 1, p = 1; i <= markers; i++)
					if (i != out[0])
						call[0].setObject(p++, in.get(i));
				if (out[0] == 0)
					return call[0].execute();
				ResultSet rs = call[0].executeQuery();
				if (out[1] == OracleTypes.CURSOR) {
					result[0] = rs;
				} else {
					result[0] = rs.next() ? rs.getObject(1) : null;
					rs.close();
				}
				return true;
			case "getCursor":
				return (ResultSet) result[0];
			case "getInt":
				return result[0] == null ? 0 : ((Number) result[0]).intValue();
			case "getString":
				return result[0] == null ? null : result[0].toString();
			case "close":
				if (call[0] != null)
					call[0].close();
				return null;
			default:
				throw new SQLFeatureNotSupportedException(method.getName());
			}
		});
	}

	public boolean acceptsURL(String url) {
		return url != null && url.startsWith(PREFIX);
	}

	public DriverPropertyInfo[] getPropertyInfo(String url, Properties info) {
		return new DriverPropertyInfo[0];
	}

	public int getMajorVersion() {
		return 1;
	}

	public int getMinorVersion() {
		return 0;
	}

	public boolean jdbcCompliant() {
		return false;
	}

	public Logger getParentLogger() throws SQLFeatureNotSupportedException {
		throw new SQLFeatureNotSupportedException();
	}
}
