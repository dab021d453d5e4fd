package professor.common.dao.impl;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import professor.common.dao.Dao;
import professor.common.exception.DataAccessException;
import professor.common.util.Params;
import professor.common.util.Result;
import professor.database.orm.anotation.Table;
import professor.database.pool.DBConnect;

/**
 * Replacement of the in-house framework, written from the project's calls: JDBC data access for entities
 * mapped by {@link Table}. The last argument of every method is a database alias of DBConnect.
 * <ul>
 * <li>Rows map to the declared fields (of the class and its superclasses) whose name equals a column label,
 * case-blind; SQL NULL leaves the field alone.</li>
 * <li>Inserts and updates write the fields of simple type whose name is a real column of the table.</li>
 * <li>Paging (page &gt;= 1 and needpage) wraps the statement in the Oracle ROWNUM form; a statement whose columns
 * repeat a name, which MariaDB refuses in a derived table, is paged by LIMIT/OFFSET instead.</li>
 * <li>Oracle forms that MariaDB lacks are sent in MariaDB's when the statement is prepared:
 * {@code table([SCHEMA.]PKG.FN(args))} is {@code CALL [SCHEMA.]PKG.FN(args)}, a procedure that fills the temporary
 * table FN, then the statement reading {@code [SCHEMA.]FN}; {@code trunc(x, 'MM')} is the first day of x's month.</li>
 * <li>A database error becomes a {@link DataAccessException}.</li>
 * </ul>
 */
public abstract class AbstractDao<T, PK extends Serializable> implements Dao<T, PK> {
	/** A process-wide lock for multi-step writes. */
	protected static final Object dao = new Object();

	private static final Pattern FROM = Pattern.compile("\\bfrom\\b", Pattern.CASE_INSENSITIVE);
	private static final Pattern PLAIN = Pattern.compile("[A-Za-z_][A-Za-z0-9_]*");
	private static final Pattern TABLE_FN = Pattern.compile("\\btable\\s*\\(\\s*((?:\\w+\\.)?)(\\w+)\\.(\\w+)\\s*\\(",
			Pattern.CASE_INSENSITIVE);
	private static final Pattern TRUNC = Pattern.compile("\\btrunc\\s*\\(", Pattern.CASE_INSENSITIVE);
	private static final Pattern LITERAL = Pattern.compile("'(?:[^']|'')*'|\\b\\d+(?:\\.\\d+)?\\b");
	private static final Map<Class<?>, Map<String, Field>> FIELDS = new ConcurrentHashMap<Class<?>, Map<String, Field>>();
	private static final Map<String, Set<String>> COLUMNS = new ConcurrentHashMap<String, Set<String>>();
	private static final Map<String, Boolean> RESOLVES = new ConcurrentHashMap<String, Boolean>();

	// ---------------------------------------------------------------- reads

	public <E> Result list(Class<E> c, Params p, String db) {
		List<Object> binds = new ArrayList<Object>();
		return new Result(query(c, paged(select(c, p, binds, db), p, binds, db), binds, db, 0));
	}

	public <E> Result listBySql(Class<E> c, Params p, String db) {
		List<Object> binds = new ArrayList<Object>();
		return new Result(query(c, paged(bySql(p.getSql(), p, binds, db), p, binds, db), binds, db, 0));
	}

	public <E> E get(Class<E> c, Params p, String db) {
		List<Object> binds = new ArrayList<Object>();
		return first(query(c, select(c, p, binds, db), binds, db, 1));
	}

	public T get(Params p, String db) {
		return get(entityClass(), p, db);
	}

	public <E> E getBySql(Class<E> c, Params p, String db) {
		List<Object> binds = new ArrayList<Object>();
		return first(query(c, bySql(p.getSql(), p, binds, db), binds, db, 1));
	}

	public T getBySql(String sql, Params p, String db) {
		List<Object> binds = new ArrayList<Object>();
		return first(query(entityClass(), bySql(sql, p, binds, db), binds, db, 1));
	}

	/** Column 1 of row 1 as E (String, Integer, Long, Double...), or null when there is no row. */
	public <E> E oneRowColBySql(Class<E> c, Params p, String db) {
		List<Object> binds = new ArrayList<Object>();
		String sql = bySql(p.getSql(), p, binds, db);
		DBConnect conn = open(db);
		try {
			PreparedStatement ps = prepare(conn.getConnection(), sql, binds, null);
			ps.setMaxRows(1);
			ResultSet rs = ps.executeQuery();
			return rs.next() ? c.cast(column(rs, 1, c)) : null;
		} catch (SQLException e) {
			throw new DataAccessException("DAO oneRowColBySql ERROR! " + sql, e);
		} finally {
			conn.close();
		}
	}

