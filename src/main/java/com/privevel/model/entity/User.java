/*
 * Maps a row of the eb_users table to a bean that the ORM fills and reads through its getters and
 * setters, and adds derived display values on top of the stored columns. Three nested enums pair
 * stored codes with Chinese labels, and each one lazily caches a code-to-label map for lookups.
 * The birthday getters prefer year, month and day strings that were set explicitly, and otherwise
 * slice them from the formatted user_birthday value. getUserExtra calls the user service through
 * ZDirectServiceManager on every call, so user_id must be set first, and the call may write a new
 * UserExtra row.
 */
package com.privevel.model.entity;

import com.privevel.model.service.IUserService;
import com.privevel.spring.ZDirectServiceManager;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import professor.common.func.StringFunc;
import professor.common.util.DTUtil;
import professor.common.util.Params;
import professor.database.orm.anotation.Table;

/**
 * Binds the class to eb_users with an auto-incremented key in the user_id column; the static TB
 * field repeats the table name, so the two must be changed together.
 */
@Table(name = "eb_users", auto_increment = true, id = "user_id")
@SuppressWarnings("all")
public class User implements Serializable
{

    private static final long serialVersionUID = 8269021551745161877L;


    /**
     * 性别
     * 1: 男
     * 2: 女
     */
    public enum Gender_Types
    {
        /**
         * Stored in user_gender as the int code; map().get(user_gender) turns 1 or 2 into its
         * label and gives null for any other value, including the default 0.
         */
        GENDER_BOY(1, "男"),
        GENDER_GIRL(2, "女")
        ;

        private String desc;
        private int code;

        private Gender_Types(int code, String desc)
        {
            this.code = code;
            this.desc = desc;
        }

        public int getCode()
        {
            return this.code;
        }

        public String getDesc()
        {
            return this.desc;
        }

        /**
         * Built on the first call to map() and reused after that, so all callers share this one
         * HashMap instance.
         */
        private static java.util.Map<Integer, String> map = null;

        public static java.util.Map<Integer, String> map()
        {
            // Fills a local map and assigns it to the static field only after every constant has
            // been added.
            if (map == null)
            {
                Gender_Types[] types = Gender_Types.values();
                Map<Integer, String> map = new HashMap<Integer, String>();
                for (Gender_Types type : types)
                {
                    map.put(type.getCode(), type.getDesc());
                }
                Gender_Types.map = map;
            }

            return map;
        }

    }

    /**
     * 用户的职位
     */
    public enum Job_Types
    {
        /**
         * Codes are the strings "1" to "11", which match the String user_job field, so lookups
         * must use the string form: map().get("10") finds the label, while get(10) returns null.
         */
        JOB_1("1", "初高中学生"),
        JOB_2("2", "高职/大学在校生"),
        JOB_3("3", "企业单位一般职员"),
        JOB_4("4", "工人"),
        JOB_5("5", "教育工作者"),
        JOB_6("6", "企业管理人员"),
        JOB_7("7", "国家机关/公务员"),
        JOB_8("8", "媒体/演艺人员"),
        JOB_9("9", "自由职业者"),
        JOB_10("10", "私营业主"),
        JOB_11("11", "服务员/营业员"),
        ;

        private String desc;
        private String code;

        private Job_Types(String code, String desc)
        {
            this.code = code;
            this.desc = desc;
        }

        public String getCode()
        {
            return this.code;
        }

        public String getDesc()
        {
            return this.desc;
        }

        private static java.util.Map<String, String> map = null;

        /**
         * Same lazy cache as Gender_Types.map(), but keyed by String.
         */
        public static java.util.Map<String, String> map()
        {
            if (map == null)
            {
                Job_Types[] types = Job_Types.values();
                Map<String, String> map = new HashMap<String, String>();
                for (Job_Types type : types)
                {
                    map.put(type.getCode(), type.getDesc());
                }
                Job_Types.map = map;
            }

            return map;
        }

    }

    /**
     * 用户的学历
     * 1 初中及初中以下
     * 2 高中/中专
     * 3 大专/本科
     * 4 硕士及硕士以上
     */
    public enum Teach_Types
    {
        /**
         * The int codes 1 to 4 match the int user_teach field; the default user_teach of 0 has no
         * entry in map().
         */
        TEACH_1(1, "初中及初中以下"),
        TEACH_2(2, "高中/中专"),
        TEACH_3(3, "大专/本科"),
        TEACH_4(4, "硕士及硕士以上"),
        ;

