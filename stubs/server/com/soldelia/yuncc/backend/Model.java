// Stand-in for the app's backend server: its in-memory state.
package com.soldelia.yuncc.backend;

import java.util.ArrayList;
import java.util.List;

/** State of the backend stand-in (drivers, orders, regions, car types, account records, payments), read from seed.json. */
public class Model {
    public Settings settings;
    public Version version;
    public List<Driver> drivers;
    public List<Order> orders;
    public List<Region> regions;
    public List<CarType> cars;
    public List<Record> records;
    public List<Payment> payments = new ArrayList<>();

    /** status: -1 registering, 0 waiting for approval, 1 approved, 2 refused; work: 0 working, 1 resting; vip 1: deposit paid. */
    public static class Driver {
        public int id, car_type, status = -1, work = 1, vip, deposit, score, refusescale, creat_time, last_login, chetie,
                apply, sticker_status, duizhang;
        public String mphone, pwd, token, tokens, appId, username, cardnumber, linkphone, region, referrer, desc, cartype,
                platenumber, longlat, headimg, id_cardzheng, id_cardfan, sccard, car_pic, jsz_pic, xsz_pic, chetie_url,
                reffer_code, reffer_img, balance = "0.00", check_amount = "0.00", real_name, bank_name, bank_number;
    }

    /** type: 0 instant, 1 booked; zhuangtai: 1 waiting, 2 taken (by driver_id); longlats are "lon,lat". */
    public static class Order {
        public int id, type, zhuangtai, driver_id, paytype;
        public long creat_time, use_time;
        public String carname, total_price, start_address, start_longlat, demand, remark;
        public List<String> startaddress;
        public List<List<String>> endaddress, end_longlat;
        public PriceDetail price_detail;
    }

    public static class PriceDetail {
        public List<String> text, money;
    }

    /** A province (pid 0) or a city of province pid. */
    public static class Region {
        public int id, pid;
        public String name;
    }

    public static class CarType {
        public int car_id;
        public String carleixing, carzaizhong, carchang, carkuan, cargao, carrongji, qibujia, newColumn, carpic;
        public List<PriceItem> price_detail;
    }

    public static class PriceItem {
        public String text, price;
    }

    /** An account record; sign 0 = money out, 1 = money in. */
    public static class Record {
        public int driver_id, type, sign;
        public String remark, money;
    }

    /** A payment asked for with Pay/pay (type 1 deposit, 2 recharge; pay wx|ali); none completes here. */
    public static class Payment {
        public String out_trade_no, pay, amount;
        public int driver_id, type;
    }

    public static class Version {
        public int versionCode;
        public String versionName, apkUrl, updateDesc;
        public boolean forceUpdate;
    }

    public static class Settings {
        public String deposit_price, sticker_rule, invite_url, wx_appid, wx_partnerid, ali_appid, pay_key;
    }

    public Driver driver(String mphone) {
        for (Driver d : drivers) if (d.mphone.equals(mphone)) return d;
        return null;
    }

    public Order order(int id) {
        for (Order o : orders) if (o.id == id) return o;
        return null;
    }
}