	public <E> long count(Class<E> c, Params p, String db) {
		List<Object> binds = new ArrayList<Object>();
		String base = "SELECT COUNT(*) FROM " + table(c).name() + " WHERE 1=1";
		String sql = base + p.whereClause(binds, usable(p, false, base, 0, columns(table(c).name(), db), db));
		Params counting = new Params();
		counting.setSql(sql);
		counting.setValues(binds);
		Long n = oneRowColBySql(Long.class, counting, db);
		return n == null ? 0 : n;
	}

	public long count(Params p, String db) {
		return count(entityClass(), p, db);
	}

	// ---------------------------------------------------------------- writes

	/** Inserts (key made by the database when auto_increment) or, when the key is set and its row exists, updates. */
	public <E> String save(Class<E> c, E obj, String db) {
		Table t = table(c);
		Object key = keyValue(obj, t);
		if (key == null && t.auto_increment()) {
			return insert(c, obj, db, false);
		}
		if (key != null && updateByKey(c, obj, key, db) > 0) {
			return key.toString();
		}
		return insert(c, obj, db, true);
	}

	/** Always inserts; the key is left to the database when auto_increment, else taken from obj. */
	public <E> String add(Class<E> c, E obj, String db) {
		return insert(c, obj, db, !table(c).auto_increment());
	}

	/** UPDATE of every mapped column but the key, for the row whose key is id. */
	public <E> int update(Class<E> c, E obj, long id, String db) {
		return updateByKey(c, obj, id, db);
	}

	public int update(T obj, long id, String db) {
		return update(entityClass(), obj, id, db);
	}

	/** Runs any DML text; a blank text runs nothing and gives 0. */
	public int update(String sql, String db) {
		if (sql == null || sql.trim().length() == 0) {
			return 0;
		}
		return execute(sql, new ArrayList<Object>(), db);
	}

	/** DELETE FROM table WHERE 1=1 + where (which starts with AND, or is empty for every row). */
	public <E> int delete(Class<E> c, String where, String db) {
		return execute("DELETE FROM " + table(c).name() + " WHERE 1=1 " + (where == null ? "" : where),
				new ArrayList<Object>(), db);
	}

	public int delete(String where, String db) {
		return delete(entityClass(), where, db);
	}

	public <E> int delete(Class<E> c, Params p, String db) {
		List<Object> binds = new ArrayList<Object>();
		return execute("DELETE FROM " + table(c).name() + " WHERE 1=1" + p.whereClause(binds), binds, db);
	}

	// ---------------------------------------------------------------- statements

	/**
	 * The statement of list/get: the table (filtered and sorted by its own columns only), p.sql, or p.sql as a bare
	 * select list over the table (alias g). The text and its values serve this one read.
	 */
	private static String select(Class<?> c, Params p, List<Object> binds, String db) {
		String sql = p.getSql();
		String base;
		Set<String> own = null;
		if (sql == null || sql.trim().length() == 0) {
			own = columns(table(c).name(), db);
			base = "SELECT * FROM " + table(c).name() + " WHERE 1=1";
		} else {
			base = "SELECT * FROM (" + (FROM.matcher(sql).find() ? sql : sql + " FROM " + table(c).name() + " g")
					+ ") WHERE 1=1";
			addValues(p, binds);
		}
		return withTerms(base, p, binds, own, db);
	}

	/** sql (normally ending in WHERE 1=1) followed by the conditions, GROUP BY and ORDER BY of p. */
	private static String bySql(String sql, Params p, List<Object> binds, String db) {
		addValues(p, binds);
		return withTerms(sql, p, binds, null, db);
	}

	/**
	 * base followed by the terms of p that it can use: as callers reuse one Params across tables and statements, a
	 * term goes in where its field resolves (a plain name among columns, when given). p's text and values are spent.
	 */
	private static String withTerms(String base, Params p, List<Object> binds, Set<String> columns, String db) {
		p.setSql(null);
		p.setValues(null);
		int values = binds.size();
		return base + p.whereClause(binds, usable(p, false, base, values, columns, db)) + p.groupClause()
				+ p.orderClause(usable(p, true, base, values, columns, db));
	}

	private static Set<String> usable(Params p, boolean order, String base, int values, Set<String> columns, String db) {
		Set<String> usable = new HashSet<String>();
		for (String f : p.fields(order)) {
			String probe = base + (order ? " ORDER BY " + Params.orderTerm(f) : " AND " + f + " IS NULL");
			if (columns != null && PLAIN.matcher(f).matches() ? columns.contains(f) : resolves(probe, values, db)) {
				usable.add(f);
			}
		}
		return usable;
	}

