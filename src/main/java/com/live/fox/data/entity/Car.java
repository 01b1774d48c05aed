/*
 * Holds a list of CarList entries together with an int showGid, exposed through plain getters and
 * setters that do no checks.
 */
package com.live.fox.data.entity;

import java.util.List;

public class Car {

    private List<CarList> carList;
    private int showGid;

    public List<CarList> getCarList() {
        return carList;
    }

    public void setCarList(List<CarList> carList) {
        this.carList = carList;
    }

    public int getShowGid() {
        return showGid;
    }

    public void setShowGid(int showGid) {
        this.showGid = showGid;
    }
}
