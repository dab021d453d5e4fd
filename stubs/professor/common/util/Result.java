package professor.common.util;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Replacement of the in-house framework, written from the project's calls: the rows a DAO lists.
 */
@SuppressWarnings("rawtypes")
public class Result implements Serializable {
	private static final long serialVersionUID = 1L;

	private List list;

	public Result() {
		this(new ArrayList());
	}

	public Result(List list) {
		this.list = list;
	}

	public List getList() {
		return list;
	}

	public void setList(List list) {
		this.list = list;
	}

	public int getListSize() {
		return list == null ? 0 : list.size();
	}
}
