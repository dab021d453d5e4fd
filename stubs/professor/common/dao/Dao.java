package professor.common.dao;

import java.io.Serializable;

/**
 * Replacement of the in-house framework, written from the project's calls: the marker type of a DAO of
 * entity T with key PK; the members live in professor.common.dao.impl.AbstractDao.
 */
public interface Dao<T, PK extends Serializable> {
}
