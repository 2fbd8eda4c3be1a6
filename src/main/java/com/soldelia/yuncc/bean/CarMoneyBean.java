package com.soldelia.yuncc.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of Init/carMoney: the charge standard of every car type.
 */
public class CarMoneyBean {
    /**
     * Null, not empty, when the answer has no carList.
     */
    private List<CarListBean> carList;

    public List<CarListBean> getCarList() {
        return carList;
    }

    /**
     * One car type: its name, size, load, prices and picture.
     */
    public static class CarListBean implements Serializable {
        /**
         * Every value stays the server's string. None is parsed or given units here.
         */
        private String carleixing;
        private String carzaizhong;
        private String carchang;
        private String carkuan;
        private String cargao;
        private String carrongji;
        private String qibujia;
        private String newColumn;
        private String carpic;
        /**
         * Pirce_detail must stay Serializable, or serializing a CarListBean fails.
         */
        private List<Pirce_detail> price_detail;

        public String getCarleixing() {
            return carleixing;
        }

        public String getCarzaizhong() {
            return carzaizhong;
        }

        public String getCarchang() {
            return carchang;
        }

        public String getCarkuan() {
            return carkuan;
        }

        public String getCargao() {
            return cargao;
        }

        public String getCarrongji() {
            return carrongji;
        }

        public String getQibujia() {
            return qibujia;
        }

        public String getNewColumn() {
            return newColumn;
        }

        public String getCarpic() {
            return carpic;
        }

        public List<Pirce_detail> getPrice_detail() {
            return price_detail;
        }
    }

    /**
     * One row of a car type's price list.
     */
    public static class Pirce_detail implements Serializable {
        /**
         * One label and its amount, both as sent by the server.
         */
        private String text;
        private String price;

        public String getText() {
            return text;
        }

        public String getPrice() {
            return price;
        }
    }
}