	/**
	 * Whether sql (with that many ? markers) runs; with derived, whether it also runs as a derived table (its
	 * column names don't repeat). The answer is kept per statement shape: the given SQL writes values inline, and
	 * they don't change which names resolve.
	 */
	private static boolean resolves(String sql, int values, String db) {
		return resolves(sql, values, db, false);
	}

	private static boolean resolves(String sql, int values, String db, boolean derived) {
		String key = db + "|" + derived + "|" + LITERAL.matcher(sql).replaceAll("?");
		Boolean known = RESOLVES.get(key);
		if (known == null) {
			DBConnect conn = open(db);
			try {
				prepare(conn.getConnection(), derived ? "SELECT * FROM (" + sql + ") WHERE 1=0" : sql + " LIMIT 0",
						new ArrayList<Object>(Collections.nCopies(values, null)), null).executeQuery();
				known = true;
			} catch (SQLException e) {
				known = false;
			} finally {
				conn.close();
			}
			RESOLVES.put(key, known);
		}
		return known;
	}

	private static void addValues(Params p, List<Object> binds) {
		if (p.getValues() != null) {
			binds.addAll(p.getValues());
		}
	}

	private static String paged(String sql, Params p, List<Object> binds, String db) {
		if (p.getPage() < 1 || !p.isNeedpage()) {
			return sql;
		}
		long last = (long) p.getPage() * p.getPageSize();
		if (!resolves(sql, binds.size(), db, true) && resolves(sql, binds.size(), db)) {
			return sql + " LIMIT " + p.getPageSize() + " OFFSET " + (last - p.getPageSize());
		}
		return "SELECT * FROM (SELECT a.*, ROWNUM rn FROM (" + sql + ") a WHERE ROWNUM <= " + last + ") WHERE rn > "
				+ (last - p.getPageSize());
	}

	private static PreparedStatement prepare(Connection conn, String sql, List<Object> binds, String keyColumn)
			throws SQLException {
		sql = truncMonth(sql);
		binds = new ArrayList<Object>(binds);
		for (Matcher m = TABLE_FN.matcher(sql); m.find(); m = TABLE_FN.matcher(sql)) {
			int close = close(sql, m.end() - 1);
			String args = sql.substring(m.end(), close);
			int before = marks(sql.substring(0, m.start()));
			List<Object> callBinds = binds.subList(before, before + marks(args));
			prepare(conn, "CALL " + m.group(1) + m.group(2) + "." + m.group(3) + "(" + args + ")", callBinds, null)
					.execute();
			callBinds.clear();
			sql = sql.substring(0, m.start()) + m.group(1) + m.group(3) + sql.substring(sql.indexOf(')', close + 1) + 1);
		}
		PreparedStatement ps = keyColumn == null ? conn.prepareStatement(sql)
				: conn.prepareStatement(sql, new String[] { keyColumn });
		for (int i = 0; i < binds.size(); i++) {
			Object v = binds.get(i);
			ps.setObject(i + 1, v instanceof Date && !(v instanceof java.sql.Date) ? new Timestamp(((Date) v).getTime()) : v);
		}
		return ps;
	}

	/** Each trunc(x, 'MM') of sql as the first day of x's month; the one-argument trunc stays. */
	private static String truncMonth(String sql) {
		for (Matcher m = TRUNC.matcher(sql); m.find(); ) {
			int close = close(sql, m.end() - 1);
			String args = sql.substring(m.end(), close);
			int comma = args.lastIndexOf(',');
			if (comma > 0 && args.substring(comma + 1).trim().equalsIgnoreCase("'mm'")) {
				sql = sql.substring(0, m.start()) + "CAST(DATE_FORMAT(" + args.substring(0, comma) + ", '%Y-%m-01') AS DATE)"
						+ sql.substring(close + 1);
				m = TRUNC.matcher(sql);
			}
		}
		return sql;
	}

	/** The index of the parenthesis that closes the one at open, quoted text aside. */
	private static int close(String sql, int open) {
		int depth = 0;
		boolean quoted = false;
		for (int i = open; i < sql.length(); i++) {
			char ch = sql.charAt(i);
			if (ch == '\'') {
				quoted = !quoted;
			} else if (!quoted && ch == '(') {
				depth++;
			} else if (!quoted && ch == ')' && --depth == 0) {
				return i;
			}
		}
		return sql.length();
	}

	/** The number of ? markers of sql outside quoted text. */
	private static int marks(String sql) {
		return LITERAL.matcher(sql).replaceAll("").replaceAll("[^?]", "").length();
	}

