package professor.cfg4u.instance;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

import professor.common.exception.DataAccessException;
import professor.database.pool.DBConnect;
import professor.utils.config.ConfigDeal;

/**
 * Replacement of the in-house framework, written from the project's calls: the remote configuration, i.e.
 * the rows of table cfg_param_config (keyd, valued, name) in database egdb. valued holds a JSON object;
 * getValuedByKeyd picks one member of it. The rows are loaded on first use and again by reload().
 */
public class ConstInstance {
	private static Map<String, String> values;

	/** Member sub of the row keyd's value, as text (an object member comes back as its JSON text); or null. */
	public static String getValuedByKeyd(String keyd, String sub) {
		Map<String, String> rows;
		synchronized (ConstInstance.class) {
			if (values == null) {
				reload();
			}
			rows = values;
		}
		return ConfigDeal.getConfig(sub, rows.get(keyd));
	}

	/** (Re)reads every row of cfg_param_config. */
	public static synchronized void reload() {
		Map<String, String> rows = new HashMap<String, String>();
		DBConnect db = new DBConnect();
		try {
			db.init("egdb");
			PreparedStatement ps = db.prepareStatement("SELECT keyd, valued FROM cfg_param_config");
			ResultSet rs = ps.executeQuery();
			while (rs.next()) {
				rows.put(rs.getString(1), rs.getString(2));
			}
		} catch (SQLException e) {
			throw new DataAccessException("cfg_param_config ERROR!", e);
		} finally {
			db.close();
		}
		values = rows;
	}
}
