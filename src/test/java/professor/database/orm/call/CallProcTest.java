/*
 * Builds one package procedure and one bare procedure on egdb in class setup and calls them
 * through CallProc.executeProcedure. That call takes IN values by parameter name in a map and
 * returns the OUT values, the inputs and the call text under "sql". run and rows each open and
 * close their own DBConnect. The second test passes a DBConnect opened with false as the third
 * init argument, where rollback discards the procedure's insert and a plain close keeps it.
 */
package professor.database.orm.call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.sql.CallableStatement;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.HashMap;
import java.util.Map;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import professor.database.pool.DBConnect;

/** Procedure calls by parameter name, OUT values and the transaction of a DBConnect, on the local MariaDB. */
public class CallProcTest {
	private static final String DB = "egdb";

	/**
	 * All statements share one connection, closed in finally even when one fails.
	 */
	private static void run(String... sqls) throws SQLException {
		DBConnect db = new DBConnect();
		try {
			db.init(DB);
			Statement st = db.getConnection().createStatement();
			for (String sql : sqls) {
				st.execute(sql);
			}
			st.close();
		} finally {
			db.close();
		}
	}

	/**
	 * Each p_calc call inserts one log row, so this count shows whether a call was kept.
	 */
	private static long rows() throws SQLException {
		DBConnect db = new DBConnect();
		try {
			db.init(DB);
			Statement st = db.getConnection().createStatement();
			java.sql.ResultSet rs = st.executeQuery("SELECT COUNT(*) FROM zz_fwtest_log");
			rs.next();
			return rs.getLong(1);
		} finally {
			db.close();
		}
	}

	@BeforeClass
	public static void create() throws SQLException {
		// p_calc logs PI_B, sets PO_RESULT to PI_A + 1 and PO_MESSAGE to "got " plus PI_B or
		// "nothing"; zz_fwtest_proc doubles P_X.
		run("CREATE OR REPLACE TABLE zz_fwtest_log (name VARCHAR(40))",
				"CREATE OR REPLACE PACKAGE zz_fwtest_pkg AS\n"
						+ "  PROCEDURE p_calc(PI_A IN NUMBER, PI_B IN VARCHAR2, PO_RESULT OUT NUMBER, PO_MESSAGE OUT VARCHAR2);\n"
						+ "END;",
				"CREATE OR REPLACE PACKAGE BODY zz_fwtest_pkg AS\n"
						+ "  PROCEDURE p_calc(PI_A IN NUMBER, PI_B IN VARCHAR2, PO_RESULT OUT NUMBER, PO_MESSAGE OUT VARCHAR2) AS\n"
						+ "  BEGIN\n    INSERT INTO zz_fwtest_log VALUES (PI_B);\n"
						+ "    PO_RESULT := PI_A + 1;\n    PO_MESSAGE := 'got ' || NVL(PI_B, 'nothing');\n  END;\nEND;",
				"CREATE OR REPLACE PROCEDURE zz_fwtest_proc(P_X IN INT, P_ERRNO OUT INT) AS\nBEGIN\n  P_ERRNO := P_X * 2;\nEND;");
	}

	@AfterClass
	public static void drop() throws SQLException {
		run("DROP PACKAGE zz_fwtest_pkg", "DROP PROCEDURE zz_fwtest_proc", "DROP TABLE zz_fwtest_log");
	}

	@Test
	public void packageAndBareProcedureByName() throws SQLException {
		Map<String, Object> in = new HashMap<String, Object>();
		// PI_B is put before PI_A, yet the call text lists 41 before x, in the declared order,
		// with the OUT parameters by name.
		in.put("PI_B", "x");
		in.put("PI_A", 41);
		Map<String, Object> out = CallProc.executeProcedure(in, "SFEG", "ZZ_FWTEST_PKG.P_CALC", DB);
		assertEquals("42", out.get("PO_RESULT") + "");
		assertEquals("got x", out.get("PO_MESSAGE"));
		assertEquals("x", out.get("PI_B"));
		assertEquals("{call SFEG.ZZ_FWTEST_PKG.P_CALC('41','x',PO_RESULT,PO_MESSAGE)}", out.get("sql"));

		// An empty PI_B yields "got nothing", so it reached NVL as null.
		in.put("PI_B", "");
		assertEquals("got nothing", CallProc.executeProcedure(in, "SFEG", "ZZ_FWTEST_PKG.P_CALC", DB).get("PO_MESSAGE"));

		Map<String, Object> bare = new HashMap<String, Object>();
		// Lower-case schema and name, with P_X given as text: 21 doubled gives 42.
		bare.put("P_X", "21");
		assertEquals("42", CallProc.executeProcedure(bare, "sfeg", "zz_fwtest_proc", DB).get("P_ERRNO") + "");
	}

	@Test
	public void dbConnectCommitsOnCloseUnlessRolledBackAndNamesCallParameters() throws Exception {
		long before = rows();
		Map<String, Object> in = new HashMap<String, Object>();
		in.put("PI_A", 1);
		in.put("PI_B", "tx");
		DBConnect conn = new DBConnect();
		// With false as the third argument, the rollback undoes the row p_calc inserted, and the
		// count equals before.
		conn.init(null, DB, false);
		CallProc.executeProcedure(in, "SFEG", "ZZ_FWTEST_PKG.P_CALC", conn);
		conn.rollback();
		conn.close();
		assertEquals(before, rows());

		conn = new DBConnect();
		conn.init(null, DB, false);
		// Parameters are set by name in another order than declared; 6+1 reads as text starting
		// with 7, and closing without rollback keeps the row.
		CallableStatement cs = conn.prepareCall("{call SFEG.ZZ_FWTEST_PKG.P_CALC(?,?,?,?)}");
		cs.setString("PI_B", "named");
		cs.setInt("PI_A", 6);
		cs.registerOutParameter("PO_RESULT", Types.VARCHAR);
		cs.registerOutParameter("PO_MESSAGE", Types.VARCHAR);
		cs.execute();
		assertEquals("got named", cs.getString("PO_MESSAGE"));
		assertTrue(cs.getString("PO_RESULT").startsWith("7"));
		conn.close();
		assertEquals(before + 1, rows());
	}
}
