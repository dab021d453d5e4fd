package testsupport;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import professor.database.pool.DBConnect;

/** Rows that tests set up, read back and remove, on a database alias. */
public class Db {
	public static final String RMSDB = "rmsdb";

	/** Runs the statements on the database alias; returns the first column of the last query's first row. */
	public static String sql(String alias, String... sqls) throws SQLException {
		DBConnect db = new DBConnect();
		try {
			db.init(alias);
			Statement st = db.getConnection().createStatement();
			String value = null;
			for (String sql : sqls) {
				if (st.execute(sql)) {
					ResultSet rs = st.getResultSet();
					value = rs.next() ? rs.getString(1) : null;
				}
			}
			return value;
		} finally {
			db.close();
		}
	}

	/** Runs one statement with its ? values on the database alias; the first column of a query's first row, else null. */
	public static Object run(String alias, String sql, Object... values) throws SQLException {
		DBConnect db = new DBConnect();
		try {
			db.init(alias);
			PreparedStatement ps = db.prepareStatement(sql);
			for (int i = 0; i < values.length; i++) {
				ps.setObject(i + 1, values[i]);
			}
			if (!ps.execute()) {
				return null;
			}
			ResultSet rs = ps.getResultSet();
			return rs.next() ? rs.getObject(1) : null;
		} finally {
			db.close();
		}
	}
}
