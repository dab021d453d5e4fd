/*
 * Data access for CustomPlay, Cuspic and CuspicItems records, each with the same five operations.
 * List and get take Params, save returns a String, edit returns a long, and delete takes a long id
 * and returns an int.
 */
package com.privevel.model.dao;

import com.privevel.model.entity.Cuspic;
import com.privevel.model.entity.CuspicItems;
import com.privevel.model.entity.CustomPlay;

import professor.common.util.Params;
import professor.common.util.Result;

/**
 * Does not extend the generic Dao, so it names no entity or key type.
 */
public interface ICustomDao {

	public Result customPlay_list(Params params);

	public CustomPlay customPlay_get(Params params);

	public long customPlay_edit(CustomPlay customPlay);

	public String customPlay_save(CustomPlay customPlay);

	public int customPlay_del(long id);

	public Result cuspic_list(Params params);

	public Cuspic cuspic_get(Params params);

	public long cuspic_edit(Cuspic cuspic);

	public String cuspic_save(Cuspic cuspic);

	public int cuspic_del(long id);

	public Result cuspicItems_list(Params params);

	public CuspicItems cuspicItems_get(Params params);

	public long cuspicItems_edit(CuspicItems cuspicItems);

	public String cuspicItems_save(CuspicItems cuspicItems);

	public int cuspicItems_del(long id);

}
