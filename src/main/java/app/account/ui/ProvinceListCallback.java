/*
 * Loads the city picker's data from the area response. Both lists are cleared first, so a repeated
 * load replaces rather than appends. They are filled in step, so cityNames.get(i) holds the cities
 * of provinceNames.get(i).
 */
package app.account.ui;

import com.welmerio.fzccheng.activity.DetailMsgActivity;
import com.welmerio.fzccheng.api.ResultCallback;
import com.welmerio.fzccheng.bean.FindHalfAdressBean;

import java.util.ArrayList;

import pager.ViewUtils;

/**
 * The area tree for the city picker: province names into provinceNames, each province's city names
 * into cityNames at the same index.
 */
public final class ProvinceListCallback implements ResultCallback {
    public final DetailMsgActivity activity;

    public ProvinceListCallback(DetailMsgActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onError(String msg) {
        // On failure the lists keep whatever they held and the server message is shown.
        ViewUtils.showToast(msg);
    }

    @Override
    public final void onSuccess(Object result) {
        FindHalfAdressBean bean = (FindHalfAdressBean) result;
        activity.provinceNames.clear();
        activity.cityNames.clear();
        for (FindHalfAdressBean.DataDTO province : bean.getData()) {
            ArrayList<String> cities = new ArrayList<>();
            // A province with null cities still gets an empty list, so the two lists stay the same
            // length and aligned.
            if (province.getCities() != null) {
                for (FindHalfAdressBean.DataDTO.CitiesDTO city : province.getCities()) {
                    cities.add(city.getCityName());
                }
            }
            activity.provinceNames.add(province.getProvinceName());
            activity.cityNames.add(cities);
        }
    }
}