	private static DBConnect open(String db) {
		DBConnect conn = new DBConnect();
		try {
			conn.init(db);
		} catch (SQLException e) {
			throw new DataAccessException("DAO connect ERROR! " + db, e);
		}
		return conn;
	}

	private static <E> List<E> query(Class<E> c, String sql, List<Object> binds, String db, int maxRows) {
		DBConnect conn = open(db);
		try {
			PreparedStatement ps = prepare(conn.getConnection(), sql, binds, null);
			ps.setMaxRows(maxRows);
			ResultSet rs = ps.executeQuery();
			ResultSetMetaData md = rs.getMetaData();
			Map<String, Field> fields = fields(c);
			Field[] target = new Field[md.getColumnCount() + 1];
			Set<String> labels = new HashSet<String>();
			for (int i = 1; i < target.length; i++) { // a repeated name maps its first column, as JDBC reads a label
				String label = md.getColumnLabel(i).toUpperCase();
				target[i] = labels.add(label) ? fields.get(label) : null;
			}
			List<E> rows = new ArrayList<E>();
			while (rs.next()) {
				E row = c.newInstance();
				for (int i = 1; i < target.length; i++) {
					if (target[i] != null) {
						Object v = column(rs, i, target[i].getType());
						if (v != null) {
							target[i].set(row, v);
						}
					}
				}
				rows.add(row);
			}
			return rows;
		} catch (SQLException e) {
			throw new DataAccessException("DAO query ERROR! " + sql, e);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("cannot map a row to " + c.getName(), e);
		} finally {
			conn.close();
		}
	}

	private static <E> E first(List<E> rows) {
		return rows.isEmpty() ? null : rows.get(0);
	}

	private static int execute(String sql, List<Object> binds, String db) {
		DBConnect conn = open(db);
		try {
			return prepare(conn.getConnection(), sql, binds, null).executeUpdate();
		} catch (SQLException e) {
			throw new DataAccessException("DAO update ERROR! " + sql, e);
		} finally {
			conn.close();
		}
	}

	private static <E> String insert(Class<E> c, E obj, String db, boolean withKey) {
		Table t = table(c);
		Map<String, Object> values = columnValues(c, obj, db);
		if (!withKey) {
			values.remove(t.id().toUpperCase());
		}
		StringBuilder names = new StringBuilder();
		StringBuilder marks = new StringBuilder();
		for (String column : values.keySet()) {
			names.append(names.length() == 0 ? "" : ",").append(column);
			marks.append(marks.length() == 0 ? "?" : ",?");
		}
		String sql = "INSERT INTO " + t.name() + " (" + names + ") VALUES (" + marks + ")";
		DBConnect conn = open(db);
		try {
			PreparedStatement ps = prepare(conn.getConnection(), sql, new ArrayList<Object>(values.values()),
					withKey ? null : t.id());
			ps.executeUpdate();
			if (withKey) {
				Object key = keyValue(obj, t);
				return key == null ? null : key.toString();
			}
			ResultSet rs = ps.getGeneratedKeys();
			String key = rs.next() ? rs.getString(1) : null;
			Field f = fields(c).get(t.id().toUpperCase());
			if (key != null && f != null) {
				f.set(obj, column(key, f.getType()));
			}
			return key;
		} catch (SQLException e) {
			throw new DataAccessException("DAO save ERROR! " + sql, e);
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		} finally {
			conn.close();
		}
	}

	private static <E> int updateByKey(Class<E> c, E obj, Object key, String db) {
		Table t = table(c);
		Map<String, Object> values = columnValues(c, obj, db);
		values.remove(t.id().toUpperCase());
		StringBuilder sets = new StringBuilder();
		for (String column : values.keySet()) {
			sets.append(sets.length() == 0 ? "" : ",").append(column).append("=?");
		}
		if (sets.length() == 0) { // an entity of its key alone: nothing to change, the row is matched
			sets.append(t.id()).append('=').append(t.id());
		}
		List<Object> binds = new ArrayList<Object>(values.values());
		binds.add(key);
		return execute("UPDATE " + t.name() + " SET " + sets + " WHERE " + t.id() + "=?", binds, db);
	}

	// ---------------------------------------------------------------- mapping

	@SuppressWarnings("unchecked")
	private Class<T> entityClass() {
		for (Class<?> k = getClass(); k != null; k = k.getSuperclass()) {
			Type s = k.getGenericSuperclass();
			if (s instanceof ParameterizedType && ((ParameterizedType) s).getRawType() == AbstractDao.class) {
				return (Class<T>) ((ParameterizedType) s).getActualTypeArguments()[0];
			}
		}
		throw new IllegalStateException(getClass().getName() + " names no entity type");
	}

