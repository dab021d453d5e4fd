package professor.common.util;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Replacement of the in-house framework, written from the project's calls: a query description (conditions,
 * GROUP BY and ORDER BY terms, an optional SQL text with its bind values, and paging) handed down to the DAOs.
 * <p>
 * Condition codes of {@link #add}: 0 ORDER BY field v, 1 =, 2 &lt;&gt;, 3 &gt;, 4 &gt;=, 5 &lt;, 6 &lt;=, 7 LIKE,
 * 8 IN (comma list), 9 NOT IN (comma list), 10 IS NULL, 11 IS NOT NULL, 12 BETWEEN ("a,b"), 13 GROUP BY field.
 * Adding a term again replaces the earlier one in place: WHERE terms are keyed by field and by bound (lower for
 * 3/4, upper for 5/6, none for the others), ORDER BY and GROUP BY terms by field.
 */
public class Params implements Serializable {
	private static final long serialVersionUID = 1L;
	private static final int DEFAULT_PAGE_SIZE = 10;

	private int page = 1;
	private int pageSize = DEFAULT_PAGE_SIZE;
	private boolean needpage = true;
	private String sql;
	private List<Object> values;
	private final List<Term> where = new ArrayList<Term>();
	private final List<Term> group = new ArrayList<Term>();
	private final List<Term> order = new ArrayList<Term>();

	private static class Term implements Serializable {
		private static final long serialVersionUID = 1L;
		final String key;
		final String field;
		final int code;
		final String value;

		Term(String key, String field, int code, String value) {
			this.key = key;
			this.field = field;
			this.code = code;
			this.value = value;
		}
	}

	public void add(String field, int code, String value) {
		List<Term> terms = code == 0 ? order : code == 13 ? group : where;
		String key = field + (code == 3 || code == 4 ? "#lo" : code == 5 || code == 6 ? "#hi" : "");
		Term term = new Term(key, field, code, value);
		for (int i = 0; i < terms.size(); i++) {
			if (terms.get(i).key.equals(key)) {
				terms.set(i, term);
				return;
			}
		}
		terms.add(term);
	}

	/** Removes every term, the SQL text and its values, and restores the default paging. */
	public void clear() {
		where.clear();
		group.clear();
		order.clear();
		sql = null;
		values = null;
		page = 1;
		pageSize = DEFAULT_PAGE_SIZE;
		needpage = true;
	}

	/**
	 * The WHERE terms as " AND c1 AND c2 ..." ("" when there are none). With binds, values become ? markers and
	 * are appended to binds in order; without, they are written inline (for logs).
	 */
	public String whereClause(List<Object> binds) {
		return whereClause(binds, null);
	}

	/**
	 * As whereClause(binds), with only the terms whose field (upper case) is among fields (null keeps them all):
	 * callers reuse one Params for lookups on several tables and statements, and each takes the terms it can use.
	 */
	public String whereClause(List<Object> binds, Set<String> fields) {
		StringBuilder sb = new StringBuilder();
		for (Term t : where) {
			if (!kept(t, fields)) {
				continue;
			}
			sb.append(" AND ").append(t.field);
			switch (t.code) {
			case 1: sb.append(" = ").append(bind(t.value, binds)); break;
			case 2: sb.append(" <> ").append(bind(t.value, binds)); break;
			case 3: sb.append(" > ").append(bind(t.value, binds)); break;
			case 4: sb.append(" >= ").append(bind(t.value, binds)); break;
			case 5: sb.append(" < ").append(bind(t.value, binds)); break;
			case 6: sb.append(" <= ").append(bind(t.value, binds)); break;
			case 7: sb.append(" LIKE ").append(bind(t.value, binds)); break;
			case 8: sb.append(" IN (").append(bindList(t.value, binds)).append(')'); break;
			case 9: sb.append(" NOT IN (").append(bindList(t.value, binds)).append(')'); break;
			case 10: sb.append(" IS NULL"); break;
			case 11: sb.append(" IS NOT NULL"); break;
			case 12:
				String[] range = t.value == null ? new String[0] : t.value.split(",", 2);
				sb.append(" BETWEEN ").append(bind(range.length > 0 ? range[0].trim() : null, binds));
				sb.append(" AND ").append(bind(range.length > 1 ? range[1].trim() : null, binds));
				break;
			default: throw new IllegalArgumentException("unknown condition code " + t.code + " for " + t.field);
			}
		}
		return sb.toString();
	}

	/** " GROUP BY f1, f2" or "". */
	public String groupClause() {
		StringBuilder sb = new StringBuilder();
		for (Term t : group) {
			sb.append(sb.length() == 0 ? " GROUP BY " : ", ").append(t.field);
		}
		return sb.toString();
	}

	/** " ORDER BY f1 v1, f2 v2" or "". */
	public String orderClause() {
		return orderClause(null);
	}

	public String orderClause(Set<String> fields) {
		StringBuilder sb = new StringBuilder();
		for (Term t : order) {
			if (!kept(t, fields)) {
				continue;
			}
			sb.append(sb.length() == 0 ? " ORDER BY " : ", ").append(orderTerm(t.field));
			if (t.value != null && t.value.trim().length() > 0) {
				sb.append(' ').append(t.value.trim());
			}
		}
		return sb.toString();
	}

	private static boolean kept(Term t, Set<String> fields) {
		return fields == null || fields.contains(t.field.toUpperCase());
	}

	/** The fields (upper case) of the WHERE terms, or with order of the ORDER BY terms. */
	public Set<String> fields(boolean order) {
		Set<String> fields = new HashSet<String>();
		for (Term t : order ? this.order : where) {
			fields.add(t.field.toUpperCase());
		}
		return fields;
	}

	/** An ORDER BY field in MariaDB's words: DESC already puts NULLs last. */
	public static String orderTerm(String field) {
		return field.replaceAll("(?i)\\s+desc\\s+nulls\\s+last", " DESC");
	}

	/** The generated condition with its values inline, for logs. */
	public String getCondition() {
		return whereClause(null) + groupClause() + orderClause();
	}

	private static String bind(String value, List<Object> binds) {
		if (binds != null) {
			binds.add(value);
			return "?";
		}
		return value == null ? "NULL" : "'" + value.replace("'", "''") + "'";
	}

	/** The comma list of an IN term; items are trimmed and empty ones skipped. An empty list matches nothing. */
	private static String bindList(String value, List<Object> binds) {
		StringBuilder sb = new StringBuilder();
		for (String item : value == null ? new String[0] : value.split(",")) {
			if (item.trim().length() > 0) {
				sb.append(sb.length() == 0 ? "" : ",").append(bind(item.trim(), binds));
			}
		}
		return sb.length() == 0 ? "NULL" : sb.toString();
	}

	public int getPage() {
		return page;
	}

	public void setPage(int page) {
		this.page = page;
	}

	public int getPageSize() {
		return pageSize;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}

	public boolean isNeedpage() {
		return needpage;
	}

	public void setNeedpage(boolean needpage) {
		this.needpage = needpage;
	}

	public String getSql() {
		return sql;
	}

	public void setSql(String sql) {
		this.sql = sql;
	}

	public List<Object> getValues() {
		return values;
	}

	public void setValues(List<Object> values) {
		this.values = values;
	}
}
