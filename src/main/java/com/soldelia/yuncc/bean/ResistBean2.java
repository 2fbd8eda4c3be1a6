package com.soldelia.yuncc.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of Login/peopleInfo: the driver id and the car types to choose from.
 */
public class ResistBean2 implements Serializable {
    private int id;
    /**
     * CarListBean must stay Serializable for ResistBean2 to serialize.
     */
    private List<CarListBean> carList;

    public int getId() {
        return id;
    }

    public List<CarListBean> getCarList() {
        return carList;
    }

    /**
     * A car type; check is the client-side selection.
     */
    public static class CarListBean implements Serializable {
        private String car_id;
        private String carleixing;
        /**
         * A client-side selection flag, false after parsing unless the JSON carries a check key.
         */
        private boolean check;

        public String getCar_id() {
            return car_id;
        }

        public String getCarleixing() {
            return carleixing;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
