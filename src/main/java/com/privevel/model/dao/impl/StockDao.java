/*
 * Reads and writes stock records, store shelves and the goods placed on them, Taobao shop settings
 * and stock-form statistics by building SQL and handing it to the inherited AbstractDao helpers.
 * Local tables go to the egdb database; availability views and NSFDATA stored functions go to
 * rmsdb. Caller values reach the SQL either as ? bind values set on Params, or through
 * quoteLiteral, isColumnName and isNumber before being concatenated. getStockDiff first fetches or
 * creates the local stock row through the stock service, then queries rmsdb. deleteShelf removes a
 * shelf's goods before the shelf itself.
 */
package com.privevel.model.dao.impl;

import com.privevel.consts.SysConsts;
import com.privevel.model.dao.IStockDao;
import com.privevel.model.entity.Goods;
import com.privevel.model.entity.GoodsProps;
import com.privevel.model.entity.GoodsSpeci;
import com.privevel.model.entity.Stock;
import com.privevel.model.entity.StockFormStat;
import com.privevel.model.entity.StoreShelf;
import com.privevel.model.entity.StoreShelfGoods;
import com.privevel.model.entity.TaobaoShop;
import com.privevel.model.entity.alio2o.VALISTOCK;
import com.privevel.model.service.IStockService;
import com.privevel.spring.ZDirectServiceManager;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import professor.common.dao.impl.AbstractDao;
import professor.common.func.CheckFunc;
import professor.common.util.DTUtil;
import professor.common.util.Params;
import professor.common.util.Result;
import professor.utils.lang.StringUtil;

public class StockDao extends AbstractDao<Stock, Long> implements IStockDao {
    /**
     * Accepts a plain identifier: a letter or underscore, then letters, digits or underscores. For
     * example "safe_num" matches, while "num=1" or "a b" does not.
     */
    private static final Pattern COLUMN_NAME = Pattern.compile("[A-Za-z_][A-Za-z0-9_]*");

    /**
     * Null is rejected. Callers use this check before splicing a name into SQL as a column
     * (updateStock, updateTBShop) or into an order by clause.
     */
    private static boolean isColumnName(String name) {
        return name != null && COLUMN_NAME.matcher(name).matches();
    }

