/*
 * Holds one returned goods line, stored in eb_return_goods. It ties a return id and return_sn back
 * to the order and the order line, and records the goods with its color and size, a quantity and
 * three prices. The class does no lookups or calculations; every value comes from whoever fills
 * it. It declares no TB constant, unlike the other entities in this package. Quantity and size are
 * each reachable through two getters, getNum/getNumber and getSizes/getSize, and both getters of
 * each pair return the same field.
 */
package com.privevel.model.entity;

import java.io.Serializable;

import professor.database.orm.anotation.Table;

@Table(name = "eb_return_goods")
public class ReturnGoods implements Serializable
{
    private static final long serialVersionUID = 1L;

    private long id;

    private int goods_type;

    private long order_id;

    private long return_id;

    private String return_sn;

    private long order_goods_id;

    private long goods_id;

    private String goods_name;

    private String goods_sn;

    private String barcode;

    private long speci_id;

    private String color;

    private String sizes;

    /**
     * Numeric id kept beside the color text, and size_id likewise beside sizes.
     */
    private int color_id;

    private int size_id;

    /**
     * Quantity of this line, returned by both getNum and getNumber.
     */
    private int num;

    private double sc_price;

    private double pf_price;

    private double re_price;

    private String re_address;

    private String s_img;

    private int number;
    
    private String size;

    /**
     * Returns num, so getNumber always equals getNum. Change the value through setNum.
     */
    public int getNumber()
    {
        return num;
    }
    
    /**
     * Returns sizes, the same value getSizes gives. Change it through setSizes.
     */
    public String getSize()
    {
    	return sizes;
    }
    
    public long getId()
    {
        return id;
    }

    public void setId(long id)
    {
        this.id = id;
    }

    public int getGoods_type()
    {
        return goods_type;
    }

    public void setGoods_type(int goods_type)
    {
        this.goods_type = goods_type;
    }

    public long getOrder_id()
    {
        return order_id;
    }

    public void setOrder_id(long order_id)
    {
        this.order_id = order_id;
    }

    public long getReturn_id()
    {
        return return_id;
    }

    public void setReturn_id(long return_id)
    {
        this.return_id = return_id;
    }

    public long getOrder_goods_id()
    {
        return order_goods_id;
    }

    public void setOrder_goods_id(long order_goods_id)
    {
        this.order_goods_id = order_goods_id;
    }

    public long getGoods_id()
    {
        return goods_id;
    }

    public void setGoods_id(long goods_id)
    {
        this.goods_id = goods_id;
    }

    public String getGoods_name()
    {
        return goods_name;
    }

    public void setGoods_name(String goods_name)
    {
        this.goods_name = goods_name;
    }

    public String getGoods_sn()
    {
        return goods_sn;
    }

    public void setGoods_sn(String goods_sn)
    {
        this.goods_sn = goods_sn;
    }

    public String getBarcode()
    {
        return barcode;
    }

    public void setBarcode(String barcode)
    {
        this.barcode = barcode;
    }

    public long getSpeci_id()
    {
        return speci_id;
    }

    public void setSpeci_id(long speci_id)
    {
        this.speci_id = speci_id;
    }

    public String getColor()
    {
        return color;
    }

    public void setColor(String color)
    {
        this.color = color;
    }

    public int getColor_id()
    {
        return color_id;
    }

    public void setColor_id(int color_id)
    {
        this.color_id = color_id;
    }

    public int getSize_id()
    {
        return size_id;
    }

    public void setSize_id(int size_id)
    {
        this.size_id = size_id;
    }

    public double getSc_price()
    {
        return sc_price;
    }

    public void setSc_price(double sc_price)
    {
        this.sc_price = sc_price;
    }

    public double getPf_price()
    {
        return pf_price;
    }

    public void setPf_price(double pf_price)
    {
        this.pf_price = pf_price;
    }

    public double getRe_price()
    {
        return re_price;
    }

    public void setRe_price(double re_price)
    {
        this.re_price = re_price;
    }

    public void setReturn_sn(String return_sn)
    {
        this.return_sn = return_sn;
    }

    public String getReturn_sn()
    {
        return return_sn;
    }

    public void setRe_address(String re_address)
    {
        this.re_address = re_address;
    }

    public String getRe_address()
    {
        return re_address;
    }

    public void setS_img(String s_img)
    {
        this.s_img = s_img;
    }

    public String getS_img()
    {
        return s_img;
    }
    
    
	public String getSizes() {
		return sizes;
	}

	public void setSizes(String sizes) {
		this.sizes = sizes;
	}


	public int getNum() {
		return num;
	}

	public void setNum(int num) {
		this.num = num;
	}

	
}
