/*
 * Holds a user profile as plain data: a UserBean carries a head image string and a nested
 * DriverinfoBean that holds the other fields. Every getter returns its field and every setter
 * overwrites it, with no validation, conversion or copying, so a caller gets back exactly the
 * reference it stored. The field names, underscores included, are what any name-based serializer
 * reads and writes, so renaming a field changes its key.
 */
package com.soldelia.yuncc.bean;

/**
 * Both fields start null, and driverinfo stays null until it is set, so callers of getDriverinfo()
 * must handle a missing nested object.
 */
public class UserBean {
    private DriverinfoBean driverinfo;
    /**
     * This is separate from DriverinfoBean.headimg, and setting one never updates the other.
     */
    private String headimage;

    public DriverinfoBean getDriverinfo() {
        return driverinfo;
    }

    public void setDriverinfo(DriverinfoBean driverinfo) {
        this.driverinfo = driverinfo;
    }

    public String getHeadimage() {
        return headimage;
    }

    public void setHeadimage(String headimage) {
        this.headimage = headimage;
    }

    /**
     * Being static, this class can be created on its own without an enclosing UserBean instance,
     * which lets reflective mappers build it directly.
     */
    public static class DriverinfoBean {
        /**
         * Primitive int fields like this one start at 0 and can never be null, so readers cannot
         * tell an unset value from a real 0.
         */
        private int id;
        private String id_cardzheng;
        private String id_cardfan;
        /**
         * car_type is an int while cartype below is a String; they are distinct fields and neither
         * is derived from the other.
         */
        private int car_type;
        private String jsz_pic;
        private String username;
        private String mphone;
        private String xsz_pic;
        private String cartype;
        private String pwd;
        private int vip;
        /**
         * This is kept as text, so any arithmetic needs the caller to parse it first, and a
         * non-numeric value fails at that point, for example with a NumberFormatException from
         * Integer.parseInt or new BigDecimal.
         */
        private String balance;
        /**
         * This field and user_id, code, openid, refer_time, vip_time and chetie_time are typed
         * Object, so they hold a value of any type; callers must check its runtime type before
         * casting.
         */
        private Object address;
        private Object user_id;
        private int status;
        /**
         * last_login and creat_time are 32-bit ints, so they top out at 2147483647 and a larger
         * number cannot be stored in them.
         */
        private int last_login;
        /**
         * Both coordinates share one String, and any splitting into parts is left to callers.
         */
        private String longlat;
        private int creat_time;
        private Object code;
        private int deposit;
        /**
         * This is an int, not a boolean, and this class puts no limit on its values, so callers
         * decide which numbers they accept.
         */
        private int is_admin;
        private String only;
        private String desc;
        private String car_pic;
        private Object openid;
        private String sccard;
        private String referrer;
        private String platenumber;
        private int time_out;
        /**
         * token and tokens below are two independent strings, and setting one leaves the other as
         * it was.
         */
        private String token;
        private int score;
        private int refusescale;
        /**
         * This field is separate from the appId request parameter, which CustomSignInterceptor
         * fills from PhoneUtils.getIMEI() rather than from here.
         */
        private String appId;
        private int work;
        private String region;
        private String cardnumber;
        private String linkphone;
        private Object refer_time;
        private Object vip_time;
        private int chetie;
        private String headimg;
        private String reffer_img;
        private String reffer_code;
        private String tokens;
        private Object chetie_time;
        private String chetie_url;

        /**
         * The accessors come in get/set pairs that keep each field's underscores, e.g.
         * getId_cardzheng for id_cardzheng, and bean-style tools derive property names from these
         * method names.
         */
        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getId_cardzheng() {
            return id_cardzheng;
        }

        public void setId_cardzheng(String id_cardzheng) {
            this.id_cardzheng = id_cardzheng;
        }

        public String getId_cardfan() {
            return id_cardfan;
        }

        public void setId_cardfan(String id_cardfan) {
            this.id_cardfan = id_cardfan;
        }

        public int getCar_type() {
            return car_type;
        }

        public void setCar_type(int car_type) {
            this.car_type = car_type;
        }

        public String getJsz_pic() {
            return jsz_pic;
        }

