package testsupport;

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
}
