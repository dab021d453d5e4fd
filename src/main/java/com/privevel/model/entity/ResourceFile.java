/*
 * Describes one uploaded file belonging to a resource, stored in resource_file, and builds its
 * public URLs from two configuration values read through ConstInstance. getPathurlStr always
 * points at the stored file. getPicurlStr points at the file only for image extensions and
 * otherwise at a generic file.png icon under the same base. Both getters write the URL they build
 * into their backing field before returning it.
 */
package com.privevel.model.entity;

import java.io.Serializable;

import professor.cfg4u.instance.ConstInstance;
import professor.database.orm.anotation.Table;

@Table(name = "resource_file")
public class ResourceFile implements Serializable
{
    private static final long serialVersionUID = 1L;

    public static String TB = "resource_file";

    private long id;

    private long resid;

    private String name;

    private String type;

    private String picurl;

    /**
     * add_time is kept as a string here, unlike the int or long times in the other entities.
     */
    private String add_time;

    private String picurlStr;

    private String pathurlStr;

    private int seq;

    public long getId()
    {
        return id;
    }

    public void setId(long id)
    {
        this.id = id;
    }

    public long getResid()
    {
        return resid;
    }

    public void setResid(long resid)
    {
        this.resid = resid;
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public String getType()
    {
        return type;
    }

    public void setType(String type)
    {
        this.type = type;
    }

    public String getPicurl()
    {
        return picurl;
    }

    public void setPicurl(String picurl)
    {
        this.picurl = picurl;
    }

    public String getAdd_time()
    {
        return add_time;
    }

    public void setAdd_time(String add_time)
    {
        this.add_time = add_time;
    }

    /**
     * type must be non-null and is matched case-sensitively, so "PNG" falls to the icon branch.
     * Example: type "jpg" with picurl "x/y.jpg" gives the image domain, then the res path, then
     * "x/y.jpg". Type "pdf" gives the same prefix followed by "file.png".
     */
    public String getPicurlStr()
    {
        if (type.equals("bmp") || type.equals("dib") || type.equals("gif")
                || type.equals("jfif") || type.equals("jpe")
                || type.equals("jpeg") || type.equals("jpeg")
                || type.equals("jpg") || type.equals("png")
                || type.equals("tif") || type.equals("tiff")
                || type.equals("ico"))
        {
            picurlStr = ConstInstance.getValuedByKeyd("domain", "image")
                    + ConstInstance.getValuedByKeyd("image", "res") + picurl;

        }
        else
        {
            picurlStr = ConstInstance.getValuedByKeyd("domain", "image")
                    + ConstInstance.getValuedByKeyd("image", "res") + "file.png";
        }
        return picurlStr;
    }

    /**
     * Builds the direct link whatever the type, so for a "pdf" file it still ends with picurl
     * rather than the icon.
     */
    public String getPathurlStr()
    {
        pathurlStr = ConstInstance.getValuedByKeyd("domain", "image")
                + ConstInstance.getValuedByKeyd("image", "res") + picurl;
        return pathurlStr;
    }

    public void setSeq(int seq)
    {
        this.seq = seq;
    }

    public int getSeq()
    {
        return seq;
    }
}
