/*
 * Holds one stock push log row: the goods id, the stock amount pushed, the time fields, and any
 * error date and message. Every time value is a String, so its format and ordering depend entirely
 * on what callers write. The class only stores values and derives nothing.
 */
package com.privevel.model.entity;

import java.io.Serializable;

import professor.database.orm.anotation.Table;

/**
 * 描述：推送商品库存日志实体类。
 */
@Table(name="PushStock_Log")
public class PushStockLog implements Serializable{
	private static final long serialVersionUID = -2486139812876663657L;
	public static String TB="PushStock_Log";
    private String tableType;
    private String goodsid;
    private String whenDate;
    private int stockAmount;
    private String lastSyscTime;
    /**
     * err_date and err_message are plain strings set by callers; nothing in the class ties them to
     * whenDate or lastSyscTime.
     */
    private String err_date;
    private String err_message;

    public String getTableType(){
       return  tableType;
    }
    public void setTableType(String tableType){
         this. tableType=tableType;
    }

    public String getGoodsid(){
       return  goodsid;
    }
    public void setGoodsid(String goodsid){
         this. goodsid=goodsid;
    }

    public String getWhenDate(){
       return  whenDate;
    }
    public void setWhenDate(String whenDate){
         this. whenDate=whenDate;
    }

    public int getStockAmount(){
       return  stockAmount;
    }
    public void setStockAmount(int stockAmount){
         this. stockAmount=stockAmount;
    }

    public String getLastSyscTime(){
       return  lastSyscTime;
    }
    public void setLastSyscTime(String lastSyscTime){
         this. lastSyscTime=lastSyscTime;
    }

    public String getErr_date(){
       return  err_date;
    }
    public void setErr_date(String err_date){
         this. err_date=err_date;
    }

    public String getErr_message(){
       return  err_message;
    }
    public void setErr_message(String err_message){
         this. err_message=err_message;
    }


}
