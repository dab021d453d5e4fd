package professor.database.orm.call;

import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import professor.common.exception.DataAccessException;
import professor.common.exception.UUCallCheckedException;
import professor.database.pool.DBConnect;

/**
 * Replacement of the in-house framework, written from the project's calls: calls a stored procedure
 * SCHEMA.PKG.PROC or SCHEMA.PROC with the map's values matched to the parameters by name (case-blind).
 * The parameters are read once per procedure: for a package procedure from its package specification
 * (SHOW CREATE PACKAGE; MariaDB lists no package parameters in information_schema), for a bare procedure
 * from information_schema.PARAMETERS. The returned map holds the inputs, every OUT value under its
 * parameter name in upper case as Oracle names them (a number as Long, or BigDecimal when it has a fraction),
 * and under "sql" the call text with its values. As on Oracle, an empty string is passed as NULL.
 */
public class CallProc {
	private static final Map<String, List<String[]>> PARAMETERS = new ConcurrentHashMap<String, List<String[]>>();

	/** Runs on its own auto-commit connection of dbAlias; failures are unchecked. */
	public static Map<String, Object> executeProcedure(Map<String, Object> in, String schema, String procName,
			String dbAlias) {
		DBConnect conn = new DBConnect();
		try {
			conn.init(dbAlias);
			return executeProcedure(in, schema, procName, conn);
		} catch (SQLException e) {
			throw new DataAccessException("CALL " + schema + "." + procName + " ERROR!", e);
		} catch (UUCallCheckedException e) {
			throw new DataAccessException("CALL " + schema + "." + procName + " ERROR!", e);
		} finally {
			conn.close();
		}
	}

	/** Runs in the transaction of conn. */
	public static Map<String, Object> executeProcedure(Map<String, Object> in, String schema, String procName,
			DBConnect conn) throws SQLException, UUCallCheckedException {
		List<String[]> params = parameters(conn.getConnection(), schema, procName);
		Map<String, Object> inputs = new HashMap<String, Object>();
		for (Map.Entry<String, Object> e : in.entrySet()) {
			inputs.put(e.getKey().toUpperCase(Locale.ROOT), e.getValue());
		}
		StringBuilder marks = new StringBuilder();
		StringBuilder text = new StringBuilder();
		for (String[] p : params) {
			marks.append(marks.length() == 0 ? "?" : ",?");
			Object v = inputs.get(p[0].toUpperCase(Locale.ROOT));
			text.append(text.length() == 0 ? "" : ",").append(
					!"IN".equals(p[1]) ? p[0] : v == null ? "NULL" : "'" + String.valueOf(v).replace("'", "''") + "'");
		}
		String call = schema + "." + procName;
		Map<String, Object> out = new HashMap<String, Object>(in);
		out.put("sql", "{call " + call + "(" + text + ")}");
		CallableStatement cs = conn.prepareCall("{call " + call + "(" + marks + ")}");
		for (int i = 0; i < params.size(); i++) {
			String[] p = params.get(i);
			if (!"OUT".equals(p[1])) {
				Object v = inputs.get(p[0].toUpperCase(Locale.ROOT));
				if (v == null || "".equals(v)) {
					cs.setNull(i + 1, sqlType(p[2]));
				} else {
					cs.setObject(i + 1, v);
				}
			}
			if (!"IN".equals(p[1])) {
				cs.registerOutParameter(i + 1, sqlType(p[2]));
			}
		}
		cs.execute();
		for (int i = 0; i < params.size(); i++) {
			if (!"IN".equals(params.get(i)[1])) {
				out.put(params.get(i)[0].toUpperCase(Locale.ROOT), number(cs.getObject(i + 1)));
			}
		}
		return out;
	}

	/** A whole number as Long and other numbers as BigDecimal, as Oracle's NUMBER reads; anything else as is. */
	private static Object number(Object v) {
		if (!(v instanceof Number)) {
			return v;
		}
		BigDecimal n = new BigDecimal(v.toString());
		return n.signum() == 0 || n.stripTrailingZeros().scale() <= 0 ? (Object) n.longValue() : n;
	}

