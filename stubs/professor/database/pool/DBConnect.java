package professor.database.pool;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import professor.cfg4u.presistent.Const;
import professor.database.orm.call.CallProc;

/**
 * Replacement of the in-house framework, written from the project's calls: one JDBC connection for a
 * database alias (egdb, rmsdb, hub), whose URL, user and password are the keys &lt;alias&gt;.url/.user/.password
 * of db.properties on the classpath. Like the Oracle driver, close() commits the pending work of a manual
 * transaction; work undone by rollback() is not pending any more.
 */
public class DBConnect {
	private static final Pattern CALL = Pattern.compile("call\\s+([\\w$.]+)\\s*\\(", Pattern.CASE_INSENSITIVE);
	private Connection connection;
	private PreparedStatement current;
	private final List<Statement> statements = new ArrayList<Statement>();

	/** Opens a connection for the alias; the first argument is not used. */
	public void init(String ignored, String dbAlias, boolean autoCommit) throws SQLException {
		String url = Const.getConfig("db", dbAlias + ".url");
		if (url == null) {
			throw new SQLException("unknown database alias " + dbAlias);
		}
		String password = Const.getConfig("db", dbAlias + ".password");
		connection = DriverManager.getConnection(url, Const.getConfig("db", dbAlias + ".user"),
				password == null ? "" : password);
		connection.setAutoCommit(autoCommit);
	}

	/** Opens an auto-commit connection for the alias. */
	public void init(String dbAlias) throws SQLException {
		init(null, dbAlias, true);
	}

	public Connection getConnection() {
		return connection;
	}

	/**
	 * Prepares a procedure call. Its parameters may also be named: MariaDB cannot name the parameters of a
	 * package procedure, so a name is turned into its position, read by CallProc from the procedure's definition
	 * ([SCHEMA.]PKG.PROC or [SCHEMA.]PROC, in the current database when no schema is written).
	 */
	public CallableStatement prepareCall(String sql) throws SQLException {
		final CallableStatement cs = connection.prepareCall(sql);
		statements.add(cs);
		Matcher m = CALL.matcher(sql);
		if (!m.find()) {
			return cs;
		}
		String[] parts = m.group(1).split("\\.");
		final String schema = parts.length == 3 ? parts[0] : connection.getCatalog();
		final String proc = parts.length == 3 ? parts[1] + "." + parts[2] : m.group(1);
		return (CallableStatement) Proxy.newProxyInstance(CallableStatement.class.getClassLoader(),
				new Class<?>[] { CallableStatement.class }, new InvocationHandler() {
					public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
						try {
							Class<?>[] types = method.getParameterTypes();
							if (types.length > 0 && types[0] == String.class) {
								types[0] = int.class;
								Method byIndex = null;
								try {
									byIndex = CallableStatement.class.getMethod(method.getName(), types);
								} catch (NoSuchMethodException e) {
									// not a named-parameter method
								}
								if (byIndex != null) {
									args[0] = position(CallProc.parameters(connection, schema, proc), (String) args[0]);
									return byIndex.invoke(cs, args);
								}
							}
							return method.invoke(cs, args);
						} catch (InvocationTargetException e) {
							throw e.getCause();
						}
					}
				});
	}

	private static int position(List<String[]> params, String name) throws SQLException {
		for (int i = 0; i < params.size(); i++) {
			if (params.get(i)[0].equalsIgnoreCase(name)) {
				return i + 1;
			}
		}
		throw new SQLException("parameter name " + name + " not found");
	}

	/** Prepares sql and keeps it as the statement that executeUpdate() runs. */
	public PreparedStatement prepareStatement(String sql) throws SQLException {
		current = connection.prepareStatement(sql);
		statements.add(current);
		return current;
	}

	public int executeUpdate() throws SQLException {
		return current.executeUpdate();
	}

	public void commit() throws SQLException {
		connection.commit();
	}

	public void rollback() throws SQLException {
		connection.rollback();
	}

	/** Closes the statements, commits what is pending and closes the connection; never throws. */
	public void close() {
		for (Statement s : statements) {
			try {
				s.close();
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		statements.clear();
		if (connection == null) {
			return;
		}
		try {
			if (!connection.isClosed() && !connection.getAutoCommit()) {
				connection.commit();
			}
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			try {
				connection.close();
			} catch (SQLException e) {
				e.printStackTrace();
			}
			connection = null;
		}
	}
}
