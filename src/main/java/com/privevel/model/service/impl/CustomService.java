/*
 * Custom play records, cuspic records and their items are each managed through a CustomDao, with
 * every method a direct pass-through. Each type has the same five operations: list and get by
 * Params, save returning a String, edit returning a long and delete by id returning an int.
 */
package com.privevel.model.service.impl;

import com.privevel.model.dao.ICustomDao;
import com.privevel.model.dao.impl.CustomDao;
import com.privevel.model.entity.Cuspic;
import com.privevel.model.entity.CuspicItems;
import com.privevel.model.entity.CustomPlay;
import com.privevel.model.service.ICustomService;

import professor.common.util.Params;
import professor.common.util.Result;

public class CustomService implements ICustomService {
    /**
     * A CustomDao built once per service instance and used by all fifteen methods.
     */
    private ICustomDao dao = new CustomDao();



    @Override
    public Result customPlay_list(Params params) {

        return dao.customPlay_list(params);
    }

    @Override
    public int customPlay_del(long id) {
        return dao.customPlay_del(id);
    }

    @Override
    public long customPlay_edit(CustomPlay customPlay) {
        return dao.customPlay_edit(customPlay);
    }

    @Override
    public CustomPlay customPlay_get(Params params) {
        return dao.customPlay_get(params);
    }

    @Override
    public String customPlay_save(CustomPlay customPlay) {
        return dao.customPlay_save(customPlay);
    }

    /**
     * Items are deleted by their own id; deleting a cuspic record does not call this method here.
     */
    @Override
    public int cuspicItems_del(long id) {
        return dao.cuspicItems_del(id);
    }
    @Override
    public long cuspicItems_edit(CuspicItems cuspicItems) {
        return dao.cuspicItems_edit(cuspicItems);
    }

    @Override
    public CuspicItems cuspicItems_get(Params params) {
        return dao.cuspicItems_get(params);
    }

    @Override
    public Result cuspicItems_list(Params params) {
        return dao.cuspicItems_list(params);
    }
    @Override
    public String cuspicItems_save(CuspicItems cuspicItems) {
        return dao.cuspicItems_save(cuspicItems);
    }
    /**
     * The cuspic methods follow the same return-type pattern as the item methods above.
     */
    @Override
    public int cuspic_del(long id) {
        return dao.cuspic_del(id);
    }

    @Override
    public long cuspic_edit(Cuspic cuspic) {
        return dao.cuspic_edit(cuspic);
    }
    @Override
    public Cuspic cuspic_get(Params params){
        return dao.cuspic_get(params);
    }
    @Override
    public Result cuspic_list(Params params){
        return dao.cuspic_list(params);
    }
    @Override
    public String cuspic_save(Cuspic cuspic){
        return dao.cuspic_save(cuspic);
    }



}
