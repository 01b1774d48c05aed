/*
 * Handles a Car response for MyPronActivity. On success it stores the car on the activity and
 * looks up each owned entry's gid in the local BadgeDatabase gift table. It copies the entry's end
 * time and count onto each matched gift and passes the resulting list to the activity's prop
 * adapter. A non-zero code or a null car shows the empty layout instead.
 */
package com.live.fox.ui.mine.activity;

import com.live.fox.R;
import com.live.fox.common.JsonCallback;
import com.live.fox.data.entity.Car;
import com.live.fox.data.entity.CarList;
import com.live.fox.data.entity.Gift;
import com.live.fox.utils.LogUtils2;
import com.live.fox.utils.ToastUtils;

import java.util.ArrayList;

import database.BadgeDatabase;

public final class CarInfoCallback extends JsonCallback<Car>
{
    public final MyPronActivity activity;

    public CarInfoCallback(MyPronActivity myCarActivity)
    {
        this.activity = myCarActivity;
    }

    @Override
    public final void onSuccess(int i, String str, Car car)
    {
        // A non-zero code also shows the server message as a toast. A zero code with a null car
        // only shows the empty layout.
        if (i != 0 || car == null) {
            this.activity.showEmptyLayout(this.activity.getString(R.string.empty_data));
            if (i != 0) {
                ToastUtils.showShort(str);
                return;
            }
            return;
        }
        // This is assigned before the adapter gets data because MyPropAdapter reads
        // activity.car.getShowGid() while binding each row.
        this.activity.car = car;
        // A null car list leaves the adapter's current rows untouched.
        if (car.getCarList() != null) {
            BadgeDatabase badgeDatabase = BadgeDatabase.getInstance();
            ArrayList<Gift> arrayList = new ArrayList<>();
            for (int i2 = 0; i2 < car.getCarList().size(); i2++) {
                CarList carList = car.getCarList().get(i2);
                Gift gift = badgeDatabase.getGift(carList.getGid());
                StringBuilder sb = new StringBuilder();
                sb.append("礼物数据");
                sb.append(gift.getGname());
                LogUtils2.log(sb.toString());
                // A gift whose gid is 0 counts as having no local match and is skipped.
                if (gift.getGid() != 0) {
                    gift.setEndTIme(carList.getEndTime());
                    gift.setNum(carList.getNum());
                    arrayList.add(gift);
                }
            }
            // The adapter still receives the empty list below, so rows from an earlier load are
            // replaced with nothing.
            if (arrayList.size() == 0) {
                MyPronActivity myPronActivity = this.activity;
                myPronActivity.showEmptyLayout(myPronActivity.getString(R.string.noProps));
            }
            this.activity.propAdapter.setNewData(arrayList);
        }
    }
}
