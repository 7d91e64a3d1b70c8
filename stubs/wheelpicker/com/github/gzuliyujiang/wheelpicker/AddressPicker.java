/** Stand-in for AndroidPicker's AddressPicker (not served here): a dialog that lists a small built-in
 *  set of provinces, then their cities, then (mode 0) their counties; the last tap reports the choice. */
package com.github.gzuliyujiang.wheelpicker;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.github.gzuliyujiang.wheelpicker.contract.OnAddressPickedListener;
import com.github.gzuliyujiang.wheelpicker.entity.CityEntity;
import com.github.gzuliyujiang.wheelpicker.entity.CountyEntity;
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AddressPicker extends Dialog {

    /** Province|city:county,county;city:county,... */
    private static final String[] DATA = {
            "北京市|北京市:东城区,西城区,朝阳区,海淀区,丰台区",
            "上海市|上海市:黄浦区,徐汇区,静安区,浦东新区",
            "广东省|广州市:越秀区,天河区,海珠区,白云区;深圳市:福田区,罗湖区,南山区,宝安区;佛山市:禅城区,南海区,顺德区",
            "浙江省|杭州市:上城区,西湖区,滨江区,萧山区;宁波市:海曙区,江北区,鄞州区",
            "江苏省|南京市:玄武区,秦淮区,鼓楼区;苏州市:姑苏区,吴中区,虎丘区",
            "四川省|成都市:锦江区,青羊区,武侯区,成华区;绵阳市:涪城区,游仙区",
            "湖北省|武汉市:江岸区,武昌区,洪山区;宜昌市:西陵区,伍家岗区",
    };

    private final ListView listView;
    private final List<String> names = new ArrayList<>();
    private final ArrayAdapter<String> adapter;
    private int addressMode;
    private OnAddressPickedListener onAddressPickedListener;
    private int level;
    private int provinceIndex;
    private int cityIndex;

    public AddressPicker(Activity activity) {
        super(activity);
        listView = new ListView(activity);
        adapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, names);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onPicked(position);
            }
        });
        setContentView(listView);
        showLevel(0);
    }

    /** 0: province, city and county; 1: province and city (the county passed on is null). */
    public void setAddressMode(int addressMode) {
        // Any value but 0 acts as 1 here, whereas the library's mode 2 shows only cities and
        // counties.
        this.addressMode = addressMode;
    }

    public void setOnAddressPickedListener(OnAddressPickedListener onAddressPickedListener) {
        this.onAddressPickedListener = onAddressPickedListener;
    }

    /**
     * Each tap goes straight to the next level here, with no confirm button and no way back,
     * unlike the library's linked wheels.
     */
    private void onPicked(int position) {
        if (level == 0) {
            provinceIndex = position;
            showLevel(1);
        } else if (level == 1 && addressMode == 0) {
            cityIndex = position;
            showLevel(2);
        } else {
            String[] city = cities(provinceIndex)[level == 1 ? position : cityIndex].split(":");
            ProvinceEntity province = new ProvinceEntity(DATA[provinceIndex].split("\\|")[0]);
            CountyEntity county = level == 2 ? new CountyEntity(city[1].split(",")[position]) : null;
            dismiss();
            if (onAddressPickedListener != null) {
                onAddressPickedListener.onAddressPicked(province, new CityEntity(city[0]), county);
            }
        }
    }

    private void showLevel(int level) {
        this.level = level;
        names.clear();
        if (level == 0) {
            for (String province : DATA) {
                names.add(province.split("\\|")[0]);
            }
        } else if (level == 1) {
            for (String city : cities(provinceIndex)) {
                names.add(city.split(":")[0]);
            }
        } else {
            names.addAll(Arrays.asList(cities(provinceIndex)[cityIndex].split(":")[1].split(",")));
        }
        adapter.notifyDataSetChanged();
    }

    private static String[] cities(int provinceIndex) {
        return DATA[provinceIndex].split("\\|")[1].split(";");
    }
}
