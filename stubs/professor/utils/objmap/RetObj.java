package professor.utils.objmap;

import java.io.Serializable;
import java.util.Map;

/**
 * Replacement of the in-house framework, written from the project's calls: the result of the controllers,
 * a success flag and the named values.
 */
public class RetObj implements Serializable {

	private static final long serialVersionUID = 1L;

	private final boolean success;
	private final Map<String, Object> map;

	public RetObj(boolean success, Map<String, Object> map) {
		this.success = success;
		this.map = map;
	}

	public boolean isSuccess() {
		return success;
	}

	public Map<String, Object> getMap() {
		return map;
	}
}
