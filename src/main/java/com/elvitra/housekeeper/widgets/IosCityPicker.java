/*
 * Shows a city selection dialog built on the pickerview library, either as a two-level province
 * and city picker or as a three-level province, city and county picker. Both forms share the same
 * white styling, link-coloured buttons and dark outside mask. The chosen indexes go to the
 * caller's OnOptionsSelectListener when the user submits.
 */
package com.elvitra.housekeeper.widgets;

import android.content.Context;
import android.graphics.Color;

import com.elvitra.housekeeper.R;
import com.elvitra.housekeeper.utils.address.CityEntity;
import com.elvitra.housekeeper.utils.address.CountyEntity;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

import java.util.List;


public class IosCityPicker {

    /**
     * In the two-level form, cityList.get(i) must hold the cities of the province at index i of
     * provinceList; the dialog opens on the first province with its second city selected.
     */
    public static void show(Context context, List provinceList, List<List<CityEntity>> cityList,
                            OnOptionsSelectListener onOptionsSelectListener) {

        //条件选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(context, onOptionsSelectListener)
                .setTitleText("城市")
                .setContentTextSize(20)
                .setDividerColor(Color.LTGRAY)
                .setSelectOptions(0, 1)
                .setCancelText("取消")
                .setSubmitText("完成")
                .setCancelColor(context.getResources().getColor(R.color.text_link))
                .setSubmitColor(context.getResources().getColor(R.color.text_link))
                .setBgColor(Color.WHITE)
                .setTitleBgColor(Color.WHITE)
                .setTitleColor(context.getResources().getColor(R.color.black_3))
                .isRestoreItem(true)
                .setOutSideColor(0xCC000000) //设置外部遮罩颜色
                .setOptionsSelectChangeListener((options1, options2, options3) -> {
                    String str = "options1: " + options1 + "\noptions2: " + options2 + "\noptions3: " + options3;
                })
                .build();
        // Passing two lists sets up two linked wheels, so the city wheel is reloaded from cityList
        // for whichever province is selected.
        pvOptions.setPicker(provinceList, cityList);//二级选择器
        // The dialog is built on each call and not kept, so every call shows a fresh picker.
        pvOptions.show();
    }

    /**
     * 省市区三级选择器
     */
    public static void show(Context context, List provinceList, List<List<CityEntity>> cityList,
                            List<List<List<CountyEntity>>> areaList,
                            OnOptionsSelectListener onOptionsSelectListener) {

        //条件选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(context, onOptionsSelectListener)
                .setTitleText("城市")
                .setContentTextSize(20)
                .setDividerColor(Color.LTGRAY)
                .setSelectOptions(0, 0, 0)
                .setCancelText("取消")
                .setSubmitText("完成")
                .setCancelColor(context.getResources().getColor(R.color.text_link))
                .setSubmitColor(context.getResources().getColor(R.color.text_link))
                .setBgColor(Color.WHITE)
                .setTitleBgColor(Color.WHITE)
                .setTitleColor(context.getResources().getColor(R.color.black_3))
                .isRestoreItem(true)
                .setOutSideColor(0xCC000000) //设置外部遮罩颜色
                .setOptionsSelectChangeListener((options1, options2, options3) -> {
                    String str = "options1: " + options1 + "\noptions2: " + options2 + "\noptions3: " + options3;
                })
                .build();
        // In the three-level form, areaList.get(i).get(j) must list the counties of city j in
        // province i, and the dialog opens at index 0 on every wheel.
        pvOptions.setPicker(provinceList, cityList, areaList);//三级选择器
        pvOptions.show();
    }


}