        private String desc;
        private int code;

        private Teach_Types(int code, String desc)
        {
            this.code = code;
            this.desc = desc;
        }

        public int getCode()
        {
            return this.code;
        }

        public String getDesc()
        {
            return this.desc;
        }

        private static java.util.Map<Integer, String> map = null;

        public static java.util.Map<Integer, String> map()
        {
            if (map == null)
            {
                Teach_Types[] types = Teach_Types.values();
                Map<Integer, String> map = new HashMap<Integer, String>();
                for (Teach_Types type : types)
                {
                    map.put(type.getCode(), type.getDesc());
                }
                Teach_Types.map = map;
            }

            return map;
        }

    }

    /**
     * Table name for code that needs it outside the annotation; it is public and not final.
     */
    public static String TB = "eb_users";
    private long user_id;
    private String curcusid;
    private String verify;
    private String user_email;
    private String user_mobile;
    private String mobilecode;
    private String email;
    private String user_password;
    private String user_realname;
    /**
     * Timestamp formatted through DTUtil.fmtLongTime; 0 means no birthday and makes every
     * birthday-derived getter return an empty string.
     */
    private long user_birthday;
    private int user_regdate;
    private int user_gender;
    private String user_ip;
    private String role_type;
    private int role_id;
    private String user_job;
    private int user_teach;
    /**
     * New users default to 1, which getUser_aliveStr shows as active.
     */
    private int user_alive = 1;
    private int user_rank;
    private String role;
    private long user_lastvisit;
    private String sys;
    private String openid;
    private String twocode_cusid;

    /**
     * 用户生日，字符串型
     * 由 user_birthday 格式化而来
     */
    private String user_birthdayStr;
    /**
     * Unlike user_birthdayStr, this is a plain stored string with no derivation from
     * user_birthday.
     */
    private String user_birthdayStr2;

    /**
     * 用户注册日期，字符串型
     */
    private String user_regdateStr;


    /**
     * 用户生日，年，月，日
     */
    private String user_year;
    /**
     * Together with user_year and user_day this holds separately entered parts; a non-empty value
     * here wins over the part sliced from user_birthday in the getter.
     */
    private String user_month;
    private String user_day;

    /**
     * 前端输入的新密码之类
     */
    private String newPassword;

    private int user_province;
    private int user_city;
    private int user_area;
    private String user_address;
    private String user_phone;


    /**
     * 用来存储用户对应的角色所拥有的能力
     */
    private Object powers;


    /**
     * Holds the last result of getUserExtra, which reloads it from the service on each call, so a
     * value passed to setUserExtra lasts only until the next get.
     */
    private UserExtra userExtra;
    private int user_point;     //积分
    private int user_xf_point;  //消费积分

    public long getUser_id()
    {
        return this.user_id;
    }

    public void setUser_id(long user_id)
    {
        this.user_id = user_id;
    }

    /**
     * Identifies the user by id alone, e.g. id 42 prints as User_42; no other field appears.
     */
    public String toString()
    {
        return "User_" + getUser_id();
    }

    public String getCurcusid()
    {
        return this.curcusid;
    }

    public void setCurcusid(String curcusid)
    {
        this.curcusid = curcusid;
    }

    public String getVerify()
    {
        return this.verify;
    }

    public void setVerify(String verify)
    {
        this.verify = verify;
    }


    public String getUser_email()
    {
        return this.user_email;
    }

    public void setUser_email(String user_email)
    {
        this.user_email = user_email;
    }

    public String getEmail()
    {
        return email;
    }

    public void setEmail(String email)
    {
        this.email = email;
    }

    public String getUser_password()
    {
        return this.user_password;
    }

    public void setUser_password(String user_password)
    {
        this.user_password = user_password;
    }

    public String getNewPassword()
    {
        return newPassword;
    }

    public void setNewPassword(String newPassword)
    {
        this.newPassword = newPassword;
    }

    public String getUser_realname()
    {
        // Replaces a null name with an empty string and stores it, so callers never see null and
        // later reads and saves carry the empty string.
        if (user_realname == null)
        {
            this.user_realname = "";
        }
        return this.user_realname;
    }