	/**
	 * The parameters of the procedure, each {name, IN|OUT|INOUT, type name}, in order (also used by DBConnect
	 * for the named parameters of prepareCall).
	 */
	public static List<String[]> parameters(Connection conn, String schema, String procName) throws SQLException {
		String cacheKey = (schema + "." + procName).toUpperCase(Locale.ROOT);
		List<String[]> params = PARAMETERS.get(cacheKey);
		if (params != null) {
			return params;
		}
		params = new ArrayList<String[]>();
		int dot = procName.indexOf('.');
		if (dot > 0) {
			PreparedStatement ps = conn.prepareStatement("SHOW CREATE PACKAGE " + schema + "." + procName.substring(0, dot));
			try {
				ResultSet rs = ps.executeQuery();
				String spec = rs.next() ? rs.getString("Create Package") : null;
				if (spec == null) {
					throw new SQLException("no package specification of " + schema + "." + procName);
				}
				parseSpec(spec, procName.substring(dot + 1), params);
			} finally {
				ps.close();
			}
		} else {
			PreparedStatement ps = conn.prepareStatement("SELECT PARAMETER_NAME, PARAMETER_MODE, DATA_TYPE "
					+ "FROM information_schema.PARAMETERS WHERE UPPER(SPECIFIC_SCHEMA) = UPPER(?) "
					+ "AND UPPER(SPECIFIC_NAME) = UPPER(?) AND ROUTINE_TYPE = 'PROCEDURE' AND ORDINAL_POSITION > 0 "
					+ "ORDER BY ORDINAL_POSITION");
			try {
				ps.setString(1, schema);
				ps.setString(2, procName);
				ResultSet rs = ps.executeQuery();
				while (rs.next()) {
					params.add(new String[] { rs.getString(1), rs.getString(2).toUpperCase(Locale.ROOT), rs.getString(3) });
				}
			} finally {
				ps.close();
			}
		}
		PARAMETERS.put(cacheKey, params);
		return params;
	}

	/** Reads the parameter list of PROCEDURE proc from a package specification. */
	private static void parseSpec(String spec, String proc, List<String[]> params) throws SQLException {
		Matcher m = Pattern.compile("\\bPROCEDURE\\s+[\"`]?" + Pattern.quote(proc) + "[\"`]?\\s*([(;]|\\bIS\\b|\\bAS\\b)",
				Pattern.CASE_INSENSITIVE).matcher(spec);
		if (!m.find()) {
			throw new SQLException("no procedure " + proc + " in package specification");
		}
		if (!"(".equals(m.group(1))) {
			return;
		}
		int depth = 1;
		int start = m.end();
		List<String> parts = new ArrayList<String>();
		for (int i = start; i < spec.length() && depth > 0; i++) {
			char ch = spec.charAt(i);
			if (ch == '(') {
				depth++;
			} else if (ch == ')' && --depth == 0 || ch == ',' && depth == 1) {
				parts.add(spec.substring(start, i));
				start = i + 1;
			}
		}
		for (String part : parts) {
			String[] words = part.trim().split("\\s+");
			if (words[0].isEmpty()) {
				continue;
			}
			String name = words[0].replaceAll("[\"`]", "");
			String mode = "IN";
			int k = 1;
			if (words.length > k && words[k].equalsIgnoreCase("IN")) {
				k++;
				if (words.length > k && words[k].equalsIgnoreCase("OUT")) {
					mode = "INOUT";
					k++;
				}
			} else if (words.length > k && (words[k].equalsIgnoreCase("OUT") || words[k].equalsIgnoreCase("INOUT"))) {
				mode = words[k].toUpperCase(Locale.ROOT);
				k++;
			}
			params.add(new String[] { name, mode, words.length > k ? words[k] : "VARCHAR" });
		}
	}

	private static int sqlType(String typeName) {
		String t = typeName.toUpperCase(Locale.ROOT).replaceAll("\\(.*", "");
		if (t.contains("INT")) {
			return Types.BIGINT;
		} else if (t.startsWith("NUMBER") || t.startsWith("DEC") || t.startsWith("NUMERIC")) {
			return Types.DECIMAL;
		} else if (t.startsWith("DOUBLE") || t.startsWith("FLOAT") || t.startsWith("REAL")) {
			return Types.DOUBLE;
		} else if (t.startsWith("DATE") || t.startsWith("TIMESTAMP")) {
			return Types.TIMESTAMP;
		} else if (t.contains("BLOB") || t.contains("BINARY") || t.startsWith("RAW")) {
			return Types.BLOB;
		}
		return Types.VARCHAR;
	}
}