    /**
     * Trims, then lets BigDecimal decide. For example " 5 " and "-3.5" pass, while "abc" fails.
     * Only NumberFormatException is caught, so callers check CheckFunc.isStr before calling.
     */
    private static boolean isNumber(String value) {
        try {
            new BigDecimal(value.trim());
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Escapes backslashes, then doubles single quotes, then wraps the result in quotes. For
     * example O'Neil becomes 'O''Neil' and a\b becomes 'a\\b'.
     */
    private static String quoteLiteral(String value) {
        return "'" + value.replace("\\", "\\\\").replace("'", "''") + "'";
    }

    @Override
    public Stock getStock(Params params) {
        return get(params, SysConsts.E_DB_Name.e_db_egdb.value());
    }

    @Override
    public Result stocklist(Params params) {
        return list(Stock.class, params, SysConsts.E_DB_Name.e_db_egdb.value());
    }

    @Override
    public long editStock(Stock stock) {
        // Updates the row whose key is stock.getId().
        return update(stock, stock.getId(), SysConsts.E_DB_Name.e_db_egdb.value());
    }

    /**
     * Clears in_use on every in-use row whose edit_time is below the value DTUtil.getTodayLongTime
     * returns. The return value is the result of the inherited update.
     */
    @Override
    public long editStockByUse() {
        String sql = "update " + Stock.TB + " set in_use=0 where in_use=1 and edit_time<"
                + DTUtil.getTodayLongTime();
        return update(sql, SysConsts.E_DB_Name.e_db_egdb.value());
    }

    @Override
    public String saveStock(Stock stock) {
        return save(Stock.class, stock, SysConsts.E_DB_Name.e_db_egdb.value());
    }

    @Override
    public int delStock(String goods_sn, String barcode, long update_time) {

        // Each filter begins with " and " and is added only when given. With empty goods_sn and
        // barcode and a zero update_time, the condition string is empty, and the rows removed then
        // depend on the inherited delete.
        StringBuffer sql = new StringBuffer();
        if (CheckFunc.isStr(goods_sn)) {
            sql.append(" and goods_sn=" + quoteLiteral(goods_sn));
        }
        if (CheckFunc.isStr(barcode)) {
            sql.append(" and barcode=" + quoteLiteral(barcode));
        }
        if (update_time != 0) {
            sql.append(" and edit_time<" + update_time);
        }
        return delete(sql.toString(), SysConsts.E_DB_Name.e_db_egdb.value());
    }

    @Override
    public Result o2oSkulist(Params params) {
        StringBuffer sql = new StringBuffer();
        // Columns are aliased to Stock properties so the rows map to Stock objects; salable amount
        // becomes o2o_num. The "where 1=1" lets further " and ..." conditions follow.
        sql.append("select BARCODE barcode,salablestockamount o2o_num,GOO_ID goods_sn from nsfdata.v_netcropsalablestockitem where 1=1");
        params.setSql(sql.toString());
        return listBySql(Stock.class, params, SysConsts.E_DB_Name.e_db_rmsdb.value());
    }

    @Override
    public Result gzwSkulist(Params params) {
        StringBuffer sql = new StringBuffer();
        // Same shape as o2oSkulist, but it reads the jd availability view and maps the amount to
        // gzw_num.
        sql.append("select BARCODE barcode,salablestockamount gzw_num,GOO_ID goods_sn from nsfdata.v_netsalablestockgoodsid_jd where 1=1");
        params.setSql(sql.toString());
        return listBySql(Stock.class, params, SysConsts.E_DB_Name.e_db_rmsdb.value());
    }

    @Override
    public int getO2oSku(String tableType, String code) {
        Params params = new Params();
        List<Object> values = new ArrayList<Object>();
        values.add(tableType);
        values.add(code);
        String sql = "";
        // The code's length picks the stored function. For example "12345678" (8 chars) uses
        // GETSTOCKITEM and "123456" (6 chars) uses GETSTOCK. Both receive tableType and code as
        // bind values. Any other length leaves sql empty.
        if (CheckFunc.isStr(code) && code.length() == 8) {
            sql = "select NSFDATA.SF_NETSALE_OUT.GETSTOCKITEM(?,?) o2o_num from dual";
        } else if (CheckFunc.isStr(code) && code.length() == 6) {
            sql = "select NSFDATA.SF_NETSALE_OUT.GETSTOCK(?,?) o2o_num from dual";
        }
        params.setSql(sql);
        params.setValues(values);
        // The single-column result is cast to Stock, and its o2o_num becomes the return value.
        final Stock stock = (Stock) getBySql(sql, params, SysConsts.E_DB_Name.e_db_rmsdb.value());
        return stock.getO2o_num();
    }

    @Override
    public Result gzwStockOldlist(Params params) {
        StringBuffer sql = new StringBuffer();
        // Same mapping as gzwSkulist, read from the older GZW stock view.
        sql.append("select BARCODE barcode,salablestockamount gzw_num,GOO_ID goods_sn from NSFDATA.V_GZWSTOCK_OLD where 1=1");
        params.setSql(sql.toString());
        return listBySql(Stock.class, params, SysConsts.E_DB_Name.e_db_rmsdb.value());
    }

    @Override
    public String getStockDiff(String tableType, String barcode, int quantity) {
        try {
            String quantity_finalQuantity = "ERROR";
            Params params = new Params();
            String sql = "";
            IStockService stockService = ZDirectServiceManager.getStockService();
            // 取stock
            params.add("barcode", 1, barcode);
            Stock stock = ZDirectServiceManager.getStockService()
                    .getStock(params);
            // Unknown barcode: a default row is saved with goods_sn taken from the first 6
            // characters, percent 100, safe_num 0, type 1 and percent_type 1. A barcode shorter
            // than 6 characters throws here, and the catch turns that into "ERROR".
            if (stock == null) {
                stock = new Stock();
                stock.setGoods_sn(barcode.substring(0, 6));
                stock.setBarcode(barcode);
                stock.setPercent(100);
                stock.setSafe_num(0);
                stock.setType(1);
                stock.setPercent_type(1);
                stock.setAdd_time(DTUtil.getNowLongTime());
                stockService.saveStock(stock);
            }
            if (stock.getType() == 3) { // 不能同步
                return "ERROR";
            } else {
                // A 6-character barcode calls GETSTOCKDIFF and an 8-character one calls
                // GETSTOCKITEMDIFF. Both receive tableType, barcode and quantity in that order.
                // For other lengths sql stays empty.
                if (barcode.length() == 6) { // SKU(款号)
                    sql = "select NSFDATA.SF_NETSALE_OUT.GETSTOCKDIFF(?,?,?) quantity_finalQuantity from dual";
                } else if (barcode.length() == 8) { // 条码
                    sql = "select NSFDATA.SF_NETSALE_OUT.GETSTOCKITEMDIFF(?,?,?) quantity_finalQuantity from dual";
                }
                List<Object> list = new ArrayList<Object>();
                list.add(tableType);
                list.add(barcode);
                list.add(quantity);
                params.setValues(list);
                params.setSql(sql);
                final VALISTOCK vALISTOCK = (VALISTOCK) getBySql(
                        VALISTOCK.class, params,
                        SysConsts.E_DB_Name.e_db_rmsdb.value());
                quantity_finalQuantity = vALISTOCK.getQuantity_finalQuantity();
                if (StringUtil.isThisStr(quantity_finalQuantity, ","))// 返回的有多条 没有拆单
                {
                    quantity_finalQuantity = "ERROR";// 不同步
                }
            }
            return quantity_finalQuantity;
        } catch (Exception e) {
            e.printStackTrace();
            return "ERROR";
        }
    }

    @Override
    public Result itemSkuotolist(Params params, Boolean o2o) {
        // With o2o true, returns sync rows whose goods_sn appears in sku_stock; with o2o false,
        // returns the rows whose goods_sn does not. A null Boolean throws on unboxing at the if
        // below.
        String sql = "select sku.barcode,sku.goods_sn,sku.gzw_qty,sku.erp_qty From eb_n_stock_sync sku where";
        if (!o2o) {
            sql += " not ";
        }
        sql += " exists(select 1 from sku_stock o2o where o2o.goods_sn=sku.goods_sn)";
        params.setSql(sql);
        return listBySql(Stock.class, params,
                SysConsts.E_DB_Name.e_db_egdb.value());
    }

    @Override
    public Result shelflist(Params params) {
        StringBuffer sb = new StringBuffer();

        // The LEFT JOIN keeps shelves that hold no goods: COUNT over the joined shelf_id gives 0
        // for them and SUM gives null.
        sb.append("SELECT ss.id id,ss.seq seq,ss.shelf shelf,"
                + "COUNT(ssg.shelf_id) shelf_num,SUM(ssg.num) goods_num");
        sb.append(" FROM " + StoreShelf.TB + " ss");
        sb.append(" LEFT JOIN " + StoreShelfGoods.TB + " ssg");
        sb.append(" ON ss.id = ssg.shelf_id");
        sb.append(" where 1=1 ");
        params.setSql(sb.toString());
        return listBySql(StoreShelf.class, params,
                SysConsts.E_DB_Name.e_db_egdb.value());
    }

    @Override
    public Result searchShelfGoods(Params params) {
        return list(StoreShelfGoods.class, params,
                SysConsts.E_DB_Name.e_db_egdb.value());
    }

    @Override
    public int deleteShelf(StoreShelf storeShelf) {
        int ret = 0;
        Params params = new Params();
        params.add("shelf_id", 1, storeShelf.getId() + "");
        Result result = this.findStoreShelfGoodsByShelfId(params);
        for (Object obj : result.getList()) {
            StoreShelfGoods ssg = (StoreShelfGoods) obj;
            this.deleteGoods(ssg);
        }
        String condition = "and id=" + storeShelf.getId();
        ret = delete(StoreShelf.class, condition,
                SysConsts.E_DB_Name.e_db_egdb.value());
        return ret;
    }

    @Override
    public int deleteGoods(StoreShelfGoods storeShelfGoods) {
        int ret = 0;
        // Removes a single goods row by its id.
        String condition = "and id=" + storeShelfGoods.getId();
        ret = delete(StoreShelfGoods.class, condition,
                SysConsts.E_DB_Name.e_db_egdb.value());
        return ret;
    }

    @Override
    public StoreShelf getStoreShelf(Params params) {
        return (StoreShelf) get(StoreShelf.class, params,
                SysConsts.E_DB_Name.e_db_egdb.value());
    }

    @Override
    public StoreShelfGoods getStoreShelfGoods(Params params) {
        return (StoreShelfGoods) get(StoreShelfGoods.class, params,
                SysConsts.E_DB_Name.e_db_egdb.value());
    }

    @Override
    public Result storeGoodslist(Params params, int page, String sortCol,
                                 String sortType, StoreShelf storeShelf) {
        StringBuffer sb = new StringBuffer();
        List<Object> listVal = new ArrayList<Object>();
        sb.append(" SELECT ssg.id id,ssg.goods_sn goods_sn,ssg.num num");
        sb.append(" FROM " + StoreShelf.TB + " ss");
        sb.append(" JOIN " + StoreShelfGoods.TB + " ssg");
        sb.append(" ON ss.id = ssg.shelf_id");
        sb.append(" where 1=1 ");
        if (storeShelf != null && CheckFunc.isStr(storeShelf.getBarcode())) {
            sb.append(" and ssg.barcode=? ");
            listVal.add(storeShelf.getBarcode());
        }
        if (storeShelf != null && CheckFunc.isStr(storeShelf.getGoods_sn())) {
            sb.append(" and ssg.goods_sn=? ");
            listVal.add(storeShelf.getGoods_sn());
        }
        if (storeShelf != null && CheckFunc.isStr(storeShelf.getShelf())) {
            sb.append(" and ss.shelf=? ");
            listVal.add(storeShelf.getShelf());
        }
        if (storeShelf != null && storeShelf.getId() != 0) {
            sb.append(" and ssg.shelf_id= ? ");
            listVal.add(storeShelf.getId() + "");
        }
        // no filter given: return nothing
        if (storeShelf == null || (storeShelf.getId() == 0 && !CheckFunc.isStr(storeShelf.getBarcode())
                && !CheckFunc.isStr(storeShelf.getGoods_sn())
                && !CheckFunc.isStr(storeShelf.getShelf()))) {
            sb.append(" and 1=2 ");
        }
        sb.append(" GROUP BY ssg.goods_sn");
        // Sorting applies only to an identifier column with asc or desc in any case. For example
        // ("num", "DESC") adds " order by ssg.num DESC"; otherwise no order clause is added.
        if (CheckFunc.isStr(sortCol) && CheckFunc.isStr(sortType) && isColumnName(sortCol)
                && ("asc".equalsIgnoreCase(sortType) || "desc".equalsIgnoreCase(sortType))) {
            sb.append(" order by " + "ssg." + sortCol + " " + sortType);
        }
        params.setSql(sb.toString());
        params.setValues(listVal);
        return listBySql(StoreShelf.class, params,
                SysConsts.E_DB_Name.e_db_egdb.value());
    }

    @Override
    public Result storeShelfCount(Params params, int page, String sortCol,
                                  String sortType, StoreShelf storeShelf) {
        StringBuffer sb = new StringBuffer();
        List<Object> listVal = new ArrayList<Object>();
        sb.append("SELECT ss.id id,ss.seq seq,ss.shelf shelf,"
                + "COUNT(ssg.shelf_id) shelf_num,SUM(ssg.num) goods_num");
        sb.append(" FROM " + StoreShelf.TB + " ss");
        sb.append(" LEFT JOIN " + StoreShelfGoods.TB + " ssg");
        sb.append(" ON ss.id = ssg.shelf_id");
        sb.append(" where 1=1 ");
        if (storeShelf != null && CheckFunc.isStr(storeShelf.getBarcode())) {
            sb.append(" and ssg.barcode=? ");
            listVal.add(storeShelf.getBarcode());
        }
        if (storeShelf != null && CheckFunc.isStr(storeShelf.getGoods_sn())) {
            sb.append(" and ssg.goods_sn=? ");
            listVal.add(storeShelf.getGoods_sn());
        }
        if (storeShelf != null && CheckFunc.isStr(storeShelf.getShelf())) {
            sb.append(" and ss.shelf=? ");
            listVal.add(storeShelf.getShelf());
        }
        sb.append(" GROUP BY ss.shelf ");
        if (CheckFunc.isStr(sortCol) && CheckFunc.isStr(sortType) && isColumnName(sortCol)
                && ("asc".equalsIgnoreCase(sortType) || "desc".equalsIgnoreCase(sortType))) {
            sb.append(" order by " + "ss." + sortCol + " " + sortType);
        }
        params.setSql(sb.toString());
        params.setValues(listVal);
        return listBySql(StoreShelf.class, params,
                SysConsts.E_DB_Name.e_db_egdb.value());
    }

    @Override
    public Result storeShelflist(Params params) {
        // The correlated subquery looks up each goods row's shelf name.
        String sql = "select (select shelf from store_shelf ss where ss.id=shelf_id) shelf,goods_sn from store_shelf_goods";

        params.setSql(sql);
        return listBySql(StoreShelf.class, params,
                SysConsts.E_DB_Name.e_db_egdb.value());
    }

    @Override
    public Result findStoreShelfGoodsByShelfId(Params params) {
        return list(StoreShelfGoods.class, params, SysConsts.E_DB_Name.e_db_egdb.value());
    }

    @Override
    public String saveShelf(StoreShelf storeShelf) {
        return add(StoreShelf.class, storeShelf,
                SysConsts.E_DB_Name.e_db_egdb.value());
    }

    @Override
    public String saveShelfGoods(StoreShelfGoods storeShelfGoods) {
        return add(StoreShelfGoods.class, storeShelfGoods,
                SysConsts.E_DB_Name.e_db_egdb.value());
    }

    @Override
    public Result searchShelfName(Params params, StoreShelf storeShelf) {
        StringBuffer sql = new StringBuffer();
        List<Object> listVal = new ArrayList<Object>();
        sql.append(" SELECT ss.id id,ss.shelf shelf,ssg.goods_sn goods_sn ");
        sql.append(" FROM " + StoreShelf.TB + " ss");
        sql.append(" LEFT JOIN " + StoreShelfGoods.TB + " ssg");
        sql.append(" ON  ss.id = ssg.shelf_id ");
        sql.append(" WHERE 1 = 1 ");
        if (CheckFunc.isStr(storeShelf.getShelf())) {
            sql.append(" AND (ss.shelf LIKE ? ");
            sql.append(" OR ssg.goods_sn LIKE ? ) ");
            listVal.add("%" + storeShelf.getShelf() + "%");
            listVal.add("%" + storeShelf.getShelf() + "%");
        }
        params.setValues(listVal);
        params.setSql(sql.toString());
        params.setPage(1);
        params.setPageSize(15);
        return listBySql(StoreShelf.class, params,
                SysConsts.E_DB_Name.e_db_egdb.value());
    }

    @Override
    public int updataStoreShelfGoods(StoreShelfGoods storeShelfGoods) {
        String sql = "update " + StoreShelfGoods.TB + " set num="
                + storeShelfGoods.getNum() + " where id=" + storeShelfGoods.getId();
        return update(sql, SysConsts.E_DB_Name.e_db_egdb.value());
    }

    @Override
    public Result searchStocklist(Params params) {
        StringBuffer sql = new StringBuffer();
        sql.append("SELECT distinct(goods_sn) FROM ");
        sql.append(Stock.TB);
        sql.append(" WHERE 1=1 ");
        params.setSql(sql.toString());
        return listBySql(Stock.class, params,
                SysConsts.E_DB_Name.e_db_egdb.value());
    }

    @Override
    public Result getStoreShelfByGoodSn(String goods_sn) {
        List<Object> values = new ArrayList<Object>();
        StringBuffer sql = new StringBuffer();
        sql.append("SELECT ss.shelf shelf,ssg.goods_sn goods_sn,ssg.barcode barcode ");
        sql.append(" FROM " + StoreShelf.TB + " ss");
        sql.append(" JOIN " + StoreShelfGoods.TB + " ssg");
        sql.append(" ON ss.id=ssg.shelf_id ");
        // With an empty goods_sn there is no where clause, and every shelf and goods pair is
        // returned.
        if (CheckFunc.isStr(goods_sn)) {
            sql.append("  where ssg.goods_sn=?");
            values.add(goods_sn);
        }
        Params params = new Params();
        params.setSql(sql.toString());
        params.setValues(values);
        return listBySql(StoreShelf.class, params,
                SysConsts.E_DB_Name.e_db_egdb.value());
    }

    @Override
    public int updateStock(long pk, String name, String value) {
        StringBuilder sql = new StringBuilder();
        if (CheckFunc.isStr(name) && CheckFunc.isStr(value)
                && isColumnName(name) && isNumber(value)) {
            sql.append("update " + Stock.TB + " set " + name + "=" + value.trim()
                    + " where barcode=" + "'" + pk + "'");

        }
        return update(sql.toString(), SysConsts.E_DB_Name.e_db_egdb.value());
    }

    @Override
    public int updateAllStock(int type, String ids) {
        StringBuilder sql = new StringBuilder();
        String newids = "";
        // Each comma-separated barcode is quoted and joined, then the trailing comma is cut off.
        // For example "A,B" gives 'A','B'. An empty ids string yields a single '' entry, and a
        // null ids throws.
        String[] idArray = ids.split(",");
        for (int i = 0; i < idArray.length; i++) {
            String item = quoteLiteral(idArray[i]);
            newids += item + ",";
        }

        newids = newids.substring(0, newids.length() - 1);

        sql.append("update " + Stock.TB + " set type= " + type
                + " where barcode in(" + newids + ")");
        return update(sql.toString(), SysConsts.E_DB_Name.e_db_egdb.value());
    }

    @Override
    public Result taobaoShopList(Params params) {
        return list(TaobaoShop.class, params,
                SysConsts.E_DB_Name.e_db_egdb.value());
    }

    @Override
    public int updateTBShop(long pk, String name, String value) {
        StringBuilder sql = new StringBuilder();
        if (CheckFunc.isStr(name) && CheckFunc.isStr(value) && isColumnName(name)) {
            sql.append("update " + TaobaoShop.TB + " set " + name + "="
                    + quoteLiteral(value) + " where id=" + pk);

        }
        return update(sql.toString(), SysConsts.E_DB_Name.e_db_egdb.value());
    }

    @Override
    public long stockFormStat_edit(StockFormStat stockFormStat) {
        return update(StockFormStat.class, stockFormStat,
                stockFormStat.getSku_id(),
                SysConsts.E_DB_Name.e_db_egdb.value());
    }

    @Override
    public int stockFormStat_save(StockFormStat stockFormStat) {
        StringBuilder sql = new StringBuilder("");
        sql.append("INSERT INTO " + StockFormStat.TB
                + " (sku_id, goods_sn, barcode,shop,num,isvalid,utime) ");
        // Text fields go through String.valueOf, so a null goods_sn, barcode or shop is stored as
        // the text null. utime is set to DTUtil.getTodayString2().
        sql.append("VALUES ("
                + stockFormStat.getSku_id()
                + ", "
                + quoteLiteral(String.valueOf(stockFormStat.getGoods_sn()))
                + ", "
                + quoteLiteral(String.valueOf(stockFormStat.getBarcode()))
                + ", "
                + quoteLiteral(String.valueOf(stockFormStat.getShop()))
                + ","
                + stockFormStat.getNum()
                + ","
                + stockFormStat.getIsvalid()
                + ",'"
                + DTUtil.getTodayString2() + "')");
        return update(sql.toString(), SysConsts.E_DB_Name.e_db_egdb.value());
    }

    @Override
    public StockFormStat stockFormStat_get(Params params) {
        return (StockFormStat) get(StockFormStat.class, params,
                SysConsts.E_DB_Name.e_db_egdb.value());
    }

    @Override
    public Result stockFormStat_list(Params params) {
        return list(StockFormStat.class, params,
                SysConsts.E_DB_Name.e_db_egdb.value());
    }

    @Override
    public Result stockFormStat_list_all(String shop) {
        Params params = new Params();
        params.setPage(-1);
        String sql = "";
        // When isThisStr matches "E" in the upper-cased shop, every stock row with a known spec is
        // listed. Its on-sale label comes from goods and spec isvalid, and type codes 1, 2 and 3
        // are turned into labels.
        if (StringUtil.isThisStr(shop.toUpperCase(), "E")) {
            sql = "SELECT (CASE WHEN G.ISVALID = 1 AND GS.ISVALID = 0 THEN '出售中在售' ELSE '在仓库中' END) is_not, gp.brand,gs.goods_sn,gs.barcode,gp.pattern,gp.specs,gp.season,gp.category,"
                    + "s.gzw_num,s.o2o_num,s.num,(CASE s.type "
                    + " WHEN 1 THEN 'GZW'"
                    + " WHEN 2 THEN 'O2O' "
                    + " WHEN 3 THEN '不同步' END) type,gp.feedtime,gp.remark"
                    + " FROM "
                    + Stock.TB
                    + " S "
                    + "LEFT JOIN "
                    + GoodsSpeci.TB
                    + " GS "
                    + "ON to_char(S.BARCODE) = to_char(GS.BARCODE) "
                    + "LEFT JOIN "
                    + Goods.TB
                    + " G "
                    + "ON to_char(G.GOODS_SN) = to_char(S.GOODS_SN) "
                    + "LEFT JOIN "
                    + GoodsProps.TB
                    + " gp ON g.goods_sn=gp.goods_sn "
                    + "WHERE GS.ID IS NOT NULL "
                    + "ORDER BY IS_NOT ASC,s.goods_sn ASC,s.barcode ASC";
        } else {
            // Otherwise rows come from the stat table for the given shop, bound as the only ?
            // value. The on-sale label and num are taken from the stat row instead.
            sql = "SELECT (CASE WHEN SFS.ISVALID = 1 THEN '出售中在售' ELSE '在仓库中' END) is_not, gp.brand,gs.goods_sn,gs.barcode,gp.pattern,gp.specs,gp.season,gp.category,"
                    + "s.gzw_num,s.o2o_num,sfs.num,(CASE s.type "
                    + " WHEN 1 THEN 'GZW'"
                    + " WHEN 2 THEN 'O2O' "
                    + " WHEN 3 THEN '不同步' END) type,gp.feedtime,gp.remark"
                    + " FROM "
                    + StockFormStat.TB
                    + " SFS "
                    + "LEFT JOIN "
                    + Stock.TB
                    + " S ON S.BARCODE=SFS.BARCODE "
                    + "LEFT JOIN "
                    + GoodsSpeci.TB
                    + " GS "
                    + "ON to_char(S.BARCODE)=to_char(GS.BARCODE) "
                    + "LEFT JOIN "
                    + Goods.TB
                    + " G "
                    + "ON G.GOODS_SN=SFS.GOODS_SN "
                    + "LEFT JOIN "
                    + GoodsProps.TB
                    + " gp ON g.goods_sn=gp.goods_sn "
                    + "WHERE GS.ID IS NOT NULL AND sfs.shop=? "
                    + "ORDER BY IS_NOT ASC,sfs.goods_sn ASC,sfs.barcode ASC";
            List<Object> values = new ArrayList<Object>();
            values.add(shop);
            params.setValues(values);
        }
        params.setSql(sql.toString());
        return listBySql(StockFormStat.class, params,
                SysConsts.E_DB_Name.e_db_egdb.value());
    }

    @Override
    public Result vStockOfO2O(Params params) {
        StringBuffer sql = new StringBuffer();
        // Maps the O2O view's item id to barcode and its valid amount to o2o_num.
        sql.append("select goo_id goods_sn,goodsid barcode,validstockamount o2o_num from nsfdata.vStockOfO2O where 1=1 ");
        params.setSql(sql.toString());
        return listBySql(Stock.class, params, SysConsts.E_DB_Name.e_db_rmsdb.value());
    }
}