        public void setJsz_pic(String jsz_pic) {
            this.jsz_pic = jsz_pic;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getMphone() {
            return mphone;
        }

        public void setMphone(String mphone) {
            this.mphone = mphone;
        }

        public String getXsz_pic() {
            return xsz_pic;
        }

        public void setXsz_pic(String xsz_pic) {
            this.xsz_pic = xsz_pic;
        }

        public String getCartype() {
            return cartype;
        }

        public void setCartype(String cartype) {
            this.cartype = cartype;
        }

        public String getPwd() {
            return pwd;
        }

        public void setPwd(String pwd) {
            this.pwd = pwd;
        }

        public int getVip() {
            return vip;
        }

        public void setVip(int vip) {
            this.vip = vip;
        }

        public String getBalance() {
            return balance;
        }

        /**
         * The string is stored as given, null or empty included, with no format check.
         */
        public void setBalance(String balance) {
            this.balance = balance;
        }

        public Object getAddress() {
            return address;
        }

        public void setAddress(Object address) {
            this.address = address;
        }

        public Object getUser_id() {
            return user_id;
        }

        public void setUser_id(Object user_id) {
            this.user_id = user_id;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getLast_login() {
            return last_login;
        }

        public void setLast_login(int last_login) {
            this.last_login = last_login;
        }

        public String getLonglat() {
            return longlat;
        }

        public void setLonglat(String longlat) {
            this.longlat = longlat;
        }

        public int getCreat_time() {
            return creat_time;
        }

        public void setCreat_time(int creat_time) {
            this.creat_time = creat_time;
        }

        public Object getCode() {
            return code;
        }

        public void setCode(Object code) {
            this.code = code;
        }

        public int getDeposit() {
            return deposit;
        }

        public void setDeposit(int deposit) {
            this.deposit = deposit;
        }

        public int getIs_admin() {
            return is_admin;
        }

        public void setIs_admin(int is_admin) {
            this.is_admin = is_admin;
        }

        public String getOnly() {
            return only;
        }

        public void setOnly(String only) {
            this.only = only;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getCar_pic() {
            return car_pic;
        }

        public void setCar_pic(String car_pic) {
            this.car_pic = car_pic;
        }

        public Object getOpenid() {
            return openid;
        }

        public void setOpenid(Object openid) {
            this.openid = openid;
        }

        public String getSccard() {
            return sccard;
        }

        public void setSccard(String sccard) {
            this.sccard = sccard;
        }

        public String getReferrer() {
            return referrer;
        }

        public void setReferrer(String referrer) {
            this.referrer = referrer;
        }

        public String getPlatenumber() {
            return platenumber;
        }

        public void setPlatenumber(String platenumber) {
            this.platenumber = platenumber;
        }

        public int getTime_out() {
            return time_out;
        }

        public void setTime_out(int time_out) {
            this.time_out = time_out;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public int getRefusescale() {
            return refusescale;
        }

        public void setRefusescale(int refusescale) {
            this.refusescale = refusescale;
        }

        public String getAppId() {
            return appId;
        }

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public int getWork() {
            return work;
        }

        public void setWork(int work) {
            this.work = work;
        }

        public String getRegion() {
            return region;
        }

        public void setRegion(String region) {
            this.region = region;
        }

        public String getCardnumber() {
            return cardnumber;
        }

        public void setCardnumber(String cardnumber) {
            this.cardnumber = cardnumber;
        }

        public String getLinkphone() {
            return linkphone;
        }

        public void setLinkphone(String linkphone) {
            this.linkphone = linkphone;
        }

        public Object getRefer_time() {
            return refer_time;
        }

        public void setRefer_time(Object refer_time) {
            this.refer_time = refer_time;
        }

        public Object getVip_time() {
            return vip_time;
        }

        public void setVip_time(Object vip_time) {
            this.vip_time = vip_time;
        }

        public int getChetie() {
            return chetie;
        }

        public void setChetie(int chetie) {
            this.chetie = chetie;
        }

        public String getHeadimg() {
            return headimg;
        }

        public void setHeadimg(String headimg) {
            this.headimg = headimg;
        }

        public String getReffer_img() {
            return reffer_img;
        }

        public void setReffer_img(String reffer_img) {
            this.reffer_img = reffer_img;
        }

        public String getReffer_code() {
            return reffer_code;
        }

        public void setReffer_code(String reffer_code) {
            this.reffer_code = reffer_code;
        }

        public String getTokens() {
            return tokens;
        }

        public void setTokens(String tokens) {
            this.tokens = tokens;
        }

        public Object getChetie_time() {
            return chetie_time;
        }

        public void setChetie_time(Object chetie_time) {
            this.chetie_time = chetie_time;
        }

        public String getChetie_url() {
            return chetie_url;
        }

        /**
         * Like every setter here, this only overwrites the field and notifies no one, so anything
         * already showing the old value is not refreshed.
         */
        public void setChetie_url(String chetie_url) {
            this.chetie_url = chetie_url;
        }
    }
}