	private static Table table(Class<?> c) {
		Table t = c.getAnnotation(Table.class);
		if (t == null) {
			throw new IllegalArgumentException(c.getName() + " has no @Table");
		}
		return t;
	}

	/** The non-static fields of simple type of c and its superclasses, by upper-case name (the nearest first). */
	private static Map<String, Field> fields(Class<?> c) {
		Map<String, Field> fields = FIELDS.get(c);
		if (fields == null) {
			fields = new LinkedHashMap<String, Field>();
			for (Class<?> k = c; k != null && k != Object.class; k = k.getSuperclass()) {
				for (Field f : k.getDeclaredFields()) {
					if (!Modifier.isStatic(f.getModifiers()) && simple(f.getType())
							&& !fields.containsKey(f.getName().toUpperCase())) {
						f.setAccessible(true);
						fields.put(f.getName().toUpperCase(), f);
					}
				}
			}
			FIELDS.put(c, fields);
		}
		return fields;
	}

	private static boolean simple(Class<?> type) {
		return type.isPrimitive() || type == String.class || Number.class.isAssignableFrom(type)
				|| type == Boolean.class || Date.class.isAssignableFrom(type);
	}

	/** The values of obj's fields that are real columns of its table, by upper-case column name. */
	private static Map<String, Object> columnValues(Class<?> c, Object obj, String db) {
		Set<String> columns = columns(table(c).name(), db);
		Map<String, Object> values = new LinkedHashMap<String, Object>();
		try {
			for (Map.Entry<String, Field> e : fields(c).entrySet()) {
				if (columns.contains(e.getKey())) {
					values.put(e.getKey(), e.getValue().get(obj));
				}
			}
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
		return values;
	}

	private static Set<String> columns(String table, String db) {
		String cacheKey = db + "|" + table.toUpperCase();
		Set<String> columns = COLUMNS.get(cacheKey);
		if (columns == null) {
			DBConnect conn = open(db);
			try {
				ResultSetMetaData md = conn.getConnection().prepareStatement("SELECT * FROM " + table + " WHERE 1=0")
						.executeQuery().getMetaData();
				columns = new HashSet<String>();
				for (int i = 1; i <= md.getColumnCount(); i++) {
					columns.add(md.getColumnLabel(i).toUpperCase());
				}
				COLUMNS.put(cacheKey, columns);
			} catch (SQLException e) {
				throw new DataAccessException("DAO columns ERROR! " + table, e);
			} finally {
				conn.close();
			}
		}
		return columns;
	}

	/** The key of obj, or null when its key field is missing, 0 or blank. */
	private static Object keyValue(Object obj, Table t) {
		Field f = fields(obj.getClass()).get(t.id().toUpperCase());
		try {
			Object key = f == null ? null : f.get(obj);
			if (key instanceof Number && ((Number) key).longValue() == 0 || key != null && key.toString().trim().isEmpty()) {
				return null;
			}
			return key;
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
	}

	/** Column i of the current row as type; null for SQL NULL. */
	private static Object column(ResultSet rs, int i, Class<?> type) throws SQLException {
		if (type == String.class) {
			return rs.getString(i);
		}
		if (Date.class.isAssignableFrom(type)) {
			Timestamp ts = rs.getTimestamp(i);
			return ts == null ? null : new Date(ts.getTime());
		}
		return column(rs.getObject(i), type);
	}

	/** A number, boolean or number text as the numeric or boolean type. */
	private static Object column(Object v, Class<?> type) {
		if (v == null || v.toString().trim().isEmpty()) {
			return null;
		}
		if (type == String.class) {
			return v.toString();
		}
		BigDecimal n = v instanceof Boolean ? ((Boolean) v ? BigDecimal.ONE : BigDecimal.ZERO)
				: new BigDecimal(v.toString().trim());
		if (type == int.class || type == Integer.class) {
			return n.intValue();
		} else if (type == long.class || type == Long.class) {
			return n.longValue();
		} else if (type == double.class || type == Double.class) {
			return n.doubleValue();
		} else if (type == float.class || type == Float.class) {
			return n.floatValue();
		} else if (type == short.class || type == Short.class) {
			return n.shortValue();
		} else if (type == boolean.class || type == Boolean.class) {
			return n.signum() != 0;
		} else if (type == BigDecimal.class) {
			return n;
		}
		throw new IllegalArgumentException("cannot map a column to " + type.getName());
	}
}