    public void setUser_realname(String user_realname)
    {
        this.user_realname = user_realname;
    }


    public String getRole()
    {
        return this.role;
    }

    public void setRole(String role)
    {
        this.role = role;
    }

    public long getUser_lastvisit()
    {
        return this.user_lastvisit;
    }

    public void setUser_lastvisit(long user_lastvisit)
    {
        this.user_lastvisit = user_lastvisit;
    }

    public long getUser_birthday()
    {
        return this.user_birthday;
    }

    public void setUser_birthday(long user_birthday)
    {
        this.user_birthday = user_birthday;
    }

    public String getUser_birthdayStr()
    {
        // A zero birthday gives an empty string instead of formatting timestamp 0.
        if (user_birthday != 0)
        {
            return DTUtil.fmtLongTime(user_birthday, "yyyy-MM-dd");
        }
        return "";
    }

    public void setUser_birthdayStr(String user_birthdayStr)
    {
        this.user_birthdayStr = DTUtil.fmtLongTime(user_birthday, "yyyy-MM-dd");
    }

    public String getUser_birthdayStr2()
    {
        return user_birthdayStr2;
    }

    public void setUser_birthdayStr2(String user_birthdayStr2)
    {
        this.user_birthdayStr2 = user_birthdayStr2;
    }

    /**
     * 返回用户的出生年份
     */
    public String getUser_year()
    {
        // An explicitly set non-empty year wins; the year is derived from user_birthday only when
        // none is set.
        if (this.user_year != null && !this.user_year.equals(""))
        {
            return this.user_year;
        }

        if (this.user_birthday != 0)
        {
            // The yyyy-MM-dd pattern fixes the positions: for 1990-05-17, characters 0 to 3 give
            // 1990, 5 to 6 give 05 and 8 to 9 give 17, and getUser_month and getUser_day slice the
            // same way.
            String birthday = DTUtil.fmtLongTime(user_birthday, "yyyy-MM-dd");
            // Checks for a null or empty result before substring, which would otherwise throw on a
            // string that is too short.
            if (birthday != null && !birthday.equals(""))
            {
                String year = birthday.substring(0, 4);
                return year;
            }
        }
        return "";
    }

    public void setUser_year(String user_year)
    {
        this.user_year = user_year;
    }


    /**
     * 返回用户的出生月份
     */
    public String getUser_month()
    {
        if (this.user_month != null && !this.user_month.equals(""))
        {
            return this.user_month;
        }

        if (this.user_birthday != 0)
        {
            String birthday = DTUtil.fmtLongTime(user_birthday, "yyyy-MM-dd");
            if (birthday != null && !birthday.equals(""))
            {
                // Keeps the leading zero, so May comes back as 05, not 5.
                String month = birthday.substring(5, 7);
                return month;
            }
        }
        return "";
    }

    public void setUser_month(String user_month)
    {
        this.user_month = user_month;
    }


    public String getUser_day()
    {
        // Same precedence as getUser_year: a set day string wins over the slice of the formatted
        // birthday.
        if (this.user_day != null && !this.user_day.equals(""))
        {
            return this.user_day;
        }

        if (this.user_birthday != 0)
        {
            String birthday = DTUtil.fmtLongTime(user_birthday, "yyyy-MM-dd");
            if (birthday != null && !birthday.equals(""))
            {
                String day = birthday.substring(8, 10);
                return day;
            }
        }
        return "";
    }


    public void setUser_day(String user_day)
    {
        this.user_day = user_day;
    }


    public String getUser_mobile()
    {
        return this.user_mobile;
    }

    public void setUser_mobile(String user_mobile)
    {
        this.user_mobile = user_mobile;
    }

    public String getMobilecode()
    {
        return this.mobilecode;
    }

    public void setMobilecode(String mobilecode)
    {
        this.mobilecode = mobilecode;
    }

    public int getUser_regdate()
    {
        return this.user_regdate;
    }

    public void setUser_regdate(int user_regdate)
    {
        this.user_regdate = user_regdate;
    }


    /**
     * Computed from user_regdate on each call; a zero date gives an empty string, otherwise the
     * result is the date plus the time to the second.
     */
    public String getUser_regdateStr()
    {
        if (user_regdate != 0)
        {
            return DTUtil.fmtLongTime(user_regdate, "yyyy-MM-dd HH:mm:ss");
        }
        return "";
    }

