/*
 * Declares one JD call: trading a shop's authorization code and redirect URI for a token, wrapped
 * in a Returned.
 */
package com.dalvetec.core.inf.jd;

import com.privevel.model.entity.TableTypeList;

import professor.utils.bean.Returned;

public interface IAuthDao {
    Returned jd_auth_token_get(TableTypeList platformShop, String code, String redirect_uri);
}
