/*
 * Declares the same five operations for CustomPlay, Cuspic and CuspicItems: list by Params
 * returning Result, get by Params, edit returning long, save returning String, and delete by long
 * id returning int.
 */
package com.privevel.model.service;

import com.privevel.model.entity.Cuspic;
import com.privevel.model.entity.CuspicItems;
import com.privevel.model.entity.CustomPlay;

import professor.common.util.Params;
import professor.common.util.Result;

public interface ICustomService {
    Result customPlay_list(Params params);
    CustomPlay customPlay_get(Params params);
    long customPlay_edit(CustomPlay customPlay);
    String customPlay_save(CustomPlay customPlay);
    int customPlay_del(long id);
    
    Result cuspic_list(Params params);
    Cuspic cuspic_get(Params params);
    long cuspic_edit(Cuspic cuspic);
    String cuspic_save(Cuspic cuspic);
    int cuspic_del(long id);
    
    Result cuspicItems_list(Params params);
    CuspicItems cuspicItems_get(Params params);
    long cuspicItems_edit(CuspicItems cuspicItems);
    String cuspicItems_save(CuspicItems cuspicItems);
    int cuspicItems_del(long id);
}
