package com.privevel.model.entity;

import professor.database.orm.anotation.Table;

/**
 * The texts of a goods match: the members of GoodsTxt, keyed by the match id, in a table of its
 * own.
 */
@Table(name = "goods_match_txt", auto_increment = false)
public class GoodsMatchTxt extends GoodsTxt {
	private static final long serialVersionUID = 1L;
	public static String TB = "goods_match_txt";
}
