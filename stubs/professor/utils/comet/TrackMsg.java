package professor.utils.comet;

import java.io.Serializable;
import java.util.List;

/**
 * Replacement of the in-house framework, written from the project's calls: one progress or error message
 * of a long-running job, with its two flags and the time it was made.
 */
public class TrackMsg implements Serializable {

	private static final long serialVersionUID = 1L;

	private final boolean flag;
	private final boolean flag2;
	private final String msg;
	private final long time = System.currentTimeMillis();

	public TrackMsg(boolean flag, String msg) {
		this(flag, false, msg);
	}

	public TrackMsg(boolean flag, boolean flag2, String msg) {
		this.flag = flag;
		this.flag2 = flag2;
		this.msg = msg;
	}

	/** Progress: "title listName index+1/size". */
	public TrackMsg(List<?> list, int index, String title, String listName) {
		this(false, false, title + " " + listName + " " + (index + 1) + "/" + (list == null ? 0 : list.size()));
	}

	@Override
	public String toString() {
		return "[" + new java.sql.Timestamp(time) + "] " + flag + "," + flag2 + " " + msg;
	}
}