    public int getUser_gender()
    {
        return this.user_gender;
    }

    public void setUser_gender(int user_gender)
    {
        this.user_gender = user_gender;
    }

    public String getUser_ip()
    {
        return this.user_ip;
    }

    public void setUser_ip(String user_ip)
    {
        this.user_ip = user_ip;
    }

    public String getRole_type()
    {
        return this.role_type;
    }

    public void setRole_type(String role_type)
    {
        // Stores whatever StringFunc.illegal returns for the input, not the raw argument.
        this.role_type = StringFunc.illegal(role_type);
    }


    public int getRole_id()
    {
        return this.role_id;
    }

    public void setRole_id(int role_id)
    {
        this.role_id = role_id;
    }

    public String getUser_job()
    {
        return this.user_job;
    }

    public void setUser_job(String user_job)
    {
        this.user_job = user_job;
    }

    public String getSys()
    {
        return this.sys;
    }

    public void setSys(String sys)
    {
        this.sys = sys;
    }


    public int getUser_teach()
    {
        return user_teach;
    }

    public void setUser_teach(int user_teach)
    {
        this.user_teach = user_teach;
    }


    public int getUser_alive()
    {
        return this.user_alive;
    }

    public void setUser_alive(int user_alive)
    {
        this.user_alive = user_alive;
    }

    public String getUser_aliveStr()
    {
        // Only 1 counts as active (激活); 0, 2 or any other value reads as not active (未激活).
        if (this.user_alive == 1)
        {
            return "激活";
        }
        return "未激活";
    }

    public int getUser_rank()
    {
        return this.user_rank;
    }

    public void setUser_rank(int user_rank)
    {
        this.user_rank = user_rank;
    }

    public String getOpenid()
    {
        return openid;
    }

    public void setOpenid(String openid)
    {
        this.openid = openid;
    }

    public String getTwocode_cusid()
    {
        return this.twocode_cusid;
    }

    public void setTwocode_cusid(String two_cusid)
    {
        this.twocode_cusid = two_cusid;
    }

    public Object getPowers()
    {
        return this.powers;
    }

    public void setPowers(Object powers)
    {
        this.powers = powers;
    }

    public int getUser_province()
    {
        return this.user_province;
    }

    public void setUser_province(int userProvince)
    {
        this.user_province = userProvince;
    }

    public int getUser_city()
    {
        return this.user_city;
    }

    public void setUser_city(int userCity)
    {
        this.user_city = userCity;
    }

    public int getUser_area()
    {
        return this.user_area;
    }

    public void setUser_area(int userArea)
    {
        this.user_area = userArea;
    }

    public void setUser_address(String user_address)
    {
        this.user_address = user_address;
    }

    public String getUser_address()
    {
        return this.user_address;
    }

    public void setUser_phone(String user_phone)
    {
        this.user_phone = user_phone;
    }

    public String getUser_phone()
    {
        return this.user_phone;
    }


    /**
     * 查询用户扩展信息，不存在时新建并保存
     */
    public UserExtra getUserExtra()
    {
        // Looks the row up by user_id on every call and ignores any value already held in
        // userExtra.
        IUserService userSer = ZDirectServiceManager.getUserService();
        Params params = new Params();
        params.add("user_id", 1, user_id + "");
        userExtra = userSer.userExtra_get(params);
        // When no row exists, one is created with only user_id and the current time and saved at
        // once, so this getter can write to the database and a later call can find the saved row.
        if (userExtra == null)
        {
            userExtra = new UserExtra();
            userExtra.setUser_id(user_id);
            userExtra.setAdd_time(DTUtil.getNowIntTime());
            userSer.userExtra_save(userExtra);
        }
        return userExtra;
    }

    public void setUserExtra(UserExtra userExtra)
    {
        this.userExtra = userExtra;
    }

    public int getUser_point()
    {
        return user_point;
    }

    public void setUser_point(int user_point)
    {
        this.user_point = user_point;
    }

    public int getUser_xf_point()
    {
        return user_xf_point;
    }

    public void setUser_xf_point(int user_xf_point)
    {
        this.user_xf_point = user_xf_point;
    }


}
